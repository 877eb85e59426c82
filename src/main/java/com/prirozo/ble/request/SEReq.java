/*
 * Sends CommandList.Command_SE with a body made of the short code, encoded by
 * TTIByteUtils.short2BytesBE, followed by the caller's payload.
 */
package com.prirozo.ble.request;

import androidx.annotation.NonNull;

import com.prirozo.ble.TTIByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SEReq implements ReqCmd {

    public final short code;
    public final byte[] payload;

    public SEReq(short code, @NonNull byte[] payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override
    public String getCommandName() {
        return com.evvolin.torvitro.models.CommandList.Command_SE;
    }

    @Override
    public byte[] getData() {
        final byte[] preData = TTIByteUtils.short2BytesBE(code);
        // The buffer is sized to exactly both parts, so array() has no unused tail.
        return ByteBuffer.allocate(preData.length + payload.length).order(ByteOrder.BIG_ENDIAN)
                .put(preData).put(payload).array();
    }

}
