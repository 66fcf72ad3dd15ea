package com.platform.usercenter.mws.interceptor;

import android.content.Context;

import androidx.annotation.NonNull;

import com.heytap.webpro.tbl.jsapi.c_2;
import com.heytap.webpro.tbl.jsapi.e_2;
import com.heytap.webpro.tbl.jsapi.i_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import jsapi.BaseJsApiHandler;

/**
 * Handles the "vip.getBasicInfo" bridge call: fills map80 and nonSensitiveMap through
 * {@link #handleCustomBasicInfo} (which subclasses extend) and answers both to the page.
 */
public class MwsBasicInfoInterceptor extends BaseJsApiHandler {
    protected final Map<String, String> map80 = new HashMap<>();
    protected final Map<String, String> nonSensitiveMap = new HashMap<>();

    public MwsBasicInfoInterceptor() {
        super("vip", "getBasicInfo");
    }

    /** Puts the business's own basic info into map80 and nonSensitiveMap. */
    public void handleCustomBasicInfo(Context context) {
    }

    @Override
    public boolean intercept(@NonNull e_2 bridge, @NonNull i_2 arguments, @NonNull c_2 callback) throws Throwable {
        map80.clear();
        nonSensitiveMap.clear();
        handleCustomBasicInfo(bridge.getActivity());
        JSONObject data = new JSONObject();
        data.put("map80", new JSONObject(map80));
        data.put("nonSensitiveMap", new JSONObject(nonSensitiveMap));
        onSuccess(callback, data);
        return true;
    }
}
