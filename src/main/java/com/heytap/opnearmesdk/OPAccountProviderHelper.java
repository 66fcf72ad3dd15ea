package com.heytap.opnearmesdk;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.heytap.usercenter.accountsdk.AccountResult;

/** Reads the OnePlus account that the device's AccountManager holds. */
public final class OPAccountProviderHelper {

    private OPAccountProviderHelper() {
    }

    private static Account firstAccount(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType(OPConstants.OP_ACCOUNT_TYPE);
        return accounts.length > 0 ? accounts[0] : null;
    }

    /** The signed-in account's name, null when there is none. */
    public static String getNameForProvider(Context context, String callerPkg) {
        Account account = firstAccount(context);
        return account == null ? null : account.name;
    }

    /** The account's name as an account result, or "none account" when there is none. */
    public static AccountResult getAccountResult(Context context, String callerPkg) {
        AccountResult result = new AccountResult();
        String name = getNameForProvider(context, callerPkg);
        if (name == null) {
            result.setResultCode(30003042);
            result.setResultMsg("usercenter has none account");
        } else {
            result.setResultCode(30001001);
            result.setResultMsg("success");
            result.setAccountName(name);
            result.setOldUserName(name);
        }
        return result;
    }
}
