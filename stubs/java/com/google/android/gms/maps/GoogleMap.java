/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves.
 * Only what the app calls. Draws no map: it keeps the markers and camera the app sets, and shows each
 * marker's title and place as a line of text on the map's view.
 */
package com.google.android.gms.maps;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** The map's state: markers, camera, my-location flag and UI settings. Nothing is drawn. */
public final class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = 2f;
    private boolean myLocationEnabled;
    /** The map fragment's view, where the markers show. */
    ViewGroup view;

    GoogleMap() {
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Removes all markers. */
    public void clear() {
        markers.clear();
        if (view != null) {
            view.removeAllViews();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    @Nullable
    public Marker addMarker(@NonNull MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        if (view != null) {
            TextView label = new TextView(view.getContext());
            label.setText(options.getTitle() + " (" + options.getPosition().latitude + ", " + options.getPosition().longitude + ")");
            view.addView(label);
        }
        return marker;
    }

    /** Moves the camera at once, zoom held to the map's range 2..21. */
    public void moveCamera(@NonNull CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
        }
        cameraZoom = Math.max(2f, Math.min(21f, update.zoom));
    }
}
