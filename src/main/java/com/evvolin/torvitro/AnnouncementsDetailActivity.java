/*
 * Shows one announcement, whose id arrives in the "msg_id" intent extra. It requests the detail
 * from the server and fills the title, date and content views bound by ButterKnife. The request
 * starts in onCreate with the progress bar on. Its callback turns the bar off and then either
 * fills the views and lets SpanUtils handle links in the content, or shows a server error dialog.
 * The back key closes an open drawer first; the title bar's left icon and the menu icon both
 * finish the activity.
 */
package com.evvolin.torvitro;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.DetailMessageResponse;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.SpanUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnnouncementsDetailActivity extends BaseActivityV8 {

    @BindView(R.id.item_title)
    public TextView itemTitle;

    @BindView(R.id.item_date)
    public TextView itemDate;

    @BindView(R.id.tv_content)
    public TextView tvContent;

    public String messageId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.announcement_detail);
        // Binding comes after initFrame has been given the layout that holds the annotated ids.
        ButterKnife.bind(this);

        mTitle.setText(getText(R.string.title_announcements));

        // getStringExtra returns null when the extra is absent, and the value is passed to the
        // request as it is.
        messageId = getIntent().getStringExtra("msg_id");

        // set menu to back
        mMenuBtn.setImageResource(R.mipmap.icon_back);
        // The left title icon acts as back and finishes the activity.
        titleView.setLeftIconClick(v->{
            onBackAction();
        });
        progressBarOn();
        // api call for detail information
        WbApiModule.getDetailMessage(
                new Callback<DetailMessageResponse>() {
                    @Override
                    public void onResponse(Call<DetailMessageResponse> call, Response<DetailMessageResponse> response) {
                        progressBarOff();
                        DetailMessageResponse message = response.body();
                        // A non-2xx status or an empty body is handled like a network failure: an
                        // error dialog is shown and no view is updated.
                        if (!response.isSuccessful() || message == null) {
                            // alert error
                            CommonDialog.openSingleDialog(
                                    mContext,
                                    getString(R.string.err_title_server_new),
                                    getString(R.string.err_msg_try_again_new));
                            return;
                        }
                        String title = message.getTitle();
                        String updatedTime = message.getUpdated_time();
                        // The updated time is shown unchanged as the date text, with no
                        // formatting.
                        String date = updatedTime;
                        String content = message.getBody();

                        itemTitle.setText(title);
                        itemDate.setText(date);
                        tvContent.setText(content);
                        // handle hyperlinks in the content text
                        SpanUtils.getInstance(mContext).interceptHyperLink(tvContent);
                    }

                    @Override
                    public void onFailure(Call<DetailMessageResponse> call, Throwable t) {
                        progressBarOff();
                        // alert error
                        CommonDialog.openSingleDialog(
                                mContext,
                                getString(R.string.err_title_server_new),
                                getString(R.string.err_msg_try_again_new));
                    }
                }, messageId);
    }

    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes the navigation drawer if it is open; only the next press finishes the
        // activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            onBackAction();
        }
    }

    public final void onBackAction() {
        finish();
    }

    /**
     * The generated binding routes clicks on the action bar menu icon here, and the click finishes
     * the activity the same way back does.
     */
    @OnClick(R.id.actionbar_menu_icon)
    public void onClickMenuBtn() {
        onBackAction();
    }
}
