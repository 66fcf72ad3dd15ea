package com.cyvenor.ssp.authbase;

/**
 * The signed-in account handed to the VIP pages: open id, token, whether signed in, and the VIP
 * cashier page to open.
 */
public class AccountInfo implements java.io.Serializable {

    /** No cashier page is built in; the host sets one with {@link #setVipurl(String)}. */
    public static final String defaultVipUrl = "";

    private String openId;
    private String token;
    private boolean login;
    private String vipurl = defaultVipUrl;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getVipurl() {
        return vipurl;
    }

    public void setVipurl(String vipurl) {
        this.vipurl = vipurl;
    }
}
