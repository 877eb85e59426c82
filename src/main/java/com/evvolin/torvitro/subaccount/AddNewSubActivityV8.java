/*
 * Lets the user invite a new sub account by entering a nickname and either a phone number or an
 * email address, then sends that invitation to the server. Three text watchers check the input on
 * every edit and update the shared flags nameValid, phoneValid and emailValid. Each watcher ends
 * in checkSubmitState, which enables the submit button only when the name is valid and the contact
 * field for the current inputType is valid. Existing sub accounts arrive as JSON in the "subList"
 * extra and are used only to reject duplicate nicknames. The server reply decides whether result
 * code 101 or 102 goes back to the caller.
 */
package com.evvolin.torvitro.subaccount;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.databinding.ActivityAddNewSubV8Binding;
import com.evvolin.torvitro.models.ValidateUserResponse;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.SubAccountsList;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.Validation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewSubActivityV8 extends BaseActivityV8 implements android.view.View.OnClickListener {

    public ActivityAddNewSubV8Binding binding;

    /**
     * Selects which contact field is checked and sent: 0 uses phoneNumber and phoneValid, and any
     * other value uses the email field and emailValid. It starts at 1, so the email path is active
     * until the phone tab is tapped.
     */
    public int inputType = 1;//0 phone 1 email

    /**
     * Replaced in onCreate by the list parsed from the "subList" extra; only the name watcher
     * reads it, for the duplicate nickname check.
     */
    public List<SubAccountsList.SubBean> subAccounts = new ArrayList<>();
    /**
     * Text of edNumber with the display dashes removed, e.g. "123-456-7890" becomes "1234567890";
     * this value is validated and sent as "phone".
     */
    public String phoneNumber = "";
    /**
     * Result of the last duplicate scan in the name watcher; the phone and email watchers reuse it
     * instead of scanning the list again.
     */
    public boolean nameExists=false;
    public boolean nameValid=false;
    public boolean phoneValid=false;
    public boolean emailValid=false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddNewSubV8Binding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        initFrame(view);
        mTitle.setText(getString(R.string.new_sub_accounts));
        mMenuBtn.setImageResource(R.mipmap.icon_back);
        titleView.setLeftIconClick(view1 -> finish());
        binding.tvEmailType.setOnClickListener(this);
        binding.tvPhoneType.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        // Must come after setOnClickListener, which makes the view clickable again; the button
        // stays disabled until checkSubmitState finds valid input.
        binding.tvSubmit.setClickable(false);
        binding.edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
              // The invitation preview is refreshed on every keystroke, even while the name is
              // empty or a duplicate.
              binding.tvSend.setText(String.format(getString(R.string.sent_invitation),binding.edName.getText().toString().trim()));
                if (!TextUtils.isEmpty(charSequence.toString().trim())){
                    nameExists=false;
                    for (SubAccountsList.SubBean sub:subAccounts
                         ) {
                        // Exact, case-sensitive match of the trimmed input against each existing
                        // nickname: "Bob " matches "Bob", but "bob" does not.
                        if (charSequence.toString().trim().equals(sub.getNickname())){
                            nameExists=true;
                            break;
                        }
                    }

                    if (nameExists){
                        binding.textTipName.setText(getString(R.string.add_newsub2));
                        binding.textTipName.setVisibility(View.VISIBLE);
                        nameValid=false;
                    }else {
                        binding.textTipName.setVisibility(View.GONE);
                        nameValid=true;
                    }
                }else {
                    nameValid=false;
                    binding.textTipName.setText(getString(R.string.add_newsub1));
                    binding.textTipName.setVisibility(View.VISIBLE);
                }
                checkSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.edNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                int length = temp.length();
                // count == 0 means characters were removed and none typed. At length 4 or 8 the
                // last character is a leftover dash, e.g. deleting from "123-4" leaves "123-",
                // which is cut back to "123". Both formatting branches are skipped when
                // AppDict.isUWash() is true.
                if (count == 0 && !AppDict.isUWash()){//判断是删除，还是新添数字

                    if (length == 4) {//判断里面字符长度为4的时候
                        binding.edNumber.setText(s.subSequence(0, 3));//进行字符切割，重新赋值

                    }
                    if (length == 8) {//判断里面字符长度为8的时候
                        binding.edNumber.setText(s.subSequence(0, 7));//进行字符切割，重新赋值
                    }

                }

                // A single typed character that brings the length to 4 or 8 gets a dash put in
                // front of it, so "1234" becomes "123-4" and "123-4567" becomes "123-456-7",
                // giving a 3-3-4 layout. Each setText re-enters this watcher with count equal to
                // the whole new length, so the nested pass skips both branches.
                if (count == 1 && !AppDict.isUWash()) {//判断是删除，还是新添数字
                    if (length == 4) {
                        String str0 = s.subSequence(0, 3).toString();
                        String str1 = s.subSequence(3, length).toString();
                        binding.edNumber.setText(str0 + "-" + str1);//用“-"分割字符
                    }
                    if (length == 8) {
                        String str0 = s.subSequence(0, 7).toString();
                        String str1 = s.subSequence(7, length).toString();
                        binding.edNumber.setText(str0 + "-" + str1);//用“-"分割字符
                    }
                }

                // Reads the field again rather than s, so a dash inserted just above is already
                // present and gets stripped here.
                if (binding.edNumber.getText().toString().trim().contains("-")) {
                    phoneNumber = binding.edNumber.getText().toString().trim().replaceAll("-", "");
                }else {
                    phoneNumber=binding.edNumber.getText().toString().trim();
                }
                // Name state is rebuilt from the cached nameExists so that editing the number
                // still shows the empty-name hint; validatePhone runs on both branches.
                if (!TextUtils.isEmpty(binding.edName.getText().toString().trim())){
                    nameValid=!nameExists;
                    binding.textTipName.setVisibility(nameExists ? View.VISIBLE : View.GONE);
                    validatePhone();
                }else {
                    nameValid=false;
                    binding.textTipName.setText(getString(R.string.add_newsub1));
                    binding.textTipName.setVisibility(View.VISIBLE);
                    validatePhone();
                }
                checkSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setText above moves the cursor, so after every change the cursor is placed back
                // at the end of the text.
                binding.edNumber.setSelection(binding.edNumber.getText().toString().length());

            }
        });
        binding.edEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same order as the phone watcher: name state from the cached flag, then the email
                // check, then the button state.
                if (!TextUtils.isEmpty(binding.edName.getText().toString().trim())){
                    nameValid=!nameExists;
                    binding.textTipName.setVisibility(nameExists ? View.VISIBLE : View.GONE);
                    validateEmail();
                }else {
                    nameValid=false;
                    binding.textTipName.setText(getString(R.string.add_newsub1));
                    binding.textTipName.setVisibility(View.VISIBLE);
                    validateEmail();
                }
                checkSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The extra is expected to hold a JSON array of SubBean objects; the parsed list replaces
        // the empty default.
        String subListString=getIntent().getStringExtra("subList");
        Gson gson = new Gson();
        Type founderSetType = new TypeToken<List<SubAccountsList.SubBean>>() {
        }.getType();
        subAccounts = gson.fromJson(subListString, founderSetType);

    }

    /**
     * Sets emailValid and the shared textTipInput hint. An empty field hides the hint and counts
     * as invalid. A malformed address shows invalid_email_addr, and an address equal to the
     * signed-in AppConfig.USER_NAME shows can_not_invite_self. Only the remaining case sets
     * emailValid to true.
     */
    public final void validateEmail() {
        if (!TextUtils.isEmpty(binding.edEmail.getText().toString())) {
            if (!Validation.isValidEmail(binding.edEmail.getText().toString().trim())) {
                binding.textTipInput.setText(getString(R.string.invalid_email_addr));
                binding.textTipInput.setVisibility(View.VISIBLE);
                emailValid=false;
                return;
            } else {
                binding.textTipInput.setVisibility(View.GONE);

                if (binding.edEmail.getText().toString().trim().equals(AppConfig.USER_NAME)){
                    binding.textTipInput.setText(getString(R.string.can_not_invite_self));
                    binding.textTipInput.setVisibility(View.VISIBLE);
                    emailValid=false;
                    return;
                }else {
                    binding.textTipInput.setVisibility(View.GONE);
                    emailValid=true;
                }
            }
        } else {
            binding.textTipInput.setVisibility(View.GONE);
            emailValid=false;
        }
    }

    /**
     * Checks phoneNumber, which the number watcher must refresh first. The required length depends
     * on the build: exactly 10 digits by default, at least 9 for UWash, and any non-empty length
     * for PrirozoWash. For example, "123456789" fails by default but passes for UWash. A number
     * equal to AppConfig.USER_PHONE is rejected as the user's own.
     */
    public final void validatePhone() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (!(phoneNumber.length() == 10)&&!AppDict.isUWash()&&!AppDict.isPrirozoWash()) {
                binding.textTipInput.setText(getString(R.string.number_10_digits));
                binding.textTipInput.setVisibility(View.VISIBLE);
                phoneValid=false;
                return;

            }else if (AppDict.isUWash()&&phoneNumber.length() < 9) {
                binding.textTipInput.setText(getString(R.string.reg_form_frag_must_enter_10nums));
                binding.textTipInput.setVisibility(View.VISIBLE);
                phoneValid=false;
                return;

            } else {

                binding.textTipInput.setVisibility(View.GONE);

                if (phoneNumber.equals(AppConfig.USER_PHONE)){
                    binding.textTipInput.setText(getString(R.string.can_not_invite_self));
                    binding.textTipInput.setVisibility(View.VISIBLE);
                    phoneValid=false;
                    return;
                }else {
                    binding.textTipInput.setVisibility(View.GONE);
                    phoneValid=true;
                }

            }
        } else {
            binding.textTipInput.setVisibility(View.GONE);
            phoneValid=false;
        }
    }

    /**
     * Runs at the end of every watcher. The phone and email flags are kept separately, so only the
     * one matching inputType counts. The blue or gray background follows the clickable state.
     */
    public final void checkSubmitState(){
        if (inputType==0){
            if (nameValid &&phoneValid){
                binding.tvSubmit.setClickable(true);
                binding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.bg_blue));
            }else {
                binding.tvSubmit.setClickable(false);
                binding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.bg_gray));
            }
        }else {
            if (nameValid &&emailValid){
                binding.tvSubmit.setClickable(true);
                binding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.bg_blue));
            }else {
                binding.tvSubmit.setClickable(false);
                binding.tvSubmit.setBackground(getResources().getDrawable(R.drawable.bg_gray));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Switching tabs clears the hidden field. That setText fires the field's watcher,
            // which resets its flag and calls checkSubmitState after inputType already holds the
            // new mode.
            case R.id.tv_phone_type:
                 inputType=0;
                binding.edNumber.setVisibility(View.VISIBLE);
                binding.edEmail.setVisibility(View.GONE);
                binding.edEmail.setText("");
                binding.tvInputName.setText(getString(R.string.reg_mobile_no));
                binding.tvEmailType.setBackgroundColor(0);
                binding.tvPhoneType.setBackground(getResources().getDrawable(R.drawable.add_sub_account_text_bg));
               break;
            case R.id.tv_email_type:
                inputType=1;
                binding.edNumber.setVisibility(View.GONE);
                binding.edEmail.setVisibility(View.VISIBLE);
                binding.edNumber.setText("");
                binding.tvInputName.setText(getString(R.string.email));
                binding.tvEmailType.setBackground(getResources().getDrawable(R.drawable.add_sub_account_text_bg));
                binding.tvPhoneType.setBackgroundColor(0);

                break;
            // Builds the request from the current fields: the nickname plus either the dashless
            // phoneNumber or the trimmed email, never both.
            case R.id.tv_submit:
                HashMap<String,String> map=new HashMap<>();
                map.put("user_id",AppConfig.USER_ID);
                map.put("token",AppConfig.USER_TOKEN);
                map.put("nickname",binding.edName.getText().toString().trim());
                if (inputType==0){
                    map.put("phone",phoneNumber);
                }else {
                    map.put("email",binding.edEmail.getText().toString().trim());
                }
                ProgressDialogLoading.show(this);
                WbApiModule.addSubAccounts(map, new Callback<ValidateUserResponse>() {
                    @Override
                    public void onResponse(Call<ValidateUserResponse> call, Response<ValidateUserResponse> response) {
                        ProgressDialogLoading.dismiss();
                        // A 200 reply shows a success dialog and returns result 101 when its
                        // button is pressed. A 400 reply means the account was already invited,
                        // and the screen stays open. A 401 reply returns 102 at once. Any other
                        // code only closes the progress dialog.
                        if (response.code() == 200) {
                            CommonDialog.openSingleDialog(AddNewSubActivityV8.this, "", getString(R.string.invi_sent_success), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    setResult(101);
                                    finish();
                                }
                            });

                        } else if (response.code() == 400) {
                            CommonDialog.openSingleDialog(AddNewSubActivityV8.this, getString(R.string.invi_sent_failed), getString(R.string.account_has_invited));
                        } else if (response.code() == 401) {
                            setResult(102);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<ValidateUserResponse> call, Throwable t) {
                        ProgressDialogLoading.dismiss();
                        CommonDialog.openSingleDialog(AddNewSubActivityV8.this, getString(R.string.invi_sent_failed), getString(R.string.check_internet_and_try));

                    }
                });
                break;
        }
    }

}
