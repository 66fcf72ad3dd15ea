package com.heytap.yoli.mine.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineactlibActivityDeveloperBinding
import almetia.startFlexibleActivity
import app.navigation.BaseWebViewClient

/**
 * The developer options entry that SettingFragment opens from "setting_developer_debug": a list
 * of the debug pages. Each row opens the page that the tree holds for it (the H5 JS API test page on
 * the JS SDK's page); the header's return closes the page.
 */
class DeveloperActivity : BaseFlexibleActivity() {

    private val binding by lazy {
        YoliMineactlibActivityDeveloperBinding.inflate(LayoutInflater.from(this@DeveloperActivity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersiveUtils.applyImmersiveDefault(this@DeveloperActivity)
        binding.developerHeader.title.setText(R.string.mine_developer_title)
        binding.developerHeader.settingReturn.setOnClickListener { finish() }
        binding.developerSwitchTestEnv.setTitle(getString(R.string.mine_developer_switch_test_env))
        binding.developerSwitchTestEnv.setOnClickListener { openPage(PAGE_TESTING_SWITCH) }
        binding.developerToolTrack.setTitle(getString(R.string.mine_developer_tool_track))
        binding.developerToolTrack.setOnClickListener { openPage(PAGE_DEBUG_TRACK) }
        binding.developerJumpH5JsTestPage.setTitle(getString(R.string.mine_developer_h5_js_test))
        binding.developerJumpH5JsTestPage.setOnClickListener {
            if (!ClickThrottle.isClickTooFast()) {
                ARouter.getInstance().build(ROUTE_H5_TEST).withString("url", BaseWebViewClient.JSSDK_INDEX_HTML)
                    .navigation(this@DeveloperActivity)
            }
        }
    }

    /** The developer option pages live in the developeroption package and are named here. */
    private fun openPage(className: String) {
        if (!ClickThrottle.isClickTooFast()) {
            startFlexibleActivity(Intent().setClassName(this@DeveloperActivity, className))
        }
    }

    companion object {
        private const val ROUTE_H5_TEST = "/YoliH5/detail_test"
        private const val PAGE_TESTING_SWITCH =
            "com.heytap.yoli.mine.setting.developeroption.TestingSwitchActivity"
        private const val PAGE_DEBUG_TRACK =
            "com.heytap.yoli.mine.setting.developeroption.DebugTrackPageActivity"
    }
}
