/*
 * Runs a service that keeps an ongoing, custom-layout notification for each running laundry
 * machine. It counts down the machine's remaining cycle time. Each start intent carrying a machine
 * id builds a notification entity, records it in the id maps, puts the service in the foreground
 * with that notification and starts a per-machine Rx interval that refreshes the notification once
 * a minute until the end time passes. Finished machines are dropped from the entity map, and when
 * none remain the service leaves the foreground but keeps the notifications posted. A screen
 * receiver refreshes every tracked notification when the screen turns on or the user unlocks.
 */
package com.evvolin.torvitro.services

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.evvolin.torvitro.MyApplication
import com.evvolin.torvitro.R
import com.evvolin.torvitro.activity.MainActivityV8
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.models.NotificationEntity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Every time value handled here is compared against System.currentTimeMillis()/1000, so the start
 * and end times in the intent extras are expected in epoch seconds.
 */
class CycleService:Service() {
    private val logTag = "CycleService"
    private val startChannelId:String = "channel_id_start_machine"
    private val restartChannelId:String = "channel_id_restart"
    private val channelTitle:String = "Cycle Tips"
    private val channelDescription:String = "Cycle Progress"
    /**
     * Tick period of the countdown interval, in seconds; refreshes happen on every sixth tick,
     * that is once per minute.
     */
    private val updateInterval = 10L
    /**
     * Maps a machine id to the notification id it was given. Entries are never removed here, so a
     * finished machine keeps its mapping.
     */
    private val machineNotificationIds = ConcurrentHashMap<String, Int>()
    /**
     * Current countdown subscription per machine id. A new start for the same machine disposes the
     * previous one in buildNotificationEntity before it is replaced.
     */
    private val timers = ConcurrentHashMap<String, Disposable>()
    /**
     * Live notification entities keyed by notification id. A machine whose cycle has passed its
     * end time is removed here, and an empty map means the service leaves the foreground.
     */
    private val notificationEntities = ConcurrentHashMap<Int, NotificationEntity>()
    /**
     * Holds every timer subscription so that onDestroy can stop them all at once.
     */
    private val compositeDisposable = CompositeDisposable()
    private val packageName = MyApplication.getInstance().packageName
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so it must exist before
     * onDestroy runs.
     */
    private lateinit var receiver: CycleReceiver
    private val gson = Gson()

    /**
     * Returns a plain Binder with no interface of its own, so binding gives callers no methods to
     * call.
     */
    override fun onBind(intent: Intent?): IBinder {
        Timber.tag(logTag).d("onBind")
        return Binder()
    }

