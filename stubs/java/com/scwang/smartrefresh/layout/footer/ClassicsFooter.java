/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry here serves: the members the app calls. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.TextView;

/** The text line shown above (header) or below (footer) the content while it refreshes or loads more. */
public class ClassicsFooter extends TextView {
    public static String REFRESH_FOOTER_PULLING = "";
    public static String REFRESH_FOOTER_RELEASE = "";
    public static String REFRESH_FOOTER_LOADING = "";
    public static String REFRESH_FOOTER_REFRESHING = "";
    public static String REFRESH_FOOTER_FINISH = "";
    public static String REFRESH_FOOTER_FAILED = "";
    public static String REFRESH_FOOTER_NOTHING = "";

    public ClassicsFooter(Context context) {
        super(context);
    }
}
