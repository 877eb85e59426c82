/*
 * Shows the live state of the machines in one room of the user's location and keeps the user's
 * saved bookings in step with it. onCreate sets up the views and asks for the location's rooms.
 * locationCallback sorts them, appends a placeholder entry and fills the room spinner. Picking a
 * room calls initData, which asks for the room's status. roomStatusCallback turns the answer into
 * one flat row list, merges it with bookings saved through SpUtils, and hands it to the countdown
 * grid adapter. State is shared through the static roomList and the AppConfig fields ROOM_NUM,
 * USER_ROOM and LOCATION_ID. onResume registers a connectivity receiver, fetches the ad level, and
 * onPause undoes the registration.
 */
package com.evvolin.torvitro.RoomStatus;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.LocationResponse;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.widget.PlaceholderDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Uses mTitle, mMenuBtn, titleView, mRlRootFrame, progressBarOn/Off and logout without declaring
 * them, so they are inherited through BaseActivityV8.
 */
public class NewRoomStatusActivity extends BaseActivityV8 {

    /**
     * room_id and room_number are always assigned together, from AppConfig.USER_ROOM or from the
     * chosen room's getRoomIdTrue(). room_number goes into the keys built by getCustomId, and
     * room_id goes into the status request.
     */
    private String room_id, location_id, room_number;
    public String roomName;
    private TextView roomNameView;
    public NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Static, so it outlives a single activity instance; onCreate resets it, locationCallback
     * refills it, and the refresh listener and network receiver read its size to decide whether
     * rooms still have to be loaded.
     */
    public static List<LocationResponse.Room> roomList;
    private TextView room_not_select;
    private Spinner re_room_sp;
    private TextView re_room_tv;
    private LinearLayout re_room_sp_line;
    private RecyclerView room_satus_rv;
    private CountDownTimerAdapter mAdapter;
    private ImageView re_room_img;

    /**
     * Holds the rows built from the last successful status response, rebuilt from scratch on each
     * one.
     */
    private List<WasherBean> list;
    /**
     * Set true in onCreate and cleared on the first 401 status answer, so an expired session
     * triggers logout at most once per activity instance.
     */
    private boolean iflogout;

    public SwipeRefreshLayout roomRefreshView;


