/*
 * Lets a user start a service request in one of three ways: scanning a QR label, typing a
 * three-digit machine number, or picking a location manually. The first two ways fill the match
 * keys scannedCode, newBTInputNum, shortId, idPrefix and labelCode. They then run a Bluetooth LE
 * scan that compares each 18-character device name against those keys and connects to the first
 * match. Once services are discovered, it sends VIReq, GVReq and GIReq in turn, each only after
 * the previous reply arrives through BlueToothResComdManager. The last reply resolves a location
 * and posts a MachineIssueInfo on the ISSUE_INFO_PAGE_SERVICE bus, which the manual path also does
 * through its two SingleLiveEvent observers. A flag on PROGRESSBAR_STATUS_SERVICE is raised while
 * scanning or fetching and cleared when a flow ends or fails, and pendingRequest or manualRequest
 * is stamped and logged as an analytics event.
 */
package com.evvolin.torvitro.fragment

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.zxing.integration.android.IntentIntegrator
import com.evvolin.torvitro.AnyOrientationCaptureActivity
import com.evvolin.torvitro.MyApplication
import com.evvolin.torvitro.R
import com.evvolin.torvitro.activity.ServiceRequestActivityV8
import com.evvolin.torvitro.ads.AdvertisingManager
import com.evvolin.torvitro.ble.BlueToothHelper
import com.evvolin.torvitro.ble.BlueToothResComdManager
import com.evvolin.torvitro.ble.base.CallBackInterface
import com.evvolin.torvitro.ble.entity.GIEntity
import com.evvolin.torvitro.ble.entity.GVEntity
import com.evvolin.torvitro.ble.entity.VIEntity
import com.evvolin.torvitro.ble.listener.IScanCallback
import com.evvolin.torvitro.ble.listener.ServiceConnectionListener
import com.evvolin.torvitro.ble.listener.SimpleGattUpdateReceiverListener
import com.prirozo.ble.request.GIReq
import com.prirozo.ble.request.GVReq
import com.prirozo.ble.request.VIReq
import com.evvolin.torvitro.ble.uitl.StrUtils
import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.bus.SingleLiveEvent
import com.evvolin.torvitro.callbacks.EventCallBackListener
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.databinding.FragmentStartTypeServicev8Binding
import com.evvolin.torvitro.dialog.EnterMachineNumberDialog
import com.evvolin.torvitro.dialog.TipDialog
import com.evvolin.torvitro.ga.model.ServiceRequestLoadReq
import com.evvolin.torvitro.helpers.AdsHelper
import com.evvolin.torvitro.helpers.DataCallback
import com.evvolin.torvitro.helpers.ServiceRequestHelper
import com.evvolin.torvitro.models.ErrorData
import com.evvolin.torvitro.models.MachineIssueInfo
import com.evvolin.torvitro.responseModels.LocationResponse
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.AppUtils
import com.evvolin.torvitro.utils.ByteUtils
import com.evvolin.torvitro.utils.EncryptionFilter
import com.evvolin.torvitro.utils.PermissionUtil
import com.evvolin.torvitro.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Arrays
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

/**
 * 选择扫码及输入的页面
 */
