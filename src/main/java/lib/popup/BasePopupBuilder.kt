/*
 * Extends the XPopup builder so that each fluent option setter returns the concrete subclass type
 * instead of the base builder, which lets a chain reach subclass methods without casts. Each
 * setter override calls the base setter and casts its result to the self type parameter. The
 * factory methods that create confirm, input, list, loading, image-viewer and custom popups are
 * overridden only to forward their arguments unchanged. The class keeps the constructor's context
 * and a replaceable lifecycle, and the builder property applies that lifecycle together with
 * destroy-on-dismiss each time it is read, so a lifecycle change reaches the base builder only on
 * the next read of that property.
 */
package lib.popup

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Lifecycle

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.AttachListPopupView
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.CenterListPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.interfaces.XPopupImageLoader

import lib.popup.interfaces.PopupCallback

/**
 * The type parameter has to be the subclass itself, as in class X : BasePopupBuilder<X>. Generic
 * casts are erased, so the "as builder" casts below only check for BasePopupBuilder at runtime. A
 * mismatched type argument would therefore fail later, where the caller uses the returned value,
 * not inside these methods.
 */
abstract class BasePopupBuilder<builder : BasePopupBuilder<builder>>(
    context: Context,
    lifecycle: Lifecycle
) : XPopup.Builder(
    context
) {

    /**
     * Holds the same Context that is passed to the base builder constructor, and exposes it to
     * subclasses and callers.
     */
    val context: Context = context

    /**
     * Mutable so the host lifecycle can be swapped after construction. Assigning it alone does not
     * reach the base builder; the new value is passed to customHostLifecycle only when the builder
     * property is next read.
     */
    var lifecycle: Lifecycle = lifecycle

    /**
     * A computed getter, not a stored value. Every read calls customHostLifecycle with the current
     * lifecycle field and then isDestroyOnDismiss(true) on this same builder, and returns it as
     * the self type. Any isDestroyOnDismiss call that comes before this read in a chain is
     * followed by this forced true, while a call placed after the read runs last.
     */
    val builder: builder
        get() = customHostLifecycle(this.lifecycle).isDestroyOnDismiss(true)

    /**
     * Every setter override from here down follows one pattern: call the base setter and cast its
     * return to builder, so a chain such as dismissOnBackPressed(false) followed by a subclass
     * method compiles. A null Boolean is passed through to the base builder as is.
     */
    override fun dismissOnBackPressed(isDismissOnBackPressed: Boolean?): builder {
        return super.dismissOnBackPressed(isDismissOnBackPressed) as builder
    }

    override fun dismissOnTouchOutside(isDismissOnTouchOutside: Boolean?): builder {
        return super.dismissOnTouchOutside(isDismissOnTouchOutside) as builder
    }

    override fun autoDismiss(autoDismiss: Boolean?): builder {
        return super.autoDismiss(autoDismiss) as builder
    }

    override fun hasShadowBg(hasShadowBg: Boolean?): builder {
        return super.hasShadowBg(hasShadowBg) as builder
    }

    /**
     * This one and several setters below take a non-null Boolean, matching the signature of the
     * base method each overrides.
     */
    override fun hasBlurBg(hasBlurBg: Boolean): builder {
        return super.hasBlurBg(hasBlurBg) as builder
    }

    /**
     * The nullable View is forwarded unchanged; positioning against it is left to the base
     * builder.
     */
    override fun atView(atView: View?): builder {
        return super.atView(atView) as builder
    }

    override fun watchView(watchView: View?): builder {
        return super.watchView(watchView) as builder
    }

    override fun popupAnimation(popupAnimation: PopupAnimation?): builder {
        return super.popupAnimation(popupAnimation) as builder
    }

    override fun customAnimator(customAnimator: PopupAnimator?): builder {
        return super.customAnimator(customAnimator) as builder
    }

    /**
     * Width and height values are plain Int arguments forwarded without range checks here.
     */
    override fun popupHeight(height: Int): builder {
        return super.popupHeight(height) as builder
    }

    override fun popupWidth(width: Int): builder {
        return super.popupWidth(width) as builder
    }

    override fun maxWidth(maxWidth: Int): builder {
        return super.maxWidth(maxWidth) as builder
    }

    override fun maxHeight(maxHeight: Int): builder {
        return super.maxHeight(maxHeight) as builder
    }

    override fun autoOpenSoftInput(autoOpenSoftInput: Boolean?): builder {
        return super.autoOpenSoftInput(autoOpenSoftInput) as builder
    }

    override fun moveUpToKeyboard(isMoveUpToKeyboard: Boolean?): builder {
        return super.moveUpToKeyboard(isMoveUpToKeyboard) as builder
    }

    override fun isCoverSoftInput(isCoverSoftInput: Boolean?): builder {
        return super.isCoverSoftInput(isCoverSoftInput) as builder
    }

    override fun popupPosition(popupPosition: PopupPosition?): builder {
        return super.popupPosition(popupPosition) as builder
    }

    override fun hasStatusBarShadow(hasStatusBarShadow: Boolean): builder {
        return super.hasStatusBarShadow(hasStatusBarShadow) as builder
    }

    override fun hasStatusBar(hasStatusBar: Boolean): builder {
        return super.hasStatusBar(hasStatusBar) as builder
    }

    override fun hasNavigationBar(hasNavigationBar: Boolean): builder {
        return super.hasNavigationBar(hasNavigationBar) as builder
    }

    /**
     * Colour arguments are raw Int values forwarded without conversion.
     */
    override fun navigationBarColor(navigationBarColor: Int): builder {
        return super.navigationBarColor(navigationBarColor) as builder
    }

    override fun isLightNavigationBar(isLightNavigationBar: Boolean): builder {
        return super.isLightNavigationBar(isLightNavigationBar) as builder
    }

    override fun isLightStatusBar(isLightStatusBar: Boolean): builder {
        return super.isLightStatusBar(isLightStatusBar) as builder
    }

    override fun statusBarBgColor(statusBarBgColor: Int): builder {
        return super.statusBarBgColor(statusBarBgColor) as builder
    }

    override fun offsetX(offsetX: Int): builder {
        return super.offsetX(offsetX) as builder
    }

    override fun offsetY(offsetY: Int): builder {
        return super.offsetY(offsetY) as builder
    }

    override fun enableDrag(enableDrag: Boolean): builder {
        return super.enableDrag(enableDrag) as builder
    }

    override fun isCenterHorizontal(isCenterHorizontal: Boolean): builder {
        return super.isCenterHorizontal(isCenterHorizontal) as builder
    }

    override fun isRequestFocus(isRequestFocus: Boolean): builder {
        return super.isRequestFocus(isRequestFocus) as builder
    }

    override fun autoFocusEditText(autoFocusEditText: Boolean): builder {
        return super.autoFocusEditText(autoFocusEditText) as builder
    }

    override fun isDarkTheme(isDarkTheme: Boolean): builder {
        return super.isDarkTheme(isDarkTheme) as builder
    }

    override fun isClickThrough(isClickThrough: Boolean): builder {
        return super.isClickThrough(isClickThrough) as builder
    }

    override fun isTouchThrough(isTouchThrough: Boolean): builder {
        return super.isTouchThrough(isTouchThrough) as builder
    }

    override fun enableShowWhenAppBackground(enableShowWhenAppBackground: Boolean): builder {
        return super.enableShowWhenAppBackground(enableShowWhenAppBackground) as builder
    }

    override fun isThreeDrag(isThreeDrag: Boolean): builder {
        return super.isThreeDrag(isThreeDrag) as builder
    }

    /**
     * The builder property calls this with true on every read, so where a direct call sits in a
     * chain relative to that read matters.
     */
    override fun isDestroyOnDismiss(isDestroyOnDismiss: Boolean): builder {
        return super.isDestroyOnDismiss(isDestroyOnDismiss) as builder
    }

    override fun borderRadius(borderRadius: Float): builder {
        return super.borderRadius(borderRadius) as builder
    }

    override fun positionByWindowCenter(positionByWindowCenter: Boolean): builder {
        return super.positionByWindowCenter(positionByWindowCenter) as builder
    }

    override fun isViewMode(viewMode: Boolean): builder {
        return super.isViewMode(viewMode) as builder
    }

    override fun shadowBgColor(shadowBgColor: Int): builder {
        return super.shadowBgColor(shadowBgColor) as builder
    }

    override fun animationDuration(animationDuration: Int): builder {
        return super.animationDuration(animationDuration) as builder
    }

    override fun keepScreenOn(keepScreenOn: Boolean): builder {
        return super.keepScreenOn(keepScreenOn) as builder
    }

    override fun notDismissWhenTouchInView(view: View?): builder {
        return super.notDismissWhenTouchInView(view) as builder
    }

    /**
     * Also called by the builder property with the lifecycle field. A direct call sets a host
     * lifecycle without updating that field, so a later read of builder calls this again with the
     * field's value.
     */
    override fun customHostLifecycle(lifecycle: Lifecycle?): builder {
        return super.customHostLifecycle(lifecycle) as builder
    }

    /**
     * setDismissCb below hands its callback to this same base setter.
     */
    override fun setPopupCallback(xPopupCallback: XPopupCallback?): builder {
        return super.setPopupCallback(xPopupCallback) as builder
    }

    /**
     * Wraps the Runnable in an anonymous PopupCallback that overrides only onDismiss, so cb runs
     * on dismissal and the dismissed view passed in is ignored. It calls super.setPopupCallback
     * directly, the same base method used by setPopupCallback. Using both on one builder therefore
     * depends on how the base builder stores a callback. The result is cast to builder for
     * chaining.
     */
    fun setDismissCb(cb: Runnable): builder {
        return super.setPopupCallback(object : PopupCallback {
            override fun onDismiss(pw: BasePopupView) {
                cb.run()
            }
        }) as builder
    }

    /**
     * The factory overrides below return library view types, not builder, so they end a fluent
     * chain. Each one forwards its arguments in the same order to the matching base overload and
     * adds no checks. This longest asConfirm form is the only one that also takes bindLayoutId.
     */
    override fun asConfirm(
        title: CharSequence?,
        content: CharSequence?,
        cancelBtnText: CharSequence?,
        confirmBtnText: CharSequence?,
        confirmListener: OnConfirmListener?,
        cancelListener: OnCancelListener?,
        isHideCancel: Boolean,
        bindLayoutId: Int
    ): ConfirmPopupView {
        return super.asConfirm(
            title,
            content,
            cancelBtnText,
            confirmBtnText,
            confirmListener,
            cancelListener,
            isHideCancel,
            bindLayoutId
        )
    }

    /**
     * Identical to the overload above except that no bindLayoutId is given; the base overload
     * deals with its absence.
     */
    override fun asConfirm(
        title: CharSequence?,
        content: CharSequence?,
        cancelBtnText: CharSequence?,
        confirmBtnText: CharSequence?,
        confirmListener: OnConfirmListener?,
        cancelListener: OnCancelListener?,
        isHideCancel: Boolean
    ): ConfirmPopupView {
        return super.asConfirm(
            title,
            content,
            cancelBtnText,
            confirmBtnText,
            confirmListener,
            cancelListener,
            isHideCancel
        )
    }

    /**
     * Button texts and isHideCancel are left to the base overload's own defaults.
     */
    override fun asConfirm(
        title: CharSequence?,
        content: CharSequence?,
        confirmListener: OnConfirmListener?,
        cancelListener: OnCancelListener?
    ): ConfirmPopupView {
        return super.asConfirm(title, content, confirmListener, cancelListener)
    }

    /**
     * Shortest confirm form: no cancel listener is passed at all.
     */
    override fun asConfirm(
        title: CharSequence?,
        content: CharSequence?,
        confirmListener: OnConfirmListener?
    ): ConfirmPopupView {
        return super.asConfirm(title, content, confirmListener)
    }

    /**
     * The input-confirm overloads mirror the confirm ones; inputContent and hint are forwarded
     * exactly as given, null included.
     */
    override fun asInputConfirm(
        title: CharSequence?,
        content: CharSequence?,
        inputContent: CharSequence?,
        hint: CharSequence?,
        confirmListener: OnInputConfirmListener?,
        cancelListener: OnCancelListener?,
        bindLayoutId: Int
    ): InputConfirmPopupView {
        return super.asInputConfirm(
            title,
            content,
            inputContent,
            hint,
            confirmListener,
            cancelListener,
            bindLayoutId
        )
    }

    override fun asInputConfirm(
        title: CharSequence?,
        content: CharSequence?,
        inputContent: CharSequence?,
        hint: CharSequence?,
        confirmListener: OnInputConfirmListener?
    ): InputConfirmPopupView {
        return super.asInputConfirm(title, content, inputContent, hint, confirmListener)
    }

    /**
     * Unlike the overload above, this one passes no inputContent, only a hint.
     */
    override fun asInputConfirm(
        title: CharSequence?,
        content: CharSequence?,
        hint: CharSequence?,
        confirmListener: OnInputConfirmListener?
    ): InputConfirmPopupView {
        return super.asInputConfirm(title, content, hint, confirmListener)
    }

    override fun asInputConfirm(
        title: CharSequence?,
        content: CharSequence?,
        confirmListener: OnInputConfirmListener?
    ): InputConfirmPopupView {
        return super.asInputConfirm(title, content, confirmListener)
    }

    /**
     * checkedPosition is not checked against the size of data here. data and iconIds are both
     * nullable and forwarded separately, so matching icons to entries is left to the base view.
     */
    override fun asCenterList(
        title: CharSequence?,
        data: Array<String>?,
        iconIds: IntArray?,
        checkedPosition: Int,
        selectListener: OnSelectListener?,
        bindLayoutId: Int,
        bindItemLayoutId: Int
    ): CenterListPopupView {
        return super.asCenterList(
            title,
            data,
            iconIds,
            checkedPosition,
            selectListener,
            bindLayoutId,
            bindItemLayoutId
        )
    }

    override fun asCenterList(
        title: CharSequence?,
        data: Array<String>?,
        iconIds: IntArray?,
        checkedPosition: Int,
        selectListener: OnSelectListener?
    ): CenterListPopupView {
        return super.asCenterList(title, data, iconIds, checkedPosition, selectListener)
    }

    /**
     * No icons or checked position are passed; the base overload supplies its own.
     */
    override fun asCenterList(
        title: CharSequence?,
        data: Array<String>?,
        selectListener: OnSelectListener?
    ): CenterListPopupView {
        return super.asCenterList(title, data, selectListener)
    }

    override fun asCenterList(
        title: CharSequence?,
        data: Array<String>?,
        iconIds: IntArray?,
        selectListener: OnSelectListener?
    ): CenterListPopupView {
        return super.asCenterList(title, data, iconIds, selectListener)
    }

    /**
     * The base call takes title, bindLayoutId and style in the same order as this signature.
     */
    override fun asLoading(
        title: CharSequence?,
        bindLayoutId: Int,
        style: LoadingPopupView.Style?
    ): LoadingPopupView {
        return super.asLoading(
            title,
            bindLayoutId, style
        )
    }

    override fun asLoading(title: CharSequence?): LoadingPopupView {
        return super.asLoading(title)
    }

    override fun asLoading(
        title: CharSequence?,
        style: LoadingPopupView.Style?
    ): LoadingPopupView {
        return super.asLoading(title, style)
    }

    /**
     * No-argument loading popup; it forwards with nothing added.
     */
    override fun asLoading(): LoadingPopupView {
        return super.asLoading()
    }

    /**
     * The bottom-list overloads mirror the centre-list ones one for one, including the unchecked
     * checkedPosition.
     */
    override fun asBottomList(
        title: CharSequence?,
        data: Array<String>?,
        iconIds: IntArray?,
        checkedPosition: Int,
        selectListener: OnSelectListener?,
        bindLayoutId: Int,
        bindItemLayoutId: Int
    ): BottomListPopupView {
        return super.asBottomList(
            title,
            data,
            iconIds,
            checkedPosition,
            selectListener,
            bindLayoutId,
            bindItemLayoutId
        )
    }

    override fun asBottomList(
        title: CharSequence?,
        data: Array<String>?,
        iconIds: IntArray?,
        checkedPosition: Int,
        selectListener: OnSelectListener?
    ): BottomListPopupView {
        return super.asBottomList(title, data, iconIds, checkedPosition, selectListener)
    }

    override fun asBottomList(
        title: CharSequence?,
        data: Array<String>?,
        selectListener: OnSelectListener?
    ): BottomListPopupView {
        return super.asBottomList(title, data, selectListener)
    }

    override fun asBottomList(
        title: CharSequence?,
        data: Array<String>?,
        iconIds: IntArray?,
        selectListener: OnSelectListener?
    ): BottomListPopupView {
        return super.asBottomList(title, data, iconIds, selectListener)
    }

    /**
     * contentGravity is available only in this longest attach-list overload; the shorter ones
     * leave it to the base builder.
     */
    override fun asAttachList(
        data: Array<String>?,
        iconIds: IntArray?,
        selectListener: OnSelectListener?,
        bindLayoutId: Int,
        bindItemLayoutId: Int,
        contentGravity: Int
    ): AttachListPopupView {
        return super.asAttachList(
            data,
            iconIds,
            selectListener,
            bindLayoutId,
            bindItemLayoutId,
            contentGravity
        )
    }

    override fun asAttachList(
        data: Array<String>?,
        iconIds: IntArray?,
        selectListener: OnSelectListener?,
        bindLayoutId: Int,
        bindItemLayoutId: Int
    ): AttachListPopupView {
        return super.asAttachList(data, iconIds, selectListener, bindLayoutId, bindItemLayoutId)
    }

    override fun asAttachList(
        data: Array<String>?,
        iconIds: IntArray?,
        selectListener: OnSelectListener?
    ): AttachListPopupView {
        return super.asAttachList(data, iconIds, selectListener)
    }

    /**
     * url is typed Any? and handed to the base builder together with imageLoader; this class never
     * inspects it.
     */
    override fun asImageViewer(
        srcView: ImageView?,
        url: Any?,
        imageLoader: XPopupImageLoader?
    ): ImageViewerPopupView {
        return super.asImageViewer(srcView, url, imageLoader)
    }

    /**
     * Ten arguments are forwarded in identical order. placeholderColor, placeholderStroke,
     * placeholderRadius and bgColor are all Int, so reordering parameters here without mirroring
     * the change in the super call would still compile but pass values to the wrong options.
     */
    override fun asImageViewer(
        srcView: ImageView?,
        url: Any?,
        isInfinite: Boolean,
        placeholderColor: Int,
        placeholderStroke: Int,
        placeholderRadius: Int,
        isShowSaveBtn: Boolean,
        bgColor: Int,
        imageLoader: XPopupImageLoader?,
        longPressListener: OnImageViewerLongPressListener?
    ): ImageViewerPopupView {
        return super.asImageViewer(
            srcView,
            url,
            isInfinite,
            placeholderColor,
            placeholderStroke,
            placeholderRadius,
            isShowSaveBtn,
            bgColor,
            imageLoader,
            longPressListener
        )
    }

    /**
     * The list form pairs currentPosition with urls. The position is not checked against the list
     * size here, and a null urls list is forwarded as is.
     */
    override fun asImageViewer(
        srcView: ImageView?,
        currentPosition: Int,
        urls: MutableList<Any>?,
        srcViewUpdateListener: OnSrcViewUpdateListener?,
        imageLoader: XPopupImageLoader?
    ): ImageViewerPopupView {
        return super.asImageViewer(
            srcView,
            currentPosition,
            urls,
            srcViewUpdateListener,
            imageLoader
        )
    }

    /**
     * Longest image-viewer overload. All thirteen arguments are forwarded in the same order, and
     * several adjacent ones share the Int or Boolean type, so any change to this parameter list
     * must be matched exactly in the super call.
     */
    override fun asImageViewer(
        srcView: ImageView?,
        currentPosition: Int,
        urls: MutableList<Any>?,
        isInfinite: Boolean,
        isShowPlaceHolder: Boolean,
        placeholderColor: Int,
        placeholderStroke: Int,
        placeholderRadius: Int,
        isShowSaveBtn: Boolean,
        bgColor: Int,
        srcViewUpdateListener: OnSrcViewUpdateListener?,
        imageLoader: XPopupImageLoader?,
        longPressListener: OnImageViewerLongPressListener?
    ): ImageViewerPopupView {
        return super.asImageViewer(
            srcView,
            currentPosition,
            urls,
            isInfinite,
            isShowPlaceHolder,
            placeholderColor,
            placeholderStroke,
            placeholderRadius,
            isShowSaveBtn,
            bgColor,
            srcViewUpdateListener,
            imageLoader,
            longPressListener
        )
    }

    /**
     * Entry point for a popup view built elsewhere. The view is forwarded unchanged and the base
     * result is returned as BasePopupView, so callers needing the concrete type cast it
     * themselves.
     */
    override fun asCustom(popupView: BasePopupView?): BasePopupView {
        return super.asCustom(popupView)
    }

}
