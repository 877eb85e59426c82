/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here serves.
 * Only what the app calls. Draws no map: it keeps the markers and camera the app sets, and shows each
 * marker's title and place as a line of text.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain fragment whose view is a vertical list of the markers' labels. getMapAsync hands its GoogleMap to the callback
 * on the main thread once the fragment's view exists.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SupportMapFragment() {
    }

    @NonNull
    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout markers = new LinearLayout(inflater.getContext());
        markers.setOrientation(LinearLayout.VERTICAL);
        map.view = markers;
        return markers;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<OnMapReadyCallback> ready = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : ready) {
            mainHandler.post(() -> callback.onMapReady(map));
        }
    }

    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (getView() != null) {
            mainHandler.post(() -> callback.onMapReady(map));
        } else {
            pending.add(callback);
        }
    }
}
