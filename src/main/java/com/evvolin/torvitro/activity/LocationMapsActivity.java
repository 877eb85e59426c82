/*
 * Lets the user find a service location through a searchable list and a Google map, then passes
 * the chosen location's source code on. The map becoming ready, a search, or a permission or
 * settings result all lead into ensureLocationEnabled and fetchLastLocation. Those find the device
 * position from the last known fix, a one-shot update through locationCallback, or a "0" fallback,
 * then call initLocationSource. That method may load the washboard config first, and then
 * loadLocationList queries the server, preselects the first result, drops a marker and enables the
 * commit button. The fields currentLat/currentLon (sent to the server),
 * latitude/longitude/locationName (marker), locations and selectedItem are the state these
 * callbacks share.
 */
package com.evvolin.torvitro.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.adapters.LocationsListAdapter;
import com.evvolin.torvitro.api.APIObserver;
import com.evvolin.torvitro.api.RemoteDataRepository;
import com.evvolin.torvitro.api.ServiceGenerator;
import com.evvolin.torvitro.api.data.WashboardInfo;
import com.evvolin.torvitro.api.data.WashboardUrl;
import com.evvolin.torvitro.bus.LiveDataBus;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.databinding.ActivityLocationMapsBinding;
import com.evvolin.torvitro.dialog.TipDialog;
import com.evvolin.torvitro.dialog.callbacks.DialogCallback;
import com.evvolin.torvitro.models.SelectLocationItem;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.SelectLocationResponse;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own map-ready callback and the list adapter's item and image listener, so
 * every entry point into the location flow runs on this one instance.
 */
public class LocationMapsActivity extends FragmentActivity implements OnMapReadyCallback, LocationsListAdapter.OnImageClickListener, LocationsListAdapter.OnItemClickListener {

    private ActivityLocationMapsBinding binding;
    private GoogleMap googleMap;
    private Activity activity;
    /**
     * These two codes pick the error panel in showSearchError; they are final constants with
     * initializers, which lets them serve as switch case labels there.
     */
    private final int noInternetCode = 121;
    private final int noLocationCode = 122;
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;
    private LocationsListAdapter listAdapter;
    /**
     * Raw list of SelectLocationItem filled by loadLocationList and indexed by adapter position in
     * the click handlers; it is null until the first 200 response arrives.
     */
    private List locations;
    /**
     * Stays null until a result is preselected or tapped; onCommitClicked returns without doing
     * anything while it is null.
     */
    private SelectLocationItem selectedItem;
    /**
     * currentLat/currentLon carry the device position sent to the server ("0" when unknown).
     * latitude/longitude/locationName describe the marker and are parsed as numbers by showMarker.
     * keyword is the last search text.
     */
    private String currentLat = "", currentLon = "", latitude = "", longitude = "",
            locationName = "",keyword = "";
    /**
     * Holds the washboard config subscription so onDestroy can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final RemoteDataRepository repository = RemoteDataRepository.getInstance();

    private int selectedIndex = 0;

    /**
     * Setup order matters: the map is requested asynchronously, so onMapReady later starts the
     * location flow itself. The permission check with request code 1100 here matches the code
     * handled in onRequestPermissionsResult.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        getWindow().setStatusBarColor(getResources().getColor(R.color.col01));
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        binding = ActivityLocationMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = this;

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.f_map);
        // If the fragment is missing, onMapReady never runs and the map-driven start of the flow
        // never happens.
        if(mapFragment != null){
            mapFragment.getMapAsync(this);
        }

        initViews();


        // Bound to this activity's lifecycle; each REJECT_LOCATION event re-runs
        // fetchLastLocation, which falls back to "0" coordinates when no location can be used.
        LiveDataBus.INSTANCE
                .with("REJECT_LOCATION", Void.class)
                .observe(this, this::onRejectLocation);

        View mapView = findViewById(R.id.f_map);
        // Tapping the hide strip collapses or restores the map fragment view.
        binding.vMapHide.setOnClickListener(view -> {
            toggleMap(mapView, view);
        });





        binding.rvLocationList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false));
        listAdapter = new LocationsListAdapter(this);
        binding.rvLocationList.setAdapter(listAdapter);
        listAdapter.setOnImageClickListener(this);
        listAdapter.setOnItemClickListener(this);

        // The boolean result is ignored here; onMapReady calls the same check again through
        // ensureLocationEnabled and acts on its result there.
        Utils.checkLocationWithMap(activity, 1100);

        // Used only by startLocationUpdates when the last known location is null. A null result
        // just dismisses the progress dialog and loads nothing.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    ProgressDialogLoading.dismiss();
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    LatLng newLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    
                    // Updates are removed on the first fix, so the request acts as one-shot and
                    // initLocationSource runs once per request rather than every 5–10 seconds.
                    stopLocationUpdates();
                    // Update your location here
                    currentLat = String.valueOf(newLocation.latitude);
                    currentLon = String.valueOf(newLocation.longitude);
                    initLocationSource();
                }
            }
        };
    }


    /**
     * Both outcomes for request 336 continue the flow: OK re-runs the check, and anything else
     * goes to fetchLastLocation, which uses "0" coordinates if location is still off.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 336) {
            if (resultCode == RESULT_OK) {
                // user turned on location
                ensureLocationEnabled();
            } else {
                // user did NOT turn on location (clicked cancel)
                fetchLastLocation();
            }
        }
    }

    /**
     * An empty grantResults array, as on a cancelled request, is treated like a denial and falls
     * back to fetchLastLocation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 1100){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                // allow location permission
                ensureLocationEnabled();
            } else {
                // deny location permission
                fetchLastLocation();
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped by Utils before the framework sees it, so resources resolve
        // through the wrapped context.
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    /**
     * Both branches finish the activity; the back icon is only shown when a user ID is set (see
     * initViews).
     */
    private void onBackClicked(View view){
        if (TextUtils.isEmpty(AppConfig.USER_ID)) {
            finish();
        } else {
           finish();
        }
    }

