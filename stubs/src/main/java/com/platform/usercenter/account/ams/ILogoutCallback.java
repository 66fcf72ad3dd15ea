// Stand-in for the account SDK (sign-in service), which this build does not carry: no account is signed in.
package com.platform.usercenter.account.ams;

/** Told when the account signs out. */
public interface ILogoutCallback {
    void onLogout();
}
