package com.platform.usercenter.credits;

/**
 * Answer of an account lookup made for the credits pages: the account (or null when nobody is
 * signed in or the lookup failed) is handed to {@link #callBack}.
 */
public interface AccountCallBack<T> {

    void callBack(T t);

    /** The signed-in account as the credits pages and their H5 bridge read it. */
    class AccountEntity {
        public String ssoid;
        public String authToken;
        public String accountName;
        public String accountCountry;
        public String deviceId;
        public String userName;
    }

    /** What a fresh sign-in gives back: the new token and who signed in. */
    class ReSigninInfo {
        public String authToken;
        public String ssoid;
        public String userName;
    }
}
