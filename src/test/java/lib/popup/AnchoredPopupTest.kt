/*
 * Checks where the library's drawer, bubble, attach and part-shadow popups land on screen and how
 * they close, running under Robolectric. Each test builds a popup through a Popup factory or its
 * inner builder and shows it. It calls settle() before asserting, then compares view edges
 * measured against the popup's own screen origin through boundsIn. Drawer tests also record
 * callback order and the drawer's translation after an outside click. Anchored tests match content
 * edges to anchor edges, and the last two tests walk a table of anchors and positions, then check
 * right-edge clamping and the error for a missing anchor.
 */
package lib.popup

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import lib.popup.interfaces.PopupCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnchoredPopupTest {
    /**
     * JUnit makes a new instance of the class for every test method, so each test gets its own
     * activity and starts with no popups.
     */
    private val act = newActivity()

    /** The view's bounds relative to the popup. */
    private fun View.boundsIn(pw: BasePopupView): Rect {
        // Both locations are screen coordinates, so subtracting the popup's origin gives
        // popup-relative bounds. A view at (40, 100) in a popup at (0, 24) gets left 40 and top
        // 76, and its width and height are added for right and bottom.
        val at = IntArray(2).also { getLocationOnScreen(it) }
        val origin = IntArray(2).also { pw.getLocationOnScreen(it) }
        return Rect(at[0] - origin[0], at[1] - origin[1], at[0] - origin[0] + width, at[1] - origin[1] + height)
    }

    @Test
    fun drawerOpensFromTheLeftReportsItsDragAndClosesOnAnOutsideClick() {
        // Records the order in which the drawer's callbacks fire during one open-and-close cycle.
        val events = ArrayList<String>()
        val pw = Popup.asDrawer(act, act.lifecycle, Fragment::class.java)
            .setPopupCallback(object : PopupCallback {
                override fun onDrag(pw: BasePopupView, value: Int, percent: Float, upOrLeft: Boolean) {
                    // onDrag may be called many times while the drawer moves, so a run of drag
                    // calls is collapsed into one "drag" entry and the expected list can be exact.
                    if (events.lastOrNull() != "drag") events += "drag"
                }

                override fun beforeDismiss(pw: BasePopupView) {
                    events += "beforeDismiss"
                }

                override fun onDismiss(pw: BasePopupView) {
                    events += "onDismiss"
                }
            })
            .show(TestDrawer(act))
        settle()
        // The shown popup must be the only one attached to the activity.
        assertSame(pw, act.popups().single())
        assertTrue(pw.popupInfo.isViewMode)
        val content = pw.popupImplView
        assertSame(pw.binding!!.root, content)
        // The content's parent is the panel that slides. START gravity and a left edge of 0 show
        // that it opens from the left.
        val drawer = content.parent as View
        assertEquals(Gravity.START, (drawer.layoutParams as FrameLayout.LayoutParams).gravity)
        assertEquals(0, drawer.boundsIn(pw).left)

        (pw.findViewById<ViewGroup>(R.id.drawerLayout)).getChildAt(0).performClick()
        settle()
        // After closing, the panel is moved left by its full width, so a 300 px panel ends at
        // translationX -300.
        assertEquals(-drawer.width.toFloat(), drawer.translationX)
        // Drag events come first, then beforeDismiss, then onDismiss, each once.
        assertEquals(listOf("drag", "beforeDismiss", "onDismiss"), events)
        assertTrue(act.popups().isEmpty())
    }

    @Test
    fun drawerOpensFromTheRightAndStaysOnAnOutsideClickWhenAsked() {
        // The third argument is null here, unlike the Fragment class passed in the first test.
        val builder = Popup.asDrawer(act, act.lifecycle, null)
        // The settings go to the inner builder. let ignores its receiver and shows through the
        // outer builder, so show must use what was set on the inner one.
        val pw = builder.builder.popupPosition(PopupPosition.Right).dismissOnTouchOutside(false)
            .let { builder.show(TestDrawer(act)) }
        settle()
        val drawer = pw.popupImplView.parent as View
        assertEquals(Gravity.END, (drawer.layoutParams as FrameLayout.LayoutParams).gravity)
        // A right edge equal to the popup's width means the panel is flush with the right side.
        assertEquals(pw.width, drawer.boundsIn(pw).right)
        (pw.findViewById<ViewGroup>(R.id.drawerLayout)).getChildAt(0).performClick()
        settle()
        // The popup is still attached because dismissOnTouchOutside(false) turned off
        // outside-click dismissal.
        assertSame(pw, act.popups().single())
    }

    @Test
    fun verticalBubbleIsAttachedUnderItsAnchor() {
        val anchor = act.anchorAt(30, 50)
        val pw = Popup.asVerticalBubble(act, act.lifecycle, anchor).show(TestBubble(act))
        settle()
        assertSame(pw, act.popups().single())
        assertSame(pw.binding!!.root, pw.popupImplView)
        val rect = anchor.boundsIn(pw)
        val content = pw.popupContentView.boundsIn(pw)
        // The content starts exactly at the anchor's bottom edge and shares its left edge.
        assertEquals(rect.bottom, content.top)
        assertEquals(rect.left, content.left)
    }

    @Test
    fun attachPopupIsAttachedToItsAnchorAboveWhenBelowHasNoRoom() {
        // The anchor sits 30 px above the bottom of the window, leaving no room below it.
        val anchor = act.anchorAt(30, act.window.decorView.height - 30)
        val pw = Popup.asCustomAttach(act, act.lifecycle, anchor).show(TestAttach(act))
        settle()
        assertSame(pw, act.popups().single())
        assertEquals(View.VISIBLE, pw.binding!!.root.visibility)
        val rect = anchor.boundsIn(pw)
        val content = pw.popupContentView.boundsIn(pw)
        // With no room below, the content's bottom edge meets the anchor's top edge instead.
        assertEquals(rect.top, content.bottom)
        assertEquals(rect.left, content.left)
    }

    @Test
    fun partShadowFillsBelowAnAnchorInTheUpperHalfAndAboveOneInTheLowerHalf() {
        // An anchor near the top puts the shadow area below it.
        val top = act.anchorAt(0, 40)
        val pw = Popup.asCustomPartShadow(act, act.lifecycle, top).show(TestPartShadow(act))
        settle()
        assertSame(pw.binding!!.root, pw.popupImplView)
        var content = pw.popupContentView.boundsIn(pw)
        assertEquals(top.boundsIn(pw).bottom, content.top)
        // The content stretches from the anchor's bottom to the popup's bottom edge.
        assertEquals(pw.height, content.bottom)
        // Dismissed first so the second case starts with no popup attached.
        pw.dismiss()
        settle()

        // An anchor 60 px above the window's bottom is in the lower half, so the content should go
        // above it.
        val bottom = act.anchorAt(0, act.window.decorView.height - 60)
        val up = Popup.asCustomPartShadow(act, act.lifecycle, bottom).show(TestPartShadow(act))
        settle()
        content = up.popupContentView.boundsIn(up)
        // The content spans from the popup's top down to the anchor's top.
        assertEquals(0, content.top)
        assertEquals(bottom.boundsIn(up).top, content.bottom)
    }

    @Test
    fun ownPlacementPartShadowGoesBelowOrAboveAsItsAnchorAndPositionSay() {
        // Builds through the centre builder but with atView and an optional forced position, then
        // shows TestPartShadow3 through asCustom.
        fun show(anchor: View, position: PopupPosition? = null): TestPartShadow3 {
            val builder = Popup.asCustomCenter(act, act.lifecycle).builder.atView(anchor)
            if (position != null) builder.popupPosition(position)
            return builder.asCustom(TestPartShadow3(act)).show() as TestPartShadow3
        }
        val upper = act.anchorAt(0, 40)
        val lower = act.anchorAt(0, act.window.decorView.height - 60)
        // Each row holds an anchor, a forced position or null, and whether the content is expected
        // below. With no position the anchor's half decides. An explicit Top or Bottom overrides
        // it, so the upper anchor goes above and the lower anchor goes below.
        for ((anchor, position, below) in listOf(
            Triple(upper, null, true), Triple(lower, null, false),
            Triple(upper, PopupPosition.Top, false), Triple(lower, PopupPosition.Bottom, true)
        )) {
            val pw = show(anchor, position)
            settle()
            val content = pw.popupContentView.boundsIn(pw)
            val impl = pw.popupImplView
            assertEquals(View.VISIBLE, impl.visibility)
            if (below) {
                assertEquals(anchor.boundsIn(pw).bottom, content.top)
                // Content below the anchor is pinned with TOP gravity, and content above it with
                // BOTTOM gravity.
                assertEquals(Gravity.TOP, (impl.layoutParams as FrameLayout.LayoutParams).gravity)
            } else {
                assertEquals(anchor.boundsIn(pw).top, content.bottom)
                assertEquals(Gravity.BOTTOM, (impl.layoutParams as FrameLayout.LayoutParams).gravity)
            }
            // The tap lands just outside the content. y=1 lies above content that starts at the
            // anchor's bottom, and for content above an anchor at y=500 the tap goes to y=501,
            // just under it.
            pw.tapAt(1f, 1f + if (below) 0 else content.bottom)
            settle()
            // The outside tap dismisses the popup, so each row starts with none attached.
            assertTrue(act.popups().isEmpty())
        }
    }

    @Test
    fun ownPlacementPartShadowIsClampedAtTheRightEdgeAndNeedsAnAnchor() {
        // A 10 px wide anchor flush with the window's right edge.
        val anchor = act.anchorAt(act.window.decorView.width - 10, 40, width = 10)
        val pw = Popup.asCustomCenter(act, act.lifecycle).builder.atView(anchor)
            .asCustom(TestPartShadow3(act)).show()
        settle()
        val impl = pw.popupImplView
        // The view is shifted so that its right edge stays inside the content. With content 1080
        // wide and the view 400 wide, translationX is 680.
        assertEquals(pw.popupContentView.width.toFloat() - impl.width, impl.translationX)
        pw.dismiss()
        settle()

        // No atView is given this time.
        Popup.asCustomCenter(act, act.lifecycle).builder.asCustom(TestPartShadow3(act)).show()
        // show() returns normally and the missing anchor is only reported while the UI settles, so
        // the exception is caught around settle().
        val error = assertThrows(IllegalArgumentException::class.java) { settle() }
        assertTrue(error.message!!.startsWith("atView must not be null"))
    }
}
