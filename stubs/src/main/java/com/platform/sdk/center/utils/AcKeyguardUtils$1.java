// Stand-in for the account centre SDK's lifecycle observer that waits for the lock screen to go (com.platform.sdk.center,
// named as the SDK's compiled class is), which this build does not carry.
package com.platform.sdk.center.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** When the page it observes comes back with the lock screen gone, tells the callback once. */
public class AcKeyguardUtils$1 implements DefaultLifecycleObserver {

    private final AcKeyguardUtils.KeyguardDismissCallback callback;

    public AcKeyguardUtils$1(AcKeyguardUtils.KeyguardDismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (!(owner instanceof Activity)) {
            return;
        }
        KeyguardManager km = (KeyguardManager) ((Activity) owner).getSystemService(Context.KEYGUARD_SERVICE);
        if (km != null && !km.isKeyguardLocked()) {
            owner.getLifecycle().removeObserver(this);
            if (callback != null) {
                callback.onDismissSucceeded();
            }
        }
    }
}
