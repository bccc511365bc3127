/*
 * Builds a two-button confirm dialog on a layout that can be swapped out, so views are found by id
 * rather than through a typed binding. onViewCreated fills an optional title, the content text and
 * both buttons from fields set before showing, then passes the binding to onViewCreatedCb so
 * callers can adjust a custom layout. Each button requests dismissal before running its own
 * listener.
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

@Suppress("LeakingThis")
internal class _ConfirmPopupView(
    private val act: FragmentActivity,
    @LayoutRes
    val layoutRes: Int = Popup.confirm_layout_id
) : AbstractCenterPopupView<ViewDataBinding>(act, layoutRes) {
    var mTitle: String? = null
    var mContent: String? = null
    var mContentGravity: Int? = null
    var mContentColorInt: Int? = null

    var mLeftBtnText: String? = Popup.confirm_layout_confirm_btn_left_text
    var mLeftBtnColorInt: Int? = null
    var mLeftBtnClickListener: (() -> Unit)? = null
    var mRightBtnText: String? = Popup.confirm_layout_confirm_btn_right_text
    var mRightBtnColorInt: Int? = null
    var mRightBtnClickListener: (() -> Unit)? = null
    var onViewCreatedCb: Consumer<ViewDataBinding?>? = null


    override fun onViewCreated(b: ViewDataBinding) {
        if(Popup.debug) Log.d("xpopup","onViewCreated() cb=$onViewCreatedCb")
        val rootView = b.root
        val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
        val tvContent = rootView.findViewById<TextView>(R.id.tvContent)
        val btnLeft = rootView.findViewById<TextView>(R.id.btnLeft)
        val btnRight = rootView.findViewById<TextView>(R.id.btnRight)
        // Content and both buttons are required; if any is missing, setup stops here and no texts,
        // click listeners or onViewCreatedCb are applied.
        if (tvContent == null || btnLeft == null || btnRight == null) {
            if(Popup.debug) Log.e("xpopup", "没找到对应的 tvContent btnLeft btnRight, 请检查布局id是否设置正确")
            return
        }

        if (tvTitle != null) {
            if (!TextUtils.isEmpty(mTitle))
            {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = mTitle
            }
            else tvTitle.visibility = View.GONE
        }
        // A null or empty button text falls back to the library's string resources.
        if(TextUtils.isEmpty(mLeftBtnText)) mLeftBtnText = act.getString(R.string.popup_k2)
        if(TextUtils.isEmpty(mRightBtnText)) mRightBtnText = act.getString(R.string.popup_k1)

        tvContent.also {
            // LinkMovementMethod lets link spans inside the content respond to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.text = mContent
            // Colour applies only when set and non-zero, and gravity only when above zero, so the
            // layout's own values otherwise stay.
            if (mContentColorInt != null && mContentColorInt != 0) it.setTextColor(mContentColorInt!!)
            if (mContentGravity != null && mContentGravity!! > 0) it.gravity = mContentGravity!!
        }

        btnLeft.also {
            it.text = mLeftBtnText ?: ""
            if (mLeftBtnColorInt != null && mLeftBtnColorInt != 0) it.setTextColor(mLeftBtnColorInt!!)
            it.setOnClickListener {
                // Dismissal is requested before the listener runs.
                dismiss()
                mLeftBtnClickListener?.invoke()
            }
        }

        btnRight.also {
            it.text = mRightBtnText ?: ""
            if (mRightBtnColorInt != null && mRightBtnColorInt != 0) it.setTextColor(mRightBtnColorInt!!)
            it.setOnClickListener {
                dismiss()
                mRightBtnClickListener?.invoke()
            }
        }
        onViewCreatedCb?.accept(b)
    }

    /**
     * These sizing overrides only delegate to the parent class.
     */
    override fun getPopupWidth(): Int {
        return super.getPopupWidth()
    }

    override fun getMaxWidth(): Int {
        return super.getMaxWidth()
    }

    override fun getPopupHeight(): Int {
        return super.getPopupHeight()
    }
}
