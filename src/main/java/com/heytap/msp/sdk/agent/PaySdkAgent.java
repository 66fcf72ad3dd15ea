package com.heytap.msp.sdk.agent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.heytap.msp.bean.BizRequest;
import com.heytap.msp.bean.BizResponse;
import com.heytap.msp.sdk.base.BaseSdkAgent;
import com.heytap.msp.sdk.base.callback.Callback;
import com.heytap.msp.sdk.base.common.log.MspLog;
import com.heytap.mspsdk.constants.MspSdkCode;

import app.payment.PluginInstallChecker;

/**
 * The pay kit's agent: hands a pay call to the MSP app. Billing stand-in: the MSP app's pay
 * service is not served, so the kit never goes through the app, and every call is answered
 * unpaid (the kit service is not supported); the pay app of the payment open SDK stays the
 * package the pay goes to.
 */
public class PaySdkAgent {

    private static final String TAG = "PaySdkAgent";

    /** Whether pay goes through the MSP app: never, its pay service is not served. */
    public boolean shouldUseApp() {
        return false;
    }

    /** The MSP app version the kit needs: none, as it does not use the app. */
    public int getAppMinCode() {
        return 0;
    }

    /** The payment app pay goes to without the MSP app: the installed one, "" when none. */
    public String getOriginAppPackage() {
        return PluginInstallChecker.getPayApkPackage(BaseSdkAgent.getInstance().getContext());
    }

    /** Sends the call; its callback gets the answer on the main thread: unpaid. */
    public <R, D> void execute(Object request, String methodName, Class<R> responseClass,
            Callback<BizResponse<D>> callback, Class<D> dataClass) {
        BizRequest<Object> bizRequest = new BizRequest<>(methodName, request,
                request == null ? null : new Gson().toJson(request),
                request == null ? null : request.getClass().getName());
        MspLog.i(TAG, "execute " + bizRequest.methodName + ": no MSP pay service, unpaid");
        if (callback == null) {
            return;
        }
        BaseSdkAgent.getInstance().addBizCallback(callback);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (BaseSdkAgent.getInstance().takeBizCallback(callback)) {
                callback.callback(new BizResponse<>(MspSdkCode.CODE_NOT_SUPPORT_KITINFP_SERVICE,
                        MspSdkCode.MSP_NOT_SUPPORT_KITINFP_SERVICE, null));
            }
        });
    }
}
