/*
 * WebView for ad pages that configures itself in every constructor and then links page script to
 * the host app. initSettings applies settings, user agent, cookies and a download listener, and it
 * registers the named JavaScript handlers. Most handlers forward to the JsCallback2 set by the
 * host and answer through JsResponse, and some also keep that response in a field. Page events and
 * URL decisions go to a WebViewLifeCycleCallback, the loss of the render process goes to a
 * RenderGoneCallback, and scrolling goes to a ScrollChangedListener. Touch holding combines
 * onTouch, installed by enableHardwareLayer, with the holdTouchEvents flag that
 * canScrollVertically reads.
 */
package com.renvivel.brower;

import com.cyvenor.webview.WebViewLifeCycleCallback;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.renvivel.brower.jsbridge.JsHandler;
import com.renvivel.brower.jsbridge.JsResponse;
import com.renvivel.mgutil.AppIntentUtils;
import com.renvivel.mgutil.DeviceInfo2;
import com.renvivel.mgutil.NetworkUtils2;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.netlib.json.JsonParser2;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.common.AdDeviceInfo;
import com.teltenix.model.InteractDeviceInfo;
import com.teltenix.net.NetworkState;
import com.teltenix.platform.core.SdkFactory;

/**
 * 广告webview
 */
  public class ImgoAdWebView extends BaseWebView implements View.OnTouchListener {

        /**
         * Receiver of bridge calls. While it is null, every handler except getDeviceInfo makes no
         * call on it and sends the page no answer.
         */
        private JsCallback2 jsCallback;
    /**
     * Static, so it is shared by every instance and holds the URL most recently passed to loadUrl
     * by any of them.
     */
    private static String currentUrl;

    /**
     * Resolved from the construction context and used to open links that aren't web links.
     */
    public Activity activity;

    public WebViewLifeCycleCallback lifeCycleCallback;

    public RenderGoneCallback renderGoneCallback;
    private ScrollChangedListener scrollCallback;
    private DownloadCallback downloadCallback;
    /**
     * When false, shouldOverrideUrlLoading returns false before any check, so WebView loads every
     * URL itself. initSettings sets it to true and setAdProperty changes it.
     */
    private boolean adMode = true;
    /**
     * When true, canScrollVertically reports true in both directions, whatever the real scroll
     * position.
     */
    private boolean holdTouchEvents;
    /** js回调原始参数*/
    private JsResponse mediaUrlResponse;
    /** js回调原始参数*/
    private JsResponse shareResponse;
    /** js回调原始参数*/
    private JsResponse authResponse;
    /** js回调原始参数*/
    private JsResponse loginResponse;


    /**
     * Every constructor calls initSettings after super, so each instance gets the same settings
     * and the same set of handlers.
     */
    @SuppressWarnings("deprecation")
    public ImgoAdWebView(Context context) throws Exception {
        super(context);
        initSettings(context);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if(holdTouchEvents)
            return true;
        return super.canScrollVertically(direction);
    }

    /**
     * 获取设备信息
     *
     * @return 设备信息
     */
    public String getNativeDeviceInfo() {
        // Fills an InteractDeviceInfo from the device and SDK helpers and serializes it with
        // JsonParser2. Any Throwable along the way, including one from a helper, makes the method
        // return the empty string instead of partial JSON.
        String deviceInfoStr1 = "";
        try {
            InteractDeviceInfo deviceInfo = new InteractDeviceInfo();
            deviceInfo.brand = DeviceInfo2.getBrand();
            deviceInfo.os = AdDeviceInfo.getDeviceId();
            deviceInfo.oaid = AdDeviceInfo.getOaid2(null);
            deviceInfo.osVersion = AdDeviceInfo.getDeviceId();
            deviceInfo.model = DeviceInfo2.getModel();
            deviceInfo.network = NetworkState.getNetwork();
            deviceInfo.version = AdDeviceInfo.getUserAgentTag();
            deviceInfo.appVersion = AdDeviceInfo.getUserAgentTag();


            deviceInfo.did = AdDeviceInfo.getDeviceIdentifier(AdGlobalContext.getAppContext());
            deviceInfo.channel = AdDeviceInfo.getSspChannel();
            deviceInfo.mod = DeviceInfo2.getModel();
            deviceInfo.androidid = AdDeviceInfo.getEncodedSerial(AdGlobalContext.getAppContext());
            deviceInfo.mf = DeviceInfo2.getManufacturer();
            deviceInfo.net = String.valueOf(NetworkUtils2.getNetworkTypeCode(AdGlobalContext.getAppContext()));
            deviceInfo.carrier = DeviceInfo2.getOperatorType(AdGlobalContext.getAppContext());
            deviceInfo.pkgch = SdkFactory.getInstance().getAdsExtra();
            deviceInfo.ch = AdDeviceInfo.getSspChannel();
            deviceInfo.sver = "aphone-" + AdDeviceInfo.getDeviceId();
            deviceInfo.aver = AdDeviceInfo.getAppTag();

            return JsonParser2.toJson(deviceInfo, null);
        } catch (Throwable e) {
        }
        return deviceInfoStr1;
    }

    @Override
    public void loadUrl(String url) {
        // Null or empty URLs are dropped before logging, so currentUrl keeps its previous value.
        if(TextUtils.isEmpty(url))
            return;
        SourceKitLogger.i("ImgoAdWebView", "loadUrl =====> " + url);
        // Recorded before interception, so a URL claimed by the lifecycle callback is still stored
        // as current and is then not loaded.
        currentUrl = url;
        if(interceptUrl(url))
            return;
        // Only a NullPointerException from the superclass load is caught and printed; any other
        // exception reaches the caller.
        try {
            super.loadUrl(url);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scroll positions are forwarded after the superclass update, and only when a listener is set.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollCallback != null)
            scrollCallback.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Works only after enableHardwareLayer installs this listener. During a gesture (down and
     * move) the parent is told not to intercept, so it can't take over the drag, and up or cancel
     * lets it intercept again. Returning false lets WebView still handle every event itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }

    /**
     * 设置页面标题
     * @param title 标题名
     */
    public void setWebTitle(@Nullable String title){
        // Pushes a title to the lifecycle callback; null is passed through unchanged.
        if(lifeCycleCallback != null)
            lifeCycleCallback.onTitleChanged(title);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!adMode)
            return false;
        long startTime = System.currentTimeMillis();
        // Matched on a lower-cased copy, so "DATA:IMAGE" also matches; the second form is the same
        // prefix with the colon percent-encoded.
        if (url.toLowerCase().contains("data:image") || url.toLowerCase().contains("data%3aimage")) {
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if(isNativeUrl(url))
            return true;
        if (interceptUrl(url))
            return true;
        try {
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                AppIntentUtils.openLink(activity, url);
                return true;
            }
            if (lifeCycleCallback != null) {
                return lifeCycleCallback.handleUrlLoading(view, url);
            } else {
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Installs this view's onTouch as its own touch listener, which keeps the parent from
     * intercepting during a gesture.
     */
    public void enableHardwareLayer() {
        setOnTouchListener(this);
    }

    /**
     * Removes the listener, so the parent may intercept touches again.
     */
    public void disableHoldTouch(){
        setOnTouchListener(null);
    }

    @SuppressWarnings("deprecation")
    public ImgoAdWebView(Context context, AttributeSet attrs) throws Exception {
        super(context, attrs);
        initSettings(context);
    }

    /**
     * HTTP error responses go to the lifecycle callback, or nowhere when none is set.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        if(lifeCycleCallback != null)
            lifeCycleCallback.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @SuppressWarnings("deprecation")
    public ImgoAdWebView(Context context, AttributeSet attrs, int defStyle) throws Exception {
        super(context, attrs, defStyle);
        initSettings(context);
    }

    /**
     * Notifies the callback and turns automatic image loading back on if something turned it off.
     * It then passes the page title to the lifecycle callback through setWebTitle.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        if(lifeCycleCallback != null)
            lifeCycleCallback.onPageFinished(view, url);
        SourceKitLogger.e("ImgoAdWebView", "PageFinished =====> " + url);
        if (!getSettings().getLoadsImagesAutomatically()) {
            getSettings().setLoadsImagesAutomatically(true);
        }
        setWebTitle(getTitle());
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        if(lifeCycleCallback != null)
            lifeCycleCallback.onPageStarted(view, url, null);
    }

    @Override
    public void onReceivedError(WebView view, int code, String description, String url) {
        if(lifeCycleCallback != null)
            lifeCycleCallback.onReceivedError(view, code, description, url);
    }

    /**
     * Runs from each constructor and resets adMode to true, so a new instance always starts in ad
     * mode. It then resolves the activity, applies settings, user agent and cookie rules,
     * registers the bridge handlers and installs the download listener.
     */
    @SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
    private void initSettings(Context context) {
        adMode = true;
        // A context that isn't itself an activity is handed to AppIntentUtils.findActivity to find
        // one.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = AppIntentUtils.findActivity(context);
        }
        WebSettings settings = getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Lets WebView ask the chrome client for a new window when a page opens one, instead of
        // loading that page in this view.
        settings.setSupportMultipleWindows(true);
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        // Page media may start without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        // Compatibility mode lets an https page load some http content instead of blocking all of
        // it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 设置User-agent
        settings.setUserAgentString(DeviceInfo2.getUserAgent(context));
        // Cookies are accepted app-wide before the third-party rule for this view is set.
        CookieManager.getInstance().setAcceptCookie(true);
        setThirdPartyCookies(this, true);
        registerJsHandlers();
        initExtras();
        // WebView passes the URL, user agent, content disposition, MIME type and length. Only the
        // URL and MIME type reach the download callback, and nothing happens when no callback is
        // set.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                if (ImgoAdWebView.this.downloadCallback != null) {
                    ImgoAdWebView.this.downloadCallback.onDownloadStart(s, s3);
                }
            }
        });

    }

    /** 注册JSbridge方法*/
    public void registerJsHandlers() {
        //广告上报
        registerHandler("postADMonitor", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                // The report is forwarded with a null first argument, and the page gets no answer.
                if (ImgoAdWebView.this.jsCallback != null) {
                    ImgoAdWebView.this.jsCallback.onJsReport(null, data);
                }

            }
        });

        //获取媒资地址
        registerHandler("getMediaUrl", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                // The response is stored even when no callback is set. When a callback is set, it
                // is also answered at once with the media URL.
                mediaUrlResponse = response;
                if (ImgoAdWebView.this.jsCallback != null) {
                  response.onCallBack( ImgoAdWebView.this.jsCallback.getMediaUrl(data));
                }

            }
        });

        //获取播放器配置
        registerHandler("getPluginConfig", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null) {
                    // Query handlers like this one answer synchronously with whatever the callback
                    // returns.
                    response.onCallBack( ImgoAdWebView.this.jsCallback.getPluginConfig());
                }

            }
        });

        //返回播放器大小
        registerHandler("getSize", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null) {
                    response.onCallBack( ImgoAdWebView.this.jsCallback.getWebViewSize());
                }

            }
        });

        //跳转第三方浏览器
        registerHandler("openBrowser", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null) {
                    ImgoAdWebView.this.jsCallback.openBrowser(data);
                }

            }
        });
        //关闭webview
        registerHandler("closeWebView", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null) {
                    ImgoAdWebView.this.jsCallback.closeWebView();
                }

            }
        });
        registerHandler("showShareMenus", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                // showShareMenus and shareTo write the same field, so only the latest share
                // request keeps a stored response.
                shareResponse = response;
                if (ImgoAdWebView.this.jsCallback != null) {
                    ImgoAdWebView.this.jsCallback.showShareMenus(data);
                }

            }
        });
        registerHandler("shareTo", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                shareResponse = response;
                if (ImgoAdWebView.this.jsCallback != null) {
                    ImgoAdWebView.this.jsCallback.shareTo(data);
                }

            }
        });
        //切换分支
        registerHandler("switchBranch", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null&&!TextUtils.isEmpty(data)) {
                    ImgoAdWebView.this.jsCallback.switchBranch(data);
                }

            }
        });

        registerHandler("jumpPage", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null) {
                    ImgoAdWebView.this.jsCallback.onJsClick(null,data);
                }

            }
        });

        registerHandler("changeFactor", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null) {
                    ImgoAdWebView.this.jsCallback.changeFactor(data);
                }

            }
        });

        registerHandler("getBaseFolder", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null) {
                    response.onCallBack( ImgoAdWebView.this.jsCallback.getBaseFolder());
                }

            }
        });

        registerHandler("getBranchInfo", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null) {
                    response.onCallBack( ImgoAdWebView.this.jsCallback.getBranchInfo());
                }

            }
        });

        registerHandler("getDeviceInfo", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                // Needs no host callback because it builds the answer itself. It is the only
                // handler that checks the response for null.
                if(response != null) {
                    response.onCallBack(getNativeDeviceInfo());
                }
            }
        });

        registerHandler("getVideoInfo", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null) {
                    response.onCallBack( ImgoAdWebView.this.jsCallback.getVideoInfo());
                }

            }
        });

        registerHandler("getUserInfo", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null) {
                    response.onCallBack( ImgoAdWebView.this.jsCallback.getUserInfo());
                }

            }
        });
        registerHandler("getFactorInfo", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null) {
                    response.onCallBack( ImgoAdWebView.this.jsCallback.getFactorInfo());
                }

            }
        });

        registerHandler("feedbackResult", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null) {
                    ImgoAdWebView.this.jsCallback.feedbackResult(data);
                }

            }
        });
        registerHandler("playNext", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null) {
                    ImgoAdWebView.this.jsCallback.playNext(data);
                }

            }
        });
        // Registered with an empty body, so calls from the page are accepted and ignored and get
        // no answer.
        registerHandler("switchBackground", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
            }
        });
        registerHandler("showLogin", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null) {
                    ImgoAdWebView.this.jsCallback.showLogin();
                }
                loginResponse = response;
            }
        });
        // Accepted and ignored, like switchBackground.
        registerHandler("switchForeground", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
            }
        });
        registerHandler("pointQuery", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                if (ImgoAdWebView.this.jsCallback != null) {
                    response.onCallBack( ImgoAdWebView.this.jsCallback.pointQuery(data));
                }

            }
        });
        registerHandler("checkAuth", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
                // Kept in authResponse before delegating; a later setAuthResponse call replaces
                // it.
                authResponse = response;
                if (ImgoAdWebView.this.jsCallback != null) {
                    ImgoAdWebView.this.jsCallback.checkAuth(data);
                }

            }
        });
        // Accepted and ignored, with no answer.
        registerHandler("postBigData", new JsHandler() {

            @Override
            public void handle(String data, JsResponse response) {
            }
        });
    }

    /** 设置第三方cookie读取权限*/
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setThirdPartyCookies(@Nullable WebView webView, boolean accept) {
        // A null view is ignored; otherwise the global CookieManager records the rule for this one
        // view.
        if (webView == null) return;
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptThirdPartyCookies(webView, accept);
    }

    private void initExtras(){}

    /**
     * Used by both loadUrl and shouldOverrideUrlLoading; with no lifecycle callback, nothing is
     * intercepted.
     */
    public boolean interceptUrl(String url){
        return lifeCycleCallback != null && lifeCycleCallback.interceptUrl(url);
    }

    /**
     * Override point: returning true makes shouldOverrideUrlLoading consume the URL before
     * interception. The default false lets every URL continue.
     */
    public boolean isNativeUrl(String url){
        return false;
    }

    /**
     * WebView的滚动回调
     * */
    public ScrollChangedListener getOnScrollChangedCallback(){
        return scrollCallback;
    }

    /**
     * 设置广告运营商Html属性,是否拦截webview跳转事件
     * */
    public void setAdProperty(boolean property) {
        this.adMode = property;
    }

    /**
     * 设置当前WebView拦截滑动事件
     * */
    public void setHoldTouchEventSwitch(boolean holdTouchEvent){
        this.holdTouchEvents = holdTouchEvent;
    }
    /**
     * 设置WebView的滚动回调
     * */
    public void setOnScrollChangedCallback(ScrollChangedListener callback){
        this.scrollCallback = callback;
    }

    /**
    * 设置WebView下载回调
    * */
    public void setWebViewDownloadCallBack(DownloadCallback callBack){
        this.downloadCallback = callBack;
    }

    /**
     * 设置js交互的回调
     * @param callBack 回调
     */
    public void setWebViewJsCallBack(JsCallback2 callBack){
        this.jsCallback = callBack;
    }
    /**
     * 设置WebView的生命周期回调
     * */
    public void setWebViewLifeCycleCallback(WebViewLifeCycleCallback callBack){
        this.lifeCycleCallback = callBack;
    }

    /**
     * 设置WebView渲染进程退出的回调
     * */
    public void setWebViewRenderGoneCallback(RenderGoneCallback renderGoneCallback){
        this.renderGoneCallback = renderGoneCallback;
    }

    /**
     * When a render-gone callback is set, its result is returned unchanged. Under WebView's
     * contract, returning false lets the system kill the app, while true means the app has dealt
     * with the lost renderer.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if(renderGoneCallback != null){
            return renderGoneCallback.onRenderProcessGone(view,detail);
        }else{
            return super.onRenderProcessGone(view, detail);
        }
    }
    public interface ScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }


    /**
     * Each static setter replaces the stored response and returns the same object, so a caller can
     * store and use it in one expression.
     */
    public static JsResponse setShareResponse(ImgoAdWebView imgoAdWebView, JsResponse response) {
        imgoAdWebView.shareResponse = response;
        return response;
    }


    public static JsResponse setMediaUrlResponse(ImgoAdWebView imgoAdWebView, JsResponse response) {
        imgoAdWebView.mediaUrlResponse = response;
        return response;
    }

    public static JsResponse setAuthResponse(ImgoAdWebView imgoAdWebView, JsResponse response) {
        imgoAdWebView.authResponse = response;
        return response;
    }

    public static JsResponse setLoginResponse(ImgoAdWebView imgoAdWebView, JsResponse response) {
        imgoAdWebView.loginResponse = response;
        return response;
    }
}
