// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.Window;

public class XPopupUtils {

    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Window window) {
        Resources res = window.getContext().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }

    /**
     * Once the content is measured: a popupWidth/Height above 0 sets that side, else a max above 0
     * caps it. Then runs afterApplySize, if given.
     */
    public static void applyPopupSize(ViewGroup content, int maxWidth, int maxHeight,
            int popupWidth, int popupHeight, Runnable afterApplySize) {
        content.post(() -> {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            if (popupWidth > 0) params.width = popupWidth;
            else if (maxWidth > 0 && content.getMeasuredWidth() > maxWidth) params.width = maxWidth;
            if (popupHeight > 0) params.height = popupHeight;
            else if (maxHeight > 0 && content.getMeasuredHeight() > maxHeight) params.height = maxHeight;
            content.setLayoutParams(params);
            if (afterApplySize != null) afterApplySize.run();
        });
    }
}
