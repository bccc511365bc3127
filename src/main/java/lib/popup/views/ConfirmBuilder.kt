/*
 * Configures and shows a confirm popup with optional title, content, and left and right buttons.
 * Setters write into one _ConfirmPopupView created with the builder. show() registers that popup
 * with the inherited builder and then shows it, so setters must run first.
 */
package lib.popup.views

import androidx.core.util.Consumer
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import lib.popup.BasePopupBuilder

class ConfirmBuilder(act: FragmentActivity, myLife: Lifecycle) :
    BasePopupBuilder<ConfirmBuilder>(act, myLife) {
    /**
     * Created eagerly with the builder, so every setter call targets this one popup.
     */
    private var mPw: _ConfirmPopupView = _ConfirmPopupView(act)

    fun show() {
        // Only registers the popup; the show call on the next line is made on the popup itself.
        builder.asCustom(mPw)
        mPw.show()
    }

    /**
     * 不调用,就不会有标题栏
     */
    fun title(title: String): ConfirmBuilder {
        mPw.mTitle = title
        return this
    }

    /**
     * @param contentColorInt null 用默认黑色
     */
    fun content(content: String, contentColorInt: Int? = null): ConfirmBuilder {
        mPw.mContent = content
        mPw.mContentColorInt = contentColorInt
        return this
    }

    fun onViewCreatedBinding(cb: Consumer<ViewDataBinding?>): ConfirmBuilder {
        mPw.onViewCreatedCb = cb
        return this
    }

    /**
     * 不传 clickListener ，点击默认关闭
     * @param colorInt null 用默认蓝色
     */
    fun rightBtn(
        text: String? = null,
        colorInt: Int? = null,
        clickListener: (() -> Unit)? = null
    ): ConfirmBuilder {
        // Null or empty text keeps the popup's own default label.
        if (!text.isNullOrEmpty()) {
            mPw.mRightBtnText = text
        }
        // Color and listener are overwritten even when null. Calling rightBtn() again without them
        // resets both, which by the KDoc gives the default blue and click-to-close.
        mPw.mRightBtnColorInt = colorInt
        mPw.mRightBtnClickListener = clickListener
        return this
    }


    /**
     * 不传 clickListener ，点击默认关闭
     * @param colorInt null 用默认灰色
     */
    fun leftBtn(
        text: String? = null,
        colorInt: Int? = null,
        clickListener: (() -> Unit)? = null
    ): ConfirmBuilder {
        if (!text.isNullOrEmpty()) {
            mPw.mLeftBtnText = text
        }
        // As with the right button, null values reset the color to the default grey and the click
        // to close.
        mPw.mLeftBtnColorInt = colorInt
        mPw.mLeftBtnClickListener = clickListener
        return this
    }
}
