/*
 * Deprecated dialog for picking a top-off amount for one machine. Plus and minus step element 6 of
 * the shared topOffInfo array by 25, the money label mirrors the new value, and every tap passes
 * the whole array to a SingleTopOffDialogCallBack. onShow only builds the dialog and stores it in
 * a companion field, so the caller must show it. Showing it runs onCreate, which fills the binding
 * that every click handler reads. The interface's onDismiss closes whichever instance the
 * companion stored last.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.evvolin.torvitro.BaseActivity
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.BottomsheetSingleTopoffBinding
import com.evvolin.torvitro.dialog.callbacks.SingleTopOffDialogCallBack
import com.evvolin.torvitro.dialog.topoff.PriceTopOffDialogInterface
import com.evvolin.torvitro.utils.DialogWindowUtil
import com.evvolin.torvitro.utils.Utils
import kotlin.ReplaceWith

@Deprecated(
    "since 3.0.0",
    replaceWith = ReplaceWith(" PriceTopOffDialogManger.INSTANCE.openHerculesADCSingleTopOffDialog")
)
class SingleTopOffDialog(
    var mContext: Context,
    var mDialogType: Int,
    var topOffInfo: IntArray,
    var machineLabelId: String,
    var singleMoney: String,
    var mainId: String,
    var callback: SingleTopOffDialogCallBack
) : Dialog(mContext, R.style.dialog),
    PriceTopOffDialogInterface {

    /**
     * Set in onCreate. Reading it earlier throws, so the handlers only work once the dialog has
     * been shown.
     */
    lateinit var binding: BottomsheetSingleTopoffBinding
    var TAG = "devuser"

    companion object {
        private var instance: SingleTopOffDialog? = null

        fun dismiss() {
            instance?.takeIf { it.isShowing }?.run {
                dismiss()
            }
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
            // Replaces the stored instance without showing it; the returned dialog still needs
            // show().
            instance = SingleTopOffDialog(
                mContext, mDialogType, topOffInfo, machineLabelId, singleMoney,
                mainId, callback
            )
            return instance!!
        }

        /**
         * Runs on every global layout pass. While the spacer beside the minus button is 2px wide
         * or less, both texts drop 1px from the money text's current size, for example from 48px
         * to 47px. The resize requests another layout, so this repeats until the spacer has room.
         */
        private fun shrinkTextOnLayout(v: View, dialog: SingleTopOffDialog) {
            if (v.width <= 2) {
                val oldTextSize = dialog.binding.bottomsheetSingleMoney.textSize
                val newSize = oldTextSize - 1
                dialog.binding.bottomsheetSingleLabelid.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
                dialog.binding.bottomsheetSingleMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
            }
        }

        /**
         * Tries 25 more and keeps it only if Utils.ChangeBalanceEn accepts the new value, given
         * whether BaseActivity.mainId is empty; otherwise it rolls back. For example, 100 becomes
         * 125 or stays 100. onAdd fires either way.
         */
        private fun onAddClicked(dialog: SingleTopOffDialog, view: View) {
            dialog.topOffInfo[6] += 25
            if (Utils.ChangeBalanceEn(
                    dialog.topOffInfo[6].toString() + "",
                    TextUtils.isEmpty(BaseActivity.mainId)
                )
            ) dialog.binding.bottomsheetSingleMoney.text = Utils.formatMoney(
                dialog.topOffInfo[6].toString()
            ) else dialog.topOffInfo[6] -= 25

            dialog.callback.onAdd(dialog.topOffInfo)
        }

        private fun onMinusClicked(dialog: SingleTopOffDialog, view: View) {
            // Floors at 25. From 50 the value becomes 25 and is shown; from 25 it drops to 0 and
            // is reset to 25 without touching the text. onMinus fires either way.
            dialog.topOffInfo[6] -= 25
            if (dialog.topOffInfo[6] >= 25) dialog.binding.bottomsheetSingleMoney.text =
                Utils.formatMoney(dialog.topOffInfo[6].toString()) else dialog.topOffInfo[6] = 25

            dialog.callback.onMinus(dialog.topOffInfo)
        }

        private fun onCancelClicked(dialog: SingleTopOffDialog, view: View) {
            dialog.callback.onCancel()
        }

        private fun onConfirmClicked(dialog: SingleTopOffDialog, view: View) {
            dialog.callback.onConfirm(dialog.topOffInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomsheetSingleTopoffBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        DialogWindowUtil.setDialogWindowSize(window)
        updateLabels(
            machineLabelId, singleMoney
        )

        // Dialog type 3 relabels the OK button with the confirm-next string.
        if (mDialogType == 3) {
            binding.btnSingleOk.text = mContext.getString(R.string.confirm_next)
        }
        binding.spaceMinusRight.viewTreeObserver.addOnGlobalLayoutListener {
            shrinkTextOnLayout(binding.spaceMinusRight, this)
        }

        binding.btnAdd.setOnClickListener { onAddClicked(this, it) }
        binding.btnMinus.setOnClickListener { onMinusClicked(this, it) }
        binding.btnSingleCancel.setOnClickListener { onCancelClicked(this, it) }
        binding.btnSingleOk.setOnClickListener { onConfirmClicked(this, it) }

    }

    override fun onDismiss() {
        Companion.dismiss()
    }

    private fun updateLabels(labelId: String, money: String) {
        binding.bottomsheetSingleLabelid.text = labelId
        binding.bottomsheetSingleMoney.text = money
    }
}
