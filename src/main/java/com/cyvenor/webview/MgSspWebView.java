/*
 * Builds the web view for ad and interactive pages. On top of BaseWebView's setup it turns on
 * popups, file and content access, media autoplay, mixed content, cookies including third-party
 * ones, and the user agent from DeviceInfo2. Page events from the bridge (start, finish, errors,
 * title, URL loading) go to an optional WebViewLifeCycleCallback, and named JavaScript bridge
 * calls go to an optional JsCallback2. Replies to the page travel through AdLoadCallback objects
 * the handlers store, so sendToJs answers the most recent login or errorMsgReport call. Callers
 * set both callbacks after construction; until then most events are ignored.
 */
package com.cyvenor.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.rallerel.imgo.net.NetworkMonitor;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.AppOpener;
import com.rallerel.imgo.util.DeviceInfo2;
import com.cyvenor.data.aphone.report.PlayerStatisticReporter;
import com.cyvenor.data.aphone.report.callback.ReportCallback;
import com.cyvenor.webview.jsbridge.AdLoadCallback;
import com.cyvenor.webview.jsbridge.BridgeHandler;

import org.json.JSONObject;

public class MgSspWebView extends BaseWebView implements View.OnTouchListener {
    /**
     * Static, so it holds the last non-empty URL passed to loadUrl by any instance, not just this
     * one.
     */
    private static String lastUrl;

    public MgSspWebView(Context context) throws Exception {
        super(context);
        initSspWebView(context);
    }

    public MgSspWebView(Context context, AttributeSet attrs) throws Exception {
        super(context, attrs);
        initSspWebView(context);
    }

    public MgSspWebView(Context context, AttributeSet attrs, int defStyleAttr) throws Exception {
        super(context, attrs, defStyleAttr);
        initSspWebView(context);
    }

    /**
     * Resolved from the constructor's context and used as the host for ACTION_VIEW intents sent
     * from shouldOverrideUrlLoading.
     */
    public Activity activity;

    /**
     * When true, canScrollVertically reports true in both directions, so a parent that checks it
     * treats this view as still scrollable.
     */
    private boolean holdTouchEventSwitch;
    /**
     * Gate for all of shouldOverrideUrlLoading: when false, it skips every check and returns
     * false.
     */
    private boolean adProperty = true;

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private void initSspWebView(Context context) {
        adProperty = true;

        // An Activity context is used directly; any other context is handed to AppOpener to find
        // one.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        } else {
            this.activity = AppOpener.getActivityFromContext(context);
        }

        WebSettings webSettings = getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Turns popups back on after BaseWebView turned them off, so window.open reaches
        // onCreateWindow of the chrome client in use.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Replaces the user agent BaseWebView restored.
        webSettings.setUserAgentString(DeviceInfo2.getUserAgent(context));

        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are set per WebView, while setAcceptCookie above applies to the
        // whole CookieManager.
        setThirdPartyCookies(this, true);

        // The handlers exist from construction on, so a page can call them from its first script.
        registerJsHandlers();

