/*
 * Shows the privacy policy screen, picking one of three sources: a remote page in the progress web
 * view, a static scroll view, or a bundled HTML asset. A version check is tried first, then the
 * two app flags, and the generic case comes last. The back key closes the navigation drawer if it
 * is open, and otherwise switches to the About screen. In the generic case, each finished page
 * load runs a JavaScript function with the app name.
 */
package com.evvolin.torvitro;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evvolin.torvitro.RoomStatus.Constant;
import com.evvolin.torvitro.activity.AboutActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.widget.WebViewWithProgress;

public class PrivacyActivity extends BaseActivity {
    @Override
    public void onBackPressed() {
        // The drawer is looked up again on every back press instead of being kept in a field.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Utils.changeActivity(this, AboutActivityV8.class);
        }
    }

    public WebViewWithProgress webView;
    public ScrollView privacyScrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.content_privacy);

        // Both views are looked up after initFrame is given the content layout, and every branch
        // below toggles one or both of them.
        webView = (WebViewWithProgress) findViewById(R.id.mv);
        privacyScrollView = (ScrollView) findViewById(R.id.sc_privacy);
        // The About item stays checked in the drawer because the privacy screen is reached from
        // About.
        mNavigationView.getMenu().findItem(R.id.nav_about).setChecked(true);
        mTitle.setText(getString(R.string.navi_privacy));
        actionbar_back_icon.setVisibility(View.VISIBLE);
        mMenuBtn.setVisibility(View.GONE);
        // The version check takes precedence over the flavor checks, so a suitable Washboard
        // version always gets the remote page.
        if (Utils.getSuitableversion(Constant.pp_tc_WBVersion, AppConfig.LAUNDRY_PORTAL_VERSION)) {
            webView.setVisibility(View.VISIBLE);
            privacyScrollView.setVisibility(View.GONE);
            String appLanguage;
            // Each later line keeps the earlier result unless its own code matches. For "fr" the
            // first line gives "", the second gives "french" and the last two keep it; an unlisted
            // code leaves an empty suffix.
            appLanguage = AppConfig.CURRENT_LANGUAGE.equals("en") ? "english" : "";
            appLanguage = AppConfig.CURRENT_LANGUAGE.equals("fr") ? "french" : appLanguage;
            appLanguage = AppConfig.CURRENT_LANGUAGE.equals("es") ? "spanish" : appLanguage;
            appLanguage = AppConfig.CURRENT_LANGUAGE.equals("in") ? "indonesia" : appLanguage;

            StringBuilder baseurl = new StringBuilder();
            baseurl.append("baseURL").append(AppConfig.WASHBOARD_URL);

            // The URL is the Washboard base, then PP_URL, then the language word, so "es" ends the
            // URL with "spanish".
            webView.loadUrl(AppConfig.WASHBOARD_URL + Constant.PP_URL + appLanguage);
        } else if (AppDict.isCoinamatic()) {
            webView.setVisibility(View.GONE);
            privacyScrollView.setVisibility(View.VISIBLE);
        } else if (AppDict.isCpmobile()) {
            // Only the scroll view is hidden here; the web view keeps whatever visibility the
            // layout gives it.
            privacyScrollView.setVisibility(View.GONE);
            // Only "fr" gets the French asset; every other language, including es and in, falls
            // back to English.
            if (!AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                webView.loadUrl("file:///android_asset/cleanpay_privacy_policy_english.html");
            } else if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                webView.loadUrl("file:///android_asset/cleanpay_privacy_policy_french.html");
            }
        } else {
            privacyScrollView.setVisibility(View.GONE);
            if (!AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                webView.loadUrl("file:///android_asset/other_privacy_policy_english.html");
            } else if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                webView.loadUrl("file:///android_asset/other_privacy_policy_french.html");
            }
            // The app name is read once and kept final so the callback below can use it.
            final String appName = getResources().getString(R.string.app_name).toString();
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    // This runs after every finished page, including the asset itself, and the app
                    // name goes into the single-quoted argument as it is.
                    webView.loadUrl("javascript:" + "callJS" + "('" + appName + "')");
                }
            });
        }
    }
}
