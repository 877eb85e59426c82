/*
 * Shows a paged list of announcement messages from the server, with pull-to-refresh and load-more,
 * and opens a detail screen when an item is tapped. onCreate sets the refresh header and footer
 * texts, starts the first page request and wires the list adapter. The first load, refresh and
 * load-more all send results to historyCallback, which reads the shared offset, pageSize,
 * refreshing, loadingMore and appending fields to decide whether to replace or extend the list and
 * which pull animation to close. onResume separately asks for the ad level of the configured
 * location, and that callback sets the advertising flag and level before adding a banner.
 */
package com.evvolin.torvitro;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.adapters.AnnouncementsHistoryListAdapterV8;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.databinding.AnnouncementsHistoryListV8Binding;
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

public class AnnouncementsActivityV8 extends BaseActivityV8 {
    public static final String TAG = "AnnouncementsActivityV8";

    /**
     * Start index of the current page. Refresh resets it to 0 and each load-more adds pageSize (0,
     * 20, 40 and so on). A failed load-more subtracts it again, so the same page is asked for next
     * time.
     */
    public int offset = 0;
    public int pageSize = 20;
    public AnnouncementsHistoryListV8Binding binding;
    public boolean refreshing = false; // Refreshing flag
    public boolean loadingMore = false; // Loading more flag
    /**
     * When true, historyCallback adds the response after the existing list instead of replacing
     * it. Load-more sets it and refresh clears it.
     */
    public boolean appending = false; // Append flag for new datasource

    public AnnouncementsHistoryListAdapterV8 adapter;

    // Messages for list
    public ArrayList<HistoryMessageResponse.MsgsBean> messages;
    /**
     * One shared placeholder item that goes after the messages when banner ads are permitted. It
     * is removed before each append so that it stays at the end of the list.
     */
    public HistoryPlaceholder placeholder = new HistoryPlaceholder();

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding's root is handed to the base frame, which supplies the mMenuBtn and mTitle
        // used below.
        binding = AnnouncementsHistoryListV8Binding.inflate(getLayoutInflater());
        initFrame(binding.getRoot());

        // Setup actionbar
        // *Menu button accessibility w.r.t. screen reader.
        mMenuBtn.setContentDescription(getString(R.string.accessibility_open_main_menu_button));
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        mTitle.setText(getText(R.string.title_announcements));

        messages = new ArrayList<>();
        // These are class-wide static fields of the library classes, so the texts also apply to
        // any other ClassicsHeader or ClassicsFooter created later in the process.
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

        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setRefreshFooter(classicsFooter);

