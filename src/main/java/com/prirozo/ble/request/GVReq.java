package com.prirozo.ble.request;

public final class GVReq implements ReqCmd {

    @Override
    public String getCommandName() {
        return "";
    }

    @Override
    public byte[] getData() {
        return new byte[]{};
    }

}
