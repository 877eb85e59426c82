package com.evvolin.torvitro.annotations;

/**页面跳转的 类型*/
public class PageTypeConfig {
    /**主页*/
    public static final int PAGE_MAIN =0;
    /**跳转到service request*/
    public static final int PAGE_SERVIVCE_REQUEST =1;
}
