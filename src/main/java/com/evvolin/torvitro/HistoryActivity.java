/*
 * Menu screen listing the kinds of history. Which rows are shown, and which screen each row opens,
 * depend on build flags, the portal version and account points settings. onCreate lays out and
 * binds the rows and sets their visibility and labels. onClick routes taps, with a separate
 * mapping for PILIP builds. onResume requests the ad level for the current location, and
 * adLevelCallback stores the result in AdvertisingManager before a banner is added to the root
 * frame.
 */
package com.evvolin.torvitro;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.models.AccountPoints;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.subaccount.NewHistoryBaseActivity;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class HistoryActivity extends BaseActivityV8 implements View.OnClickListener {

    @BindView(R.id.history_type_trans)
    public TextView transactionHistory;
    @BindView(R.id.history_type_usage)
    public TextView usageHistory;
    @BindView(R.id.history_type_refund)
    public TextView refundHistory;

    @BindView(R.id.history_type_consumer)
    public TextView history_type_consumer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText(getText(R.string.title_history));
        initFrame(R.layout.content_history_type);
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        titleView.setLeftIconClick(homeClickListener);
        // Binding must come after initFrame: the binder searches the window's decor view, and
        // every field is required, so the layout has to be in place first.
        ButterKnife.bind(this);

        // The refund row stays visible only when all three checks pass: the number taken from
        // LAUNDRY_PORTAL_VERSION is at least 2100, HIDE_REFUND is not "1", and
        // Utils.isPrirozoWallet() holds. For example, 2050 hides it.
        if (2100 <= Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION) && !"1".equals(AppConfig.HIDE_REFUND) && Utils.isPrirozoWallet()) {
        } else {
            refundHistory.setVisibility(View.GONE);
        }

        // PILIP builds reuse rows: the usage row is relabelled as refill history, and the refund
        // row is shown relabelled as usage history. onClick's PILIP branch maps these relabelled
        // rows.
        if (AppDict.isPILIP()){
            transactionHistory.setVisibility(View.GONE);
            usageHistory.setText(R.string.title_account_refill_history);

            refundHistory.setVisibility(View.VISIBLE);
            refundHistory.setText(R.string.title_usage_history);
        }

        transactionHistory.setOnClickListener(this);
        usageHistory.setOnClickListener(this);
        refundHistory.setOnClickListener(this);
        history_type_consumer.setOnClickListener(this);

        // This block runs last, so its choice decides the visibility of the consumer, usage and
        // transaction rows over the settings above. A closed points account shows the usage and
        // transaction rows. A null or open account shows only the consumer row.
        AccountPoints accountPointsInfo = AppConfig.accountPointsInfo;
        if (accountPointsInfo != null && !accountPointsInfo.isOpen()) {
            history_type_consumer.setVisibility(View.GONE);
            usageHistory.setVisibility(View.VISIBLE);
            transactionHistory.setVisibility(View.VISIBLE);
        } else {
            history_type_consumer.setVisibility(View.VISIBLE);
            usageHistory.setVisibility(View.GONE);
            transactionHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad level is requested only when a location code is known, sent as "uln". Without
        // one, this path adds no banner.
        if (!TextUtils.isEmpty(AppConfig.LOCATION_CODE)) {
            Map<String, String> params = new HashMap<>();
            params.put("uln", AppConfig.LOCATION_CODE);
            WbApiModule.getAdLevel(adLevelCallback, params);
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer is closed first and the screen stays. Otherwise the user goes to the
        // room-status screen on campus builds or to MainActivityV8 on others, and this screen
        // finishes.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (AppConfig.APP_IS_CAMPUS) {
                startActivity(new Intent(this, NewRoomStatusActivity.class));
            } else {
                startActivity(new Intent(this, MainActivityV8.class));
            }
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The PILIP mapping returns early so the general mapping below never applies to the
        // relabelled rows. Here the refund row opens NewHistoryBaseActivity.
        if (AppDict.isPILIP()){
            if (v == usageHistory) {
                if (Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION) >= 2420) {
                    Utils.changeActivity(this, RefillHistoryExactechActivity.class);
                } else {
                    Utils.changeActivity(this, UsageHistoryActivity.class);
                }
            } else if(v == refundHistory){
                Utils.changeActivity(this, NewHistoryBaseActivity.class);
            }
            return;
        }

        if (v == usageHistory) {
            // Versions of 2420 and up open the newer history screen and lower ones the older one.
            // For example, 2419 opens UsageHistoryActivity.
            if (Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION) >= 2420) {
                Utils.changeActivity(this, NewHistoryBaseActivity.class);
            } else {
                Utils.changeActivity(this, UsageHistoryActivity.class);
            }
        } else if (v == transactionHistory) {
            Utils.changeActivity(this, TransactionHistoryActivity.class);
        } else if (v == refundHistory) {
            Utils.changeActivity(this, RefundHistoryActivity.class);
        } else if (v == history_type_consumer) {
            // Unlike the other rows, this one passes "fromHistory" and closes the menu itself.
            Intent intent = new Intent(this, ConsumerUseHistoryActivity.class);
            intent.putExtra("fromHistory", true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Ads are flagged on only when the body's own status is 200 and startAppAD is "1". Level maps
     * High to 3, Medium to 2 and anything else to 1. A missing body, another status or a failed
     * call clears the flag. Every path then adds the banner, after the flag has been set.
     */
    public retrofit2.Callback<AdLevel> adLevelCallback = new retrofit2.Callback<AdLevel>() {
        @Override
        public void onResponse(Call<AdLevel> call, Response<AdLevel> response) {
            if (response.body() != null) {
                if (response.body().getStatus() == 200) {
                    AdLevel adLevel = response.body();
                    AdvertisingManager.sAdFlag = adLevel.getStartAppAD().equals("1");
                    switch (adLevel.getStartAppLevel()) {
                        case "High":
                            AdvertisingManager.getInstance().setLevel(3);
                            break;
                        case "Medium":
                            AdvertisingManager.getInstance().setLevel(2);
                            break;
                        default:
                            AdvertisingManager.getInstance().setLevel(1);
                            break;
                    }
                } else {
                    AdvertisingManager.sAdFlag = false;
                }
            } else {
                AdvertisingManager.sAdFlag = false;
            }
            initBannerAd();
        }

        @Override
        public void onFailure(Call<AdLevel> call, Throwable t) {
            AdvertisingManager.sAdFlag = false;
            initBannerAd();
        }
    };

    public final void initBannerAd() {
        // The banner is placed in mRlRootFrame and keyed by this class's simple name.
        AdvertisingManager.getInstance().addBannerToRelativeLayout(HistoryActivity.this, HistoryActivity.class.getSimpleName(), mRlRootFrame);
    }
}
