/*
 * Lets the user claim a bonus by entering a phone number, ticking a checkbox, requesting an SMS
 * code and submitting that code through WbApiModule. Both buttons go to onViewClicked, which
 * copies the two VerificationCodeView inputs into phoneNumber and verificationCode and validates
 * them before any request. Requesting a code starts smsTimer, which locks the send button for 60
 * seconds and shows the seconds left. A status-200 submit saves "1" through
 * ConfigManager.saveIsGetBonus and opens a dialog whose button leads to the home screen for the
 * build type. Any other status saves "0".
 */
package com.evvolin.torvitro;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.SMSModel;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.customview.VerificationCodeView;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetBonusActivity extends BaseActivity {

    /**
     * Both values are read once, when each activity instance creates smsTimer, so changing them
     * later affects only new instances.
     */
    public static int countdownMillis = 60000;
    public static int tickIntervalMillis = 1000;

    @BindView(R.id.vcv_bonus_phone)
    public VerificationCodeView etBonusPhone;
    @BindView(R.id.cb_bonus_note)
    public CheckBox cbBonusNote;
    @BindView(R.id.tv_bonus_sms)
    public TextView tvBonusSms;
    @BindView(R.id.vcv_bonus_code)
    public VerificationCodeView etBonusCode;
    @BindView(R.id.tv_bonus_submit)
    public TextView tvBonusSubmit;

    /**
     * Refilled from the inputs on each button tap; empty until the first tap.
     */
    public String phoneNumber = "";
    public String verificationCode = "";

    @Override
    public void onBackPressed() {
        // An open drawer is closed first; otherwise the home screen for the build type opens, this
        // activity finishes and the default back handling also runs.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent intent;
            if (AppConfig.APP_IS_CAMPUS) {
                intent = new Intent(GetBonusActivity.this, NewRoomStatusActivity.class);
            } else {
                intent = new Intent(GetBonusActivity.this, MainActivityV8.class);
            }
            startActivity(intent);
            finish();
            super.onBackPressed();
        }
    }

    public CountDownTimer smsTimer = new CountDownTimer(countdownMillis, tickIntervalMillis) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvBonusSms.setClickable(false);
            tvBonusSms.setBackground(getResources().getDrawable(R.drawable.bg_send_code_watting));
            tvBonusSms.setText("      " + millisUntilFinished / 1000 + " S      ");
        }

        @Override
        public void onFinish() {
            tvBonusSms.setClickable(true);
            tvBonusSms.setBackground(getResources().getDrawable(R.drawable.bg_send_code));
            tvBonusSms.setText(getResources().getString(R.string.reg_send));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_get_bonus);
        ButterKnife.bind(this);
        // Marks the third drawer menu entry, index 2, as checked.
        mNavigationView.getMenu().getItem(2).setChecked(true);

        mTitle.setText(getText(R.string.title_bonus));


    }

    @Override
    public void onDestroy() {
        // Cancelling keeps onTick and onFinish from touching views after the activity is
        // destroyed.
        if (smsTimer != null) smsTimer.cancel();
        super.onDestroy();


    }


    @OnClick({R.id.tv_bonus_sms, R.id.tv_bonus_submit})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_bonus_sms:
                phoneNumber = etBonusPhone.getInputContent();
                // Checks run phone first, then the checkbox; each failing step shows its own
                // dialog and sends nothing.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    if (cbBonusNote.isChecked()) {
                        //验证码输入有效时间的提示
                        Toast.makeText(this, getString(R.string.enter_code_in_5m), Toast.LENGTH_SHORT).show();
                        // The countdown starts before the request is made and neither callback
                        // stops it, so the button stays locked for the full period even when the
                        // request fails.
                        if (smsTimer != null) smsTimer.start();
                        WbApiModule.getSMSVerify(new Callback<SMSModel>() {
                            // A response with any status is ignored here; only a transport failure
                            // shows a dialog.
                            @Override
                            public void onResponse(Call<SMSModel> call, Response<SMSModel> response) {
                            }

                            @Override
                            public void onFailure(Call<SMSModel> call, Throwable t) {
                                CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
                            }
                        }, phoneNumber);
                    } else {
                        CommonDialog.openSingleDialog(mContext, "", getString(R.string.check_box));
                    }
                } else {
                    CommonDialog.openSingleDialog(mContext, "", getString(R.string.enter_mobile_number));
                }
                break;
            case R.id.tv_bonus_submit:
                phoneNumber = etBonusPhone.getInputContent();
                verificationCode = etBonusCode.getInputContent();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    if (cbBonusNote.isChecked()) {
                        // Submit adds a third check, for a non-empty code, after the phone and
                        // checkbox checks.
                        if (!TextUtils.isEmpty(verificationCode)) {
                            progressBarOn();
                            // The arguments go code first, then phone.
                            WbApiModule.updateUserBonus(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    progressBarOff();
                                    try {
                                        // Only status exactly 200 takes the success branch.
                                        if (response.code() == 200) {
                                            // The flag is saved before the body is read, so it
                                            // stays "1" even if parsing then fails and the generic
                                            // error dialog appears.
                                            ConfigManager.saveIsGetBonus("1");
                                            String jsonData = response.body().string();
                                            JSONObject Jobject = new JSONObject(jsonData);
                                            String message = Jobject.optString("message");
                                            // Home navigation waits until the user presses the
                                            // dialog button.
                                            CommonDialog.openSingleDialog(mContext, "", message, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent;
                                                    if (AppConfig.APP_IS_CAMPUS) {
                                                        intent = new Intent(GetBonusActivity.this, NewRoomStatusActivity.class);
                                                    } else {
                                                        intent = new Intent(GetBonusActivity.this, MainActivityV8.class);
                                                    }
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            });
                                        } else {
                                            // The error branch saves "0" and shows the server's
                                            // message only when it is non-empty; an empty message
                                            // shows nothing.
                                            ConfigManager.saveIsGetBonus("0");
                                            String jsondata = response.errorBody().string();
                                            JSONObject Jobject = new JSONObject(jsondata);
                                            String message = Jobject.optString("message");
                                            if (!TextUtils.isEmpty(message)) {
                                                CommonDialog.openSingleDialog(mContext, "", message);
                                            }
                                        }
                                    } catch (JSONException | IOException e) {
                                        // A body that cannot be read or is not JSON falls back to
                                        // the generic server-error dialog.
                                        e.printStackTrace();
                                        CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
                                    }

                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    // A transport failure leaves the saved flag unchanged.
                                    progressBarOff();
                                    CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
                                }
                            }, verificationCode, phoneNumber);
                        } else {
                            CommonDialog.openSingleDialog(mContext, "", getString(R.string.enter_ver_code_received));
                        }
                    } else {
                        CommonDialog.openSingleDialog(mContext, "", getString(R.string.check_box));
                    }
                } else {
                    CommonDialog.openSingleDialog(mContext, "", getString(R.string.enter_mobile_number));
                }
                break;
        }
    }
}
