package com.ixtavio.ca.core.innerapi.provider;

import android.app.Activity;
import android.content.Context;

/**
 * Phone-number access for the ad pages' js api, through the device account service. That
 * account service is not part of this build: the number can never be read, so the check answers
 * false and a read fails with {@link #ERR_UNAVAILABLE} and no number.
 */
public class AccountTool {
    /** Error code of a read when the account service is not available. */
    public static final int ERR_UNAVAILABLE = -1;

    private final Context mContext;

    public AccountTool(Context context) {
        mContext = context;
    }

    /** Binds the account service; there is none to bind. */
    public void initAccountManager() {
    }

    public void canGetPhoneNum(Activity activity, AccountCanGetPhoneNumListener listener) {
        if (listener != null) {
            listener.canGetPhoneNum(false);
        }
    }

    public void getPhoneNum(Activity activity, AccountGetPhoneNumListener listener) {
        if (listener != null) {
            listener.getPhoneNum(ERR_UNAVAILABLE, null);
        }
    }

    public interface AccountCanGetPhoneNumListener {
        void canGetPhoneNum(boolean canGetPhoneNum);
    }

    public interface AccountGetPhoneNumListener {
        void getPhoneNum(int errCode, String phoneNum);
    }
}
