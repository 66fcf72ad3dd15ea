/*
 * Abstract web page fragment built on a base web container fragment. It reads display options from
 * its arguments and from the query parameters of the page URL, then inflates one of two layouts.
 * It places a MwsWebView in the content area and hands the root view, web view and a new container
 * to the holder, then turns off file and content access and extends the user agent. Page scripts
 * reach it through handlers for DOM load finish, title setting, refresh and opening pages, and
 * opening may first go through a consent guide before the subclass's realOpenWebView runs. Order
 * matters: onCreate parses parameters before onCreateView reads them, and onViewCreated creates
 * the title and monitor observers that onHiddenChanged and onDestroyView later use.
 */
package com.platform.usercenter.mws.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.welrevik.webpro.fragment.TblWebProFragment;
import com.heytap.webpro.annotation.JsApi;
import com.heytap.webpro.tbl.jsapi.JsApiArguments;
import com.heytap.webpro.tbl.jsapi.JsApiCallback;
import com.heytap.webpro.tbl.jsapi.JsApiResponse;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.api.iprovider.IPublicCtaProvider;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.ui.CustomToast;
import com.platform.usercenter.mws.util.MwsFrameLoadUtil;
import com.platform.usercenter.mws.util.MwsUaBuilder;
import com.platform.usercenter.mws.util.UwsTranslucentBarUtil;
import com.platform.usercenter.mws.view.observer.MwsClientTitleObserver;
import com.platform.usercenter.mws.view.observer.MwsMonitorObserver;
import com.platform.usercenter.mws.view.observer.MwsWebExtObserver;
import com.platform.usercenter.mws.view.web_client.MwsWebViewChromeClient;
import com.platform.usercenter.mws.view.web_client.MwsWebViewClient;
import com.platform.usercenter.support.widget.MwsLoadingErrorView;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.support.appcompat.R;

import app.util4.UrlParser;
import webview.WebProChromeClient;
import webview.ExtWebViewClient;
import webview.WebStateViewAdapter;
import webview.WebViewHolder;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * web容器，继承基础web容器，做一些定制能力，以及开放一些扩展入口
 */
@Keep
public abstract class MwsMelvoMexFragment extends TblWebProFragment {
    private static final String TAG = "UwsMelvoMexFragment";
    public static final String EXTRA_TRANSLUCENT_KEY = "translucent_key";
    public static final String EXTRA_LAYOUT_TYPE_KEY = "layout_type_key";
    public static final String EXTRA_LOADING_DEFAULT = "is_loading_default";
    public static final String EXTRA_TOOLBAR_TYPE = "toolbar_type";
    public static final String EXTRA_NEED_STATUS_BAR = "need_status_bar";
    public static final String EXTRA_CAN_GO_BACK = "can_go_back";
    public static final String EXTRA_URL = "url";

    public static final String LAYOUT_TYPE_NORMAL = "layout_type_normal";
    /**沉浸式有这个*/
    public static final String LAYOUT_TYPE_WEB_WRAP = "layout_type_web_wrap_content";

    public MwsWebView mWebView = null;
    public Menu mMenu;
    public MenuItem mMenuItemBack;
    public MenuItem mMenuItemNext;
    public ViewGroup mContentLayout;
    public MwsMonitorObserver mMonitorObserver;
    public MwsWebExtObserver mCoreObserver;

    public MwsLoadingErrorView mErrorView;
    private MwsClientTitleObserver mClientTitleObserver;
    public AppBarLayout mColorAppBarLayout;
    public COUIToolbar mToolbar;
    public int mToolBarType;
    public View mToolbarDivider;
    /**是否沉浸*/
    public boolean mIsTranslucent = false;
    /**
     * 300 * 1024 = 307200 bytes; onSaveInstanceState drops any saved web view state longer than
     * this.
     */
    private static final int MAX_STATE_LENGTH = 300 * 1024;
    public String mLayoutType = LAYOUT_TYPE_NORMAL;
    /**默认先显示Loading指示器*/
    public boolean mIsLoadingDefault = true;
    public boolean mIsNeedStatusBar = false;
    /**url中htTitle参数的标题*/
    public String mUrlHtTitle = "";
    /** toolbar后退按钮是否可点 */
    public boolean mCanGoBack = true;
    public boolean mHideStatusBarHeight = false;
    public boolean isFragmentHide = false;
    /**
     * Bundle key under which onSaveInstanceState looks for the web view's saved state bytes.
     */
    private static final String SAVE_RESTORE_STATE_KEY = "WEBVIEW_CHROMIUM_STATE";
    /**
     * Recorded when the fragment is hidden and applied again when it is shown while resumed.
     */
    private boolean isStatusBarTextColorLight = false;

