/*
 * Shows a web page for one user-profile media item inside a titled screen with a progress bar, and
 * reports load results to ad statistics. onReceivedData stores the item as the view's tag and
 * builds a fresh WebView with JavaScript bridges, but the URL is not loaded then. The load waits
 * for the next ON_RESUME from the lifecycle owner registered through attachLifecycleOwner, and
 * only while this view is visible. Offline, a status view with a settings shortcut is shown
 * instead. The two flags, the tag and the WebView fields are shared between the lifecycle handlers
 * and the inner WebView and Chrome clients, and ON_DESTROY tears the WebView down and unregisters.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.heytap.common.ad.stat.AdStatUtil;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.mid_kit.common.breeno.Breeno;
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy;
import com.heytap.mid_kit.common.jsapi.JsApiProxy;
import com.heytap.yoli.R;
import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.UserProfileMediaData;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.h5.SafetyWebView;
import com.heytap.yoli.component.utils.ClickThrottle;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.SslErrorDialog;
import com.heytap.yoli.component.utils.SystemBarUtils;
import com.heytap.yoli.component.utils.UrlHandler;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.h5.jsinterface.HeytapDownloadJsInterface;
import com.heytap.yoli.h5.jsinterface.WebPageJsInterface;
import com.heytap.yoli.plugin.detailfeed.userprofile.contract.IUserProfileContract;

import app.navigation.BaseWebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public class UserProfileAdvertView extends ConstraintLayout implements IUserProfileContract {
    private WebView mWebView;
    private BaseJsApiProxy mJsApiProxy;
    private HeytapDownloadJsInterface mDownloadJs;
    private WebPageJsInterface mWebPageJs;
    private Breeno.JsInterface mBreenoJs;
    /**
     * Set by onReceivedData and cleared by loadUrl, so each received item is loaded at most once
     * however many resumes follow.
     */
    private boolean isNeedLoadUrl;
    /**
     * Becomes true only when a finished page's URL equals the item's URL exactly; while true,
     * showEmptyView does nothing.
     */
    private boolean isLoadUrlSuccess;
    private FrameLayout mWebLayout;
    private TextView mTitleView;
    private ProgressBar mProgressBar;
    /**
     * Created lazily by showEmptyView and reused until loadUrl removes it and drops the reference.
     */
    private STPageStatusView mPageStatusView;

    public UserProfileAdvertView(Context context) {
        this(context, null);
    }

    public UserProfileAdvertView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserProfileAdvertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before initView, which looks up its children by id.
        setBackgroundColor(ContextCompat.getColor(context, R.color.userProfile_bg));
        inflate(context, R.layout.userprofile_view_advert, this);
        initView();
    }

    @Override
    public void attachLifecycleOwner(@NotNull LifecycleOwner lifecycleOwner) {
        // Unregistered again in onStateChanged on ON_DESTROY.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    @NotNull
    public View getView() {
        return this;
    }

    @Override
    public void onReceivedData(@NotNull UserProfileMediaData mediaData, boolean fromCache) {
        mProgressBar.setVisibility(GONE);
        // Resetting both flags here makes the next resume load the new item and lets the empty
        // view show again until that page finishes.
        isNeedLoadUrl = true;
        isLoadUrlSuccess = false;
        // The tag carries the current item to loadUrl and to the client callbacks that compare
        // URLs.
        setTag(mediaData);
        mTitleView.setText(mediaData.getName());
        // Replaces any earlier WebView, so old pages and bridges are torn down first.
        addWebView();
    }

    @Override
    public void onResume() {
        // No load is tried offline; the flag stays set, so a later resume with a connection still
        // loads the item.
        if (APIExtendKt.isNetworkConnected()) {
            loadUrl();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Pause and resume are skipped while the view is hidden; destroy always runs so the
        // WebView is released.
        if (event == Lifecycle.Event.ON_DESTROY) {
            removeWebView();
            source.getLifecycle().removeObserver(this);
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (getVisibility() != View.VISIBLE) {
                return;
            }
            if (mWebView != null) {
                mWebView.onPause();
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            if (getVisibility() != View.VISIBLE) {
                return;
            }
            onResume();
            if (mWebView != null) {
                mWebView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        // do nothing
    }

    @Override
    public void onBackAction(@NotNull Function1<? super View, Unit> clickListener) {
        findViewById(R.id.img_back).setOnClickListener(v -> {
            // Clicks that ClickThrottle reports as too fast are dropped instead of invoking the
            // listener.
            if (!ClickThrottle.isClickTooFast()) {
                clickListener.invoke(v);
            }
        });
    }

    private void initView() {
        int padding = DimenExtendsKt.getPx(20F);
        int statusBarHeight = SystemBarUtils.getStatusBarHeight(getContext());
        // The action bar's top padding is the status bar height, so its content sits below the
        // status bar.
        findViewById(R.id.activity_early_small_video_action).setPadding(padding, statusBarHeight, padding, 0);
        mWebLayout = findViewById(R.id.activity_early_small_video_web_layout);
        mTitleView = findViewById(R.id.activity_early_small_video_title);
        mProgressBar = findViewById(R.id.activity_early_small_video_progress);
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are enabled on the process-wide CookieManager, not per WebView.
        cookieManager.setAcceptCookie(true);
    }

    private void loadUrl() {
        // Any earlier offline status view is removed before loading, even when no load follows.
        if (mPageStatusView != null) {
            mWebLayout.removeView(mPageStatusView);
            mPageStatusView = null;
        }
        if (this.isNeedLoadUrl) {
            // The flag is cleared before the WebView and tag checks, so a missing WebView or a tag
            // of another type also uses up the pending load.
            this.isNeedLoadUrl = false;
            if (this.mWebView != null) {
                Object tag = getTag();
                if (tag instanceof UserProfileMediaData) {
                    this.mWebView.loadUrl(((UserProfileMediaData) tag).getUrl());
                }
            }
        }
    }

    private void addWebView() {
        removeWebView();
        // The proxy must exist before initWebView, because initJs hands it to each bridge it
        // creates.
        this.mWebView = new SafetyWebView(getContext());
        this.mJsApiProxy = new JsApiProxy(this.mWebView);
        initWebView();
        // This also detaches the status view; mPageStatusView stays set, and showEmptyView re-adds
        // it because it checks the parent.
        mWebLayout.removeAllViews();
        mWebLayout.addView(this.mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void removeWebView() {
        // Teardown order: stop the proxy and download bridge, remove each bridge by name, blank
        // the page, detach, then destroy; fields are nulled even if no WebView existed.
        if (this.mJsApiProxy != null) {
            this.mJsApiProxy.destroyProxy();
            this.mJsApiProxy = null;
        }
        if (this.mDownloadJs != null) {
            this.mDownloadJs.onDestroy();
        }
        if (this.mWebView != null) {
            if (this.mDownloadJs != null) {
                this.mWebView.removeJavascriptInterface(this.mDownloadJs.getJsName());
            }
            if (this.mWebPageJs != null) {
                this.mWebView.removeJavascriptInterface(this.mWebPageJs.getJsName());
            }
            if (mBreenoJs != null) {
                this.mWebView.removeJavascriptInterface(mBreenoJs.getJsName());
            }
            // Blank HTML replaces the current page before the WebView is destroyed.
            this.mWebView.loadData("", "text/html", "utf-8");
            mWebLayout.removeView(mWebView);
            this.mWebView.destroy();
        }
        this.mWebView = null;
        this.mDownloadJs = null;
        this.mWebPageJs = null;
        mBreenoJs = null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        if (ComponentUtils.INSTANCE.isForceDarkSupported()) {
            mWebView.setForceDarkAllowed(false);
        }
        // Colour 0 is fully transparent, so the view background shows through the page.
        mWebView.setBackgroundColor(0);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        // Page events come back to this view through the inner clients below, which update the
        // progress bar and bridge URLs.
        mWebView.setWebViewClient(new EarlySmallVideoWebViewClient((Activity) mWebView.getContext()));
        mWebView.setWebChromeClient(new EarlySmallVideoWebChromeClient());
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        initJs();
    }

    private void showEmptyView() {
        // Once the item's page has finished loading, the offline view is not shown over it.
        if (isLoadUrlSuccess) {
            return;
        }
        if (mPageStatusView == null) {
            mPageStatusView = new STPageStatusView(getContext());
            mPageStatusView.setNoData(ResourceUtils.INSTANCE.getString(com.heytap.yoli.R.string.common_no_more_data),
                    com.heytap.yoli.R.drawable.common_search_no_contents);
            mPageStatusView.setRetryText(ResourceUtils.INSTANCE.getString(com.heytap.yoli.R.string.common_check_net_connection));
        }
        // The parent check keeps a resume that repeats while offline from adding the same view
        // twice.
        if (mPageStatusView.getParent() == null) {
            mWebLayout.addView(mPageStatusView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Retry opens the system Settings screen rather than reloading; the listener is set again
        // on every call.
        mPageStatusView.setOnRetryClickListener((pageStatusView, errorType) ->
                getContext().startActivity(new Intent(Settings.ACTION_SETTINGS)), false);
    }

    @SuppressLint("JavascriptInterface")
    private void initJs() {
        // Each bridge is exposed to page JavaScript under the name it reports, and the same names
        // are used to remove them in removeWebView.
        mDownloadJs = new HeytapDownloadJsInterface(mJsApiProxy);
        String downloadJsName = mDownloadJs.getJsName();
        if (mDownloadJs != null && downloadJsName != null) {
            mWebView.addJavascriptInterface(mDownloadJs, downloadJsName);
        }
        mWebPageJs = new WebPageJsInterface(mJsApiProxy);
        String webPageJs = mWebPageJs.getJsName();
        if (mWebPageJs != null && webPageJs != null) {
            mWebView.addJavascriptInterface(mWebPageJs, webPageJs);
        }
        if (getContext() instanceof Activity) {
            mWebPageJs.setActivity((Activity) getContext());
        }
        mBreenoJs = Breeno.newJsInterface(getContext());
        mWebView.addJavascriptInterface(mBreenoJs, mBreenoJs.getJsName());
        // Both bridges are also registered with the proxy before it starts.
        mJsApiProxy.addApi(mDownloadJs, mWebPageJs);
        mJsApiProxy.startProxy(true);
    }

    public class EarlySmallVideoWebViewClient extends BaseWebViewClient {

        public EarlySmallVideoWebViewClient(Activity activity) {
            super(activity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // When UrlHandler takes the URL, true is returned and the WebView does not navigate;
            // otherwise the bridges learn the current and target URL and the WebView loads it.
            boolean handled = UrlHandler.INSTANCE.handleUrl(webView.getContext(), webView, url, true);
            String curUrl = webView.getUrl();
            // Before the first page has loaded the WebView has no URL, so the requested URL stands
            // in as the current one.
            if (TextUtils.isEmpty(curUrl)) {
                curUrl = url;
            }
            if (!TextUtils.isEmpty(curUrl) && !handled) {
                if (mDownloadJs != null) {
                    mDownloadJs.setUrl(curUrl, url);
                }
                if (mWebPageJs != null) {
                    mWebPageJs.setUrl(curUrl, url);
                }
            }
            return handled;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            if (mProgressBar != null) {
                // The bar restarts at 0 for each page; the Chrome client advances it and
                // onPageFinished hides it.
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(0);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
            String curUrl = webView.getUrl();
            if (TextUtils.isEmpty(curUrl)) {
                curUrl = url;
            }
            if (!TextUtils.isEmpty(curUrl)) {
                if (mDownloadJs != null) {
                    mDownloadJs.setUrl(curUrl, url);
                }
                if (mWebPageJs != null) {
                    mWebPageJs.setUrl(curUrl, url);
                }
            }
            final Object tag = UserProfileAdvertView.this.getTag();
            if (tag instanceof UserProfileMediaData) {
                UserProfileMediaData mediaData = (UserProfileMediaData) tag;
                // Only an exact match counts, so a page that redirected to another URL is neither
                // marked loaded nor reported.
                if (!TextUtils.isEmpty(mediaData.getUrl()) && mediaData.getUrl().equals(webView.getUrl())) {
                    isLoadUrlSuccess = true;
                    AdStatUtil.Companion.statAdH5OpenLoadSuccess(mediaData.getId(), mediaData.getUrl(),
                            mediaData.getName(), UserProfileAdvertView.this.getContext().getApplicationContext());
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // A dialog that receives the handler is shown only when the view's context is an
            // Activity.
            super.onReceivedSslError(webView, handler, error);
            if (UserProfileAdvertView.this.getContext() instanceof Activity) {
                SslErrorDialog.getInstance().show((Activity) UserProfileAdvertView.this.getContext(), handler);
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            final Object tag = UserProfileAdvertView.this.getTag();
            if (tag instanceof UserProfileMediaData) {
                UserProfileMediaData mediaData = (UserProfileMediaData) tag;
                // The match uses the WebView's current URL, not the failed request's, so any
                // failing request while the item's page is current is reported.
                if (!TextUtils.isEmpty(mediaData.getUrl()) && mediaData.getUrl().equals(webView.getUrl())) {
                    AdStatUtil.Companion.statAldaNorRequestFailed("-1", "exception", "", "");
                }
            }
        }
    }

    public class EarlySmallVideoWebChromeClient extends WebChromeClient {
        private EarlySmallVideoWebChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView webview, int newProgress) {
            super.onProgressChanged(webview, newProgress);

            if (mProgressBar != null) {
                // newProgress runs from 0 to 100 and is passed straight to the bar.
                mProgressBar.setProgress(newProgress);
            }
        }
    }
}
