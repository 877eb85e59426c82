/*
 * Refreshes one sub-account's balance for a token and address, and reports the outcome to onResult
 * as a Boolean.
 */
package com.evvolin.torvitro.helpers

import android.text.TextUtils
import com.evvolin.torvitro.helpers.repositorys.AccountInfoRepository
import com.evvolin.torvitro.utils.Utils

/**
 * helper is used only for its mContext in the network check.
 */
class RefreshSubAccountBalanceLambda(
    private val tokenId: String?,
    private val helper: MainPageHelper,
    private val address: String?,
    private val onResult: (Boolean) -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Skipped when there is no token or no network connection
        if (!TextUtils.isEmpty(tokenId) && Utils.isNetworkAvailable(helper.mContext)) {
            // When the check fails, onResult is never called, so callers must not wait on it in
            // that case.
            AccountInfoRepository.refreshSubAccountBlance(tokenId, address, onResult)
        }
    }
}
