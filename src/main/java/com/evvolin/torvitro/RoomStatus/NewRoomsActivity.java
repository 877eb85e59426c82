/*
 * Lists the rooms of the current location and opens the status screen for the room the user taps.
 * On each resume the progress bar is shown and WbApiModule fetches the location. locationCallback
 * fills roomList, binds a RoomListAdapter that reports taps to roomAdapterListener, and shows or
 * hides the "not found" label. A 401 or 403 response logs the user out, and other failures show a
 * dialog. A tap stores the room id and name and starts NewRoomStatusActivity with them as extras.
 */
package com.evvolin.torvitro.RoomStatus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;
import com.evvolin.torvitro.BaseActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.adapters.RoomListAdapter;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.models.Dryer;
import com.evvolin.torvitro.models.Washer;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.LocationResponse;
import com.evvolin.torvitro.responseModels.RoomStatusResponse;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class NewRoomsActivity extends BaseActivity {
    public ListView list;
    /**
     * Rooms from the last 200 response; it starts empty and is shared with the adapter built in
     * locationCallback.
     */
    public List<LocationResponse.Room> roomList;
    /**
     * Set on each tap before being sent as the "room_name" and "room_id" extras.
     */
    public String selectedRoomId, selectedRoomName;


    public RoomListAdapter adapter;
    /**
     * The adapter calls this when a row is tapped; the tapped room's id and name travel to
     * NewRoomStatusActivity as intent extras.
     */
    private RoomListAdapter.RoomAdapterListener roomAdapterListener = new RoomListAdapter.RoomAdapterListener() {
        @Override
        public void onClickRoom(String roomId, String roomName) {
            progressBar.setVisibility(View.VISIBLE);
            selectedRoomId = roomId;
            selectedRoomName = roomName;

            Intent intent = new Intent(NewRoomsActivity.this, NewRoomStatusActivity.class);
            intent.putExtra("room_name", selectedRoomName);
            intent.putExtra("room_id", selectedRoomId);
            startActivity(intent);
        }
    };
    public TextView roomNotFound;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initFrame(R.layout.content_rooms);

    showBottomBar();

    // Campus builds hide the bottom bar again right after showBottomBar, so neither tab bar shows.
    if (AppConfig.APP_IS_CAMPUS) {
        hideBottomBar();
    }

    mTitle.setText(getText(R.string.title_rooms));

      roomNotFound = (TextView) findViewById(R.id.room_not_found);

      // Starting with an empty list lets the size checks in the failure paths treat "never loaded"
      // as no rooms.
      roomList = new ArrayList<>();
    mNavigationView.getMenu().findItem(R.id.nav_roomstatus).setChecked(true);


      // Highlights the room status tab in the bottom bar and greys out the home and request
      // service tabs.
      bottom_home_tv.setTextColor(getResources().getColor(R.color.col03));
      bottom_room_status_tv.setTextColor(getResources().getColor(R.color.color_bottom_button));
      bottom_request_service_tv.setTextColor(getResources().getColor(R.color.col03));

      bottom_home_img.setImageResource(R.drawable.bottom_home_off);
      bottom_room_status_img.setImageResource(R.drawable.bottom_roomstatus_on);
      bottom_room_status_img.setColorFilter(getResources().getColor(R.color.color_bottom_button));
      bottom_request_service_img.setImageResource(R.drawable.bottom_request_off);
  }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on each resume so the drawer marks room status again after the user returns
        // from another screen.
        mNavigationView.getMenu().findItem(R.id.nav_roomstatus).setChecked(true);
        // The location is requested again on every resume, so the room list refreshes whenever the
        // activity comes back; both callback paths turn the progress bar off.
        progressBarOn();
        WbApiModule.getLocation(locationCallback);

    }

    // API call back
    private retrofit2.Callback<RoomStatusResponse> roomStatusCallback = new retrofit2.Callback<RoomStatusResponse>() {
        @Override
        public void onFailure(Call<RoomStatusResponse> call, Throwable t) {
            getDWList(null);
        }

        @Override
        public void onResponse(Call<RoomStatusResponse> call, Response<RoomStatusResponse> response) {
            getDWList(response);
        }
    };

    public void getDWList(@Nullable Response<RoomStatusResponse> response) {
      isConnecting = false;
      List<Dryer> dryerList = new ArrayList<>();
      List<Washer> washerList = new ArrayList<>();
      if (response != null) {
        if (!response.isSuccessful()) {
          try {
            JSONObject json = new JSONObject(response.errorBody().string());
              String status = json.getString("status");
              if ("401".equals(status)) {
                  logout(response.message());
              }
              String status2 = json.getString("status");
              if ("403".equals(status2)) {
                  logout(response.message());
              }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        try {
          dryerList = response.body().getDryers();
          washerList = response.body().getWahsers();
            String status = response.body().getStatus();
        } catch (Exception e) {
          dryerList = new ArrayList<>();
          washerList = new ArrayList<>();
          e.printStackTrace();
        }
      }
      Gson gson = new Gson();
      String dryerJson = gson.toJson(dryerList);
      String washerJson = gson.toJson(washerList);
      Intent intent = new Intent(NewRoomsActivity.this, NewRoomStatusActivity.class);
      intent.putExtra("dryers", dryerJson);
      intent.putExtra("washers", washerJson);
      intent.putExtra("room_name", selectedRoomName);
      intent.putExtra("room_id", selectedRoomId);
      startActivity(intent);
      finish();
    }

    private retrofit2.Callback<LocationResponse> locationCallback = new retrofit2.Callback<LocationResponse>() {
        @Override
        public void onFailure(Call<LocationResponse> call, Throwable t) {
            progressBarOff();
            CommonDialog.openSingleDialog(NewRoomsActivity.this, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
            t.printStackTrace();
            // After a failure the label shows only when roomList is null or empty, so rooms from
            // an earlier successful load stay listed.
            if (roomList == null || roomList.size() <= 0) {
                roomNotFound.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
            progressBarOff();

          int code = response.code();
          // The extracted message is used only by the dialog in the final else branch.
          String message = Utils.getErrorFromResponse(response);
          // On 200 the body's rooms replace roomList. A null or empty list shows the label,
          // otherwise it is hidden. A new adapter is built and set on every successful response.
          if (code == 200) {
              roomList = response.body().getRooms();
              if (roomList == null || roomList.isEmpty()) {
                  roomNotFound.setVisibility(View.VISIBLE);
              } else {
                  roomNotFound.setVisibility(View.GONE);
              }
              list = (ListView) findViewById(R.id.room_list);
              adapter = new RoomListAdapter(NewRoomsActivity.this, roomList);
              adapter.setRoomAdapterListener(roomAdapterListener);
              list.setAdapter(adapter);

          } else if (code == 401) { // 401. Please sign in.
              logout(getString(R.string.err_session_expired_msg));
          } else if (code == 403) { // 403. Your API key is not correct.
              logout(getString(R.string.err_api_key_msg));
          } else {
            // For any other code, earlier rooms stay on screen, and the dialog appears only when
            // the response carried a non-empty message.
            progressBarOff();
              if (roomList == null || roomList.size() <= 0) {
                  roomNotFound.setVisibility(View.VISIBLE);
              }
            if (!TextUtils.isEmpty(message)) {
              CommonDialog.openSingleDialog(NewRoomsActivity.this, getString(R.string.err_title_loc_not_found), message);
            }
          }
        }
    };

    @Override
    public void onBackPressed() {
        // close drawer first.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back presses are handled in order: an open drawer is closed first; then, while a request
        // is flagged as connecting, the flag is cleared and the spinner hidden; the activity
        // finishes only when neither applies.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        } else if (isConnecting) {
            // Clearing the flag means the next back press finishes the activity.
            isConnecting = false;
            progressBarOff();
            return;
        }
        finish();
    }
}
