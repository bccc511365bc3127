/*
 * Shows centered popups through the inherited builder. The popup is either one the caller made or
 * a CustomLayoutCenterPw inflated from a layout id. It is returned so the caller can keep a handle
 * to it.
 */
package lib.popup.views

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import lib.popup.BasePopupBuilder

class CenterLayoutBuilder(context: Context, myLife: Lifecycle) : BasePopupBuilder<CenterLayoutBuilder>(context, myLife) {

    fun <T : AbstractCenterPopupView<*>> show(dialog: T): T {
        builder.asCustom(dialog).show()
        return dialog
    }

    fun <T : AbstractCenterPopupView<*>> show(act: FragmentActivity, layoutId: Int): T {
        val pw = CustomLayoutCenterPw(act, layoutId)
        builder.asCustom(pw).show()
        // The cast is unchecked and T is inferred at the call site. The object is always a
        // CustomLayoutCenterPw, so T must be that class or one of its supertypes.
        return pw as T
    }
}
