/*
 * Builds the outgoing bytes of a CO command from a text payload and a boolean flag; the payload
 * uses the platform default charset.
 */
package com.evvolin.torvitro.refactor.bt.request;

import com.evvolin.torvitro.utils.ByteUtils;

public class CORequest implements IBluetoothRequest{

    public String payload;
    public boolean flag;

    public CORequest(String payload, boolean flag) {
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public byte[] getBytes() {
        byte[] CO = "CO".getBytes();

        byte[] payload = this.payload.getBytes();

        // The flag is inverted on the wire: true sends 0x00, false sends 0x01.
        byte[] flag = this.flag? new byte[]{0x00}: new byte[]{0x01};

        return ByteUtils.joinByteArray(payload,flag, ByteUtils.joinByteArray(CO, payload,flag));
    }

}