    public View mRootView;
    /**
     * url参数delayedEndLoading指定的延迟结束loading的时间
     */
    public long mDelayedEndLoading = 0;
    private static final String KEY_CAN_GO_BACK = "canGoBack";
    private static final String KEY_HT_TITLE = "htTitle";

    private static final String KEY_HIDE_STATUS_BAR_HEIGHT = "isHideStatusBarHeight";
    private static final String KEY_TOOLBAR_TYPE = "toolbarType";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dealParam reads getArguments(), so the fragment must be created with arguments; it runs
        // here so all flags are set before onCreateView uses them.
        dealParam();
    }

    /**
     * Used as the toolbar type when neither the arguments nor the URL give one; subclasses may
     * override it.
     */
    public int getDefaultToolbarType() {
        return 2;
    }

    /**
     * Arguments are read first and URL query values override them. When a URL exists, the toolbar
     * type is always taken from its toolbarType value: with argument toolbar_type 3 and no
     * toolbarType in the URL, mToolBarType ends as getDefaultToolbarType(), which is 2 here.
     */
    public void dealParam() {
        mIsTranslucent = getArguments().getBoolean(EXTRA_TRANSLUCENT_KEY, false);

        mLayoutType = getArguments().getString(EXTRA_LAYOUT_TYPE_KEY, LAYOUT_TYPE_NORMAL);

        mIsLoadingDefault = getArguments().getBoolean(EXTRA_LOADING_DEFAULT, true);

        mToolBarType = getArguments().getInt(EXTRA_TOOLBAR_TYPE, getDefaultToolbarType());

        mIsNeedStatusBar = getArguments().getBoolean(EXTRA_NEED_STATUS_BAR, false);

        // 某些是通过解析url获取
        String url = getArguments().getString(EXTRA_URL);
        // Without a url argument, the fragment's own URI is parsed instead.
        if (TextUtils.isEmpty(url) && getUri() != null) {
            url = getUri().toString();
        }

        if (!TextUtils.isEmpty(url)) {
            /**解析url参数*/
            UrlParser urlParser = UrlParser.parse(url);

            mUrlHtTitle = urlParser.getQueryValue(KEY_HT_TITLE);

            String canGoBackValue = urlParser.getQueryValue(KEY_CAN_GO_BACK);

            // Only the text "false", in any case, disables back; a missing or any other value
            // keeps it enabled.
            mCanGoBack = !"false".equalsIgnoreCase(canGoBackValue);

            // A value that is not a valid long, such as "abc", is logged and leaves
            // mDelayedEndLoading at 0.
            try {
                String delayedEndLoading = urlParser.getQueryValue("delayedEndLoading");
                if (!StringUtil.isEmpty(delayedEndLoading)) {
                    mDelayedEndLoading = Long.parseLong(delayedEndLoading);
                }
            } catch (Exception e) {
                UCLogUtil.e(TAG, e);
            }

            mHideStatusBarHeight = "true".equalsIgnoreCase(urlParser
                    .getQueryValue(KEY_HIDE_STATUS_BAR_HEIGHT));
            String toolbarValue = urlParser.getQueryValue(KEY_TOOLBAR_TYPE);
            if ("1".equalsIgnoreCase(toolbarValue)) {
                mToolBarType = 1;
            } else if ("2".equalsIgnoreCase(toolbarValue)) {
                mToolBarType = 2;
            } else if ("3".equalsIgnoreCase(toolbarValue)) {
                mToolBarType = 3;
            } else {
                mToolBarType = getDefaultToolbarType();
            }
        }

        // Back stays enabled only if both the URL and the can_go_back argument allow it; with
        // canGoBack=false in the URL the argument is never read.
        if (mCanGoBack) {
            mCanGoBack = getArguments().getBoolean(EXTRA_CAN_GO_BACK, true);
        }
    }

    public String getLayoutType() {
        return LAYOUT_TYPE_NORMAL;
    }

    /**
     * if you want to customize the layout for web view ,implement this method ,and return your own
     * layout id.
     *
     * @return the id of layout resource of the web view related
     * @hide
     */
    @LayoutRes
    public int getLayoutRes() {
        // The layout type read from the arguments in dealParam is replaced here by
        // getLayoutType(), which returns the normal type unless a subclass overrides it.
        mLayoutType = getLayoutType();
        switch (mLayoutType) {
            case LAYOUT_TYPE_WEB_WRAP:
                return R.layout.mws_activity_web_wrap_content;
            case LAYOUT_TYPE_NORMAL:
            default:
                return R.layout.mws_activity_web;
        }
    }

    /**
     * 初始化布局
     *
     * @hide
     */
    public void initLayoutType() {
        // Toolbar, divider and menu are looked up only for the normal layout, so under the wrap
        // layout mToolbar stays null.
        if (mLayoutType.equalsIgnoreCase(LAYOUT_TYPE_NORMAL)) {
            mColorAppBarLayout = mRootView.findViewById(R.id.AppBarLayout_wrapper);
            mToolbar = mRootView.findViewById(R.id.toolbar);
            mToolbarDivider = mRootView.findViewById(R.id.web_toolbar_divider);
            mToolbar.setTitle("");
            if (mCanGoBack) {
                mToolbar.setNavigationIcon(R.drawable.coui_back_arrow);
            } else {
                mToolbar.setNavigationIcon(null);
            }
            if (mIsNeedStatusBar) {
                // Padding the app bar by the status bar height keeps the toolbar below the status
                // bar.
                int statusBarHeight = UwsTranslucentBarUtil.getStatusBarHeight(getActivity());
                mColorAppBarLayout.setPadding(0, statusBarHeight, 0, 0);
            }
            initMenu();
        }

        /**沉浸式时背景透明*/
        if (LAYOUT_TYPE_WEB_WRAP.equals(mLayoutType) && mIsTranslucent) {
            mRootView.setBackgroundColor(0x00000000);
        }
    }

    private void initMenu() {
        mToolbar.inflateMenu(R.menu.next_menu);
        mMenu = mToolbar.getMenu();
        mMenuItemBack = mMenu.findItem(R.id.back_item);
        mMenuItemNext = mMenu.findItem(R.id.next_item);
        mToolbar.setNavigationOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        mToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.next_item) {
                if (mWebView != null) {
                    // The page is told about "next" twice: by calling window.next if the page
                    // defines it, and through callJsFunction.
                    mWebView.evaluateJavascript("javascript:if(window.next){next()}", null);
                }
                callJsFunction("next", null);
            } else if (item.getItemId() == android.R.id.home
                    || item.getItemId() == R.id.back_item) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
            return false;
        });
    }

    /**
     * 获取承载WebView的内容View
     */
    @Nullable
    public View getContentView() {
        // Returns null when creating the web view throws; onCreateView then logs and skips the
        // holder setup.
        WebView contentView = null;
        try {
            contentView = new MwsWebView(getActivity());
        } catch (Exception e) {
            UCLogUtil.e(TAG,
                    "getContentView error! " + e.getMessage());
        }

        if (contentView == null) {
            return null;
        }

        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return contentView;
    }

    @Override
    public void onCreateView(ViewGroup container, @Nullable Bundle savedInstanceState, @NotNull WebViewHolder holder) {
        int layoutId = getLayoutRes();
        // Inflated without a parent, so the layout gets no parameters from the container.
        mRootView = LayoutInflater.from(getActivity()).inflate(layoutId, null);

        // Must follow inflation, because initLayoutType looks up its views in mRootView.
        initLayoutType();

        mContentLayout = mRootView.findViewById(R.id.web_content_layout);
        mErrorView = mRootView.findViewById(R.id.web_dev_loading_layout);
        mErrorView.setCustomLoadingFragment(MwsFrameLoadUtil.getFrameLoadFragment(this), this);
        // Tapping the error view retries the load only while the network is connected; otherwise
        // the tap does nothing.
        mErrorView.setOnClickListener(view -> {
            if (!NetInfoHelper.isConnectNet(BaseApp.mContext)) {
                return;
            }
            startLoad();
        });
        View contentView = getContentView();
        if (null != contentView && null != mContentLayout) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mContentLayout.addView(contentView, layoutParams);

            // A subclass's getContentView may return a wrapper view, in which case the web view is
            // found inside it by the id webView.
            if (contentView instanceof MwsWebView) {
                mWebView = (MwsWebView) contentView;
            } else {
                mWebView = contentView.findViewById(R.id.webView);
            }

        }
        // Without a web view the holder is never set up and mCoreObserver stays null.
        if (mWebView == null) {
            UCLogUtil.e(TAG,
                    "WebView is null, please provide a WebView in method getContentView,if in xml,webview's id must be webView");
            return;
        }

        /**初始化TBL容器*/
        holder.setContentView(mRootView)
                .setWebView(mWebView)
                .setContainer(new FrameLayout(getActivity()));

        mCoreObserver = new MwsWebExtObserver(this);

        // File and content access are turned off before setWebViewSettings, so an override of that
        // method receives settings with both already off.
        WebSettings settings = mWebView.getSettings();
        // 禁用WebView File域和内容提供者，存在安全风险
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        setWebViewSettings(settings);
    }

    /**
     * Appends the common tokens to the web view's existing user agent; subclasses can override to
     * change settings further.
     */
    public void setWebViewSettings(WebSettings settings) {
        settings.setUserAgentString(
                MwsUaBuilder.with(getContext(), settings.getUserAgentString()).appendCommon()
                        .buildString());
    }

    public void setTranslucent(boolean isTranslucent) {
        mIsTranslucent = isTranslucent;
    }

    /**
     * 重新加载当前Uri
     */
    public void startLoad() {
        // Loads the fragment's URI again, not the page currently shown, so getUri() must be
        // non-null.
        mWebView.loadUrl(getUri().toString());
    }

    @NonNull
    @Override
    public ExtWebViewClient onCreateWebViewClient() {
        // The client and chrome client receive this fragment so they can call back into it.
        return new MwsWebViewClient(this);
    }

    @NotNull
    @Override
    public WebProChromeClient onCreateWebChromeClient() {
        return new MwsWebViewChromeClient(this);
    }

    @Override
    public void onConfigWebView(@NonNull com.heytap.tbl.webkit.WebView webView) {
        super.onConfigWebView(webView);
    }

    public boolean initDarkMode(String htTitle) {
        // Delegates to the observer created in onCreateView, passing the current web view.
        return mCoreObserver.initDarkMode(mWebView, htTitle);
    }

    @Override
    public WebStateViewAdapter onCreateStateViewAdapter() {
        return new StateViewAdapter();
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the page is reloaded only while the error view is visible.
        if (mErrorView != null && mErrorView.getVisibility() == View.VISIBLE) {
            startLoad();
        }
    }

    /**
     * @hide
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title observer gets the toolbar type chosen in dealParam; both observers exist only
        // from here until onDestroyView.
        mClientTitleObserver = new MwsClientTitleObserver(this, mToolBarType);
        mMonitorObserver = new MwsMonitorObserver(this);
    }

    @Override
    public void onDomLoadFinish(JsApiArguments arguments, JsApiCallback callback) {
        // Stops the loading indicator once the page reports its DOM is ready; success is reported
        // in every case.
        if (mErrorView != null && mErrorView.isLoading()) {
            mErrorView.endLoading();
        }
        JsApiResponse.invokeSuccess(callback);
    }

    @Override
    public void onDestroyView() {
        if (mErrorView != null) {
            mErrorView.onDestroy();
        }

        // The monitor is shut down before the base view teardown, and the fields are cleared
        // afterwards so later JS calls see null.
        mMonitorObserver.onPreDestroy();
        mMonitorObserver = null;

        super.onDestroyView();
        mWebView = null;
        mClientTitleObserver = null;
    }

    @Override
    public void setClientTitle(JsApiArguments arguments, JsApiCallback callback) {
        // Title parameters from the page become an event for the title observer; it is skipped
        // when the observer is null after onDestroyView, but success is still reported.
        MwsJSSetClientTitleEvent event = MwsJSSetClientTitleEvent.parseJSONObject2Entity(mWebView,
                arguments.getParams());
        if (mClientTitleObserver != null) {
            mClientTitleObserver.setClientTitleEvent(event);
        }
        JsApiResponse.invokeSuccess(callback);
    }

    /**
     * JS API "open": success is reported at once, even when onOpenWebView defers or drops the
     * actual open.
     */
    @JsApi(method = "open")
    public void open(@NotNull JsApiArguments arguments, @NotNull JsApiCallback callback) {
        onOpenWebView(arguments, callback);
        JsApiResponse.invokeSuccess(callback);
    }

    @Override
    public void refresh(JsApiArguments arguments,
                        JsApiCallback callback) {
        // Reloads the current page if the view still exists; success is reported even when it does
        // not.
        if (mWebView != null) {
            mWebView.reload();
        }
        JsApiResponse.invokeSuccess(callback);
    }

    /**
     * webview保存的状态超过300kb时不保存，并给出提示。
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The base class has already stored the web view state here. Example: 409600 bytes exceeds
        // 307200, so the key is removed and the toast reads "Can't save state: 400kb is too long"
        // (integer division by 1024).
        byte[] states = outState.getByteArray(SAVE_RESTORE_STATE_KEY);
        if (states != null) {
            if (states.length > MAX_STATE_LENGTH) {
                outState.remove(SAVE_RESTORE_STATE_KEY);
                String msg = String.format(Locale.US, "Can't save state: %dkb is too long",
                        states.length / 1024);
                CustomToast.showToast(getContext(), msg);
            }
        }
    }

    /**
     * 隐藏时记录状态栏文字颜色，重新显示时恢复
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Restores the remembered status bar text color only when shown while resumed; hiding
        // records the current color.
        if (!hidden) {
            // Public flag that other code can check to tell whether the fragment is currently
            // hidden.
            isFragmentHide = false;
            if (isResumed()) {
                UwsTranslucentBarUtil.setStatusBarTextColor(getActivity().getWindow(),
                        isStatusBarTextColorLight);
                mClientTitleObserver.setLastStatusBarEvent();
            }
        } else {
            isFragmentHide = true;
            isStatusBarTextColorLight = UwsTranslucentBarUtil.isStatusBarTextColorLight(getActivity().getWindow());
        }
    }

    /**
     * 获取可视化状态的信息
     */
    @Override
    public JSONObject getVisibleInfo() {
        // Extends the base visibility info with "visible", true only when the root view exists and
        // the fragment is on top, and "rootVisible" from the root view's visibility.
        JSONObject visible = super.getVisibleInfo();
        boolean isWebVisible = false;

        if (mRootView != null) {
            isWebVisible = isTop();
        }

        try {
            visible.put("visible", isWebVisible);
            visible.put("rootVisible", mRootView.getVisibility() == View.VISIBLE);
        } catch (JSONException e) {
            UCLogUtil.e(TAG,
                    "getVisibleInfo failed! " + e.getMessage());
        }

        return visible;
    }

    @Override
    public boolean onOpenWebView(JsApiArguments arguments, JsApiCallback callback) {

        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                String url = arguments.getParams().optString("url");
                // The cta_status query parameter of the target URL decides whether a consent guide
                // may be required.
                String queryExtra = UrlParser.parse(url).getQueryValue("cta_status");
                IPublicCtaProvider ctaService = (IPublicCtaProvider) ARouter.getInstance()
                        .build("/cta/provider")
                        .navigation();
                // The guide is shown only when the provider reports status 2 and the URL has
                // cta_status=1; in every other case the page opens directly.
                if (ctaService != null && ctaService.getCtaStatus() == 2 && "1".equalsIgnoreCase(queryExtra)) {
                    ctaService.showCtaFullGuideView(activity.getSupportFragmentManager())
                            .observe(this, status -> {
                                // The page opens only when the guide reports status 1; any other
                                // status drops the request.
                                if (status == 1) {
                                    realOpenWebView(arguments, callback);
                                }
                            });
                } else {
                    realOpenWebView(arguments, callback);
                }
            }
        } catch (Throwable ignore) {
            // Any error in the checks above falls back to opening directly.
            realOpenWebView(arguments, callback);
        }
        // Always reports the request as handled, though nothing opens when there is no activity.
        return true;
    }

    /**
     * @param arguments 默认参数
     * @param callback  默认回调
     */
    public abstract void realOpenWebView(JsApiArguments arguments, JsApiCallback callback);

    /*------------------ 扩展WebView Dark Mode [start] ------------------*/

    public void setForkDark(boolean isActivityBgForkDark) {
        // Delegates to the core observer with the current web view; mCoreObserver is set only once
        // onCreateView has found a web view.
        mCoreObserver.setForkDark(mWebView, isActivityBgForkDark);
    }

    /*------------------ 扩展WebView Dark Mode [end] ------------------*/

}
