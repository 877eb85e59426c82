/*
 * Shows a bottom-anchored dialog fragment with cancel and OK buttons, each forwarded to one
 * optional listener that has a method per button. The binding is inflated in onCreateView, and
 * both click handlers are attached in onViewCreated. onStart sizes the window once the dialog
 * exists. Nothing here dismisses the dialog after a click, so closing it is left to the listener
 * or the caller.
 */
package com.evvolin.torvitro.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.databinding.LayoutBllBottomHintOldVerDialogBinding;
import com.evvolin.torvitro.utils.AppUtils;

/**
 * BLL 提示对话框（旧版本）
 */
public final class BLLBottomHintOldVerDialog extends BaseDialogFragment2 {

    public static final String TAG = BLLBottomHintOldVerDialog.class.getSimpleName();

    public LayoutBllBottomHintOldVerDialogBinding binding;

    public static BLLBottomHintOldVerDialog newInstance() {
        return new BLLBottomHintOldVerDialog();
    }

    /**
     * Read at click time; while null, both buttons do nothing.
     */
    public OnDialogButtonClickListener dialogListener;

    public interface OnDialogButtonClickListener {
        void onCancelClicked();
        void onConfirmClicked();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root itself.
        binding = LayoutBllBottomHintOldVerDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 获取屏幕尺寸
        int screenWidth = AppUtils.getScreenWidth();
        // The window gets the full screen width and half this height by integer division, e.g.
        // 1600 px gives 800 px.
        int screenHeight = AppUtils.getScreenHeight();

        // 直接设置为屏幕高度的一半
        int dialogHeight = screenHeight / 2;

        if (getDialog() != null) {
            // Taps outside the window do not dismiss the dialog.
            getDialog().setCanceledOnTouchOutside(false);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(screenWidth, dialogHeight);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.BottomDialog);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public final void initView() {
        // Runs from onViewCreated, after binding has been assigned in onCreateView.
        binding.btnCancel.setOnClickListener(this::handleCancelClick);
        binding.btnOk.setOnClickListener(this::handleConfirmClick);
    }

    private void handleCancelClick(View v) {
        if (dialogListener != null) {
            dialogListener.onCancelClicked();
        }
    }

    private void handleConfirmClick(View v) {
        if (dialogListener != null) {
            dialogListener.onConfirmClicked();
        }
    }

    public void setOnDialogButtonClickListener(OnDialogButtonClickListener listener) {
        this.dialogListener = listener;
    }

}
