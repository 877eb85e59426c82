package com.evvolin.torvitro.RoomStatus

import android.view.View
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.utils.CommmonPopWindow

/**
 * Reacts to a pick in the room popup by making the chosen room current and reloading its data.
 */
class RoomSelectListener(private val activity:NewRoomStatusActivityV8):CommmonPopWindow.UserClickListener {
    override fun getUserPosition(index: Int) {
        activity.binding.customSelect.setText(activity.roomList!![index].roomName)
        // The index is stored before the lookup below, so both reads of roomList use the same
        // position.
        AppConfig.ROOM_NUM = index
        val newRoomId = activity.roomList!![AppConfig.ROOM_NUM].roomIdTrue
        AppConfig.USER_ROOM_ID = newRoomId
        activity.roomID = newRoomId
        ConfigManager.saveRoomId(activity.roomID)
        // Clears the previous room's error and empty views before initData(true) reloads.
        activity.binding.gError.visibility = View.GONE
        activity.binding.gEmpty.visibility = View.GONE
        activity.binding.customSelect.visibility = View.VISIBLE
        activity.initData(true)
    }

    /**
     * Dismissing without a pick leaves the room unchanged.
     */
    override fun onDismissL() {

    }
}
