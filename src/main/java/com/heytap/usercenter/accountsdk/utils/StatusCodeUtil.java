package com.heytap.usercenter.accountsdk.utils;

/** Text for the account SDK's result codes. */
public final class StatusCodeUtil {

    private StatusCodeUtil() {
    }

    public static String matchResultMsg(String code) {
        if (code == null) {
            return "unknown error";
        }
        switch (code) {
            case "1000":
                return "success";
            case "1001":
                return "request is running";
            case "1002":
                return "user canceled";
            case "1003":
                return "no network";
            case "2001":
                return "no account signed in";
            case "30001001":
                return "usercenter has none account";
            default:
                return "unknown error: " + code;
        }
    }
}
