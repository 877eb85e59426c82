/*
 * Confirming the funds-added-with-bonus dialog opens MainActivityV8 and finishes the add-funds
 * screen; cancelling leaves the user where they are.
 */
package com.evvolin.torvitro.activity

import android.content.Intent
import com.evvolin.torvitro.callbacks.EventCallBackListener

class FundsAddedWithBonusListener(private val activity: AddFundsActivity) : EventCallBackListener<String> {
    override fun onRight(str_pack: String?) {
        val intent = Intent(activity, MainActivityV8::class.java)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun onCacel(str_pack: String?) {
    }
}
