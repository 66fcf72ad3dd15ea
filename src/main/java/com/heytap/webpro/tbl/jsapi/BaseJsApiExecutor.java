package com.heytap.webpro.tbl.jsapi;

import com.heytap.webpro.tbl.common.exception.NotImplementException;
import com.heytap.webpro.tbl.common.exception.ParamException;

import org.json.JSONObject;

/**
 * Base of the bridge executors. {@link #execute} runs {@link #handleJsApi} and turns what it
 * throws into a result for the page: bad arguments answer "illegal", an unsupported form "not
 * implemented", anything else "failed". An executor that does not override handleJsApi answers
 * "unsupported".
 */
public class BaseJsApiExecutor implements JsApiExecutor {

    @Override
    public void execute(FragmentBridge host, JsApiArguments arguments, JsApiCallback callback) {
        try {
            handleJsApi(host, arguments == null ? new JsApiArguments() : arguments, callback);
        } catch (ParamException e) {
            JsApiResponse.invokeIllegal(callback, e.getMessage());
        } catch (NotImplementException e) {
            JsApiResponse.invokeNotImplement(callback, e.getMessage());
        } catch (Throwable t) {
            JsApiResponse.invokeFailed(callback, String.valueOf(t.getMessage()));
        }
    }

    public void handleJsApi(FragmentBridge host, JsApiArguments arguments, JsApiCallback callback) throws Throwable {
        JsApiResponse.invokeUnsupported(callback);
    }

    protected void invokeSuccess(JsApiCallback callback) {
        JsApiResponse.invokeSuccess(callback);
    }

    protected void invokeSuccess(JsApiCallback callback, JSONObject data) {
        JsApiResponse.invokeSuccess(callback, data);
    }

    protected void invokeFailed(JsApiCallback callback) {
        JsApiResponse.invokeFailed(callback);
    }

    protected void invokeFailed(JsApiCallback callback, String msg) {
        JsApiResponse.invokeFailed(callback, msg);
    }
}
