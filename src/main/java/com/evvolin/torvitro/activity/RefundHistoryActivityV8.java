package com.evvolin.torvitro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvolin.torvitro.MyApplication;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.adapters.RefundHistoryListAdapterV8;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.models.RefundHistory;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.RefundResponse;
import com.evvolin.torvitro.utils.CommmonPopWindow;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefundHistoryActivityV8 extends BaseActivityV8 implements View.OnClickListener{

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView notFoundView;
    public LinearLayout bottomLayout;
    public RefundHistoryListAdapterV8 adapter;
    public List<RefundHistory> transactions;

    public Callback historyCallback = new Callback() {
        @Override
        public void onFailure(Call call, Throwable t) {
            progressBarOff();
            refreshLayout.finishRefresh();
            CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
            t.printStackTrace();
        }

        @Override
        public void onResponse(Call call, Response response) {
            refreshLayout.finishRefresh();
            Utils.getErrorFromResponse(response);
            int serviceCode = response.code();
            switch (serviceCode) {
                case 200:
                    RefundResponse res = (RefundResponse) response.body();
                    transactions = res.getTransactions();
                    if(transactions.isEmpty()){
                        showNoData(notFoundView, refreshLayout);
                    }else{
                        showList(notFoundView, refreshLayout);
                        adapter.setData(transactions);
                    }
                    break;
                case 401:
                    logout(getString(R.string.err_session_expired_msg));
                    break;
                case 403:
                    logout(getString(R.string.err_api_key_msg));
                    break;
                default:
                    showNoData(notFoundView, refreshLayout);
            }
            progressBarOff();
        }
    };

    public static void showList(TextView notFoundView, SmartRefreshLayout recyclerView){
        notFoundView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
    public static void showNoData(TextView notFoundView, SmartRefreshLayout recyclerView){
        recyclerView.setVisibility(View.GONE);
        notFoundView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_refund_history_v8);

        refreshLayout = findViewById(R.id.history_listview_container);
        recyclerView = findViewById(R.id.history_listview);
        notFoundView = findViewById(R.id.history_not_found);
        bottomLayout = findViewById(R.id.ll_bottom);

        findViewById(R.id.actionbar_menu_icon).setOnClickListener(this);
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        mMenuBtn.setContentDescription(getString(R.string.accessibility_back_home));
        titleView.setLeftIconClick(homeClickListener);

        progressBarOn();
        WbApiModule.getRefundHistory(historyCallback);

        setupRecyclerView();
        setupRefreshLayout();

    }

    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new RefundHistoryListAdapterV8();
        recyclerView.setAdapter(adapter);

        adapter.setOnDeclinedTipClickListener((v, position) -> onDeclinedTipClick(v, position));
    }

    public final void setupRefreshLayout() {

        // 修改默认的文案
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.srl_header_pulling1);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getResources().getString(R.string.srl_header_refreshing1);
        ClassicsHeader.REFRESH_HEADER_LOADING = getResources().getString(R.string.srl_header_loading1);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getResources().getString(R.string.srl_header_release1);
        ClassicsHeader.REFRESH_HEADER_FINISH = getResources().getString(R.string.srl_header_finish1);
        ClassicsHeader.REFRESH_HEADER_FAILED = getResources().getString(R.string.srl_header_failed1);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getResources().getString(R.string.srl_header_update1);
        ClassicsHeader.REFRESH_HEADER_SECONDARY = getResources().getString(R.string.srl_header_secondary1);

        ClassicsHeader header = new ClassicsHeader(this);

        ClassicsFooter.REFRESH_FOOTER_PULLING = getResources().getString(R.string.srl_footer_pulling1);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getResources().getString(R.string.srl_footer_release1);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getResources().getString(R.string.srl_footer_loading1);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getResources().getString(R.string.srl_footer_refreshing1);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getResources().getString(R.string.srl_footer_finish1);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getResources().getString(R.string.srl_footer_failed1);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getResources().getString(R.string.srl_footer_nothing1);

        ClassicsFooter footer = new ClassicsFooter(this);

        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                progressBarOn();
                WbApiModule.getRefundHistory(historyCallback);
            }
        });

    }

    private void  onDeclinedTipClick(View v, int position) {

        String declinedReason = transactions.get(position).getRespMsg();
        if(declinedReason.contains(":") && declinedReason.split(":").length>1){
            String[] splitText = declinedReason.split(":");
            String title = splitText[0];
            String message = splitText[1];
            CommmonPopWindow.showDeclinedReason(mContext, v, getString(R.string.refund_decline_reason), title + ":", message);
        }
        if(!declinedReason.contains(":")){
            CommmonPopWindow.showDeclinedReason(mContext, v, getString(R.string.refund_decline_reason), declinedReason, "");
        }

        MyApplication.mFirebaseAnalyticsUtil.logEvent("RefundHistory_IconClick");
    }


    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            onBackAction();
        }
    }

    public final void onBackAction() {

        RefundHistoryActivityV8.this.finish();
    }

    @Override
    public void onClick(View view) {
        onBackAction();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.mFirebaseAnalyticsUtil.logEvent("RefundHistory_ViewAppear");

        if(!TextUtils.isEmpty(AppConfig.LOCATION_CODE)){
            Map<String, String> params = new HashMap<String, String>();
            params.put("uln", AppConfig.LOCATION_CODE);
            WbApiModule.getAdLevel(adLevelCallback, params);
        }

    }

    public Callback adLevelCallback = new Callback() {
        @Override
        public void onFailure(Call call, Throwable t) {
            AdvertisingManager.sAdFlag = false;
            initBannerAd();
        }
        @Override
        public void onResponse(Call call, Response response) {
            if (response.body() != null) {
                if (((AdLevel) response.body()).getStatus() == 200) {
                    AdLevel adLevel = (AdLevel) response.body();
                    AdvertisingManager.sAdFlag = adLevel.getStartAppAD().equals("1");
                    String level = adLevel.getStartAppLevel();
                    switch (level) {
                        case "Medium":
                            AdvertisingManager.getInstance().setLevel(2);
                            break;
                        case "High":
                            AdvertisingManager.getInstance().setLevel(3);
                            break;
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
    };

    public final void initBannerAd() {
        if (!AdvertisingManager.sAdFlag) {
            AdvertisingManager.getInstance().removeBannerAd(bottomLayout, R.id.ad_banner);
        } else {
            if (AdvertisingManager.getInstance().checkBannerAdPermission(RefundHistoryActivityV8.class.getSimpleName())) {
                AdvertisingManager.getInstance().addBanner(this, RefundHistoryActivityV8.class.getSimpleName(), bottomLayout);
            }
        }
    }

}
