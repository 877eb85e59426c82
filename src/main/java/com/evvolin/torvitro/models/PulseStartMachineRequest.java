/*
 * Builds the 24-byte start-machine request from a hex balance, a vend price, a hex account number
 * and a buffer whose first 8 bytes lead the message. generate returns that layout as is, while
 * generateencrypt passes the same layout to Encrypt.encodevi with a 24-byte key taken from the
 * buffer. Both wrap the bytes through the private constructor, which keeps its own copy, and
 * getData returns that copy.
 */
package com.evvolin.torvitro.models;

import androidx.annotation.NonNull;

import com.evvolin.torvitro.utils.ByteUtils;
import com.evvolin.torvitro.utils.Encrypt;

public class PulseStartMachineRequest {

    private static final String TAG = PulseStartMachineRequest.class.getSimpleName();

    private byte[] data;

    private PulseStartMachineRequest(@NonNull byte[] data) {
        this.data = new byte[data.length];
        //Just to avoid too much or too less data.
        System.arraycopy(data, 0, this.data, 0, data.length);
    }

    /**
     * bytevi must hold at least 24 bytes, or the copy into bytekey throws
     * IndexOutOfBoundsException; null strings throw NullPointerException at their length() calls.
     */
    public static PulseStartMachineRequest generate(String balance, int vendPrice, String accNumber, byte[] bytevi) {

        byte[] bytevi1 = new byte[8];
        byte[] bytekey = new byte[16];
        System.arraycopy(bytevi, 8, bytekey, 0, 16);
        System.arraycopy(bytevi, 0, bytevi1, 0, 8);
        // The price is kept as its last 4 hex digits and left-padded to 4: 250 gives "fa" and then
        // "00fa", 70000 gives "11170" and then "1170", and -1 gives "ffffffff" and then "ffff".
        String hexVendPrice = Integer.toHexString(vendPrice);

        if (hexVendPrice.length() > 4) {
            hexVendPrice = hexVendPrice.substring(hexVendPrice.length() - 4);
        }

        while (hexVendPrice.length() < 4) {
            hexVendPrice = "0" + hexVendPrice;
        }

        // The balance is taken as hex digits, not decimal: only its rightmost 8 characters are
        // kept and the rest is zero-padded on the left, so "1f4" becomes "000001f4".
        if (balance.length() > 8) {
            balance = balance.substring(balance.length() - 8);
        }
        while (balance.length() < 8) {
            balance = "0" + balance;
        }

        byte[] bytBalance = ByteUtils.hexStringToByteArray(balance);

        byte[] bytVendPrice = ByteUtils.hexStringToByteArray(hexVendPrice);

        if (accNumber.length() > 12) {
            accNumber = accNumber.substring(accNumber.length() - 12);
        }
        while (accNumber.length() < 12) {
            accNumber = "0" + accNumber;
        }

        byte[] bytAccountNumber = ByteUtils.hexStringToByteArray(accNumber);

        byte[] bytReserved = {0x00, 0x00, 0x00, 0x00};

        // The offsets 0, 8, 12, 14 and 20 leave exactly 4, 2 and 6 bytes for the 8-, 4- and
        // 12-digit hex strings, followed by 4 zero bytes.
        byte[] data = new byte[24];

        System.arraycopy(bytevi1, 0, data, 0, 8);//vi
        System.arraycopy(bytBalance, 0, data, 8, bytBalance.length);
        System.arraycopy(bytVendPrice, 0, data, 12, bytVendPrice.length);
        System.arraycopy(bytAccountNumber, 0, data, 14, bytAccountNumber.length);
        System.arraycopy(bytReserved, 0, data, 20, bytReserved.length);

        return new PulseStartMachineRequest(data);
    }

    public static PulseStartMachineRequest generateencrypt(String balance, int vendPrice, String accNumber, byte[] bytevi) {
        byte[] bytevi2 = new byte[8];

        // The key is bytes 8-23 of bytevi followed by bytes 8-15 again, so its last 8 bytes equal
        // its first 8.
        byte[] bytesrandom = new byte[24];
        System.arraycopy(bytevi, 8, bytesrandom, 0, 16);// 2c+10 copy RandomAuthenticator 16
        System.arraycopy(bytevi, 8, bytesrandom, 16, 8);// 2c+10 copy RandomAuthenticator 8 vi
        System.arraycopy(bytevi, 0, bytevi2, 0, 8);// iv 8

        String hexVendPrice = Integer.toHexString(vendPrice);

        if (hexVendPrice.length() > 4) {
            hexVendPrice = hexVendPrice.substring(hexVendPrice.length() - 4);
        }

        while (hexVendPrice.length() < 4) {
            hexVendPrice = "0" + hexVendPrice;
        }

        if (balance.length() > 8) {
            balance = balance.substring(balance.length() - 8);
        }
        while (balance.length() < 8) {
            balance = "0" + balance;
        }

        byte[] bytBalance = ByteUtils.hexStringToByteArray(balance);

        byte[] bytVendPrice = ByteUtils.hexStringToByteArray(hexVendPrice);

        if (accNumber.length() > 12) {
            accNumber = accNumber.substring(accNumber.length() - 12);
        }
        while (accNumber.length() < 12) {
            accNumber = "0" + accNumber;
        }

        byte[] bytAccountNumber = ByteUtils.hexStringToByteArray(accNumber);

        //reserved
        byte[] bytReserved = {0x00, 0x00, 0x00, 0x00};

        byte[] data = new byte[24];
        //vi:8 bytes
        System.arraycopy(bytevi2, 0, data, 0, 8);//vi
        //balance: sever stringbyte4 bytes
        System.arraycopy(bytBalance, 0, data, 8, bytBalance.length);
        //vend_price:sever stringbyte2 bytes
        System.arraycopy(bytVendPrice, 0, data, 12, bytVendPrice.length);
        //account_number:sever stringbyte6 bytes
        System.arraycopy(bytAccountNumber, 0, data, 14, bytAccountNumber.length);
        //reserved:
        System.arraycopy(bytReserved, 0, data, 20, bytReserved.length);

        // If encodevi throws, the stack trace is printed and the unencrypted layout is wrapped and
        // returned.
        try {

            data = Encrypt.encodevi(data, bytesrandom);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new PulseStartMachineRequest(data);


    }

    /**
     * Returns the internal array itself, so a caller's writes change this request.
     */
    public byte[] getData() {
        return data;
    }
}
