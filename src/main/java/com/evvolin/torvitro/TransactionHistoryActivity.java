/*
 * Lists the user's wallet transactions in a pull-to-refresh list, in reverse of the order the
 * server sends, with a message instead when none come back. Creating the screen starts the fetch
 * and sets up the adapter. Each resume with a known location code asks the server for the ad
 * level, which sets the shared ad flag and level before a banner is added to the root frame. When
 * banner ads are permitted here, a placeholder item is added after the rows. Back, the drawer and
 * the menu icon all lead to the history screen.
 */
package com.evvolin.torvitro;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.adapters.TransactionHistoryListAdapter;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.models.HistoryPlaceholder;
import com.evvolin.torvitro.models.TransactionHistory;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.TransactionResponse;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class TransactionHistoryActivity extends BaseActivityV8 implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Last list from a 200 response, reversed in place before it goes to the adapter.
     */
    public List<TransactionHistory> transactions;
    @BindView(R.id.history_listview_container)
    public SwipeRefreshLayout listContainer;
    @BindView(R.id.history_listview)
    public RecyclerView list;
    @BindView(R.id.history_not_found)
    public TextView historyNotFound;
    @BindView(R.id.rl_root_frame)
    public RelativeLayout mRlRootFrame;

    public TransactionHistoryListAdapter adapter;

    /**
     * On failure turns off progress and shows a try-again dialog; on a response it branches on the
     * HTTP code.
     */
    public retrofit2.Callback<TransactionResponse> transactionCallback = new retrofit2.Callback<TransactionResponse>() {

        @Override
        public void onFailure(Call<TransactionResponse> call, Throwable t) {
            progressBarOff();
            CommonDialog.openSingleDialog(
                    TransactionHistoryActivity.this.mContext,
                    getString(R.string.err_title_server_new)
                    , getString(R.string.err_msg_try_again_new)
            );
            t.printStackTrace();
        }

        @Override
        public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
            // Runs for every response, before the status code is checked.
            Utils.getErrorFromResponse(response);
            int statusCode = response.code();
            if( statusCode == 200 ) {
                transactions = response.body().getTransactions();
                if( transactions.isEmpty() ) {
                    showNoData(historyNotFound, listContainer);
                } else {
                    showList(historyNotFound, listContainer);
                    // In-place reversal: a server order A, B, C is shown as C, B, A.
                    Collections.reverse(transactions);
                    adapter.setData(transactions);

                    // The placeholder is added after setData, so it follows the last row; it is
                    // added only when banner ads are allowed for this class name.
                    boolean bannerFlag = AdvertisingManager.getInstance().checkBannerAdPermission(TransactionHistoryActivity.class.getSimpleName());
                    if( bannerFlag ) {
                        adapter.addData(new HistoryPlaceholder());
                    }
                }
            } else if (statusCode == 401) {
                // 401 and 403 log out with different messages; any other non-200 code just shows
                // the empty message.
                logout(getString(R.string.err_session_expired_msg));
            } else if (statusCode == 403) {
                logout(getString(R.string.err_api_key_msg));
            } else {
                showNoData(historyNotFound, listContainer);
            }
            // Reached on every response path, including after a logout call.
            progressBarOff();
        }
    };

    /**
     * Applies the server's ad settings to AdvertisingManager, then reloads the banner whether the
     * call succeeded, returned a non-200 status, had no body or failed.
     */
    public retrofit2.Callback<AdLevel> adLevelCallback = new retrofit2.Callback<AdLevel>() {
        @Override
        public void onResponse(Call<AdLevel> call, Response<AdLevel> response) {
            if( response.body() != null ) {
                if( response.body().getStatus() == 200 ) {
                    AdLevel adLevel = response.body();
                    // Ads are on only when the field is exactly "1".
                    AdvertisingManager.sAdFlag = adLevel.getStartAppAD().equals("1");
                    // "Medium" maps to level 2, "High" to 3, and any other string to 1.
                    switch( adLevel.getStartAppLevel() ) {
                        case "Medium":
                            AdvertisingManager.getInstance().setLevel(2);
                            break;
                        case "High":
                            AdvertisingManager.getInstance().setLevel(3);
                            break;
                        default:
                            AdvertisingManager.getInstance().setLevel(1);
                    }
                } else { // status != 200
                    AdvertisingManager.sAdFlag = false;
                }
            } else {
                AdvertisingManager.sAdFlag = false;
            }

            reloadBannerAd(TransactionHistoryActivity.this);
        }

        @Override
        public void onFailure(Call<AdLevel> call, Throwable e) {
            AdvertisingManager.sAdFlag = false;
            reloadBannerAd(TransactionHistoryActivity.this);
        }
    };

    /**
     * Lets the anonymous callbacks reach this activity's banner setup.
     */
    public static void reloadBannerAd(TransactionHistoryActivity historyActivity) {
        historyActivity.initBannerAd();
    }


    @Override
    public void onBackPressed() {
        // Check if drawer is open
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            onBackAction();
        }
    }

    /**
     * The empty message and the list are never shown together; the usage history screen reuses
     * both helpers.
     */
    public static void showNoData(TextView v, SwipeRefreshLayout l) {
        l.setVisibility(View.GONE);
        v.setVisibility(View.VISIBLE);
    }

    public static void showList(TextView v, SwipeRefreshLayout l) {
        v.setVisibility(View.GONE);
        l.setVisibility(View.VISIBLE);
    }
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initFrame(R.layout.history_list);
        ButterKnife.bind(this);

        // The menu button shows a back arrow, and the title's left icon also goes back.
        mMenuBtn.setImageResource(R.mipmap.icon_back);
        titleView.setLeftIconClick(v -> onBackAction());
        

        // set swipe listener
        listContainer.setOnRefreshListener(this);

        // Load transaction history
        progressBarOn();
        // Fetches with the wallet setting; the callback fills the adapter created just below in
        // initRecyclerView.
        WbApiModule.getTrasactionHistory(transactionCallback, AppConfig.APP_SETTING_WALLET);

        initRecyclerView();
    }

    public final void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TransactionHistoryListAdapter();
        list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no location code, no ad level is requested and no banner is added on this resume.
        if (TextUtils.isEmpty(AppConfig.LOCATION_CODE)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("uln", AppConfig.LOCATION_CODE);
        WbApiModule.getAdLevel(adLevelCallback, params);
    }

    public final void initBannerAd() {
        // The class name here is the same key used in the banner permission check in the
        // transaction callback.
        AdvertisingManager.getInstance().addBannerToRelativeLayout(this, TransactionHistoryActivity.class.getSimpleName(), mRlRootFrame);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once and the page's own progress bar shows while the request
        // runs.
        listContainer.setRefreshing(false);
        progressBar.setVisibility(View.VISIBLE);
        WbApiModule.getTrasactionHistory(transactionCallback, AppConfig.APP_SETTING_WALLET);
    }

    public final void onBackAction() {
        // Opens the history screen and finishes this one, so a later back press does not return
        // here.
        startActivity(new Intent(TransactionHistoryActivity.this, HistoryActivity.class));
        finish();
    }

    @OnClick(R.id.actionbar_menu_icon)
    public void onClickMenuBtn() {
        onBackAction();
    }
}
