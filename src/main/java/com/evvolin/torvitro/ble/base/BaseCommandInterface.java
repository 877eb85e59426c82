/*
 * Lets a command implementation report the name it is looked up by.
 */
package com.evvolin.torvitro.ble.base;

public interface BaseCommandInterface {
    /**
     * 命令名称
     */
    public String getCommandName();
}
