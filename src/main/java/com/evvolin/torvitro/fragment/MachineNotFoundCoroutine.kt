/*
 * Runs as a coroutine body that reports a machine that could not be found, with the dialog chosen
 * by AppConfig.USER_LEVEL. For any level other than "0", only an OK tip is shown. For "0", the tip
 * offers a next step. When the network is up, that step asks the fragment's location helper for
 * the user's rooms. When it is down, it shows a server error tip instead.
 */
package com.evvolin.torvitro.fragment

import com.evvolin.torvitro.R
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.dialog.TipDialog
import com.evvolin.torvitro.utils.Utils

import kotlinx.coroutines.CoroutineScope

class MachineNotFoundCoroutine(
    private val fragment: StartTypeServiceRequestFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This is a string comparison, so only the exact value "0" reaches the else branch, and a
        // null level takes this branch.
        if ("0" != AppConfig.USER_LEVEL) {
            TipDialog.onShow(
                fragment.requireActivity(),
                fragment.requireContext(),
                1,
                fragment.getString(R.string.machine_not_found),
                "",
                fragment.getString(R.string.dialog_ok),
                null,
                null,
                null
            )
        } else {
            TipDialog.onShow(
                fragment,
                fragment.requireContext(),
                3,
                fragment.getString(R.string.machine_not_found),
                fragment.getString(R.string.service_not_found_tip),
                fragment.getString(R.string.dialog_cancel),
                null,
                fragment.getString(R.string.next),
                {
                    // The check runs inside the callback, so it reflects the connection when the
                    // callback fires, not when the dialog opened.
                    if (Utils.isNetworkAvailable(fragment.requireContext())) {
                        // Results come back through the fragment's errorEvent and locationEvent
                        // rather than as a return value.
                        fragment.getLocationHelper()
                            .getUserLocationRooms(fragment.errorEvent, fragment.locationEvent)
                    } else {
                        TipDialog.onShow(
                            fragment.requireActivity(),
                            fragment.requireContext(),
                            1,
                            fragment.getString(R.string.err_title_server_new),
                            fragment.getString(R.string.err_refill_msg),
                            fragment.getString(R.string.dialog_ok),
                            null,
                            null,
                            null
                        )
                    }
                }
            )
        }
    }
}
