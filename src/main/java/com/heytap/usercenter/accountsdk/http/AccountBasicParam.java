package com.heytap.usercenter.accountsdk.http;

/** The account server request's body: the signed-in account's (encrypted) token. */
public class AccountBasicParam {

    public final String userToken;

    public AccountBasicParam(String userToken) {
        this.userToken = userToken;
    }
}
