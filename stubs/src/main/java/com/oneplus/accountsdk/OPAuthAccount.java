// Stand-in for the OnePlus account SDK (com.oneplus.accountsdk), outside code no registry serves.
// No OnePlus account app is present: nobody is signed in, there is no token, an account request
// fails, and the login page cannot be opened. Listeners are kept but never called.
package com.oneplus.accountsdk;

import android.content.Context;

import com.oneplus.accountsdk.data.AccountResult;
import com.oneplus.accountsdk.data.bean.AccountBean;

import java.util.concurrent.CopyOnWriteArrayList;

public final class OPAuthAccount {

    private static final OPAuthAccount INSTANCE = new OPAuthAccount();

    private final CopyOnWriteArrayList<ILoginListener> listeners = new CopyOnWriteArrayList<>();

    private OPAuthAccount() {
    }

    public static OPAuthAccount getInstance() {
        return INSTANCE;
    }

    public boolean isLogin(Context context) {
        return false;
    }

    public String getToken(Context context) {
        return null;
    }

    public void getAccountBean(Context context, AccountResult<AccountBean> callback) {
        if (callback != null) {
            callback.onFailure("", "no OnePlus account app");
        }
    }

    public void startLoginActivity(Context context) {
    }

    public void addILoginListener(ILoginListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }
}
