/*
 * Sends CommandList.Command_GI with a one-byte body that holds the chosen mode.
 */
package com.prirozo.ble.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class GIReq implements ReqCmd {

    /**
     * This annotation has source retention only, so it labels the parameter but checks nothing at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR})
    public @interface Mode {
    }

    public static final int MODE_REMAN_IN_TIME = 0;
    public static final int MODE_MACHINE_TYPE = 1;
    public static final int MODE_MACHINE_STATUS = 2;

    public final int mode;

    public GIReq(@Mode int mode) {
        this.mode = mode;
    }

    @Override
    public String getCommandName() {
        return com.evvolin.torvitro.models.CommandList.Command_GI;
    }

    @Override
    public byte[] getData() {
        // The cast keeps the low eight bits, e.g. mode 2 gives 0x02 and 258 also gives 0x02.
        return new byte[]{
                (byte) mode
        };
    }

}
