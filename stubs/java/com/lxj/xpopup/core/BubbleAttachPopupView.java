// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/** An attach popup whose content goes into bubbleContainer; drawn plain, with no arrow. */
public class BubbleAttachPopupView extends AttachPopupView {
    protected FrameLayout bubbleContainer;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        bubbleContainer = attachPopupContainer;
    }
}
