/*
 * Runs a four-digit PIN screen for minors mode, used either to set a new password (typed twice) or
 * to verify the stored one before leaving, changing settings, extending time or removing the mode.
 * Digits from the numeric keyboard go into passwordBuffer and the PIN view; once the last digit is
 * in, input goes to the set flow or the verify flow depending on forgetPwdFlag. Wrong guesses
 * count down from five, then a timed lock is kept in MinorsModeStore.pwdLockTime. Callers register
 * with registerForResult and then call launch, and get the verify flag back through the callback.
 */
package com.heytap.yoli.minors_mode.setting.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.log4.YoliLog
import app.minors.CountdownManager2
import com.garberex.appcompat.lockview.COUINumericKeyboard
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.utils.dp
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.longvideo.detail.databinding.MinorsPasswordLayoutBinding
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.minors.player.statistic.LongVideoStatistic
import com.heytap.yoli.commoninterface.youthmode.constants.MinorsModeConstants
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.minors_mode.setting.MinorsJumpProcessManager
import com.heytap.yoli.minors_mode.setting.panel.SecretSecurityDialog
import minors.MinorsModeStore
import com.heytap.yoli.minors_mode.R

/**
 * openMode is read once from the launch intent; -1 means the extra was missing and refreshTitle
 * closes the screen.
 */
class MinorsPasswordActivity : BaseFlexibleActivity() {

    private var openMode = -1
    /**
     * Mirrors the digits shown in the PIN view, so every clear of the view is paired with a clear
     * here.
     */
    private var passwordBuffer = StringBuilder()
    /**
     * Set once the security-question panel accepts the user; while true, entered digits go to the
     * set-password flow instead of verification.
     */
    private var forgetPwdFlag = false
    private var secretDialog: AlertDialog? = null
    /**
     * True until the first of the two set-password entries has been stored in firstPassword.
     */
    private var isFirstInput = true
    private var firstPassword = ""
    /**
     * Attempts left before locking; saved across recreation under INPUT_COUNT_KEY.
     */
    private var remainingCount = 5
    private var lockTimer = CountdownManager2()
    private var secretSecurityPanel = SecretSecurityDialog()
    private val statisticTracker = LongVideoStatistic()

    companion object {
        private const val TAG = "MinorsPwdActivity"
        private const val INPUT_COUNT_KEY = "input_count"
        // Held in the companion, so it is shared by all instances and survives between launch and
        // the result callback; onActivityResult hands this value to the caller rather than
        // anything from the result intent.
        private var requestType = -1
        const val VERIFY_RESULT_KEY = "verifyResult"
        const val PASSWORD_LENGTH = 4
        fun launch(
            launcher: ActivityResultLauncher<Intent>?,
            context: Context,
            @MinorsModeConstants.MinorsOpenType type: Int
        ) {
            val intent = Intent(context, MinorsPasswordActivity::class.java)
            intent.putExtra(MinorsModeConstants.OPEN_TYPE_KEY, type)
            // A null launcher means nothing is started.
            launcher?.launch(intent)
        }

        fun registerForResult(
            activity: ComponentActivity,
            callBack: (verifyResult: Boolean, requestType: Int) -> Unit
        ): ActivityResultLauncher<Intent> {
            // Must be called while the activity is being set up (before it is started), as the
            // result API requires.
            return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onActivityResult(callBack, result)
            }
        }

        private fun onActivityResult(
            callBack: (verifyResult: Boolean, requestType: Int) -> Unit,
            result: ActivityResult
        ) {
            // A cancelled result (for example, pressing back) never invokes the callback; a result
            // without the extra counts as false.
            if (result.resultCode == RESULT_OK) {
                val verifyResult = result.data?.getBooleanExtra(VERIFY_RESULT_KEY, false) ?: false
                YoliLog.info(TAG, "jumpToPasswordActivity,verifyResult：$verifyResult")
                callBack(verifyResult, requestType)
            }
        }

        fun setRequestType(type: Int) {
            requestType = type
        }

