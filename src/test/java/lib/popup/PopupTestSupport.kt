/*
 * Helpers shared by the popup tests: an activity run through its lifecycle, a looper pump, a
 * lookup of the popups on the window, an anchor view placed at given margins, and a tap sent to a
 * popup. Each Test... class subclasses one of lib.popup's abstract popup views on the message
 * layout. It records what its hooks receive, so a test can show it and then inspect its binding,
 * how often its content was created, or the order of its lifecycle calls.
 */
package lib.popup

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Job
import lib.popup.databinding.PopupMessageBinding
import lib.popup.views.AbstractAttachPopupView
import lib.popup.views.AbstractBottomPopupView
import lib.popup.views.AbstractCenterInputPopupView
import lib.popup.views.AbstractCenterPopupView
import lib.popup.views.AbstractDrawerPopup
import lib.popup.views.AbstractPartShadowPopupView
import lib.popup.views.AbstractPartShadowPopupView3
import lib.popup.views.AbstractVerticalBubblePopupView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * setup() takes the activity through create, start and resume, so it has a window and a content
 * view that a popup can attach to.
 */
fun newActivity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

/** Runs the main looper past layout, animations and the dismiss delay. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

/** The popups on the activity's window. */
fun FragmentActivity.popups(): List<BasePopupView> =
    (window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map { decor.getChildAt(it) } }
        .filterIsInstance<BasePopupView>()

/** A view of width x height in the activity's content, at left, top. */
fun FragmentActivity.anchorAt(left: Int, top: Int, width: Int = 40, height: Int = 20): View {
    val anchor = View(this)
    // The margins place the anchor at left, top inside the content frame. For example,
    // anchorAt(100, 300) spans (100, 300) to (140, 320). settle then runs layout so the anchor has
    // its position before a popup measures it.
    findViewById<ViewGroup>(android.R.id.content)
        .addView(anchor, FrameLayout.LayoutParams(width, height).apply { leftMargin = left; topMargin = top })
    settle()
    return anchor
}

/** A tap at x, y of the window, sent to the popup. */
fun BasePopupView.tapAt(x: Float, y: Float) {
    // Down and up share one time and one point, so the pair reads as a tap and not a drag. Both go
    // straight to this view's dispatchTouchEvent rather than through the window.
    val time = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
}

/**
 * Only the rows the RecyclerView has laid out as child views, which may be fewer than the items in
 * its adapter.
 */
fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

/** The caller's popups of the jobs, each on the library's message layout. */
class TestCenterPopup(act: FragmentActivity) :
    AbstractCenterPopupView<PopupMessageBinding>(act, R.layout._popup_message) {
    /**
     * Counts onViewCreated calls, so a test can tell whether the content was built again.
     */
    var created = 0
    override fun onViewCreated(b: PopupMessageBinding) {
        // "centre " is 7 characters, so the content is 700 characters long and runs over many
        // lines.
        created++
        b.tvContent.text = "centre ".repeat(100)
    }

    /**
     * Registers job through the popup's addDisposable from outside the class.
     */
    fun track(job: Job) = job.addDisposable()
}

class TestInputPopup(act: FragmentActivity) :
    AbstractCenterInputPopupView<PopupMessageBinding>(act, R.layout._popup_message) {
    /**
     * Stays null until the popup creates its content.
     */
    var binding: PopupMessageBinding? = null
    override fun onViewCreated(b: PopupMessageBinding) {
        binding = b
    }
}

class TestBottomPopup(act: FragmentActivity) :
    AbstractBottomPopupView<PopupMessageBinding>(act, R.layout._popup_message) {
    val events = ArrayList<String>()
    /**
     * The entry is logged before super.onCreate, so events shows onCreate ahead of any
     * onViewCreated call that super makes.
     */
    override fun onCreate() {
        events += "onCreate"
        super.onCreate()
    }

    override fun onViewCreated(b: PopupMessageBinding) {
        events += "onViewCreated"
    }
}

class TestDrawer(act: FragmentActivity) : AbstractDrawerPopup<PopupMessageBinding>(act, R.layout._popup_message) {
    var binding: PopupMessageBinding? = null
    override fun onViewCreated(binding: PopupMessageBinding) {
        this.binding = binding
    }
}

class TestBubble(act: FragmentActivity) :
    AbstractVerticalBubblePopupView<PopupMessageBinding>(act, R.layout._popup_message) {
    var binding: PopupMessageBinding? = null
    override fun onViewCreated(b: PopupMessageBinding) {
        binding = b
    }
}

class TestAttach(act: FragmentActivity) : AbstractAttachPopupView<PopupMessageBinding>(act, R.layout._popup_message) {
    var binding: PopupMessageBinding? = null
    override fun onViewCreated(b: PopupMessageBinding) {
        binding = b
    }
}

class TestPartShadow(act: FragmentActivity) :
    AbstractPartShadowPopupView<PopupMessageBinding>(act, R.layout._popup_message) {
    var binding: PopupMessageBinding? = null
    override fun onViewCreated(binding: PopupMessageBinding) {
        this.binding = binding
    }
}

class TestPartShadow3(act: FragmentActivity) :
    AbstractPartShadowPopupView3<PopupMessageBinding>(act, R.layout._popup_message) {
    var binding: PopupMessageBinding? = null
    override fun onViewCreated(b: PopupMessageBinding) {
        binding = b
    }
}
