package com.evvolin.torvitro.fragment

import com.evvolin.torvitro.responseModels.LocationResponse
import com.evvolin.torvitro.utils.CommmonPopWindow

class RoomPickerListener(
    private val fragment: IssueInfoFragment
) : CommmonPopWindow.UserClickListener {
    override fun onDismissL() {}

    override fun getUserPosition(position: Int) {
        fragment.machineIssueInfo!!.roomName = (fragment.roomList!![position] as LocationResponse.Room).roomName
        fragment.machineIssueInfo!!.roomId = (fragment.roomList!![position] as LocationResponse.Room).roomId
        fragment.binding.roomInput.setText(
            fragment.machineIssueInfo!!.roomId + "-" + (fragment.roomList!![position] as LocationResponse.Room).roomName
        )
        fragment.roomIndex = position
    }
}
