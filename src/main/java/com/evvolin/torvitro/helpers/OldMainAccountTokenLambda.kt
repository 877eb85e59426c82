package com.evvolin.torvitro.helpers

import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.helpers.repositorys.BlanceRepository

class OldMainAccountTokenLambda(
    private val address: String,
    private val listener: ApiCallBackListener<ArrayList<Double>>
) : suspend () -> Unit {
    override suspend fun invoke() {
        BlanceRepository.getTokenoldMainAccount(address, listener)
    }
}
