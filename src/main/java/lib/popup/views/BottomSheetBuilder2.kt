/*
 * Shows a caller-made bottom popup: show sets a slide-from-bottom animation on the shared builder,
 * then attaches, displays and returns the given popup.
 */
package lib.popup.views

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.lxj.xpopup.enums.PopupAnimation
import lib.popup.BasePopupBuilder

/**
 * 底部弹出的一般对话框，自定义布局
 *
 */
class BottomSheetBuilder2(context: Context, myLife: Lifecycle) :
    BasePopupBuilder<BottomSheetBuilder2>(context, myLife) {

    fun <T : AbstractBottomPopupView<*>> show(pw: T): T {
        this.builder.popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(pw).show()
        return pw
    }
}
