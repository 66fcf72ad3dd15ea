package com.heytap.usercenter.accountsdk.model;

/**
 * Stand-in for the account SDK's sign-in state (the maker's sign-in service is not rebuilt).
 * A new instance means "not signed in".
 */
public class SignInAccount {
    public boolean isLogin = false;
    public String token;
    public String resultCode;
    public String resultMsg;
    public String deviceId;
    public BasicUserInfo userInfo;

    @Override
    public String toString() {
        return "SignInAccount{isLogin=" + isLogin + ", resultCode=" + resultCode + ", resultMsg=" + resultMsg + "}";
    }
}
