package com.google.android.material.timepicker;

import ads.WindowChromeClient;
import app.splash.GeneralWebViewClient;

/**
 * App code that R8 placed in this package (it is no Material class). Kind 15: a popup window of
 * the browser kept loading the same resource (GeneralWebViewClient mode 4), so the popup is
 * closed.
 */
public final class f_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public f_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WindowChromeClient chromeClient = (WindowChromeClient) ((GeneralWebViewClient) this.owner).owner;
        if (chromeClient != null) {
            chromeClient.onCloseWindow(chromeClient.popupView);
        }
    }
}
