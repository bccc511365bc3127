/*
 * Builds a bottom-sheet popup that lists either grid items with icon and text, or plain strings.
 * Callers set the public fields before the popup adds its content. addInnerContent then inflates
 * the sheet, applies the title and background, and picks a grid or linear adapter. Clicks move
 * _checkedPosition when selection is active, dismiss the popup if autoDismiss is set, then report
 * the position to mItemClickListener. onBindHolderCb runs after the default row binding, or alone
 * when itemLayoutId names a custom layout.
 */
package lib.popup.views

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import lib.popup.R
import lib.popup.adapter.EasyAdapter
import lib.popup.adapter.MultiItemTypeAdapter
import lib.popup.core.PopupModel
import lib.popup.core.PopupUtils
import lib.popup.databinding.PopupBottomSheetBinding
import lib.popup.databinding.PopupItemBottomListBinding
import lib.popup.databinding.PopupItemGridBottomListBinding

/**
 * 描述 : 从底部弹出列表Popup
 */
class _BaseBottomListPopupView(cxt: Context) : BottomPopupView(cxt) {

    /**
     * Stays null until addInnerContent inflates the sheet; later code reads it with !!.
     */
    private var binding: PopupBottomSheetBinding? = null

    var gravityCenter: Boolean = false

    var allowDragDismiss: Boolean = false

    var mNeedRightMark: Boolean = false
    /**
     * A null or empty title hides both the title text and the divider under it.
     */
    var mTitle: String? = null
    var addCancelBtn: Boolean = false

    /**
     * Gets the clicked position and this popup; when autoDismiss is set, dismiss has already been
     * called.
     */
    var mItemClickListener: ((pos: Int, dialog: BottomPopupView) -> Unit)? = null
    /**
     * Only read when gridSpan is above 0; otherwise the linear list is used.
     */
    var gridItems: MutableList<PopupModel.BottomGridItemModel>? = null
    /**
     * Needed whenever grid mode is not chosen; a null list throws at items!! while the adapter is
     * built.
     */
    var items: MutableList<String>? = null
    /**
     * Matched to rows by index; with 2 ids and 4 items, rows 2 and 3 hide their icon.
     */
    var iconIds: MutableList<Int>? = null

    /**
     * Runs on every bind; with a custom itemLayoutId it is the only binding applied.
     */
    var onBindHolderCb: ((binding: ViewDataBinding, pos: Int) -> Unit)? = null

    var topLeftAndTopRightRadius = 0

    @LayoutRes
    var itemLayoutId = 0
    /**
     * 0 keeps the layout's own height; only applied with the default linear row layout.
     */
    var itemHeightPx = 0

    /**
     * 0 selects the default drawable, so a fully transparent color cannot be set here.
     */
    @ColorInt
    var bgColor = 0

    /**
     * Falls back to the XPopup primary color while _checkedImgColorInt is 0.
     */
    val checkedImgColorInt: Int
        get() = if (_checkedImgColorInt == 0) XPopup.getPrimaryColor() else _checkedImgColorInt
    var _checkedImgColorInt = 0

    /**
     * Grid模式时需要设置
     */
    var gridSpan = 0

    /**
     * Used for unselected rows, and for every row when selection is off.
     */
    @ColorInt
    var _itemTextColor = ContextCompat.getColor(context, android.R.color.black)

    var _itemSelectedTextColor = ContextCompat.getColor(context, android.R.color.black)
    /**
     * Stored in pixels and applied with COMPLEX_UNIT_PX, so it is not scaled again.
     */
    var _itemTextSizePx = PopupUtils.dp2px(14f).toFloat()
    /**
     * -1 turns selection mode off; clicks only move an existing selection and never start one from
     * -1.
     */
    var _checkedPosition = -1

    override fun addInnerContent() {
        // attachToParent is true, so the sheet is added to bottomPopupContainer here.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout._popup_bottom_sheet,
                bottomPopupContainer,
                true
            )
        binding!!.tvCancel.setOnClickListener {
            dismiss()
        }
        val rv = binding!!.recyclerView

        if (TextUtils.isEmpty(mTitle)) {
            binding!!.tvTitle.visibility = View.GONE
            binding!!.topDivider.visibility = View.GONE
        } else
            binding!!.tvTitle.text = mTitle
        if (bgColor != 0) {
            // Builds the custom background from bgColor, passing 10dp for two of its arguments.
            val bgDrawable = PopupUtils.getCustomBg(
                bgColor,
                0,
                null,
                null,
                null,
                PopupUtils.dp2px(10f).toFloat(),
                PopupUtils.dp2px(10f).toFloat(),
                null,
                null
            )
            binding!!.rootLayout.background = bgDrawable
        } else {
            binding!!.rootLayout.setBackgroundResource(R.drawable.popup_bottom_sheet_bg)
        }

