package com.platform.usercenter.credits.util;

/**
 * Keyguard helpers of the credits pages: the answer given once the user has unlocked the device
 * (see com.veldatia.credits.KeyguardDismissReceiver).
 */
public final class KeyguardUtil {

    private KeyguardUtil() {
    }

    /** Told once the keyguard is gone and the user is present. */
    public interface KeyguardDismissCallback {
        void onDismissSucceeded();
    }
}
