package com.heytap.yoli.mine.setting

import android.os.Bundle
import android.view.LayoutInflater
import app.playback.PlayerConfig2
import com.heytap.config.business.PlayerConfigManager
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineactlibActPlayerConfigBinding

/**
 * The player configuration page that SettingFragment opens when BuildFlags.isPlayerConfigEnabled:
 * it shows the player settings in force (ads allowed, the preload size of a list item, whether
 * H.265 is downgraded); the header's return closes it.
 */
class PlayerConfigActivity : BaseFlexibleActivity() {

    private val binding by lazy {
        YoliMineactlibActPlayerConfigBinding.inflate(LayoutInflater.from(this@PlayerConfigActivity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersiveUtils.applyImmersiveDefault(this@PlayerConfigActivity)
        binding.title.setText(R.string.mine_player_config_title)
        binding.settingReturn.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        val config = PlayerConfigManager.getInstance()
        binding.currentPlayerConfig.text = getString(R.string.mine_player_config_need_ad, config.isNeedAd().toString())
        binding.currentPreloadConfig.text =
            getString(R.string.mine_player_config_preload, (config.getPreloadSize(null, 1) / 1024).toString())
        binding.currentDecoderConfig.text =
            getString(R.string.mine_player_config_h265_downgrade, PlayerConfig2.isH265Downgraded().toString())
    }
}
