/*
 * Tags each history list entry with one of three distinct int type codes, so content, placeholder
 * and foot entries can be told apart.
 */
package com.evvolin.torvitro.models;

public interface HistoryItem {

    int TYPE_CONTENT = 0xA1;
    int TYPE_PLACEHOLDER = 0xA2;
    int TYPE_FOOT = 0xA3;

    int getItemType();

}
