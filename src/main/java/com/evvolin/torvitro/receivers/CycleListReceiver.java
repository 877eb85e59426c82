/*
 * Turns screen-on and unlock broadcasts into a signal on the shared LiveDataBus channel
 * "MAIN_RESTART_CYCLESTATUS", so its observers can restart refreshing laundry cycle status;
 * screen-off is only logged.
 */
package com.evvolin.torvitro.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evvolin.torvitro.bus.LiveDataBus;

import timber.log.Timber;

/**
 * 屏幕打开或用户解锁时，通知主界面重新开始刷新洗衣状态
 */
public class CycleListReceiver extends BroadcastReceiver {

    public CycleListReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            // 屏幕关闭
            Timber.tag("CycleService").d("Screen is off");
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            // 屏幕打开
            Timber.tag("CycleService").d("Screen is on");
            // Posts a null Void value because only the event matters, not its payload.
            LiveDataBus.INSTANCE.with("MAIN_RESTART_CYCLESTATUS", Void.class).postValue(null);
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            // 用户解锁
            Timber.tag("CycleService").d("User is present (screen unlocked)");
            // An unlock usually follows a screen-on broadcast, so observers may get two signals in
            // a row and should tolerate repeats.
            LiveDataBus.INSTANCE.with("MAIN_RESTART_CYCLESTATUS", Void.class).postValue(null);
        }
    }

}
