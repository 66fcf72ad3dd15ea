/*
 * Wraps an extension-capable WebView behind WebViewApi, building and configuring it once in the
 * constructor and forwarding navigation and lifecycle calls to it. Page events flow out through an
 * ObWebViewClient subclass, an ObWebChromeClient subclass and a chrome-client extension to the
 * WebLayoutClient, while JavaScript prompts and security-check page messages flow into
 * IWebJsApiManager. Extension hooks are tried inside catch blocks, so a missing hook only logs.
 * Touch input is taken over by a callback client that hands vertical drags and flings to
 * nested-scrolling parents of the engine's real view.
 */
package com.ixtavio.ca.ui.web.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.browser.export.extension.JsPromptResult;
import com.heytap.browser.export.extension.SecurityCheckClient;
import com.heytap.browser.export.extension.WebViewCallbackClientImpl;
import com.heytap.browser.export.webview.CookieManager;
import com.heytap.browser.export.webview.ValueCallback;
import com.heytap.browser.export.webview.WebChromeClient;
import com.heytap.browser.export.webview.WebChromeClientExtension;
import com.heytap.browser.export.webview.WebSettings;
import com.heytap.browser.export.webview.WebView;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.IdUtilities;
import com.ixtavio.ca.ui.web.api.view.WebLayout;
import com.ixtavio.ca.ui.web.web.ObWebChromeClient;
import com.ixtavio.ca.ui.web.web.ObWebViewClient;
import com.ixtavio.ca.ui.web.web.WebLayoutClient;
import com.ixtavio.ca.ui.web.web.js.IWebJsApiManager;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.jsapi.api.IJsPromptResult;

public class ObWebView implements WebViewApi {

    private static final String TAG = "ObWebView";

    private final WebView webView;
    private final WebLayout webLayout;
    private final ObWebViewClient webViewClient;
    private final IWebJsApiManager jsApiManager;
    private final WebLayoutClient webCallback;
    /**
     * Set by the page-started override in the constructor to the URL each load begins with.
     */
    private String currentUrl;
    /**
     * Created by getVisitId on first use and then kept, so later calls on this wrapper return the
     * same id.
     */
    private String visitId;
    /**
     * Created on the first getResourceCache call; later calls ignore their context and return this
     * same instance.
     */
    private CachedResourceCache resourceCache;

    /**
     * Receives page messages through the engine's security-check hook and passes url, category,
     * method name, params and callback name unchanged to the JS API manager. jsApiManager is read
     * when a message arrives, not when this field is initialized, so it sees the value the
     * constructor assigns.
     */
    private SecurityCheckClient securityCheckClient = new SecurityCheckClient() {
        public void postWebPageMessage(WebView webView, String url, String category, String methodName, String params, String callbackName) {
            LogTool.i(TAG, "postWebPageMessage: category = " + category + ", methodName = " + methodName
                    + ", params = " + params + ", callbackName = " + callbackName
            );
            if (jsApiManager != null) {
                jsApiManager.invokeApi(url, category, methodName, params, callbackName);
            }
        }
    };

