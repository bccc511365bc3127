/*
 * Builds a vertical column of three buttons as the whole screen. Each click builds a new Popup
 * chain for a message, confirm or bottom list sheet from the activity and its lifecycle, then
 * shows it, and every popup listener answers a tap with a short toast.
 */
package lib.popup.example

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import lib.popup.Popup

/**
 * A button each for a message popup, a confirm popup and a bottom list sheet; each listener
 * shows a toast.
 */
class ExampleActivity : FragmentActivity() {
    /**
     * Assigned in onCreate and read by ExampleRunner in list order; reading it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var buttons: List<Button>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        buttons = listOf(
            button("Message") {
                Popup.asMsg(this, lifecycle)
                    .title("Welcome")
                    .content("Popups are ready.")
                    .leftBtn("Thanks") { toast("message: Thanks tapped") }
                    .show()
            },
            button("Confirm") {
                Popup.asConfirm(this, lifecycle)
                    .title("Delete photo?")
                    .content("It cannot be restored.")
                    .leftBtn("Keep") { toast("confirm: Keep tapped") }
                    .rightBtn("Delete") { toast("confirm: Delete tapped") }
                    .show()
            },
            button("Bottom list") {
                Popup.asBottomListSheet(this, lifecycle)
                    .title("Share with")
                    .items(listOf("Mail", "Chat", "Copy link"), 0)
                    .itemClickListener { position, _ -> toast("bottom list: item $position tapped") }
                    .show()
            },
        )
        buttons.forEach { column.addView(it) }
        setContentView(column)
    }

    private fun button(text: String, onClick: () -> Unit) =
        Button(this).apply {
            // Inside apply, this.text is the Button's property, while plain text is the parameter,
            // which shadows it.
            this.text = text
            // Drops the clicked View so callers can pass a lambda with no arguments.
            setOnClickListener { onClick() }
        }

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
