/*
 * Connects a web view to a JsApiExecuter through two routes: an interface object added under the
 * JavaScript name "OposApi", and prompt messages starting with "oposStrictBridge" whose JSON body
 * is parsed and sent on for strict invocation. The constructor builds the executer and wraps it in
 * that interface object, so both routes reach the same API registry. inject must run before calls
 * can answer a page, and addApi fills the registry. destroy drops both references, which turns the
 * later bridge methods into logged no-ops. inject, addApi and the lifecycle methods catch
 * Throwable and only log it.
 */
package com.ixtavio.cmn.jsapi.apiimpl;

import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.jsapi.api.IJsApiWebView;
import com.ixtavio.cmn.jsapi.api.IJsPromptResult;
import com.ixtavio.cmn.jsapi.api.JsApiBridge;
import com.ixtavio.cmn.jsapi.apiimpl.scanner.ApiScanner;

import org.json.JSONObject;

public class JsApiBridgeImpl implements JsBridge {

    private static final String TAG = "JsApiBridgeImpl";

    /**
     * Shared by every entry point here and by jsInterface. It is null after destroy, which is why
     * each method checks it first.
     */
    private JsApiExecuter executer;

    private JsApiInterface jsInterface;

    public JsApiBridgeImpl(JsApiBridge.Builder builder) {
        executer = new JsApiExecuter(builder.getContext(), builder.getJsApiPermissionChecker());
        jsInterface = new JsApiInterface(executer);
    }

    @Override
    public void inject(IJsApiWebView webView) {
        try {
            if (executer != null) {
                executer.setWebView(webView);
                // The web view is handed to the executer first so that callbacks created for
                // interface calls have a view to answer into.
                webView.addJavascriptInterface(jsInterface, "OposApi");
            }
        } catch (Throwable e) {
            LogTool.w(TAG, "inject", e);
        }
    }

    @Override
    public void addApi(Object obj) {
        try {
            if (executer != null) {
                long st = System.currentTimeMillis();
                // The scanner's map of name to ApiInfo is merged into the executer's registry, so
                // an API name registered again replaces the earlier entry.
                executer.registerApis(ApiScanner.scanApis(obj));
                LogTool.d(TAG, "addApi costTime:" + (System.currentTimeMillis() - st));
            } else {
                LogTool.d(TAG, "addApi mJsApiExecuter is null");
            }
        } catch (Throwable e) {
            LogTool.e(TAG, "addApi", e);
        }
    }

    @Override
    public void resume() {
        try {
            LogTool.i(TAG, "resume");
            if (executer != null) {
                executer.resume();
            }
        } catch (Throwable e) {
            LogTool.w(TAG, "resume", e);
        }
    }

    @Override
    public void pause() {
        try {
            LogTool.i(TAG, "pause");
            if (executer != null) {
                executer.pause();
            }
        } catch (Throwable e) {
            LogTool.w(TAG, "pause", e);
        }
    }

    @Override
    public void destroy() {
        try {
            LogTool.i(TAG, "destroy");
            if (executer != null) {
                executer.destroy();
                // Later calls to inject, addApi and onJsPrompt see null and do nothing.
                executer = null;
                jsInterface = null;
            }
        } catch (Throwable e) {
            LogTool.w(TAG, "destroy", e);
        }
    }

    @Override
    public boolean onJsPrompt(String url, String message, IJsPromptResult result) {
        String methodName = "";
        String param = "";
        String callbackId = "";
        boolean jsApiInterface = false;
        try {
            if (executer != null) {
                // Only non-empty prompts with the prefix are claimed. Any other prompt leaves
                // jsApiInterface false, and the method returns false without touching result.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(message) && message.startsWith("oposStrictBridge")) {
                    jsApiInterface = true;
                    // For example,
                    // oposStrictBridge{"methodName":"m","param":"1","callbackId":"c1"} becomes a
                    // JSON object, and its three keys fill the locals. A missing key leaves that
                    // value as "".
                    message = message.replaceFirst("oposStrictBridge", "");
                    JSONObject json = new JSONObject(message);
                    if (json.has("methodName")) {
                        methodName = json.getString("methodName");
                    }
                    if (json.has("param")) {
                        param = json.getString("param");
                    }
                    if (json.has("callbackId")) {
                        callbackId = json.getString("callbackId");
                    }
                    // A message with no methodName is still claimed and cancelled but invokes
                    // nothing.
                    if (!TextUtils.isEmpty(methodName)) {
                        executer.strictInvoke(url, methodName, param, callbackId);
                    }
                }
            } else {
                LogTool.d(TAG, "onJsPrompt mJsApiExecuter is null");
            }
        } catch (Throwable e) {
            LogTool.w(TAG, "onWebViewConsoleMessage", e);
        }
        // jsApiInterface is set before parsing, so a prefixed prompt that fails to parse is still
        // cancelled and reported as handled.
        if (jsApiInterface) {
            if (result != null) {
                result.cancel();
            }
        }
        return jsApiInterface;
    }
}
