/*
 * Screen reached through the route /minors/filter that hosts the minors filter list. On creation
 * it inflates its layout, sets the toolbar title and turns on edge-to-edge drawing. On a fresh
 * start it places a MinorsFilterFragment for the "all" content type into the container.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.framework.app.FilmActivity
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.databinding.FilmActivityMinorsFilterBinding

@Route(path = "/minors/filter")
class MinorsFilterActivity : FilmActivity() {

    companion object {
        const val TAG = "MinorsFilterActivity"
    }

    /**
     * Content type handed to the fragment on first creation.
     */
    val DEFAULT_CONTENT_TYPE = "all"

    private val binding by lazy {
        FilmActivityMinorsFilterBinding.inflate(layoutInflater)
    }

    private fun initView() {
        StatusBarUtils.setupToolbarTitle(
            this,
            binding.frameLayoutContainer,
            ResourceUtils.getString(2131889240),
            0
        )
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView, which puts the toolbar title into the
        // bound container.
        setContentView(binding.root)
        initView()
        enableEdgeToEdge()
        // After recreation the FragmentManager restores the earlier fragment, so adding another
        // one only on a fresh start avoids a duplicate; commitNow applies it at once.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameLayout_container, MinorsFilterFragment.newInstance(DEFAULT_CONTENT_TYPE))
                .commitNow()
        }
    }

    /**
     * Page ID for event tracking.
     */
    override fun trackPageID(): String {
        return "minorsModeFilter"
    }
}
