package com.platform.usercenter.mws.interceptor;

import android.content.Context;

import androidx.annotation.NonNull;

import vip.bridge.HeaderInterceptor;

import com.heytap.webpro.tbl.common.exception.HandleException;
import com.platform.usercenter.mcnetwork.header.UCDefaultBizHeader;
import com.platform.usercenter.mcnetwork.header.UCHeaderHelperV1;
import com.platform.usercenter.mcnetwork.header.UCHeaderHelperV2;
import com.platform.usercenter.tools.device.OpenIDHelper;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.Map;

import org.json.JSONObject;

public class MwsHeaderInterceptor extends HeaderInterceptor {

    public volatile JSONObject sHeadJSON = null;

    //校验3组openid是否都为空
    private boolean isEmptyOpenid(JSONObject headJSON) {
        return !headJSON.has("X-Client-GUID")
                && !headJSON.has("X-Client-AUID")
                && !headJSON.has("X-Client-OUID");
    }

    @Override
    public JSONObject getH5HeaderInfo(Context context, String url) throws HandleException {
        if (sHeadJSON == null || isEmptyOpenid(sHeadJSON)) {
            JSONObject headJSON = new JSONObject();
            UCDefaultBizHeader bizHeader = new UCDefaultBizHeader();
            Map<String, String> headers = UCHeaderHelperV1.buildHeader(context, bizHeader);
            headers.putAll(UCHeaderHelperV2.buildHeader(context, bizHeader));
            headers.putAll(OpenIDHelper.getOpenIdHeader(context)); // 放最后，覆盖原有无值的openid
            putMapToJson(headers, headJSON);
            sHeadJSON = headJSON;
        }
        return sHeadJSON;
    }

    private void putMapToJson(@NonNull Map<String, String> map, @NonNull JSONObject jsonObject) {
        if (map.isEmpty()) return;
        try {
            for (String s : map.keySet()) {
                jsonObject.put(s, map.get(s));
            }
        } catch (Exception e) {
            UCLogUtil.e(e);
        }
    }
}
