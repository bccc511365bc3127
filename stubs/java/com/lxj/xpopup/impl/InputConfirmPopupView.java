// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/** A confirm popup with an input under its content; confirm hands on the typed text. */
public class InputConfirmPopupView extends ConfirmPopupView {
    public CharSequence inputContent;
    public CharSequence hint;
    public OnInputConfirmListener inputConfirmListener;
    public EditText etInput;

    public InputConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        etInput = new EditText(getContext());
        etInput.setText(inputContent);
        etInput.setHint(hint);
        ((ViewGroup) tvContent.getParent()).addView(etInput, 2);
    }

    @Override
    protected void onConfirm() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(etInput.getText().toString());
    }
}
