/*
 * Anchors a partial-shadow popup to atView: show registers the dialog on the inherited builder,
 * displays it and returns the same instance.
 */
package lib.popup.views

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import lib.popup.BasePopupBuilder

class PartShadowLayoutBuilder(
    context: Context,
    myLife: Lifecycle,
    val atView: View
) : BasePopupBuilder<PartShadowLayoutBuilder>(context, myLife) {

    fun <T : AbstractPartShadowPopupView<*>> show(dialog: T): T {
        builder.atView(atView).asCustom(dialog)
        dialog.show()
        return dialog
    }

}
