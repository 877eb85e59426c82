/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry here serves: the members the app calls. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

/** The text line shown above (header) or below (footer) the content while it refreshes or loads more. */
public class ClassicsHeader extends TextView {
    public static String REFRESH_HEADER_PULLING = "";
    public static String REFRESH_HEADER_REFRESHING = "";
    public static String REFRESH_HEADER_LOADING = "";
    public static String REFRESH_HEADER_RELEASE = "";
    public static String REFRESH_HEADER_FINISH = "";
    public static String REFRESH_HEADER_FAILED = "";
    public static String REFRESH_HEADER_UPDATE = "";
    public static String REFRESH_HEADER_SECONDARY = "";

    public ClassicsHeader(Context context) {
        super(context);
    }
}
