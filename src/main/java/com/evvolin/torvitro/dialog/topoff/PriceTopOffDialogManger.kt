/*
 * Opens one of three price or top-off edit dialogs and keeps whichever was opened last in one
 * shared field, so that dismiss can close it from anywhere. Each open method only forwards its
 * arguments to that dialog's onShow factory and stores what it returns. The dialog classes do the
 * showing and report edits through the callback they are given.
 */
package com.evvolin.torvitro.dialog.topoff

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.evvolin.torvitro.dialog.ADCStackPriceEditDialog
import com.evvolin.torvitro.dialog.SingleTopOffEditDialog
import com.evvolin.torvitro.dialog.TopOffHerculesADCEditLifecycleDialog
import com.evvolin.torvitro.dialog.callbacks.PulseDialogCallBack
import com.evvolin.torvitro.dialog.callbacks.SingleTopOffDialogCallBack

object PriceTopOffDialogManger {
    /**
     * Null until the first open. Each open call overwrites it without closing the dialog it held
     * before.
     */
    var dialog: PriceTopOffDialogInterface? = null


    fun openSingleTopOffDialog(context: Context, count: Int, topOffInfo: IntArray, machineLabelId: String, singleMoney: String, mainId: String, callback: SingleTopOffDialogCallBack) {
        dialog = com.evvolin.torvitro.dialog.SingleTopOffEditDialog.onShow(context, count, topOffInfo, machineLabelId, singleMoney, mainId, callback)
    }

    fun openHerculesADCSingleTopOffDialog(mContext: Context, lifecycleOwner: LifecycleOwner, topOffInfo: IntArray, machineLabelId: String, priceStr: String, isNew: Boolean, count: Int, deviceName: String, callback: SingleTopOffDialogCallBack) {
        dialog = com.evvolin.torvitro.dialog.TopOffHerculesADCEditLifecycleDialog.onShow(mContext, lifecycleOwner, topOffInfo, machineLabelId, priceStr, isNew, count, deviceName, callback)
    }

    fun openPulseDialog(context: Context, pulseLabel: String, pulseMoney: String, count: Int, isNew: Boolean, TopOffLimit: Int, callback: PulseDialogCallBack) {
        dialog = com.evvolin.torvitro.dialog.ADCStackPriceEditDialog.onShow(context, pulseLabel, pulseMoney, count, isNew, TopOffLimit, callback)
    }

    /**
     * Does nothing if no dialog was ever opened. The reference is left in place after closing.
     */
    fun dismiss() {
        if (dialog != null) {
            dialog?.onDismiss()
        }
    }
}
