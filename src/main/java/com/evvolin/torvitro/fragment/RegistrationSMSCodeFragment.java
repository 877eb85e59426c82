/*
 * Drives the SMS verification step of phone sign-up: the user types a 4-digit code, and the
 * fragment sends it with the registration map to one of several endpoints chosen by currentStatus.
 * The arguments are parsed in onCreate, then onCreateView formats the phone for display and can
 * request the first SMS at once. Each Retrofit callback below handles one endpoint's reply. On
 * success it copies account fields into static AppConfig fields, calls ConfigManager.saveUserInfo,
 * and then either signs in, notifies the host through
 * OnSMSCodeFragmentInteractionListener.onContinueClick, or opens the next activity and finishes
 * the host. The host activity, the shared data map and the phone fields are state that these steps
 * share.
 */
package com.evvolin.torvitro.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.RegistrationV2Activity;
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.ServiceOnlyActivity;
import com.evvolin.torvitro.SplashActivity;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.models.RegisterWithPhoneRepository;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.LoginByPhoneResponse;
import com.evvolin.torvitro.responseModels.SMSModel;
import com.evvolin.torvitro.responseModels.SigninResponse;
import com.evvolin.torvitro.responseModels.ThirdPartyRegisterResponse;
import com.evvolin.torvitro.utils.AESUtils;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.AppUtils;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.utils.customview.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be attached to a RegistrationV2Activity that also implements
 * OnSMSCodeFragmentInteractionListener; onAttach enforces both.
 */
public class RegistrationSMSCodeFragment extends Fragment {

    /**
     * Shows the reg_confirm_code string filled with the display form of the phone built in
     * onCreateView.
     */
    @BindView(R.id.tv_code_title)
    public TextView tvCodeTitle;
    /**
     * Its input content is sent as ver_code and must be exactly 4 characters long before any
     * request is made.
     */
    @BindView(R.id.vcv_bonus_code)
    public VerificationCodeView vcvBonusCode;
    /**
     * Handed to the listener on view creation and on each resend, so the host can drive it, for
     * example as a countdown.
     */
    @BindView(R.id.tv_send_new_code)
    public TextView tvSendNewCode;

