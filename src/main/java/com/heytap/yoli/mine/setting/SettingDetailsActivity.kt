/*
 * Hosts one of several settings sub-pages, chosen by the string in the
 * "jump_setting_details_page_key" intent extra. onCreate first drops every fragment the manager
 * holds, then reads the key. The key decides both the toolbar title in getPageTitle and the
 * fragment in createPageFragment. An unknown key gives an empty title and no fragment. A missing
 * key leaves the toolbar title unset and adds no fragment.
 */
package com.heytap.yoli.mine.setting

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.garberex.appcompat.toolbar.COUIToolbar
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.plugin.mine.databinding.YoliMineactlibMineSettingActivityBinding

class SettingDetailsActivity : BaseFlexibleActivity() {
    private var toolbar: COUIToolbar? = null
    /**
     * This holds "" only until onCreate replaces it with the intent extra, which may be null.
     */
    private var pageKey: String? = ""

    private val binding by lazy {
        YoliMineactlibMineSettingActivityBinding.inflate(LayoutInflater.from(this@SettingDetailsActivity))
    }

    /**
     * 根据key获取title
     */
    private fun getPageTitle(): String? {
        // A null key returns null, so initToolbar skips setting a title. A key that matches no
        // case falls through and returns "".
        when (pageKey) {
            null -> return null
            "jump_setting_account_activity" -> return ResourceUtils.getString(R.string.yoli_mine_act_account_manager)
            "jump_setting_about_video_activity" -> return ResourceUtils.getString(R.string.yoli_mine_act_about_video)
            "jump_setting_privacy_activity" -> return ResourceUtils.getString(R.string.yoli_mine_act_privacy_policy)
            "jump_setting_user_info_activity" -> return ResourceUtils.getString(R.string.ui_self_info)
            "jump_setting_developer_activity" -> return ResourceUtils.getString(R.string.mine_developer_settings)
        }
        return ""
    }

    /**
     * 根据key创建Fragment
     */
    private fun createPageFragment(): Fragment? {
        // A null key or an unknown key returns null, so initFragment adds nothing.
        when (pageKey) {
            "jump_setting_account_activity" -> return AccountSettingFragment()
            "jump_setting_about_video_activity" -> return AccountAboutVideoFragment()
            "jump_setting_privacy_activity" -> return AboutPrivacyFragment()
            "jump_setting_user_info_activity" -> return SelfInfoDetailFragment()
            "jump_setting_developer_activity" -> return DeveloperReleaseFragment()
        }
        return null
    }

    private fun initToolbar() {
        toolbar = binding.root.findViewById(com.support.appcompat.R.id.toolbar)
        val title = getPageTitle()
        if (title != null) {
            StatusBarUtils.setupToolbarTitleLegacy(
                this@SettingDetailsActivity,
                binding.rootView, title
            )
        }
    }

    /**
     * commitNow runs the removal at once, so the container is already empty when initFragment
     * checks it. Fragments restored after recreation are therefore replaced by new ones. An empty
     * list returns early and commits no transaction.
     */
    private fun removeAllFragments() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragments = fragmentManager.fragments
        if (fragments.isEmpty()) {
            return
        }
        for (fragment in fragments) {
            transaction.remove(fragment)
        }
        transaction.commitNow()
    }

    private fun initFragment() {
        val mFragment = supportFragmentManager.findFragmentById(R.id.fl_common_fragment_container)
        if (mFragment == null) {
            val fragment = createPageFragment()
            fragment?.let {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(
                    R.id.fl_common_fragment_container,
                    it
                )
                transaction.commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This must run before initFragment. Otherwise a restored fragment would still fill the
        // container, and no page would be created for the current key.
        removeAllFragments()
        pageKey = intent.getStringExtra("jump_setting_details_page_key")
        ImmersiveUtils.applyImmersiveDefault(this@SettingDetailsActivity)
        initToolbar()
        initFragment()
    }

    /**
     * The same id is returned whichever page key is shown.
     */
    override fun trackPageID(): String {
        return "developer_option"
    }

}
