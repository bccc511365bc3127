/*
 * Gives every XPopupCallback method an empty body or a false result, so implementers override only
 * the events they care about.
 */
package lib.popup.interfaces

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

interface PopupCallback : XPopupCallback {
    override fun onCreated(pw: BasePopupView) {}
    override fun beforeShow(pw: BasePopupView) {}
    override fun onShow(pw: BasePopupView) {}
    override fun onDismiss(pw: BasePopupView) {}
    override fun beforeDismiss(pw: BasePopupView) {}
    /**
     * Returns false, so this default does not report the back press as handled.
     */
    override fun onBackPressed(pw: BasePopupView): Boolean = false
    override fun onKeyBoardStateChanged(pw: BasePopupView, height: Int) {}
    override fun onDrag(pw: BasePopupView, value: Int, percent: Float, upOrLeft: Boolean) {}
    override fun onClickOutside(pw: BasePopupView) {}
}
