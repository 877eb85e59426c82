/*
 * Verifies a given token through the token repository's background path when invoked, with the
 * VerifyTokenResponse delivered to the Retrofit callback.
 */
package com.evvolin.torvitro.helpers

import com.evvolin.torvitro.helpers.repositorys.TokenRepository
import com.evvolin.torvitro.responseModels.VerifyTokenResponse
import retrofit2.Callback

/**
 * token is non-null here, while the other lambdas take nullable inputs.
 */
class VerifyTokenBackgroundLambda(
    private val token: String,
    private val callback: Callback<VerifyTokenResponse>
) : suspend () -> Unit {
    override suspend fun invoke() {
        TokenRepository.verifyTokenBackground(token, callback)
    }
}
