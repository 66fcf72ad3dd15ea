/*
 * Hosts a web view with a mask view and an error text stacked above it, and turns web callbacks
 * into view state and listener calls. The constructor builds the JS API manager and reads the mask
 * delay; init then creates the web view implementation, takes its resource cache and adds the
 * three children from bottom to top. The anonymous WebLayoutClient swaps between web view and
 * error view and posts the delayed mask hide and loading end. It also serves cached resources and
 * hands non-web URLs to openDeeplink. Loading state goes to OnLoadingChangedListener; other page
 * events go to EventListener when one is set.
 */
package com.ixtavio.ca.ui.web.api.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceResponse;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.browser.export.extension.ObSdk;
import com.ixtavio.ca.core.innerapi.provider.ActionInterceptor;
import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.provider.RealActionInterceptorChain;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.PreferenceUtilities;
import com.ixtavio.ca.core.innerapi.utils.WebStat;
import com.ixtavio.ca.ui.common.view.MobileDownloadDialog;
import com.ixtavio.ca.ui.web.api.WebUtilities;
import com.ixtavio.ca.ui.web.view.SysWebView;
import com.ixtavio.ca.ui.web.view.ObWebView;
import com.ixtavio.ca.ui.web.view.WebViewApi;
import com.ixtavio.ca.ui.web.view.WebViewApi.ResourceCache2;
import com.ixtavio.ca.ui.web.web.WebLayoutClient;
import com.ixtavio.ca.ui.web.web.js.IWebJsApiManager;
import com.ixtavio.ca.ui.web.web.js.WebJsApiManager;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.impl.ActionImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * webLayout: include contentLayout(webView), occludeLayout(mask view of contentLayout) and errorView.<br/>
 * the occludeLayout is hidden after a configured delay once the page finished.<br/>
 */
public class WebLayout extends FrameLayout {
    private static final String TAG = "WebLayout";
    /**
     * URLs starting with either prefix are treated by openDeeplink as instant-app actions (type 3)
     * rather than deeplinks (type 2).
     */
    private static final String QUICK_APP_PREFIX1 = "hap";
    private static final String QUICK_APP_PREFIX2 = "oaps";
    /**
     * Built before init, because the web view constructor and injectJsApi both receive it.
     */
    private final IWebJsApiManager mWebJsManager;
    /**
     * Delay in milliseconds before the mask hides after page finish. A negative value keeps
     * onModeChanged from showing the mask; onPageFinished bounds the delay to 0..5000, so 8000
     * becomes 5000.
     */
    private final long mOccludeRemoveTime;
    private final WebStat mWebStat = new WebStat();
    private TextView mErrorView;
    private View mOccludeView;
    private OnLoadingChangedListener mOnLoadingChangedListener;
    /**
     * Weak, so this layout does not keep the ad alive; getFeedAd may return null once it is
     * collected.
     */
    private WeakReference<FeedAd> mFeedAdReference;
    private WebViewApi mWebView;
    /**
     * Field initializers run before the constructor body, so this client exists when init hands it
     * to the web view.
     */
    private final WebLayoutClient mWebLayoutClient = new WebLayoutClient() {
        // Set by onReceivedError and cleared by onPageStarted, so a finished page whose load
        // failed keeps the error view in front.
        private boolean receivedError;

        @Override
        public void didFirstVisuallyNonEmptyPaint() {
            // The first visible paint ends the loading state, which may happen before
            // onPageFinished.
            onLoadingChanged(false);
            if (mEventListener != null) {
                mEventListener.didFirstVisuallyNonEmptyPaint();
            }
        }

        @Override
        public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, String[] fileChooserParams) {
            if (mEventListener != null) {
                return mEventListener.onShowFileChooser(filePathCallback, fileChooserParams);
            }
            return false;
        }

        @Override
        public void goBackOrFinish() {
            if (mEventListener != null) {
                mEventListener.goBackOrFinish();
            }
        }

        @Override
        public void onPageFinished(String url) {
            if (!receivedError) {
                mWebView.asView().setVisibility(View.VISIBLE);
                mErrorView.setVisibility(View.GONE);
            }
            if (mEventListener != null) {
                mEventListener.onPageFinished(url);
            }
            //load finish in webKit
            mIsPageFinished = true;

            long delayMillis;
            // Both runnables are posted with the same delay, so loading ends together with the
            // mask. If the mask is already gone, loading ends at once.
            if (mOccludeView.getVisibility() != GONE) {
                delayMillis = mOccludeRemoveTime < 0 ? 0 : mOccludeRemoveTime;
                delayMillis = delayMillis > 5000 ? 5000 : delayMillis;
                LogTool.d(TAG, "onPageFinished: delayMillis = " + delayMillis);
                WebLayout.this.postDelayed(mHideOccludeRunnable, delayMillis);
                WebLayout.this.postDelayed(mLoadingFinishRunnable, delayMillis);
            } else {
                onLoadingChanged(false);
            }
        }

