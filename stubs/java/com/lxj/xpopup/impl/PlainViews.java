// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.impl;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** The plain views that the built-in popups of the stand-in are made of. */
final class PlainViews {
    private PlainViews() {
    }

    static LinearLayout column(ViewGroup parent) {
        LinearLayout column = new LinearLayout(parent.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        parent.addView(column);
        return column;
    }

    /** A line of text; an empty one is hidden. */
    static TextView text(ViewGroup parent, CharSequence text) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.BLACK);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        parent.addView(view);
        return view;
    }

    /** A title and a row per item, the checked one in the primary colour; a tap selects. */
    static void list(BasePopupView popup, ViewGroup parent, CharSequence title, String[] data,
            int[] iconIds, int checkedPosition, OnSelectListener selectListener) {
        LinearLayout column = column(parent);
        text(column, title);
        for (int i = 0; i < data.length; i++) {
            TextView item = text(column, data[i]);
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            if (i == checkedPosition) item.setTextColor(XPopup.getPrimaryColor());
            int position = i;
            item.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                if (popup.popupInfo.autoDismiss) popup.dismiss();
            });
        }
    }
}
