/*
 * Shows a room's machines in a RecyclerView as section headers and fixed-size machine cards, and
 * counts down the remaining time of busy machines. setNewData replaces the list and starts a
 * java.util.Timer every 30 seconds. Its MyTask posts each tick to a main-thread Handler. Each tick
 * lowers the leftTime of the positions that binding put in timerList. It then sends message 1 to
 * rebind one card or message 2 when a countdown ends; message 2 reloads from the activity or,
 * offline, marks the machine out of order. Clicking a card's notify icon subscribes to or cancels
 * an end-of-cycle alert through the activity and TipDialog.
 */
package com.evvolin.torvitro.RoomStatus

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.torvitro.MyApplication
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.ItemRoomstatusBinding
import com.evvolin.torvitro.databinding.ItemRoomstatusHeaderBinding
import com.evvolin.torvitro.dialog.TipDialog
import com.evvolin.torvitro.ga.model.RoomStatusAlertReq
import com.evvolin.torvitro.utils.AppUtils
import com.evvolin.torvitro.utils.Utils
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

/**
 * Owns its list and countdown state but leaves reloads, subscription counts and dialogs to
 * NewRoomStatusActivityV8. Call destroy when the screen goes away so the timer stops firing.
 */
class CountDownTimerAdapterV8(internal val activity: NewRoomStatusActivityV8) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Taken from wash_total on each setNewData, 0 when the bean or its data is null; here it is
     * only written to the click log.
     */
    internal var washerNum = 0
    private var dryerNum = 0
    /**
     * Holds headers and machines together, in display order. A row is a header exactly when its
     * typeName is non-empty.
     */
    internal val mList = ArrayList<WasherBean>()
    /**
     * Adapter positions, stored as strings, whose cards show a countdown. Binding adds a position
     * and message 2 removes it. setNewData clears it because positions from an old list no longer
     * match.
     */
    private val timerList = ArrayList<String>()
    /**
     * Kept from the last setNewData call; only the totals are read from it here.
     */
    private var roomStatusBean: RoomStatesBean? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Installed only for a GridLayoutManager; other layout managers keep their own span
            // rules. With spanCount 2, a header takes 2 spans and each card takes 1, so two cards
            // fit in a row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 判断当前是否是Header
                    val viewType = getItemViewType(position)
                    // 获取GridLayoutManager的列数
                    val spanCount = layoutManager.spanCount
                    // 如果是HEADER，第一个横跨所有列，否则占用横跨列的一半
                    return if (viewType == VIEW_TYPE_HEADER) spanCount else spanCount / 2
                }
            }
        }
    }

    /** 将adapter关联到recyclerView上 */
    fun bindAdapterToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

    /**
     * Decided from the row data alone, so one row keeps the same view type across rebinds.
     * onBindViewHolder repeats the same typeName check when it casts the holder.
     */
    override fun getItemViewType(position: Int): Int {
        if (!mList[position].typeName.isNullOrEmpty()) {
            return VIEW_TYPE_HEADER
        }
        return VIEW_TYPE_ITEM
    }

    /**
     * Stops the previous timer and clears pending handler messages first, so old ticks cannot
     * touch the new list. It then schedules a new MyTask to run at once and every 30 000 ms after
     * that.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<WasherBean>, roomStatusBean: RoomStatesBean?) {
        this.destroy()
        this.washerNum = roomStatusBean?.data?.wash_total ?: 0
        this.dryerNum = roomStatusBean?.data?.dryer_total ?: 0
        this.roomStatusBean = roomStatusBean
        Timber.tag(TAG).e("setNewData: ")
        // The list is filled in place because mList is shared with the activity through
        // refreshLocalData.
        this.mList.clear()
        this.mList.addAll(list)
        notifyDataSetChanged()

        // A TimerTask cannot be scheduled again after it is cancelled, so each call needs a new
        // one. destroy has set mTimer to null, so a new Timer is created here as well.
        mTask = MyTask()
        timerList.clear()
        if (mTimer == null) {
            mTimer = Timer()
        }
        // The first run has no delay, so a tick can happen before any card is bound. Only
        // positions already in timerList are decremented.
        mTimer!!.schedule(mTask, 0, 30 * 1000)
    }

    override fun getItemCount(): Int {
        return this.mList.size
    }

    /**
     * Header rows use the header layout and all other rows use the card layout, following
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            // 创建头部的ViewHolder
            val binding =
                ItemRoomstatusHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            HolderHeader(binding)
        } else {
            // 创建列表项的ViewHolder
            val binding =
                ItemRoomstatusBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            Holder(binding)
        }
    }

    /**
     * Holds only the title binding; onBindViewHolder sets its text.
     */
    inner class HolderHeader(
        val binding: ItemRoomstatusHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rebinds the whole row every time. Notify calls that carry the "update-time" payload end up
     * here too, because the payload overload is not overridden. Views are reset or set again on
     * each bind because holders are recycled.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mList.isEmpty()) return
        if (!mList[position].typeName.isNullOrEmpty()) {
            val headerHolder = holder as HolderHeader
            // The raw typeName stays as the title only when machineType is outside 1..7; each
            // known type replaces it with a localized section name.
            headerHolder.binding.tvTitle.text = mList[position].typeName
            when (mList[position].machineType) {
                1 -> {
                    headerHolder.binding.tvTitle.text = activity.resources.getString(R.string.rs_washers)
                }

                2 -> {
                    headerHolder.binding.tvTitle.text = activity.resources.getString(R.string.rs_dryers)
                }

                3 -> {
                    headerHolder.binding.tvTitle.text = activity.resources.getString(R.string.rs_Vending_apis)
                }

                4 -> {
                    headerHolder.binding.tvTitle.text = activity.resources.getString(R.string.rs_VendingMachine)
                }

                5 -> {
                    headerHolder.binding.tvTitle.text = activity.resources.getString(R.string.rs_ultra_pulses)
                }

                6 -> {
                    headerHolder.binding.tvTitle.text = activity.resources.getString(R.string.rs_games)
                }

                7 -> {
                    headerHolder.binding.tvTitle.text = activity.resources.getString(R.string.rs_universal_pulses)
                }
            }
        } else {
            // Every card gets the same size from the screen width. For a 1080 px screen: width =
            // (1080 × 0.43).toInt() = 464 and height = 464 × 7 / 17 = 191 with integer division.
            val width = (AppUtils.getScreenWidth() * 0.43).toInt() // 使用屏幕宽度的百分比计算
            val height = width * 7 / 17 // 按7:17的比例计算高度
            // 创建一个新的layoutParams对象
            val layoutParams = FrameLayout.LayoutParams(width, height)
            // 设置新的layoutParams到容器
            (holder as Holder).binding.llContainer.layoutParams = layoutParams

            val bean = mList[position]
            // Hidden by default so a recycled holder does not keep an icon from another machine;
            // only the countdown branch below shows it again.
            holder.binding.ivMachineNotify.visibility = View.GONE
            when (bean.machineType) {
                //"Type 1:Washers\nType 2:Dryers\nType 3:Vending \n Type 4:VendingMachine\nType 5:Ultrapulses "
                //各种机器显示的图片
                1 -> {
                    holder.binding.ivMachineIcon.setImageResource(R.drawable.icon_washer)
                    holder.binding.tvMachineTypeNumber.text =
                        activity.getString(R.string.machine_type_number, activity.getString(R.string.rs_ws), bean.washerName)
                }

                2 -> {
                    holder.binding.ivMachineIcon.setImageResource(R.drawable.icon_dryer)
                    holder.binding.tvMachineTypeNumber.text =
                        activity.getString(R.string.machine_type_number, activity.getString(R.string.rs_dr), bean.washerName)
                }

                3 -> {
                    holder.binding.ivMachineIcon.setImageResource(R.drawable.icon_vend_api)
                    holder.binding.tvMachineTypeNumber.text =
                        activity.getString(
                            R.string.machine_type_number,
                            bean.sub_type?.takeIf { it.isNotEmpty() } ?: activity.getString(R.string.rs_machine),
                            bean.washerName,
                        )
                }

                4 -> {
                    holder.binding.ivMachineIcon.setImageResource(R.drawable.icon_vend)
                    holder.binding.tvMachineTypeNumber.text =
                        activity.getString(
                            R.string.machine_type_number,
                            bean.sub_type?.takeIf { it.isNotEmpty() } ?: activity.getString(R.string.rs_machine),
                            bean.washerName,
                        )
                }

                5 -> {
                    holder.binding.ivMachineIcon.setImageResource(R.drawable.icon_pulse)
                    holder.binding.tvMachineTypeNumber.text =
                        activity.getString(
                            R.string.machine_type_number,
                            bean.sub_type?.takeIf { it.isNotEmpty() } ?: activity.getString(R.string.rs_machine),
                            bean.washerName,
                        )
                }

                6 -> {
                    holder.binding.ivMachineIcon.setImageResource(R.drawable.icon_game)
                    holder.binding.tvMachineTypeNumber.text =
                        activity.getString(
                            R.string.machine_type_number,
                            bean.sub_type?.takeIf { it.isNotEmpty() } ?: activity.getString(R.string.rs_machine),
                            bean.washerName,
                        )
                }

                7 -> {

                    holder.binding.ivMachineIcon.setImageResource(R.drawable.icon_pulse)

                    // Type 7 takes its label from sub_type. Empty gives the generic machine label,
                    // "dryer" or "washer" in any case gives the short dryer or washer label, and
                    // any other value is shown as it is.
                    holder.binding.tvMachineTypeNumber.text =
                        activity.getString(
                            R.string.machine_type_number,
                            when {
                                bean.sub_type.isNullOrEmpty() -> activity.getString(R.string.rs_machine)
                                bean.sub_type.equals("dryer", ignoreCase = true) -> activity.getString(R.string.rs_dr)
                                bean.sub_type.equals("washer", ignoreCase = true) -> activity.getString(R.string.rs_ws)
                                else -> bean.sub_type
                            },
                            bean.washerName,
                        )
                }
            }

            //根据不同的status 显示不同的文字和颜色
            if ("Available" == bean.statusText) {
                holder.binding.tvMachineStatus.text = activity.getString(R.string.rs_st_available)
                holder.binding.tvMachineStatus.setTextColor(getColor(activity, R.color.success))
                holder.binding.ivMachineNotify.visibility = View.GONE
            } else {
                // Status "1" or "4" while statusText is not "Available" means the machine is
                // running. Only these cards count down and can carry a notify icon.
                if ("1" == bean.washerStatus || "4" == bean.washerStatus) {
                    //status 是1或4时显示剩余时间和通知图标
                    if (!timerList.contains(position.toString())) {
                        // Registering here, during bind, is what makes MyTask decrement this row.
                        // A row scrolled off before binding is not tracked.
                        timerList.add(position.toString())
                    }
                    // leftTime is in seconds. Minutes are rounded up by adding 1 after integer
                    // division. For example "125" gives 125 / 60 + 1 = 3, "0" gives 1, and a
                    // non-numeric value is read as 0 and also gives 1.
                    val lefttime = bean.leftTime

                    val minutes =
                        ((lefttime.toLongOrNull() ?: 0L) / 60 + 1).toString() // 计算分钟

                    holder.binding.tvMachineStatus.text = activity.getString(R.string.minutes_remains, minutes)
                    holder.binding.tvMachineStatus.setTextColor(getColor(activity, R.color.error))

                    // The icon shows for machine types 1 and 2, and for type 7 only when sub_type
                    // is washer or dryer. Its image and accessibility text follow bean.sub.
                    val isVendingMachine =
                        bean.machineType == 1 ||
                            bean.machineType == 2
                    val isUniversal =
                        bean.machineType == 7 &&
                            !bean.sub_type.isNullOrEmpty() && (bean.sub_type.equals("dryer", ignoreCase = true) || bean.sub_type.equals("washer", ignoreCase = true))

                    when {
                        isVendingMachine -> {
                            holder.binding.ivMachineNotify.visibility = View.VISIBLE // 显示通知图标
                            holder.binding.ivMachineNotify.setImageResource(
                                if (bean.sub) R.drawable.icon_notify_on else R.drawable.icon_notify_off,
                            )
                            holder.binding.ivMachineNotify.contentDescription =
                                activity.getString(
                                    if (bean.sub) R.string.accessibility_close_notification_cycle else R.string.accessibility_open_notification_cycle,
                                )
                        }

                        isUniversal -> {

                            when {
                                bean.sub_type.equals("dryer", ignoreCase = true) -> {
                                    holder.binding.ivMachineNotify.visibility = View.VISIBLE // 显示通知图标
                                    holder.binding.ivMachineNotify.setImageResource(
                                        if (bean.sub) R.drawable.icon_notify_on else R.drawable.icon_notify_off,
                                    )
                                    holder.binding.ivMachineNotify.contentDescription =
                                        activity.getString(
                                            if (bean.sub) R.string.accessibility_close_notification_cycle else R.string.accessibility_open_notification_cycle,
                                        )
                                }

                                bean.sub_type.equals("washer", ignoreCase = true) -> {
                                    holder.binding.ivMachineNotify.visibility = View.VISIBLE // 显示通知图标
                                    holder.binding.ivMachineNotify.setImageResource(
                                        if (bean.sub) R.drawable.icon_notify_on else R.drawable.icon_notify_off,
                                    )
                                    holder.binding.ivMachineNotify.contentDescription =
                                        activity.getString(
                                            if (bean.sub) R.string.accessibility_close_notification_cycle else R.string.accessibility_open_notification_cycle,
                                        )
                                }
                                else -> {
                                    holder.binding.ivMachineNotify.visibility = View.GONE // 隐藏通知图标
                                }
                            }
                        }
                        else -> {
                            holder.binding.ivMachineNotify.visibility = View.GONE // 隐藏通知图标
                        }
                    }
                } else {
                    holder.binding.tvMachineStatus.text = bean.statusText
                    holder.binding.tvMachineStatus.setTextColor(getColor(activity, R.color.col14))
                    holder.binding.ivMachineNotify.visibility = View.GONE
                }
            }
            //点击显示对应状态的提示dialog
            holder.binding.root.setOnClickListener { v: View? ->
                if ("Available" != bean.statusText && "1" != bean.washerStatus && "4" != bean.washerStatus) {
                    // A dialog with the status text opens only for machines that are neither
                    // available nor counting down; tapping those two kinds of card does nothing.
                    activity.showDialog(activity, bean.statusText)
                }
            }
            //点击设置推送状态
            holder.binding.ivMachineNotify.setOnClickListener { v: View? ->
                // 检查 Android 版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 和以上版本
                    // The permission request and the settings screen do not stop the handler; the
                    // subscribe or cancel logic below runs in the same click whatever the user
                    // later decides. On Android 13 and up the request uses code 8002.
                    if (!hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                        // 如果没有权限，请求权限
                        requestPermission(
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            8002,
                        )
                    }
                } else {
                    // 对于 Android 13 以下的版本
                    if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                        // 如果通知权限未启用，可能会被关闭的时候提醒用户开启
                        openNotificationSettings()
                    }
                }

                // Cancelling happens at once with no dialog. It logs the cancel event, switches
                // the icon and its accessibility text to "off", and flips sub to false.
                if (bean.sub) {
                    logAlertEvent(false, bean.washerName)
                    holder.binding.ivMachineNotify.setImageResource(R.drawable.icon_notify_off)
                    holder.binding.ivMachineNotify.contentDescription =
                        activity.getString(R.string.accessibility_open_notification_cycle)
                    Toast.makeText(v!!.context, R.string.rs_noti_cancel, Toast.LENGTH_SHORT).show()
                    bean.sub = !bean.sub

                    Timber.tag(TAG).d("onClick:position:$position--washerNum:$washerNum")
                    // Passes the changed list and this position to the activity, which keeps its
                    // own record of subscriptions.
                    activity.refreshLocalData(mList, position, bean.isSub)
                } else {
                    // A new subscription is refused when the activity reports the five-unit limit.
                    // Only a toast is shown and sub stays false.
                    if (activity.isBookFive()) {
                        Toast.makeText(v!!.context, R.string.rs_up_to_five_units, Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // 初始化一个默认值，以防无法匹配任何条件
                    var mt = activity.getString(R.string.sr2_fragment_washer)

                    // Picks the washer or dryer word for the confirmation text. Types 1 and 2
                    // choose directly, and type 7 goes by sub_type. Every other type, and a type 7
                    // with another sub_type, keeps the washer default set just above.
                    when (bean.machineType) {
                        1 -> {
                            mt = activity.getString(R.string.sr2_fragment_washer)
                        }

                        2 -> {
                            mt = activity.getString(R.string.sr2_fragment_dryer)
                        }

                        7 -> {
                            // 对于脉冲机器，检查sub_type是否为特定值
                            when {
                                bean.sub_type.equals("washer", ignoreCase = true) -> {
                                    mt = activity.getString(R.string.sr2_fragment_washer)
                                }

                                bean.sub_type.equals("dryer", ignoreCase = true) -> {
                                    mt = activity.getString(R.string.sr2_fragment_dryer)
                                }
                            }
                        }
                    }

                    val str = activity.getString(R.string.machine_type_number, mt, bean.washerName)
                    // The subscription is made only when the user confirms.
                    // MachineAlertConfirmAction receives this adapter, the bean, the holder and
                    // the position so it can update them.
                    TipDialog.onShow(
                        activity,
                        activity,
                        3,
                        activity.getString(R.string.machine_alert),
                        activity.getString(R.string.machine_alert_tips, str),
                        null,
                        null,
                        null,
                        MachineAlertConfirmAction(this@CountDownTimerAdapterV8, bean, holder, position),
                    )
                }
            }
        }
    }

    /**
     * Checks against the activity context; true only when the permission is granted.
     */
    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The result arrives in the activity's permission callback, not in this adapter.
     */
    private fun requestPermission(
        permissions: Array<String>,
        requestCode: Int,
    ) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    // 跳转到通知设置页面
    private fun openNotificationSettings() {
        // Both branches use ACTION_APP_NOTIFICATION_SETTINGS. From Android O the package goes in
        // EXTRA_APP_PACKAGE; below O it goes in the "app_package" and "app_uid" extras instead.
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            // Provide the package name of the app to open its notification settings
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, AppUtils.getPackageName(activity))
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra("app_package", AppUtils.getPackageName(activity))
            intent.putExtra("app_uid", activity.getApplicationInfo().uid)
        }
        // Start the activity with the provided intent
        activity.startActivity(intent)
    }

    /**
     * Sends one Firebase Analytics event carrying the activity's room id and the machine number.
     * isSuccess chooses between the "successful" and "canceled" event names; this adapter passes
     * false when a subscription is cancelled.
     */
    internal fun logAlertEvent(
        isSuccess: Boolean,
        machineNum: String?,
    ) {
        val roomStatusAlertReq = RoomStatusAlertReq()

        roomStatusAlertReq.setRoomId(activity.roomID)
        roomStatusAlertReq.setMachineNumber(machineNum)

        val eventName =
            if (isSuccess) {
                "RoomStatus_AlertSuccessful"
            } else {
                "RoomStatus_AlertCanceled"
            }
        MyApplication.mFirebaseAnalyticsUtil.logEvent(eventName, roomStatusAlertReq)
    }

    /**
     * Card holder; its views are laid out and filled only in onBindViewHolder.
     */
    inner class Holder(
        val binding: ItemRoomstatusBinding,
    ) : RecyclerView.ViewHolder(
            binding.root,
        )

    /**
     * Bound to the main looper so every tick and every change to mList, timerList and the views
     * runs on the UI thread. It is assigned in the init block below.
     */
    val mHandler: Handler
    /**
     * The task running now; a new one is created on each setNewData.
     */
    private var mTask: MyTask? = null
    /**
     * Null after destroy; setNewData creates a new one when needed.
     */
    private var mTimer: Timer? = null

    /**
     * Inner class, so it reads the adapter's mList, timerList and mHandler directly.
     */
    inner class MyTask : TimerTask() {
        override fun run() {
            // run executes on the Timer's background thread, so it only posts tick to the main
            // thread and reads no adapter state itself.
            mHandler.post { tick() }
        }

        /**
         * Each call is one 30-second step. Each tracked position either gets message 1 with its
         * new time or message 2 when it reaches zero. The position is sent in arg1.
         */
        private fun tick() {
            if (mList.isEmpty()) return
            Timber.tag(TAG).d("size: %s", timerList.size)
            for (i in mList.indices) {
                if (timerList.contains(i.toString())) {
                    val bean: WasherBean = mList[i]
                    // An empty leftTime counts as already finished: it is set to "0" and reported
                    // as expired right away.
                    if (bean.leftTime.isEmpty()) {
                        bean.setLefttime("0")
                        val message = mHandler.obtainMessage(2)
                        message.arg1 = i
                        mHandler.sendMessage(message)
                        continue
                    }
                    // Seconds left after this step. For example "45" becomes 15 and sends message
                    // 1; on the next tick 15 − 30 = −15, so it is set to "0" and sends message 2.
                    val lefttime = bean.leftTime.toLong() - 30
                    if (lefttime <= 0) {
                        bean.setLefttime("0")
                        val message = mHandler.obtainMessage(2)
                        message.arg1 = i
                        mHandler.sendMessage(message)
                    } else {
                        Timber.tag(TAG).d("run: %s", lefttime)
                        bean.setLefttime(lefttime.toString())
                        // Message 1 only asks the handler to redraw this position. The minutes
                        // shown are worked out again during bind from the new leftTime.
                        val message = mHandler.obtainMessage(1)
                        message.arg1 = i
                        mHandler.sendMessage(message)
                    }
                }
            }
        }
    }

    /**
     * Safe to call more than once and before anything has been scheduled. setNewData calls it
     * first each time, and the activity should call it when the screen closes.
     */
    fun destroy() {
        Timber.tag(TAG).e("destroy: ")
        mHandler.removeMessages(1)
        mHandler.removeMessages(2)
        // Also drops the tick runnables posted by MyTask.run that have not run yet. The two
        // removeMessages calls before it clear only the "what" values 1 and 2.
        mHandler.removeCallbacksAndMessages(null)
        if (mTask != null) {
            mTask!!.cancel()
        }
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer!!.purge()
        }

        // Setting the timer to null makes the next setNewData create a new Timer, since a
        // cancelled Timer cannot accept new tasks.
        mTimer = null
    }

    /**
     * Gives mHandler its value when the adapter is built, so it exists before setNewData can start
     * a timer.
     */
    init {
        mHandler =
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    when (msg.what) {
                        1 -> {
                            // The "update-time" payload asks for a partial rebind, but it reaches
                            // the same full onBindViewHolder as any other bind.
                            notifyItemChanged(msg.arg1, "update-time")
                        }

                        2 -> {
                            // The position stops being tracked whether the refresh below succeeds
                            // or not.
                            timerList.remove(msg.arg1.toString())
                            // With a network the activity reloads the room with initData(true);
                            // the new data is expected to arrive through setNewData.
                            if (Utils.isNetworkAvailable(activity)) {
                                activity.initData(true)
                            } else {
                                // Offline, the machine is marked locally: status "5", the
                                // out-of-order text and no subscription. The activity is then told
                                // with position −1, and a dialog with a single OK button explains
                                // what happened.
                                val washer = mList[msg.arg1]
                                washer.washerStatus = "5"
                                washer.setStatusText(activity.getString(R.string.rs_st_ooo))
                                washer.sub = false
                                mList[msg.arg1] = washer
                                activity.refreshLocalData(mList, -1, washer.isSub)
                                TipDialog.onShow(
                                    activity,
                                    activity,
                                    2,
                                    activity.getString(R.string.err_refill_title),
                                    activity.getString(R.string.err_refill_msg),
                                    null,
                                    null,
                                    activity.getString(R.string.Ok),
                                )
                            }
                            // Runs for both paths of message 2, so every card is rebound after a
                            // countdown ends.
                            notifyDataSetChanged()
                        }

                        else -> {}
                    }
                }
            }
    }

    /**
     * The view type values are only compared with each other, so any two different numbers would
     * work.
     */
    companion object {
        private const val TAG = "CountDownTimerAdapterV8->"
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
