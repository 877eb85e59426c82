/*
 * Service that keeps one countdown timer per booked machine and posts a reminder notification
 * shortly before that machine's cycle ends; on Android O and later it runs in the foreground. Each
 * start command, and each WashStatusBySave event on EventBus, runs the same check. That check
 * reloads the saved list for AppConfig.USER_ID through SpUtils, arms or cancels timers, drops
 * finished or unbooked entries and saves the list back. Timers live in the static statusTimerMap
 * under "roomId,labelId" keys. When a timer finishes, it updates the saved list and, if
 * notifications are allowed, posts a reminder whose tap is handled by
 * RoomStatusNotificationClickReceiver.
 */
package com.evvolin.torvitro.RoomStatus;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.AppConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationService extends Service {

    /**
     * Channel for the empty notification that keeps the service in the foreground; it is created
     * in onCreate.
     */
    public static final String CHANNEL_ID_STRING = "service_chatroom";
    /**
     * Separate channel used only for the reminder notifications built in
     * sendFinishCycleNotification.
     */
    private static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";
    private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";
    /**
     * Mutable static used both as the notification ID and as the PendingIntent request code; it
     * starts at 1 and goes up by one after every posted reminder for the life of the process.
     */
    private static int PUSH_NOTIFICATION_ID = 1;

    //房间里面设备的倒计时，键为 roomId,labelId
    public static HashMap<String, MyCountDownTimer> statusTimerMap = new HashMap<>();

    /**
     * Scratch reference to the timer last created or cancelled; every method reassigns it before
     * use, so it carries nothing between calls.
     */
    public MyCountDownTimer ct;
    /**
     * Tick period in ms for every timer; onTick does nothing, so this only sets how often the
     * framework calls back.
     */
    public static final Long interval = 1000L;
    /**
     * One-shot timer for a single machine; it keeps room name, room id and label id so onFinish
     * can find the saved entry and fill in the reminder.
     */
    public class MyCountDownTimer extends CountDownTimer {

        private String roomName;
        private String roomId;
        private String labelId;

        /**
         * millisInFuture is the delay until the reminder, computed in checkStartDownTime as
         * endTime minus NotifyTime minus now.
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

        /**
         * Reloads the saved list and sets isObsolete to false on the entry whose customId matches.
         * It saves the list back, then posts the reminder if the platform check below passes.
         */
        @Override
        public void onFinish() {
            WashStatusBySave washStatusBySave = SpUtils.getWashStatusBySave(getApplicationContext(), AppConfig.USER_ID);
            if(washStatusBySave != null) {
                if(washStatusBySave.getWashStatusList().size()>0) {
                    List<WashStatus> washStatusList = washStatusBySave.getWashStatusList();
                    for (WashStatus washStatus1 : washStatusList) {
                        // Example: with LOCATION_ID "L", roomId "R7" and labelId "12", only an
                        // entry whose customId is "L_R7_12" is changed.
                        if(washStatus1.getCustomId().equals(AppConfig.LOCATION_ID+"_"+roomId+"_"+labelId)) {
                            washStatus1.setObsolete(false);
                        }
                    }
                }
            }
            // Runs even when nothing matched, so putWashStatusBySave also rewrites the stored user
            // id and location name each time a timer ends.
            SpUtils.putWashStatusBySave(getApplicationContext(), washStatusBySave, AppConfig.USER_ID);
            // From Android 13 (TIRAMISU) posting needs the POST_NOTIFICATIONS runtime permission;
            // earlier versions only check that the app's notifications are switched on. If either
            // check fails, no reminder is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(NotificationService.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    // Title is rs_machine_jin, the label id, a space and rs_will_complete_soon;
                    // the content text is empty.
                    sendFinishCycleNotification(getString(R.string.rs_machine_jin) + labelId
                                    +" " + getString(R.string.rs_will_complete_soon),
                            "",roomName,roomId,labelId);
                }
            } else {
                if (NotificationManagerCompat.from(NotificationService.this).areNotificationsEnabled()) {
                    sendFinishCycleNotification(getString(R.string.rs_machine_jin) + labelId
                            +" " + getString(R.string.rs_will_complete_soon),
                            "",roomName,roomId,labelId);
                }
            }
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString() + "当前machine是:" + roomName + ":"+labelId;
        }
    }



    /**
     * Creates the high-importance service channel and enters the foreground with an empty
     * notification under ID 1. It registers with EventBus so onMessageEvent can be delivered;
     * onDestroy undoes the registration.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = null;
            channel = new NotificationChannel(CHANNEL_ID_STRING, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
            startForeground(1, new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build());
        }

        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters, cancels every timer so none fires after the service is gone, then clears the
     * static map so a later instance starts empty.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancelAllDownTime();
        statusTimerMap.clear();
    }

    /**
     * Called on the main thread for every posted WashStatusBySave. The posted object is not read;
     * the list is reloaded from preferences, so a change is seen only if it was saved before
     * posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WashStatusBySave list) {
        checkStartDownTime();
    }

    /**
     * Reconciles timers with the saved list in two passes. The first pass arms or cancels a timer
     * per entry and marks entries past their end as obsolete. The second removes entries that are
     * unbooked or obsolete and saves the trimmed list. Example with NotifyTime of 5 min: an entry
     * ending in 12 min gets a 7 min timer. One ending in 3 min loses its timer but stays saved.
     * One that ended 1 min ago is marked obsolete and removed.
     */
    private void checkStartDownTime() {

        WashStatusBySave washStatusBySave = SpUtils.getWashStatusBySave(this, AppConfig.USER_ID);
        //洗衣服列表不为空
        if(washStatusBySave != null && washStatusBySave.getWashStatusList().size() > 0) {
            List<WashStatus> washStatuses = washStatusBySave.getWashStatusList();
            for(WashStatus washStatus : washStatuses) {
                //已预约且距离结束时间超过提醒时间时，开启倒计时
                if(washStatus.getBook() && washStatus.getEndTime()-System.currentTimeMillis()>Constant.NotifyTime) {

                    // The delay makes the timer fire NotifyTime before endTime; the guard above
                    // keeps it positive.
                    startDownTime(washStatus.getEndTime() - Constant.NotifyTime - System.currentTimeMillis(),
                            washStatus.getRoomName(),washStatus.getRoomId(),washStatus.getLabel_id());

                } else {
                    // Cancels only; the map keeps the key, and startDownTime replaces the timer if
                    // the entry is armed again.
                    cancelDownTime(washStatus.getRoomId()+","+washStatus.getLabel_id());
                    //已过结束时间的设为过时，之后会被移除
                    if(washStatus.getEndTime()-System.currentTimeMillis() <=0) {
                        washStatus.setObsolete(true);
                    }
                }
            }

            //未预约或过时的机器清理掉
            for(Iterator iterator = washStatuses.iterator(); iterator.hasNext(); ) {
                WashStatus washStatus = (WashStatus) iterator.next();
                if (washStatus.getBook() && !washStatus.isObsolete()){
                    continue;
                } else {
                    iterator.remove();
                }
            }
            SpUtils.putWashStatusBySave(getApplicationContext(), washStatusBySave, AppConfig.USER_ID);
        } else {
            //洗衣列表为空，清空所有倒计时
            cancelAllDownTime();
        }

    }

    /**
     * Cancels each stored timer but leaves its key in statusTimerMap; only onDestroy clears the
     * map afterwards.
     */
    private void cancelAllDownTime() {
        Set<String> keySet = statusTimerMap.keySet();
        for(Iterator iterator = keySet.iterator(); iterator.hasNext(); ) {
            String next = (String) iterator.next();
            ct = statusTimerMap.get(next);
            if(null != ct) {
                ct.cancel();
            }
        }
    }

    /**
     * A missing key or null value is ignored; the key is not removed.
     */
    private void cancelDownTime(String keyName) {
        if(statusTimerMap.containsKey(keyName)) {
            ct = statusTimerMap.get(keyName);
            if(null != ct) {
                ct.cancel();
            }
        }
    }

    //开启倒计时，放入集合记录起来
    private void startDownTime(Long time, String roomName, String roomId, String labelId) {
        // Any timer already under this key is cancelled first, so at most one reminder per machine
        // is pending. Every call then starts a fresh timer, so repeated checks restart the
        // countdown from the recomputed delay.
        if(statusTimerMap.containsKey(roomId+","+labelId)){
            //已存在，暂停，重新设时间，并启动
            ct = statusTimerMap.get(roomId+","+labelId);
            if(null != ct) {
                ct.cancel();
            }
            ct = new MyCountDownTimer(time, interval, roomName,roomId,labelId);
            ct.start();
            statusTimerMap.put(roomId+","+labelId, ct);
        } else {
            ct = new MyCountDownTimer(time, interval, roomName,roomId,labelId);
            ct.start();
            statusTimerMap.put(roomId+","+labelId, ct);
        }
    }

    //发送机器即将完成的通知
    public void sendFinishCycleNotification(String title, String content,String roomName,String roomId,String labelId) {
        // Builds a reminder that, when tapped, broadcasts to RoomStatusNotificationClickReceiver
        // with title, content, roomName, roomId and labelId as extras.
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists adds no second channel, so repeating this
            // on every reminder leaves one push channel.
            channel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, PUSH_CHANNEL_ID);
        Intent intent  = new Intent(this, RoomStatusNotificationClickReceiver.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("roomName", roomName);
        intent.putExtra("roomId",roomId);
        intent.putExtra("labelId",labelId);
        PendingIntent pendingIntent ;
        // From Android 12 (S) a PendingIntent must state its mutability or creation throws. A
        // distinct request code per reminder keeps each tap's extras separate; FLAG_UPDATE_CURRENT
        // refreshes extras only when a code is reused.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(this,
                    PUSH_NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this,
                    PUSH_NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        builder.setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.icon_launcher_1)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
        Notification notification = builder.build();
        // Auto-cancel removes the notification once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        if (manager != null) {
            // Post-increment: this reminder takes the current ID and the next one gets a new ID,
            // so reminders stack instead of replacing each other.
            manager.notify(PUSH_NOTIFICATION_ID++, notification);
        }
    }

    public NotificationService() {
    }

    /**
     * Returning null means clients cannot bind; the service is used only through start requests.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start request re-runs the reconciliation, so starting the service again refreshes
        // the timers.
        checkStartDownTime();
        return super.onStartCommand(intent, flags, startId);
    }
}
