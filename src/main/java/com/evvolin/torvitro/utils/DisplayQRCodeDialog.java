/*
 * Shows a QR code drawn by QRCodeUtil from text given to newInstance. newInstance stores the text
 * in the fragment arguments, so it survives the fragment being recreated; onViewCreated reads it
 * back into the layout from getLayoutId and wires the OK button.
 */
package com.evvolin.torvitro.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvolin.torvitro.R;

/**
 * Shows a transaction's QR code (the encrypted text given to newInstance) for a reader or kiosk
 * to scan. Its OK button tells the listener and closes the dialog.
 */
public class DisplayQRCodeDialog extends BaseDialogFragment {
    public static final String TAG = DisplayQRCodeDialog.class.getSimpleName();

    private static final String ARG_CONTENT = "content";

    /**
     * Held in a field, not in the arguments, so a recreated dialog has no listener until it is set
     * again.
     */
    private OnButtonClickListener buttonClickListener;

    public static DisplayQRCodeDialog newInstance(String content) {
        DisplayQRCodeDialog dialog = new DisplayQRCodeDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_display_qrcode;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content is null when the dialog was made without newInstance.
        String content = getArguments() != null ? getArguments().getString(ARG_CONTENT) : null;
        ImageView qrImage = view.findViewById(R.id.iv_qrcode);
        qrImage.setImageBitmap(QRCodeUtil.createQRCode(content));
        // The listener is told before the dialog closes; with no listener, OK only closes it.
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClicked();
            }
            dismiss();
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

    public interface OnButtonClickListener {
        void onButtonClicked();
    }
}
