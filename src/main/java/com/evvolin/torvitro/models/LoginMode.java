/*
 * Describes one login option for display, holding an image resource id, a name and a type code;
 * getSortType turns the type code into a sort key.
 */
package com.evvolin.torvitro.models;

public class LoginMode {
    private Integer sortType;
    private int imageResId;
    private String loginName;
    private String loginType;

    public LoginMode(int imageResId, String loginName, String loginType) {
        this.imageResId = imageResId;
        this.loginName = loginName;
        this.loginType = loginType;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * Five known codes map to 1001 through 1005, so "8" gives 1004. Any other code is parsed as
     * its own number, so "3" gives 3. A null loginType throws NullPointerException, and a
     * non-numeric unknown code throws NumberFormatException.
     */
    public Integer getSortType() {
        if (loginType.equals("2")) {
            // 微信
            return 1001;
        } else if (loginType.equals("1")) {
            // QQ
            return 1002;
        } else if (loginType.equals("4")) {
            return 1003; // google
        } else if (loginType.equals("8")) {
            return 1004; // facebook
        } else if (loginType.equals("1009")) {
            return 1005; // Login with Apple
        }else {
            return Integer.valueOf(loginType);
        }
    }
}
