/*
 * Shows machine status for one room of the user's location. onCreate runs initViewAndData, which
 * calls initRoomList, and locationCallback then picks a room and calls initData, whose result goes
 * to roomStatusCallback. Pull-to-refresh and NetworkStateReceiver re-enter that chain partway.
 * Each status response becomes a flat list of header and machine rows for CountDownTimerAdapterV8.
 * Saved WashStatus reservations, stored by SpUtils under AppConfig.USER_ID, are merged with fresh
 * left times in getListBookStatus and refreshLocalData and then posted on EventBus. Request
 * outcomes and page sessions are reported through analytics extension functions that use the
 * request objects held in fields.
 */
package com.evvolin.torvitro.RoomStatus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.evvolin.torvitro.MyApplication
import com.evvolin.torvitro.R
import com.evvolin.torvitro.activity.BaseActivityV8
import com.evvolin.torvitro.activity.MainActivityV8
import com.evvolin.torvitro.activity.SignInActivityV8
import com.evvolin.torvitro.ads.AdvertisingManager
import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.databinding.ContentRoomStatusNewV8Binding
import com.evvolin.torvitro.dialog.TipDialog
import com.evvolin.torvitro.ga.model.RoomStatusLoadReq
import com.evvolin.torvitro.ga.model.RoomStatusSessionReq
import com.evvolin.torvitro.helpers.AdsHelper
import com.evvolin.torvitro.modules.WbApiModule
import com.evvolin.torvitro.responseModels.LocationResponse
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.Utils
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Room status screen built on BaseActivityV8, which supplies mTitle, mMenuBtn, titleView, the
 * progress bar and logout used below.
 */
class NewRoomStatusActivityV8 : BaseActivityV8() {
    /**
     * Inflated first thing in onCreate; every later method reads views through it, so nothing may
     * touch it before that.
     */
    lateinit var binding: ContentRoomStatusNewV8Binding
    /**
     * Created in initViewAndData and released in onDestroy; null-safe calls cover use before
     * creation.
     */
    private var adapter: CountDownTimerAdapterV8? = null
    var mAdsHelper: AdsHelper? = null
    /**
     * Null until initViewAndData sets an empty list, then replaced by the location response's
     * rooms. Its emptiness tells the refresh listener and the network receiver that rooms have not
     * loaded yet.
     */
    var roomList: MutableList<LocationResponse.Room>? = null
    /**
     * Either the stored room id from ConfigManager or the first sorted room's roomIdTrue. It is
     * sent with status requests and is part of every custom id.
     */
    var roomID = ""
    private var locationID = ""
    /**
     * Alias of roomID, so the room number saved into each WashStatus equals the id used in
     * getCustomId.
     */
    private val roomNumber: String? get() = roomID
    /**
     * Copied into each WashStatus created in refreshLocalData.
     */
    private var roomName: String = ""
    private var networkStateReceiver: NetworkStateReceiver? = null
    /**
     * Set to true in initViewAndData and cleared on the first 401 from the room status call, so
     * that path logs out at most once per screen instance.
     */
    private var isLogout: Boolean = false

    /**
     * Activity creation time. It is the fallback begin time for load events and the begin time
     * written by logSessionEvent.
     */
    private var beginTime: Long? = null
    /**
     * Rebuilt before each request so its beginTime marks when that request started; the callbacks
     * complete and log it.
     */
    private var roomListReq: RoomStatusLoadReq? = null
    private var machineListReq: RoomStatusLoadReq? = null
    private var sessionReq: RoomStatusSessionReq? = null
    /**
     * Row list reused across responses. It is cleared on every 200 status response and then handed
     * to the adapter.
     */
    private val list: MutableList<WasherBean> = ArrayList()

    /**
     * The observer is tied to this activity's lifecycle. The same key string is passed to
     * mAdsHelper.getAdLevel in onResume.
     */
    private fun bindLiveBus_2() {
        LiveDataBus.with("INITBANNERAD_CALLBACK_API_ROOM_STATUS", Void::class.java)
            .observe(this) { _: Void? ->
                initBannerAd()
            }
    }

    /**
     * Converts a seconds string to milliseconds, e.g. "90" becomes 90000 and "-5" becomes -5000.
     * Empty or non-numeric text is logged and yields 0, which callers treat as no time left.
     */
    private fun conversionLeftTime(sLefttime: String): Long {
        var leftTime: Long = 0
        try {
            leftTime = sLefttime.toLong() * 1000
        }catch (e: java.lang.NumberFormatException){
            Timber.tag("tag").e("NewRoomStatusActivityV8:Number格式化异常,leftTime不能转化为Long")
        }
        return leftTime
    }


