// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/** A progress indicator and its title. */
public class LoadingPopupView extends CenterPopupView {
    public CharSequence title;
    public Style style = Style.Spinner;
    /**
     * Never read here; the library inflates a nonzero one instead of its own layout.
     */
    public int bindLayoutId;

    public LoadingPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected void addInnerContent() {
        LinearLayout column = PlainViews.column(centerPopupContainer);
        column.addView(style == Style.Spinner ? new ProgressBar(getContext())
                : new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal));
        PlainViews.text(column, title);
    }

    public enum Style {
        Spinner, ProgressBar
    }
}
