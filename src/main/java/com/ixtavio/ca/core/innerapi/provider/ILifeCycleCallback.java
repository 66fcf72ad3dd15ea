package com.ixtavio.ca.core.innerapi.provider;

import android.content.Context;

import com.ixtavio.feed.api.params.InitConfigs;

/**
 * Hooks into the SDK's life cycle: initialisation and the host's foreground state. Every hook
 * does nothing unless overridden.
 */
public abstract class ILifeCycleCallback {
    /** The user has allowed network use, so network-bound initialisation may run now. */
    public void onNetworkPermitInit() {
    }

    public void onInitBefore(Context context, InitConfigs initConfigs) {
    }

    public void onInitAfter(Context context, InitConfigs initConfigs) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