    /**
     * Builds the key that ties a stored WashStatus to a machine row. It uses AppConfig.LOCATION_ID
     * rather than the locationID field, e.g. location "L1", room "R2" and label "7" give
     * "L1_R2_7".
     */
    private fun getCustomId(labelId:String): String {
        return AppConfig.LOCATION_ID + "_" + roomNumber + "_" +labelId
    }
    /**
     * Updates saved reservations from fresh rows, then copies each reservation's book flag onto
     * matching rows as isSub. An empty list returns before reading storage, so nothing is saved.
     */
    private fun getListBookStatus(list: List<WasherBean>) {
        if(list.isEmpty()) return
        val wbs = SpUtils.getWashStatusBySave(this, AppConfig.USER_ID)
        wbs?.let {
            if (it.washStatusList != null && it.washStatusList.isNotEmpty()) {
                it.washStatusList.forEach { washStatus ->
                    list.forEach { // it indicates WasherBean
                        // The inner `it` is the WasherBean row, not the saved object.
                        if (washStatus.customId.equals(getCustomId(it.lableid))) {
                            // Only a positive remaining time moves the end time. For example,
                            // responseTime 1,000,000 and "60" seconds give endTime 1,060,000.
                            if( conversionLeftTime(it.leftTime) > 0){
                                washStatus!!.left_time = conversionLeftTime(it.leftTime)
                                washStatus.endTime = it.responseTime + conversionLeftTime(it.leftTime)
                            }
                        }
                    }
                    // A reservation stays booked only while its end time is in the future. For
                    // example, an endTime 1000 ms ahead keeps book true, and one already passed
                    // sets it false.
                    if (washStatus.book ) {
                        if (washStatus.endTime.toLong() > System.currentTimeMillis()) {
                            washStatus.book = true
                        }else{
                            washStatus.book = false
                        }
                    }else{
                        washStatus.book = false
                    }

                    // Runs after the expiry check, so rows of expired reservations show isSub
                    // false.
                    list.forEach { // list is ArrayList<WasherBean>
                        if (getCustomId(it.lableid) == washStatus.customId) {
                            it.isSub = washStatus.book
                        }
                    }
                }
                // Writes the whole saved object back, even when no entry matched a row.
                SpUtils.putWashStatusBySave(this, wbs, AppConfig.USER_ID)
            }
        }
    }

    /**
     * When the ad flag is off, the banner is removed from llBottom. When it is on, a banner is
     * added only if the permission check for this class's simple name passes; otherwise nothing
     * changes.
     */
    private fun initBannerAd() {
        if (!AdvertisingManager.sAdFlag) {
            Timber.tag("tidewater").d("移除广告: ")
            AdvertisingManager.getInstance().removeBannerAd(binding.llBottom, R.id.ad_banner)
        } else
            if (AdvertisingManager.getInstance()
                    .checkBannerAdPermission(NewRoomStatusActivityV8::class.java.simpleName)
            ) {
                Timber.tag("tidewater").d("添加广告: ")
                AdvertisingManager.getInstance().addBanner(this@NewRoomStatusActivityV8,  NewRoomStatusActivityV8::class.java.simpleName,binding.llBottom)
            }
    }

    // 下拉控件的监听
    private fun initListener() {
        // 顶部支持下拉刷新功能
        binding.srlContent.setOnRefreshListener {
            // With no rooms loaded there is no room to query, so the swipe spinner is stopped.
            // Otherwise initData(false) refreshes without the full progress bar, because the swipe
            // indicator is already showing.
            if (roomList.isNullOrEmpty()) {
                binding.srlContent.isRefreshing = false
            } else initData(false)
        }
    }

    //  根据Location号，拉出room列表UI
    internal fun initRoomList() {
        // The grid is hidden until a status response makes it visible again. roomListReq records
        // the start time for the load event that locationCallback logs.
        progressBarOn()

        binding.rvMachineList.visibility = View.GONE

        roomListReq = RoomStatusLoadReq().apply {
            this.beginTime = System.currentTimeMillis()
            this.api = "api/locations/show"
            this.roomId = roomID
        }
        WbApiModule.getLocationShow(locationCallback)
    }

