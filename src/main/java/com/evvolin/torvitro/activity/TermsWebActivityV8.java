/*
 * Shows a bundled terms or privacy page for the brands whose About screen asks for one: the page
 * address comes in the "html_url" extra (a file:///android_asset/... page) and the title in
 * "title". Back returns to the About screen, which closed itself when it opened this one.
 */
package com.evvolin.torvitro.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.Utils;

public class TermsWebActivityV8 extends BaseActivityV8 {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.about_terms_weblayout);

        actionbar_back_icon.setVisibility(View.VISIBLE);
        mMenuBtn.setImageResource(R.mipmap.icon_back);
        String title = getIntent().getStringExtra("title");
        mTitle.setText(title != null ? title : "");

        webView = findViewById(R.id.webView_about);
        String htmlUrl = getIntent().getStringExtra("html_url");
        if (htmlUrl != null) {
            webView.loadUrl(htmlUrl);
        }

        titleView.setLeftIconClick(view -> Utils.changeActivity(TermsWebActivityV8.this, AboutActivityV8.class));
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            Utils.changeActivity(TermsWebActivityV8.this, AboutActivityV8.class);
        }
    }
}
