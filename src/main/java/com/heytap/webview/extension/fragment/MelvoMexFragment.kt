package com.heytap.webview.extension.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.heytap.webview.extension.jsapi.IJsApiFragmentInterface
import melvomex.MelvoMexKeys

/**
 * One web page of the extension: a subclass builds its views in onCreateView(container, state,
 * receiver) and hands the root and the web view to the [ViewReceiver]; the fragment then loads the
 * page's address (set through [Builder]) into that web view, with [WebChromeClient] for its
 * dialogs, file choosers, console and title, and keeps the web view's history across a saved
 * state unless [setWebViewSaveInstanceState] turned that off.
 */
open class MelvoMexFragment : Fragment(), IJsApiFragmentInterface {

    private var webView: WebView? = null

    private var webViewSaveInstanceState = true

    private val resultCallbacks = SparseArray<(resultCode: Int, data: Intent?) -> Unit>()

    /** Builds the page's views into [receiver]; a page that receives no root shows nothing. */
    open fun onCreateView(container: ViewGroup?, savedInstanceState: Bundle?, receiver: ViewReceiver) {
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val receiver = ViewReceiver()
        onCreateView(container, savedInstanceState, receiver)
        receiver.webView?.let { initWebView(it, savedInstanceState) }
        return receiver.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView, savedInstanceState: Bundle?) {
        this.webView = webView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient(this)
        if (savedInstanceState != null && webViewSaveInstanceState &&
            webView.restoreState(savedInstanceState) != null
        ) {
            return
        }
        uri()?.let { webView.loadUrl(it.toString()) }
    }

    @Suppress("DEPRECATION")
    private fun uri(): Uri? = arguments?.getParcelable(KEY_URI)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (webViewSaveInstanceState) {
            webView?.saveState(outState)
        }
    }

    override fun onDestroyView() {
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroyView()
    }

    fun setWebViewSaveInstanceState(save: Boolean) {
        webViewSaveInstanceState = save
    }

    /** Goes one page back in the web view's history; false when there is none. */
    open fun goBack(): Boolean {
        val view = webView ?: return false
        if (view.canGoBack()) {
            view.goBack()
            return true
        }
        return false
    }

    fun <T : WebView> getWebView(clazz: Class<T>): T? = webView?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }

    open fun onReceivedTitle(title: String?) {
    }

    open fun onProgressChanged(newProgress: Int) {
    }

    open fun onReceivedIcon(icon: Bitmap?) {
    }

    fun addLifecycleObserver(observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }

    fun removeLifecycleObserver(observer: LifecycleObserver) {
        lifecycle.removeObserver(observer)
    }

    /** Starts [intent] for a result, which goes to [callback] instead of [onActivityResult]. */
    @Suppress("DEPRECATION")
    fun startActivityForResult(intent: Intent, requestCode: Int, callback: (resultCode: Int, data: Intent?) -> Unit) {
        resultCallbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callback = resultCallbacks.get(requestCode)
        if (callback != null) {
            resultCallbacks.remove(requestCode)
            callback(resultCode, data)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /** Makes a page fragment of a given class with its address and extras as its arguments. */
    class Builder {
        private val bundle = Bundle()

        fun setUri(uri: Uri?): Builder {
            bundle.putParcelable(KEY_URI, uri)
            return this
        }

        fun addBundle(extras: Bundle?): Builder {
            extras?.let { bundle.putAll(it) }
            return this
        }

        fun <T : MelvoMexFragment> build(activity: FragmentActivity, fragmentClass: Class<T>): T {
            val fragment = activity.supportFragmentManager.fragmentFactory
                .instantiate(activity.classLoader, fragmentClass.name)
            fragment.arguments = Bundle(bundle)
            return fragmentClass.cast(fragment)!!
        }
    }

    companion object {
        /** The page's address among the fragment's arguments. */
        private const val KEY_URI = MelvoMexKeys.FRAGMENT_URI_KEY
    }
}
