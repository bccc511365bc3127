/*
 * Serves one layout for every item: init registers a delegate that matches all items and forwards
 * binding to the subclass's bind.
 */
package lib.popup.adapter

import androidx.databinding.ViewDataBinding

/**
 * 强制使用DataBinding.
 */
@Suppress("LeakingThis")
abstract class EasyAdapter<T>(data: List<T>, protected var mLayoutId: Int) :
    MultiItemTypeAdapter<T>(data) {

    init {
        addItemDelegate(object : ItemDelegate<T> {
            override fun isThisType(item: T, position: Int) = true

            override fun bind(binding: ViewDataBinding, item: T, position: Int) {
                this@EasyAdapter.bind(binding, item, position)
            }

            // mLayoutId is read on each call, so reassigning it changes later lookups.
            override fun getLayoutId(): Int = mLayoutId
        })

    }


    protected abstract fun bind(binding: ViewDataBinding, item: T, position: Int)
}
