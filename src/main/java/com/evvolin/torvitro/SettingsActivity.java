/*
 * Lets the user pick the app's display language from up to four rows. The current choice is marked
 * by a check image, and it is the only one of imgEn, imgFr, imgSp and imgIn that is visible.
 * onResume works out the current language from AppConfig and the system locale, shows or hides
 * rows for this build, and wires the row click handlers. Tapping an unchecked row moves the check
 * and calls applyLanguage. applyLanguage switches the locale, stores the choice in AppConfig and
 * ConfigManager, posts EventSwitchLanguage and reports the choice to the server, whose reply
 * through loginCallback hides the progress bar.
 */
package com.evvolin.torvitro;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.models.SelectLanguageResponse;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.Utils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends BaseActivityV8 {

    public static final String SETTING_SIMPLE_NAME = "SettingsActivity";
    @BindView(R.id.rb_en)
    public LinearLayout rbEn;
    @BindView(R.id.rb_fr)
    public LinearLayout rbFr;
    @BindView(R.id.rb_sp)
    public LinearLayout rbSp;
    @BindView(R.id.ig_en)
    public ImageView imgEn;
    @BindView(R.id.ig_fr)
    public ImageView imgFr;
    @BindView(R.id.ig_sp)
    public ImageView imgSp;
    @BindView(R.id.rb_follow_sys)
    public RadioButton rbSys;
    @BindView(R.id.ll_en_lang)
    public LinearLayout ll_en;
    @BindView(R.id.ll_fr_lang)
    public LinearLayout ll_fr;
    @BindView(R.id.ll_sp_lang)
    public LinearLayout ll_sp;
    @BindView(R.id.rb_in)
    public LinearLayout rbIn;
    @BindView(R.id.ig_in)
    public ImageView imgIn;
    @BindView(R.id.ll_in_lang)
    public LinearLayout ll_in;
    public Bundle savedState;

    /**
     * Handles the server reply to the request sent by applyLanguage. Any HTTP response, whatever
     * its status code, sets isSelectedLanguage to true, and onDD checks that flag before it lets a
     * row change the language; onFailure leaves the flag as it was. Both paths turn off the
     * progress bar that applyLanguage turned on, guarded by mContext.
     */
    public Callback<SelectLanguageResponse> loginCallback = new Callback<SelectLanguageResponse>() {
        @Override
        public void onResponse(Call<SelectLanguageResponse> call, Response<SelectLanguageResponse> response) {
            MyApplication.getInstance().isSelectedLanguage = true;
            if (mContext != null) {
                progressBarOff();
            }
            Utils.getErrorFromResponse(response);
            int statusCode = response.code();

            if (statusCode == 200) {
                String msg = response.body().getMessage();
                String status = response.body().getStatus();
            }
        }

        @Override
        public void onFailure(Call<SelectLanguageResponse> call, Throwable t) {
            if (mContext != null) {
                progressBarOff();
            }
            t.printStackTrace();
        }
    };

    /**
     * With the navigation drawer open, Back only closes it. Otherwise the screen opens the campus
     * room-status screen or MainActivityV8, chosen by AppConfig.APP_IS_CAMPUS, and finishes
     * itself.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            Intent intent;
            if (AppConfig.APP_IS_CAMPUS) {
                intent = new Intent(this, NewRoomStatusActivity.class);
            } else {
                intent = new Intent(this, MainActivityV8.class);
            }

            startActivity(intent);
            finish();

            super.onBackPressed();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        initFrame(R.layout.activity_setttings);
        this.mTitle.setText(getText(R.string.navi_language));
        // ButterKnife.bind must follow initFrame because it looks up every bound view in the
        // inflated layout, and a missing required view makes it throw.
        ButterKnife.bind(this);
        this.mMenuBtn.setImageResource(R.mipmap.icon_home);
        this.titleView.setLeftIconClick(homeClickListener);
    }

    /**
     * Click handler for the four ll_*_lang rows and the get_locals view, wired through
     * SettingsActivity_ViewBinding. Each row case returns early when isSelectedLanguage is false
     * or when its own check is already visible, so tapping the current language again sends no
     * second request. Otherwise it shows only that row's check and applies its code; for example,
     * tapping the Spanish row applies "es".
     */
    @OnClick({R.id.get_locals, R.id.ll_en_lang, R.id.ll_sp_lang, R.id.ll_in_lang, R.id.ll_fr_lang})
    public void onDD(View v) {
        switch (v.getId()) {
            case R.id.get_locals: //获取系统语言
                // LocaleList exists only from API 24 (N), hence the version guard.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    LocaleList localeList = LocaleList.getDefault();
                    String string = localeList.toString();
                }
                break;
            case R.id.ll_en_lang: //英语
                if (!MyApplication.getInstance().isSelectedLanguage) {
                    return;
                }
                if (imgEn.getVisibility() == View.VISIBLE) {
                    return;
                }
                imgEn.setVisibility(View.VISIBLE);
                imgFr.setVisibility(View.GONE);
                imgSp.setVisibility(View.GONE);
                imgIn.setVisibility(View.GONE);
                applyLanguage("en");
                break;
            case R.id.ll_sp_lang: //西班牙
                if (!MyApplication.getInstance().isSelectedLanguage) {
                    return;
                }
                if (imgSp.getVisibility() == View.VISIBLE) {
                    return;
                }
                imgEn.setVisibility(View.GONE);
                imgFr.setVisibility(View.GONE);
                imgSp.setVisibility(View.VISIBLE);
                imgIn.setVisibility(View.GONE);
                applyLanguage("es");
                break;
            case R.id.ll_fr_lang: //法语
                if (!MyApplication.getInstance().isSelectedLanguage) {
                    return;
                }
                if (imgFr.getVisibility() == View.VISIBLE) {
                    return;
                }
                imgEn.setVisibility(View.GONE);
                imgFr.setVisibility(View.VISIBLE);
                imgSp.setVisibility(View.GONE);
                imgIn.setVisibility(View.GONE);
                applyLanguage("fr");
                break;
            case R.id.ll_in_lang: //印尼语
                if (!MyApplication.getInstance().isSelectedLanguage) {
                    return;
                }
                if (imgIn.getVisibility() == View.VISIBLE) {
                    return;
                }
                imgEn.setVisibility(View.GONE);
                imgFr.setVisibility(View.GONE);
                imgSp.setVisibility(View.GONE);
                imgIn.setVisibility(View.VISIBLE);
                applyLanguage("in");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressBarOff();
    }

    /**
     * Re-runs the onResume steps so the check marks, row visibility and row listeners are
     * refreshed when the activity receives a new intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLanguageVisibility();
        String isFollowSystem = Utils.GetSysDefaultLanguage();
        String currentSetting = AppConfig.APP_SETTING_LANGUAGE;

        // With the setting "auto", the system language is used when it is one of the four
        // supported codes. Any other system language leaves currentSetting as "auto", which the
        // switch below shows as English. Example: "auto" with system "fr" shows the French check,
        // while system "de" shows the English one.
        if (AppConfig.APP_SETTING_LANGUAGE.equals("auto")) {
            switch (isFollowSystem) {
                case "en":
                    currentSetting = "en";
                    break;
                case "es":
                    currentSetting = "es";
                    break;
                case "fr":
                    currentSetting = "fr";
                    break;
                case "in":
                    currentSetting = "in";
                    break;

            }
        } else {
            currentSetting = AppConfig.APP_SETTING_LANGUAGE;
        }
        // All four checks are cleared first, so exactly one shows for a known code, and a stored
        // code outside the switch leaves none visible.
        imgEn.setVisibility(View.GONE);
        imgFr.setVisibility(View.GONE);
        imgSp.setVisibility(View.GONE);
        imgIn.setVisibility(View.GONE);
        switch (currentSetting) {
            case "en":
            case "auto":
                imgEn.setVisibility(View.VISIBLE);
                break;
            case "fr":
                imgFr.setVisibility(View.VISIBLE);
                break;
            case "es":
                imgSp.setVisibility(View.VISIBLE);
                break;
            case "in":
                imgIn.setVisibility(View.VISIBLE);
                break;
        }

        // These listeners serve the rb_* rows, which are separate views from the ll_* rows handled
        // by onDD; unlike onDD, they do not check isSelectedLanguage. setOnClickListener replaces
        // any earlier listener, so running onResume again does not stack handlers.
        rbEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgEn.getVisibility() == View.VISIBLE) {
                    return;
                }

                imgEn.setVisibility(View.VISIBLE);
                imgFr.setVisibility(View.GONE);
                imgSp.setVisibility(View.GONE);
                imgIn.setVisibility(View.GONE);
                applyLanguage("en");

            }
        });
        rbFr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgFr.getVisibility() == View.VISIBLE) {
                    return;
                }
                imgEn.setVisibility(View.GONE);
                imgFr.setVisibility(View.VISIBLE);
                imgSp.setVisibility(View.GONE);
                imgIn.setVisibility(View.GONE);

                applyLanguage("fr");

            }
        });
        rbSp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgSp.getVisibility() == View.VISIBLE) {
                    return;
                }
                imgEn.setVisibility(View.GONE);
                imgFr.setVisibility(View.GONE);
                imgSp.setVisibility(View.VISIBLE);
                imgIn.setVisibility(View.GONE);
                applyLanguage("es");

            }
        });
        rbIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imgIn.getVisibility() == View.VISIBLE) {
                    return;
                }
                imgEn.setVisibility(View.GONE);
                imgFr.setVisibility(View.GONE);
                imgSp.setVisibility(View.GONE);
                imgIn.setVisibility(View.VISIBLE);

                applyLanguage("in");

            }
        });
    }

    /**
     * Decides which language rows this build shows; the English row is never changed here and
     * keeps its layout visibility. Later checks override earlier ones. The Indonesian row starts
     * hidden, and the Spanish row follows APP_SUPPORT_LANGUAGE. A UWash build hides Spanish and
     * French and shows Indonesian, and a Latin America build then hides French and Indonesian. So
     * when both isUWash and isLatinAmerica hold, Indonesian ends hidden.
     */
    public final void updateLanguageVisibility() {
        ll_in.setVisibility(View.GONE);
        if (AppConfig.APP_SUPPORT_LANGUAGE.contains("es")) {
            ll_sp.setVisibility(View.VISIBLE);
        } else {
            ll_sp.setVisibility(View.GONE);
        }

        if (AppDict.isUWash()) {
            ll_sp.setVisibility(View.GONE);
            ll_fr.setVisibility(View.GONE);
            ll_in.setVisibility(View.VISIBLE);
        }

        if (AppDict.isLatinAmerica()) {
            ll_fr.setVisibility(View.GONE);
            ll_in.setVisibility(View.GONE);
        }
    }

    /**
     * Only "en", "es", "fr" and "in" change APP_SETTING_LANGUAGE. Any other code keeps the
     * previous setting, which is still copied, saved and announced. The progress bar turned on
     * here is turned off by loginCallback or onDestroy.
     */
    public final void applyLanguage(String language) {
        MyApplication.IF_LANGUAGE_CHANGED = true;
        if (mContext != null) {
            progressBarOn();
        }
        String updateUI = "updateUI: " + language;
        switch (language) {
            case "en":
                Utils.SwitchLanguage(MyApplication.getLanguageContext(), "en");
                AppConfig.APP_SETTING_LANGUAGE = "en";
                break;
            case "es":
                Utils.SwitchLanguage(MyApplication.getLanguageContext(), "es");
                AppConfig.APP_SETTING_LANGUAGE = "es";
                break;
            case "fr":
                Utils.SwitchLanguage(MyApplication.getLanguageContext(), "fr");
                AppConfig.APP_SETTING_LANGUAGE = "fr";
                break;
            case "in":
                Utils.SwitchLanguage(MyApplication.getLanguageContext(), "in");
                AppConfig.APP_SETTING_LANGUAGE = "in";
                break;

        }
        // CURRENT_LANGUAGE and both saves read APP_SETTING_LANGUAGE, so they must come after the
        // switch that sets it.
        AppConfig.CURRENT_LANGUAGE = AppConfig.APP_SETTING_LANGUAGE;

        ConfigManager.saveLanguage(AppConfig.APP_SETTING_LANGUAGE);
        ConfigManager.saveCurrentLanguage(AppConfig.APP_SETTING_LANGUAGE);
        // The event carries no data, so subscribers have to read the new language from AppConfig
        // or ConfigManager.
        EventBus.getDefault().post(new EventSwitchLanguage());

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", AppConfig.USER_ID);
        // The request sends a numeric string instead of the code: "en" → "1", "fr" → "2", "es" →
        // "5", "in" → "4". Any other CURRENT_LANGUAGE sends only user_id.
        switch (AppConfig.CURRENT_LANGUAGE) {
            case "en":
                params.put("language", "1");
                break;
            case "fr":
                params.put("language", "2");
                break;
            case "es":
                params.put("language", "5");
                break;
            case "in":
                params.put("language", "4");
                break;
        }

        WbApiModule.selectLanguageRequest(loginCallback, params);
    }

    /**
     * Marker event with no fields, posted by applyLanguage after each language switch.
     */
    public static class EventSwitchLanguage {
        public EventSwitchLanguage() {
        }
    }
}
