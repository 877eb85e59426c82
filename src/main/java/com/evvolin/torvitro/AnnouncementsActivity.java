/*
 * Shows a paged list of announcement history messages fetched through
 * WbApiModule.getHistoryMessage. Pull-to-refresh reloads from offset zero and pull-up loads the
 * next pageSize items. The refreshing, loadingMore and appending flags tell the shared
 * historyCallback which gesture started a request, so it can close the matching animation, replace
 * or extend the list, and roll offset back when a page load fails. onResume asks for an ad level,
 * whose callback sets AdvertisingManager state and then adds a banner. Back navigation and server
 * failures lead to a campus or main screen, chosen by AppConfig.APP_IS_CAMPUS.
 */
package com.evvolin.torvitro;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.adapters.AnnouncementsHistoryListAdapter;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.models.HistoryPlaceholder;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.HistoryMessageResponse;
import com.evvolin.torvitro.utils.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>The AnnouncementsActivity implements the mobile user interface for the View announcements feature.
 */
public class AnnouncementsActivity extends BaseActivityV8 {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout listContainer;
    @BindView(R.id.history_listview)
    public RecyclerView list;
    @BindView(R.id.history_not_found)
    public TextView historyNotFound;
    public AnnouncementsHistoryListAdapter historyAdapter;

    /**
     * Holds every row loaded so far. It is created in onCreate, cleared when a response replaces
     * the list, and extended when a response is appended.
     */
    public ArrayList<HistoryMessageResponse.MsgsBean> messages;
    /**
     * Start index of the latest page request. Load-more adds pageSize before asking, and a failed
     * load-more subtracts it again so the same page is requested next time: 0 becomes 20 for the
     * second page, then goes back to 0 if that call fails.
     */
    public int offset = 0;
    public int pageSize = 20;
    public boolean refreshing = false;
    public boolean loadingMore = false;
    /**
     * True only while a load-more response is expected; it decides whether a response replaces the
     * adapter data or is added after it.
     */
    public boolean appending = false;
    /**
     * A single instance used as the banner row at the end of the list. The same object is passed
     * to removeData before the next page is appended, so it stays below the newest rows.
     */
    public HistoryPlaceholder placeholder = new HistoryPlaceholder();

