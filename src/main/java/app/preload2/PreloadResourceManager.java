/*
 * Serves cached offline H5 resources to a WebView and keeps them up to date for one product. Built
 * through Builder with a base URL, product code, listener and enabled flag. init stores the
 * application context and records the product once. refreshPreloadRes builds the config URL from
 * the base URI and asks PreloadResRepository for download jobs, then starts a PreloadResDownloader
 * for each one. getPreloadResponse looks up OfflineCacheManager by product and URL and wraps the
 * cached file in a WebResourceResponse. Results and failures go to the PreloadListener as small
 * string maps.
 */
package app.preload2;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.log3.Logs;
import files.FileUtils2;
import app.AppContextHolder;
import com.cyvenor.data.aphone.core.util.NetworkUtils2;
import preload4.PreloadListener;
import preload4.PreloadManager2;
import download.DownloadCallback;

import com.heytap.webpro.preload.res.entity.DownloadBean;
import com.heytap.webpro.preload.res.entity.DownloadParam;
import com.heytap.webpro.preload.res.entity.ResourceCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 资源管理器
 */
public class PreloadResourceManager implements PreloadManager2.PreloadInterceptor {

    private static final String TAG = "Preload_ResourceManager";
    private final String productCode;
    /**
     * Parsed once in the constructor; the config file URL is resolved against it.
     */
    private final URI baseUri;

    /**
     * Both fields can be replaced after construction through the setters below.
     */
    private PreloadListener listener;
    private boolean enabled;

    private PreloadResourceManager(Builder builder) {
        this.productCode = builder.productCode;
        this.listener = builder.listener;
        this.enabled = builder.enabled;

        try {
            this.baseUri = new URI(builder.baseUrl);
        } catch (URISyntaxException e) {
            // A malformed base URL fails at build() rather than at the first refresh.
            throw new IllegalArgumentException("base url is illegal!", e);
        }
    }

    /**
     * 资源的url拦截
     *
     * @param url webview url
     */
    @Override
    public WebResourceResponse getPreloadResponse(String url) throws Exception {
        // Null means "not handled" (disabled or not cached); a cached entry that cannot be served
        // throws instead.
        if (!enabled) {
            Logs.verbose(TAG, "getWebResponse, isEnable is false");
            return null;
        }

        // The lookup is keyed by product code and the full request URL.
        ResourceCache resourceCache = OfflineCacheManager.getInstance()
                .getResourceCache(productCode, url);

        if (resourceCache == null) {
            return null;
        }

        WebResourceResponse webResourceResponse;
        try {
            if (TextUtils.isEmpty(resourceCache.getPath())) {
                // Turning an empty path into an exception routes it through the same listener
                // notification and rethrow as other failures.
                throw new FileNotFoundException("file not found! resource path is null!");
            }

            File file = new File(resourceCache.getPath());

            PreloadResInputStream inputStream = new PreloadResInputStream(file, url, listener);
            webResourceResponse = new WebResourceResponse(resourceCache.getType(),
                    "UTF-8", inputStream);
            // Every served resource reports status 200, with the headers stored in the cache
            // entry.
            webResourceResponse.setStatusCodeAndReasonPhrase(200, "success");
            webResourceResponse.setResponseHeaders(resourceCache.getHeaders());
            Logs.debugf(TAG, "getWebResponse preloadResInterceptorSuccess url is %s", url);
            if (listener != null) {
                listener.preloadResInterceptorSuccess(url);
            }
            return webResourceResponse;
        } catch (Exception e) {
            Logs.debugf(TAG, "getWebResponse preloadResInterceptorFailed url is %s, error is %s", url, e);
            if (listener != null) {
                listener.preloadResInterceptorFailed(url);
            }
            // The listener is told first, then the caller still receives the original exception.
            throw e;
        }
    }

    /**
     * 驱动初始化
     */
    @Override
    public void init(Context context) {
        // The context is stored before validation, and the productCode check runs even when the
        // manager is disabled.
        AppContextHolder.setContext(context);
        if (TextUtils.isEmpty(productCode)) {
            throw new IllegalArgumentException("productCode is null");
        }

        if (!enabled) {
            Logs.verbose(TAG, "enable is false");
            return;
        }

        // DownloadedUrlRecorder holds each productCode once, so repeated init calls for the same
        // product change nothing.
        if (DownloadedUrlRecorder.getInstance().containsUrl(productCode)) {
            return;
        }

        DownloadedUrlRecorder.getInstance().addUrl(productCode);
    }

