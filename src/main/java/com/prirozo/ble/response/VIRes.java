/*
 * Parses a device-information response into DevicesInfo and, when asked, a VIExtraTagList. After
 * the three header bytes are dropped, byte 3 of the rest is the machine type. Next comes either a
 * tag block (a count byte, then code, length and value per tag) or a fixed jump to index 6, and
 * either way leads to a feature byte. Flags that parseFeature1 and parseFeature2 set on
 * DevicesInfo decide whether a terminal type, a second feature byte and a 24-byte session key
 * follow. Each is read only if enough bytes remain, so a short response stops early with later
 * fields unset.
 */
package com.prirozo.ble.response;

import com.prirozo.ble.TTIByteUtils;
import com.prirozo.ble.data.DevicesInfo;
import com.prirozo.ble.data.VIExtraTagList;

public final class VIRes {

    public final boolean success;

    public DevicesInfo devicesInfo;

    public VIExtraTagList extraTagList;

    public VIRes(byte[] data, boolean parseVIExtraTags) {

        success = data[2] == 0x0;
        if (!success) {
            return;
        }
        // All indexes below are relative to this slice, so index 0 here is data[3].
        final byte[] dataWithoutErrorCode = new byte[data.length - 3];
        System.arraycopy(data, 3, dataWithoutErrorCode, 0, dataWithoutErrorCode.length);

        devicesInfo = new DevicesInfo();
        devicesInfo.setMachineType(dataWithoutErrorCode[3]);

        int currentIndex = 4;
        if (parseVIExtraTags) {
            extraTagList = new VIExtraTagList();
            // parseExtraTags returns the last index it consumed, so adding one points at the
            // feature byte. Malformed tags make it return the slice length, which ends parsing at
            // the check below.
            currentIndex = parseExtraTags(extraTagList, dataWithoutErrorCode, 4) + 1;
            if (currentIndex >= dataWithoutErrorCode.length) {
                return;
            }
        } else {
            // Without tag parsing, indexes 4 and 5 are passed over and the feature byte is read
            // from index 6.
            currentIndex = 6;
            if (currentIndex >= dataWithoutErrorCode.length) {
                return;
            }
        }

        final byte featureState1 = dataWithoutErrorCode[currentIndex];
        devicesInfo.parseFeature1(featureState1);

        if (devicesInfo.isSupportDeviceType()) {
            currentIndex++;
            if (currentIndex >= dataWithoutErrorCode.length) {
                return;
            }

            final byte deviceType = dataWithoutErrorCode[currentIndex];

            devicesInfo.setTerminalType(deviceType);
        }

        // currentIndex always points at the last byte read, so each optional field first steps
        // forward by one.
        if (devicesInfo.isSupportFeature2()) {
            currentIndex++;
            if (currentIndex >= dataWithoutErrorCode.length) {
                return;
            }
            final byte feature2 = dataWithoutErrorCode[currentIndex];
            devicesInfo.parseFeature2(feature2);
        }

        if (devicesInfo.isSupportBTSessionKey()) {
            final int sessionKeyLength = 24;
            // The key starts right after the last byte read. For example, with the feature byte at
            // 6 and no optional bytes, it spans indexes 7 to 30 and needs a slice of at least 31
            // bytes; a shorter slice leaves the key unset.
            final int minBytesSize = currentIndex + 1 + sessionKeyLength;
            if (minBytesSize <= dataWithoutErrorCode.length) {
                byte[] sessionKey = new byte[sessionKeyLength];
                System.arraycopy(dataWithoutErrorCode, currentIndex + 1, sessionKey, 0,
                        sessionKeyLength);

                devicesInfo.setBTSessionKey(sessionKey);
            }
        }
    }

    /**
     * Reads a count byte at startIndex, then for each tag a code byte, an unsigned length byte and
     * that many value bytes. It returns the index of the last byte consumed, which is startIndex
     * itself when the count is zero. It returns data.length when startIndex is out of range or a
     * tag runs past the end.
     */
    public final int parseExtraTags(VIExtraTagList extraTagList, byte[] data,
            int startIndex) {
        if (startIndex < 0 || startIndex >= data.length) {
            return data.length;
        }
        final int numberOfTags = Byte.toUnsignedInt(data[startIndex]);
        int currentIndex = startIndex;

        for (int i = 0; i < numberOfTags; i++) {
            // Trace: with the count at 4 and one tag of length 2, the code is at 5, the length at
            // 6 and the values at 7 and 8, so currentIndex becomes 5+1+2 = 8.
            currentIndex++;
            if (currentIndex + 1 >= data.length) {
                return data.length;
            }

            // The code is widened as a signed byte, so codes above 0x7F become negative and match
            // no case. Unknown codes are skipped after their value bytes are consumed.
            final int tagCode = data[currentIndex];
            final int lengthCode = Byte.toUnsignedInt(data[currentIndex + 1]);
            if (currentIndex + 2 + lengthCode > data.length) {
                return data.length;
            }

            final byte[] tagValue = new byte[lengthCode];
            System.arraycopy(data, currentIndex + 2, tagValue, 0, tagValue.length);
            currentIndex = currentIndex + 1 + tagValue.length;

            switch (tagCode) {
                case 0x01:
                    // Current profile name.
                    extraTagList.setCurrentProfileName(new String(tagValue));
                    break;
                case 0x02:
                    // Pending profile name.
                    extraTagList.setPendingProfileName(new String(tagValue));
                    break;
                case 0x03:
                    extraTagList.setReaderReportNum(TTIByteUtils.bytes2IntBE(tagValue));
                    break;
            }
        }

        return currentIndex;
    }

    public DevicesInfo getDevicesInfo() {
        return devicesInfo;
    }

    public VIExtraTagList getExtraTagList() {
        return extraTagList;
    }

    public boolean isSuccess() {
        return success;
    }
}
