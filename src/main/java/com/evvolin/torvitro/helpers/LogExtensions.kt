package com.evvolin.torvitro.helpers

import timber.log.Timber

/**
 * Logs this text at debug level under [tag], as in `"getNewBalance: $flow".t(tag)`.
 */
fun String.t(tag: String) {
    Timber.tag(tag).d(this)
}
