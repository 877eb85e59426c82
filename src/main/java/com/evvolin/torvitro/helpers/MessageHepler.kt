/*
 * Gives a lifecycle-bound helper a message lookup that passes the last-seen time to the message
 * repository. The new messages, possibly a null list, come back through the listener.
 */
package com.evvolin.torvitro.helpers

import androidx.lifecycle.LifecycleOwner
import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.helpers.repositorys.MessageRepository
import com.evvolin.torvitro.responseModels.NewMessageResponse

/**
 * The lifecycle owner goes only to BaseLifecycleCoroutine; shwoMessage does not use it.
 */
class MessageHepler(lifecycleOwner: LifecycleOwner) : BaseLifecycleCoroutine(lifecycleOwner) {
    fun shwoMessage(
        lastTime: String,
        callback: ApiCallBackListener<ArrayList<NewMessageResponse.MsgsBean>?>
    ) {
        MessageRepository.shwoMessage(lastTime, callback)
    }
}
