/*
 * Shows a settings-style screen whose toolbar title comes from the launching intent and whose body
 * is a SelfInfoDetailFragment. onCreate sets the content view, applies immersive styling, sets up
 * the toolbar with that title, and only then adds the fragment, so the container view already
 * exists when the transaction runs.
 */
package com.heytap.yoli.mine.setting

import android.os.Bundle
import android.view.LayoutInflater
import com.garberex.appcompat.toolbar.COUIToolbar
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineactlibMineSettingActivityBinding

class InfoDetailsActivity : BaseFlexibleActivity() {
    /**
     * Inflated on first access, and that first access is setContentView in onCreate, so later
     * toolbar and fragment setup use the same inflated views.
     */
    private val mBinding: YoliMineactlibMineSettingActivityBinding by lazy {
        YoliMineactlibMineSettingActivityBinding.inflate(LayoutInflater.from(this))
    }

    private var toolbar: COUIToolbar? = null

    private fun setupToolbar(title: String) {
        // findViewById returns null when the layout has no view with this id, so the field stays
        // nullable.
        toolbar = mBinding.root.findViewById(com.support.appcompat.R.id.toolbar)
        StatusBarUtils.setupToolbarTitleLegacy(this@InfoDetailsActivity, mBinding.rootView, title)
    }

    private fun initFragment() {
        val fragmentManager = supportFragmentManager
        // After a configuration change the fragment manager restores the fragment itself, so a
        // fragment is added only when the container is empty; without this check a second copy
        // would stack on top.
        var fragment = fragmentManager.findFragmentById(R.id.setting_layout_container)
        if (fragment == null) {
            fragment = SelfInfoDetailFragment()
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.setting_layout_container, fragment)
            transaction.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // A launch without the "title" extra gets an empty title through orEmpty instead of null.
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        ImmersiveUtils.applyImmersiveDefault(this)
        setupToolbar(title)
        initFragment()
    }

    companion object {
        private const val EXTRA_TITLE = "title"
    }
}
