package app.jsapi.vip;

import android.content.Context;

import androidx.lifecycle.LiveData;

import org.json.JSONObject;

import app.result.Result2;
import interceptor.BaseJsApiInterceptor;

/**
 * Handles "vip.getToken": subclasses load the signed-in user's account info, which
 * ShowLoginInterceptor also asks for before it opens login.
 */
public abstract class GetTokenInterceptor extends BaseJsApiInterceptor {

    public GetTokenInterceptor() {
        super("vip", "getToken");
    }

    public abstract LiveData<Result2<JSONObject>> getUserEntity(Context context);
}