    private void initViews(){
        // Set top bar
        binding.includeTop.imgLocationBack.setVisibility(TextUtils.isEmpty(AppConfig.USER_ID) ? View.GONE : View.VISIBLE);
        binding.includeTop.imgLocationBack.setOnClickListener(v -> {
            onBackClicked(v);
        });
        binding.includeTop.tvLocationTitle.setText(getResources().getString(R.string.search_select_location));

        // Set search
        binding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    keyword = binding.etInput.getText().toString();
                    hideKeyboard();
                    ensureLocationEnabled();
                    // Returning true consumes the search action; any other action returns false so
                    // the default handling still runs.
                    return true;
                }
                return false;
            }
        });

        // Commit starts gray and unclickable; loadLocationList enables it only once a first result
        // with a latitude is preselected.
        binding.tvSelectCommit.setClickable(false);
        binding.tvSelectCommit.setBackground(getDrawable(R.drawable.btn_signin_v8_gray));

        // Set commit button click
        binding.tvSelectCommit.setOnClickListener(v -> {
           onCommitClicked(v);
        });

        binding.imgMapSearch.setOnClickListener(v -> {
           onSearchClicked(v);
        });

    }

    /**
     * Debounced by Utils.isFastBottomClick. The keyword is captured before the network check, so a
     * later retry from the error panel reuses it.
     */
    private void onSearchClicked(View v){
        if (Utils.isFastBottomClick())
            return;

        keyword = binding.etInput.getText().toString();

        hideKeyboard();
        // Check network
        if (!Utils.isNetworkAvailable(this)) {
            showSearchError(noInternetCode);
        } else {
            ensureLocationEnabled();
        }
    }

    /**
     * Order: debounce, network check, then a selection is required. The source code is always
     * saved; with no user ID the sign-in screen gets it as "tsrcCode", otherwise it is returned to
     * the caller as "srcCode" with result code 2011.
     */
    private void onCommitClicked(View v) {
        if (Utils.isFastBottomClick())
            return;

        // Check network
        if (!Utils.isNetworkAvailable(this)) {
            showNoInternetDialog();
            return;
        }

        if (selectedItem == null) {
            return;
        }

        String srcCode = selectedItem.getSrc_codes();
        ConfigManager.saveSrc(srcCode);

        if (TextUtils.isEmpty(AppConfig.USER_ID)) {
            Intent signIn = new Intent(LocationMapsActivity.this, SignInActivityV8.class);
            signIn.putExtra("tsrcCode" , srcCode);
            startActivity(signIn);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("srcCode", srcCode);
            setResult(2011, intent);
            finish();
        }
    }


    /**
     * Builds the query and handles the reply; all paths dismiss the progress dialog.
     */
    private void loadLocationList() {
        // Load all location details for the result list

        Map<String, String> param = new HashMap<>();
        // The language code maps as en→1, fr→2, in→4, es→5. Any other value leaves "language" out
        // of the map. Example: "fr", keyword "park" gives {language=2, keyword=park, current_lat,
        // current_lon}.
        switch (AppConfig.CURRENT_LANGUAGE) {
            case "en":
                param.put("language", "1");
                break;
            case "es":
                param.put("language", "5");
                break;
            case "fr":
                param.put("language", "2");
                break;
            case "in":
                param.put("language", "4");
                break;
        }

        // keyword is an empty string when nothing has been searched yet; it is still sent.
        param.put("keyword", keyword);
        param.put("current_lat", currentLat);
        param.put("current_lon", currentLon);

        // On a transport failure the commit button is grayed and the no-location panel is shown.
        WbApiModule.getMapLocationList(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                ProgressDialogLoading.dismiss();
                binding.tvSelectCommit.setBackground(getDrawable(R.drawable.btn_signin_v8_gray));
                binding.tvSelectCommit.setClickable(false);
                showSearchError(noLocationCode);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String errMsg = Utils.getErrorFromResponse(response);
                SelectLocationResponse resp;

                ProgressDialogLoading.dismiss();

                // Only a 200 response is parsed; any other code grays commit, shows the
                // no-location panel, and shows a dialog only when an error message could be read.
                if(code == 200){
                    // Parse response and show the result list
                    resp = (SelectLocationResponse) response.body();

                    locations = resp.getLocationsInfo();
                    // The first entry is preselected only if it exists, is non-null and has a
                    // non-empty latitude; otherwise commit stays disabled and the error panel
                    // covers the list.
                    if(locations.size() > 0 && locations.get(0) != null &&
                           !TextUtils.isEmpty(((SelectLocationItem) locations.get(0)).getLatitude()) ){
                        binding.rvLocationList.setVisibility(View.VISIBLE);
                        binding.gSerachErr.setVisibility(View.GONE);

                        SelectLocationItem item = (SelectLocationItem) locations.get(0);
                        selectedItem = item;
                        latitude = item.getLatitude();
                        longitude = item.getLongitude();
                        locationName = item.getLocation_name();

                        binding.tvSelectCommit.setBackground(activity.getDrawable(R.drawable.btn_signin_v8));
                        binding.tvSelectCommit.setClickable(true);

                        // showMarker reads the latitude and longitude just copied from the first
                        // item.
                        showMarker();
                    } else {
                        binding.tvSelectCommit.setBackground(getDrawable(R.drawable.btn_signin_v8_gray));
                        binding.tvSelectCommit.setClickable(false);
                        showSearchError(noLocationCode);
                    }

                    // The adapter gets the list in both branches, even when the error panel hides
                    // it.
                    listAdapter.setData(locations);
                }else {
                    binding.tvSelectCommit.setBackground(getDrawable(R.drawable.btn_signin_v8_gray));
                    binding.tvSelectCommit.setClickable(false);
                    showSearchError(noLocationCode);
                    if (!TextUtils.isEmpty(errMsg)) {
                        // The server error message is used as the dialog title, with empty
                        // content.
                        showMessageDialog(errMsg, "");
                    }
                }
            }
        }, param);
    }

    /**
     * Fetches the API key and washboard URL in parallel on the io scheduler; zip emits once both
     * have emitted and combines them through createWashboardInfo, delivered on the main thread. On
     * error it dismisses progress and offers a retry dialog for the same vendor.
     */
    private void loadWashboardConfig(String vendorId) {
        Disposable disposable = Observable.zip(
                repository.getApiKey(vendorId).subscribeOn(Schedulers.io()),
                repository.getWashboardUrl(vendorId).subscribeOn(Schedulers.io()),
                (apiKey, washboardUrl) ->
                        createWashboardInfo(vendorId, apiKey, washboardUrl))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new APIObserver<WashboardInfo>() {
                    @Override
                    public void onNext(WashboardInfo s) {
                        handleWashboardInfo(s);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        ProgressDialogLoading.dismiss();
                        showRetryDialog(2, vendorId);
                    }
                });
        // Save disposable
        disposables.add(disposable);
    }

    /**
     * Hiding needs a focused view's window token; with no focused view the keyboard is left as it
     * is.
     */
    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Without a user ID the location list needs both washboard key and URL. If either is empty,
     * the config is loaded first, and handleWashboardInfo then calls loadLocationList. With a user
     * ID the list loads directly.
     */
    private void initLocationSource() {
        if (TextUtils.isEmpty(AppConfig.USER_ID)) {
            if (!TextUtils.isEmpty(AppConfig.WASHBOARD_KEY) && !TextUtils.isEmpty(AppConfig.WASHBOARD_URL)) {
                loadLocationList();
            } else {
                loadWashboardConfig(Utils.getVendorId());
            }
        } else {
            loadLocationList();
        }
    }

    /**
     * Each URL is joined with its port by a colon, e.g. "host" and "8080" become "host:8080"; the
     * value-code URL is built the same way.
     */
    private static WashboardInfo createWashboardInfo(String vendorId, String apiKey, WashboardUrl washboardUrl) {
        WashboardInfo info = new WashboardInfo();

        info.setApiKey(apiKey);
        info.setWashboardUrl(washboardUrl.getWashboardUrl() + ":" + washboardUrl.getWashboardPort());
        info.setValueCodeUrl(washboardUrl.getValueCodeUrl() + ":" + washboardUrl.getValueCodePort());
        info.setVendorId(vendorId);
        return info;
    }

    /**
     * The new values go into AppConfig and are saved, the Retrofit clients are rebuilt from them,
     * and only then is the list requested.
     */
    private void handleWashboardInfo(WashboardInfo info) {
        AppConfig.WASHBOARD_KEY = info.getApiKey();
        AppConfig.WASHBOARD_URL = info.getWashboardUrl();
        AppConfig.VALUE_URL =  info.getValueCodeUrl();

        ConfigManager.saveWashboardConfig();
        WbApiModule.initRetrofit();
        ServiceGenerator.getInstance().initWashboardRetrofit(info.getWashboardUrl());

        loadLocationList();
    }

    /**
     * Asks for high-accuracy fixes every 10 s (5 s at fastest), only if fine or coarse permission
     * is held. The null looper makes the callback run on this thread's looper, the main thread
     * here.
     */
    private void startLocationUpdates() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    private void stopLocationUpdates() {
        locationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Needs network first, otherwise the no-internet panel is shown. It shows progress, then takes
     * one of four routes: a last known fix loads with real coordinates; a null fix starts updates;
     * a failed task, missing permission or disabled location loads with currentLat/currentLon "0".
     * Each fallback also clears latitude/longitude.
     */
    private void fetchLastLocation() {
        if (!Utils.isNetworkAvailable(this)) {
            showSearchError(noInternetCode);
            return;
        }
        ProgressDialogLoading.show(this);
        latitude = "0";
        longitude = "0";
        if (Utils.locationEnabled(this)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                // The map's my-location layer needs the permission checked just above, and
                // googleMap must already be set by onMapReady.
                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                Task<Location> location = locationClient.getLastLocation();

                // Both listeners are attached to the same Task; it completes once, so only one of
                // them runs.
                location.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@androidx.annotation.NonNull Exception e) {
                        // Fall back to loading without a current location
                        latitude = "";
                        longitude = "";
                        currentLat = "0";
                        currentLon = "0";
                        initLocationSource();
                    }
                });

                location.addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if(location != null){
                            LatLng newLocation = new LatLng(location.getLatitude(), location.getLongitude());
                            currentLat = String.valueOf(newLocation.latitude);
                            currentLon = String.valueOf(newLocation.longitude);
                            initLocationSource();
                        } else {
                            // getLastLocation gives null when no fix is cached, so a fresh update
                            // is requested and locationCallback loads the list once it has real
                            // coordinates.
                            latitude = "";
                            longitude = "";
                            currentLat = "0";
                            currentLon = "0";
                            startLocationUpdates();
                        }
                    }
                });
            } else {
                latitude = "";
                longitude = "";
                currentLat = "0";
                currentLon = "0";
                initLocationSource();
            }
        } else {
            latitude = "";
            longitude = "";
            currentLat = "0";
            currentLon = "0";
            initLocationSource();
        }
    }

    /**
     * Loads only when Utils.checkLocationWithMap returns true. When it returns false, nothing
     * loads here; the handlers for request codes 1100 and 336 pick the flow up again.
     */
    private void ensureLocationEnabled() {
        if (Utils.checkLocationWithMap(this, 1100)) {
            fetchLastLocation();
        }
    }


    /**
     * Hides the list and shows the error group. The no-internet case also grays commit and makes
     * the error area tappable to retry. The no-location case leaves commit alone because its
     * callers gray it themselves.
     */
    private void showSearchError(int errType){
        binding.rvLocationList.setVisibility(View.GONE);
        binding.gSerachErr.setVisibility(View.VISIBLE);

        switch (errType){
            case noInternetCode:
                binding.tvSelectCommit.setBackground(getDrawable(R.drawable.btn_signin_v8_gray));
                binding.tvSelectCommit.setClickable(false);
                binding.imgSearchErr.setImageDrawable(getResources().getDrawable(R.drawable.img_select_no_internet));
                binding.tvSearchErr.setText(getResources().getString(R.string.search_no_internet));
                Drawable icLoc = getResources().getDrawable(R.drawable.img_location_refresh);
                binding.tvSearchErr.setCompoundDrawablesWithIntrinsicBounds(null, null, icLoc, null);
                binding.tvSearchErr.setCompoundDrawablePadding(5);
                // This listener is set only in the no-internet case and stays attached after later
                // panels are shown.
                binding.vLocationErr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap while still offline does nothing; once online, it reloads using
                        // the current coordinates.
                        if (!Utils.isNetworkAvailable(LocationMapsActivity.this)) {
                            return;
                        }
                        initLocationSource();
                    }
                });
                break;
            case noLocationCode:
                binding.imgSearchErr.setImageDrawable(getResources().getDrawable(R.drawable.img_select_no_info));
                binding.tvSearchErr.setText(getResources().getString(R.string.search_no_location));
                binding.tvSearchErr.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
        }
    }


    /**
     * Clears every marker before adding one, so at most one marker shows. latitude and longitude
     * must be numeric strings, since Double.valueOf throws on empty or non-numeric text; the
     * camera jumps to zoom 16 without animation.
     */
    private void showMarker(){
        googleMap.clear();
        LatLng markerLocation = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        googleMap.addMarker(new MarkerOptions()
                .position(markerLocation).title(locationName));

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markerLocation, 16));
    }

    /**
     * Both the title and the message come from string resources.
     */
    private void showNoInternetDialog() {
        String title = getString(R.string.err_title_server_new);
        String msg = getString(R.string.err_refill_msg);
        showMessageDialog(title, msg);
    }

    /**
     * Dialog type 1 with a single OK button; both callbacks are empty, so closing it triggers
     * nothing.
     */
    private void showMessageDialog(String title, String content) {
        String btnOK = activity.getString(R.string.dialog_ok);
        TipDialog.Companion.onShow(this, 1, title, content, btnOK,null,
                new DialogCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                    }
                });
    }


    /**
     * Dialog type 3 with cancel and confirm. Confirm shows progress and repeats
     * loadWashboardConfig for the same vendor; cancel does nothing, leaving the list unloaded.
     */
    private void showRetryDialog(int type, String vendorId) {
        TipDialog.Companion.onShow(this, 3, getString(R.string.unstable_network_1), "", getString(R.string.unstable_network_cancel), getString(R.string.unstable_network_ok),
                new DialogCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        ProgressDialogLoading.show(LocationMapsActivity.this);
                        loadWashboardConfig(vendorId);
                    }
                });

    }

    /**
     * The map is stored before the location chain starts, because fetchLastLocation calls methods
     * on googleMap.
     */
    @Override
    public void onMapReady(@androidx.annotation.NonNull GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        ensureLocationEnabled();
    }

    /**
     * Disposing the subscriptions stops zip results from reaching a destroyed activity, and
     * removing updates detaches locationCallback from the location client.
     */
    @Override
    protected void onDestroy() {
        disposables.clear();
        stopLocationUpdates();
        super.onDestroy();
    }

    /**
     * The arrow is rotated 180° while the map is hidden and back to 360° (upright) when it is
     * shown again.
     */
    private void toggleMap(View mapView, View view){
        if(mapView.getVisibility() == View.VISIBLE){
            mapView.setVisibility(View.GONE);
            binding.imgMapHide.setRotation(180);
        } else {
            binding.imgMapHide.setRotation(360);
            mapView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bus events carry no payload; the event only re-runs the location fetch.
     */
    private void onRejectLocation(Void Void) {
        fetchLastLocation();
    }

    /**
     * Opens the detail screen for a tapped image; a null entry is ignored. The address is the four
     * parts concatenated as they are.
     */
    @Override
    public void onImageClick(int pot) {
        if(locations.get(pot) == null){
            return;
        }
        SelectLocationItem locationItem = (SelectLocationItem) locations.get(pot);
        Intent locationInfo = new Intent(LocationMapsActivity.this, LocationMapInfoActivity.class);
        locationInfo.putExtra("title", locationItem.getLocation_name());
        locationInfo.putExtra("address", locationItem.getAddress_1()+
                locationItem.getAddress_2()+ locationItem.getCity()+locationItem.getStates());
        locationInfo.putExtra("current_lat",locationItem.getLatitude());
        locationInfo.putExtra("current_lon",locationItem.getLongitude());
        locationInfo.putExtra("src_code", locationItem.getSrc_codes());
        startActivity(locationInfo);
    }

    /**
     * The selection always changes, so commit sends the new item's source code even when its
     * coordinates are empty and the marker stays where it was.
     */
    @Override
    public void onItemClick(int pos) {
        selectedItem = (SelectLocationItem) locations.get(pos);
        latitude = selectedItem.getLatitude();
        longitude = selectedItem.getLongitude();
        locationName = selectedItem.getLocation_name();
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            showMarker();
        }
    }
}
