/*
 * Full-screen, transparent dialog showing one of several prepared messages, in which an icon image
 * is drawn inside the text. newInstance stores a message type; onViewCreated reads it, looks up
 * the views, wires the cancel and confirm buttons, then calls showMessage. showMessage picks the
 * strings for that type and places the icon over a character range that depends on the app's
 * language setting. Both buttons notify the optional listener and then dismiss.
 */
package com.evvolin.torvitro.utils;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.AppConfig;

public class TipMessageDialog extends BaseDialogFragment {
	public static final String TAG = TipMessageDialog.class.getSimpleName();

	public OnButtonClickListener buttonClickListener;
	/**
	 * Values 1, 2, 3 and 11 select their own texts; any other value, including the default 0,
	 * falls back to a single message with an empty second line.
	 */
	public int messageType = 0;//指示需要显示哪条信息

	public LinearLayout line3Layout;
	public TextView tvMessage3;
	public TextView tvMessage3Left;
	public TextView tvMessage4;

	public ImageView showImage;
	public TextView cancelButton;
	public TextView okButton;

	public static TipMessageDialog newInstance(int msg) {
		TipMessageDialog dialog = new TipMessageDialog();
		Bundle args = new Bundle();
		args.putInt("Message", msg);
		dialog.setArguments(args);
		return dialog;
	}


	public static void onImageClick(View v) {
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				// 全屏设置
				window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				// A ColorDrawable of color 0 is fully transparent, and a dim amount of 0 leaves
				// the screen behind undarkened, so only the layout's own content is visible.
				window.setBackgroundDrawable(new ColorDrawable(0)); // 设置透明背景
				window.setDimAmount(0f); // 无背景遮罩
			}
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getArguments() != null) {
			// A missing key reads as 0, which showMessage treats as the fallback case.
			messageType = getArguments().getInt("Message");
		}

		line3Layout = (LinearLayout) view.findViewById(R.id.startmachine_message_line3);
		tvMessage3 = (TextView) view.findViewById(R.id.startmachine_message_tv3);
		tvMessage4 = (TextView) view.findViewById(R.id.startmachine_message_tv4);
		tvMessage3Left = (TextView) view.findViewById(R.id.startmachine_message_tv3_left);

		showImage = (ImageView) view.findViewById(R.id.startmachine_message_show);
		cancelButton = (TextView)view.findViewById(R.id.bt_message_cancel);
		okButton = (TextView)view.findViewById(R.id.bt_message_ok);

		cancelButton.setOnClickListener(this::onCancelButtonClick);
		okButton.setOnClickListener(this::onConfirmButtonClick);
		// showMessage runs only after all views are found, since it writes to tvMessage3,
		// tvMessage4, line3Layout and showImage.
		showMessage(messageType);
	}

	private void onCancelButtonClick (View view){
		if (buttonClickListener != null) {
			buttonClickListener.onCancelClicked();
		}
		// Each button closes the dialog after the callback, whether or not a listener is set.
		dismiss();
	}
	private void onConfirmButtonClick (View view){
		if (buttonClickListener != null) {
			buttonClickListener.onConfirmClicked();
		}
		dismiss();
	}
	//这里主要是修改Dialog显示内容
	public final void showMessage(int msgType) {
		// One ImageSpan is shared by every branch; it draws the icon in place of the characters in
		// the chosen range, aligned to the text's bottom.
		ImageSpan imgSpan = new ImageSpan(getActivity(), R.mipmap.start_machine_continue, ImageSpan.ALIGN_BOTTOM);
		String message4 = "";
		SpannableString sm;

		if(msgType == 1){
			String message3 =getString(R.string.startmachine_message12);
			message4 = getString(R.string.startmachine_message13);
			sm = new SpannableString(message3);
			switch (AppConfig.APP_SETTING_LANGUAGE) {
				case "es":
				case "fr":
					// For type 1 the icon covers the last 11 characters in Spanish or French and
					// the last 10 otherwise; a 40-character message places it at 29–40 or 30–40.
					sm.setSpan(imgSpan, sm.length() - 11, sm.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				default:
					sm.setSpan(imgSpan, sm.length() - 10, sm.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
			}
		}
		else if (msgType == 2) {
			String message3 =getString(R.string.startmachine_message15);
			message4 = getString(R.string.startmachine_message13);
			sm = new SpannableString(message3);
			switch (AppConfig.APP_SETTING_LANGUAGE) {
				case "es":
					// For types 2 and 11 the covered range is a fixed start and end per language,
					// so each translation must keep the icon's placeholder at those positions.
					sm.setSpan(imgSpan, 10, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				case "fr":
					sm.setSpan(imgSpan, 20, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				default:
					sm.setSpan(imgSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
			}
		}
		else if(msgType == 3)
		{
			String message3 =getString(R.string.startmachine_message16);
			message4 = getString(R.string.startmachine_message17);
			sm = new SpannableString(message3);
			switch (AppConfig.APP_SETTING_LANGUAGE) {
				case "es":
					sm.setSpan(imgSpan, 10, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				case "fr":
					sm.setSpan(imgSpan, 13, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				default:
					sm.setSpan(imgSpan, 6, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
			}
		}
		else if (msgType == 11) {
			String message3 =getString(R.string.startmachine_message19);
			message4 = getString(R.string.startmachine_message18);
			sm = new SpannableString(message3);
			switch (AppConfig.APP_SETTING_LANGUAGE) {
				case "es":
					sm.setSpan(imgSpan, 10, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				case "fr":
					sm.setSpan(imgSpan, 20, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				default:
					sm.setSpan(imgSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
			}

			// The plain text is set as the content description so accessibility services read the
			// words rather than the icon.
			line3Layout.setContentDescription(message3);
		}
		else {
			sm = new SpannableString(getResources().getString(R.string.startmachine_message12));
			// This range ends one character early, so the final character stays as text; a
			// 40-character string is covered from 31 to 39.
			sm.setSpan(imgSpan, sm.length() - 9, sm.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// message4 keeps its empty start value in the fallback branch, so the second text line is
		// cleared.
		tvMessage4.setText(message4);
		tvMessage3.setText(sm);

		//设置图标点击事件
		showImage.setOnClickListener(TipMessageDialog::onImageClick);
		int guideStatus = AppConfig.APP_GUIDE_STATUS;
	}

	public void setOnButtonClickListener(OnButtonClickListener listener) {
		this.buttonClickListener = listener;
	}



	@Override
	public int getLayoutId() {
		return R.layout.dialog_tip_message;
	}


	public interface OnButtonClickListener {
		void onCancelClicked();
		void onConfirmClicked();
	}

}
