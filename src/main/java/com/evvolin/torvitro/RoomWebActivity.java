/*
 * Room status as the portal shows it (portals from 2100 up to 2.12.0.0), in a WebView. Like the
 * other portal pages it posts the user's id and token to WASHBOARD_URL/auth/mobile_access with the
 * room status page (WASHBOARD_URL/tenant/room_status) as the url to go on to. A page that ends in
 * #back_to_Prirozo closes the screen (after opening the home screen when it follows "home"), and
 * the back key walks back through the page history.
 */
package com.evvolin.torvitro;

import android.net.Uri;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.CommonDialog;

import java.io.UnsupportedEncodingException;

public class RoomWebActivity extends BaseActivityV8 {

    /**
     * Builds the page the portal goes on to and, in onKeyDown, tells when that page is showing.
     */
    public static final String ROOM_STATUS_PATH = "/tenant/room_status";

    public WebView webView;
    public RelativeLayout progressLayout;
    public String roomStatusUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_refill);
        mTitle.setText(getText(R.string.title_room_status));
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        titleView.setLeftIconClick(homeClickListener);

        webView = findViewById(R.id.webView1);
        progressLayout = findViewById(R.id.progress_bar);
        // The overlay stays up until the page reports 100% progress or fails to load.
        progressLayout.setVisibility(View.VISIBLE);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Each load goes to the network, not the cache, so the status shown is the portal's
        // latest.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Cookies from an earlier session are cleared, so the portal session rests on the id and
        // token posted below.
        CookieManager.getInstance().removeAllCookie();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both endings finish the screen; the longer one, home#back_to_Prirozo, also opens
                // MainActivityV8 first, since any url ending that way also ends in
                // #back_to_Prirozo.
                if (url.endsWith("#back_to_Prirozo")) {
                    if (url.endsWith("home#back_to_Prirozo")) {
                        startActivity(new Intent(RoomWebActivity.this, MainActivityV8.class));
                    }
                    finish();
                }
            }

            @Override
            public void onReceivedError(WebView v, int errorCode, String description, String failingUrl) {
                super.onReceivedError(v, errorCode, description, failingUrl);
                progressLayout.setVisibility(View.GONE);
                // A failed load shows a try-again message while the device is online, and the
                // refill error text when it is offline.
                if (isNetworkAvailable()) {
                    CommonDialog.openSingleDialog(RoomWebActivity.this, getString(R.string.err_load_failed),
                            getString(R.string.err_msg_try_again));
                } else {
                    CommonDialog.openSingleDialog(RoomWebActivity.this, getString(R.string.err_refill_title),
                            getString(R.string.err_refill_msg));
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Any value below 100 shows the overlay again, so a later navigation in the page
                // brings it back.
                progressLayout.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
            }
        });

        roomStatusUrl = AppConfig.WASHBOARD_URL + ROOM_STATUS_PATH;
        // Only the token is URL-encoded, so a + or & in it can't break the form fields; the user
        // id and the url go in as they are.
        String postBody = "user_id=" + AppConfig.USER_ID
                + "&token=" + Uri.encode(AppConfig.USER_TOKEN)
                + "&url=" + roomStatusUrl;
        try {
            // The catch only satisfies the checked exception; every Java platform supports UTF-8.
            webView.postUrl(AppConfig.WASHBOARD_URL + "/auth/mobile_access", postBody.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history only while there is history and the room status page
        // is not the one showing (a null url counts as not showing); otherwise default back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()
                && (webView.getUrl() == null || !webView.getUrl().endsWith(ROOM_STATUS_PATH))) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
