/*
 * Base for comment screens hosted in a web view. Subclasses supply the content layout, the web
 * view setup and the content filling. onAttach reads the "url" argument, or dismisses the dialog
 * when the lifecycle is disabled. onCreateView builds the root, registers it with the view tree
 * helper, then runs initView, initWebView and initContent in that order, so the header and the
 * loading or network-error view are placed before the web view is set up. onViewCreated shares one
 * page tag between the fragment's view and the web view's real view, and pause and resume are
 * forwarded to the web view.
 */
package com.heytap.unified.comment.web.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config9.LogDispatcher
import com.heytap.unified.comment.base.common.ViewScene
import com.heytap.unified.comment.base.common.jsapi.IUnifiedJSAPIEntry
import com.heytap.unified.comment.base.common.ui.UnifiedCommentFragment
import com.heytap.unified.comment.base.common.ui.UnifiedViewTreeHelper
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedCommentWebView
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentViewFactory
import com.heytap.unified.comment.base.common.utils.HttpUtil

abstract class UnifiedBaseWebCommentFragment<T : IUnifiedCommentWebView> : UnifiedCommentFragment() {

    /**
     * This class never assigns webView, so its calls on it do nothing until a subclass sets it.
     */
    var webView: T? = null

    var url: String? = null

    var jsApiEntry: IUnifiedJSAPIEntry? = null

    var webCommentViewFactory: IUnifiedWebCommentViewFactory? = null

    private val TAG = "UnifiedBaseWebCommentFragment"

    var rootView: ViewGroup? = null

    var netErrorView: View? = null

    var loadingView: View? = null

    var headerView: View? = null

    /**
     * Stays empty until onViewCreated resolves it.
     */
    var pageTag = ""

    abstract fun initContent()

    abstract fun initWebView()

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup

    override fun onCommentDenyFeatureStateChanged() {
    }

    open fun getWebViewInstance(): T? {
        return webView
    }

    fun readArguments() {
        // Without arguments, url keeps its previous value.
        val arguments = arguments ?: return
        url = arguments.getString("url")
    }

    open fun initView() {
        val context = context ?: return
        webCommentViewFactory?.run {
            // The header is added only when the factory returns a view for it.
            createWindowHeaderView(this@UnifiedBaseWebCommentFragment, rootView)?.let {
                viewTreeHelper?.addView2Container(it, ViewScene.H5_WINDOW_HEADER)
                headerView = it
            }
        }

        // Exactly one placeholder is shown: a loading view when the network is up, otherwise an
        // error view, which is created anew on each call.
        if (HttpUtil.isNetworkAvailable(context)) {
            // A loading view kept from an earlier call is reused rather than created again.
            if (loadingView == null) {
                webCommentViewFactory?.createLoadingView(this, rootView)?.let {
                    loadingView = it
                }
            }
            loadingView?.let {
                viewTreeHelper?.addView2Container(it, ViewScene.H5_PRE_VIEW)
                it.visibility = View.VISIBLE
            }
        } else {
            webCommentViewFactory?.createNetErrorView(this, rootView)?.let {
                netErrorView = it
                viewTreeHelper?.addView2Container(it, ViewScene.H5_ERROR_PAGE)
                it.visibility = View.VISIBLE
            }
        }
    }

    open fun loadUrl(url: String?) {
        // Null or blank URLs are ignored, leaving the current url and page unchanged.
        if (url.isNullOrBlank()) {
            return
        }
        this.url = url
        webView?.loadUrl(url)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the lifecycle is disabled, arguments are never read, so url stays null.
        if (!isLifeCycleEnabled()) {
            dismissAllowingStateLoss()
            return
        }
        readArguments()

    }

    /**
     * 创建View的时候会回调
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is registered with the helper before initView, which adds its views through
        // that same helper.
        rootView = createContentView(inflater, container, savedInstanceState)
        rootView?.let { root ->
            viewTreeHelper?.setDefaultRootLayout(root)
        }
        // initView only needs the factory and rootView, while initWebView and initContent come
        // afterwards and may rely on the views it placed.
        initView()
        initWebView()
        initContent()
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        LogDispatcher.i(TAG, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //尝试从webView中获取缓存的页面tag
        pageTag = webView?.realView?.getTag(R.id.uc_tag_page_tag) as? String ?: ""
        if (TextUtils.isEmpty(pageTag)) {
            // super.onViewCreated runs only in this branch, and the tag is read from the view
            // after it returns.
            super.onViewCreated(view, savedInstanceState)
            //如果本地有则使用缓存中的pageTag
            pageTag = view.getTag(R.id.uc_tag_page_tag) as? String ?: ""
            //将pageTag缓存到webView上
            webView?.realView?.setTag(R.id.uc_tag_page_tag, pageTag)
        } else {
            //如果需要使用webView缓存的pageTag，则需要重新初始化private的LiveDataBus的key
            view.setTag(R.id.uc_tag_page_tag, pageTag)
            // In this branch super.onViewCreated is skipped, and the private bus is initialised
            // with the cached tag instead.
            initPrivateUnifiedLiveDataBus(pageTag)
        }
    }

    open fun addJsApi(api: Any, apiName: String = "otherApi") {
        // This does nothing when jsApiEntry is null.
        jsApiEntry?.onRegisterJSAPI(api, apiName)
    }
}
