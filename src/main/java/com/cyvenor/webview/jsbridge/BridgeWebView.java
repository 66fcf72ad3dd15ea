package com.cyvenor.webview.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView with a message bridge to its page. The page calls native handlers registered by name
 * through window.WebViewJavascriptBridge.callHandler(name, data, callback) and registers its own
 * handlers, which native code calls with callHandler. The bridge script is put into each page when
 * it finishes loading. The page events that BridgeWebViewClient receives come to the hooks below.
 */
public class BridgeWebView extends WebView {

    private static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},hs={},seq=0;window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,f){hs[n]=f;},"
            + "callHandler:function(n,d,f){var id='';if(f){id='js_'+(++seq);cbs[id]=f;}"
            + "NativeBridge.send(n,d==null?null:String(d),id);},"
            + "_fromNative:function(m){if(m.responseId){var f=cbs[m.responseId];delete cbs[m.responseId];if(f)f(m.data);return;}"
            + "var h=hs[m.handlerName];if(h)h(m.data,function(r){if(m.callbackId)NativeBridge.respond(m.callbackId,r==null?null:String(r));});return !!h;}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, AdLoadCallback> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long sequence;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), "NativeBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler of that name; its answer, if any, comes to callback.
     */
    public void callHandler(String handlerName, String data, AdLoadCallback callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                String id = "native_" + (++sequence);
                responseCallbacks.put(id, callback);
                message.put("callbackId", id);
            }
        } catch (org.json.JSONException e) {
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        if (callbackId == null) {
            sendToPage(message);
            return;
        }
        evaluateJavascript("(window.WebViewJavascriptBridge&&WebViewJavascriptBridge._fromNative(" + message + "))===true",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String delivered) {
                        if (!"true".equals(delivered)) {
                            AdLoadCallback pending = responseCallbacks.remove(callbackId);
                            if (pending != null) {
                                pending.onCallBack(null);
                            }
                        }
                    }
                });
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
    }

    private void sendToPage(JSONObject message) {
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._fromNative(" + message + ")", null);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return false;
    }

    private final class NativeBridge {

        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    if (handler == null) {
                        return;
                    }
                    handler.handle(data, new AdLoadCallback() {
                        @Override
                        public void onCallBack(String response) {
                            if (callbackId == null || callbackId.isEmpty()) {
                                return;
                            }
                            JSONObject message = new JSONObject();
                            try {
                                message.put("responseId", callbackId);
                                message.put("data", response);
                            } catch (org.json.JSONException e) {
                                return;
                            }
                            sendToPage(message);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AdLoadCallback callback = responseCallbacks.remove(callbackId);
                    if (callback != null) {
                        callback.onCallBack(data);
                    }
                }
            });
        }
    }
}
