/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves.
 * Only what the app calls. No network and no ad content: every load request ends in a load failure.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A plain FrameLayout that keeps the asset views and the native ad registered on it. */
public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View starRatingView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(@Nullable View view) {
        headlineView = view;
    }

    public void setBodyView(@Nullable View view) {
        bodyView = view;
    }

    public void setCallToActionView(@Nullable View view) {
        callToActionView = view;
    }

    public void setIconView(@Nullable View view) {
        iconView = view;
    }

    public void setStarRatingView(@Nullable View view) {
        starRatingView = view;
    }

    public void setMediaView(@Nullable MediaView view) {
        mediaView = view;
    }

    public void setNativeAd(@NonNull NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