class StartTypeServiceRequestFragment :
    Fragment(), ServiceConnectionListener, IScanCallback,
    SimpleGattUpdateReceiverListener, CallBackInterface {

    /**
     * Log tag for the GATT data and command-reply traces; the scan traces use "scan_trace"
     * instead.
     */
    private val tag = "ble_trace"
    /**
     * Remembers which entry action was started (1 for QR scan, 2 for typed number) so
     * onServiceConnected can restart it; the initial 0 restarts nothing.
     */
    private var scanMode = 0 // 1 scan 2 input
    var viEntity: VIEntity? = null
    var gvEntity: GVEntity? = null
    private var giEntity: GIEntity? = null
    lateinit var binding: FragmentStartTypeServicev8Binding

    /**
     * Primary match key for the scan callbacks. Before a match it holds a padded three-digit
     * number, a QR token or a shortId; once a device matches it is overwritten with the full
     * 18-character device name, and onGIResReceive later reads characters 2..8 of it.
     */
    private var scannedCode = ""
    /**
     * The padded number typed in the dialog, compared with the last three characters of device
     * names; several match branches clear it so a later scan does not reuse it.
     */
    var newBTInputNum = ""
    lateinit var blueToothHelper: BlueToothHelper
    /**
     * True while a scan started by startScan2 runs; the QR result handler uses it to stop that
     * scan and its timer before a new search begins.
     */
    var mScanning = false
    /**
     * Only created in onActivityResult and set to null in onStop, so while it is null startScan2
     * posts no stopScanTimeout callback.
     */
    private var handler: Handler? = null
    /**
     * Length of one scan window in milliseconds (10 000), used both for the stop callback and for
     * the retry timer in startScan2.
     */
    val SCAN_PERIOD: Long = 10 * 1000

    /**
     * Retry timer for startScan2. It is replaced on every call and cancelled on a match in
     * onLeScan, on service discovery, when Bluetooth is reported off, and in onStop.
     */
    var mTimer: Timer? = null
    /**
     * Six-character id compared with characters 9..14 of a device name; filled from a QR token.
     */
    private var shortId = ""
    /**
     * Two-character prefix taken from a 16-character QR token and compared with the first two
     * characters of a device name, together with shortId.
     */
    private var idPrefix = ""
    /**
     * Three-character label from a QR token, compared with the last three characters of a device
     * name and, for the listed prefixes, also with that number plus one.
     */
    private var labelCode = ""
    /**
     * Set inside onLeScan's matching block and read right after it to decide whether to connect;
     * reset to false at the start of every onLeScan call.
     */
    var deviceFound = false

    var deviceAddress: String? = null
    /**
     * Number of the current scan window, 1..5. It is reset to 1 when an entry action starts and
     * again after the fifth window fails.
     */
    var tryTimes = 1
    /**
     * Set when the GATT connection is reported and cleared by disconnectBt and by the number
     * dialog; while it is true, the retry timer skips both its restart and its failure step.
     */
    var mProgressed = false
    var permissions: Array<String> = arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")

    /**
     * Collects hex text from successive data notifications until a whole frame has arrived,
     * because one reply can be split across several callbacks.
     */
    var responseBuf = StringBuffer()

    /**
     * Analytics record for the manual location path; the errorEvent and locationEvent observers
     * log it only when it is non-null.
     */
    private var manualRequest: ServiceRequestLoadReq? = null
    /**
     * Analytics record for the QR or typed-number path. The click handlers in onViewCreated create
     * it, and it gets the machine number or serial, start time and failure reason as the Bluetooth
     * flow advances.
     */
    private var pendingRequest: ServiceRequestLoadReq? = null

    private var adsHelper: AdsHelper? = null
    /**
     * Created on first use through getLocationHelper, so the helper exists only once a location
     * request is made.
     */
    private val locationHelper: Lazy<ServiceRequestHelper> = lazy {
        ServiceRequestHelper()
    }

    fun getLocationHelper(): ServiceRequestHelper {
        return locationHelper.value
    }

    /**
     * Manual path: checks connectivity, starts a fresh manualRequest with no machine number or
     * serial, and asks for the user's location rooms. The outcome arrives on errorEvent or
     * locationEvent and is handled in observeResults.
     */
    fun onManualClick(view: View) {
        if (!checkNetwork()) return
        val ref = ServiceRequestLoadReq()
        ref.type = "manual"
        ref.machineNumber = null
        ref.sn = null
        ref.beginTime = System.currentTimeMillis()
        manualRequest = ref
        getLocationHelper().getUserLocationRooms(errorEvent, locationEvent)
    }

    /**
     * Channels handed to getUserLocationRooms by the manual path and by the "next" buttons of the
     * not-found dialogs; observeResults subscribes to both.
     */
    var errorEvent = SingleLiveEvent<ErrorData>()
    var locationEvent = SingleLiveEvent<LocationResponse>()
    val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Runs do_something through BluetoothTipCoroutine on the Main-dispatcher scope, passing the
     * activity result code along; used for request codes 333 and 334.
     */
    private fun runAfterBluetoothResult(do_something: () -> Unit, resultCode: Int) {
        scope.launch(block = BluetoothTipCoroutine(resultCode, do_something, this@StartTypeServiceRequestFragment))
    }

    /**
     * Returns true when the network is available; otherwise it shows the server-error dialog and
     * returns false, so the caller stops before creating a request.
     */
    private fun checkNetwork(): Boolean {
        if (Utils.isNetworkAvailable(requireContext())) return true
        TipDialog.onShow(
            this,
            requireContext(),
            1,
            getString(R.string.err_title_server_new),
            getString(R.string.err_refill_msg),
            getString(R.string.dialog_ok),
            null,
            null,
            null
        )
        return false
    }

    /**
     * Continues a flow after the Bluetooth-enable screen returns. On RESULT_OK it initialises LE
     * scanning and then calls function with tipId. On any other code it shows the Bluetooth-off
     * tip and hides the progress bar, and function is not called.
     */
    private fun handleBluetoothEnableResult(function: (Int?) -> Unit, tipId: Int? = null, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            blueToothHelper.leScanInit()
            function(tipId)
        } else {
            TipDialog.onShow(
                this,
                requireContext(),
                1,
                getString(R.string.unable_use_bt),
                getString(R.string.turn_on_bt),
                getString(R.string.dialog_ok),
                null,
                null,
                null
            )
            LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java).value = false
        }
    }


    /**
     * Subscribes to the manual-location channels with this fragment as the lifecycle owner; called
     * once from onViewCreated.
     */
    private fun observeResults() {
        // Failure: records the error on manualRequest, logs a failed load, hides the progress bar
        // and shows a request-failed dialog.
        errorEvent.observe(this, ObserverFunctionAdapter { error: ErrorData ->
            manualRequest?.let { request ->
                request.setErrorMessage(error.errorMsg)
                request.setErrorCode(error.errorCode.toString())
                logLoadResult(request, false)
            }
            LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java).value = false
            TipDialog.onShow(
                this,
                requireContext(),
                2,
                getString(R.string.request_failed),
                null,
                null,
                null,
                resources.getString(R.string.dialog_ok)
            )
        })

        // Success: logs a successful load, then builds a MachineIssueInfo of type MANUAL from the
        // location's id, name and rooms and posts it on the issue-info bus, with no machine data
        // filled in.
        locationEvent.observe(this, ObserverFunctionAdapter { location: LocationResponse ->
            manualRequest?.let { request ->
                request.setErrorMessage(null)
                logLoadResult(request, true)
            }
            LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java).value = false
            val machineIssueInfo = MachineIssueInfo()
            machineIssueInfo.locationId = location.locationId
            machineIssueInfo.locationName = location.locationName
            machineIssueInfo.roomList = location.rooms
            machineIssueInfo.type = "MANUAL"
            LiveDataBus.with(
                "ISSUE_INFO_PAGE_SERVICE",
                MachineIssueInfo::class.java
            ).value = machineIssueInfo
        })
    }

    /**
     * Linear search that returns the name of the first room whose roomIdTrue equals roomId. It
     * returns null for a null or empty roomId or when no room matches; for example, rooms with ids
     * A and B and a roomId of C give null.
     */
    private fun findRoomName(rooms: List<LocationResponse.Room>, roomId: String?): String? {
        if (TextUtils.isEmpty(roomId)) return null
        for (room in rooms) {
            if (room.roomIdTrue == roomId) {
                return room.roomName
            }
        }
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStartTypeServicev8Binding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A MACHINE_METHOD of "1" hides the choice of entry type; any other value shows it.
        binding.startType.setScanTypeVisibility(if (AppConfig.MACHINE_METHOD == "1") View.GONE else View.VISIBLE)
        adsHelper = AdsHelper(this)
        // Typed-number path: a new pendingRequest of type "machine number" is created before the
        // permission checks start, so later callbacks have a record to fill.
        binding.startType.setEnterClick {
            if (!checkNetwork()) return@setEnterClick
            val ref = ServiceRequestLoadReq()
            ref.type = "machine number"
            pendingRequest = ref
            onInputPressed()
        }

        // QR path: the same steps with type "qrcode", leading to onScanQRPressed.
        binding.startType.setScanClick {
            if (!checkNetwork()) return@setScanClick
            val ref = ServiceRequestLoadReq()
            ref.type = "qrcode"
            pendingRequest = ref
            onScanQRPressed()
        }

        // The manual card stays only for USER_LEVEL "0"; the same level check in
        // onUnexpectedDisconnect and onError decides whether a "next" button leads to the manual
        // lookup.
        if ("0" != AppConfig.USER_LEVEL) {
            binding.manualCd.visibility = View.GONE
        }

        binding.manualCd.setOnClickListener { onManualClick(it) }

        // Registers this fragment for parsed command replies (the onVIResReceive, onGVResReceive,
        // onGIResReceive, onError and onComplete callbacks), then binds it to the helper for scan,
        // GATT and service-connection callbacks.
        BlueToothResComdManager.setListener(this)
        // blueToothHelper is lateinit, so none of the scan, connect or disconnect methods may run
        // before this assignment.
        blueToothHelper = BlueToothHelper.getInstance(this, requireActivity())
            .bindGattUpdateReceiverListener(this)
            .bindIScanCallbackListener(this)
            .bindIScanCallbackListener(this)
            .bindServiceConnectionListener(this)
        // onResume passes this same key to getAdLevel; each value posted on it refreshes the
        // banner.
        LiveDataBus.with("INITBANNERAD_CALLBACK_API_REQUEST_SERVICE", Void::class.java)
            .observe(this, ObserverFunctionAdapter { _: Void? -> refreshBannerAd() })
        observeResults()
    }

    /**
     * Clears the connection flag and the match key, then shows the number dialog. Confirm hands
     * the text, which must be non-null, to handleMachineNumberInput, and Cancel disconnects
     * Bluetooth.
     */
    fun showEnterMachineNumberDialog(stringId: Int? = null) {
        mProgressed = false
        scannedCode = ""

        val context = requireContext()
        EnterMachineNumberDialog.onShow(
            context,
            context.getString(R.string.enter_machine_num_get_info_tip),
            object : EventCallBackListener<String?> {
                override fun onRight(msg: String?) {
                    handleMachineNumberInput(msg!!)
                }

                override fun onCacel(msg: String?) {
                    blueToothHelper.disconnect()
                }
            }
        )
    }

    /**
     * Left-pads the input with zeros to three characters: "7" becomes "007" and "42" becomes
     * "042". Longer input such as "1234" stays as typed, because a negative repeat count adds
     * nothing. A non-empty result becomes newBTInputNum and scannedCode, updates pendingRequest
     * and starts the scan in mode 2; an empty input shows the invalid-number tip, whose button
     * reopens the dialog.
     */
    private fun handleMachineNumberInput(inputString: String) {
        val inputNum = StringBuilder(inputString)
        if (inputNum.length != 3) {
            if (inputNum.isNotEmpty()) {
                val padLength = 3 - inputNum.length
                repeat(padLength) {
                    inputNum.insert(0, "0")
                }
            }
        }
        newBTInputNum = inputNum.toString()
        // Empty input leaves scannedCode at the "" that showEnterMachineNumberDialog set, so the
        // next check sends it to the tip.
        if ("" != inputNum.toString()) {
            scannedCode = inputNum.toString()
        }
        if ("" != scannedCode) {
            LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
                .setValue(true)
            pendingRequest?.let {
                it.sn = null
                it.machineNumber = scannedCode
                it.beginTime = System.currentTimeMillis()
            }
            startScan2(enable = true, mode = 2)
        } else {
            TipDialog.onShow(
                this,
                requireContext(),
                2,
                getString(R.string.machine_number_invalid),
                getString(R.string.tip_main_input_num),
                null,
                null,
                resources.getString(R.string.dialog_ok)
            ) { showEnterMachineNumberDialog() }
        }
    }

    /**
     * When enable is true, starts one scan window. If a handler exists, it schedules
     * stopScanTimeout after SCAN_PERIOD; it also schedules a retry timer that, when no connection
     * has been reported, restarts the window or gives up after the fifth one. With five 10 s
     * windows, a machine that never appears is reported after about 50 s. With enable false the
     * method does nothing.
     */
    private fun startScan2(enable: Boolean, mode: Int) {
        if (enable) {
            handler?.postDelayed(
                { stopScanTimeout() },
                SCAN_PERIOD
            )
            try {
                // Cancelling the previous Timer keeps only one retry pending when a retry calls
                // startScan2 again.
                mTimer?.cancel()
                mTimer = Timer()
                mTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // The retry logic is wrapped in a Runnable and posted to the main looper,
                        // because TimerTask.run executes on the Timer's own thread while LiveData
                        // setValue must be called on the main thread.
                        val runnable = Runnable {
                            if (tryTimes != 5) {
                                tryTimes += 1
                                startScan2(true, mode)
                            } else {
                                // Giving up: resets the counter, hides progress, stops scanning,
                                // logs the timeout on pendingRequest and launches
                                // MachineNotFoundCoroutine in lifecycleScope.
                                tryTimes = 1
                                LiveDataBus.with(
                                    "PROGRESSBAR_STATUS_SERVICE",
                                    Boolean::class.java
                                )
                                    .setValue(false)
                                blueToothHelper.stopScan()
                                pendingRequest?.let {
                                    it.failReason = "scan timeout machine not found"
                                    logLoadResult(it, false)
                                }
                                lifecycleScope.async(block = MachineNotFoundCoroutine(this@StartTypeServiceRequestFragment))
                            }
                        }
                        val handlers = Handler(Looper.getMainLooper())
                        // Once onConnected has set mProgressed, the timer's work is skipped. This
                        // is what ends the retries after an onScanResult match, since that path
                        // does not cancel the timer itself.
                        if (!mProgressed) {
                            handlers.post(runnable)
                        }
                    }
                }, SCAN_PERIOD)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mScanning = true
            blueToothHelper.startScan()
        }
    }

    /**
     * Ends the current scan window without touching tryTimes or the retry timer; the timer decides
     * whether another window follows.
     */
    private fun stopScanTimeout() {
        mScanning = false
        blueToothHelper.stopScan()
    }

    /**
     * Matches one scan result against the keys in this order: the last three name characters
     * against scannedCode, then against newBTInputNum, then the prefix plus characters 9..14
     * against idPrefix and shortId. Names starting "Nn" then get the number-plus-one test, and
     * finally labelCode and shortId are checked on their own. The first match stops scanning,
     * stores the address and connects, and every branch except the first clears keys it used.
     * Names that are null or not exactly 18 characters never match.
     */
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        val device = result.device
        val sDeviceName = device.name

        if (sDeviceName != null && sDeviceName.length == 18) {
            Log.e("scan_trace", "onScanResult: sDeviceName==$sDeviceName")
        }
        Log.e("scan_trace", "onScan: sDeviceName==$sDeviceName")
        if (sDeviceName != null && sDeviceName.length == 18) {
            // For a typed or label number such as scannedCode "042", any name ending in "042"
            // matches, and scannedCode then becomes the whole name.
            if (sDeviceName.substring(15, 18) == scannedCode) {
                scannedCode = sDeviceName
                blueToothHelper.stopScan()
                deviceAddress = device.address
                blueToothHelper.connect(deviceAddress!!)
                return
            } else if (sDeviceName.substring(15, 18) == newBTInputNum) {
                Log.e("scan_trace", "onScanResult: 输labelid==$newBTInputNum")
                scannedCode = sDeviceName
                blueToothHelper.stopScan()
                deviceAddress = device.address
                blueToothHelper.connect(deviceAddress!!)
                newBTInputNum = ""
                return
            } else if (sDeviceName.substring(0, 2) == idPrefix) {
                if (sDeviceName.substring(9, 15) == shortId) {
                    Log.e("scan_trace", "onScanResult: 扫码==$shortId")
                    scannedCode = sDeviceName
                    blueToothHelper.stopScan()
                    deviceAddress = device.address
                    blueToothHelper.connect(deviceAddress!!)
                    shortId = ""
                    idPrefix = ""
                    return
                }
            }
        }

        // Names starting "Nn" always return from this block, matched or not, so the labelCode and
        // shortId checks below never see them.
        if (sDeviceName != null && sDeviceName.length == 18 && sDeviceName.substring(
                0,
                2
            ) == "Nn"
        ) {
            // If the last three characters are "xxx" in any case, number matching is skipped.
            // Otherwise those three characters are parsed as an Int and must be digits.
            if (!sDeviceName.substring(15, 18).equals("xxx", ignoreCase = true)) {

                val originalName = sDeviceName.substring(15, 18)

                // The name's number plus one, zero-padded back to three digits: "041" gives 42 and
                // then "042", and "008" gives "009". "999" gives "1000", which no three-character
                // key can equal. A typed or label number therefore matches a name carrying either
                // that number or the one just below it.
                var newName = (sDeviceName.substring(15, 18)
                    .toInt() + 1).toString()
                if (newName.length == 1) {
                    newName = "00" + newName.toInt()
                } else if (newName.length == 2) {
                    newName = "0" + newName.toInt()
                }

                if (sDeviceName.substring(9, 15) == shortId) {
                    scannedCode = sDeviceName
                    blueToothHelper.stopScan()
                    deviceAddress = device.address
                    blueToothHelper.connect(deviceAddress!!)
                    shortId = ""
                    return
                } else if (originalName == newBTInputNum || newName == newBTInputNum || originalName == labelCode || newName == labelCode) {
                    scannedCode = sDeviceName
                    blueToothHelper.stopScan()
                    deviceAddress = device.address
                    blueToothHelper.connect(deviceAddress!!)
                    newBTInputNum = ""
                    labelCode = ""
                    return
                }
            }
            return
        }

        // A label from a QR token on its own, for names outside the "Nn" block.
        if (sDeviceName != null && sDeviceName.length == 18 && sDeviceName.substring(15, 18) == labelCode) {
            scannedCode = sDeviceName
            blueToothHelper.stopScan()
            deviceAddress = device.address
            blueToothHelper.connect(deviceAddress!!)
            labelCode = ""
            return
        }

        // Fallback on the short id alone, without the prefix check; no return is needed because it
        // is the last step.
        if (sDeviceName != null && sDeviceName.length == 18 && sDeviceName.substring(9, 15) == shortId) {
            scannedCode = sDeviceName
            blueToothHelper.stopScan()
            deviceAddress = device.address
            blueToothHelper.connect(deviceAddress!!)
            labelCode = ""
            shortId = ""
        }
    }

    /**
     * Older-style scan callback with the same key order as onScanResult, but with a wider prefix
     * list (Nn, SO, SF, DO, DF, BO, BF) for the number-plus-one test. A match only sets
     * deviceFound; the single connect step after the block then connects and cancels the retry
     * timer.
     */
    override fun onLeScan(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray) {
        deviceFound = false
        val sDeviceName: String? = device.name

        if (sDeviceName != null && sDeviceName.length == 18) {
            Log.e("scan_trace", "onScanResult: sDeviceName==$sDeviceName")
        }
        Log.e("scan_trace", "onLeScan: sDeviceName==$sDeviceName")

        // Leaving this block means the matching is over; the connect step below decides by deviceFound
        run matching@{
            // On a match here scannedCode already equals the name's last three characters, and the
            // connect step below replaces it with the full name.
            if (sDeviceName != null && sDeviceName.length == 18) {
                if (sDeviceName.substring(15, 18) == scannedCode) {
                    blueToothHelper.stopScan()
                    deviceFound = true
                    newBTInputNum = ""
                    shortId = ""
                    idPrefix = ""
                    return@matching
                }
            }
            if (sDeviceName != null && sDeviceName.length == 18) {
                if (sDeviceName.substring(15, 18) == newBTInputNum) {
                    blueToothHelper.stopScan()
                    deviceFound = true
                    newBTInputNum = ""
                    return@matching
                }
            }

            if (sDeviceName != null && sDeviceName.length == 18) {
                if (sDeviceName.substring(0, 2) == idPrefix) {
                    if (sDeviceName.substring(9, 15) == shortId) {
                        scannedCode = sDeviceName
                        blueToothHelper.stopScan()
                        deviceFound = true
                        shortId = ""
                        idPrefix = ""
                        return@matching
                    }
                }
            }

            // Any of these prefixes ends matching at the return below whether or not a key
            // matched, so the label and short-id checks after this block only apply to other
            // prefixes and to names ending in "xxx".
            if (sDeviceName != null && sDeviceName.length == 18 && (sDeviceName.substring(
                    0,
                    2
                ) in listOf("Nn", "SO", "SF", "DO", "DF", "BO", "BF")
                        )
            ) {
                if (!sDeviceName.substring(15, 18).equals("xxx", ignoreCase = true)) {


                    val originalName = "" + sDeviceName.substring(15, 18)

                    // Same plus-one rule as in onScanResult; for example, "099" gives 100, which
                    // is already three digits and stays "100".
                    var newName = sDeviceName.substring(15, 18).toInt() + 1
                    var newNames = "" + newName
                    if (newNames.length == 1) {
                        newNames = "00" + newNames.toInt()
                    } else if (newNames.length == 2) {
                        newNames = "0" + newNames.toInt()
                    }

                    if (sDeviceName.substring(9, 15) == shortId) {
                        blueToothHelper.stopScan()
                        scannedCode = sDeviceName
                        shortId = ""
                        deviceFound = true
                        return@matching
                    } else if (originalName == newBTInputNum || newNames == newBTInputNum || originalName == labelCode || newNames == labelCode) {
                        blueToothHelper.stopScan()
                        scannedCode = sDeviceName
                        newBTInputNum = ""
                        labelCode = ""
                        deviceFound = true
                        return@matching
                    }
                    return@matching
                }
            }
            if (sDeviceName != null && sDeviceName.length == 18 && sDeviceName.substring(
                    15,
                    18
                ) == labelCode
            ) {
                blueToothHelper.stopScan()
                deviceFound = true
                labelCode = ""
            } else if (sDeviceName != null && sDeviceName.length == 18 && sDeviceName.substring(
                    9,
                    15
                ) == shortId
            ) {
                scannedCode = sDeviceName
                blueToothHelper.stopScan()
                deviceFound = true
                shortId = ""
            }
        }

        // Every match connects here, with scannedCode set to the full name even for branches that
        // did not assign it.
        if (deviceFound) {
            scannedCode = sDeviceName!!
            deviceAddress = device.address
            blueToothHelper.connect(deviceAddress!!)
            mTimer?.cancel()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e(
            "scan_trace",
            "fragment onActivityResult: requestCode==$requestCode  resultCode==$resultCode  data==$data"
        )
        super.onActivityResult(requestCode, resultCode, data)
        // A new Handler on the calling main thread is created and the helper is rebound to this
        // fragment on every result, before any branch that may start a scan.
        handler = Handler()
        blueToothHelper.reBind(this)
        when (requestCode) {
            // Both codes go through handleBluetoothEnableResult, so the follow-up runs only when
            // Bluetooth was turned on.
            1 -> handleBluetoothEnableResult(StartScanReference(this), R.string.qr_code_viewfinder, resultCode)
            2 -> handleBluetoothEnableResult(OpenInputVendorReference(this), resultCode = resultCode)
            333 -> runAfterBluetoothResult(ScanQrReference(this), resultCode)
            334 -> runAfterBluetoothResult(InputPressedReference(this), resultCode)
            IntentIntegrator.REQUEST_CODE -> {
                val res = IntentIntegrator
                    .parseActivityResult(requestCode, resultCode, data)
                if (res.contents != null) {
                    val str = res.contents
                    scannedCode = ""

                    // Each token between angle brackets is read in turn, so one code can carry
                    // several bracketed tokens, and a later token overwrites the scannedCode set
                    // by an earlier one. Tokens of any other length are ignored.
                    val pattern = Pattern.compile("<(.*?)>")
                    val matcher = pattern.matcher(str)

                    while (matcher.find()) {
                        val barcodeNumber = matcher.group(1)
                        when {
                            // A three-character token is used both as labelCode and as
                            // scannedCode.
                            barcodeNumber.length == 3 -> {
                                labelCode = barcodeNumber
                                scannedCode = barcodeNumber
                            }

                            // An 18-character token starting "TTI" supplies its last six
                            // characters as shortId.
                            barcodeNumber.length == 18 && barcodeNumber.startsWith("TTI") -> {
                                shortId = barcodeNumber.substring(12, 18)
                                scannedCode = barcodeNumber
                            }

                            // A 16-character token supplies shortId from characters 10..15 and
                            // idPrefix from characters 8..9. The whole token is kept as the
                            // request's serial number, and the machine number is cleared.
                            barcodeNumber.length == 16 -> {
                                shortId = barcodeNumber.substring(10, 16)
                                idPrefix = barcodeNumber.substring(8, 10)
                                scannedCode = shortId
                                pendingRequest?.let {
                                    it.sn = barcodeNumber
                                    it.machineNumber = null
                                }
                            }
                        }
                    }
                } else {
                    // A scan that returns no contents clears the key and hides the progress bar.
                    scannedCode = ""
                    LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
                        .setValue(false)
                }

                // Stops any scan still running from an earlier attempt before a new one may start.
                if (mScanning) {
                    blueToothHelper.stopScan()
                    mTimer?.cancel()
                    mScanning = false
                }

                // Only a successful scan with data and a usable key starts the BLE search in mode
                // 1. A successful scan without a usable token shows the invalid-QR tip, and a
                // cancelled scan does nothing more.
                if ("" != scannedCode && resultCode == Activity.RESULT_OK && data != null) {
                    LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
                        .setValue(true)
                    pendingRequest?.let { it.beginTime = System.currentTimeMillis() }
                    startScan2(enable = true, mode = 1)
                } else if ("" == scannedCode && resultCode == Activity.RESULT_OK && data != null) {
                    TipDialog.onShow(
                        this,
                        requireContext(),
                        1,
                        getString(R.string.invalid_qr_code),
                        getString(R.string.scan_valid_qr_code),
                        getString(R.string.dialog_ok),
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * Stamps the request with the current time and logs it as ServiceRequest_LoadSuccessful or
     * ServiceRequest_LoadFailed, along with any failure reason or error already set on it.
     */
    private fun logLoadResult(request: ServiceRequestLoadReq, isSuccess: Boolean) {
        request.timestamp = System.currentTimeMillis()
        MyApplication.mFirebaseAnalyticsUtil.logEvent(
            if (isSuccess) "ServiceRequest_LoadSuccessful" else "ServiceRequest_LoadFailed",
            request
        )
    }

    /**
     * Starts the QR path: resets the retry count, remembers mode 1 and asks the helper to check
     * Bluetooth permission with request code 0. onRequestPermissionsResult answers that same code
     * by calling this method again. The lambda forwards its argument to startQrScan.
     */
    fun onScanQRPressed() {
        tryTimes = 1
        scanMode = 1
        blueToothHelper.checkBluetoothPermission(
            0,
            { startQrScan(it) }, R.string.qr_code_viewfinder
        )
    }


    /**
     * Typed-number counterpart using mode 2 and code 1; its lambda opens the number dialog.
     */
    fun onInputPressed() {
        tryTimes = 1
        scanMode = 2
        blueToothHelper.checkBluetoothPermission(
            1,
            { showEnterMachineNumberDialog(it) })
    }

    /**
     * Called when the Bluetooth service connection is ready. A failed initialisation finishes the
     * host activity, and on Android 12 and later nothing happens without BLUETOOTH_SCAN. Otherwise
     * the action remembered in scanMode is started again.
     */
    override fun onServiceConnected(name: ComponentName?, isInitialize: Boolean) {
        if (!isInitialize) {
            requireActivity().finish()
            return
        }
        if (AppUtils.isAboveAndroid12()) {
            if (!PermissionUtil.hasPermission(requireContext(), "android.permission.BLUETOOTH_SCAN")) {
                return
            }
        }
        when (this.scanMode) {
            1 -> {
                onScanQRPressed()
            }
            2 -> {
                onInputPressed()
            }
        }
    }

    /**
     * First step of the command chain: stops scanning and the retry timer, then sends the VI
     * request for the configured vendor, dropping the link if the send fails. Replies are
     * assembled in onDataReturned and handed to BlueToothResComdManager, whose listener is this
     * fragment.
     */
    override fun onServicesDiscovered(intent: Intent?) {
        blueToothHelper.stopScan()
        mTimer?.cancel()
        if (!VIReq.Builder(AppConfig.VENDOR_ID).isSupportOffline(true).build().let { blueToothHelper.sendData(it.data, it.commandName) }) {
            disconnectBt()
        }
    }

    /**
     * Marks the connection so the pending retry timer no longer restarts the scan or reports a
     * failure.
     */
    override fun onConnected(intent: Intent?) {
        mProgressed = true
    }

    /**
     * Appends each notification's hex text and checks whether the buffered bytes form a whole
     * frame. The frame is complete when its byte count minus 5 equals the length
     * Utils.getLengthFromToken reads from it; for example, 25 bytes with a read length of 20. A
     * partial frame returns and waits for more. A complete one clears the buffer, is decrypted,
     * and its command name is taken from characters 6..9 of its hex text and passed with the bytes
     * to parseData.
     */
    override fun onDataReturned(intent: Intent?) {
        responseBuf.append(intent!!.getStringExtra("com.evvolin.prirozo.EXTRA_DATA"))
        responseBuf.toString().replace(" ", "")
        var tmpByte = ByteUtils.hexStringToByteArray(responseBuf.toString().replace(" ", ""))
        Log.e(tag, "onReceive: 十进制tmpByte==" + Arrays.toString(tmpByte))
        Log.e(tag, "onReceive: 十六进制tmpByte==$responseBuf")
        if (tmpByte.size - 5 == Utils.getLengthFromToken(tmpByte)) {
            responseBuf.setLength(0)
        } else {
            return
        }
        tmpByte = EncryptionFilter.get().decrypt(tmpByte)
        Log.e(tag, "onReceive: 十进制tmpByte 2 ==" + Arrays.toString(tmpByte))
        val byteCmdCodeStr = ByteUtils.byteArrayToHexString(tmpByte).substring(6, 10)
        val cmdName = StrUtils.hex2String(byteCmdCodeStr)
        Log.e(tag, "onReceive: cmdName ==$cmdName")
        cmdName?.let { BlueToothResComdManager.parseData(tmpByte, it) }
    }

    /**
     * Logs the failure on pendingRequest, disconnects and hides progress. Users whose USER_LEVEL
     * is not "0" only see a not-found message. Level "0" users get a "next" button that, when
     * online, starts the manual location lookup handled in observeResults.
     */
    override fun onUnexpectedDisconnect(intent: Intent?) {
        pendingRequest?.let {
            it.failReason = "bluetooth did disconnect machine not found"
            logLoadResult(it, false)
        }
        disconnectBt()
        LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
            .setValue(false)
        if ("0" != AppConfig.USER_LEVEL) {
            TipDialog.onShow(
                requireActivity(),
                requireContext(),
                1,
                getString(R.string.machine_not_found),
                "",
                getString(R.string.dialog_ok),
                null,
                null,
                null
            )
            return
        }
        TipDialog.onShow(
            this,
            requireContext(),
            3,
            getString(R.string.machine_not_found),
            getString(R.string.service_not_found_tip),
            getString(R.string.dialog_cancel),
            null,
            getString(R.string.next)
        ) {
            if (Utils.isNetworkAvailable(requireContext())) {
                getLocationHelper().getUserLocationRooms(errorEvent, locationEvent)
            } else {
                TipDialog.onShow(
                    requireActivity(),
                    requireContext(),
                    1,
                    getString(R.string.err_title_server_new),
                    getString(R.string.err_refill_msg),
                    getString(R.string.dialog_ok),
                    null,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Bluetooth was reported off: hides progress, logs the failure, shows the tip and cancels the
     * retry timer so it cannot fire later.
     */
    override fun onUserCloseBluetooth(intent: Intent?) {
        LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
            .setValue(false)
        pendingRequest?.let {
            it.failReason = "user close bluetooth"
            logLoadResult(it, false)
        }
        TipDialog.onShow(
            requireActivity(), requireContext(), 1,
            getString(R.string.unable_bt_title),
            getString(R.string.unable_bt_message),
            getString(R.string.dialog_ok),
            null,
            null,
            null
        )
        mTimer?.cancel()
    }

    /**
     * Only resets the link state and the progress bar; no failure is logged here, unlike in
     * onUnexpectedDisconnect.
     */
    override fun onDisconnected(intent: Intent?) {
        disconnectBt()
        LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
            .setValue(false)
    }

    /**
     * Answers permission requests by code. Codes 0 and 1 re-enter the QR and number paths so their
     * checks run again. Codes 4 to 7 continue to turning Bluetooth on or initialising scanning
     * when the first permission was granted, and otherwise show the permission tip and hide
     * progress. Code 8888 is the camera request from startQrScan.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            0 -> onScanQRPressed()

            1 -> onInputPressed()

            4 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                blueToothHelper.turnOnBluetooth(3)
            } else {
                TipDialog.onShow(
                    this,
                    requireContext(),
                    2,
                    getString(R.string.unable_use_bt),
                    getString(R.string.grant_bt_permission),
                    null,
                    null,
                    resources.getString(R.string.dialog_ok)
                )
                LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
                    .setValue(false)
            }
            5 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                blueToothHelper.leScanInit()
            } else {
                TipDialog.onShow(
                    this,
                    requireContext(),
                    2,
                    getString(R.string.unable_use_bt),
                    getString(R.string.grant_bt_permission),
                    null,
                    null,
                    resources.getString(R.string.dialog_ok)
                )
                LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
                    .setValue(false)
            }
            6 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The QR scanner opens only when turnOnBluetooth returns true; 1 is the same
                // number that onActivityResult routes to StartScanReference.
                if (blueToothHelper.turnOnBluetooth(1)){
                    startQrScan(R.string.qr_code_viewfinder)
                }
            } else {
                TipDialog.onShow(
                    this,
                    requireContext(),
                    2,
                    getString(R.string.unable_use_bt),
                    getString(R.string.grant_bt_permission),
                    null,
                    null,
                    resources.getString(R.string.dialog_ok)
                )
                LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
                    .setValue(false)
            }
            7 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The dialog opens only when turnOnBluetooth returns true; 2 is the same number
                // that onActivityResult routes to OpenInputVendorReference.
                if (blueToothHelper.turnOnBluetooth(2)){
                    showEnterMachineNumberDialog()
                }
            } else {
                TipDialog.onShow(
                    this,
                    requireContext(),
                    2,
                    getString(R.string.unable_use_bt),
                    getString(R.string.grant_bt_permission),
                    null,
                    null,
                    resources.getString(R.string.dialog_ok)
                )
                LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
                    .setValue(false)
            }

            // A denied camera permission shows nothing and leaves the progress bar as it was.
            8888 ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrScan(R.string.qr_code_viewfinder)
                }
        }
    }

    /**
     * Cancels the retry timer and every pending handler callback, then stops scanning. The handler
     * is dropped, so later scans post no stop callback until onActivityResult creates a new one.
     */
    override fun onStop() {
        super.onStop()
        mTimer?.cancel()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        blueToothHelper.stopScan()
    }

    /**
     * Closes the Bluetooth helper, then opens the QR scanner in any orientation, with no beep and
     * with the prompt given by param, which must be a non-null string resource id. Without camera
     * permission it requests it under code 8888, and a grant leads back here with the viewfinder
     * tip.
     */
    fun startQrScan(param: Int?) {
        blueToothHelper.close()
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionUtil.requestPermission(
                requireActivity(),
                arrayOf(Manifest.permission.CAMERA),
                8888
            )
        } else {
            val integrator = IntentIntegrator(requireActivity())
            integrator.captureActivity = AnyOrientationCaptureActivity::class.java
            integrator.setPrompt(getString(param!!))
            integrator.setOrientationLocked(false)
            integrator.setBeepEnabled(false)
            integrator.initiateScan()
        }
    }

    /**
     * Only logs the finished command name; the chain advances from the per-command callbacks
     * instead.
     */
    override fun onComplete(commondName: String) {
        Log.e(tag, "onComplete: $commondName")
    }

    /**
     * Stores the VI reply and sends the GV request; a failed send drops the link.
     */
    override fun onVIResReceive(entity: VIEntity) {
        viEntity = entity
        if (!GVReq().let { blueToothHelper.sendData(it.data, it.commandName) }) {
            disconnectBt()
        }
    }

    /**
     * Stores the GV reply, whose label, room number and serial number later fill the
     * MachineIssueInfo, then sends GIReq(1); a failed send drops the link.
     */
    override fun onGVResReceive(entity: GVEntity) {
        gvEntity = entity
        if (!GIReq(1).let { blueToothHelper.sendData(it.data, it.commandName) }) {
            disconnectBt()
        }
    }

    /**
     * Last reply: disconnects, then compares characters 2..8 of the matched device name with
     * AppConfig.SRC. A different value fetches that code's location from the server when online;
     * an equal value uses the configured location and room list. Both success paths post a
     * MachineIssueInfo of type BLUE built from the GV and GI replies and log success. scannedCode
     * holds the full 18-character name here, because every connect path in the scan callbacks sets
     * it so.
     */
    override fun onGIResReceive(entity: GIEntity) {
        giEntity = entity
        disconnectBt()

        if (AppConfig.SRC != scannedCode.substring(2, 9)) {
            LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
                .setValue(true)
            if (Utils.isNetworkAvailable(requireContext())) {
                getLocationHelper().getLocationBySRC(
                    scannedCode.substring(2, 9),
                    object : DataCallback<LocationResponse> {
                        override fun onSuccess(response: LocationResponse) {
                            pendingRequest?.let {
                                logLoadResult(it, true)
                            }
                            LiveDataBus.with(
                                "ISSUE_INFO_PAGE_SERVICE",
                                MachineIssueInfo::class.java
                            )
                                .setValue(
                                    MachineIssueInfo(
                                        gvEntity?.labelId,
                                        response.locationId,
                                        response.locationName,
                                        gvEntity?.roomNumber,
                                        gvEntity?.serialNo,
                                        entity.getMachineType_2(),
                                        findRoomName(response.rooms, gvEntity?.roomNumber),
                                        null,
                                        null,
                                        entity.getMachineTypeName(scannedCode),
                                        null,
                                        "BLUE"
                                    )
                                )
                            LiveDataBus.with(
                                "PROGRESSBAR_STATUS_SERVICE",
                                Boolean::class.java
                            ).setValue(false)
                        }

                        override fun onFailure(errrCode: Int?, error: String?) {
                            pendingRequest?.let {
                                it.setErrorCode(errrCode.toString())
                                it.setErrorMessage(error)
                                logLoadResult(it, false)
                            }
                            LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
                                .setValue(false)
                            TipDialog.onShow(
                                this@StartTypeServiceRequestFragment,
                                requireContext(),
                                2,
                                getString(R.string.request_failed),
                                null,
                                getString(R.string.dialog_cancel),
                                null,
                                getString(R.string.dialog_ok)
                            )
                        }
                    })
            } else {
                // Offline: the failure is logged without a reason or an error code.
                pendingRequest?.let { logLoadResult(it, false) }
                LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
                    .setValue(false)
                TipDialog.onShow(
                    requireActivity(),
                    requireContext(),
                    1,
                    getString(R.string.err_title_server_new),
                    getString(R.string.err_refill_msg),
                    getString(R.string.dialog_ok),
                    null,
                    null,
                    null
                )
            }
        } else {
            // Same location: the room name is looked up in ConfigManager's room list, and no
            // network call is made.
            pendingRequest?.let { logLoadResult(it, true) }
            LiveDataBus.with("ISSUE_INFO_PAGE_SERVICE", MachineIssueInfo::class.java)
                .setValue(
                    MachineIssueInfo(
                        gvEntity?.labelId,
                        AppConfig.LOCATION_ID,
                        AppConfig.LOCATION_NAME,
                        gvEntity?.roomNumber,
                        gvEntity?.serialNo,
                        entity.getMachineType_2(),
                        findRoomName(ConfigManager.getRoomList(), gvEntity?.roomNumber!!),
                        null,
                        null,
                        entity.getMachineTypeName(scannedCode),
                        null,
                        "BLUE"
                    )
                )
            LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
                .setValue(false)
        }
    }

    /**
     * A command reply reported an error: handled like onUnexpectedDisconnect, but with its own
     * failure reason.
     */
    override fun onError(errorData: com.evvolin.torvitro.ble.entity.ErrorData) {
        Log.e(tag, "onError: " + errorData.commondName)
        pendingRequest?.let {
            it.failReason = "bluetooth response error machine not found\n"
            logLoadResult(it, false)
        }
        LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
            .setValue(false)
        disconnectBt()
        if ("0" != AppConfig.USER_LEVEL) {
            TipDialog.onShow(
                requireActivity(),
                requireContext(),
                1,
                getString(R.string.machine_not_found),
                "",
                getString(R.string.dialog_ok),
                null,
                null,
                null
            )
            return
        }
        TipDialog.onShow(
            this,
            requireContext(),
            3,
            getString(R.string.machine_not_found),
            getString(R.string.service_not_found_tip),
            getString(R.string.dialog_cancel),
            null,
            getString(R.string.next)
        ) {
            if (Utils.isNetworkAvailable(requireContext())) {
                getLocationHelper().getUserLocationRooms(errorEvent, locationEvent)
            } else {
                TipDialog.onShow(
                    requireActivity(),
                    requireContext(),
                    1,
                    getString(R.string.err_title_server_new),
                    getString(R.string.err_refill_msg),
                    getString(R.string.dialog_ok),
                    null,
                    null,
                    null
                )
            }
        }
    }

    /**
     * Sets the title menu type to 2 for this page. When a location code is set and the network is
     * up, it requests the ad level, except when SERVICE_ONLY is "1" and AppDict.isPILIP() is
     * false.
     */
    override fun onResume() {
        super.onResume()
        LiveDataBus.with("TITLE_MENU_TYPE_SERVICE", Int::class.java).value = 2
        if (!TextUtils.isEmpty(AppConfig.LOCATION_CODE) && Utils.isNetworkAvailable(requireContext())) {
            if ("1" != AppConfig.SERVICE_ONLY || AppDict.isPILIP()) {
                adsHelper?.getAdLevel("INITBANNERAD_CALLBACK_API_REQUEST_SERVICE")
            }
        }
    }

    /**
     * Drops any Bluetooth link and hides the progress bar each time the fragment pauses, which
     * includes opening the QR scanner activity.
     */
    override fun onPause() {
        super.onPause()
        disconnectBt()
    }

    /**
     * Removes the bottom banner when ads are off; otherwise it adds one only if the advertising
     * manager allows banners for ServiceRequestActivityV8's simple name.
     */
    private fun refreshBannerAd() {
        if (!AdvertisingManager.sAdFlag) {
            AdvertisingManager.getInstance()
                .removeBannerAd(binding.rlBottom, R.id.ad_banner)
        } else {
            if (AdvertisingManager.getInstance()
                    .checkBannerAdPermission(ServiceRequestActivityV8::class.java.simpleName)
            ) {
                AdvertisingManager.getInstance().addBanner(
                    requireActivity(),
                    ServiceRequestActivityV8::class.java.simpleName, binding.rlBottom
                )
            }
        }
    }

    /**
     * Shared by the error, disconnect and finished paths: hides progress, disconnects, and clears
     * mProgressed so that a later scan's retry timer can act again.
     */
    fun disconnectBt() {
        LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java)
            .setValue(false)
        blueToothHelper.disconnect()
        this.mProgressed = false
    }
}
