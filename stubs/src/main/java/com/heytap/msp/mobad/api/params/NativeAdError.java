/*
 * Stand-in for the MobAd advertising SDK (com.heytap.msp.mobad), which no registry serves.
 * Ad servers are not reached: every load answers that no ad is available, so the app runs its
 * no-ad paths. Nothing is shown, and no impression, click or reward is reported.
 */
package com.heytap.msp.mobad.api.params;

public class NativeAdError {
    public final int code;
    public final String msg;

    public NativeAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "NativeAdError{code=" + code + ", msg=" + msg + "}";
    }
}
