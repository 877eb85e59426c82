/*
 * Asks the user to pick one of two options, up (1) or low (2), and reports the choice and the
 * balance string it was given through SelectTypeCallback. Confirm does nothing until an option is
 * picked. Picking one restyles both option buttons and enables confirm. The companion keeps the
 * last dialog shown through onShow in instance, so other code can close it with the companion
 * dismiss().
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.DialogSelectStackBinding
import com.evvolin.torvitro.utils.DialogWindowUtil

class StackSelectTypeDialog(
    var mContext: Context,
    var balance: String,
    var listener: SelectTypeCallback,
) : Dialog(mContext, R.style.dialog_alert_qr) {

    private val binding = DialogSelectStackBinding.inflate(layoutInflater)

    // 0 = nothing selected, 1 = up, 2 = low
    private var selectedType = 0

    init {
        setContentView(binding.root)
        this.setCancelable(false)
        DialogWindowUtil.setCenterDialogWindowSize(window)
        bindViews()
    }

    /**
     * The listener is told about the cancel before the dialog closes.
     */
    private fun onCancelClick(view: View) {
        listener.onCancel()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // With no option chosen, the click neither notifies nor closes. This means onConfirm only
        // ever receives type 1 or 2.
        if (selectedType == 0) {
            return
        }
        listener.onConfirm(selectedType, balance)
        dismiss()
    }

    /**
     * For example, tapping up sets type 1, gives up the selected colors and background, and resets
     * low to the unselected look, so only one option appears chosen.
     */
    private fun onUpClick(view: View) {
        selectedType = 1
        binding.btnConfirm.setTextColor(context.resources.getColor(R.color.com_cpm_text_color))
        binding.btnConfirm.isClickable = true
        binding.btnUp.setTextColor(context.resources.getColor(R.color.col01))
        binding.btnUp.setBackgroundResource(R.drawable.bg_blue_back)
        binding.btnLow.setTextColor(context.resources.getColor(R.color.tip_ercode))
        binding.btnLow.setBackgroundResource(R.drawable.bg_blue_round)
    }

    /**
     * This mirrors onUpClick with the roles swapped and sets type 2.
     */
    private fun onLowClick(view: View) {
        selectedType = 2
        binding.btnConfirm.setTextColor(context.resources.getColor(R.color.com_cpm_text_color))
        binding.btnConfirm.isClickable = true
        binding.btnLow.setTextColor(context.resources.getColor(R.color.col01))
        binding.btnLow.setBackgroundResource(R.drawable.bg_blue_back)
        binding.btnUp.setTextColor(context.resources.getColor(R.color.tip_ercode))
        binding.btnUp.setBackgroundResource(R.drawable.bg_blue_round)
    }

    private fun bindViews() {
        binding.title.text = mContext.getString(R.string.dialog_select_stack_title)
        binding.tip.text = mContext.getString(R.string.dialog_select_stack_msg)
        binding.btnCancel.setOnClickListener { view: View -> onCancelClick(view) }
        binding.btnConfirm.setOnClickListener { view: View -> onConfirmClick(view) }
        binding.btnConfirm.setTextColor(context.resources.getColor(R.color.com_btn_not_sel_text_color))
        binding.btnConfirm.isClickable = false
        binding.btnUp.setOnClickListener { view: View -> onUpClick(view) }
        binding.btnLow.setOnClickListener { view: View -> onLowClick(view) }
    }


    /**
     * onConfirm receives the chosen type and the unchanged balance string passed to onShow.
     */
    interface SelectTypeCallback {
        fun onConfirm(type: Int, money: String)
        fun onCancel()
    }

    companion object {

        /**
         * This holds the dialog from the latest onShow. Closing it through its own buttons doesn't
         * clear this reference.
         */
        var instance: StackSelectTypeDialog? = null

        /**
         * Returns true only when the stored dialog was showing and got closed. When a dialog is
         * stored, the reference is cleared in both cases. With nothing stored, the result is
         * false.
         */
        fun dismiss(): Boolean {
            return instance?.let {
                if (it.isShowing) {
                    it.dismiss()
                    instance = null
                    true
                } else {
                    instance = null
                    false
                }
            } ?: false
        }

        fun onShow(
            mContext: Context,
            balance: String,
            listener: SelectTypeCallback,
        ): StackSelectTypeDialog {
            // Any earlier reference is overwritten without being dismissed. The returned dialog is
            // the one just stored and shown.
            instance = StackSelectTypeDialog(mContext, balance, listener)
            instance?.show()
            return instance as StackSelectTypeDialog
        }
    }


}
