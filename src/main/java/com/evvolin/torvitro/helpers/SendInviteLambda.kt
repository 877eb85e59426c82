/*
 * Sends an invite built from a referring value and a memo when invoked. The server's validation
 * response goes to the Retrofit callback.
 */
package com.evvolin.torvitro.helpers

import com.evvolin.torvitro.helpers.repositorys.AccountInfoRepository
import com.evvolin.torvitro.models.ValidateUserResponse
import retrofit2.Callback

class SendInviteLambda(
    private val referring: String?,
    private val refMemo: String?,
    private val callback: Callback<ValidateUserResponse>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Both referring and refMemo may be null and are passed on as they are.
        AccountInfoRepository.sendInviteOperation(referring, refMemo, callback)
    }
}
