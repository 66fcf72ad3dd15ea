package preload4;

import android.content.Context;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import http.HttpClient;
import http.RequestInterceptor;

import org.json.JSONObject;

/**
 * Entry point exposing the HTTP client, an optional request listener and the two interceptor
 * kinds.
 */
public interface PreloadManager2 {

    interface ParallelInterceptor {
        void init(Context mContext);

        boolean shouldIntercept(@NonNull String url);

        void setParallelListener(ParallelInterceptListener listener);

        void refreshParallelConfig();

        /**
         * The config for rawUrl is delivered through resultCallback instead of a return value.
         */
        void requestParallelConfig(@NonNull String rawUrl,
                                   @NonNull final ResultCallback<JSONObject> resultCallback);
    }

    interface PreloadInterceptor {

        void init(Context context);
        /**
         * @param url the requested url
         * @return the preloaded response for the url
         * @throws Exception if loading the response fails
         */
        WebResourceResponse getPreloadResponse(String url) throws Exception;

        /**
         * Request an upgrade to configuration information;
         */
        void refreshPreloadRes();

        /**
         * Set preload resource intercept callback.
         */
        void setPreloadResCallback(PreloadListener preloadResCallback);
    }

    /** Get an implement of Http. */
    @NonNull
    HttpClient getHttpFactory();

    /**
     * Null when no request listener has been configured.
     */
    @Nullable
    RequestInterceptor getListener();

    PreloadInterceptor getPreloadResInterceptor();

    ParallelInterceptor getParallelInterceptor();
}
