// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.account.ams;

/** Told when the account signs out. */
public interface ILogoutCallback {
    void onLogout();
}
