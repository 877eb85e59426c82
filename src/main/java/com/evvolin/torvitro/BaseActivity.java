/*
 * Base of the older screens. onCreate inflates the frame they share (activity_base): a DrawerLayout
 * whose content is a toolbar (menu button, back button, title, and the account line that the home
 * screen shows in place of the title), the root frame with the screen's content (put there by
 * initFrame) under a progress overlay, and a bottom tab bar that starts hidden; its start drawer is
 * a NavigationView whose items the screens mark as current. The menu button opens the drawer unless
 * a screen gives it another listener, and the back button goes back.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
        setContentView(R.layout.activity_base);
        drawer = findViewById(R.id.drawer_layout);
        mMenuBtn = findViewById(R.id.actionbar_menu_icon);
        mMenuBtn.setOnClickListener(v -> drawer.openDrawer(GravityCompat.START));
        actionbar_back_icon = findViewById(R.id.actionbar_back_icon);
        actionbar_back_icon.setOnClickListener(v -> onBackPressed());
        mTitle = findViewById(R.id.main_toolbar_title);
        bar_userinfo_line = findViewById(R.id.bar_userinfo_line);
        userIdView = findViewById(R.id.tv_userName);
        rl_bt_connect = findViewById(R.id.rl_bt_connect);
        rl_bt_message = findViewById(R.id.rl_bt_message);
        mRlRootFrame = findViewById(R.id.rl_root_frame);
        mainFrame = findViewById(R.id.main_frame);
        progressBar = findViewById(R.id.progress_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        bottom_home_img = findViewById(R.id.bottom_home_img);
        bottom_home_tv = findViewById(R.id.bottom_home_tv);
        bottom_room_status_img = findViewById(R.id.bottom_room_status_img);
        bottom_room_status_tv = findViewById(R.id.bottom_room_status_tv);
        bottom_request_service_img = findViewById(R.id.bottom_request_service_img);
        bottom_request_service_tv = findViewById(R.id.bottom_request_service_tv);
        mNavigationView = findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(item -> {
            drawer.closeDrawer(GravityCompat.START);
            return true;
        });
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
