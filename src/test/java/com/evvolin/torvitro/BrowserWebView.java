package com.evvolin.torvitro;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Robolectric's WebView drops what the app posts to it (postUrl): this one keeps it, for Host's browser to post. */
@Implements(WebView.class)
public class BrowserWebView extends ShadowWebView {
    String pendingUrl;
    byte[] pendingPost;

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        pendingUrl = url;
        pendingPost = postData;
    }
}
