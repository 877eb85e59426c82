/*
 * Pairs each machine constant with a two-letter code and an int type number, both read through
 * getters.
 */
package com.evvolin.torvitro.models;

public enum MachineNameType {
    MACHINE_LO("LO", 21),
    MACHINE_LF("LF", 22),
    MACHINE_CO("CO", 23),
    MACHINE_CF("CF", 24),
    // machine button
    MACHINE_SO("SO", 11),
    MACHINE_SF("SF", 12),
    MACHINE_DO("DO", 13),
    MACHINE_DF("DF", 14),
    // Machine Type
    MACHINE_AO("AO", 31),   // 优惠洗衣机
    MACHINE_AF("AF", 32),   // 优惠烘干机
    MACHINE_BO("BO", 41),   // 福利洗衣机
    MACHINE_BF("BF", 42),   // 福利烘干机
    MACHINE_EO("EO", 51),   // 经济洗衣机
    MACHINE_EF("EF", 52),   // 经济烘干机
    // Soap machine
    MACHINE_SC("SC", 3),
    MACHINE_SD("SD", 3),
    // Water station
    MACHINE_WS("WS", 3),
    // vending machine
    MACHINE_CS("CS", 3),
    MACHINE_CE("CE", 3);

    /**
     * getName returns this code, e.g. "LO" for MACHINE_LO, which differs from the enum's built-in
     * name().
     */
    private String name;
    /**
     * Not unique: five constants share 3, so a type alone cannot identify one of them.
     */
    private int type;

    MachineNameType(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
