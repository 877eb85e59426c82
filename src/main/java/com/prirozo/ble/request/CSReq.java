package com.prirozo.ble.request;

import androidx.annotation.NonNull;

public final class CSReq implements ReqCmd {

    public final byte[] data;

    public CSReq(@NonNull byte[] data) {
        this.data = data;
    }

    @Override
    public String getCommandName() {
        return "";
    }

    @Override
    public byte[] getData() {
        return data;
    }

}
