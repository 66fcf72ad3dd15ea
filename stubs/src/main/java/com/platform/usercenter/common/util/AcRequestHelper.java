// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.common.util;

import android.content.Context;

import com.platform.usercenter.account.ams.ipc.AuthResponse;

/**
 * The account SDK's store of signed-in auths. No account is signed in here: no cached auth is
 * valid, none is kept, so there is nothing to clear.
 */
public final class AcRequestHelper {

    private AcRequestHelper() {
    }

    public static boolean isValid(AuthResponse auth) {
        return false;
    }

    public static void saveAuth(Context context, AuthResponse auth, String appId) {
    }

    public static void clearCache(Context context, String name, String appId) {
    }
}
