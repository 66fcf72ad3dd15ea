package com.heytap.usercenter.accountsdk.model;

/** The signed-in account as the account app's provider hands it over. */
public class IpcAccountEntity {
    public String accountName;
    public String authToken;
    public String showUserName;
    public boolean isNeed2Bind;
    public boolean isNameModified;
    public String ssoid;
    public String avatar;
    public String country;
    public String deviceId;
}
