/*
 * Collects a machine number typed by the user in a centered dialog and reports it through an
 * EventCallBackListener. The constructor builds the whole content view and the click handling, so
 * the static onShow helpers only set the keyboard mode and show the dialog; one overload also sets
 * a prompt text. OK passes the current input text to the callback's onRight, and cancel calls
 * onCacel with null. Both buttons then dismiss the dialog.
 */
package com.evvolin.torvitro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.callbacks.EventCallBackListener;
import com.evvolin.torvitro.databinding.DialogEnterMachineNumberBinding;
import com.evvolin.torvitro.utils.DialogWindowUtil;

public class EnterMachineNumberDialog extends Dialog {

    public Context context;
    public DialogEnterMachineNumberBinding binding;
    /**
     * May be null; both buttons then just dismiss the dialog.
     */
    public EventCallBackListener<String> callback;

    public EnterMachineNumberDialog(@NonNull Context context, EventCallBackListener<String> callback) {
        super(context,R.style.dialog_alert_input);
        this.callback = callback;
        this.context = context;
        // Must come before setContentView, since Android only accepts window features before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogEnterMachineNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DialogWindowUtil.INSTANCE.setCenterDialogWindowSize2(getWindow());
        initListeners();
    }
    /**
     * 以模态的方式弹出Dialog
     */
    public static EnterMachineNumberDialog onShow(Context context, EventCallBackListener<String> callback){
        EnterMachineNumberDialog dialog = new EnterMachineNumberDialog(context, callback);
        // 设置键盘模式：键盘始终显示，窗口会调整大小，为键盘腾出空间
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        return dialog;
    }

    /** Shows the dialog with tip as its prompt. */
    public static EnterMachineNumberDialog onShow(Context context, String tip, EventCallBackListener<String> callback){
        EnterMachineNumberDialog dialog = onShow(context, callback);
        // Set after show, so the prompt text replaces the default on a dialog that is already
        // visible.
        dialog.binding.tip.setText(tip);
        return dialog;
    }

    /**
     * Gives the input field focus so the always-visible keyboard set by onShow types into it.
     */
    public final void initListeners(){
        // 请求焦点到输入框
        binding.itemInputVendorid.requestFocus();

        // 强制重新布局根视图
        getWindow().getDecorView().getRootView().requestLayout();

        // The callback is notified before dismiss, so it runs while the dialog is still showing.
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.onCacel(null);
                }
                dismiss();
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    // The text is passed as typed, including an empty string; no check is made
                    // here.
                    callback.onRight(binding.itemInputVendorid.getText().toString());
                }
                dismiss();
            }
        });
    }
}
