/*
 * Keeps one process-wide receive-payload callback in a lazily created singleton; RelayProxy stores
 * each receive callback here as it registers one, so the last registered wins.
 */
package com.oplus.relayservicesdk;

import com.oplus.synergy.engine.IReceivePayloadCallback;

public class PayloadCallbackHolder {
    private static final String TAG = "Synergy_cdk_CallBack";

    private volatile static PayloadCallbackHolder sInstance;
    public IReceivePayloadCallback payloadCallback;

    private PayloadCallbackHolder() {}

    public static PayloadCallbackHolder getInstance() {
        // Double-checked locking; the volatile field makes the unlocked first check safe, and the
        // second stops duplicate creation.
        if (sInstance == null) {
            synchronized (PayloadCallbackHolder.class) {
                if (sInstance == null) {
                    sInstance = new PayloadCallbackHolder();
                }
            }
        }
        return sInstance;
    }

    public IReceivePayloadCallback getPayloadCallback() {
        return payloadCallback;
    }
    public void setPayloadCallback(IReceivePayloadCallback payloadCallback) {
        this.payloadCallback = payloadCallback;
    }


}
