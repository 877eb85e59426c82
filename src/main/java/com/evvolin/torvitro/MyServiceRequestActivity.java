/*
 * Hosts a multi-step service request flow in one fragment container, swapping among five step
 * fragments as their listener callbacks fire. Step 1 is placed in onCreate. Choosing a machine or
 * "other" pushes a step, a connected machine pushes a step with its details and starts a location
 * lookup, and a successful submit pushes a final step. Each swap goes on the back stack, and
 * onBackPressed checks the fragment now in the container to decide whether to leave for the home
 * screen, restore the home icon or just pop. A single static dialog is shared by openSingleDialog,
 * onPageClose and onDestroy.
 */
package com.evvolin.torvitro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.fragment.MyServiceRequest1Fragment;
import com.evvolin.torvitro.fragment.MyServiceRequest2Fragment;
import com.evvolin.torvitro.fragment.MyServiceRequest3Fragment;
import com.evvolin.torvitro.fragment.MyServiceRequest4Fragment;
import com.evvolin.torvitro.fragment.MyServiceRequest5Fragment;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.LocationResponse;
import com.evvolin.torvitro.utils.EncryptionFilter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyServiceRequestActivity extends BaseActivityV8
        implements MyServiceRequest1Fragment.OnFragment1InteractionListener,
        MyServiceRequest2Fragment.OnFragment2InteractionListener,
        MyServiceRequest3Fragment.OnFragment3InteractionListener,
        MyServiceRequest4Fragment.OnFragment4InteractionListener
{

    /**
     * Static, so there is one dialog slot across instances: openSingleDialog fills it, onPageClose
     * cancels it, and onDestroy dismisses it and resets it to null.
     */
    public static AlertDialog dialog;

    /**
     * References to the most recently created step fragments. Each is replaced by a new instance
     * every time its step opens, and fragment2 also receives the forwarded activity and permission
     * results.
     */
    public MyServiceRequest1Fragment fragment1;
    public MyServiceRequest2Fragment fragment2;
    public MyServiceRequest3Fragment fragment3;
    public MyServiceRequest4Fragment fragment4;
    public MyServiceRequest5Fragment fragment5;

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message code 16 runs the same transition as the "other" choice, so a posted message
            // can open step 5. onDestroy clears pending messages so none fires after teardown.
            if (msg.what == 16) {
                onClickOther();
            }
        }
    };

    /**
     * Runs on every resume that had a location code, and ends by adding the banner whether the
     * request succeeded, failed or returned an error status.
     */
    public Callback<AdLevel> adLevelCallback = new Callback<AdLevel>() {
        @Override
        public void onResponse(Call<AdLevel> call, Response<AdLevel> response) {
            if (response.body() != null) {
                if (response.body().getStatus() == 200) {
                    AdLevel adLevel = response.body();

                    // Ads are enabled only when the flag string is exactly "1"; any other value
                    // disables them.
                    AdvertisingManager.sAdFlag = adLevel.getStartAppAD().equals("1");

                    // Maps the level name to a number: "Medium" gives 2, "High" gives 3, and any
                    // other name gives 1.
                    switch (adLevel.getStartAppLevel()) {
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
                    // A non-200 status inside the body, or an empty body, turns ads off, but the
                    // banner is still requested below.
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
     * Adds the banner to the root frame layout, tagged with this activity's simple class name.
     */
    public final void initBannerAd() {
        if (AppConfig.APP_IS_CAMPUS) {
            AdvertisingManager.getInstance().addBannerToRelativeLayout(this, MyServiceRequestActivity.class.getSimpleName(), mRlRootFrame);
        } else {
            AdvertisingManager.getInstance().addBannerToRelativeLayout(this, MyServiceRequestActivity.class.getSimpleName(), mRlRootFrame);
        }
    }

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    /**
     * Swaps the left icon image and its click action together, so the image shown matches what a
     * tap does.
     */
    public final void showHomeIcon() {
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        titleView.setLeftIconClick(homeClickListener);
    }

    /**
     * Used when a later step is pushed; the left icon then acts like the system back key.
     */
    public final void showBackIcon() {
        mMenuBtn.setImageResource(R.mipmap.icon_back);
        titleView.setLeftIconClick(backClickListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment2 != null) {
            fragment2.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_service_request);

        // Binding follows initFrame so the views of the inflated layout exist when they are bound.
        ButterKnife.bind(this);
        EncryptionFilter.get().setSupportRSA();

        mTitle.setText(getString(R.string.navi_sr));
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        titleView.setLeftIconClick(homeClickListener);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        fragment1 = MyServiceRequest1Fragment.newInstance("", "");
        transaction.replace(R.id.service_request_fragment_container, fragment1);

        // Step 1 is on the back stack too, which is why onBackPressed handles it on its own and
        // leaves the activity instead of only popping it.
        transaction.addToBackStack(null);
        transaction.commit();

        // The action bar back icon shares the title bar's back listener, so both end in
        // onBackPressed.
        actionbar_back_icon.setOnClickListener(backClickListener);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The ad level is requested only when a location code is known. With an empty or null code
        // no request is made, and since initBannerAd is called only from the callback, no banner
        // is added on that resume.
        if (!TextUtils.isEmpty(AppConfig.LOCATION_CODE)) {
            Map<String, String> params = new HashMap<>();
            params.put("uln", AppConfig.LOCATION_CODE);

            WbApiModule.getAdLevel(adLevelCallback, params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending message 16 so it cannot open a step on a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        // Clearing the static reference lets a later instance build a fresh dialog instead of
        // finding a stale one.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onPageClose() {
        if (MyServiceRequestActivity.dialog != null) {
            MyServiceRequestActivity.dialog.cancel();
        }

        Intent intent = AppConfig.APP_IS_CAMPUS ? new Intent(this, NewRoomStatusActivity.class)
                : new Intent(this, MainActivityV8.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClickMachine() {
        fragment2 = MyServiceRequest2Fragment.newInstance("", "");

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.service_request_fragment_container, fragment2);
        ft.addToBackStack(null);

        // Commit the transaction
        ft.commit();

        showBackIcon();
    }

    @Override
    public void onClickOther() {
        fragment5 = MyServiceRequest5Fragment.newInstance("", "");

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.service_request_fragment_container, fragment5);
        ft.addToBackStack(null);

        // Commit the transaction
        ft.commit();

        showBackIcon();
    }

    @Override
    public void onClickSubmitSuccess() {
        fragment4 = MyServiceRequest4Fragment.newInstance("", "");

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.service_request_fragment_container, fragment4);
        // The commit below uses commitAllowingStateLoss, so the swap to step 4 still runs if the
        // submit result arrives after the state was saved, though it may not survive a restore.
        // Unlike steps 2 and 5, the left icon is left unchanged.
        ft.addToBackStack(null);

        // Commit the transaction
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onConnectMachineSuccess(String machineId, String model, String serial, String vendor, String locationId) {
        fragment3 = MyServiceRequest3Fragment.newInstance(machineId, model, serial, vendor, locationId);

        // The location request starts before step 3 is committed. Its callback later stores the
        // returned location id in fragment3 under "locationid".
        WbApiModule.getLocation(locationCallback, locationId);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        ft.replace(R.id.service_request_fragment_container, fragment3);

        ft.addToBackStack(null);

        // Commit the transaction
        ft.commit();

    }

    public Callback<LocationResponse> locationCallback = new Callback<LocationResponse>() {
        @Override
        public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
            // The progress bar is hidden on every outcome. Only HTTP 200 updates fragment3; any
            // other status is dropped without notice.
            progressBar.setVisibility(View.GONE);
            int status = response.code();
            if (status == 200) {
                LocationResponse body = response.body();
                body.getServiceOnly();
                String locationid = body.getLocationId();
                Bundle bundle = new Bundle();//存放数据
                bundle.putString("locationid", locationid);//根据key 存放数据
                // setArguments swaps in this bundle as a whole; it does not merge with a bundle
                // the fragment already holds.
                fragment3.setArguments(bundle);


            }
        }

        @Override
        public void onFailure(Call<LocationResponse> call, Throwable t) {
            progressBar.setVisibility(View.GONE);
            t.printStackTrace();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (fragment2 != null) {
            fragment2.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order: an open drawer closes first, then a visible progress
        // bar is cancelled, and only otherwise is the current step checked, so one press does only
        // one of these.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.service_request_fragment_container);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (progressIsOn) { //loading ProgressBar 顯示中
            progressBarOff(); // 取消 ProgressBar 顯示
        } else if (currentFragment instanceof MyServiceRequest1Fragment) { // 若正在顯示 Fragment 1
            // On step 1, the home screen for the app mode is started and this activity finished
            // before the default back runs.
            Intent intent;
            if (AppConfig.APP_IS_CAMPUS) {
                intent = new Intent(this, NewRoomStatusActivity.class);
            } else {
                intent = new Intent(this, MainActivityV8.class);
            }
            startActivity(intent);
            finish();
            super.onBackPressed();
        } else if (currentFragment instanceof MyServiceRequest2Fragment
                || currentFragment instanceof MyServiceRequest5Fragment
        ) { // 若正在顯示 Fragment 2 或 5
            // Steps 2 and 5 pop back to step 1, so the home icon is restored first.
            showHomeIcon();
            super.onBackPressed();
        } else {
            // Any other step, such as 3 or 4, only pops the back stack.
            super.onBackPressed();
        }
    }

    /**
     * Shows a non-cancellable one-button dialog and keeps it in the static field, closing one that
     * is already showing first. The OK button has no listener of its own, so it just dismisses the
     * dialog, which fires dismissListener when one is given.
     */
    public void openSingleDialog(Context context, String title, String message, @Nullable DialogInterface.OnDismissListener dismissListener) {
        try {
            // An exception from dismiss is printed rather than stopping the new dialog from being
            // built.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After the dismiss above, a dialog still showing here could not be closed, and then no
        // second dialog is built.
        if (dialog != null && (dialog ==null  || dialog.isShowing())) {
            // A dialog is still showing; leave it as it is.
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.dialog_ok, null);
            if (dismissListener != null) {
                builder.setOnDismissListener(dismissListener);
            }

            dialog = builder.create();
            try {
                dialog.show();
                // The button exists only after show(), so its colour is set afterwards. An
                // exception in either call is swallowed.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.color_button_back));

            } catch (Exception e) {
                e.getMessage();
            }

        }
    }
}
