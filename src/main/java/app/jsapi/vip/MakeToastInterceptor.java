/*
 * Handles the vip.makeToast JS call: it reads the content parameter, shows it as a short toast on
 * the application context of the bridge's activity, then reports success to the callback and
 * returns true to mark the call as handled.
 */
package app.jsapi.vip;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.heytap.webpro.jsapi.c_2;
import com.heytap.webpro.jsapi.e_2;
import com.heytap.webpro.jsapi.i_2;

import interceptor.BaseJsApiInterceptor;

public class MakeToastInterceptor extends BaseJsApiInterceptor {

  public MakeToastInterceptor() {
    super("vip", "makeToast");
  }

  @Override public boolean intercept(@NonNull e_2 bridge, @NonNull i_2 params, @NonNull c_2 callback) throws Throwable {
    String content = params.f("content");
    Context context = bridge.getActivity().getApplicationContext();
    makeToast(context, content);
    onSuccess(callback);
    return true;
  }

  public void makeToast(Context context, String content) {
    Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
  }
}
