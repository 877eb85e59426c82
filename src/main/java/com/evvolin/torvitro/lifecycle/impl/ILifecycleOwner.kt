/*
 * Drives a LifecycleRegistry by hand so that an ordinary object can act as a LifecycleOwner.
 * Callers invoke the open methods to move it between states, and an override that skips super
 * leaves the state unchanged.
 */
package com.evvolin.torvitro.lifecycle.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class ILifecycleOwner : LifecycleOwner {

    val lifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    open fun onResume() {
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * Setting STARTED sends ON_PAUSE when coming from RESUMED, but ON_START when coming from
     * CREATED, so onPause and onStart share one target.
     */
    open fun onPause() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    open fun onStart() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    open fun onStop() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    open fun onDestroy() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
