package com.evvolin.torvitro.ble.base;

import com.evvolin.torvitro.ble.entity.GVEntity;

import java.nio.charset.StandardCharsets;

/** Reads a reader's GV answer: after the status, the count of tags, then each tag, its length and its text. */
public class GVResCmdService implements BaseResCmdService<GVEntity> {

    @Override
    public String getCommandName() {
        return "GV";
    }

    @Override
    public GVEntity parseData(byte[] data, CallBackInterface callBackInterface) {
        GVEntity entity = new GVEntity();
        int k = 7;
        for (int i = 0; data.length > 6 && i < (data[6] & 0xFF) && k + 1 < data.length; i++) {
            int len = data[k + 1] & 0xFF;
            if (k + 2 + len > data.length) {
                break;
            }
            String value = new String(data, k + 2, len, StandardCharsets.US_ASCII).replace("\u0000", "");
            switch (data[k]) {
                case 1:
                    entity.setLocationCode(value);
                    break;
                case 2:
                    entity.setRoomNumber(value);
                    break;
                case 3:
                    entity.setMachineId(value);
                    break;
                case 4:
                    entity.setLabelId(value);
                    break;
                case 11:
                    entity.setBtName(value);
                    break;
                case 14:
                    entity.setSerialNo(value);
                    break;
                default:
                    break;
            }
            k += 2 + len;
        }
        if (callBackInterface != null) {
            callBackInterface.onGVResReceive(entity);
        }
        return entity;
    }
}
