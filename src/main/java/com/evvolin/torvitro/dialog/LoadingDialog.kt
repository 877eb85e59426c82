/*
 * Shows a full-screen loading dialog hosted by EmptyActivity, with a shared AtomicInteger counting
 * open requests. The static show opens the host only when the counter is zero and then raises it
 * to one, so repeated calls during loading do not stack. onDismiss lowers the counter and closes
 * the dialog and its activity at zero, while dismiss resets the counter and finishes the held
 * activity.
 */
package com.evvolin.torvitro.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.annotation.StyleRes

import com.evvolin.torvitro.R
import com.evvolin.torvitro.activity.EmptyActivity

import java.util.concurrent.atomic.AtomicInteger

class LoadingDialog(context: Context, @StyleRes styleRes:Int):Dialog(
    context,styleRes) {
    companion object {
        var activity: EmptyActivity? = null

        var countAto = AtomicInteger(0)

        public fun getInstance(mContext: Context):LoadingDialog{
            // The cast throws ClassCastException unless the context is an EmptyActivity; the
            // activity is kept so dismiss can finish it.
            activity = mContext as EmptyActivity
            return LoadingDialog(mContext,R.style.dialog_alert_loading)
        }

        public fun show(mContext: Context) {
            Log.i("1","countAto.get(): ${countAto.get()}")
            if (countAto.get()==0) {
                countAto.getAndIncrement()
                EmptyActivity.onShow(mContext)
            }
        }

        public fun dismiss() {
            EmptyActivity.onDismiss()
        }
    }

    @SuppressLint("WrongConstant")
    override fun onStart() {
        super.onStart()
        if (getWindow() != null) {
            // -1 is MATCH_PARENT for both sizes and 17 is center gravity, so the dialog fills the
            // window.
            getWindow()?.setLayout(-1, -1)
            getWindow()?.setGravity(17)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // A fresh zero counter lets the next show call open the loading screen again.
        countAto = AtomicInteger(0)
        Log.i("1","activity == null: ${activity == null}")
        activity?.finish()
        activity = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
    }

    fun onDismiss(){
        Log.i("1","countAto.get()   : ${countAto.get()}")
        if (countAto.get() > 0) {
            countAto.decrementAndGet()
            Log.i("1","countAto.get()   : ${countAto.get()}")
            if (countAto.get() <= 0) {
                dismiss()
                activity?.finish()
            }
        }
    }

}
