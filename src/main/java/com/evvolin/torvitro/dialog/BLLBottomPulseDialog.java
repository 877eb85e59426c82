/*
 * Lets the user pick how many pulses to add, from 1 to 30, for one label, and shows the running
 * price. newInstance stores the label and unit price in the arguments bundle. onViewCreated reads
 * them back, fills the labels and wires the plus, minus, cancel and OK buttons. Plus and minus
 * change the shared pulseCount and redraw the total, and OK reports the unit price times
 * pulseCount as an int to the listener. onStart sizes the window and places it at the bottom.
 */
package com.evvolin.torvitro.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.databinding.LayoutBllBottomPulseDialogBinding;
import com.evvolin.torvitro.utils.AppUtils;
import com.evvolin.torvitro.utils.Utils;

/**
 * BLL 加脉对话框
 */
public final class BLLBottomPulseDialog extends BaseDialogFragment2 {

    public static final String TAG = BLLBottomPulseDialog.class.getSimpleName();

    public LayoutBllBottomPulseDialogBinding binding;
    /**
     * Current number of pulses, kept between 1 and 30 by increasePulseCount and
     * decreasePulseCount; it starts at 1 to match the unformatted unit price shown first.
     */
    public int pulseCount = 1;

    public static BLLBottomPulseDialog newInstance(String labelId, String pulsePrice) {
        Bundle args = new Bundle();
        // These keys must match the ones read back in bindArguments.
        args.putString("LabelID", labelId);
        args.putString("PulsePrice", pulsePrice);
        BLLBottomPulseDialog dialog = new BLLBottomPulseDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public OnDialogButtonClickListener dialogListener;

    public interface OnDialogButtonClickListener {
        void onCancelClicked();
        void onConfirmClicked(int totalMoney);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutBllBottomPulseDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 获取屏幕尺寸
        int screenWidth = AppUtils.getScreenWidth();
        int screenHeight = AppUtils.getScreenHeight();

        // 直接设置为屏幕高度的一半
        int dialogHeight = screenHeight / 2;

        if (getDialog() != null) {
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
        Bundle args = getArguments();
        // Without arguments the labels stay empty and no button gets a listener.
        if (args == null) return;

        bindArguments(args);
    }

    public final void bindArguments(@NonNull Bundle args) {
        String labelId = args.getString("LabelID");
        String pulsePrice = args.getString("PulsePrice");
        
        binding.tvPulseLabelId.setText(labelId);
        // With the count at 1 the total equals the unit price, so the raw price string is shown
        // before any click.
        binding.tvPulseMoney.setText(pulsePrice);

        binding.btnAdd.setOnClickListener(v -> handleAddClick(pulsePrice,v));
        binding.btnMinus.setOnClickListener(v -> handleMinusClick(pulsePrice,v));
        binding.btnPulseCancel.setOnClickListener(v -> handleCancelClick(v));
        binding.btnPulseOk.setOnClickListener(v -> handleOkClick(pulsePrice,v));
    }

    @SuppressLint("SetTextI18n")
    private void handleAddClick(String pulsePrice,View v) {
        // The count changes first so the total uses the new value; at 30 it stays 30 and the same
        // total is redrawn.
        increasePulseCount();
        String totalMoney = pulsePrice;
        // isDigitsOnly returns true for an empty string, so the emptiness check keeps parseInt
        // from getting one. Prices with a point or sign, such as 12.5, fail the test and the label
        // keeps the raw price. Example: price 15 with count 3 gives 45, which is passed to
        // Utils.formatMoney as a string.
        if (!TextUtils.isEmpty(pulsePrice) && TextUtils.isDigitsOnly(pulsePrice)) {
            int priceValue = Integer.parseInt(pulsePrice);
            int total = priceValue * pulseCount;
            totalMoney = Utils.formatMoney(String.valueOf(total));
        }
        binding.tvPulseMoney.setText(totalMoney);
    }

    @SuppressLint("SetTextI18n")
    private void handleMinusClick(String pulsePrice,View v) {
        // At 1 the count stays 1, so the total shown stays at the unit price.
        decreasePulseCount();
        String totalMoney = pulsePrice;
        if (!TextUtils.isEmpty(pulsePrice) && TextUtils.isDigitsOnly(pulsePrice)) {
            int priceValue = Integer.parseInt(pulsePrice);
            int total = priceValue * pulseCount;
            totalMoney = Utils.formatMoney(String.valueOf(total));
        }
        binding.tvPulseMoney.setText(totalMoney);
    }

    private void handleCancelClick(View v) {
        if (dialogListener != null) {
            dialogListener.onCancelClicked();
        }
    }

    private void handleOkClick(String pulsePrice,View v) {
        // Stays 0 when the price is empty or not all digits, so the listener then gets 0 whatever
        // the count.
        int total = 0;
        if (!TextUtils.isEmpty(pulsePrice) && TextUtils.isDigitsOnly(pulsePrice)) {
            int priceValue = Integer.parseInt(pulsePrice);
            // The product is left unformatted, e.g. price 20 with 4 pulses reports 80.
            total = priceValue * pulseCount;
        }
        if (dialogListener != null) {
            dialogListener.onConfirmClicked(total);
        }
    }

    public final void decreasePulseCount() {
        if (pulseCount > 1) {
            pulseCount--;
        }
    }

    public final void increasePulseCount() {
        if (pulseCount < 30) {
            pulseCount++;
        }
    }

    public void setOnDialogButtonClickListener(OnDialogButtonClickListener listener) {
        this.dialogListener = listener;
    }
}
