/*
 * Shows a loading dialog inside its own activity. onShow starts the activity, and its onCreate
 * creates the dialog and publishes it through the companion's loadingDialog. The dialog is
 * dismissed either by onDismiss from elsewhere or when the activity pauses.
 */
package com.evvolin.torvitro.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evvolin.torvitro.dialog.LoadingDialog

class EmptyActivity : AppCompatActivity() {
    companion object {
        var loadingDialog: LoadingDialog? = null
        fun onShow(mContext: Context) {
            var intent = Intent(mContext, EmptyActivity::class.java)
            mContext.startActivity(intent)
        }

        fun onDismiss() {
            loadingDialog?.onDismiss()
        }
    }

    private var createdDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.v("intent.flags: ${intent.flags}")
        LogUtils.v("(intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0: ${(intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0}")
        LogUtils.v("(intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT): ${intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT}")
        // When the launch only brought an existing instance to the front, this copy finishes
        // without creating a second dialog.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish()
            return
        }
        loadingDialog = LoadingDialog.getInstance(this)
        createdDialog = loadingDialog
        loadingDialog!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared reference only if it still points to this instance's dialog, so a
        // newer instance's dialog is kept.
        if (loadingDialog === createdDialog) {
            loadingDialog = null
        }
        createdDialog = null
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the dialog whenever this activity leaves the foreground.
        loadingDialog?.onDismiss()
    }
}
