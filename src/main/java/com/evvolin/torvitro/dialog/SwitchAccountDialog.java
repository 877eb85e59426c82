/*
 * Shows a list of accounts in a dialog and reports which row the user tapped. The constructor
 * inflates the bound layout, sizes the window and fills the RecyclerView through
 * SwitchAccountAdapter. A tap on a row goes to onAccountSelected, which calls the select listener
 * and closes the dialog; tapping cancel only closes it. onShow builds, shows and returns a dialog
 * in one call.
 */
package com.evvolin.torvitro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.adapters.SwitchAccountAdapter;
import com.evvolin.torvitro.databinding.SubAccountSwitchAccountBinding;
import com.evvolin.torvitro.models.ChangeAccountResponse;
import com.evvolin.torvitro.utils.DialogWindowUtil;

import java.util.List;
import java.util.Objects;

public class SwitchAccountDialog extends Dialog {
    public final OnSelectAccountListener selectListener;
    public final SubAccountSwitchAccountBinding binding;

    /**
     * Kept for building the list's LinearLayoutManager.
     */
    public final Context context;

    public SwitchAccountDialog(@NonNull Context context
            , List<ChangeAccountResponse.DataBean> list, OnSelectAccountListener selectListener) {
        super(context, R.style.dialog_alert_input);
        this.selectListener = selectListener;
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = SubAccountSwitchAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DialogWindowUtil.INSTANCE.setCenterDialogWindowSize2(this.getWindow());

        // Runs after setContentView, since it needs the window and the inflated views.
        setupAccountList(list);
    }

    public final void setupAccountList(List<ChangeAccountResponse.DataBean> listData) {
        // Throws if the dialog has no window; otherwise it asks the whole window view tree to lay
        // out again.
        Objects.requireNonNull(this.getWindow()).getDecorView().getRootView().requestLayout();
        binding.tvCancel.setOnClickListener(this::onCancelClicked);

        binding.rvAccount.setLayoutManager(new LinearLayoutManager(context));
        // The list is handed to the adapter, which supplies the rows shown.
        SwitchAccountAdapter switchAccountAdapter = new SwitchAccountAdapter(listData);
        binding.rvAccount.setAdapter(switchAccountAdapter);
        switchAccountAdapter.setOnClickAccountListener(this::onAccountSelected);
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * Receives the row position from the adapter; the listener gets it in its parameter named
     * accountId.
     */
    private void onAccountSelected(int position) {
        // 如果选择了账户，触发回调并关闭弹框
        if (selectListener != null) {
            selectListener.onSelectAccount(position);
        }
        dismiss();
    }


    /**
     * Returns the shown dialog so the caller can keep or dismiss it.
     */
    public static SwitchAccountDialog onShow(Context context
            , List<ChangeAccountResponse.DataBean> listData, OnSelectAccountListener selectListener) {
        SwitchAccountDialog dialog = new SwitchAccountDialog(context, listData, selectListener);
        dialog.show();
        return dialog;
    }

    public interface OnSelectAccountListener {
        void onSelectAccount(int accountId);
    }

}
