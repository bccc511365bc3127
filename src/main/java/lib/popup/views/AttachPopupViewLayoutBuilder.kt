/*
 * Shows an anchored popup: show sets atView as the anchor on the shared builder, hands over the
 * given dialog as custom content, displays it and returns it.
 */
package lib.popup.views

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import lib.popup.BasePopupBuilder

/**
 * 依附视图类型的弹窗
 *
 * @param atView          依附的视图
 */
class AttachPopupViewLayoutBuilder(context: Context, myLife: Lifecycle, val atView: View) :
    BasePopupBuilder<AttachPopupViewLayoutBuilder>(context, myLife) {

    fun <T : AbstractAttachPopupView<*>> show(dialog: T): T {
        this.builder.atView(atView)
            .asCustom(dialog)
        dialog.show()
        return dialog
    }
}
