// Stand-in for the account centre SDK's keyguard helper (com.platform.sdk.center), which this build does not carry.
package com.platform.sdk.center.utils;

/** Holds the callback type told whether the lock screen was dismissed. */
public final class AcKeyguardUtils {

    private AcKeyguardUtils() {
    }

    public interface KeyguardDismissCallback {
        void onDismissSucceeded();

        void onDismissFailed();
    }
}
