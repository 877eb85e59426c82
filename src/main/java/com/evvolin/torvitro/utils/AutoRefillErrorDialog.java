/*
 * Shows an auto-refill error message in a dialog built on BaseDialogFragment. newInstance stores
 * the message under "Message" in the arguments, onViewCreated binds the buttons and shows that
 * text, and onDestroyView releases the binding. OK notifies the listener registered with
 * setOnButtonClickListener and then dismisses; cancel only dismisses.
 */
package com.evvolin.torvitro.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvolin.torvitro.R;

public class AutoRefillErrorDialog extends BaseDialogFragment {
    public static final String TAG = AutoRefillErrorDialog.class.getSimpleName();
    /**
     * Null until onViewCreated runs, which is why onDestroyView checks it.
     */
    public Unbinder unbinder;
    /**
     * A plain field that is not kept in the arguments, so it must be set on each instance after
     * creation.
     */
    public OnButtonClickListener onButtonClickListener;

    /**
     * Use this instead of the constructor: onViewCreated reads getArguments(), which is only
     * filled here.
     */
    public static AutoRefillErrorDialog newInstance(String message) {
        AutoRefillErrorDialog fragment = new AutoRefillErrorDialog();
        Bundle args = new Bundle();
        args.putString("Message", message);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Repeats the base sizing after super.onStart, which also sets the transparent background.
        // For a 1080px screen width: 1080 × 0.84 = 907.2, cast to 907 wide; 907 × 0.92 = 834.44,
        // cast to 834 high.
        int i = (int) (AppUtils.getScreenWidth() * 0.84F);
        int j = (int) (i * 0.92F);
        getDialog().getWindow().setLayout(i, j);
    }

    @OnClick({R.id.tv_auto_ok, R.id.tv_auto_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auto_cancel:
                dismiss();
                break;
            case R.id.tv_auto_ok:
                if (onButtonClickListener != null) {
                    // The listener runs before dismiss, while the dialog is still showing.
                    onButtonClickListener.onButtonClicked();
                }
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auto_refill_error;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // An empty message keeps the layout's own text
        String message = getArguments().getString("Message");
        if (!TextUtils.isEmpty(message)) {
            ((TextView) view.findViewById(R.id.tv_auto_msg)).setText(message);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClicked();
    }
}
