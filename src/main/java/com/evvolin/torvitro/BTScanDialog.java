/*
 * Shows a centered dialog fragment with a message and a cancel button, which a touch outside does
 * not close. newInstance stores the message in the arguments bundle under "Message", onCreateView
 * inflates the binding, and onViewCreated reads the message back and wires the cancel button to
 * the listener given through setOnCancelButtonClickListener. onStart sizes the window once the
 * dialog exists.
 */
package com.evvolin.torvitro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvolin.torvitro.databinding.DialogSearchBtBinding;
import com.evvolin.torvitro.dialog.BaseDialogFragment2;
import com.evvolin.torvitro.utils.AppUtils;

/**
 * 描述 扫描蓝牙对话框
 */
public final class BTScanDialog extends BaseDialogFragment2 {

    public static final String TAG = BTScanDialog.class.getSimpleName();
    public DialogSearchBtBinding binding;
    public OnCancelButtonClickListener cancelListener;

    /**
     * Does nothing when no listener is set; the dialog is not dismissed here, so closing it is
     * left to the listener.
     */
    private void onCancelClick(final View view) {
        if (null != cancelListener) {
            cancelListener.onCancelButtonClicked();
        }
    }


    /**
     * The message travels in the arguments bundle rather than a field, so it is still there when
     * the framework recreates the fragment.
     */
    public static BTScanDialog newInstance(final String message) {
        final Bundle args = new Bundle();
        final BTScanDialog btScanDialog = new BTScanDialog();
        args.putString("Message", message);
        btScanDialog.setArguments(args);
        return btScanDialog;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        this.binding = DialogSearchBtBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Width is 80% of the screen width and height 80% of that width, each truncated to int;
        // for example a 1080 px screen gives 864 by 691 (691.2 truncated).
        final int width = (int) (AppUtils.getScreenWidth() * 0.8F);
        final int height = (int) (width * 0.8F);
        if (null != this.getDialog()) {
            this.getDialog().setCanceledOnTouchOutside(false);
            final Window window = this.getDialog().getWindow();
            if (null != window) {
                window.setLayout(width, height);
                window.setGravity(Gravity.CENTER);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle arguments = this.getArguments();
        // Without arguments, for example when built with the plain constructor instead of
        // newInstance, both the text and the cancel click wiring are skipped.
        if (null == arguments) {
            return;
        }
        final String message = arguments.getString("Message");
        this.binding.dialogScabTv.setText(message);
        this.binding.dialogSearchCancel.setOnClickListener((v) -> this.onCancelClick(v));
    }

    /**
     * Can be called before or after the view exists, because the click handler reads the field
     * only at click time.
     */
    public void setOnCancelButtonClickListener(final OnCancelButtonClickListener listener) {
        this.cancelListener = listener;
    }

    public interface OnCancelButtonClickListener {
        /**
         * 取消按钮点击时回调
         */
        void onCancelButtonClicked();
    }
}
