package com.heytap.usercenter.accountsdk.model;

/**
 * Stand-in for the account SDK's basic user info (the maker's sign-in service is not rebuilt):
 * the fields its callers read and fill.
 */
public class BasicUserInfo {
    public String ssoid;
    public String userName;
    public String accountName;
    public String avatarUrl;
    public String boundPhone;
    public String boundEmail;
    public String country;
    public String gender;
    public String jsonString;
    public boolean userNameNeedModify;
    /** Until when (ms since the epoch) the saved copy stands (UCDataRepository: ten minutes). */
    public long validTime;

    @Override
    public String toString() {
        return "BasicUserInfo{ssoid set=" + (ssoid != null) + ", country=" + country + "}";
    }
}
