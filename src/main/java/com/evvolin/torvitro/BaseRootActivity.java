/*
 * Base activity that wraps its base context through Utils.attachBaseContext and stays registered
 * on the default EventBus from onCreate until onDestroy. When a language-switch event arrives, it
 * relaunches its own class with no transition animation and finishes itself shortly afterwards, so
 * the screen is rebuilt with a fresh context.
 */
package com.evvolin.torvitro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evvolin.torvitro.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 跟界面基类
 */
public class BaseRootActivity extends AppCompatActivity {

    public Activity activity;

    @Override
    public void attachBaseContext(final Context newBase) {
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING delivers on the poster's thread, and the no-argument Handler below binds to that
     * thread's Looper, so the event must be posted from a thread that has one.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final SettingsActivity.EventSwitchLanguage event) {
        final Intent intent = new Intent(this.activity, this.getClass());
        this.startActivity(intent);
        this.overridePendingTransition(0, 0);

        // Finishing 200 ms later instead of at once keeps this instance on screen while the new
        // one starts.
        new Handler().postDelayed(this::closeSelf, 200L);
    }

    private void closeSelf() {
        this.finish();
    }
}
