/*
 * Shows a centered dialog that cannot be cancelled, offering a normal cycle and a super cycle,
 * each labelled with its formatted price, plus a cancel button. Each button calls the matching
 * callback method and then dismisses the dialog. The companion tracks one instance: onShow builds
 * and shows a new dialog and replaces the reference without closing any earlier one, while the
 * companion's dismiss closes the tracked dialog if it is showing and always clears the reference.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.DialogSuperCycleBinding
import com.evvolin.torvitro.utils.DialogWindowUtil
import com.evvolin.torvitro.utils.Utils
import com.evvolin.torvitro.utils.VendorDisplayUtil

class HWashSuperCycleDialog(
    var mContext: Context,
    var gpPrice: String,
    var gpSCPrice: String,
    var listener: HWashSuperCycleCallback
) : Dialog(
    mContext, R.style.dialog_alert_qr
) {
    private val binding: DialogSuperCycleBinding

    init {
        binding = DialogSuperCycleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back key and outside touches do not close the dialog, so it closes only through one
        // of the three buttons or the companion's dismiss.
        setCancelable(false)
        DialogWindowUtil.setCenterDialogWindowSize(window)

        bindContent()
    }

    private fun bindContent() {
        // Each price passes through VendorDisplayUtil.getDisplayPirce and then Utils.formatMoney
        // before it fills the placeholder in the localized string.
        binding.tvNormalCycle.text = String.format(
            getContext().getString(R.string.dig_select_normal_cycle_with_price),
            Utils.formatMoney(VendorDisplayUtil.getDisplayPirce(gpPrice))
        )

        binding.tvSuperCycle.text = String.format(
            getContext().getString(R.string.dig_select_super_cycle_with_price),
            Utils.formatMoney(VendorDisplayUtil.getDisplayPirce(gpSCPrice))
        )

        binding.tvNormalCycle.setOnClickListener { view: View -> this.onNormalClick(view) }
        binding.tvSuperCycle.setOnClickListener { view: View -> this.onSuperClick(view) }
        binding.tvCancel.setOnClickListener { view: View -> this.onCancelClick(view) }
    }

    /**
     * The listener runs before dismiss, so the dialog is still showing while the callback
     * executes.
     */
    private fun onNormalClick(view: View) {
        listener.onNormall()
        this.dismiss()
    }

    private fun onSuperClick(view: View) {
        listener.onSuper()
        this.dismiss()
    }

    private fun onCancelClick(view: View) {
        listener.onCancel()
        this.dismiss()
    }

    interface HWashSuperCycleCallback {
        fun onNormall()
        fun onSuper()
        fun onCancel()
    }

    companion object {
        /**
         * A button press dismisses the dialog but leaves this reference set; only the companion's
         * dismiss and onShow change it.
         */
        var instance: HWashSuperCycleDialog? = null

        /**
         * Returns true only when a tracked dialog was showing and has now been closed; on every
         * path the instance ends up null.
         */
        fun dismiss(): Boolean {
            if (instance != null) {
                if (instance!!.isShowing) {
                    instance!!.dismiss()
                    instance = null
                    return true
                }
            }
            instance = null
            return false
        }

        fun onShow(
            mContext: Context,
            gpPrice: String,
            gpSCPrice: String,
            listener: HWashSuperCycleCallback
        ): HWashSuperCycleDialog {
            instance = HWashSuperCycleDialog(
                mContext,
                gpPrice,
                gpSCPrice,
                listener
            )
            instance!!.show()
            return instance!!
        }
    }
}
