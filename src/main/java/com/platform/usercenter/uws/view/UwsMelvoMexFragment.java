/*
 * Hosts a web page in a UwsCheckWebView inside one of two inflated layouts: a normal layout with
 * app bar, toolbar and menu, or a wrap-content layout without them. onCreate runs dealParam, which
 * reads fragment arguments and the page URL's query parameters into fields. onCreateView then
 * picks the layout, wires the toolbar, gets the web view from getContentView and hands the root
 * and web view to the framework config. The title observer exists only between onViewCreated and
 * onDestroyView. The JsBridge handlers, refresh, setClientTitle and onDomLoadFinish, act on these
 * views. Subclasses customise it through getLayoutType, getContentView, setWebViewSettings and the
 * onCreateUc client hooks.
 */
package com.platform.usercenter.uws.view;

import android.content.res.Configuration;
import android.graphics.Color;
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

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.webpro.core.WebProFragment;
import com.heytap.webpro.jsapi.JsApiCallback;
import com.heytap.webpro.jsapi.JsApiRequest;
import com.heytap.webpro.jsapi.JsApiResponse;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.uws.util.UwsFrameLoadUtil;
import com.platform.usercenter.mws.util.UwsTranslucentBarUtil;
import com.platform.usercenter.uws.view.observer.UwsClientTitleObserver;
import com.platform.usercenter.uws.view.observer.UwsWebExtObserver;
import com.platform.usercenter.uws.view.web_client.UwsWebViewChromeClient;
import com.platform.usercenter.uws.view.web_client.UwsWebViewClient;
import com.platform.usercenter.uws.widget.UwsLoadingErrorView;
import com.support.appcompat.R;

import app.util5.ParsedUrl;

import webframe.AppContainer;
import webframe.Base64Utils;
import webframe.BrandUtils;
import webframe.CpuArchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * uws拓展fragment
 * 1、layoutRes 拓展xml布局
 * 2、getContentView() 拓展WebView内容布局
 * 3、UwsWebExtObserver 观察者处理fragment事件
 * 包含事件
 * 1、loading、网络失败
 * 2、可返回与关闭
 * 3、menu菜单栏，返回上一页，下一页
 */
@Keep
public abstract class UwsMelvoMexFragment extends WebProFragment {
    /**
     * Query parameter names that dealParam reads from the page URL; they are separate from the
     * EXTRA_ bundle argument keys below.
     */
    private static final String KEY_TOOLBAR_TYPE = "toolbarType";
    private static final String KEY_HT_TITLE = "htTitle";
    private static final String KEY_HIDE_STATUS_BAR_HEIGHT = "isHideStatusBarHeight";
    private static final String KEY_CAN_GO_BACK = "canGoBack";
    public static final String EXTRA_END_LOADING_KEY = "delayedEndLoading";

