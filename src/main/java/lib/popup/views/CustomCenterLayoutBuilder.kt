/*
 * Shows a centered popup inflated from a caller-supplied layout id. The callback stored by
 * onViewCreated is handed to a fresh CustomLayoutCenterPw on each show(). That popup calls it with
 * the binding once the view exists.
 */
package lib.popup.views

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import lib.popup.BasePopupBuilder

class CustomCenterLayoutBuilder(
    val cxt: FragmentActivity,
    myLife: Lifecycle,
    val layoutId: Int
) : BasePopupBuilder<CustomCenterLayoutBuilder>(cxt, myLife) {
    /**
     * Stays null unless onViewCreated is called; the popup then simply skips the callback.
     */
    private var mViewCb: ((b: ViewDataBinding, pw: CustomLayoutCenterPw) -> Unit)? = null

    fun show() {
        // Each show() builds a new popup. The callback is copied at this moment, so onViewCreated
        // must come before show().
        val pw = CustomLayoutCenterPw(cxt, layoutId)
        pw._viewCb = mViewCb
        builder.asCustom(pw).show()
    }

    /**
     * 布局创建后的回调
     * @param viewCb b：databinding；pw：当前的 popup，用于 dismiss 关闭弹窗
     */
    fun onViewCreated(viewCb: (b: ViewDataBinding, pw: CustomLayoutCenterPw) -> Unit): CustomCenterLayoutBuilder {
        mViewCb = viewCb
        return this
    }

}
