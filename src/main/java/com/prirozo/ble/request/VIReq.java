/*
 * Builds the CommandList.Command_VI request, which carries a vendor id, two capability bitmasks
 * and a 24-digit random id. The nested Builder collects the vendor id and fifteen boolean options.
 * build() passes the Builder to the private constructor, which packs the options into flags and
 * extraFlags and draws the random id once. getData concatenates the vendor bytes, the emptyBytes
 * block, both flag bytes and the random digits. getRandomNumStr derives a 24-character string from
 * the same random id.
 */
package com.prirozo.ble.request;

import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;

public final class VIReq implements ReqCmd {

    public static final byte[] emptyBytes = "".getBytes(StandardCharsets.UTF_8);

    public final String vendorId;
    public final String randomId;

    /**
     * First capability byte: the constructor sets bits 0 to 5 and bit 7 from the builder and never
     * sets bit 6.
     */
    public byte flags = 0x00;
    /**
     * Second capability byte, left at 0x00 by the constructor unless the builder enabled
     * supportFeature2.
     */
    public byte extraFlags = 0x00;

    private VIReq(Builder builder) {
        this.vendorId = Builder.getVendorId(builder);
        this.randomId = generateRandomDigits();

        // Each option ORs in one bit, e.g. offline plus encrypt2 gives 0x01 | 0x80 = 0x81.
        flags |= ((Builder.isSupportOffline2(builder) ? 0x01 : 0x00));  // bit(0)
        flags |= ((Builder.isSupportFeature22(builder) ? 0x02 : 0x00));  // bit(1)
        flags |= ((Builder.isSupportExtraData2(builder) ? 0x04 : 0x00)); // bit(2)
        flags |= ((Builder.isSupportFeature1Response2(builder) ? 0x08 : 0x00)); // bit(3)
        flags |= ((Builder.isSupportADCTopOff2(builder) ? 0x10 : 0x00)); // bit(4)
        flags |= ((Builder.isSupportLocalTMS2(builder) ? 0x20 : 0x00)); // bit(5)
        flags |= ((Builder.isSupportEncrypt22(builder) ? 0x80 : 0x00)); // bit(7)

        // Without supportFeature2, the eight extended options are ignored even if they were set on
        // the builder, and extraFlags stays 0x00.
        if (!Builder.isSupportFeature22(builder)) {
            return;
        }

        // The extended options map to bits 0 to 7 in this order, e.g. random key plus feature3
        // gives 0x08 | 0x80 = 0x88.
        extraFlags |= ((Builder.isSupportNewStartupProc2(builder) ? 0x01 : 0x00));
        extraFlags |= ((Builder.isSupportVendingMachine2(builder) ? 0x02 : 0x00));
        extraFlags |= ((Builder.isSupportUltraPulse2(builder) ? 0x04 : 0x00));
        extraFlags |= ((Builder.isSupportRandomKey2(builder) ? 0x08 : 0x00));
        extraFlags |= ((Builder.isSupportTouchNetOneCard2(builder) ? 0x10 : 0x00));
        extraFlags |= ((Builder.isSupportUniversalPulse2(builder) ? 0x20 : 0x00));
        extraFlags |= ((Builder.isSupportEncrypt252(builder) ? 0x40 : 0x00));
        extraFlags |= ((Builder.isSupportFeature32(builder) ? 0x80 : 0x00));

    }

    @Override
    public String getCommandName() {
        return com.evvolin.torvitro.models.CommandList.Command_VI;
    }

    @Override
    public byte[] getData() {
        // TextUtils.isEmpty is true for both null and "", so either one stops here with a
        // NullPointerException before any bytes are built.
        if (TextUtils.isEmpty(vendorId)) {
            throw new NullPointerException("vendorId is null.");
        }

        final byte[] vendor = vendorId.getBytes(StandardCharsets.UTF_8);
        // Capacity is the vendor length, plus the emptyBytes length, plus two flag bytes, plus 24
        // for the random id. The random id is 24 one-byte ASCII digits in UTF-8, so the buffer is
        // filled exactly.
        return ByteBuffer.allocate(vendor.length + emptyBytes.length + 2 + 24).order(ByteOrder.BIG_ENDIAN)
                .put(vendor).put(emptyBytes).put(flags).put(extraFlags).put(randomId.getBytes(StandardCharsets.UTF_8)).array();
    }

    /**
     * Appends one SecureRandom nextInt(10) digit per character, 24 times. The constructor calls
     * this once, so randomId stays fixed for the instance.
     */
    public final String generateRandomDigits() {
        Random rand = new SecureRandom();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < 24; i++) {
            sb.append(rand.nextInt(10));
        }

