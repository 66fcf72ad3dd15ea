package com.heytap.yoli.minors_mode.setting.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.minors.MinorsLimitTimeUtils
import app.service.ServiceRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.youthmode.constants.MinorsModeConstants
import com.heytap.yoli.plugin.mine.databinding.MinorsOverlayScreenLayoutBinding
import minors.MinorsModeStore
import com.heytap.yoli.minors_mode.R

/**
 * The screen that covers the app in minors mode: opened with [MinorsModeConstants.OVERLAY_OPEN_TYPE_KEY]
 * 1 when the daily usage time is used up, 2 during the rest (down) time. Back does not leave it;
 * the parent's password (MinorsPasswordActivity) extends the usage time or lifts the rest time,
 * and the time utilities close it when the limit no longer applies.
 */
@Route(path = "/mine_act_lib_yoli/overlay_screen")
class MinorsOverlayScreenActivity : BaseFlexibleActivity() {

    /** Why the overlay is open: [MinorsModeConstants.OverLayOpenType]. */
    var limitMode: Int = MinorsModeConstants.OverLayOpenType.DEFAULT_TYPE
        private set

    private lateinit var binding: MinorsOverlayScreenLayoutBinding

    private val verifyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val verified = result.data?.getBooleanExtra(MinorsPasswordActivity.VERIFY_RESULT_KEY, false) == true
            if (result.resultCode == RESULT_OK && verified) {
                onPasswordVerified()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MinorsOverlayScreenLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readOpenType(intent)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The overlay stays until the limit ends or the password is given.
                moveTaskToBack(true)
            }
        })
        binding.bottomView.setOnClickListener { requestPassword() }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        readOpenType(intent)
    }

    private fun readOpenType(intent: Intent?) {
        limitMode = intent?.getIntExtra(
            MinorsModeConstants.OVERLAY_OPEN_TYPE_KEY,
            MinorsModeConstants.OverLayOpenType.DEFAULT_TYPE
        ) ?: MinorsModeConstants.OverLayOpenType.DEFAULT_TYPE
        bindTexts()
    }

    private fun bindTexts() {
        if (limitMode == MinorsModeConstants.OverLayOpenType.SUSPENSION_DAILY) {
            binding.textView2.setText(R.string.minors_overlay_rest_title)
            binding.overlayScreenSubTitle.setText(R.string.minors_overlay_rest_summary)
            binding.downTime.text = getString(
                R.string.minors_overlay_rest_time,
                MinorsModeStore.modeStartTime.formatTime(),
                MinorsModeStore.modeEndTime.formatTime()
            )
            binding.downTime.visibility = View.VISIBLE
            binding.bottomView.setText(R.string.minors_overlay_lift_rest)
        } else {
            binding.textView2.setText(R.string.minors_overlay_limit_title)
            binding.overlayScreenSubTitle.setText(R.string.minors_overlay_limit_summary)
            binding.downTime.visibility = View.GONE
            binding.bottomView.setText(R.string.minors_overlay_extend_time)
        }
    }

    private fun requestPassword() {
        val openType = if (limitMode == MinorsModeConstants.OverLayOpenType.SUSPENSION_DAILY) {
            MinorsModeConstants.MinorsOpenType.LIFT_SUSPENSION
        } else {
            MinorsModeConstants.MinorsOpenType.EXTEND_USAGE_TIME
        }
        verifyLauncher.launch(
            Intent(this, MinorsPasswordActivity::class.java)
                .putExtra(MinorsModeConstants.OPEN_TYPE_KEY, openType)
        )
    }

    private fun onPasswordVerified() {
        if (limitMode == MinorsModeConstants.OverLayOpenType.SUSPENSION_DAILY) {
            // The rest time is lifted for today; the down-time check reads this flag.
            MinorsModeStore.unlockDownTimeEnabled = true
        } else {
            // Another period of the day's limit.
            val type = if (MinorsLimitTimeUtils.isWeekday) {
                MinorsModeStore.workDayLimitTimeType
            } else {
                MinorsModeStore.weekendDayLimitTimeType
            }
            MinorsLimitTimeUtils.addUsageTime(MinorsModeConstants.getLimitTimeMillis(type))
        }
        openPlayerIfForeground()
        finish()
    }

    /**
     * Back to the minors player, the one screen minors mode allows, when the app is in front.
     */
    fun openPlayerIfForeground() {
        if (ServiceRouter.getService(IAppService::class.java).isForeground()) {
            ARouter.getInstance().build(MINORS_PLAYER_PATH).navigation(this)
        }
    }

    companion object {
        private const val MINORS_PLAYER_PATH = "/minors_mode/minors_player"
    }
}
