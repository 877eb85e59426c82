/*
 * Builds the side-menu list for the main screen and turns menu taps into screen launches or
 * sign-out. A fixed list of MainMenuInfo entries is filled when the fragment is constructed.
 * initView and refreshRoomStatus then show or hide entries based on AppConfig, AppDict and
 * ConfigManager, going through setMenuShow, which edits that shared list and refreshes the
 * adapter. onViewCreated binds the list to a MainMenuAdapter, applies those rules, and subscribes
 * to LiveDataBus events that trigger sign-out or a new pass of the rules. Sign-out clears the
 * stored user, calls the server logout when a token exists, and restarts at a sign-in screen.
 */
package com.evvolin.torvitro.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.login.LoginManager
import com.evvolin.torvitro.AnnouncementsActivity
import com.evvolin.torvitro.BaseActivity
import com.evvolin.torvitro.BiometricActivity
import com.evvolin.torvitro.ConsumerUseHistoryActivity
import com.evvolin.torvitro.CreditActivity
import com.evvolin.torvitro.CycleStatusActivity
import com.evvolin.torvitro.DisplayQRActivity
import com.evvolin.torvitro.FeedbackActivity
import com.evvolin.torvitro.HistoryActivity
import com.evvolin.torvitro.MyAccountWebActivity
import com.evvolin.torvitro.MyApplication
import com.evvolin.torvitro.MyServiceRequestActivity
import com.evvolin.torvitro.helpers.ServiceRequestHelper
import com.evvolin.torvitro.models.ServiceRequestClassInfo
import com.evvolin.torvitro.PeakTimeGraphWebActivity
import com.evvolin.torvitro.R
import com.evvolin.torvitro.ReferWebActivity
import com.evvolin.torvitro.RefillActivity
import com.evvolin.torvitro.RefundActivity
import com.evvolin.torvitro.RefundHistoryActivity
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity
import com.evvolin.torvitro.RoomWebActivity
import com.evvolin.torvitro.RoomsActivity
import com.evvolin.torvitro.SettingsActivity
import com.evvolin.torvitro.SignInActivity2
import com.evvolin.torvitro.activity.AboutActivityV8
import com.evvolin.torvitro.activity.BaseActivityV8
import com.evvolin.torvitro.activity.SignInActivityV8
import com.evvolin.torvitro.adapters.MainMenuAdapter
import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.campus_servicerequest.CampusServiceRequestActivity
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.databinding.FragmentMainMenuBinding
import com.evvolin.torvitro.dialog.TipDialog
import com.evvolin.torvitro.interfaces.ApiInterface
import com.evvolin.torvitro.models.AccountPoints
import com.evvolin.torvitro.models.MainMenuInfo
import com.evvolin.torvitro.modules.WbApiModule
import com.evvolin.torvitro.responseModels.LocationResponse
import com.evvolin.torvitro.responseModels.LogoutResponse
import com.evvolin.torvitro.subaccount.MangeSubAccountActivity
import com.evvolin.torvitro.subaccount.NewHistoryBaseActivity
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.CommonDialog
import com.evvolin.torvitro.utils.NetWorkUtil
import com.evvolin.torvitro.utils.SharedPreferencesUtils
import com.evvolin.torvitro.utils.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the adapter's click listener, so each tapped row comes back to onClick as its MENU_TYPE
 * string.
 */
class MainMenuFragment: Fragment(), MainMenuAdapter.OnMenuCliclListener {

    private val tag ="robin"
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * and initView relies on it through binding.src.
     */
    lateinit var binding: FragmentMainMenuBinding
    /**
     * Stays null until onViewCreated. setMenuShow uses a safe call on it, so visibility changes
     * made before then only edit dataList; the adapter later sees them because it is built over
     * that same list.
     */
    var adapter: MainMenuAdapter?=null

    /**
     * Holds one WbApiModule per fragment, built on the first getWbApiModule call. Only the
     * two-argument logout goes through it; the one-argument logout uses WbApiModule.getInstance()
     * instead.
     */
    private val wbApiModuleHolder by lazy {
        WbApiModule()
    }


