/*
 * Turns the new-message API callback into one lambda: a non-null list is reported as (true, list),
 * while a null result or onFailed is reported as (false, null).
 */
package com.evvolin.torvitro.helpers

import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.responseModels.NewMessageResponse

class NewMessagesListener(
    private val onResult: (Boolean, ArrayList<NewMessageResponse.MsgsBean>?) -> Unit
) : ApiCallBackListener<ArrayList<NewMessageResponse.MsgsBean>?> {

    override fun onSuccess(result: ArrayList<NewMessageResponse.MsgsBean>?) {
        super.onSuccess(result)
        if (result != null) {
            onResult(true, result)
        } else {
            onResult(false, null)
        }
    }

    override fun onFailed() {
        super.onFailed()
        onResult(false, null)
    }
}
