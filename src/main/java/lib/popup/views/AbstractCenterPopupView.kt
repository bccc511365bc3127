/*
 * Centred popup built directly on BasePopupView with its own inner layout. initPopupContent
 * inflates the data-binding layout into flCenterPopupContainer once, applies the offsets, and
 * clamps the size through XPopupUtils. Width is capped at 80% of the app width unless a maxWidth
 * is set. Coroutine jobs registered with addDisposable are cancelled on dismiss, along with
 * unbinding. The popup animates by scale and alpha from the centre.
 */
package lib.popup.views

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.coroutines.Job
import lib.popup.BR
import lib.popup.R

abstract class AbstractCenterPopupView<B : ViewDataBinding>(
    var cxt: FragmentActivity, val layoutId: Int
) : BasePopupView(cxt){

    abstract fun onViewCreated(b: B)
    override fun getInnerLayoutId(): Int = R.layout._popup_center_popup_view

    protected var mBinding: B? = null
    protected lateinit var centerPopupContainer: FrameLayout
    val b: B
        get() = mBinding!!

    init {
        // Found in the constructor, so the view from getInnerLayoutId must already be in the tree
        // when this init runs.
        centerPopupContainer = findViewById(R.id.flCenterPopupContainer)
    }

    /**
     * Holds the jobs registered through addDisposable so onDismiss can cancel them.
     */
    private val jobList by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Job>() }
    /**
     * Stays null until a job is added, so onDismiss does not touch jobList when no job was ever
     * registered.
     */
    private var hasNetReq :Boolean? = null
    open fun Job.addDisposable() {
        hasNetReq = true
        jobList.add(this)
    }

    override fun initPopupContent() {
        // Inflates only while the container is empty, so later calls keep the first content view
        // and only redo the offset and sizing steps.
        if (centerPopupContainer.childCount == 0) {
            val b = DataBindingUtil.inflate<B>(
                LayoutInflater.from(context),
                layoutId,
                centerPopupContainer,
                false
            )
            val params = b.root.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER
            b.lifecycleOwner = this
            b.setVariable(BR.pw, this)
            mBinding = b
            // Subclasses get the binding before its root is added to the container.
            onViewCreated(mBinding!!)
            centerPopupContainer.addView(b.root, params)
        }
        getPopupContentView().translationX = popupInfo.offsetX.toFloat()
        getPopupContentView().translationY = popupInfo.offsetY.toFloat()
        // The size is clamped to maxWidth and maxHeight, with popupWidth and popupHeight applied
        // when set.
        XPopupUtils.applyPopupSize(
            getPopupContentView() as ViewGroup, maxWidth, maxHeight, popupWidth,
            popupHeight, null
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss() {
        super.onDismiss()
        mBinding?.unbind()
        mBinding = null
        // Cancels every registered job, so work tied to this popup stops when it closes.
        if(hasNetReq == true) jobList.forEach { it.cancel() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 重置软键盘弹出时对弹窗的上移
        translationY = 0f
    }

    override fun getMaxWidth(): Int {
        // A maxWidth of 0 means unset; with an app width of 1080 px the cap becomes 864 px.
        return if (popupInfo.maxWidth == 0) (XPopupUtils.getAppWidth(
            context
        ) * 0.8f).toInt() else popupInfo.maxWidth
    }

    override fun getPopupAnimator(): PopupAnimator? {
        // Built on the content view with the popup's configured duration.
        return ScaleAlphaAnimator(
            getPopupContentView(),
            getAnimationDuration(),
            PopupAnimation.ScaleAlphaFromCenter
        )
    }
}
