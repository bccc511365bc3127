/*
 * Base for attach-style popups built on a data-binding layout. addInnerContent inflates layoutId
 * into the attach container and binds the popup as lifecycle owner and as the pw variable. It then
 * passes the binding to onViewCreated. onDismiss unbinds it and clears the reference.
 */
package lib.popup.views

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.AttachPopupView
import lib.popup.BR

abstract class AbstractAttachPopupView<B : ViewDataBinding>(
    var myContext: FragmentActivity,
    val layoutId: Int)
    : AttachPopupView(myContext) {
    protected var mBinding: B? = null
    abstract fun onViewCreated(b: B)
    override fun addInnerContent() {
        val b =
            DataBindingUtil.inflate<B>(LayoutInflater.from(context), layoutId, attachPopupContainer, false)
        attachPopupContainer.addView(b.root)
        b.lifecycleOwner = this
        b.setVariable(BR.pw, this)
        mBinding = b
        onViewCreated(b)
    }

    override fun onDismiss() {
        super.onDismiss()
        mBinding?.unbind()
        mBinding = null
    }
}
