package com.obrilor.video.das;

import com.obrilor.http.FSHttp;
import com.obrilor.http.FSHttpHandler;
import com.obrilor.http.FSHttpParams;
import com.obrilor.http.FSHttpRequest;
import com.obrilor.http.FSHttpResponse;

import java.util.Map;

/**
 * Calls the video data service through {@link FSHttp}: the request's address with the given
 * parameters, its retry count, and the answer handed to an {@link FSHandler}.
 */
public class FSDas {
    private static volatile FSDas sInstance;

    public static FSDas getInstance() {
        if (sInstance == null) {
            synchronized (FSDas.class) {
                if (sInstance == null) {
                    sInstance = new FSDas();
                }
            }
        }
        return sInstance;
    }

    public void get(FSDasReq req, FSHttpParams params, FSHandler handler) {
        get(req, params, null, FSHttp.DEFAULT_TIMEOUT_MS, handler);
    }

    public void get(FSDasReq req, FSHttpParams params, int timeoutMs, FSHandler handler) {
        get(req, params, null, timeoutMs, handler);
    }

    public void get(FSDasReq req, FSHttpParams params, Map<String, String> headers, int timeoutMs,
                    final FSHandler handler) {
        if (req == null || req.getUrl() == null || req.getUrl().length() == 0) {
            if (handler != null) {
                handler.onFailed(new FSHandler.EResp(-1, "request url is empty"));
            }
            return;
        }
        FSHttp.defaultHttpClient().get(req.getUrl(), params, headers, timeoutMs, req.getRetryCount(),
                new FSHttpHandler() {
                    @Override
                    public void onSuccess(FSHttpRequest request, FSHttpResponse response) {
                        if (handler != null) {
                            handler.onSuccess(new FSHandler.SResp(response.getContent()));
                        }
                    }

                    @Override
                    public void onFailed(FSHttpRequest request, FSHttpResponse response) {
                        if (handler != null) {
                            handler.onFailed(new FSHandler.EResp(response.getStatusCode(),
                                    "http status " + response.getStatusCode()));
                        }
                    }

                    @Override
                    public void onError(FSHttpRequest request, String error) {
                        if (handler != null) {
                            handler.onFailed(new FSHandler.EResp(-1, error));
                        }
                    }
                });
    }
}
