/*
 * Builds the request body as UTF-8 JSON of the form {"header":{...},"data":{...}}. The header
 * carries device identifiers, OS and app versions, network type, client time and user agent. The
 * data part carries the resource id and count. Extra entries from the request are merged into each
 * part.
 */
package com.ixtavio.acei.core;

import android.content.Context;

import com.ixtavio.acei.api.net.NetRequest;
import com.ixtavio.cmn.an.dvcinfo.OSBuildTool;
import com.ixtavio.cmn.an.dvcinfo.OSPropertyTool;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.conn.ConnMgrTool;
import com.ixtavio.cmn.an.syssvc.pkg.PkgMgrTool;
import com.ixtavio.cmn.biz.ext.BrandTool;
import com.ixtavio.cmn.third.id.IdTool;
import com.ixtavio.cmn.third.id.ImeiTool;

import java.nio.charset.Charset;
import java.util.Map;

import org.json.JSONObject;

public final class ParamUtil {
    /**
     * header and data are attached only at the end, so if any step throws, the catch logs it and
     * the body is just {}.
     */
    public static byte[] buildBodyBytes(Context context, NetRequest request) {
        JSONObject jsonBody = new JSONObject();
        try {
            JSONObject header = new JSONObject();
            header.put("imei", ImeiTool.getImei(context));
            header.put("ouId", IdTool.getOUID(context));
            header.put("duId", IdTool.getDUID(context));
            header.put("make", BrandTool.getBrand(context));
            header.put("osVersion", OSPropertyTool.getCOSVerName());
            header.put("romVersion", OSPropertyTool.getOSVerName());
            header.put("androidVersion", OSBuildTool.getAnVerName());
            header.put("systemId", request.systemId);
            String pkgName = context.getPackageName();
            header.put("pkgName", pkgName);
            header.put("versionName", PkgMgrTool.getAppVerName(context, pkgName));
            header.put("versionCode", PkgMgrTool.getAppVerCode(context, pkgName));
            header.put("net", ConnMgrTool.getNetEnv(context));
            header.put("clientTime", System.currentTimeMillis());
            header.put("ua", getUserAgent());
            JSONObject bodyHeader = header;
            // Request entries are put after the built-in ones, so a key such as net in dataHeader
            // replaces the value set above.
            if (request.dataHeader != null) {
                bodyHeader = putMapIntoJson(header, request.dataHeader);
            }

            JSONObject data = new JSONObject();
            data.put("resourceId", request.resourceId);
            data.put("resourceCount", request.resourceCount);
            JSONObject bodyData = data;
            // The same holds for data: a resourceCount entry in dataBody overrides the request
            // field.
            if (request.dataBody != null) {
                bodyData = putMapIntoJson(data, request.dataBody);
            }

            jsonBody.put("header", bodyHeader);
            jsonBody.put("data", bodyData);
        } catch (Exception e) {
            LogTool.e("ParamUtil", "getBodyBytes error!", e);
        }
        return jsonBody.toString().getBytes(Charset.forName("utf-8"));
    }

    /**
     * Reads the http.agent system property, which is null when the property is not set.
     */
    private static String getUserAgent() {
        String userAgent = "";
        try {
            userAgent = System.getProperty("http.agent");
        } catch (Exception e) {
            LogTool.w("ParamUtil", "", e);
        }
        return userAgent;
    }

    /**
     * Adds each map entry to the given object and returns that same object. A failing put stops
     * the loop but keeps the entries already added.
     */
    private static JSONObject putMapIntoJson(JSONObject jsonObject, Map<String, String> map) {
        if (map == null) {
            return jsonObject;
        }
        try {
            for (String key : map.keySet()) {
                jsonObject.put(key, map.get(key));
            }
        } catch (Exception e) {
            LogTool.e("ParamUtil", "addMapToJson error", e);
        }
        return jsonObject;
    }
}
