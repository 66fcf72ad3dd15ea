package com.heytap.usercenter.accountsdk.utils.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the account SDK's receiver of the account app's operation broadcasts (sign-out,
 * name changes), which apps extend. The SDK keeps no account state here (nobody is signed in), so
 * it has nothing to update: subclasses handle the broadcast themselves.
 */
public class UserCenterOperateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
