// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.interfaces;

/** Handed on with the image viewer; the stand-in has no paging, so nothing is called on it. */
public interface OnSrcViewUpdateListener {
}
