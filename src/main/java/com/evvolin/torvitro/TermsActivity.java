/*
 * Shows the terms and conditions inside the shared drawer frame, picking one of three sources: a
 * remote page in the web view when the portal version check passes, a static scroll view for one
 * app variant, or a bundled HTML asset chosen by language for the rest. For the last variant, a
 * page-finished hook calls a JavaScript function in the page with the app name. Back closes an
 * open drawer first and otherwise goes to the about screen.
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

/**
 * Display Term and Condition in WebView
 **/

public class TermsActivity extends BaseActivity {

    /**
     * Shown whenever remote or asset content is loaded; hidden only for the scroll-view variant.
     */
    public WebViewWithProgress webView;
    public ScrollView scrollView;

    @Override
    public void onBackPressed() {
        // Check if drawer is open
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press, so the screen is not left while the menu is
        // showing.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Page change
            Utils.changeActivity(this, AboutActivityV8.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initFrame(R.layout.content_terms);

        webView = findViewById(R.id.mv);
        scrollView = findViewById(R.id.sc_trems);
        // nav_about set check
        mNavigationView.getMenu().findItem(R.id.nav_about).setChecked(true);
        // Actionar setting
        actionbar_back_icon.setVisibility(View.VISIBLE);
        // Only the back icon stays in the action bar, since this page is reached from about.
        mMenuBtn.setVisibility(View.GONE);
        mTitle.setText(getText(R.string.title_terms));

        // set webview
        if (Utils.getSuitableversion(Constant.pp_tc_WBVersion, AppConfig.LAUNDRY_PORTAL_VERSION)) {
            // Remote branch: the web view replaces the scroll view and loads the server URL plus a
            // language suffix.
            webView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            // Any code other than en, fr, es or in leaves this empty, so for "de" the URL is just
            // WASHBOARD_URL + TC_URL.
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
            String termsWebURL = AppConfig.WASHBOARD_URL + Constant.TC_URL + language;

            webView.loadUrl(termsWebURL);
        } else if (AppDict.isCoinamatic()) {
            // This variant shows the terms laid out in the scroll view, with no web content.
            webView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        } else if (AppDict.isCpmobile()) {
            scrollView.setVisibility(View.GONE);
            // Every language but French gets the English asset, so "es" loads the English file
            // here.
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
            // Read once here so the callback below can pass it into the page.
            String appName = getResources().getString(R.string.app_name).toString();
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Runs after every page finish on this web view; the name goes into callJS as
                    // a single-quoted string literal.
                    webView.loadUrl("javascript:callJS('" + appName + "')");
                }
            });
        }
    }
}
