// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

/** The caller's loader: the image viewer hands it each image to show. */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
