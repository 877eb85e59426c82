/*
 * Shows the auto-refill error fragment dialog under one shared tag, reusing an instance the
 * FragmentManager already holds, and sends its button press to the caller's action. The dialog is
 * made non-cancelable, so back presses and outside taps don't close it.
 */
package com.evvolin.torvitro.dialog

import androidx.fragment.app.FragmentManager
import com.evvolin.torvitro.utils.AutoRefillErrorDialog

class RefillErrorDialog {

    companion object {

        private fun runAction(action: (() -> Unit)) {
            action.invoke()
        }

        fun showAutoRefillErrorDialog(fm: FragmentManager, action: (() -> Unit)) {
            // Looking up by tag first makes repeated calls reuse the fragment the manager already
            // holds. A new instance, built with an empty string, is created only when none is
            // found.
            val findFragmentByTag =
                fm.findFragmentByTag(AutoRefillErrorDialog.TAG) as AutoRefillErrorDialog?
            val autoRefillErrorDialog = findFragmentByTag ?: AutoRefillErrorDialog.newInstance("")
            val autoRefillErrorDialog2 = autoRefillErrorDialog
            // A dialog already on screen is left as it is, so its current button action stays and
            // the new action is dropped.
            if (autoRefillErrorDialog2.isShowing) {
                return
            }
            autoRefillErrorDialog2.setOnButtonClickListener {
                runAction(action)
            }
            if (autoRefillErrorDialog2.isShowing) {
                autoRefillErrorDialog2.dismiss()
            }
            autoRefillErrorDialog2.show(fm, AutoRefillErrorDialog.TAG)
            autoRefillErrorDialog2.isCancelable = false
        }
    }
}
