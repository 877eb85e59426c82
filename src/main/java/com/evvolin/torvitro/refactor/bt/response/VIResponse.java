/*
 * Walks a response's data with a running offset: command code, error code, a three-byte type
 * field, a machine type byte, a counted tag list measured by getTLVLength, three feature bytes, a
 * feature flag byte and an optional device type byte. Each stage is read only when enough bytes
 * remain; skipped fields keep the defaults set at the start.
 */
package com.evvolin.torvitro.refactor.bt.response;

import com.evvolin.torvitro.utils.ByteUtils;

public class VIResponse extends BluetoothResponse {

    public byte[] cmdCode;
    public byte errorCode;
    public byte[] typeField;
    public byte machineType;
    public byte[] extraTagList;
    public byte[] featureBytes;
    public byte featureFlags;
    public boolean supportHerculesAdcTopOff;
    public boolean supportRemoteTms;
    public boolean supportDeviceType;
    public boolean supportRsaEncryption;
    public byte deviceType;

    public VIResponse(byte[] btResponse) {
        super(btResponse);
    }

    @Override
    public void initialize() {
        cmdCode = new byte[0];
        errorCode = 0;
        typeField = new byte[0];
        machineType = 0;
        extraTagList = new byte[0];
        featureBytes = new byte[0];
        featureFlags = 0;
        supportHerculesAdcTopOff = false;
        supportRemoteTms = false;
        supportDeviceType = false;
        supportRsaEncryption = false;
        deviceType = 0;

        byte[] data = getData();

        cmdCode = ByteUtils.subByteArray(data, 0, 2);
        errorCode = ByteUtils.subByteArrayForByte(data, 2);

        // Normally 3, the index just after the command code and error byte.
        int offset = cmdCode.length + 1;

        if (data.length > offset + 3) {
            typeField = ByteUtils.subByteArray(data, offset, offset + 3);
            machineType = ByteUtils.subByteArrayForByte(data, offset + 3);

            // From here offset is the index of the last byte consumed, the machine type at 6 in
            // the usual case, so each following field starts at offset + 1.
            offset += typeField.length;
            // The tag list starts with its own count byte; a count of 0 makes it one byte long and
            // moves offset to 7.
            extraTagList = ByteUtils.subByteArray(data, offset + 1, offset + 1 + getTLVLength(data, offset + 1));
            offset += extraTagList.length;

            if (data.length > offset + 1 + 3) {
                featureBytes = ByteUtils.subByteArray(data, offset + 1, offset + 1 + 3);

                offset += featureBytes.length;

                // With a one-byte tag list the feature bytes are 8..11, offset becomes 10 and the
                // flag byte is at 11; bits 0x01, 0x02, 0x04 and 0x08 give Hercules ADC top-off,
                // remote TMS, device type and RSA encryption.
                featureFlags = ByteUtils.subByteArrayForByte(data, offset + 1);
                supportHerculesAdcTopOff = (1 == (featureFlags & 0x01));
                supportRemoteTms = (2 == (featureFlags & 0x02));
                supportDeviceType = 4 == (featureFlags & 0x04);
                supportRsaEncryption = (8 == (featureFlags & 0x08));

                // The device type at offset + 2, index 12 in that example, is read only when its
                // flag bit is set and the byte exists.
                if (supportDeviceType && data.length > offset + 2) {
                    deviceType = ByteUtils.subByteArrayForByte(data, offset + 2);
                }
            }
        }
    }

    @Override
    public void checkData() {

    }

    @Override
    public byte[] getCmdCode() {
        return cmdCode;
    }

    public byte getErrorCode() {
        return errorCode;
    }

    public byte getMachine_Type() {
        return machineType;
    }

    public byte[] getExtra_Tag_list() {
        return extraTagList;
    }

    public boolean isSupport_Hercules_ADC_top_off() {
        return supportHerculesAdcTopOff;
    }

    public boolean isSupport_Remote_TMS() {
        return supportRemoteTms;
    }

    public boolean isSupport_Device_Type() {
        return supportDeviceType;
    }

    public boolean isSupport_RSA_Encryption() {
        return supportRsaEncryption;
    }

    public byte getDevice_Type() {
        return deviceType;
    }
}
