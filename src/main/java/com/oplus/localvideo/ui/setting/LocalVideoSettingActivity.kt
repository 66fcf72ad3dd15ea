package com.oplus.localvideo.ui.setting

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.heytap.yoli.component.app.BaseVideoActivity
import com.heytap.yoli.component.utils.WindowStatusBar
import com.heytap.yoli.component.view.switchbutton.YoliSwitch
import com.oplus.localvideo.utils.WeeklyPromptManager
import com.oplus.sysvideoplayer.R
import com.oplus.sysvideoplayer.databinding.SysActivityLocalVideoSettingBinding

/**
 * The local video settings page that the channel page opens from its menu: a switch that shows or
 * hides the channel's find tab, which [WeeklyPromptManager] keeps (a hidden tab comes back after a
 * week).
 */
class LocalVideoSettingActivity : BaseVideoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SysActivityLocalVideoSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowStatusBar.applyImmersiveDefault(this)
        title = getString(R.string.localvideo_main_menu_setting)

        val row = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        row.addView(TextView(this).apply { setText(R.string.sys_localvideo_find_tab) },
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        val findTabSwitch = YoliSwitch(this)
        findTabSwitch.isChecked = WeeklyPromptManager.isPromptDue()
        findTabSwitch.setOnCheckedChangeListener { _, checked -> WeeklyPromptManager.setPromptVisible(checked) }
        row.addView(findTabSwitch)
        binding.rootView.addView(row)
    }
}
