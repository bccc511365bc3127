/*
 * A centered input popup on a fixed layout. Its left button always dismisses, and the rest of the
 * binding is handed to the constructor callback once the view is created.
 */
package lib.popup.views

import androidx.fragment.app.FragmentActivity
import lib.popup.R
import lib.popup.databinding.PopupDefaultInputCenterBinding

internal class CustomInputPopupView(
    var act: FragmentActivity,
    var mBindingCb: (b: PopupDefaultInputCenterBinding, pw: CustomInputPopupView) -> Unit
) :
    AbstractCenterInputPopupView<PopupDefaultInputCenterBinding>(
        act, R.layout._popup_default_input_center
    ) {

    override fun onViewCreated(b: PopupDefaultInputCenterBinding) {
        // Wired before the callback runs, so the callback can replace this listener if it needs
        // to.
        b.btnLeft.setOnClickListener { dismiss() }
        mBindingCb(b, this)
    }

}
