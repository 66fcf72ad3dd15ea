/*
 * Sends one report and hands an HttpResult2 to the ReportCallback, using the context, appId,
 * channel, method and extra parameters given to the constructor. Run as an AsyncTask,
 * doInBackground calls sendRequest, which asks HttpReporter for the response, and onPostExecute
 * delivers the result. Called directly, sendHttp sends the request through the HttpTask client and
 * delivers the result from its response callbacks. Both paths end in deliverResult, which replaces
 * a null result with a failure result, so the callback never receives null.
 */
package com.cyvenor.data.aphone.request2;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.rallerel.imgo.util.AppInfo2;
import com.cyvenor.data.aphone.request.bean.HttpResult2;
import com.cyvenor.data.aphone.request.callback.ReportCallback;
import com.cyvenor.data.aphone.core.constants.EventContants;
import com.cyvenor.data.aphone.core.util.Logger2;
import com.cyvenor.data.aphone.core.lifecycle.ResponseCallback;
import com.cyvenor.data.aphone.request.HttpReporter;
import com.cyvenor.task.HttpTask;
import com.cyvenor.task.TaskHandle;
import com.cyvenor.task.http.HttpParams;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ReportTask extends AsyncTask<String, Integer, HttpResult2> {

    private Context context;
    private String appId;
    private String channel;
    private String requestMethod;
    private HashMap<String, String> extraParams;
    private ReportCallback callback;

    public ReportTask(Context context, String appId, String channel, String requestMethod, HashMap<String, String> extraParams, ReportCallback callback) {
        this.context = context;
        this.appId = appId;
        this.channel = channel;
        this.requestMethod = requestMethod;
        this.extraParams = extraParams;
        this.callback = callback;
    }

    public HttpTask httpClient = new HttpTask(null);

    public ConcurrentHashMap<String, TaskHandle> requests = new ConcurrentHashMap<>();


    /**
     * Only the first URL is used. urls[0] is read outside the try block, so an empty array throws
     * instead of becoming a result. A null context returns null, which deliverResult later turns
     * into a -1 result. Calls on one instance are serialized because the method is synchronized.
     */
    public synchronized HttpResult2 sendRequest(String... urls) {
        HttpResult2 result = new HttpResult2();
        if (context != null) {
            if (urls[0] == null) {
                result.resultCode = -1;
                result.message = "请求地址为空";
                return result;
            } else {

                try {
                    // An exception from HttpReporter is logged and becomes resultCode -1 with the
                    // exception's message; it is not rethrown.
                    return new HttpReporter().getResponse(urls[0], appId, channel, requestMethod, extraParams);
                } catch (Exception e) {
                    result.resultCode = -1;
                    result.message = e.getMessage();
                    Logger2.error("big_data_sdk", "################  doInBackground() catch  " + e.toString());
                }
                return result;
            }

        }
        return null;
    }

    @Override
    public HttpResult2 doInBackground(String... params) {
        return sendRequest(params);
    }


    public void sendHttp(String url, HashMap<String, String> paramsMap) {

        HttpParams params = new HttpParams();
        try {
            // Case-sensitive: only the exact string "POST" sends a JSON body with headers; any
            // other value, including "post", sends paramsMap as ordinary parameters. A null
            // requestMethod throws here and is reported as code -1 with the exception message.
            if (requestMethod.equals("POST")) {
                params.put("Content-Type", "application/json", HttpParams.Type.HEADER);
                params.put("User-Agent", AppInfo2.getUserAgent(), HttpParams.Type.HEADER);
                JSONObject object = new JSONObject(paramsMap);
                params.setBodyJson(formatBody(appId, object.toString()));
            } else {
                params.putParams(paramsMap);
            }
            Logger2.debug("big_data_sdk", "$$$$$$$$$$$$$$$ params:" + params + "  p: " + paramsMap);

            httpClient.setWholeResponse(true).request(url, params, new ResponseCallback<Object>() {

                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onSuccess(Object o) {
                    HttpResult2 result = new HttpResult2();
                    result.httpStatus = response().getHttpStatus();
                    result.data = response().getBodyText();
                    result.resultCode = 0;
                    result.finalUrl = response().getFinalUrl();
                    result.method = response().getMethod();
                    deliverResult(result);
                }

                @Deprecated
                @Override
                public void onFailure(Object o, int httpStatus, int errorCode, @Nullable String message, @Nullable Throwable throwable) {
                    // Copies the same response fields as onSuccess but sets -1, leaves message
                    // unset, and ignores the errorCode, message and throwable arguments.
                    HttpResult2 result = new HttpResult2();
                    result.httpStatus = response().getHttpStatus();
                    result.data = response().getBodyText();
                    result.finalUrl = response().getFinalUrl();
                    result.resultCode = -1;
                    result.method = response().getMethod();
                    deliverResult(result);
                }

            });
        } catch (Exception e) {
            // An exception while building the parameters or starting the request reaches the same
            // callback as -1 with the exception's message.
            HttpResult2 result = new HttpResult2();
            result.resultCode = -1;
            result.message = e.getMessage();
            deliverResult(result);
        }
    }


    @Override
    public void onPostExecute(HttpResult2 httpResult) {
        deliverResult(httpResult);
    }

    public void deliverResult(HttpResult2 httpResult) {

        // sendRequest returns null when context is null; that case becomes a -1 result with a
        // fixed message and empty data.
        if (httpResult == null) {
            httpResult = new HttpResult2();
            httpResult.resultCode = -1;
            httpResult.message = "请求方式错误";
            httpResult.data = "";
            callback.onResult(httpResult);
        } else {
            callback.onResult(httpResult);
        }
    }

    // For these event types, embedded JSON arrays arrive as quoted, escaped strings; unwrap them.
    private String formatBody(String appId, String body) {
        // Only these three event IDs trigger unwrapping; any other appId gets the body unchanged.
        // A null appId throws here.
        if (appId.equals(EventContants.EventType.EVENT_APPLS.getEventId()) ||
                appId.equals(EventContants.EventType.EVENT_PHONEWIFI.getEventId()) ||
                appId.equals(EventContants.EventType.EVENT_OFLHB.getEventId())) {
            // Example: the body {"list":"[\"a\"]"} first loses every backslash, giving
            // {"list":"["a"]"}, and then the quote-bracket pairs collapse, giving {"list":["a"]}.
            // All backslashes are removed, including those escaping characters inside ordinary
            // string values.
            return body.toString().replace("\\", "").replace("\"[", "[").replace("]\"", "]");
        } else {
            return body.toString();
        }
    }
}
