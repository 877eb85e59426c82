/*
 * Sends CommandList.Command_GP with a body that is the int value encoded by
 * TTIByteUtils.int2BytesBE. The value is fixed at construction.
 */
package com.prirozo.ble.request;

import com.prirozo.ble.TTIByteUtils;

public final class GPReq implements ReqCmd {

    public final int value;

    public GPReq(int value) {
        this.value = value;
    }

    @Override
    public String getCommandName() {
        return com.evvolin.torvitro.models.CommandList.Command_GP;
    }

    @Override
    public byte[] getData() {
        return TTIByteUtils.int2BytesBE(value);
    }

}