    /**
     * Sets up the title bar and the grid, reads the stored room, then starts loading.
     * ConfigManager must be initialised before readRoomId, and the adapter must exist before any
     * callback reaches setNewData.
     */
    private fun initViewAndData() {
        // Arms the one-time logout on a 401 from the room status call.
        isLogout = true
        mTitle.setText(getText(R.string.title_room_status))
        if (AppConfig.APP_IS_CAMPUS) {
            mMenuBtn.setImageResource(R.mipmap.icon_menu)
            mMenuBtn.contentDescription =
                getString(R.string.accessibility_open_side_menu)
        } else {
            mMenuBtn.setImageResource(R.mipmap.icon_home)
            mMenuBtn.contentDescription =
                getString(R.string.accessibility_back_home)
            // Outside campus mode the left icon goes home and the drawer cannot be swiped open.
            titleView.setLeftIconClick(homeClickListener)
            setDrawerSwipe(false)
        }

        if (AppDict.isCampus()) { // campus的话，ConfigManager需要在这初始化
            ConfigManager.initData()
        }

        // 下次进app，还是上次用户选定的room，读取持久层的data
        roomID = ConfigManager.readRoomId() ?: ""
        // A snapshot of AppConfig.LOCATION_ID taken once here and sent with every status request.
        locationID = AppConfig.LOCATION_ID ?: ""

        // A zero change duration makes item updates redraw without the change animation.
        binding.rvMachineList.itemAnimator?.changeDuration = 0
        binding.rvMachineList.layoutManager = GridLayoutManager(this, 2)
        adapter = CountDownTimerAdapterV8(this)
        adapter!!.bindAdapterToRecyclerView(binding.rvMachineList)
        // An empty list rather than null until rooms arrive, so the refresh listener still stops
        // its spinner.
        roomList = ArrayList()

        // Must run last, because its callback reads roomID and the adapter set above.
        initRoomList()
    }

