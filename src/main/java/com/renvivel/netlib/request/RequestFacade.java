package com.renvivel.netlib.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.renvivel.mgutil.BackgroundExecutor2;
import com.renvivel.netlib.base.FzHttpResponseObject;
import com.renvivel.netlib.base.HttpClientManager;
import com.renvivel.netlib.base.JsonCallback;
import com.renvivel.netlib.base.NetworkResponse;
import com.renvivel.netlib.json.JsonParser2;
import com.renvivel.task.LoadCallback;
import com.renvivel.task.Loader2;
import com.renvivel.task.TaskManager;
import com.renvivel.task.TaskRequest;
import com.renvivel.task.TaskResult2;
import com.renvivel.task.TaskToken;
import com.teltenix.net.auth.UrlSigner;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Entry of the net library: runs each request as a task on the background executor and hands its
 * outcome to the JsonCallback on the main thread. The token returned cancels it.
 */
public final class RequestFacade {

    private static final TaskManager TASKS = new TaskManager(BackgroundExecutor2.getInstance().getCachedExecutor());

    private RequestFacade() {
    }

    public static TaskToken sendRequest(UrlSigner signer, JsonCallback callback) {
        return dispatch(null, new RequestConfig(signer.getUrl()), callback);
    }

    @SuppressWarnings("unchecked")
    public static TaskToken dispatch(Context context, RequestConfig config, final JsonCallback callback) {
        if (callback != null) {
            callback.onStart(UUID.randomUUID().toString());
        }
        TaskToken token = new TaskToken();
        TASKS.submit(new TaskRequest(new HttpLoader(), config, new LoadCallback<TaskResult2<NetworkResponse>>() {
            @Override
            public void onResult(TaskResult2<NetworkResponse> result) {
                if (callback == null || result == null || result.getValue() == null) {
                    return;
                }
                callback.onFinish(result.getValue().getUrl());
                callback.onComplete(result.getValue());
            }
        }), token);
        return token;
    }

    /**
     * The URL as a request would send it: signed for the ad server when it is one.
     */
    public static String prepareUrl(String url, Context context) {
        return UrlSigner.signUrl(url, context);
    }

    public static boolean cancel(TaskToken token) {
        return TASKS.cancel(token);
    }

    private static final class HttpLoader implements Loader2<RequestConfig, NetworkResponse> {

        private volatile Call call;
        private volatile boolean cancelled;

        @Override
        public TaskResult2<NetworkResponse> load(@NonNull RequestConfig config, ProgressListener listener) {
            String url = config.getUrl();
            int status = -1;
            Exception error = null;
            FzHttpResponseObject object = null;
            for (int attempt = 0; attempt <= Math.max(0, config.getRetryCount()) && !cancelled; attempt++) {
                try {
                    Request request = buildRequest(config);
                    url = request.url().toString();
                    OkHttpClient client = HttpClientManager.getClient().newBuilder()
                            .connectTimeout(config.getTimeout(), TimeUnit.MILLISECONDS)
                            .readTimeout(config.getTimeout(), TimeUnit.MILLISECONDS)
                            .build();
                    call = client.newCall(request);
                    try (Response response = call.execute()) {
                        status = response.code();
                        ResponseBody body = response.body();
                        object = body == null ? null : JsonParser2.fromJson(body.string(), FzHttpResponseObject.class);
                    }
                    error = null;
                    break;
                } catch (IOException | IllegalArgumentException e) {
                    error = e;
                }
            }
            return new TaskResult2<NetworkResponse>().setValue(new NetworkResponse(status, error, object, url));
        }

        @Override
        public boolean isCancelled() {
            cancelled = true;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
            return true;
        }

        private Request buildRequest(RequestConfig config) {
            HttpUrl parsed = HttpUrl.parse(config.getUrl() == null ? "" : config.getUrl());
            if (parsed == null) {
                throw new IllegalArgumentException("bad url: " + config.getUrl());
            }
            HttpUrl.Builder url = parsed.newBuilder();
            if (config.getParams() != null) {
                for (Map.Entry<String, String> param : config.getParams().entrySet()) {
                    url.addQueryParameter(param.getKey(), param.getValue());
                }
            }
            Request.Builder builder = new Request.Builder().url(url.build());
            for (Map.Entry<String, String> header : config.getHeaders().getHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            Map<String, String> fields = config.getHeaders().getBody();
            if (!fields.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    form.add(field.getKey(), field.getValue());
                }
                builder.post(form.build());
            }
            return builder.build();
        }
    }
}
