/*
 * A settings screen opened through its router path. onCreate sets the lazily inflated binding as
 * the content view, applies the immersive style, sets up the toolbar title, and then adds a
 * SettingFragment to the container unless one is already there.
 */
package com.heytap.yoli.mine.setting

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.garberex.appcompat.toolbar.COUIToolbar
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.plugin.mine.databinding.YoliMineactlibMineSettingActivityBinding

@Route(path = "/mine_act_lib_yoli/settings")
class SettingActivity : BaseFlexibleActivity() {
    private var toolbar: COUIToolbar? = null

    /**
     * The first access in onCreate inflates the layout, and every later access reuses the same
     * binding.
     */
    private val binding by lazy {
        YoliMineactlibMineSettingActivityBinding.inflate(LayoutInflater.from(this@SettingActivity))
    }

    private fun initToolbar() {
        toolbar = binding.root.findViewById(com.support.appcompat.R.id.toolbar)
        StatusBarUtils.setupToolbar(
            this@SettingActivity,
            binding.rootView, R.string.yoli_mine_act_lib_setting
        )
        // The back icon is set only on devices that isSpecialShapedDevice reports.
        if (isSpecialShapedDevice()) {
            StatusBarUtils.setToolbarNavigationIcon(binding.rootView, R.drawable.mine_act_ic_back)
        }
    }

    private fun initFragment() {
        val settingFragment =
            supportFragmentManager.findFragmentById(R.id.fl_common_fragment_container)
        // After the activity is recreated, the FragmentManager restores the earlier fragment into
        // the container. This check stops a second SettingFragment being stacked on top of it.
        if (settingFragment == null) {
            val fragment = SettingFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.fl_common_fragment_container,
                fragment
            )
            transaction.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersiveUtils.applyImmersiveDefault(this@SettingActivity)
        initToolbar()
        initFragment()
    }
}
