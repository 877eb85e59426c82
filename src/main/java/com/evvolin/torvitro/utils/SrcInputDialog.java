/*
 * Dialog with a title, a tip and one length-limited input field, opened through newInstance and
 * answered through two listener interfaces. newInstance puts the title, tip and input type into
 * the arguments; onViewCreated binds the views, shows the keyboard and uses the type to pick the
 * keyboard and the maximum length. Tapping OK gives the entered text to okListener and tapping
 * cancel calls cancelListener; both then dismiss. Listeners must be set before the user taps,
 * since only non-null ones are called.
 */
package com.evvolin.torvitro.utils;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvolin.torvitro.R;

public class SrcInputDialog extends BaseDialogFragment {
	public static final String TAG = SrcInputDialog.class.getSimpleName();
	public Unbinder unbinder;

	@BindView(R.id.title)
	public TextView tv_input_title;

	@BindView(R.id.tip)
	public TextView tv_input_tip;

	@BindView(R.id.item_input_vendorid)
	public EditText edit_input;

	public int  inputType =1;
	public OnButtonOkClickListener okListener;
	public OnButtonCancelClickListener cancelListener;

	/**
	 * The argument keys here must match those read in onViewCreated; inputType 2 means numeric and
	 * 1 means text.
	 */
	public static SrcInputDialog newInstance(String title, String tip, int inputType) {
		SrcInputDialog dialog = new SrcInputDialog();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("tips", tip);
		args.putInt("inputType", inputType);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// unbinder stays null if the view was never created, so the check avoids a
		// NullPointerException on teardown.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Focusing the field and re-laying out the root lets the keyboard shown by the soft-input
		// mode resize the window around the field.
		edit_input.requestFocus();
		getDialog().getWindow().getDecorView().getRootView().requestLayout();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The window size is set in onStart because the dialog's window exists and is shown by
		// then.
		DialogWindowUtil.INSTANCE.setCenterDialogWindowSize(getDialog().getWindow());
	}

	@OnClick({R.id.btn_cancel, R.id.btn_ok})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.btn_ok) {
			String inputText = edit_input.getText().toString();
			// The OK listener always gets a non-null string, empty when nothing was typed.
			if (TextUtils.isEmpty(inputText)) {
				inputText = "";
			}
			if (okListener != null) {
				okListener.onButtonOkClicked(inputText);
			}
			// The dialog closes after the callback on both buttons, so a listener cannot keep it
			// open.
			this.dismiss();
		} else if (view.getId() == R.id.btn_cancel) {
			if (cancelListener != null) {
				cancelListener.onButtonCancelClicked();
			}
			this.dismiss();
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding must happen before the fields below are used; it stores the unbinder that
		// onDestroyView releases.
		unbinder = ButterKnife.bind(this, view);
		Bundle args = getArguments();
		// ADJUST_RESIZE shrinks the window above the keyboard, and STATE_VISIBLE opens the
		// keyboard as soon as the dialog shows.
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		if (args != null) {
			int type = args.getInt("inputType");
			// The default limit of 3 characters holds for type 2, and for any other value except
			// 1; a missing key reads as 0, which keeps 3 and the layout's own input type.
			int counter =3;
			if (type == 2) {
				edit_input.setInputType(InputType.TYPE_CLASS_NUMBER);
			}else if(type == 1){
				edit_input.setInputType(InputType.TYPE_CLASS_TEXT);
				counter = 7;
			}
			String title = args.getString("title");
			String tips = args.getString("tips");
			tv_input_title.setText(title);
			tv_input_tip.setText(tips);

			//限制输入长度
			InputFilter[] filters = {new InputFilter.LengthFilter(counter)};
			edit_input.setFilters(filters);

		}
	}

	public void setOnButtonCancelClickListener(OnButtonCancelClickListener listener) {
		this.cancelListener = listener;
	}

	public void setOnButtonOkClickListener(OnButtonOkClickListener listener) {
		this.okListener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_enter_machine_number;
	}

	//取消按钮回调
	public interface OnButtonCancelClickListener {
		void onButtonCancelClicked();
	}

	//确定按钮回调
	public interface OnButtonOkClickListener {
		void onButtonOkClicked(String inputText);
	}
}