    /**
     * Fragment argument keys read in dealParam; when EXTRA_URL is empty, the fragment's getUri()
     * is parsed instead.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_CAN_GO_BACK = "can_go_back";
    public static final String EXTRA_LAYOUT_TYPE_KEY = "layout_type_key";
    public static final String EXTRA_TRANSLUCENT_KEY = "translucent_key";
    /**
     * getLayoutRes maps LAYOUT_TYPE_WEB_WRAP to the wrap-content layout and any other value, this
     * one included, to the normal layout.
     */
    public static final String LAYOUT_TYPE_WEB_WRAP = "layout_type_web_wrap_content";
    public static final String LAYOUT_TYPE_NORMAL = "layout_type_normal";
    /**
     * loading是否使用默认loadingView 默认true
     */
    public static final String EXTRA_LOADING_DEFAULT = "is_loading_default";
    public static final String EXTRA_TOOLBAR_TYPE = "toolbar_type";
    public static final String EXTRA_NEED_STATUS_BAR = "need_status_bar";
    /** log tag */
    private static final String TAG = "UwsMelvoMexFragment";
    /** WebView */
    public UwsCheckWebView mWebView = null;
    /**
     * appbar
     */
    @Nullable
    public AppBarLayout mColorAppBarLayout;
    /**
     * tool bar
     */
    @Nullable
    public COUIToolbar mToolbar;
    /**
     * menu
     */
    @Nullable
    public MenuItem mMenuItemBack;
    /**
     * The three menu fields are set only by initMenu, which runs only for the normal layout, so
     * they stay null in the wrap-content layout.
     */
    @Nullable
    public MenuItem mMenuItemNext;
    @Nullable
    public Menu mMenu;
    /**
     * 错误视图
     */
    public UwsLoadingErrorView mErrorView;
    /**
     * 布局容器
     */
    public ViewGroup mContentLayout;
    /**
     * 布局view
     */
    public View mRootView;
    /**
     * 线条view
     */
    public View mToolbarDivider;
    /**
     * webView观察者
     */
    public UwsWebExtObserver mCoreObserver;
    /**
     * 透明通道
     */
    public boolean mIsTranslucent = false;
    /**
     * 布局样式保存
     */
    public String mLayoutType = LAYOUT_TYPE_NORMAL;
    /**
     * loading是否使用默认loadingView 默认true
     */
    public boolean mIsLoadingDefault = true;
    /**
     *  是否需要手动处理状态栏
     */
    public boolean mIsNeedStatusBar = false;
    /**
     * 延长loading消失时间
     */
    public long mDelayedEndLoading = 0L;
    /**
     * 当前url的ht_title
     */
    public String mUrlHtTitle = "";
    /**
     * 当地url的canGoBack
     */
    public boolean mCanGoBack = true;
    /**
     * 当前url的isHideStatusBarHeight
     */
    public boolean mHideStatusBarHeight = false;
    /**
     * toolbar类型
     */
    public int mToolBarType = 2;
    /**
     * 客户端标题观察者
     */
    private UwsClientTitleObserver mClientTitleObserver;
    /**
     * Set by onHiddenChanged: true while hidden, false once shown again.
     */
    public boolean isFragmentHide = false;
    /**
     * Holds the status bar text colour saved when the fragment was hidden, so it can be put back
     * when the fragment is shown.
     */
    private boolean isStatusBarTextColorLight = false;

