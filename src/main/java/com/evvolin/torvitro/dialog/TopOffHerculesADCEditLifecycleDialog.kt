/*
 * Shows a non-cancelable dialog for stepping a top-off up or down and then confirming or
 * cancelling it. Each add or minus tap rewrites the caller's topOffInfo array in place,
 * recomputing the amount and time from base and per-step values. It then refreshes the tip text
 * and passes the same array to the callback. The companion keeps the most recently shown dialog in
 * currentInstance, and both dismiss paths clear that reference.
 */
package com.evvolin.torvitro.dialog

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.evvolin.torvitro.R
import com.evvolin.torvitro.activity.BaseActivityV8
import com.evvolin.torvitro.databinding.DialogTopOffEditBinding
import com.evvolin.torvitro.dialog.callbacks.SingleTopOffDialogCallBack
import com.evvolin.torvitro.dialog.topoff.PriceTopOffDialogInterface
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.DialogWindowUtil
import com.evvolin.torvitro.utils.PriceUtil
import com.evvolin.torvitro.utils.Utils
import com.evvolin.torvitro.utils.VendorDisplayUtil
import kotlin.math.ceil

/**
 * topOffInfo is read by fixed index: [5] is the step count, [6] and [8] are computed as [1] +
 * [2]*[5], [7] as [3] + [4]*[5], and [0] is the ceiling checked by tryAddTopOff.
 */
