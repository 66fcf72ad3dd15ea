/*
 * Hosts DetailListFragment in a container under a close icon. onCreate sets the layout, turns off
 * swipe-back, installs the fragment and registers MarketDownloadManager as a lifecycle observer;
 * onDestroy removes that observer and hides the float view shown during setup. Activity results
 * and back presses go on to the fragment. Orientation changes are posted on LiveDataBus only while
 * the activity is in front.
 */
package com.heytap.yoli.plugin.detailfeed.detaillist

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.longvideo.interests.PrivaRiaHelper
import com.heytap.mid_kit.common.base.RotatableActivity
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.detaillist.ui.fragment.DetailListFragment
import app.stat.StatisticsPageTracker
import bradaren.LaunchTracker

@Route(path = "/detailList/detail")
class DetailListActivity : RotatableActivity() {
    private var backIcon: DrawableView? = null
    private var fragment: DetailListFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the mark comes before the base class's setup.
        LaunchTracker.markViewStart(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yoli_videodetailfeed_detail_list_act)
        setSwipeBackEnable(false)
        initView(savedInstanceState)
        initEvent()
        lifecycle.addObserver(MarketDownloadManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(MarketDownloadManager)
        PrivaRiaHelper.hideFloatView(this)
    }

    private fun initView(savedInstanceState: Bundle?) {
        backIcon = findViewById(R.id.iv_close)
        // Reuses a fragment the manager already holds under the tag, for example after recreation,
        // and creates one only when none is found.
        fragment = supportFragmentManager.findFragmentByTag(DETAIL_LIST_FRAGMENT_TAG)
                as DetailListFragment? ?: DetailListFragment()
        supportFragmentManager.beginTransaction().replace(
            R.id.container, fragment!!, DETAIL_LIST_FRAGMENT_TAG
        ).commitAllowingStateLoss()
        // Paired with hideFloatView in onDestroy.
        PrivaRiaHelper.showFloatView(this, 0, 0, StatisticsPageTracker.getLastPageId())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards to the fragment held here as well as to the base class.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The fragment finishes before the activity handles back; the close icon goes through this
        // same path.
        fragment?.finish()
        super.onBackPressed()
    }

    override fun onOrientationLand(landScape: Boolean) {
        // Posts only while in front, so a background instance does not broadcast on these
        // channels.
        if (mIsFront) {
            LiveDataBus.get().with("on_orientation_land_main").postValue(landScape)
        }
    }

    override fun onOrientationPort(portrait: Boolean) {
        if (mIsFront) {
            LiveDataBus.get().with("on_orientation_port_main").postValue(portrait)
        }
    }

    private fun initEvent() {
        backIcon?.setOnClickListener { onBackPressed() }
    }

    /**
     * Page type and ID used for statistics tracking.
     */
    override fun trackPageType(): String? = "6"
    override fun trackPageID(): String = "2008"

    companion object {
        const val TAG = "DetailListActivity"
        const val DETAIL_LIST_FRAGMENT_TAG = "DetailListFragment"
    }
}
