/*
 * Fetches the creative resource list from the configured base URL and hands the returned beans to
 * a ResourceDownloadTask on a background cached executor for pre-caching. loadCreativeList builds
 * query parameters, moves them into the request body and dispatches the request through
 * RequestFacade. The shared loading flag is cleared only when offline or on a request error, so
 * only those outcomes allow another call to send a request. getCachedValue separately maps a
 * creative id to its cached file through CacheManager.
 */
package com.teltenix.ads.api.creative;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renvivel.mgutil.BackgroundExecutor2;
import com.renvivel.mgutil.FileUtils2;
import com.renvivel.mgutil.NetworkUtils2;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.netlib.base.HeaderMap2;
import com.renvivel.netlib.base.JsonCallback;
import com.renvivel.netlib.request.RequestConfig;
import com.renvivel.netlib.request.RequestFacade;
import com.teltenix.ads.api.loader.ResourceDownloadTask;
import com.teltenix.cache.CacheManager;
import com.teltenix.common.AdRequestBuilder;
import com.teltenix.model.WebviewResourceBean;
import com.teltenix.params.AdParams;
import com.teltenix.platform.SdkConfigManager;
import com.teltenix.platform.core.SdkFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 拉取创意资源列表，并交给下载任务预缓存
 */
public class CreativeListLoader {
    /**
     * One loader per process; the loading flag below blocks further requests once one is in
     * flight or has succeeded.
     */
    private static CreativeListLoader instance;
    /**
     * Set true before the network check and cleared again when offline or when the request
     * fails, so a later call can retry.
     */
    private boolean loading = false;

    private CreativeListLoader() {
    }

    /**
     * Double-checked lazy creation: the outer check skips locking once the instance exists, and
     * the inner check stops two threads that both saw null from creating two loaders.
     */
    public static CreativeListLoader getInstance() {
        if (instance == null) {
            synchronized (SdkFactory.class) {
                if (instance == null) {
                    instance = new CreativeListLoader();
                }
            }
        }
        return instance;
    }

    /**
     * startTime only feeds the AdParams used to build the query parameters, together with the
     * custom URL taken from SdkConfigManager.
     */
    public void loadCreativeList(Context context, long startTime) {
        if (loading) {
            // already requested, skip
            return;
        }
        // The flag is set before any other check, so a second call made while this one is still
        // deciding or waiting returns at once.
        loading = true;

        String requestUrl = SdkConfigManager.getInstance().getBaseUrl() + "/creative/list";
        String customUrl = SdkConfigManager.customUrl;
        AdParams oy = new AdParams().setStartTime(startTime)
                .setPort(100411);
        oy.setUrl(customUrl);
        // Offline calls send nothing and fall to the else branch, which clears the flag.
        boolean connectInternet = NetworkUtils2.hasInternetConnection(context);
        if (connectInternet) {
            Map<String, String> params = AdRequestBuilder.buildGetParams(context, oy, null, false);
            RequestConfig requestConfig = new RequestConfig(requestUrl)
                    .setParams(params)
                    .setRequestType(5000)
                    .setRetryCount(5000);
            requestConfig.addHeader("auver", "v1", HeaderMap2.HeaderKind.HEADER);
            requestConfig.addHeader("Content-Type", "application/x-www-form-urlencoded", HeaderMap2.HeaderKind.HEADER);
            requestConfig.addHeader("Connection", "close", HeaderMap2.HeaderKind.HEADER);

            // Each parameter is copied into the request as a BODY entry and removed through the
            // iterator, so params ends up empty; removing with it.remove() avoids the
            // ConcurrentModificationException that map.remove would cause during iteration.
            if (params != null) {
                Map<String, String> headers = params;
                for (Iterator<Map.Entry<String, String>> it = headers.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, String> item = it.next();
                    String value = item.getValue();
                    // Null or empty values are sent as an empty string, so every key is still
                    // added.
                    if (TextUtils.isEmpty(value)) {
                        value = "";
                    }
                    requestConfig.addHeader(item.getKey(), value, HeaderMap2.HeaderKind.BODY);
                    it.remove();
                }
            }
            RequestFacade.dispatch(context, requestConfig, new JsonCallback<List<WebviewResourceBean>>() {
                @Override
                public void onSuccess(List<WebviewResourceBean> resourceBeanList) {
                    onComplete(resourceBeanList);
                }

                // Logs the list size and starts the download task with the application context
                // rather than the context passed in.
                public void onComplete(List<WebviewResourceBean> resourceBeanList) {
                    SourceKitLogger.d("mgadlog", "resourceBeanList" + resourceBeanList.size());
                    new ResourceDownloadTask(context.getApplicationContext(), resourceBeanList).executeOnExecutor(BackgroundExecutor2.getInstance().getCachedExecutor(), 0);
                }

                @Override
                public void onError(int errorCode, int statusCode, @Nullable String statusMsg, @Nullable Throwable ex, String cookie) {
                    // Errors are logged and loading is cleared so a later call can retry.
                    loading = false;
                    SourceKitLogger.d("mgadlog", "thow");
                }

            });
        } else {
            loading = false;
        }

    }

    /**
     * 查询creativeId对应的缓存文件，文件存在时返回其路径
     */
    public static String getCachedValue(String creativeId) {
        // Returns the path only if CacheManager holds one for the id and that file exists on disk;
        // otherwise returns null.
        String filePath = CacheManager.getInstance().get(creativeId);
        if (FileUtils2.fileExists(filePath)) {
            return filePath;
        }
        return null;
    }
}