    public Unbinder binding;
    public OnSMSCodeFragmentInteractionListener listener;
    /**
     * Holds the raw "prefix-number" argument until onCreateView replaces it with the display form;
     * later reads, such as the loginByPhone request, get the display form.
     */
    public String phone;
    /**
     * Digits after the first "-" of the raw phone; used for every SMS request. For "1-5551234567"
     * it is "5551234567".
     */
    public String phoneNumber;
    /**
     * Chooses the request on continue: 1 registerWithPhone, 2 and 4 bindUserPhone with user_id, 3
     * thirdPartyRegisterRequest.
     */
    public int currentStatus;
    /**
     * Request map from the arguments; onViewClicked adds ver_code, language and other keys to it
     * in place, so keys from an earlier attempt remain. It must be non-null for the continue,
     * resend and send-on-create paths.
     */
    public HashMap<String, String> data;
    public String email;
    public String password;
    /**
     * Read from the "time" argument; when true, onCreateView requests an SMS as soon as the view
     * exists.
     */
    public boolean sendOnCreate;
    /**
     * Set in onAttach and cleared in onDetach; every dialog, progress view and activity start in
     * the callbacks uses it.
     */
    public RegistrationV2Activity activity;
    /**
     * Passed to every getSMSVerify call made by this fragment.
     */
    public Callback<SMSModel> smsCallback = new Callback<SMSModel>() {
        @Override
        public void onResponse(Call<SMSModel> call, Response<SMSModel> response) {

        }

        @Override
        public void onFailure(Call<SMSModel> call, Throwable t) {

        }
    };
    /**
     * Shared by registerWithPhone and bindUserPhone, so it branches on currentStatus to decide
     * what follows a successful reply.
     */
    public Callback<RegisterWithPhoneRepository> registerCallback = new Callback<RegisterWithPhoneRepository>() {
        @Override
        public void onResponse(Call<RegisterWithPhoneRepository> call, Response<RegisterWithPhoneRepository> response) {
            ProgressDialogLoading.dismiss();
            int status = response.code();
            String error_msg = Utils.getErrorFromResponse(response);
            if (status == 200) {
                String msg = response.body().getMessage();
                // Nothing further happens until the user confirms the success dialog; the listener
                // then runs the follow-up step.
                CommonDialog.openSingleDialog(activity, getString(R.string.reg_success_title), "", (dialog, which) -> {
                    // After registering, signs in with the password taken from data so the new
                    // account gets a session token.
                    if (currentStatus == 1) { //register
                        ProgressDialogLoading.show(activity);
                        Map<String, String> signin = new HashMap<>();
                        signin.put("password", password);
                        signin.put("app_version", AppUtils.getVersionName(getActivity()));
                        // Maps the app language to the server code: en 1, fr 2, in 4, es 5; any
                        // other language adds no language key.
                        switch (AppConfig.CURRENT_LANGUAGE) {
                            case "en":
                                signin.put("language", "1");
                                break;
                            case "es":
                                signin.put("language", "5");
                                break;
                            case "fr":
                                signin.put("language", "2");
                                break;
                            case "in":
                                signin.put("language", "4");
                                break;
                            default:
                                break;
                        }
                        // The sign-in endpoint depends on the app flavour: the AppDict.isPILIP()
                        // branch uses email plus AppConfig.SRC, the AppDict.isUWash() branch logs
                        // in by phone, and every other case signs in by email.
                        if (AppDict.isPILIP()) {
                            signin.put("login", email);
                            signin.put("srcode", AppConfig.SRC);
                            WbApiModule.signinPHRequest(signinCallback, signin);
                        } else if (AppDict.isUWash()) {
                            signin.put("phone", phone);
                            // Sent as the fixed country code "62" for the phone login, whatever
                            // prefix the phone argument had.
                            signin.put("country_code", "62");
                            WbApiModule.loginByPhone(loginByPhoneCallback, signin);
                        } else {
                            signin.put("login", email);
                            WbApiModule.signinRequest(signinCallback, signin);
                        }
                    } else if (currentStatus == 2 || currentStatus == 4) {
                        ConfigManager.saveUserInfo();
                        // ServiceOnlyActivity is chosen only when SERVICE_ONLY is "1" and the
                        // AppDict.isPILIP() check is false; otherwise APP_IS_CAMPUS chooses
                        // between NewRoomStatusActivity and MainActivityV8. Each target receives
                        // the extra signin=true, and the host is finished so that Back does not
                        // return here.
                        if ("1".equals(AppConfig.SERVICE_ONLY) && !AppDict.isPILIP()) {
                            Intent intent = new Intent(activity, ServiceOnlyActivity.class);
                            intent.putExtra("signin", true);
                            startActivity(intent);
                            activity.finish();
                        } else {
                            if (AppConfig.APP_IS_CAMPUS) {
                                Intent intent = new Intent(activity, NewRoomStatusActivity.class);
                                intent.putExtra("signin", true);
                                startActivity(intent);
                                activity.finish();
                            } else {
                                Intent intent = new Intent(activity, MainActivityV8.class);
                                intent.putExtra("signin", true);
                                startActivity(intent);
                                activity.finish();
                            }

                        }
                    }
                });
            } else {
                // Any status other than 200 shows the server's error text from
                // Utils.getErrorFromResponse in a dialog without a title.
                CommonDialog.openSingleDialog(activity, "", error_msg, (dialog, which) -> {
                });
            }
        }

        @Override
        public void onFailure(Call<RegisterWithPhoneRepository> call, Throwable t) {
            ProgressDialogLoading.dismiss();
            CommonDialog.openSingleDialog(activity, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
            t.printStackTrace();
        }
    };

    /**
     * Handles both email sign-in requests made after registration; on 200 it fills the session
     * fields of AppConfig from the reply body.
     */
    public Callback<SigninResponse> signinCallback = new Callback<SigninResponse>() {
        @Override
        public void onResponse(Call<SigninResponse> call, Response<SigninResponse> response) {
            int status = response.code();
            ProgressDialogLoading.dismiss();
            if (status == 200) {
                AppConfig.USER_ID = response.body().getUserId();
                AppConfig.ACCOUNT_NO = response.body().getAccountNo();
                AppConfig.ACCOUNT_BALANCE = response.body().getAccountBalance();
                AppConfig.USER_TOKEN = response.body().getToken();
                // The user name is the email from the registration data, not a value from the
                // reply.
                AppConfig.USER_NAME = email;

                // When remember-password is on, the password is stored AES-encrypted under
                // APP_AES_KEY; if encryption returns null, PWD keeps its previous value. When it
                // is off, the plain password is stored.
                AppConfig.IS_REMEMBER_PWD = AppConfig.IS_REMEMBER_PWD_FOR_REGISTER;
                if (AppConfig.IS_REMEMBER_PWD_FOR_REGISTER) {
                    String encPass = AESUtils.encrypt(AppConfig.APP_AES_KEY, password);
                    if (encPass != null) {
                        AppConfig.PWD = encPass;
                    }
                } else {
                    AppConfig.PWD = password;
                }

                // A null card number clears both card fields to empty strings, so card values from
                // an earlier user do not carry over.
                if (response.body().getCardNo() != null) {
                    AppConfig.CARD_NO = response.body().getCardNo();
                    AppConfig.CARD_BALANCE = response.body().getCardBalance();
                } else {
                    AppConfig.CARD_NO = "";
                    AppConfig.CARD_BALANCE = "";
                }
                AppConfig.IS_GET_BONUS = response.body().getBonus();
                AppConfig.REFERRING = response.body().getReferring();
                AppConfig.REFERRED = response.body().getReferred();
                AppConfig.USER_PHONE = response.body().getPhone();
                AppConfig.AMOUNT_REFERRED = response.body().getAccountReferred();
                // Called once every AppConfig field above has been set.
                ConfigManager.saveUserInfo();

                // Clears the show-privacy flag in memory and through ConfigManager, then records
                // the privacy list for the new USER_ID.
                AppConfig.SHOW_PIRVACY = "0";
                ConfigManager.savePrivacy("0");
                ConfigManager.savePrivacyList(AppConfig.USER_ID);

                // Hands control back to the host, which decides the next screen.
                onContinuePressed();
            } else {
                // Every status other than 200 is reported as a deactivated account, whatever the
                // server returned.
                CommonDialog.openSingleDialog(activity, getString(R.string.signin_failed), getString(R.string.account_deactivated));
            }
        }

        @Override
        public void onFailure(Call<SigninResponse> call, Throwable t) {
            ProgressDialogLoading.dismiss();
            CommonDialog.openSingleDialog(activity, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
        }
    };

    /**
     * Handles thirdPartyRegisterRequest (currentStatus 3); here the email and phone come from the
     * reply rather than from data.
     */
    public Callback<ThirdPartyRegisterResponse> thirdPartyCallback = new Callback<ThirdPartyRegisterResponse>() {
        @Override
        public void onResponse(Call<ThirdPartyRegisterResponse> call, Response<ThirdPartyRegisterResponse> response) {
            ProgressDialogLoading.dismiss();

            int status = response.code();
            String error_msg = Utils.getErrorFromResponse(response);
            if (status == 200) {
                AppConfig.USER_ID = response.body().getUserId();
                AppConfig.ACCOUNT_NO = response.body().getAccountNo();
                AppConfig.ACCOUNT_BALANCE = response.body().getAccountBalance();
                AppConfig.USER_TOKEN = response.body().getToken();
                AppConfig.USER_NAME = response.body().getEmail();
                AppConfig.USER_PHONE = response.body().getPhone();
                AppConfig.AUTO_REFILL = response.body().getAutorefill();
                AppConfig.IS_GET_BONUS = response.body().getBonus();
                AppConfig.REFERRING = response.body().getReferring();
                AppConfig.REFERRED = response.body().getReferred();
                AppConfig.AMOUNT_REFERRED = response.body().getAccountReferred();
                if (response.body().getCardNo() != null) {
                    AppConfig.CARD_NO = response.body().getCardNo();
                    AppConfig.CARD_BALANCE = response.body().getCardBalance();
                } else {
                    AppConfig.CARD_NO = "";
                    AppConfig.CARD_BALANCE = "";
                }
                ConfigManager.saveUserInfo();

                // Success restarts at SplashActivity with signin=true instead of notifying the
                // listener.
                Intent intent = new Intent(activity, SplashActivity.class);
                intent.putExtra("signin", true);
                startActivity(intent);
                if (activity != null)       activity.finish();
            } else {
                // A message containing the ban text gets the localized deactivated-account dialog;
                // any other non-empty message is shown as it is, and an empty or null message
                // shows no dialog.
                if (error_msg != null && error_msg.contains("This account is banned for a reason.")) {
                    CommonDialog.openSingleDialog(activity, getString(R.string.err_title_signin), getString(R.string.account_deactivated));
                } else {
                    if (!TextUtils.isEmpty(error_msg)) {
                        CommonDialog.openSingleDialog(activity, getString(R.string.err_title_signin), error_msg);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<ThirdPartyRegisterResponse> call, Throwable t) {
            ProgressDialogLoading.dismiss();
            CommonDialog.openSingleDialog(activity, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
            t.printStackTrace();
        }
    };

    /**
     * Handles the phone login made after registration in the AppDict.isUWash() branch.
     */
    public Callback<LoginByPhoneResponse> loginByPhoneCallback = new Callback<LoginByPhoneResponse>() {
        @Override
        public void onResponse(Call<LoginByPhoneResponse> call, Response<LoginByPhoneResponse> response) {
            int status = response.code();
            ProgressDialogLoading.dismiss();
            if (status == 200) {
                AppConfig.USER_ID = response.body().getUserId();
                AppConfig.ACCOUNT_NO = response.body().getAccountNo();
                AppConfig.ACCOUNT_BALANCE = response.body().getAccountBalance();
                AppConfig.USER_TOKEN = response.body().getToken();
                // The plain password from data is stored without encryption, and COUNTRY_CODE is
                // set to the same "62" that the request sent.
                AppConfig.PWD = password;
                AppConfig.AMOUNT_REFERRED = response.body().getAccountReferred();

                AppConfig.IS_GET_BONUS = response.body().getBonus();
                AppConfig.REFERRING = response.body().getReferring();
                AppConfig.REFERRED = response.body().getReferred();

                AppConfig.USER_PHONE = response.body().getPhone();
                AppConfig.USER_NAME = response.body().getEmail();
                AppConfig.COUNTRY_CODE = "62";
                ConfigManager.saveUserInfo();

                AppConfig.SHOW_PIRVACY = "0";
                ConfigManager.savePrivacy("0");
                ConfigManager.savePrivacyList(AppConfig.USER_ID);

                onContinuePressed();
            } else {
                // Every status other than 200 is shown as a deactivated account.
                CommonDialog.openSingleDialog(activity, getString(R.string.err_title_signin), getString(R.string.reg_sms_code_frag_account_is_deactived));
            }
        }

        @Override
        public void onFailure(Call<LoginByPhoneResponse> call, Throwable t) {
            // Hides the host's progress bar only while the fragment is still attached.
            if (activity != null)       activity.progressBarOff();
            CommonDialog.openSingleDialog(activity, getString(R.string.err_title_server_new),
                    getString(R.string.err_msg_try_again_new));
        }
    };


    public RegistrationSMSCodeFragment() {
        // Required empty public constructor
    }

    /**
     * phone must contain at least one "-" with digits after it, because onCreate reads the second
     * part of the split; isNeedSend is stored under "time" and isBindPhone becomes currentStatus.
     */
    public static RegistrationSMSCodeFragment newInstance(String phone, boolean isNeedSend, HashMap<String, String> data, int isBindPhone) {
        RegistrationSMSCodeFragment fragment = new RegistrationSMSCodeFragment();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putBoolean("time", isNeedSend);
        args.putSerializable("data", data);
        args.putInt("currentStatus",isBindPhone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The RegistrationV2Activity cast runs before the listener cast, so a listener host of any
        // other type fails with ClassCastException; a host that is not a listener gets the
        // RuntimeException.
        if (context instanceof OnSMSCodeFragmentInteractionListener) {
            activity = (RegistrationV2Activity) context;
            listener = (OnSMSCodeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnSMSCodeFragmentInteractionListener");
        }
    }

    /**
     * Does nothing once the fragment has been detached, because onDetach clears the listener.
     */
    public void onContinuePressed() {
        if (listener != null) {
            listener.onContinueClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            phone = getArguments().getString("phone");
            // Throws ArrayIndexOutOfBoundsException when the phone has no "-". For "33-612345678"
            // the SMS number is "612345678".
            phoneNumber = phone.split("-")[1];
            sendOnCreate = getArguments().getBoolean("time");
            // The map is the one put into the arguments Bundle; email and password are read from
            // it only when it is present.
            data = (HashMap<String, String>) getArguments().getSerializable("data");
            currentStatus = getArguments().getInt("currentStatus");
            if (null != data) {
                email = data.get("email");
                password = data.get("password");
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("onCreate: mData==").append(data);
            StringBuilder stringBuilder1 = new StringBuilder();
            stringBuilder1.append("onCreate: mCurrentStatus==").append(currentStatus);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_registration_smscode, container, false);
        binding = ButterKnife.bind(this, rootView);
        if (phone != null) {
            // Re-reads the raw value from the arguments because phone may already hold the display
            // form from an earlier view; splitting "(555) 123-4567" again would give the wrong
            // parts.
            String rawPhone = getArguments() != null ? getArguments().getString("phone", phone) : phone;
            String[] split = rawPhone.split("-");
            // Prefix "1" is shown as "(555) 123-4567" for "1-5551234567", which needs at least 10
            // digits after the dash; any other prefix shows the digits as they are.
            if(split[0].equals("1")){
                phone = "(" + split[1].substring(0, 3) + ") " + split[1].substring(3, 6) + "-" + split[1].substring(6, 10);
            }else{
                phone = split[1];
            }
        }
        tvCodeTitle.setText(String.format(getString(R.string.reg_confirm_code), phone));
        if (listener != null) {
            listener.onSMSSendListener(tvSendNewCode);
        }

        // A country_code in data picks the overload that takes the parsed integer; it must be
        // numeric, or parseInt throws NumberFormatException.
        if (sendOnCreate) {
            if (data.get("country_code") != null) {
                WbApiModule.getSMSVerify(smsCallback, phoneNumber, Integer.parseInt(data.get("country_code")));
            } else {
                WbApiModule.getSMSVerify(smsCallback, phoneNumber);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings, which are created again in each onCreateView.
        binding.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears both host references so callbacks that arrive later neither notify nor start
        // anything through the old activity.
        listener = null;
        activity = null;
    }

    /**
     * Handles both the continue button and the resend link through one ButterKnife click binding.
     */
    @OnClick({R.id.tv_continue, R.id.tv_send_new_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_continue:
                ProgressDialogLoading.show(activity);
                // ver_code is put into data before the length check, so a rejected code still
                // stays in the map.
                data.put("ver_code", vcvBonusCode.getInputContent());
                // When the numeric value of LAUNDRY_PORTAL_VERSION is below 2380, country_code and
                // country are forced to "1" and "US", replacing any values already in data.
                if (2380L > Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION)) {
                    data.put("country_code", "1");
                    data.put("country", "US");
                }
                // Only a 4-character code is sent; a null code or any other length dismisses the
                // progress dialog and shows incorrect_code.
                if (vcvBonusCode.getInputContent() == null || vcvBonusCode.getInputContent().length() != 4) {
                    ProgressDialogLoading.dismiss();
                    CommonDialog.openSingleDialog(activity, "", getString(R.string.incorrect_code));
                } else {
                    // Each branch adds the same language code before its request; statuses 2 and 4
                    // also send the signed-in user's id.
                    if (currentStatus == 1) {
                        // register
                        switch (AppConfig.CURRENT_LANGUAGE) {
                            case "en":
                                data.put("language","1");
                                break;
                            case "es":
                                data.put("language","5");
                                break;
                            case "fr":
                                data.put("language","2");
                                break;
                            case "in":
                                data.put("language","4");
                                break;
                            default:
                                break;
                        }
                        WbApiModule.registerWithPhone(registerCallback, data);
                    } else if (currentStatus == 2) {
                        data.put("user_id", AppConfig.USER_ID);
                        switch (AppConfig.CURRENT_LANGUAGE) {
                            case "en":
                                data.put("language","1");
                                break;
                            case "es":
                                data.put("language","5");
                                break;
                            case "fr":
                                data.put("language","2");
                                break;
                            case "in":
                                data.put("language","4");
                                break;
                            default:
                                break;
                        }
                        WbApiModule.bindUserPhone(registerCallback, data);
                    } else if(currentStatus == 3){
                        switch (AppConfig.CURRENT_LANGUAGE) {
                            case "en":
                                data.put("language","1");
                                break;
                            case "es":
                                data.put("language","5");
                                break;
                            case "fr":
                                data.put("language","2");
                                break;
                            case "in":
                                data.put("language","4");
                                break;
                            default:
                                break;
                        }
                        WbApiModule.thirdPartyRegisterRequest(thirdPartyCallback, data);
                    }else if(currentStatus == 4){
                        data.put("user_id", AppConfig.USER_ID);
                        switch (AppConfig.CURRENT_LANGUAGE) {
                            case "en":
                                data.put("language","1");
                                break;
                            case "es":
                                data.put("language","5");
                                break;
                            case "fr":
                                data.put("language","2");
                                break;
                            case "in":
                                data.put("language","4");
                                break;
                            default:
                                break;
                        }
                        WbApiModule.bindUserPhone(registerCallback, data);
                    }
                }
                break;
            // Lets the host restart its timer on the resend view, then asks for a new SMS using
            // the same country-code choice as onCreateView.
            case R.id.tv_send_new_code:
                if (listener != null) {
                    listener.onSMSSendListener(tvSendNewCode);
                }
                if (data.get("country_code") != null) {
                    WbApiModule.getSMSVerify(smsCallback, phoneNumber, Integer.parseInt(data.get("country_code")));
                } else {
                    WbApiModule.getSMSVerify(smsCallback, phoneNumber);
                }
                break;
        }
    }

    /**
     * Implemented by the host: onSMSSendListener is given the resend view whenever an SMS is
     * requested, and onContinueClick runs after a successful sign-in.
     */
    public interface OnSMSCodeFragmentInteractionListener {
        void onSMSSendListener(TextView tvTime);

        void onContinueClick();
    }
}
