// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.account.ams.apis;

/** A waiting callback together with the trace id of the call that queued it. */
public class AcInnerCallbackWrapper {
    private final String traceId;
    private final AcCallback<Object> callback;

    public AcInnerCallbackWrapper(String traceId, AcCallback<Object> callback) {
        this.traceId = traceId;
        this.callback = callback;
    }

    public String getTraceId() {
        return traceId;
    }

    public AcCallback<Object> getCallback() {
        return callback;
    }
}
