package com.evvolin.torvitro.ble.base;

import com.evvolin.torvitro.ble.entity.GIEntity;

/** Reads a reader's GI answer: after the status, the mode asked and its value (mode 1: 0 dryer, 1 washer). */
public class GIResCmdService implements BaseResCmdService<GIEntity> {

    @Override
    public String getCommandName() {
        return "GI";
    }

    @Override
    public GIEntity parseData(byte[] data, CallBackInterface callBackInterface) {
        GIEntity entity = new GIEntity();
        if (data.length > 7 && data[6] == 1) {
            entity.setMachineType((int) data[7]);
        }
        if (callBackInterface != null) {
            callBackInterface.onGIResReceive(entity);
        }
        return entity;
    }
}
