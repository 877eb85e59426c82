package com.evvolin.torvitro.helpers

import com.evvolin.torvitro.helpers.repositorys.AccountInfoRepository
import retrofit2.Callback

class SendInviteLambda(
    private val referring: String,
    private val refMemo: String,
    private val callback: Callback<String>
) : suspend () -> Unit {
    override suspend fun invoke() {
        AccountInfoRepository.sendInviteOperation(referring, refMemo, callback)
    }
}
