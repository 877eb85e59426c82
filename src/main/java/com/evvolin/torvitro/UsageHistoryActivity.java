/*
 * Shows the user's usage history in a pull-to-refresh list, in reverse of server order, with a
 * message instead when the list is empty. Creating the screen starts the fetch and sets up the
 * adapter; each resume with a known location code fetches the ad level, which sets the shared ad
 * settings and then adds a banner. Visibility toggling reuses the transaction history screen's
 * static helpers. Back, the drawer and the menu icon all lead to the history screen.
 */
package com.evvolin.torvitro;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.evvolin.torvitro.adapters.UsageHistoryListAdapter;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.api.RemoteDataRepository;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.models.HistoryItem;
import com.evvolin.torvitro.models.HistoryPlaceholder;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.UsageResponse;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class UsageHistoryActivity extends BaseActivityV8 implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.history_listview_container)
    public SwipeRefreshLayout listContainer;
    @BindView(R.id.history_listview)
    public RecyclerView list;
    @BindView(R.id.history_not_found)
    public TextView historyNotFound;

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final RemoteDataRepository repository = RemoteDataRepository.getInstance();

    /**
     * Last list from a 200 response, reversed in place before it reaches the adapter.
     */
    public List<HistoryItem> historyItems;
    public UsageHistoryListAdapter adapter;

    /**
     * On failure turns off progress and shows a try-again dialog; on a response it branches on the
     * HTTP code.
     */
    public retrofit2.Callback<UsageResponse> usageCallback = new retrofit2.Callback<UsageResponse>() {

        @Override
        public void onFailure(Call<UsageResponse> call, Throwable t) {
            progressBarOff();
            CommonDialog.openSingleDialog(
                    UsageHistoryActivity.this.mContext,
                    getString(R.string.err_title_server_new)
                    , getString(R.string.err_msg_try_again_new)
            );
        }

        @Override
        public void onResponse(Call<UsageResponse> call,
                               Response<UsageResponse> response) {
            // Runs for every response, before the status code is checked.
            Utils.getErrorFromResponse(response);
            int statusCode = response.code();
            if( statusCode == 200 ) {
                historyItems = response.body().getUsageHistories();
                if( historyItems.isEmpty() ) {
                    TransactionHistoryActivity.showNoData(historyNotFound, listContainer);
                } else {
                    TransactionHistoryActivity.showList(historyNotFound, listContainer);
                    // In-place reversal: a server order A, B, C is shown as C, B, A.
                    Collections.reverse(historyItems);
                    adapter.setData(historyItems);
                    // A placeholder is added after every non-empty list here, with no banner
                    // permission check.
                    adapter.addData(new HistoryPlaceholder());
                }
            } else if (statusCode == 401) {
                // 401 and 403 log out with different messages; any other non-200 code shows the
                // empty message.
                logout(getString(R.string.err_session_expired_msg));
            } else if (statusCode == 403) {
                logout(getString(R.string.err_api_key_msg));
            } else {
                TransactionHistoryActivity.showNoData(historyNotFound, listContainer);
            }
            // Reached on every response path, including after a logout call.
            progressBarOff();
        }
    };

    /**
     * Sets AdvertisingManager's flag and level from the server, then reloads the banner on every
     * outcome: success, non-200 status, missing body or failure.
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

            reloadBannerAd(UsageHistoryActivity.this);
        }

        @Override
        public void onFailure(Call<AdLevel> call, Throwable e) {
            AdvertisingManager.sAdFlag = false;
            reloadBannerAd(UsageHistoryActivity.this);
        }
    };

    /**
     * Lets the anonymous callbacks reach this activity's banner setup.
     */
    public static void reloadBannerAd(UsageHistoryActivity historyActivity) {
        historyActivity.initBannerAd();
    }

    @Override
    public void onBackPressed() {
        // Check if drawer is open
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press before any navigation.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            onBackAction();
        }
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

        // Load usage history
        progressBarOn();
        // The callback fills the adapter created just below in initRecyclerView.
        WbApiModule.getUsageHistory(usageCallback);

        initRecyclerView();
    }

    public final void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new UsageHistoryListAdapter();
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
        // Banner is keyed by this class's simple name.
        AdvertisingManager.getInstance().addBannerToRelativeLayout(this, UsageHistoryActivity.class.getSimpleName(), mRlRootFrame);
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; the page's progress indicator shows until the callback
        // turns it off.
        listContainer.setRefreshing(false);
        progressBarOn();
        WbApiModule.getUsageHistory(usageCallback);
    }

    public final void onBackAction() {
        // Navigation goes through the shared helper rather than starting an intent directly.
        Utils.changeActivity(this, HistoryActivity.class);
    }

    @OnClick(R.id.actionbar_menu_icon)
    public void onClickMenuBtn() {
        onBackAction();
    }
}
