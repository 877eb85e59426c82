/*
 * Base of the older screens. onCreate builds the frame they share: a DrawerLayout whose content is
 * a toolbar (menu button, back button, title, and the account line that the home screen shows in
 * place of the title), the root frame with the screen's content (put there by initFrame) under a
 * progress overlay, and a bottom tab bar that starts hidden; its start drawer is a NavigationView
 * whose items the screens mark as current. The menu button opens the drawer unless a screen gives it
 * another listener, and the back button goes back.
 * It also keeps what the screens share across activities: the running cycles, their timers, the
 * rooms grouped for the status list, and the selected sub account. logout signs the user out on the
 * server and returns to the sign-in screen.
 */
package com.evvolin.torvitro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.dialog.TipDialog;
import com.evvolin.torvitro.dialog.TipDialogKt;
import com.evvolin.torvitro.interfaces.ApiInterface;
import com.evvolin.torvitro.models.RoomStatus;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.LogoutResponse;
import com.evvolin.torvitro.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends BaseRootActivity {

    /** The cycles started from this device, shown on the home screen. */
    /** The running cycles: one list, shared with BaseActivityV8, whose cycle timers keep it. */
    public static ArrayList<RoomStatus> cycleList = BaseActivityV8.cycleList;
    /** Running cycles grouped by room, and the group keys in display order. */
    public static Map<String, List<RoomStatus>> statusMap = new HashMap<>();
    public static List<String> parentList = new ArrayList<>();
    /** Each running cycle's timer, keyed "uln,roomId,labelId". */
    public static HashMap<String, CountDownTimer> machineTimerMap = new HashMap<>();
    /** The selected sub account's id and name; both empty while the main account is in use. */
    public static String mainId = "";
    public static String mainName = "";

    public String TAG = getClass().getSimpleName();
    public Context mContext;
    public Gson gson = new Gson();

    public ImageView mMenuBtn;
    public ImageView actionbar_back_icon;
    public TextView mTitle;
    public LinearLayout bar_userinfo_line;
    public TextView userIdView;
    public NavigationView mNavigationView;
    public RelativeLayout rl_bt_connect;
    public RelativeLayout rl_bt_message;
    public RelativeLayout mRlRootFrame;
    public RelativeLayout progressBar;
    public ImageView bottom_home_img;
    public TextView bottom_home_tv;
    public ImageView bottom_room_status_img;
    public TextView bottom_room_status_tv;
    public ImageView bottom_request_service_img;
    public TextView bottom_request_service_tv;
    public boolean isConnecting = false;

    private DrawerLayout drawer;
    private FrameLayout mainFrame;
    private LinearLayout bottomBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(buildFrame());
    }

    /**
     * DrawerLayout drawer_layout
     *   LinearLayout (vertical)
     *     Toolbar toolbar: actionbar_menu_icon, actionbar_back_icon, main_toolbar_title, bar_userinfo_line (tv_userName)
     *     rl_bt_connect, rl_bt_message (hidden)
     *     RelativeLayout rl_root_frame: FrameLayout main_frame, RelativeLayout progress_bar
     *     LinearLayout bottom_bar (hidden): bottom_home, bottom_room_status, bottom_request_service
     *   NavigationView nav_view (the start drawer)
     */
    private View buildFrame() {
        drawer = new DrawerLayout(this);
        drawer.setId(R.id.drawer_layout);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        drawer.addView(content, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.toolbar);
        content.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mMenuBtn = new ImageView(this);
        mMenuBtn.setId(R.id.actionbar_menu_icon);
        mMenuBtn.setImageResource(R.mipmap.icon_menu);
        mMenuBtn.setOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
        toolbar.addView(mMenuBtn, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        actionbar_back_icon = new ImageView(this);
        actionbar_back_icon.setId(R.id.actionbar_back_icon);
        actionbar_back_icon.setImageResource(R.mipmap.icon_back);
        actionbar_back_icon.setVisibility(View.GONE);
        actionbar_back_icon.setOnClickListener(v -> onBackPressed());
        toolbar.addView(actionbar_back_icon, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTitle = new TextView(this);
        mTitle.setId(R.id.main_toolbar_title);
        toolbar.addView(mTitle, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        bar_userinfo_line = new LinearLayout(this);
        bar_userinfo_line.setId(R.id.bar_userinfo_line);
        bar_userinfo_line.setVisibility(View.GONE);
        userIdView = new TextView(this);
        userIdView.setId(R.id.tv_userName);
        bar_userinfo_line.addView(userIdView);
        toolbar.addView(bar_userinfo_line, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rl_bt_connect = hiddenLayer(R.id.rl_bt_connect);
        content.addView(rl_bt_connect);
        rl_bt_message = hiddenLayer(R.id.rl_bt_message);
        content.addView(rl_bt_message);

        mRlRootFrame = new RelativeLayout(this);
        mRlRootFrame.setId(R.id.rl_root_frame);
        content.addView(mRlRootFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        mainFrame = new FrameLayout(this);
        mainFrame.setId(R.id.main_frame);
        mRlRootFrame.addView(mainFrame, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A full-size layer with a spinner in the middle; clickable, so it takes the taps meant for
        // what lies under it.
        progressBar = new RelativeLayout(this);
        progressBar.setId(R.id.progress_bar);
        progressBar.setBackgroundColor(0x33000000);
        progressBar.setClickable(true);
        progressBar.setVisibility(View.GONE);
        RelativeLayout.LayoutParams spinnerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        spinnerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.addView(new ProgressBar(this), spinnerParams);
        mRlRootFrame.addView(progressBar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        bottomBar = new LinearLayout(this);
        bottomBar.setId(R.id.bottom_bar);
        bottomBar.setVisibility(View.GONE);
        content.addView(bottomBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottom_home_img = new ImageView(this);
        bottom_home_tv = new TextView(this);
        addBottomTab(R.id.bottom_home, bottom_home_img, R.id.bottom_home_img, bottom_home_tv, R.id.bottom_home_tv);
        bottom_room_status_img = new ImageView(this);
        bottom_room_status_tv = new TextView(this);
        addBottomTab(R.id.bottom_room_status, bottom_room_status_img, R.id.bottom_room_status_img,
                bottom_room_status_tv, R.id.bottom_room_status_tv);
        bottom_request_service_img = new ImageView(this);
        bottom_request_service_tv = new TextView(this);
        addBottomTab(R.id.bottom_request_service, bottom_request_service_img, R.id.bottom_request_service_img,
                bottom_request_service_tv, R.id.bottom_request_service_tv);

        mNavigationView = new NavigationView(this);
        mNavigationView.setId(R.id.nav_view);
        Menu menu = mNavigationView.getMenu();
        menu.add(Menu.NONE, R.id.nav_home, 0, R.string.accessibility_back_home).setCheckable(true);
        menu.add(Menu.NONE, R.id.nav_roomstatus, 1, R.string.navi_room_status).setCheckable(true);
        menu.add(Menu.NONE, R.id.nav_service_request, 2, R.string.navi_sr).setCheckable(true);
        menu.add(Menu.NONE, R.id.nav_history, 3, R.string.title_history).setCheckable(true);
        menu.add(Menu.NONE, R.id.nav_about, 4, R.string.navi_about).setCheckable(true);
        mNavigationView.setNavigationItemSelectedListener(item -> {
            drawer.closeDrawer(GravityCompat.START);
            return true;
        });
        DrawerLayout.LayoutParams navParams = new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        navParams.gravity = GravityCompat.START;
        drawer.addView(mNavigationView, navParams);
        return drawer;
    }

    private RelativeLayout hiddenLayer(int id) {
        RelativeLayout layer = new RelativeLayout(this);
        layer.setId(id);
        layer.setVisibility(View.GONE);
        return layer;
    }

    private void addBottomTab(int tabId, ImageView img, int imgId, TextView tv, int tvId) {
        LinearLayout tab = new LinearLayout(this);
        tab.setId(tabId);
        tab.setOrientation(LinearLayout.VERTICAL);
        img.setId(imgId);
        tv.setId(tvId);
        tab.addView(img);
        tab.addView(tv);
        bottomBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Puts the screen's layout into the frame, below the toolbar. */
    public void initFrame(int layoutResId) {
        mainFrame.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResId, mainFrame, true);
    }

    /** Puts the screen's view (usually a binding's root) into the frame, below the toolbar. */
    public void initFrame(View view) {
        mainFrame.removeAllViews();
        mainFrame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showBottomBar() {
        bottomBar.setVisibility(View.VISIBLE);
    }

    public void hideBottomBar() {
        bottomBar.setVisibility(View.GONE);
    }

    /** Closes the drawer, as before a dialog comes up over the screen. */
    public void DrawableCanClose() {
        drawer.closeDrawer(GravityCompat.START);
    }

    public void showDialogFragment(DialogFragment dialog, String tag) {
        dialog.show(getSupportFragmentManager(), tag);
    }

    public void progressBarOn() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void progressBarOff() {
        progressBar.setVisibility(View.GONE);
    }

    public boolean isNetworkAvailable() {
        return Utils.isNetworkAvailable(this);
    }

    /**
     * Signs the user out: with a session token, the server is told (after the user has read a
     * non-null tip under the session-expired title); then the user's data is cleared and the sign-in
     * screen replaces every screen. The server's answer, or its failure, doesn't change that.
     */
    public void logout(String tip) {
        if ("".equals(AppConfig.USER_TOKEN)) {
            toSignIn();
            return;
        }
        Call<LogoutResponse> logoutCall = WbApiModule.getInstance().getRetrofit().create(ApiInterface.class)
                .logout(AppConfig.WASHBOARD_KEY, AppConfig.USER_TOKEN);
        if (tip != null) {
            TipDialog.Companion.onShow(this, TipDialogKt.TYPE_CANCEL, getString(R.string.err_session_expired_title), tip,
                    getString(R.string.dialog_ok), () -> {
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
}
