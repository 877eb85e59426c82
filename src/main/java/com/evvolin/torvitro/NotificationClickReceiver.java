/*
 * Handles a notification tap by opening an entry screen in a new task. It opens the splash screen
 * when no server address is set, and otherwise the campus room status screen or the main screen,
 * depending on the app mode. The "fromWhat", "title" and "content" extras of the tap are copied
 * onto the new intent.
 */
package com.evvolin.torvitro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.config.AppConfig;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent1) {
        // 開啟首頁
        Intent intent;
        if (TextUtils.isEmpty(AppConfig.WASHBOARD_URL)) {
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
            intent = new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (AppConfig.APP_IS_CAMPUS) {
            intent = new Intent(context, NewRoomStatusActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(context, MainActivityV8.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("fromWhat", intent1.getStringExtra("fromWhat"));
        intent.putExtra("title", intent1.getStringExtra("title"));
        intent.putExtra("content", intent1.getStringExtra("content"));
        context.startActivity(intent);
    }
}
