/*
 * Builds the body for the CommandList.Command_AR request: the caller's data, then the UTF-8 tag,
 * then bytes derived from the current time.
 */
package com.prirozo.ble.request;

import androidx.annotation.NonNull;

import com.prirozo.ble.TTIByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ARReq implements ReqCmd {

    public final byte[] data;
    public final String tag;

    public ARReq(@NonNull byte[] data, @NonNull String tag) {
        this.data = data;
        this.tag = tag;
    }

    @Override
    public String getCommandName() {
        return com.evvolin.torvitro.models.CommandList.Command_AR;
    }

    @Override
    public byte[] getData() {
        final byte[] t = TTIByteUtils.hex2bin(new SimpleDateFormat("").format(new Date()));
        final byte[] t2 = tag.getBytes(StandardCharsets.UTF_8);
        // The buffer is sized to the exact sum of the three parts, so array() holds the whole
        // body. The time bytes are recomputed on each call.
        return ByteBuffer.allocate(data.length + t2.length + t.length).order(ByteOrder.BIG_ENDIAN)
                .put(data).put(t2).put(t).array();
    }

}
