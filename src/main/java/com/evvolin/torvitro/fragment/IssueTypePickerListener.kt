/*
 * Handles a pick in the issue-type pop-up list by copying the chosen problem into the fragment's
 * issue record, input field and typeIndex.
 */
package com.evvolin.torvitro.fragment

import com.evvolin.torvitro.utils.CommmonPopWindow

class IssueTypePickerListener(
    private val fragment: IssueInfoFragment
) : CommmonPopWindow.UserClickListener {
    override fun onDismissL() {}

    override fun getUserPosition(position: Int) {
        // Position indexes machineProblems, and both it and machineIssueInfo must be non-null, or
        // the !! throws.
        fragment.machineIssueInfo!!.issueType = fragment.machineProblems!![position]
        fragment.binding.typeInput.setText(fragment.machineProblems!![position])
        fragment.typeIndex = position
    }
}
