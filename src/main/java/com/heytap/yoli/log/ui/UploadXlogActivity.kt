/*
 * Hosts the log upload screen: it inflates the binding, places an UploadUserXlogFragment in the
 * container and forwards upload button taps to UploadXLogViewModel. Each event from the view
 * model's uploadStateFlow is first recorded with updateState, then rendered onto the confirm
 * button or shown as a toast. While the latest event is a CountdownState, leaving asks for
 * confirmation. Once a SuccessState is recorded, setActivityResult can return device info to the
 * caller, and a launch with EXTRA_FROM equal to FROM_ZHONG_TEST returns it and closes without
 * waiting for the user.
 */
package com.heytap.yoli.log.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.garberex.appcompat.toolbar.COUIToolbar
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.utils.StringFormatUtils
import com.heytap.yoli.log.viewmodel.UploadXLogViewModel
import com.heytap.yoli.stablesuit.R
import com.heytap.yoli.stablesuit.databinding.YoliStablesuitActivityUploadXlogBinding
import kotlinx.coroutines.launch
import app.common3.BuildFlags
import app.log4.YoliLog
import app.navigation2.CountdownState
import app.navigation2.LoadingState
import app.navigation2.MessageState
import app.navigation2.RetryState
import app.navigation2.SuccessState
import app.navigation2.UiEvent

/**
 * 上传 XLog 日志 Activity
 */
@Route(
    path = "/tools/common/xlog/upload"
)
class UploadXlogActivity : BaseActivity() {

    companion object {
        private const val TAG = "UploadXlogActivity"

        /**
         * The output of buildDeviceInfo is returned to the caller under this key.
         */
        const val EXTRA_RESULT = "result"
        const val EXTRA_FROM = "from"
        const val FROM_ZHONG_TEST = "zhong_test"
    }

    private lateinit var binding: YoliStablesuitActivityUploadXlogBinding
    private lateinit var viewModel: UploadXLogViewModel
    private var isFromZhongTest = false
    /**
     * Rewritten by every handled event, and cleared by the exit dialog's confirm button.
     */
    private var isCountdownRunning = false // 倒计时中（返回时需弹确认框）

    // Fragment 引用
    private lateinit var mUploadXLogFragment: UploadUserXlogFragment

