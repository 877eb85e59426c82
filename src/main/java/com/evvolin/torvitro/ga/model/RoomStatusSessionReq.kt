/*
 * Room status session report request that adds only the room id.
 */
package com.evvolin.torvitro.ga.model

import androidx.annotation.Keep

@Keep
class RoomStatusSessionReq() : BaseDefaultReq() {
    /**
     * roomId
     */
    var roomId:String? = null
}
