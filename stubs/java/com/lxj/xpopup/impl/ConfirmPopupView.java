// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/** Title, content, cancel and confirm, plainly; each button dismisses after its listener. */
public class ConfirmPopupView extends CenterPopupView {
    public CharSequence title;
    public CharSequence content;
    public CharSequence cancelText;
    public CharSequence confirmText;
    public OnConfirmListener confirmListener;
    public OnCancelListener cancelListener;
    public boolean isHideCancel;
    /**
     * Stored but never read: this stub always builds its views in code, while the library inflates
     * a nonzero bindLayoutId in place of its own layout.
     */
    public int bindLayoutId;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvCancel;
    public TextView tvConfirm;

    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected void addInnerContent() {
        LinearLayout column = PlainViews.column(centerPopupContainer);
        tvTitle = PlainViews.text(column, title);
        tvContent = PlainViews.text(column, content);
        tvCancel = PlainViews.text(column, cancelText != null ? cancelText : getContext().getString(android.R.string.cancel));
        tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        tvConfirm = PlainViews.text(column, confirmText != null ? confirmText : getContext().getString(android.R.string.ok));
        tvConfirm.setOnClickListener(v -> {
            onConfirm();
            if (popupInfo.autoDismiss) dismiss();
        });
    }

    protected void onConfirm() {
        if (confirmListener != null) confirmListener.onConfirm();
    }
}
