/*
 * Hosts a subclass's data-binding layout inside a PopupDrawerLayout and ties the drawer's motion
 * to the popup lifecycle. initPopupContent inflates and binds the layout once, configures the
 * drawer from popupInfo, then calls onViewCreated. doShowAnimation opens the drawer. dismiss
 * closes it, and the drawer's onClose callback then runs the dismiss hooks. Drag fraction and the
 * status-bar colour feed dispatchDraw, which paints a shadow over the status bar; onDismiss
 * unbinds and clears the binding.
 */
package lib.popup.views

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.enums.PopupStatus
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.PopupDrawerLayout

import lib.popup.BR
import lib.popup.R

abstract class AbstractDrawerPopup<B : ViewDataBinding>(var myContext: FragmentActivity, val layoutId: Int) : BasePopupView(
    myContext
) {
    protected val drawerLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<PopupDrawerLayout>(R.id.drawerLayout)
    }
    protected val drawerContentContainer by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<FrameLayout>(R.id.drawerContentContainer)
    }

    //遮罩阴影动画计算比例
    var mFraction: Float = 0f
    /**
     * Null until initPopupContent inflates the layout and again after onDismiss; the b getter
     * throws outside that window.
     */
    protected var mBinding: B? = null
    var paint = Paint()
    /**
     * Built on the first draw from the width measured then, and not rebuilt on later size changes.
     */
    var shadowRect: Rect? = null
    var argbEvaluator = ArgbEvaluator()
    var currColor = 0
    /**
     * Blend start for the status-bar shadow; with mFraction 0 the shadow paints this colour.
     */
    var defaultColor = 0
    /**
     * DataBinding布局创建完成后回调
     */
    abstract fun onViewCreated(binding: B)
    /**
     * The first child of the container is the inflated binding root, so XPopup animates the
     * subclass content.
     */
    override fun getPopupImplView(): View {
        // 把手动inflate生成的View返回，这样XPopup会自动进行动画处理。
        return drawerContentContainer.getChildAt(0)
    }

    override fun getInnerLayoutId(): Int {
        return R.layout._popup_drawer_popup_view
    }

    override fun initPopupContent() {
        // Prevents inflating a second copy of the layout when initPopupContent runs again.
        if (drawerContentContainer.childCount == 0) {
            // attachToParent is false because the root is added by hand on the next line.
            mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), layoutId, drawerContentContainer, false
            )
            drawerContentContainer.addView(mBinding!!.root)
            // Binding expressions observe LiveData against this popup's lifecycle.
            mBinding!!.lifecycleOwner = this@AbstractDrawerPopup
            mBinding!!.setVariable(BR.pw, this@AbstractDrawerPopup)
        }

        drawerLayout.isDismissOnTouchOutside = popupInfo.isDismissOnTouchOutside
        drawerLayout.setOnCloseListener(object : PopupDrawerLayout.OnCloseListener {
            override fun onClose() {
                // Runs once the drawer has finished closing, so the dismiss hooks fire after the
                // close motion.
                beforeDismiss()
                if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this@AbstractDrawerPopup)
                doAfterDismiss()
            }

            override fun onOpen() {
            }

            override fun onDrag(fullDistance: Int, fraction: Float, isToLeft: Boolean) {
                if (popupInfo == null) return
                if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDrag(
                    this@AbstractDrawerPopup, fullDistance, fraction, isToLeft
                )
                // Stored for dispatchDraw; postInvalidate redraws the status-bar shadow at the new
                // fraction.
                mFraction = fraction
                if (popupInfo.hasShadowBg) {
                    shadowBgAnimator.applyColorValue(fraction)
                }
                postInvalidate()
            }
        })

        // Offsets move only the content view, not the drawer layout itself.
        popupImplView.translationX = popupInfo.offsetX.toFloat()
        popupImplView.translationY = popupInfo.offsetY.toFloat()
        // Falls back to Left when no position was configured.
        drawerLayout.setDrawerPosition(if (popupInfo.popupPosition != null) popupInfo.popupPosition else PopupPosition.Left)
        drawerLayout.enableDrag = popupInfo.enableDrag


        // The drawer's first child is the area outside the content; tapping it reports an outside
        // click and dismisses only if configured.
        drawerLayout.getChildAt(0).setOnClickListener {
            if (popupInfo != null) {
                if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback
                    .onClickOutside(this@AbstractDrawerPopup)
                if (popupInfo.isDismissOnTouchOutside) {
                    dismiss()
                }
            }
        }
        // Subclass setup runs only when a binding exists.
        mBinding?.let {
            onViewCreated(it)
        }
    }

    /**
     * 执行状态栏变色的动画
     *
     * @param isShow 是否为显示时的变色
     */
    open fun doStatusBarColorTransform(isShow: Boolean) {
        if (popupInfo != null && popupInfo.hasStatusBarShadow) {
            // Showing animates from 0 (transparent) to statusBarBgColor; hiding reverses the two
            // ends.
            val animator = ValueAnimator.ofObject(
                argbEvaluator,
                if (isShow) 0 else statusBarBgColor,
                if (isShow) statusBarBgColor else 0
            )
            animator.addUpdateListener { animation ->
                currColor = animation.animatedValue as Int
                postInvalidate()
            }
            // Uses the popup's animationDuration so the colour fade tracks the drawer motion.
            animator.setDuration(animationDuration.toLong()).start()
        }
    }

    override fun doShowAnimation() {
        // The drawer's own open motion is the show animation, since getPopupAnimator returns null.
        drawerLayout.open()
        doStatusBarColorTransform(true)
    }

    val b: B
        get() = mBinding!!

    /**
     * Left empty because dismiss closes the drawer, which drives the dismiss path.
     */
    override fun doDismissAnimation() {
    }

    override fun doAfterDismiss() {
        if (popupInfo != null && popupInfo.autoOpenSoftInput) KeyboardUtils.hideSoftInput(this)
        // Removing any pending task first means repeated close callbacks schedule
        // doAfterDismissTask only once.
        handler.removeCallbacks(doAfterDismissTask)
        handler.postDelayed(
            doAfterDismissTask,
            0
        )
    }

    /**
     * 关闭
     */
    override fun dismiss() {
        if (popupInfo == null) return
        // Ignores repeat calls while a dismiss is already in progress.
        if (popupStatus === PopupStatus.Dismissing) return
        popupStatus = PopupStatus.Dismissing
        if (popupInfo.autoOpenSoftInput) KeyboardUtils.hideSoftInput(this)
        clearFocus()
        doStatusBarColorTransform(false)
        // The close completes through the listener's onClose, which calls doAfterDismiss.
        drawerLayout.close()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Unbinding before nulling releases the binding's observers.
        mBinding?.unbind()
        mBinding = null
    }

    /**
     * 具体的Impl可以继承并复写，如果这里返回null，则没有动画；否则会执行动画
     */
    override fun getPopupAnimator(): PopupAnimator? {
        return null
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // 显示状态栏，就绘制状态栏上的半透明阴影
        if (popupInfo != null && popupInfo.hasStatusBarShadow) {
            if (shadowRect == null) {
                shadowRect = Rect(0, 0, measuredWidth, XPopupUtils.getStatusBarHeight(myContext.window))
            }
            // Blends by drag fraction: 0 gives defaultColor, 1 gives statusBarBgColor, 0.5 lies
            // midway on each ARGB channel.
            paint.color =
                argbEvaluator.evaluate(mFraction, defaultColor, statusBarBgColor) as Int
            canvas.drawRect(shadowRect!!, paint)
        }
    }

}
