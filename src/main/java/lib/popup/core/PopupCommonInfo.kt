/*
 * Holds the settings for one popup as plain mutable properties with defaults and no logic of its
 * own, so fields can be set in any order before the object is read. Sizes, colors, offsets and
 * maximums start at 0, the boolean switches take the defaults written beside them, and the view,
 * callback, lifecycle and touch-area references start null.
 */
package lib.popup.core

import android.graphics.PointF
import android.graphics.Rect
import android.view.View

import androidx.lifecycle.Lifecycle

import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback

import lib.popup.interfaces.PopupCallback

class PopupCommonInfo {
    //弹窗位置
    var popupPosition: PopupPosition? = null

    var lifecycle: Lifecycle? = null

    //宽度
    var popupWidth: Int = 0

    //高度
    var popupHeight: Int = 0

    //弹窗圆角数值
    var borderRadius: Float = 0f

    //动画时长
    var animationDuration: Int = -1

    //弹窗背景色
    var shadowBgColor = 0

    //状态栏背景色
    var statusBarBgColor = 0

    var popupAnimation: PopupAnimation? = null

    var isViewMode = false

    var isMoveUpToKeyboard = true

    var isDestroyOnDismiss = true

    var isDismissOnBackPressed = true

    //点击外部是否关闭弹窗
    var isDismissOnTouchOutside = true

    var autoDismiss = true

    //保持屏幕常亮
    var keepScreenOn = false

    var hasBlurBg = false

    //瞄定view，用于Attachpopup
    var atView: View? = null

    var touchPoint: PointF? = null

    //观察view，用于Attachpopup
    var watchView: View? = null

    //弹窗宽度最大值
    var maxWidth = 0

    //弹窗高度最大值
    var maxHeight = 0

    var xPopupCallback: XPopupCallback? = null

    var popupCallback: PopupCallback? = null

    var autoOpenSoftInput = false

    /**
     * Stays null until a list is assigned; the property holds the caller's list by reference, so
     * later edits to that list show through here.
     */
    var notDismissWhenTouchInArea: ArrayList<Rect>? = null

    var hasShadowBg = true

    var hasStatusBarShadow = false

    var hasStatusBar = true

    //是否有导航栏
    var hasNavigationBar = true

    //导航栏颜色
    var navigationBarColor = 0

    //是否亮色导航栏
    var isLightNavigationBar = false

    //是否亮色状态栏
    var isLightStatusBar = false

    var offsetX = 0

    var offsetY = 0

    //是否可拖拽
    var enableDrag = true

    var isCenterHorizontal = false

    var isRequestFocus = true

    var autoFocusEditText = true

    //是否穿透点击，默认false
    var isClickThrough = false

    //弹窗是否是暗色调
    var isDarkTheme = false

    var enableShowWhenAppBackground = false

    var isThreeDrag = false

    //相对于窗口来定位
    var positionByWindowCenter = false
}
