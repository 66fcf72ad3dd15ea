/*
 * Serves cached offline files to a web view and keeps that cache current. refreshPreloadRes reads
 * the context that init stored in AppContextHolder, so init comes first. It then checks the
 * network, reloads stored records, fetches the product's config and starts a PreloadResDownloader
 * for each entry carrying a DownloadParam. getPreloadResponse answers a request from
 * OfflineCacheManager as a 200 response wrapped in a timing stream. The enabled flag gates all
 * three paths, and the listener receives status maps and interception results.
 */
package preload2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.heytap.tbl.webkit.WebResourceResponse;
import com.heytap.webpro.preload.res.entity.DownloadBean;
import com.heytap.webpro.preload.res.entity.DownloadParam;
import com.heytap.webpro.preload.res.entity.ResourceCache;

import app.log3.Logs;
import app.preload2.OfflineCacheManager;
import app.AppContextHolder;
import download.DownloadCallback;
import preload4.PreloadListener;
import preload4.PreloadManager2;
import files.FileUtils2;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreloadResourceManager implements PreloadManager2.PreloadInterceptor {

    private static final String TAG = "Preload_ResourceManager";

    private final URI baseUri;

    private final String productCode;
    /**
     * Not final because setPreloadResCallback can replace it after build; reportStatus copies it
     * to a local before the null check.
     */
    private PreloadListener listener;
    private boolean enabled;

    /**
     * 下载文件
     */
    @WorkerThread
    private void downloadResource(@NonNull final DownloadParam downloadParam) {
        // The anonymous callback reads downloadParam.isPatch when reporting, and the downloader
        // flips it to false on fallback, so a failed patch is labelled "patch_download" and the
        // retried full download "full_download".
        new PreloadResDownloader(productCode, downloadParam, new DownloadCallback() {

            @Override
            public void onDownloadSuccess(@NonNull File resourceFile) {
                Logs.warnf(TAG, "res download success! productCode=%s downloadParam=%s", productCode, downloadParam);
                // Success is reported with code 2000 and the new version as "pvc".
                reportStatus(2000, getDownloadEvent(), "download_success", downloadParam.version);
            }

            @Override
            public void onDownloadFail(int code, String msg, Exception e) {
                // When an exception is present, its message is appended to msg with no separator.
                String reportMsg = e != null ? msg + e.getMessage() : msg;
                Logs.errorf(TAG, "res download failed! errorCode=%s errorMsg=%s", code, msg, e);
                reportStatus(code, getDownloadEvent(), reportMsg, downloadParam.version);
            }

            public final String getDownloadEvent() {
                return downloadParam.isPatch ? "patch_download" : "full_download";
            }
        }).startDownload();
    }

    private PreloadResourceManager(Builder builder) {
        this.productCode = builder.productCode;
        this.listener = builder.listener;
        this.enabled = builder.enabled;
        try {
            // The base URL is parsed once here; a syntax error surfaces from build() as
            // IllegalArgumentException.
            this.baseUri = new URI(builder.baseUrl);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("base url is illegal!", e);
        }
    }

    private ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    //检测网络是否连接
    @SuppressLint("MissingPermission")
    private boolean isNetworkConnected(Context context) {
        try {
            NetworkInfo networkInfo = getConnectivityManager(context).getActiveNetworkInfo();
            // A null active network counts as disconnected, and any exception from the lookup is
            // logged and also treated as disconnected.
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
            return false;
        } catch (Exception e) {
            Logs.error(TAG, "check is net connect failed!", e);
        }
        return false;
    }

    private boolean checkFileMd5(File file, String md5) {
        String fileMd5 = FileUtils2.getFileMd5(file);
        boolean equals = TextUtils.equals(fileMd5, md5);
        if (!equals) {
            Logs.verbose(TAG, "check md5 failed, fileMd5:   " + fileMd5 + "   md5:   " + md5);
        }
        return equals;
    }

    private void reportStatus(int code, String event, String msg, String version) {
        Map<String, String> hashMap = new HashMap<>(3);
        hashMap.put("pc", String.valueOf(code));
        hashMap.put("pm", msg);
        hashMap.put("pe", event);
        // Concatenating with "" makes a null version appear as the text "null"; refreshPreloadRes
        // passes "ignore_version" where no version applies.
        hashMap.put("pvc", version + "");
        PreloadListener listener = this.listener;
        if (listener != null) {
            listener.upload(hashMap);
        }
        Logs.verbose(TAG, code + " " + msg + " " + version);
    }

    @Override
    public WebResourceResponse getPreloadResponse(String url) throws Exception {
        Logs.verbose(TAG, "getWebResponse, start");

        // Returning null here and on a cache miss means no preloaded response is given for the
        // URL.
        if (!enabled) {
            Logs.verbose(TAG, "getWebResponse, isEnable is false");
            return null;
        }

        ResourceCache resourceCache = OfflineCacheManager.getInstance().getResourceCache(productCode, url);
        if (resourceCache == null) {
            Logs.verbose(TAG, "getWebResponse, resourceCache == null");
            return null;
        }

        try {
            // An empty path is turned into FileNotFoundException so it goes through the same
            // failure reporting and rethrow as an unreadable file.
            if (TextUtils.isEmpty(resourceCache.getPath())) {
                throw new FileNotFoundException("file not found! resource path is null!");
            }

            File mRpkFile = new File(resourceCache.getPath());
            PreloadResInputStream preloadResInputStream = new PreloadResInputStream(mRpkFile, url, listener);
            // The MIME type and headers come from the cache entry, while the encoding is always
            // UTF-8 and the status always 200.
            WebResourceResponse webResourceResponse = new WebResourceResponse(resourceCache.getType(), "UTF-8", preloadResInputStream);
            webResourceResponse.setStatusCodeAndReasonPhrase(200, "success");
            webResourceResponse.setResponseHeaders(resourceCache.getHeaders());
            Logs.debugf(TAG, "getWebResponse preloadResInterceptorSuccess url is %s", url);
            if (listener != null) {
                listener.preloadResInterceptorSuccess(url);
            }
            Logs.verbose(TAG, "getWebResponse, end");
            return webResourceResponse;
        } catch (Exception e) {
            Logs.debugf(TAG, "getWebResponse preloadResInterceptorFailed url is %s, error is %s", url, e);
            if (listener != null) {
                listener.preloadResInterceptorFailed(url);
            }
            // The listener is told of the failure and the exception is still rethrown, so the
            // caller sees it as well.
            throw e;
        }
    }

    /**
     * 注册业务，做业务重复检查和注册
     *
     * @param context 应用上下文
     */
    @Override
    public void init(Context context) {
        // The context is stored before the productCode check, so it is kept even when init then
        // throws.
        AppContextHolder.setContext(context);
        if (TextUtils.isEmpty(productCode)) {
            throw new IllegalArgumentException("productCode is null");

        }
        if (!enabled) {
            Logs.verbose(TAG, "enable is false");
            return;
        }
        PreloadCodeRegistry registry = PreloadCodeRegistry.getInstance();
        // The registry's register method accepts duplicates, so this check is what keeps each
        // product code listed once.
        if (registry.isRegistered(productCode)) {
            return;
        }
        registry.register(productCode);
    }

    /**
     * 刷新中台配置，开始预加载
     */
    @Override
    public void refreshPreloadRes() {
        if (!enabled) {
            return;
        }
        // Without a connection nothing is fetched, and the stored records are not reloaded either.
        if (!isNetworkConnected(AppContextHolder.instance.getContext())) {
            Logs.verbose(TAG, "not net work, do request config");
            return;
        }
        PreloadResRepository repository = new PreloadResRepository();
        repository.reloadRecords(productCode);
        // baseUri.resolve follows URI resolution: for code "abc", a base path "/cfg/" gives
        // "/cfg/preload/abc.json", but "/cfg" without a trailing slash gives "/preload/abc.json".
        String url = baseUri.resolve(String.format("preload/%s.json", productCode)).toString();
        repository.requestPreloadConfig(productCode, url, new PreloadResRepository.PreloadCallback() {

            @Override
            public void onSuccess(@NonNull List<DownloadBean> downloadBeans) {
                for (DownloadBean downloadBean : downloadBeans) {
                    final DownloadParam downloadParam = downloadBean.mParam;
                    // Entries without a DownloadParam start nothing and are reported only when
                    // isUpload is set.
                    if (downloadParam == null) {
                        if (downloadBean.isUpload) {
                            reportStatus(downloadBean.code, "refresh_config", downloadBean.msg, "ignore_version");
                        }
                    } else {
                        downloadResource(downloadParam);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                reportStatus(60010, "refresh_config", msg, "ignore_version");
            }
        });
    }

    @Override
    public void setPreloadResCallback(PreloadListener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        // Changing the flag after build affects later calls to init, refreshPreloadRes and
        // getPreloadResponse, not downloads already started.
        this.enabled = enabled;
    }

    public static class Builder {
        private String productCode;
        private PreloadListener listener;
        /**
         * Defaults to true, so a manager is enabled unless setEnabled(false) is called.
         */
        private boolean enabled = true;
        private String baseUrl;

        public PreloadResourceManager build() {
            return new PreloadResourceManager(this);
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setListener(PreloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setProductCode(String productCode) {
            this.productCode = productCode;
            return this;
        }
    }
}
