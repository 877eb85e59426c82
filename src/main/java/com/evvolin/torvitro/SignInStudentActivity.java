/*
 * Student sign-in screen. It reads a username and password, checks that both are filled and the
 * network is up, then calls the student login API through RemoteDataRepository with the app key
 * and the configured institution. On success it copies the returned AccountInfo into shared
 * AppConfig fields, saves user data through ConfigManager and routes to a home screen. Empty input
 * or a login error swaps the input panel for a fail panel, and Back from that panel restores an
 * empty form.
 */
package com.evvolin.torvitro;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.api.APIObserver;
import com.evvolin.torvitro.api.RemoteDataRepository;
import com.evvolin.torvitro.api.data.AccountInfo;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.databinding.ActivitySignInStudentBinding;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.SharedPreferencesUtils;
import com.evvolin.torvitro.utils.StatusBarUtils;
import com.evvolin.torvitro.utils.Utils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class SignInStudentActivity extends BaseRootActivity {

    public ActivitySignInStudentBinding binding;
    public String userName;
    public String password;
    /**
     * Holds every in-flight login subscription. onDestroy clears it so a response arriving after
     * the screen is gone does not reach its observer.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final RemoteDataRepository dataRepository = RemoteDataRepository.getInstance();
    public String defaultLoginType = "1";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding must be inflated and set as content before setupListeners reads its
        // buttons.
        binding = ActivitySignInStudentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils.adapterStatusBar(this, R.color.col_State_Main_M, R.color.col_State_Main_Low);
        getSupportActionBar().hide();

        setupListeners();
    }

    public final void setupListeners() {
        binding.studentSignInBtn.setOnClickListener(this::attemptLogin);
        binding.studentHomeBtn.setOnClickListener(this::onHomeClick);
        binding.btnStudentBack.setOnClickListener(this::onBackClick);

        binding.titleViewStudentSignIn.setLeftIconClick(this::onTitleBackClick);
    }

    /**
     * Back acts in two states. From the fail panel it dismisses any loading dialog, shows the
     * input panel again and empties both fields; otherwise it returns to SignInActivityV8 and
     * finishes.
     */
    @Override
    public void onBackPressed() {

        if (this.binding.studentSignFailRl.getVisibility() == View.VISIBLE) {
            ProgressDialogLoading.dismiss();
            this.binding.studentSignInputRl.setVisibility(View.VISIBLE);
            this.binding.studentSignFailRl.setVisibility(View.GONE);
            this.binding.studentSignNameEt.setText("");
            this.binding.studentSignPasswordEt.setText("");
        } else {
            startActivity(new Intent(this, SignInActivityV8.class));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private void onTitleBackClick(View v) {
        onBackPressed();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onHomeClick(View v) {
        startActivity(new Intent(this, SignInActivityV8.class));
        finish();
    }

    /**
     * An empty name or password goes straight to the fail panel without a request. With both
     * filled, a missing network opens an error dialog; otherwise the loading dialog is shown, and
     * both observer callbacks in loginStudent dismiss it.
     */
    private void attemptLogin(View v) {
        this.userName = this.binding.studentSignNameEt.getText().toString();
        this.password = this.binding.studentSignPasswordEt.getText().toString();

        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            if (!Utils.isNetworkAvailable(this)) {
                CommonDialog.openSingleDialog(this, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
            } else {
                ProgressDialogLoading.show(this);
                loginStudent(this.userName, this.password, AppConfig.CBORD_INSTITUTION);
            }
        } else {
            binding.studentSignInputRl.setVisibility(View.GONE);
            binding.studentSignFailRl.setVisibility(View.VISIBLE);

        }
    }

    /**
     * subscribeWith returns the observer itself, which serves as the Disposable added to
     * disposables, so onDestroy can cancel this request.
     */
    public final void subscribeLogin(String username, String password, String school, APIObserver<AccountInfo> observer) {
        Disposable disposable = dataRepository.studentLogin(AppConfig.WASHBOARD_KEY, username, password, school).subscribeWith(observer);
        disposables.add(disposable);
    }

    public final void loginStudent(String nameStr, String passwordStr, String mSchool) {

        subscribeLogin(nameStr, passwordStr, mSchool, new APIObserver<AccountInfo>() {
            @Override
            public void onNext(AccountInfo accountInfo) {
                AppConfig.IS_REMEMBER_PWD = false;

                // This nameStr shadows the parameter: it re-reads the name field when the response
                // arrives, and that text becomes AppConfig.USER_NAME.
                String nameStr = binding.studentSignNameEt.getText().toString();
                binding.studentSignPasswordEt.getText().toString();

                AppConfig.USER_PHONE = accountInfo.getPhone();
                AppConfig.USER_ID = accountInfo.getUserId();
                AppConfig.ACCOUNT_NO = accountInfo.getAccountNo();
                AppConfig.ACCOUNT_BALANCE = accountInfo.getAccountBalance();
                AppConfig.USER_TOKEN = accountInfo.getToken();
                AppConfig.USER_NAME = nameStr;
                AppConfig.THIRD_BOARD = "8";
                AppConfig.AUTO_REFILL = accountInfo.getAutoRefill();
                AppConfig.IS_GET_BONUS = accountInfo.getBonus();
                AppConfig.REFERRING = accountInfo.getReferring();
                AppConfig.REFERRED = accountInfo.getReferred();
                AppConfig.AMOUNT_REFERRED = accountInfo.getAccountReferred();
                AppConfig.CARD_NO = accountInfo.getCardNo();
                AppConfig.CARD_BALANCE = accountInfo.getCardBalance();
                ConfigManager.saveWallentSelect("7", 0);
                ConfigManager.saveUserLevel(accountInfo.getUserLevel());

                ProgressDialogLoading.dismiss();
                // saveUserInfo comes after every account field above is assigned and before
                // proceedAfterLogin leaves the screen.
                ConfigManager.saveUserInfo();

                proceedAfterLogin();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                ProgressDialogLoading.dismiss();

                binding.studentSignInputRl.setVisibility(View.GONE);
                binding.studentSignFailRl.setVisibility(View.VISIBLE);

            }
        });


    }

    /**
     * Stores "third_login" as true, then picks the next screen. It opens ServiceOnlyActivity when
     * SERVICE_ONLY is "1" and the build is not PILIP, else the campus room-status screen when
     * APP_IS_CAMPUS, else MainActivityV8. Example: SERVICE_ONLY "1" with isPILIP true and
     * APP_IS_CAMPUS false opens MainActivityV8. finish then takes this screen off the back stack.
     */
    public final void proceedAfterLogin() {
        SharedPreferencesUtils.putBoolean(this, "third_login", true);
        Intent intent;
        if ("1".equals(AppConfig.SERVICE_ONLY) && (!AppDict.isPILIP())) {
            intent = new Intent(this, ServiceOnlyActivity.class);
        } else if (AppConfig.APP_IS_CAMPUS) {
            intent = new Intent(this, NewRoomStatusActivity.class);
        } else {
            intent = new Intent(this, MainActivityV8.class);
        }

        startActivity(intent);
        finish();
    }
}
