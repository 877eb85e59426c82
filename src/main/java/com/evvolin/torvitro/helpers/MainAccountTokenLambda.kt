/*
 * Packs the main-account token request for one address into a suspend function object, so a
 * coroutine can start it later.
 */
package com.evvolin.torvitro.helpers

import com.evvolin.torvitro.helpers.repositorys.BlanceRepository
import com.evvolin.torvitro.responseModels.TokenResponse
import retrofit2.Callback

class MainAccountTokenLambda(
    private val address: String?,
    private val callback: Callback<TokenResponse>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // invoke returns Unit, so the TokenResponse reaches the caller only through callback.
        BlanceRepository.getTokenMainAccount(address, callback)
    }
}
