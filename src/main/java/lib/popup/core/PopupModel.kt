/*
 * Pairs a grid item's label text with its drawable resource id.
 */
package lib.popup.core

import androidx.annotation.DrawableRes

class PopupModel {
    class BottomGridItemModel(
        var text: String = "",
        @DrawableRes var imgRes: Int
    )
}
