/*
 * Wraps a bound BluetoothLeService for one activity. It forwards scan results, connection commands
 * and data sends to the service, and turns broadcast Intents into calls on a
 * GattUpdateReceiverListener. The flow is getInstance, then the fluent bind* setters, then
 * connectService. onServiceConnected stores the service, and until then every service call does
 * nothing or returns null or false. Lifecycle events register the receiver on ON_RESUME and
 * unregister it on ON_STOP. ON_STOP also drops the observer and clears the singleton, so a
 * returning screen must call reBind or get a new instance.
 */
package com.evvolin.torvitro.ble

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.evvolin.torvitro.ble.listener.GattUpdateReceiverListener
import com.evvolin.torvitro.ble.listener.IScanCallback
import com.evvolin.torvitro.ble.listener.ServiceConnectionListener
import com.evvolin.torvitro.lifecycle.impl.ILifecycleEventObserver
import com.evvolin.torvitro.services.BluetoothLeService
import com.evvolin.torvitro.utils.AppUtils
import com.evvolin.torvitro.utils.PermissionUtil
import com.evvolin.torvitro.utils.Utils

/**
 * Acts as the BroadcastReceiver, the lifecycle observer and the ServiceConnection at once, so one
 * object receives every callback.
 */
class BlueToothHelper private constructor(var lifecycleOwner: LifecycleOwner, var aty: Activity) :
    BroadcastReceiver(), ILifecycleEventObserver, ServiceConnection {
    private val label = "devlog"
    /**
     * Keeps register and unregister paired, so the receiver is never registered twice or
     * unregistered while not registered.
     */
    private var isReceiverRegistered = false
    private var gattUpdateListener: GattUpdateReceiverListener? = null
    var MIScanCallback: IScanCallback? = null

    private var serviceConnectionListener: ServiceConnectionListener? = null

    /**
     * Stays null until onServiceConnected and after onServiceDisconnected. The scan callbacks
     * check it to drop results that arrive while it is null.
     */
    private var mBluetoothLeService: BluetoothLeService? = null

    private var isServiceBound = false

    private var scanCallback: ScanCallback? = null

    private var leScanCallback: BluetoothAdapter.LeScanCallback? = null

    var permissions = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
    /**
     * The init block observes the lifecycle first, so the first ON_RESUME registers the receiver.
     * Both scan callbacks are then built before any startScan call can need them.
     */
    init {
        bindLifecycleOwner(lifecycleOwner)
        initScanCallback()
        initLeScanCallback()
    }

    private fun initLeScanCallback() {
        leScanCallback = BluetoothAdapter.LeScanCallback { device, rssi, scanRecord ->
            if (device != null && mBluetoothLeService != null) {
                MIScanCallback?.onLeScan(device, rssi, scanRecord)
            }
        }
    }


    /**
     * Like the other bind* methods, this returns this so the setters can be chained after
     * getInstance.
     */
    fun bindGattUpdateReceiverListener(listener: GattUpdateReceiverListener): BlueToothHelper {
        this.gattUpdateListener = listener
        return this
    }

    fun bindIScanCallbackListener(listener: IScanCallback): BlueToothHelper {
        this.MIScanCallback = listener
        return this
    }

    override fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun bindServiceConnectionListener(listener: ServiceConnectionListener): BlueToothHelper {
        this.serviceConnectionListener = listener
        return this
    }

    fun disconnect() = mBluetoothLeService?.disconnect()

    /**
     * Scanning is stopped as soon as a connect is requested. If the service is not yet bound, both
     * calls do nothing.
     */
    fun connect(address: String){
        mBluetoothLeService?.connect(address)
        stopScan()
    }

    fun close() = mBluetoothLeService?.apply {
        disconnect()
        close()
    }

    /**
     * Returns false when no service is bound, so callers cannot tell "not bound" apart from a
     * failed send.
     */
    fun sendData(cmdData: ByteArray?, cmdName: String): Boolean = mBluetoothLeService?.sendData(cmdData, cmdName) ?: false

    /**
     * Binding runs asynchronously. The service is only usable once onServiceConnected runs, and
     * BIND_AUTO_CREATE starts the service if it is not running.
     */
    fun connectService(){
        val gattServiceIntent = Intent(aty, BluetoothLeService::class.java)
        aty.bindService(gattServiceIntent, this, Context.BIND_AUTO_CREATE)
        isServiceBound = true
    }

    /**
     * Passes both callback styles to the service. On SDK 21 itself scanCallback stays null,
     * because initScanCallback only builds it above LOLLIPOP.
     */
    fun startScan() = mBluetoothLeService?.startScan(scanCallback, leScanCallback)

    fun stopScan() = mBluetoothLeService?.stopScan(scanCallback, leScanCallback)

    private fun initScanCallback(){
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            scanCallback = object : ScanCallback(){
                @SuppressLint("NewApi")
                override fun onScanResult(callbackType: Int, result: ScanResult) {
                    if (result.device != null && mBluetoothLeService != null) {
                        MIScanCallback?.onScanResult(callbackType, result)
                    }
                }
            }
        }
    }

    /**
     * Each action maps to exactly one listener method. Actions the filter admits but no branch
     * matches, such as the ACL connect and disconnect actions, are ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when(intent?.action){
            BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED -> {
                gattUpdateListener?.onConnectionStateChanged(intent)
            }

            "com.evvolin.prirozo.ACTION_GATT_CONNECTED" -> {
                gattUpdateListener?.onGattConnected(intent)
            }

            "com.evvolin.prirozo.ACTION_GATT_DISCONNECTED" -> {
                gattUpdateListener?.onGattDisconnected(intent)
            }

            "com.evvolin.prirozo.ACTION_GATT_SERVICES_DISCOVERED" -> {
                gattUpdateListener?.onGattServicesDiscovered(intent)
            }

            "com.evvolin.prirozo.ACTION_GATT_CHARACTERISTIC_ERROR" -> {
                gattUpdateListener?.onGattCharacteristicError(intent)
            }

            "com.evvolin.prirozo.ACTION_DATA_AVAILABLE" -> {
                gattUpdateListener?.onDataAvailable(intent)
            }
            "com.evvolin.prirozo.ACTION_GATT_UNEXPECTED_DISCONNECT" -> {
                gattUpdateListener?.onGattUnexpectedDisconnect(intent)
            }
            "com.evvolin.prirozo.ACTION_GATT_SERVICES_ERROR" -> {
                gattUpdateListener?.onGattServicesError(intent)
            }
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // A missing extra reads as 0, which is not STATE_OFF, so only an explicit
                // STATE_OFF reports that the user turned Bluetooth off.
                val intValue = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) ?: 0
                if (intValue == BluetoothAdapter.STATE_OFF){
                    gattUpdateListener?.onUserCloseBluetooth(intent)
                }
            }
            "com.evvolin.prirozo.ACTION_DATA_RETURNED" -> {
                gattUpdateListener?.onDataReturned(intent)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The filter is rebuilt on every lifecycle event, although only ON_RESUME uses it.
        val intentFilter = BluetoothLeService.makeGattUpdateIntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        intentFilter.addAction("com.evvolin.prirozo.ACTION_GATT_UNEXPECTED_DISCONNECT")
        intentFilter.addAction("com.evvolin.prirozo.ACTION_GATT_SERVICES_ERROR")
        intentFilter.addAction("com.evvolin.prirozo.ACTION_GATT_CHARACTERISTIC_ERROR")
        when (event) {
            // After ON_STOP the observer is removed, so later ON_RESUME and ON_DESTROY events
            // never reach this object unless reBind adds it again. The singleton is cleared only
            // if the receiver was registered.
            Lifecycle.Event.ON_STOP -> {
                if (isReceiverRegistered) {
                    aty.unregisterReceiver(this)
                    isReceiverRegistered = false
                    instance = null
                }
                if (isServiceBound && (aty.isFinishing || aty.isChangingConfigurations)) {
                    stopScan()
                    aty.unbindService(this)
                    isServiceBound = false
                    mBluetoothLeService = null
                }
                lifecycleOwner.lifecycle.removeObserver(this)
            }

            // The flag stops a second registration when the screen resumes more than once.
            Lifecycle.Event.ON_RESUME -> {
                if (!isReceiverRegistered){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        aty.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                    } else {
                        aty.registerReceiver(this, intentFilter)
                    }
                    isReceiverRegistered = true
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                instance = null
            }

            else -> {

            }
        }
    }

    /**
     * 页面销毁后，又重新回来，可以重新绑定生命周期
     */
    fun reBind(lifecycleOwner: LifecycleOwner){
        // This adds the observer back and registers at once with the same actions that ON_RESUME
        // uses. Because the flag is then true, the next ON_RESUME keeps this registration.
        bindLifecycleOwner(lifecycleOwner)
        if (!isReceiverRegistered){
            val intentFilter = BluetoothLeService.makeGattUpdateIntentFilter()
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            intentFilter.addAction("com.evvolin.prirozo.ACTION_GATT_UNEXPECTED_DISCONNECT")
            intentFilter.addAction("com.evvolin.prirozo.ACTION_GATT_SERVICES_ERROR")
            intentFilter.addAction("com.evvolin.prirozo.ACTION_GATT_CHARACTERISTIC_ERROR")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                aty.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                aty.registerReceiver(this, intentFilter)
            }
            isReceiverRegistered = true
        }
    }

    override fun onServiceConnected(componentName: ComponentName?, service: IBinder?) {
        // The binder is expected to be BluetoothLeService.LocalBinder, and the cast throws
        // otherwise. The Boolean from initialize(aty) goes to the listener as its second argument.
        mBluetoothLeService = (service as BluetoothLeService.LocalBinder).getService()
        serviceConnectionListener?.onServiceConnected(
            componentName,
            mBluetoothLeService!!.initialize(aty)
        )
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        mBluetoothLeService = null
        serviceConnectionListener?.onServiceDisconnected(componentName)
    }

    /**
     * Returns the service's leScanInit result, or null when no service is bound.
     */
    fun leScanInit() = mBluetoothLeService?.leScanInit()?.let{
        it
    }

    fun turnOnBluetooth(requestCode: Int): Boolean =
        mBluetoothLeService?.turnOnBluetooth(aty, requestCode) ?: false

    /**
     * 检查蓝牙权限并开启蓝牙
     * 开启成功后执行action；缺少扫描权限时申请权限；服务未连接时先绑定服务
     */
    fun checkBluetoothPermission(type: Int, action: (tipId: Int?)->Unit, tipId: Int? = null) {
        // Stops silently when Utils.checkLocation fails. That method receives the same type, so
        // any prompt it shows is its own.
        if (!Utils.checkLocation(aty, type)){
            return
        }
        // Picks the two request codes from type: 0 gives permission code 6 and enable code 1, and
        // 1 gives 7 and 2. Any other type keeps 0 and 0.
        var permRequestCode: Int = 0
        var  enableCode = 0
        when (type) {
            0 -> {
                permRequestCode = 6
                enableCode = 1
            }

            1 -> {
                permRequestCode = 7
                enableCode = 2
            }
        }

        // With no bound service, this call only starts binding and does not invoke action. The
        // caller must call again after onServiceConnected.
        if (mBluetoothLeService != null){
            // On Android 12 and above, a missing BLUETOOTH_SCAN permission triggers a request for
            // both permissions. action is skipped, and the result comes back through the
            // activity's permission callback under permRequestCode.
            if (AppUtils.isAboveAndroid12() && !PermissionUtil.hasPermission(aty, Manifest.permission.BLUETOOTH_SCAN)) {
                PermissionUtil.requestPermission(aty, permissions, permRequestCode)
            } else {
                if (turnOnBluetooth(enableCode)){
                    action.invoke(tipId)
                }
            }
        } else{
            connectService()
        }
    }

    companion object {
        private var instance: BlueToothHelper? = null

        @Synchronized
        fun getInstance(lifecycleOwner: LifecycleOwner, aty: FragmentActivity): BlueToothHelper {
            // Once an instance exists, later calls return it and ignore their lifecycleOwner and
            // aty arguments until ON_STOP or ON_DESTROY clears it.
            if (instance == null) {
                instance = BlueToothHelper(lifecycleOwner, aty)
            }
            return instance!!
        }
    }
}
