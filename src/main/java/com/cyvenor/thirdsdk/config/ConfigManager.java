/*
 * Fetches two things from the server: a device GUID, stored in preferences, and a ConfigData
 * bundle that sets the retry strategies. requestConfig posts device and app details as a JSON
 * body, saves the raw response JSON under PREFS_CONFIG and applies the parsed result through
 * applyConfigData. A first failure triggers one retry against a second endpoint. loadCachedConfig
 * replays the saved JSON, so retry settings can take effect before the network answers. The
 * singleton keeps the first Context it is given and keeps the retry counter across calls.
 */
package com.cyvenor.thirdsdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallerel.imgo.net.ApiEndpoints;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.cyvenor.downloader.net.ImgoHttpParams;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.PreferencesUtil;
import com.cyvenor.irouting.net.HttpInterface.JsonInterface;
import com.cyvenor.json.JsonUtils;
import com.cyvenor.task.HttpTask;
import com.cyvenor.task.http.HttpCallback;
import com.cyvenor.task.http.HttpParams;
import com.cyvenor.task.http.HttpResponseObject;
import com.cyvenor.task.http.host.HostRetryStrategy;
import com.cyvenor.task.http.retry.DefaultRetryStrategy;
import com.cyvenor.thirdsdk.playcore.view.ImgoPlayerView;

import java.util.ArrayList;

public class ConfigManager {
    public static ConfigManager instance;

    /**
     * Changed only in onError and never reset, so after one failure every later requestConfig call
     * uses the retry endpoint, and further errors are not retried.
     */
    private int retryCount = 0;
    public Context context;


    /**
     * Later calls ignore their context argument and reuse the one passed on the first call.
     */
    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    private ConfigManager(Context context) {
        this.context = context;

    }

    /**
     * 请求guid
     */
    public void requestGuid() {
        if (!TextUtils.isEmpty(AppInfo2.getGuid())) {
            return;
        }
        HttpTask task = new HttpTask(context);
        String url = ApiEndpoints.distributeUrl();
        HttpParams params = new HttpParams();
        params.put("deviceid", AppInfo2.getDeviceId());

        task.setWholeResponse(true)
                .request(url, params, new HttpCallback<GUID>() {
                    @Override
                    public void onSuccess(GUID obj) {
                        saveGuid(obj);
                    }

                    @Override
                    public void onCachedResult(GUID cachedResult) {
                        onCachedGuid(cachedResult);
                    }

                    public void onCachedGuid(GUID cachedGuid) {
                    }

                    // A null result leaves any GUID stored earlier untouched; only the data field
                    // is kept, and status is not checked.
                    public void saveGuid(GUID guid) {
                        if (null != guid) {
                            PreferencesUtil.putString("recommend_guid", guid.data);
                        }
                    }
                });
    }


    /**
     * 请求配置数据
     */
    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public void requestConfig() {
        HttpTask task = new HttpTask(context);

        PostData postData = new PostData();
        postData.osType = "android";
        postData.versionCode = AppInfo2.getVersionCode();
        postData.device = AppInfo2.getDeviceModel();
        postData.osVersion = AppInfo2.getOsVersion();
        postData.channel = AppInfo2.getChannel();
        postData.appVersion = AppInfo2.getAppVersion();
        postData.mac = AppInfo2.getDeviceId();
        postData.cpuinfo = AppInfo2.getCpuInfo();
        postData.imgoplayerVersion = ImgoPlayerView.getVersion();
        postData.chipMf = AppInfo2.getChipManufacturer();

        // All device details become one JSON string, sent in the request body as the args
        // parameter.
        String news = JsonUtils.toJsonWithClass(postData, PostData.class);
        HttpParams params = new ImgoHttpParams("post").put("args", news, HttpParams.Type.BODY);
        String url;

        // The first attempt uses the normal endpoint; once onError has raised retryCount to 1,
        // this call and every later one use the retry endpoint.
        if (retryCount == 0) {
            url = ApiEndpoints.configUrl();
        } else {
            url = ApiEndpoints.retryConfigUrl();
        }

        // args 参数参与缓存键
        ArrayList<String> extras = new ArrayList<>();
        extras.add("args");

        task.setCacheKeys(extras).request(url, params, new ImgoHttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                onSuccessConfig((ConfigData) obj);
            }

            @Override
            public Object parseResponse(HttpResponseObject response) throws Exception {
                return parseConfig(response);
            }

            @Override
            public void onError(int what, int extra, String msg, Throwable error) {
                if (error != null) {
                    error.printStackTrace();
                }
                // Retries exactly once: the recursive call builds a new task with the retry URL,
                // and if that fails too, retryCount is already 1, so nothing more happens.
                if (retryCount == 0) {
                    retryCount++;
                    requestConfig();
                }
            }

            public ConfigData parseConfig(HttpResponseObject response) throws Exception {
                if (null != response) {
                    // The raw data JSON is stored before parsing, so loadCachedConfig can rebuild
                    // the config on the next start even if the parse below then throws.
                    saveJsonElement(PREFS_CONFIG, response.data);
                }
                return (ConfigData) super.parseResponse(response);
            }

            @Override
            public void onCachedResult(Object cachedResult) {
                // Cached results take the same applyConfigData path as fresh ones.
                onCachedConfig((ConfigData) cachedResult);
            }

            public void onCachedConfig(ConfigData cachedConfig) {
                applyConfig(cachedConfig);
            }

            public void onSuccessConfig(ConfigData configData) {
                applyConfig(configData);
            }

            private void applyConfig(ConfigData configData) {
                applyConfigData(configData);
            }

        });
    }

    private static final String PREFS_CONFIG = "PRE_ConfigData";

    private void saveJsonElement(String key, JsonElement element) {
        try {
            // Only JSON objects are stored; a null, array or primitive response leaves the
            // previously saved config in place, and any write error is swallowed.
            if (element instanceof JsonObject) {
                PreferencesUtil.putString(key, element.toString());
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Static, so it can run before any instance exists; it parses the JSON saved by requestConfig
     * with Gson and applies it, printing and ignoring malformed data.
     */
    public static void loadCachedConfig() {
        try {
            String configData = PreferencesUtil.getString(PREFS_CONFIG, "");
            if (TextUtils.isEmpty(configData)) {
                return;
            }
            ConfigData data = new Gson().fromJson(configData, ConfigData.class);
            if (null != data) {
                applyConfigData(data);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            System.out.println("init cdata error  " + throwable.getStackTrace());
        }
    }

    /**
     * Shared by the network, cache and saved-JSON paths; it returns early on null, but null nested
     * objects are passed to the strategies as they are.
     */
    public static void applyConfigData(ConfigData config) {
        if (null == config)
            return;
        DefaultRetryStrategy.setConfig(config.netRetry);
        HostRetryStrategy.setHostConfig(config.n_netRetry);

    }

    /**
     * Shape of the GUID response: a status code and the GUID string, of which only data is saved.
     */
    public static class GUID implements JsonInterface {
        /**
         * 状态码
         */
        public int status;
        /**
         * guid 值
         */
        public String data;
    }
}
