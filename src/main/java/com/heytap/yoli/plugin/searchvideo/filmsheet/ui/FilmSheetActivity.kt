/*
 * Routed activity that hosts the film sheet page. onCreate sets page params from the linkValue
 * extra, inflates the layout and adds a FilmSheetFragment that carries the intent extras. It then
 * applies immersive styling. onResume reapplies show-when-locked each time.
 */
package com.heytap.yoli.plugin.searchvideo.filmsheet.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.framework.app.FilmActivity
import com.heytap.yoli.component.app.BasePageStatisticsActivity
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ShowOnLock
import com.support.appcompat.R

/**
 * FilmSheet Activity类
 */
@Route(path = "/sheet/longvideo/sheetview")
class FilmSheetActivity : FilmActivity() {

    /**
     * 初始化fragments
     * @param savedInstanceState
     */
    private fun initFragments(savedInstanceState: Bundle?) {
        val containerView = findViewById<View>(R.id.main_layout)
        // Returns early when the container is missing or the activity is being recreated. In the
        // recreated case the restored fragment manager already holds the fragment, so adding it
        // again would stack a duplicate.
        if (containerView == null || savedInstanceState != null) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        val filmSheetFragment = FilmSheetFragment()
        // Passes the launching intent's extras through as the fragment's arguments.
        filmSheetFragment.arguments = intent.extras
        transaction.replace(R.id.main_layout, filmSheetFragment, "FilmSheetFragment")
            .commitAllowingStateLoss()
    }

    /**
     * 活动创建回调
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageParams(pageValue = intent.getStringExtra("linkValue"))
        setContentView(com.heytap.yoli.plugin.searchvideo.R.layout.activity_film_sheet)
        initFragments(savedInstanceState)
        ImmersiveUtils.applyImmersiveDefault(this)
    }

    /**
     * 新的意图回调
     * @param intent
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Replaces the stored intent so later getIntent calls see the new one. The fragment is
            // not recreated here, so its arguments still hold the old extras.
            setIntent(intent)
        }
    }

    /**
     * 恢复回调
     */
    override fun onResume() {
        super.onResume()
        ShowOnLock.applyShowWhenLocked(this)
    }

    override fun trackPageID(): String {
        return "100021"
    }
}
