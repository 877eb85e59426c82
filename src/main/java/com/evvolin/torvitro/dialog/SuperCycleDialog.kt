/*
 * Shows a full-width, bottom-aligned, non-cancelable sheet that offers a normal cycle, a super
 * cycle or cancel, and reports the choice to a SuperCycleCallback. onShow creates and shows a new
 * dialog and stores it in a companion field. Each option calls its callback first and then
 * dismisses that dialog.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.DialogBottomSelectCycleBinding
import com.evvolin.torvitro.dialog.callbacks.SuperCycleCallback

class SuperCycleDialog(context: Context, var callback: SuperCycleCallback) :
    Dialog(context, R.style.dialog) {
    lateinit var binding: DialogBottomSelectCycleBinding

    companion object {

        /**
         * Returns true after dismissing a showing instance. The return inside run exits the
         * function, so the elvis branch runs only when the instance is null or hidden, and it
         * clears the field.
         */
        fun dismiss(): Boolean {
            instance?.takeIf { it.isShowing }?.run {
                dismiss()
                return true
            } ?: run {
                instance = null /* assign null value */
            }
            return false
        }

        private var instance: SuperCycleDialog? = null
        private fun onNormalClicked(dialog: SuperCycleDialog, view: View) {
            // The callback runs while the dialog is still up; dismissal follows.
            dialog.callback.onNormall()
            dialog.dismiss()
        }

        private fun onSuperClicked(dialog: SuperCycleDialog, view: View) {
            dialog.callback.onSuper()
            dialog.dismiss()
        }

        private fun onCancelClicked(dialog: SuperCycleDialog, view: View) {
            dialog.callback.onCancel()
            dialog.dismiss()
        }

        @Synchronized
        fun onShow(context: Context, callback: SuperCycleCallback) {
            instance = SuperCycleDialog(
                context,
                callback
            )
            instance!!.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBottomSelectCycleBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setCancelable(false)
        // Full width, content height and bottom gravity together make the window sit as a bottom
        // sheet.
        window?.run {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            //set windows gravity
            setGravity(Gravity.BOTTOM)
        }
        binding.tvNormalCycle.setOnClickListener { onNormalClicked(this, it) }
        binding.tvSuperCycle.setOnClickListener { onSuperClicked(this, it) }
        binding.tvCancel.setOnClickListener { onCancelClicked(this, it) }
    }
}
