/*
 * Fills an XPopup part-shadow popup with a subclass's data-binding layout. Each call to
 * addInnerContent inflates that layout into attachPopupContainer, binds it to the popup's
 * lifecycle, and exposes the popup as variable pw before calling onViewCreated. onDismiss unbinds
 * and clears the binding.
 */
package lib.popup.views

import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.lxj.xpopup.impl.PartShadowPopupView

import lib.popup.BR

abstract class AbstractPartShadowPopupView<B : ViewDataBinding>
(
    var myContext: FragmentActivity,
    val layoutId: Int
) : PartShadowPopupView(myContext) {
    protected var mBinding: B? = null

    protected var myLife: Lifecycle? = null

    abstract fun onViewCreated(binding: B)

    override fun addInnerContent() {
        // attachToParent is false; the root is added to the container by hand below.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            layoutId,
            this@AbstractPartShadowPopupView.attachPopupContainer,
            false
        )

        mBinding.apply {
            // The double-bang asserts that inflate returned a binding.
            this@AbstractPartShadowPopupView.attachPopupContainer.addView(this!!.root)
            this.lifecycleOwner = this@AbstractPartShadowPopupView
            this.setVariable(BR.pw, this@AbstractPartShadowPopupView)
            onViewCreated(this)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        mBinding?.unbind()
        mBinding = null
    }
}
