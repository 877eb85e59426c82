package com.evvolin.torvitro.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The "cardSuccessful_JS" bridge of the My Account web pages (profile, card binding). The
 * portal page calls cardSuccessful() once a card has been bound; the app then closes the web
 * page and goes back to the screen that opened it.
 */
public class MyJavascriptInterface {

    private final Activity activity;

    public MyJavascriptInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void cardSuccessful() {
        activity.runOnUiThread(activity::finish);
    }
}
