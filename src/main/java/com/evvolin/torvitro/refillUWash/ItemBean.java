package com.evvolin.torvitro.refillUWash;

/*
 * One row of the refill lists: a bank (types 20-24), an e-wallet (30-33), a pay method (0-4) or a
 * refill amount. status "" marks a bank whose virtual account may still be counting down, "1" one
 * that has been updated; lastOperationTime is cleared when the countdown ends.
 */
public class ItemBean {

    private int type;
    private String status;
    private String name;
    private String desc;
    private int money;
    private String lastOperationTime;

    public ItemBean(int type) {
        this.type = type;
    }

    public ItemBean(int type, String status) {
        this.type = type;
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setLastOperationTime(String lastOperationTime) {
        this.lastOperationTime = lastOperationTime;
    }
}
