/*
 * Holds shared constants: the reminder lead time, preference keys, privacy-policy and terms URL
 * paths that end in a language parameter, and version strings.
 */
package com.evvolin.torvitro.RoomStatus;

public class Constant {
    /**
     * 1000 * 60 * 5 is 300000 ms, five minutes; NotificationCountdown fires its reminder this long
     * before a booked end time.
     */
    public static Long NotifyTime = 1000 * 60 * 5L;
    public static String CONFIG_WASH = "config_wash";

    public static String PP_VERSION = "pp_version";
    public static String TC_VERSION = "tc_version";

    public static String PP_URL="/privacy_terms_web/privacy_policy?language=";
    public static String TC_URL="/privacy_terms_web/terms_and_conditions?language=";

    public static String pp_tc_WBVersion = "2.13.0.4";

    public static String NEW_UI_Version = "3.49.0.0";

}
