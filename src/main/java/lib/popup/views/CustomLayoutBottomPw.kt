/*
 * A bottom popup for any layout id, passing its generic binding and itself to an optional callback
 * after view creation.
 */
package lib.popup.views

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

class CustomLayoutBottomPw(var act: FragmentActivity, val layoutResId: Int) :
    AbstractBottomPopupView<ViewDataBinding>(
        act, layoutResId
    ) {
    var _viewCb: ((b: ViewDataBinding, pw: CustomLayoutBottomPw) -> Unit)? = null
    override fun onViewCreated(b: ViewDataBinding) {
        // No callback means the inflated layout is shown unchanged.
        _viewCb?.invoke(b, this)
    }
}
