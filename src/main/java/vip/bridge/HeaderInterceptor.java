package vip.bridge;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.heytap.tbl.webkit.WebView;
import com.heytap.webpro.tbl.common.exception.HandleException;
import com.heytap.webpro.tbl.core.WebProFragment;
import com.heytap.webpro.tbl.jsapi.c_2;
import com.heytap.webpro.tbl.jsapi.e_2;
import com.heytap.webpro.tbl.jsapi.i_2;

import org.json.JSONObject;

import jsapi.BaseJsApiHandler;

/**
 * Handles the "vip.getHeaderJson" bridge call: the request headers a page should send to its
 * server, as a subclass builds them for the page's address.
 */
public abstract class HeaderInterceptor extends BaseJsApiHandler {

    public HeaderInterceptor() {
        super("vip", "getHeaderJson");
    }

    public abstract JSONObject getH5HeaderInfo(Context context, String url) throws HandleException;

    @Override
    public boolean intercept(@NonNull e_2 bridge, @NonNull i_2 arguments, @NonNull c_2 callback) throws Throwable {
        onSuccess(callback, getH5HeaderInfo(bridge.getActivity(), pageUrl(bridge.getFragment())));
        return true;
    }

    private static String pageUrl(Fragment fragment) {
        if (fragment instanceof WebProFragment) {
            WebView webView = ((WebProFragment) fragment).getWebView(WebView.class);
            return webView == null ? "" : webView.getUrl();
        }
        return "";
    }
}
