/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves.
 * Only what the app calls. Draws no map: it keeps the markers and camera the app sets.
 */
package com.google.android.gms.maps.model;

import androidx.annotation.Nullable;

/** A marker placed on the map by GoogleMap.addMarker. */
public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(LatLng position, @Nullable String title) {
        this.position = position;
        this.title = title;
    }
}
