/*
 * Shows one announcement's title, date and body, fetched by the id in the "msg_id" extra, and
 * reaches its views through a generated view binding instead of annotated fields. onCreate
 * inflates the binding, sets up the title bar, turns the progress bar on and starts the detail
 * request. The callback turns the bar off and then either fills the three text views and lets
 * SpanUtils handle links in the body, or shows a server error dialog. Back closes an open drawer
 * first; otherwise it finishes the activity, as the title bar's left icon does.
 */
package com.evvolin.torvitro;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.databinding.AnnouncementDetailV8Binding;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.DetailMessageResponse;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.SpanUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnouncementsDetailActivityV8 extends BaseActivityV8 {

    public AnnouncementDetailV8Binding binding;
    public String messageId;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root is handed to the base frame, and the binding's fields then reach the
        // title, date and content views directly.
        binding = AnnouncementDetailV8Binding.inflate(getLayoutInflater());
        initFrame(binding.getRoot());

        mTitle.setText(getText(R.string.title_announcements));

        // Null when the extra is absent; the value is sent to the detail request as it is.
        messageId = getIntent().getStringExtra("msg_id");

        // set menu to back
        mMenuBtn.setImageResource(R.mipmap.icon_back);
        titleView.setLeftIconClick(v->{onBackAction();});

        progressBarOn();
        // api call for detail information
        WbApiModule.getDetailMessage(
                new Callback<DetailMessageResponse>() {
                    @Override
                    public void onResponse(Call<DetailMessageResponse> call, Response<DetailMessageResponse> response) {
                        progressBarOff();

                        DetailMessageResponse message = response.body();
                        // An unsuccessful status or a null body shows the error dialog and returns
                        // before any view is changed.
                        if (!response.isSuccessful() || message == null) {
                            CommonDialog.openSingleDialog(
                                    AnnouncementsDetailActivityV8.this,
                                    getString(R.string.err_title_server_new),
                                    getString(R.string.err_msg_try_again_new));
                            return;
                        }
                        String title = message.getTitle();
                        String updatedTime = message.getUpdated_time();
                        // The updated time goes into the date view exactly as received, without
                        // formatting.
                        String date = updatedTime;
                        String content = message.getBody();
                        binding.itemTitle.setText(title);
                        binding.itemDate.setText(date);
                        binding.tvContent.setText(content);
                        // handle hyperlinks in the content text
                        SpanUtils.getInstance(AnnouncementsDetailActivityV8.this).interceptHyperLink(binding.tvContent);
                    }

                    @Override
                    public void onFailure(Call<DetailMessageResponse> call, Throwable t) {
                        progressBarOff();
                        // alert error
                        CommonDialog.openSingleDialog(
                                AnnouncementsDetailActivityV8.this,
                                getString(R.string.err_title_server_new),
                                getString(R.string.err_msg_try_again_new));
                    }
                }, messageId);

    }

    @Override
    public void onBackPressed() {
        // Back first closes the navigation drawer if it is open; only the next press leaves the
        // screen.
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            onBackAction();
        }
    }

    public final void onBackAction() {
        finish();
    }
}
