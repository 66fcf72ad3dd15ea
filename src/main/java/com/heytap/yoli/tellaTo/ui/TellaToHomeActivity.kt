/*
 * Hosts the short-drama home screen. It calls exitTrack before super.onCreate, then inflates the
 * layout, applies immersive full screen and turns off swipe-back. It then places a
 * TellaToHomeFragment into the index_fragment container and sets up the toolbar on that container.
 * The tracking overrides report a fixed page id and the same pageProvider extra for both page and
 * stay tracking.
 */
package com.heytap.yoli.tellaTo.ui

import com.heytap.yoli.tellaTo.R
import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.ellatia.ui.base.BaseTellaToActivity

/**
 * 短剧首页页面
 * @className TellaToHomeActivity
 *
 */
@Route(path = "/tellaTo/home")
class TellaToHomeActivity : BaseTellaToActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.short_drama_home_act_layout)
        //设置全屏
        ImmersiveUtils.applyImmersiveDefault(this)
        setSwipeBackEnable(false)
        // commitAllowingStateLoss lets the commit go ahead even after the activity state has been
        // saved, instead of throwing.
        supportFragmentManager.beginTransaction()
            .replace(R.id.index_fragment, TellaToHomeFragment()).commitAllowingStateLoss()
        //设置toolbar
        StatusBarUtils.setupToolbar(
            this,
            findViewById<ViewGroup>(R.id.index_fragment),
            R.string.home_tab_jiuzhou
        )
    }

    override fun trackPageExtras(): Map<String, String> =
        mapOf(Pair<String, String>("pageProvider", "jiuzhou"))

    override fun trackPageID(): String = "short_drama06"

    override fun stayPageExtras(): Map<String, String> =
        mapOf(Pair<String, String>("pageProvider", "jiuzhou"))

}
