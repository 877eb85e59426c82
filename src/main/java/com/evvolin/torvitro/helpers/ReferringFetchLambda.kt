/*
 * Wraps the referring lookup as a suspend function, and the fetched value, which may be null, is
 * handed to callback.
 */
package com.evvolin.torvitro.helpers

import com.evvolin.torvitro.helpers.repositorys.ReferringRepository

class ReferringFetchLambda(
    private val callback: (String?) -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        ReferringRepository.getReferring(callback)
    }
}
