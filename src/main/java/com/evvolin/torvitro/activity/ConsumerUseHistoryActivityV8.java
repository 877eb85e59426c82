/*
 * Shows the signed-in user's transaction history in a paged list, with pull-to-refresh, load-more,
 * a filter popup and a detail popup that can lead to the refund screen. onCreate sets up the views
 * and calls setupList and then loadHistory(1). Each successful response fills the shared
 * transactionList that the adapter shows, rebuilds filterLabels and recomputes totalPage, which
 * onLoadMore uses to stop paging. onResume asks for the ad level, and the callback sets
 * AdvertisingManager.sAdFlag before initBannerAd adds or removes the bottom banner. A saved
 * QR-code timeout is resumed as a CountDownTimer after each successful load.
 */
package com.evvolin.torvitro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.adapters.ConsumerUseHistoryAdapterV8;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.api.APIObserver;
import com.evvolin.torvitro.api.RemoteDataRepository;
import com.evvolin.torvitro.api.ServiceGenerator;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.models.HistoryFootholder;
import com.evvolin.torvitro.models.HistoryPoints;
import com.evvolin.torvitro.models.QRCodeTimeoutBySave;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommmonPopWindow;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.DisplayQRCodeDialog;
import com.evvolin.torvitro.utils.Utils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener only for the filter icon; the title button and list rows use
 * their own listeners.
 */
public class ConsumerUseHistoryActivityV8 extends BaseActivityV8 implements View.OnClickListener {
    /**
     * Cleared in onDestroy, which disposes pending history requests so their observers stop
     * receiving events after the activity is gone.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final RemoteDataRepository repository = RemoteDataRepository.getInstance();

    /**
     * Only ever dismissed here, by the countdown's onFinish and by onResume after expiry; while it
     * is null both null checks skip it.
     */
    public DisplayQRCodeDialog qrCodeDialog;

    /**
     * 标题栏
     */
    public RelativeLayout titleBarLayout;

    /**
     *底部布局
     */
    public LinearLayout bottomLayout;

    public SmartRefreshLayout refreshLayout;
    public TextView notFoundView;
    public RecyclerView usageRecyclerView;
    public ConsumerUseHistoryAdapterV8 historyAdapter;
    public ImageView filterIcon;

    /**
     * The same list instance is passed to the adapter in setupList, so clear/addAll followed by
     * notifyDataSetChanged updates the list in place. It holds HistoryPoints.TransactionsBean
     * items.
     */
    public List transactionList = new ArrayList();
    /**
     * filter 对应的内容
     * */
    public List filterLabels = new ArrayList();

    /**
     * filterIndex is the selected position in filterLabels: 0 to 2 are the fixed categories and 3
     * and up map to subAccountList entries at index minus 3. pageIndex is 1-based.
     * selectedFilterOffset gets the category for 0 to 2 and the label index for a sub-account.
     */
    public int filterIndex = 0;
    public int pageIndex = 1;
    public int selectedFilterOffset = 0;

    public HistoryPoints.TransactionsBean transactionTemplate = new HistoryPoints.TransactionsBean();

    public HistoryFootholder historyFootholder = new HistoryFootholder();

    /**
     * The timer's onFinish sets timeoutExpired, and onResume consumes and resets that flag.
     */
    public CountDownTimer timeoutTimer;
    public boolean timeoutExpired = false;

    public String washboardKey = AppConfig.WASHBOARD_KEY;
    /**
     * Filled in onCreate with AppConfig.USER_ID left-padded with zeros to 12 characters, and sent
     * with every history request.
     */
    public String userIdPadded = "";
    public String userToken = AppConfig.USER_TOKEN;
    /**
     * Used both as the request page size and as the divisor when totalPage is computed.
     */
    public int pageSize = 20;
    public int startPage = 1;
    /**
     * Sent as the category string; choosing a sub-account resets it to 0 and sets subAccountNumber
     * instead.
     */
    public int filterCategory = 0;
    public String subAccountNumber = "";
    /**
     * Stays 0 until the first successful response, so a load-more before then counts as having no
     * more data.
     */
    public int totalPage = 0;
    /**
     * setupList replaces this with an empty list; onNext refills it only when the wallet check
     * passes and the response has sub-accounts.
     */
    public List subAccountList;

