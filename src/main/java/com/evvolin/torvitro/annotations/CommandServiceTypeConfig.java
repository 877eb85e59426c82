package com.evvolin.torvitro.annotations;

/**发送指令时候判断type
 */
public class CommandServiceTypeConfig {
    /**发送命令启动客户机*/
    public static final int CMD_START_MACHINE = 0;
    /**发送命令 service request*/
    public static final int CMD_SERVIVCE_REQUEST = 1;
}
