/*
 * A history list item that carries no data and always reports TYPE_PLACEHOLDER.
 */
package com.evvolin.torvitro.models;

public class HistoryPlaceholder implements HistoryItem {
    @Override
    public int getItemType() {
        return TYPE_PLACEHOLDER;
    }
}
