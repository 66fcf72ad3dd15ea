package com.platform.usercenter.credits.widget.webview.old;

import android.content.Context;
import android.os.Build;

import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import app.util4.ClipboardHelper;

/** The data side of the old credits bridge's common methods. */
final class JsCommData {

    private JsCommData() {
    }

    /** Copies the page's "code" to the clipboard (as the vip copyCode JS API does). */
    static void copyCode(Context context, JSONObject params) throws JSONException {
        ClipboardHelper.copyText(context, params.getString("code"));
    }

    /** The client the page runs in: the app, its version, the device's region, language and model. */
    static JSONObject getClientContext(Context context) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("packageName", context.getPackageName());
        result.put("versionCode", ApkInfoHelper.getVersionCode(context));
        result.put("region", UCDeviceInfoUtil.getCurRegion());
        result.put("language", UCDeviceInfoUtil.getLanguageTag());
        result.put("locale", Locale.getDefault().toString());
        result.put("model", Build.MODEL);
        return result;
    }
}
