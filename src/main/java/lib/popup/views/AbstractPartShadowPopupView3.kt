/*
 * Displays a data-binding layout inside the library's part-shadow container, placed directly below
 * or above an anchor view. initPopupContent inflates the content once, resets offsets, hides the
 * inner view and lets XPopupUtils.applyPopupSize call doAttach after sizing. doAttach moves the
 * inner view horizontally to the anchor and picks a side. It records the side in isShowUp, sizes
 * the content view to fill that side, then posts the animation start. getPopupAnimator reads
 * isShowUp, so the slide direction follows the side doAttach chose, and subclasses set up their
 * views in onViewCreated.
 */
package lib.popup.views

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.R
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.PartShadowContainer
import lib.popup.BR

abstract class AbstractPartShadowPopupView3<B : ViewDataBinding>(
    var myContext: FragmentActivity,
    val layoutId: Int
) : BasePopupView(myContext) {
    /**
     * True when doAttach placed the popup above the anchor; then the content slides in from the
     * bottom, otherwise from the top.
     */
    var isShowUp = false
    protected var mBinding: B? = null
    protected var attachPopupContainer: PartShadowContainer

    abstract fun onViewCreated(b: B)

    override fun getPopupAnimator(): PopupAnimator {
        return TranslateAnimator(
            getPopupImplView(), getAnimationDuration(),
            if (isShowUp) PopupAnimation.TranslateFromBottom else PopupAnimation.TranslateFromTop
        )
    }

    override fun getInnerLayoutId(): Int {
        return R.layout._xpopup_partshadow_popup_view
    }

    protected fun addInnerContent() {
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                layoutId,
                attachPopupContainer,
                false
            )
        mBinding!!.setLifecycleOwner(this)
        // Exposes this popup to the layout under the binding variable pw.
        mBinding!!.setVariable(BR.pw, this)
        attachPopupContainer.addView(mBinding!!.getRoot())
        onViewCreated(mBinding!!)
    }

    override fun initPopupContent() {
        // Inflates only while the container is empty, so running initialisation again does not add
        // the layout twice.
        if (attachPopupContainer.childCount == 0) {
            addInnerContent()
        }
        if (popupInfo.hasShadowBg) {
            shadowBgAnimator.targetView = getPopupContentView()
        }
        getPopupContentView().setTranslationY(popupInfo.offsetY.toFloat())
        getPopupImplView().setTranslationX(popupInfo.offsetX.toFloat())
        getPopupImplView().setTranslationY(0f)
        // Stays invisible until doAttach has placed it and the posted runnable shows it.
        getPopupImplView().setVisibility(INVISIBLE)
        //apply宽高，主要是matchWidth的需求
        XPopupUtils.applyPopupSize(
            getPopupContentView() as ViewGroup,
            getMaxWidth(),
            getMaxHeight(),
            getPopupWidth(),
            getPopupHeight()
        ) { doAttach() }
    }

    private fun initAndStartAnimation() {
        initAnimator()
        doShowAnimation()
        doAfterShow()
    }

    override fun getMaxWidth(): Int {
        return XPopupUtils.getAppWidth(getContext())
    }

    fun doAttach() {
        if (popupInfo.atView == null) {
            throw IllegalArgumentException("atView must not be null for PartShadowPopupView！")
        }
        val params =
            getPopupContentView().layoutParams as ViewGroup.MarginLayoutParams

        //水平方向根据atView的位置，调整自己的位置
        params.width = measuredWidth
        val rect = popupInfo.atViewRect
        // Shifts the anchor rectangle into coordinates relative to the activity content's left
        // edge.
        rect.left -= getActivityContentLeft()
        rect.right -= getActivityContentLeft()
        if (popupInfo.isCenterHorizontal && getPopupImplView() != null) {
            // Centers over the anchor: rect 100..300 and width 120 give 200 - 60 = 140.
            val left =
                (rect.left + rect.right) / 2 - getPopupImplView().measuredWidth / 2
            getPopupImplView().setTranslationX(left.toFloat())
        } else {
            var left = rect.left + popupInfo.offsetX
            val realWidth = getActivityContentView().measuredWidth
            // Pulls the view left by its overflow: left 900, width 300 and content width 1080 give
            // 1200 - 1080 = 120, so left becomes 780.
            if (left + getPopupImplView().measuredWidth > realWidth) {
                left -= (left + getPopupImplView().measuredWidth - realWidth)
            }
            getPopupImplView().setTranslationX(left.toFloat())
        }

        //竖直方向决定布局摆放位置
        val centerY = rect.top + rect.height() / 2
        val popupImplView = getPopupImplView()
        val lp =
            popupImplView.layoutParams as FrameLayout.LayoutParams
        // Goes below the anchor when its center is in the upper half and Top is not forced, or
        // when Bottom is forced; e.g. height 2000 and centerY 600 goes below, with the content
        // view covering the 2000 - rect.bottom pixels under the anchor.
        if (centerY <= measuredHeight / 2 && popupInfo.popupPosition !== PopupPosition.Top
            || popupInfo.popupPosition === PopupPosition.Bottom
        ) { //贴近底部
            isShowUp = false
            params.height = measuredHeight - rect.bottom
            params.topMargin = rect.bottom
            lp.gravity = Gravity.TOP
            if (maxHeight != 0) { //有最大高度限制
                lp.height = Math.min(popupImplView.measuredHeight, maxHeight)
            }
        } else { //贴近顶部
            isShowUp = true
            params.height = rect.top
            // Bottom gravity keeps the inner view against the anchor's top edge within the space
            // above it.
            lp.gravity = Gravity.BOTTOM
            if (maxHeight != 0) {
                lp.height = Math.min(popupImplView.measuredHeight, maxHeight)
            }
        }
        getPopupContentView().setLayoutParams(params)
        getPopupImplView().setLayoutParams(lp)
        // Posting lets the new layout params take effect before the animator is initialised and
        // the view is shown.
        getPopupContentView().post(Runnable {
            initAndStartAnimation()
            getPopupImplView().setVisibility(VISIBLE)
        })

        attachPopupContainer.setOnLongClickListener(View.OnLongClickListener {
            if (popupInfo.isDismissOnTouchOutside) dismiss()
            false
        })
        attachPopupContainer.setOnClickOutsideListener {
            if (popupInfo.isDismissOnTouchOutside) dismiss()
        }
    }

    init {
        attachPopupContainer = findViewById(R.id.attachPopupContainer)
    }
}
