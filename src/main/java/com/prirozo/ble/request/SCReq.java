/*
 * Wraps the caller's bytes as the body of the CommandList.Command_SC request. getData returns the
 * stored array itself, not a copy.
 */
package com.prirozo.ble.request;

import androidx.annotation.NonNull;

public final class SCReq implements ReqCmd {

    public final byte[] data;

    public SCReq(@NonNull byte[] data) {
        this.data = data;
    }

    @Override
    public String getCommandName() {
        return com.evvolin.torvitro.models.CommandList.Command_SC;
    }

    @Override
    public byte[] getData() {
        return data;
    }

}
