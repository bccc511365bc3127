/*
 * Checks the Popup builder's lifecycle ties, callback order and settings under Robolectric. A
 * shown popup has its own Lifecycle, which reaches DESTROYED both when the host activity is
 * destroyed and when the popup is dismissed. PopupCallback events are recorded with outside-touch
 * and back-press dismissal turned off and then left at their defaults. One builder is reused to
 * check setDismissCb and to make every built-in popup. The test then checks that offsetY reaches
 * each one and that taps on shown texts reach the listeners. textViews walks a view tree depth
 * first, so texts can be found without knowing the layout.
 */
package lib.popup

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.XPopupImageLoader
import lib.popup.interfaces.PopupCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuilderTest {
    /**
     * The controller is kept so one test can drive the activity through pause, stop and destroy.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val act = controller.get()

    /**
     * Recurses through every child, so nested TextViews are collected in layout order.
     */
    private fun View.textViews(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
        else -> emptyList()
    }

    /**
     * single throws when no TextView or more than one TextView has the text, so a lookup also
     * asserts that the text appears exactly once.
     */
    private fun BasePopupView.textView(text: String) = textViews().single { it.text.toString() == text }

    @Test
    fun destroyingTheHostEndsThePopupAndDismissDestroysIt() {
        val pw = Popup.asCustomCenter(act, act.lifecycle).show(TestCenterPopup(act))
        settle()
        // Once shown, the popup's lifecycle has reached RESUMED.
        assertEquals(Lifecycle.State.RESUMED, pw.lifecycle.currentState)
        // Destroying the host removes the popup and ends its lifecycle without any call to
        // dismiss.
        controller.pause().stop().destroy()
        assertTrue(act.popups().isEmpty())
        assertEquals(Lifecycle.State.DESTROYED, pw.lifecycle.currentState)

        // A new activity is needed because the first one is now destroyed.
        val other = newActivity()
        val second = Popup.asCustomCenter(other, other.lifecycle).show(TestCenterPopup(other))
        settle()
        second.dismiss()
        settle()
        // Dismissing alone also ends the popup's lifecycle.
        assertEquals(Lifecycle.State.DESTROYED, second.lifecycle.currentState)
    }

    @Test
    fun thePopupCallbackHearsEachMomentAndTheSettersReachThePopup() {
        val events = ArrayList<String>()
        val callback = object : PopupCallback {
            override fun onCreated(pw: BasePopupView) { events += "onCreated" }
            override fun beforeShow(pw: BasePopupView) { events += "beforeShow" }
            override fun onShow(pw: BasePopupView) { events += "onShow" }
            override fun onClickOutside(pw: BasePopupView) { events += "onClickOutside" }
            override fun onBackPressed(pw: BasePopupView): Boolean { events += "onBackPressed"; return false }
            override fun beforeDismiss(pw: BasePopupView) { events += "beforeDismiss" }
            override fun onDismiss(pw: BasePopupView) { events += "onDismiss" }
        }
        // Both dismissal paths are turned off, so the tap and the back key are reported without
        // closing the popup.
        val kept = Popup.asCustomCenter(act, act.lifecycle).setPopupCallback(callback).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).show(TestCenterPopup(act))
        settle()
        kept.tapAt(1f, 1f)
        // Only the key-up event is sent.
        kept.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle()
        assertSame(kept, act.popups().single())
        // No beforeDismiss or onDismiss events appear because the popup stayed open.
        assertEquals(listOf("onCreated", "beforeShow", "onShow", "onClickOutside", "onBackPressed"), events)
        kept.dismiss()
        settle()

        events.clear()
        // With default settings, the same outside tap now also produces the two dismiss events in
        // order.
        val pw = Popup.asCustomCenter(act, act.lifecycle).setPopupCallback(callback).show(TestCenterPopup(act))
        settle()
        pw.tapAt(1f, 1f)
        settle()
        assertTrue(act.popups().isEmpty())
        assertEquals(listOf("onCreated", "beforeShow", "onShow", "onClickOutside", "beforeDismiss", "onDismiss"), events)
    }

    @Test
    fun setDismissCbRunsOnEveryDismiss() {
        var dismissed = 0
        // The callback is set once on the builder and counts dismissals of every popup shown from
        // it.
        val builder = Popup.asCustomCenter(act, act.lifecycle).setDismissCb { dismissed++ }
        repeat(2) {
            builder.show(TestCenterPopup(act)).dismiss()
            settle()
        }
        assertEquals(2, dismissed)
    }

    @Test
    fun builtInPopupsHoldTheirArgumentsAndTheBuildersSettings() {
        val heard = ArrayList<String>()
        val select = OnSelectListener { position, text -> heard += "$position $text" }
        val loader = XPopupImageLoader { position, uri, _ -> heard += "load $position $uri" }
        // offsetY(3) is set once on the shared builder, and every popup below must carry it in
        // popupInfo.
        val builder = Popup.asCustomCenter(act, act.lifecycle).builder.offsetY(3)
        val anchor = act.anchorAt(10, 10)
        val ok = act.getString(android.R.string.ok)
        // each popup, a text it shows, and the text to tap
        val popups = listOf(
            Triple(builder.asConfirm("Title", "Sure?", { heard += "confirm" }), "Sure?", ok),
            Triple(builder.asInputConfirm("Name", "Who?", "Ann", "name") { heard += "input $it" }, "Who?", ok),
            Triple(builder.asCenterList("Pick", arrayOf("a", "b"), select), "Pick", "b"),
            Triple(builder.asLoading("Wait"), "Wait", null),
            Triple(builder.asBottomList("Pick", arrayOf("c", "d"), select), "Pick", "d"),
            Triple(builder.atView(anchor).asAttachList(arrayOf("e", "f"), null, select), "e", "f"),
            Triple(builder.asImageViewer(ImageView(act), "pic.png", loader), null, null),
        )
        // Each popup is shown alone. Its offsetY is checked, its text is looked up, and its tap
        // target is clicked if it has one.
        for ((pw, text, tap) in popups) {
            pw.show()
            settle()
            assertSame(pw, act.popups().single())
            assertEquals(3, pw.popupInfo.offsetY)
            if (text != null) pw.textView(text)
            if (tap != null) pw.textView(tap).performClick()
            // A popup with no tap target, or one left open by its tap, is dismissed here so the
            // next one starts alone.
            if (act.popups().isNotEmpty()) pw.dismiss()
            settle()
            assertTrue(act.popups().isEmpty())
        }
        // The input confirm reports "Ann", its third argument, because nothing was typed. Each
        // list listener gets index 1 and the tapped text. The image loader is called with position
        // 0 and the given path.
        assertEquals(listOf("confirm", "input Ann", "1 b", "1 d", "1 f", "load 0 pic.png"), heard)
    }
}
