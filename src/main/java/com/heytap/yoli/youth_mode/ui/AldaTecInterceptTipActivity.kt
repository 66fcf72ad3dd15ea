/*
 * Static screen that inflates its binding, sets the header title, hides the header's editHistory
 * view and finishes when settingReturn is tapped. Swipe-back is turned off by @SwipeBack(false).
 */
package com.heytap.yoli.youth_mode.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.plugin.mine.databinding.YoliMineAldatecActivityInterceptTipBinding

@Route(path = "/aldaTec/intercept_tip")
@SwipeBack(false)
class AldaTecInterceptTipActivity : BaseActivity() {

    private lateinit var binding: YoliMineAldatecActivityInterceptTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContentView, unlike AldaTecActivity, which applies it after.
        ImmersiveUtils.applyImmersiveDefault(this)
        binding = YoliMineAldatecActivityInterceptTipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run after setContentView so the header views exist; the title uses the same
        // resource as AldaTecActivity's toolbar.
        initHeader()
    }

    private fun initHeader() {
        binding.header.title.setText(2131888908)
        binding.header.editHistory.visibility = View.GONE
        binding.header.settingReturn.setOnClickListener { view ->
            onBackButtonClick(this, view)
        }
    }

    /**
     * Finishes the activity passed in, which the only caller gives as this.
     */
    private fun onBackButtonClick(activity: AldaTecInterceptTipActivity, view: View) {
        activity.finish()
    }
}
