package com.evvolin.torvitro.helpers

import com.evvolin.torvitro.helpers.repositorys.MessageRepository

class MainPageHelperGetPPTCversionClosure(
    private val onResult: (String?, String?, String?, String?) -> Unit,
    private val helper: MainPageHelper
) : suspend () -> Unit {
    override suspend fun invoke() {
        MessageRepository.getPPTCversion(MainPageHelperGetPPTCversionClosure1x1(onResult, helper))
    }
}
