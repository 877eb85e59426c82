/*
 * Decodes a tag, length, value byte block into public fields, one field per known tag. The
 * constructor hands the raw bytes to parseTags, which reads a leading unsigned entry count and
 * then walks tag, length, value entries. Two tags carry nested record lists, which are passed on
 * to parseCoinTransDetails or parseMixedCoinDetails. Parsing stops quietly at the first entry that
 * would run past the array, so a truncated block still keeps the fields read before it. Fields
 * whose tag never appears keep Java defaults (null, zero or false), and the getters return them as
 * they stand.
 */
package com.prirozo.ble.data;

import com.prirozo.ble.TTIByteUtils;

import java.util.ArrayList;

public final class COExtraTagList{

    /**
     * Tag byte values matched by the switch in parseTags; an entry with any other tag value is
     * skipped.
     */
    public static final byte TAG_ULN = 1;
    public static final byte TAG_ROOM_ID = 2;
    public static final byte TAG_MACHINE_ID = 3;
    public static final byte TAG_LABEL_ID = 4;
    public static final byte TAG_COIN_START_TIME = 5;
    public static final byte TAG_COLLECTION_COIN_TOTAL_AMOUNT = 6;
    public static final byte TAG_COLLECTION_DATA_TIME = 7;
    public static final byte TAG_DETAIL_COIN_TRANS = 9;
    public static final byte TAG_TECHNICIAN_ID = 10;
    public static final byte TAG_AUDIT = 13;
    public static final byte TAG_SERIAL_NUM = 14;
    public static final byte TAG_ACTION_DATE = 15;
    public static final byte TAG_COIN_BOX_CYCLE_TIMES = 16;
    public static final byte TAG_COIN_BOX_TOTAL_AMOUNT = 17;
    public static final byte TAG_DETAIL_MIXED_COIN = 32;
    public static final byte TAG_BOX_COIN_QTY = 33;
    public static final byte TAG_LIFETIME_COIN_QTY = 34;
    public static final byte TAG_DEVICE_TYPE = 35;
    public static final byte TAG_SUB_TYPE = 36;

    public String uln;
    public String roomId;
    public String machineId;
    public String labelId;
    public int coinStartTime;
    public long collectionCoinTotalAmount;
    public String collectionDataTime;
    /**
     * Stays null unless a coin-transaction entry with a nonzero record count arrives.
     */
    public ArrayList<CoinTransDetail> coinTransDetails;
    public String technicianId;
    /**
     * True only when the audit entry's first value byte is zero.
     */
    public boolean audit;
    public String serialNum;
    public String actionDate;
    public int coinBoxCycleTimes;
    public long coinBoxTotalAmount;
    /**
     * Stays null unless a mixed-coin entry with a nonzero record count arrives.
     */
    public ArrayList<MixedCoinDetail> mixedCoinDetails;
    public long boxCoinQty;
    public long lifeTimeCoinQty;
    /**
     * Zero when no device-type entry, or only an empty one, was seen.
     */
    public byte deviceType;
    public String subType;
    /**
     * Parses at once; a null array throws NullPointerException at the length check in parseTags.
     */
    public COExtraTagList(byte[] rawData){
        parseTags(rawData);
    }

    /**
     * Reads a leading unsigned record count, then fixed 10-byte records: 6 date-time bytes passed
     * to bin2Hex, 1 amount byte, 2 sequence-number bytes and 1 result byte.
     */
    public void parseCoinTransDetails(byte[] value){
        if(value.length == 0){
            return;
        }
        int totalDetails = Byte.toUnsignedInt(value[0]);
        if(totalDetails <= 0){
            return;
        }
        // A fresh list replaces any list from an earlier entry with the same tag, so only the last
        // such entry's records are kept.
        coinTransDetails = new ArrayList();
        int offset = 1;
        for(int i = 0; i < totalDetails; i++){
            // Example: a count of 3 with a 25-byte value reads records at offsets 1 and 11; the
            // third would need bytes 21 to 30, so the loop stops with two records.
            if(offset + 10 > value.length){
                break;
            }
            CoinTransDetail detail = new CoinTransDetail();
            byte[] bytes = new byte[6];
            System.arraycopy(value, offset, bytes, 0, 6);
            detail.setTransDateTime(TTIByteUtils.bin2Hex(bytes));
            offset += 6;
            bytes = new byte[1];
            System.arraycopy(value, offset, bytes, 0, 1);
            detail.setCoinAmount(TTIByteUtils.bytes2IntLE(bytes));
            offset++;
            bytes = new byte[2];
            System.arraycopy(value, offset, bytes, 0, 2);
            detail.setTransSN(TTIByteUtils.bytes2IntLE(bytes));
            offset += 2;
            bytes = new byte[1];
            System.arraycopy(value, offset, bytes, 0, 1);
            detail.setTransResult(bytes[0]);
            offset++;
            coinTransDetails.add(detail);
        }
    }

