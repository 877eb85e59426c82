/*
 * Shows the privacy policy screen. A version comparison decides between a remote page in the
 * progress web view and bundled content. Within the bundled case, the AppDict checks choose
 * between the static ScrollView text and a language-specific HTML asset. Back navigation returns
 * to AboutActivityV8.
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

public class PrivacyActivityV8 extends BaseActivityV8 {
    public ScrollView scrollView;
    public WebViewWithProgress webView;

    @Override
    public void onBackPressed() {
        // Back first closes an open start-side drawer and stops there. Only when no drawer is open
        // does it switch to AboutActivityV8.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }

           Utils.changeActivity(this, AboutActivityV8.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mTitle, actionbar_back_icon and mMenuBtn are fields of BaseActivityV8, and they are used
        // only after initFrame has set up the frame.
        initFrame(R.layout.content_privacy);
        webView = (WebViewWithProgress) findViewById(R.id.mv);
        scrollView = (ScrollView) findViewById(R.id.sc_privacy);
        mTitle.setText(getString(R.string.navi_privacy));
        actionbar_back_icon.setVisibility(View.VISIBLE);
        mMenuBtn.setImageResource(R.mipmap.icon_back);

        // When the version check passes, the URL is AppConfig.WASHBOARD_URL, then Constant.PP_URL,
        // then a language word. Otherwise bundled content is shown.
        if (Utils.getSuitableversion(Constant.pp_tc_WBVersion, AppConfig.LAUNDRY_PORTAL_VERSION)) {
            webView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            // The language word defaults to empty, so any code other than en, fr, es or in gives a
            // URL that ends at Constant.PP_URL. For example, fr appends "french".
            String language = "";
            if (AppConfig.CURRENT_LANGUAGE.equals("en")) {
                language = "english";
            }
            if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                language = "french";
            }
            if (AppConfig.CURRENT_LANGUAGE.equals("es")) {
                language = "spanish";
            }
            if (AppConfig.CURRENT_LANGUAGE.equals("in")) {
                language = "indonesia";
            }
            new StringBuilder().append("baseURL").append(AppConfig.WASHBOARD_URL);
            webView.loadUrl(AppConfig.WASHBOARD_URL + Constant.PP_URL + language);
        } else {
            // The first AppDict branch hides the web view, shows the ScrollView text and loads
            // nothing.
            if (AppDict.isCoinamatic()) {
                webView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            } else if (AppDict.isCpmobile()) {
                scrollView.setVisibility(View.GONE);
                // Only fr picks the French asset. Every other language, including es and in, falls
                // back to the English file.
                if (AppConfig.CURRENT_LANGUAGE.equals("en")) {
                    webView.loadUrl("file:///android_asset/cleanpay_privacy_policy_english.html");
                } else if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                    webView.loadUrl("file:///android_asset/cleanpay_privacy_policy_french.html");
                } else {
                    webView.loadUrl("file:///android_asset/cleanpay_privacy_policy_english.html");
                }
                } else {
                scrollView.setVisibility(View.GONE);
                if (AppConfig.CURRENT_LANGUAGE.equals("en")) {
                    webView.loadUrl("file:///android_asset/other_privacy_policy_english.html");
                } else if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                    webView.loadUrl("file:///android_asset/other_privacy_policy_french.html");
                } else {
                    webView.loadUrl("file:///android_asset/other_privacy_policy_english.html");
                }
                // For the last branch, each time a page finishes loading, the web view calls the
                // page's callJS function with the app name, which is passed inside a single-quoted
                // JavaScript string.
                final String appName = getResources().getString(R.string.app_name).toString();
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        webView.loadUrl("javascript:callJS('" + appName + "')");
                    }
                });
                }
            }

        // The title bar's left icon goes to AboutActivityV8 like back does, but without the drawer
        // check.
        titleView.setLeftIconClick(v -> Utils.changeActivity(PrivacyActivityV8.this, AboutActivityV8.class));
    }
}
