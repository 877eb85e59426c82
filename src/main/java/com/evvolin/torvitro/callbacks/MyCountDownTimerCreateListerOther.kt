/*
 * Factory callback that builds a BaseActivityV8.MyCountDownTimer from a duration, a tick interval,
 * room status lists keyed by string, a list of parent keys and one RoomStatus.
 */
package com.evvolin.torvitro.callbacks

import com.evvolin.torvitro.activity.BaseActivityV8
import com.evvolin.torvitro.models.RoomStatus

interface MyCountDownTimerCreateListerOther {
    fun onCreate(
            millisInFuture: Long,
            countDownInterval: Long,
            dataSet: Map<String, List<RoomStatus>>,
            parentList: List<String>,
            roomStatus: RoomStatus
    ): BaseActivityV8.MyCountDownTimer
}