    /**
     * Must stay declared above the init block: Kotlin runs property initializers and init blocks
     * in textual order, so if it were moved below, init would read a holder that is still null.
     */
    private val dataListHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED){
        arrayListOf<MainMenuInfo>()
    }


    /**
     * Adds fourteen entries, and their order here is the list order handed to the adapter. The
     * add-funds entry is the only one given a fourth argument, set to false. Later visibility
     * rules never add or remove entries; they only toggle existing ones.
     */
    init {
        dataList.add(MainMenuInfo(R.string.navi_add_funds, R.mipmap.currency_dollar, MENU_TYPE_ADD_FUNDS, false))
        dataList.add(MainMenuInfo(R.string.navi_room_status, R.mipmap.check_mark_circle, MENU_TYPE_ROOM_STATUS))
        dataList.add(MainMenuInfo(R.string.refund_request, R.mipmap.refund_icon, MENU_TYPE_REQUEST_REFUND))
        dataList.add(MainMenuInfo(R.string.service_request, R.mipmap.settings_alt, MENU_TYPE_REQUEST_SERVICE))
        dataList.add(MainMenuInfo(R.string.trans_history, R.mipmap.transaction_history_icon, MENU_TYPE_TRANSACTIUON_HISTORY))
        dataList.add(MainMenuInfo(R.string.title_usage_refund, R.mipmap.refund_history_icon, MENU_TYPE_REFUND_HISTORY))
        dataList.add(MainMenuInfo(R.string.edit_credit_card, R.mipmap.credit_card, MENU_TYPE_CREDIT_CARD))
        dataList.add(MainMenuInfo(R.string.manage_sub_accounts, R.mipmap.sub_account_icons, MENU_TYPE_SUB_ACCOUNT))
        dataList.add(MainMenuInfo(R.string.title_announcements, R.mipmap.speakerphone, MENU_TYPE_ANNOUNCEMENT))

        dataList.add(MainMenuInfo(R.string.navi_myaccount,R.mipmap.ic_account, MENU_TYPE_MY_ACCOUNT))
        dataList.add(MainMenuInfo(R.string.navi_biometric, R.mipmap.ic_setting, MENU_TYPE_SETTING))
        dataList.add(MainMenuInfo(R.string.navi_language, R.mipmap.icon_translate, MENU_TYPE_LANGUAGE))
        dataList.add(MainMenuInfo(R.string.navi_about, R.mipmap.icon_about, MENU_TYPE_ABOUT))
        dataList.add(MainMenuInfo(R.string.navi_signout, R.mipmap.icon_sing_out, MENU_TYPE_SIGN_OUT))
    }





    /**
     * Has no backing field, so every read returns the same ArrayList from the lazy holder. Entries
     * are mutated in place by setMenuShow.
     */
    val dataList: ArrayList<MainMenuInfo>
        get() = dataListHolder.value


    /**
     * Decides the room-status entry alone, and every branch ends by calling setMenuShow for it.
     * Example: NO_ROOMS "empty" and not ALS gives hidden; NO_ROOMS not "empty" and DEVICE_TYPE
     * other than "prime" gives shown; "prime" and ALS falls back to the ":LC" room-name test; any
     * other case gives hidden.
     */
    fun refreshRoomStatus(){
        if("empty"==AppConfig.NO_ROOMS){
            if(!AppDict.isALS()){
                setMenuShow(MainMenuFragment.MENU_TYPE_ROOM_STATUS, false)
                return;
            }
            // A null or empty room list, or one where no room name starts with ":LC", leaves the
            // entry hidden; a single matching room is enough to show it.
            val roomList: List<LocationResponse.Room>? = ConfigManager.getRoomList()
            // shown only when some room name starts with ":LC"
            if(roomList != null && !roomList.isEmpty() && roomList.any { room ->
                    val roomName = room.roomName
                    !TextUtils.isEmpty(roomName) && roomName!!.startsWith(":LC")
                }){
                setMenuShow(MainMenuFragment.MENU_TYPE_ROOM_STATUS, true)
                return
            }else {
                setMenuShow(MainMenuFragment.MENU_TYPE_ROOM_STATUS, false)
                return
            }
        }else if("prime"!=AppConfig.DEVICE_TYPE){
            setMenuShow(MainMenuFragment.MENU_TYPE_ROOM_STATUS, true)
            return
        }else if(AppDict.isALS()) {
            // Applies the same ":LC" test as the "empty" branch, but only for "prime" devices that
            // are ALS.
            val roomList: List<LocationResponse.Room>? = ConfigManager.getRoomList()
            if (roomList != null && !roomList.isEmpty() && roomList.any { room ->
                    val roomName = room.roomName
                    !TextUtils.isEmpty(roomName) && roomName!!.startsWith(":LC")
                }) {
                setMenuShow(MainMenuFragment.MENU_TYPE_ROOM_STATUS, true)
                return
            } else {
                setMenuShow(MainMenuFragment.MENU_TYPE_ROOM_STATUS, false)
                return
            }
        }else{
            setMenuShow(MainMenuFragment.MENU_TYPE_ROOM_STATUS, false)
            return
        }
    }

    var logoutCount=1
    /**
     * Runs when the USER_LOGOUT event arrives and when sign-out is confirmed. A non-null tip means
     * a session-expired notice: the dialog gets the unsent logout call, and this method does not
     * enqueue it.
     */
    fun logout(tip:String? = null) {
        logoutCount++
        LoginManager.getInstance().logOut()
        MyApplication.CycleFinishedInfo=""
        // With a token present, local cleanup waits for logoutCallback; without one, the user info
        // is cleared and sign-in opens right away with no server call.
        if ("" != AppConfig.USER_TOKEN) {
            val apiHttpInterface = WbApiModule.getInstance().retrofit.create(ApiInterface::class.java)
            val logOutCall = apiHttpInterface.logout(AppConfig.WASHBOARD_KEY, AppConfig.USER_TOKEN)
            if (tip != null) {
                TipDialog.onShow(requireContext(), 1, getString(R.string.err_session_expired_title), tip, getString(R.string.dialog_ok), LogoutAndMarkSignOut(logOutCall, this), null, null)
            } else {
                // Shows the main progress bar through the bus; both logoutCallback methods post
                // false to hide it again.
                LiveDataBus.with("PROGRESSBAR_STATUS_MAIN", Boolean::class.java).postValue(true)
                logOutCall.enqueue(logoutCallback)
            }
        } else {
            ConfigManager.removeUserInfo()
            BaseActivity.mainId = ""
            BaseActivity.mainName = ""
            val intent = Intent(requireContext(), SignInActivityV8::class.java)
            // CLEAR_TASK together with NEW_TASK drops the whole back stack, so Back cannot return
            // to signed-in screens.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * onResponse and onFailure do the same local sign-out. The user is signed out on this device
     * whether or not the server call succeeds, and the response body is not read.
     */
    val logoutCallback: Callback<LogoutResponse> = object : Callback<LogoutResponse> {
        override fun onResponse(call: Call<LogoutResponse>, response: Response<LogoutResponse>) {
            LiveDataBus.with("PROGRESSBAR_STATUS_MAIN", Boolean::class.java).postValue(false)
            ConfigManager.removeUserInfo()
            BaseActivityV8.mainId = ""
            BaseActivityV8.mainName = ""
            // Builds the intent through SignInActivityV8.getCallingIntent, while onFailure builds
            // it directly; both get the same task-clearing flags.
            val intent: Intent = SignInActivityV8.getCallingIntent(requireActivity())
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        override fun onFailure(call: Call<LogoutResponse>, t: Throwable) {
            LiveDataBus.with("PROGRESSBAR_STATUS_MAIN", Boolean::class.java).postValue(false)
            ConfigManager.removeUserInfo()
            BaseActivityV8.mainId = ""
            BaseActivityV8.mainName = ""
            val intent = Intent(requireActivity(), SignInActivityV8::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }


    /**
     * A variant where the caller supplies the dialog title (reason). Its dialog action is
     * LogoutAction instead of LogoutAndMarkSignOut, it does not clear CycleFinishedInfo, and
     * without a token it opens SignInActivity2 via Utils.changeActivity and finishes the host
     * activity instead of clearing the task.
     */
    fun logout(reason: String?, tip: String?) {
        logoutCount ++
        LoginManager.getInstance().logOut()
        if ("" != AppConfig.USER_TOKEN) {
            val logOutCall = getWbApiModule().retrofit.create(ApiInterface::class.java).logout(AppConfig.WASHBOARD_KEY, AppConfig.USER_TOKEN)
            if (tip != null) {
                TipDialog.onShow(requireContext(), 1, reason, tip, getString(R.string.dialog_ok),
                    LogoutAction(logOutCall,this), null, null)
            } else {
                LiveDataBus.with("PROGRESSBAR_STATUS_MAIN", Boolean::class.java).postValue(true)
                logOutCall.enqueue(logoutCallback)
            }
        } else {
            ConfigManager.removeUserInfo()
            BaseActivityV8.mainId = ""
            BaseActivityV8.mainName = ""

            Utils.changeActivity(requireActivity(), SignInActivity2::class.java)
            requireActivity().finish()
        }
    }

    /**
     * Returns the per-fragment lazy instance, creating it on the first call.
     */
    fun getWbApiModule():WbApiModule{
        return wbApiModuleHolder
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without a parent, and the root is returned for the fragment to attach.
        binding = FragmentMainMenuBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter has to exist before initView runs, so that the visibility changes it makes
        // trigger notifyDataSetChanged on a live adapter.
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        adapter = MainMenuAdapter(dataList,requireContext(),this)
        binding.list.adapter= adapter
        // Resets the counter that each logout call increments.
        logoutCount=1;
        initView()
        observeBusEvents()
    }

    /**
     * Both observers use the fragment as lifecycle owner, so they stop receiving events once it is
     * destroyed.
     */
    fun observeBusEvents(){
        // The event payload is passed to logout as tip; a non-null payload shows the
        // session-expired dialog.
        LiveDataBus.with("USER_LOGOUT", String::class.java).observe(this, FunctionObserver<String?>({ tip -> logout(tip) }))
        //refresh the room ststus menu  with config info
        LiveDataBus.with("REFRESH_ROOM_STATUS_MENU", Void::class.java).observe(this, FunctionObserver<Void?>({
            initView();
            refreshRoomStatus();
        }))
    }

    /**
     * Rules run top to bottom and a later call for the same type overrides an earlier one. Most
     * rules only hide entries, so an entry hidden here is not shown again on a later pass unless
     * some rule sets it true.
     */
    fun initView(){
        binding.src.text = AppConfig.SRC;
        // This is the only rule here that can set add funds either way; the Prontopay/ActivPay
        // rule below can still force it shown.
        setMenuShow(MENU_TYPE_ADD_FUNDS, AppDict.isLatinAmerica())
        // Compares the numeric form of LAUNDRY_PORTAL_VERSION with fixed thresholds. The same
        // value is parsed again for each check below.
        if (Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION).toLong() < 2100L || "1" == AppConfig.HIDE_REFUND || AppDict.isPILIP()) {
            setMenuShow(MENU_TYPE_REQUEST_REFUND, false)
        }
        if (Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION).toLong() < 2100L){
            setMenuShow(MENU_TYPE_ANNOUNCEMENT, false)
        }
        if (Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION).toLong() < 2100L){
            setMenuShow(MENU_TYPE_REQUEST_SERVICE, false)
        } else {
            setMenuShow(MENU_TYPE_REQUEST_SERVICE, true)
        }
        if (Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION).toLong() < 2100L) {
            setMenuShow(MENU_TYPE_MY_ACCOUNT, false)
        }
        // Sub-accounts need the 2420 threshold and APP_SETTING_WALLET exactly "1"; any other
        // wallet value hides them.
        if (Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION).toLong() < 2420L || "1" != AppConfig.APP_SETTING_WALLET) {
            setMenuShow(MENU_TYPE_SUB_ACCOUNT, false)
        }


        // A non-Prirozo wallet hides credit card, refund request and sub-accounts, whatever the
        // version checks above decided.
        if (!Utils.isPrirozoWallet()) {
            setMenuShow(MainMenuFragment.MENU_TYPE_CREDIT_CARD, false)
            setMenuShow(MainMenuFragment.MENU_TYPE_REQUEST_REFUND, false)
            setMenuShow(MainMenuFragment.MENU_TYPE_SUB_ACCOUNT, false)
        }
        if (AppDict.isProntopayChile() || AppDict.isProntopayPeru() || AppDict.isProntopayColombia() || AppDict.isActivPay()) {
            setMenuShow(MainMenuFragment.MENU_TYPE_CREDIT_CARD, false)
            setMenuShow(MainMenuFragment.MENU_TYPE_SUB_ACCOUNT, false)
            setMenuShow(MainMenuFragment.MENU_TYPE_ADD_FUNDS, true)
        }
        if (AppDict.isSerfacPay() || AppDict.isMayalavPay() ||AppDict.isPrirozoWash() || AppDict.isEcoPay()) {
            setMenuShow(MainMenuFragment.MENU_TYPE_CREDIT_CARD, false)
        }

        // Campus builds show room status here, but refreshRoomStatus may hide it again when it
        // runs afterwards.
        if (AppConfig.APP_IS_CAMPUS) {
            setMenuShow(MainMenuFragment.MENU_TYPE_ROOM_STATUS, true)
            setMenuShow(MainMenuFragment.MENU_TYPE_CREDIT_CARD, false)
            setMenuShow(MainMenuFragment.MENU_TYPE_REQUEST_REFUND, false)
            setMenuShow(MainMenuFragment.MENU_TYPE_TRANSACTIUON_HISTORY, false)
            setMenuShow(MainMenuFragment.MENU_TYPE_REFUND_HISTORY, false)
            setMenuShow(MainMenuFragment.MENU_TYPE_SUB_ACCOUNT, false)
            setMenuShow(MENU_TYPE_SETTING, false)
        }
        if (AppDict.isUWash()) { //UWash
            setMenuShow(MENU_TYPE_SETTING, false)
            setMenuShow(MainMenuFragment.MENU_TYPE_SUB_ACCOUNT, false)
            setMenuShow(MainMenuFragment.MENU_TYPE_CREDIT_CARD, false)
        }
        // Settings is also hidden on Android versions below N (API 24), whatever the brand.
        if (AppDict.isHercules()|| AppDict.isPILIP() || AppDict.isWASHCLEANPay() || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            setMenuShow(MENU_TYPE_SETTING, false)
        }
        // Refund history is set both ways on every pass. It is hidden when the version is below
        // 2100, refunds are hidden, or the wallet is not Prirozo, so a later config refresh can
        // bring it back.
        if (Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION).toLong() < 2100L || "1" == AppConfig.HIDE_REFUND || !Utils.isPrirozoWallet()) {
                setMenuShow(MENU_TYPE_REFUND_HISTORY, false)
        }else{
            setMenuShow(MENU_TYPE_REFUND_HISTORY, true)
        }

        // PILIP forces refund history shown even though the rule above hides it for versions below
        // 2100; onClick then routes PILIP to NewHistoryBaseActivity.
        if (AppDict.isPILIP()) {
            setMenuShow(MENU_TYPE_REFUND_HISTORY, true)
        }
    }

    /**
     * The drawer-close event is posted before any branch runs, so it fires even when a network
     * check then stops the launch. Types with no matching branch do nothing beyond that.
     */
    override fun onClick(type: String) {
        LiveDataBus.with("DrawerLayout_close", Boolean::class.java).postValue(true)
        when (type) {
            MainMenuFragment.MENU_TYPE_ADD_FUNDS -> {
                launchActivity(RefillActivity::class.java)
            }
            MainMenuFragment.MENU_TYPE_ROOM_STATUS -> {
                openRoomStatus()
            }
            MainMenuFragment.MENU_TYPE_DISPLAY_QR -> {
                launchActivity(DisplayQRActivity::class.java)
            }
            MainMenuFragment.MENU_TYPE_REQUEST_REFUND -> {
                launchActivity(RefundActivity::class.java)
            }
            MainMenuFragment.MENU_TYPE_REQUEST_SERVICE -> {
                openServiceRequest()
            }
            MainMenuFragment.MENU_TYPE_CYCLE_STATUS -> {
                launchActivity(CycleStatusActivity::class.java)
            }
            MainMenuFragment.MENU_TYPE_TRANSACTIUON_HISTORY -> {
                // A non-null points record that is not open leads to HistoryActivity; a null
                // record or an open one leads to ConsumerUseHistoryActivity.
                val accountPointsInfo: AccountPoints? = AppConfig.accountPointsInfo
                if (accountPointsInfo != null && !accountPointsInfo.isOpen) {
                    launchActivity(HistoryActivity::class.java)
                } else {
                    launchActivity(ConsumerUseHistoryActivity::class.java)
                }
            }
            MainMenuFragment.MENU_TYPE_REFUND_HISTORY -> {
                if (AppDict.isPILIP()) {
                    launchActivity(NewHistoryBaseActivity::class.java)
                } else {
                    launchActivity(RefundHistoryActivity::class.java)
                }
            }
            MainMenuFragment.MENU_TYPE_CREDIT_CARD -> {
                launchActivity(CreditActivity::class.java)
            }
            MainMenuFragment.MENU_TYPE_PEAK_TIME_GRAPH -> {
                // Offline taps show a single-button error dialog and return without launching; the
                // same pattern repeats for announcements, my account, feedback, sub-accounts and
                // biometric.
                if (!NetWorkUtil.isNetworkAvailable(requireContext())) {
                        CommonDialog.openSingleDialog(requireContext(), getString(R.string.err_title_server_new),getString(R.string.err_refill_msg))

                    return
                } else {
                    launchActivity(PeakTimeGraphWebActivity::class.java)
                }
            }

            MainMenuFragment.MENU_TYPE_ANNOUNCEMENT -> {
                if (!NetWorkUtil.isNetworkAvailable(requireContext())) {
                        CommonDialog.openSingleDialog(requireContext(), getString(R.string.err_title_server_new),getString(R.string.err_refill_msg))


                    return
                } else {
                    launchActivity(AnnouncementsActivity::class.java)
                }
            }
            MainMenuFragment.MENU_TYPE_ABOUT -> {
                launchActivity(AboutActivityV8::class.java)
            }
            MainMenuFragment.MENU_TYPE_MY_ACCOUNT -> {
                if (!NetWorkUtil.isNetworkAvailable(requireContext())) {
                        CommonDialog.openSingleDialog(requireContext(), getString(R.string.err_title_server_new),getString(R.string.err_refill_msg))


                    return
                } else {
                    launchActivity(MyAccountWebActivity::class.java)
                }
            }
            MainMenuFragment.MENU_TYPE_SIGN_OUT -> {
                // Only the confirm callback signs out. It calls the one-argument logout with a
                // null tip, so no expiry dialog appears, and then records the sign-out flags in
                // shared preferences.
                TipDialog.onShow(requireContext(), 3, getString(R.string.sign_out_confirmation), getString(R.string.sign_out_confirmation_tip), null, null, null,{
                        logout(null)
                        SharedPreferencesUtils.putBoolean(requireContext(), "from_sign_out", true)
                        SharedPreferencesUtils.putBoolean(requireContext(), "third_login", false)
                })
            }
            MainMenuFragment.MENU_TYPE_REFER -> {
                launchActivity(ReferWebActivity::class.java)

            }
            MainMenuFragment.MENU_TYPE_SETTING -> {
                // Unlike the other network checks, this branch uses TipDialog with an OK button
                // and starts BiometricActivity directly instead of through launchActivity.
                if (NetWorkUtil.isNetworkAvailable(requireContext())){
                    startActivity(Intent(requireContext(),BiometricActivity::class.java))
                }else{
                    TipDialog.onShow(requireContext(),1,getString(R.string.err_title_server_new),getString(R.string.err_refill_msg),getString(R.string.dialog_ok),null,null,null)
                }


            }
            MainMenuFragment.MENU_TYPE_FEEDBACK -> {
                if (!NetWorkUtil.isNetworkAvailable(requireContext())) {
                    CommonDialog.openSingleDialog(requireContext(),getString(R.string.err_title_server_new), getString(R.string.err_refill_msg))
                } else {
                    launchActivity(FeedbackActivity::class.java)

                }
            }
            MainMenuFragment.MENU_TYPE_SUB_ACCOUNT -> {
                if (!NetWorkUtil.isNetworkAvailable(requireContext())) {
                    CommonDialog.openSingleDialog(requireContext(),getString(R.string.err_title_server_new), getString(R.string.err_refill_msg))

                    return
                } else {
                    launchActivity(MangeSubAccountActivity::class.java)
                }
            }
            MainMenuFragment.MENU_TYPE_LANGUAGE -> {
                launchActivity(SettingsActivity::class.java)
            }
            MainMenuFragment.MENU_TYPE_BIOMETRIC -> {
                if (!NetWorkUtil.isNetworkAvailable(requireContext())) {
                    CommonDialog.openSingleDialog(requireContext(),getString(R.string.err_title_server_new), getString(R.string.err_refill_msg))

                    return
                } else {
                    launchActivity(BiometricActivity::class.java)
                }
            }
        }
    }


    /**
     * Starts the given activity from the fragment's context; with finishCurrent true it also
     * finishes the hosting activity, which removes it from the back stack.
     */
    fun launchActivity(c1: Class<*>,finishCurrent: Boolean=false){
        startActivity(Intent(requireContext(),c1))
        if (finishCurrent) {
            requireActivity().finish()
        }
    }

    fun openServiceRequest() {
        // Rapid repeat taps are dropped before the network check, so a double tap opens only one
        // screen.
        if (Utils.isFastBottomClick()) {
            return
        }
        if (!NetWorkUtil.isNetworkAvailable(requireContext())) {
            CommonDialog.openSingleDialog(requireContext(), getString(R.string.err_title_server_new), getString(R.string.err_refill_msg))

            return
        } else {
            // For WASHCLEANPay the campus screen opens with signin=false and the hosting activity
            // is finished, so Back does not return to it.
            if (AppDict.isWASHCLEANPay()) {
                val intent = Intent(requireContext(), CampusServiceRequestActivity::class.java)
                intent.putExtra("signin", false)
                startActivity(intent)
                requireActivity().finish()
            } else {
                // The location's service-request settings choose the screen (MyServiceRequestActivity when they give none)
                val serviceRequest = ServiceRequestHelper.getServiceRequestClass() ?: ServiceRequestClassInfo(MyServiceRequestActivity::class.java)
                // Every non-WASHCLEANPay service-request screen receives PAGETYPE and URL extras,
                // whichever class was chosen.
                startActivity(Intent(requireContext(), serviceRequest.clz)
                    .putExtra("PAGETYPE", "SERVICE_QREUEST").putExtra("URL", serviceRequest.url))
            }
        }
    }


    /**
     * Debounced like openServiceRequest. When offline it shows a room-unavailable message and
     * launches nothing.
     */
    fun openRoomStatus() {
        if (Utils.isFastBottomClick()) {
            return
        }
        if (!NetWorkUtil.isNetworkAvailable(requireContext())) {
            CommonDialog.openSingleDialog(requireContext(), getString(R.string.err_title_server_new), getString(R.string.room_not_available))
        } else {
            if (AppDict.isALS() && Utils.getSuitableversion("2.12.0.0",AppConfig.LAUNDRY_PORTAL_VERSION) && !ConfigManager.getIfHaveLC()){
                launchActivity(NewRoomStatusActivity::class.java)
                return;
            }
            // Non-ALS builds need only the version check to reach NewRoomStatusActivity.
            if (AppDict.isNotALS(requireContext()) && Utils.getSuitableversion("2.12.0.0",AppConfig.LAUNDRY_PORTAL_VERSION)){
                launchActivity(NewRoomStatusActivity::class.java)
                return;
            }
            // Fallback: the native RoomsActivity below 2100, otherwise the web room screen.
            if (Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION).toLong() < 2100L) {
                launchActivity(RoomsActivity::class.java)
            } else {
                launchActivity(RoomWebActivity::class.java)
            }
        }
    }

    /**
     * Does a linear search by type string and updates only the first matching entry. An unknown
     * type changes nothing and triggers no refresh.
     */
    fun setMenuShow(type:String,isShow:Boolean){
        // The return inside this inline forEach lambda leaves setMenuShow itself, so the loop
        // stops at the first match.
        dataList.forEach {
            if (it.type == type) {
                it.isShow=isShow
                // Refreshes the whole list after each change; before onViewCreated the adapter is
                // null and only the entry changes.
                adapter?.notifyDataSetChanged();
                return;
            }
        }
    }


    /**
     * These type keys link the entries built in init to setMenuShow and onClick through string
     * equality, so each value must stay unique.
     */
    companion object {
        const val MENU_TYPE_ADD_FUNDS = "MENU_TYPE_ADD_FUNDS"
        const val MENU_TYPE_DISPLAY_QR = "MENU_TYPE_DISPLAY_QR"
        const val MENU_TYPE_ROOM_STATUS = "MENU_TYPE_ROOM_STATUS"
        const val MENU_TYPE_CYCLE_STATUS = "MENU_TYPE_CYCLE_STATUS"
        const val MENU_TYPE_REQUEST_REFUND = "MENU_TYPE_REQUEST_REFUND"
        const val MENU_TYPE_REQUEST_SERVICE = "MENU_TYPE_REQUEST_SERVICE"
        const val MENU_TYPE_TRANSACTIUON_HISTORY = "MENU_TYPE_TRANSACTIUON_HISTORY"
        const val MENU_TYPE_REFUND_HISTORY = "MENU_TYPE_REFUND_HISTORY"
        const val MENU_TYPE_CREDIT_CARD = "MENU_TYPE_CREDIT_CARD"
        const val MENU_TYPE_PEAK_TIME_GRAPH = "MENU_TYPE_PEAK_TIME_GRAPH"
        const val MENU_TYPE_ANNOUNCEMENT = "MENU_TYPE_ANNOUNCEMENT"
        const val MENU_TYPE_MY_ACCOUNT = "MENU_TYPE_MY_ACCOUNT"
        const val MENU_TYPE_ABOUT = "MENU_TYPE_ABOUT"
        const val MENU_TYPE_SIGN_OUT = "MENU_TYPE_SIGN_OUT"
        const val MENU_TYPE_REFER = "MENU_TYPE_REFER"
        const val MENU_TYPE_SETTING = "MENU_TYPE_SETTING"
        const val MENU_TYPE_BIOMETRIC = "MENU_TYPE_BIOMETRIC"
        const val MENU_TYPE_SUB_ACCOUNT = "MENU_TYPE_SUB_ACCOUNT"
        const val MENU_TYPE_FEEDBACK = "MENU_TYPE_FEEDBACK"
        const val MENU_TYPE_LANGUAGE = "MENU_TYPE_LANGUAGE"
    }
}
