/*
 * Schedules a local "machine will complete soon" reminder for each booked wash entry saved for the
 * current user. The constructor registers with the default EventBus and checks the saved list;
 * each later WashStatusBySave event rechecks it on the main thread. checkStartDownTime keeps one
 * MyCountDownTimer per "roomId,labelId" key in the static statusTimerMap, cancels timers for
 * unbooked or nearly finished entries, prunes the saved list and writes it back. When a timer
 * finishes, onFinish posts a notification if the platform allows it.
 */
package com.evvolin.torvitro.RoomStatus;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.evvolin.torvitro.MyApplication;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.AppUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationCountdown {

    public static final String CHANNEL_ID_STRING = "service_chatroom";
    /**
     * The same id is used to create the high-importance channel and to build each notification, so
     * reminders land in that channel.
     */
    private static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";
    private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";
    /**
     * Serves as both the PendingIntent request code and the notification id, and is incremented
     * after each notify; being static, the counter is shared by all instances and restarts at 1
     * with the process.
     */
    private static int PUSH_NOTIFICATION_ID = 1;


    private Context context;

    public NotificationCountdown(Context context) {
        this.context = context;
        // The check prevents registering the same object twice, which EventBus does not allow.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //开启倒计时
        checkStartDownTime();
    }

    /**
     * Any WashStatusBySave posted on the bus triggers a full recheck; the event object itself is
     * ignored and the saved copy is read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WashStatusBySave washStatusBySave) {
        checkStartDownTime();
    }

    /**
     * 验证是否需要开启倒计时
     */
    private void checkStartDownTime() {
        // A missing or empty saved list means no reminders are wanted, so every running timer is
        // cancelled.
        WashStatusBySave washStatusList1 = SpUtils.getWashStatusBySave(context, AppConfig.USER_ID);
        if (null == washStatusList1 || washStatusList1.getWashStatusList().size() <= 0) {
            cancelAllDownTime();
            return;
        } else {
            List<WashStatus> washStatusList = washStatusList1.getWashStatusList();
            for (WashStatus status : washStatusList) {
                //已预约且距结束时间大于提醒时间
                if (status.getBook() && (status.getEndTime() - System.currentTimeMillis()) > Constant.NotifyTime) {
                    startDownTime(status.getEndTime() - Constant.NotifyTime - System.currentTimeMillis(), status.getRoomName(), status.getRoomId(), status.getLabel_id());
                } else {
                    // Unbooked entries and those within five minutes of ending get no reminder,
                    // and any timer already running for them is cancelled so it cannot fire.
                    cancelDownTime(status.getRoomId() + "," + status.getLabel_id());
                    // An entry whose end time has passed is flagged obsolete so the pass below
                    // removes it.
                    if (status.getEndTime() - System.currentTimeMillis() <= 0) {
                        status.setObsolete(true);
                    }
                }
            }

            // Removal goes through the iterator because removing inside the for-each above would
            // throw ConcurrentModificationException.
            Iterator<WashStatus> iterator = washStatusList.iterator();
            while (iterator.hasNext()) {
                WashStatus washStatus = iterator.next();
                if (!washStatus.getBook() || washStatus.isObsolete()) {
                    iterator.remove(); // 未预约或已过期，移除
                }
            }

            // Writing the pruned list back keeps removed entries out of later checks.
            SpUtils.putWashStatusBySave(context, washStatusList1, AppConfig.USER_ID);

        }
    }

    /**
     * Scratch reference to the timer last looked up or created, reused by all the helpers.
     */
    public MyCountDownTimer ct;
    /**
     * One-second tick; onTick does nothing, so only the finish time matters.
     */
    public static final Long interval = 1000L;

    /**
     * Static, so a new NotificationCountdown can cancel or replace timers started by an earlier
     * instance.
     */
    public static HashMap<String, MyCountDownTimer> statusTimerMap = new HashMap<String, MyCountDownTimer>();

    /**
     * An existing timer under the same key is cancelled before its replacement is stored, so one
     * machine never has two live timers; both branches start and store a new one.
     */
    private void startDownTime(Long totalTime, String roomName, String roomId, String label_Id) {
        if (statusTimerMap.containsKey(roomId + "," + label_Id)) {
            ct = statusTimerMap.get(roomId + "," + label_Id);
            if (null != ct) {
                ct.cancel();
            }
            ct = new MyCountDownTimer(totalTime, interval, roomName, roomId, label_Id);
            ct.start();
            statusTimerMap.put(roomId + "," + label_Id, ct);
        } else {
            ct = new MyCountDownTimer(totalTime, interval, roomName, roomId, label_Id);
            ct.start();
            statusTimerMap.put(roomId + "," + label_Id, ct);
        }

    }

    /**
     * Cancelled timers stay in the map, so a later startDownTime for the same key finds the old
     * one, cancels it again, and replaces it.
     */
    private void cancelAllDownTime() {
        for (String key : statusTimerMap.keySet()) {
            ct = statusTimerMap.get(key);
            new StringBuilder().append("ct为：").append(ct.toString());
            if (null != ct) {
                ct.cancel();
            }
        }
    }

    /**
     * The key must use startDownTime's "roomId,labelId" format; a key not in the map does nothing.
     */
    private void cancelDownTime(String machineCountDownTimerId) {
        if (statusTimerMap.containsKey(machineCountDownTimerId)) {
            ct = statusTimerMap.get(machineCountDownTimerId);
            if (null != ct) {
                ct.cancel();
            }
        }
    }

    /**
     * Inner rather than static so onFinish can use the outer context and
     * sendFinishCycleNotification.
     */
    public class MyCountDownTimer extends CountDownTimer {
        private String roomName, roomId, labelId;

        /**
         * millisInFuture is the delay computed in checkStartDownTime; room and label are kept to
         * find the saved entry and to fill the notification.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval, String roomName, String roomId, String labelId) {
            super(millisInFuture, countDownInterval);
            this.roomName = roomName;
            this.roomId = roomId;
            this.labelId = labelId;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString() + "当前machine是:" + roomName + ":" + labelId;
        }

        @Override
        public void onFinish() {
            new StringBuilder().append(roomName).append(":").append(labelId).append("倒计时结束");
            WashStatusBySave washStatusList = SpUtils.getWashStatusBySave(context, AppConfig.USER_ID);
            if (null != washStatusList && washStatusList.getWashStatusList().size() > 0) {
                for (WashStatus status : washStatusList.getWashStatusList()) {
                    // The saved entry is matched by location id, room id and label id joined with
                    // underscores, e.g. location L, room 12 and label 3 give "L_12_3".
                    if (status.getCustomId().equals(AppConfig.LOCATION_ID + "_" + roomId + "_" + labelId)) {
                        status.setObsolete(false);
                    }
                }
            }
            SpUtils.putWashStatusBySave(context, washStatusList, AppConfig.USER_ID);
            //弹出通知
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                    // The title is the machine prefix string, the label, a space and the
                    // completes-soon string; the body text is empty.
                    sendFinishCycleNotification(context.getString(R.string.rs_machine_jin) + labelId + " " + context.getString(R.string.rs_will_complete_soon), "", roomName, roomId, labelId);
                }
            } else {
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    sendFinishCycleNotification(context.getString(R.string.rs_machine_jin) + labelId + " " + context.getString(R.string.rs_will_complete_soon), "", roomName, roomId, labelId);
                }
            }

        }


    }

    /**
     * 发送消息
     *
     * @param title
     * @param alert
     */
    @SuppressLint("ResourceAsColor")
    public void sendFinishCycleNotification(String title, String alert, String roomName, String roomId, String labelId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android 8; creating one that already exists does nothing, so calling
        // this on every notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, PUSH_CHANNEL_ID);

        Intent intent;
        // With no user id, a tap opens the sign-in screen in a new task; otherwise it opens the
        // room status screen.
        if (TextUtils.isEmpty(AppConfig.USER_ID)) {
            intent = new Intent(context, SignInActivityV8.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(context, NewRoomStatusActivity.class);
        }


        // Limits the intent to this app's package.
        intent.setPackage(AppUtils.getPackageName(MyApplication.getInstance()));

        // Texts, room and label are attached as extras for the activity the tap opens.
        intent.putExtra("title", title);
        intent.putExtra("content", alert);
        intent.putExtra("roomName", roomName);
        intent.putExtra("roomId", roomId);
        intent.putExtra("labelId", labelId);

        PendingIntent pendingIntent;
        // Android 12 and up require an explicit mutability flag on a PendingIntent, so
        // FLAG_IMMUTABLE is added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code differs per notification, so FLAG_UPDATE_CURRENT does not overwrite
            // the extras of an earlier reminder's intent.
            pendingIntent = PendingIntent.getActivity(context, PUSH_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, PUSH_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setContentText(alert)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.icon_launcher_1)
                .setDefaults(Notification.DEFAULT_ALL);
        Notification notification = builder.build();
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        if (notificationManager != null) {
            // Post-increment: the first reminder uses id 1 and the next uses 2, so earlier
            // reminders stay visible instead of being replaced.
            notificationManager.notify(PUSH_NOTIFICATION_ID++, notification);
        }
    }
}
