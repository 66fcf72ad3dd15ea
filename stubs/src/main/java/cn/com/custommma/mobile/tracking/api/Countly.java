// Stand-in for the MMA ad-tracking SDK's entry point: no tracking service is reachable here, so
// init only records its arguments and every exposure or click report fails at once.
package cn.com.custommma.mobile.tracking.api;

import android.content.Context;
import android.view.View;

import cn.com.custommma.mobile.tracking.viewability.origin.CallBack;

public class Countly {
    private static final Countly INSTANCE = new Countly();

    private boolean logState;
    private String configUrl;

    public static Countly sharedInstance() {
        return INSTANCE;
    }

    public void setLogState(boolean logState) {
        this.logState = logState;
    }

    public void init(Context context, String configUrl) {
        this.configUrl = configUrl;
    }

    public void onExpose(String adUrl, View adView, int impressionType, CallBack callBack) {
        fail(callBack);
    }

    public void onClick(String adUrl, CallBack callBack) {
        fail(callBack);
    }

    private void fail(CallBack callBack) {
        if (callBack != null) {
            callBack.onFailed("tracking unavailable");
        }
    }
}
