/*
 * Shows a two-step registration flow in one fragment container: a form fragment, then an SMS-code
 * fragment. The "toReg" intent extra decides which one opens first. When the form succeeds,
 * onFormPageSubmitSuccess swaps in the SMS fragment. The SMS fragment passes its send button to
 * onSMSSendListener, and the activity's one-minute countdown then locks and relabels that button.
 * The phone, extraData and currentProgress values read from the launching intent decide where back
 * navigation goes: the previous fragment, sign-in, or the email screen. onContinueClick leaves for
 * a landing screen chosen from app configuration.
 */
package com.evvolin.torvitro;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.fragment.RegistrationFormFragment;
import com.evvolin.torvitro.fragment.RegistrationSMSCodeFragment;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.SharedPreferencesUtils;

import java.util.HashMap;

/**
 * This is the controller for registration v2.
 */
public class RegistrationV2Activity extends BaseActivityV8
        implements RegistrationFormFragment.OnFormFragmentListener, RegistrationSMSCodeFragment.OnSMSCodeFragmentInteractionListener{

    /**
     * Redirect codes kept in currentProgress and passed to the SMS fragment; 0, the default when
     * "toReg" is absent, means start on the form.
     */
    public static final int REDIRECT_FROM_ORIGINAL_NEW_USER = 1;//From apply account in sign in page
    public static final int REDIRECT_FROM_ORIGINAL_OLD_USER = 2;//From apply name change in sign in page
    public static final int REDIRECT_FROM_3rd_NEW_USER = 3;//From apply account in 3rd sign in page
    public static final int REDIRECT_FROM_3rd_OLD_USER = 4;//From apply name change in 3rd sign in page

    public RegistrationFormFragment formFragment;
    public RegistrationSMSCodeFragment smsFragment;
    /**
     * The timer below is built from these values when the activity is constructed, so later
     * changes to them do not affect it; the label divides by 5 * MILLISECOND, which gives seconds
     * only while MILLISECOND is 200.
     */
    public static int ONE_MINUTE = 60000;
    public static int MILLISECOND = 200;
    /**
     * False while the countdown runs and true after it ends; it is passed to new SMS fragments and
     * decides in onSMSSendListener whether the timer starts.
     */
    public boolean resendEnabled = true;

    /**
     * Null until onSMSSendListener hands over the fragment's button, which is why both timer
     * callbacks check it first.
     */
    public TextView sendCodeButton;
    public String phone = "";
    public int currentProgress = 0;

    public String flag;

    public HashMap<String, String> extraData;

    public String countryCode;

    /**
     * Create a timer to manage the sms send button.
     */
    public CountDownTimer resendTimer = new CountDownTimer(ONE_MINUTE, MILLISECOND) {

        @Override
        public void onTick(long l) {
            // Set on every tick so it stays false for the whole minute, not just at start.
            resendEnabled = false;
            //Update the resend button while cancel the send button click area
            if (sendCodeButton != null) {
                sendCodeButton.setClickable(false);
                sendCodeButton.setBackground(getResources().getDrawable(R.drawable.bg_send_code_watting));
                // Example: with 59800 ms left the label is 59800 / 1000 = 59, shown as "59 S" with
                // space padding.
                sendCodeButton.setText("      " + l / (5 * MILLISECOND) + " S      ");
            }
        }

        @Override
        public void onFinish() {
            // Reopens onSMSSendListener to a new countdown for the next send.
            resendEnabled = true;
            //Update the resend button while renew the send button click area
            if (sendCodeButton != null) {
                sendCodeButton.setClickable(true);
                sendCodeButton.setBackground(getResources().getDrawable(R.drawable.bg_send_code));
                sendCodeButton.setText(getString(R.string.send_new_code));
            }

        }
    };



    /**
     * Handle the form submit success and move to the sms code page
     */
    @Override
    public void onFormPageSubmitSuccess(String phone, HashMap<String, String> extraData) {

        mTitle.setText(getString(R.string.title_account_confirm));

        // The phone parameter shadows the field, so the phone field keeps the value from the
        // intent; onBackAction later tests that field to choose its route.
        currentProgress = REDIRECT_FROM_ORIGINAL_NEW_USER;

        smsFragment = RegistrationSMSCodeFragment.newInstance(phone, resendEnabled, extraData, REDIRECT_FROM_ORIGINAL_NEW_USER);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.registration_fragment_container, smsFragment);
        // Adding to the back stack lets super.onBackPressed pop back to the form.
        ft.addToBackStack(null);
        // Allows the commit even after the activity state was saved, at the price of losing the
        // transaction if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onFormPageSubmitFailed() {
    }

    /**
     * Register button click callback
     */
    @Override
    public void onContinueClick() {
        // Picks one landing screen; exactly one branch runs, so the intent is never null when
        // extras are added.
        Intent landingIntent=null;

        //Service only mode
        if ("1".equals(AppConfig.SERVICE_ONLY) && !AppDict.isPILIP()){
            // Chosen only when SERVICE_ONLY is the string "1" and AppDict.isPILIP() is false;
            // otherwise campus builds go to room status and the rest to the main screen.
            landingIntent = new Intent(this, ServiceOnlyActivity.class);
        } else if (AppConfig.APP_IS_CAMPUS) {
            landingIntent = new Intent(this, NewRoomStatusActivity.class);
        } else {
            landingIntent = new Intent(this, MainActivityV8.class);
        }

        landingIntent.putExtra("signin", true);
        startActivity(landingIntent);
        // Finishing removes registration from the task so back does not return here.
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Replaces main_frame's children with the registration layout, which must hold
        // registration_fragment_container for the transactions below.
        FrameLayout frameLayout = findViewById(R.id.main_frame);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.content_registration_form_v2, null, false);
        frameLayout.removeAllViews();
        frameLayout.addView(view);

        // Location permissions are requested only below API 31 (Android 12), with request code 4.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 4);
        }


        if (null != drawer) {
            // Locking the drawer closed stops a swipe from opening the menu during registration.
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        ButterKnife.bind(RegistrationV2Activity.this);
        mMenuBtn.setImageResource(R.mipmap.icon_back);
        // The title's back icon takes the same path as the system back button.
        titleView.setLeftIconClick(view1 -> onBackAction());


        //Title process
        mTitle.setText(getString(R.string.title_account_reg));

        Intent intent = getIntent();

        // May be null when the extra is missing; TextUtils.isEmpty in onBackAction treats null as
        // empty.
        phone = intent.getStringExtra("phone");

        // Unchecked cast of the serialized extra; null if "data" was not sent.
        extraData = (HashMap<String, String>) intent.getSerializableExtra("data");

        currentProgress = intent.getIntExtra("toReg", 0);

        countryCode = intent.getStringExtra("country_code");

        // Code 0 shows the form; codes 2, 3 and 4 open directly on the SMS page; 1 or any other
        // value adds no fragment and leaves the container empty.
        if (currentProgress == 0) {

            formFragment = RegistrationFormFragment.newInstance("", "");

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.replace(R.id.registration_fragment_container, formFragment);
            // The form is also on the back stack, so onBackAction handles it by leaving for
            // sign-in instead of popping to an empty container.
            ft.addToBackStack(null);
            ft.commit();
        } else if (currentProgress == REDIRECT_FROM_ORIGINAL_OLD_USER){

            mTitle.setText(getString(R.string.title_account_confirm));

            // The number is sent as country code, a dash, then phone, e.g. "44" and "7000000" give
            // "44-7000000"; a null country code becomes the text "null".
            smsFragment = RegistrationSMSCodeFragment.newInstance(countryCode + "-" + phone, resendEnabled,
                    extraData, currentProgress);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.replace(R.id.registration_fragment_container, smsFragment);
            ft.addToBackStack(null);
            ft.commit();
        } else if (currentProgress == REDIRECT_FROM_3rd_NEW_USER){

            mTitle.setText(getString(R.string.title_account_confirm));

            smsFragment = RegistrationSMSCodeFragment.newInstance(countryCode + "-" + phone, resendEnabled,
                    extraData, currentProgress);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.replace(R.id.registration_fragment_container, smsFragment);
            ft.addToBackStack(null);
            ft.commit();

        } else if (currentProgress == REDIRECT_FROM_3rd_OLD_USER){

            mTitle.setText(getString(R.string.title_account_confirm));

            smsFragment = RegistrationSMSCodeFragment.newInstance(countryCode + "-" + phone, resendEnabled,
                    extraData, currentProgress);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.replace(R.id.registration_fragment_container, smsFragment);
            ft.addToBackStack(null);
            ft.commit();
        }

        // Only the value "click" matters, in onPause.
        flag = getIntent().getStringExtra("flag");
    }

    /**
     * Handle back action and its logic callback
     */
    @Override
    public void onBackPressed() {
        onBackAction();
    }

    public final void onBackAction() {

        // Whatever fragment now fills the container decides the back route.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.registration_fragment_container);

        // While the progress overlay shows, back only hides it and goes nowhere.
        if (progressIsOn) {
            progressBarOff();
        } else if (currentFragment instanceof RegistrationSMSCodeFragment) {

            // An empty phone means the user reached the SMS page through the form, so back pops to
            // the form and restores the registration title.
            if (TextUtils.isEmpty(phone)){

                mTitle.setText(getString(R.string.title_account_reg));

                super.onBackPressed();
            } else {
                // Third-party new users go back to the email screen with their extraData under
                // "3rdData"; all other codes return to sign-in with "redirect" and the current
                // code.
                if (currentProgress == REDIRECT_FROM_3rd_NEW_USER){
                    Intent intent1 = new Intent(this, EmailActivity.class);
                    intent1.putExtra("3rdData", extraData);
                    startActivity(intent1);
                    finish();
                } else {
                    Intent callingIntent = SignInActivityV8.getCallingIntent(this);
                    callingIntent.putExtra("redirect", "fromRegV2");
                    callingIntent.putExtra("currentProgress", currentProgress);
                    startActivity(callingIntent);
                    finish();
                }

                // Runs after finish() and also pops the fragment back stack.
                super.onBackPressed();
            }
        } else if (currentFragment instanceof RegistrationFormFragment) {
            // From the form, back always leaves for sign-in rather than popping the form off the
            // stack.
            startActivity(SignInActivityV8.getCallingIntent(this));
            finish();
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Get the response callback from form fragment
     */
    @Override
    public void onSMSSendListener(TextView sendButton) {

        // Kept so the shared timer can relabel this button on each tick.
        sendCodeButton = sendButton;

        // Starts only when no countdown is running, so a second send during the minute does not
        // restart it.
        if (resendEnabled) {
            resendTimer.start();
        }
    }

    /**
     * Destroy the timer
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (resendTimer != null) {
            // Stops the ticks so they no longer touch the button after the activity is gone.
            resendTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        boolean fromSignOut;
        // Only a "click" flag writes "from_sign_out" as true to shared preferences on every pause;
        // nothing here sets it back to false.
        if ("click".equals(flag)) {
            fromSignOut = true;
            SharedPreferencesUtils.putBoolean(this, "from_sign_out", fromSignOut);
        }
    }
}