    // region 生命周期

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first, so isFromZhongTest is known before observeEvents can deliver a SuccessState.
        readIntentExtras()
        ImmersiveUtils.applyImmersiveDefault(this)
        binding = YoliStablesuitActivityUploadXlogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be assigned before observeEvents collects its flow and before the confirm button
        // can be tapped.
        viewModel = ViewModelProvider(this)[UploadXLogViewModel::class.java]
        setupTitleBar()
        // commitNow attaches the fragment synchronously, before the listeners and the collector
        // are set up.
        initFragment()
        initListeners()
        observeEvents()
        YoliLog.flushLogAppender(true)
    }

    override fun trackPageID(): String = "upload_xlog"

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated only in debug builds, so action_settings can be picked only there.
        if (BuildFlags.isDebug) {
            menuInflater.inflate(R.menu.menu_upload_xlog, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> {
                viewModel.shareReleaseInfo(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Confirming the dialog clears the flag and calls this method again, so the second pass
        // takes the else branch.
        if (isCountdownRunning) {
            showExitConfirmDialog()
        } else {
            // The result is set only when the recorded state is SuccessState; any other exit
            // leaves the result untouched. It is set before leaving, as finish hands it over.
            setActivityResult()
            super.onBackPressed()
        }
    }

    // endregion

    // region 初始化

    private fun setupTitleBar() {
        StatusBarUtils.setupToolbar(this, binding.fragmentContainer, R.string.yoli_stablesuit_xlog)
    }

    private fun initFragment() {
        mUploadXLogFragment = UploadUserXlogFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, mUploadXLogFragment)
            .commitNow()
    }

    private fun initListeners() {
        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
        val toolbar = binding.appbarLayout.appbarLayout.findViewById<COUIToolbar>(
            com.support.appcompat.R.id.toolbar
        )
        // findViewById may return null; navigation clicks go through onBackPressed so that the
        // countdown check still applies.
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    // endregion

    // region 事件处理（ViewModel 驱动）

    private fun observeEvents() {
        // The collector runs in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.uploadStateFlow.collect { event ->
                viewModel.updateState(event)
                // updateState runs before handleEvent, so setActivityResult in the SuccessState
                // branch already sees currentState as a SuccessState.
                handleEvent(event)
            }
        }
    }

    /** 上传按钮点击 */
    private fun onConfirmClick(view: View) {
        // Taps that ClickThrottle reports as rapid are dropped before they reach the view model.
        if (ClickThrottle.isRapidClick()) return
        viewModel.onUploadClick(this)
    }

    /** 事件处理（Toast + 按钮） */
    private fun handleEvent(event: UiEvent) {
        // Set before the when, so any event other than a CountdownState, a message included, ends
        // the countdown guard.
        isCountdownRunning = event is CountdownState
        when (event) {
            is MessageState -> showToast(event.message)
            is LoadingState -> {
                // The event decides whether the button stays tappable while its text reads
                // uploading.
                binding.confirmButton.isEnabled = event.enabled
                binding.confirmButton.setText(R.string.yoli_stablesuit_uploading)
            }
            is CountdownState -> {
                // event.key is formatted into the countdown text, and the button stays disabled
                // until a later event re-enables it.
                binding.confirmButton.text = StringFormatUtils.formatString(
                    this, R.string.yoli_stablesuit_upload_result_time, event.key
                )
                binding.confirmButton.isEnabled = false
            }
            is SuccessState -> {
                binding.confirmButton.isEnabled = true
                binding.confirmButton.setText(R.string.yoli_stablesuit_upload_result_confirm)
                // For the zhong_test caller, the result is returned and the screen closes as soon
                // as the upload succeeds.
                if (isFromZhongTest) {
                    setActivityResult()
                    finish()
                }
            }
            is RetryState -> {
                binding.confirmButton.isEnabled = true
                binding.confirmButton.setText(R.string.yoli_stablesuit_upload_result)
            }
        }
    }

    /** 显示 Toast */
    private fun showToast(msg: String) {
        ToastUtils.showToast(this, msg, true)
    }

    // endregion

    // region Intent / Activity Result

    private fun readIntentExtras() {
        // A missing extra yields null, which does not match, so the flag stays false.
        isFromZhongTest = intent?.getStringExtra(EXTRA_FROM) == FROM_ZHONG_TEST
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "onCreate  isFromZhongTest=$isFromZhongTest")
        }
    }

    private fun setActivityResult() {
        if (viewModel.currentState is SuccessState) {
            val intent = Intent()
            // If buildDeviceInfo throws, setResult is skipped and the exception is only printed in
            // debug builds.
            try {
                val deviceInfo = viewModel.buildDeviceInfo(this)
                intent.putExtra(EXTRA_RESULT, deviceInfo)
                setResult(RESULT_OK, intent)
            } catch (e: Exception) {
                if (BuildFlags.isDebug) {
                    e.printStackTrace()
                    YoliLog.debug(TAG, "setActivityResult： e=$e")
                }
            }
        }
    }

    // endregion

    // region 辅助方法

    /** 退出确认弹窗 */
    private fun showExitConfirmDialog() {
        DialogHelper.Params().apply {
            setTheme(com.support.appcompat.R.style.COUIAlertDialog_Bottom)
            setTitleRes(R.string.yoli_stablesuit_unsaved_changes)
            // The flag is cleared before onBackPressed is called again; otherwise the dialog would
            // open once more.
            setPositiveButton(R.string.yoli_stablesuit_confirm) { dialog, _ ->
                isCountdownRunning = false
                dialog.dismiss()
                onBackPressed()
            }
            setNegativeButton(R.string.yoli_stablesuit_cancel) { dialog, _ ->
                dialog.dismiss()
            }
        }.build().showDialog(this)
    }

    // endregion
}
