/*
 * Decodes a firmware-information byte block of counted tag, length, value entries into public
 * fields when constructed. parseTags walks the entries and switches on numeric tag values.
 * Multi-byte version and address values go through formatVersion, which writes each byte as an
 * unsigned decimal and joins them with dots, and single status bytes map to the WorkMode and
 * InternetStatus enums. Truncated input stops parsing but keeps the fields read so far, and
 * unknown tags or unmapped status codes are skipped.
 */
package com.prirozo.ble.data;

import androidx.annotation.IntRange;

public final class FirmwareInfo{

    public String uln;
    public String roomId;
    public String machineId;
    public String labelId;
    public String btName;
    public String firmwareVersion;
    public String serialNum;
    public InternetStatus internetStatus;
    public String wifiSSID;
    /**
     * Set from one unsigned byte by tag 23; zero when the tag is absent.
     */
    @IntRange(from = 1, to = 100)
    public int wifiSignalLevel;
    public WorkMode workMode;
    public String apiVersion;
    public String btVersion;
    public String deviceIP;
    /**
     * Set from the first byte of tag 25.
     */
    public byte reserved;

    public FirmwareInfo(byte[] rawData){
        parseTags(rawData);
    }

    /**
     * Example: bytes 1, 2 and 0xFF give "1.2.255"; an empty array gives an empty string.
     */
    public String formatVersion(byte[] bytes){
        StringBuilder versionStr = new StringBuilder();
        int size = bytes.length;
        for(int i = 0; i < size; i++){
            versionStr.append(Byte.toUnsignedInt(bytes[i]));
            // The dot goes only between bytes, never after the last one.
            if(i < (size - 1)){
                versionStr.append('.');
            }
        }
        return versionStr.toString();
    }

    public void parseTags(byte[] rawData){
        if(rawData.length == 0){
            return;
        }
        // The count is read unsigned; a count of zero returns before any entry is read.
        int tagCount = Byte.toUnsignedInt(rawData[0]);
        if(tagCount <= 0){
            return;
        }
        int offset = 1;
        for(int i = 0; i < tagCount; i++){
            // Both the tag byte and the length byte must be present.
            if(offset + 2 > rawData.length){
                break;
            }
            byte tag = rawData[offset];
            // The offset then points at the value, so the bounds check below compares offset plus
            // len directly.
            ++offset;
            int len = Byte.toUnsignedInt(rawData[offset]);
            ++offset;
            // Example: with the value starting at offset 3 and len 4, the array needs at least 7
            // bytes or parsing ends here.
            if(offset + len > rawData.length){
                break;
            }
            byte[] value = new byte[len];
            System.arraycopy(rawData, offset, value, 0, len);
            // The offset moves past the value before the switch, so an unknown tag is skipped
            // cleanly.
            offset += len;
            switch(tag){
                // Tags 1 to 4 and 14 use the same numbers as the matching text tags in
                // COExtraTagList; text is decoded with the platform default charset.
                case 1:
                    uln = new String(value);
                    break;
                case 2:
                    roomId = new String(value);
                    break;
                case 3:
                    machineId = new String(value);
                    break;
                case 4:
                    labelId = new String(value);
                    break;
                case 12:
                    firmwareVersion = formatVersion(value);
                    break;
                case 11:
                    this.btName = new String(value);
                    break;
                case 22:
                    if(value.length == 0){
                        break;
                    }
                    // Codes other than 0, 1 and 2 leave internetStatus unchanged.
                    switch(value[0]){
                        case 0x00:
                            this.internetStatus = InternetStatus.NO_INTERNET;
                            break;
                        case 0x01:
                            this.internetStatus = InternetStatus.DISCONNECT;
                            break;
                        case 0x02:
                            this.internetStatus = InternetStatus.CONNECTED;
                            break;
                    }
                    break;
                case 21:
                    wifiSSID = new String(value);
                    break;
                case 23:
                    if(value.length == 0){
                        break;
                    }
                    wifiSignalLevel = Byte.toUnsignedInt(value[0]);
                    break;
                case 24:
                    if(value.length == 0){
                        break;
                    }
                    // Only codes 1 to 3 are mapped; other codes keep the previous workMode.
                    switch (value[0]){
                        case 0x01:
                            workMode = WorkMode.NORMAL;
                            break;
                        case 0x02:
                            workMode = WorkMode.BACKUP;
                            break;
                        case 0x03:
                            workMode = WorkMode.MASTER;
                            break;
                    }
                    break;
                case 14:
                    serialNum = new String(value);
                    break;
                case 18:
                    apiVersion = formatVersion(value);
                    break;
                case 19:
                    btVersion = new String(value);
                    break;
                case 20:
                    // Uses the same dotted-decimal rendering as the version fields, one number per
                    // byte.
                    deviceIP = formatVersion(value);
                    break;
                case 25:
                    if(value.length == 0){
                        break;
                    }
                    // Only the first byte is kept.
                    reserved = value[0];
            }
        }
    }

    public String getApiVersion(){
        return apiVersion;
    }


    public String getBtName(){
        return btName;
    }


    public String getBtVersion(){
        return btVersion;
    }


    public String getDeviceIP(){
        return deviceIP;
    }


    public String getFirmwareVersion(){
        return firmwareVersion;
    }


    public InternetStatus getInternetStatus(){
        return internetStatus;
    }


    public String getLabelID(){
        return labelId;
    }


    public String getMachineID(){
        return machineId;
    }


    public byte getReserved(){
        return reserved;
    }


    public String getRoomID(){
        return roomId;
    }


    public String getSerialNum(){
        return serialNum;
    }


    public String getUln(){
        return uln;
    }


    public String getWifiSSID(){
        return wifiSSID;
    }


    public int getWifiSignalLevel(){
        return wifiSignalLevel;
    }


    public WorkMode getWorkMode(){
        return workMode;
    }

    /**
     * The codes match the byte values parseTags maps for tag 24.
     */
    public enum WorkMode{
        NORMAL((byte)0x01), BACKUP((byte)0x02), MASTER((byte)0x03);
        public final byte code;

        WorkMode(byte code){
            this.code = code;
        }

        public byte getCode(){
            return code;
        }
    }

    /**
     * The codes match tag 22's values in parseTags; the declaration order differs from code order,
     * so an ordinal is not its code.
     */
    public enum InternetStatus{
        CONNECTED((byte)0x02), DISCONNECT((byte)0x01), NO_INTERNET((byte)0x00);
        public final byte code;

        InternetStatus(byte code){
            this.code = code;
        }

        public byte getCode(){
            return code;
        }
    }
}
