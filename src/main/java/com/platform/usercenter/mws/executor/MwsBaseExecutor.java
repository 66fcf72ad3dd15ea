package com.platform.usercenter.mws.executor;

import com.heytap.webpro.tbl.common.exception.NotImplementException;
import com.heytap.webpro.tbl.common.exception.ParamException;
import com.heytap.webpro.tbl.jsapi.FragmentBridge;
import com.heytap.webpro.tbl.jsapi.JsApiArguments;
import com.heytap.webpro.tbl.jsapi.JsApiCallback;
import com.heytap.webpro.tbl.jsapi.JsApiExecutor;
import com.heytap.webpro.tbl.jsapi.JsApiResponse;
import com.heytap.webpro.tbl.jsapi.c_2;
import com.heytap.webpro.tbl.jsapi.e_2;
import com.heytap.webpro.tbl.jsapi.i_2;

import org.json.JSONObject;

/**
 * Base of the user-center web pages' bridge executors. {@link #execute} runs
 * {@link #handleJsApi} and answers the page for what it throws: bad arguments "illegal", an
 * unsupported form "not implemented", anything else "failed". An executor that does not override
 * handleJsApi answers "unsupported".
 */
public abstract class MwsBaseExecutor implements JsApiExecutor {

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

    public void handleJsApi(e_2 fragmentBridge, i_2 arguments, c_2 callback) throws Throwable {
        JsApiResponse.invokeUnsupported(callback);
    }

    protected void invokeSuccess(c_2 callback) {
        JsApiResponse.invokeSuccess(callback);
    }

    protected void invokeSuccess(c_2 callback, JSONObject data) {
        JsApiResponse.invokeSuccess(callback, data);
    }

    protected void invokeFailed(c_2 callback) {
        JsApiResponse.invokeFailed(callback);
    }

    protected void invokeFailed(c_2 callback, String msg) {
        JsApiResponse.invokeFailed(callback, msg);
    }

    protected void invokeFailed(c_2 callback, int code, String msg) {
        JsApiResponse.invokeFailed(callback, code, msg);
    }
}
