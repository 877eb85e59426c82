/*
 * A history list item that carries no data and always reports TYPE_FOOT.
 */
package com.evvolin.torvitro.models;

public class HistoryFootholder implements HistoryItem {
    @Override
    public int getItemType() {
        return TYPE_FOOT;
    }
}
