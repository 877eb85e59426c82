/*
 * Handles a pick in the room pop-up list by storing the chosen room's name and id on the
 * fragment's issue record, showing it and keeping roomIndex.
 */
package com.evvolin.torvitro.fragment

import com.evvolin.torvitro.utils.CommmonPopWindow

class RoomPickerListener(
    private val fragment: IssueInfoFragment
) : CommmonPopWindow.UserClickListener {
    override fun onDismissL() {}

    override fun getUserPosition(position: Int) {
        fragment.machineIssueInfo!!.roomName = fragment.roomList!![position].roomName
        fragment.machineIssueInfo!!.roomId = fragment.roomList!![position].roomId
        // Shows the id and name joined by a dash, so room id 12 named Lab displays as 12-Lab.
        fragment.binding.roomInput.setText(
            fragment.machineIssueInfo!!.roomId + "-" + fragment.roomList!![position].roomName
        )
        fragment.roomIndex = position
    }
}
