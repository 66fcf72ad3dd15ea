package com.heytap.usercenter.accountsdk.model;

/**
 * Stand-in for the account SDK's account record (the maker's sign-in service is not rebuilt):
 * the signed-in account's ids, names and token. Empty while nobody is signed in.
 */
public class AccountEntity {
    public String ssoid;
    public String accountName;
    public String authToken;
    public String deviceId;
    public String showUserName;
    public String country;
    public String avatar;
    public boolean isNameModified;
    public boolean isNeedBind;
}
