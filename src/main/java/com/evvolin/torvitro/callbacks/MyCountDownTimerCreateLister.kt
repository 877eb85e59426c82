/*
 * Factory callback that builds a BaseActivityV8.MyCountDownTimer from one RoomStatus.
 */
package com.evvolin.torvitro.callbacks

import com.evvolin.torvitro.activity.BaseActivityV8
import com.evvolin.torvitro.models.RoomStatus

interface MyCountDownTimerCreateLister {
    fun onCreate(roomStatus: RoomStatus): BaseActivityV8.MyCountDownTimer
}
