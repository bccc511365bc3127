/*
 * Hands each list item to the first registered ItemDelegate whose isThisType accepts it. That
 * delegate's index becomes the view type, its layout is inflated through DataBindingUtil, and its
 * bind fills the row. One optional listener receives row clicks along with the row's current
 * adapter position.
 */
package lib.popup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 多种条目类型的 adapter：每个条目交给 isThisType 匹配的 ItemDelegate，用 DataBinding 创建布局。
 */
open class MultiItemTypeAdapter<T>(protected var data: List<T>) :
    RecyclerView.Adapter<MultiItemTypeAdapter.BindingHolder>() {

    private val mItemDelegates = ArrayList<ItemDelegate<T>>()
    private var mOnItemClickListener: SimpleOnItemClickListener? = null

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 条目点击，只需复写用到的方法
     */
    open class SimpleOnItemClickListener {
        open fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {}
    }

    fun addItemDelegate(delegate: ItemDelegate<T>): MultiItemTypeAdapter<T> {
        mItemDelegates.add(delegate)
        return this
    }

    fun setOnItemClickListener(listener: SimpleOnItemClickListener) {
        mOnItemClickListener = listener
    }

    // The view type is the index of the first delegate that takes the item.
    override fun getItemViewType(position: Int): Int =
        mItemDelegates.indexOfFirst { it.isThisType(data[position], position) }

    /**
     * viewType is the delegate index from getItemViewType; an item that no delegate accepts gives
     * -1, and mItemDelegates[-1] throws IndexOutOfBoundsException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), mItemDelegates[viewType].getLayoutId(), parent, false
        )
        val holder = BindingHolder(binding)
        // The position is read when the click happens, because a holder is reused for other items;
        // NO_POSITION, as after a removal, skips the listener.
        binding.root.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) mOnItemClickListener?.onItemClick(v, holder, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        mItemDelegates[holder.itemViewType].bind(holder.binding, data[position], position)
        // Applies the new bindings now rather than on the next frame, so the row is measured with
        // its content.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = data.size
}