    /**
     * 获取广告级别
     */
    public Callback adLevelCallback = new Callback() {
        @Override
        public void onFailure(Call call, Throwable t) {
            AdvertisingManager.sAdFlag = false;
            // 发现Banner广告
            initBannerAd();
        }

        @Override
        public void onResponse(Call call, Response response) {
            if (response.body() != null) {
                if (((AdLevel) response.body()).getStatus() == 200) {
                    AdLevel adLevel = (AdLevel) response.body();
                    AdvertisingManager.sAdFlag = adLevel.getStartAppAD().equals("1");
                    // "High" maps to level 3 and "Medium" to 2; any other string falls to the
                    // default, level 1.
                    switch (adLevel.getStartAppLevel()) {
                        case "High":
                            AdvertisingManager.getInstance().setLevel(3);
                            break;
                        case "Medium":
                            AdvertisingManager.getInstance().setLevel(2);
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

            // 发现Banner广告
            initBannerAd();
        }
    };

    /**
     * 刷新发现Banner广告
     */
    public final void initBannerAd(){
        // When ads are off, any banner with id ad_banner is removed from bottomLayout. Otherwise a
        // banner is added only if the permission check passes for this class's simple name.
        if (!AdvertisingManager.sAdFlag) {
            // 移除Banner广告
            AdvertisingManager.getInstance().removeBannerAd(bottomLayout, R.id.ad_banner);
            return;
        }

        // 添加Banner广告
        if (AdvertisingManager.getInstance().checkBannerAdPermission(ConsumerUseHistoryActivityV8.class.getSimpleName())) {
            AdvertisingManager.getInstance().addBanner(this, ConsumerUseHistoryActivityV8.class.getSimpleName(), bottomLayout);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFrame(R.layout.activity_consumer_use_history_v8);
        ButterKnife.bind(this);

        // Sets up the Retrofit client for the washboard URL before the first request, which
        // loadHistory sends at the end of onCreate.
        ServiceGenerator.getInstance().initWashboardRetrofit(AppConfig.WASHBOARD_URL);

        // 标题栏
        titleBarLayout = findViewById(R.id.rlbar_title);

        // 底部栏
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);

        mTitle.setText(getText(R.string.trans_history));

        // The "fromHistory" extra decides whether the left title icon goes back (finishing this
        // screen) or uses the inherited home listener.
        boolean fromHistory = getIntent().getBooleanExtra("fromHistory", false);
        if (fromHistory) {
            mMenuBtn.setImageResource(R.mipmap.icon_back);
            mMenuBtn.setContentDescription(getString(R.string.accessibility_back_last_page));
            titleView.setLeftIconClick(this::onTitleBackClick);
        } else {
            mMenuBtn.setImageResource(R.mipmap.icon_home);
            mMenuBtn.setContentDescription(getString(R.string.accessibility_back_home));
            titleView.setLeftIconClick(homeClickListener);
        }

        transactionTemplate.setTrans_type("Holder");
        // Example: a USER_ID of "4521" becomes "000000004521"; an ID of 12 or more characters is
        // left as is.
        StringBuilder paddedId = new StringBuilder(AppConfig.USER_ID);
        while (paddedId.length() < 12) {
            paddedId.insert(0, "0");
        }
        userIdPadded = paddedId.toString();

        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        notFoundView = findViewById(R.id.history_not_found);
        usageRecyclerView = findViewById(R.id.el_usage);
        filterIcon = findViewById(R.id.iv_filter);
        filterIcon.setOnClickListener(this);

        //刷新加载控件
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.srl_header_pulling1);
        // These are static fields of the refresh library, so the strings set here also apply to
        // headers and footers created later on other screens. They are assigned before the header
        // and footer are constructed.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getResources().getString(R.string.srl_header_refreshing1);
        ClassicsHeader.REFRESH_HEADER_LOADING = getResources().getString(R.string.srl_header_loading1);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getResources().getString(R.string.srl_header_release1);
        ClassicsHeader.REFRESH_HEADER_FINISH = getResources().getString(R.string.srl_header_finish1);
        ClassicsHeader.REFRESH_HEADER_FAILED = getResources().getString(R.string.srl_header_failed1);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getResources().getString(R.string.srl_header_update1);
        ClassicsHeader.REFRESH_HEADER_SECONDARY = getResources().getString(R.string.srl_header_secondary1);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);

        ClassicsFooter.REFRESH_FOOTER_PULLING = getResources().getString(R.string.srl_footer_pulling1);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getResources().getString(R.string.srl_footer_release1);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getResources().getString(R.string.srl_footer_loading1);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getResources().getString(R.string.srl_footer_refreshing1);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getResources().getString(R.string.srl_footer_finish1);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getResources().getString(R.string.srl_footer_failed1);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getResources().getString(R.string.srl_footer_nothing1);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);

        refreshLayout.setRefreshHeader(classicsHeader);

        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout layout) {
                // 当没有数据
                if (totalPage < pageIndex + 1) {
                    // Example: total 45 with pageSize 20 gives totalPage 3; at pageIndex 3 the
                    // check 3 < 4 holds, so loading stops and the footer shows no more data.
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(true);
                } else {
                    pageIndex++;
                    loadHistory(pageIndex);
                }
            }

