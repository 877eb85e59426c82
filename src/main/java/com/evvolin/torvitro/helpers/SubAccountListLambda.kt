/*
 * Requests the sub-account list for a token and address when invoked, and the listener receives a
 * Boolean wrapped in BaseCallBackModel.
 */
package com.evvolin.torvitro.helpers

import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.helpers.repositorys.AccountInfoRepository
import com.evvolin.torvitro.models.BaseCallBackModel

class SubAccountListLambda(
    private val tokenId: String?,
    private val address: String?,
    private val listener: ApiCallBackListener<BaseCallBackModel<Boolean>>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Unlike the balance refresh, no token or network check runs before this call.
        AccountInfoRepository.getSubAccountList(tokenId, address, listener)
    }
}
