// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** A plain list, with no title, beside its anchor. */
public class AttachListPopupView extends AttachPopupView {
    public String[] data;
    public int[] iconIds;
    public OnSelectListener selectListener;
    public int bindLayoutId;
    public int bindItemLayoutId;
    public int contentGravity;

    public AttachListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    protected void addInnerContent() {
        PlainViews.list(this, attachPopupContainer, null, data, iconIds, -1, selectListener);
    }
}
