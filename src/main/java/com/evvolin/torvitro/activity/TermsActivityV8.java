/*
 * Shows the terms-and-conditions screen and picks its source at creation. When
 * Utils.getSuitableversion accepts the configured versions, it loads a remote page whose path ends
 * in a language word. Otherwise it chooses by app variant between a static scroll view and bundled
 * HTML assets. The web view and scroll view are toggled so that one source is meant to be visible.
 * The back key (with the drawer closed) and the title bar's left icon both lead to the About
 * screen.
 */
package com.evvolin.torvitro.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.RoomStatus.Constant;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.widget.WebViewWithProgress;

public class TermsActivityV8 extends BaseActivityV8 {

    public WebViewWithProgress webView;
    public ScrollView scrollView;

    /**
     * Back first closes an open start-side drawer. It leaves for the About screen only when the
     * drawer is already closed.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            Utils.changeActivity(TermsActivityV8.this, com.evvolin.torvitro.activity.AboutActivityV8.class);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.content_terms);

        webView = findViewById(R.id.mv);
        scrollView = findViewById(R.id.sc_trems);

        actionbar_back_icon.setVisibility(View.VISIBLE);
        mMenuBtn.setImageResource(R.mipmap.icon_back);
        mTitle.setText(getText(R.string.title_terms));
        boolean getSuitableversion = Utils.getSuitableversion(Constant.pp_tc_WBVersion, AppConfig.LAUNDRY_PORTAL_VERSION);

        if (getSuitableversion) {
            webView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            // Stays empty when the language is none of en, fr, es or in, so the URL then ends
            // right after Constant.TC_URL.
            String languageCode = "";
            if (AppConfig.CURRENT_LANGUAGE.equals("en")) //英文
            {
                languageCode = "english";
            }
            if (AppConfig.CURRENT_LANGUAGE.equals("fr")) //法文
            {

                languageCode = "french";
            }
            if (AppConfig.CURRENT_LANGUAGE.equals("es")) //西班牙
            {
                languageCode = "spanish";
            }
            if (AppConfig.CURRENT_LANGUAGE.equals("in")) //印尼
            {
                languageCode = "indonesia";
            }

            new StringBuilder().append("baseURL").append(AppConfig.WASHBOARD_URL);
            // Plain concatenation: with CURRENT_LANGUAGE "es" the URL is WASHBOARD_URL, then
            // TC_URL, then "spanish". Any separator must already be part of those constants.
            webView.loadUrl(AppConfig.WASHBOARD_URL + Constant.TC_URL + languageCode);

        } else {

            if (AppDict.isCoinamatic()) {
                webView.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            } else if (AppDict.isCpmobile()) {
                scrollView.setVisibility(View.GONE);
                // Any language other than "fr" gets the English asset, so one of the two assets is
                // always loaded.
                if (!AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                    webView.loadUrl("file:///android_asset/cleanpay_terms_and_conditions_english.html");
                } else if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                    webView.loadUrl("file:///android_asset/cleanpay_terms_and_conditions_french.html");
                }

            } else {
                scrollView.setVisibility(View.GONE);
                if (!AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                    webView.loadUrl("file:///android_asset/other_terms_and_conditions_english.html");
                } else if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                    webView.loadUrl("file:///android_asset/other_terms_and_conditions_french.html");
                }
                String appName = getResources().getString(R.string.app_name).toString();
                // After each page finishes loading, the page's callJS function is run with the app
                // name. The name is placed unescaped between single quotes in the script.
                webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        webView.loadUrl("javascript:callJS('" + appName + "')");
                    }
                });
            }
        }

        // Mirrors the back key's closed-drawer path.
        titleView.setLeftIconClick(view -> {
            Utils.changeActivity(TermsActivityV8.this, AboutActivityV8.class);
        });
    }

}
