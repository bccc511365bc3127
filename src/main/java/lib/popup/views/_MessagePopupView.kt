/*
 * Shows a centered message popup with an optional title, a content text and one button, configured
 * by setting its public fields before the view is built. When the binding is ready, onViewCreated
 * finds three views by id, copies the fields onto them, and makes the button dismiss and then run
 * the click listener. The caller's onViewCreatedCb runs last, so it can change anything set before
 * it.
 */
package lib.popup.views

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.util.Consumer
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import lib.popup.Popup
import lib.popup.R

class _MessagePopupView(
    val act: FragmentActivity,
    @LayoutRes val layoutRes: Int = Popup.msg_layout_id
) : AbstractCenterPopupView<ViewDataBinding>(act, layoutRes) {

    var onViewCreatedCb: Consumer<ViewDataBinding?>? = null
    var mTitle: String? = null
    var mContent: String? = null
    var mContentColorInt: Int? = null
    var mContentGravity: Int? = null
    var mBtnText: String? = Popup.msg_layout_confirm_btn_text
    var mBtnColorInt: Int? = null
    var mBtnClickListener: (() -> Unit)? = null

    override fun onViewCreated(b: ViewDataBinding) {

        val tvTitle: TextView? = b.root.findViewById(R.id.tvTitle)
        val tvContent: TextView? = b.root.findViewById(R.id.tvContent)
        val btnLeft: TextView? = b.root.findViewById(R.id.btnLeft)

        // If any of the three ids is missing from the layout, it logs an error and skips all
        // setup, including the button listener and onViewCreatedCb.
        if (tvTitle == null || tvContent == null || btnLeft == null) {
            Log.e("xpopup", "没找到对应的view, 请检查布局id是否设置正确")
            return
        }

        //init views
        // 标题
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = mTitle
        } else {
            tvTitle.visibility = View.GONE
        }

        // 确定按钮
        if (TextUtils.isEmpty(mBtnText)) {
            // Writing the fallback text back into mBtnText means the field keeps it after this
            // call.
            mBtnText = act.getString(R.string.popup_k3)
        }

        // 内容
        tvContent.movementMethod = LinkMovementMethod.getInstance();// 设置文字链接
        tvContent.text = mContent

        // 内容色值
        if (mContentColorInt != null && mContentColorInt != 0) {
            tvContent.setTextColor(mContentColorInt!!)
        }
        // 内容位置
        if (mContentGravity != null) tvContent.gravity = mContentGravity!!

        // 按钮
        btnLeft.text = mBtnText ?: ""

        // 按钮色值
        if (mBtnColorInt != null && mBtnColorInt != 0) {
            btnLeft.setTextColor(mBtnColorInt!!)
        }

        // 按钮点击
        btnLeft.setOnClickListener {
            // The listener runs after the popup has been asked to close.
            dismiss()
            mBtnClickListener?.invoke()
        }


        //暴露到外部操作（遵循内部点击优先）
        onViewCreatedCb?.accept(b)

    }

    override fun getPopupHeight() = super.getPopupHeight()
    override fun getMaxHeight(): Int {
        return super.getMaxHeight()
    }

}
