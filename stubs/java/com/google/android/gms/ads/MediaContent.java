/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves.
 * Only what the app calls. No network and no ad content: every load request ends in a load failure.
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface MediaContent {
    @NonNull
    VideoController getVideoController();
}
