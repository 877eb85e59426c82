/*
 * Edit-style dialog for choosing a top-off amount. Plus and minus step element 6 of the caller's
 * topOffInfo array by 25, tvTip shows the formatted value, and each tap hands the full array to a
 * SingleTopOffDialogCallBack. onShow only constructs the dialog and stores it in a companion
 * field, so the caller has to show it. onCreate then creates the binding that the click handlers
 * depend on. The interface's onDismiss closes the stored instance when it is showing.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.evvolin.torvitro.BaseActivity
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.DialogTopOffEditBinding
import com.evvolin.torvitro.dialog.callbacks.SingleTopOffDialogCallBack
import com.evvolin.torvitro.dialog.topoff.PriceTopOffDialogInterface
import com.evvolin.torvitro.utils.DialogWindowUtil
import com.evvolin.torvitro.utils.Utils

class SingleTopOffEditDialog(
    var mContext: Context,
    var mDialogType: Int,
    var topOffInfo: IntArray,
    var machineLabelId: String,
    var singleMoney: String,
    var mainId: String,
    var callback: SingleTopOffDialogCallBack
) : Dialog(mContext, R.style.dialog_alert_qr),
    PriceTopOffDialogInterface {
    /**
     * Assigned in onCreate. The handlers and updateTip need it, so they must not run before the
     * dialog is shown.
     */
    lateinit var binding: DialogTopOffEditBinding
    var TAG = "devuser"

    companion object {
        private var instance: SingleTopOffEditDialog? = null
        fun dismiss() {
            // Acts on the last instance built by onShow and leaves the field set.
            instance?.takeIf { it.isShowing }?.dismiss()
        }

        /**
         * Adds 25, then keeps it only if Utils.ChangeBalanceEn allows the new value; otherwise it
         * subtracts the 25 back. For example, 200 goes to 225 or stays 200. The callback gets the
         * array in both cases.
         */
        private fun onAddClicked(dialog: SingleTopOffEditDialog, view: View) {
            dialog.topOffInfo[6] += 25
            if (Utils.ChangeBalanceEn(
                    (dialog.topOffInfo[6].toString() + ""),
                    TextUtils.isEmpty(BaseActivity.mainId)
                )
            ) dialog.binding.tvTip.text =
                Utils.formatMoney(dialog.topOffInfo[6].toString()) else dialog.topOffInfo[6] -= 25

            dialog.callback.onAdd(dialog.topOffInfo)
        }

        private fun onMinusClicked(dialog: SingleTopOffEditDialog, view: View) {
            // Never leaves the value below 25. A value of 75 becomes 50 and is shown, while 25
            // becomes 0 and is put back to 25 with the text left as it was.
            dialog.topOffInfo[6] -= 25
            if (dialog.topOffInfo[6] >= 25) {
                dialog.binding.tvTip.text =
                    Utils.formatMoney(dialog.topOffInfo[6].toString())
            } else
                dialog.topOffInfo[6] = 25

            dialog.callback.onMinus(dialog.topOffInfo)
        }

        private fun onCancelClicked(dialog: SingleTopOffEditDialog, view: View) {
            dialog.callback.onCancel()
        }

        private fun onConfirmClicked(dialog: SingleTopOffEditDialog, view: View) {
            dialog.callback.onConfirm(dialog.topOffInfo)
        }

        @Synchronized
        fun onShow(
            mContext: Context,
            mDialogType: Int,
            topOffInfo: IntArray,
            machineLabelId: String,
            singleMoney: String,
            mainId: String,
            callback: SingleTopOffDialogCallBack
        ): PriceTopOffDialogInterface {
            instance =
                SingleTopOffEditDialog(
                    mContext,
                    mDialogType,
                    topOffInfo,
                    machineLabelId,
                    singleMoney,
                    mainId,
                    callback
                )
            return instance!!
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTopOffEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        DialogWindowUtil.setDialogWindowSize(window)
        updateTip(machineLabelId, singleMoney)
        // Dialog type 3 swaps the OK text for the confirm-next string.
        if (mDialogType == 3) {
            binding.btnOk.setText(mContext.getString(R.string.confirm_next))
        }

        binding.imgAdd.setOnClickListener { onAddClicked(this, it) }
        binding.imgMinus.setOnClickListener { onMinusClicked(this, it) }
        binding.btnCancel.setOnClickListener { onCancelClicked(this, it) }
        binding.btnOk.setOnClickListener { onConfirmClicked(this, it) }
    }

    override fun onDismiss() {
        Companion.dismiss()
    }

    fun updateTip(labelId: String, money: String) {
        binding.tvTip.text = money
    }

}
