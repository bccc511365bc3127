/*
 * Serves as the single entry point for building popups: each as* method constructs the builder for
 * one popup style from the caller's context and lifecycle and returns it with no further setup, so
 * configuration and display are left to that builder. The vars are shared mutable defaults (debug
 * flag, default message and confirm layout ids, default button texts). Because this is an object,
 * they exist once per process, and an assignment holds for every later reader.
 */
package lib.popup

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import lib.popup.views.AttachPopupViewLayoutBuilder
import lib.popup.views.BottomSheetBuilder
import lib.popup.views.BottomSheetBuilder2
import lib.popup.views.CenterInputLayoutBuilder
import lib.popup.views.CenterLayoutBuilder
import lib.popup.views.CenterListLayoutBuilder
import lib.popup.views.ConfirmBuilder
import lib.popup.views.CustomCenterLayoutBuilder
import lib.popup.views.CustomLayoutBottomBuilder
import lib.popup.views.DrawerPopupBuilder
import lib.popup.views.MessageBuilder
import lib.popup.views.PartShadowLayoutBuilder
import lib.popup.views.VerticalBubbleBuilder

/**
 * No state is kept between as* calls, and every call creates a new builder instance.
 */
object Popup {
    /**
     * 是否调试模式
     */
    var debug = false

    /** 统一默认消息提示框布局 */
    var msg_layout_id = R.layout._popup_message
    /** 统一默认消息确认框布局 */
    var confirm_layout_id = R.layout._popup_confirm
    /** 消息提示框 点击默认按钮文字 */
    var msg_layout_confirm_btn_text: String? = null
    /** 确认提示框 点击左侧默认按钮文字 */
    var confirm_layout_confirm_btn_left_text: String? = null
    /** 确认提示框 点击右侧默认按钮文字 */
    var confirm_layout_confirm_btn_right_text: String? = null

    /**
     * 中-列表 弹出框
     */
    fun asCenterList(context: FragmentActivity, myLife: Lifecycle): CenterListLayoutBuilder {
        // Requires a FragmentActivity rather than a plain Context, as do asCustomLayout,
        // asBottomCustomLayout, asConfirm and asMsg.
        return CenterListLayoutBuilder(context, myLife)
    }

    /**
     * 中-输入 弹出框
     */
    fun asCenterInput(context: Context, myLife: Lifecycle): CenterInputLayoutBuilder {
        return CenterInputLayoutBuilder(context, myLife)
    }

    /**
     * 抽屉 弹出框
     */
    fun asDrawer(context: Context, myLife: Lifecycle, fragClass: Class<out Fragment>?): DrawerPopupBuilder {
        // fragClass may be null and is handed to the builder unchanged.
        return DrawerPopupBuilder(context, myLife, fragClass)
    }

    /**
     * 中-竖直 气泡 弹出框
     */
    fun asVerticalBubble(context: Context, myLife: Lifecycle, atView: View): VerticalBubbleBuilder {
        // atView is passed through as the builder's anchor, and asCustomPartShadow and
        // asCustomAttach take the same anchor parameter.
        return VerticalBubbleBuilder(context, myLife, atView)
    }

    /**
     * 自定义-中 局部渐变 弹出框
     */
    fun asCustomPartShadow(context: Context, myLife: Lifecycle, atView: View):
            PartShadowLayoutBuilder {
        return PartShadowLayoutBuilder(context, myLife, atView)
    }

    /**
     * 自定义-中 附近 弹出框
     */
    fun asCustomAttach(context: Context, myLife: Lifecycle, atView: View):
            AttachPopupViewLayoutBuilder {
        return AttachPopupViewLayoutBuilder(context, myLife, atView)
    }

    /**
     * 自定义中心 弹出框
     */
    fun asCustomLayout(context: FragmentActivity, myLife: Lifecycle,
                       layoutId: Int): CustomCenterLayoutBuilder {
        // layoutId is passed straight through without any check, as it is in asBottomCustomLayout.
        return CustomCenterLayoutBuilder(context, myLife, layoutId)
    }

    /**
     * 自定义底部 弹出框
     */
    fun asBottomCustomLayout(context: FragmentActivity, myLife: Lifecycle,
                             layoutId: Int): CustomLayoutBottomBuilder {
        return CustomLayoutBottomBuilder(context, myLife, layoutId)
    }

    /**
     * 自定义 中心 弹出框（用户自己定制）
     */
    fun asCustomCenter(context: Context, myLife: Lifecycle): CenterLayoutBuilder {
        // Unlike asCustomLayout, this takes no layout id, so the builder receives only the context
        // and lifecycle, as in asCustomBottom and asBottomListSheet.
        return CenterLayoutBuilder(context, myLife)
    }

    /**
     * 自定义 底部 弹出框 （用户自己定制）
     */
    fun asCustomBottom(context: Context, myLife: Lifecycle): BottomSheetBuilder2 {
        return BottomSheetBuilder2(context, myLife)
    }

    /**
     * 底部 列表 弹出框
     */
    fun asBottomListSheet(context: Context, myLife: Lifecycle): BottomSheetBuilder {
        return BottomSheetBuilder(context, myLife)
    }

    /**
     * 确认提示 弹出框
     */
    fun asConfirm(context: FragmentActivity, myLife: Lifecycle): ConfirmBuilder {
        return ConfirmBuilder(context, myLife)
    }

    /**
     * 消息提示 弹出框
     */
    fun asMsg(context: FragmentActivity, myLife: Lifecycle): MessageBuilder {
        return MessageBuilder(context, myLife)
    }
}