        initExtras();
    }

    /**
     * Receives the new and old horizontal and vertical scroll offsets from onScrollChanged.
     */
    public interface OnScrollChangedListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }

    /**
     * Target for calls made by the page; while null, the handlers that need it forward nothing.
     */
    private JsCallback2 webViewJsCallback;
    /**
     * Reply channel from the latest login or errorMsgReport call; sendToJs writes to it, and the
     * next call of either replaces it.
     */
    private AdLoadCallback jsReplyCallback;
    /**
     * Reply channel from the latest checkAuth call, kept in its own field so checkAuth does not
     * replace the channel sendToJs uses.
     */
    private AdLoadCallback authReplyCallback;

    private OnScrollChangedListener onScrollChangedCallback;

    public OnScrollChangedListener getOnScrollChangedCallback() {
        return onScrollChangedCallback;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScrolled(l, t, oldl, oldt);
        }
    }

    /**
     * Subclass hook checked before the lifecycle callback; true consumes the URL without opening
     * or loading anything.
     */
    public boolean shouldInterceptUrl(String url) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (adProperty) {
            System.currentTimeMillis();
            if (url.toLowerCase().contains("data:image") || url.toLowerCase().contains("data%3aimage")) {
                return false;
            } else {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                if (shouldInterceptUrl(url)) {
                    return true;
                }
                // When interceptUrl claims the URL this block is skipped and the method returns
                // false, while a claim by shouldInterceptUrl above returns true.
                if (!handleUrlIntercept(url)) {
                    try {
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            if (lifeCycleCallback != null && lifeCycleCallback.handleUrlLoading(webView, url)) {
                                return true;
                            }

                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            AppOpener.openIntent(activity, intent);
                            return true;
                        }
                    } catch (Exception e) {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shared by shouldOverrideUrlLoading and loadUrl; true only when a lifecycle callback is set
     * and its interceptUrl returns true.
     */
    public boolean handleUrlIntercept(String url) {
        if (lifeCycleCallback != null && lifeCycleCallback.interceptUrl(url)) {
            return true;
        }
        return false;
    }

    /**
     * Each handler receives the page's data string and an AdLoadCallback to reply with.
     * getDeviceInfo, getVideoInfo, getUserInfo, isWebViewActive and pointQuery reply at once;
     * login, errorMsgReport and checkAuth store the callback so the app can answer later.
     */
    public void registerJsHandlers() {
        registerHandler("closeWebView", new BridgeHandler() {
            @Override
            public void handle(String data, AdLoadCallback callback) {
                if (MgSspWebView.this.webViewJsCallback != null) {
                    MgSspWebView.this.webViewJsCallback.onCloseWebView();
                }
            }
        });

        registerHandler("errorMsgReport", new BridgeHandler() {
            @Override
            public void handle(String data, AdLoadCallback callback) {
                // Stored before JsCallback2 runs, so a reply sent through sendToJs from inside
                // onErrorMsgReport already reaches this call.
                jsReplyCallback = callback;
                if (MgSspWebView.this.webViewJsCallback != null) {
                    MgSspWebView.this.webViewJsCallback.onErrorMsgReport(data);
                }
            }
        });

        registerHandler("login", new BridgeHandler() {
            @Override
            public void handle(String data, AdLoadCallback callback) {
                // Same order as errorMsgReport: the reply channel is in place before onLogin runs.
                jsReplyCallback = callback;
                if (MgSspWebView.this.webViewJsCallback != null) {
                    MgSspWebView.this.webViewJsCallback.onLogin(data);
                }
            }
        });

        registerHandler("jumpPage", new BridgeHandler() {
            @Override
            public void handle(String data, AdLoadCallback callback) {
                if (MgSspWebView.this.webViewJsCallback != null) {
                    MgSspWebView.this.webViewJsCallback.onJumpPage(data);
                }
            }
        });

        registerHandler("getDeviceInfo", new BridgeHandler() {
            @Override
            public void handle(String data, AdLoadCallback callback) {
                // Works without a JsCallback2, since the data comes from getNativeDeviceInfo.
                if (callback != null) {
                    callback.onCallBack(getNativeDeviceInfo());
                }
            }
        });

        registerHandler("getVideoInfo", new BridgeHandler() {
            @Override
            public void handle(String data, AdLoadCallback callback) {
                // Without a JsCallback2 no reply is sent from here for this query.
                if (MgSspWebView.this.webViewJsCallback != null) {
                    callback.onCallBack(MgSspWebView.this.webViewJsCallback.getVideoInfo());
                }
            }
        });

        registerHandler("getUserInfo", new BridgeHandler() {
            @Override
            public void handle(String data, AdLoadCallback callback) {
                if (MgSspWebView.this.webViewJsCallback != null) {
                    callback.onCallBack(MgSspWebView.this.webViewJsCallback.getUserInfo());
                }
            }
        });

        registerHandler("isWebViewActive", new BridgeHandler() {
            @Override
            public void handle(String data, AdLoadCallback callback) {
                if (MgSspWebView.this.webViewJsCallback != null) {
                    callback.onCallBack(MgSspWebView.this.webViewJsCallback.getWebViewActiveState());
                }
            }
        });

        registerHandler("pointQuery", new BridgeHandler() {
            @Override
            public void handle(String data, AdLoadCallback callback) {
                if (MgSspWebView.this.webViewJsCallback != null) {
                    callback.onCallBack(MgSspWebView.this.webViewJsCallback.pointQuery(data));
                }
            }
        });

        registerHandler("checkAuth", new BridgeHandler() {
            @Override
            public void handle(String data, AdLoadCallback callback) {
                // Stored in authReplyCallback rather than jsReplyCallback, so sendToJs does not
                // answer a checkAuth call.
                authReplyCallback = callback;
                if (MgSspWebView.this.webViewJsCallback != null) {
                    MgSspWebView.this.webViewJsCallback.checkAuth(data);
                }
            }
        });

        registerHandler("postBigData", new BridgeHandler() {
            @Override
            public void handle(String data, AdLoadCallback callback) {
                try {
                    // Passes the page's data to PlayerStatisticReporter as it is; the page gets no
                    // reply, and both outcomes and any Throwable are ignored.
                    PlayerStatisticReporter.getInstance().report(data, new ReportCallback() {
                        @Override
                        public void onFailure(int eventId, int intVal, String strVal) {

                        }

                        @Override
                        public void onSuccess(Object object) {

                        }
                    });
                } catch (Throwable t) {
                }
            }
        });
    }

    private void initExtras() {

    }

    public void setHoldTouchEventSwitch(boolean holdTouchEventSwitch) {
        this.holdTouchEventSwitch = holdTouchEventSwitch;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (holdTouchEventSwitch) {
            return true;
        } else {
            return super.canScrollVertically(direction);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedListener onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }

    public WebViewLifeCycleCallback lifeCycleCallback;


    public void setWebViewLifeCycleCallback(WebViewLifeCycleCallback lifeCycleCallback) {
        this.lifeCycleCallback = lifeCycleCallback;
    }


    public void setWebViewJsCallBack(JsCallback2 webViewJsCallback) {
        this.webViewJsCallback = webViewJsCallback;
    }

    /**
     * Any Throwable, from JSONObject or from a getter, yields an empty string rather than partial
     * JSON.
     */
    public String getNativeDeviceInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("brand", AppInfo2.getBrand());
            jsonObject.put("os", AppInfo2.getOsName());
            jsonObject.put("model", AppInfo2.getModel());
            jsonObject.put("network", NetworkMonitor.getCurrentNetworkName());
            jsonObject.put("version", AppInfo2.getAppVersion());
            jsonObject.put("did", AppInfo2.getDeviceId());
            return jsonObject.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url) {
        // Page start is passed on with no favicon.
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onPageStarted(webView, url, null);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onPageFinished(webView, url);
        }

        // Image loading is switched back on after each page if it had been turned off.
        if (!getSettings().getLoadsImagesAutomatically()) {
            getSettings().setLoadsImagesAutomatically(true);
        }
        // The page title from getTitle() reaches the lifecycle callback through setWebTitle after
        // each finished load.
        this.setWebTitle(getTitle());
    }

    /**
     * Does nothing until a login or errorMsgReport call, or setJsReplyCallback, has provided a
     * channel.
     */
    public void sendToJs(String data) {
        if (jsReplyCallback != null) {
            jsReplyCallback.onCallBack(data);
        }
    }

    /**
     * The static setters return the callback they store, so a caller can assign it and use it in
     * one expression.
     */
    public static AdLoadCallback setJsReplyCallback(MgSspWebView m, AdLoadCallback callback) {
        return m.jsReplyCallback = callback;
    }

    public static AdLoadCallback setAuthReplyCallback(MgSspWebView m, AdLoadCallback callback) {
        return m.authReplyCallback = callback;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setThirdPartyCookies(@Nullable WebView webView, boolean accept) {
        if (webView == null) {
            return;
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // While a finger is down or moving, the parent is told not to intercept, so this view gets
        // the whole gesture; UP or CANCEL hands interception back. getAction() is not masked, so
        // secondary-pointer actions match no case and change nothing.
        int action = motionEvent.getAction();
        switch (action) {

            case MotionEvent.ACTION_DOWN:

                getParent().requestDisallowInterceptTouchEvent(true);
                break;


            case MotionEvent.ACTION_MOVE:

                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        // False lets the event go on to the view's own touch handling; this runs only once the
        // object is registered as a touch listener.
        return false;
    }

    public void setWebTitle(@Nullable String title) {
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onTitleChanged(title);
        }
    }

    public void setAdProperty(boolean adProperty) {
        this.adProperty = adProperty;
    }

    @Override
    public void loadUrl(String url) {
        // Null or empty URLs are ignored; any other is stored in lastUrl and loaded unless
        // interceptUrl claims it, and a NullPointerException from the load is printed instead of
        // thrown.
        if (!TextUtils.isEmpty(url)) {
            lastUrl = url;
            try {
                if (!handleUrlIntercept(url)) {
                    super.loadUrl(lastUrl);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