    /**
     * Shared by the first load, pull-to-refresh and load-more; the flags set by the caller decide
     * how each result is applied.
     */
    public Callback<HistoryMessageResponse> historyCallback = new Callback<HistoryMessageResponse>() {
        @Override
        public void onFailure(Call<HistoryMessageResponse> call, Throwable t) {
            progressBarOff();
            // Only the gesture that is in progress gets its animation closed as failed. Only a
            // failed load-more undoes its offset step, because refresh always restarts at zero.
            if(refreshing) {
                listContainer.finishRefresh(false);
                refreshing = false;
            } else if(loadingMore) {
                listContainer.finishLoadMore(false);
                loadingMore = false;
                offset -= pageSize;
            }
            // The dialog's button leaves this screen for the home screen of the current app mode.
            // finish() keeps this activity off the back stack.
            CommonDialog.openSingleDialog(AnnouncementsActivity.this, getString(R.string.err_title_server), getString(R.string.err_msg_try_again_new), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent;
                    if(AppConfig.APP_IS_CAMPUS) {
                        intent = new Intent(AnnouncementsActivity.this, NewRoomStatusActivity.class);
                    } else {
                        intent = new Intent(AnnouncementsActivity.this, MainActivityV8.class);
                    }
                    startActivity(intent);
                    finish();
                }
            });
        }

        @Override
        public void onResponse(Call<HistoryMessageResponse> call, Response<HistoryMessageResponse> response) {

            progressBarOff();

            if (response.code() == 200) {
                if(refreshing) {
                    listContainer.finishRefresh(true);
                    refreshing = false;
                } else if(loadingMore) {
                    listContainer.finishLoadMore(true);
                    loadingMore = false;
                }
                // A refresh or first load clears the old rows before adding the new page. A
                // load-more keeps them.
                ArrayList<HistoryMessageResponse.MsgsBean> data = response.body().getMsgs();
                if(!appending) {
                    messages.clear();
                }
                messages.addAll(data);

                // An empty first page shows the not-found text and hands the empty list to the
                // adapter. An empty load-more page changes nothing on screen.
                if (data.isEmpty()) {
                    if (!appending) {
                        historyAdapter.setData(data);
                        historyNotFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    historyNotFound.setVisibility(View.GONE);
                    if (!appending) {
                        historyAdapter.setData(data);
                    } else {
                        // On append, the earlier placeholder is taken out first so the banner row
                        // is not left between two pages.
                        historyAdapter.removeData(placeholder);
                        historyAdapter.addData(data);
                    }
                    // Uses the same class-name key as initBannerAd. When permission holds, each
                    // non-empty page ends with one placeholder row.
                    if (AdvertisingManager.getInstance().checkBannerAdPermission(AnnouncementsActivity.class.getSimpleName())) {
                        historyAdapter.addData(placeholder);
                    }
                }
            } else if (response.code() == 401) {
                // 401 and 403 both end the session, with different messages.
                logout(getString(R.string.err_session_expired_msg));
            } else if(response.code() == 403) {
                logout(getString(R.string.err_api_key_msg));
            } else {
                // Other status codes show a toast and undo the gesture state as the failure path
                // does, but the user stays on this screen.
                Toast.makeText(AnnouncementsActivity.this, getString(R.string.have_no_anno), Toast.LENGTH_SHORT).show();
                if(refreshing) {
                    listContainer.finishRefresh(false);
                    refreshing = false;
                } else if(loadingMore) {
                    listContainer.finishLoadMore(false);
                    loadingMore = false;
                    offset -= pageSize;
                }
            }
        }
    };

    /**
     * Sets the global ad flag and level from the server answer. Every outcome, including a network
     * failure, ends in initBannerAd.
     */
    public Callback<AdLevel> adCallback = new Callback<AdLevel>() {

        @Override
        public void onFailure(Call<AdLevel> call, Throwable t) {
            AdvertisingManager.sAdFlag = false;
            initBannerAd();
        }

        @Override
        public void onResponse(Call<AdLevel> call, Response<AdLevel> response) {
            if(response.body() != null) {
                if (response.body().getStatus() == 200) {
                    AdLevel adLevel = response.body();
                    // Ads are on only when the start-app flag equals "1". The level maps "High" to
                    // 3, "Medium" to 2, and any other value to 1.
                    AdvertisingManager.sAdFlag = adLevel.getStartAppAD().equals("1");
                    switch (adLevel.getStartAppLevel()) {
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
    };

    /**
     * The onCreate() method initializes objects used by the
     * AnnouncementsActivity, and programs the user interface elements.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.announcements_history_list);
        ButterKnife.bind(this);
        mMenuBtn.setContentDescription(getString(R.string.accessibility_open_main_menu_button));
        mTitle.setText(getText(R.string.title_announcements));
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        titleView.setLeftIconClick(homeClickListener);
        // The list must exist before the first response is handled, because the callback clears
        // and fills it.
        messages = new ArrayList<HistoryMessageResponse.MsgsBean>();

        //SrmartRefresh 설정
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.srl_header_pulling1);
        // These ClassicsHeader and ClassicsFooter fields are static, so they affect every instance
        // in the app. They are assigned before the header and footer below are built.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getResources().getString(R.string.srl_header_refreshing1);
        ClassicsHeader.REFRESH_HEADER_LOADING = getResources().getString(R.string.srl_header_loading1);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getResources().getString(R.string.srl_header_release1);
        ClassicsHeader.REFRESH_HEADER_FINISH = getResources().getString(R.string.srl_header_finish1);
        ClassicsHeader.REFRESH_HEADER_FAILED = getResources().getString(R.string.srl_header_failed1);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getResources().getString(R.string.srl_header_update1);
        ClassicsHeader.REFRESH_HEADER_SECONDARY = getResources().getString(R.string.srl_header_secondary1);
        ClassicsHeader headerView = new ClassicsHeader(AnnouncementsActivity.this);
        ClassicsFooter.REFRESH_FOOTER_PULLING = getResources().getString(R.string.srl_footer_pulling1);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getResources().getString(R.string.srl_footer_release1);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getResources().getString(R.string.srl_footer_loading1);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getResources().getString(R.string.srl_footer_refreshing1);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getResources().getString(R.string.srl_footer_finish1);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getResources().getString(R.string.srl_footer_failed1);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getResources().getString(R.string.srl_footer_nothing1);
        ClassicsFooter footerView = new ClassicsFooter(AnnouncementsActivity.this);
        listContainer.setRefreshHeader(headerView);
        listContainer.setRefreshFooter(footerView);
        listContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restores the first-page window of offset 0 and size 20 and marks the
                // result as a replacement.
                refreshing = true;
                appending = false;
                offset = 0;
                pageSize = 20;
                WbApiModule.getHistoryMessage(historyCallback, offset, pageSize);
            }
        });
        listContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingMore = true;
                appending = true;
                // Advances by one page before the call: from offset 0 with pageSize 20, the
                // request asks for items starting at 20.
                offset += pageSize;
                WbApiModule.getHistoryMessage(historyCallback, offset, pageSize);
            }
        });

        historyNotFound.setText(R.string.err_title_message_history);

        progressBarOn();
        // First load. refreshing is then set so the shared callback handles this result like a
        // pull-to-refresh and replaces the list.
        WbApiModule.getHistoryMessage(historyCallback, offset, pageSize);
        refreshing = true;

        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        historyAdapter = new AnnouncementsHistoryListAdapter();
        // A tapped row passes its message id to openDetail.
        historyAdapter.setOnItemClickListener(afterParam ->{
            openDetail(afterParam);
        });
        list.setAdapter(historyAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad level is requested on each resume, but only when a location code is known; the
        // code is sent as the "uln" parameter.
        if(!TextUtils.isEmpty(AppConfig.LOCATION_CODE)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("uln", AppConfig.LOCATION_CODE);
            WbApiModule.getAdLevel(adCallback, params);
        }
    }

    /**
     * Adds the banner to the root frame under this class's simple name, the same key the list uses
     * to check banner permission.
     */
    public final void initBannerAd() {

        if(AppConfig.APP_IS_CAMPUS) {
            AdvertisingManager.getInstance().addBannerToRelativeLayout(this, AnnouncementsActivity.class.getSimpleName(), mRlRootFrame);
        } else {
            AdvertisingManager.getInstance().addBannerToRelativeLayout(this, AnnouncementsActivity.class.getSimpleName(), mRlRootFrame);
        }
    }

    /**
     * Opens the detail screen with the message id under the extra key "msg_id".
     */
    private void openDetail(String id) {
        Intent intent = new Intent(AnnouncementsActivity.this, AnnouncementsDetailActivity.class);
        intent.putExtra("msg_id", id);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open start-side drawer. Otherwise it opens the home screen for the
        // current app mode and finishes this activity.
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        if(mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent intent;
            if(AppConfig.APP_IS_CAMPUS) {
                intent = new Intent(AnnouncementsActivity.this, NewRoomStatusActivity.class);
            } else {
                intent = new Intent(AnnouncementsActivity.this, MainActivityV8.class);
            }
            startActivity(intent);
            finish();
            super.onBackPressed();
        }
    }
}
