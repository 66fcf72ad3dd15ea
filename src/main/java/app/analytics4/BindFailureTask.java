/*
 * Wraps a failure code and message so an ID-binding callback's onFail can be delivered later by
 * whatever runs this Runnable.
 */
package app.analytics4;

import com.bytedance.applog.oneid.IDBindCallback;

public final class BindFailureTask implements Runnable {
    public final IDBindCallback callback;
    public final int code;
    public final String message;

    public BindFailureTask(IDBindCallback iDBindCallback, int i, String str) {
        this.callback = iDBindCallback;
        this.code = i;
        this.message = str;
    }

    @Override
    public final void run() {
        this.callback.onFail(this.code, this.message);
    }
}
