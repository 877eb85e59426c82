/*
 * Starts two tasks through startCoroutineTask and logs them under the "lancetest" tag. One shows a
 * tip dialog after a 20-second delay; the other calls AdsHelper.getAdLevel once a second for fifty
 * rounds.
 */
package com.evvolin.torvitro.helpers

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.evvolin.torvitro.R
import com.evvolin.torvitro.dialog.TipDialog
import kotlinx.coroutines.delay
import timber.log.Timber

class TestHelper(var context: Context, lifecycleOwner: LifecycleOwner) : BaseLifecycleCoroutine(lifecycleOwner) {
    lateinit var mAdsHelper: AdsHelper

    init {
        // Assigned here so mAdsHelper is always set once construction finishes; it uses the same
        // lifecycle owner as this helper.
        mAdsHelper = AdsHelper(lifecycleOwner)
    }

    fun testDeely(){
        startCoroutineTask {
            Timber.tag("lancetest").d("async 开始执行")
            delay(20000)

            Timber.tag("lancetest").d("onShow 开始执行")
            TipDialog.onShow(
                context,
                1,
                context.getString(R.string.err_get_balance),
                "",
                context.getString(R.string.dialog_ok),
                null,
                null,
                null
            )
        }

        startCoroutineTask {
            Timber.tag("lancetest").d("async2 开始执行")
            // The range is inclusive, giving 50 rounds, about 50 seconds in all.
            for (num in 1..50) {
                delay(1000)
                Timber.tag("lancetest").d("num： %s", num)
                mAdsHelper.getAdLevel("INITBANNERAD_CALLBACK_API")
            }
        }
    }
}
