/*
 * Shows a centered popup listing strings in a RecyclerView, optionally marking one row as checked.
 * Callers fill items and the style fields before the view is created, and onViewCreated then sets
 * the optional title and builds the adapter. A row click may move the check and redraw all rows,
 * may dismiss the popup, and then reports the position to mItemClickListener.
 */
package lib.popup.views

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import lib.popup.R
import lib.popup.adapter.EasyAdapter
import lib.popup.adapter.MultiItemTypeAdapter
import lib.popup.core.PopupUtils
import lib.popup.databinding.PopupItemCenterListBinding
import lib.popup.databinding.PopupRvListBinding

@Suppress("LeakingThis")
class _CenterListPopupView(var act: FragmentActivity)
    : AbstractCenterPopupView<PopupRvListBinding>(act, R.layout._popup_rv_list) {
    /**
     * Text colour for unchecked rows, and for every row when no row is checked.
     */
    @ColorInt var _itemTextColor: Int = ContextCompat.getColor(context, android.R.color.black)
    @ColorInt var _itemSelectedTextColor: Int = ContextCompat.getColor(context, android.R.color.black)
    /**
     * Size in pixels, applied with COMPLEX_UNIT_PX so the 14dp default is not scaled a second
     * time.
     */
    var _itemTextSizePx = PopupUtils.dp2px(14f).toFloat()
    /**
     * Index of the checked row; any negative value hides the check mark on every row.
     */
    var _checkedPosition = -1
    var showCheckView = false
    /**
     * Row height override in pixels; 0 keeps the layout's own height.
     */
    var itemHeightPx = 0
    var _checkedImgColorInt = 0
    var mTitle: String? = null
    var hideTopCloseView = false
    var addCancelBtn = false
    /**
     * Handed to the adapter when the view is created, so entries should be added before then.
     */
    val items = ArrayList<String>()

    /**
     * Runs after the checked state and auto dismiss are handled, with the clicked index and this
     * popup.
     */
    var mItemClickListener: ((position: Int, p: _CenterListPopupView) -> Unit)? = null

    override fun onViewCreated(b: PopupRvListBinding) {
        if (!TextUtils.isEmpty(mTitle)) {
            b.tvTitle.text = mTitle
            b.tvTitle.visibility = View.VISIBLE
            b.viewDivider.visibility = View.VISIBLE
        }
        b.rv.also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = createLinearAdapter(items)
        }
    }

    /**
     * 创建线性adapter
     */
    private fun createLinearAdapter(items: List<String>): EasyAdapter<String> {
        val adapter = object : EasyAdapter<String>(items, R.layout._popup_item_center_list) {
            override fun bind(binding: ViewDataBinding, item: String, position: Int) {
                val b = binding as PopupItemCenterListBinding

                if (itemHeightPx != 0) b.tvText.layoutParams.height = itemHeightPx
                val tvItem = b.tvText.also { v ->
                    v.text = item
                }
                b.checkView.also { v ->
                    if (_checkedPosition >= 0) {
                        v.visibility =
                            if (position == _checkedPosition) View.VISIBLE else View.INVISIBLE
                        v.setColor(checkedImgColorInt)
                        tvItem.setTextColor(if (position == _checkedPosition) _itemSelectedTextColor else _itemTextColor)
                    } else {
                        v.visibility = View.GONE
                        tvItem.setTextColor(_itemTextColor)
                    }
                }

                tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, _itemTextSizePx)

            }
        }
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.SimpleOnItemClickListener() {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // The check moves only when showCheckView is set and the position is new; the
                // whole list is redrawn because the previously checked row must be rebound too.
                if (showCheckView && _checkedPosition != position) {
                    _checkedPosition = position
                    adapter.notifyDataSetChanged()
                }
                if (popupInfo.autoDismiss) dismiss()
                mItemClickListener?.invoke(position, this@_CenterListPopupView)
            }
        })
        return adapter
    }

    val checkedImgColorInt: Int
        get() {
            // A colour of 0 falls back to the library primary colour.
            if (_checkedImgColorInt == 0) return XPopup.getPrimaryColor()
            return _checkedImgColorInt
        }
}