    /**
     * Requires mToolbar to be non-null; initLayoutType calls it only after finding the toolbar.
     * The navigation icon and the back menu item both end in the activity's onBackPressed.
     */
    private void initMenu() {
        mToolbar.inflateMenu(R.menu.uws_menu_operate);
        mMenu = mToolbar.getMenu();
        mMenuItemBack = mMenu.findItem(R.id.nav_back);
        mMenuItemNext = mMenu.findItem(R.id.nav_next);
        mToolbar.setNavigationOnClickListener((View v)-> {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
        });
        mToolbar.setOnMenuItemClickListener((MenuItem item)-> {
                if (item.getItemId() == R.id.nav_next) {
                    if (mWebView != null) {
                        // The next item runs the page's window.next if it defines one, and then
                        // also calls the JS function "next" through the bridge, so both paths fire
                        // on one click.
                        mWebView.evaluateJavascript("javascript:if(window.next){next()}", null);
                    }
                    callJsFunction("next", null);
                } else if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.nav_back) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
                // Returns false, so the click is reported as not consumed.
                return false;
            });
    }

    /**
     * 解析传入参数
     */
    public void dealParam() {
        // Runs in onCreate and needs getArguments() to be non-null. Argument values are set first,
        // and URL query values may then override the toolbar type and back behaviour.
        mIsTranslucent = getArguments().getBoolean(EXTRA_TRANSLUCENT_KEY, false);
        mLayoutType = getArguments().getString(EXTRA_LAYOUT_TYPE_KEY, LAYOUT_TYPE_NORMAL);
        mIsLoadingDefault = getArguments().getBoolean(EXTRA_LOADING_DEFAULT, true);
        mToolBarType = getArguments().getInt(EXTRA_TOOLBAR_TYPE, 2);
        mIsNeedStatusBar = getArguments().getBoolean(EXTRA_NEED_STATUS_BAR, false);
        String url = getArguments().getString(EXTRA_URL);
        // When no URL argument is given, the fragment's own URI is parsed instead.
        if (TextUtils.isEmpty(url) && getUri() != null) {
            url = getUri().toString();
        }
        if (!TextUtils.isEmpty(url)) {
            ParsedUrl parsedUrl = ParsedUrl.parse(url);
            mUrlHtTitle = parsedUrl.getParam(KEY_HT_TITLE);
            // Back stays allowed unless the query value is "false" in any case. For example,
            // canGoBack=FALSE gives false, while a missing or other value gives true.
            mCanGoBack = !"false".equalsIgnoreCase(parsedUrl.getParam(KEY_CAN_GO_BACK));
            try {
                // A missing or non-numeric value makes parseLong throw; the error is logged and
                // mDelayedEndLoading keeps its value, 0 by default.
                mDelayedEndLoading = Long.parseLong(parsedUrl.getParam(EXTRA_END_LOADING_KEY));
            } catch (Exception  e) {
                UCLogUtil.e(TAG, e);
            }
            mHideStatusBarHeight = "true".equalsIgnoreCase(parsedUrl.getParam(KEY_HIDE_STATUS_BAR_HEIGHT));
            String toolbarType = parsedUrl.getParam(KEY_TOOLBAR_TYPE);
            // Only "1", "2" or "3" override the toolbar type from the arguments. Any other value,
            // or none, keeps the argument value, whose default is 2.
            if ("1".equalsIgnoreCase(toolbarType)) {
                mToolBarType = 1;
            } else if ("2".equalsIgnoreCase(toolbarType)) {
                mToolBarType = 2;
            } else if ("3".equalsIgnoreCase(toolbarType)) {
                mToolBarType = 3;
            }
        }
        // Back is allowed only if both the URL and the argument allow it. With no URL flag and
        // EXTRA_CAN_GO_BACK=false the result is false; with canGoBack=false in the URL the
        // argument is not read.
        if (mCanGoBack) {
            mCanGoBack = getArguments().getBoolean(EXTRA_CAN_GO_BACK, true);
        }
    }

    /**
     * 获取内容view
     */
    public View getContentView() {
        // If construction throws, the error is logged and null is returned; onCreateView then
        // finds no web view and stops setting up.
        UwsCheckWebView checkWebView = null;
        try {
            checkWebView = new UwsCheckWebView(getActivity());
        } catch (Exception e) {
            UCLogUtil.e(TAG, "getContentView error! " + e.getMessage());
        }
        if (null == checkWebView) {
            return null;
        }
        checkWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return checkWebView;
    }

    /**
     * 获取布局,子类如果不使用自定义布局，无须重载多余
     *
     * @return LayoutRes
     */
    @LayoutRes
    public int getLayoutRes() {
        // Overwrites the value dealParam read from EXTRA_LAYOUT_TYPE_KEY, so the layout follows
        // getLayoutType, which returns the normal type unless a subclass overrides it.
        mLayoutType = getLayoutType();
        switch (mLayoutType) {
            case LAYOUT_TYPE_WEB_WRAP:
                return R.layout.uws_layout_web_wrap_content;

            case LAYOUT_TYPE_NORMAL:
            default:
                return R.layout.uws_layout_web_ext_normal;
        }
    }

    /**
     * fragment可见性
     *
     * @return 带rootView参数标记
     */
    @Override
    public JSONObject getVisibleInfo() {
        // "visible" is true only when the root view exists and isTop() holds; "rootVisible"
        // reports the root view's own visibility. A JSONException is logged and the object is
        // still returned.
        JSONObject jsonObject = super.getVisibleInfo();
        boolean visible = mRootView != null && isTop();
        try {
            jsonObject.put("visible", visible);
            jsonObject.put("rootVisible", View.VISIBLE == mRootView.getVisibility());
        } catch (JSONException e) {
            UCLogUtil.e(TAG, "getVisibleInfo failed! " + e.getMessage());
        }
        return jsonObject;
    }

    /**
     * 布局处理
     */
    public void initLayoutType() {
        // Must run after mRootView is inflated and after dealParam, since it reads mCanGoBack,
        // mIsNeedStatusBar and mIsTranslucent. The normal layout hides the back arrow when back is
        // not allowed and pads the app bar top by the status bar height when asked.
        if (mLayoutType.equalsIgnoreCase(LAYOUT_TYPE_NORMAL)) {
            mColorAppBarLayout = (AppBarLayout) mRootView.findViewById(R.id.appbarlayout);
            mToolbar = (COUIToolbar) mRootView.findViewById(R.id.toolbar);
            mToolbarDivider = mRootView.findViewById(R.id.view_1);
            mToolbar.setTitle("");
            if (mCanGoBack) {
                mToolbar.setNavigationIcon(R.drawable.coui_back_arrow);
            } else {
                mToolbar.setNavigationIcon(null);
            }
            if (mIsNeedStatusBar) {
                int height = UwsTranslucentBarUtil.getStatusBarHeight(getActivity());
                mColorAppBarLayout.setPadding(0, height, 0, 0);
            }
            initMenu();
        }

        // The wrap-content layout gets a transparent root background only in translucent mode.
        if (LAYOUT_TYPE_WEB_WRAP.equals(mLayoutType)) {
            if (mIsTranslucent) {
                mRootView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Has an effect only if called after onCreate, where dealParam resets the flag from the
     * arguments, and before onCreateView, where initLayoutType reads it.
     */
    public void setTranslucent(boolean translucent) {
        this.mIsTranslucent = translucent;
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change, the page is loaded again only while the error view is
        // showing.
        if (mErrorView != null && mErrorView.getVisibility() == View.VISIBLE) {
            startLoad();
        }
    }

    @Override
    public void onConfigWebView(@NonNull WebView webView) {
        super.onConfigWebView(webView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsed here so every field is ready before onCreateView picks and configures the layout.
        dealParam();
    }

    @Override
    public void onCreateView(ViewGroup parent, @Nullable Bundle savedInstanceState, @NotNull BrandUtils config) {
        // The order matters: the root is inflated, with no parent, before initLayoutType looks up
        // views in it, and the container and error view are looked up afterwards.
        int layoutRes = getLayoutRes();
        mRootView = LayoutInflater.from(getActivity()).inflate(layoutRes, null);
        initLayoutType();
        mContentLayout = (ViewGroup) mRootView.findViewById(R.id.layout_container);
        mErrorView = (UwsLoadingErrorView) mRootView.findViewById(R.id.loading_view);
        mErrorView.setCustomLoadingFragment(UwsFrameLoadUtil.getFrameLoadFragment(this), this);
        // A tap on the error view retries the load only when the network is connected; otherwise
        // nothing happens.
        mErrorView.setOnClickListener((View v)-> {
                if (!NetInfoHelper.isConnectNet(BaseApp.mContext)) {
                    return;
                }
                startLoad();
            });
        View contentView = getContentView();
        // The content view is either the web view itself or a layout that holds one with id
        // webView.
        if (contentView != null && mContentLayout != null) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mContentLayout.addView(contentView, lp);
            if (contentView instanceof UwsCheckWebView) {
                mWebView = (UwsCheckWebView) contentView;
            } else {
                mWebView = (UwsCheckWebView) contentView.findViewById(R.id.webView);
            }
        }
        // Without a web view the method returns early, so the config, mCoreObserver and the web
        // settings are never set up.
        if (mWebView == null) {
            UCLogUtil.e(TAG, "WebView is null, please provide a WebView in method getContentView,if in xml,webview's id must be webView");
            return;
        }
        config.setRootView(mRootView).setWebView(mWebView).setStateView(new FrameLayout(getActivity()));
        mCoreObserver = new UwsWebExtObserver(this);

        // Content and file access are turned off before setWebViewSettings runs, so a subclass
        // override sees these values and can change them.
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setAllowContentAccess(false);
        mWebSettings.setAllowFileAccess(false);
        setWebViewSettings(mWebSettings);

    }

    /**
     * Empty hook that subclasses override to change web settings after the defaults are applied.
     */
    public void setWebViewSettings(WebSettings webSettings) {

    }

    @Override
    public Base64Utils onCreateStateViewAdapter() {
        return new StateViewAdapter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built with the toolbar type from dealParam; setClientTitle and onHiddenChanged use it
        // until onDestroyView clears it.
        mClientTitleObserver = new UwsClientTitleObserver(this, mToolBarType);
    }

    @Override
    public void onDestroyView() {
        // The error view is released before the superclass tears down, and the references are
        // cleared afterwards, so JsBridge calls made after this see a null web view and observer.
        if (null != mErrorView) {
            mErrorView.onDestroy();
        }
        super.onDestroyView();
        mWebView = null;
        mClientTitleObserver = null;
    }

    /***************************************JsBridge接口实现***********************************/

    /**
     * 刷新
     */
    @Override
    public void refresh(JsApiRequest request, JsApiCallback callback) {
        // Reloads only when a web view exists; the callback gets success either way.
        if (null != mWebView) {
            mWebView.reload();
        }
        JsApiResponse.invokeSuccess(callback);
    }

    /**
     * 设置客户端标题
     */
    @Override
    public void setClientTitle(JsApiRequest request, JsApiCallback callback) {
        JSONObject data = request.getData();
        UwsJSSetClientTitleEvent setClientTitle = UwsJSSetClientTitleEvent.parseJSONObject2Entity(mWebView, data);
        // mClientTitleObserver is created in onViewCreated and cleared in onDestroyView, so the
        // title is applied only while the view exists.
        if (mClientTitleObserver != null) {
            mClientTitleObserver.setClientTitleEvent(setClientTitle);
        }
        JsApiResponse.invokeSuccess(callback);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The text color saved when the fragment was hidden is restored only when it is shown
        // again while resumed; hiding the fragment saves the current color.
        if (!hidden) {
            isFragmentHide = false;
            if (isResumed()) {
                UwsTranslucentBarUtil.setStatusBarTextColor(getActivity().getWindow(), isStatusBarTextColorLight);
                // Also reapplies the last status bar event recorded by the title observer.
                mClientTitleObserver.setLastStatusBarEvent();
            }
        } else {
            isFragmentHide = true;
            // Saves the current text colour so that showing the fragment again can restore it.
            isStatusBarTextColorLight = UwsTranslucentBarUtil.isStatusBarTextColorLight(getActivity().getWindow());
        }
    }

    @Override
    public void onDomLoadFinish(JsApiRequest request, JsApiCallback callback) {
        // Dismisses the loading state only if it is still showing; the callback gets success
        // either way.
        if (null != mErrorView && mErrorView.isLoading()) {
            mErrorView.endLoading();
        }
        JsApiResponse.invokeSuccess(callback);
    }

    /**
     * 设置布局方式 目前支持 2种 {@link #LAYOUT_TYPE_WEB_WRAP} {@link #LAYOUT_TYPE_NORMAL}
     * {@link #LAYOUT_TYPE_WEB_WRAP} 无导航栏
     * {@link #LAYOUT_TYPE_NORMAL} 默认样式 默认导航栏
     */
    public String getLayoutType() {
        // Subclasses return LAYOUT_TYPE_WEB_WRAP to drop the toolbar; getLayoutRes uses this
        // value.
        return LAYOUT_TYPE_NORMAL;
    }

    public void startLoad() {
        // Reloads the fragment's own URI; the error view retry and onConfigurationChanged both
        // call it.
        mWebView.loadUrl(getUri().toString());
    }

    @NonNull
    @Override
    public AppContainer onCreateWebViewClient() {
        UwsWebViewClient uwsWebViewClient = onCreateUcWebViewClient();
        // A null result from the subclass hook falls back to a default client bound to this
        // fragment.
        if (uwsWebViewClient == null) {
            return new UwsWebViewClient(this);
        } else {
            return uwsWebViewClient;
        }
    }

    @NotNull
    @Override
    public CpuArchUtils onCreateWebChromeClient() {
        // Same fallback as the WebViewClient: a null hook result gives a default chrome client
        // bound to this fragment.
        UwsWebViewChromeClient webViewChromeClient = onCreateUcWebChromeClient();
        if (webViewChromeClient == null) {
            return new UwsWebViewChromeClient(this);
        } else {
            return webViewChromeClient;
        }
    }

    /**
     * 创建uc自有的WebChromeClient
     */
    public UwsWebViewChromeClient onCreateUcWebChromeClient() {
        return null;
    }

    /**
     * 创建uc自有的WebViewClient
     */
    public UwsWebViewClient onCreateUcWebViewClient() {
        return null;
    }

    /**
     * 是否initDarkMode
     */
    public boolean initDarkMode(String ecWebContentColor) {
        // Delegates to mCoreObserver, which onCreateView sets only after it has found a web view.
        return mCoreObserver.initDarkMode(mWebView, ecWebContentColor);
    }

    /**
     * set WebView ForkDark
     */
    public void setForkDark(boolean forkDarkMode) {
        mCoreObserver.setForkDark(mWebView, forkDarkMode);
    }
}
