/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves.
 * Only what the app calls. Draws no map: it keeps the markers and camera the app sets.
 */
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    @NonNull
    public static CameraUpdate newLatLngZoom(@NonNull LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
