/*
 * Bridges app screens and a background cycle service that tracks running machine cycles,
 * persisting state through ConfigManager as JSON. Machines are identified throughout by a
 * composite key "uln,roomId,labelId", built identically when starting the service, when removing
 * finished entries and when keying countdown timers. One path gates on notification permission,
 * records a CycleStatus in the shared static BaseActivityV8.cycleStatusList, and starts the
 * service with extras from buildExtras. Another path reloads a saved RoomStatus list stored as
 * "json/=0=/saveTimeMillis", ages each entry by the time elapsed since saving, and recreates
 * per-machine CountDownTimers through caller-supplied listeners.
 */
package com.evvolin.torvitro.helpers;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.callbacks.MyCountDownTimerCreateLister;
import com.evvolin.torvitro.callbacks.MyCountDownTimerCreateListerOther;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.models.CycleStatus;
import com.evvolin.torvitro.models.RoomStatus;
import com.evvolin.torvitro.services.CycleService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class CycleServiceHelper {

    /**
     * Extra keys shared by buildExtras and handleNotification; the service side reads the same
     * names, so renaming one breaks the hand-off.
     */
    public static final String KEY_CUSTOM_MACHINE_ID = "service_custom_machine_id";
    public static final String KEY_ROOM_NAME = "service_room_name";
    public static final String KEY_ROOM_ID = "service_room_id";
    public static final String KEY_REMAINING_TIME = "service_remaining_time";
    public static final String KEY_IS_START_MACHINE = "service_is_start_machine";
    public static final String KEY_LABEL_ID = "service_label_id";
    public static final String KEY_MACHINE_TYPE = "service_machine_type";
    public static final String KEY_IS_DRYER = "service_is_dryer";
    public static final String KEY_NOTIFICATION_ID = "service_notification_id";
    public static final String KEY_END_TIME = "service_end_time";
    public static final String KEY_START_TIME = "service_start_time";

    /**
     * Starts the service only when notifications can be shown: on API 33+ it checks the
     * POST_NOTIFICATIONS runtime permission, and below that it checks whether the user has
     * notifications enabled. If the check fails, it returns silently without asking for
     * permission.
     */
    public void prepareStartCycleService(Activity activity, CycleStatus cycleStatus, boolean isStartMachine) {
        if (Build.VERSION.SDK_INT >= 33) {
            boolean grantPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            if (grantPermission) {
                startCycleService(activity, cycleStatus, isStartMachine);
            }
        } else {
            if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                startCycleService(activity, cycleStatus, isStartMachine);
            }
        }
    }

    /**
     * Called with an intent carrying a notification id and end time. Only once the cycle's end has
     * passed does it dismiss the notification and drop that machine from the persisted list.
     */
    public void handleNotification(Activity activity, Intent intent) {
        if (activity == null) return;
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        int notificationId = intent.getIntExtra(KEY_NOTIFICATION_ID, -1);
        // KEY_END_TIME is written by buildExtras in epoch seconds, so it compares directly with
        // nowEpochSecond. A missing extra defaults to 0, which any current time exceeds.
        long endEpochMillis = intent.getLongExtra(KEY_END_TIME, 0);
        long nowEpochSecond = System.currentTimeMillis() / 1000;
        String customMachineId = intent.getStringExtra(KEY_CUSTOM_MACHINE_ID);
        Timber.tag("CycleService").d("handleNotification:customMachineId=%s,notificationId=%s,endTime=%s,currentTime=%s", customMachineId, notificationId, endEpochMillis, nowEpochSecond);
        // Both conditions are required. A missing id (-1) or an end time still in the future
        // returns early and leaves the saved list untouched.
        if (nowEpochSecond > endEpochMillis && notificationId != -1) {
            notificationManager.cancel(notificationId);
        } else {
            return;
        }

        // Nothing is persisted yet, so there is no list to prune.
        if (ConfigManager.getCycleService() == null) return;
        List<CycleStatus> list = gson.fromJson(ConfigManager.getCycleService(), new TypeToken<List<CycleStatus>>() {
        }.getType());
        List<CycleStatus> saveList = new ArrayList<>();
        for (CycleStatus item : list) {
            // Rebuilds the same "uln,roomId,labelId" key that buildExtras put in the intent. Null
            // parts become the text "null" on both sides, so they still match.
            String currentCustomMachineId = item.getUln() + "," + item.getRoomId() + "," + item.getLabelId();
            if (!currentCustomMachineId.equals(customMachineId)) {
                Timber.tag("CycleService").d("handleNotification:save customId=%s,", currentCustomMachineId);
                saveList.add(item);
            }
        }

        // The pruned list overwrites the stored JSON, so the removed machine will not be restarted
        // by restartCycleService.
        ConfigManager.saveCycleService(gson.toJson(saveList));
        Timber.tag("CycleService").d("handleNotification:saveList=%s,", saveList);
        if (saveList.isEmpty()) {
            //當數據為空時停止服務
            activity.stopService(new Intent(activity, CycleService.class));
        }
    }

    /**
     * Sends the cycle's data to CycleService as intent extras. If the service is already running,
     * each call delivers another start request rather than creating a second instance.
     */
    public void startCycleService(Activity activity, CycleStatus cycleStatus, boolean isStartMachine) {
        if (activity == null) return;
        Timber.tag("CycleService").d("startCycleService:CycleStatus=%s,\nisStart=%s", cycleStatus, isStartMachine);
        Intent serviceIntent = new Intent(activity, CycleService.class);
        serviceIntent.putExtras(buildExtras(cycleStatus, isStartMachine));
        // From Android O onward, a service started from the background must be launched as a
        // foreground service, which must then post its notification promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(serviceIntent);
        } else {
            activity.startService(serviceIntent);
        }
    }

    /**
     * Returns whether the permission is held at the moment of the call. When it is not, the system
     * dialog is launched with request code 8003, and the user's answer arrives later through the
     * activity's permission-result callback, not through this return value. Below API 33 it always
     * returns true without checking whether notifications are enabled.
     */
    public boolean requestNotificationsPermission(Activity activity) {
        boolean isGranted = true;
        if (Build.VERSION.SDK_INT >= 33) {
            isGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            if (!isGranted) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 8003);
            }
        }
        return isGranted;
    }

    /**
     * Shared by every method here to read and write the persisted lists.
     */
    public Gson gson = new Gson();

    /**
     * Rebuilds the in-memory list from storage, for example after the app restarts, and relaunches
     * the service once per cycle that has not yet finished.
     */
    public void restartCycleService(Activity activity) {
        if (activity == null) return;
        if (Build.VERSION.SDK_INT >= 33) {
            boolean grantPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            if (!grantPermission) {
                return;
            }
        }else {
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                return;
            }
        }

        Timber.tag("CycleService").d("restartCycleService");
        if (ConfigManager.getCycleService() == null) return;
        //启动服务器启动上次的状态
        List<CycleStatus> cycleStatusList = BaseActivityV8.cycleStatusList;
        if (cycleStatusList == null) {
            BaseActivityV8.cycleStatusList = new ArrayList<>();
        } else {
            cycleStatusList.clear();
        }
        List<CycleStatus> savedList = gson.fromJson(ConfigManager.getCycleService(), new TypeToken<List<CycleStatus>>() {
        }.getType());

        if (!savedList.isEmpty()) {
            Timber.tag("CycleService").d("restartCycleService:saved list.size=%s", savedList.size());
            for (int i = 0; i < savedList.size(); i++) {
                CycleStatus currentCycleStatus = savedList.get(i);
                // Keeps only entries whose finish time, in epoch milliseconds, is still ahead.
                // Expired ones are neither restarted nor written back.
                if (System.currentTimeMillis() < currentCycleStatus.getLoseByFinishTime()) {
                    BaseActivityV8.cycleStatusList.add(currentCycleStatus);
                    // Passes false for isStartMachine because these cycles are being resumed, not
                    // started by the user.
                    startCycleService(activity, currentCycleStatus, false);
                }
            }
        }

        // Writes back only the surviving entries, so expired cycles are purged from storage. If
        // every entry has expired, an empty JSON list is saved.
        ConfigManager.saveCycleService(gson.toJson(BaseActivityV8.cycleStatusList));
    }

    /**
     * Recreates countdown timers from the saved RoomStatus snapshot. It cancels every existing
     * timer first, then refills the caller's list, when one is given, with entries aged by the
     * time since the snapshot. It does not write anything back to storage.
     */
    public void restartCycleStatus(HashMap<String, BaseActivityV8.MyCountDownTimer> cycleCountDownTimer, List<RoomStatus> cycleStatusList, HashMap<String, List<RoomStatus>> countSocketData, ArrayList<String> countTimerTime, MyCountDownTimerCreateListerOther myCountDownTimerCreateLister) {
            if (cycleCountDownTimer != null && !cycleCountDownTimer.isEmpty()) {
                for (BaseActivityV8.MyCountDownTimer timer : cycleCountDownTimer.values()) {
                    timer.cancel();
                }
                cycleCountDownTimer.clear();
            }

            if (ConfigManager.getCycleList() == null) return;
            List<RoomStatus> countDownList;
            if (cycleStatusList == null) {
                countDownList = new ArrayList<>();
            } else {
                countDownList = cycleStatusList;
                // The caller's list is cleared and refilled in place, so the caller sees the
                // result. With a null list, the result lives only in the created timers.
                countDownList.clear();
            }

            // The stored value is "json/=0=/saveTimeMillis". Any other shape, such as a missing
            // separator, skips the restore, leaving no timers at all.
            String[] myJsonString = ConfigManager.getCycleList().split("/=0=/");
            if (myJsonString.length == 2) {
                String countDownListJson = myJsonString[0];
                String savedTimeStr = myJsonString[1];
                List<RoomStatus> list = gson.fromJson(countDownListJson, new TypeToken<List<RoomStatus>>() {
                }.getType());
                if (list.size() > 0) {
                    Timber.tag("CycleService").d("restartCycleStatus oldTime=" + savedTimeStr + "," + Long.parseLong(savedTimeStr) / 1000);
                    long currentTime = new Date().getTime();
                    Timber.tag("CycleService").d("restartCycleStatus time=" + currentTime + "," + currentTime / 1000);
                    Long saveTime = Long.parseLong(savedTimeStr);

                    // Milliseconds elapsed since the snapshot, subtracted from each entry's stored
                    // remaining time.
                    Long countDownTime = currentTime - saveTime;

                    List<RoomStatus> cycleStatusChildList = new ArrayList<>();
                    List<RoomStatus> cycleStatusChildListOne = new ArrayList<>();

                    for (int i = 0; i < list.size(); i++) {
                        RoomStatus currentCycleStatus = list.get(i);
                        Long remainingTime = currentCycleStatus.getRemainingTime();
                        Timber.tag("CycleService").d("remainingTime=" + currentCycleStatus.getLabelId() + "," + remainingTime);
                        // Within the finish window, a running entry with 600000 ms left and 300000
                        // ms elapsed keeps running with 300000 ms and isInHour false. An in-hour
                        // entry is reduced the same way and stays in-hour.
                        if (System.currentTimeMillis() < currentCycleStatus.getLoseByFinishTime()) {
                            if (remainingTime > countDownTime && !currentCycleStatus.isInHour()) {
                                Timber.tag("CycleService").e("111111    " + currentCycleStatus.getLabelId() + " : " + (remainingTime - countDownTime));
                                currentCycleStatus.setRemainingTime(remainingTime - countDownTime);
                                currentCycleStatus.setInHour(false);
                                cycleStatusChildList.add(currentCycleStatus);
                            } else if (remainingTime > countDownTime && currentCycleStatus.isInHour()) {
                                Timber.tag("CycleService").e("22222    " + currentCycleStatus.getLabelId() + " : " + (remainingTime - countDownTime));
                                currentCycleStatus.setRemainingTime(remainingTime - countDownTime);
                                currentCycleStatus.setInHour(true);
                                cycleStatusChildListOne.add(currentCycleStatus);
                            } else if (remainingTime + 3600000 > countDownTime) {
                                Timber.tag("CycleService").e("33333    " + currentCycleStatus.getLabelId() + " : " + (remainingTime - countDownTime));
                                currentCycleStatus.setRemainingTime(3600000 - (countDownTime - remainingTime));
                                currentCycleStatus.setInHour(true);
                                cycleStatusChildListOne.add(currentCycleStatus);
                            }
                        }
                    }
                    // Entries that are still running are placed ahead of those in the one-hour
                    // phase.
                    countDownList.addAll(cycleStatusChildList);
                    countDownList.addAll(cycleStatusChildListOne);
                    cycleCountDownTimer.clear();
                    for (int i = 0; i < countDownList.size(); i++) {
                        // Each timer counts down the entry's adjusted remaining time with a
                        // one-minute tick. It is stored under the composite key so later calls can
                        // find and cancel it.
                        CountDownTimer timer = myCountDownTimerCreateLister.onCreate(countDownList.get(i).getRemainingTime(), 1 * 60 * 1000, countSocketData, countTimerTime, countDownList.get(i));
                        timer.start();
                        ((HashMap) cycleCountDownTimer).put(countDownList.get(i).getUln() + "," + countDownList.get(i).getRoomId() + "," + countDownList.get(i).getLabelId(), timer);
                    }
                }
            }
    }

    /**
     * Records a newly started machine in the static list and starts the service for it. The finish
     * time is computed from now plus remainingTime in milliseconds. The method does nothing while
     * the static list has not been created, and it does not persist the change.
     */
    public void updateCycleStatusList(Activity activity, CycleStatus cycleStatus) {
        if (BaseActivityV8.cycleStatusList != null) {
            Timber.tag("CycleService").d("remainingTime=" + cycleStatus.getRemainingTime() + "," + "currentTime=" + System.currentTimeMillis());
            boolean isHaveRoomInCountDownTimer = false;
            long currentEpochMillis = System.currentTimeMillis();
            // For example, 1800000 ms remaining makes loseByFinishTime 30 minutes from now;
            // restartCycleService later compares against this value.
            cycleStatus.setLoseByFinishTime(cycleStatus.getRemainingTime() + currentEpochMillis);
            cycleStatus.setStartTime(currentEpochMillis);

            if (BaseActivityV8.cycleStatusList.isEmpty()) {
                // In the empty-list branch, the entry is added without the device-name check used
                // below.
                BaseActivityV8.cycleStatusList.add(cycleStatus);
            } else {
                // Every existing entry whose uln, roomId and labelId all equal the new one's is
                // replaced. A null in any of the new entry's three fields prevents any match.
                for (int i = 0; i < BaseActivityV8.cycleStatusList.size(); i++) {
                    //已經存在再刷新數據
                    if (cycleStatus.getLabelId() != null && cycleStatus.getRoomId() != null && cycleStatus.getUln() != null
                            && cycleStatus.getLabelId().equals(BaseActivityV8.cycleStatusList.get(i).getLabelId())
                            && cycleStatus.getRoomId().equals(BaseActivityV8.cycleStatusList.get(i).getRoomId())
                            && cycleStatus.getUln().equals(BaseActivityV8.cycleStatusList.get(i).getUln())
                    ) {
                        BaseActivityV8.cycleStatusList.set(i, cycleStatus);
                        isHaveRoomInCountDownTimer = true;
                    }
                }
                if (!isHaveRoomInCountDownTimer) {
                    // A new machine is appended only when deviceName is set and does not start
                    // with "VM".
                    if (cycleStatus.getDeviceName() != null && !cycleStatus.getDeviceName().startsWith("VM")) {
                        BaseActivityV8.cycleStatusList.add(cycleStatus);
                    }
                }
            }

            // The service is started, with isStartMachine true, only for names that pass the same
            // "VM" filter, and only if notification permission allows it.
            if (cycleStatus.getDeviceName() != null && !cycleStatus.getDeviceName().startsWith("VM")) {
                prepareStartCycleService(activity, cycleStatus, true);
            }
        }


    }

    /**
     * Refreshes the saved countdown snapshot after a machine is started. It ages stored entries
     * like restartCycleStatus, inserts or replaces the started machine, restarts timers for every
     * other machine, then trims the caller's list and saves it with a fresh timestamp.
     */
    public void startMachineUpdateTime(RoomStatus cycleStatus, List<RoomStatus> cycleStatusList, HashMap<String, BaseActivityV8.MyCountDownTimer> cycleCountDownTimer, MyCountDownTimerCreateLister myCountDownTimerCreateLister) {
        // Returns without touching the caller's list when nothing has been saved yet.
        if (ConfigManager.getCycleList() == null) return;

        List<RoomStatus> countDownList = new ArrayList<>();
        // Captures the caller's keys, in order, before the list is cleared, so that only these
        // machines survive in the final rebuild.
        List<String> selfCustom = new ArrayList<>();

        for (int i = 0; i < cycleStatusList.size(); i++) {
            RoomStatus roomStatus = cycleStatusList.get(i);
            selfCustom.add(i, roomStatus.getUln() + "," + roomStatus.getRoomId() + "," + roomStatus.getLabelId());
        }

        String[] myJsonString = ConfigManager.getCycleList().split("/=0=/");
        if (myJsonString.length == 2) {
            String countDownListJson = myJsonString[0];
            String saveTimeStr = myJsonString[1];
            List<RoomStatus> list = gson.fromJson(countDownListJson, new TypeToken<List<RoomStatus>>() {
            }.getType());
            if (!list.isEmpty()) {
                long currentTime = new Date().getTime();
                Long saveTime = Long.parseLong(saveTimeStr);
                // Milliseconds since the previous save. It is applied with the same three cases as
                // restartCycleStatus: still running, still in the hour, or newly entering the
                // hour.
                Long diffTime = currentTime - saveTime;
                Timber.tag("CycleService").d("startMachineUpdateCyclesTime savedTime=%s,%s;currentTime=%s,%s;diffTime=%s", saveTime / 1000, saveTimeStr, currentTime / 1000, currentTime, diffTime);

                List<RoomStatus> cycleStatusChildList = new ArrayList<>();
                List<RoomStatus> cycleStatusChildListOne = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    RoomStatus currentCycleStatus = list.get(i);
                    Long remainingTime = currentCycleStatus.getRemainingTime();
                    Timber.tag("CycleService").d("startMachineUpdateCyclesTime remainingTime=%s,%s", currentCycleStatus.getLabelId(), remainingTime);

                    if (System.currentTimeMillis() < currentCycleStatus.getLoseByFinishTime()) {
                        if (remainingTime > diffTime && !currentCycleStatus.isInHour()) {
                            Timber.tag("CycleService").d("startMachineUpdateCyclesTime 11111 remainingTime=%s,%s", currentCycleStatus.getLabelId(), remainingTime - diffTime);
                            currentCycleStatus.setRemainingTime(remainingTime - diffTime);
                            currentCycleStatus.setInHour(false);
                            cycleStatusChildList.add(currentCycleStatus);
                        } else if (remainingTime > diffTime && currentCycleStatus.isInHour()) {
                            Timber.tag("CycleService").d("startMachineUpdateCyclesTime 22222 remainingTime=%s,%s", currentCycleStatus.getLabelId(), remainingTime - diffTime);
                            currentCycleStatus.setRemainingTime(remainingTime - diffTime);
                            currentCycleStatus.setInHour(true);
                            cycleStatusChildListOne.add(currentCycleStatus);
                        } else if (remainingTime + 3600000 > diffTime) {
                            Timber.tag("CycleService").d("startMachineUpdateCyclesTime 33333 remainingTime=%s,%s", currentCycleStatus.getLabelId(), remainingTime - diffTime);
                            currentCycleStatus.setRemainingTime(3600000 - (diffTime - remainingTime));
                            currentCycleStatus.setInHour(true);
                            cycleStatusChildListOne.add(currentCycleStatus);
                        }
                    }
                }

                countDownList.addAll(cycleStatusChildList);
                countDownList.addAll(cycleStatusChildListOne);

                //是否存在數據
                int isExistPos = -1;
                // The loop does not stop at the first match, so if duplicates exist, the last
                // index is used.
                for (int i = 0; i < countDownList.size(); i++) {
                    if (cycleStatus.getLabelId() != null && cycleStatus.getRoomId() != null && cycleStatus.getUln() != null
                            && cycleStatus.getLabelId().equals(countDownList.get(i).getLabelId())
                            && cycleStatus.getRoomId().equals(countDownList.get(i).getRoomId())
                            && cycleStatus.getUln().equals(countDownList.get(i).getUln())
                    ) {
                        isExistPos = i;
                    }
                }

                if (isExistPos != -1) {
                    //存在直接更新數據
                    countDownList.set(isExistPos, cycleStatus);
                } else {
                    // An unknown machine goes to the front of the list.
                    countDownList.add(0, cycleStatus);
                }

                //刷新和删除定时器
                for (int i = 0; i < countDownList.size(); i++) {
                    // The started machine is skipped, so no timer is created or replaced for it
                    // here. Each other machine has its old timer cancelled before a new one from
                    // the listener is started and stored under the same key.
                    if (cycleStatus.getLabelId() != null && cycleStatus.getRoomId() != null && cycleStatus.getUln() != null
                            && cycleStatus.getLabelId().equals(countDownList.get(i).getLabelId())
                            && cycleStatus.getRoomId().equals(countDownList.get(i).getRoomId())
                            && cycleStatus.getUln().equals(countDownList.get(i).getUln())
                    ) {
                        continue;
                    } else {
                        BaseActivityV8.MyCountDownTimer timer = cycleCountDownTimer.get(countDownList.get(i).getUln() + "," + countDownList.get(i).getRoomId() + "," + countDownList.get(i).getLabelId());
                        if (timer != null) {
                            timer.cancel();
                        }
                        CountDownTimer timer1 = myCountDownTimerCreateLister.onCreate(countDownList.get(i));

                        timer1.start();
                        ((HashMap) cycleCountDownTimer).put(countDownList.get(i).getUln() + "," + countDownList.get(i).getRoomId() + "," + countDownList.get(i).getLabelId(), timer1);
                    }
                }

            } else {
                // With an empty snapshot, the started machine is the only entry. No timers are
                // created on this path.
                countDownList.add(cycleStatus);
            }

        }

        // This new timestamp is saved with remaining times already aged to now, so the next diff
        // measures only the time after this save.
        long saveTime = new Date().getTime();

        cycleStatusList.clear();
        // Rebuilds the caller's list in its original key order from the aged entries. A machine
        // whose key was not already in the caller's list, including the newly started one, is left
        // out. If the stored string was malformed, the list ends up empty.
        for (String customMachineIdItem : selfCustom) {
            for (RoomStatus countDownItem : countDownList) {
                if (customMachineIdItem.equals(countDownItem.getUln() + "," + countDownItem.getRoomId() + "," + countDownItem.getLabelId())) {
                    cycleStatusList.add(countDownItem);
                }
            }
        }

        //保存列表和更新时间
        ConfigManager.saveCycleList(gson.toJson(cycleStatusList) + "/=0=/" + saveTime);
        Timber.tag("CycleService").d("startMachineUpdateCyclesTime saveTime=%s,%s", saveTime / 1000, saveTime);
    }


    /**
     * Packs a CycleStatus into extras for CycleService. Times are converted to seconds: 45
     * remaining minutes become 2700, and a finish time of 123456789 ms becomes 123456.
     */
    public final Bundle buildExtras(CycleStatus cycleStatus, boolean isStartMachine) {
        Bundle bundle = new Bundle();
        String uln = cycleStatus.getUln();
        String roomId = cycleStatus.getRoomId();
        String labelId = cycleStatus.getLabelId();
        // Null parts appear as "null" in the key, which handleNotification reproduces the same way
        // when matching.
        String customMachineId = uln + "," + roomId + "," + labelId;
        String roomName = cycleStatus.getRoomName();
        int machineRaminingTime = cycleStatus.getRemainingTimeForMinutes() * 60;
        long endTimeMillis = cycleStatus.getLoseByFinishTime() / 1000;
        long startTimeMillis = cycleStatus.getStartTime() / 1000;
        String machineType = cycleStatus.getMachineType();
        boolean isDryer = cycleStatus.isDryer();
        bundle.putString(KEY_CUSTOM_MACHINE_ID, customMachineId);
        bundle.putString(KEY_ROOM_NAME, roomName);
        bundle.putString(KEY_ROOM_ID, roomId);
        bundle.putInt(KEY_REMAINING_TIME, machineRaminingTime);
        bundle.putString(KEY_MACHINE_TYPE, machineType);
        bundle.putBoolean(KEY_IS_DRYER, isDryer);
        bundle.putString(KEY_LABEL_ID, labelId);
        // Tells the service whether the user just started the machine (true) or a saved cycle is
        // being resumed (false).
        bundle.putBoolean(KEY_IS_START_MACHINE, isStartMachine);
        bundle.putLong(KEY_END_TIME, endTimeMillis);
        bundle.putLong(KEY_START_TIME, startTimeMillis);
        return bundle;
    }
}
