/*
 * Sends CommandList.Command_GV with an empty body and holds no state.
 */
package com.prirozo.ble.request;

public final class GVReq implements ReqCmd {

    @Override
    public String getCommandName() {
        return com.evvolin.torvitro.models.CommandList.Command_GV;
    }

    @Override
    public byte[] getData() {
        return new byte[]{};
    }

}
