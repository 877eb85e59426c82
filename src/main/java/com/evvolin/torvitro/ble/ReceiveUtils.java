/*
 * Builds an ErrorData from a device reply. The command name and the three flags are copied in
 * unchanged, and only the byte at index 5 decides the status. data must not be null, because its
 * length is read first.
 */
package com.evvolin.torvitro.ble;

import com.evvolin.torvitro.ble.entity.ErrorData;

public class ReceiveUtils {
    public static ErrorData checkErrorcode(byte[] data, String commandName, boolean time, boolean hint, boolean ga) {
        ErrorData errorData = new ErrorData();
        errorData.setCommondName(commandName);
        errorData.setTimeout(time);
        errorData.setHint(hint);
        errorData.setGa(ga);
        // A reply needs at least six bytes to carry a code. A shorter reply leaves code at 0 and
        // sets status to false.
        if (data.length > 5) {
            // Java bytes are signed, so a code above 0x7F is stored as a negative int. For
            // example, 0xFF is stored as -1.
            errorData.setCode(data[5]);
            switch (data[5]){
                case 0x00:
                case 0x03:
                case 0x11:
                    errorData.setStatus(true);
                    break;
                case 0x01:
                    // Code 0x01 counts as success only when the caller passes ga as true. For
                    // example, data[5] = 0x01 with ga false gives status false.
                    if(ga == true){
                        errorData.setStatus(true);
                    }else{
                        errorData.setStatus(false);
                    }
                    break;
                case 0x02:
                case 0x06:
                    errorData.setStatus(false);
                    break;
                // Any code not listed above gives status false, whatever time is.
                default:
                    if(time){
                        errorData.setStatus(false);
                    }else{
                        errorData.setStatus(false);
                    }
                    break;
            }
        } else {
            errorData.setStatus(false);
        }
        return errorData;
    }
}
