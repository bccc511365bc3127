/*
 * Configures and shows a single-button message popup through one _MessagePopupView created with
 * the builder. The setters fill in title, content, content gravity, the button, and a binding
 * callback. show() passes the popup to the inherited builder, so configure first.
 */
package lib.popup.views

import androidx.core.util.Consumer
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import lib.popup.BasePopupBuilder

class MessageBuilder(context: FragmentActivity, myLife: Lifecycle) :
    BasePopupBuilder<MessageBuilder>(context, myLife) {
    /**
     * Created with the builder; all setters write to this one popup.
     */
    private var mPw: _MessagePopupView = _MessagePopupView(context)

    fun show() {
        builder.asCustom(mPw).show()
    }

    fun onViewCreatedBinding(cb: Consumer<ViewDataBinding?>): MessageBuilder {
        mPw.onViewCreatedCb = cb
        return this
    }

    /**
     * 不调用,就不会有标题栏
     */
    fun title(title: String): MessageBuilder {
        mPw.mTitle = title
        return this
    }

    fun content(content: String): MessageBuilder {
        mPw.mContent = content
        return this
    }

    /**
     * Same name as the text overload, but this one sets only the gravity of the content text.
     */
    fun content(gravity: Int): MessageBuilder {
        mPw.mContentGravity = gravity
        return this
    }

    /**
     * @param colorInt null 用默认蓝色
     */
    fun leftBtn(
        text: String, colorInt: Int? = null, clickListener: (() -> Unit)? = null
    ): MessageBuilder {
        // Color and listener are replaced even when null. A null color gives the default blue per
        // the KDoc.
        mPw.mBtnText = text
        mPw.mBtnColorInt = colorInt
        mPw.mBtnClickListener = clickListener
        return this
    }
}
