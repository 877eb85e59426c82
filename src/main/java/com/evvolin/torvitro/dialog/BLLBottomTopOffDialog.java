/*
 * Shows a bottom-anchored dialog fragment with cancel and OK buttons, sized to the full screen
 * width and a fixed 400 dp height rather than a fraction of the screen. The binding is inflated in
 * onCreateView, the buttons are wired in onViewCreated, and the window is set up in onStart once
 * the dialog exists. Button clicks go to two static methods of the class.
 */
package com.evvolin.torvitro.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.databinding.LayoutBllBottomTopOffDialogBinding;
import com.evvolin.torvitro.utils.AppUtils;
import com.evvolin.torvitro.utils.Utils;

import java.util.Objects;

/**
 * BLL Top Off 底部对话框
 */
public final class BLLBottomTopOffDialog extends BaseDialogFragment2 {

    public static final String TAG = BLLBottomTopOffDialog.class.getSimpleName();

    public LayoutBllBottomTopOffDialogBinding binding;

    public BLLBottomTopOffDialog() {
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutBllBottomTopOffDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 获取屏幕尺寸
        int screenWidth = AppUtils.getScreenWidth();
        Context context = getContext();
        // Throws if the fragment has no context, because that context is passed to dp2px to turn
        // 400 dp into pixels.
        Objects.requireNonNull(context);
        int dialogHeight = (int) Utils.dp2px(400f, context);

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

    /**
     * Runs from onViewCreated, after binding is set in onCreateView.
     */
    public final void initView() {
        binding.btnCancel.setOnClickListener(BLLBottomTopOffDialog::onCancelClick);
        binding.btnOk.setOnClickListener(BLLBottomTopOffDialog::onOkClick);
    }

    public static void onOkClick(View v) {
    }

    public static void onCancelClick(View v) {
    }

}
