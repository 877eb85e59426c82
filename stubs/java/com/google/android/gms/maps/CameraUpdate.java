/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves.
 * Only what the app calls. Draws no map: it keeps the markers and camera the app sets.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
