/*
 * Shows the signed-in user's history records, either across all accounts or for one chosen
 * sub-account, in a paged list with pull-to-refresh and load-more, an optional banner ad, and a
 * QR-code dialog whose validity runs down on a timer. onCreate builds the views and seeds an "all"
 * entry, then loadSubAccounts fetches the sub-accounts and chains into loadHistory(""). After
 * that, the picker popup and the refresh gestures change the shared page and subId fields and call
 * loadHistory again. Each history response also restarts the QR countdown from the saved timeout,
 * measured against the server's Date header. onResume asks for the ad level, and its callback
 * places the banner.
 */
package com.evvolin.torvitro.subaccount;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvolin.torvitro.HistoryActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.adapters.NewHistoryAdapter;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.models.HistoryFootholder;
import com.evvolin.torvitro.models.HistoryPlaceholder;
import com.evvolin.torvitro.models.QRCodeParameter;
import com.evvolin.torvitro.models.QRCodeTimeoutBySave;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.HistoryRecord;
import com.evvolin.torvitro.responseModels.SubAccountsList;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommmonPopWindow;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.DisplayQRCodeDialog;
import com.evvolin.torvitro.utils.Encrypt;
import com.evvolin.torvitro.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewHistoryBaseActivity extends BaseActivityV8 implements View.OnClickListener {

    public RelativeLayout rl_bar;
    public LinearLayout ll_chose2;
    public TextView tv_userName2;
    public ImageView iv_arrow2;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyInfo;
    public NewHistoryAdapter adapter;
    public RelativeLayout progressBar;
    /**
     * Kept index-aligned with subAccountNames. Index 0 is the "all" entry, whose user_id is empty,
     * so a picker position maps directly to an account.
     */
    public List<SubAccountsList.SubBean> subAccounts;
    public List<HistoryRecord.SubBean> records = new ArrayList<>();
    public List<String> subAccountNames = new ArrayList<>();
    public DisplayQRCodeDialog qrCodeDialog;
    /**
     * 1-based page number sent with each request. It is reset to 1 by a refresh or a new
     * selection, and incremented by load-more.
     */
    public int page = 1;
    /**
     * An empty value selects all accounts, matching the user_id of the "all" entry.
     */
    public String subId = "";
    /**
     * The same instances are reused on every page so that adapter.removeData can find and drop
     * them before more rows are appended.
     */
    public HistoryPlaceholder placeholderItem = new HistoryPlaceholder();
    public HistoryFootholder footerItem = new HistoryFootholder();
    public CountDownTimer countDownTimer;
    /**
     * Set true when the countdown finishes, and reset when a countdown starts or when onResume
     * handles it.
     */
    public boolean qrCodeExpired = false;
    /**
     * Sets the ad flag true only for a 200 status with StartAppAD equal to "1". It maps "High" to
     * level 3, "Medium" to 2 and any other value to 1. The banner is initialized on success, on
     * error status and on failure alike.
     */
    public Callback<AdLevel> adLevelCallback = new Callback<AdLevel>() {
        @Override
        public void onResponse(Call<AdLevel> call, Response<AdLevel> response) {
            if (response.body() != null) {
                if (response.body().getStatus() == 200) {
                    AdLevel data = response.body();
                    AdvertisingManager.sAdFlag = data.getStartAppAD().equals("1") ? true : false;
                    switch (data.getStartAppLevel()) {
                        case "High":
                            AdvertisingManager.getInstance().setLevel(3);
                            break;
                        case "Medium":
                            AdvertisingManager.getInstance().setLevel(2);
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
    /**
     * Current picker position, passed to the popup so it can mark the active choice.
     */
    public int mSubIndex = 0;

    /**
     * The argument is the remaining time in milliseconds, counted in 1-second ticks that do
     * nothing. On finish it marks the QR code expired, closes any open dialog, clears the saved
     * timeout and redraws the list.
     */
    public final void startCountDown(long date) {

        cancelCountDown();
        countDownTimer = new CountDownTimer(date, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                qrCodeExpired = true;
                if (null != qrCodeDialog && qrCodeDialog.isShowing()) {
                    qrCodeDialog.dismiss();
                }
                ConfigManager.saveQRCodeTimeout(null);
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            }
        }.start();
        // The flag is cleared after start, so a freshly started timer always begins as not
        // expired.
        qrCodeExpired = false;
    }

    /**
     * Runs when the QR dialog's button is pressed, which stops the pending expiry.
     */
    private void cancelCountDown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    public final void initBannerAd() {
        // The banner goes into the base class's root frame and is keyed by this class's simple
        // name, the same key used by the ad-permission checks in loadHistory.
        AdvertisingManager.getInstance().addBannerToRelativeLayout(this, NewHistoryBaseActivity.class.getSimpleName(), mRlRootFrame);
    }

    /**
     * Returns without showing anything when no timeout is saved. Otherwise it builds the parameter
     * from the saved sn, vp, se and ts plus the user id, serializes it to JSON and encrypts it
     * with sn and the vendor id.
     */
    public final void showQRCodeDialog() {

        QRCodeTimeoutBySave qrCodeTimeoutBySave = ConfigManager.getQRCodeTimeout();
        if (null == qrCodeTimeoutBySave) return;
        String sn = qrCodeTimeoutBySave.getSn();
        QRCodeParameter codeParameter = new QRCodeParameter(sn, qrCodeTimeoutBySave.getVp(), qrCodeTimeoutBySave.getSe(), AppConfig.USER_ID, qrCodeTimeoutBySave.getTs());
        Gson gson = new Gson();
        String param = gson.toJson(codeParameter);
        String encryptC = Encrypt.QRCodeEncrypt(sn, AppConfig.VENDOR_ID, param);
        FragmentManager manager = getSupportFragmentManager();
        // A dialog already held by the fragment manager under the tag is reused instead of a new
        // one being created.
        qrCodeDialog = (DisplayQRCodeDialog) manager.findFragmentByTag(DisplayQRCodeDialog.TAG);
        if (qrCodeDialog == null) {
            qrCodeDialog = DisplayQRCodeDialog.newInstance(encryptC);
        }
        qrCodeDialog.setOnButtonClickListener(() -> cancelCountDown());
        qrCodeDialog.setCancelable(false);
        // A dialog that is already visible is dismissed and shown again rather than shown twice.
        if (qrCodeDialog.isShowing()) {
            qrCodeDialog.dismiss();
            qrCodeDialog.show(manager, DisplayQRCodeDialog.TAG);
        } else {
            qrCodeDialog.show(manager, DisplayQRCodeDialog.TAG);
        }
    }

    /**
     * Requests 10 records of the current page for subId and shows the progress overlay. Any
     * response hides the overlay and ends both refresh animations, even when the status is not
     * 200.
     */
    public final void loadHistory(String subId) {

        Map<String, String> params = new HashMap<>();
        params.put("user_id", AppConfig.USER_ID);
        params.put("token", AppConfig.USER_TOKEN);
        params.put("sub_id", subId);
        params.put("page", page + "");
        params.put("limit", "10");
        progressBar.setVisibility(View.VISIBLE);
        WbApiModule.getHistoryRecord(params, new Callback<HistoryRecord>() {
            @Override
            public void onResponse(Call<HistoryRecord> call, Response<HistoryRecord> response) {
                progressBar.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                QRCodeTimeoutBySave qrCodeTimeoutBySave = ConfigManager.getQRCodeTimeout();
                Date dateHeader = response.headers().getDate("Date");
                if (response.body() != null && response.body().getStatus() == 200) {
                    // Applies only to cpmobile builds. Elapsed time is measured with the server
                    // Date header rather than the device clock. For example, if TIMEOUT were 60
                    // 000 ms and the start lay 40 000 ms before the header time, the countdown
                    // would run for 20 000 ms.
                    if (AppDict.isCpmobile() && null != qrCodeTimeoutBySave && null != dateHeader) {
                        if (dateHeader.getTime() - qrCodeTimeoutBySave.getTimeoutStart() < QRCodeTimeoutBySave.TIMEOUT) {
                            qrCodeTimeoutBySave.setTimeoutEnd(dateHeader.getTime());
                            ConfigManager.saveQRCodeTimeout(qrCodeTimeoutBySave);
                            startCountDown(QRCodeTimeoutBySave.TIMEOUT - (dateHeader.getTime() - qrCodeTimeoutBySave.getTimeoutStart()));
                        } else {
                            // The saved timeout has already run out, so it is cleared and no
                            // countdown starts.
                            ConfigManager.saveQRCodeTimeout(null);
                        }
                    }
                    List<HistoryRecord.SubBean> data = response.body().getData();
                    // The first page replaces the adapter data. An empty first page hides the list
                    // and shows the empty message instead.
                    if (page == 1) {
                        records.clear();
                        if (data != null && data.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyInfo.setVisibility(View.GONE);
                            adapter.setData(data);
                            if (AdvertisingManager.getInstance().checkBannerAdPermission(NewHistoryBaseActivity.class.getSimpleName())) {
                                // The placeholder is added last, so it always ends the list when
                                // banner ads are permitted.
                                adapter.addData(placeholderItem);
                            }
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyInfo.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Later pages first drop the trailing placeholder, then append the new
                        // rows.
                        adapter.removeData(placeholderItem);
                        adapter.addData(data);
                        // No more data once the requested page exceeds total_page. For example,
                        // with total_page 3, page 4 sets no-more-data and appends the footer,
                        // while page 3 leaves loading enabled.
                        if (null != response.body().getPaging().getCurrent_page()
                                && response.body().getPaging().getTotal_page() < page) {
                            refreshLayout.setNoMoreData(true);
                            adapter.addData(footerItem);
                        } else {
                            refreshLayout.setNoMoreData(false);
                        }
                        // The placeholder is re-added after the rows and any footer, so it stays
                        // the last item.
                        if (AdvertisingManager.getInstance().checkBannerAdPermission(NewHistoryBaseActivity.class.getSimpleName())) {
                            adapter.addData(placeholderItem);
                        }

                    }
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFailure(Call<HistoryRecord> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
                CommonDialog.openSingleDialog(NewHistoryBaseActivity.this, getString(R.string.err_title_server_new), NewHistoryBaseActivity.this.getString(R.string.err_refill_msg));
            }
        });
    }

    /**
     * The progress overlay stays visible after a success, because loadHistory hides it when its
     * own reply arrives.
     */
    public final void loadSubAccounts() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", AppConfig.USER_ID);
        params.put("token", AppConfig.USER_TOKEN);
        progressBar.setVisibility(View.VISIBLE);
        WbApiModule.getHistoryAccount(params, new Callback<SubAccountsList>() {
            @Override
            public void onResponse(Call<SubAccountsList> call, Response<SubAccountsList> response) {
                if (response.body() != null && response.body().getStatus() == 200) {
                    subAccounts = response.body().getData();
                    SubAccountsList.SubBean user = new SubAccountsList.SubBean();
                    user.setNickname(getString(R.string.all));
                    user.setUser_id("");
                    // Prepends an "all" entry with an empty user_id, so position 0 in both lists
                    // means every account.
                    subAccounts.add(0, user);
                    subAccountNames.clear();
                    if (subAccounts != null && subAccounts.size() > 0) {
                        for (SubAccountsList.SubBean item : subAccounts) {
                            subAccountNames.add(item.getNickname());
                        }
                    }
                }
                // The first page of all history loads after any response, including a non-200 one;
                // only a transport failure stops the chain.
                loadHistory("");
            }

            @Override
            public void onFailure(Call<SubAccountsList> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                CommonDialog.openSingleDialog(NewHistoryBaseActivity.this, getString(R.string.err_title_server_new), NewHistoryBaseActivity.this.getString(R.string.err_refill_msg));
            }
        });
    }

    /**
     * Leaves through Utils.changeActivity to HistoryActivity rather than by finishing.
     */
    public final void onBackAction() {
        Utils.changeActivity(this, HistoryActivity.class);
    }

    /**
     * An open start drawer is closed first, so back never leaves the screen while the drawer is
     * showing.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            onBackAction();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chose2:
                // The arrow points up while the popup is open and is set back down on selection or
                // dismissal.
                iv_arrow2.setImageResource(R.drawable.icon_write_up);
                CommmonPopWindow.showUser(NewHistoryBaseActivity.this, ll_chose2, mSubIndex, subAccountNames, new CommmonPopWindow.UserClickListener() {
                    @Override
                    public void getUserPosition(int index) {
                        mSubIndex = index;
                        tv_userName2.setText(subAccountNames.get(index));
                        iv_arrow2.setImageResource(R.drawable.icon_write_down);
                        // Reads the id from subAccounts at the same index as the chosen name,
                        // which relies on both lists staying aligned.
                        subId = subAccounts.get(index).getUser_id();
                        // Resetting the page before loading makes the response replace the list
                        // instead of appending to it.
                        page = 1;
                        loadHistory(subId);
                    }

                    @Override
                    public void onDismissL() {
                        iv_arrow2.setImageResource(R.drawable.icon_write_down);
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Wired to the action-bar icon through NewHistoryBaseActivity_ViewBinding.
     */
    @OnClick(R.id.actionbar_menu_icon)
    public void onClickMenuBtn() {
        onBackAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFrame must run before ButterKnife.bind and the findViewById calls, because they look
        // up views in the inflated layout.
        initFrame(R.layout.activity_new_history);
        ButterKnife.bind(this);
        rl_bar = (RelativeLayout) findViewById(R.id.rlbar_title);
        ll_chose2 = (LinearLayout) findViewById(R.id.ll_chose2);
        tv_userName2 = (TextView) findViewById(R.id.tv_userName2);
        iv_arrow2 = (ImageView) findViewById(R.id.iv_arrow2);
        ll_chose2.setVisibility(View.VISIBLE);
        ll_chose2.setOnClickListener(this);
        mMenuBtn.setImageResource(R.mipmap.icon_back);
        titleView.setLeftIconClick(view -> onBackPressed());
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recycleView_his);
        emptyInfo = (TextView) findViewById(R.id.history_not_found);
        progressBar = (RelativeLayout) findViewById(R.id.progress_bar);

        iv_arrow2.setImageResource(R.drawable.icon_write_down);

        // These are static fields, so the texts are set before the header and footer instances are
        // built, and they stay in effect for every ClassicsHeader and ClassicsFooter created later
        // in the process.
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
        // Load-more advances the page and appends to the list, while refresh returns to page 1 and
        // replaces it. Both keep the current subId.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadHistory(subId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadHistory(subId);
            }
        });
        adapter = new NewHistoryAdapter();
        // A tap on a row's QR code opens showQRCodeDialog, which returns at once if no timeout is
        // saved.
        adapter.setOnQRCodeClickListener(() -> showQRCodeDialog());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Seeds a one-entry "all" list so the picker works before the sub-account request replies.
        // loadSubAccounts replaces this list on success.
        SubAccountsList.SubBean user = new SubAccountsList.SubBean();
        user.setNickname(getString(R.string.all));
        user.setUser_id("");
        subAccounts = new ArrayList<>();
        subAccounts.add(user);
        subAccountNames.add(subAccounts.get(0).getNickname());
        loadSubAccounts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A countdown that expired while the screen was in the background has its dialog closed
        // here, and the flag is consumed.
        if (qrCodeExpired) {
            qrCodeExpired = false;
            if (qrCodeDialog != null && qrCodeDialog.isShowing()) {
                qrCodeDialog.dismiss();
            }
        }

        // The ad level is requested only when a location code exists. Without one, the callback
        // never runs and no banner is placed from here.
        if (!TextUtils.isEmpty(AppConfig.LOCATION_CODE)) {
            Map<String, String> params = new HashMap<>();
            params.put("uln", AppConfig.LOCATION_CODE);
            WbApiModule.getAdLevel(adLevelCallback, params);
        }
    }
}
