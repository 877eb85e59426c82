/*
 * Builds a non-cancelable prompt dialog whose layout depends on DialogType: plain message, amount
 * entry, next-step entry, or a single OK button. The views are configured during construction, and
 * onShow also forces the soft keyboard open before showing. A text watcher on the input validates
 * amounts as the user types. It keeps the confirm button disabled until the text is a nonzero
 * amount with at most two decimals. Each button reports to the EventCallBackListener and then
 * dismisses the dialog.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import com.evvolin.torvitro.R
import com.evvolin.torvitro.callbacks.EventCallBackListener
import com.evvolin.torvitro.databinding.DialogAddFoundCustomBinding
import com.evvolin.torvitro.utils.DialogWindowUtil

class AddFoundCustomDialog(
    private val context: Context,
    private val type: DialogType,
    private val title: String,
    private val content: String,
    private val listener: EventCallBackListener<String>
) : Dialog(context, R.style.dialog_alert_input) {
    /**
     * Inflated at construction, so the views exist before setupViews runs from init.
     */
    private val binding = DialogAddFoundCustomBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        DialogWindowUtil.setCenterDialogWindowSize2(window)
        setupViews()
    }

    companion object {
        fun onShow(
            context: Context,
            type: DialogType,
            title: String,
            content: String,
            listener: EventCallBackListener<String>
        ): AddFoundCustomDialog {
            val dialog = AddFoundCustomDialog(context, type, title, content, listener)
            // Keeps the keyboard always visible and resizes the window so the input stays above
            // it.
            dialog.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            dialog.show()
            return dialog
        }
    }

    /**
     * Each button reports and then dismisses. Cancel passes null to onCacel, confirm passes the
     * typed text to onRight, and OK passes null to onRight.
     */
    private fun onCancelClick(view: View) {
        listener?.onCacel(null)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        listener?.onRight(binding.itemInputVendorid.text.toString())
        dismiss()
    }

    private fun onOkClick(view: View) {
        listener?.onRight(null)
        dismiss()
    }

    fun setupViews() {
        binding.title.text = title
        binding.tip.text = content
        // Only the two input types focus the field at construction.
        if (type == DialogType.TYPE_ENTER_AMOUNT || type == DialogType.TYPE_NEXT) {
            binding.itemInputVendorid.requestFocus()
            window!!.decorView.rootView.requestLayout()
        }
        // Neither back nor an outside tap closes the dialog, so one of the buttons must.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.itemInputVendorid.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val str = java.lang.String.valueOf(s)
                // Empty text and a lone "0" both disable confirm.
                if (!TextUtils.isEmpty(str) && !str.equals("0")) {
                    // A leading dot disables confirm and is deleted. That edit runs this watcher
                    // again on the shortened text, so ".5" becomes "5" and is then accepted.
                    if (str.startsWith(".")) {
                        binding.btnConfirm.isEnabled = false
                        binding.btnConfirm.setTextColor(context.resources.getColor(R.color.announcements_detail_title_color))
                        /**
                         * 不能每开始就输入一个点
                         */
                        s?.delete(0, 1)
                        return
                    }
                    // A leading zero is allowed only before a dot: "05" disables confirm, while
                    // "0.5" goes on.
                    if (str.startsWith("0")) {
                        if (str.length > 1) {
                            val str2 = str.substring(1, 2)
                            if (!str2.equals(".")) { //第二位不是"."
                                binding.btnConfirm.isEnabled = false
                                binding.btnConfirm.setTextColor(context.resources.getColor(R.color.announcements_detail_title_color))
                                return
                            }
                        }
                    }
                    // Keeps at most two digits after the dot. For "12.345", index is 2 and dex is
                    // 4, so characters from position 5 on are deleted, leaving "12.34". The rerun
                    // of the watcher then checks the new text.
                    val index = str.indexOf(".")
                    if (index >= 0) {
                        val dex = str.length - index
                        if (dex > 3) {
                            s?.delete(index + 3, str.length)
                        }
                    }

                    // Rejects amounts equal to zero, such as "0." or "0.00".
                    if (str.equals("0.") || str.toDoubleOrNull() == 0.0) {
                        binding.btnConfirm.isEnabled = false
                        binding.btnConfirm.setTextColor(context.resources.getColor(R.color.announcements_detail_title_color))
                        return
                    }

                    // A valid amount enables confirm and switches it to the active color.
                    binding.btnConfirm.setTextColor(context.resources.getColor(R.color.tip_ercode))
                    binding.btnConfirm.isEnabled = true
                } else {
                    binding.btnConfirm.isEnabled = false
                    binding.btnConfirm.setTextColor(context.resources.getColor(R.color.announcements_detail_title_color))
                }
            }
        })

            // Sets the visible controls per type; any other type keeps the layout defaults.
            when (type) {
                // No input here, so confirm keeps whatever enabled state the layout gives it.
                DialogType.TYPE_NORMAL -> {
                    binding.llEdit.visibility = View.GONE
                    binding.btnOk.visibility = View.GONE
                    binding.btnCancel.visibility = View.VISIBLE
                    binding.vLine2.visibility = View.VISIBLE
                    binding.btnConfirm.visibility = View.VISIBLE
                    binding.btnConfirm.setText(context.getString(R.string.confirm_next))
                }

                DialogType.TYPE_ENTER_AMOUNT -> {
                    // Starts disabled until the watcher accepts an amount. TYPE_NEXT differs from
                    // this branch only in the button label.
                    binding.btnConfirm.isEnabled = false
                    binding.btnConfirm.setTextColor(context.resources.getColor(R.color.announcements_detail_title_color))

                    binding.llEdit.visibility = View.VISIBLE
                    binding.btnOk.visibility = View.GONE
                    binding.btnCancel.visibility = View.VISIBLE
                    binding.vLine2.visibility = View.VISIBLE
                    binding.btnConfirm.visibility = View.VISIBLE
                    binding.btnConfirm.setText(context.getString(R.string.confirm_next))
                }

                DialogType.TYPE_OK -> {
                    // Only OK is shown, and it reports null through onRight.
                    binding.llEdit.visibility = View.GONE
                    binding.btnOk.visibility = View.VISIBLE
                    binding.btnCancel.visibility = View.GONE
                    binding.vLine2.visibility = View.GONE
                    binding.btnConfirm.visibility = View.GONE
                }

                DialogType.TYPE_NEXT -> {
                    binding.btnConfirm.isEnabled = false
                    binding.btnConfirm.setTextColor(context.resources.getColor(R.color.announcements_detail_title_color))

                    binding.llEdit.visibility = View.VISIBLE
                    binding.btnOk.visibility = View.GONE
                    binding.btnCancel.visibility = View.VISIBLE
                    binding.vLine2.visibility = View.VISIBLE
                    binding.btnConfirm.visibility = View.VISIBLE
                    binding.btnConfirm.setText(context.getString(R.string.btn_next))
                }

                else -> {}
            }

        binding.btnCancel.setOnClickListener{
            view -> onCancelClick(view)
        }
        binding.btnConfirm.setOnClickListener {
            view -> onConfirmClick(view)
        }
        binding.btnOk.setOnClickListener{
            view -> onOkClick(view)
        }

    }
}
