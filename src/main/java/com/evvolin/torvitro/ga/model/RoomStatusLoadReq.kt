/*
 * Room status load report request that adds an api string and a room id.
 */
package com.evvolin.torvitro.ga.model

import androidx.annotation.Keep

@Keep
class RoomStatusLoadReq() : BaseDefaultReq() {
    var api: String? = null

    /**
     * roomId
     */
    var roomId: String? = null
}
