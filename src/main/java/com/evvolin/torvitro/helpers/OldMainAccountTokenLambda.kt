/*
 * Stores an address and a listener until invoked as a suspend function. It then requests the old
 * token from the balance repository, and the string result arrives through the listener.
 */
package com.evvolin.torvitro.helpers

import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.helpers.repositorys.BlanceRepository
import com.evvolin.torvitro.models.BaseCallBackModel

class OldMainAccountTokenLambda(
    private val address: String?,
    private val listener: ApiCallBackListener<BaseCallBackModel<String>>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Unlike OldMainAccountTokenAltLambda, this calls getTokenold rather than
        // getTokenoldMainAccount.
        BlanceRepository.getTokenold(address, listener)
    }
}
