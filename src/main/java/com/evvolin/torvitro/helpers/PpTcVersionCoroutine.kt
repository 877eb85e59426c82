/*
 * A suspend function object whose invocation calls MessageRepository.getPPTCversion, wrapping
 * onResult and helper in a PpTcVersionCallback.
 */
package com.evvolin.torvitro.helpers

import com.evvolin.torvitro.helpers.repositorys.MessageRepository

class PpTcVersionCoroutine(
    private val onResult: (String?, String?, String?, String?) -> Unit,
    private val helper: MainPageHelper
) : suspend () -> Unit {
    override suspend fun invoke() {
        MessageRepository.getPPTCversion(PpTcVersionCallback(onResult, helper))
    }
}