    /**
     * Registers for screen off, screen on and user present broadcasts; only the last two trigger a
     * refresh in CycleReceiver.
     */
    override fun onCreate() {
        super.onCreate()
        Timber.tag(logTag).d("onCreate")
        receiver = CycleReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        // From Android 13 the receiver is registered with RECEIVER_NOT_EXPORTED, so only system
        // broadcasts and this app can reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
        }else{
            registerReceiver(receiver, filter)
        }
    }

    override fun onDestroy() {
        // Clearing disposes every countdown first, so no tick can post a notification after the
        // service is gone.
        compositeDisposable.clear()
        super.onDestroy()
        Timber.tag(logTag).d("onStartCommand")
        unregisterReceiver(receiver)
        // Passing true also removes the foreground notification.
        stopForeground(true)
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        Timber.tag(logTag).d("onRebind")
    }

    @SuppressLint("InlinedApi")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.tag(logTag).d("onStartCommand")
        intent?.let {
            try{
                it.extras?.let{extras->
                    val customMachineId = extras.getString("service_custom_machine_id")
                    // Intents without a non-empty machine id are ignored, so they neither create a
                    // notification nor enter the foreground.
                    if(!customMachineId.isNullOrEmpty()){
                        val entity = buildNotificationEntity(customMachineId, extras)
                        // Both maps must be filled before startTimer, because startTimer looks the
                        // entity up through machineNotificationIds and fails on a missing key.
                        machineNotificationIds[customMachineId] = entity.notificationId
                        notificationEntities[entity.notificationId] = entity
                        // Uses the data-sync foreground type. Every valid start calls this with
                        // the newest entity's notification, so the foreground notification follows
                        // the most recent machine.
                        ServiceCompat.startForeground(
                            this,
                            entity.notificationId,
                            entity.notification!!,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                        )
                        // The interval's first tick fires at once, and tick 0 is a multiple of 6,
                        // so the notification text is filled immediately. Any exception in this
                        // block is caught below and only logged.
                        timers[customMachineId] = startTimer(customMachineId)
                        Timber.tag(logTag).d("timer.size=${timers.size}")
                    }
                }
            } catch(e:Exception){
                Timber.tag(logTag).e(e)
            }
        }
        // The returned start mode is the base Service default.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Builds the entity, its two RemoteViews and the notification for one machine. If the machine
     * is already tracked, it keeps that machine's notification id and start time and disposes the
     * old timer.
     */
    fun buildNotificationEntity(customMachineId:String?, bundle:Bundle):NotificationEntity{
        val notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val entity = NotificationEntity()
        // Current time in epoch seconds, used to rebase the total duration of an already tracked
        // machine.
        val currentTime = System.currentTimeMillis()/1_000
        entity.startTime = bundle.getLong("service_start_time")
        // A random id for a new machine. It is also the PendingIntent request code, so each build
        // gets a distinct PendingIntent.
        val notificationId = UUID.randomUUID().hashCode()
        entity.notificationId = notificationId
        val isStartMachine = bundle.getBoolean("service_is_start_machine")
        val timer=bundle.getInt("service_remaining_time")
        entity.time = timer
        // reuse the notification of a machine that is already tracked
        machineNotificationIds.forEach{
            // Only a machine id already in machineNotificationIds takes this branch; the return
            // only ends the lambda for this entry.
            if (customMachineId == it.key){
                val notificationEntity = notificationEntities[it.value]
                // If the earlier entity was already removed as finished, the fresh random id is
                // kept, so a new notification appears beside the old one.
                entity.notificationId = notificationEntity?.notificationId ?: notificationId
                // An earlier entity that is gone makes startTime the current time, replacing the
                // start time sent in the bundle.
                entity.startTime = notificationEntities[it.value]?.startTime ?: currentTime
                // Total duration is the remaining time plus the time already elapsed. For example,
                // 1500 s remaining and a start 300 s ago gives time 1800, which later serves as
                // the progress bar maximum.
                entity.time = timer+(currentTime-entity.startTime).toInt()
                // Stops the previous countdown for this machine before onStartCommand stores a new
                // one.
                timers[it.key]?.dispose()
                return@forEach
            }
        }
        entity.customMachineId = customMachineId
        entity.machineType = bundle.getString("service_machine_type")
        entity.isDryer = bundle.getBoolean("service_is_dryer")
        entity.labelId = bundle.getString("service_label_id")
        // Location comes from the shared app config, not from the intent.
        entity.locationName = AppConfig.LOCATION_NAME
        entity.roomName = bundle.getString("service_room_name")
        entity.roomId = bundle.getString("service_room_id")
        entity.endTime = bundle.getLong("service_end_time")

        // set basic parameter
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // Channels are created only when missing, so settings the user changed on an existing
            // channel are kept.
            if(notificationManager.getNotificationChannel(startChannelId) == null){
                val channel = NotificationChannel(startChannelId, channelTitle, NotificationManager.IMPORTANCE_DEFAULT).apply{
                    lockscreenVisibility = VISIBILITY_PUBLIC
                    description = channelDescription
                }
                notificationManager.createNotificationChannel(channel)
            }
            // The restart channel has no sound, so a notification rebuilt for a machine that was
            // already running does not make a noise.
            if(notificationManager.getNotificationChannel(restartChannelId) == null){
                val channel = NotificationChannel(restartChannelId, channelTitle, NotificationManager.IMPORTANCE_DEFAULT).apply{
                    lockscreenVisibility = VISIBILITY_PUBLIC
                    description = channelDescription
                    setSound(null, null)
                }
                notificationManager.createNotificationChannel(channel)
            }
        }
        // A machine start uses the channel with sound; any other start uses the silent one.
        val builder = NotificationCompat.Builder(this@CycleService, if(isStartMachine) startChannelId else restartChannelId)
        // create remoteviews
        val remoteViewsSmall = RemoteViews(packageName, R.layout.layout_notification_small)
        val remoteViewsLarge = RemoteViews(packageName, R.layout.layout_notification_large)
        entity.remoteViewSmall = remoteViewsSmall
        entity.remoteViewLarge = remoteViewsLarge

        // set view click trigger target activity
        updateRemoteViews(false, entity, currentTime)
        val intent = Intent(this@CycleService, MainActivityV8::class.java)
        intent.putExtra("service_notification_id", entity.notificationId)
        intent.putExtra("service_end_time", entity.endTime)
        intent.putExtra("service_custom_machine_id" , entity.customMachineId)
        // FLAG_IMMUTABLE is required on Android 12 and up. FLAG_UPDATE_CURRENT refreshes the
        // extras when the same request code is reused.
        val contentIntent = PendingIntent.getActivity(
            this@CycleService, notificationId, intent,
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }else{
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        builder.apply{
            setSmallIcon(R.mipmap.icon_launcher_1)
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setCustomContentView(remoteViewsSmall)
            setCustomBigContentView(remoteViewsLarge)
            setVisibility(VISIBILITY_PUBLIC)
            setContentIntent(contentIntent)
            setAutoCancel(false)
            // Ongoing, non-auto-cancel and shown immediately as a foreground service notification.
            // Only-alert-once keeps the minute-by-minute refreshes from alerting again.
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setOngoing(true)
            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            setOnlyAlertOnce(true)
            setGroup("${packageName}Machine_CYCLE")
            // The builder also drops sound on restarts, in addition to using the silent channel.
            if(!isStartMachine) setSound(null)
        }
        entity.remoteViewSmall = remoteViewsSmall
        entity.remoteViewLarge = remoteViewsLarge
        entity.notification = builder.build()

        return entity
    }

    /**
     * Posts or replaces the notification under its id, but only while POST_NOTIFICATIONS is
     * granted; otherwise the update is silently skipped.
     */
    fun showNotification(notificationManager: NotificationManager, entity:NotificationEntity){
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)==PackageManager.PERMISSION_GRANTED){
            notificationManager.notify(entity.notificationId, entity.notification)
        }
    }

    /**
     * Precondition: customMachineId must be in machineNotificationIds, or the !! throws. With an
     * entity, ticks stop 2 seconds after endTime. For example, endTime = now+1800 gives a 1802 s
     * limit, with the last tick at about 1800 s (index 180, a multiple of 6).
     */
    fun startTimer(customMachineId:String): Disposable {
        val entity = notificationEntities[machineNotificationIds[customMachineId]!!]
        val disposable= if(entity != null){
            // Tick index multiples of 6 at 10 s spacing mean refreshes at 0 s, 60 s, 120 s and so
            // on, delivered on the main thread.
            Observable.interval(0L, updateInterval, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(Observable.timer(entity.endTime - System.currentTimeMillis()/1000 + 2, TimeUnit.SECONDS))
                .subscribe({
                    Timber.tag(logTag).d("interval=$it")
                    if(it%6 == 0L){
                        updateNotifications(customMachineId)
                    }
                }, {
                    Timber.tag(logTag).e("Timer Error: "+it.message)
                }, {
                    // The final refresh after the limit sees a negative remaining time, so it
                    // shows the finished text and removes the entity.
                    Timber.tag(logTag).d("complete")
                    updateNotifications(customMachineId)
                })
        }else{
            // Without an entity there is no end limit, so this interval runs until it is disposed.
            Observable.interval(0L, updateInterval, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.tag(logTag).d("null interval=$it")
                    if(it%6 == 0L){
                        updateNotifications(customMachineId)
                    }
                }, {
                    Timber.tag(logTag).e("null Timer Error: "+it.message)
                }, {
                    Timber.tag(logTag).d("null complete")
                    updateNotifications(customMachineId)
                })
        }
        // Added to the composite as well as returned, so onDestroy can stop it even after timers
        // replaces it.
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * With a machine id, refreshes only that machine. A null id refreshes every live entity; this
     * is what the screen receiver uses.
     */
    fun updateNotifications(customMachineId:String? = null){
        Timber.tag(logTag).d("update notifications")
        val notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Returns without doing anything once the machine's entity has been removed as finished,
        // because the id mapping still exists but the entity does not.
        customMachineId?.let{id->
            //update one
            val entity = notificationEntities[machineNotificationIds[id]!!]?:return@let
            val currentTime = System.currentTimeMillis()/1000
            val endTime = entity.endTime
            Timber.tag(logTag).d("update notificationId=${entity.notificationId},customMachineId=${entity.customMachineId},currentTime=$currentTime,endTime=$endTime,remainTime=${endTime-currentTime},time=${entity.time}")
            // Remaining 0 shows the finished text but keeps the entity. Only a negative remaining
            // time removes it.
            if(endTime-currentTime == 0L){
                Timber.tag(logTag).d("==0")
                updateRemoteViews(true, entity, currentTime)
                showNotification(notificationManager, entity)
            }else if(endTime-currentTime <= 0L){
                Timber.tag(logTag).d("<=0")
                updateRemoteViews(true, entity, currentTime)
                showNotification(notificationManager, entity)
                // The flag makes removal happen once; the entity is no longer in the map after
                // this, so later refreshes for this machine stop.
                if(!entity.isCycleFinished){
                    entity.isCycleFinished = true
                    val index = machineNotificationIds[id]!!
                    notificationEntities.remove(index)
                }else{
                    Timber.tag(logTag).d("update <0 ${entity.customMachineId} cycle finish")
                }
            }else{
                updateRemoteViews(false, entity, currentTime)
                showNotification(notificationManager, entity)
            }
            // Once the last machine finishes, the service leaves the foreground. Passing false
            // keeps the finished notifications visible.
            if(notificationEntities.isEmpty()){
                Timber.tag(logTag).d("update notificationList is empty")
                stopForeground(false)
            }
        }?: run {
            // update all
            notificationEntities.forEach {
                // Time is read per entity, so each one is judged against the moment it is
                // processed.
                val currentTime = System.currentTimeMillis() / 1_000
                val endTime = it.value.endTime
                Timber.tag(logTag)
                    .d("update all notificationId=${it.value.notificationId},customMachineId=${it.value.customMachineId},currentTime=$currentTime,endTime=$endTime,remainTime=${endTime - currentTime},time=${it.value.time}")
                if (endTime - currentTime == 0L) {
                    updateRemoteViews(true, it.value, currentTime)
                    showNotification(notificationManager, it.value)
                } else if (endTime - currentTime <= 0L) {
                    updateRemoteViews(true, it.value, currentTime)
                    showNotification(notificationManager, it.value)
                    if (!it.value.isCycleFinished) {
                        it.value.isCycleFinished = true
                        // Removing while iterating is allowed because ConcurrentHashMap iterators
                        // are weakly consistent and do not throw ConcurrentModificationException.
                        notificationEntities.remove(it.key)
                    } else {
                        Timber.tag(logTag)
                            .d("update all <0 ${it.value.customMachineId} cycle finish")
                    }
                } else {
                    updateRemoteViews(false, it.value, currentTime)
                    showNotification(notificationManager, it.value)
                }
            }
            // Same rule as the single-machine path: no live entities means leave the foreground
            // but keep the notifications.
            if (notificationEntities.isEmpty()) {
                Timber.tag(logTag).d("update all notificationList is empty")
                stopForeground(false)
            }
        }

    }

    /**
     * Writes text into the entity's small and large views. It does nothing to a view that is still
     * null, and it only changes the views; showNotification must post the notification again for
     * the change to appear.
     */
    fun updateRemoteViews(isCompleted: Boolean, entity: NotificationEntity, currentTime:Long){
        // The finished layout shows the finish text and a full progress bar, both the max and the
        // value being the total duration.
        if(isCompleted){
            entity.remoteViewSmall?.apply{
                setTextViewText(
                    R.id.tv_notification_title,
                    getString(
                        R.string.notification_finish_tips,
                        getString(if (entity.isDryer) R.string.sr2_fragment_dryer else R.string.sr2_fragment_washer),
                        entity.labelId ?: ""
                    )
                )
            }
            entity.remoteViewLarge?.apply{
                setTextViewText(R.id.tv_notification_name, getString(R.string.app_name))
                setTextViewText(R.id.tv_notification_cycle_time, getString(R.string.cycle_finish))
                setTextViewText(
                    R.id.tv_notification_machine_number,
                    getString(
                        R.string.notification_finish_tips,
                        getString(if (entity.isDryer) R.string.sr2_fragment_dryer else R.string.sr2_fragment_washer),
                        entity.labelId ?: ""
                    )
                )
                setTextViewText(R.id.tv_notification_location, entity.locationName ?: "")
                setTextViewText(
                    R.id.tv_notification_room,
                    getString(R.string.notification_type_number, entity.roomId ?: "", entity.roomName?:"")
                )
                setProgressBar(R.id.pb_notification, entity.time, entity.time, false)
            }
        }else{
            // Remaining seconds. The text rounds up to whole minutes: 125 gives 125/60 = 2 plus 1,
            // so 3, while 120 gives exactly 2.
            val min = (entity.endTime - currentTime).toInt()
            // Elapsed seconds since the start. Against the maximum entity.time, the bar fills as
            // the cycle runs. For example, 300 of 1800 shows one sixth.
            val progress = (currentTime-entity.startTime).toInt()
            Timber.tag(logTag).d("updateRemoteView remain = $min, progress=$progress")
            entity.remoteViewSmall?.apply{
                setTextViewText(
                    R.id.tv_notification_title,
                    getString(
                        R.string.notification_small_tips,
                        getString(if (entity.isDryer) R.string.sr2_fragment_dryer else R.string.sr2_fragment_washer),
                        entity.labelId ?: "",
                        "${if (min % 60 == 0) min / 60 else min / 60 + 1}"
                    )
                )
            }
            entity.remoteViewLarge?.apply{
                setTextViewText(R.id.tv_notification_name, getString(R.string.app_name))
                setTextViewText(R.id.tv_notification_cycle_time, getString(R.string.notification_tips, "${if (min % 60 == 0) min / 60 else min / 60 + 1}"))
                setTextViewText(
                    R.id.tv_notification_machine_number,
                    getString(
                        R.string.notification_type_number,
                        getString(if (entity.isDryer) R.string.sr2_fragment_dryer else R.string.sr2_fragment_washer),
                        entity.labelId ?: ""
                    )
                )
                setTextViewText(R.id.tv_notification_location, entity.locationName ?: "")
                setTextViewText(
                    R.id.tv_notification_room,
                    getString(R.string.notification_type_number, entity.roomId ?: "", entity.roomName?:"")
                )
                setProgressBar(R.id.pb_notification, entity.time, progress, false)
            }
        }
    }

    /**
     * An inner class, so it can call updateNotifications on the running service instance.
     */
    inner class CycleReceiver:BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_OFF -> {
                    // 屏幕关闭时的逻辑
                    Timber.tag("CycleReceiver").d("Screen is off")
                }
                Intent.ACTION_SCREEN_ON -> {
                    // 屏幕开启时的逻辑
                    Timber.tag("CycleReceiver").d("Screen is on")
                    // Refreshes every live notification when the screen comes back on, so the
                    // countdown is current without waiting for the next minute tick.
                    updateNotifications()
                }
                Intent.ACTION_USER_PRESENT -> {
                    // 用户解锁屏幕时的逻辑
                    Timber.tag("CycleReceiver").d("User is present (screen unlocked)")
                    updateNotifications()
                }
            }
        }
    }

}
