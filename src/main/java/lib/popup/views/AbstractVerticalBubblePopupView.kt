/*
 * Bubble popup anchored to a view, with a data-binding layout as content. addInnerContent inflates
 * into bubbleContainer and stores the binding, and onCreate then passes it to onViewCreated. That
 * means addInnerContent has to run before onCreate, or mBinding!! throws. onDismiss unbinds and
 * clears the binding.
 */
package lib.popup.views

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BubbleAttachPopupView

abstract class AbstractVerticalBubblePopupView<B : ViewDataBinding>(
    var cxt: FragmentActivity,
    val layoutId: Int
) : BubbleAttachPopupView(cxt) {
    protected var mBinding: B? = null

    abstract fun onViewCreated(b: B)

    override fun onCreate() {
        super.onCreate()
        onViewCreated(mBinding!!)
    }

    override fun addInnerContent() {
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(cxt),
                layoutId,
                bubbleContainer,
                false
            )
        mBinding!!.setLifecycleOwner(cxt)
        bubbleContainer.addView(mBinding!!.root)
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
