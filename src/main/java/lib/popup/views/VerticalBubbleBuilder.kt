/*
 * Shows a bubble popup attached to atView: show turns view mode off, sets destroy-on-dismiss,
 * binds the dialog through the inherited builder, displays it and returns the same instance.
 */
package lib.popup.views

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import com.lxj.xpopup.core.BubbleAttachPopupView
import lib.popup.BasePopupBuilder

class VerticalBubbleBuilder(
    context: Context,
    myLife: Lifecycle,
    val atView: View
) : BasePopupBuilder<VerticalBubbleBuilder>(context, myLife) {

    fun <T : BubbleAttachPopupView> show(dialog: T): T {
        builder.isViewMode(false)
            .atView(atView)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
        return dialog
    }


}
