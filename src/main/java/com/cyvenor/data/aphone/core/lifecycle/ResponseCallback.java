package com.cyvenor.data.aphone.core.lifecycle;

import com.cyvenor.task.http.HttpResponseObject;
import com.cyvenor.task.http.HttpTraceObject;
import com.rallerel.imgo.net.ImgoHttpCallBack;

/**
 * The big-data SDK's HTTP callback (ImgoHttpCallBack's success and failure hooks), which also
 * shows what came back ({@link #response()}) and is told when the response has been handled.
 */
public abstract class ResponseCallback<T> extends ImgoHttpCallBack<T> {

    /** What came back for the request: its HTTP status, body text, final URL and method. */
    public static class ResponseInfo {
        private final HttpTraceObject trace;

        ResponseInfo(HttpTraceObject trace) {
            this.trace = trace;
        }

        public int getHttpStatus() {
            return trace == null ? 0 : trace.getHttpStatus();
        }

        public String getBodyText() {
            return trace == null ? null : trace.getResponse();
        }

        public String getFinalUrl() {
            return trace == null ? null : trace.getFinalUrl();
        }

        public String getMethod() {
            return trace == null ? null : trace.getMethod();
        }
    }

    public ResponseInfo response() {
        return new ResponseInfo(getTrace());
    }

    /** Called once the response has been handled, after onSuccess or onFailure. */
    public void onComplete(T result) {
    }

    @Override
    public void onResponse(HttpResponseObject responseObject, Object traceData, Throwable exception) {
        super.onResponse(responseObject, traceData, exception);
        onComplete(null);
    }
}
