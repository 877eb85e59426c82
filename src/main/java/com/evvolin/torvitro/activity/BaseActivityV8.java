/*
 * Base of the V8 screens. onCreate inflates the frame every screen shares (activity_base_v8): a
 * DrawerLayout whose content is a title bar (a Toolbar holding the TitleView) above the root frame,
 * and whose start drawer holds the main menu (MainMenuFragment, added the first time the drawer
 * moves). The root frame holds the screen's content, put there by initFrame, and a progress
 * overlay on top of it.
 * The title view's left icon is the menu button: by default it opens the drawer, and screens that
 * show a home or back icon give it homeClickListener or their own listener.
 * It also keeps what the screens share across activities: the running cycles with their
 * count-down timers, the cycle-service statuses, the rooms grouped for the status list, and the
 * selected sub account. logout signs the user out on the server and returns to the sign-in screen.
 */
package com.evvolin.torvitro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.evvolin.torvitro.BaseRootActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.bus.LiveDataBus;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.dialog.TipDialog;
import com.evvolin.torvitro.dialog.TipDialogKt;
import com.evvolin.torvitro.fragment.MainMenuFragment;
import com.evvolin.torvitro.interfaces.ApiInterface;
import com.evvolin.torvitro.models.CycleStatus;
import com.evvolin.torvitro.models.RoomStatus;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.LogoutResponse;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.widget.TitleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivityV8 extends BaseRootActivity {

    /** The cycles started from this device, shown on the home screen and in the top-off dialogs. */
    public static ArrayList<RoomStatus> cycleList = new ArrayList<>();
    /** The cycles the cycle service reports on, restored from ConfigManager's saved copy. */
    public static List<CycleStatus> cycleStatusList = new ArrayList<>();
    /** Running cycles grouped by room, as the cycle-status list shows them. */
    public static Map<String, List<RoomStatus>> statusMap = new HashMap<>();
    /** The selected sub account's id and name; both empty while the main account is in use. */
    public static String mainId = "";
    public static String mainName = "";

    /** A finished cycle stays listed as finished for this long. */
    public static final long IN_HOUR_MILLIS = 3600000L;

    public String TAG = getClass().getSimpleName();
    public Context mContext;

    public DrawerLayout drawer;
    public Toolbar toolbar;
    public TitleView titleView;
    /** The title view's left icon. */
    public ImageView mMenuBtn;
    /** The title view's title text. */
    public TextView mTitle;
    public ImageView mTitleImg;
    public ImageView actionbar_back_icon;
    public RelativeLayout mRlRootFrame;
    public FrameLayout mainFrame;
    public RelativeLayout progressBar;
    public boolean progressIsOn = false;
    public boolean isConnecting = false;
    /** Set by a screen whose leaving must give this device a new UUID (see onDestroy). */
    public boolean isClearUuid = false;

    /** Leaves for the home screen: the room status screen on campus apps, MainActivityV8 elsewhere. */
    public View.OnClickListener homeClickListener = v -> {
        startActivity(new Intent(this, AppConfig.APP_IS_CAMPUS ? NewRoomStatusActivity.class : MainActivityV8.class));
        finish();
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_base_v8);
        drawer = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.title_view);
        mMenuBtn = titleView.findViewById(R.id.left_icon);
        mTitle = titleView.findViewById(R.id.title_txt);
        mTitle.setVisibility(View.VISIBLE);
        titleView.setLeftIconClick(v -> drawer.openDrawer(GravityCompat.START));
        actionbar_back_icon = findViewById(R.id.actionbar_back_icon);
        actionbar_back_icon.setOnClickListener(v -> onBackPressed());
        mTitleImg = findViewById(R.id.title_bar_img);
        mRlRootFrame = findViewById(R.id.rl_root_frame);
        mainFrame = findViewById(R.id.main_frame);
        progressBar = findViewById(R.id.progress_bar);
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                if (newState != DrawerLayout.STATE_IDLE) {
                    attachMainMenu();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isClearUuid) {
            ConfigManager.saveUuid(UUID.randomUUID().toString());
        }
    }

    private void attachMainMenu() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(R.id.main_menu) == null && !fm.isStateSaved()) {
            fm.beginTransaction().replace(R.id.main_menu, new MainMenuFragment()).commitNow();
        }
    }

    /** Puts the screen's layout into the frame, below the title bar. */
    public void initFrame(int layoutResId) {
        mainFrame.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResId, mainFrame, true);
    }

    /** Puts the screen's view (usually a binding's root) into the frame, below the title bar. */
    public void initFrame(View view) {
        mainFrame.removeAllViews();
        mainFrame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Hides the title bar, for screens that draw their own title. */
    public void hideTitleView() {
        toolbar.setVisibility(View.GONE);
    }

    /** false locks the drawer closed: it can no longer be swiped open (the menu button's openDrawer still opens it). */
    public void setDrawerSwipe(boolean enable) {
        drawer.setDrawerLockMode(enable ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /** Shows the progress overlay; called from any thread, the view changes on the main thread. */
    public void progressBarOn() {
        progressIsOn = true;
        runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
    }

    /** Hides the progress overlay; called from any thread, the view changes on the main thread. */
    public void progressBarOff() {
        progressIsOn = false;
        runOnUiThread(() -> progressBar.setVisibility(View.GONE));
    }

    public boolean isNetworkAvailable() {
        return Utils.isNetworkAvailable(this);
    }

    public void showNoInternetDialog() {
        CommonDialog.openSingleDialog(this, getString(R.string.err_refill_title), getString(R.string.err_refill_msg));
    }

    /**
     * Signs the user out. A non-null tip is first shown under the session-expired title, and its OK
     * signs out; a null tip signs out at once.
     */
    public void logout(String tip) {
        logout(getString(R.string.err_session_expired_title), tip);
    }

    /**
     * Signs the user out: with a session token, the server is told (after the user has read the tip
     * under the given title, when there is a tip); then the user's data is cleared and the sign-in
     * screen replaces every screen. The server's answer, or its failure, doesn't change that.
     */
    public void logout(String title, String tip) {
        if ("".equals(AppConfig.USER_TOKEN)) {
            toSignIn();
            return;
        }
        Call<LogoutResponse> logoutCall = WbApiModule.getInstance().getRetrofit().create(ApiInterface.class)
                .logout(AppConfig.WASHBOARD_KEY, AppConfig.USER_TOKEN);
        if (tip != null) {
            TipDialog.Companion.onShow(this, TipDialogKt.TYPE_CANCEL, title, tip, getString(R.string.dialog_ok),
                    () -> {
                        signOut(logoutCall);
                        return Unit.INSTANCE;
                    }, null, null);
        } else {
            signOut(logoutCall);
        }
    }

    private void signOut(Call<LogoutResponse> logoutCall) {
        progressBarOn();
        logoutCall.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                progressBarOff();
                toSignIn();
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                progressBarOff();
                toSignIn();
            }
        });
    }

    private void toSignIn() {
        ConfigManager.removeUserInfo();
        mainId = "";
        mainName = "";
        Intent intent = SignInActivityV8.getCallingIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Counts one running cycle down, keeping its remaining time current. When the cycle ends it is
     * listed as finished (in its hour) for an hour; when that hour ends it leaves cycleList and its
     * room group. Each change is saved in ConfigManager's cycle list and announced on
     * REFRESH_MY_CYCLE_LIST. dataSet and parentList are the grouped rooms and their keys that the
     * status list shows.
     */
    public static class MyCountDownTimer extends CountDownTimer {

        public final Map<String, List<RoomStatus>> dataSet;
        public final List<String> parentList;
        public final RoomStatus roomStatus;

        public MyCountDownTimer(long millisInFuture, long countDownInterval, Map<String, List<RoomStatus>> dataSet,
                                List<String> parentList, RoomStatus roomStatus) {
            super(millisInFuture, countDownInterval);
            this.dataSet = dataSet;
            this.parentList = parentList;
            this.roomStatus = roomStatus;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            roomStatus.setRemainingTime(millisUntilFinished);
            LiveDataBus.INSTANCE.with("REFRESH_MY_CYCLE_LIST", Void.class).postValue(null);
        }

        @Override
        public void onFinish() {
            if (!roomStatus.isInHour()) {
                roomStatus.setInHour(true);
                roomStatus.setRemainingTime(IN_HOUR_MILLIS);
                // the home screen that keeps the timers counts the hour down from the saved list
                LiveDataBus.INSTANCE.with("MAIN_RESTART_CYCLESTATUS", Void.class).postValue(null);
            } else {
                roomStatus.setRemainingTime(0L);
                cycleList.remove(roomStatus);
                removeFromGroups();
            }
            ConfigManager.saveCycleList(new Gson().toJson(cycleList) + "/=0=/" + new Date().getTime());
            LiveDataBus.INSTANCE.with("REFRESH_MY_CYCLE_LIST", Void.class).postValue(null);
        }

        private void removeFromGroups() {
            if (dataSet == null) {
                return;
            }
            Iterator<Map.Entry<String, List<RoomStatus>>> groups = dataSet.entrySet().iterator();
            while (groups.hasNext()) {
                Map.Entry<String, List<RoomStatus>> group = groups.next();
                List<RoomStatus> rooms = group.getValue();
                if (rooms != null && rooms.remove(roomStatus) && rooms.isEmpty()) {
                    groups.remove();
                    if (parentList != null) {
                        parentList.remove(group.getKey());
                    }
                }
            }
        }
    }
}
