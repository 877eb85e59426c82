/*
 * Notice dialog with one confirm button. It is sized from the screen width when it starts and is
 * dismissed after its optional listener has run. Views are bound in onViewCreated and released in
 * onDestroyView through the stored unbinder.
 */
package com.evvolin.torvitro.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvolin.torvitro.R;

public class StartMachineTipsDialog extends BaseDialogFragment {
	public static final String TAG = StartMachineTipsDialog.class.getSimpleName();
	public Unbinder unbinder;

	@BindView(R.id.tv_msg)
	public TextView tvMsg;

	public OnButtonClickListener buttonListener;

	/**
	 * The message goes into the arguments under "Message"; onViewCreated reads it back into the
	 * message view.
	 */
	public static StartMachineTipsDialog newInstance(String msg) {
		StartMachineTipsDialog dialog = new StartMachineTipsDialog();
		Bundle args = new Bundle();
		args.putString("Message", msg);
		dialog.setArguments(args);
		return dialog;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check covers teardown when onViewCreated never ran.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Width is 84% of the screen and height 92% of that width; on a 1080-pixel screen that is
		// 907 by 834.
		int weight = (int) (AppUtils.getScreenWidth() * 0.84f);
		int height = (int) (weight * 0.92f);
		getDialog().getWindow().setLayout(weight, height);
	}

	@OnClick({R.id.tv_confirm})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.tv_confirm) {
			if (buttonListener != null) {
				buttonListener.onButtonClicked();
			}
			// dismiss runs even when no listener is set, so confirm always closes the dialog.
			dismiss();
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		if (getArguments() != null) {
			tvMsg.setText(getArguments().getString("Message"));
		}
	}

	public void setOnButtonClickListener(OnButtonClickListener listener) {
		this.buttonListener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_machien_starttips;
	}


	public interface OnButtonClickListener {
		void onButtonClicked();
	}
}
