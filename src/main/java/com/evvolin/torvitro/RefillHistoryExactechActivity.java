/*
 * Shows the user's refill history in a pull-to-refresh list. onCreate binds the views, marks the
 * history menu item, shows progress and starts the request with the shared refundCallback;
 * onRefresh sends the same request again. The callback fills the list on 200, logs out on 401 and
 * otherwise shows the not-found text, and both callback paths turn the progress indicator off. The
 * menu icon, and the back key when the drawer is closed, return to HistoryActivity.
 */
package com.evvolin.torvitro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolin.torvitro.adapters.RefillHistoryListExactechAdapter;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.models.RefundHistory;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.RefundResponse;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefillHistoryExactechActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.history_listview_container) public SwipeRefreshLayout listContainer;
    @BindView(R.id.history_listview) public ListView list;
    @BindView(R.id.history_not_found) public TextView historyNotFound;

    public RefillHistoryListExactechAdapter historyAdapter;
    public List<RefundHistory> refundHistory;

    /**
     * One callback serves both the first load and each refresh; on 200 the body is read without a
     * null check, and an empty list shows the not-found text.
     */
    public Callback<RefundResponse> refundCallback = new Callback<RefundResponse>() {
        @Override public void onResponse(Call<RefundResponse> call, Response<RefundResponse> response) {
            Utils.getErrorFromResponse(response);
            switch (response.code()){
                case 200:
                    refundHistory = response.body().getTransactions();
                    if (refundHistory.isEmpty()) {
                        showNoData(historyNotFound, listContainer); break;
                    }
                    showList(historyNotFound, listContainer);
                    // A new adapter is built on each successful response, replacing the previous
                    // list contents.
                    historyAdapter = new RefillHistoryListExactechAdapter(mContext, refundHistory);
                    list.setAdapter(historyAdapter);
                    list.invalidate();
                    break;
                case 401:
                    logout(getString(R.string.err_session_expired_msg)); break;
                default:
                    showNoData(historyNotFound, listContainer);
            }
            // Runs for every status code, including 401 and empty results.
            progressBarOff();
        }

        @Override public void onFailure(Call<RefundResponse> call, Throwable t) {
            // Reached on network or parse failure; progress is turned off before the error dialog
            // opens.
            progressBarOff();CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
            t.printStackTrace();
        }
    };

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.history_list_exactech);
        // Binding must follow initFrame, because the generated binding looks views up under the
        // window's decor view.
        ButterKnife.bind(this);
        mNavigationView.getMenu().findItem(R.id.nav_history).setChecked(true);
        mTitle.setText(getText(R.string.title_account_refill_history));
        mMenuBtn.setImageResource(R.drawable.btn_title_return);
        mMenuBtn.setContentDescription(getString(R.string.accessibility_back_button));
        listContainer.setOnRefreshListener(this);
        progressBarOn();
        WbApiModule.getRefundHistory(refundCallback);
        initBannerAd();
    }

    @Override public void onBackPressed(){
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(GravityCompat.START)){
            drawer.closeDrawer(GravityCompat.START);
        } else {
            onBackAction();
        }
    }

    @Override public void onRefresh() {
        // The swipe spinner stops at once; the progress bar shows instead until the callback calls
        // progressBarOff.
        listContainer.setRefreshing(false);
        progressBar.setVisibility(View.VISIBLE);
        WbApiModule.getRefundHistory(refundCallback);
    }

    /**
     * showNoData and showList each leave exactly one of the two views visible.
     */
    public static void showNoData(TextView historyNotFound, SwipeRefreshLayout listLayout){
        listLayout.setVisibility(View.GONE);
        historyNotFound.setVisibility(View.VISIBLE);
    }

    public static void showList(TextView historyNotFound, SwipeRefreshLayout listLayout){
        historyNotFound.setVisibility(View.GONE);
        listLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.actionbar_menu_icon)
    public void onClickMenuBtn()
    {
        onBackAction();
    }

    /**
     * Starts HistoryActivity fresh and finishes this screen instead of returning to an earlier one
     * on the stack.
     */
    public final void onBackAction()
    {
        startActivity(new Intent(this, HistoryActivity.class));
        finish();
    }

    public final void initBannerAd() {
        // The banner is placed in the root frame relative to the bottom bar view, with this
        // class's simple name as its key.
        AdvertisingManager.getInstance().addBannerToRelativeLayoutLocByWidget(this, RefillHistoryExactechActivity.class.getSimpleName(), mRlRootFrame, R.id.bottom_bar, 2);
    }
}