        // Grid mode needs both a positive gridSpan and gridItems; if either is missing, the linear
        // path runs and needs items.
        val adapter: EasyAdapter<*> = if (gridSpan > 0 && gridItems != null) {
            rv.layoutManager = GridLayoutManager(context, gridSpan)
            createGridAdapter(gridItems!!)
        } else {
            rv.layoutManager = LinearLayoutManager(context)
            createLinearAdapter()
        }
        adapter.setOnItemClickListener(object :
            MultiItemTypeAdapter.SimpleOnItemClickListener() {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // Redraws every row so both the old and the new checked row update; clicking the
                // row that is already checked changes nothing.
                if (_checkedPosition != -1 && _checkedPosition != position) {
                    _checkedPosition = position
                    adapter.notifyDataSetChanged()
                }

                // The popup is dismissed before the listener runs, so the listener sees a popup
                // that is already closing.
                if (popupInfo.autoDismiss)
                    dismiss()
                mItemClickListener?.invoke(position, this@_BaseBottomListPopupView)
            }
        })
        rv.setAdapter(adapter)
    }

    private fun createGridAdapter(gridItems: MutableList<PopupModel.BottomGridItemModel>): EasyAdapter<PopupModel.BottomGridItemModel> {
        val mAdapter = object : EasyAdapter<PopupModel.BottomGridItemModel>(
            gridItems,
            if (itemLayoutId == 0) R.layout._popup_item_grid_bottom_list else itemLayoutId
        ) {
            override fun bind(
                binding: ViewDataBinding,
                item: PopupModel.BottomGridItemModel,
                position: Int
            ) {
                // The cast is only valid for the default grid layout, so custom layouts skip it.
                if (itemLayoutId == 0) {
                    val binding = binding as PopupItemGridBottomListBinding

                    binding.iv1.setImageResource(item.imgRes)
                    binding.tvText.text = item.text
                }

                onBindHolderCb?.invoke(binding, position)
            }
        }
        return mAdapter
    }

    private fun createLinearAdapter(): EasyAdapter<String> {
        val mAdapter: EasyAdapter<String> = object : EasyAdapter<String>(
            items!!,
            if (itemLayoutId == 0) R.layout._popup_item_bottom_list else itemLayoutId
        ) {
            override fun bind(binding: ViewDataBinding, t: String, position: Int) {
                if (itemLayoutId == 0) {
                    val binding = binding as PopupItemBottomListBinding

                    // Changes the existing row params in place; 0 leaves the height alone.
                    if (itemHeightPx != 0) {
                        val lp = binding.llItem.getLayoutParams()
                        lp.height = itemHeightPx
                    }

                    val tvItem = binding.tvText
                    tvItem.text = t
                    // The icon is set as the view background, keyed by row position.
                    if (iconIds != null) {
                        val list = iconIds
                        if (list!!.size > position) {
                            binding.iv1.setVisibility(View.VISIBLE)
                            binding.iv1.setBackgroundResource(list.get(position))
                        } else {
                            binding.iv1.setVisibility(View.GONE)
                        }
                    } else {
                        binding.iv1.setVisibility(View.GONE)
                    }

                    val checkView = binding.checkView
                    // With _checkedPosition 2, row 2 shows the mark in the selected color; other
                    // rows keep the mark INVISIBLE so their text stays aligned.
                    if (_checkedPosition != -1) {
                        checkView.setVisibility(if (position == _checkedPosition) View.VISIBLE else View.INVISIBLE)
                        checkView.setColor(checkedImgColorInt)
                        tvItem.setTextColor(if (position == _checkedPosition) _itemSelectedTextColor else _itemTextColor)
                    } else {
                        // With selection off, the mark is removed entirely and the text is
                        // centred.
                        checkView.setVisibility(View.GONE)
                        tvItem.setGravity(Gravity.CENTER)
                        tvItem.setTextColor(_itemTextColor)
                    }
                    tvItem.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        _itemTextSizePx
                    )
                }

                onBindHolderCb?.invoke(binding, position)
            }
        }
        // The linear adapter registers the same click handling itself: update the check, dismiss,
        // then notify.
        mAdapter.setOnItemClickListener(object :
            MultiItemTypeAdapter.SimpleOnItemClickListener() {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                if (_checkedPosition != -1 && _checkedPosition != position) {
                    _checkedPosition = position
                    mAdapter.notifyDataSetChanged()
                }

                if (popupInfo.autoDismiss)
                    dismiss()
                mItemClickListener?.invoke(position, this@_BaseBottomListPopupView)
            }
        })
        return mAdapter
    }
}
