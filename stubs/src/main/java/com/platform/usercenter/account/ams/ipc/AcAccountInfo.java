// Stand-in for the account SDK (sign-in service), which this build does not carry: no account is signed in.
package com.platform.usercenter.account.ams.ipc;

/** Profile of the signed-in account, as the account SDK hands it over. */
public class AcAccountInfo {
}