        return sb.toString().toUpperCase();
    }

    public String getRandomNumStr() {
        // The first character is an ASCII digit from 48 to 57, so the remainder is 0 to 8 and the
        // 16-character window always ends by position 24. For example, '7' is 55, which gives
        // index 1.
        int index = randomId.getBytes(StandardCharsets.UTF_8)[0] % 9;

        String temp = randomId.substring(index, index + 16);

        // The result is 24 characters: the 16-digit window followed by its first 8 digits, e.g.
        // "1234567890123456" yields "123456789012345612345678".
        return temp + temp.substring(0, 8);
    }

    /**
     * Mutable holder for the vendor id and options. Every option defaults to false, and each
     * setter returns this so calls can be chained before build().
     */
    public static class Builder {

        /**
         * Stored without a check; null or empty is rejected only later, in getData.
         */
        private final String vendorId;

        private boolean supportOffline; // bit(0)
        private boolean supportFeature2; // bit(1)
        private boolean supportExtraData; // bit(2)
        private boolean supportFeature1Response; // bit(3)
        private boolean supportADCTopOff; // bit(4)
        private boolean supportLocalTMS; // bit(5)
        private boolean supportEncrypt2; // bit(7)

        private boolean supportNewStartupProc;
        private boolean supportVendingMachine;
        private boolean supportUltraPulse;
        private boolean supportRandomKey;
        private boolean supportTouchNetOneCard;
        private boolean supportUniversalPulse;
        private boolean supportEncrypt25;
        private boolean supportFeature3;


        public Builder(String vendorId) {
            this.vendorId = vendorId;
        }

        /**
         * These private static accessors only read builder fields for the outer constructor.
         */
        private static String getVendorId(Builder builder) {
            return builder.vendorId;
        }

        private static boolean isSupportOffline2(Builder builder) {
            return builder.supportOffline;
        }

        private static boolean isSupportUltraPulse2(Builder builder) {
            return builder.supportUltraPulse;
        }

        private static boolean isSupportRandomKey2(Builder builder) {
            return builder.supportRandomKey;
        }

        private static boolean isSupportTouchNetOneCard2(Builder builder) {
            return builder.supportTouchNetOneCard;
        }

        private static boolean isSupportUniversalPulse2(Builder builder) {
            return builder.supportUniversalPulse;
        }

        private static boolean isSupportEncrypt252(Builder builder) {
            return builder.supportEncrypt25;
        }

        private static boolean isSupportFeature32(Builder builder) {
            return builder.supportFeature3;
        }

        private static boolean isSupportFeature22(Builder builder) {
            return builder.supportFeature2;
        }

        private static boolean isSupportExtraData2(Builder builder) {
            return builder.supportExtraData;
        }

        private static boolean isSupportFeature1Response2(Builder builder) {
            return builder.supportFeature1Response;
        }

        private static boolean isSupportADCTopOff2(Builder builder) {
            return builder.supportADCTopOff;
        }

        private static boolean isSupportLocalTMS2(Builder builder) {
            return builder.supportLocalTMS;
        }

        private static boolean isSupportEncrypt22(Builder builder) {
            return builder.supportEncrypt2;
        }

        private static boolean isSupportNewStartupProc2(Builder builder) {
            return builder.supportNewStartupProc;
        }

        private static boolean isSupportVendingMachine2(Builder builder) {
            return builder.supportVendingMachine;
        }

        public Builder isSupportOffline(boolean supportOffline) {
            this.supportOffline = supportOffline;
            return this;
        }

        /**
         * This option also gates every extended option: when it is false, extraFlags stays 0x00.
         */
        public Builder isSupportFeature2(boolean supportFeature2) {
            this.supportFeature2 = supportFeature2;
            return this;
        }

        public Builder isSupportExtraData(boolean supportExtraData) {
            this.supportExtraData = supportExtraData;
            return this;
        }

        public Builder isSupportFeature1Response(boolean supportFeature1Response) {
            this.supportFeature1Response = supportFeature1Response;
            return this;
        }

        public Builder isSupportADCTopOff(boolean supportADCTopOff) {
            this.supportADCTopOff = supportADCTopOff;
            return this;
        }

        public Builder isSupportLocalTMS(boolean supportLocalTMS) {
            this.supportLocalTMS = supportLocalTMS;
            return this;
        }

        public Builder isSupportEncrypt2(boolean supportEncrypt2) {
            this.supportEncrypt2 = supportEncrypt2;
            return this;
        }

        /**
         * This setter and the seven after it take effect only when supportFeature2 is true.
         */
        public Builder isSupportNewStartupProc(boolean supportNewStartupProc) {
            this.supportNewStartupProc = supportNewStartupProc;
            return this;
        }

        public Builder isSupportVendingMachine(boolean supportVendingMachine) {
            this.supportVendingMachine = supportVendingMachine;
            return this;
        }

        public Builder isSupportUltraPulse(boolean supportUltraPulse) {
            this.supportUltraPulse = supportUltraPulse;
            return this;
        }

        public Builder isSupportRandomKey(boolean supportRandomKey) {
            this.supportRandomKey = supportRandomKey;
            return this;
        }

        public Builder isSupportTouchNetOneCard(boolean supportTouchNetOneCard) {
            this.supportTouchNetOneCard = supportTouchNetOneCard;
            return this;
        }

        public Builder isSupportUniversalPulse(boolean supportUniversalPulse) {
            this.supportUniversalPulse = supportUniversalPulse;
            return this;
        }

        public Builder isSupportEncrypt25(boolean supportEncrypt25) {
            this.supportEncrypt25 = supportEncrypt25;
            return this;
        }

        public Builder isSupportFeature3(boolean supportFeature3) {
            this.supportFeature3 = supportFeature3;
            return this;
        }

        /**
         * Each call makes a new VIReq with a fresh random id, so two builds from one builder
         * differ in randomId and in getData output.
         */
        public VIReq build() {
            return new VIReq(this);
        }

    }

}
