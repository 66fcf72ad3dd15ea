package vip.bridge;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.heytap.webpro.tbl.jsapi.c_2;
import com.heytap.webpro.tbl.jsapi.e_2;
import com.heytap.webpro.tbl.jsapi.i_2;

import org.json.JSONObject;

import app.result2.Result2;
import jsapi.BaseJsApiHandler;

/**
 * Handles the "vip.getToken" bridge call: the page gets the account info (token, ids, name) as
 * JSON. Subclasses load it; LoginInterceptor also asks this handler before it opens login.
 */
public abstract class TokenProvider extends BaseJsApiHandler {

    public TokenProvider() {
        super("vip", "getToken");
    }

    /** The account info of the signed-in user, delivered once it is loaded. */
    public abstract LiveData<Result2<JSONObject>> loadAccountInfo(Context context);

    public LiveData<Result2<JSONObject>> getToken(Context context) {
        return loadAccountInfo(context);
    }

    @Override
    public boolean intercept(@NonNull e_2 bridge, @NonNull i_2 arguments, @NonNull final c_2 callback) throws Throwable {
        if (bridge.getActivity() == null) {
            onFailed(callback, "no activity");
            return true;
        }
        LiveData<Result2<JSONObject>> data = getToken(bridge.getActivity());
        if (data == null) {
            onFailed(callback);
            return true;
        }
        data.observe(bridge.getActivity(), result -> {
            if (result != null && result.success && result.data != null) {
                onSuccess(callback, result.data);
            } else {
                onFailed(callback, result == null ? null : result.message);
            }
        });
        return true;
    }
}
