/*
 * Sends the CommandList.GetValuetoken command with an empty body and holds no state.
 */
package com.prirozo.ble.request;

public final class GTReq implements ReqCmd {

    @Override
    public String getCommandName() {
        return com.evvolin.torvitro.models.CommandList.GetValuetoken;
    }

    @Override
    public byte[] getData() {
        return new byte[]{};
    }

}
