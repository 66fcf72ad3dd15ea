/*
 * Handles the vip makeToast bridge call by showing the content argument as a short toast and
 * reporting success right after the toast is shown.
 */
package vip.bridge;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.heytap.webpro.tbl.jsapi.c_2;
import com.heytap.webpro.tbl.jsapi.e_2;
import com.heytap.webpro.tbl.jsapi.i_2;

import jsapi.BaseJsApiHandler;

public class ToastInterceptor extends BaseJsApiHandler {
    public ToastInterceptor() {
        super("vip", "makeToast");
    }

    @Override
    public boolean intercept(@NonNull e_2 bridge, @NonNull i_2 arguments, @NonNull c_2 callback) throws Throwable {
        String content = arguments.f("content");
        // The toast uses the application context, and getActivity must be non-null here because it
        // is dereferenced directly.
        makeToast(bridge.getActivity().getApplicationContext(), content);
        onSuccess(callback);
        return true;
    }

    public void makeToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }
}