    public ObWebView(
            @NonNull Context context,
            @NonNull IWebJsApiManager jsApiManager,
            @NonNull WebLayoutClient webCallback, @NonNull WebLayout webLayout) {
        this.jsApiManager = jsApiManager;
        this.webCallback = webCallback;
        // The view is created and fully configured, including its nested-scroll touch client,
        // before any client below is attached to it.
        webView = createWebView(context);
        this.webLayout = webLayout;
        // If both ways of registering fail, this only logs, so the constructor still completes
        // without the page-message bridge.
        setSecurityCheckClient2(webView, securityCheckClient);
        // Adds only the recording of the starting URL into currentUrl; all other page handling
        // comes from ObWebViewClient, which also receives color-mode changes.
        webViewClient = new ObWebViewClient(webCallback) {
            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
                currentUrl = str;
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new ObWebChromeClient() {
            // Adapts the engine's JsPromptResult to IJsPromptResult so the manager can confirm or
            // cancel it. If the manager reports the prompt as handled, true stops default
            // handling; if it does not, or if anything throws, the superclass handles the prompt.
            @Override
            public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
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
                return super.onJsPrompt(webView, url, message, defaultValue, result);
            }

            // Accept types stay null when the engine passes no params; the layout client's return
            // value becomes this method's result.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                String[] accept = null;
                if (fileChooserParams != null) {
                    accept = fileChooserParams.getAcceptTypes();
                }
                return webCallback.onShowFileChooser(valueCallback, accept);
            }

            // Page-load progress goes straight to the layout client.
            public void onProgressChanged(WebView webView, int i) {
                webCallback.onProgressChanged(i);
            }
        });
        // Attached last; if the extension call throws, only a debug log results and first-paint
        // events are not forwarded.
        setWebChromeClientExtension2(webView, webCallback);
    }

    @Override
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
     * Pauses the view, detaches it from its parent when it has one, which must be a ViewGroup for
     * the cast, and destroys it last, after it is out of the hierarchy.
     */
    @Override
    public void destroy() {
        webView.onPause();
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
     * Synchronized, so concurrent first calls still create a single cache; only the first call's
     * context is used.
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
        // super_getScrollY is tried first; if the engine throws, the plain View scroll position is
        // returned instead.
        try {
            return webView.super_getScrollY();
        } catch (Throwable ignored) {
        }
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

    @Override
    @NonNull
    public synchronized String getVisitId() {
        // The id is generated once under the lock and reused for the lifetime of this wrapper.
        if (visitId == null) {
            visitId = IdUtilities.generateUniqueId();
        }
        return visitId;
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    /**
     * Delegated to the layout client rather than to the view's own history.
     */
    @Override
    public void goBackOrFinish() {
        webCallback.goBackOrFinish();
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * The engine view is told first, then the view client.
     */
    @Override
    public void onColorModeChanged(boolean isDarkMode) {
        webView.onColorModeChanged(isDarkMode);
        webViewClient.onColorModeChanged(isDarkMode);
    }

    @Override
    public void reload() {
        webView.reload();
    }

    /**
     * Turns zoom support off and has pages start zoomed out to fit the wide viewport that
     * createWebView turns on.
     */
    @Override
    public void supportLoadWithOverviewMode() {
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    /**
     * Tries the extension object's setter first and the WebView's own setter second; if both
     * throw, the error is logged at debug level and swallowed.
     */
    private static void setSecurityCheckClient2(WebView webView, SecurityCheckClient securityCheckClient) {
        try {
            webView.getWebViewExtension().setSecurityCheckClient(securityCheckClient);
        } catch (Throwable ignored) {
            try {
                webView.setSecurityCheckClient(securityCheckClient);
            } catch (Throwable ignored2) {
                LogTool.d(TAG, "setSecurityCheckClient: " + ignored2);
            }
        }
    }

    /**
     * Forwards only the first-visually-non-empty-paint event, dropping its arguments; any
     * Throwable from the extension lookup is logged and swallowed.
     */
    private static void setWebChromeClientExtension2(WebView webView, @NonNull WebLayoutClient webCallback) {
        try {
            webView.getWebViewExtension().setWebChromeClientExtension(new WebChromeClientExtension() {
                public void didFirstVisuallyNonEmptyPaint(WebView webView, String str, String str2, boolean z) {
                    webCallback.didFirstVisuallyNonEmptyPaint();
                }
            });
        } catch (Throwable t) {
            LogTool.d(TAG, "setWebChromeClientExtension: " + t);
        }
    }

    /**
     * Builds the engine view and applies all settings: JavaScript, DOM storage and database on,
     * database and app-cache paths in private app dirs named database and cache, app cache capped
     * at 1024 * 1024 * 8 = 8,388,608 bytes, file and content access off, text zoom fixed at 100,
     * third-party cookies and mixed-content compatibility allowed. Content debugging is turned on
     * only when the provider's isDev is true.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private static WebView createWebView(Context context) {
        WebView webView = new WebView(context);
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
        mWebSettings.setAppCacheEnabled(true);
        String cachePath = context.getDir("cache", Context.MODE_PRIVATE).getPath();
        mWebSettings.setAppCachePath(cachePath);
        mWebSettings.setCacheMode(-1);
        mWebSettings.setAppCacheMaxSize(1024 * 1024 * 8);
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
        // Nested scrolling is wired here, before the constructor sets any client, and the user
        // agent is read only so it can be logged.
        enableNestedScroll(webView);
        String userAgentString = getUserAgent(webView);
        LogTool.i(TAG, "createWebViewImpl: userAgentString = " + userAgentString);
        return webView;
    }

    /**
     * Takes over touch events through a WebViewCallbackClientImpl. Nested-scroll start, stop,
     * dispatch and enabling go to getRealView(), while default touch handling goes through
     * webView.super_onTouchEvent. Fling velocity limits are read once from ViewConfiguration for
     * the view's context.
     */
    private static void enableNestedScroll(@NonNull WebView webView) {
        View realView = webView.getRealView();
        ViewConfiguration viewConfiguration = ViewConfiguration.get(webView.getContext());
        int minimumFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        int mMaximumFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        webView.setWebViewCallbackClient(new WebViewCallbackClientImpl(webView) {

            // Reused out-arrays for dispatchNestedPreScroll; index 1 holds the vertical component.
            private final int[] scrollOffset = new int[2];
            private final int[] scrollConsumed = new int[2];
            // Sum of the vertical shifts the parent caused during the current gesture; reset on
            // ACTION_DOWN and added to each incoming event.
            private int nestedYOffset;
            // lastMotionY keeps the previous Y and lastMotionX the previous X, filled from the
            // actionPointer values below.
            private int lastMotionY;
            private int lastMotionX;

            // Obtained on the first event and recycled on UP or CANCEL, so each gesture starts
            // with a fresh tracker.
            private VelocityTracker velocityTracker;

            private void recycleVelocityTracker() {
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
            }

            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouchEvent(MotionEvent ev) {
                // Copy that, on MOVE, is shifted by the parent's offset and passed to the engine;
                // on every path it is recycled before returning.
                MotionEvent vtev = MotionEvent.obtain(ev);

                final int action = ev.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    nestedYOffset = 0;
                }

                // actionPointerX is read from getY and actionPointerY from getX, both before the
                // offset below, so they are raw coordinates.
                int actionPointerX = (int) ev.getY();
                int actionPointerY = (int) ev.getX();

                // Adds the accumulated parent shift so the tracker and the engine see coordinates
                // that do not jump when the parent moves the view.
                ev.offsetLocation(0, nestedYOffset);

                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.addMovement(ev);

                boolean res;
                switch (action) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Velocity in pixels per 1000 ms, capped at the scaled maximum. The sign
                        // is flipped: a finger moving up at 3000 px/s gives getYVelocity -3000 and
                        // vy 3000.
                        velocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);

                        float vy = -velocityTracker.getYVelocity();
                        // A fast enough fling that the parent consumes never reaches the engine;
                        // otherwise nested scrolling stops and the engine gets the event as usual.
                        if (Math.abs(vy) > minimumFlingVelocity && realView.dispatchNestedPreFling(0f, vy)) {
                            res = true;
                        } else {
                            realView.stopNestedScroll();
                            res = webView.super_onTouchEvent(ev);
                        }
                        recycleVelocityTracker();
                        vtev.recycle();
                        return res;
                    case MotionEvent.ACTION_DOWN:

                        // Stores the starting raw Y and X and starts a vertical nested scroll
                        // before the engine sees the press.
                        lastMotionY = actionPointerX;
                        lastMotionX = actionPointerY;

                        realView.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                        vtev.recycle();
                        return webView.super_onTouchEvent(ev);

                    case MotionEvent.ACTION_MOVE:
                        // dx is the upward Y movement since the last event and dy the X movement;
                        // Y going from 500 to 470 gives dx = 500 - 470 = 30.
                        int dx = lastMotionY - actionPointerX;
                        int dy = lastMotionX - actionPointerY;
                        // X is stored on every move, Y only inside the vertical branch below.
                        lastMotionX = actionPointerY;

                        // Mostly vertical drag: let the nested scrolling parent consume first
                        if (Math.abs(dx) > Math.abs(dy)) {
                            // The parent may consume part of dx; scrollOffset[1] is how far the
                            // view itself moved, so the copy is shifted back by it and
                            // nestedYOffset keeps the running total for later events.
                            if (realView.dispatchNestedPreScroll(0, dx, scrollConsumed, scrollOffset)) {
                                int dyConsumed = scrollConsumed[1];
                                vtev.offsetLocation(0, -scrollOffset[1]);
                                nestedYOffset += scrollOffset[1];
                            }

                            // Keeps the next delta relative to the moved view: Y 470 with
                            // scrollOffset[1] = -30 stores 470 - (-30) = 500.
                            lastMotionY = actionPointerX - scrollOffset[1];
                        }

                        // The engine receives the shifted copy, not the original event.
                        res = webView.super_onTouchEvent(vtev);
                        vtev.recycle();
                        return res;
                }

                // Other actions are not handled
                vtev.recycle();
                // Pointer-down, pointer-up and any other action return false here without reaching
                // the engine.
                return false;
            }
        });
        // Enabled on the same real view that receives the start, stop and dispatch calls above.
        realView.setNestedScrollingEnabled(true);

        LogTool.d(TAG, "addNestedScroll: ");
    }

    /**
     * Reads the settings' user agent and logs how long the read took; any Throwable yields an
     * empty string, which createWebView only logs.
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
}