    // error or success callback
    private val locationCallback = object : Callback<ResponseBody> {
        // A network failure has no HTTP code, so the code and message are logged as null. Only the
        // error group is shown.
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            roomListReq?.apply {
                this.errorCode = null
                this.errorMessage = null
            }?.logLoadEvent(false)
            t.printStackTrace()
            progressBarOff()
            binding.gError.visibility = View.VISIBLE
            binding.gEmpty.visibility = View.GONE
            binding.customSelect.visibility = View.GONE
            binding.rvMachineList.visibility = View.GONE
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            val errorMsg = response.message()
            when (response.code()) {
                200 -> {
                    roomListReq?.apply {
                        this.errorCode = "200"
                        this.errorMessage = null
                    }?.logLoadEvent(true)
                    // The raw body is parsed with Gson into LocationResponse.
                    val locationResponse = Gson().fromJson(response.body()?.string(), LocationResponse::class.java)
                    roomList = locationResponse.rooms
                    // A location without rooms is shown like a failed load.
                    if (roomList.isNullOrEmpty()) {
                        progressBarOff()
                        binding.gError.visibility = View.VISIBLE
                        binding.gEmpty.visibility = View.GONE
                        binding.customSelect.visibility = View.GONE
                        binding.rvMachineList.visibility = View.GONE
                    } else {
                        // Sorts in place using Room's own ordering. AppConfig.ROOM_NUM below
                        // indexes this sorted order.
                        roomList!!.sort()

                        binding.customSelect.setOnClickListener(OpenRoomPickerAction(this@NewRoomStatusActivityV8))

                        // Finds the stored room's position, e.g. a stored id at sorted index 2
                        // sets ROOM_NUM to 2. When no room matches, ROOM_NUM stays 0 while roomID
                        // keeps its stored value.
                        if (roomID.isNotEmpty()) {
                            AppConfig.ROOM_NUM = 0
                            roomList!!.indices
                                .firstOrNull { roomID == roomList!![it].roomIdTrue }
                                ?.let { AppConfig.ROOM_NUM = it }
                        } else {
                            AppConfig.ROOM_NUM = 0
                            // With no stored room, the first room in sorted order becomes the
                            // current one.
                            roomID = roomList!![0].roomIdTrue
                        }
                        binding.customSelect.setText(roomList!![AppConfig.ROOM_NUM].roomName)
                        // Chains the status request for the chosen room and shows the full
                        // progress bar.
                        initData(true)
                    }
                }
                401 -> {
                    roomListReq?.apply {
                        this.errorCode = "401"
                        this.errorMessage = errorMsg
                    }?.logLoadEvent(false)
                    logout(getString(R.string.err_session_expired_msg))
                }
                else -> {
                    roomListReq?.apply {
                        this.errorCode = response.code().toString()
                        this.errorMessage = errorMsg
                    }?.logLoadEvent(false)
                    progressBarOff()
                    TipDialog.onShow(
                        this@NewRoomStatusActivityV8,
                        this@NewRoomStatusActivityV8,
                        2,
                        getString(R.string.err_title_loc_not_found),
                        errorMsg, null, null,
                        getString(R.string.dialog_ok), null
                    )
                }
            }
        }
    }

    // error or success callback
    private val roomStatusCallback: Callback<RoomStatesBean?> = object : Callback<RoomStatesBean?> {
        // On a network failure the room selector stays visible so the user can choose another
        // room. The empty group shows the no-room tip with the 404 icon.
        override fun onFailure(call: Call<RoomStatesBean?>, t: Throwable) {
            machineListReq?.apply {
                this.errorCode = null
                this.errorMessage = null
            }?.logLoadEvent(false)

            binding.srlContent.isRefreshing = false
            progressBarOff()
            binding.customSelect.visibility = View.VISIBLE
            binding.gEmpty.visibility = View.VISIBLE
            binding.tvEmptyTips.text = getString(R.string.no_room_tips)
            binding.ivEmpty.setImageResource(R.drawable.icon_error_404)
            binding.gError.visibility = View.GONE
            binding.rvMachineList.visibility = View.GONE
        }

        override fun onResponse(
            call: Call<RoomStatesBean?>,
            response: Response<RoomStatesBean?>
        ) {
            // Both spinners stop for every HTTP code before the code is examined.
            binding.srlContent.isRefreshing = false
            progressBarOff()


            // The error text comes from the response through Utils. It is checked even on a 200.
            val errorMsg = Utils.getErrorFromResponse(response)
            when (response.code()) {
                200 -> {
                    machineListReq?.apply {
                        this.errorCode = "200"
                        this.errorMessage = null
                    }?.logLoadEvent(true)

                    binding.rvMachineList.visibility = View.VISIBLE
                    list.clear()

                    // A 200 carrying error text shows a dialog and returns after the list is
                    // cleared. The adapter then keeps its previous data while the grid is visible.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        TipDialog.onShow(this@NewRoomStatusActivityV8, this@NewRoomStatusActivityV8, 2, errorMsg, null, null, null, getString(R.string.dialog_ok), null)
                        return
                    }

                    // Every category is optional in the body. A null body leaves all seven null,
                    // which gives the empty view below.
                    val dryers = response.body()?.data?.dryers
                    val washers = response.body()?.data?.washers
                    val vending_machines = response.body()?.data?.vending_machines
                    val games = response.body()?.data?.games
                    val vending_apis = response.body()?.data?.vending_apis
                    val ultra_pulse = response.body()?.data?.ultra_pulse
                    val universal_pulses = response.body()?.data?.universal_pulses

                    // One timestamp is shared by every row of this response. endTime is then
                    // always this time plus the row's left time.
                    val responseTime = System.currentTimeMillis()

                    // Only washers, dryers and universal pulses count toward washerOrDryerCount,
                    // which gates the reservation merge. machineCount covers all seven categories
                    // and decides the empty view.
                    var washerOrDryerCount = 0
                    var machineCount = 0

                    if (washers!=null && !washers.isNullOrEmpty()) {
                        washerOrDryerCount += washers!!.size
                        machineCount += washers!!.size
                        // A header row has empty label, status and time, responseTime 0, a
                        // category code (1 to 7 in order) and a title. Machine rows carry the same
                        // code with an empty title.
                        list.add(WasherBean("","","", "",false, 0L, 1,"Washers", ""))
                        for (i in washers!!.indices) {
                            val washer = washers!![i]
                            // A null or empty sub_type becomes an empty string, so rows never hold
                            // null.
                            val tmpSubType = if (washer.sub_type.isNullOrEmpty()) ""!! else washer.sub_type
                            list.add(WasherBean(washer.label_id, washer.satus, washer.left_time, washer.status_text, false, responseTime, 1, "", tmpSubType))
                        }
                    }

                    if (dryers!=null && !dryers.isNullOrEmpty()) {
                        washerOrDryerCount += dryers!!.size
                        machineCount += dryers!!.size
                        list.add(WasherBean("", "", "","", false, 0L, 2,"Dryers", ""))
                        for (i in dryers!!.indices) {
                            val dryer = dryers!![i]
                            val tmpSubType = if (TextUtils.isEmpty(dryer.sub_type)) ""!! else dryer.sub_type
                            list.add(WasherBean(dryer.label_id, dryer.satus, dryer.left_time, dryer.status_text, false, responseTime, 2, "", tmpSubType))
                        }
                    }

                    if (vending_apis!=null && !vending_apis.isNullOrEmpty()) {
                        Timber.tag("mossfield").d("onResponse: ${vending_apis.size}")
                        machineCount += vending_apis!!.size
                        list.add(WasherBean("","", "", "",false, 0L, 3, "Vending APIs", ""))
                        for (i in vending_apis!!.indices) {
                            val vendingApisMachines = vending_apis!![i]
                            Timber.tag("mossfield").d("vendingApisMachines: ${vendingApisMachines.label_id}")
                            val tmpSubType = if (TextUtils.isEmpty(vendingApisMachines.sub_type)) ""!! else vendingApisMachines.sub_type
                            list.add(WasherBean(vendingApisMachines.label_id, vendingApisMachines.satus,
                                vendingApisMachines.left_time, vendingApisMachines.status_text, false, responseTime, 3, "", tmpSubType))
                        }
                    }
                    if (vending_machines!=null &&  !vending_machines.isNullOrEmpty()) {
                        machineCount += vending_machines!!.size
                        list.add(WasherBean("","", "", "",false, 0L, 4, "VendingMachines", ""))
                        for (i in vending_machines!!.indices) {
                            val vendingMachines = vending_machines!![i]
                            Timber.tag("mossfield").d("vendingMachines: ${vendingMachines.label_id}")
                            val tmpSubType = if (TextUtils.isEmpty(vendingMachines.sub_type)) ""!! else vendingMachines.sub_type
                            list.add(WasherBean(vendingMachines.label_id, vendingMachines.satus,
                                vendingMachines.left_time, vendingMachines.status_text, false, responseTime, 4, "", tmpSubType))
                        }
                    }
                    if (ultra_pulse!=null && !ultra_pulse.isNullOrEmpty()) {
                        machineCount += ultra_pulse!!.size
                        list.add(WasherBean("","", "", "",false, 0L, 5, "Ultra Pulses", ""))
                        for (i in ultra_pulse!!.indices) {
                            val ultraPulseMachines = ultra_pulse!![i]
                            Timber.tag("mossfield").d("ultraPulseMachines: ${ultraPulseMachines.label_id}")
                            val tmpSubType = if (TextUtils.isEmpty(ultraPulseMachines.sub_type)) ""!! else ultraPulseMachines.sub_type
                            list.add(WasherBean(ultraPulseMachines.label_id, ultraPulseMachines.satus, ultraPulseMachines.left_time, ultraPulseMachines.status_text
                                ,false, responseTime, 5, "", tmpSubType))
                        }
                    }

                    if (games!=null && !games.isNullOrEmpty()) {
                        machineCount += games!!.size
                        list.add(WasherBean("","" , "", "",false, 0L, 6,"Games", ""))
                        for (i in games!!.indices) {
                            val game = games!![i]
                            val tmpSubType = if (TextUtils.isEmpty(game.sub_type)) ""!! else game.sub_type
                            list.add(WasherBean(game.label_id, game.satus, game.left_time, game.status_text
                                , false, responseTime, 6, "", tmpSubType))

                        }
                    }

                    if (universal_pulses!=null && !universal_pulses.isNullOrEmpty()) {
                        washerOrDryerCount += universal_pulses!!.size
                        machineCount += universal_pulses!!.size
                        list.add(WasherBean("","" , "", "",false, 0L, 7, "Universal Pulses", ""))
                        for (i in universal_pulses!!.indices) {
                            val game = universal_pulses!![i]
                            val tmpSubType = if (TextUtils.isEmpty(game.sub_type)) ""!! else game.sub_type
                            list.add(WasherBean(game.label_id, game.satus, game.left_time, game.status_text
                                , false, responseTime, 7, "", tmpSubType))

                        }
                    }

                    // getListBookStatus runs first so that rows get isSub and expired bookings are
                    // cleared. refreshLocalData with clickId -1 then refreshes times and marks
                    // entries obsolete.
                    if (washerOrDryerCount > 0) {
                        getListBookStatus(list) // 将数据缓存
                        refreshLocalData(list, -1, false)
                    }

                    // With no machines in any category the empty view is shown, but the adapter
                    // still receives the empty list below.
                    if (machineCount == 0) {
                        binding.customSelect.visibility = View.VISIBLE
                        binding.gEmpty.visibility = View.VISIBLE
                        binding.tvEmptyTips.text = getString(R.string.no_machine_tips)
                        binding.ivEmpty.setImageResource(R.drawable.icon_empty)
                        binding.gError.visibility = View.GONE
                        binding.rvMachineList.visibility = View.GONE
                    }

                    // The adapter gets both the flat row list and the whole body.
                    adapter?.setNewData(list, response.body()) // 将对应room下的machine数据list show出来
                }
                403 -> {
                    machineListReq?.apply {
                        this.errorCode = "403"
                        this.errorMessage = errorMsg
                    }?.logLoadEvent(false)
                    // A 403 always logs out with the API-key message.
                    logout(getString(R.string.err_api_key_msg))
                }
                401 -> {
                    machineListReq?.apply {
                        this.errorCode = "401"
                        this.errorMessage = errorMsg
                    }?.logLoadEvent(false)

                    // Only the first 401 after initViewAndData logs out. Later ones are logged as
                    // events only.
                    if (isLogout) {
                        isLogout = false
                        logout(getString(R.string.err_session_expired_msg))
                    }
                }
                else -> {
                    machineListReq?.apply {
                        this.errorCode = response.code().toString()
                        this.errorMessage = errorMsg
                    }?.logLoadEvent(false)
                    // The dialog appears only when there is error text. The empty view with the
                    // 404 icon is shown either way.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        TipDialog.onShow(this@NewRoomStatusActivityV8, this@NewRoomStatusActivityV8, 2, errorMsg, null, null, null, getString(R.string.dialog_ok), null)
                    }
                    binding.customSelect.visibility = View.VISIBLE
                    binding.gEmpty.visibility = View.VISIBLE
                    binding.tvEmptyTips.text = getString(R.string.no_room_tips)
                    binding.ivEmpty.setImageResource(R.drawable.icon_error_404)
                    binding.gError.visibility = View.GONE
                    binding.rvMachineList.visibility = View.GONE
                }
            }
        }
    }

    /** 有必要的初始化:
     * 网络判断 ->
     * 开始init data ，顺序也是从 location/rooms/
     */
    fun initData(isShowLoading: Boolean) {
        // Without a connection no request is sent. The swipe spinner stops and the offline dialog
        // is shown.
        val isNetworkAvailable = Utils.isNetworkAvailable(this)
        if (isNetworkAvailable) {
            if (isShowLoading) {
                progressBarOn()
            }
            binding.rvMachineList.visibility = View.GONE

            // A fresh request object each call gives the load event this request's start time.
            machineListReq = RoomStatusLoadReq().apply {
                this.beginTime = System.currentTimeMillis()
                this.api = "api/rooms/room_status"
                this.roomId = roomID
            }
            // Sends the location id captured at init and the current room id; the result goes to
            // roomStatusCallback.
            WbApiModule.getNewRoomStatus(roomStatusCallback, locationID, roomID)
        } else {
            binding.srlContent.isRefreshing = false
            if (isShowLoading) {
                progressBarOff()
            }
            TipDialog.onShow(this@NewRoomStatusActivityV8, this@NewRoomStatusActivityV8, 2, getString(R.string.err_refill_title), getString(R.string.err_refill_msg), null, null, getString(R.string.dialog_ok), null)
        }
    }

    /**
     * Treats the device as connected when any network reports connected. It reloads only when a
     * disconnected state turns into a connected one.
     */
    inner class NetworkStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.tag("").e("onReceive: 9")
            val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networks = connectivityManager.allNetworks
            var connected = false
            for (network in networks) {
                val networkInfo = connectivityManager.getNetworkInfo(network) ?: continue
                connected = connected || networkInfo.isConnected
                val tag = networkInfo.typeName + " connect is " + connected
            }
            // lastNetStatus starts true, so a broadcast that arrives while already online does
            // nothing.
            if (connected) {
                if (!lastNetStatus) {
                    lastNetStatus = true
                    // Needs a known room. Rooms are reloaded only if missing, and the status
                    // request is sent at the same time without the progress bar or a new load
                    // request object.
                    if (roomID.isNotEmpty()) {
                        if (roomList.isNullOrEmpty()) {
                            WbApiModule.getLocationShow(locationCallback)
                        }
                        WbApiModule.getNewRoomStatus(roomStatusCallback, locationID, roomID)
                    }
                }
            } else {
                // Every broadcast that finds no connection shows the offline dialog again.
                lastNetStatus = false
                TipDialog.onShow(
                    this@NewRoomStatusActivityV8,
                    this@NewRoomStatusActivityV8,
                    2,
                    getString(R.string.err_refill_title),
                    getString(R.string.err_refill_msg),
                    null,
                    null,
                    getString(R.string.dialog_ok),
                    null
                )
            }
        }
    }

    /**
     * Last connectivity seen by NetworkStateReceiver. Starts true on the assumption that the
     * device is online.
     */
    var lastNetStatus: Boolean = true

    /**
     * Counts saved entries whose book flag is set, with no end-time check, e.g. four booked
     * entries give false and five give true.
     */
    fun isBookFive(): Boolean {
        val wbs: WashStatusBySave? = SpUtils.getWashStatusBySave(this, AppConfig.USER_ID)
        var isOk = 0
        wbs?.let {
            if (wbs.washStatusList != null && wbs.washStatusList.isNotEmpty()) {
                wbs.washStatusList.forEach {
                    if (it.book) {
                        isOk++
                    }
                }
            }
        }
        Timber.tag("0099").e("isBookFive: $isOk")
        return isOk>=5
    }

    /**
     * An open drawer closes first. In campus mode the screen just finishes; otherwise
     * MainActivityV8 is started before finishing.
     */
    override fun onBackPressed() {
        val drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)
        } else {
            if (AppConfig.APP_IS_CAMPUS) {
                finish()
            } else {
                startActivity(Intent(this, MainActivityV8::class.java))
                finish()
            }
        }
    }

    /**
     * Order matters: the binding must exist before initFrame and the listeners, and beginTime is
     * set before any load event can read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentRoomStatusNewV8Binding.inflate(layoutInflater)
        beginTime = System.currentTimeMillis()
        initFrame(binding.root)
        mAdsHelper = AdsHelper(this)
        bindLiveBus_2()
        initViewAndData()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.destroy()
    }

    /**
     * Saves the room values held in AppConfig, not this activity's roomID field. onStop saves the
     * same values again.
     */
    override fun onPause() {
        super.onPause()
        ConfigManager.saveRoom(AppConfig.LOCATION_ID, AppConfig.USER_ROOM)
        ConfigManager.saveRoomId(AppConfig.USER_ROOM_ID)
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("0099").d("onResume: ")
        // Starts sign-in when no user is known, but the rest of onResume still runs.
        if (AppConfig.USER_ID.isNullOrEmpty()) {
            val intent = Intent(this, SignInActivityV8::class.java)
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        if (AppConfig.LOCATION_CODE != null && AppConfig.LOCATION_CODE.isNotEmpty()) {
            mAdsHelper?.getAdLevel("INITBANNERAD_CALLBACK_API_ROOM_STATUS")
        }

        //网络状态监听
        if (networkStateReceiver == null) {
            networkStateReceiver = NetworkStateReceiver()
        }
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // On Android 13 and later it is registered with RECEIVER_NOT_EXPORTED, so other apps
        // cannot send broadcasts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkStateReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(networkStateReceiver, filter)
        }
    }

    override fun onStart() {
        super.onStart()
        // Created at each start and logged in onStop. logSessionEvent then overwrites its
        // beginTime with the activity's creation time.
        sessionReq = RoomStatusSessionReq().apply {
            this.beginTime = System.currentTimeMillis()
        }
    }

    override fun onStop() {
        super.onStop()
        sessionReq?.logSessionEvent()
        networkStateReceiver?.let {
            unregisterReceiver(it)
        }
        ConfigManager.saveRoom(AppConfig.LOCATION_ID, AppConfig.USER_ROOM)
        ConfigManager.saveRoomId(AppConfig.USER_ROOM_ID)
    }

    // 更新localData
    // 或者merge localData
    fun refreshLocalData(washerBeanList: List<WasherBean>?, clickId: Int, isAddBook: Boolean) {
        if (washerBeanList.isNullOrEmpty()) {
            Timber.tag("tag").e("NewRoomStatusActivityV8:washerBeanList没有数据,请重新传参")
            return
        }

        var wbs: WashStatusBySave? = SpUtils.getWashStatusBySave(this, AppConfig.USER_ID)
        // A positive left time refreshes the end time and marks unbooked entries obsolete. A zero
        // or unparseable time marks the entry obsolete whether or not it is booked.
        if (clickId == -1) { // 初始化的时候
            if (wbs != null && wbs.washStatusList!=null &&  wbs.washStatusList.isNotEmpty()) {
                for (washerBean in washerBeanList) {
                    for (washStatus in wbs.washStatusList) {
                        if (getCustomId(washerBean.lableid) == washStatus.customId) { // 当前系统有，apt有不一定有
                            if( conversionLeftTime(washerBean.lefttime) > 0){
                                washStatus!!.left_time = conversionLeftTime(washerBean.lefttime)
                                washStatus.endTime = washerBean.responseTime + conversionLeftTime(washerBean.lefttime)
                                if (!washStatus.book) {
                                    washStatus.isObsolete = true
                                }
                            }else {
                                washStatus.isObsolete = true
                            }
                        }
                    }
                }
            }
        }
        else {
            if (wbs != null && wbs.washStatusList != null && wbs.washStatusList.isNotEmpty()) { // 1.add book 2.delete book
                // clickId indexes the flat list including header rows, so it must be an adapter
                // position within range.
                val wb = washerBeanList[clickId]
                if (isAddBook) //add book condition
                    // The book flag is taken from wb.isSub, so the caller sets isSub before
                    // calling. A new entry is appended even when one with the same custom id
                    // exists.
                    wbs.washStatusList.add(WashStatus(wb.lableid, conversionLeftTime(wb.lefttime), wb.isSub,getCustomId(wb.lableid),  wb.responseTime + conversionLeftTime(wb.lefttime), this.roomName, this.roomNumber))
                else //delete book condition
                    for (washStatus in wbs.washStatusList)
                        if (washStatus.customId.equals(getCustomId(wb.lableid)))
                            washStatus.book = false

            } else if (isAddBook) {
                val washStatusList: MutableList<WashStatus> =
                    ArrayList<WashStatus>()
                    // Collects every row marked isSub, not only the clicked one.
                    for (i in washerBeanList.indices) {
                        val wb = washerBeanList[i]
                        if (wb.isSub) {
                            washStatusList.add(WashStatus(wb.lableid, conversionLeftTime(wb.lefttime), wb.isSub,getCustomId(wb.lableid), wb.responseTime + conversionLeftTime(wb.lefttime), this.roomName, this.roomNumber))
                        }
                    }
                wbs = WashStatusBySave()
                wbs.washStatusList = washStatusList
            }
        }
        SpUtils.putWashStatusBySave(this, wbs, AppConfig.USER_ID)
        // Constructed with the application context on every call, including the early modes that
        // only set flags.
        NotificationCountdown(applicationContext)
        // Posted only when a saved object exists.
        wbs?.let {
            EventBus.getDefault().post(wbs)
           Timber.tag("tag").e("NewRoomStatus发送通知给service")
        }
    }

    /**
     * Stamps the time and the current roomID when logging, so the event records the room selected
     * at response time. It falls back to the activity's creation time when the request has no
     * begin time.
     */
    private fun RoomStatusLoadReq.logLoadEvent(success: Boolean) {
        this.timestamp = System.currentTimeMillis()
        this.roomId = roomID
        this.beginTime = this.beginTime ?: this@NewRoomStatusActivityV8.beginTime
        MyApplication.mFirebaseAnalyticsUtil.logEvent(if (success) "RoomStatus_LoadSuccessful" else "RoomStatus_LoadFailed", this)
    }

    /**
     * Reports how long the page was shown, using the activity's creation time as the start.
     */
    private fun RoomStatusSessionReq.logSessionEvent() {
        this.timestamp = System.currentTimeMillis()
        this.roomId = roomID
        this.beginTime = this@NewRoomStatusActivityV8.beginTime
        MyApplication.mFirebaseAnalyticsUtil.logEvent("RoomStatus_PageSession", this)
    }

    /**
     * Shows the given error as the dialog title with an empty message. The passed context goes in
     * the second slot and this activity goes in the first.
     */
    fun showDialog(context: Context, error: String) {
        TipDialog.onShow(
            this@NewRoomStatusActivityV8,
            context,
            2,
            error,
            "",
            null,
            null,
            getString(R.string.dialog_ok),
            null
        )
    }


}
