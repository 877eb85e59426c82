package com.evvolin.torvitro.ble.base;

import com.evvolin.torvitro.ble.entity.VIEntity;

import java.util.Arrays;

/** Reads a reader's VI answer (frame: 02, length, command, status, data, check, 03): the machine type sits fourth after the status. */
public class VIResCmdService implements BaseResCmdService<VIEntity> {

    @Override
    public String getCommandName() {
        return "VI";
    }

    @Override
    public VIEntity parseData(byte[] data, CallBackInterface callBackInterface) {
        VIEntity entity = new VIEntity();
        entity.setData(data);
        if (data.length > 9) {
            entity.setMachineType(Arrays.copyOfRange(data, 9, 10));
        }
        if (callBackInterface != null) {
            callBackInterface.onVIResReceive(entity);
        }
        return entity;
    }
}