    /**
     * Same count-then-records scheme as parseCoinTransDetails, with 16-byte records: a 2-byte
     * label read as a String, 1 type byte, then 6 and 7 bytes each passed to bin2Hex.
     */
    public void parseMixedCoinDetails(byte[] value){
        if(value.length == 0){
            return;
        }
        int detailCount = Byte.toUnsignedInt(value[0]);
        if(detailCount <= 0){
            return;
        }
        mixedCoinDetails = new ArrayList();
        int offset = 1;
        for(int i = 0; i < detailCount; i++){
            // A record is taken only when all 16 bytes are present; a count of 2 with a 20-byte
            // value yields one record.
            if(offset + 16 > value.length){
                break;
            }
            MixedCoinDetail detail = new MixedCoinDetail();
            byte[] bytes_2 = new byte[2];
            byte[] bytes_1 = new byte[1];
            byte[] bytes_6 = new byte[6];
            byte[] bytes_7 = new byte[7];
            System.arraycopy(value, offset, bytes_2, 0, 2);
            detail.setLabelID(new String(bytes_2));
            offset+=2;
            System.arraycopy(value, offset, bytes_1, 0, 1);
            detail.setMixedType(bytes_1[0]);
            offset+=1;
            System.arraycopy(value, offset, bytes_6, 0, 6);
            detail.setCoinTransTime(TTIByteUtils.bin2Hex(bytes_6));
            offset+=6;
            System.arraycopy(value, offset, bytes_7, 0, 7);
            detail.setMixedTransDateTime(TTIByteUtils.bin2Hex(bytes_7));
            offset+=7;
            mixedCoinDetails.add(detail);
        }
    }

    public void parseTags(byte[] rawData){
        if(rawData.length == 0){
            return;
        }
        // The count is read unsigned, so 0xFF means 255 entries; a count of zero skips the loop.
        int totalTagCount = Byte.toUnsignedInt(rawData[0]);
        int offset = 1;
        for(int i = 0; i < totalTagCount; i++){
            // Both the tag byte and the length byte must be present before either is read.
            if(offset + 2 > rawData.length){
                break;
            }
            byte tag = rawData[offset];
            int len = Byte.toUnsignedInt(rawData[offset + 1]);
            // Example: at offset 1 with length 5, the value spans bytes 3 to 7, so the array must
            // hold at least 8 bytes or parsing ends here.
            if(offset + 2 + len > rawData.length){
                break;
            }
            byte[] value = new byte[len];
            System.arraycopy(rawData, offset + 2, value, 0, len);
            // The offset moves past the entry before the switch, so an unknown tag is skipped
            // without losing alignment with the next entry.
            offset += 2 + len;
            switch(tag){
                case TAG_ULN:
                    // Text fields are decoded with the platform default charset.
                    uln = new String(value);
                    break;
                case TAG_ROOM_ID:
                    roomId = new String(value);
                    break;
                case TAG_MACHINE_ID:
                    machineId = new String(value);
                    break;
                case TAG_LABEL_ID:
                    labelId = new String(value);
                    break;
                case TAG_COIN_START_TIME:
                    coinStartTime = TTIByteUtils.bytes2IntLE(value);
                    break;
                case TAG_COLLECTION_COIN_TOTAL_AMOUNT:
                    collectionCoinTotalAmount = TTIByteUtils.bytes2LongLE(value);
                    break;
                case TAG_COLLECTION_DATA_TIME:
                    collectionDataTime = TTIByteUtils.bin2Hex(value);
                    break;
                case TAG_DETAIL_COIN_TRANS:
                    parseCoinTransDetails(value);
                    break;
                case TAG_TECHNICIAN_ID:
                    technicianId = new String(value);
                    break;
                case TAG_AUDIT:
                    // An empty value sets false rather than keeping an earlier value.
                    audit = value.length > 0 && value[0] == 0;
                    break;
                case TAG_SERIAL_NUM:
                    serialNum = new String(value);
                    break;
                case TAG_ACTION_DATE:
                    actionDate = TTIByteUtils.bin2Hex(value);
                    break;
                case TAG_COIN_BOX_CYCLE_TIMES:
                    coinBoxCycleTimes = TTIByteUtils.bytes2IntLE(value);
                    break;
                case TAG_COIN_BOX_TOTAL_AMOUNT:
                    coinBoxTotalAmount = TTIByteUtils.bytes2LongLE(value);
                    break;
                case TAG_DETAIL_MIXED_COIN:
                    parseMixedCoinDetails(value);
                    break;
                case TAG_BOX_COIN_QTY:
                    boxCoinQty = TTIByteUtils.bytes2LongLE(value);
                    break;
                case TAG_LIFETIME_COIN_QTY:
                    lifeTimeCoinQty = TTIByteUtils.bytes2LongLE(value);
                    break;
                case TAG_DEVICE_TYPE:
                    // An empty value leaves deviceType unchanged.
                    if(value.length > 0){
                        deviceType = value[0];
                    }
                    break;
                case TAG_SUB_TYPE:
                    subType = new String(value);
                    break;

            }
        }
    }


    public String getActionDate(){
        return actionDate;
    }


    public long getBoxCoinQty(){
        return boxCoinQty;
    }


    public int getCoinBoxCycleTimes(){
        return coinBoxCycleTimes;
    }


    public long getCoinBoxTotalAmount(){
        return coinBoxTotalAmount;
    }


    public int getCoinStartTimes(){
        return coinStartTime;
    }


    /**
     * Returns the live list, or null if no records were parsed; changes made through it affect
     * this object.
     */
    public ArrayList<CoinTransDetail> getCoinTransDetails(){
        return coinTransDetails;
    }


    public long getCollectionCoinTotalAmount(){
        return collectionCoinTotalAmount;
    }


    public String getCollectionDataTime(){
        return collectionDataTime;
    }


    public byte getDeviceType(){
        return deviceType;
    }


    public String getLabelID(){
        return labelId;
    }


    public long getLifeTimeCoinQty(){
        return lifeTimeCoinQty;
    }


    public String getMachineID(){
        return machineId;
    }


    public ArrayList<MixedCoinDetail> getMixedCoinDetails(){
        return mixedCoinDetails;
    }


    public String getRoomID(){
        return roomId;
    }


    public String getSerialNum(){
        return serialNum;
    }


    public String getSubType(){
        return subType;
    }


    public String getTechnicianID(){
        return technicianId;
    }


    public String getUln(){
        return uln;
    }


    public boolean isAudit(){
        return audit;
    }
}
