/*
 * Hosts the minors-mode security question screen. onCreate inflates the view-binding layout and
 * puts a MinorsSecretSecurityFragment in the content container. It then asks the activity-scoped
 * MinorsSettingViewModel to load the options that fragments read through activityViewModels, and
 * applies immersive styling with a status bar colour that matches the window background.
 */
package com.heytap.yoli.minors_mode.setting.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.minors_mode.setting.MinorsSettingViewModel
import com.heytap.yoli.plugin.mine.databinding.YoliMineactlibMinorsSecretSecurityActivityBinding
import com.heytap.yoli.minors_mode.R

@SwipeBack(false)
class MinorsSecretSecurityActivity : BaseFlexibleActivity() {

    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        YoliMineactlibMinorsSecretSecurityActivityBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
    }
    /**
     * Activity-scoped, so fragments that use activityViewModels receive this same instance.
     */
    private val viewModelLazy = viewModels<MinorsSettingViewModel>()

    private fun getBinding() = bindingLazy.value

    private fun getViewModel() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        initFragment()
        // commit only schedules the fragment transaction, so this load call runs before the added
        // fragment builds its view.
        getViewModel().loadOptions()
        ImmersiveUtils.applyImmersiveDefault(this)
        window.statusBarColor = getWindowBgColor()
    }

    private fun initFragment() {
        // After recreation, the fragment manager restores the previous fragment, and adding
        // another would stack a duplicate in the container.
        if (supportFragmentManager.findFragmentById(R.id.preference_fragment_content) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.preference_fragment_content, MinorsSecretSecurityFragment())
            transaction.commit()
        }
    }
}
