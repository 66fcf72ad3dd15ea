/*
 * Waits for the user-present broadcast. Once the keyguard is confirmed unlocked, it notifies the
 * dismiss callback and unregisters itself, so the callback fires at most once per registration.
 */
package com.pribemex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.platform.sdk.center.utils.AcKeyguardUtils;
import com.platform.usercenter.tools.log.UCLogUtil;

public class UserPresentReceiver extends BroadcastReceiver {
    public final AcKeyguardUtils.KeyguardDismissCallback callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        UCLogUtil.d("KeyguardUtil", "onReceive = " + intent.getAction());
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            // If the keyguard still reports locked, the receiver stays registered and waits for
            // the next broadcast.
            boolean keyguardLocked = AccountCenterUtils.isKeyguardLocked(context);
            if (!keyguardLocked) {
                if (callback != null) {
                    callback.onDismissSucceeded();
                }
                // The receiver unregisters even when there is no callback, so it does not stay
                // registered after an unlock.
                context.unregisterReceiver(this);
            }
        }
    }

    public UserPresentReceiver(AcKeyguardUtils.KeyguardDismissCallback callback) {
        this.callback = callback;
    }
}
