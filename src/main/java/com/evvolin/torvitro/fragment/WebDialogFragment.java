/*
 * Shows a web page inside a dialog that covers most of the screen, with one button that closes it.
 * The page address comes from the arguments set by newInstance and is loaded when the view is
 * created, and links followed inside the page stay in the same WebView. The dialog window is
 * resized on every resume, once the dialog exists.
 */
package com.evvolin.torvitro.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evvolin.torvitro.R;

public class WebDialogFragment extends DialogFragment {

    /**
     * Kept across onCreateView calls so the inflated layout is reused instead of rebuilt.
     */
    public View rootView;
    public WebView webView;
    public TextView okButton;
    public onWebDialogListener webDialogListener;

    public static WebDialogFragment newInstance(String url){
        WebDialogFragment webDialogFragment = new WebDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("html_url", url);
        webDialogFragment.setArguments(bundle);
        return webDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only on the first call. On later calls the kept view may still
        // sit in its old container, and since a view can have only one parent, it is removed from
        // there before being returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.terms_conditions_layout, container, false);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        webView = rootView.findViewById(R.id.webView_dialog);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName( "utf-8" );
        // Requires the fragment to have been created through newInstance; otherwise there are no
        // arguments to read the address from.
        String url = getArguments().getString("html_url");
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        okButton = rootView.findViewById(R.id.tv_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: on a 1080 by 1920 display the dialog becomes 993 by 1728 pixels, because each
        // product is truncated to an int.
        int width = (int) (displayMetrics.widthPixels * 0.92);
        int height = (int) (displayMetrics.heightPixels * 0.9);
        getDialog().getWindow().setLayout(width, height);
    }

    public void setWebDialogListener(onWebDialogListener webDialogListener) {
        this.webDialogListener = webDialogListener;
    }

    public interface onWebDialogListener{
        public void onItemClick(View view);
    }
}
