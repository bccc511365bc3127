/*
 * Base for bottom-sheet popups that use a data-binding layout. addInnerContent inflates and binds
 * it, and onCreate later hands it to subclasses. The binding lives from inflation until onDismiss
 * unbinds and nulls it, so b and onViewCreated only work inside that window.
 */
package lib.popup.views

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BottomPopupView
import lib.popup.BR

abstract class AbstractBottomPopupView<B : ViewDataBinding>(
    var myContext: FragmentActivity,
    val layoutId: Int
) : BottomPopupView(myContext) {

    protected var mBinding: B? = null
    protected var _autoOpenSoftInput: Boolean = false
    abstract fun onViewCreated(b: B)

    override fun addInnerContent() {
        // attachToParent is true, so the root joins bottomPopupContainer here without a separate
        // addView.
        mBinding = DataBindingUtil.inflate<B>(LayoutInflater.from(context), layoutId, bottomPopupContainer, true)
        mBinding!!.lifecycleOwner = this
        mBinding!!.setVariable(BR.pw, this)
    }

    override fun onCreate() {
        super.onCreate()
        // Depends on addInnerContent having stored mBinding first; if it is null, the !! throws
        // NullPointerException.
        onViewCreated(mBinding!!)
    }


    /**
     * Throws before inflation and after onDismiss, because mBinding is null then.
     */
    val b: B
        get() = mBinding!!

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss() {
        super.onDismiss()
        mBinding?.unbind()
        mBinding = null
    }
}
