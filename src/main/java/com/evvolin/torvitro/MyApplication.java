/*
 * Sets up process-wide state when the app starts. onCreate stores the instance, picks a
 * shared-preferences file by AppDict.isTLC, hands it to ConfigManager, starts MMKV and logging,
 * and resolves the display language. It then registers the activity lifecycle and advertising
 * managers. initLanguage turns the language setting into AppConfig.CURRENT_LANGUAGE and saves it;
 * it runs on start and on every configuration change. The static fields act as flags that other
 * screens read and write.
 */
package com.evvolin.torvitro;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.view.ContextThemeWrapper;

import com.torvitro.common.task.util.TaskManager;
import com.tencent.mmkv.MMKV;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.ga.FirebaseAnalyticsUtil;
import com.evvolin.torvitro.managers.ActivityCallcycleManager;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.AppUtils;
import com.evvolin.torvitro.utils.Logger;
import com.evvolin.torvitro.utils.Utils;

import java.util.Locale;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs; getLanguageContext depends on it.
     */
    public static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }
    public boolean isSelectedLanguage = true;
    public static boolean IS_AUTOMATION = true;
    public static SharedPreferences sharedPref;
    public static String CycleFinishedInfo = "";
    public static boolean IF_LANGUAGE_CHANGED = false;
    public static boolean IsCallingAutoRefillAPI = false;
    // Logs the analytics events of ga/
    public static FirebaseAnalyticsUtil mFirebaseAnalyticsUtil = new FirebaseAnalyticsUtil();

    /**
     * Returns a themed wrapper whose override configuration is replaced by the application's
     * configuration as read when this is called, so a context switched to another language keeps
     * that base.
     */
    public static Context getLanguageContext() {
        //保存系统选择语言
        Configuration originalConfiguration = MyApplication.getInstance().getResources().getConfiguration();

        return new ContextThemeWrapper(MyApplication.getInstance(), R.style.Theme_AppCompat_Empty) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null) {
                    overrideConfiguration.setTo(originalConfiguration);//将新配置中的语言设置成系统的语言
                }
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        };
    }

    public void initLanguage(){

        String sysLanguage = Utils.GetSysDefaultLanguage();
        String appLocalLanguage = Utils.GetAppLocalLanguage(this);
        //1: get language setting
        String appSettingLanguage = AppConfig.APP_SETTING_LANGUAGE;
        // With "auto", a system language of en, es, fr or in is taken as is; any other, e.g. "de",
        // leaves "auto", which the steps below treat as "en".
        if ( AppConfig.APP_SETTING_LANGUAGE.equals("auto")  ) {
            switch (sysLanguage) {
                case "en":
                    appSettingLanguage = "en";
                    break;
                case "es":
                    appSettingLanguage = "es";
                    break;
                case "fr":
                    appSettingLanguage = "fr";
                    break;
                case "in":
                    appSettingLanguage = "in";
                    break;
            }
        } else {
            appSettingLanguage = AppConfig.APP_SETTING_LANGUAGE;
        }

        Context mContext = getLanguageContext();
        Utils.SwitchLanguage(mContext, (appSettingLanguage.equals("auto")?"en":appSettingLanguage));

        if ( appSettingLanguage.equals("auto") ){
            AppConfig.CURRENT_LANGUAGE = "en";
        } else {
            AppConfig.CURRENT_LANGUAGE = appSettingLanguage;
        }
        // Saved through ConfigManager, so initConfigManager must already have run.
        ConfigManager.saveCurrentLanguage(AppConfig.CURRENT_LANGUAGE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Locale newLocale = newConfig.locale;
        String sysLanguage = newLocale.toString();
        // Rerunning after a system locale change lets an "auto" setting follow the new language.
        initLanguage();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first, since the language helpers called later reach the app through getInstance.
        instance = this;
        AppUtils.init(MyApplication.this);

        TaskManager.INSTANCE.init(MyApplication.this);
        if (AppDict.isTLC()) {
            sharedPref = getSharedPreferences("com.prirozo.prirozo.PREFERENCE_FILE_KEY", MODE_PRIVATE);
        } else {
            sharedPref = getSharedPreferences("com.evvolin.prirozo.PREFERENCE_FILE_KEY", MODE_PRIVATE);
        }
        // The preferences must be given to ConfigManager before initData and initLanguage, which
        // read and save through it.
        ConfigManager.initConfigManager(sharedPref);
        MMKV.initialize(this);
        ConfigManager.initData();
        Logger.init();
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = LocaleList.getDefault();
            String language = localeList.toString();
        }
        // Runs after ConfigManager.initData so the saved language setting is loaded.
        initLanguage();
        AppConfig.APP_IS_CAMPUS = AppDict.isCampus();
        ActivityCallcycleManager.getInstance().registerActivityLifecycleCallbacks(this);
        AdvertisingManager.getInstance().init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, so this unregistering
        // does not run on real devices.
        ActivityCallcycleManager.getInstance().unregisterActivityLifecycleCallbacks();

    }
}
