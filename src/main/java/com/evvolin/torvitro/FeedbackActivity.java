/*
 * Shows a feedback form inside the BaseActivityV8 frame with a live character counter, and sends
 * the text through WbApiModule.sendFeedback. A submit tap checks the network and that the box is
 * not empty, shows the progress bar and waits for the callback. On success the form area is
 * swapped for the message view and redirectTimer starts. Any failure leaves the form in place and
 * opens a dialog. The view fields are null until ButterKnife.bind runs in onCreate.
 */
package com.evvolin.torvitro;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.NormalResponse;
import com.evvolin.torvitro.utils.CommonDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivityV8 {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.submit)
    public TextView submit;
    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;
    @BindView(R.id.tv_message)
    public TextView tvMessage;

    //定时器，3秒后自动跳转到首页
    public CountDownTimer redirectTimer = new CountDownTimer(3000, 1000) {
        // Ticks every 1000 ms but does nothing; only the end of the 3000 ms period matters.
        @Override
        public void onTick(long millisUntilFinished) {
            //do nothing
        }

        @Override
        public void onFinish() {
            // Campus builds go to NewRoomStatusActivity and others to MainActivityV8; finish()
            // then takes this page off the stack, so back cannot return to the submitted form.
            Intent intent;
            if (AppConfig.APP_IS_CAMPUS) {
                intent = new Intent(FeedbackActivity.this, NewRoomStatusActivity.class);
            } else {
                intent = new Intent(FeedbackActivity.this, MainActivityV8.class);
            }
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void onBackPressed() {
        // The drawer is looked up by id on each press; if it is open, closing it consumes the
        // press.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent intent;
            if (AppConfig.APP_IS_CAMPUS) {
                // On campus builds the back key leaves the user on this page
                intent = new Intent(FeedbackActivity.this, NewRoomStatusActivity.class);
            } else {
                // Non-campus builds open MainActivityV8, finish this activity and then also run
                // the default back handling.
                intent = new Intent(FeedbackActivity.this, MainActivityV8.class);
                startActivity(intent);
                finish();
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_feedback);
        // Binding must follow initFrame, because the ids are looked up in the window's view tree
        // that initFrame fills.
        ButterKnife.bind(this);
        mTitle.setText(getText(R.string.title_feedback));
        // Starts in form mode; a successful submit flips both visibilities.
        rlContent.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.GONE);
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        titleView.setLeftIconClick(homeClickListener);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the counter from the field on every change, e.g. 12 characters show
                // "(12/400)"; the 400 is only display text and this class applies no limit.
                tvNumber.setText("(" + etContent.getText().length() + "/400)");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending onFinish from opening the home screen after this activity is
        // gone.
        redirectTimer.cancel();
        super.onDestroy();
    }


    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Checks run in order: network first, then non-empty text, each with its own dialog and no
        // request.
        if (isNetworkAvailable()) {
            // Emptiness is tested on the raw text, while the value sent is the trimmed copy made
            // below.
            if (!TextUtils.isEmpty(etContent.getText().toString())) {
                // The progress bar stays on until one of the two callbacks turns it off.
                progressBarOn();
                String content = etContent.getText().toString().trim();
                WbApiModule.sendFeedback(new Callback<NormalResponse>() {

                    @Override
                    public void onResponse(Call<NormalResponse> call, Response<NormalResponse> response) {
                        progressBarOff();
                        // Success needs both a 2xx status and a parsed body; a 2xx with no body
                        // takes the failure dialog.
                        if (!response.isSuccessful() || response.body() == null) {
                            CommonDialog.openSingleDialog(mContext, "", getString(R.string.submit_failed));
                            return;
                        }
                        tvMessage.setVisibility(View.VISIBLE);
                        rlContent.setVisibility(View.GONE);
                        // The timer starts only after the view swap, so the message is on screen
                        // for the whole three seconds.
                        redirectTimer.start();
                    }

                    @Override
                    public void onFailure(Call<NormalResponse> call, Throwable t) {
                        progressBarOff();
                        CommonDialog.openSingleDialog(mContext, "", getString(R.string.submit_failed));
                    }
                }, content);

            } else {
                CommonDialog.openSingleDialog(mContext, "", getString(R.string.enter_description));
            }
        } else {
            CommonDialog.openSingleDialog(mContext, getString(R.string.submit_failed), getString(R.string.check_internet));
        }

    }
}
