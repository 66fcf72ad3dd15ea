package com.platform.usercenter.account.ams.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.platform.usercenter.account.ams.ILogoutCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ID account's operation broadcasts: a logout it is registered for tells every logout
 * callback (AcIDAccountManager keeps them here).
 */
public class AcIDAccountOperateReceiver extends BroadcastReceiver {

    public static final List<ILogoutCallback> logoutCallbacks = new CopyOnWriteArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        for (ILogoutCallback callback : logoutCallbacks) {
            callback.onLogout();
        }
    }
}
