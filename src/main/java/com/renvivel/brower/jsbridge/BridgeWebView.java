package com.renvivel.brower.jsbridge;

import android.content.Context;
import android.util.AttributeSet;

import com.cyvenor.webview.jsbridge.AdLoadCallback;
import com.cyvenor.webview.jsbridge.BridgeHandler;

/**
 * The ad web views' form of the bridge WebView: handlers are JsHandlers answering through a
 * JsResponse.
 */
public class BridgeWebView extends com.cyvenor.webview.jsbridge.BridgeWebView {

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void registerHandler(String handlerName, final JsHandler handler) {
        if (handler == null) {
            return;
        }
        registerHandler(handlerName, new BridgeHandler() {
            @Override
            public void handle(String data, final AdLoadCallback callback) {
                handler.handle(data, new JsResponse() {
                    @Override
                    public void onCallBack(String response) {
                        callback.onCallBack(response);
                    }
                });
            }
        });
    }
}
