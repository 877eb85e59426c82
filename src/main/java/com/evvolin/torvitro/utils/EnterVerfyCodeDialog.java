/*
 * Shows a dialog asking for a 4-character verification code, with a resend action locked behind a
 * 60-second countdown. The countdown's start time lives in the static AppConfig.verifyCodeTimer,
 * so a reopened dialog resumes from the time left. onStart derives the seconds with
 * syncCountdownFromTimer and posts countdownRunnable, which reposts itself each second until
 * onStop removes it, and reStartTimer begins a new countdown. OK stays disabled until four
 * characters are typed, and OK and Cancel report to their listeners before dismissing.
 */
package com.evvolin.torvitro.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.AppConfig;

public class EnterVerfyCodeDialog extends BaseDialogFragment {

    public static final String TAG = EnterVerfyCodeDialog.class.getSimpleName();
    public Unbinder unbinder;

    public OnButtonOkClickListener okListener;
    public OnButtonCancelClickListener cancelListener;
    public OnSendCodelClickListener sendCodeListener;
    @BindView(R.id.title)
    public TextView tv_input_title;
    @BindView(R.id.tip)
    public TextView tv_input_tip;
    @BindView(R.id.item_input_vendorid)
    public EditText edit_input;
    @BindView(R.id.dialog_time)
    public TextView dialog_time;
    @BindView(R.id.dialog_resend)
    public TextView dialog_resend;

    // 倒计时剩余秒数
    public int countdownSeconds = 60;
    public Handler handler = new Handler();
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {

            // At zero, the time label hides and resend becomes tappable. Otherwise the label shows
            // the seconds left, the count drops by one, and the runnable reposts itself 1000 ms
            // later. Starting from 60, it reaches the zero branch after 60 ticks.
            if (countdownSeconds <= 0) {
                dialog_time.setVisibility(View.GONE);
                dialog_resend.setClickable(true);
                dialog_resend.setTextColor(getContext().getResources().getColor(R.color.login_text_click_color));

            } else {
                dialog_resend.setClickable(false);
                dialog_time.setText("(" + countdownSeconds + getString(R.string.register_confirm_num_time) + ")");
                countdownSeconds--;
                handler.postDelayed(countdownRunnable, 1000);
            }
        }
    };
    @BindView(R.id.btn_ok)
    public TextView btn_ok;
    public int resendStage = 1;
    /**
     * Elapsed time since AppConfig.verifyCodeTimer decides the start value. 25 000 ms elapsed
     * gives 25 s, so 35 s are left; 60 000 to 60 999 ms gives 0, so the first tick unlocks resend;
     * 61 whole seconds or more restarts at 60.
     */
    public final void syncCountdownFromTimer() {
        Long curr = System.currentTimeMillis();
        Long interval = curr - AppConfig.verifyCodeTimer;
        if ((interval) / 1000 > 60) {
            countdownSeconds = 60;
        } else {
            countdownSeconds = (int) (60 - ((interval) / 1000));
        }
    }

    /**
     * Title and tip travel in the arguments bundle under "title" and "tips", and onViewCreated
     * reads them back.
     */
    public static EnterVerfyCodeDialog newInstance(String title, String tip) {
        EnterVerfyCodeDialog dialog = new EnterVerfyCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("tips", tip);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_enter_verfy_code;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so it is in place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.dialog_alert_input);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Releases the view references and click listeners set up by ButterKnife.bind in
            // onViewCreated.
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focuses the input and opens the soft keyboard 200 ms after the dialog resumes.
        edit_input.postDelayed(new Runnable() {
            @Override
            public void run() {
                edit_input.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) edit_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(edit_input, 0);
            }
        }, 200);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 全屏
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // After the full-screen layout above, DialogWindowUtil adjusts the window for a centered
        // dialog.
        DialogWindowUtil.INSTANCE.setCenterDialogWindowSize(getDialog().getWindow());

        // Resumes the countdown from the shared timestamp each time the dialog starts. onStop
        // cancels the pending tick, so no tick runs while the dialog is stopped.
        syncCountdownFromTimer();
        handler.post(countdownRunnable);
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(countdownRunnable);
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The entered text, empty if nothing was typed, goes to the OK listener. Both
                // buttons dismiss whether or not a listener is set.
                String input = edit_input.getText().toString();
                if (TextUtils.isEmpty(input)) {
                    input = "";
                }
                if (null != okListener) {
                    okListener.onButtonOkClicked(input);
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                if (null != cancelListener) {
                    cancelListener.onButtonCancelClicked();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the annotated fields and onViewClicked; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (null != bundle) {
            // OK starts disabled. CodeLengthWatcher enables it at four characters, and the
            // LengthFilter below blocks input beyond four.
            btn_ok.setClickable(false);
            tv_input_title.setText(bundle.getString("title"));
            // 设置提示信息
            String tips = bundle.getString("tips");
            tv_input_tip.setText(tips);
            // 过滤长度
            InputFilter[] filters = {new InputFilter.LengthFilter(4)};
            edit_input.setFilters(filters);
            edit_input.addTextChangedListener(new CodeLengthWatcher());
            edit_input.setTextColor(this.getContext().getResources().getColor(R.color.src_text_color));
        }

        //发送验证码
        dialog_resend.setOnClickListener(new View.OnClickListener() {
            // Taps reach sendCodeListener only while resend is clickable, which countdownRunnable
            // allows once the count reaches zero.
            @Override
            public void onClick(View view) {
                // 发送验证码
                sendCodeListener.onSendCodeClicked();

            }
        });
    }


    /**
     * Stamps the shared timer with the current time, resets the count to 60, shows the time label
     * and posts a countdown tick.
     */
    public void reStartTimer() {

        AppConfig.verifyCodeTimer = System.currentTimeMillis();  // 获取当前时间戳。
        countdownSeconds = 60;

        dialog_time.setVisibility(View.VISIBLE);
        dialog_resend.setTextColor(this.getContext().getResources().getColor(R.color.main_account_type));

        handler.post(countdownRunnable);

    }
    public void setOnButtonOkClickListener(OnButtonOkClickListener listener) {
        this.okListener = listener;
    }

    public void setOnButtonCancelClickListener(OnButtonCancelClickListener listener) {
        this.cancelListener = listener;
    }

    public void setOnSendCodeClickListener(OnSendCodelClickListener listener) {
        this.sendCodeListener = listener;
    }

    /**
     * Receives the entered text, which is empty when nothing was typed.
     */
    public interface OnButtonOkClickListener {
        void onButtonOkClicked(String input);
    }

    public interface OnButtonCancelClickListener {
        void onButtonCancelClicked();
    }

    public interface OnSendCodelClickListener {
        void onSendCodeClicked();
    }


    public class CodeLengthWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.length() == 4) {  // 输入4位数后，“确定” 字符变为可点击

                btn_ok.setClickable(true);
                btn_ok.setTextColor(EnterVerfyCodeDialog.this.getContext().getResources().getColor(R.color.tip_ercode));

            } else if (s.length() < 4) {
                // Fewer than four characters disables OK again. More than four cannot occur,
                // because the LengthFilter is installed together with this watcher.
                btn_ok.setClickable(false);
                btn_ok.setTextColor(EnterVerfyCodeDialog.this.getContext().getResources().getColor(R.color.add_sub_account_type_bg));

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
