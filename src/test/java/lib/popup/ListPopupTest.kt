/*
 * Checks the centre list, the bottom list sheet, the grid sheet and the two adapters they use,
 * under Robolectric. Popup tests configure a list through Popup's fluent builders, show it and
 * call settle(). They then read the rows back as their data bindings to compare text, check marks,
 * colours, sizes and click results. popupRoot finds the shown popup's root binding through its
 * tvTitle view, and bindings turns a RecyclerView's rows into typed bindings. The last two tests
 * attach the adapters to a plain RecyclerView in the activity to check item binding, click
 * positions and delegate choice.
 */
package lib.popup

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import lib.popup.adapter.EasyAdapter
import lib.popup.adapter.ItemDelegate
import lib.popup.adapter.MultiItemTypeAdapter
import lib.popup.core.PopupModel
import lib.popup.databinding.PopupBottomSheetBinding
import lib.popup.databinding.PopupItemBottomListBinding
import lib.popup.databinding.PopupItemCenterListBinding
import lib.popup.databinding.PopupItemGridBottomListBinding
import lib.popup.databinding.PopupMessageBinding
import lib.popup.databinding.PopupRvListBinding
import lib.popup.interfaces.PopupCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListPopupTest {
    private val act = newActivity()

    /**
     * The !! fails the test if any row view has no binding.
     */
    private fun <B : ViewDataBinding> RecyclerView.bindings(): List<B> = rows().map { DataBindingUtil.getBinding<B>(it)!! }

    /**
     * tvTitle's parent is taken as the popup's binding root, which works for both the centre list
     * and the sheet layouts. single fails unless exactly one popup is shown.
     */
    private fun popupRoot() = DataBindingUtil.getBinding<ViewDataBinding>(
        act.popups().single().findViewById<View>(R.id.tvTitle).parent as View
    )

    @Test
    fun centreListShowsItsItemsAndTheClickListenerGetsThePosition() {
        val clicks = ArrayList<Int>()
        // The second items call adds to the first, giving apple, pear and plum. The check mark
        // goes at position 1.
        Popup.asCenterList(act, act.lifecycle).title("Fruit").items(listOf("apple", "pear")).items(listOf("plum"))
            .checkedPosition(1, Color.RED).itemTextSize(21f).itemTextColor(Color.BLUE, Color.GREEN)
            .itemHeightPx(60).itemClickListener { position, _ -> clicks += position }
            .show()
        settle()
        val list = popupRoot() as PopupRvListBinding
        assertEquals("Fruit", list.tvTitle.text.toString())
        assertEquals(View.VISIBLE, list.viewDivider.visibility)
        val rows = list.rv.bindings<PopupItemCenterListBinding>()
        assertEquals(listOf("apple", "pear", "plum"), rows.map { it.tvText.text.toString() })
        // Only the checked row shows its check view, and its text uses the second colour given to
        // itemTextColor.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), rows.map { it.checkView.visibility })
        assertEquals(listOf(Color.BLUE, Color.GREEN, Color.BLUE), rows.map { it.tvText.currentTextColor })
        assertEquals(21f, rows[0].tvText.textSize)
        // itemHeightPx sets the row text view's height in pixels.
        assertEquals(60, rows[0].tvText.height)

        // The listener gets the clicked position, and the popup closes after the UI settles.
        rows[2].root.performClick()
        assertEquals(listOf(2), clicks)
        settle()
        assertTrue(act.popups().isEmpty())
    }

    @Test
    fun centreListCheckMarkMovesOnClickAndAListWithoutItemsIsNotShown() {
        val builder = Popup.asCenterList(act, act.lifecycle)
        // autoDismiss(false) keeps the list open after a click, so the check mark can be seen
        // moving.
        builder.autoDismiss(false)
        val pw = builder.items(listOf("a", "b", "c")).checkedPosition(0).show()
        settle()
        val rv = (popupRoot() as PopupRvListBinding).rv
        rv.getChildAt(2).performClick()
        settle()
        // Clicking row 2 moves the checked position from 0 to 2 and redraws the marks.
        assertEquals(2, pw._checkedPosition)
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE),
            rv.bindings<PopupItemCenterListBinding>().map { it.checkView.visibility })
        pw.dismiss()
        settle()

        // A list with a title but no items is never shown.
        Popup.asCenterList(act, act.lifecycle).title("empty").show()
        settle()
        assertTrue(act.popups().isEmpty())
    }

    @Test
    fun aLongCheckedListRecyclesMoreRowsThanThePoolKeepsOnAClick() {
        val clicks = ArrayList<Int>()
        Popup.asCenterList(act, act.lifecycle).items((1..12).map { "Room $it" }).checkedPosition(0)
            .itemClickListener { position, _ -> clicks += position }
            .show()
        settle()
        val rv = (popupRoot() as PopupRvListBinding).rv
        // More than five rows are laid out, so the click happens with many row holders bound.
        assertTrue(rv.childCount > 5)
        // The fourth laid-out row still reports position 3.
        rv.getChildAt(3).performClick()
        settle()
        assertEquals(listOf(3), clicks)
        assertTrue(act.popups().isEmpty())
    }

    @Test
    fun bottomListSheetShowsItsItemsCancelsAndDismissesBeforeTheItemListener() {
        val events = ArrayList<String>()
        // beforeDismiss logs "dismiss", so its order against the item listener can be checked.
        Popup.asBottomListSheet(act, act.lifecycle)
            .setPopupCallback(object : PopupCallback {
                override fun beforeDismiss(pw: BasePopupView) {
                    events += "dismiss"
                }
            })
            .title("Share").items(listOf("mail", "chat", "link"), 1, Color.RED)
            .itemTextSize(19f).itemTextColor(Color.BLUE, Color.GREEN).itemHeightPx(70)
            .backgroundColor(Color.YELLOW)
            .itemClickListener { position, _ -> events += "item $position" }
            .show()
        settle()
        val sheet = popupRoot() as PopupBottomSheetBinding
        assertEquals("Share", sheet.tvTitle.text.toString())
        assertEquals(View.VISIBLE, sheet.topDivider.visibility)
        // backgroundColor replaces the sheet's background with a GradientDrawable filled with that
        // colour.
        assertEquals(Color.YELLOW, (sheet.rootLayout.background as GradientDrawable).color!!.defaultColor)
        val rows = sheet.recyclerView.bindings<PopupItemBottomListBinding>()
        assertEquals(listOf("mail", "chat", "link"), rows.map { it.tvText.text.toString() })
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), rows.map { it.checkView.visibility })
        assertEquals(listOf(Color.BLUE, Color.GREEN, Color.BLUE), rows.map { it.tvText.currentTextColor })
        assertEquals(19f, rows[0].tvText.textSize)
        // In the sheet, the item height is applied to llItem, not to the text view.
        assertEquals(70, rows[0].llItem.height)

        rows[2].root.performClick()
        // The sheet starts dismissing before the item listener runs.
        assertEquals(listOf("dismiss", "item 2"), events)
        settle()
        assertTrue(act.popups().isEmpty())

        Popup.asBottomListSheet(act, act.lifecycle).items(listOf("a")).show()
        settle()
        (popupRoot() as PopupBottomSheetBinding).tvCancel.performClick()
        settle()
        assertTrue(act.popups().isEmpty())
    }

    @Test
    fun bottomListSheetHidesAnEmptyTitleTakesAnItemLayoutAndIsNotShownWithoutData() {
        val bound = ArrayList<Int>()
        Popup.asBottomListSheet(act, act.lifecycle).items(listOf("x", "y"))
            .itemLayoutId(R.layout._popup_item_center_list) { b, position ->
                (b as PopupItemCenterListBinding).tvText.text = "row $position"
                bound += position
            }
            .show()
        settle()
        val sheet = popupRoot() as PopupBottomSheetBinding
        // With no title, the title and its divider are both GONE.
        assertEquals(View.GONE, sheet.tvTitle.visibility)
        assertEquals(View.GONE, sheet.topDivider.visibility)
        // Without backgroundColor, the sheet keeps its popup_bottom_sheet_bg drawable.
        assertEquals(R.drawable.popup_bottom_sheet_bg, shadowOf(sheet.rootLayout.background).createdFromResId)
        assertEquals(listOf("row 0", "row 1"),
            sheet.recyclerView.bindings<PopupItemCenterListBinding>().map { it.tvText.text.toString() })
        assertEquals(listOf(0, 1), bound)
        act.popups().single().dismiss()
        settle()

        // A title with no items is not shown.
        Popup.asBottomListSheet(act, act.lifecycle).title("nothing").show()
        settle()
        assertTrue(act.popups().isEmpty())
    }

    @Test
    fun bottomGridSheetLaysOutSpanColumnsOfIconAndText() {
        val clicks = ArrayList<Int>()
        Popup.asBottomListSheet(act, act.lifecycle)
            .gridItems((1..5).map { PopupModel.BottomGridItemModel("cell $it", android.R.drawable.ic_menu_add) }, 3)
            .itemClickListener { position, _ -> clicks += position }
            .show()
        settle()
        val rv = (popupRoot() as PopupBottomSheetBinding).recyclerView
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        val cells = rv.bindings<PopupItemGridBottomListBinding>()
        assertEquals((1..5).map { "cell $it" }, cells.map { it.tvText.text.toString() })
        assertNotNull(cells[0].iv1.drawable)
        // Cells 0 and 2 share the first row, and cell 3 starts the next one.
        assertEquals(cells[0].root.top, cells[2].root.top)
        assertTrue(cells[3].root.top > cells[0].root.top)
        cells[4].root.performClick()
        // A grid click reports the cell's index.
        assertEquals(listOf(4), clicks)
    }

    @Test
    fun easyAdapterBindsOneItemViewPerItemAndReportsClicks() {
        val rv = RecyclerView(act).apply { layoutManager = LinearLayoutManager(act) }
        act.setContentView(rv)
        val bound = ArrayList<String>()
        val clicks = ArrayList<Int>()
        // EasyAdapter inflates one layout for every item and calls bind with the binding, the item
        // and its position.
        val adapter = object : EasyAdapter<String>(listOf("one", "two", "three"), R.layout._popup_item_center_list) {
            override fun bind(binding: ViewDataBinding, item: String, position: Int) {
                (binding as PopupItemCenterListBinding).tvText.text = item
                bound += "$position:$item"
            }
        }
        // The simple listener overrides only onItemClick.
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.SimpleOnItemClickListener() {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                clicks += position
            }
        })
        rv.adapter = adapter
        settle()
        assertEquals(listOf("one", "two", "three"),
            rv.bindings<PopupItemCenterListBinding>().map { it.tvText.text.toString() })
        assertEquals(listOf("0:one", "1:two", "2:three"), bound)
        // Clicking the second row reports position 1.
        rv.getChildAt(1).performClick()
        assertEquals(listOf(1), clicks)
    }

    @Test
    fun multiItemTypeAdapterPicksTheFirstDelegateThatTakesTheItem() {
        val rv = RecyclerView(act).apply { layoutManager = LinearLayoutManager(act) }
        act.setContentView(rv)
        // Builds a delegate with a fixed layout that accepts items by a predicate and binds
        // nothing.
        fun delegate(layoutId: Int, takes: (Int) -> Boolean) = object : ItemDelegate<Int> {
            override fun getLayoutId() = layoutId
            override fun isThisType(item: Int, position: Int) = takes(item)
            override fun bind(binding: ViewDataBinding, t: Int, position: Int) {}
        }
        // The delegates are tried in the order they were added. 2 goes to the even-number
        // delegate, and 1 and 3 fall through to the catch-all message layout.
        rv.adapter = MultiItemTypeAdapter(listOf(1, 2, 3))
            .addItemDelegate(delegate(R.layout._popup_item_center_list) { it % 2 == 0 })
            .addItemDelegate(delegate(R.layout._popup_message) { true })
        settle()
        assertEquals(listOf(false, true, false), rv.rows().map { DataBindingUtil.getBinding<ViewDataBinding>(it) is PopupItemCenterListBinding })
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(rv.getChildAt(0)) is PopupMessageBinding)
    }
}
