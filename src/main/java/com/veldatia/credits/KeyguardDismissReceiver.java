/*
 * Receives broadcasts until the user unlocks the device. On ACTION_USER_PRESENT while the keyguard
 * is no longer locked, it fires the dismiss callback once and unregisters itself from the context
 * it was given.
 */
package com.veldatia.credits;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.platform.usercenter.credits.util.KeyguardUtil;
import com.platform.usercenter.tools.log.UCLogUtil;

import app.credit.impl.CreditSdkUtil;

public class KeyguardDismissReceiver extends BroadcastReceiver {

    public final KeyguardUtil.KeyguardDismissCallback callback;

    public KeyguardDismissReceiver(KeyguardUtil.KeyguardDismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UCLogUtil.d("KeyguardUtil", "onReceive = " + intent.getAction());
        // Any other action, or a keyguard that is still locked, leaves the receiver registered to
        // wait for the next broadcast.
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction()) && !CreditSdkUtil.isKeyguardLocked(context)) {
            if (callback != null) {
                callback.onDismissSucceeded();
            }
            // Unregistering happens even when callback is null, so the receiver never fires twice.
            context.unregisterReceiver(this);
        }
    }

}
