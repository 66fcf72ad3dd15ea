/*
 * Shows a bundled HTML agreement or privacy page in a full-screen WebView. Callers open it through
 * the companion start method, which puts one of the two keys into the intent extra. onCreate then
 * configures the WebView and loads the asset chosen by that key and by BuildFlags.isPresetInner.
 * When that flag is true the preset files are used, and otherwise the market files.
 */
package com.heytap.yoli.videoguide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.common3.BuildFlags
import com.heytap.yoli.component.utils.StatusBarUtils
import systembar.SystemBarHelper
import com.heytap.yoli.R

class VideoGuideProActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    private fun onWebSettingConfig(webSettings: WebSettings) {
        //web设置
        webSettings.apply {
            javaScriptEnabled = true //支持js
            domStorageEnabled = true //开启 DOM storage API 功能
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vg_pro)
        SystemBarHelper.applyTransparentSystemBar(this)
        StatusBarUtils.setupToolbarTitleLegacy(this, findViewById<ViewGroup>(androidx.transition.R.id.content), "")
        val webView = findViewById<WebView>((R.id.wv_vg_pro))
        // JavaScript and DOM storage are turned on before any page loads, so the asset pages run
        // with them enabled.
        onWebSettingConfig(webView.settings)
        // Returning true from the listener consumes every long press, so the WebView's own
        // long-press handling does not run.
        webView.setOnLongClickListener {
            consumeLongClick(it)
        }
        // Without the extra the screen stays blank, and a key other than the two known ones also
        // loads nothing.
        val key = intent.getStringExtra(KEY_PRO) ?: return
        when (key) {
            USER_PRO -> {
                if (BuildFlags.isPresetInner) {
                    webView.loadUrl("file:///android_asset/policy_html/video_guide_user_agreement_preset.html")
                } else {
                    webView.loadUrl("file:///android_asset/policy_html/video_guide_user_agreement_market.html")
                }
            }
            PRIVACY_PRO -> {
                if (BuildFlags.isPresetInner) {
                    webView.loadUrl("file:///android_asset/policy_html/video_guide_privacy_policy_preset.html")
                } else {
                    webView.loadUrl("file:///android_asset/policy_html/video_guide_privacy_policy_market.html")
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation closes the screen, and false is returned for every item.
            android.R.id.home -> finish()
        }
        return false
    }

    private fun consumeLongClick(view: View): Boolean {
        return true
    }

    companion object {
        const val KEY_PRO = "key_pro"
        const val USER_PRO = "user_pro"
        const val PRIVACY_PRO = "privacy_pro"

        fun start(context: Activity, keyPro: String) {
            val intent = Intent(context, VideoGuideProActivity::class.java).apply {
                putExtra(KEY_PRO, keyPro)
            }
            context.startActivity(intent)
        }

    }
}
