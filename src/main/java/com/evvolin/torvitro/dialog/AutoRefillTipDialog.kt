/*
 * Shows a modal tip dialog with a title, a message and up to two buttons, and tracks at most one
 * instance in a shared companion field. Each onShow overload first checks that the context's
 * activity is alive. It then reuses the dialog already on screen when title and message match;
 * otherwise it dismisses that dialog and builds a new one. The init block inflates and fills the
 * views. An optional lifecycle owner refreshes them on resume and dismisses the tracked dialog on
 * pause.
 */
package com.evvolin.torvitro.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.DialogTipBinding
import com.evvolin.torvitro.dialog.callbacks.DialogCallback
import com.evvolin.torvitro.lifecycle.impl.ILifecycleEventObserver
import com.evvolin.torvitro.utils.DialogWindowUtil

/**
 * titleText and messageText are public vars that onShow reads to decide on reuse; changing them
 * after creation alters that comparison but not the shown text until refreshViews runs again.
 */
class AutoRefillTipDialog @JvmOverloads constructor(
        var mContext: Context,
        var showType: Int,
        var titleText: String? = null,
        var messageText: String? = null,
        private var cancelText: String? = null,
        var onCancel: (() -> Unit)? = null,
        private var confirmText: String? = null,
        var onConfirm: (() -> Unit)? = null,
        var listener: DialogCallback? = null,
        var lifecycleOwner: LifecycleOwner? = null
) : Dialog(mContext, R.style.dialog_alert_qr), ILifecycleEventObserver {

    /**
     * Created before the init block because property initializers and init blocks run in
     * declaration order; layoutInflater is already available from the constructed Dialog.
     */
    private val binding: DialogTipBinding = DialogTipBinding.inflate(layoutInflater)

    companion object {
        // Holds the last dialog created by any onShow overload and is cleared by the companion
        // dismiss or when a button closes that dialog.
        private var currentDialog: AutoRefillTipDialog? = null

        // Returns null without showing anything when getActivityAutoRefill yields no activity or a
        // finishing or destroyed one; otherwise returns the tracked dialog, which may be the one
        // already on screen.
        @JvmStatic
        fun onShow(mContext: Context, showType: Int,
                   titleText: String? = mContext.getString(R.string.tip_title),
                   messageText: String? = mContext.getString(R.string.tip_message),
                   cancelText: String? = mContext.getString(R.string.dialog_cancel),
                   onCancel: (() -> Unit)? = null,
                   confirmText: String? = mContext.getString(R.string.confirm_next),
                   onConfirm: (() -> Unit)? = null
        ): AutoRefillTipDialog? {
            val activity = getActivityAutoRefill(mContext)
            if (activity == null || activity.isFinishing || activity.isDestroyed) return null
            // A tracked dialog that is no longer showing skips both branches and leaves needShow
            // at this initial true, so it is replaced rather than reused; the same holds when its
            // activity is finishing or destroyed.
            var needShow = true
            if (currentDialog != null) {
                val ownerActivity = getActivityAutoRefill(currentDialog!!.mContext)
                if(currentDialog!!.isShowing && (ownerActivity == null || (!ownerActivity.isFinishing && !ownerActivity.isDestroyed))) {
                    // Keep the dialog already showing when it has the same title and message
                    if (currentDialog!!.titleText.equals(titleText,
                            ignoreCase = false
                        ) && currentDialog!!.messageText.equals(messageText,
                            ignoreCase = false
                        )
                    ) {
                        // The comparison is case-sensitive and treats two nulls as equal; on a
                        // match the onCancel and onConfirm of this call are dropped, e.g. two
                        // calls with the same title and message keep the first dialog and its
                        // callbacks.
                        needShow = false
                    } else {
                        needShow = true
                        try {
                            currentDialog?.dismiss()
                        }catch (e: IllegalStateException){
                            Log.w("AutoRefillTipDialog", "Failed to dismiss dialog: ${e.message}", e)
                        }
                    }
                }
            } else {
                needShow = true
            }
            if (needShow) {
                // Built without a lifecycle owner, so this dialog gets no resume or pause events.
                currentDialog = AutoRefillTipDialog(mContext, showType, titleText, messageText, cancelText, onCancel, confirmText, onConfirm)
                currentDialog!!.show()
            }
            return currentDialog
        }


        // Returns true only when a tracked dialog was showing and its activity is still active;
        // the tracked reference is cleared in every case, e.g. with a finishing activity it is
        // dropped without calling dismiss on the window.
        fun dismiss(): Boolean {
            val activity = currentDialog?.let { getActivityAutoRefill(it.mContext) }
            val isActivityActive = activity != null && !activity.isFinishing && !activity.isDestroyed
            if (currentDialog != null && currentDialog!!.isShowing && isActivityActive) {
                currentDialog!!.dismiss()
                currentDialog = null
                return true
            }
            currentDialog = null
            return false
        }

        // Same flow as the first overload, but passes the lifecycle owner so a newly built dialog
        // observes it; a reused dialog keeps whatever owner it already had.
        @JvmStatic
        fun onShow(lifecycleOwner: LifecycleOwner? = null, mContext: Context, showType: Int,
                   titleText: String? = mContext.getString(R.string.tip_title),
                   messageText: String? = mContext.getString(R.string.tip_message),
                   cancelText: String? = mContext.getString(R.string.dialog_cancel),
                   onCancel: (() -> Unit)? = null,
                   confirmText: String? = mContext.getString(R.string.confirm_next),
                   onConfirm: (() -> Unit)? = null
        ): AutoRefillTipDialog? {
            val activity = getActivityAutoRefill(mContext)
            if (activity == null || activity.isFinishing || activity.isDestroyed) return null
            var needShow = true
            if (currentDialog != null) {
                if(currentDialog!!.isShowing) {
                    if (currentDialog!!.titleText.equals(titleText,
                            ignoreCase = false
                        ) && currentDialog!!.messageText.equals(messageText,
                            ignoreCase = false
                        )
                    ) {
                        needShow = false
                    } else {
                        needShow = true
                        currentDialog?.dismiss()
                    }
                }
            } else {
                needShow = true
            }
            if (needShow) {
                currentDialog = AutoRefillTipDialog(mContext, showType, titleText, messageText, cancelText, onCancel, confirmText, onConfirm, lifecycleOwner = lifecycleOwner)
                currentDialog!!.show()
            }
            return currentDialog
        }


        // Not @JvmStatic, so Java callers reach it through Companion; no lambdas are set, so both
        // buttons report to listener.
        fun onShow(mContext: Context, showType: Int,
                   titleText: String? = mContext.getString(R.string.tip_title),
                   messageText: String? = mContext.getString(R.string.tip_message),
                   cancelText: String? = mContext.getString(R.string.dialog_cancel),
                   confirmText: String? = mContext.getString(R.string.confirm_next),
                   listener: DialogCallback
        ): AutoRefillTipDialog? {
            val activity = getActivityAutoRefill(mContext)
            if (activity == null || activity.isFinishing || activity.isDestroyed) return null
            var needShow = true
            if (currentDialog != null) {
                if(currentDialog!!.isShowing) {
                    if (currentDialog!!.titleText.equals(titleText,
                            ignoreCase = false
                        ) && currentDialog!!.messageText.equals(messageText,
                            ignoreCase = false
                        )
                    ) {
                        needShow = false
                    } else {
                        needShow = true
                        try {
                            currentDialog?.dismiss()
                        }catch (e: IllegalStateException){
                            Log.w("AutoRefillTipDialog", "Failed to dismiss dialog: ${e.message}", e)
                        }
                    }
                }
            } else {
                needShow = true
            }
            if (needShow) {
                currentDialog = AutoRefillTipDialog(mContext, showType, titleText, messageText, cancelText, listener = listener, confirmText = confirmText)
                currentDialog!!.show()
            }
            return currentDialog
        }
    }


    /**
     * Views are filled once here and again on every ON_RESUME once a lifecycle owner is bound.
     */
    init {
        setContentView(binding.root)
        DialogWindowUtil.setCenterDialogWindowSize(window)
        refreshViews()
        this.lifecycleOwner?.let { bindLifecycleOwner(it) }
    }

    override fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun refreshViews() {
        // Back presses and outside touches do not close it, so a button or the companion dismiss
        // are the only ways out.
        setCancelable(false)
        // Picks the buttons: 1 shows cancel only, 2 confirm only, 3 both with the divider; any
        // other value leaves the layout as inflated.
        when (showType) {
            1 -> {
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnConfirm.visibility = View.GONE
                binding.vLine2.visibility = View.GONE
            }

            2 -> {
                binding.btnCancel.visibility = View.GONE
                binding.btnConfirm.visibility = View.VISIBLE
                binding.vLine2.visibility = View.GONE
            }

            3 -> {
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnConfirm.visibility = View.VISIBLE
                binding.vLine2.visibility = View.VISIBLE
            }
        }

        // A null title leaves the title view at its inflated visibility, while any non-null title,
        // even an empty one, is shown.
        this.titleText?.let {
            binding.title.text = it
            binding.title.visibility = View.VISIBLE
            binding.title.requestLayout()
        }
        this.messageText?.let {
            // Unlike the title, an empty message is skipped and the tip view keeps its inflated
            // state.
            if(it.isNotEmpty()){
                binding.tip.text = it
                binding.tip.visibility = View.VISIBLE
                binding.tip.requestLayout()
            }
        }

        this.cancelText?.let {
            binding.btnCancel.text = it
        }
        this.confirmText?.let { binding.btnConfirm.text = it }

        // Listeners are reassigned on each refresh, replacing the old ones rather than stacking.
        // Here dismiss resolves to the instance Dialog.dismiss, not the companion one, so the
        // tracked reference is cleared separately when it points to this dialog.
        binding.btnCancel.setOnClickListener {
            dismiss()
            if (currentDialog === this) currentDialog = null
            // The lambda takes precedence, so listener is consulted only when onCancel is null,
            // and nothing further runs if both are null.
            if (onCancel != null) {
                onCancel!!()
            } else {
                listener?.onCancel()
            }
        }
        binding.btnConfirm.setOnClickListener {
            dismiss()
            if (currentDialog === this) currentDialog = null
            if (onConfirm != null) {
                onConfirm!!()
            } else {
                listener?.onConfirm()
            }
        }
    }


    /**
     * Receives events only after bindLifecycleOwner has added this dialog as an observer.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                refreshViews()
            }

            Lifecycle.Event.ON_PAUSE -> {
                // Removing the observer first stops a later resume from refreshing a closed
                // dialog; the companion call then closes whichever dialog is tracked, which may be
                // a newer one than this.
                lifecycleOwner?.lifecycle?.removeObserver(this)
                // Dismisses the shared dialog held by the companion
                Companion.dismiss()
            }

            else -> {
            }
        }
    }

}

const val Auto_TYPE_CANCEL = 1
const val Auto_TYPE_CONFIRM = 2
const val Auto_TYPE_ALL = 3
fun Any.getActivityAutoRefill(mContext: Context): Activity? {
    var context = mContext
    while (context is ContextWrapper) {
        if(context is Activity){
            return context
        }
        context = context.getBaseContext()
    }
    return null
}
