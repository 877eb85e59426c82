/*
 * Collects a nickname plus either a phone number or an email for a sub-account invitation, checks
 * them as the user types, and posts them through WbApiModule.addSubAccounts. Each of the three
 * text watchers recomputes the nameValid, phoneValid and emailValid flags. checkSubmitState then
 * combines those flags with inputMode to enable or grey out the submit button. Existing
 * sub-accounts arrive as JSON in the subList intent extra and are used to reject a nickname that
 * is already taken. The caller receives result code 101 after a sent invitation, or 102 when the
 * server answers 401.
 */
package com.evvolin.torvitro.subaccount;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.models.ValidateUserResponse;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.SubAccountsList;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommmonPopWindow;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.Validation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener for the mode selector and the submit button. All
 * validation state lives in the fields below and is changed only by the text watchers and the mode
 * switch.
 */
public class AddNewSubActivity extends BaseActivityV8 implements View.OnClickListener {

    private LinearLayout spinnerLayout;
    private ImageView directionIcon;
    private EditText nameEdit, numberEdit, emailEdit;
    private TextView inputNameText, sendText, inputTipText, wayText, nameTipText, submitButton;

    //0输入手机号；1输入邮箱
    private int inputMode = 0;
    /**
     * Holds the existing sub-accounts, against which nicknames are checked. It starts empty and is
     * replaced in onCreate by the list parsed from the subList extra.
     */
    private List<SubAccountsList.SubBean> subBeans = new ArrayList<>();
    //手机号
    String phoneNumber = "";
    /**
     * Set only by the nickname watcher; the phone and email watchers reuse its last value instead
     * of scanning subBeans again.
     */
    private boolean nicknameExists = false;
    //该参数用来控制提交按钮
    private boolean nameValid = false;
    /**
     * Each of these flags holds the result of the last validatePhone or validateEmail call. Only
     * the flag that matches inputMode is checked when enabling submit.
     */
    private boolean phoneValid = false;
    private boolean emailValid = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_spinner:
                directionIcon.setImageResource(R.drawable.icon_more_black_up);
                // The arrow points up while the popup is open and is turned back down both on a
                // selection and on dismissal.
                CommmonPopWindow.showSelect((Activity) this, spinnerLayout, new CommmonPopWindow.PopClickListener() {
                    @Override
                    public void getWayClick(int id) {
                        directionIcon.setImageResource(R.drawable.icon_more_black_down);

                        switch (id) {

                            case R.id.tv_phone:
                                // inputMode is set before the email field is cleared. Clearing
                                // fires the email watcher, so its checkSubmitState call already
                                // judges the phone flags.
                                inputMode = 0;

                                numberEdit.setVisibility(View.VISIBLE);
                                emailEdit.setVisibility(View.GONE);
                                emailEdit.setText("");
                                wayText.setText(getString(R.string.reg_mobile_no));
                                inputNameText.setText(getString(R.string.reg_mobile_no_));
                                break;
                            case R.id.tv_email:
                                // inputMode is set before the number field is cleared. The number
                                // watcher then empties phoneNumber and marks the phone invalid,
                                // while submit is judged on the email flags.
                                inputMode = 1;

                                numberEdit.setVisibility(View.GONE);
                                emailEdit.setVisibility(View.VISIBLE);
                                numberEdit.setText("");
                                wayText.setText(getString(R.string.email));
                                inputNameText.setText(getString(R.string.email_));
                                break;

                        }

                    }

                    @Override
                    public void onDismissL() {
                        directionIcon.setImageResource(R.drawable.icon_more_black_down);
                    }
                });
                break;


            case R.id.tv_submit://发起邀请

                // Only the field for the current mode is sent. In phone mode the dash-free
                // phoneNumber is used instead of the displayed text, so "123-456-7890" goes out as
                // "1234567890".
                HashMap<String, String> params = new HashMap<>();
                params.put("user_id", AppConfig.USER_ID);
                params.put("token", AppConfig.USER_TOKEN);
                params.put("nickname", nameEdit.getText().toString().trim());
                if (inputMode == 0) {
                    params.put("phone", phoneNumber);
                } else {
                    params.put("email", emailEdit.getText().toString().trim());
                }

                // Both callbacks dismiss this loading dialog before any result dialog is shown.
                ProgressDialogLoading.show(this);
                WbApiModule.addSubAccounts(params, new Callback<ValidateUserResponse>() {
                    @Override
                    public void onResponse(Call<ValidateUserResponse> call, Response<ValidateUserResponse> response) {
                        ProgressDialogLoading.dismiss();
                        // A 200 response shows a confirmation whose button sets result 101 and
                        // closes the screen. A 400 keeps the screen open with an already-invited
                        // message, and a 401 closes it at once with result 102. Any other code
                        // only dismisses the loading dialog.
                        if (response.code() == 200) {
                            CommonDialog.openSingleDialog(AddNewSubActivity.this, "", getString(R.string.invi_sent_success), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    setResult(101);
                                    finish();
                                }
                            });

                        } else if (response.code() == 400) {
                            CommonDialog.openSingleDialog(AddNewSubActivity.this, getString(R.string.invi_sent_failed), getString(R.string.account_has_invited));
                        } else if (response.code() == 401) {
                            setResult(102);
                            finish();
                        }

                    }

