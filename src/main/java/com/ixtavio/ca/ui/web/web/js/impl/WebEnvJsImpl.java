/*
 * Answers two environment queries from a web page: a synchronous JSON of SDK details, and a
 * callback-based report on the WebView's resource cache. queryResourceCacheState parses the
 * request into a ResourceCacheQuery. It counts cached resources either from the cache's intercept
 * map or from the listed URLs, then gives the JSON of a ResourceCacheResult to the callback. With
 * no WebView or no cache object, the callback still receives cacheEnable false and a count of 0.
 */
package com.ixtavio.ca.ui.web.web.js.impl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixtavio.ca.ui.web.view.WebViewApi;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.FeedAdManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebEnvJsImpl {

    private static final String TAG = "WebEnvJsImpl";

    private final Context mContext;

    private final WebViewApi mWebView;

    public WebEnvJsImpl(Context context, WebViewApi webView) {
        mContext = context;
        mWebView = webView;
    }

    /**
     * 获取SDK的公共信息
     *
     * @return 返回sdkCoreVersion、sdkWebVersion、appPkgName
     */
    @NonNull
    public JSONObject getSdkInfoSync() {
        Context context = mContext;
        JSONObject jsonObject = new JSONObject();

        // All puts share one try, so a failure skips the later keys, yet a non-null object is
        // still returned.
        try {
            jsonObject.put("sdkCoreVersion", FeedAdManager.getInstance(context).getSDKVersion());
            jsonObject.put("sdkWebVersion", "6.51.0");
            jsonObject.put("appPkgName", context.getPackageName());
        } catch (Exception e) {
            LogTool.w(TAG, "getSdkInfo", e);
        }

        LogTool.i(TAG, "getSdkInfo: jsonObject = " + jsonObject);
        return jsonObject;
    }

    /**
     * @param json     jsonObject格式信息
     * @param callback 资源缓存情况的查询
     */
    public void queryResourceCacheState(String json, IJsCallback callback) {
        LogTool.i(TAG, "queryResourceCacheState: json = " + json + ", callback = " + callback);
        // A null callback means no lookup is done, since the result would have nowhere to go.
        if (callback == null) {
            return;
        }

        WebViewApi webViewApi = mWebView;

        if (webViewApi != null) {
            WebViewApi.ResourceCache2 resourceCache2 = webViewApi.getResourceCache(mContext);
            if (resourceCache2 != null) {
                ResourceCacheQuery query = new ResourceCacheQuery(json);

                boolean cacheEnable = resourceCache2.isResourceCachedEnable();
                int cachedCount = 0;
                List<String> cachedUrls = new ArrayList<>();

                // queryIntercept takes priority, and queryUrls is then ignored. Only entries with
                // a non-empty URL and a true value are counted. Example: {a:true, b:false,
                // "":true} gives count 1, plus urls [a] when queryDetail is set.
                if (query.queryIntercept) {
                    Map<String, Boolean> cachedState = resourceCache2.getResourceIntercept();
                    if (cachedState != null) {
                        for (Map.Entry<String, Boolean> entry : cachedState.entrySet()) {
                            String url = entry.getKey();
                            Boolean cached = entry.getValue();

                            if ((!TextUtils.isEmpty(url)) && (cached != null) && (cached)) {
                                cachedCount += 1;
                                if (query.queryDetail) {
                                    cachedUrls.add(url);
                                }
                            }
                        }
                    }

                } else if (!query.queryUrls.isEmpty()) {
                    for (String url : query.queryUrls) {
                        boolean cached = resourceCache2.isResourceCached(url);
                        if (cached) {
                            cachedCount += 1;
                            if (query.queryDetail) {
                                cachedUrls.add(url);
                            }
                        }
                    }
                }

                // The code is 0 on every path; cache availability is carried only in the JSON.
                callback.call(0, "",
                        new ResourceCacheResult(cacheEnable, cachedCount, cachedUrls).toJSONObject());
                return;
            }

        }

        callback.call(0, "", new ResourceCacheResult(false, 0, null).toJSONObject());
    }

    /**
     * Immutable holder whose toJSONObject writes the keys cacheEnable, cachedCount and cachedUrls.
     */
    public static class ResourceCacheResult {

        // 资源缓存能力是否开启
        private final boolean cacheEnable;

        // 缓存成功的资源
        private final int cachedCount;
        // 详情：需要指明 queryDetail 为 true
        private final List<String> cachedUrls;

        public ResourceCacheResult(boolean cacheEnable,
                int cachedCount,
                List<String> cachedUrls) {
            this.cacheEnable = cacheEnable;
            this.cachedCount = cachedCount;
            this.cachedUrls = cachedUrls;
        }

        public JSONObject toJSONObject() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cacheEnable", cacheEnable);
                jsonObject.put("cachedCount", cachedCount);
                jsonObject.put("cachedUrls", new JSONArray(cachedUrls));
            } catch (Exception e) {
                LogTool.w(TAG, "toJSONObject: ", e);
            }
            return jsonObject;
        }
    }

    public static class ResourceCacheQuery {
        // true:代表查询具体的缓存结果列表，false:只包含结果数量
        private final boolean queryDetail;

        /**
         * true:从缓存能力获取拦截的查询列表
         * false:以下字段queryUrls必须有值
         */
        private final boolean queryIntercept;

        @NonNull
        private final List<String> queryUrls;

        /**
         * A parse error leaves the defaults, both flags false and no URLs, which yields a zero
         * count. Example: {"queryUrls":["a",""],"queryDetail":true} gives urls [a], detail true
         * and intercept false.
         */
        public ResourceCacheQuery(String json) {
            boolean queryIntercept = false;
            boolean queryDetail = false;
            List<String> queryUrls = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(json);
                queryDetail = jsonObject.optBoolean("queryDetail", false);
                queryIntercept = jsonObject.optBoolean("queryIntercept", false);
                JSONArray jsonArray = jsonObject.optJSONArray("queryUrls");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String url = jsonArray.optString(i);
                        if (!TextUtils.isEmpty(url)) {
                            queryUrls.add(url);
                        }
                    }
                }

            } catch (Exception e) {
                LogTool.w(TAG, "ResourceCacheQuery: ", e);
            }

            this.queryDetail = queryDetail;
            this.queryIntercept = queryIntercept;
            this.queryUrls = new ArrayList<>(queryUrls);
        }

    }
}