        @Override
        public void onPageStarted(String url, Bitmap favicon) {
            // Updated on each page start, so getUrl follows navigations made inside the page, not
            // just loadUrl.
            mUrl = url;
            receivedError = false;
            if (mEventListener != null) {
                mEventListener.onPageStarted(url, favicon);
            }
        }

        @Override
        public void onProgressChanged(int newProgress) {
            if (mEventListener != null) {
                mEventListener.onProgressChanged(newProgress);
            }
        }

        @Override
        public void onReceivedError(int errorCode, String description, String failingUrl) {
            receivedError = true;
            //error page is shown
            mWebView.asView().setVisibility(View.INVISIBLE);
            mErrorView.setVisibility(View.VISIBLE);

            if (mEventListener != null) {
                mEventListener.onReceivedError(errorCode, description, failingUrl);
            }
        }

        /**
         * @param url :可能的拦截地址
         * @return [null]：不拦截，加载网络资源<br/>
         * [not null]：拦截，加载本地缓存资源<br/>
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(String url) {
            // With caching off, null lets the request go to the network, and the listener is not
            // told about it.
            if (!mWebResCache.isResourceCachedEnable()) {
                return null;
            }
            WebResourceResponse response = mWebResCache.loadResourceFormLocalCache(url);
            boolean isCache = response != null;
            if (isCache) {
                LogTool.i(TAG, "shouldInterceptRequest: intercept url = " + url);
            }
            if (mEventListener != null) {
                mEventListener.onInterceptRequest(url, isCache);
            }
            return response;
        }

        @Override
        public boolean shouldOverrideUrlLoading(String url) {
            if (url == null) {
                return false;
            }

            if (!url.startsWith("http") && !url.startsWith("file")) {
                LogTool.i(TAG, "shouldOverrideUrlLoading: url = " + url);
                openDeeplink(url);
                return true;
            }

            FeedAd feedAd = getFeedAd();
            ActionInterceptor actionInterceptor;
            // For web URLs with an ad action interceptor, the chain starts with only that
            // interceptor, code 9 and a type 1 action. The method still returns false, so the web
            // view loads the URL as well.
            if (feedAd instanceof FeedAdImpl) {
                actionInterceptor = ((FeedAdImpl) feedAd).getActionInterceptor();
                if (actionInterceptor != null) {
                    List<ActionInterceptor> list = new ArrayList<>();
                    list.add(actionInterceptor);
                    RealActionInterceptorChain.startAction(list, 9,
                            new ActionImpl.Builder().setType(1).setTargetUrl(url).build(),
                            WebLayout.this, null, TAG, feedAd.getNativeAd());
                }
            }
            return false;
        }

        private void openDeeplink(String url) {
            WebLayout.this.openDeeplink(url, 1);
        }

    };
    private String mUrl;
    /**
     * Posted by onPageFinished; onLoadingChanged removes it, so any later loading change cancels a
     * pending end.
     */
    private final Runnable mLoadingFinishRunnable = new Runnable() {
        @Override
        public void run() {
            LogTool.d(TAG, "mLoadingFinishRunnable: ");
            onLoadingChanged(false);
        }
    };
    /**
     * Set only in onPageFinished and never reset here, so after the first finished page
     * onModeChanged no longer shows the mask.
     */
    private boolean mIsPageFinished;
    /*
     * occludeView：webView的遮罩层，页面加载完成后延时隐藏
     */
    private final Runnable mHideOccludeRunnable = new Runnable() {
        @Override
        public void run() {
            LogTool.d(TAG, "mHideOccludeRunnable: ");
            mOccludeView.setVisibility(GONE);
        }
    };
    private EventListener mEventListener;
    private ResourceCache2 mWebResCache;

    public WebLayout(@NonNull Context context) {
        this(context, null);
    }

