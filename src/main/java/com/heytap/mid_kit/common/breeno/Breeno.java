/*
 * Sends card subscription requests to a content provider at a fixed URI and turns its replies into
 * a status string. internalExecute builds a JSON payload with the action, the origin package and
 * the card URLs, sends it as the "data" extra of ContentResolver.call and returns the "response"
 * string. subscribe feeds it the hot card URL from a GlobalConfig and picks that URL's status out
 * of the parsed reply. JsInterface exposes this to web pages and reads the config from preferences
 * on each call.
 */
package com.heytap.mid_kit.common.breeno;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.heytap.common.json.JsonArray;
import com.heytap.common.json.JsonObject;
import com.heytap.common.json.JsonUnified;
import com.heytap.mid_kit.common.bean.GlobalConfig;
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy;
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel;
import com.heytap.unified.jsapi_framework.core.UnifiedJsApi;
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel1PermissionStrategy;
import com.heytap.yoli.component.sp.SpManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import app.log4.YoliLog;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Breeno {
    public static final String TAG = "Breeno";
    private static final String URI = "content://com.coloros.assistantscreen.card.instant.provider";
    /**
     * Returned by internalExecute when the provider call throws; because it contains "400",
     * subscribe hands it back unparsed.
     */
    public static final String EXCEPT_CODE = "400009";

    /**
     * Returns the provider's response string, null when the call returns no bundle, or EXCEPT_CODE
     * when any exception occurs.
     */
    private static String internalExecute(Context context, @NonNull int action, @NonNull String event, @NonNull String origin, @NonNull String[] cardUrl) {
        try {
            ContentResolver cr = context.getContentResolver();
            JsonObject json = new JsonObject();
            json.put("event", action);
            json.put("origin", origin);
            JsonArray url = new JsonArray();
            // An empty array still sends an empty "cardUrls" list.
            if (cardUrl.length > 0) {
                url.addAll(Arrays.asList(cardUrl));
            }
            json.put("cardUrls", url);

            Bundle extras = new Bundle();
            extras.putString("data", json.toString());

            // The event argument is passed as the provider method name, while action travels
            // inside the JSON payload.
            Bundle res = cr.call(Uri.parse(URI), event, null, extras);

            YoliLog.info(TAG, "extras:" + extras.toString());
            if (res != null) {
                String ret = res.getString("response");
                YoliLog.info(TAG, "resp:" + ret);
                return ret;
            }
        } catch (Exception e) {
            return EXCEPT_CODE;
        }
        return null;
    }

    /**
     * Returns the raw provider response without parsing, or null when the config is missing or has
     * no card URL.
     */
    public static String sendSubscribeEvent(Context context, int action, GlobalConfig config) {
        if (config != null && config.isValidate()) {
            return internalExecute(context, action, "0", context.getPackageName(), new String[]{config.getAsHotCardUrl()});
        }
        return null;
    }

    public static String subscribe(Context context, int action, GlobalConfig config) {
        if (config != null && config.isValidate()) {
            String respJson = internalExecute(context, action, "0", context.getPackageName(), new String[]{config.getAsHotCardUrl()});
            if (respJson != null) {
                // Any reply containing "400" is returned as-is; for example, an exception gives
                // "400009", which is returned without parsing.
                if (respJson.indexOf("400") != -1) {
                    return respJson;
                }
                try {
                    Resp resp = JsonUnified.fromJson(respJson, new TypeToken<Resp>() {
                    }.getType());
                    // The status is the value stored under the card URL in the first result map; a
                    // reply that fails to parse is logged and yields null.
                    return resp.getStatus(context.getPackageName(), config.getAsHotCardUrl(), null);
                } catch (Exception e) {
                    YoliLog.info(TAG, "subscribe:" + e.toString());
                }
            }
        }
        return null;
    }


    public final static class Resp implements Serializable {
        private List<Map<String, String>> result;
        public int action;
        public int event;
        public String origin;

        /**
         * Returns defValue when the result list is null or empty, and null when the first map has
         * no entry for cardUrl.
         */
        public String getStatus(String origin, String cardUrl, String defValue) {
            if (result != null && !result.isEmpty()) {
                return result.get(0).get(cardUrl);
            }
            return defValue;
        }

        public List<Map<String, String>> getResult() {
            return result;
        }

        public void setResult(List<Map<String, String>> result) {
            this.result = result;
        }
    }

    public static JsInterface newJsInterface(Context context) {
        return new JsInterface(context);
    }

    public final static class JsInterface {
        public Context mAppContext;

        public JsInterface(Context context) {
            // Keeps the application context, so the interface does not hold the calling context.
            mAppContext = context.getApplicationContext();
        }

        public void bindWebView(BaseJsApiProxy bp) {
            // Registers the object under the name "Breeno" for the JavaScript bridge and also adds
            // it to the proxy's API list.
            bp.addJavascriptInterface(this, getJsName());
            bp.addApi(this);
        }

        @JavascriptInterface
        public String sendSubscribeEvent(int action, String origin, String event, String refresh) {
            // Ignores all its arguments except action and calls the three-argument overload.
            return sendSubscribeEvent(action, null, null);
        }

        @JavascriptInterface
        @UnifiedJsApi(category = "Action", name = "sendSubscribeEvent", permissionStrategy = DefaultLevel1PermissionStrategy.class)
        public String sendSubscribeEvent(int action, String event, String[] refreshType) {
            String ret = Breeno.subscribe(mAppContext, action, getConfig());
            // Only action 1 with a returned status of "1" reaches the task update, which runs on
            // the main thread; any other status is dropped by the filter.
            if (action == 1 && ret != null) {
                Single.just(ret)
                        .filter(new Predicate<String>() {
                            @Override
                            public boolean test(String s) throws Exception {
                                return "1".equals(s);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        //breeno订阅成功之后更新任务状态
                        TaskRecordModel.getInstance().updateTaskRecord(28, "1", 0L);
                    }
                }).subscribe();
            }
            return ret;
        }

        public static GlobalConfig getConfig() {
            // A new config is built from preferences on every call, so a URL saved with commit is
            // seen at once.
            return GlobalConfig.createFromStore(SpManager.getPreferences(GlobalConfig.PREFIX));
        }

        public String getJsName() {
            return TAG;
        }
    }
}
