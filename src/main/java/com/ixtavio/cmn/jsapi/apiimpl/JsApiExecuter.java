/*
 * Keeps a concurrent registry of scanned API methods keyed by name and runs them by reflection for
 * page JavaScript. invoke and strictInvoke move to an IO pool thread, look the API up, check
 * permission for the page URL, convert string arguments to the method's parameter types, and
 * answer through a JsCallback bound to the callbackId. callApi does the same on the calling thread
 * and returns a JSON string. Error codes used: 1 unknown API, 2 generic-typed parameter, 3 wrong
 * argument count (plus exceptions in the asynchronous path), 4 not permitted. setWebView must come
 * before any invocation; destroy clears the web view, registry and checker.
 */
package com.ixtavio.cmn.jsapi.apiimpl;

import android.content.Context;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.jsapi.api.IJsApiWebView;
import com.ixtavio.cmn.jsapi.api.JsCallback;
import com.ixtavio.cmn.jsapi.api.utils.JsApiUtils;
import com.ixtavio.cmn.jsapi.apiimpl.scanner.ApiInfo;
import com.ixtavio.cmn.jsapi.apiimpl.utils.PrimitiveConverter;
import com.ixtavio.cmn.jsapi.apiimpl.utils.WebViewHelper;
import com.ixtavio.cmn.jsapi.safe.base.api.IJsApiPermissionChecker;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsApiExecuter {

    private static final String TAG = "JsApiExecuter";

    /**
     * Decides per URL and API name whether a call may run, and supplies the invoke type reported
     * by hasApi.
     */
    private IJsApiPermissionChecker permissionChecker;

    private IJsApiWebView webView;

    /**
     * Written by registerApis and read from pool threads and interface calls. It becomes null
     * after destroy, so every access checks it.
     */
    private ConcurrentHashMap<String, ApiInfo> apiMap;

    public JsApiExecuter(Context context, IJsApiPermissionChecker checker) {
        permissionChecker = checker;
        apiMap = new ConcurrentHashMap<>();
    }

    public void setWebView(IJsApiWebView webview) {
        webView = webview;
    }

    public void registerApis(Map<String, ApiInfo> apis) {
        if (apiMap != null) {
            apiMap.putAll(apis);
        }
    }

    /**
     * Unlike invoke, the URL comes from the caller (the prompt path) instead of the web view, and
     * the permission check runs with strict set to true.
     */
    public void strictInvoke(final String url, final String api, final String param, final String callbackId) {
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                // Checked on the pool thread because destroy may clear the web view after the task
                // was queued.
                if (webView == null) {
                    LogTool.e(TAG, "strictInvoke failed, webView is null");
                    return;
                }
                invokeInternal(JsApiExecuter.this, url, api, param, callbackId, true);
            }
        });

    }

    //开个线程，为了在线程中同步获取url
    public void invoke(final String api, final String param, final String callbackId) {
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                if (webView == null) {
                    LogTool.e(TAG, "invoke failed, webView is null");
                    return;
                }
                // The URL is read at the moment of execution and checked with strict false.
                final String url = WebViewHelper.getInstance().getUrlSync(webView);
                invokeInternal(JsApiExecuter.this, url, api, param, callbackId, false);
            }
        });
    }

    public void pause() {

    }

    public void resume() {

    }

    /**
     * valid is true only when an entry and its method both exist; the target is not checked here,
     * unlike isValidApi. invokeType is added whenever an entry exists. For example, an
     * unregistered name yields a success payload whose data is {"valid":false}. After destroy, the
     * registry is null and an inner-exception result is returned.
     */
    public String hasApi(String api) {
        String result = null;
        try {
            if (apiMap != null) {
                ApiInfo info = apiMap.get(api);
                JSONObject data = new JSONObject();
                data.put("valid", (info != null) && (info.method != null));
                if (info != null) {
                    data.put("invokeType", permissionChecker.getApiInvokeType(api));
                }
                result = JsApiUtils.createSuccReturn(data);
            } else {
                result = JsApiUtils.createInnerExceptionReturn("");
            }
        } catch (Exception e) {
            result = JsApiUtils.createInnerExceptionReturn(e.getMessage());
        }
        LogTool.i(TAG, "hasApi# api:" + api + " result:" + result);
        return result;
    }

    /**
     * Synchronous counterpart of doInvoke for the JavaScript interface thread. It uses non-strict
     * permission, returns results through JsApiUtils rather than a callback, and reports
     * exceptions as an inner-exception result instead of code 3.
     */
    public String callApi(String api, String callbackParam) {
        String result = null;
        if (webView == null) {
            LogTool.e(TAG, "call failed, webView is null");
            return JsApiUtils.createInnerExceptionReturn("webview is null");
        }
        String url = WebViewHelper.getInstance().getUrlSync(webView);
        try {
            LogTool.i(TAG, "call url:" + url + " api:" + api + " param:" + callbackParam);
            ApiInfo apiInfo = null;
            if (apiMap != null) {
                apiInfo = apiMap.get(api);
            }
            if (isValidApi(apiInfo)) {
                boolean permit = checkPermission(url, apiInfo, false);
                if (permit) {
                    if (isMultiParam(apiInfo)) {
                        JSONArray multiParam = new JSONArray(callbackParam);
                        int paramLength = multiParam.length();
                        Type[] types = apiInfo.method.getGenericParameterTypes();
                        Object[] parameters = new Object[types.length];
                        // callbackParam must be a JSON array with one element per parameter. For a
                        // method (String, int), ["a","5"] passes, while ["a"] gives code 3.
                        boolean paramError = (paramLength != types.length);
                        if (paramError) {
                            result = JsApiUtils.createReturn(3, "api multiCall error, please check param.");
                            LogTool.i(TAG, "call result:" + result);
                            return result;
                        } else {
                            for (int i = 0; i < paramLength; i++) {
                                //集合类型不允许
                                boolean complexParamError = (types[i] instanceof ParameterizedType || types[i] instanceof GenericArrayType);
                                if (complexParamError) {
                                    result = JsApiUtils.createReturn(2, "multiCall api invoke error, please check param.");
                                    LogTool.i(TAG, "call result:" + result);
                                    return result;
                                } else {
                                    // optString turns each element into text, so numbers such as 5
                                    // arrive as "5" for PrimitiveConverter to parse. An index with
                                    // no value gets "".
                                    Object para = PrimitiveConverter.parseValue(multiParam.optString(i, ""), types[i]);
                                    parameters[i] = para;
                                }
                            }
                            Object res = apiInfo.method.invoke(apiInfo.target, parameters);
                            // A null or void result is sent as "" inside the success payload.
                            result = JsApiUtils.createSuccReturn(nullToEmpty(res));
                        }
                    } else {
                        Type[] types = apiInfo.method.getGenericParameterTypes();
                        if (types.length > 0) {
                            //参数类型
                            Object para = PrimitiveConverter.parseValue(callbackParam, types[0]);
                            Object res = apiInfo.method.invoke(apiInfo.target, para);
                            result = JsApiUtils.createSuccReturn(nullToEmpty(res));
                        } else {
                            Object res = apiInfo.method.invoke(apiInfo.target);
                            result = JsApiUtils.createSuccReturn(nullToEmpty(res));
                        }
                    }
                } else {
                    result = JsApiUtils.createReturn(4, "api not authorized! ");
                }
            } else {
                result = JsApiUtils.createReturn(1, "api not exist!");
            }
        } catch (Exception e) {
            LogTool.e(TAG, "call failed", e);
            result = JsApiUtils.createInnerExceptionReturn(e.getMessage());
        }
        LogTool.i(TAG, "call result:" + result);
        return result;
    }

    /**
     * Pending pool tasks and callApi check the web view first, so after this point they log and
     * stop instead of reaching the cleared registry or checker.
     */
    public void destroy() {
        this.webView = null;
        if (apiMap != null) {
            apiMap.clear();
            apiMap = null;
        }
        permissionChecker = null;
    }

    private static void invokeInternal(JsApiExecuter executer, String url, String api, String param, String callbackId, boolean isStrict) {
        executer.doInvoke(url, api, param, callbackId, isStrict);
    }

    private void doInvoke(String url, String api, String param, String callbackId, boolean isStrict) {
        // Created before the try so that each failure branch, including exceptions, answers the
        // same callbackId in the web view captured at this moment.
        JsCallback callback = new JsCallback(callbackId, webView);
        try {
            LogTool.i(TAG, "invoke url:" + url + " api:" + api + " param:" + param + " callbackId:" + callbackId + " isStrict:" + isStrict);
            ApiInfo apiInfo = null;
            if (apiMap != null) {
                apiInfo = apiMap.get(api);
            }
            if (isValidApi(apiInfo)) {
                boolean permit = checkPermission(url, apiInfo, isStrict);
                if (permit) {
                    if (isMultiParam(apiInfo)) {
                        JSONArray multiParam = new JSONArray(param);
                        int paramLength = multiParam.length();
                        Type[] types = apiInfo.method.getGenericParameterTypes();
                        Object[] parameters = new Object[types.length];
                        // An async method takes the JsCallback as its last parameter, so it
                        // expects one more slot than the JSON array supplies. For (String, int,
                        // JsCallback), a two-element array gives 2 + 1 == 3 and passes.
                        boolean paramError = apiInfo.isAsync ? ((paramLength + 1) != types.length) : (paramLength != types.length);
                        if (paramError) {
                            int errorCode = 3;
                            String errorMsg = "api invoke error, please check param.";
                            callback.call(errorCode, errorMsg);
                            return;
                        } else {
                            // Only the JavaScript-supplied slots are filled here; for async
                            // methods, the last slot stays empty until the callback is placed at
                            // index paramLength.
                            for (int i = 0; i < paramLength; i++) {
                                //集合类型不允许
                                boolean complexParamError = (types[i] instanceof ParameterizedType || types[i] instanceof GenericArrayType);
                                if (complexParamError) {
                                    int errorCode = 2;
                                    String errorMsg = "multiInvoke inner error";
                                    callback.call(errorCode, errorMsg);
                                    return;
                                } else {
                                    Object para = PrimitiveConverter.parseValue(multiParam.optString(i, ""), types[i]);
                                    parameters[i] = para;
                                }
                            }
                            if (apiInfo.isAsync) {
                                parameters[paramLength] = callback;
                                // No result is reported here; the async method must call the
                                // callback itself.
                                apiInfo.method.invoke(apiInfo.target, parameters);
                            } else {
                                Object res = apiInfo.method.invoke(apiInfo.target, parameters);
                                callback.callSucc("", res);
                            }
                        }
                    } else {
                        if (apiInfo.isAsync) {
                            Type[] types = apiInfo.method.getGenericParameterTypes();
                            // Not multi-param, so an async method has one or two parameters: the
                            // callback alone, or a converted param followed by the callback.
                            if (types.length == 1) {
                                apiInfo.method.invoke(apiInfo.target, callback);
                            } else {
                                Object obj = PrimitiveConverter.parseValue(param, types[0]);
                                apiInfo.method.invoke(apiInfo.target, obj, callback);
                            }
                        } else {
                            Object res;
                            Type[] types = apiInfo.method.getGenericParameterTypes();
                            if (types.length > 0) {
                                Object obj = PrimitiveConverter.parseValue(param, types[0]);
                                res = apiInfo.method.invoke(apiInfo.target, obj);
                            } else {
                                res = apiInfo.method.invoke(apiInfo.target);
                            }
                            // callSucc receives the raw result, which may be null, unlike callApi,
                            // which maps null to "".
                            callback.callSucc("", res);
                        }
                    }
                } else {
                    int errorCode = 4;
                    String errorMsg = "api not authorized! ";
                    callback.call(errorCode, errorMsg);
                }
            } else {
                int errorCode = 1;
                String errorMsg = "api not exist";
                callback.call(errorCode, errorMsg);
            }
        } catch (Exception e) {
            // JSON parse errors, conversion failures and reflective invocation failures all end
            // here and are reported as code 3 with the exception message appended.
            LogTool.w(TAG, "invoke failed", e);
            int errorCode = 3;
            String errorMsg = "api invoke error, please check param. " + e.getMessage();
            callback.call(errorCode, errorMsg);
        }
    }

    private boolean checkPermission(String url, ApiInfo info, boolean strict) {
        boolean result = permissionChecker.checkPermission(url, info.api, strict);
        return result;
    }

    /**
     * The callback parameter of async methods is not counted. For example, sync (String, int) has
     * 2 > 1, so it is multi-param, while async (String, JsCallback) has 2, which is not > 2, so it
     * is single-param.
     */
    private boolean isMultiParam(ApiInfo apiInfo) {
        Type[] types = apiInfo.method.getGenericParameterTypes();
        if (apiInfo.isAsync) {
            return types.length > 2;
        } else {
            return types.length > 1;
        }
    }

    private Object nullToEmpty(Object obj) {
        return (obj != null ? obj : "");
    }

    /**
     * All three parts are needed before the method is invoked reflectively.
     */
    private boolean isValidApi(ApiInfo apiInfo) {
        return apiInfo != null && apiInfo.method != null && apiInfo.target != null;
    }

}
