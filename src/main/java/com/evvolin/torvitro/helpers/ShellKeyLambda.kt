/*
 * Requests the shell key from the key repository each time it is invoked. The key arrives as a
 * string inside a BaseCallBackModel through the listener.
 */
package com.evvolin.torvitro.helpers

import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.helpers.repositorys.KeyRepository
import com.evvolin.torvitro.models.BaseCallBackModel

class ShellKeyLambda(
    private val listener: ApiCallBackListener<BaseCallBackModel<String>>
) : suspend () -> Unit {
    override suspend fun invoke() {
        KeyRepository.getShellKey(listener)
    }
}