        fun getRequestType() = requestType
    }

    /**
     * NONE is enough because the binding is only touched from UI callbacks on the main thread.
     */
    private val binding: MinorsPasswordLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        MinorsPasswordLayoutBinding.inflate(LayoutInflater.from(this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveUtils.applyImmersiveDefault(this)
        setContentView(binding.root)
        // onSaveInstanceState always writes the key, so a restored activity gets the saved count;
        // a fresh start gets 5.
        remainingCount = savedInstanceState?.getInt(INPUT_COUNT_KEY) ?: 5
        openMode = intent.getIntExtra(MinorsModeConstants.OPEN_TYPE_KEY, -1)

        // The screen is not allowed in split-screen; starting there closes it before any view is
        // set up.
        if (isInMultiWindow(this)) {
            finish()
            return
        }

        initView()
        // Resumes the lock display when a deadline stored earlier is still in the future, for
        // example after the screen was reopened.
        if (isLocked()) {
            startCountdown(MinorsModeStore.pwdLockTime)
        }
        refreshTitle()
        initWindowTypeObserver()
        setupInsetsListener()
        StatusBarUtils.setupToolbarTitleLegacy(this, binding.minorsSmartLayout, "")
        StatusBarUtils.updateHomeAsUpIndicator(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks and closes the panel so their callbacks don't touch a destroyed activity.
        lockTimer.cancelCountdown()
        secretSecurityPanel.dismissDialog()
    }


    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfiguration: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfiguration)
        if (isInMultiWindowMode) {
            ToastUtils.showToast(applicationContext, R.string.splitscreen_hint_toast, false)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(INPUT_COUNT_KEY, remainingCount)
    }

    private fun initView() {
        binding.minorsForgetPwd.setOnClickListener { showForgetPwdDialog() }
        // Shows the delete key on the keyboard's right side, which onClickRight then handles.
        binding.minorsKeyboards.let { it.setRightStyle(it.mDeleteStyle) }
        binding.minorsKeyboards.setOnClickItemListener(object :
            COUINumericKeyboard.OnClickItemListener {

            override fun onClickNumber(num: Int) {
                if (isLocked()) {
                    CountdownManager2.showLimitToast(this@MinorsPasswordActivity)
                    return
                }
                // Digits beyond the PIN length are ignored; the completion check compares the
                // view's count with PASSWORD_LENGTH - 1.
                binding.minorsPassword.takeIf { it.mCodeNumber < PASSWORD_LENGTH }?.run {
                    passwordBuffer.append(num)
                    setOneCode(num)
                    // The last digit has just been entered
                    if (mCodeNumber == PASSWORD_LENGTH - 1) {
                        val input = passwordBuffer.toString()
                        if (forgetPwdFlag) {
                            onSetPasswordInput(input)
                        } else {
                            onVerifyInput(input)
                        }
                    }
                }
            }

            override fun onClickLeft() {
            }

            override fun onClickRight() {
                if (isLocked()) {
                    CountdownManager2.showLimitToast(this@MinorsPasswordActivity)
                    return
                }
                // Nothing to delete on an empty buffer, which keeps the buffer and the PIN view in
                // step.
                if (passwordBuffer.isEmpty()) return
                passwordBuffer.deleteCharAt(passwordBuffer.length - 1)
                binding.minorsPassword.setDeleteLast(true)
            }

        })
    }

    private fun onVerifyInput(input: String) {
        // Mode 1 sets a password, so its input goes into the two-entry set flow; unknown modes do
        // nothing.
        when (openMode) {
            1 -> {
                onSetPasswordInput(input)
            }

            2, 4, 5, 6 -> {
                isPasswordMatch(input).apply {
                    if (this) {
                        remainingCount = 5
                        // Modes 4, 5 and 6 return RESULT_OK with true; mode 2 hands over to
                        // MinorsJumpProcessManager (see finishWithResult).
                        finishWithResult()

                        MinorsModeStore.pwdCount = 0
                    } else {
                        // Pre-decrement: from 5, the first wrong PIN leaves 4 and shows "4"; the
                        // fifth wrong PIN reaches 0 and starts the lock instead of the tip.
                        val count = --remainingCount
                        if (count <= 0) {
                            // Too many wrong attempts: lock the input for a while
                            CountdownManager2.incrementFirstCount()
                            startCountdown()
                        } else {
                            showErrorTip(ResourceUtils.getFormattedString(R.string.minors_mode_wrong_password_count_tip, count))
                        }
                    }
                    // Reported for both outcomes, after the UI has been updated.
                    reportVerifyResult(this)
                }
            }
        }
    }

    private fun onSetPasswordInput(input: String) {
        // First entry only stores the PIN and clears the view so it can be typed again to confirm.
        if (isFirstInput) {
            isFirstInput = false
            firstPassword = input
            resetInputState()
        } else if (firstPassword.hasText() && firstPassword == input) {
            MinorsModeStore.password = input
            onPasswordVerified()
        } else {
            binding.title.setText(R.string.enter_verify_password)
            showErrorTip(resources.getString(R.string.passwords_not_equal_pls_re_input))
        }
    }

    private fun hideSoftInput(): Unit = YoliLog.info(TAG, "hideInputSoft").run {
        val decorView = window.decorView
        val focused = decorView.findFocus() ?: currentFocus
        (focused as? EditText)?.clearFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow((focused ?: decorView).windowToken, 0)
    }

    /**
     * An empty input is rejected before comparing with the stored password.
     */
    private fun isPasswordMatch(inputPwd: String): Boolean {
        if (inputPwd.isNullOrEmpty()) {
            return false
        }
        return MinorsModeStore.password == inputPwd
    }

    private fun finishWithResult(isVerified: Boolean = true) {
        // Only modes 1 and 2 take the else branch: mode 1 passes 2 and true, mode 2 passes 6 and
        // false, and this activity is not finished here.
        if (openMode != 2 && openMode != 1) {
            Intent().apply {
                putExtra(VERIFY_RESULT_KEY, isVerified)
                setResult(RESULT_OK, this)
            }
            finish()
        } else {
            MinorsJumpProcessManager.startMinorsFlow(this, if (openMode == 1) 2 else 6, openMode == 1)
        }
    }

    /**
     * Used both for wrong-password tips and for each countdown tick; it always wipes the partial
     * entry.
     */
    private fun showErrorTip(resultMsg: String) {
        binding.subTitle.text = resultMsg
        binding.subTitle.takeIf { it.visibility != View.VISIBLE }?.apply { visibility = View.VISIBLE }
        binding.subTitle.setTextColor(resources.getColor(R.color.function_error))
        binding.minorsPassword.setFailed(true)
        binding.minorsPassword.setClearAll(true)
        passwordBuffer.clear()
    }

    private fun resetInputState() {
        binding.title.setText(R.string.input_four_num_password)
        binding.minorsPassword.setClearAll(true)
        passwordBuffer.clear()
    }

    /**
     * pwdLockTime holds an absolute time in milliseconds, and 0 means unlocked, so the check is a
     * comparison with the current clock.
     */
    private fun isLocked(): Boolean {
        return MinorsModeStore.pwdLockTime > System.currentTimeMillis()
    }

    private fun setupInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(
            window.decorView
        ) { view, insets -> onApplyInsets(view, insets) }
    }

    private fun onApplyInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        // If the soft keyboard appears while the security panel has been created but is hidden, it
        // is dismissed; before the panel is first opened secretDialog is null and nothing happens.
        val keyboardIsDisplay = compat.isVisible(WindowInsetsCompat.Type.ime())
        YoliLog.info(TAG, "is keyboard display = $keyboardIsDisplay")

        if (keyboardIsDisplay) {
            secretDialog?.let {
                if (!it.isShowing) {
                    hideSoftInput()
                }
            }
        }
        return compat
    }

    private fun showForgetPwdDialog() {
        // The lambda clears any lock and failed-attempt state, then moves the screen into the
        // set-new-password flow.
        secretDialog = secretSecurityPanel.show(this) {
            if (isLocked()) {
                lockTimer.cancelCountdown()
            }
            forgetPwdFlag = true
            remainingCount = 5
            binding.subTitle.visibility = View.INVISIBLE
            binding.minorsForgetPwd.visibility = View.GONE
            MinorsModeStore.pwdLockTime = 0
            MinorsModeStore.pwdCount = 0
        }
    }

    private fun refreshTitle() {
        binding.minorsPassword.setRectanglePadding(14.dp)
        // A missing open type shows an error toast and closes the screen; later code relies on
        // openMode being set.
        if (openMode == -1) {
            ToastUtils.showToast(this, getString(R.string.request_type_error), false)
            finish()
            return
        }
        when (openMode) {
            1 -> {
                binding.title.text = ResourceUtils.getString(R.string.now_open_set_password)
                binding.minorsForgetPwd.visibility = View.GONE
                binding.subTitle.text = ResourceUtils.getString(R.string.set_password_tips)
            }

            2 -> {
                binding.title.text = ResourceUtils.getString(R.string.open_minors_mode)
                binding.minorsForgetPwd.visibility = View.VISIBLE
                binding.title.text = ResourceUtils.getString(R.string.change_pwd)
                binding.subTitle.text = ResourceUtils.getString(R.string.please_input_hold_password)
            }

            4 -> {
                binding.title.text = ResourceUtils.getString(R.string.open_minors_mode)
                binding.minorsForgetPwd.visibility = View.VISIBLE
                binding.subTitle.text = ResourceUtils.getString(R.string.text_lift_minor_mode)
            }

            5 -> {
                binding.title.text = ResourceUtils.getString(R.string.open_minors_mode)
                binding.minorsForgetPwd.visibility = View.VISIBLE
                binding.subTitle.text = ResourceUtils.getString(R.string.text_time_over_to_count)
            }

            6 -> {
                binding.title.text = ResourceUtils.getString(R.string.open_minors_mode)
                binding.minorsForgetPwd.visibility = View.VISIBLE
                binding.subTitle.text = ResourceUtils.getString(R.string.minors_delete_pwd)
            }
        }
        // After recreation with attempts already used, for example 3 left, the "3 attempts left"
        // tip is shown again.
        remainingCount.takeIf { it != 5 }?.let {
            showErrorTip(ResourceUtils.getFormattedString(R.string.minors_mode_wrong_password_count_tip, it))
        }
    }

    override fun onWindowTypeChange(isChanged: Boolean, windowType: UIConfig.WindowType, windowSplitType: WindowSplitType) {
    }

    private fun onPasswordVerified() {
        // When a new password has been set through the forgot-password path, the screen returns to
        // normal verification instead of closing, and refreshTitle restores the texts for the
        // current mode.
        if (forgetPwdFlag) {
            forgetPwdFlag = false
            passwordBuffer.clear()
            binding.subTitle.takeIf { it.visibility != View.VISIBLE }?.apply { visibility = View.VISIBLE }
            binding.subTitle.setTextColor(ResourceUtils.getDefaultColorStateList(R.color.coui_color_label_tertiary))
            binding.minorsPassword.setClearAll(true)
            refreshTitle()
        } else {
            finishWithResult()
        }
    }

    override fun trackPageID(): String {
        return "minorsModeVerify"
    }

    private fun reportVerifyResult(succeed: Boolean) {
        // Codes "1" and "0" stand for success and failure; the source depends on the mode, and
        // "-1" is used for any mode not listed.
        val result = if (succeed) "1" else "0"
        val source = when (openMode) {
            2 -> "exitMinors"
            4 -> "changeSetting"
            5 -> "extendTime"
            6 -> "remove"
            else -> "-1"
        }
        statisticTracker.reportMinorsResult(result, source)
    }

    // Shows the remaining lock time on every tick and restores the normal hint once the lock expires
    private fun startCountdown(lockDurationMillis: Long = CountdownManager2.calculateFirstDeadline()) {
        // onFinish clears the stored lock and restores five attempts, so the next wrong PIN counts
        // down from 5 again.
        lockTimer.startCountdown(lockDurationMillis,
            onTick = { time ->
                showErrorTip(ResourceUtils.getFormattedString(R.string.mins_mode_wrong_password_tip3, time))
            },
            onFinish = {
                MinorsModeStore.pwdLockTime = 0
                remainingCount = 5
                binding.subTitle.text = ResourceUtils.getString(R.string.text_lift_minor_mode)
                binding.subTitle.setTextColor(ResourceUtils.getDefaultColorStateList(R.color.coui_color_label_tertiary))
            }
        )
    }
}
