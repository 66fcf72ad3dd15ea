// Stand-in for the OnePlus account SDK (com.oneplus.accountsdk), outside code no registry serves:
// the listener of account changes. No OnePlus account app runs here, so none is ever called.
package com.oneplus.accountsdk;

import android.content.Context;

public interface ILoginListener {
    void onChanged(Context context);

    void onHeyAuthCancel(Context context);

    void onHeyAuthSuccess(Context context);

    void onLogin(Context context);

    void onLoginCancel(Context context);

    void onLogout(Context context);
}
