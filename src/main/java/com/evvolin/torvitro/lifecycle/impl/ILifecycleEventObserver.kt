/*
 * Extends the AndroidX LifecycleEventObserver with a hook that attaches it to a given
 * LifecycleOwner.
 */
package com.evvolin.torvitro.lifecycle.impl

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

interface ILifecycleEventObserver : LifecycleEventObserver {
    fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner)
}
