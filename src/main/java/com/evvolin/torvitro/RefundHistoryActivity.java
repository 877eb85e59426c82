/*
 * Shows the user's refund transactions from WbApiModule.getRefundHistory in a RecyclerView inside
 * a pull-to-refresh container, switching between the list and a not-found message.
 * ButterKnife.bind fills the annotated view fields before they are used. One refundCallback serves
 * both the first load and every refresh, and it logs the user out on session or key errors. Each
 * onResume asks for the ad level of the current location code; that callback sets up
 * AdvertisingManager and then adds the banner. Back navigation, from the menu icon or the back
 * key, always starts HistoryActivity and finishes this screen.
 */
package com.evvolin.torvitro;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.adapters.RefundHistoryListAdapter;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.models.HistoryPlaceholder;
import com.evvolin.torvitro.models.RefundHistory;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.RefundResponse;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundHistoryActivity extends BaseActivityV8 implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rl_root_frame)
    public RelativeLayout mRlRootFrame;
    @BindView(R.id.history_listview_container)
    public SwipeRefreshLayout listContainer;
    @BindView(R.id.history_listview)
    public RecyclerView list;
    @BindView(R.id.history_not_found)
    public TextView historyNotFound;

    /**
     * Created in initRecyclerView and filled by refundCallback. A history response must therefore
     * not be handled before onCreate has finished.
     */
    public RefundHistoryListAdapter adapter;
    public List<RefundHistory> transactions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFrame(R.layout.history_list);
        // Must run after initFrame has inflated the layout, because the binding looks up each
        // @BindView id in the window's views and throws if one is missing.
        ButterKnife.bind(this);
        mTitle.setText(getText(R.string.title_usage_refund));

        mMenuBtn.setImageResource(R.mipmap.icon_home);
        titleView.setLeftIconClick(homeClickListener);
        mMenuBtn.setContentDescription(getString(R.string.accessibility_back_button));

        listContainer.setOnRefreshListener(RefundHistoryActivity.this);

        progressBarOn();

        // The request goes out before initRecyclerView. The adapter that refundCallback fills is
        // only created further down this method.
        WbApiModule.getRefundHistory(refundCallback);

        initRecyclerView();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once and the shared progress overlay is shown instead.
        // refundCallback hides that overlay on every response and on failure.
        listContainer.setRefreshing(false);
        progressBar.setVisibility(View.VISIBLE);
        WbApiModule.getRefundHistory(refundCallback);
    }

    public final void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        adapter = new RefundHistoryListAdapter();
        list.setAdapter(adapter);
    }

    public Callback<RefundResponse> refundCallback = new Callback<RefundResponse>() {
        @Override
        public void onResponse(Call<RefundResponse> call, Response<RefundResponse> response) {
            Utils.getErrorFromResponse(response);
            int statuscode = response.code();
            if (statuscode == 200) {
                // A 200 response is expected to carry a body with a non-null transaction list.
                // That list is also kept in transactions.
                transactions = response.body().getTransactions();
                if (transactions.isEmpty()) {
                    showNoData(historyNotFound, listContainer);
                } else {
                    showList(historyNotFound, listContainer);
                    adapter.setData(transactions);
                    // When a banner is allowed on this screen, a HistoryPlaceholder is appended
                    // after the real rows. For example, 3 transactions give 4 adapter items.
                    if (AdvertisingManager.getInstance().checkBannerAdPermission(RefundHistoryActivity.class.getSimpleName())) {
                        adapter.addData(new HistoryPlaceholder());
                    }
                }
            } else if (statuscode == 401) {
                logout(getString(R.string.err_session_expired_msg));
            } else if (statuscode == 403) {
                logout(getString(R.string.err_api_key_msg));
            } else {
                showNoData(historyNotFound, listContainer);
            }
            progressBarOff();
        }

        @Override
        public void onFailure(Call<RefundResponse> call, Throwable t) {
            progressBarOff();
            CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
            t.printStackTrace();
        }
    };

    /**
     * Each helper leaves exactly one of the two views visible, so the list and the message never
     * show together.
     */
    public static void showList(TextView noDataTextView, SwipeRefreshLayout listContainer) {
        noDataTextView.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
    }

    public static void showNoData(TextView noDataTextView, SwipeRefreshLayout listContainer) {
        listContainer.setVisibility(View.GONE);
        noDataTextView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.actionbar_menu_icon)
    public void onClickMenuBtn() {
        onBackAction();
    }

    /**
     * Called from every branch of adLevelCallback, so it runs after each ad-level answer or
     * failure. It does not run when onResume skipped the request.
     */
    public final void initBannerAd() {
        AdvertisingManager.getInstance().addBannerToRelativeLayout(this, RefundHistoryActivity.class.getSimpleName(), mRlRootFrame);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = this.findViewById(R.id.drawer_layout);
        // An open navigation drawer takes the back press and closes. Only a closed drawer leads
        // back to HistoryActivity.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            onBackAction();
        }
    }

    public final void onBackAction() {
        startActivity(new Intent(this, HistoryActivity.class));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no location code set, there is no ad-level request and so no banner call. Otherwise
        // one request is sent on every resume.
        if (!TextUtils.isEmpty(AppConfig.LOCATION_CODE)) {
            Map<String, String> params = new HashMap<>();
            params.put("uln", AppConfig.LOCATION_CODE);
            WbApiModule.getAdLevel(adLevelCallback, params);
        }
    }

    public Callback<AdLevel> adLevelCallback = new Callback<AdLevel>() {
        @Override
        public void onResponse(Call<AdLevel> call, Response<AdLevel> response) {
            if (response.body() != null) {
                // Success is read from the status inside the body, not from the HTTP code. A null
                // body or any other status turns the ad flag off.
                int statuscode = response.body().getStatus();
                if (statuscode == 200) {
                    AdLevel result = response.body();
                    // Ads are on only when StartAppAD is exactly "1". The level maps Medium to 2,
                    // High to 3, and Low or any other value to 1.
                    AdvertisingManager.sAdFlag = result.getStartAppAD().equals("1");
                    switch (result.getStartAppLevel()) {
                        case "Medium":
                            AdvertisingManager.getInstance().setLevel(2);
                            break;
                        case "High":
                            AdvertisingManager.getInstance().setLevel(3);
                            break;
                        case "Low":
                        default:
                            AdvertisingManager.getInstance().setLevel(1);
                    }
                } else {
                    AdvertisingManager.sAdFlag = false;
                }
            } else {
                AdvertisingManager.sAdFlag = false;
            }
            initBannerAd();
        }

        @Override
        public void onFailure(Call<AdLevel> call, Throwable t) {
            AdvertisingManager.sAdFlag = false;
            initBannerAd();
        }
    };
}
