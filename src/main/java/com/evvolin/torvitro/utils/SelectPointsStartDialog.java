/*
 * Asks how a machine start is paid: from the account balance or with points. Tapping either option
 * marks it chosen; the confirm button closes the dialog, as does cancel. Views are bound in
 * onViewCreated (SelectPointsStartDialog_ViewBinding) and released in onDestroyView.
 */
package com.evvolin.torvitro.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvolin.torvitro.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class SelectPointsStartDialog extends BaseDialogFragment {
	public static final String TAG = SelectPointsStartDialog.class.getSimpleName();
	public Unbinder unbinder;

	public TextView tv_account_pay;
	public TextView tv_points_pay;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.tv_account_pay || id == R.id.tv_points_pay) {
			tv_account_pay.setSelected(id == R.id.tv_account_pay);
			tv_points_pay.setSelected(id == R.id.tv_points_pay);
		} else {
			dismiss();
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_points_start;
	}
}
