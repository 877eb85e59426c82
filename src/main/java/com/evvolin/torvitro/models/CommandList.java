/*
 * Holds the two-letter command codes as string constants, grouped under headings by kind, with a
 * last group that carries no descriptions. Each value is a compile-time constant, so classes using
 * one get the string inlined and must be recompiled when it changes. Not every code uses the
 * Command_ prefix: GetAmountcents, GetValuetoken, SetValuetoken and HardCode also hold codes.
 */
package com.evvolin.torvitro.models;

public class CommandList {

    //计费类
    public static final String Command_SU = "SU";//赋值
    public static final String Command_FU = "FU";//减值


    //自检类
    public static final String Command_TN = "TN";//查询租柜列表
    public static final String Command_CO = "CO";//查询租柜状态
    public static final String Command_CM = "CM";//读取指令码
    public static final String Command_CF = "CF";//读取仓门故障
    public static final String Command_CU = "CU";//读取读卡器版本
    public static final String Command_CS = "CS";//读取RsidCode
    public static final String Command_SC = "SC";//读取租柜SD卡信息

    //设置类
    public static final String Command_SM = "SM";//设置指令码
    public static final String Command_SK = "SK";//设置数据加密字段
    public static final String Command_SP = "SP";//身份认证
    public static final String Command_CB = "CB";//读取RASCode
    public static final String Command_GP = "GP";//查询授权信息

    //检测应当连接类
    public static final String Command_TD = "TD";//检测数据库连接
    public static final String Command_TP = "TP";//检测设备连接

    //插卡类
    public static final String Command_VI = "VI";//插卡加点，插卡充值
    public static final String Command_TK = "TK";//读取卡号

    //检测同步类
    public static final String Command_SE = "SE";//同步时间

    //托管类
    public static final String Command_EE = "EE";//托管
    public static final String Command_EK = "EK";//托管续柜

    //开门类
    public static final String Command_IT = "IT";//开仓门，拿衣服不用记次
    public static final String Command_AE = "AE";//开仓门，拿衣服要计次
    public static final String Command_CG = "CG";//半开仓门

    //零碎
    public static final String Command_EA = "EA";
    public static final String Command_VK = "VK";
    public static final String Command_CI = "CI";
    public static final String Command_RS = "RS";
    public static final String Command_LC = "LC";
    public static final String Command_NC = "NC";
    public static final String Command_UT = "UT";
    /**
     * These three hold two-letter codes like the others, despite names that read like method
     * names.
     */
    public static final String GetAmountcents = "GA";
    public static final String GetValuetoken = "GT";
    public static final String SetValuetoken = "ST";
    public static final String Command_RP = "RP";
    public static final String Command_AR = "AR";

    public static final String Command_ND = "ND";
    public static final String Command_NS = "NS";
    public static final String Command_RB = "RB";

    public static final String Command_LP = "LP";
    public static final String Command_GV = "GV";
    /**
     * Holds "AR", the same value as Command_AR, so a received code compared against both matches
     * both and cannot tell them apart.
     */
    public static final String HardCode = "AR";

    public static final String Command_GI = "GI";
    public static final String Command_GR = "GR";
    public static final String Command_NR = "NR";
    public static final String Command_FC = "FC";

    public static final String Command_PT = "PT";
}
