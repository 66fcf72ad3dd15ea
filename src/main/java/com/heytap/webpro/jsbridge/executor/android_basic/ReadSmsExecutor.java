/*
 * Waits for an SMS verification code on the page's behalf and returns it. The handler registers a
 * callback with the shared SmsCodeHelper, keyed by the host's hash code and given the expected
 * code length (6 when the page sends none). An observer tied to the activity's lifecycle releases
 * the helper when the activity is destroyed.
 */
package com.heytap.webpro.jsbridge.executor.android_basic;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.log3.Logs;

import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.jsapi.JsApiCallback;
import com.heytap.webpro.jsapi.JsApiHost;
import com.heytap.webpro.jsapi.JsApiParams;
import com.heytap.webpro.score.SecurityExecutor;
import com.heytap.webpro.utils.BaseLifecycleObserver;
import com.heytap.webpro.utils.SmsCodeHelper;

import org.json.JSONException;
import org.json.JSONObject;

@SecurityExecutor(permissionType = 4, score = 80)
@JsApi(method = "onStartSmsCode", product = "vip")
@Keep
public final class ReadSmsExecutor extends BaseJsApiExecutor {

    /**
     * Holds the helper only until onDestroy, then releases it and clears the reference, so a
     * second destroy does nothing.
     */
    public static class SmsHelperLifecycleObserver extends BaseLifecycleObserver {

        public SmsCodeHelper smsCodeHelper;

        public SmsHelperLifecycleObserver(SmsCodeHelper smsCodeHelper) {
            this.smsCodeHelper = smsCodeHelper;
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            Logs.debugf("SmsHelperLifecycleObserver", "onDestroy smsCodeHelper is %s", smsCodeHelper);
            if (smsCodeHelper != null) {
                smsCodeHelper.release();
                smsCodeHelper = null;
            }
        }
    }

    @Override
    public void handleJsApi(final JsApiHost e, JsApiParams i, final JsApiCallback c) throws Throwable {
        // With no host there is no activity to get the helper for or to observe, so the page gets
        // an immediate failure.
        if (e == null) {
            invokeFailed(c);
            return;
        }

        int codeLength = i.getInt("codeLength", 6);

        // Because the request id is the host's hash code, repeated calls from the same host share
        // one id.
        final int requestId = e.hashCode();
        SmsCodeHelper smsCodeHelper = SmsCodeHelper.getInstance(e.getActivity());
        // drop any callback still registered for this host before registering a new one
        smsCodeHelper.removeCallback(requestId);
        smsCodeHelper.addCallback(requestId, codeLength, (requestCode, smsCode) -> {
            // An empty code, or a result for a different id, counts as a failure. Both branches
            // remove the registration after this first result.
            if (!TextUtils.isEmpty(smsCode) && requestId == requestCode) {
                JSONObject resultJO = new JSONObject();
                try {
                    resultJO.put("smsCode", smsCode);
                    invokeSuccess(c, resultJO);
                } catch (JSONException e1) {
                    Logs.error(ReadSmsExecutor.class.getSimpleName(), e1);
                    invokeFailed(c);
                } finally {
                    smsCodeHelper.removeCallback(requestId);
                }
            } else {
                invokeFailed(c);
                smsCodeHelper.removeCallback(requestId);
            }
        });
        e.getActivity().getLifecycle().addObserver(new SmsHelperLifecycleObserver(smsCodeHelper));
    }
}
