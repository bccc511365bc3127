/*
 * Checks the centre-input, custom-layout and caller-supplied popups under Robolectric. Each test
 * shows a popup through a Popup factory, calls settle() and checks that it is the only popup
 * attached. The tests then check the binding and its lifecycle owner, the content's gravity and
 * position, and the result of dismissing it. The centre test also checks the offsets, the width
 * cap and job cancellation. The bottom test checks the order of its creation hooks and that the
 * content slides away after dismiss.
 */
package lib.popup

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.util.XPopupUtils
import kotlinx.coroutines.Job
import lib.popup.databinding.PopupMessageBinding
import lib.popup.views.AbstractCenterInputPopupView
import lib.popup.views.CustomLayoutBottomPw
import lib.popup.views.CustomLayoutCenterPw
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomPopupTest {
    private val act = newActivity()

    @Test
    fun centreInputShowsTheCallersPopupOrOneMadeForALayoutCentred() {
        val pw = Popup.asCenterInput(act, act.lifecycle).show(TestInputPopup(act))
        settle()
        val b = pw.binding!!
        assertSame(pw, act.popups().single())
        // The popup is the lifecycle owner of its own binding.
        assertSame(pw, b.lifecycleOwner)
        assertEquals(Gravity.CENTER, (b.root.layoutParams as FrameLayout.LayoutParams).gravity)
        pw.dismiss()
        settle()

        // The generic show takes a layout id and builds the popup itself, and its b is the binding
        // for that layout.
        val made = Popup.asCenterInput(act, act.lifecycle)
            .show<AbstractCenterInputPopupView<*>>(act, R.layout._popup_message)
        settle()
        assertSame(made, act.popups().single())
        assertTrue(made.b is PopupMessageBinding)
    }

    @Test
    fun customCentreLayoutHandsItsBindingAndPopupToTheCallback() {
        var popup: CustomLayoutCenterPw? = null
        // onViewCreated receives the inflated binding and the popup, which lets the caller fill
        // views and wire a button to dismiss.
        Popup.asCustomLayout(act, act.lifecycle, R.layout._popup_message).onViewCreated { b, pw ->
            (b as PopupMessageBinding).tvTitle.text = "custom"
            b.btnLeft.setOnClickListener { pw.dismiss() }
            popup = pw
        }.show()
        settle()
        assertSame(popup, act.popups().single())
        val b = popup!!.b as PopupMessageBinding
        assertEquals("custom", b.tvTitle.text.toString())
        // The button wired inside the callback closes the popup.
        b.btnLeft.performClick()
        settle()
        assertTrue(act.popups().isEmpty())
    }

    @Test
    fun customBottomLayoutHandsItsBindingAndPopupToTheCallback() {
        var popup: CustomLayoutBottomPw? = null
        Popup.asBottomCustomLayout(act, act.lifecycle, R.layout._popup_message).onViewCreated { b, pw ->
            (b as PopupMessageBinding).btnLeft.setOnClickListener { pw.dismiss() }
            popup = pw
        }.show()
        settle()
        val pw = popup!!
        assertSame(pw, act.popups().single())
        val content = pw.popupContentView
        // The content is pinned to the bottom, and its bottom edge matches the popup's height.
        assertEquals(Gravity.BOTTOM, (content.layoutParams as FrameLayout.LayoutParams).gravity)
        assertEquals(pw.height, content.bottom)
        (pw.b as PopupMessageBinding).btnLeft.performClick()
        settle()
        assertTrue(act.popups().isEmpty())
    }

    @Test
    fun callersCentrePopupIsCentredOffsetCappedAndCancelsItsJobsOnDismiss() {
        val pw = TestCenterPopup(act)
        val job = Job()
        // The job is tracked before show, so it belongs to this popup and must be cancelled when
        // the popup is dismissed.
        pw.track(job)
        // The offsets become translations of the centre container, 5 horizontally and 7
        // vertically.
        Popup.asCustomCenter(act, act.lifecycle).offsetX(5).offsetY(7).show(pw)
        settle()
        assertSame(pw, act.popups().single())
        val container = pw.popupContentView as ViewGroup
        assertEquals(R.id.flCenterPopupContainer, container.id)
        assertEquals(1, container.childCount)
        assertEquals(1, pw.created)
        assertSame(pw, pw.b.lifecycleOwner)
        assertEquals(5f, container.translationX)
        assertEquals(7f, container.translationY)
        // The container's width is capped at 80% of the app width, so a 1080 px wide app gives
        // 864.
        assertEquals((XPopupUtils.getAppWidth(act) * 0.8f).toInt(), container.width)
        // The container's horizontal middle lies at half the popup's width.
        assertEquals(pw.width / 2, container.left + container.width / 2)

        pw.dismiss()
        settle()
        assertTrue(job.isCancelled)
        assertTrue(act.popups().isEmpty())
    }

    @Test
    fun callersBottomPopupSlidesInFromTheBottomAndGetsItsViewAfterOnCreate() {
        val pw = Popup.asCustomBottom(act, act.lifecycle).show(TestBottomPopup(act))
        settle()
        assertSame(pw, act.popups().single())
        // onCreate runs before the popup's view is handed over in onViewCreated.
        assertEquals(listOf("onCreate", "onViewCreated"), pw.events)
        // After settling, the content has slid fully in.
        assertEquals(0f, pw.popupContentView.translationY)
        pw.dismiss()
        // Only 150 ms are run after dismiss, so the content is checked partway out, having moved
        // down.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
            .idleFor(java.time.Duration.ofMillis(150))
        assertTrue(pw.popupContentView.translationY > 0f)
    }
}
