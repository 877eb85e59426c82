/*
 * Builds one dialog class for four kinds of account prompts: a single text or number input, a
 * phone-style input that formats while typing, a username and password pair, and a 4-digit code
 * entry with a 60-second resend countdown. Each static show method creates a dialog and sets which
 * views are visible. It then wires listeners, shows the dialog, and posts a delayed call that
 * raises the soft keyboard on edtInput. Text watchers keep btnConfirm enabled and coloured only
 * while the input meets that mode's rule. Confirm, cancel and resend callbacks fire before the
 * dialog closes. The countdown timer lives in a static field, so it is shared by all instances,
 * and both dismiss and the dismiss listener cancel it.
 */
package com.evvolin.torvitro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.databinding.DialogAccountUpdateBinding;
import com.evvolin.torvitro.utils.DialogWindowUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AccountUpdateDialog extends Dialog {
    public DialogAccountUpdateBinding binding;
    public OnConfirmListener confirmListener;
    public OnResendCodeListener resendCodeListener;
    /**
     * Optional; when null, cancel just closes the dialog.
     */
    public OnCancelListener cancelListener; // 取消按钮监听器
    /**
     * Bound to the main looper so posts run on the UI thread; dismiss clears anything posted to
     * it.
     */
    public Handler handler;
    /**
     * Static, so each countdown dialog replaces the timer stored by the previous one.
     */
    public static Timer countDownTimer;

    public AccountUpdateDialog(@NonNull Context context) {
        // requestWindowFeature is called before setContentView, because Android only accepts
        // window features before content is added.
        super(context, R.style.dialog_alert_input);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogAccountUpdateBinding.inflate(getLayoutInflater());
        handler = new Handler(context.getMainLooper());
        setContentView(binding.getRoot());
        // Sizing runs after setContentView, so the window already holds the inflated layout.
        DialogWindowUtil.INSTANCE.setCenterDialogWindowSize2(this.getWindow());
        setButtonListeners();
    }

    public final void setButtonListeners() {
        // Cancel button click handling
        binding.btnCancel.setOnClickListener(v -> onCancelButtonClick(v));

        // Confirm button click handling
        binding.btnConfirm.setOnClickListener(v -> onConfirmButtonClick(v));
    }

    /**
     * The cancel callback runs before dismissal, so it sees the dialog still open.
     */
    private void onCancelButtonClick(View v) {
        // 触发取消按钮的回调方法
        if (cancelListener != null) {
            cancelListener.onCancelClick();
        }
        dismiss();
    }

    /**
     * The first field's text is passed untrimmed and the second trimmed; in modes where edtInput2
     * is hidden, the second argument is whatever that field holds, normally an empty string.
     */
    private void onConfirmButtonClick(View v) {
        // Trigger the callback when the confirm button is clicked
        if (confirmListener != null) {
            confirmListener.onConfirm(binding.edtInput.getText().toString(), binding.edtInput2.getText().toString().trim());
        }
        dismiss();
    }

    // 显示带有输入框的对话框
    public static void showInputDialog(Context context, String title, String info, int length, String text, boolean isNumber, OnConfirmListener listener) {
        // Single-input mode: an optional minimum length gates the confirm button, and 0 means no
        // minimum.
        AccountUpdateDialog dialog = new AccountUpdateDialog(context);
        dialog.binding.tvTitle.setText(title);
        dialog.binding.tvContent.setText(info);
        dialog.binding.tvNumber.setVisibility(View.GONE);
        dialog.binding.edtInput.setVisibility(View.VISIBLE);
        dialog.binding.edtInput2.setVisibility(View.GONE);
        dialog.binding.llBtn.setVisibility(View.VISIBLE);
        dialog.binding.vLine.setVisibility(View.VISIBLE);
        dialog.confirmListener = listener;
        // The dialog is shown before text, focus and input type are set, so these calls act on
        // views already attached to the window.
        dialog.show();
        if (!TextUtils.isEmpty(text)) {
            dialog.binding.edtInput.setText(text);
        } else {
            dialog.binding.edtInput.setText("");
        }

        // 请求获得输入焦点
        dialog.binding.edtInput.requestFocus();
        if (isNumber) {
            dialog.binding.edtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            dialog.binding.edtInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Sets the starting button state from any prefilled text. For example, length 6 with
        // prefill "abc" gives 3 >= 6 false, so the button starts disabled; length 0 always starts
        // enabled.
        boolean ready = length == 0 || dialog.binding.edtInput.length() >= length;
        dialog.binding.btnConfirm.setEnabled(ready);
        dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(ready ? R.color.tip_ercode : R.color.main_account_type));

        // 设置输入框内容改变监听器
        dialog.binding.edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With length 0 the watcher never changes the button, so it stays enabled even
                // when the field is empty.
                if (length != 0) {
                    if (s.length() >= length) {
                        dialog.binding.btnConfirm.setEnabled(true);
                        dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(R.color.tip_ercode));
                    } else {
                        dialog.binding.btnConfirm.setEnabled(false);
                        dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(R.color.main_account_type));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 使用Handler延迟200毫秒显示软键盘
        new Handler(context.getMainLooper()).postDelayed(() -> showSoftInputDialog(context, dialog), 200);
    }

    // 显示带有取消按钮和确认按钮的对话框
    public static void showInputDialogWithCancel(Context context, String title, String info, int type, boolean isNumber, OnConfirmListener listener, OnCancelListener cancelListener) {
        // Input mode with a cancel callback; type 1 formats the text as a phone number and needs
        // all 14 formatted characters before confirm is allowed, while any other type needs only
        // one character.
        AccountUpdateDialog dialog = new AccountUpdateDialog(context);
        dialog.binding.tvTitle.setText(title);
        dialog.binding.tvContent.setText(info);
        dialog.binding.tvNumber.setVisibility(View.GONE);
        dialog.binding.edtInput.setVisibility(View.VISIBLE);
        dialog.binding.edtInput2.setVisibility(View.GONE);
        dialog.binding.llBtn.setVisibility(View.VISIBLE);
        dialog.binding.vLine.setVisibility(View.VISIBLE);
        dialog.confirmListener = listener;
        dialog.cancelListener = cancelListener;
        dialog.show();

        // 请求获得输入焦点
        dialog.binding.edtInput.requestFocus();
        if (isNumber) {
            dialog.binding.edtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            dialog.binding.edtInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Confirm starts disabled because the field starts empty in every type.
        dialog.binding.btnConfirm.setEnabled(false);
        dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(R.color.main_account_type));
        // Fourteen is the length of the full type 1 format, for example "(123) 456-7890".
        dialog.binding.edtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        // Set input content change listener
        dialog.binding.edtInput.addTextChangedListener(new TextWatcher() {
            // Guards against re-entry: setText below fires onTextChanged again, and this flag
            // makes that nested call return at once.
            private boolean formatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (formatting) return;
                formatting = true;
                String text = s.toString();//get content
                int len = text.length();
                // Only single-character inserts (count 1) and deletions (count 0) are reformatted.
                // Typing the 4th digit turns "1234" into "(123) 4", and reaching length 10, "(123)
                // 4567", inserts a dash to give "(123) 456-7". Deleting back to "(123)" (length 5)
                // strips it to "123", and deleting back to "(123) 456-" (length 10) drops the
                // dash.
                if (type == 1) {
                    if (count == 0) {
                        if (len == 5) {
                            text = text.substring(1, 4);
                        }
                        if (len == 10) {
                            text = text.substring(0, 9);
                        }
                    }
                    if (count == 1) {
                        if (len == 4) {
                            text = "(" + text.substring(0, 3) + ") " + text.substring(3);
                        }
                        if (len == 10) {
                            text = text.substring(0, 9) + "-" + text.substring(9);
                        }
                    }
                }
                // Text is rewritten only when formatting changed it, and the cursor moves to the
                // end, since setText would otherwise reset the selection.
                if (!text.equals(s.toString())) {
                    dialog.binding.edtInput.setText(text);
                    dialog.binding.edtInput.setSelection(text.length());
                }
                formatting = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the formatting pass, so the length check sees the final text: exactly
                // 14 for type 1, non-empty for any other type.
                if (type == 1) {
                    if (s.toString().length() == 14) {
                        dialog.binding.btnConfirm.setEnabled(true);
                        dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(R.color.tip_ercode));
                    } else {
                        dialog.binding.btnConfirm.setEnabled(false);
                        dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(R.color.main_account_type));
                    }
                } else {
                    if (s.toString().length() > 0) {
                        dialog.binding.btnConfirm.setEnabled(true);
                        dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(R.color.tip_ercode));
                    } else {
                        dialog.binding.btnConfirm.setEnabled(false);
                        dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(R.color.main_account_type));
                    }
                }
            }
        });
        // Use Handler to show the soft keyboard after a 200 ms delay
        new Handler(context.getMainLooper()).postDelayed(() -> showSoftInputWithCancel(context, dialog), 200);
    }

    // 显示添加TouchNet卡的对话框
    public static void showAddTouchNetCardDialog(Context context, String title, String info, OnConfirmListener listener) {
        // Two-field mode: edtInput takes a username and edtInput2 a password, with hints drawn
        // from string resources.
        AccountUpdateDialog dialog = new AccountUpdateDialog(context);
        dialog.binding.tvTitle.setText(title);
        dialog.binding.tvContent.setText(info);
        dialog.binding.tvNumber.setVisibility(View.GONE);
        dialog.binding.edtInput.setVisibility(View.VISIBLE);
        dialog.binding.edtInput2.setVisibility(View.VISIBLE);
        dialog.binding.llBtn.setVisibility(View.VISIBLE);
        dialog.binding.vLine.setVisibility(View.VISIBLE);
        dialog.confirmListener = listener;
        dialog.show();
        dialog.binding.edtInput.setHint(context.getString(R.string.login_student_username));
        dialog.binding.edtInput.setHintTextColor(context.getResources().getColor(R.color.add_fund_tip));
        dialog.binding.edtInput2.setHint(context.getString(R.string.login_student_password));
        dialog.binding.edtInput2.setHintTextColor(context.getResources().getColor(R.color.add_fund_tip));
        // 请求获得输入焦点
        dialog.binding.edtInput.requestFocus();

        dialog.binding.edtInput.setInputType(InputType.TYPE_CLASS_TEXT);
        // Both fields start empty, so confirm starts disabled.
        dialog.binding.btnConfirm.setEnabled(false);
        dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(R.color.main_account_type));

        // 设置输入框内容改变监听器
        dialog.binding.edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are re-checked on any edit, so whitespace-only entries count as
                // empty. The second field carries an identical watcher, so typing in either field
                // refreshes the button.
                if (!TextUtils.isEmpty(dialog.binding.edtInput.getText().toString().trim()) && !TextUtils.isEmpty(dialog.binding.edtInput2.getText().toString().trim())) {
                    dialog.binding.btnConfirm.setEnabled(true);
                    dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(R.color.tip_ercode));
                } else {
                    dialog.binding.btnConfirm.setEnabled(false);
                    dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(R.color.main_account_type));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dialog.binding.edtInput2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(dialog.binding.edtInput.getText().toString().trim()) && !TextUtils.isEmpty(dialog.binding.edtInput2.getText().toString().trim())) {
                    dialog.binding.btnConfirm.setEnabled(true);
                    dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(R.color.tip_ercode));
                } else {
                    dialog.binding.btnConfirm.setEnabled(false);
                    dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(R.color.main_account_type));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 使用Handler延迟200毫秒显示软键盘
        new Handler(context.getMainLooper()).postDelayed(() -> showSoftInputAccount(context, dialog), 200);
    }

    // 显示带有倒计时的对话框
    public static void showCountDownDialogWithCancel(Context context, String title, String info,
                                                     OnResendCodeListener resendListener, OnConfirmListener confirmListener,
                                                     OnCancelListener cancelListener) {
        // Code-entry mode: a 4-digit numeric field plus tvNumber, which first shows the countdown
        // and later the resend action.
        AccountUpdateDialog dialog = new AccountUpdateDialog(context);
        dialog.binding.tvTitle.setText(title);
        dialog.binding.tvContent.setText(info);
        // vLine is not set here, so it keeps whatever visibility the layout gives it.
        dialog.binding.tvNumber.setVisibility(View.VISIBLE);
        dialog.binding.edtInput.setVisibility(View.VISIBLE);
        dialog.binding.edtInput2.setVisibility(View.GONE);
        dialog.binding.llBtn.setVisibility(View.VISIBLE);
        dialog.confirmListener = confirmListener;
        dialog.resendCodeListener = resendListener;
        dialog.cancelListener = cancelListener; // 设置取消监听器
        dialog.show();

        // 请求获得输入焦点
        dialog.binding.edtInput.requestFocus();
        dialog.binding.edtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter caps input at 4 characters, and the watcher below enables confirm only at
        // exactly 4.
        dialog.binding.edtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        dialog.binding.btnConfirm.setEnabled(false);
        dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(R.color.main_account_type));
        // 设置输入框内容改变监听器
        dialog.binding.edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (sequence.length() == 4) {
                    dialog.binding.btnConfirm.setEnabled(true);
                    dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(R.color.tip_ercode));
                } else {
                    dialog.binding.btnConfirm.setEnabled(false);
                    dialog.binding.btnConfirm.setTextColor(context.getResources().getColor(R.color.main_account_type));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 使用Handler延迟200毫秒显示软键盘
        new Handler(context.getMainLooper()).postDelayed(() -> showSoftInputCode(context, dialog), 200);
        // 启动倒计时任务
        countDownTimer = new Timer();
        // Timer ticks run on the timer's own thread, so each tick posts its view changes to
        // tvNumber to run on the UI thread.
        TimerTask countDownTask = new TimerTask() {
            // The first tick runs at once and shows 59. The tick at about 59 s shows 0, and the
            // next, at about 60 s, drops to -1, which switches tvNumber to a clickable resend
            // label and cancels the timer.
            int countdownSeconds = 60;

            @Override
            public void run() {
                dialog.binding.tvNumber.post(() -> updateCountDown(dialog, context));
            }

            private void updateCountDown(AccountUpdateDialog dialog, Context context) {
                countdownSeconds--;
                if (countdownSeconds < 0) {
                    dialog.binding.tvNumber.setClickable(true);
                    dialog.binding.tvNumber.setTextColor(context.getResources().getColor(R.color.tip_ercode));
                    dialog.binding.tvNumber.setText(context.getString(R.string.register_verify_code_resend));
                    // Cancels the timer held in the static field; no ticks follow.
                    getCountDownTimer().cancel();
                } else {
                    dialog.binding.tvNumber.setClickable(false);
                    dialog.binding.tvNumber.setTextColor(context.getResources().getColor(R.color.main_account_type));
                    // The counter fills the format specifier in the countdown string resource.
                    dialog.binding.tvNumber.setText(String.format(context.getString(R.string.manage_account_update_time), countdownSeconds));
                }
            }
        };
        // Runs with no initial delay and a 1000 ms period.
        countDownTimer.schedule(countDownTask, 0, 1000);

        // 点击重发时触发回调并关闭对话框
        dialog.binding.tvNumber.setOnClickListener(v -> onResendClick(dialog, v));

        // 处理对话框关闭时停止倒计时任务
        dialog.setOnDismissListener(dialog1 -> onDismissCancelTimer(dialog1));
    }

    /**
     * Used as the dismiss listener; cancelling a Timer again has no effect, so overlapping with
     * dismiss() does no harm.
     */
    public static void onDismissCancelTimer(DialogInterface dialogInterface) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Both the callback and the dismissal happen only when a resend listener is set; otherwise a
     * click on tvNumber does nothing.
     */
    public static void onResendClick(AccountUpdateDialog dialog, View v) {
        if (dialog.resendCodeListener != null) {
            dialog.resendCodeListener.onResendCodeClick();
            dialog.dismiss();
        }
    }

    public static Timer getCountDownTimer() {
        return countDownTimer;
    }

    /**
     * Each helper asks the input method to show the keyboard for edtInput, which received focus
     * before the delayed post; SHOW_IMPLICIT marks the request as not made explicitly by the user.
     */
    public static void showSoftInputDialog(Context context, AccountUpdateDialog dialog) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(dialog.binding.edtInput, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftInputCode(Context context, AccountUpdateDialog dialog) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(dialog.binding.edtInput, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftInputAccount(Context context, AccountUpdateDialog dialog) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(dialog.binding.edtInput, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftInputWithCancel(Context context, AccountUpdateDialog dialog) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(dialog.binding.edtInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * name receives the first field and psw the trimmed second field, for every mode, including
     * those with one visible input.
     */
    public interface OnConfirmListener {
        void onConfirm(String name, String psw);
    }

    public interface OnResendCodeListener {
        void onResendCodeClick();
    }

    public interface OnCancelListener {
        void onCancelClick();
    }

    /**
     * super.dismiss runs first, then pending handler work is cleared and the shared countdown is
     * stopped.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
