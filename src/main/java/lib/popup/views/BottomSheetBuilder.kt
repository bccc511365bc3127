/*
 * Fluent builder for a bottom sheet that shows either a text list or a grid. Each setter writes a
 * field on one lazily created _BaseBottomListPopupView and returns the builder, so calls chain and
 * a later call overwrites an earlier one that sets the same field. show passes that popup to the
 * inherited builder as custom content only when it has list or grid items. It returns the popup
 * either way, so the caller keeps a reference for further changes.
 */
package lib.popup.views

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.lxj.xpopup.core.BottomPopupView
import lib.popup.BasePopupBuilder
import lib.popup.core.PopupModel

class BottomSheetBuilder(context: Context, myLife: Lifecycle) : BasePopupBuilder<BottomSheetBuilder>(context, myLife) {
    /**
     * Created on first use by any setter or by show, so every call in a chain configures the same
     * popup instance.
     */
    private val mPw by lazy(LazyThreadSafetyMode.NONE) { _BaseBottomListPopupView(context) }

    /**
     * 显示
     */
    fun show(): _BaseBottomListPopupView {
        // With neither list nor grid items the popup is not shown, but it is still returned.
        if (!mPw.items.isNullOrEmpty() || !mPw.gridItems.isNullOrEmpty()) {
            builder.asCustom(mPw).show()
        }
        return mPw
    }

    /**
     * 背景颜色
     *
     * @param bgColor 背景色
     * @return 对象本身
     */
    fun backgroundColor(@ColorInt bgColor: Int): BottomSheetBuilder {
        mPw.bgColor = bgColor
        return this
    }

    /**
     * itemLayoutId also assigns this callback, so whichever of the two is called last wins.
     */
    fun onBindHolderCb(onBindHolder: (holder: ViewDataBinding, position: Int) -> Unit): BottomSheetBuilder {
        mPw.onBindHolderCb = onBindHolder
        return this
    }

    /**
     * 布局，当要使用复杂的条目布局时用，可以在onBindHolderCb()中实现响应事件
     *
     * @param layoutId     布局ID
     * @param onBindHolder 布局绑定处理
     * @return 对象本身
     */
    fun itemLayoutId(@LayoutRes layoutId: Int, onBindHolder: (holder: ViewDataBinding, position: Int) -> Unit): BottomSheetBuilder {
        mPw.itemLayoutId = layoutId
        mPw.onBindHolderCb = onBindHolder
        return this
    }

    /**
     * 顶部两个角的圆角半径，单位是px
     *
     * @param radius
     * @return 对象本身
     */
    fun topLeftAndTopRightRadiusPx(radius: Int): BottomSheetBuilder {
        mPw.topLeftAndTopRightRadius = radius
        return this
    }

    /**
     * 网格布局的时数据源
     *
     * @param items
     * @param gridSpan
     * @return 对象本身
     */
    fun gridItems(
        items: List<PopupModel.BottomGridItemModel>,
        gridSpan: Int
    ): BottomSheetBuilder {
        mPw.gridSpan = gridSpan
        // Stores a new mutable copy, so later changes to the caller's list do not reach the popup.
        mPw.gridItems = items.toMutableList()
        return this
    }

    /**
     * 标题
     *
     * @param title 标题
     * @return 对象本身
     */
    fun title(title: String): BottomSheetBuilder {
        mPw.mTitle = title
        return this
    }

    /**
     * 是否添加取消按钮
     *
     * @param addCancelBtn
     * @return 对象本身
     */
    fun addCancelBtn(addCancelBtn: Boolean): BottomSheetBuilder {
        mPw.addCancelBtn = addCancelBtn
        return this
    }

    /**
     * 设置列表数据
     *
     * @param items
     * @return 对象本身
     */
    fun items(
        items: List<String>,
        checkedIndex: Int = -1,
        checkedImgColorInt: Int = 0
    ): BottomSheetBuilder {
        // Like gridItems, this keeps a fresh mutable copy of the given list.
        mPw.items = items.toMutableList()
        mPw._checkedPosition = checkedIndex
        mPw._checkedImgColorInt = checkedImgColorInt
        return this
    }

    /**
     * 单选框的时候设定的选中项
     *
     * @param checkedIndex 设置需要选中显示一个勾的选项
     * @return 对象本身
     */
    fun checkedPosition(checkedIndex: Int, checkedImgColorInt: Int = 0): BottomSheetBuilder {
        // Overwrites the index and color set by items, and a later call to items overwrites these
        // again.
        mPw._checkedPosition = checkedIndex
        mPw._checkedImgColorInt = checkedImgColorInt
        return this
    }

    /**
     * 设置Items字体大小，单位是px，不是sp
     *
     * @param tvSizePx
     * @return 对象本身
     */
    fun itemTextSize(tvSizePx: Float): BottomSheetBuilder {
        mPw._itemTextSizePx = tvSizePx
        return this
    }

    /**
     * 普通条目文本颜色
     *
     * @param normalTvColor   普通条目颜色
     * @param selectedTvColor 选中条目文本颜色
     * @return 对象本身
     */
    fun itemTextColor(
        @ColorInt normalTvColor: Int,
        @ColorInt selectedTvColor: Int
    ): BottomSheetBuilder {
        mPw._itemTextColor = normalTvColor
        mPw._itemSelectedTextColor = selectedTvColor
        return this
    }

    /**
     * 条目的高度，单位是px
     *
     * @param itemHeightPx
     * @return 对象本身
     */
    fun itemHeightPx(itemHeightPx: Int): BottomSheetBuilder {
        mPw.itemHeightPx = itemHeightPx
        return this
    }

    /**
     * 内容是否居中显示，
     *
     * @param gravityCenter
     * @return 对象本身
     */
    fun gravityCenter(gravityCenter: Boolean): BottomSheetBuilder {
        mPw.gravityCenter = gravityCenter
        return this
    }

    /**
     * 设置是否允许拖拽关闭
     *
     * @param allowDragDismiss
     * @return 对象本身
     */
    fun allowDragDismiss(allowDragDismiss: Boolean): BottomSheetBuilder {
        mPw.allowDragDismiss = allowDragDismiss
        return this
    }

    /**
     * 设置是否在Item的右侧添加勾选图标
     *
     * @param needRightMark
     * @return 对象本身
     */
    fun needShowRightSelected(needRightMark: Boolean): BottomSheetBuilder {
        mPw.mNeedRightMark = needRightMark
        return this
    }

    /**
     * 设置Item的点击监听器
     *
     * @param itemClickListener
     * @return 对象本身
     */
    fun itemClickListener(itemClickListener: (position: Int, dialog: BottomPopupView) -> Unit): BottomSheetBuilder {
        // The listener receives the clicked position together with the popup, so it can act on the
        // sheet directly.
        mPw.mItemClickListener = itemClickListener
        return this
    }
}
