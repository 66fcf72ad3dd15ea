/*
 * Builds the header JSON for web pages. It merges the V1 and V2 user-center headers and, while
 * none of them is cached yet, the OpenID headers into one static JSONObject shared by every
 * instance. getH5HeaderInfo ignores its arguments, delegates to buildHeaders, and turns a
 * JSONException into a HandleException carrying the same message. The cache only grows: each call
 * overwrites the keys it produces again and keeps older keys it no longer produces.
 */
package app.credit.impl;

import android.content.Context;

import com.heytap.webpro.tbl.common.exception.HandleException;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.mcnetwork.header.UCHeaderHelperV1;
import com.platform.usercenter.mcnetwork.header.UCHeaderHelperV2;
import com.platform.usercenter.tools.device.OpenIDHelper;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vip.bridge.HeaderInterceptor;

public class HeaderInterceptorImpl extends HeaderInterceptor {

    /**
     * Process-wide and handed directly to callers, so any change they make to the object is still
     * there on later calls.
     */
    public static final JSONObject headerCache = new JSONObject();

    @Override
    public JSONObject getH5HeaderInfo(Context context, String serverUrl) throws HandleException {
        try{
            return buildHeaders();
        } catch (JSONException e) {
            UCLogUtil.e("UwsHeaderInterceptorImpl", e);
            throw new HandleException(e.getMessage());
        }
    }

    public final JSONObject buildHeaders() throws JSONException {
        CreditBizHeader definitionCallback = new CreditBizHeader();
        // Both builders get the application context from BaseApp and share the same
        // CreditBizHeader callback.
        Map header = UCHeaderHelperV1.buildHeader(BaseApp.mContext, definitionCallback);
        HashMap<String, String> headerV2 = UCHeaderHelperV2.buildHeader(BaseApp.mContext, definitionCallback);
        if (header != null) {
            // V2 entries are added after V1, so the V2 value wins for a key present in both. When
            // V1 returns null, the V2 entries are not added on this call.
            header.putAll(headerV2);
        }

        // OpenID headers are only added while none of them is cached yet
        if (!headerCache.has("X-Client-GUID") && !headerCache.has("X-Client-AUID")
                && !headerCache.has("X-Client-OUID")) {
            // OpenID entries go into a new map when the V1 builder returned none.
            if (header == null) {
                header = new HashMap();
            }
            // Once any of the three OpenID keys has been cached, later calls skip OpenIDHelper
            // entirely.
            header.putAll(OpenIDHelper.getOpenIdHeader(BaseApp.mContext));
        }

        // A null or empty map leaves the cache untouched, so the call returns whatever earlier
        // calls stored.
        if (header != null && header.size() > 0) {
            for (Object o : header.keySet()) {
                headerCache.put((String) o, header.get(o));
            }
        }
        return headerCache;
    }
}
