// Stand-in for the account SDK's environment switch, which this build does not carry.
package com.platform.usercenter.ac.env;

/** Which account server environment is in use: always release here. */
public final class AccountUrlProvider {
    private AccountUrlProvider() {
    }

    public static boolean isDebug() {
        return false;
    }
}
