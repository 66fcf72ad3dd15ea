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
 * Shows a statement in a web view: "type" tells which one (0 the user agreement, 1 the privacy
 * policy's summary, 2 the privacy policy, 4 the list of third parties that data is shared with,
 * 6 the youth mode's agreement), whose page the app ships in its assets, and is handed back as the
 * result, so the page that opened it knows which one was read. A type with no statement closes
 * the page.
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
        val page = STATEMENT_PAGES[intent?.getIntExtra(KEY_TYPE, -1)]
        if (page == null) {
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
        web.webview.loadUrl("file:///android_asset/policy_html/$page")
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
        const val KEY_TYPE = "type"
        private val STATEMENT_PAGES = mapOf(
            0 to "user_agreement.html",
            1 to "privacy_policy_summary.html",
            2 to "privacy_policy.html",
            4 to "third_party_sharing_list.html",
            6 to "youth_mode_agreement.html"
        )
    }
}
