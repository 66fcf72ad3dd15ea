// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.account.ams.ipc;

/** Profile of the signed-in account, as the account SDK hands it over. */
public class AcAccountInfo {
}
