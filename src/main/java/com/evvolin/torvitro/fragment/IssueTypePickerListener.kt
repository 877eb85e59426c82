package com.evvolin.torvitro.fragment

import com.evvolin.torvitro.utils.CommmonPopWindow

class IssueTypePickerListener(
    private val fragment: IssueInfoFragment
) : CommmonPopWindow.UserClickListener {
    override fun onDismissL() {}

    override fun getUserPosition(position: Int) {
        fragment.machineIssueInfo!!.issueType = fragment.issueTypes!![position]
        fragment.binding.typeInput.setText(fragment.issueTypes!![position])
        fragment.selectedIssueTypeIndex = position
    }
}
