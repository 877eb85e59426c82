/*
 * Opens the app at the right screen when a reminder is tapped. It closes every tracked activity,
 * then shows sign-in if no user id is set, or else the main screen with the room-status screen for
 * that room on top.
 */
package com.evvolin.torvitro.RoomStatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evvolin.torvitro.ActivityManager;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.config.AppConfig;

public class RoomStatusNotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String roomName = intent.getStringExtra("roomName");
        String roomId = intent.getStringExtra("roomId");

        // Clearing first makes the new screens start on an empty stack, not on top of old ones.
        ActivityManager.getInstance().removeAllActivity();
        if(TextUtils.isEmpty(AppConfig.USER_ID)) {
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an activity.
            Intent intent1 = new Intent(context, SignInActivityV8.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        } else {
            Intent intent1 = new Intent(context, MainActivityV8.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only roomName and roomId are read from the extras; they are passed on under the keys
            // room_name and room_id.
            Intent intent2 = new Intent(context, NewRoomStatusActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("room_name",roomName).putExtra("room_id", roomId);

            // startActivities stacks the two in order, so Back from the room screen returns to
            // MainActivityV8.
            context.startActivities(new Intent[]{intent1, intent2});
        }
    }
}
