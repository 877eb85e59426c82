/*
 * Empty interface; InteractionFlow stores one but calls nothing on it.
 */
package com.evvolin.torvitro.ble;

public interface InteractionView {
}
