package com.heytap.webview.extension.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.heytap.webview.extension.R
import com.heytap.webview.extension.fragment.MelvoMexFragment

/**
 * The page activity that MelvoMexRouter starts: it shows the page fragment its intent names (with
 * the intent's address and extras) in one container and stacks the pages opened from it; back
 * goes back in the top page's history first.
 */
open class MelvoMexActivity : AppCompatActivity(), IFragmentHostInterface {

    private val styleFragmentManager by lazy { StyleFragmentManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.web_ext_fragment })
        styleFragmentManager.onInitInstanceState(savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (!styleFragmentManager.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun push(fragment: MelvoMexFragment) = styleFragmentManager.push(fragment)

    override fun pop(fragment: MelvoMexFragment) = styleFragmentManager.pop(fragment)

    override fun popAll() = finish()

    override fun top(): MelvoMexFragment? = styleFragmentManager.top()
}
