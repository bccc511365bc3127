/*
 * Shows a drawer popup made by the caller through the inherited builder. When a fragment class is
 * supplied, the builder is first put into view mode. The popup is then shown and returned to the
 * caller.
 */
package lib.popup.views

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import lib.popup.BasePopupBuilder

class DrawerPopupBuilder(
    context: Context,
    myLife: Lifecycle,
    private val fragClass: Class<out Fragment>?,
) :
    BasePopupBuilder<DrawerPopupBuilder>(context, myLife) {

    fun <T : AbstractDrawerPopup<*>> show(dialog: T): T {
        builder.run {
            // Only the presence of fragClass matters here; its value is not otherwise used.
            if (fragClass != null)
                isViewMode(true)
            asCustom(dialog)
        }
        dialog.show()
        return dialog
    }
}
