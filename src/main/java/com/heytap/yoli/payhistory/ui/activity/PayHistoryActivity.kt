/*
 * Hosts the pay history screen: onCreate runs exitTrack before the base setup, then inflates the
 * layout and shows one FilmPayHistoryFragment in it. On a fresh start a new fragment is created;
 * after recreation the fragment already registered under the same tag is looked up and put back
 * into the container.
 */
package com.heytap.yoli.payhistory.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.framework.app.FilmActivity
import com.heytap.longvideo.framework.utils.ActivityTrackHelper
import com.heytap.yoli.payhistory.ui.fragment.FilmPayHistoryFragment
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinePayhistoryActivityBinding

@Route(path = "/longvideo/payhistory")
class PayHistoryActivity : FilmActivity() {

    companion object {

        const val PAGE_ID = "100010"
    }

    private lateinit var binding: YoliMinePayhistoryActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)

        initView(savedInstanceState)
    }

    private fun initView(savedInstanceState: Bundle?) {
        ActivityTrackHelper.attach(this)
        // Colours the status bar to match the page background before the content view is set.
        window.statusBarColor = ContextCompat.getColor(this, R.color.common_fff2f4f5)
        binding = YoliMinePayhistoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFragment(savedInstanceState)
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // The tag used for the lookup must match the tag passed to replace below, or a restored
        // fragment is not found.
        val fragment = if (savedInstanceState == null) {
            // 如果不是异常情况下恢复重建
            FilmPayHistoryFragment.newInstance()
        } else {
            // 如果是异常情况下恢复重建，使用 tag 查找已经添加的 fragment
            supportFragmentManager.findFragmentByTag(FilmPayHistoryFragment::class.java.simpleName)
        } as FilmPayHistoryFragment?

        fragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                com.support.appcompat.R.id.main_layout,
                it,
                FilmPayHistoryFragment::class.java.simpleName
            )
            // Allows the commit even when the activity state has already been saved, instead of
            // throwing.
            transaction.commitAllowingStateLoss()
        }

    }

    /**
     * Always reports PAGE_ID ("100010") as this screen's page id.
     */
    override fun getPageId(): String {
        return PAGE_ID
    }

}
