/*
 * Waits for an incoming SMS verification code and returns it to the page once. handleJsApi
 * registers a callback on the SmsCodeHelper obtained for the activity, keyed by the bridge's hash
 * code. It also attaches a lifecycle observer that releases the helper when the activity is
 * destroyed. The callback answers with "smsCode" or a failure, and unregisters itself in every
 * case.
 */
package com.heytap.webpro.tbl.jsbridge.executor.android_basic;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.log3.Logs;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.tbl.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.tbl.jsapi.FragmentBridge;
import com.heytap.webpro.tbl.jsapi.JsApiArguments;
import com.heytap.webpro.tbl.jsapi.JsApiCallback;
import com.heytap.webpro.tbl.score.SecurityExecutor;
import com.heytap.webpro.utils.BaseLifecycleObserver;
import com.heytap.webpro.utils.SmsCodeHelper;

import org.json.JSONException;
import org.json.JSONObject;

@JsApi(method = "onStartSmsCode", product = "vip")
@Keep
@SecurityExecutor(score = 80, permissionType = 4)
public final class ReadSmsExecutor extends BaseJsApiExecutor {

    @Override
    public void handleJsApi(FragmentBridge fragmentBridge, JsApiArguments jsApiArguments, JsApiCallback jsApiCallback) throws Throwable {
        if (fragmentBridge == null) {
            invokeFailed(jsApiCallback);
            return;
        }
        // codeLength defaults to 6 when the page omits it; it is handed to the helper together
        // with the callback.
        int codeLength = jsApiArguments.getInt("codeLength", 6);
        int callbackID = fragmentBridge.hashCode();

        SmsCodeHelper smsCodeHelper = SmsCodeHelper.getInstance(fragmentBridge.getActivity());
        // Dropping any earlier registration under the same id first means repeated calls from one
        // bridge leave a single registration.
        smsCodeHelper.removeCallback(callbackID);
        smsCodeHelper.addCallback(callbackID, codeLength, (receivedId, smsCode) -> {
            // An empty code, or an id other than this bridge's, is answered as a failure, and the
            // registration is removed so it is not called again.
            if (TextUtils.isEmpty(smsCode) || callbackID != receivedId) {
                invokeFailed(jsApiCallback);
                smsCodeHelper.removeCallback(callbackID);
                return;
            }
            JSONObject result = new JSONObject();
            try {
                result.put("smsCode", smsCode);
                invokeSuccess(jsApiCallback, result);
            } catch (JSONException e) {
                Logs.error(ReadSmsExecutor.class.getSimpleName(), e);
                invokeFailed(jsApiCallback);
            } finally {
                smsCodeHelper.removeCallback(callbackID);
            }
        });
        // When the activity is destroyed, the observer releases the helper and clears its field,
        // so a later onDestroy does nothing.
        fragmentBridge.getActivity().getLifecycle().addObserver(new SmsCodeLifecycleObserver(smsCodeHelper));
    }


    public static class SmsCodeLifecycleObserver extends BaseLifecycleObserver {
        public SmsCodeHelper smsCodeHelper;

        public SmsCodeLifecycleObserver(SmsCodeHelper smsCodeHelper) {
            this.smsCodeHelper = smsCodeHelper;
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            Logs.debugf("SmsHelperLifecycleObserver", "onDestroy smsCodeHelper is %s", smsCodeHelper);
            if (null != smsCodeHelper) {
                smsCodeHelper.release();
                smsCodeHelper = null;
            }
        }
    }
}