            @Override
            public void onRefresh(final RefreshLayout layout) {
                // Resetting to page 1 makes onNext clear the list before adding, so a refresh
                // replaces the rows instead of appending them.
                pageIndex = 1;
                loadHistory(pageIndex);
            }
        });

        // setupList must run before loadHistory so historyAdapter exists when onNext calls
        // notifyDataSetChanged.
        setupList();
        loadHistory(pageIndex);

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes pending history requests; the timer is cancelled next so its onFinish cannot
        // write to ConfigManager after the screen is destroyed.
        disposables.clear();
        try {
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * 请求退款
     * @param pos
     */
    private void requestRefund(int pos) {
        // With no network it only shows the no-internet dialog and does not start the refund
        // screen.
        if (Utils.isNetworkAvailable(mContext)) {
            String amount = "";
            // Amounts arrive in minor units; moving the point left by two turns "1250" into
            // "12.50".
            if (!TextUtils.isEmpty(((HistoryPoints.TransactionsBean) transactionList.get(pos)).getAmount())) {
                amount = ((HistoryPoints.TransactionsBean) transactionList.get(pos)).getAmount();
                // 格式化货币值
                BigDecimal bdAmount = new BigDecimal(amount);
                bdAmount = bdAmount.movePointLeft(2);

                amount = bdAmount.toString();
            }
            String ulnKiosk = "";
            // Only the second space-separated token is kept, so "Kiosk 0042 East" gives "0042"; a
            // name without a space leaves ulnKiosk empty.
            if (!TextUtils.isEmpty(((HistoryPoints.TransactionsBean) transactionList.get(pos)).getMachine_name())
                    && ((HistoryPoints.TransactionsBean) transactionList.get(pos)).getMachine_name().contains(" ")) {
                String[] strs = ((HistoryPoints.TransactionsBean) transactionList.get(pos)).getMachine_name().split(" ");
                if(strs.length > 1){
                    ulnKiosk = strs[1];
                }
            }

            Intent intent = new Intent(this, RefundActivityV8.class);
            // Amount and machine name are added only when non-empty, so the refund screen finds
            // those extras absent otherwise.
            intent.putExtra("service", false);
            if(!TextUtils.isEmpty(amount)) {
                intent.putExtra("amount", amount);
            }
            if(!TextUtils.isEmpty(ulnKiosk)) {
                intent.putExtra("machine_name", ulnKiosk);
            }

            startActivity(intent);
        }else{
            showNoInternetDialog();
        }


    }

    /**
     * 显示交易详情
     * @param pos
     */
    private void showTransactionDetail(View view, int pos) {
        // The popup gets requestRefund as its callback together with the row position, which then
        // reads the same transactionList entry.
        CommmonPopWindow.showTransactionDetail(this, view, (HistoryPoints.TransactionsBean) transactionList.get(pos), pos, this::requestRefund);
    }


    private void onFilterSelected(String type) {
        // Matches by label text, and an unknown label falls back to 0 ("All").
        int filterIndex = findFilterIndex(type);

        this.filterIndex = filterIndex;
        // Indices 0 to 2 are the fixed categories and are sent directly as filterCategory, with
        // the sub-account cleared.
        if(filterIndex <= 2) {
            subAccountNumber = "";
            filterCategory = filterIndex;
            selectedFilterOffset = filterCategory;
            pageIndex = 1;
            setupList();
            loadHistory(pageIndex);
        } else{
            // 选择了子账户
            filterCategory = 0;
            selectedFilterOffset = filterIndex;
            // Example: index 4 reads subAccountList.get(1). This must run before setupList, which
            // replaces subAccountList with an empty list.
            subAccountNumber = ((HistoryPoints.sub_listBean) (subAccountList.get(filterIndex - 3))).getSub_account_number();
            pageIndex = 1;
            setupList();
            loadHistory(pageIndex);
        }

    }

    /**
     * Returns the first exact match, or 0 when nothing matches or the list is empty.
     */
    public final int findFilterIndex(String selectedLabel) {
        int index = 0;
        for (int i = 0; i < filterLabels.size(); i++) {
            if (((String) filterLabels.get(i)).equals(selectedLabel)) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void onTitleBackClick(View view) {
        onBackAction();
    }

    public final void loadHistory(int page) {
        progressBarOn();

        // Category, page and size are sent as strings; subAccountNumber is empty unless a
        // sub-account filter is active.
        Disposable disposable = repository.getPointsHistory(AppConfig.WASHBOARD_KEY, userIdPadded, userToken, filterCategory+"", page+"", pageSize+"", subAccountNumber)
                .subscribeWith(new APIObserver() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the filter falls back to the three generic labels, using the
                        // refill/usage strings rather than the "my_" ones used on success.
                        filterLabels.clear();
                        filterLabels.add(getString(R.string.all));
                        filterLabels.add(getString(R.string.refill));
                        filterLabels.add(getString(R.string.usage));

                        progressBarOff();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
                    }

                    @Override
                    public void onNext(Object data) {
                        HistoryPoints pointsData = (HistoryPoints) data;
                        progressBarOff();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // This local shadows the field, which is why the field is reached through
                        // ConsumerUseHistoryActivityV8.this below.
                        List<HistoryPoints.TransactionsBean> transactionList = pointsData.getTransactions();
                        // An empty page shows the not-found view whatever the page number; rows
                        // already in transactionList are kept.
                        if (transactionList.isEmpty()) {
                            showEmptyView();
                        } else {
                            showContentView();
                            // Only page 1 clears the rows, so load-more appends and refresh or a
                            // filter change replaces.
                            if(page == 1){
                                // 首页清空
                                ConsumerUseHistoryActivityV8.this.transactionList.clear();
                            }
                            ConsumerUseHistoryActivityV8.this.transactionList.addAll(transactionList);
                            historyAdapter.notifyDataSetChanged();
                        }

                        List<HistoryPoints.sub_listBean> subList = pointsData.getSub_list();
                        // Labels are rebuilt on every success. The line after computes totalPage
                        // as a rounded-up division: total 41 gives 2 + 1 = 3 pages, and total 40
                        // gives exactly 2.
                        filterLabels.clear();
                        filterLabels.add(getString(R.string.all));
                        filterLabels.add(getString(R.string.my_refill));
                        filterLabels.add(getString(R.string.my_usage));

                        // 计算总页数
                        totalPage = pointsData.getTotal() / pageSize + (pointsData.getTotal() % pageSize == 0 ? 0: 1);

                        // 启用子账户
                        if (Utils.isPrirozoWallet()) {
                            // Sub-accounts are appended in order, so label 3 + i matches
                            // subAccountList entry i, as onFilterSelected expects.
                            if (subList != null && subList.size() > 0) {
                                ConsumerUseHistoryActivityV8.this.subAccountList = subList;
                                for (HistoryPoints.sub_listBean subBean : subList) {
                                    String filterLabel = mContext.getString(R.string.usage_by) + ": " + subBean.getSub_email();
                                    filterLabels.add(filterLabel);
                                }
                            }
                        }

                        // If less than TIMEOUT has passed since the saved start, the end time is
                        // saved and a countdown runs for the rest. Example: 30 s elapsed gives
                        // TIMEOUT − 30 s. Otherwise the saved timeout is cleared. This only
                        // happens when isCpmobile is true and a timeout was saved.
                        QRCodeTimeoutBySave timeoutBySave = ConfigManager.getQRCodeTimeout();
                        long timeoutEnd = System.currentTimeMillis();
                        if (AppDict.isCpmobile()) {
                            if (timeoutBySave != null) {
                                if ((timeoutEnd - timeoutBySave.getTimeoutStart()) < QRCodeTimeoutBySave.TIMEOUT) {
                                    timeoutBySave.setTimeoutEnd(timeoutEnd);
                                    ConfigManager.saveQRCodeTimeout(timeoutBySave);
                                    long timeLeft = QRCodeTimeoutBySave.TIMEOUT - (timeoutEnd - timeoutBySave.getTimeoutStart());
                                    startTimeoutCountdown(timeLeft);
                                } else {
                                    ConfigManager.saveQRCodeTimeout(null);
                                }
                            }
                        }
                    }
                });

        disposables.add(disposable);
    }

    public final void setupList() {
        // Resets the sub-account list; the new adapter wraps the same transactionList, so the rows
        // kept in it stay shown.
        subAccountList = new ArrayList();

        usageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new ConsumerUseHistoryAdapterV8(transactionList);
        usageRecyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnConsumerUseHistoryClickListener(this::showTransactionDetail);
    }

    public final void onBackAction() {
        ConsumerUseHistoryActivityV8.this.finish();
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open start drawer is closed first; only a second back press finishes the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            onBackAction();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_filter:
                // filterLabels can shrink after a reload, for example after an error or when
                // sub-accounts vanish, so a stale index is reset to 0 before the popup preselects
                // it.
                if (filterIndex >= filterLabels.size()) {
                    filterIndex = 0;
                }
                CommmonPopWindow.showTransactionHistoryFilter(this, filterLabels, filterIndex, this::onFilterSelected);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Consumes the expiry flag set by the countdown and dismisses the dialog again if it is
        // still showing.
        if (timeoutExpired) {
            timeoutExpired = false;

            if (qrCodeDialog != null) {
                if (qrCodeDialog.isShowing()) {
                    qrCodeDialog.dismiss();
                }
            }
        }

        // The ad level is requested only when a location code is set; otherwise the banner state
        // from earlier stays as it is.
        if (!TextUtils.isEmpty(AppConfig.LOCATION_CODE)) {
            // 检查是否有广告资源
            Map<String, String> options = new HashMap<>();
            options.put("uln", AppConfig.LOCATION_CODE);

            /**
             * 获取广告级别
             */
            WbApiModule.getAdLevel(adLevelCallback, options);
        }
    }

    public final void showContentView() {
        notFoundView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    public final void showEmptyView() {
        notFoundView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    public final void startTimeoutCountdown(long timeMillis) {
        // Any running countdown is cancelled first, so at most one timer at a time can fire
        // onFinish.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        // Ticks every second, but onTick does nothing; all the work happens in onFinish.
        timeoutTimer = new CountDownTimer(timeMillis, 1000L) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                timeoutExpired = true;
                if (qrCodeDialog != null) {
                    if (qrCodeDialog.isShowing()) {
                        qrCodeDialog.dismiss();
                    }
                }

                // Clearing the saved timeout stops the next successful load from starting another
                // countdown.
                ConfigManager.saveQRCodeTimeout(null);
            }
        };
        timeoutTimer.start();
        // Reset after start so a restarted countdown clears an earlier expiry that onResume has
        // not yet consumed.
        timeoutExpired = false;
    }


}