    public WebLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mWebJsManager = new WebJsApiManager(context);
        // The default of 100 applies when the preference is absent.
        mOccludeRemoveTime = PreferenceUtilities.getLong(getContext(), "web_occlude_remove_time", 100L);
        init(context);
    }

    /**
     * Tapping it reloads; see the click listener in init.
     */
    private TextView createErrorView(Context context) {
        TextView errorView = new TextView(context);
        errorView.setText("加载失败，点击刷新");
        errorView.setGravity(Gravity.CENTER);
        return errorView;
    }

    /**
     * 根据配置的内核类型创建WebView，ObWebView不可用时使用系统WebView。
     *
     * @param context Context
     * @return WebViewImpl
     */
    @SuppressLint("SetJavaScriptEnabled")
    private WebViewApi createWebViewImpl(Context context) {
        int webType = Providers.getInstance(context).getWebType();
        LogTool.i(TAG, "createWebViewImpl: webType = " + webType);
        // ObWebView is used only for web type 2 with ObSdk initialised. Any Throwable during its
        // creation falls through to SysWebView, and mWebStat records which type was chosen, 2 or
        // 1.
        if (webType == 2) {
            try {
                if (ObSdk.isInitSuccess()) {
                    final ObWebView webView = new ObWebView(context, mWebJsManager, mWebLayoutClient, this);
                    mWebStat.setWebType(2);
                    LogTool.i(TAG, "createWebViewImpl: ObWebView");
                    return webView;
                }
            } catch (Throwable e) {//ObWebView可能创建失败
                LogTool.d(TAG, "FeedWarn createWebViewImpl: ", e);
            }
        }
        LogTool.i(TAG, "createWebViewImpl: SysWebView");
        final SysWebView webView = new SysWebView(context, mWebJsManager, mWebLayoutClient, this);
        mWebStat.setWebType(1);
        return webView;
    }

    private void init(Context context) {
        long ins = System.currentTimeMillis();

        mOccludeView = new View(context);
        mOccludeView.setVisibility(GONE);

        mErrorView = createErrorView(context);
        mErrorView.setVisibility(GONE);

        mWebStat.onPreCreateWebView();
        // Resource cache comes from the created web view; shouldInterceptRequest depends on it.
        mWebView = createWebViewImpl(context);
        mWebResCache = mWebView.getResourceCache(context);
        mWebStat.onPostCreateWebView();

        mErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web view stays INVISIBLE after the retry until onPageFinished runs without a
                // new error.
                onLoadingChanged(true);
                mWebView.reload();
                mErrorView.setVisibility(GONE);
            }
        });

        mWebJsManager.injectJsApi(context, mWebView);

        // Add order sets stacking: web view at the bottom, mask over it, error text on top.
        addView(mWebView.asView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mOccludeView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        addView(mErrorView, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        long now = System.currentTimeMillis();
        LogTool.d(TAG, "init: costTime " + (now - ins));
    }

    /**
     * Cancels any pending delayed finish first, so an explicit change such as loadUrl during the
     * mask delay is not followed by a stale "not loading".
     */
    private void onLoadingChanged(boolean loading) {
        LogTool.d(TAG, "onLoadingChanged: loading = " + loading);
        removeCallbacks(mLoadingFinishRunnable);
        if (mOnLoadingChangedListener != null) {
            mOnLoadingChangedListener.onLoadingChanged(loading);
        }
    }

    public void destroy() {
        LogTool.d(TAG, "destroy: ");
        mWebView.destroy();
        mWebJsManager.destroy();
        // Removing the posted runnables keeps them from touching views after destroy.
        this.removeCallbacks(mHideOccludeRunnable);
        this.removeCallbacks(mLoadingFinishRunnable);
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    @Nullable
    public FeedAd getFeedAd() {
        return mFeedAdReference != null ? mFeedAdReference.get() : null;
    }

    public void setFeedAd(@Nullable FeedAd feedAd) {
        mFeedAdReference = feedAd != null ? new WeakReference<>(feedAd) : null;
    }

    public void setMobileDownloadDialog(MobileDownloadDialog dialog) {
        mWebJsManager.setMobileDownloadDialog(dialog);
    }

    public void setNativeAd(FeedNativeAd feedNativeAd) {
        mWebJsManager.setNativeAd(feedNativeAd);
    }

    public void setWebWindowScrollY(boolean isIntercept, int webWindowScrollY) {
        mWebJsManager.setWebWindowScrollY(isIntercept, webWindowScrollY);
    }

    public void setPlayerView(PlayerView playerView) {
        mWebJsManager.setPlayerView(playerView);
    }

    public void loadUrl(String url) {
        LogTool.i(TAG, "loadUrl: " + url);
        // Loading is reported before the load starts, and mUrl is set before any page start
        // callback.
        onLoadingChanged(true);
        mUrl = url;
        mWebView.loadUrl(url);
    }

    public void onModeChanged(boolean isNightMode) {
        LogTool.i(TAG, "onModeChanged: nightMode = " + isNightMode
                + ", mIsPageFinished = " + mIsPageFinished
                + ", mOccludeRemoveTime = " + mOccludeRemoveTime);
        mOccludeView.setBackgroundColor(Color.BLACK);
        //夜间模式且页面未加载完成时显示遮罩
        mOccludeView.setVisibility(isNightMode && !mIsPageFinished && mOccludeRemoveTime >= 0 ? VISIBLE : GONE);
        mWebView.onColorModeChanged(isNightMode);
        // White text in night mode, black otherwise.
        mErrorView.setTextColor(isNightMode ? 0xffffffff: 0xff000000);
    }

    public void supportLoadWithOverviewMode() {
        mWebView.supportLoadWithOverviewMode();
    }

    public int getWebScrollY() {
        return mWebView.getScrollY();
    }

    @NonNull
    public WebStat getWebStat() {
        return mWebStat;
    }

    public void goBack() {
        mWebView.goBack();
    }

    public void setEventListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setOnLoadingChangedListener(OnLoadingChangedListener onLoadingChangedListener) {
        mOnLoadingChangedListener = onLoadingChangedListener;
    }

    public void setResourceCachedEnable(boolean enable) {
        mWebResCache.setResourceCachedEnable(enable);
    }

    @NonNull
    public synchronized String getVisitId() {
        return mWebView.getVisitId();
    }

    private static boolean isDraneMexLink(String url) {
        // Null or empty input yields false.
        return  !TextUtils.isEmpty(url)
                && (url.startsWith(QUICK_APP_PREFIX1) || url.startsWith(QUICK_APP_PREFIX2));
    }

    /**
     * With an ad interceptor, the chain holds that interceptor, then one that opens the link
     * through WebUtilities. The action is type 3 with an instant-app URL for the prefixes above,
     * or type 2 with a deeplink URL. The return value comes from ActionUtilities finding a package
     * name for the link, not from the chain. Without an ad or interceptor, WebUtilities opens the
     * link directly and its result is returned.
     */
    public boolean openDeeplink(String deeplink, int src) {
        FeedAd feedAd = getFeedAd();
        if (feedAd instanceof FeedAdImpl) {
            ActionInterceptor actionInterceptor = ((FeedAdImpl) feedAd).getActionInterceptor();
            if (actionInterceptor != null) {
                List<ActionInterceptor> list = new ArrayList<>();
                list.add(actionInterceptor);
                list.add(new ActionInterceptor() {
                    @Override
                    public void intercept(@NonNull ActionChain chain) {
                        WebUtilities.openDeeplink(getContext(), deeplink, src);
                    }
                });

                boolean isUrl = isDraneMexLink(deeplink);
                if (isUrl) {
                    RealActionInterceptorChain.startAction(list, 3,
                            new ActionImpl.Builder().setType(3).setInstantAppUrl(deeplink).build(),
                            this, null, TAG, feedAd.getNativeAd());
                } else {
                    RealActionInterceptorChain.startAction(list, 2,
                            new ActionImpl.Builder().setType(2).setDeeplinkUrl(deeplink).build(),
                            this, null, TAG, feedAd.getNativeAd());
                }
                return !TextUtils.isEmpty(ActionUtilities.getActionPackageName(getContext(), deeplink));
            }
        }
        return WebUtilities.openDeeplink(getContext(), deeplink, src);
    }

    public interface OnLoadingChangedListener {
        void onLoadingChanged(boolean loading);
    }

    /**
     * Each callback is forwarded from the web client only while a listener is set;
     * onInterceptRequest only runs when resource caching is enabled.
     */
    public abstract static class EventListener {
        public abstract void didFirstVisuallyNonEmptyPaint();

        public abstract boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, String[] fileChooserParams);

        public abstract void goBackOrFinish();

        public abstract void onPageFinished(String url);

        public abstract void onPageStarted(String url, Bitmap favicon);

        public abstract void onProgressChanged(int progress);

        public abstract void onReceivedError(int errorCode, String description, String failingUrl);

        /**
         * @param url         :资源地址
         * @param isInterrupt :是否拦截
         */
        public abstract void onInterceptRequest(String url, boolean isInterrupt);

    }
}
