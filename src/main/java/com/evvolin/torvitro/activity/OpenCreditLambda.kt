/*
 * When invoked, opens CreditActivity from AddFundsActivity, passing "AddFundsActivity" under the
 * "from" extra.
 */
package com.evvolin.torvitro.activity

import android.content.Intent
import com.evvolin.torvitro.CreditActivity

class OpenCreditLambda(private val activity: AddFundsActivity) : () -> Unit {
    override fun invoke() {
        // Open the Credit screen
        val intent = Intent(activity, CreditActivity::class.java)
        intent.putExtra("from", "AddFundsActivity")
        activity.startActivity(intent)
    }
}
