package com.renvivel.permission;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONObject;

/**
 * The device's parameters sent with each ad request under "dev_param": maker, model, system
 * version and screen size and density.
 */
public class DeviceParamInfo {

    public static JSONObject getDeviceParamJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("brand", Build.BRAND);
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("model", Build.MODEL);
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("api_level", Build.VERSION.SDK_INT);
            if (context != null) {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                json.put("screen_width", dm.widthPixels);
                json.put("screen_height", dm.heightPixels);
                json.put("density", dm.density);
            }
        } catch (Exception ignored) {
        }
        return json;
    }
}
