/*
 * Binds helper work to a LifecycleOwner. The class registers itself as an observer on creation and
 * unregisters on ON_DESTROY. Its tasks run in the owner's lifecycleScope, which cancels them when
 * the owner is destroyed.
 */
package com.evvolin.torvitro.helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.async
import timber.log.Timber

open class BaseLifecycleCoroutine(var lifecycleOwner: LifecycleOwner) : LifecycleEventObserver {

    private val lifecycleScope = lifecycleOwner.lifecycleScope

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun startCoroutineTask(action: suspend () -> Unit) {
        // The Deferred is discarded, so callers cannot await or read a result.
        lifecycleScope.async {
            action()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Timber.tag("lancetest").d("当前事件：%s", event.name)
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                lifecycleOwner.lifecycle.removeObserver(this)
            }

            else -> {}
        }
    }
}
