/*
 * Turns a millisecond duration into short text: either the minutes past the whole hour, or hours
 * and minutes joined by a colon.
 */
package com.evvolin.torvitro.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TimeUtil {

    @NotNull
    public static final TimeUtil INSTANCE = new TimeUtil();

    @Nullable
    public final String convertMillisToMinutesTime(long time) {
        // The whole hours are dropped, so 3,900,000 ms gives "5", not "65".
        int minHour = (int) (time % 3600000 / 60000);
        return String.valueOf(minHour);
    }
    //毫秒转 x：y
    @Nullable
    public final String convertMillisToTime(long time) {
        int hour = (int) (time / 3600000);
        int min = (int) (time % 3600000 / 60000);

        StringBuffer sb = new StringBuffer();
        if (hour > 0) {
            // Hours appear only when at least one, and minutes are not zero-padded: 3,900,000 ms
            // gives "1:5" and 1,800,000 ms gives "30".
            sb.append(hour + ":");
        }
        sb.append(String.valueOf(min));
        return sb.toString();
    }
}
