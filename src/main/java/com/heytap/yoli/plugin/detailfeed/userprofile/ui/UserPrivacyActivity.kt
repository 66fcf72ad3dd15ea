package com.heytap.yoli.plugin.detailfeed.userprofile.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedUserprofileActivityPrivacyBinding
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedUserprofileActivityPrivacyWebviewBinding

/**
 * Shows a statement page (the user agreement or the privacy policy) in a web view. The page is
 * the "url" extra; "type" tells which statement it is (0 agreement, 2 privacy) and is handed back
 * as the result, so the privacy dialog that opened it knows which one was read. Without a url
 * there is nothing to show and the page closes.
 */
@Route(path = "/yoliUserProfile/user_privacy")
class UserPrivacyActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        YoliVideodetailfeedUserprofileActivityPrivacyBinding.inflate(layoutInflater)
    }
    private var webBinding: YoliVideodetailfeedUserprofileActivityPrivacyWebviewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val url = intent?.getStringExtra(KEY_URL)
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        setResult(Activity.RESULT_OK, intent)
        binding.refreshLoading.visibility = View.VISIBLE
        val web = YoliVideodetailfeedUserprofileActivityPrivacyWebviewBinding.bind(binding.webviewLayoutStub.inflate())
        webBinding = web
        web.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.refreshLoading.visibility = View.GONE
                web.preView.visibility = View.GONE
            }
        }
        web.webview.loadUrl(url)
    }

    override fun onBackPressed() {
        val web = webBinding?.webview
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        webBinding?.webview?.let {
            it.stopLoading()
            (it.parent as? android.view.ViewGroup)?.removeView(it)
            it.destroy()
        }
        webBinding = null
        super.onDestroy()
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TYPE = "type"
    }
}
