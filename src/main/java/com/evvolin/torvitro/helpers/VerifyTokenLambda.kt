package com.evvolin.torvitro.helpers

import com.evvolin.torvitro.helpers.repositorys.TokenRepository
import retrofit2.Callback

class VerifyTokenLambda(
    private val callback: Callback<Boolean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        TokenRepository.verifyToken(callback)
    }
}
