package lib.popup.interfaces

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Empty defaults let implementers override only the callbacks they use; onBackPressed returns
 * false unless overridden.
 */
interface PopupCallback : XPopupCallback {
    fun onCreated(pw: BasePopupView) {}
    fun beforeShow(pw: BasePopupView) {}
    fun onShow(pw: BasePopupView) {}
    fun onDismiss(pw: BasePopupView) {}
    override fun beforeDismiss(pw: BasePopupView) {}
    fun onBackPressed(pw: BasePopupView): Boolean = false
    fun onKeyBoardStateChanged(pw: BasePopupView, height: Int) {}
    override fun onDrag(pw: BasePopupView, value: Int, percent: Float, upOrLeft: Boolean) {}
    override fun onClickOutside(pw: BasePopupView) {}
}
