/*
 * Builds a centered list popup by fluent setters that write straight into one lazily created
 * _CenterListPopupView. Titles, items, checked state, text size, colors, item height and the click
 * callback all land on that shared instance before show() hands it to the inherited builder. Every
 * setter returns this so calls can be chained, and configuration must happen before show().
 */
package lib.popup.views

import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import lib.popup.BasePopupBuilder

class CenterListLayoutBuilder(context: FragmentActivity, myLife: Lifecycle) : BasePopupBuilder<CenterListLayoutBuilder>(context, myLife) {

    /**
     * Created on first access and reused by every setter and by show(). The NONE mode does no
     * locking, so use the builder from one thread only.
     */
    private val mPw: _CenterListPopupView by lazy(LazyThreadSafetyMode.NONE) {
        _CenterListPopupView(context)
    }

    fun show(): _CenterListPopupView {
        // With no items the popup is returned but never shown. Call items() before show().
        if (mPw.items.isEmpty()) {
            return mPw
        }
        builder.asCustom(mPw).show()
        return mPw
    }

    fun title(title: String): CenterListLayoutBuilder {
        mPw.mTitle = title
        return this
    }

    fun hideCloseView(hide: Boolean = true): CenterListLayoutBuilder {
        mPw.hideTopCloseView = hide
        return this
    }

    fun addCancelBtn(showCancel: Boolean): CenterListLayoutBuilder {
        mPw.addCancelBtn = showCancel
        return this
    }

    fun items(items: List<String>): CenterListLayoutBuilder {
        // Appends rather than replaces: items(["A"]) then items(["B"]) gives ["A", "B"].
        mPw.items.addAll(items)
        return this
    }

    /***
     * @param checkedIndex 初始选中的 position
     * @param checkedImgColorInt 初始选中的颜色；可选自动
     */
    fun checkedPosition(checkedIndex: Int, checkedImgColorInt: Int = 0): CenterListLayoutBuilder {
        // Setting a checked position also turns on the check view.
        mPw.showCheckView = true
        mPw._checkedPosition = checkedIndex
        // The default of 0 leaves the check color to the popup's automatic choice, per the KDoc
        // above.
        mPw._checkedImgColorInt = checkedImgColorInt
        return this
    }

    /**
     * @param tvSizePx 单位 px
     */
    fun itemTextSize(tvSizePx: Float): CenterListLayoutBuilder {
        mPw._itemTextSizePx = tvSizePx
        return this
    }

    /**
     * item 字体颜色
     * @param [normalTvColor] 没选中的
     * @param [selectedTvColor] 选中的
     */
    fun itemTextColor(@ColorInt normalTvColor: Int, @ColorInt selectedTvColor: Int): CenterListLayoutBuilder {
        mPw._itemTextColor = normalTvColor
        mPw._itemSelectedTextColor = selectedTvColor
        return this
    }

    /**
     * item 的高度；单位 px
     */
    fun itemHeightPx(itemHeightPx: Int): CenterListLayoutBuilder {
        mPw.itemHeightPx = itemHeightPx
        return this
    }

    /**
     * item 点击事件
     */
    fun itemClickListener(itemClickListener: (Int, _CenterListPopupView) -> Unit): CenterListLayoutBuilder {
        mPw.mItemClickListener = itemClickListener
        return this
    }

}
