/*
 * Robolectric tests for the message and confirm popups built by Popup.asMsg and Popup.asConfirm.
 * Each test builds a popup, captures its binding through onViewCreatedBinding, calls settle so the
 * main looper shows it, and then checks the bound views. Button clicks and the PopupCallback's
 * beforeDismiss both append to events, so the order of that list shows that dismissing starts
 * before a button's listener runs. Some tests change Popup's shared static defaults, and
 * resetDefaults sets them back after each test.
 */
package lib.popup

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.BasePopupView
import lib.popup.databinding.PopupConfirmBinding
import lib.popup.databinding.PopupMessageBinding
import lib.popup.interfaces.PopupCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageConfirmTest {
    /**
     * A new activity for each test, because JUnit makes a new instance of the class for every test
     * method; popups() looks only at this activity's window.
     */
    private val act = newActivity()
    private val events = ArrayList<String>()
    /**
     * Both kinds of popup get this callback, so "dismiss" lands in the same log as the button
     * listeners and the two can be ordered.
     */
    private val beforeDismiss = object : PopupCallback {
        override fun beforeDismiss(pw: BasePopupView) {
            events += "dismiss"
        }
    }

    /**
     * The Popup settings are static and outlive a test. Setting them back to the message layout
     * and null keeps one test's changes out of the next, since JUnit does not fix the order of
     * tests.
     */
    @After
    fun resetDefaults() {
        Popup.msg_layout_id = R.layout._popup_message
        Popup.msg_layout_confirm_btn_text = null
        Popup.confirm_layout_confirm_btn_left_text = null
        Popup.confirm_layout_confirm_btn_right_text = null
    }

    @Test
    fun messagePopupShowsItsTextsAndTheButtonDismissesThenRunsTheListener() {
        var binding: ViewDataBinding? = null
        Popup.asMsg(act, act.lifecycle).setPopupCallback(beforeDismiss)
            .title("Hello").content("World").content(Gravity.CENTER)
            .leftBtn("Go", Color.RED) { events += "listener" }
            .onViewCreatedBinding { binding = it }
            .show()
        // Runs the main looper so the popup is shown and laid out. Without it, binding could still
        // be null here, and the cast below would throw.
        settle()
        val b = binding as PopupMessageBinding
        assertEquals(1, act.popups().size)
        assertEquals("Hello", b.tvTitle.text.toString())
        assertEquals(View.VISIBLE, b.tvTitle.visibility)
        assertEquals("World", b.tvContent.text.toString())
        assertEquals(Gravity.CENTER, b.tvContent.gravity)
        assertEquals("Go", b.btnLeft.text.toString())
        assertEquals(Color.RED, b.btnLeft.currentTextColor)

        b.btnLeft.performClick()
        // The callback's entry comes before the listener's. The popup is still on the window until
        // the looper runs again, which is why the emptiness check follows a second settle.
        assertEquals(listOf("dismiss", "listener"), events)
        settle()
        assertTrue(act.popups().isEmpty())
    }

    @Test
    fun messageDefaultsHideAnEmptyTitleAndTakeTheButtonTextAndLayoutFromPopup() {
        var binding: ViewDataBinding? = null
        Popup.asMsg(act, act.lifecycle).content("plain").onViewCreatedBinding { binding = it }.show()
        settle()
        val b = binding as PopupMessageBinding
        // With no title set, the title view is hidden. With no leftBtn text and
        // msg_layout_confirm_btn_text null, the button falls back to the string popup_k3.
        assertEquals(View.GONE, b.tvTitle.visibility)
        assertEquals(act.getString(R.string.popup_k3), b.btnLeft.text.toString())

        // The static default affects every later asMsg popup until resetDefaults clears it.
        Popup.msg_layout_confirm_btn_text = "Got it"
        Popup.asMsg(act, act.lifecycle).content("x").onViewCreatedBinding { binding = it }.show()
        settle()
        assertEquals("Got it", (binding as PopupMessageBinding).btnLeft.text.toString())

        // msg_layout_id decides which layout asMsg inflates. Pointing it at the confirm layout
        // makes the captured binding a PopupConfirmBinding.
        Popup.msg_layout_id = R.layout._popup_confirm
        Popup.asMsg(act, act.lifecycle).content("x").onViewCreatedBinding { binding = it }.show()
        settle()
        assertTrue(binding is PopupConfirmBinding)
    }

    @Test
    fun confirmPopupShowsItsTextsAndEachButtonDismissesThenRunsItsListener() {
        var binding: ViewDataBinding? = null
        val builder = Popup.asConfirm(act, act.lifecycle).setPopupCallback(beforeDismiss)
            .title("Delete?").content("It is gone for good", Color.BLUE)
            .leftBtn("No", Color.GRAY) { events += "left" }
            .rightBtn("Yes", Color.RED) { events += "right" }
            .onViewCreatedBinding { binding = it }
        builder.show()
        settle()
        val b = binding as PopupConfirmBinding
        assertEquals("Delete?", b.tvTitle.text.toString())
        assertEquals("It is gone for good", b.tvContent.text.toString())
        assertEquals(Color.BLUE, b.tvContent.currentTextColor)
        assertEquals("No", b.btnLeft.text.toString())
        assertEquals(Color.GRAY, b.btnLeft.currentTextColor)
        assertEquals("Yes", b.btnRight.text.toString())
        assertEquals(Color.RED, b.btnRight.currentTextColor)

        // The right button follows the same order as the message popup: first the dismiss
        // callback, then its own listener.
        b.btnRight.performClick()
        assertEquals(listOf("dismiss", "right"), events)
        settle()
        assertTrue(act.popups().isEmpty())

        // leftBtn with only a listener keeps the default text. Its click adds "dismiss" and then
        // "left" after the first popup's two entries.
        Popup.asConfirm(act, act.lifecycle).setPopupCallback(beforeDismiss).content("again")
            .leftBtn { events += "left" }.onViewCreatedBinding { binding = it }.show()
        settle()
        (binding as PopupConfirmBinding).btnLeft.performClick()
        assertEquals(listOf("dismiss", "right", "dismiss", "left"), events)
    }

    @Test
    fun confirmButtonTextsDefaultToTheStringsOrPopupSettings() {
        var binding: ViewDataBinding? = null
        Popup.asConfirm(act, act.lifecycle).content("x").onViewCreatedBinding { binding = it }.show()
        settle()
        var b = binding as PopupConfirmBinding
        assertEquals(View.GONE, b.tvTitle.visibility)
        // With nothing set, the left button shows popup_k2 and the right one popup_k1. The Popup
        // statics set below take their place.
        assertEquals(act.getString(R.string.popup_k2), b.btnLeft.text.toString())
        assertEquals(act.getString(R.string.popup_k1), b.btnRight.text.toString())

        Popup.confirm_layout_confirm_btn_left_text = "Later"
        Popup.confirm_layout_confirm_btn_right_text = "Now"
        Popup.asConfirm(act, act.lifecycle).content("x").onViewCreatedBinding { binding = it }.show()
        settle()
        b = binding as PopupConfirmBinding
        assertEquals("Later", b.btnLeft.text.toString())
        assertEquals("Now", b.btnRight.text.toString())
    }
}
