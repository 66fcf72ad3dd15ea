/*
 * Handles the vip showLogin bridge call by delegating to whichever handler is registered for vip
 * getToken under the same product. If that handler is a TokenProvider and returns LiveData, the
 * result is observed on the activity. Each emitted Result2 then either launches login through the
 * subclass or reports failure. Without such a provider, or when it returns null, the call fails
 * with NotImplementException.
 */
package vip.bridge;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.result2.Result2;

import com.heytap.webpro.tbl.common.exception.NotImplementException;
import com.heytap.webpro.tbl.jsapi.c_2;
import com.heytap.webpro.tbl.jsapi.e_2;
import com.heytap.webpro.tbl.jsapi.i_2;

import jsbridge.JsApiRegistry;
import jsapi.BaseJsApiHandler;
import jsapi.JsApiHandler;

public abstract class LoginInterceptor extends BaseJsApiHandler {
    public LoginInterceptor() {
        super("vip", "showLogin");
    }

    @Override
    public boolean intercept(@NonNull e_2 bridge, @NonNull i_2 arguments, @NonNull c_2 callback) throws Throwable {
        JsApiHandler getHandler = JsApiRegistry.getInstance().find(bridge.getProductId(), "vip", "getToken");
        if (getHandler instanceof TokenProvider) {
            LiveData liveData = ((TokenProvider) getHandler).getToken(bridge.getActivity());
            if (liveData != null) {
                // The activity is the lifecycle owner for this observer, and every emission
                // reaches onLoginResult, so the callback may be answered more than once.
                liveData.observe(bridge.getActivity(), (Observer<Result2>) loginResult -> onLoginResult(bridge, callback, loginResult));
                return true;
            }
        }
        throw new NotImplementException("GetTokenInterceptor not impl");
    }

    private void onLoginResult(e_2 bridge, c_2 callback, Result2<?> loginResult) {
        // Success needs a successful result, non-null data and a still-available activity; if any
        // of these is missing, failure is reported instead.
        if (loginResult.success && loginResult.data != null && bridge.getActivity() != null) {
            launchLogin(bridge.getActivity());
            onSuccess(callback);
        } else {
            onFailed(callback);
        }
    }

    public abstract void launchLogin(Context context);
}
