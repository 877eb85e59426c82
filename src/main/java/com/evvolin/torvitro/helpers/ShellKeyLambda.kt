package com.evvolin.torvitro.helpers

import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.helpers.repositorys.KeyRepository

class ShellKeyLambda(
    private val listener: ApiCallBackListener<String?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        KeyRepository.getShellKey(listener)
    }
}
