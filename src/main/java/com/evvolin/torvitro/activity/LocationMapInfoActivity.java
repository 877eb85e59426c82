/*
 * Shows one location on a Google map, with its title, address and coordinates all read from the
 * launch extras, plus a back button and a confirm button. onCreate fills the views and requests
 * the map asynchronously. onMapReady then stores the map and places the marker, so showMarkerOnMap
 * relies on map being set first. Confirming sends a signed-out user to sign-in with the source
 * code saved, or returns a signed-in user to the main screen flagged to change location.
 */
package com.evvolin.torvitro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.databinding.ActivityLocationInfoBinding;
import com.evvolin.torvitro.utils.Utils;

public class LocationMapInfoActivity extends FragmentActivity implements OnMapReadyCallback {
    public ActivityLocationInfoBinding binding;
    public Activity activity;
    public GoogleMap map;
    /**
     * Coordinates arrive as decimal strings and are parsed only once the map is ready.
     */
    public String latitude = "";
    public String longitude = "";
    public String locationTitle = "";
    public String address = "";
    public String tag = "";
    public String srcCode = "";

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col01));
        View decor = this.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityLocationInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        Intent intent = getIntent();
        // A missing extra leaves its field null, replacing the empty default.
        latitude = intent.getStringExtra("current_lat");
        longitude = intent.getStringExtra("current_lon");
        locationTitle = intent.getStringExtra("title");
        address = intent.getStringExtra("address");
        srcCode = intent.getStringExtra("src_code");
        binding.tvLocationName.setText(locationTitle);
        binding.tvLocationAddress.setText(address);
        binding.includeTop.tvLocationTitle.setText(locationTitle);
        binding.includeTop.imgLocationBack.setVisibility(View.VISIBLE);
        binding.includeTop.imgLocationBack.setOnClickListener(view -> onBackClicked(view));
        binding.tvSelectCommit.setOnClickListener(view -> onCommitClicked(view));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_info);
        if (mapFragment != null) {
            // If the fragment is not found, the map is never requested and no marker is shown.
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        showMarkerOnMap();
    }

    public final void showMarkerOnMap() {
        // Double.valueOf throws on a null or non-numeric string, so both coordinate extras must be
        // present and numeric.
        LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        final UiSettings settings = map.getUiSettings();
        settings.setZoomControlsEnabled(true);
        map.addMarker(new MarkerOptions().position(latLng).title(locationTitle));
        // Zoom level 18 centres the camera on the marker at close street-level detail.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
    }

    private void onBackClicked(View view) {
        // Returns without acting whenever Utils.isFastBottomClick() reports true.
        if (Utils.isFastBottomClick()) {
            return;
        }
        finish();
    }

    private void onCommitClicked(View view) {
        if (Utils.isFastBottomClick()) {
            return;
        }
        // An empty USER_ID sends the user to sign-in. The source code is saved through
        // ConfigManager and also passed as "tsrcCode".
        if (TextUtils.isEmpty(AppConfig.USER_ID)) {
            ConfigManager.saveSrc(srcCode);
            Intent intent = new Intent(this, SignInActivityV8.class);
            intent.putExtra("tsrcCode", srcCode);
            startActivity(intent);
            finish();
        } else {
            Intent tagIntent1 = new Intent(activity, MainActivityV8.class);
            tagIntent1.putExtra("src_code", srcCode);
            tagIntent1.putExtra("changeLocation", true);
            // CLEAR_TOP with SINGLE_TOP reuses a main screen already in the task and removes the
            // activities above it, instead of stacking a new one. This screen is not finished
            // explicitly here.
            tagIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(tagIntent1);
        }
    }
}
