/*
 * Handles the vip.showLogin JS call by first fetching the interceptor registered for vip.getToken
 * under the bridge's product id. When that is a GetTokenInterceptor returning non-null LiveData of
 * user data, each emitted result is checked: success with data and a live activity opens the login
 * page through the subclass's jump2LoginPage and reports success, anything else reports failure.
 * In every other case NotImplementException is thrown.
 */
package app.jsapi.vip;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.heytap.webpro.common.exception.NotImplementException;
import com.heytap.webpro.jsapi.c_2;
import com.heytap.webpro.jsapi.e_2;
import com.heytap.webpro.jsapi.i_2;

import manager.InterceptorManager;

import interceptor.BaseJsApiInterceptor;
import interceptor.JsApiInterceptor;

import app.result.Result2;

public abstract class ShowLoginInterceptor extends BaseJsApiInterceptor {

    public ShowLoginInterceptor() {
        super("vip", "showLogin");
    }

    @Override
    public boolean intercept(@NonNull e_2 bridge, @NonNull i_2 params, @NonNull c_2 callback) throws Throwable {
        JsApiInterceptor handler = InterceptorManager.getInstance().getInterceptor(bridge.getProductId(), "vip", "getToken");
        if (handler instanceof GetTokenInterceptor) {
            LiveData userEntity = ((GetTokenInterceptor) handler).getUserEntity(bridge.getActivity());
            if (userEntity != null) {
                userEntity.observe(bridge.getActivity(), (Observer<Result2>) userData -> lambdaIntercept(bridge, callback, userData));
                return true;
            }
        }
        throw new NotImplementException("GetTokenInterceptor not impl");
    }

    private void lambdaIntercept(e_2 bridge, c_2 callback, Result2<?> userData) {
        if (userData.success && userData.data != null && bridge.getActivity() != null) {
            jump2LoginPage(bridge.getActivity());
            onSuccess(callback);
        } else {
            onFailed(callback);
        }
    }

    /**
     * Subclasses supply the navigation; it runs only after a successful user result with non-null
     * data and a non-null activity.
     */
    public abstract void jump2LoginPage(Context context);
}
