/*
 * Callback contract for command results: an error, three response entities and completion by
 * command keyword, each defaulting to a null no-op.
 */
package com.evvolin.torvitro.ble.base

import com.evvolin.torvitro.ble.entity.ErrorData
import com.evvolin.torvitro.ble.entity.GIEntity
import com.evvolin.torvitro.ble.entity.GVEntity
import com.evvolin.torvitro.ble.entity.VIEntity

// 所有回调默认为空实现，实现类按需重写
interface CallBackInterface {

    /**
     * Returning Unit? lets null serve as an empty default.
     */
    fun onError(errorData: ErrorData): Unit? = null

    fun onGIResReceive(entity: GIEntity): Unit? = null

    fun onGVResReceive(entity: GVEntity): Unit? = null

    fun onVIResReceive(entity: VIEntity): Unit? = null

    /**
     * @param commondName 命令关键词
     */
    fun onComplete(commondName: String): Unit? = null

}
