// Stand-in for the OnePlus account SDK (com.oneplus.accountsdk), outside code no registry serves:
// the signed-in account's profile, with the fields the account wrapper reads.
package com.oneplus.accountsdk.data.bean;

public class AccountBean {
    public String token;
    public String openId;
    public String email;
    public boolean emailVerified;
    public boolean mobileVerified;
    public boolean auth;
    public boolean canModifyName;
    public int age;
    public long tokenValidTime;
    public long expireTime;
    public String mobileCountry;
    public String userName;
    public String avatar;
    public String mobile;
    public String userId;
    public String country;
}
