/*
 * Shows a top-off dialog for one machine where the user adds or removes steps of extra time, with
 * the price text updated and each change reported to a SingleTopOffDialogCallBack. All pricing
 * state lives in the caller's topOffInfo IntArray. tryIncrement and tryDecrement change that array
 * in place, and the button handlers then pass it to the callback, so the caller sees every change.
 * Adding is capped using the device's remaining cycle time from BaseActivityV8.cycleList. The
 * companion keeps the open dialog, and both the static and the overridden dismiss clear that
 * reference.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

import com.evvolin.torvitro.R
import com.evvolin.torvitro.activity.BaseActivityV8
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.databinding.BottomsheetSingleTopoffBinding
import com.evvolin.torvitro.dialog.callbacks.SingleTopOffDialogCallBack
import com.evvolin.torvitro.dialog.topoff.PriceTopOffDialogInterface
import com.evvolin.torvitro.utils.DialogWindowUtil
import com.evvolin.torvitro.utils.PriceUtil
import com.evvolin.torvitro.utils.Utils

import kotlin.math.ceil

@Deprecated("since 3.0.0", ReplaceWith(" PriceTopOffDialogManger.INSTANCE.openSingleTopOffDialog(this," +
        ", callback)"))
class HerculesADCSingleTopOffDialog(
    var mContext: Context,
    var topOffInfo: IntArray,
    var machineLabelId: String,
    var priceStr: String,
    var supportRSA:Boolean,
    var escrowPrice:Int,
    var deviceName:String,
    var callback: SingleTopOffDialogCallBack):
    Dialog(mContext,R.style.dialog),PriceTopOffDialogInterface{

    companion object {

        @JvmStatic
        private var currentDialog:HerculesADCSingleTopOffDialog? = null

        public fun dismiss(){
            if (null != currentDialog && currentDialog!!.isShowing) {
                currentDialog!!.dismiss()
            }
            currentDialog = null
        }

        /**
         * Returns the new dialog as a PriceTopOffDialogInterface so the caller can later close it
         * through onDismiss.
         */
        @Synchronized
        public fun onShow(mContext: Context, topOffInfo: IntArray, machineLabelId: String,
                          priceStr: String,supportRSA:Boolean,escrowPrice:Int,
                          deviceName:String,callback: SingleTopOffDialogCallBack): PriceTopOffDialogInterface {
            currentDialog = HerculesADCSingleTopOffDialog(mContext,topOffInfo
                ,machineLabelId,priceStr,supportRSA,escrowPrice,deviceName,callback)
            currentDialog!!.show()
            return currentDialog!!
        }
    }

    lateinit var binding:BottomsheetSingleTopoffBinding

    var TAG = "robin"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomsheetSingleTopoffBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DialogWindowUtil.setDialogWindowSize(window)
        showLabelAndMoney(machineLabelId,priceStr)
        binding.apply {
            setListener()
        }
    }

    /**
     * Clearing the reference here keeps the companion in step when the dialog is closed by a path
     * other than the companion.
     */
    override fun dismiss() {
        super.dismiss()
        currentDialog = null
    }

    override fun onDismiss() {
        Companion.dismiss()
    }

    private fun showLabelAndMoney(label:String,money:String){
        binding.apply {
            bottomsheetSingleLabelid.text = label
            bottomsheetSingleMoney.text = money
        }
    }

    /**
     * Runs on every global layout pass. While the spacer is 2 px wide or less, both texts shrink
     * by 1 px, which triggers another layout, and this repeats until the spacer is wider than 2
     * px. The new size comes from the money text and is applied to both texts.
     */
    private fun shrinkTextOnLayout(view: View,dialog: HerculesADCSingleTopOffDialog) {
        if (view.width <= 2) {
            // get your current text size
            var textSize = binding.bottomsheetSingleMoney.textSize;
            // shrink it by one pixel
            textSize = textSize - 1f;
            // set it back to your TextView
            binding.bottomsheetSingleLabelid.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
            binding.bottomsheetSingleMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
        }
    }

    /**
     * Remaining minutes (rounded up) of the cycle running on the given device, or 0 if none.
     */
    private fun getRemainingMinutes(deviceName: String): Int {
        // The loop scans the whole list, so if several cycles share the device name, the last one
        // wins. Milliseconds are rounded up: 90000 ms gives 1.5, which becomes 2.
        var remainingTime = 0
        for(i in BaseActivityV8.cycleList.indices){
            val cycle = BaseActivityV8.cycleList[i]
            if(cycle.deviceName == deviceName){
                val ceil = ceil((cycle.remainingTime / 60000F).toDouble())
                remainingTime = ceil.toInt()
            }
        }
        return remainingTime
    }

    private fun tryIncrement(topOffInfo: IntArray,deviceName: String): Boolean {

        val remainingTime = getRemainingMinutes(deviceName)
        Log.i(TAG, "remainingTime: $remainingTime")
        Log.i(TAG, "topOffInfo[0]: ${topOffInfo[0]}")
        Log.i(TAG, "topOffInfo[7] + topOffInfo[4] + remainingTime: ${topOffInfo[7] + topOffInfo[4] + remainingTime}")
        Log.i(TAG, "topOffInfo[7] + topOffInfo[4] + remainingTime > topOffInfo[0]: ${topOffInfo[7] + topOffInfo[4] + remainingTime > topOffInfo[0]}")

        // Refuses the step when the current total [7] plus one more step [4] plus the remaining
        // minutes would pass the cap [0]; for example, 40 + 10 + 15 = 65 > 60 is refused.
        if (topOffInfo[7] + topOffInfo[4] + remainingTime > topOffInfo[0]) return false
        // With the step count in [5], [6] and [8] become [1] + [2] * count and [7] becomes [3] +
        // [4] * count. For example, [1]=100, [2]=50, [3]=30, [4]=10 going from 0 to 1 gives 150,
        // 150 and 40.
        topOffInfo[5]++
        topOffInfo[6] = topOffInfo[1] + topOffInfo[2] * topOffInfo[5]
        topOffInfo[7] = topOffInfo[3] + topOffInfo[4] * topOffInfo[5]
        topOffInfo[8] = topOffInfo[1] + topOffInfo[2] * topOffInfo[5]
        return true
    }

    private fun tryDecrement(topOffInfo: IntArray): Boolean {
        // The count never drops below zero; at zero the array stays as it is and false is
        // returned.
        if (topOffInfo[5]<=0) return false
        topOffInfo[5]--
        topOffInfo[6] = topOffInfo[1] + topOffInfo[2] * topOffInfo[5]
        topOffInfo[7] = topOffInfo[3] + topOffInfo[4] * topOffInfo[5]
        topOffInfo[8] = topOffInfo[1] + topOffInfo[2] * topOffInfo[5]
        return true
    }

    private fun BottomsheetSingleTopoffBinding.setListener(){
        spaceMinusRight.viewTreeObserver?.apply {
            addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
                shrinkTextOnLayout(spaceMinusRight,this@HerculesADCSingleTopOffDialog)
            })
        }

        btnAdd.setOnClickListener {
            if (tryIncrement(topOffInfo,deviceName)) {
                // Only after a successful step is [6] replaced by the display price, which is then
                // scaled by APP_MultiPay for the text, so onAdd receives that display value in
                // [6].
                topOffInfo[6] = PriceUtil.getShowPrice(supportRSA,escrowPrice,topOffInfo[6])
                var price = Utils.formatMoney((topOffInfo[6] * AppConfig.APP_MultiPay).toString())
                var minute = topOffInfo[7].toString()
                binding.bottomsheetSingleMoney.text = String.format(mContext.
                    getString(R.string.pay_money_for_time),price,minute)
            }
            // onAdd runs even when the step was refused, with the array unchanged.
            callback.onAdd(topOffInfo)
        }
        btnMinus.setOnClickListener {
            if (tryDecrement(topOffInfo)) {
                topOffInfo[6] = PriceUtil.getShowPrice(supportRSA,escrowPrice,topOffInfo[6])
                var price = Utils.formatMoney((topOffInfo[6] * AppConfig.APP_MultiPay).toString())
                var minute = topOffInfo[7].toString()
                binding.bottomsheetSingleMoney.text = String.format(mContext.
                    getString(R.string.pay_money_for_time),price,minute)
            }
            // As with add, onMinus is called whether or not the count changed.
            callback.onMinus(topOffInfo)
        }
        btnSingleCancel.setOnClickListener {
            callback.onCancel()
        }
        btnSingleOk.setOnClickListener {
            callback.onConfirm(topOffInfo)
        }
    }

}
