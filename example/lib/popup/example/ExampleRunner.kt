/*
 * Runs ExampleActivity under Robolectric and takes each button in list order. It clicks the
 * button, lets the main looper run and prints the texts of the one popup on the decor view, then
 * clicks a control in that popup and prints the latest toast and whether the popup is still
 * attached; it asserts nothing.
 */
package lib.popup.example

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import lib.popup.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Starts ExampleActivity under Robolectric, taps each button, prints what its popup shows, taps
 * the popup and prints which listener ran.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleRunner {
    /**
     * Runs each main-looper task due within two seconds of fake time, so posted and delayed popup
     * work has finished.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun View.texts(): List<String> = when {
        // This check comes first, so a hidden layout drops its whole subtree: a visible column
        // holding TextView A and a gone TextView B yields [A].
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun run() {
        val act = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        val decor = act.window.decorView as ViewGroup
        for (button in act.buttons) {
            button.performClick()
            settle()
            // single() throws on zero or several popups, so a popup left attached by an earlier
            // button ends the run.
            val popup = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<BasePopupView>().single()
            println("${button.text}: the popup shows ${popup.texts()}")
            // the confirm popup's right button, else the message's button, else the list's second row
            val tap = popup.findViewById<View>(R.id.btnRight) ?: popup.findViewById(R.id.btnLeft)
                ?: popup.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1)
            println("  tapping ${tap.texts()}")
            tap.performClick()
            settle()
            println("  listener ran: ${ShadowToast.getTextOfLatestToast()}; popup still shown: ${popup.parent != null}")
        }
    }
}
