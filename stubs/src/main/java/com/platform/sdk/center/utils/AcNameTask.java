// Stand-in for the account centre SDK's account request task (com.platform.sdk.center), which this build does not carry.
package com.platform.sdk.center.utils;

/** Holds the callback type through which an account request reports its progress. */
public final class AcNameTask {

    private AcNameTask() {
    }

    /** Progress of one account request: start, loading, then the result (or null). */
    public interface onReqAccountCallback<T> {
        void onReqStart();

        void onReqLoading();

        void onReqFinish(T result);
    }
}
