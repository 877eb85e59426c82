/*
 * Holds one tag-length-value item: a one-byte tag, its declared length and its value as a string.
 * Nothing here checks that length matches data.
 */
package com.evvolin.torvitro.ble.entity;

public class GetVersionModel {
    public byte tag;
    public int length;
    public String data;

    public String getData() {
        return data;
    }

    public int getLength() {
        return length;
    }

    public byte getTag() {
        return tag;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setTag(byte tag) {
        this.tag = tag;
    }
}
