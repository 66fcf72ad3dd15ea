// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.account.ams.ipc;

/** Result codes of account SDK calls. */
public enum ResponseEnum {
    SUCCESS(0, "success"),
    NOT_LOGIN(-202, "account not signed in"),
    NOT_SHOW_AUTH_PAGE(-2007, "sign-in page not shown"),
    NET_ACCOUNT_EXPIRED(-4001, "account token expired"),
    PARSE_ID_ERROR(-3002, "parse id error"),
    ERROR_REQUEST_TIMEOUT(-3003, "request timeout");

    private final int code;
    private final String remark;

    ResponseEnum(int code, String remark) {
        this.code = code;
        this.remark = remark;
    }

    public int getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }
}
