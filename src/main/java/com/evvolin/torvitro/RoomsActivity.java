/*
 * The old room list (portals before 2100): lists the location's rooms from the portal and, when one
 * is tapped, fetches that room's machines and opens RoomStatusActivity with them ("washers" and
 * "dryers" as JSON, "room_name", "room_id"). RoomStatusActivity comes back here by starting this
 * screen again, so this one finishes once the room is opened.
 */
package com.evvolin.torvitro;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;
import com.evvolin.torvitro.adapters.RoomListAdapter;
import com.evvolin.torvitro.models.Dryer;
import com.evvolin.torvitro.models.Washer;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.LocationResponse;
import com.evvolin.torvitro.responseModels.RoomStatusResponse;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomsActivity extends BaseActivity {

    public ListView list;
    public TextView roomNotFound;
    public List<LocationResponse.Room> roomList = new ArrayList<>();
    public RoomListAdapter adapter;
    public String selectedRoomId, selectedRoomName;
    /**
     * Counts room taps; each tap's callback keeps its own number, so only the latest request
     * reaches roomStatusCallback.
     */
    private int roomRequestId;

    private final RoomListAdapter.RoomAdapterListener roomAdapterListener = new RoomListAdapter.RoomAdapterListener() {
        @Override
        public void onClickRoom(String roomId, String roomName) {
            // A tap while a room request is pending is ignored.
            if (isConnecting) {
                return;
            }
            // The chosen room's id and name are kept for openRoom, which puts them in the intent
            // once the machines arrive.
            selectedRoomId = roomId;
            selectedRoomName = roomName;
            isConnecting = true;
            progressBarOn();
            // For example: tap room A (request 1), press back, then tap room B (request 2); A's
            // late answer carries 1, not 2, and is dropped.
            final int requestId = ++roomRequestId;
            WbApiModule.getRoomStatus(new Callback<RoomStatusResponse>() {
                @Override
                public void onResponse(Call<RoomStatusResponse> call, Response<RoomStatusResponse> response) {
                    if (requestId == roomRequestId) {
                        roomStatusCallback.onResponse(call, response);
                    }
                }

                @Override
                public void onFailure(Call<RoomStatusResponse> call, Throwable t) {
                    if (requestId == roomRequestId) {
                        roomStatusCallback.onFailure(call, t);
                    }
                }
            }, roomId);
        }
    };

    /**
     * Answers the location request made on each onResume and rebuilds the list from it.
     */
    private final Callback<LocationResponse> locationCallback = new Callback<LocationResponse>() {
        @Override
        public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
            progressBarOff();
            int code = response.code();
            if (code == 200) {
                // A 200 is assumed to have a body; a null room list becomes empty, which shows the
                // not-found text.
                roomList = response.body().getRooms();
                if (roomList == null) {
                    roomList = new ArrayList<>();
                }
                roomNotFound.setVisibility(roomList.isEmpty() ? View.VISIBLE : View.GONE);
                // A new adapter is built for every answer and given the tap listener before it is
                // attached.
                adapter = new RoomListAdapter(RoomsActivity.this, roomList);
                adapter.setRoomAdapterListener(roomAdapterListener);
                list.setAdapter(adapter);
            } else if (code == 401) {
                // 401 and 403 both sign out, each with its own message under the session-expired
                // title.
                logout(getString(R.string.err_session_expired_msg));
            } else if (code == 403) {
                logout(getString(R.string.err_api_key_msg));
            } else {
                String message = Utils.getErrorFromResponse(response);
                // Other errors keep any list already shown; the not-found text appears only if
                // nothing was loaded, and the dialog only when the server gave a message.
                if (roomList.isEmpty()) {
                    roomNotFound.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(message)) {
                    CommonDialog.openSingleDialog(RoomsActivity.this, getString(R.string.err_title_loc_not_found), message);
                }
            }
        }

        @Override
        public void onFailure(Call<LocationResponse> call, Throwable t) {
            progressBarOff();
            t.printStackTrace();
            // A failed request also keeps any earlier list, and it always shows the server-error
            // dialog.
            if (roomList.isEmpty()) {
                roomNotFound.setVisibility(View.VISIBLE);
            }
            CommonDialog.openSingleDialog(RoomsActivity.this, getString(R.string.err_title_server_new),
                    getString(R.string.err_msg_try_again_new));
        }
    };

    private final Callback<RoomStatusResponse> roomStatusCallback = new Callback<RoomStatusResponse>() {
        @Override
        public void onResponse(Call<RoomStatusResponse> call, Response<RoomStatusResponse> response) {
            // An answer that comes after back cancelled the wait (isConnecting false) is ignored,
            // so no room opens once the user has backed out.
            if (!isConnecting) {
                return;
            }
            isConnecting = false;
            progressBarOff();
            int code = response.code();
            if (code == 200) {
                openRoom(response.body().getDryers(), response.body().getWahsers());
            } else if (code == 401) {
                logout(getString(R.string.err_session_expired_msg));
            } else if (code == 403) {
                logout(getString(R.string.err_api_key_msg));
            } else {
                // Other codes leave the user on the list, with a dialog only if the server's
                // answer carries a message.
                String message = Utils.getErrorFromResponse(response);
                if (!TextUtils.isEmpty(message)) {
                    CommonDialog.openSingleDialog(RoomsActivity.this, getString(R.string.err_title_room), message);
                }
            }
        }

        @Override
        public void onFailure(Call<RoomStatusResponse> call, Throwable t) {
            if (!isConnecting) {
                return;
            }
            isConnecting = false;
            progressBarOff();
            t.printStackTrace();
            CommonDialog.openSingleDialog(RoomsActivity.this, getString(R.string.err_title_server_new),
                    getString(R.string.err_msg_try_again_new));
        }
    };

    public final void openRoom(List<Dryer> dryers, List<Washer> washers) {
        Gson gson = new Gson();
        Intent intent = new Intent(this, RoomStatusActivity.class);
        // A null list is sent as an empty JSON array, [], so RoomStatusActivity always gets both
        // extras.
        intent.putExtra("dryers", gson.toJson(dryers != null ? dryers : new ArrayList<Dryer>()));
        intent.putExtra("washers", gson.toJson(washers != null ? washers : new ArrayList<Washer>()));
        intent.putExtra("room_name", selectedRoomName);
        intent.putExtra("room_id", selectedRoomId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.content_rooms);
        mTitle.setText(getText(R.string.title_rooms));
        list = findViewById(R.id.room_list);
        roomNotFound = findViewById(R.id.room_not_found);
        // Marks the drawer's room status item as the current screen.
        mNavigationView.getMenu().findItem(R.id.nav_roomstatus).setChecked(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again on every resume, including a return from another screen, with
        // the overlay up until the answer arrives.
        progressBarOn();
        WbApiModule.getLocation(locationCallback);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then cancels a pending room request, and only then
        // finishes.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (isConnecting) {
            // The call itself keeps running; clearing the flag makes roomStatusCallback drop its
            // answer and lets the next tap start a new request.
            isConnecting = false;
            progressBarOff();
        } else {
            finish();
        }
    }
}
