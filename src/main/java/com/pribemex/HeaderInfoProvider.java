/*
 * Supplies H5 request headers as a JSON object. It merges the V1 and V2 header maps built from a
 * default business header, adds the client OUID, and caches the result in a volatile field.
 */
package com.pribemex;

import android.content.Context;

import com.platform.usercenter.mcnetwork.header.UCDefaultBizHeader;
import com.platform.usercenter.mcnetwork.header.UCHeaderHelperV1;
import com.platform.usercenter.mcnetwork.header.UCHeaderHelperV2;
import com.platform.usercenter.tools.device.OpenIDHelper;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.Map;

import org.json.JSONObject;

import jsapi.H5HeaderInterceptor;

public class HeaderInfoProvider extends H5HeaderInterceptor {

    public volatile JSONObject cacheJson = null;

    @Override
    public JSONObject getH5HeaderInfo(Context context, String url) {
        // The cache is reused only if it holds X-Client-OUID. JSONObject.put with a null value
        // removes the key, so when getOUID returns null the key is missing and the headers are
        // rebuilt on every call.
        if (cacheJson != null && cacheJson.has("X-Client-OUID")) {
            return cacheJson;
        }

        JSONObject jsonObject = new JSONObject();
        UCDefaultBizHeader ucDefaultBizHeader = new UCDefaultBizHeader();
        Map<String, String> map = UCHeaderHelperV1.buildHeader(context, ucDefaultBizHeader);
        Map<String, String> headerV2Map = UCHeaderHelperV2.buildHeader(context, ucDefaultBizHeader);
        // V2 entries overwrite V1 entries that have the same name.
        map.putAll(headerV2Map);
        // getOpenIdHeader is called before getOUID, and its return value is discarded.
        OpenIDHelper.getOpenIdHeader(context);
        String ouid = OpenIDHelper.getOUID();
        map.put("X-Client-OUID", ouid);

        if (!map.isEmpty()) {
            try {
                for (String key : map.keySet()) {
                    jsonObject.put(key, map.get(key));
                }
            } catch (Exception e) {
                UCLogUtil.e(e);
            }
        }

        cacheJson = jsonObject;
        return cacheJson;
    }
}
