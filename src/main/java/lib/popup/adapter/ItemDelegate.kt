/*
 * Contract for one item type: its layout, matching test, and binding.
 */
package lib.popup.adapter

import androidx.databinding.ViewDataBinding

interface ItemDelegate<T> {
    fun getLayoutId(): Int
    fun isThisType(item: T, position: Int): Boolean
    fun bind(binding: ViewDataBinding, t: T, position: Int)
}
