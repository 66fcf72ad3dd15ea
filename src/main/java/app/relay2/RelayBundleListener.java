package app.relay2;

import android.os.Bundle;

import relay.RelayCallback;

/** Hears whether the relay ability came up. */
public interface RelayBundleListener extends RelayCallback {
    void onRelayAbilityInitializeSucceed();

    void onRelayAbilityInitializeFailed(int errorCode, Bundle initBundle);
}
