/*
 * Provides a WebView whose settings get a fixed hardening pass the first time they are read.
 * Password and form saving and content and file access are turned off. Wide viewport,
 * mixed-content compatibility, 100 percent text zoom and gesture-free media playback are set, and
 * autofill is excluded on API 26 and above. The pass runs once, through the getSettings override,
 * and onAttachedToWindow triggers it so an attached view is configured even if no caller has read
 * its settings.
 */
package com.heytap.yoli.component.h5

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.Keep
import app.navigation.UserAgentProvider
import app.pref.PrefsHelper
import com.heytap.yoli.component.extendskt.hasText

@SuppressLint("SetJavaScriptEnabled")
@Keep
open class SafetyWebView : WebView {
    /**
     * Cache of the settings object; it stays null until the first getSettings call, and a non-null
     * value is what marks the hardening pass as done.
     */
    private var webSettings: WebSettings? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSafetyWebSettings(webSettings: WebSettings) {
        webSettings.setSavePassword(false)
        webSettings.setSaveFormData(false)
        // 设置页面自适应屏幕大小
        webSettings.setUseWideViewPort(true)

        // 设置混合内容模式，确保HTTPS页面中可以加载HTTP图片、音视频等资源
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)

        // 设置文本缩放倍数，默认为100
        webSettings.setTextZoom(100)

        //        禁止 WebView 加载任意 Content Provider
        webSettings.setAllowContentAccess(false)
        //禁止 WebView 加载任意本地文件
        webSettings.setAllowFileAccess(false)
        //禁用文件URL可以访问其他文件URL
        webSettings.setAllowFileAccessFromFileURLs(false)
        // 禁用文件URL可以访问所有类型资源
        webSettings.setAllowUniversalAccessFromFileURLs(false)

        // Android O 及以上不参与自动填充
        if (Build.VERSION.SDK_INT >= 26) {
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }

        // The custom user agent and first- and third-party cookie acceptance are applied only when
        // privacy consent is recorded and the agreed version string has text; otherwise this pass
        // leaves the user agent and cookie settings untouched.
        if (PrefsHelper.isPrivacyAgreed() && PrefsHelper.getPrivacyAgreeVersion().hasText()) {
            val context = context
            // UA
            webSettings.setUserAgentString(UserAgentProvider.getUserAgent(context, webSettings))
            CookieManager.getInstance().setAcceptCookie(true)
            // 开启第三方cookie
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        }

        // 视频播放不需要用户交互
        webSettings.setMediaPlaybackRequiresUserGesture(false)
    }

    override fun getSettings(): WebSettings {
        // 首次获取 webSettings 时应用安全设置
        if (webSettings == null) {
            webSettings = super.getSettings()
            // This is the only place the pass runs. Because the consent check is inside it,
            // consent given after the first read does not update the user agent or cookies on this
            // instance.
            initSafetyWebSettings(webSettings!!)
        }
        return webSettings!!
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //设置清除表单数据缓存
        clearFormData()
        if (!isInEditMode) {
            // 获取一次 settings 以应用安全设置
            settings
        }
    }

    @SuppressLint("JavascriptInterface")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}
    @SuppressLint("JavascriptInterface")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {}
    @SuppressLint("JavascriptInterface")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    @SuppressLint("JavascriptInterface")
    constructor(context: Context) : super(context) {}
}