    /**
     * 刷新配置，尝试下载和更新资源
     */
    @Override
    public void refreshPreloadRes() {
        if (!enabled) {
            return;
        }

        // Relies on the context stored by init, so init must be called before refreshing.
        Context context = AppContextHolder.instance.getContext();
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            Logs.verbose(TAG, "not net work, do request config");
            return;
        }

        // A new repository per refresh; the record refresh and the config request are each
        // submitted to ThreadPoolHelper separately.
        PreloadResRepository preloadResRepository = new PreloadResRepository();
        preloadResRepository.refreshOfflineRecords(productCode);

        String fileName = String.format("preload/%s.json", productCode);
        // The relative name resolves against the base path's last directory, e.g. a base ending in
        // "/h5/" gives "/h5/preload/<code>.json", while a base ending in "/h5" loses the "h5"
        // segment.
        String url = baseUri.resolve(fileName).toString();
        preloadResRepository.requestPreloadConfig(productCode, url, new PreloadResRepository.PreloadConfigCallback() {
            @Override
            public void onSuccess(@NonNull List<DownloadBean> beanList) {
                for (DownloadBean downloadBean : beanList) {
                    DownloadParam downloadParam = downloadBean.mParam;
                    // A bean without a param is the repository's out-of-space marker; it is
                    // reported only if its isUpload flag is set.
                    if (downloadParam == null) {
                        if (downloadBean.isUpload) {
                            reportResult(downloadBean.code, "refresh_config",
                                    downloadBean.msg, "ignore_version");
                        }
                        continue;
                    }
                    downloadResource(downloadParam);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Any config failure, HTTP or parsing, is reported with code 60010.
                reportResult(60010, "refresh_config", msg, "ignore_version");
            }
        });
    }

    /**
     * 校验文件的 md5
     */
    private boolean checkMd5(File file, String md5) {
        // TextUtils.equals treats two nulls as equal, so a null file hash matches a null expected
        // md5.
        String fileMd5 = FileUtils2.getFileMd5(file);
        boolean equals = TextUtils.equals(fileMd5, md5);
        if (!equals) {
            Logs.verbose(TAG, "check md5 failed, fileMd5:   " + fileMd5 + "   md5:   " + md5);
        }
        return equals;
    }

    @WorkerThread
    private void downloadResource(@NonNull DownloadParam downloadParam) {
        // One downloader per param; its callbacks turn the outcome into a report.
        PreloadResDownloader resDownloader = new PreloadResDownloader(productCode, downloadParam,
                new DownloadCallback() {
                    @Override
                    public void onDownloadSuccess(@NonNull File file) {
                        Logs.warnf(TAG, "res download success! productCode=%s downloadParam=%s", productCode, downloadParam);
                        reportResult(2000, getDownloadType(), "download_success", downloadParam.version);
                    }

                    @Override
                    public void onDownloadFail(int statusCode, String availableMsg, Exception exception) {
                        String errorMsg = availableMsg;
                        if (exception != null) {
                            // The exception message is appended with no separator; the log line
                            // below prints only availableMsg.
                            errorMsg = availableMsg + exception.getMessage();
                        }
                        Logs.errorf(TAG, "res download failed! errorCode=%s errorMsg=%s", statusCode, availableMsg, exception);
                        reportResult(statusCode, getDownloadType(), errorMsg, downloadParam.version);
                    }

                    public final String getDownloadType() {
                        // Picks the report type from the param's isPatch flag.
                        return downloadParam.isPatch ? "patch_download" : "full_download";
                    }
                });
        resDownloader.startDownload();
    }

    private void reportResult(int code, String downloadType, String msg, String version) {
        // Keys: pc is the code, pm the message, pe the download type, pvc the version; "" +
        // version turns a null version into "null".
        Map<String, String> map = new HashMap<>(3);
        map.put("pc", String.valueOf(code));
        map.put("pm", msg);
        map.put("pe", downloadType);
        map.put("pvc", "" + version);
        // 上报
        if (this.listener != null) {
            // The map is only delivered when a listener is set; the log line is written either
            // way.
            listener.upload(map);
        }
        Logs.verbose(TAG, code + " " + msg + " " + version);
    }


    @Override
    public void setPreloadResCallback(PreloadListener listener) {
        // Affects responses served and reports made after this call.
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static class Builder {
        private String baseUrl;
        private String productCode;
        private PreloadListener listener;
        /**
         * Managers are enabled unless the builder turns them off.
         */
        private boolean enabled = true;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setProductCode(String productCode) {
            this.productCode = productCode;
            return this;
        }

        public Builder setListener(PreloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public PreloadResourceManager build() {
            return new PreloadResourceManager(this);
        }
    }
}
