// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

/**
 * The image at position, on bgColor: the caller's imageLoader fills it, else it shows srcView's
 * drawable. No paging, placeholder or saving.
 */
public class ImageViewerPopupView extends CenterPopupView {
    public ImageView srcView;
    public List<Object> urls;
    public int position;
    /**
     * isInfinite and srcViewUpdateListener are never read here; the library uses them for looped
     * paging and to let the caller update srcView on each page.
     */
    public boolean isInfinite;
    public boolean isShowPlaceholder;
    public int placeholderColor = -1;
    public int placeholderStroke = -1;
    public int placeholderRadius = -1;
    public boolean isShowSaveBtn = true;
    public int bgColor;
    public OnSrcViewUpdateListener srcViewUpdateListener;
    public XPopupImageLoader imageLoader;
    public OnImageViewerLongPressListener longPressListener;
    public ImageView imageView;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        imageView = new ImageView(getContext());
        imageView.setBackgroundColor(bgColor);
        if (imageLoader != null) imageLoader.loadImage(position, urls.get(position), imageView);
        else if (srcView != null) imageView.setImageDrawable(srcView.getDrawable());
        imageView.setOnLongClickListener(v -> {
            if (longPressListener != null) longPressListener.onLongPressed(this, position);
            return longPressListener != null;
        });
        centerPopupContainer.addView(imageView);
    }
}
