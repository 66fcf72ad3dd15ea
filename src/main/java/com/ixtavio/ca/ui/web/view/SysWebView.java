/*
 * Implements WebViewApi on the platform android.webkit WebView, always created as the
 * NestedWebView subclass. The constructor builds and configures the view, then attaches an
 * AdLoadCallback subclass as view client and a SysWebChromeClient subclass that routes JS prompts
 * to IWebJsApiManager, and file choosers and progress to WebLayoutClient. onColorModeChanged picks
 * a dark-mode mechanism by API level, and NestedWebView hands vertical drags and flings to
 * nested-scrolling parents.
 */
package com.ixtavio.ca.ui.web.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.IdUtilities;
import com.ixtavio.ca.ui.web.api.view.WebLayout;
import com.ixtavio.ca.ui.web.web.SysWebChromeClient;
import com.ixtavio.ca.ui.web.web.AdLoadCallback;
import com.ixtavio.ca.ui.web.web.WebLayoutClient;
import com.ixtavio.ca.ui.web.web.js.IWebJsApiManager;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.jsapi.api.IJsPromptResult;

public class SysWebView implements WebViewApi {

    private static final String TAG = "SysWebView";

    private final WebView webView;
    private final WebLayout webLayout;
    /**
     * View client; besides page loading it also receives onColorModeChanged after the settings are
     * updated.
     */
    private final AdLoadCallback webViewClient;
    private final IWebJsApiManager jsApiManager;
    private final WebLayoutClient webCallback;
    /**
     * Set to the URL each load begins with by the page-started override in the constructor.
     */
    private String currentUrl;
    /**
     * Generated on the first getVisitId call and then reused.
     */
    private String visitId;
    /**
     * Created on the first getResourceCache call and shared by every later call.
     */
    private CachedResourceCache resourceCache;