                    @Override
                    public void onFailure(Call<ValidateUserResponse> call, Throwable t) {
                        // On a network failure the screen stays open with a check-connection
                        // message, so the user can submit again.
                        ProgressDialogLoading.dismiss();

                        CommonDialog.openSingleDialog(AddNewSubActivity.this, getString(R.string.invi_sent_failed), getString(R.string.check_internet_and_try));

                    }
                });

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_add_new_sub);

        mTitle.setText(getString(R.string.new_sub_accounts));
        mMenuBtn.setImageResource(R.mipmap.icon_back);
        titleView.setLeftIconClick(view -> finish());

        spinnerLayout = findViewById(R.id.ll_spinner);
        directionIcon = findViewById(R.id.tv_direction);
        nameEdit = findViewById(R.id.ed_name);
        numberEdit = findViewById(R.id.ed_number);
        emailEdit = findViewById(R.id.ed_email);
        submitButton = findViewById(R.id.tv_submit);
        wayText = findViewById(R.id.tv_way);

        inputNameText = findViewById(R.id.tv_inputName);
        sendText = findViewById(R.id.tv_send);
        nameTipText = findViewById(R.id.text_tip_name);
        inputTipText = findViewById(R.id.text_tip_input);

        spinnerLayout.setOnClickListener(this);
        // Submit starts unclickable; only checkSubmitState, run from the text watchers, turns it
        // on.
        submitButton.setOnClickListener(this);

        //暂时设置按钮不能点击
        submitButton.setClickable(false);

        //姓名
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                // The invitation preview is refreshed on every nickname change, including when the
                // name is cleared.
                sendText.setText(String.format(AddNewSubActivity.this.getString(R.string.sent_invitation), nameEdit.getText().toString().trim()));

                //用户名是否存在
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // The flag is reset before the scan so that editing away from a taken name
                    // clears the error. The trimmed name must equal an existing nickname exactly:
                    // " Ann " matches "Ann", but "ann" does not.
                    nicknameExists = false;
                    for (SubAccountsList.SubBean bean : subBeans) {
                        if (s.toString().trim().equals(bean.getNickname())) {
                            nicknameExists = true;
                            break;
                        }
                    }
                    if (nicknameExists) {
                        nameTipText.setText(AddNewSubActivity.this.getString(R.string.add_newsub2));
                        nameTipText.setVisibility(View.VISIBLE);
                        nameValid = false;
                    } else {
                        nameTipText.setVisibility(View.GONE);
                        nameValid = true;
                    }

                } else {
                    // An empty or blank name is always invalid and shows the required-name tip.
                    nameValid = false;
                    nameTipText.setText(AddNewSubActivity.this.getString(R.string.add_newsub1));
                    nameTipText.setVisibility(View.VISIBLE);
                }
                checkSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        //电话
        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Formatting applies only when AppDict.isUWash() is false. count is the number of
                // characters just inserted, so 0 is a deletion and 1 is a single typed character.
                // Typing a fourth character turns "1234" into "123-4", and an eighth turns
                // "123-4567" into "123-456-7". Deleting back to length 4 or 8 also drops the
                // trailing dash, so removing the 4 from "123-4" leaves "123".
                int length = s.toString().length();
                if (count == 0 && !AppDict.isUWash()) {
                    if (length == 4) {
                        numberEdit.setText(s.subSequence(0, 3));
                    }
                    if (length == 8) {
                        numberEdit.setText(s.subSequence(0, 7));
                    }
                }

                if (count == 1 && !AppDict.isUWash()) {
                    if (length == 4) {
                        String text1 = s.subSequence(0, 3).toString();
                        String text2 = s.subSequence(3, length).toString();
                        // setText re-enters this watcher with the whole new text counted as
                        // inserted (5 or 9 characters here), so neither branch matches again and
                        // the recursion stops.
                        numberEdit.setText(text1 + "-" + text2);
                    }
                    if (length == 8) {
                        String text1 = s.subSequence(0, 7).toString();
                        String text2 = s.subSequence(7, length).toString();
                        numberEdit.setText(text1 + "-" + text2);
                    }
                }

                // phoneNumber is read back from the field rather than from s, because the setText
                // calls above may have replaced the text. Dashes are stripped, so "123-456-7890"
                // yields "1234567890".
                if (numberEdit.getText().toString().trim().contains("-")) {
                    phoneNumber = numberEdit.getText().toString().trim().replaceAll("-", "");
                } else {
                    phoneNumber = numberEdit.getText().toString().trim();
                }

                //姓名输入
                if (!TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    // The name state is refreshed from the stored nicknameExists instead of being
                    // recomputed, then the phone is checked.
                    nameValid = !nicknameExists;
                    nameTipText.setVisibility(nicknameExists ? View.VISIBLE : View.GONE);
                    validatePhone();
                } else {
                    // With no name the phone is still validated, so its tip stays accurate while
                    // submit remains disabled.
                    nameValid = false;
                    nameTipText.setText(AddNewSubActivity.this.getString(R.string.add_newsub1));
                    nameTipText.setVisibility(View.VISIBLE);
                    validatePhone();
                }
                checkSubmitState();
            }


            @Override
            public void afterTextChanged(Editable s) {
                // The cursor is moved to the end so that typing continues after a dash inserted by
                // setText.
                numberEdit.setSelection(numberEdit.getText().toString().length());
            }
        });

        //邮箱
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                //姓名输入
                if (!TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
                    // Mirrors the phone watcher without any formatting: the name flags are
                    // refreshed, then the email is validated.
                    nameValid = !nicknameExists;
                    nameTipText.setVisibility(nicknameExists ? View.VISIBLE : View.GONE);
                    validateEmail();
                } else {
                    nameValid = false;
                    nameTipText.setText(AddNewSubActivity.this.getString(R.string.add_newsub1));
                    nameTipText.setVisibility(View.VISIBLE);
                    validateEmail();
                }
                checkSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The JSON string in the subList extra is parsed into the list used by the nickname
        // duplicate check.
        String subAList = getIntent().getStringExtra("subList");
        subBeans = new Gson().fromJson(subAList, new TypeToken<List<SubAccountsList.SubBean>>() {
        }.getType());
    }

    //设置发送按钮的状态
    private void checkSubmitState() {
        //输入手机号模式，检查名字、手机
        //输入邮箱模式，检查名字、邮箱
        if (inputMode == 0) {
            // Only the flags for the active mode count. In email mode, for example, a valid phone
            // is ignored, and a blue, clickable button needs both nameValid and emailValid.
            if (nameValid && phoneValid) {
                submitButton.setClickable(true);
                // Clickability and the blue or gray background always change together, so the
                // button's look matches whether a tap is handled.
                submitButton.setBackground(getResources().getDrawable(R.drawable.bg_blue));
            } else {
                submitButton.setClickable(false);
                submitButton.setBackground(getResources().getDrawable(R.drawable.bg_gray));
            }
        } else {
            if (nameValid && emailValid) {
                submitButton.setClickable(true);
                submitButton.setBackground(getResources().getDrawable(R.drawable.bg_blue));
            } else {
                submitButton.setClickable(false);
                submitButton.setBackground(getResources().getDrawable(R.drawable.bg_gray));
            }
        }
    }

    private void validateEmail() {
        // An empty field hides the tip and is invalid without showing an error. A malformed
        // address shows the format tip. Only a well-formed address that differs from
        // AppConfig.USER_NAME sets emailValid to true.
        if (!TextUtils.isEmpty(emailEdit.getText().toString())) {
            if (!Validation.isValidEmail(emailEdit.getText().toString().trim())) {
                inputTipText.setText(getString(R.string.invalid_email_addr));
                inputTipText.setVisibility(View.VISIBLE);
                emailValid = false;
            } else {
                inputTipText.setVisibility(View.GONE);
                // The trimmed address is compared with the current user's name. The tip hidden
                // just above is shown again only on a match.
                if (emailEdit.getText().toString().trim().equals(AppConfig.USER_NAME)) {
                    inputTipText.setText(getString(R.string.can_not_invite_self));
                    inputTipText.setVisibility(View.VISIBLE);
                    emailValid = false;
                } else {
                    inputTipText.setVisibility(View.GONE);
                    emailValid = true;
                }
            }
        } else {
            inputTipText.setVisibility(View.GONE);
            emailValid = false;
        }
    }

    private void validatePhone() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            //手机号是10位
            if (phoneNumber.length() != 10 && !AppDict.isUWash() && !AppDict.isPrirozoWash()) {
                inputTipText.setText(getString(R.string.number_10_digits));
                inputTipText.setVisibility(View.VISIBLE);
                phoneValid = false;

            } else {
                if (AppDict.isUWash() && phoneNumber.length() < 9) {
                    inputTipText.setText(getString(R.string.reg_form_frag_must_enter_10nums));
                    inputTipText.setVisibility(View.VISIBLE);
                    phoneValid = false;
                } else {
                    inputTipText.setVisibility(View.GONE);
                    // A number equal to AppConfig.USER_PHONE is rejected as inviting oneself; only
                    // a number that passes every check sets phoneValid to true.
                    if (phoneNumber.equals(AppConfig.USER_PHONE)) {
                        inputTipText.setText(getString(R.string.can_not_invite_self));
                        inputTipText.setVisibility(View.VISIBLE);
                        phoneValid = false;
                    } else {
                        inputTipText.setVisibility(View.GONE);
                        phoneValid = true;
                    }
                }
            }
        } else {
            // An empty number hides the tip, so no error appears before typing, but submit still
            // stays disabled.
            inputTipText.setVisibility(View.GONE);
            phoneValid = false;
        }
    }


}
