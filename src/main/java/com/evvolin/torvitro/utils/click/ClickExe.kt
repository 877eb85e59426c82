/*
 * Adds two View extensions that install a click listener. Each forwards the tap to the caller's
 * handler only when ClickUtil says the tap is not a fast repeat, and every view shares that one
 * throttle.
 */
package com.evvolin.torvitro.utils.click

import android.view.View
import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

@Keep
object ClickExe {
    @JvmStatic
    @Keep
    fun View.setSafeOnClickListener(onClick: (v: View) -> Unit) {
        setOnClickListener { view ->
            if (!ClickUtil.isFastDoubleClick()) {
                onClick.invoke(view)
            }
        }
    }

    @JvmStatic
    @Keep
    fun View.setSafeOnClickListener(listener: View.OnClickListener) {
        setOnClickListener { view ->
            if (!ClickUtil.isFastDoubleClick()) {
                listener.onClick(view)
            }
        }
    }
}
