// Stand-in for the account SDK (sign-in service), which this build does not carry: the base of an
// account manager (AcIDAccountManager is the ID account's), with the calls it answers.
package com.platform.usercenter.account.ams;

import android.content.Context;
import android.content.Intent;

import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.clients.IAcAccountClient;

public abstract class AcIAccountManager {

    public abstract void init(Context context, AcAccountConfig config);

    public abstract IAcAccountClient getClient(String packageName);

    public abstract String getOldToken(Context context);

    public abstract void refreshOldToken(AcCallback<AcApiResponse<AcAccountToken>> callback);

    public abstract void registerLogoutCallback(ILogoutCallback logoutCallback);

    public abstract void unregisterLogoutCallback(ILogoutCallback logoutCallback);

    /** Whether this manager's account system is open on the device. */
    public abstract boolean isOpen();

    public abstract Intent getAccountSettingIntent(Context context);

    public abstract String getVersionName();

    public abstract int getVersionCode();
}
