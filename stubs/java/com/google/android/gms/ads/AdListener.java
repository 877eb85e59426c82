/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves.
 * Only what the app calls. No network and no ad content: every load request ends in a load failure.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdSwipeGestureClicked() {
    }
}