    /**
     * Maps the ad-level answer onto AdvertisingManager's static flag and level, then always builds
     * the banner, whether the call failed or succeeded.
     */
    private retrofit2.Callback<AdLevel> adLevelCallback = new retrofit2.Callback<AdLevel>() {
        @Override
        public void onFailure(Call<AdLevel> call, Throwable t) {
            AdvertisingManager.sAdFlag = false;
            initBannerAd();
        }

        @Override
        public void onResponse(Call<AdLevel> call, Response<AdLevel> response) {
            if (response.body() != null) {
                if (response.body().getStatus() == 200) {
                    AdLevel adLevel = response.body();
                    // Ads are enabled only when the field is exactly "1"; any other value turns
                    // them off.
                    AdvertisingManager.sAdFlag = adLevel.getStartAppAD().equals("1") ? true : false;
                    // "Low" gives level 1, "Medium" 2, "High" 3; any other string falls back to 1.
                    switch (adLevel.getStartAppLevel()) {
                        case "Low":
                            AdvertisingManager.getInstance().setLevel(1);
                            break;
                        case "Medium":
                            AdvertisingManager.getInstance().setLevel(2);
                            break;
                        case "High":
                            AdvertisingManager.getInstance().setLevel(3);
                            break;
                        default:
                            AdvertisingManager.getInstance().setLevel(1);
                            break;
                    }
                } else {
                    AdvertisingManager.sAdFlag = false;
                }
            } else {
                AdvertisingManager.sAdFlag = false;
            }
            initBannerAd();
        }
    };
    /**
     * A pull-to-refresh with no rooms loaded just stops the spinner animation, since there is no
     * room to ask about; otherwise it reloads status without the blocking progress bar.
     */
    private SwipeRefreshLayout.OnRefreshListener roomRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (roomList.size() >= 1) {
                initData(false);
            } else {
                roomRefreshView.setRefreshing(false);
            }
        }
    };

    private View.OnClickListener menuBtnListner = new View.OnClickListener() {
        public void onClick(View v) {
            onBackAction();
        }
    };
    /**
     * Handles the room list of the current location, chooses the initial room and wires up the
     * spinner; it is the only place here that fills roomList from the server.
     */
    private retrofit2.Callback<ResponseBody> locationCallback = new retrofit2.Callback<ResponseBody>() {

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            progressBarOff();
            CommonDialog.openSingleDialog(NewRoomStatusActivity.this, getString(R.string.err_get_location),
                    "");
            t.printStackTrace();
            // On a network failure the "no room selected" hint replaces the grid, so stale machine
            // tiles are not left on screen.
            room_not_select.setVisibility(View.VISIBLE);
            room_satus_rv.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            String errMsg = response.message();
            int status_code = response.code();
            if (status_code == 200) {
                try {
                    String responseStr = response.body().string();
                    Gson gson = new Gson();
                    LocationResponse locResp = gson.fromJson(responseStr, LocationResponse.class);
                    roomList = locResp.getRooms();
                    // A response without a rooms array is treated the same as an empty one.
                    if (roomList == null) {
                        roomList = new ArrayList<>();
                    }
                    // With no rooms at all, the spinner is swapped for a plain text view whose tap
                    // only explains that no room was found.
                    if (roomList != null && roomList.isEmpty()) {
                        progressBarOff();
                        room_not_select.setVisibility(View.VISIBLE);
                        room_satus_rv.setVisibility(View.GONE);
                        re_room_tv.setVisibility(View.VISIBLE);
                        re_room_sp.setVisibility(View.GONE);
                        re_room_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonDialog.openSingleDialog(NewRoomStatusActivity.this, getString(R.string.room_not_found),"");
                            }
                        });
                    } else {
                        // Sorting before the placeholder is appended keeps the placeholder as the
                        // last element, which Roomadapter.getCount and the size() - 1 checks below
                        // rely on.
                        Collections.sort(roomList);
                        // The placeholder carries id "0" and the "select a room" label; its index,
                        // roomList.size() - 1, stands for "no room chosen".
                        LocationResponse.Room room = new LocationResponse.Room();
                        room.setRoomId("0");
                        room.setRoomIdTrue("0");
                        room.setRoomName(getResources().getString(R.string.room_select));
                        roomList.add(roomList.size(), room);
                        ArrayAdapter<List<LocationResponse.Room>> adapter = new Roomadapter(NewRoomStatusActivity.this, R.layout.support_simple_spinner_dropdown_item, roomList);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        re_room_sp.setAdapter(adapter);
                        boolean roomIsTrue = false;
                        // A saved room id is looked up by getRoomIdTrue. ROOM_NUM starts at the
                        // placeholder index, so an id that is no longer in the list selects the
                        // placeholder. For example, with rooms A, B, C plus the placeholder and a
                        // saved id matching B, ROOM_NUM becomes 1 and status is loaded; with an
                        // unknown id it stays 3 and the hint is shown.
                        if (!TextUtils.isEmpty(room_id)) {
                            AppConfig.ROOM_NUM = roomList.size() - 1;
                            for (int i = 0; i < roomList.size(); i++) {
                                if (room_id.equals(roomList.get(i).getRoomIdTrue())) {
                                    roomIsTrue = true;
                                    AppConfig.ROOM_NUM = i;
                                    break;
                                }
                            }
                            if (roomIsTrue) {
                                room_not_select.setVisibility(View.GONE);
                                room_satus_rv.setVisibility(View.VISIBLE);
                                initData(true);
                            } else {
                                progressBarOff();
                                room_not_select.setVisibility(View.VISIBLE);
                                room_satus_rv.setVisibility(View.GONE);
                            }
                            re_room_sp.setSelection(AppConfig.ROOM_NUM, true);
                        } else {
                            progressBarOff();
                            re_room_sp.setSelection(roomList.size() - 1, true);
                            room_not_select.setVisibility(View.VISIBLE);
                            room_satus_rv.setVisibility(View.GONE);
                            // Also stops a pull-to-refresh that may be in progress, since no
                            // status request follows on this path.
                            roomRefreshView.setRefreshing(false);
                        }
                        // Every selection, including the placeholder, is written back to AppConfig
                        // and to room_id/room_number, so the placeholder's id "0" can become the
                        // stored room. Status is requested only for real rooms, not for the last
                        // index.
                        re_room_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                AppConfig.ROOM_NUM = position;
                                AppConfig.USER_ROOM = roomList.get(position).getRoomIdTrue();
                                room_number = room_id = roomList.get(position).getRoomIdTrue();
                                room_not_select.setVisibility(View.GONE);
                                if (position != roomList.size() - 1) {
                                    initData(true);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        // The arrow image opens the same dropdown as tapping the spinner itself.
                        re_room_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                re_room_sp.performClick();
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (status_code == 401) {
                logout(getString(R.string.err_session_expired_msg));
            } else {
                progressBarOff();
                CommonDialog.openSingleDialog(NewRoomStatusActivity.this, getString(R.string.err_title_loc_not_found),
                        errMsg);
            }
        }
    };

    /**
     * Spinner adapter over roomList whose last element is the placeholder; both views read names
     * straight from the static roomList, so it must be the same list the adapter was built with.
     */
    public class Roomadapter<T> extends ArrayAdapter {
        public Roomadapter(@NonNull Context context, int resource, @NonNull List<LocationResponse.Room> objects) {
            super(context, resource, objects);
        }

        /**
         * Hides the trailing placeholder item.
         */
        @Override
        public int getCount() {
            int count = super.getCount();
            // For example, three rooms plus the placeholder give a super count of 4 and a reported
            // count of 3. An empty list stays at 0 instead of going to -1.
            return count > 0 ? count - 1 : count;
        }

        //重写getDropDownView方法来实现字体居左的实现
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(NewRoomStatusActivity.this).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }
            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            //设置内容
            tv.setText(roomList.get(position).getRoomName());
            // The dropdown rows cap width at 12 ems and the collapsed view at 15, cutting long
            // room names with an ellipsis.
            tv.setMaxEms(12);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextSize(13);
            return convertView;
        }

        //此处的是因为，当选择了之后在Spinner本身的View上面设置属性
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(NewRoomStatusActivity.this).inflate(android.R.layout.simple_spinner_item, parent, false);
            }
            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            //设置内容
            tv.setText(roomList.get(position).getRoomName());
            //设置内容居中
            tv.setMaxEms(15);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextSize(13);
            tv.setGravity(Gravity.CENTER);
            return convertView;
        }
    }


    /**
     * Handles the status of every machine in the chosen room. Both the refresh spinner and the
     * progress bar are turned off first, so every outcome leaves the screen interactive.
     */
    private retrofit2.Callback<RoomStatesBean> roomStatusCallback = new retrofit2.Callback<RoomStatesBean>() {

        @Override
        public void onFailure(Call<RoomStatesBean> call, Throwable t) {
            roomRefreshView.setRefreshing(false);
            progressBarOff();
        }

        @Override
        public void onResponse(Call<RoomStatesBean> call, Response<RoomStatesBean> response) {
            roomRefreshView.setRefreshing(false);
            progressBarOff();
            int statusCode = response.code();
            String errMsg = Utils.getErrorFromResponse(response);
            List<RoomStatesBean.DataBean.DryersBean> dryers;
            List<RoomStatesBean.DataBean.WashersBean> washers,vendingMachines, games, vendingApisMachines, ultraPulseMachines,universalPulses;
            if (statusCode == 200) {
                list = new ArrayList();
                // A 200 answer that still carries an error message only shows the dialog; the grid
                // keeps its previous rows.
                if (errMsg != null && errMsg.length() > 0) {
                    CommonDialog.openSingleDialog(NewRoomStatusActivity.this, "", errMsg);
                } else {
                    dryers = response.body().getData().getDryers();
                    washers = response.body().getData().getWashers();
                    vendingMachines = response.body().getData().getVending_machines();
                    games = response.body().getData().getGames();
                    vendingApisMachines = response.body().getData().getVending_apis();
                    ultraPulseMachines = response.body().getData().getUltra_pulse();
                    universalPulses = response.body().getData().getUniversal_pulses();

                    // Only washers, dryers and universal pulse machines add to count. For example,
                    // a room with two washers and three games gets count 2, while a room with only
                    // games gets 0 and skips the saved-booking merge below.
                    int count = 0;
                    // Every row built from this response shares one timestamp, so their end times
                    // are computed from the same moment.
                    Long time = System.currentTimeMillis();
                    if (washers != null && washers.size() > 0) {
                        count = count + washers.size();
                        for (int i = 0; i < washers.size(); i++) {
                            // An empty or missing sub type becomes an empty string rather than
                            // null.
                            String bookingCharges = TextUtils.isEmpty(washers.get(i).getSub_type()) ? "" : washers.get(i).getSub_type();
                            // The seventh argument numbers the category: washers 1, dryers 2,
                            // vending APIs 3, vending machines 4, ultra pulses 5, games 6,
                            // universal pulses 7.
                            list.add(new WasherBean(washers.get(i).getLabel_id(), washers.get(i).getSatus(), washers.get(i).getLeft_time(),
                                    washers.get(i).getStatus_text(), false, time, 1, "", bookingCharges));
                        }
                    }
                    if (dryers != null && dryers.size() > 0) {
                        count = count + dryers.size();
                        for (int i = 0; i < dryers.size(); i++) {
                            String bookingCharges = TextUtils.isEmpty(dryers.get(i).getSub_type()) ? "" : dryers.get(i).getSub_type();
                            list.add(new WasherBean(dryers.get(i).getLabel_id(), dryers.get(i).getSatus(), dryers.get(i).getLeft_time(),
                                    dryers.get(i).getStatus_text(), false, time, 2, "", bookingCharges));
                        }
                    }
                    if (vendingApisMachines != null && vendingApisMachines.size() > 0) {
                        new StringBuilder().append("onResponse: ").append(vendingApisMachines.size());
                        // From this group on, each non-empty category is preceded by a row with
                        // empty machine fields, time 0 and a title string. Washers and dryers get
                        // no such row. For example, two washers and one game give the rows W, W,
                        // "Games" row, G.
                        list.add(new WasherBean("", "", "", "", false, 0L, 3, "Vending APIs", ""));
                        for (int i = 0; i < vendingApisMachines.size(); i++) {
                            new StringBuilder().append("vendingApisMachines: ").append(vendingApisMachines.get(i).getLabel_id());
                            String bookingCharges = TextUtils.isEmpty(vendingApisMachines.get(i).getSub_type()) ? "" : vendingApisMachines.get(i).getSub_type();
                            list.add(new WasherBean(vendingApisMachines.get(i).getLabel_id(), vendingApisMachines.get(i).getSatus(), vendingApisMachines.get(i).getLeft_time(),
                                    vendingApisMachines.get(i).getStatus_text(), false, time, 3, "", bookingCharges));
                        }
                    }
                    if (vendingMachines != null && vendingMachines.size() > 0) {
                        list.add(new WasherBean("", "", "", "", false, 0L, 4, "VendingMachines", ""));
                        for (int i = 0; i < vendingMachines.size(); i++) {
                            new StringBuilder().append("vendingMachines: ").append(vendingMachines.get(i).getLabel_id());
                            String bookingCharges = TextUtils.isEmpty(vendingMachines.get(i).getSub_type()) ? "" : vendingMachines.get(i).getSub_type();
                            list.add(new WasherBean(vendingMachines.get(i).getLabel_id(), vendingMachines.get(i).getSatus(), vendingMachines.get(i).getLeft_time(),
                                    vendingMachines.get(i).getStatus_text(), false, time, 4, "", bookingCharges));
                        }
                    }
                    if (ultraPulseMachines != null && ultraPulseMachines.size() > 0) {
                        list.add(new WasherBean("", "", "", "", false, 0L, 5, "Ultra Pulses", ""));
                        for (int i = 0; i < ultraPulseMachines.size(); i++) {
                            new StringBuilder().append("ultraPulseMachines: ").append(ultraPulseMachines.get(i).getLabel_id());
                            String bookingCharges = TextUtils.isEmpty(ultraPulseMachines.get(i).getSub_type()) ? "" : ultraPulseMachines.get(i).getSub_type();
                            list.add(new WasherBean(ultraPulseMachines.get(i).getLabel_id(), ultraPulseMachines.get(i).getSatus(), ultraPulseMachines.get(i).getLeft_time(),
                                    ultraPulseMachines.get(i).getStatus_text(), false, time, 5, "", bookingCharges));
                        }
                    }
                    if (games != null && games.size() > 0) {
                        list.add(new WasherBean("", "", "", "", false, 0L, 6, "Games", ""));
                        for (int i = 0; i < games.size(); i++) {
                            String bookingCharges = TextUtils.isEmpty(games.get(i).getSub_type()) ? "" : games.get(i).getSub_type();
                            list.add(new WasherBean(games.get(i).getLabel_id(), games.get(i).getSatus(), games.get(i).getLeft_time(),
                                    games.get(i).getStatus_text(), false, time, 6, "", bookingCharges));
                        }
                    }
                    if (universalPulses != null && universalPulses.size() > 0) {
                        count = count + universalPulses.size();
                        list.add(new WasherBean("", "", "", "", false, 0L, 7, "Universal Pulses", ""));
                        for (int i = 0; i < universalPulses.size(); i++) {
                            String bookingCharges = TextUtils.isEmpty(universalPulses.get(i).getSub_type()) ? "" : universalPulses.get(i).getSub_type();
                            list.add(new WasherBean(universalPulses.get(i).getLabel_id(), universalPulses.get(i).getSatus(), universalPulses.get(i).getLeft_time(),
                                    universalPulses.get(i).getStatus_text(), false, time, 7, "", bookingCharges));
                        }
                    }
                    // The booking state is read first, so each row's isSub reflects a still-valid
                    // booking. refreshLocalData with position -1 then pushes the fresh remaining
                    // times back into storage and marks entries obsolete.
                    if (count > 0) {
                        getListBookStatus(list);
                        refreshLocalData(list, -1, false);
                    }
                    // The adapter gets both the flattened rows and the whole response body.
                    mAdapter.setNewData(list, response.body());
                }
            } else if (statusCode == 401) {
                if (iflogout) {
                    iflogout = false;
                    logout(getString(R.string.err_session_expired_msg));
                }
            } else if (statusCode == 403) {
                // A 403 answer logs out with the API-key message on every occurrence, unlike the
                // guarded 401 case.
                logout(getString(R.string.err_api_key_msg));
            } else if (!TextUtils.isEmpty(errMsg)) {
                CommonDialog.openSingleDialog(NewRoomStatusActivity.this, "", errMsg);
            }
        }
    };

    /**
     * Parses the remaining time and multiplies it by 1000, so it can be added to millisecond
     * timestamps. "90" becomes 90000, while null, "" or "abc" make parseLong throw
     * NumberFormatException and give 0.
     */
    private Long conversionLeftTime(String lefttime) {
        Long leftTime = 0l;
        try {
            leftTime = Long.parseLong(lefttime);
        } catch (NumberFormatException e) {
            // not a number: treated as zero
        }
        return leftTime * 1000;
    }

    /**
     * Builds the key that ties a stored booking to a machine. It reads the live
     * AppConfig.LOCATION_ID and the current room_number, so location "12", room "3" and label "A"
     * give "12_3_A". A room change before the call changes the key.
     */
    private String getCustomId(String labelId) {
        return AppConfig.LOCATION_ID + "_" + room_number + "_" + labelId;
    }

    /**
     * For each saved booking it finds the rows with the same key. A positive remaining time
     * refreshes the booking's left time and end time. The booking is kept only while its end time
     * lies in the future, and the result is copied into the matching rows' isSub before the store
     * is written back.
     */
    private void getListBookStatus(List<WasherBean> lists) {
        if (lists != null && lists.size() > 0) {
            WashStatusBySave washStatusBySave = SpUtils.getWashStatusBySave(NewRoomStatusActivity.this, AppConfig.USER_ID);
            String canId;
            if (washStatusBySave != null && washStatusBySave.getWashStatusList().size() > 0) {
                List<WashStatus> washStatusList = washStatusBySave.getWashStatusList();
                for (WashStatus w : washStatusList) {
                    for (WasherBean list : lists) {
                        canId = getCustomId(list.lableid);
                        if (w.getCustomId().equals(canId)) {
                            // A zero or unparsable time leaves the saved end time as it was, so an
                            // old booking then expires by the clock check below.
                            if (conversionLeftTime(list.lefttime) > 0) {
                                w.setLeft_time(conversionLeftTime(list.lefttime));
                                w.setEndTime(list.getResponseTime() + conversionLeftTime(list.lefttime));
                            }
                        }
                    }
                    // For example, a booking that ended 10 minutes ago is cleared even if it was
                    // flagged as booked, while one ending in 5 minutes keeps its flag.
                    if (w.getBook() && w.getEndTime() > System.currentTimeMillis()) {
                        w.setBook(true);
                    } else {
                        w.setBook(false);
                    }
                    for (WasherBean list : lists) {
                        if (getCustomId(list.lableid).equals(w.getCustomId())) {
                            list.isSub = w.getBook();
                        }
                    }
                }
                SpUtils.putWashStatusBySave(NewRoomStatusActivity.this, washStatusBySave, AppConfig.USER_ID);
            }
        }

    }

    /**
     * Both branches add the same banner to the root frame; it is called from both paths of
     * adLevelCallback once the ad flag and level are set.
     */
    private void initBannerAd() {
        if (AppConfig.APP_IS_CAMPUS) {
            AdvertisingManager.getInstance().addBannerToRelativeLayout(this, NewRoomStatusActivity.class.getSimpleName(), mRlRootFrame);
        } else {
            AdvertisingManager.getInstance().addBannerToRelativeLayout(this, NewRoomStatusActivity.class.getSimpleName(), mRlRootFrame);
        }
    }

    /**
     * Shows the progress bar first; locationCallback turns it off on each of its end paths except
     * a 401 logout and a failure to read the body.
     */
    private void initRoomList() {
        progressBarOn();
        WbApiModule.getLocationSigin(locationCallback);
    }

    private void onBackAction() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initFrame must run before any findViewById or use of the inherited title views, since it
        // installs the content layout.
        super.onCreate(savedInstanceState);
        initFrame(R.layout.content_room_status_new);
        iflogout = true;
        mTitle.setText(getText(R.string.title_room_status));
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        titleView.setLeftIconClick(homeClickListener);
        roomRefreshView = findViewById(R.id.roomstatus_content);
        roomNameView = findViewById(R.id.rs_room_name);
        if (AppDict.isCampus()) {
            ConfigManager.initData();
        }

        roomNameView.setText(roomName);
        roomName = "";
        // The room comes from the last saved choice in AppConfig, and the location id is captured
        // once here for status requests.
        room_number = room_id = AppConfig.USER_ROOM;
        location_id = AppConfig.LOCATION_ID;
        roomNameView.setText("");


        roomRefreshView.setOnRefreshListener(roomRefreshListener);
        room_not_select = findViewById(R.id.room_not_select);
        re_room_sp = findViewById(R.id.re_room_sp);
        re_room_sp_line = findViewById(R.id.re_room_sp_line);
        re_room_tv = findViewById(R.id.re_room_tv);
        room_satus_rv = findViewById(R.id.room_satus_rv);
        re_room_sp.setVisibility(View.VISIBLE);
        re_room_img = findViewById(R.id.re_room_img);
        // Reserves 80 dp through PlaceholderDecoration, and the change duration of 0 applies row
        // updates without the default cross-fade.
        room_satus_rv.addItemDecoration(new PlaceholderDecoration(Utils.dip2px(NewRoomStatusActivity.this, 80)));
        room_satus_rv.getItemAnimator().setChangeDuration(0);
        // Two machine tiles per row.
        GridLayoutManager layoutManager = new GridLayoutManager(NewRoomStatusActivity.this, 2);
        room_satus_rv.setLayoutManager(layoutManager);
        mAdapter = new CountDownTimerAdapter(NewRoomStatusActivity.this);
        mAdapter.bindAdapterToRecyclerView(room_satus_rv);

        // Resetting the shared static list makes each new instance load the room list afresh, so
        // the check below sends control to initRoomList.
        roomList = new ArrayList<>();
        if (roomList.size() > 0 && !TextUtils.isEmpty(room_id)) {
            ArrayAdapter<List<LocationResponse.Room>> adapter = new Roomadapter(NewRoomStatusActivity.this, R.layout.support_simple_spinner_dropdown_item, roomList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            re_room_sp.setAdapter(adapter);
            re_room_sp.setSelection(AppConfig.ROOM_NUM, true);
            re_room_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    AppConfig.ROOM_NUM = position;
                    AppConfig.USER_ROOM = roomList.get(position).getRoomIdTrue();
                    room_number = room_id = roomList.get(position).getRoomIdTrue();
                    room_not_select.setVisibility(View.GONE);
                    room_satus_rv.setVisibility(View.VISIBLE);
                    initData(true);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            re_room_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    re_room_sp.performClick();
                }
            });
            initData(true);
        } else {
            initRoomList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after the base onDestroy so the adapter is torn down together with the activity.
        mAdapter.destroy();
    }

    @Override
    public void onBackPressed() {
        // An open navigation drawer is closed first; only a second back press leaves the screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (AppConfig.APP_IS_CAMPUS) {
                onBackAction();
            } else {
                // Outside the campus build, going back opens MainActivityV8 before finishing,
                // instead of just popping this screen.
                Intent intent = new Intent(NewRoomStatusActivity.this, MainActivityV8.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume; both run on every pause/resume cycle, so the
        // receiver is never registered twice.
        unregisterReceiver(netWorkStateReceiver);
        super.onPause();
        // Persists the current location and room, so the next launch starts from the same room
        // through AppConfig.USER_ROOM.
        ConfigManager.saveRoom(AppConfig.LOCATION_ID, AppConfig.USER_ROOM);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        // Without a user id the sign-in screen is started, but the rest of onResume still runs.
        if (TextUtils.isEmpty(AppConfig.USER_ID)) {
            Intent intent = new Intent(NewRoomStatusActivity.this, SignInActivityV8.class);
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // The ad level is requested only when a location code is known; without one, no banner is
        // built on resume.
        if (!TextUtils.isEmpty(AppConfig.LOCATION_CODE)) {
            Map<String, String> params = new HashMap<>();
            params.put("uln", AppConfig.LOCATION_CODE);
            WbApiModule.getAdLevel(adLevelCallback, params);
        }
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        // CONNECTIVITY_ACTION is a sticky broadcast, so registration usually delivers the last one
        // at once and onReceive reloads data on each resume.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 on, the receiver is registered with RECEIVER_NOT_EXPORTED.
        if (android.os.Build.VERSION.SDK_INT >= 33) { //android.os.Build.VERSION_CODES.TIRAMISU
            registerReceiver(netWorkStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(netWorkStateReceiver, filter);
        }
    }

    /**
     * Requests the status of room_id when the device reports a network. isProgress chooses between
     * the blocking progress bar (first load, room change) and a silent reload (pull-to-refresh,
     * network change).
     */
    public void initData(boolean isProgress) {
        if (Utils.isNetworkAvailable(NewRoomStatusActivity.this)) {
            if (isProgress) {
                progressBarOn();
            }
            // With no room chosen there is nothing to ask for, so only the refresh spinner is
            // stopped.
            if (TextUtils.isEmpty(room_id)) {
                roomRefreshView.setRefreshing(false);
            } else {
                room_not_select.setVisibility(View.GONE);
                room_satus_rv.setVisibility(View.VISIBLE);
                // Uses the location id captured in onCreate together with the current room_id.
                WbApiModule.getNewRoomStatus(roomStatusCallback, location_id, room_id);
            }
        } else {
            // Offline, both indicators are cleared and a dialog asks the user to check the
            // connection.
            roomRefreshView.setRefreshing(false);
            if (isProgress) {
                progressBarOff();
            }
            CommonDialog.openSingleDialog(NewRoomStatusActivity.this, getString(R.string.err_refill_title),
                    getString(R.string.check_internet));
        }
    }

    /**
     * Counts the saved entries that are still flagged as booked and reports whether there are five
     * or more.
     */
    public boolean isBookFive() {
        int count = 0;
        WashStatusBySave washStatusBySave = SpUtils.getWashStatusBySave(NewRoomStatusActivity.this, AppConfig.USER_ID);
        if (washStatusBySave != null && washStatusBySave.getWashStatusList().size() > 0) {
            List<WashStatus> washStatusList = washStatusBySave.getWashStatusList();
            for (WashStatus w : washStatusList) {
                if (w.getBook()) {
                    count++;
                }
            }

        }
        new StringBuilder().append("isBookFive: ").append(count);
        return count >= 5 ? true : false;
    }

    /**
     * Updates saved bookings in one of three ways. Position -1 merges fresh times from all rows. A
     * position with isBook true adds a booking for that row. A position with isBook false clears
     * matching bookings. The result is saved, a NotificationCountdown is created and the store is
     * posted on EventBus.
     */
    public void refreshLocalData(List<WasherBean> lists, int position, boolean isBook) {
        if (lists != null && lists.size() > 0) {
            WashStatusBySave washStatusBySave = SpUtils.getWashStatusBySave(NewRoomStatusActivity.this, AppConfig.USER_ID);
            if (position == -1) {
                String canId;
                if (washStatusBySave != null && washStatusBySave.getWashStatusList().size() > 0) {
                    List<WashStatus> washStatusList = washStatusBySave.getWashStatusList();
                    for (WasherBean list : lists) {
                        for (WashStatus w : washStatusList) {
                            canId = getCustomId(list.lableid);
                            // A matching entry with time left gets a new end time, responseTime
                            // plus left time, and is marked obsolete unless it is booked. One with
                            // no time left is marked obsolete even when booked.
                            if (w.getCustomId().equals(canId)) {
                                if (conversionLeftTime(list.lefttime) > 0) {
                                    Long leftTime = conversionLeftTime(list.lefttime);
                                    w.setLeft_time(leftTime);
                                    w.setEndTime(list.responseTime + leftTime);
                                    if (!w.getBook()) {
                                        w.setObsolete(true);
                                    }
                                } else {
                                    w.setObsolete(true);
                                }
                            }
                        }
                    }
                }
            } else {
                if (washStatusBySave != null && washStatusBySave.getWashStatusList().size() > 0) {
                    WasherBean washerBean = lists.get(position);
                    if (isBook) {
                        // The new entry takes the row's current isSub as its booked flag, so the
                        // caller must set isSub before calling with isBook true.
                        WashStatus washStatus = new WashStatus(washerBean.lableid, conversionLeftTime(washerBean.lefttime), washerBean.isSub,
                                getCustomId(washerBean.lableid), conversionLeftTime(washerBean.lefttime) + washerBean.responseTime,
                                roomName, room_number);
                        washStatusBySave.getWashStatusList().add(washStatus);
                    } else {
                        List<WashStatus> washStatusList = washStatusBySave.getWashStatusList();
                        for (WashStatus w : washStatusList) {
                            if (w.getCustomId().equals(getCustomId(washerBean.lableid))) {
                                w.setBook(false);
                            }
                        }
                    }

                } else {
                    // With no stored list yet, a booking builds the store from every row whose
                    // isSub is set. With isBook false, washStatusBySave stays null, put receives
                    // null and no event is posted.
                    if (isBook) {
                        List<WashStatus> washStatusList = new ArrayList<>();
                        for (WasherBean list : lists) {
                            if (list.isSub) {
                                WashStatus washStatus = new WashStatus(list.lableid, conversionLeftTime(list.lefttime), list.isSub,
                                        getCustomId(list.lableid), conversionLeftTime(list.lefttime) + list.responseTime,
                                        roomName, room_number);
                                washStatusList.add(washStatus);
                            }
                        }
                        washStatusBySave = new WashStatusBySave();
                        washStatusBySave.setWashStatusList(washStatusList);
                    }
                }
            }
            SpUtils.putWashStatusBySave(NewRoomStatusActivity.this, washStatusBySave, AppConfig.USER_ID);
            // Uses the application context, so nothing it keeps holds onto this activity.
            new NotificationCountdown(getApplicationContext());
            if (washStatusBySave != null)
                EventBus.getDefault().post(washStatusBySave);

        }
    }

    public void showDialog(Context context, String message) {
        CommonDialog.openSingleDialog(context, message, "");
    }

    /**
     * Reloads data when connectivity changes, with two checks chosen by API level.
     */
    public class NetWorkStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (android.os.Build.VERSION.SDK_INT < 21) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Below API 21, any connected Wi-Fi or mobile network reloads the room list if it
                // is empty and then the status; only when both are down does the dialog appear.
                if (wifiNetInfo.isConnected() && mobNetInfo.isConnected()) {
                    if (roomList.size() <= 0) {
                        initRoomList();
                    }
                    initData(false);
                } else if (wifiNetInfo.isConnected() && !mobNetInfo.isConnected()) {
                    if (roomList.size() <= 0) {
                        initRoomList();
                    }
                    initData(false);
                } else if (!wifiNetInfo.isConnected() && mobNetInfo.isConnected()) {
                    if (roomList.size() <= 0) {
                        initRoomList();
                    }
                    initData(false);
                } else {
                    CommonDialog.openSingleDialog(NewRoomStatusActivity.this, getString(R.string.err_refill_title),
                            getString(R.string.check_internet));
                }

            } else {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network[] networks = cm.getAllNetworks();
                NetworkInfo mNetworkInfo;
                for (int i = 0; i < networks.length; i++) {
                    mNetworkInfo = cm.getNetworkInfo(networks[i]);
                    if (mNetworkInfo == null) {
                        continue;
                    }
                    new StringBuilder().append(mNetworkInfo.getTypeName())
                            .append(" connect is ").append(mNetworkInfo.isConnected());
                }
                // From API 21 on, having any network object at all counts as online. Reloads run
                // only when a room is chosen and bypass initData, so no progress bar is shown.
                if (networks.length > 0) {
                    if (!TextUtils.isEmpty(room_id)) {
                        if (roomList.size() <= 0) {
                            // The room list is fetched again only while roomList is empty, for
                            // example after the first load failed offline.
                            WbApiModule.getLocationSigin(locationCallback);
                        }
                        WbApiModule.getNewRoomStatus(roomStatusCallback, location_id, room_id);
                    }
                } else {
                    // No networks at all shows the same connection dialog as initData.
                    CommonDialog.openSingleDialog(NewRoomStatusActivity.this, getString(R.string.err_refill_title),
                            getString(R.string.check_internet));
                }
            }
        }
    }
}
