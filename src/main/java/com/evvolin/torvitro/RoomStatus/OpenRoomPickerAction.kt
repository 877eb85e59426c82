/*
 * A no-argument action that opens the room picker under the custom select view, and does nothing
 * while the start drawer is open.
 */
package com.evvolin.torvitro.RoomStatus

import androidx.core.view.GravityCompat
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.utils.CommmonPopWindow

class OpenRoomPickerAction(private val activity:NewRoomStatusActivityV8):()->Unit {
    override fun invoke() {
        if (activity.drawer.isDrawerOpen(GravityCompat.START)) {
            return
        }
        // roomList!! throws while the list is null.
        CommmonPopWindow.selectRoomList(activity, activity.binding.customSelect,
            AppConfig.ROOM_NUM, activity.roomList!!.map { it.roomName }, RoomSelectListener(activity))
    }
}
