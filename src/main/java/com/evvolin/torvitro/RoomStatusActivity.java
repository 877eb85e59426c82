/*
 * Shows washer and dryer availability for one room. The first data arrives as JSON strings in the
 * "washers" and "dryers" intent extras. Pull-to-refresh calls WbApiModule.getRoomStatus; the
 * response lists are turned back into JSON with Gson and stored in the same two string fields.
 * populateLists then parses those strings the same way in both cases, counts the machines marked
 * "Available", and rebuilds both grids. Back and the title icon lead to RoomsActivity.
 */
package com.evvolin.torvitro;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.adapters.DryerListAdapter;
import com.evvolin.torvitro.adapters.WasherListAdapter;
import com.evvolin.torvitro.models.Dryer;
import com.evvolin.torvitro.models.Washer;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.RoomStatusResponse;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ExpandableHeightGridView;
import com.evvolin.torvitro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomStatusActivity extends BaseActivityV8 {

    public String roomName;
    public String roomId;

    /**
     * Rebuilt from the JSON strings on each populateLists call.
     */
    public JSONArray washersArray;
    public JSONArray dryersArray;

    /**
     * The single input for populateLists, filled from intent extras at start and from the server
     * on refresh.
     */
    public String washersJson;
    public String dryersJson;

    public List<Washer> washers;
    public List<Dryer> dryers;

    public ExpandableHeightGridView washerGrid;
    public ExpandableHeightGridView dryerGrid;
    public WasherListAdapter washerAdapter;
    public DryerListAdapter dryerAdapter;
    public SwipeRefreshLayout refreshLayout;

    public TextView roomNameText;
    public TextView washerAvailableText;
    public TextView dryerAvailableText;
    public TextView washerEmptyText;
    public TextView dryerEmptyText;

    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener(){

        @Override
        public void onRefresh() {

            // The swipe spinner is hidden at once and the activity's progress bar shows instead
            // until the callback turns it off.
            refreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.VISIBLE);

            //Get room status stats
            WbApiModule.getRoomStatus(responseCallback, roomId);
        }
    };

    public View.OnClickListener clickListener = (View view) -> onBackAction();

    //Room status callback
    public Callback<RoomStatusResponse> responseCallback = new Callback<RoomStatusResponse>() {
        @Override
        public void onResponse(Call<RoomStatusResponse> call, Response<RoomStatusResponse> response) {
            // Cleared first so the base activity's connecting state resets before any branch.
            isConnecting = false;
            progressBarOff();

            // Read before the status check, though only the final branch uses it.
            String error = Utils.getErrorFromResponse(response);

            int responseCode = response.code();

            if (responseCode == 200) {


                List<Dryer> drs = response.body().getDryers();
                List<Washer> wrs = response.body().getWahsers();

                // Turning the lists back into JSON lets refreshed data take the same parse path as
                // intent data; the serialized entries must carry "LMCStatus" and "LabelID" keys
                // for populateLists.
                dryersJson = new Gson().toJson(drs);
                washersJson = new Gson().toJson(wrs);

                //Populate the lists with the refreshed records
                populateLists();

            } else if (responseCode == 401){

                // A 401 means the session is over, so the user is logged out with the
                // expired-session message.
                logout(getString(R.string.err_session_expired_msg));

            } else if (!TextUtils.isEmpty(error)) {
                // Other codes show a dialog only when error text was found; otherwise the failure
                // is silent.
                CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_room), error);
            }
        }

        @Override
        public void onFailure(Call<RoomStatusResponse> call, Throwable t) {

            // A network or parse failure hides the progress bar and shows a generic try-again
            // dialog.
            progressBarOff();
            CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server_new),
                    getString(R.string.err_msg_try_again_new));
            t.printStackTrace();
        }
    };

    public final void populateLists() {

        // New lists on each call, so refreshed data replaces the old entries instead of adding to
        // them.
        washers = new ArrayList<>();
        dryers = new ArrayList<>();
        int washerTotal = 0;
        int washerAvailable = 0;
        int dryerTotal = 0;
        int dryerAvailable = 0;

        try {
            // A malformed string or a missing key throws JSONException, which skips every later UI
            // update, including progressBarOff.
            washersArray = new JSONArray(washersJson);
            dryersArray = new JSONArray(dryersJson);

            for (int i = 0; i < washersArray.length(); i++) {
                JSONObject object = washersArray.getJSONObject(i);
                // Raw machine status is mapped through Utils.machineStatusMap, and the count below
                // compares the mapped text to "Available".
                String washerStatus = Utils.machineStatusMap(object.getString("LMCStatus"));
                Washer washer = new Washer(object.getString("LabelID"), washerStatus);
                washers.add(washer);
            }

            washerTotal = washers.size();

            for (int i = 0; i < washers.size(); i++) {
                if ("Available".equals(washers.get(i).getWasherStatus())) {
                    washerAvailable ++;
                }
            }

            // Example: three washers with two mapped to "Available" give "2 of 3 Available".
            washerAvailableText.setText(String.valueOf(washerAvailable) + " of " + String.valueOf(washerTotal) + " Available");

            for(int i = 0; i < dryersArray.length(); i++){
                JSONObject object = dryersArray.getJSONObject(i);
                String dryerStatus = Utils.machineStatusMap(object.getString("LMCStatus"));
                Dryer dryer = new Dryer(object.getString("LabelID"), dryerStatus);
                dryers.add(dryer);
            }

            dryerTotal = dryers.size();

            for (int i = 0; i < dryers.size(); i++) {
                if ("Available".equals(dryers.get(i).getDryerStatus())){
                    dryerAvailable ++;
                }
            }

            dryerAvailableText.setText(String.valueOf(dryerAvailable) + " of " + String.valueOf(dryerTotal) + " Available");
            // New adapters on each call so the grids show the new lists rather than the old ones.
            washerAdapter = new WasherListAdapter(RoomStatusActivity.this, washers);
            dryerAdapter = new DryerListAdapter(RoomStatusActivity.this, dryers);

            washerGrid.setAdapter(washerAdapter);
            dryerGrid.setAdapter(dryerAdapter);
            washerGrid.invalidate();
            dryerGrid.invalidate();

            // Each type shows either its "not found" text or its grid, never both.
            dryerEmptyText.setVisibility(dryers.isEmpty() ? View.VISIBLE : View.GONE);
            dryerGrid.setVisibility(dryers.isEmpty() ? View.GONE : View.VISIBLE);
            washerEmptyText.setVisibility(washers.isEmpty() ? View.VISIBLE : View.GONE);
            washerGrid.setVisibility(washers.isEmpty() ? View.GONE : View.VISIBLE);

            progressBarOff();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void onBackAction(){
        // Starts the room list fresh and finishes this screen, so back never returns here.
        startActivity(new Intent(this, RoomsActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {

        // The drawer is looked up on each back press; an open drawer closes before the screen is
        // left.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            onBackAction();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Loads the room-status layout into the base frame before any findViewById below.
        initFrame(R.layout.content_room_status);
        mTitle.setText(getText(R.string.title_room_status));
        washerAvailableText = (TextView) findViewById(R.id.rs_ws_available);
        dryerAvailableText = (TextView) findViewById(R.id.rs_dr_available);
        washerEmptyText = (TextView) findViewById(R.id.ws_not_found);
        dryerEmptyText = (TextView) findViewById(R.id.dr_not_found);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.roomstatus_content);
        roomNameText = (TextView) findViewById(R.id.rs_room_name);
        washerGrid = (ExpandableHeightGridView) findViewById(R.id.rs_ws_grid);
        washerGrid.setExpanded(true);
        dryerGrid = (ExpandableHeightGridView) findViewById(R.id.rs_dr_grid);
        dryerGrid.setExpanded(true);

        //Get the room information
        dryersJson = getIntent().getStringExtra("dryers");
        // Room data comes only from the launching intent; roomId is later used for refresh calls.
        washersJson = getIntent().getStringExtra("washers");
        roomName = getIntent().getStringExtra("room_name");
        roomId = getIntent().getStringExtra("room_id");
        roomNameText.setText(roomName);
        //Pull to refresh the room status
        refreshLayout.setOnRefreshListener(refreshListener);
        //Populate the washer and dryer lists
        populateLists();
        // populateLists already sets these views; this repeats the empty-list case after the first
        // load.
        if (dryers != null && dryers.isEmpty()){
            dryerEmptyText.setVisibility(View.VISIBLE);
            dryerGrid.setVisibility(View.GONE);
        }

        if (washers != null && washers.isEmpty()){
            washerEmptyText.setVisibility(View.VISIBLE);
            washerGrid.setVisibility(View.GONE);
        }

        mMenuBtn.setImageResource(R.mipmap.icon_back);
        // The title's back icon leads to the room list, as the back button does.
        titleView.setLeftIconClick(view -> onBackAction());
    }
}
