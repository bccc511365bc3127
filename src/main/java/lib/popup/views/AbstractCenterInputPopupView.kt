/*
 * Base for centred popups that use a data-binding layout. addInnerContent inflates layoutId,
 * centres the root in centerPopupContainer, wires the popup in as lifecycle owner and pw variable,
 * and calls onViewCreated straight away. onDismiss unbinds and clears the binding, after which b
 * throws.
 */
package lib.popup.views

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import lib.popup.BR

abstract class AbstractCenterInputPopupView<B : ViewDataBinding>(
    var cxt: FragmentActivity, val layoutId: Int)
    : CenterPopupView(cxt) {
    abstract fun onViewCreated(b: B)

    protected var mBinding: B? = null
    val b: B
        get() = mBinding!!

    override fun addInnerContent() {
        val b = DataBindingUtil.inflate<B>(
            LayoutInflater.from(context),
            layoutId,
            centerPopupContainer,
            false
        )
        // Passing the container as parent with attach false gives the root FrameLayout parameters,
        // which makes this cast hold. The XML size attributes are kept as well.
        val params = b.root.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER
        centerPopupContainer.addView(b.root, params)
        b.lifecycleOwner = this
        b.setVariable(BR.pw, this)
        mBinding = b
        // Runs during addInnerContent itself, after the root is already in the container.
        onViewCreated(mBinding!!)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss() {
        super.onDismiss()
        mBinding?.unbind()
        mBinding = null
    }
}
