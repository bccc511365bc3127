/*
 * Converts dp to pixels and builds rounded, bordered GradientDrawable backgrounds, both using the
 * system display density. getCustomBg first turns its nullable arguments into zero or false, then
 * applies fill, stroke and corner radii in that order. Per-corner radii win over the single
 * radius. Either one switches off the bounds-based radius, which otherwise sets the radius to half
 * the shorter side whenever the bounds change.
 */
package lib.popup.core

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.annotation.ColorInt

import kotlin.math.min

class PopupUtils {
    companion object {
        /**
         * dp转换成px
         *
         * @param dpValue dp值
         * @return 转换成的px值
         */
        fun dp2px(dpValue: Float): Int {
            val density = Resources.getSystem().displayMetrics.density
            // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 10dp
            // gives 27.5 + 0.5 = 28.
            return (dpValue * density + 0.5f).toInt()
        }

        fun getCustomBg(
            @ColorInt binding_bg_bgColor: Int,
            @ColorInt binding_bg_borderColor: Int = 0,
            bg_borderWidth: Float? = 0f,
            adjustBounds: Boolean? = null,
            lxRadius: Float? = 0f,
            lxRadiusTopLeft: Float? = 0f,
            lxRadiusTopRight: Float? = 0f,
            lxRadiusBottomLeft: Float? = 0f,
            lxRadiusBottomRight: Float? = 0f
        ): Drawable {
            val density = Resources.getSystem().displayMetrics.density
            val bgBorderWidth = bg_borderWidth ?: 0f
            val radius = lxRadius ?: 0f
            val radiusTopLeft = lxRadiusTopLeft ?: 0f
            val radiusTopRight = lxRadiusTopRight ?: 0f
            val radiusBottomLeft = lxRadiusBottomLeft ?: 0f
            val radiusBottomRight = lxRadiusBottomRight ?: 0f
            // Declared var because the radius branches below clear it, and onBoundsChange reads it
            // later through the closure.
            var isRadiusAdjustBounds = adjustBounds ?: false
            val bg = object : GradientDrawable() {
                override fun onBoundsChange(bounds: Rect) {
                    super.onBoundsChange(bounds)
                    //以宽高较小值的一半作为圆角
                    if (isRadiusAdjustBounds) {
                        // Bounds of 200×80 give a 40px radius, which makes both short ends fully
                        // round.
                        cornerRadius = (min(bounds.width(), bounds.height()) / 2).toFloat()
                    }
                }
            }
            if (binding_bg_bgColor != 0) {
                val colorListBg = ColorStateList.valueOf(binding_bg_bgColor)
                bg.setColor(colorListBg)
            }
            if (binding_bg_borderColor != 0) {
                // Widths under 1 fall back to 0.7 times the density, truncated, so density 3.0
                // gives 2 and density 1.0 gives 0; larger widths are truncated to whole pixels.
                val bgBorderWidthInt =
                    if (bgBorderWidth < 1f) (density * 0.7).toInt() else bgBorderWidth.toInt()
                val colorListBorder = ColorStateList.valueOf(binding_bg_borderColor)
                bg.setStroke(bgBorderWidthInt, colorListBorder)
            }
            if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0 || radiusBottomRight > 0) {
                // Each corner takes an x and a y radius, in the order top-left, top-right,
                // bottom-right, bottom-left, so bottom-right comes before bottom-left.
                val radiusList = floatArrayOf(
                    radiusTopLeft, radiusTopLeft  // top left radius in px
                    , radiusTopRight, radiusTopRight // top right radius in px
                    , radiusBottomRight, radiusBottomRight  // bottom right radius in px
                    , radiusBottomLeft, radiusBottomLeft // bottom left radius in px
                )
                bg.cornerRadii = radiusList
                isRadiusAdjustBounds = false
            } else if (radius > 0) {
                bg.cornerRadius = radius
                isRadiusAdjustBounds = false
            }
            return bg
        }
    }
}
