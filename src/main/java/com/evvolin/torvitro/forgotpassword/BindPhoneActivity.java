/*
 * Screen that collects a country code and phone number, checks them, and asks WbApiModule to send
 * an SMS code, then opens SmsCodeActivity with the number, the code and the server message. The
 * country code comes from a spinner whose positions index into the areaCodes resource array; both
 * the selection listener and onResume copy the chosen code into countryCode and the "+code" label.
 * The same request code links the launch in sendSmsCode to onActivityResult, which passes a
 * Back2Sign flag of true on to this screen's caller and finishes. The back button instead returns
 * Back2Sign set to false.
 */
package com.evvolin.torvitro.forgotpassword;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolin.torvitro.BaseRootActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.SMSModel;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.utils.customview.PhoneEditextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindPhoneActivity extends BaseRootActivity {
    /**
     * Tags the SmsCodeActivity launch. Because onActivityResult has a parameter with the same
     * name, it compares against this.requestCode.
     */
    public final int requestCode = 6;

    /**
     * Used until the spinner reports a selection, and it is also the code that turns on
     * leading-zero stripping in onViewClicked.
     */
    public int countryCode = 62;//phone +62
    public String phoneNum = "";
    /**
     * Set in onCreate to 1 for "en", 2 for "fr" and 4 for anything else, then sent with the SMS
     * request.
     */
    public int languageCode ;

    @BindView(R.id.btn_back)
    public ImageView btnBack;
    @BindView(R.id.sp_area)
    public Spinner spArea;
    @BindView(R.id.rl_select_country)
    public RelativeLayout rlSelectCountry;
    @BindView(R.id.text_countryCode)
    public TextView textCountryCode;
    @BindView(R.id.reg_phone)
    public PhoneEditextView regPhone;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.rl_confirm)
    public LinearLayout rlConfirm;
    /**
     * Parallel to R.array.phone_area: spinner position i selects areaCodes[i], so both resource
     * arrays must have the same length and order.
     */
    public int[] areaCodes;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getColor(R.color.col04));
        }
        setupViews();
        languageCode = 4;
        if (AppConfig.CURRENT_LANGUAGE.equals("en")) {
            languageCode = 1;
        } else if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
            languageCode = 2;
        }
    }

    public final void sendSmsCode() {
        // The loading dialog is dismissed at the start of both onResponse and onFailure, so it
        // closes whatever the outcome.
        ProgressDialogLoading.show(this);
        WbApiModule.sendSmsCode(new Callback<SMSModel>() {
            @Override
            public void onResponse(Call<SMSModel> call, Response<SMSModel> response) {
                ProgressDialogLoading.dismiss();
                try {
                    String message = null;
                    // An error body takes precedence over the normal body, and its text must be
                    // JSON with a "message" field. In both cases, and when neither body exists
                    // (message stays null), the code screen still opens with that message.
                    if (response.errorBody() != null) {
                        JSONObject jaesonObject = new JSONObject(response.errorBody().string());
                        message = jaesonObject.getString("message");
                    } else if (response.body() != null) {
                        message = response.body().getMessage();
                    }
                    Intent intent = new Intent(BindPhoneActivity.this, SmsCodeActivity.class);
                    intent.putExtra("phoneNum", phoneNum);
                    intent.putExtra("countryCode", countryCode);
                    intent.putExtra("send_code", false);
                    intent.putExtra("message", message);
                    startActivityForResult(intent, requestCode);
                } catch (Exception exception) {
                    CommonDialog.openSingleDialog(BindPhoneActivity.this, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SMSModel> call, Throwable t) {
                ProgressDialogLoading.dismiss();
                CommonDialog.openSingleDialog(BindPhoneActivity.this, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
                t.printStackTrace();
            }
        }, phoneNum, countryCode, languageCode);
    }

    public final void setupViews() {
        regPhone.addTextChangedListener(new PhoneTextWatcher());
        rlConfirm.setVisibility(View.VISIBLE);
        areaCodes = getResources().getIntArray(R.array.phone_area_code);
        ArrayAdapter<CharSequence> areaAdapter = ArrayAdapter.createFromResource(this, R.array.phone_area,
                R.layout.spinner_item);
        // Prefixes every label with two spaces, so an item "X" is shown as "  X".
        addPaddingToAdapter(areaAdapter, 2);
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spArea.setAdapter(areaAdapter);
        spArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The typed number is cleared only when the selected code actually differs from
                // the current one. A selection that matches the current code keeps the text.
                if (areaCodes[position] != countryCode) {
                    regPhone.setText("");
                }
                countryCode = areaCodes[position];
                textCountryCode.setText("+" + countryCode);
                // Replaces the filter list with an empty one, so after any selection the
                // 14-character cap set at the end of setupViews is no longer in place.
                regPhone.setFilters(new InputFilter[]{});
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        regPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
    }

    /**
     * Uses reflection to reach ArrayAdapter's private mObjects list and replace it with a new list
     * of padded strings. Nothing changes if the adapter is null, padding is zero or less, or any
     * item is not a String. Any reflection failure is printed and leaves the labels as they were.
     */
    public final void addPaddingToAdapter(ArrayAdapter<CharSequence> areaAdapter, int padding) {
        if (areaAdapter != null && padding > 0) {
            try {
                Field field = areaAdapter.getClass().getDeclaredField("mObjects");
                field.setAccessible(true);
                List<Object> objects = (List<Object>) field.get(areaAdapter);

                if (allItemsAreStrings(objects)) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < padding; i++) {
                        sb.append(" ");
                    }
                    String spaces = sb.toString();
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < objects.size(); i++) {
                        strings.add(spaces + objects.get(i).toString());
                    }
                    field.set(areaAdapter, strings);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取文本框中的电话号码内容
     *
     * @param regPhone
     * @return
     */
    public String getPhoneNum(EditText regPhone) {
        // Trims the text and then removes dashes, parentheses and spaces, so " (812) 345-678 "
        // becomes "812345678". Empty input gives "".
        String tempPhone = regPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(tempPhone)) {
            String phoneNum = tempPhone.replace("-", "").replace("(", "").replace(")", "").replace(" ", "");
            return phoneNum;
        } else {
            return "";
        }
    }

    /**
     * A null or empty list gives false, so the padding step skips it. Otherwise the result is true
     * only if every element is a String.
     */
    public final boolean allItemsAreStrings(List<Object> objects) {
        boolean result = false;
        if (objects != null && !objects.isEmpty()) {
            result = true;
            for (Object obj : objects) {
                if (!(obj instanceof String)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to this screen's request code with RESULT_OK and non-null data. A Back2Sign
        // value of false, or a missing one, leaves this screen open.
        if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            boolean back2Sign = data.getBooleanExtra("Back2Sign", false);
            if (back2Sign) {
                Intent sign2ForgotIntent = new Intent();
                sign2ForgotIntent.putExtra("Back2Sign", true);
                setResult(RESULT_OK, sign2ForgotIntent);
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on areaCodes having been loaded in setupViews during onCreate, which runs before
        // onResume.
        countryCode = areaCodes[spArea.getSelectedItemPosition()];
        textCountryCode.setText("+" + countryCode);
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Hides the keyboard before handling either button.
        Utils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.btn_back:
                Intent forgotIntent = new Intent();
                forgotIntent.putExtra("Back2Sign", false);
                setResult(RESULT_OK, forgotIntent);
                finish();
                break;
            case R.id.tv_confirm:
                String num = getPhoneNum(regPhone);
                phoneNum = num;
                if (num.length() > 0) {
                    // The length check above keeps substring safe on an empty string. For +62 a
                    // single leading zero is dropped, so "0812345678" becomes "812345678".
                    if (countryCode == 62 && "0".equals(num.substring(0, 1))) {
                        phoneNum = num.substring(1);
                    }
                }

                // Checks run in order: empty; then +1 with fewer than 10 digits; then any code
                // with fewer than 9 digits; only then is the code sent. For example, +62
                // "08123456" becomes 7 digits and fails the third check, while +1 with 9 digits
                // fails the second.
                if (TextUtils.isEmpty(phoneNum)) {
                    CommonDialog.openSingleDialog(this, "", getString(R.string.reg_form_frag_must_enter_num));
                } else if (countryCode == 1 && phoneNum.length() < 10 && phoneNum.length() > 0) {
                    CommonDialog.openSingleDialog(this, "", getString(R.string.you_must_enter_10_digits_for_mobile_phone));
                }else if (phoneNum.length() < 9) {
                    CommonDialog.openSingleDialog(this, "", getString(R.string.reg_form_frag_must_enter_10nums));
                } else {
                    sendSmsCode();
                }
                break;
        }
    }

    public class PhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
