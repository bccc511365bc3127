/*
 * Checks the PopupUtils size and background helpers and the data binding mapper under Robolectric.
 * The xxhdpi qualifier sets a density of 3, so 1 dp is 3 px in every expected value here. The
 * background tests read fill, stroke and corner radii through Robolectric's GradientDrawable
 * shadow.
 */
package lib.popup

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.test.core.app.ApplicationProvider
import lib.popup.core.PopupUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class CoreTest {

    @Test
    fun dp2pxRoundsToTheNearestPixel() {
        // 10 dp × 3 = 30 px, and 1.5 dp × 3 = 4.5 px, which rounds to 5.
        assertEquals(30, PopupUtils.dp2px(10f))
        assertEquals(5, PopupUtils.dp2px(1.5f))
    }

    @Test
    fun customBgFillsAndDrawsABorderThatIsAtLeast07dp() {
        val thin = PopupUtils.getCustomBg(Color.RED, Color.BLUE, 0.5f) as GradientDrawable
        assertEquals(Color.RED, thin.color!!.defaultColor)
        assertEquals(Color.BLUE, shadowOf(thin).strokeColor)
        // The widths fit a border taken in pixels, raised to at least 0.7 dp (2.1 px here) and
        // truncated. 0.5 becomes 2, and 4.6 stays above the floor and becomes 4.
        assertEquals(2, shadowOf(thin).strokeWidth)
        assertEquals(4, shadowOf(PopupUtils.getCustomBg(Color.RED, Color.BLUE, 4.6f) as GradientDrawable).strokeWidth)

        // With only a zero argument there is no fill colour and no stroke.
        val plain = PopupUtils.getCustomBg(0) as GradientDrawable
        assertNull(plain.color)
        assertEquals(0, shadowOf(plain).strokeWidth)
    }

    @Test
    fun customBgRadiusPerCornerRadiiWinAndTurnOffBoundsRounding() {
        // lxRadius alone gives the same radius on every corner.
        val round = PopupUtils.getCustomBg(Color.RED, lxRadius = 8f) as GradientDrawable
        assertEquals(8f, round.cornerRadius)

        // Per-corner radii replace lxRadius and adjustBounds. The array is in GradientDrawable's
        // order (top-left, top-right, bottom-right, bottom-left, x and y each), and corners left
        // unset get 0, not 8.
        val corners = PopupUtils.getCustomBg(Color.RED, adjustBounds = true, lxRadius = 8f, lxRadiusTopLeft = 3f,
            lxRadiusBottomRight = 5f) as GradientDrawable
        corners.setBounds(0, 0, 200, 61)
        assertArrayEquals(floatArrayOf(3f, 3f, 0f, 0f, 5f, 5f, 0f, 0f), corners.cornerRadii, 0f)

        // With no radius, adjustBounds rounds to half the height. Bounds 200×61 give 30, the half
        // of 61 rounded down.
        val pill = PopupUtils.getCustomBg(Color.RED, adjustBounds = true) as GradientDrawable
        pill.setBounds(0, 0, 200, 61)
        assertEquals(30f, pill.cornerRadius)
        // An explicit lxRadius beats the bounds rounding.
        val radiusWins = PopupUtils.getCustomBg(Color.RED, adjustBounds = true, lxRadius = 8f) as GradientDrawable
        radiusWins.setBounds(0, 0, 200, 61)
        assertEquals(8f, radiusWins.cornerRadius)
    }

    @Test
    fun mapperBindsOnlyRootsThatCarryTheirLayoutTag() {
        val mapper = DataBinderMapperImpl()
        val view = View(ApplicationProvider.getApplicationContext())
        // An unknown layout id gives null, not an error.
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1))
        // A known layout on a view without a tag is rejected.
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout._popup_message) }
        // A tag belonging to a different layout is rejected with a message naming the requested
        // layout.
        view.tag = "layout/_popup_confirm_0"
        val error = assertThrows(IllegalArgumentException::class.java) {
            mapper.getDataBinder(null, view, R.layout._popup_message)
        }
        assertTrue(error.message!!.contains("_popup_message"))
        // The array overload returns null for this layout.
        assertNull(mapper.getDataBinder(null, arrayOf(view), R.layout._popup_message))

        // getLayoutId maps a layout tag back to its id. An unknown or null tag gives 0.
        assertEquals(R.layout._popup_rv_list, mapper.getLayoutId("layout/_popup_rv_list_0"))
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        assertEquals(0, mapper.getLayoutId(null))
        assertEquals("pw", mapper.convertBrIdToString(BR.pw))
        assertEquals("model", mapper.convertBrIdToString(BR.model))
        // BR ids map back to variable names, and an id with no variable gives null.
        assertNull(mapper.convertBrIdToString(3))
    }
}
