package com.heytap.msp.opos.cmn.impl;

import android.content.Context;

import com.heytap.msp.opos.cmn.api.params.LoadKitParams;

/**
 * The common SDK's calls: start loading its kit, turn on debug logs, and set the kit load
 * parameters (before init).
 */
public interface CmnSdk {
    void init(Context context);

    void openDebugLog();

    void setLoadKitParams(LoadKitParams loadKitParams);
}
