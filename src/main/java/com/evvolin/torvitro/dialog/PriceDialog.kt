/*
 * Shows a price confirmation dialog with money, label and instruction text plus cancel and confirm
 * buttons, and forwards the button taps to a DialogCallback. The companion onShow builds a dialog
 * from its nullable arguments, stores it in instance and shows it. Showing runs onCreate, which
 * inflates the layout, sizes the window and applies the arguments through updateContent.
 * updateContent can be called again later to change only the parts passed as non-null.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.BottomsheetMainBinding
import com.evvolin.torvitro.dialog.callbacks.DialogCallback
import com.evvolin.torvitro.utils.DialogWindowUtil

/**
 * @description 根据labelid获取办法 以及 扣款价格 button
 */
@Deprecated("since 3.0.0", ReplaceWith(" PriceTipDialog.Companion.onShow(MainActivityV8.this, TYPE_ALL, title,message, callback)"))
class PriceDialog(
    var mContext: Context,
    var money: String?,
    var labelid: String?,
    var inst: String?,
    var tostartVisibility: Boolean?,
    var moneyVisibility: Boolean?,
    var supportVendingMachine: Boolean?,
    var callback: DialogCallback,
) :
    Dialog(mContext, R.style.dialog) {

    companion object {

        /**
         * Holds the most recent dialog from onShow; the companion dismiss closes it only while it
         * is showing and leaves the reference set.
         */
        private var instance: PriceDialog? = null

        fun dismiss() {
            val dialog = instance
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }

        /**
         * Synchronized on the companion, so concurrent onShow calls assign and show one at a time;
         * each call replaces instance with a new dialog.
         */
        @Synchronized
        fun onShow(
            mContext: Context,
            money: String? = null,
            labelid: String? = null,
            inst: String? = null,
            tostartVisibility: Boolean? = null,
            moneyVisibility: Boolean? = null,
            supportVendingMachine: Boolean? = null,
            callback: DialogCallback,
        ) {
            instance = PriceDialog(
                mContext,
                money,
                labelid,
                inst,
                tostartVisibility,
                moneyVisibility,
                supportVendingMachine,
                callback
            )
            instance!!.show()
        }
    }

    lateinit var binding: BottomsheetMainBinding

    var deduction = 0
    var realMoney = 0

    /**
     * Taps only notify the callback; neither handler closes the dialog itself.
     */
    private fun onCancelClick(v: View) {
        callback?.onCancel()
    }

    private fun onConfirmClick(v: View) {
        callback?.onConfirm()
    }

    /**
     * binding is set in onCreate, so this must run only after the dialog has been shown. A null
     * argument leaves its view unchanged; for example updateContent("5.00", null, null, null,
     * false, null) sets the money text and hides that view, and changes nothing else.
     */
    fun updateContent(
        money: String?,
        labelid: String?,
        inst: String?,
        tostartVisibility: Boolean?,
        moneyVisibility: Boolean?,
        supportVendingMachine: Boolean?
    ) {
        if (moneyVisibility != null) {
            // false gives INVISIBLE rather than GONE, so the hidden view still takes up its space
            // in the layout.
            binding.bottomsheetMoney.visibility =
                if (moneyVisibility == true) View.VISIBLE else View.INVISIBLE
        }
        if (tostartVisibility != null) {
            binding.textBottomsheetTostart.visibility =
                if (tostartVisibility == true) View.VISIBLE else View.INVISIBLE
        }

        if (money != null) {
            binding.bottomsheetMoney.text = money
        }
        if (labelid != null) {
            binding.bottomsheetLabelid.text = labelid
        }
        if (inst != null) {
            binding.textBottomsheetInst.text = inst
        }
        if(supportVendingMachine != null){
            // true selects the vending-machine background drawable, and false selects the plain
            // one.
            binding.ivTopBac.background = ResourcesCompat.getDrawable(
                mContext.resources,
                if (supportVendingMachine == true) R.drawable.ic_pop_bg_vending_machine else R.drawable.ic_pop_bg,
                null
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomsheetMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DialogWindowUtil.setDialogWindowSize(window, 400f)
        updateContent(
            money,
            labelid,
            inst,
            tostartVisibility,
            moneyVisibility,
            supportVendingMachine
        )

        binding.btnBottomsheetCancel.setOnClickListener(this::onCancelClick)
        binding.btnBottomsheetOk.setOnClickListener(this::onConfirmClick)
    }

}
