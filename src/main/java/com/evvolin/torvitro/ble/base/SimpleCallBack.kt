/*
 * Gives GV and VI response callbacks empty Unit-returning bodies; other callbacks keep the
 * interface's null defaults.
 */
package com.evvolin.torvitro.ble.base

import com.evvolin.torvitro.ble.entity.GVEntity
import com.evvolin.torvitro.ble.entity.VIEntity

abstract class SimpleCallBack : CallBackInterface {
    /*****************子类实现部分***************************/
    override fun onGVResReceive(entity: GVEntity) {}

    override fun onVIResReceive(entity: VIEntity) = Unit
}