        // Refresh
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page. Offset goes back to 0, appending
                // is cleared so the callback replaces the list, and refreshing is set so the
                // callback closes the refresh header.
                refreshing = true;
                appending = false;
                offset = 0;
                pageSize = 20;
                WbApiModule.getHistoryMessage(historyCallback, offset, pageSize);
            }
        });

        // Load more
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadingMore = true;
                appending = true;
                // Advances one page before the request. For example, from offset 20 with pageSize
                // 20 the request starts at 40; the callback rolls this back if the request fails.
                offset += pageSize;
                WbApiModule.getHistoryMessage(historyCallback, offset, pageSize);
            }
        });

        binding.historyNotFound.setText(R.string.err_title_message_history);

        // The first load shows the progress bar and is marked as a refresh, so the callback hides
        // the bar and closes the refresh state. Appending stays false, so the list is replaced.
        progressBarOn();
        // get history message
        WbApiModule.getHistoryMessage(historyCallback, offset, pageSize);
        refreshing = true;

        // layout
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.historyListview.setLayoutManager(layoutManager);
        // adapter
        adapter = new AnnouncementsHistoryListAdapterV8();

        // Tapping a message opens its detail screen, passing the message id.
        adapter.setOnItemClickListener((msgId) -> {
            openDetail(msgId);
        });

        binding.historyListview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad level is requested only when a location code is set. Without one, this screen
        // adds no banner, since initBannerAd runs only from the ad level callback.
        if (!TextUtils.isEmpty(AppConfig.LOCATION_CODE)) {
            Map<String, String> params = new HashMap<>();
            params.put("uln", AppConfig.LOCATION_CODE);
            WbApiModule.getAdLevel(adLevelCallback, params);
        }
    }
    private void openDetail(String msgId) {
        Intent intent = new Intent(this, AnnouncementsDetailActivityV8.class);
        intent.putExtra("msg_id", msgId);
        startActivity(intent);
    }

    public Callback<AdLevel> adLevelCallback = new Callback<AdLevel>() {
        @Override
        public void onResponse(Call<AdLevel> call, Response<AdLevel> aResponse) {
            // A body with status 200 turns ads on only when getStartAppAD() is exactly "1". The
            // level string maps Low to 1, Medium to 2, High to 3, and any other value to 1. A
            // missing body or another status turns ads off. In every case the banner setup runs
            // afterwards.
            if (aResponse.body() != null) {
                if (aResponse.body().getStatus() == 200) {
                    AdLevel data = aResponse.body();
                    AdvertisingManager.sAdFlag = data.getStartAppAD().equals("1");
                    switch (data.getStartAppLevel()) {
                        case "Low":
                            AdvertisingManager.getInstance().setLevel(1);
                            break;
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

        @Override
        public void onFailure(Call<AdLevel> call, Throwable t) {
            // A network failure turns ads off before the banner setup runs, so the setup sees the
            // flag as false.
            AdvertisingManager.sAdFlag = false;
            initBannerAd();
        }
    };
    /**
     * Adds a banner to the root frame through the advertising manager, keyed by this class's
     * simple name.
     */
    public final void initBannerAd() {
        if (AppConfig.APP_IS_CAMPUS) {
            AdvertisingManager.getInstance().addBannerToRelativeLayout(this, AnnouncementsActivityV8.class.getSimpleName(), mRlRootFrame);
        } else {
            AdvertisingManager.getInstance().addBannerToRelativeLayout(this, AnnouncementsActivityV8.class.getSimpleName(), mRlRootFrame);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the navigation drawer if it is open. Otherwise it opens the campus room status
        // screen or the main screen, depending on the app setting, and finishes this activity.
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent mTargetIntent = null;
            if (AppConfig.APP_IS_CAMPUS) {
                mTargetIntent = new Intent(this, NewRoomStatusActivity.class);
            } else {
                mTargetIntent = new Intent(this, MainActivityV8.class);
            }
            startActivity(mTargetIntent);
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Handles each history page response, whether it comes from the first load, a refresh or a
     * load-more.
     */
    public Callback<HistoryMessageResponse> historyCallback = new Callback<HistoryMessageResponse>() {

        @Override
        public void onResponse(Call<HistoryMessageResponse> call,
                               Response<HistoryMessageResponse> response) {
            progressBarOff();
            int responseCode = response.code();
            if (responseCode == 200) {
                // Closes the pull animation that started this request and clears its flag. If both
                // flags are set, the refresh is handled first.
                if (refreshing) {
                    binding.refreshLayout.finishRefresh(true);
                    refreshing = false;
                } else if (loadingMore) {
                    binding.refreshLayout.finishLoadMore(true);
                    loadingMore = false;
                }

                HistoryMessageResponse res = response.body();
                ArrayList<HistoryMessageResponse.MsgsBean> data = res.getMsgs();

                // A refresh or first load empties the kept message list; a load-more keeps it and
                // adds the new page.
                if (!appending) {
                    messages.clear();
                }

                messages.addAll(data);
                // check data empty or not
                if (data.isEmpty()) {
                    // An empty first page clears the adapter and shows the not-found text. An
                    // empty appended page changes nothing on screen, so the existing list stays.
                    if (!appending) {
                        adapter.setData(data);
                        // Show empty layout
                        binding.historyNotFound.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.historyNotFound.setVisibility(View.GONE);
                    // Replacing passes only this page to the adapter. Appending first removes the
                    // trailing placeholder, then adds the page after the existing items.
                    if (!appending) {
                        adapter.setData(data);
                    } else {
                        // remove old placeholder
                        adapter.removeData(placeholder);
                        // add new message
                        adapter.addData(data);
                    }

                    // When the manager allows a banner for this screen, the placeholder is added
                    // after the new messages, so it ends up as the last item.
                    if (AdvertisingManager.getInstance().checkBannerAdPermission(AnnouncementsActivityV8.class.getSimpleName())) {
                        adapter.addData(placeholder);
                    }
                }

            } else {
                // A 401 signs the user out with a session-expired message and a 403 with an
                // API-key message. Other codes show a toast and end the pull animation as failed.
                if (responseCode == 401) {
                    logout(getString(R.string.err_session_expired_msg));
                } else if (responseCode == 403) {
                    logout(getString(R.string.err_api_key_msg));
                } else {
                    Toast.makeText(AnnouncementsActivityV8.this, getString(R.string.have_no_anno), Toast.LENGTH_SHORT).show();

                    if (refreshing) {
                        binding.refreshLayout.finishRefresh(false);
                        refreshing = false;
                    } else if (loadingMore) {
                        binding.refreshLayout.finishLoadMore(false);
                        loadingMore = false;
                        // Undoes the offset step taken by load-more, so the next attempt asks for
                        // the same page. For example, 40 goes back to 20.
                        offset -= pageSize;
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<HistoryMessageResponse> call, Throwable t) {
            // A transport failure ends the progress bar and the pull animation the same way an
            // error code does, then shows a server error dialog.
            progressBarOff();
            if (refreshing) {
                binding.refreshLayout.finishRefresh(false);
                refreshing = false;
            } else if (loadingMore) {
                binding.refreshLayout.finishLoadMore(false);
                loadingMore = false;
                offset -= pageSize;
            }

            CommonDialog.openSingleDialog(
                    AnnouncementsActivityV8.this,
                    getString(R.string.err_title_server),
                    getString(R.string.err_msg_try_again_new),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming the dialog leaves for the campus room status screen or
                            // the main screen and finishes this activity.
                            Intent mTargetIntent = null;
                            if (AppConfig.APP_IS_CAMPUS) {
                                mTargetIntent = new Intent(AnnouncementsActivityV8.this, NewRoomStatusActivity.class);
                            } else {
                                mTargetIntent = new Intent(AnnouncementsActivityV8.this, MainActivityV8.class);
                            }
                            startActivity(mTargetIntent);
                            finish();
                        }
                    });
        }
    };
}