    public SysWebView(
            @NonNull Context context,
            @NonNull IWebJsApiManager jsApiManager,
            @NonNull WebLayoutClient webCallback, @NonNull WebLayout webLayout) {
        this.jsApiManager = jsApiManager;
        this.webCallback = webCallback;
        webView = createWebView(context);
        this.webLayout = webLayout;
        // Adds only URL recording on page start; all other handling comes from AdLoadCallback
        // built with the layout client.
        webViewClient = new AdLoadCallback(webCallback) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentUrl = url;
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new SysWebChromeClient() {

            // Wraps the platform JsPromptResult for the JS API manager; a handled prompt returns
            // true, while an unhandled or throwing one falls to the superclass.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                try {
                    IJsPromptResult promptResult = new IJsPromptResult() {
                        @Override
                        public void cancel() {
                            if (result != null) {
                                result.cancel();
                            }
                        }

                        @Override
                        public void confirm(String data) {
                            if (result != null) {
                                result.confirm(data);
                            }
                        }
                    };
                    boolean handler = jsApiManager.onJsPrompt(url, message, promptResult);
                    if (handler) {
                        return true;
                    }
                } catch (Throwable ignored) {
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            // Accept types stay null when no params are passed; the layout client's answer is
            // returned as is.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                String[] accept = null;
                if (fileChooserParams != null) {
                    accept = fileChooserParams.getAcceptTypes();
                }
                return webCallback.onShowFileChooser(valueCallback, accept);
            }

            // Progress goes straight to the layout client.
            @Override
            public void onProgressChanged(WebView webView, int i) {
                webCallback.onProgressChanged(i);
            }
        });
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    @Override
    @NonNull
    public View asView() {
        return webView;
    }

    @Override
    @Nullable
    public WebLayout asWebLayout() {
        return webLayout;
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    /**
     * Tears down in order: child views removed, paused, loading stopped, JavaScript disabled,
     * drawing cache freed, detached from any parent, and destroyed last, once the view is out of
     * the hierarchy.
     */
    @Override
    public void destroy() {
        webView.removeAllViews();
        webView.onPause();
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.destroyDrawingCache();
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.destroy();
    }

    @Override
    public void evaluateJavascript(String script) {
        webView.evaluateJavascript(script, null);
    }

    /**
     * Synchronized so concurrent first calls share one cache; only the first context is used.
     */
    @Override
    public synchronized ResourceCache2 getResourceCache(Context context) {
        if (resourceCache == null) {
            resourceCache = new CachedResourceCache(context);
        }
        return resourceCache;
    }

    @Override
    public int getScrollY() {
        return webView.getScrollY();
    }

    @Override
    public String getTitle() {
        return webView.getTitle();
    }

    @Override
    public String getUrl() {
        return webView.getUrl();
    }

    /**
     * Generated once under the lock and kept for this wrapper's lifetime.
     */
    @Override
    public synchronized String getVisitId() {
        if (visitId == null) {
            visitId = IdUtilities.generateUniqueId();
        }
        return visitId;
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    @Override
    public void goBackOrFinish() {
        webCallback.goBackOrFinish();
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Below Android Q no view setting changes. On Android 13 or later, when the app also targets
     * 13, algorithmic darkening is toggled and the background set to black or white; otherwise
     * force-dark is switched on or off. Any Throwable is logged, and the view client is told in
     * every case.
     */
    @Override
    public void onColorModeChanged(boolean isDarkMode) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isDarkThemeSupported(webView.getContext())) {
                    webView.getSettings().setAlgorithmicDarkeningAllowed(isDarkMode);
                    webView.setBackgroundColor(isDarkMode ? Color.BLACK : Color.WHITE);
                } else {
                    webView.getSettings().setForceDark(isDarkMode ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
                }
            }
        } catch (Throwable t) {
            LogTool.i(TAG, "onColorModeChanged", t);
        }
        webViewClient.onColorModeChanged(isDarkMode);
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public void supportLoadWithOverviewMode() {
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    /**
     * Creates a NestedWebView, inside a ContextThemeWrapper with a fixed theme id when
     * isDarkThemeSupported holds, then applies settings: JavaScript, DOM storage and database on,
     * database path in the private app dir named database, default cache mode, wide viewport with
     * narrow-column layout, file and content access off, text zoom 100, third-party cookies and
     * mixed-content compatibility allowed. Debugging is turned on only when the provider's isDev
     * is true.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private static WebView createWebView(Context context) {
        WebView webView;
        if (isDarkThemeSupported(context)) {
            webView = new NestedWebView(new ContextThemeWrapper(context, 2131952191));
        } else {
            webView = new NestedWebView(context);
        }
        if (Providers.getInstance(context).isDev()) {
            LogTool.d(TAG, "createWebViewImpl: enableDebug");
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        String databasePath = context.getDir("database", Context.MODE_PRIVATE).getPath();
        mWebSettings.setDatabasePath(databasePath);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setSavePassword(false);
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setAllowContentAccess(false);
        mWebSettings.setTextZoom(100);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        String userAgentString = getUserAgent(webView);
        LogTool.i(TAG, "createWebViewImpl: userAgentString = " + userAgentString);
        return webView;
    }

    /**
     * True only when the device runs Android 13 or later and the app's targetSdkVersion is 13 or
     * later; a failure to read ApplicationInfo is logged and gives false.
     */
    private static boolean isDarkThemeSupported(Context context) {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
                    ;
        } catch (Throwable t) {
            LogTool.w(TAG, "isWebViewNeedDarkTheme", t);
        }
        return false;
    }

    /**
     * Times and logs the user-agent read; any Throwable yields an empty string, which is used only
     * for logging.
     */
    private static String getUserAgent(WebView webView) {
        try {
            long start = System.currentTimeMillis();
            String userAgentString = webView.getSettings().getUserAgentString();
            LogTool.i(TAG, "getUserAgentString: costTime = " + (System.currentTimeMillis() - start));
            return userAgentString;
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Platform WebView subclass with the same nested-scroll touch logic as ObWebView's callback
     * client, but as a direct override, so the nested-scroll calls and super.onTouchEvent act on
     * this view itself.
     */
    public static class NestedWebView extends WebView {
        private final int[] scrollOffset = new int[2];
        private final int[] scrollConsumed = new int[2];

        /**
         * Running vertical shift from the parent during the current gesture, reset on ACTION_DOWN.
         */
        private int nestedYOffset;

        private int lastMotionY;
        private int lastMotionX;

        /**
         * Scaled fling limits, read once per view in initViewConfig.
         */
        private int minimumFlingVelocity;
        private int maximumFlingVelocity;

        private VelocityTracker velocityTracker;

        public NestedWebView(Context context) {
            super(context);
            initViewConfig(context);
        }

        public NestedWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initViewConfig(context);
        }

        public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initViewConfig(context);
        }

        /**
         * Called from every constructor, so nested scrolling is on and the fling limits are set
         * however the view is inflated.
         */
        private void initViewConfig(Context context) {
            setNestedScrollingEnabled(true);
            ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
            minimumFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
            maximumFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        }

        private void recycleVelocityTracker() {
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The copy is used only for MOVE; for every other action it is recycled at once and
            // not touched again.
            MotionEvent vtev = MotionEvent.obtain(ev);

            final int action = ev.getAction();
            if (action != MotionEvent.ACTION_MOVE) {
                vtev.recycle();
            }

            if (action == MotionEvent.ACTION_DOWN) {
                nestedYOffset = 0;
            }

            // actionPointerX comes from getY and actionPointerY from getX, both read before the
            // offset is applied.
            int actionPointerX = (int) ev.getY();
            int actionPointerY = (int) ev.getX();

            // Adds the accumulated parent shift so velocity is measured in coordinates that stay
            // steady while the view moves.
            ev.offsetLocation(0, nestedYOffset);

            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(ev);

            boolean res;
            switch (action) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Velocity per 1000 ms capped at the maximum; a finger moving up at 2000 px/s
                    // gives vy = 2000 after the sign flip.
                    velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);

                    float vy = -velocityTracker.getYVelocity();
                    // A consumed fast fling skips the platform's own handling; otherwise the
                    // nested scroll stops and super handles the UP or CANCEL.
                    if (Math.abs(vy) > minimumFlingVelocity && dispatchNestedPreFling(0f, vy)) {
                        res = true;
                    } else {
                        stopNestedScroll();
                        res = super.onTouchEvent(ev);
                    }
                    recycleVelocityTracker();
                    return res;
                case MotionEvent.ACTION_DOWN:

                    // Stores the starting Y and X and begins a vertical nested scroll before the
                    // platform sees the press.
                    lastMotionY = actionPointerX;
                    lastMotionX = actionPointerY;

                    startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                    return super.onTouchEvent(ev);

                case MotionEvent.ACTION_MOVE:
                    // dx is the upward Y movement and dy the X movement; Y from 300 to 320 gives
                    // dx = -20, a downward drag.
                    int dx = lastMotionY - actionPointerX;
                    int dy = lastMotionX - actionPointerY;
                    lastMotionX = actionPointerY;

                    // Mostly vertical drag: let the nested scrolling parent consume first
                    if (Math.abs(dx) > Math.abs(dy)) {
                        // scrollOffset[1] is how far this view moved while the parent consumed;
                        // the copy is shifted back and the total kept in nestedYOffset.
                        if (dispatchNestedPreScroll(0, dx, scrollConsumed, scrollOffset)) {
                            int dyConsumed = scrollConsumed[1];
                            vtev.offsetLocation(0, -scrollOffset[1]);
                            nestedYOffset += scrollOffset[1];
                        }

                        // Keeps the next delta relative to the moved view, for example 320 with
                        // scrollOffset[1] = 20 stores 300.
                        lastMotionY = actionPointerX - scrollOffset[1];
                    }

                    // The platform sees the shifted copy, which is then recycled.
                    res = super.onTouchEvent(vtev);
                    vtev.recycle();
                    return res;
            }

            // Other actions are not handled
            return false;
        }
    }

}