class TopOffHerculesADCEditLifecycleDialog(
    var mContext: Context,
    var mlifecycleOwner: LifecycleOwner,
    var topOffInfo: IntArray,
    var machineLabelId: String,
    var priceStr: String,
    var supportRSA: Boolean,
    var escrowPrice: Int,
    var deviceName: String,
    var callback: SingleTopOffDialogCallBack
): BaseLifecycleDialogV8(mContext, R.style.dialog_alert_qr), PriceTopOffDialogInterface {

    var tti ="lanceeeeeeeeee1111111"
    override fun getLifecycleOwner(): LifecycleOwner {
        return mlifecycleOwner
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTopOffEditBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root);

        // With cancel disabled, back presses and outside touches do nothing, so the dialog closes
        // only through btnCancel, btnOk or an explicit dismiss.
        setCancelable(false)
        DialogWindowUtil.setCenterDialogWindowSize(window)

        updateTip(priceStr)

        binding.imgAdd.setOnClickListener {
            val currentTti = tti
            // On success this has already advanced the step and recomputed indices 6 to 8.
            val priceCanAdd = tryAddTopOff(this.topOffInfo,deviceName)
            if (priceCanAdd) {
                // Index 6 is replaced by the display price from PriceUtil. The next add or minus
                // recomputes it from the formula, so this value lasts only until the next tap.
                topOffInfo[6] = PriceUtil.getShowPrice(supportRSA, escrowPrice, topOffInfo[6])
                // Latin America amounts are scaled by the vendor multiplier before formatting,
                // e.g. 200 with a multiplier of 10 is formatted from 2000.
                val amountFormat = if (AppDict.isLatinAmerica()) {
                    Utils.formatMoney (
                        (topOffInfo[6] * VendorDisplayUtil.retrieveMultiplierAmount()).toString()
                    )
                } else {
                    Utils.formatMoney((topOffInfo[6]).toString())
                }
                val timeFormat = topOffInfo[7].toString()
                val logMessage = "imgAdd:        +sss    "+String.format(
                    mContext.getString(R.string.pay_money_for_time),
                    amountFormat,
                    timeFormat
                )
                updateTip(String.format(mContext.getString(R.string.top_off_amount_value), timeFormat,amountFormat))
            }
            // Runs even when the add was refused, so the callback receives the unchanged array in
            // that case.
            callback.onAdd(this.topOffInfo)
        }
        binding.imgMinus.setOnClickListener {
            val currentTti = tti
            val priceCanMinus = tryMinusTopOff(this.topOffInfo)
            if (priceCanMinus) {
                topOffInfo[6] = PriceUtil.getShowPrice(supportRSA, escrowPrice, topOffInfo[6])
                val amountFormat = if (AppDict.isLatinAmerica()) {
                    Utils.formatMoney (
                        (topOffInfo[6] * VendorDisplayUtil.retrieveMultiplierAmount()).toString()
                    )
                } else {
                    Utils.formatMoney((topOffInfo[6]).toString())
                }
                val timeFormat = topOffInfo[7].toString()
                val logMessage = "imgMinus:        +sss    "+String.format(
                    mContext.getString(R.string.pay_money_for_time),
                    amountFormat,
                    timeFormat
                )
                updateTip(String.format(mContext.getString(R.string.top_off_amount_value), timeFormat,amountFormat))
            }
            // Like onAdd, this runs even when nothing was subtracted.
            callback.onMinus(this.topOffInfo)
        }
        binding.btnCancel.setOnClickListener {
            callback.onCancel()
            this.dismiss()
        }
        binding.btnOk.setOnClickListener {
            callback.onConfirm(this.topOffInfo)
            this.dismiss()
        }
    }

    /**
     * Routes the base dialog's dismiss hook to the companion so the shared reference is cleared.
     */
    override fun onDismiss() {
        Companion.dismiss()
    }

    /**
     * Refuses when one more step would push the total past the ceiling. For example, [7]=60,
     * [4]=15, 2 remaining minutes and [0]=80 gives 77, which is not over 80, so the step is
     * allowed.
     */
    fun tryAddTopOff(topOffInfo: IntArray,deviceName2: String): Boolean {
        val remainingTime = getRemainingMinutes(deviceName2)
        val str = "remainingTime: $remainingTime"
        val str2 = "topOffInfo[0]: ${topOffInfo[0]}"
        val str3 = "topOffInfo[7] + topOffInfo[4] + remainingTime: ${topOffInfo[7] + topOffInfo[4] + remainingTime}"
        val boolean = (topOffInfo[7] + topOffInfo[4] + remainingTime > topOffInfo[0])
        val str5 =  "topOffInfo[7] + topOffInfo[4] + remainingTime > topOffInfo[0]: ${boolean}"
        return if (topOffInfo[7] + topOffInfo[4] + remainingTime > topOffInfo[0]) {
            false
        } else {
            topOffInfo[5]++
            topOffInfo[6] = (topOffInfo[1] + topOffInfo[2] * topOffInfo[5])
            topOffInfo[7] = (topOffInfo[3] + topOffInfo[4] * topOffInfo[5])
            topOffInfo[8] = (topOffInfo[1] + topOffInfo[2] * topOffInfo[5])
            true
        }
    }

    /**
     * Returns 0 when no cycle matches deviceName2. When several entries match, the last one not
     * flagged isInHour supplies the value.
     */
    fun getRemainingMinutes(deviceName2: String): Int {
        var remainingTime = 0
        for (i in BaseActivityV8.cycleList.indices) {
            if (BaseActivityV8.cycleList[i].deviceName == deviceName2) {
                if (!BaseActivityV8.cycleList[i].isInHour) {
                    // Converts milliseconds to minutes, rounding up, so 90000 ms becomes 2.
                    remainingTime = ceil((BaseActivityV8.cycleList[i].remainingTime / 60000F).toDouble()).toInt()
                }
            }
        }
        return remainingTime
    }

    fun tryMinusTopOff(topOffInfo: IntArray): Boolean {
        // The step count never goes below 0, so a minus tap at 0 leaves the array unchanged.
        return if (topOffInfo[5] - 0 <= 0) {
            false
        } else {
            topOffInfo[5]--
            topOffInfo[6] = (topOffInfo[1] + topOffInfo[2] * topOffInfo[5])
            topOffInfo[7] = (topOffInfo[3] + topOffInfo[4] * topOffInfo[5])
            topOffInfo[8] = (topOffInfo[1] + topOffInfo[2] * topOffInfo[5])
            true
        }
    }

    /**
     * Needs binding, which is assigned only in onCreate; calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    fun updateTip(tip:String){
        binding.tvTip.text = tip
    }

    companion object {
        var currentInstance: TopOffHerculesADCEditLifecycleDialog? = null

        @Synchronized
        fun onShow(
            mContext: Context,
            mlifecycleOwner: LifecycleOwner,
            topOffInfo: IntArray,
            machineLabelId: String,
            priceStr: String,
            supportRSA: Boolean,
            escrowPrice: Int,
            deviceName: String,
            callback: SingleTopOffDialogCallBack
        ): PriceTopOffDialogInterface {
            // The new dialog takes the shared slot, and show() triggers onCreate and the view
            // binding.
            currentInstance = TopOffHerculesADCEditLifecycleDialog(
                mContext,
                mlifecycleOwner,
                topOffInfo,
                machineLabelId,
                priceStr,
                supportRSA,
                escrowPrice,
                deviceName,
                callback
            )
            currentInstance!!.show()
            return currentInstance as TopOffHerculesADCEditLifecycleDialog
        }

        fun dismiss() {
            // Dismisses only a dialog that is currently showing, but always clears the reference.
            if (currentInstance != null && currentInstance?.isShowing == true) {
                currentInstance?.dismiss()
            }
            currentInstance = null
        }
    }

    /**
     * Clearing here covers the two button paths, which call dismiss directly rather than going
     * through the companion.
     */
    override fun dismiss() {
        super.dismiss()
        currentInstance = null
    }
    lateinit var binding: DialogTopOffEditBinding
}
