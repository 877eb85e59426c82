/*
 * Loads a location's settings from the server, copies them into the static AppConfig fields, saves
 * them through ConfigManager and then posts LiveDataBus events so other screens refresh.
 * changeLocation asks for a new location id and takes it only after its own checks pass, while
 * getLocation reloads the current location. Both paths run through handleLocationResponse, which
 * applies the fields, stores the room data, may fetch currency display settings and posts refresh
 * events. All state is shared through AppConfig, so the order of steps inside
 * handleLocationResponse decides which values later steps read.
 */
package com.evvolin.torvitro.helpers;

import android.content.Context;
import android.text.TextUtils;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.bus.LiveDataBus;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.LocationResponse;
import com.evvolin.torvitro.responseModels.NormalResponse;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.utils.VendorDisplayUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationHepler {
    /**
     * The full-page-ad event is posted before any check, so it fires even when the switch is
     * skipped. No request is made when the id is empty, equals the current AppConfig.SRC, there is
     * no network, or Utils.isPrirozoWallet() is false.
     */
    public void changeLocation(Context context, String newLocationId, String action) {
        LiveDataBus.INSTANCE.with("SHOW_ADS_FULL_PAGE_MAIN", Boolean.class).postValue(true);
        if (TextUtils.isEmpty(newLocationId) || AppConfig.SRC.equals(newLocationId) || !Utils.isNetworkAvailable(context) || !Utils.isPrirozoWallet()) {
            return;
        }

        // The lookup is asynchronous, so the caller returns before any setting changes.
        WbApiModule.getLocationBySRC(newLocationId, new Callback<LocationResponse>() {
            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                if(response.code() == 200){
                    if (response.body() == null) {
                        return;
                    }

                    // A location without mobile capability "true" is dropped here without saving
                    // anything or posting USER_LOGOUT. Because of this check, the logout branch in
                    // handleLocationResponse is reached only from getLocation.
                    if (!"true".equals(response.body().getMobilCapability())) {
                        return;
                    }

                    // SERVICE_ONLY still holds the value of the location applied earlier, because
                    // applyLocationInfo has not yet run for this response.
                    if ("1".equals(AppConfig.SERVICE_ONLY)) {
                        return;
                    }

                    // The new id is stored only after every check has passed, and before the
                    // response is applied.
                    ConfigManager.saveSrc(newLocationId);
                    handleLocationResponse(context, action, response);
                    LiveDataBus.INSTANCE.with("GET_NEW_BALANCE_MAIN", Integer.class).postValue(0);
                    LiveDataBus.INSTANCE.with("REFRESH_BALANCE_MAIN", Void.class).postValue(null);
                    // The balance events above are posted after the new settings are in AppConfig.
                    // uploadUserInfo posts its own refresh events only if its request returns 200.
                    uploadUserInfo(newLocationId);
                    LiveDataBus.INSTANCE.with("REFRESH_MY_CYCLE_LIST", Void.class).postValue(null);
                }
            }

            @Override
            public void onFailure(Call<LocationResponse> call, Throwable t) {
                // Failures are only printed, with no retry or message to the user.
                t.printStackTrace();
            }
        });
    }

    /**
     * Restores USER_ROOM from the saved location-to-room map, using the AppConfig.LOCATION_ID that
     * applyLocationInfo has already set, or saves an empty map if none exists. It then stores the
     * room list, an LC flag and an empty/not_empty marker, and saves the location info last.
     */
    public final void saveRoomsInfo(LocationResponse body) {
        Map<String, String> location_roomInfo = ConfigManager.getLocationRoom();
        if (location_roomInfo != null) {
            AppConfig.USER_ROOM = location_roomInfo.get(AppConfig.LOCATION_ID);
        } else {
            ConfigManager.saveLocationRoom(new HashMap<String, String>());
        }

        List<LocationResponse.Room> rooms = body.getRooms();
        // The flag is reset first so a true value left by the previous location does not survive
        // when no room matches.
        ConfigManager.saveIfHaveLC(false);
        ConfigManager.saveRoomList(rooms);

        if (rooms != null && !rooms.isEmpty()) {
            int size = rooms.size();
            for (int i = 0; i < size; i++) {
                // Spaces are removed before the prefix test, so a room named ": LC: Room 1"
                // becomes ":LC:Room1" and sets the flag.
                String room_name = rooms.get(i).getRoomName().replaceAll(" ", "");
                if (room_name.length() >= 4) {
                    if (room_name.startsWith(":LC:")) {
                        ConfigManager.saveIfHaveLC(true);
                    }
                }
            }
            // The markers are the literal strings "not_empty" and "empty". A null list counts as
            // empty.
            ConfigManager.saveNoRooms("not_empty");
        } else {
            ConfigManager.saveNoRooms("empty");
        }
        ConfigManager.saveLocationInfo();
    }

    /**
     * A 200 response saves the four fields read from the "message" object, a 405 response saves
     * default display values, and any other code changes nothing. A missing key or bad JSON throws
     * inside the try block, so the progress dialog is dismissed and nothing is saved.
     */
    public final void fetchVendorDisplayInfo(Context context) {
        WbApiModule.getDisplayInfo(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        // string() reads and consumes the body, so it can be read only once.
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        int multiplierAmount = jsonObject.getJSONObject("message").getInt("multiplier_amount");
                        String currencySymbol = jsonObject.getJSONObject("message").getString("currency_symbol");
                        int decimalPointDisplay = jsonObject.getJSONObject("message").getInt("decimal_point_display");
                        String thousandSeparator = jsonObject.getJSONObject("message").getString("thousand_separator");
                        VendorDisplayUtil.INSTANCE.saveVendorDisplayInfo(multiplierAmount, currencySymbol, decimalPointDisplay, thousandSeparator);
                    } else if (response.code() == 405) {
                        VendorDisplayUtil.INSTANCE.saveDefaultVendorDisplayInfo();
                    }
                } catch (Exception e) {
                    ProgressDialogLoading.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only transport failures show the retry dialog. HTTP error codes do not.
                CommonDialog.openSingleDialog(context,
                        context.getString(R.string.err_title_server_new),
                        context.getString(R.string.err_msg_try_again_new));
                t.printStackTrace();
            }
        });
    }

    /**
     * The account-info event depends on the portal version number. For example, if
     * getNumberFromString returns 2200 the event is posted, but 2100 or less skips it. The
     * new-message event is posted in every case.
     */
    public final void postRefreshEvents() {
        long laundryPortalVersion = 2100L;
        if (laundryPortalVersion < Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION)) {
            LiveDataBus.INSTANCE.with("GET_ACCOUNT_INFO_MAIN", Void.class).postValue(null);
        }
        LiveDataBus.INSTANCE.with("GET_NEW_MESSAGE_MAIN", Void.class).postValue(null);
    }

    /**
     * Copies the response fields into AppConfig. Fields that arrive null overwrite the old values,
     * except LOCATION_ENCRYPTION, which keeps its previous value when the response has none.
     */
    public final void applyLocationInfo(LocationResponse body) {
        AppConfig.DEVICE_TYPE = body.getDeviceType();
        AppConfig.LOCATION_NAME = body.getLocationName();
        AppConfig.LOCATION_NAME = body.getLocationName();
        AppConfig.SITE_CODE = body.getSiteCode();
        AppConfig.ZIPCODE = body.getZipCode();
        AppConfig.DEVICE_TYPE = body.getDeviceType();
        AppConfig.MACHINE_METHOD = body.getMethod();
        AppConfig.LOCATION_CODE = body.getUln();
        AppConfig.BT_CAPABILITY = body.getBtCapability();
        AppConfig.MOBIL_CAPABILITY = body.getMobilCapability();
        AppConfig.SMS_Ability = body.getSmsAbility();
        AppConfig.BONUS_Ability = body.getBonusAbility();
        AppConfig.LAUNDRY_PORTAL_VERSION = body.getLaundryPortalVersion();
        AppConfig.REFERAL_Ability = body.getReferalAbility();
        AppConfig.OFFLINE = body.getOffline();
        AppConfig.LOCATION_ID = body.getLocationId();
        AppConfig.NEW_SERVER = body.getNewServer();
        AppConfig.GOOGLE_ABILITY = body.getGoogleAbility();
        AppConfig.FACEBOOK_ABILITY = body.getFacebookAbility();
        AppConfig.HIDE_REFUND = body.getHideRefund();
        new StringBuilder().append("saveLocationInfoToMemory AppConfig.HIDE_REFUND: ").append(AppConfig.HIDE_REFUND);
        AppConfig.SERVICE_ONLY = body.getServiceOnly();
        AppConfig.MOBILE_SERVICE_REQUEST = body.getMobileServiceRequest();
        AppConfig.LOCATION_OPEN_POINTS = "1".equals(body.getPointsOpen());
        AppConfig.CBORD_INSTITUTION = body.getCbord_institution();

        // These defaults are set first so a previous location's card URL and auth type do not
        // carry over when no matching payment method exists.
        AppConfig.LOCATION_COARD_URL = "";
        AppConfig.LOCATION_COARD_AUTH_TYPE = "1";

        if (body.getPaymentMethods() != null && body.getPaymentMethods().size() > 0 && body.getPaymentMethods().get(0) != null && body.getPaymentMethods().get(0).size() > 0) {
            // Only the first payment-method group is scanned. The loop does not break, so the last
            // entry with trans type "7" and non-null info wins.
            for (int j = 0; j < body.getPaymentMethods().get(0).size(); j++) {
                if (!TextUtils.isEmpty(body.getPaymentMethods().get(0).get(j).getTransType()) && body.getPaymentMethods().get(0).get(j).getTransType().equals("7") && body.getPaymentMethods().get(0).get(j).getInfo() != null) {
                    AppConfig.LOCATION_COARD_AUTH_TYPE = body.getPaymentMethods().get(0).get(j).getInfo().getAuthType();
                    AppConfig.LOCATION_COARD_URL = body.getPaymentMethods().get(0).get(j).getInfo().getAuthUrl();
                }
            }
        }
        // OFFLINE is saved to storage only when it is present.
        if (body.getOffline() != null) {
            AppConfig.OFFLINE = body.getOffline();
            ConfigManager.saveLocationOffline();
        }

        if (body.getEncryption() != null) {
            AppConfig.LOCATION_ENCRYPTION = body.getEncryption();
            new StringBuilder().append("onResponse:locationCallback ").append(AppConfig.LOCATION_ENCRYPTION);
        }

        // An empty or null points flag forces false, and only "1" gives true.
        if (!TextUtils.isEmpty(body.getPointsOpen())) {
            AppConfig.LOCATION_OPEN_POINTS = body.getPointsOpen().equals("1");
            new StringBuilder().append("onResponse:locationCallback ").append(AppConfig.LOCATION_OPEN_POINTS);
        } else {
            AppConfig.LOCATION_OPEN_POINTS = false;
        }
    }

    /**
     * Reloads the current location. Non-200 codes, null bodies and transport failures are ignored.
     * Mobile capability is not checked here, so handleLocationResponse may post USER_LOGOUT.
     */
    public void getLocation(Context context, String action) {
        WbApiModule.getLocation(new Callback<LocationResponse>() {
            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                if (response.code() != 200) {
                    return;
                }
                if (response.body() == null) {
                    return;
                }
                handleLocationResponse(context, action, response);
                LiveDataBus.INSTANCE.with("REFRESH_MY_CYCLE_LIST", Void.class).postValue(null);
            }

            @Override
            public void onFailure(Call<LocationResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Expects a non-null body, which both callers check. Without mobile capability "true", only
     * that field is stored, USER_LOGOUT is posted and nothing else is applied.
     */
    public final void handleLocationResponse(Context context, String action, Response<LocationResponse> response) {
        if (!"true".equals(response.body().getMobilCapability())) {
            AppConfig.MOBIL_CAPABILITY = response.body().getMobilCapability();
            LiveDataBus.INSTANCE.with("USER_LOGOUT", String.class).postValue(null);
            return;
        }

        // The previous machine method is captured before applyLocationInfo overwrites it, so the
        // comparison below can detect a change.
        String initStartType = AppConfig.MACHINE_METHOD;

        applyLocationInfo(response.body());

        LiveDataBus.INSTANCE.with("GET_ADS_CONFIG_MAIN", Void.class).postValue(null);

        //请求货币显示事宜
        if (AppDict.isLatinAmerica()) {
            // The fetch is asynchronous, so the currency settings may arrive after the events
            // below are posted.
            fetchVendorDisplayInfo(context);
        }

        // Points are shown only when the location has points open, no action was passed, and the
        // wallet setting is "1".
        LiveDataBus.INSTANCE.with("POINTS_VISIBILITY_MAIN", Boolean.class).postValue(
                AppConfig.LOCATION_OPEN_POINTS
                        && TextUtils.isEmpty(action)
                        && "1".equals(AppConfig.APP_SETTING_WALLET));

            ConfigManager.saveLocationOpenPoints();

        AppConfig.MACHINE_METHOD = response.body().getMethod();
        AppConfig.OFFLINE = response.body().getOffline();

        // Rooms are saved after applyLocationInfo because saveRoomsInfo reads the new
        // AppConfig.LOCATION_ID.
        saveRoomsInfo(response.body());

        // For example, if the method was "A" and is now "B", the start-type event is posted and
        // the method is saved. If it is unchanged or null, both steps are skipped.
        if (AppConfig.MACHINE_METHOD != null && !AppConfig.MACHINE_METHOD.equals(initStartType)) {
            LiveDataBus.INSTANCE.with("INIT_START_TYPE_LOCATION_MAIN", Void.class).postValue(null);

                ConfigManager.saveMachineMethod();

        }
        ConfigManager.saveDeviceType();

        // initData runs after every save above, so it sees the full new configuration.
        ConfigManager.initData();
        LiveDataBus.INSTANCE.with("REFRESH_ROOM_STATUS_MENU", Void.class).postValue(null);
    }

    /**
     * Uploads user info for the given location. Only a 200 reply triggers postRefreshEvents, and
     * failures are ignored.
     */
    public final void uploadUserInfo(String locationId) {
        Callback<NormalResponse> normalResponseCallback = new Callback<NormalResponse>() {
            @Override
            public void onResponse(Call<NormalResponse> call, Response<NormalResponse> response) {
                if (response.code() == 200) {
                    postRefreshEvents();
                }
            }

            @Override
            public void onFailure(Call<NormalResponse> call, Throwable t) {
            }
        };
        WbApiModule.uploadUserInfo(normalResponseCallback, locationId);
    }
}
