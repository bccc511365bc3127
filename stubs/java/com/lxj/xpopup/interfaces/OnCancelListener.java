// Stand-in for XPopup (com.lxj.xpopup), written from lib.popup's calls: not the real library.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
