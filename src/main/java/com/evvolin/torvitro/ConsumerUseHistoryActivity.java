/*
 * Shows the user's transaction history as a paged, expandable list with pull-to-refresh and
 * load-more, a filter popup, an optional QR code dialog and banner ads. onCreate wires the views
 * and refresh listeners, builds the list with setupHistoryList and requests page 1 through
 * fetchHistory. Each response rebuilds the filter options, recomputes the page count and either
 * replaces or appends list rows. When a saved QR timeout is still within its limit, the response
 * also restarts its countdown. The fields pageNumber, usageType, filterAccount and filterPosition
 * together decide what every request asks for; onResume separately fetches the ad level that
 * controls the banner.
 */
package com.evvolin.torvitro;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.adapters.HistoryExpanAdapter;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.api.APIObserver;
import com.evvolin.torvitro.api.RemoteDataRepository;
import com.evvolin.torvitro.api.ServiceGenerator;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.models.HistoryFootholder;
import com.evvolin.torvitro.models.HistoryPoints;
import com.evvolin.torvitro.models.QRCodeParameter;
import com.evvolin.torvitro.models.QRCodeTimeoutBySave;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.HistoryRecord;
import com.evvolin.torvitro.subaccount.NewHistoryBaseActivity;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommmonPopWindow;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.DisplayQRCodeDialog;
import com.evvolin.torvitro.utils.Encrypt;
import com.evvolin.torvitro.utils.Utils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsumerUseHistoryActivity extends BaseActivityV8 implements View.OnClickListener {
    private TextView emptyText;
    private HistoryExpanAdapter historyAdapter;
    private RelativeLayout progressBar;
    private RelativeLayout titleBar;
    private LinearLayout usageFilterLayout;
    private TextView usageTypeText;
    private ImageView usageArrowIcon;
    private RelativeLayout titleBarRoot;
    private SmartRefreshLayout refreshLayout;
    private ExpandableListView usageList;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final RemoteDataRepository dataRepository = RemoteDataRepository.getInstance();
    private List<HistoryRecord.SubBean> historyRecords = new ArrayList<>();
    private List<String> filterOptions = new ArrayList<>();
    /**
     * Page currently requested: load-more raises it, refresh and a filter change reset it to 1,
     * and a failed later page lowers it again.
     */
    private int pageNumber = 1;
    /**
     * Index of the selected filter entry; entries 0 to 2 are the fixed usage types and entries
     * from 3 map to subAccounts at index position minus 3.
     */
    private int filterPosition = 0;
    /**
     * Replaced only by a response with a non-empty sub-account list; setupHistoryList guarantees
     * it is at least an empty list.
     */
    private List<HistoryPoints.sub_listBean> subAccounts;
    /**
     * Given the trans_type "Holder" in onCreate and handed to the adapter as the ad slot row; it
     * is removed before a later page is appended and added again afterwards.
     */
    private HistoryPoints.TransactionsBean placeholderTransaction = new HistoryPoints.TransactionsBean();
    private HistoryFootholder historyFootholder = new HistoryFootholder();
    /**
     * At most one countdown runs, because startTimeoutCountdown cancels any previous one first.
     */
    private CountDownTimer timeoutTimer;
    /**
     * Set when the countdown finishes, cleared when a new one starts and by onResume after it
     * dismisses the dialog.
     */
    private boolean timeoutExpired = false;
    private DisplayQRCodeDialog qrCodeDialog;
    private String washboardKey = AppConfig.WASHBOARD_KEY;
    /**
     * AppConfig.USER_ID left-padded with zeros to 12 characters in onCreate; sent with every
     * history request.
     */
    private String paddedUserId = "";
    private String userToken = AppConfig.USER_TOKEN;
    /**
     * Rows per request, and also the divisor when totalPages is derived from the response total.
     */
    private int pageSize = 20;
    private int defaultPage = 1;
    /**
     * Sent as the type parameter: the chosen fixed filter index, or 0 when a sub-account is
     * chosen.
     */
    private int usageType = 0;
    /**
     * Empty unless a sub-account filter is chosen, in which case it holds that sub-account's
     * number.
     */
    private String filterAccount = "";
    private int totalPages = 0;

    /**
     * Stops and drops the countdown; nulling it lets repeated calls pass the null check
     * harmlessly. Called by the dialog button and before each new countdown.
     */
    private void cancelTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Does nothing when no QR timeout is saved; otherwise packs its sn, vp, se and ts with the
     * current user id into JSON, which is encrypted with the sn and vendor id before display.
     */
    private void showQrCodeDialog() {
        QRCodeTimeoutBySave timeout = ConfigManager.getQRCodeTimeout();
        if (timeout == null) return;

        String sn = timeout.getSn();
        String userId = AppConfig.USER_ID;

        QRCodeParameter param = new QRCodeParameter(sn, timeout.getVp(), timeout.getSe(), userId, timeout.getTs());
        String json = new Gson().toJson(param);
        String encryptedData = Encrypt.QRCodeEncrypt(sn, AppConfig.VENDOR_ID, json);

        FragmentManager fm = getSupportFragmentManager();
        // A dialog already registered under the tag is reused; a new one is created only when none
        // is found.
        qrCodeDialog = (DisplayQRCodeDialog) fm.findFragmentByTag(DisplayQRCodeDialog.TAG);
        if (qrCodeDialog == null) {
            qrCodeDialog = DisplayQRCodeDialog.newInstance(encryptedData);
        }

        // Pressing the dialog button stops the countdown, so its finish will not dismiss the
        // dialog or clear the saved timeout.
        qrCodeDialog.setOnButtonClickListener(() -> cancelTimer());
        qrCodeDialog.setCancelable(false);
        // A visible instance is dismissed first, so show always starts from a closed dialog under
        // the same tag.
        if (qrCodeDialog.isShowing()) {
            qrCodeDialog.dismiss();
        }
        qrCodeDialog.show(fm, DisplayQRCodeDialog.TAG);
    }

    /**
     * Requests one page for the current type and account filter; the progress bar stays visible
     * until onNext or onError hides it, and both calls end the refresh and load-more animations.
     */
    private void fetchHistory(int pageNum) {
        progressBar.setVisibility(View.VISIBLE);
        Disposable disposable = this.dataRepository.getPointsHistory(AppConfig.WASHBOARD_KEY, paddedUserId, userToken, usageType + "", pageNum + "", pageSize + "", filterAccount)
                .subscribeWith(new APIObserver<HistoryPoints>() {
                    @Override
                    public void onNext(HistoryPoints history) {
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        List<HistoryPoints.TransactionsBean> transactions = history.getTransactions();
                        List<HistoryPoints.sub_listBean> subList = history.getSub_list();
                        // Rebuilt on every response: three fixed entries first, then one per
                        // sub-account, so list positions line up with the indexing used in
                        // onClick.
                        filterOptions.clear();
                        filterOptions.add(getString(R.string.all));
                        filterOptions.add(getString(R.string.refill));
                        filterOptions.add(getString(R.string.usage));

                        int total = history.getTotal();
                        // Ceiling division: a total of 45 with pageSize 20 gives 2 + 1 = 3 pages,
                        // while a total of 40 gives exactly 2.
                        totalPages = total / pageSize + (total % pageSize == 0 ? 0 : 1);
                        if (Utils.isPrirozoWallet() && subList != null && subList.size() > 0) {
                            subAccounts = subList;
                            for (HistoryPoints.sub_listBean bean : subList) {
                                filterOptions.add(mContext.getString(R.string.usage) + ": " + bean.getSub_email());
                            }
                        }

                        // The filter stays unclickable from onCreate until the first successful
                        // response has filled filterOptions.
                        usageFilterLayout.setClickable(true);
                        usageFilterLayout.setOnClickListener(ConsumerUseHistoryActivity.this);

                        // Timeout check
                        QRCodeTimeoutBySave timeoutObj = ConfigManager.getQRCodeTimeout();
                        // On cp mobile with a saved timeout, an unexpired one records now as its
                        // end and resumes counting; for example, with a limit L and 30 000 ms
                        // already elapsed, the countdown runs for L − 30 000 ms. An expired one is
                        // cleared instead.
                        long getDate = System.currentTimeMillis();
                        if (AppDict.isCpmobile() && timeoutObj != null) {
                            long elapsed = getDate - timeoutObj.getTimeoutStart();
                            Long timeoutLimit = QRCodeTimeoutBySave.TIMEOUT;
                            if (elapsed < timeoutLimit) {
                                timeoutObj.setTimeoutEnd(getDate);
                                ConfigManager.saveQRCodeTimeout(timeoutObj);
                                startTimeoutCountdown(timeoutLimit - (getDate - timeoutObj.getTimeoutStart()));
                            } else {
                                ConfigManager.saveQRCodeTimeout(null);
                            }
                        }

                        // Page 1 replaces the adapter's data; later pages append to it. Either way
                        // the ad placeholder is added when banner ads are permitted.
                        if (pageNum == 1) {
                            historyAdapter.setDateAdapter(transactions);
                            if (AdvertisingManager.getInstance().checkBannerAdPermission(NewHistoryBaseActivity.class.getSimpleName())) {
                                historyAdapter.addAdData(placeholderTransaction);
                            }
                        } else {
                            historyAdapter.removeAdData(placeholderTransaction);
                            historyAdapter.addDateAdapter(transactions);
                            // Compares against the pageNumber field, not pageNum: with totalPages
                            // 3, a pageNumber of 2 keeps load-more enabled and a pageNumber of 3
                            // marks no more data.
                            if (totalPages > pageNumber) {
                                refreshLayout.setNoMoreData(false);
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                            if (AdvertisingManager.getInstance().checkBannerAdPermission(NewHistoryBaseActivity.class.getSimpleName())) {
                                historyAdapter.addAdData(placeholderTransaction);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Steps back only when the failed request is the latest load-more, so the
                        // next pull retries that page; for example, a failure on page 3 sets
                        // pageNumber to 2 and the next load-more asks for 3 again.
                        if (pageNum > 1 && pageNumber == pageNum) {
                            pageNumber--;
                        }
                        // Falls back to the three fixed filter entries, dropping any sub-account
                        // entries from earlier responses.
                        filterOptions.clear();
                        filterOptions.add(getString(R.string.all));
                        filterOptions.add(getString(R.string.refill));
                        filterOptions.add(getString(R.string.usage));
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
                    }
                });
        // Tracked so that onDestroy can clear it and stop pending responses from reaching the
        // views.
        disposables.add(disposable);
    }

    /**
     * Creates a fresh adapter on every call, so a filter change empties the list before the new
     * page arrives. A QR click in any row opens the QR dialog.
     */
    private void setupHistoryList() {
        historyAdapter = new HistoryExpanAdapter(this);
        historyAdapter.setOnQRCodeClickListener(() -> showQrCodeDialog());
        usageList.setGroupIndicator(null);
        usageList.setAdapter(historyAdapter);
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // The ad permission is checked under NewHistoryBaseActivity's name, the same key
        // fetchHistory uses before adding the placeholder row.
        if (AdvertisingManager.getInstance().checkBannerAdPermission(NewHistoryBaseActivity.class.getSimpleName())) {
            usageList.setFooterDividersEnabled(false);
        }
        usageList.setIndicatorBounds(screenWidth - 50, screenWidth);
        if (subAccounts == null) {
            subAccounts = new ArrayList<>();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    /**
     * Ticks every second but acts only on finish, when it marks the timeout expired, closes a
     * visible QR dialog, clears the saved timeout and redraws the list.
     */
    private void startTimeoutCountdown(long remainingMs) {
        cancelTimer();
        timeoutTimer = new CountDownTimer(remainingMs, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                timeoutExpired = true;
                if (qrCodeDialog != null && qrCodeDialog.isShowing()) {
                    qrCodeDialog.dismiss();
                }
                ConfigManager.saveQRCodeTimeout(null);
                if (historyAdapter != null) {
                    historyAdapter.notifyDataSetChanged();
                }
            }
        }.start();
        // Cleared after start so that a timeout from an earlier countdown no longer counts as
        // expired.
        timeoutExpired = false;
    }

    /**
     * Places the banner in mRlRootFrame under this activity's own class name.
     */
    private void initBannerAd() {
        AdvertisingManager.getInstance().addBannerToRelativeLayout(ConsumerUseHistoryActivity.this, ConsumerUseHistoryActivity.class.getSimpleName(), mRlRootFrame);
    }

    private void onBackAction() { finish(); }

    /**
     * An open start drawer is closed first; only a second back press finishes the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            onBackAction();
        }
    }

    @Override
    public void onClick(View v) {
        // Flips the arrow up while the popup is open; both a selection and a dismissal flip it
        // back down.
        if (v.getId() == R.id.ll_usage_chose2) {
            usageArrowIcon.setImageResource(R.drawable.icon_more_black_up);
            CommmonPopWindow.showUseFilter(this, usageFilterLayout, filterPosition, filterOptions, new CommmonPopWindow.UserClickListener() {
                @Override
                public void getUserPosition(int pos) {
                    StringBuilder positionBuilder = new StringBuilder();
                    positionBuilder.append("getUserPosition: ");
                    positionBuilder.append(pos);
                    // Positions 0 to 2 set the type directly and clear the account filter. Higher
                    // positions query type 0 for one sub-account; for example, position 4 uses
                    // subAccounts.get(1). Both branches restart from page 1 with a new adapter.
                    if (pos <= 2) {
                        filterAccount = "";
                        usageType = pos;
                        filterPosition = pos;
                        usageArrowIcon.setImageResource(R.drawable.icon_more_black_down);
                        pageNumber = 1;
                        setupHistoryList();
                        fetchHistory(pageNumber);
                    } else {
                        usageType = 0;
                        filterPosition = pos;
                        usageArrowIcon.setImageResource(R.drawable.icon_more_black_down);
                        filterAccount = subAccounts.get(filterPosition - 3).getSub_account_number();
                        pageNumber = 1;
                        setupHistoryList();
                        fetchHistory(pageNumber);
                    }
                }

                @Override
                public void onDismissL() {
                    usageArrowIcon.setImageResource(R.drawable.icon_more_black_down);
                }
            });
        }
    }

    /**
     * The title menu button finishes the activity just as back does.
     */
    @OnClick({R.id.btn_menu})
    public void onClickMenuBtn() {
        onBackAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_consumer_history);
        ButterKnife.bind(this);
        // The Washboard client is initialised before the first history request below.
        ServiceGenerator.getInstance().initWashboardRetrofit(AppConfig.WASHBOARD_URL);

        titleBar = findViewById(R.id.rlbar_title);
        usageFilterLayout = findViewById(R.id.ll_usage_chose2);
        usageTypeText = findViewById(R.id.tv_use_type2);
        usageArrowIcon = findViewById(R.id.iv_use_arrow2);
        titleBarRoot = findViewById(R.id.rlbar_title);
        usageFilterLayout.setVisibility(View.VISIBLE);
        usageFilterLayout.setClickable(false);
        mTitle.setText(getText(R.string.trans_history));
        // Launched with fromHistory, the left icon shows back and finishes; otherwise it shows
        // home and uses homeClickListener.
        if (getIntent().getBooleanExtra("fromHistory", false)) {
            mMenuBtn.setImageResource(R.mipmap.icon_back);
            titleView.setLeftIconClick(v -> onBackAction());
        } else {
            mMenuBtn.setImageResource(R.mipmap.icon_home);
            titleView.setLeftIconClick(homeClickListener);
        }

        placeholderTransaction.setTrans_type("Holder");
        // For example, "123" becomes "000000000123"; an id of 12 or more characters is left
        // unchanged.
        StringBuilder userIdBuilder = new StringBuilder(AppConfig.USER_ID);
        while (userIdBuilder.length() < 12) userIdBuilder.insert(0, "0");
        paddedUserId = userIdBuilder.toString();

        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        usageList = findViewById(R.id.el_usage);
        emptyText = findViewById(R.id.history_not_found);
        progressBar = findViewById(R.id.progress_bar);
        usageArrowIcon.setImageResource(R.drawable.icon_more_black_down);

        // These labels are static fields, so they are assigned before the header and footer below
        // are constructed and affect every instance built afterwards.
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.srl_header_pulling1);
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
        // Load-more requests the next page, while refresh resets to page 1 and replaces the list.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                fetchHistory(pageNumber);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                fetchHistory(pageNumber);
            }
        });

        // The adapter must exist before the first response reaches it.
        setupHistoryList();
        fetchHistory(pageNumber);

    }

    /**
     * Clearing disposes pending requests, and cancelling the timer keeps a later finish from
     * acting on a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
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
     * Closes a QR dialog whose countdown finished while the activity was away, then asks for the
     * ad level when a location code is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (timeoutExpired) {
            timeoutExpired = false;
            if (qrCodeDialog != null && qrCodeDialog.isShowing()) {
                qrCodeDialog.dismiss();

            }
        }

        if (!TextUtils.isEmpty(AppConfig.LOCATION_CODE)) {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("uln", AppConfig.LOCATION_CODE);
            WbApiModule.getAdLevel(adLevelCallback, parameters);
        }
    }

    /**
     * A 200 status sets the ad flag from StartAppAD being "1" and maps StartAppLevel to a level:
     * Medium 2, High 3, anything else 1. A non-200 status, an empty body or a failed call turns
     * ads off. The banner is initialised in every case.
     */
    Callback<AdLevel> adLevelCallback = new Callback<AdLevel>() {
        @Override
        public void onResponse(Call<AdLevel> call, Response<AdLevel> response) {
            if (response.body() != null) {
                if (response.body().getStatus() == 200) {
                    AdLevel items = response.body();
                    AdvertisingManager.sAdFlag = items.getStartAppAD().equals("1");
                    switch (items.getStartAppLevel()) {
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

        @Override
        public void onFailure(Call<AdLevel> call, Throwable t) {
            AdvertisingManager.sAdFlag = false;
            initBannerAd();
        }
    };

}
