/*
 * Shows a ranking fragment supplied by the search service below the toolbar. It reads the rank id
 * and page list that the rank fragment puts in the launch intent. onCreate sets the content view,
 * applies immersive styling and the toolbar, and pushes the content container below the status bar
 * before adding the fragment. The home button finishes the activity.
 */
package com.oplus.localvideo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.os.Parcelable
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.transition.R
import app.service.ServiceRouter
import com.heytap.common.utils.getDp
import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService
import com.heytap.yoli.component.app.BaseVideoActivity
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.utils.SystemBarUtils
import com.oplus.sysvideoplayer.databinding.SysActivityLocalVideoRankingMainBinding

/**
 * @description 排行榜主页
 */
@SwipeBack(false)
class LocalVideoRankingMainActivity : BaseVideoActivity() {

    override fun trackPageID(): String {
        return "local_video_recommend"
    }

    private val binding by lazy { SysActivityLocalVideoRankingMainBinding.inflate(LayoutInflater.from(this)) }

    private fun setupStatusBar() {
        StatusBarUtils.setupToolbar(this, binding.rootLayout, 2131888044)
    }

    private fun initFragment() {
        // An existing fragment, as after recreation, is kept, so a second one is not added on top.
        var fragment = supportFragmentManager.findFragmentById(R.id.content)
        if (fragment == null) {
            // Null when the activity is started without this extra; it is passed on unchanged.
            val rankId = intent.getStringExtra("linkValue")
            // Null when the extra is missing; the element type is not checked at runtime, because
            // generic casts are erased.
            val pageList =
                intent.getParcelableArrayListExtra<Parcelable>("ranking_main_page_list") as? ArrayList<com.heytap.yoli.commoninterface.search.viewmodel.bean.RankingTabBean.CategoryOneBean>
            fragment = ServiceRouter.getService(ISearchService::class.java).getFilmRankingMainFragment(
                rankId,
                "local_video_recommend_details",
                false,
                pageList
            )
            // Falls back to an empty Fragment so the transaction always has something to add.
            if (fragment == null) {
                fragment = Fragment()
            }
            supportFragmentManager
                .beginTransaction()
                .add(R.id.content, fragment)
                .commit()
        }
    }

    private fun initView() {
        // The top margin is the status bar height plus getDp(50), so the fragment starts below
        // both the status bar and the toolbar space.
        val paddingTop = SystemBarUtils.getStatusBarHeight(this) + getDp(50)
        binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = paddingTop
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()
        setContentView(binding.root)
        ImmersiveUtils.applyImmersiveDefault(this)
        setupStatusBar()
        initView()
        initFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closes on the up arrow, but still lets the superclass handle the item and supply the
        // return value.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
