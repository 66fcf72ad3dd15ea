/*
 * Runs the numeric PIN screen for teen mode in one of three modes taken from the launch intent:
 * set, verify or close. In set and close modes, the first PIN relaunches this same activity with
 * FLAG_ACTIVITY_SINGLE_TOP. The PIN travels in an extra, and onNewIntent keeps it in
 * firstPassword. A second, matching PIN is MD5-hashed and sent to the view model to open teen
 * mode. In verify mode a single PIN is hashed and sent to close teen mode, and the response
 * signature is checked locally. Every request subscription goes into one CompositeDisposable,
 * which onDestroy disposes.
 */
package com.heytap.yoli.youth_mode.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import app.AppContextHolder
import app.IApp
import app.log4.YoliLog
import app.service.ServiceRouter
import app.toast2.CheckCodeSigner
import app.toast2.ToastHelper
import app.youth.PreventDrownChecker
import app.youth.TeenModeStats
import app.youth.YouthSettingStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.garberex.appcompat.lockview.COUINumericKeyboard
import com.garberex.responsiveui.config.UIConfig
import com.heytap.browser.tools.util.MD5Utils
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.commoninterface.youthmode.constants.MinorsModeConstants
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.network.pb.PbYouthSetupResult
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineAldatecActivitySetPwdBinding
import com.heytap.yoli.youth_mode.business.viewModel.YouthViewModel
import almetia.adjustKeyboardSize
import almetia.isFlexibleSuitable
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@Route(path = "/aldaTec/set_password")
class SetPwdActivity : BaseFlexibleActivity(), View.OnClickListener {
    /**
     * Intent extra keys and mode codes. The mode codes are compared against the OPEN_TYPE_KEY
     * extra read in onCreate.
     */
    companion object {
        private const val TAG = "SetPwdActivity"
        var extraPassword: String = MinorsModeConstants.FIRST_ENTER_PWD_KEY
        var extraNotEqual: String = MinorsModeConstants.INPUT_NOT_EQUAL_KEY
        var modeSet = 1
        var modeVerify = 2
        var modeClose = 3
        var extraMode: String = MinorsModeConstants.OPEN_TYPE_KEY
    }

    private lateinit var binding: YoliMineAldatecActivitySetPwdBinding
    /**
     * PIN from the first entry step, carried in through onNewIntent. While it is null or empty,
     * the next completed entry counts as the first step.
     */
    private var firstPassword: String? = null
    /**
     * Digits typed so far. It is kept in step with the password view by the keyboard listener and
     * cleared by showError and onNewIntent.
     */
    private val inputBuffer = StringBuilder()
    /**
     * Stays 0 until onCreate reads the launch extra, where a missing extra yields -1.
     */
    private var mode = 0
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(YouthViewModel::class.java)
    }
    /**
     * Holds each server subscription so onDestroy can dispose of it once the activity is gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * Handles a completed PIN. In set and close modes it either stores the first entry through a
     * relaunch, submits a confirmed pair, or restarts on a mismatch. In verify mode it submits the
     * PIN to close teen mode.
     */
    @SuppressLint("AutoDispose")
    private fun onPasswordEntered(password: String) {
        if (mode == modeSet || mode == modeClose) {
            // First step: the PIN is not kept here. It goes back in through onNewIntent on the
            // same instance.
            if (isFirstPasswordEmpty()) {
                // 通知页面重新输入
                firstIntent()?.apply {
                    putExtra(extraPassword, password)
                    startActivity(this)
                }
            } else if (firstPassword == password) {
                // The server gets only the MD5 checksum of the PIN, plus the current
                // elapsed-realtime value as a string.
                val encryptDeStr = MD5Utils.checkSum(password)
                val elapsedStr = SystemClock.elapsedRealtime().toString()
                viewModel.openAldaTec(encryptDeStr, elapsedStr)
                    .subscribe(object : SingleObserver<BaseResult<PbYouthSetupResult.SetupResult>> {
                        override fun onSuccess(boolResultBaseResult: BaseResult<PbYouthSetupResult.SetupResult>) {
                            // A null body or a false result falls through to the failure toast and
                            // failure stats below.
                            val setupResult = boolResultBaseResult.second
                            if (setupResult != null) {
                                if (setupResult.result) {
                                    // Close mode shows teen_mode_open, and set mode shows
                                    // teen_mode_open_success.
                                    val toastResId = if (mode == modeClose) {
                                        R.string.teen_mode_open
                                    } else {
                                        R.string.teen_mode_open_success
                                    }

                                    ToastHelper.showResToast(this@SetPwdActivity, toastResId, Toast.LENGTH_SHORT)
                                    YouthSettingStore.setYouthOpen(ServiceRouter.getService(IUniformLoginService::class.java).uid, true)

                                    PreventDrownChecker.getInstance().startChecking()
                                    TeenModeStats.reportTeenModePop(this@SetPwdActivity, true, "teenModeOpen")
                                    val intent = Intent()
                                    intent.putExtra(MinorsModeConstants.OPEN_STATE_KEY, 1)
                                    setResult(RESULT_OK, intent)
                                    // Set mode ends through IApp.finishCurrent. Close mode calls
                                    // finish() on this activity.
                                    if (mode == modeSet) {
                                        (AppContextHolder.getInstance().context as IApp).finishCurrent()
                                    } else {
                                        finish()
                                    }
                                    return
                                }
                            }

                            // Reached when the response has no body or result is false.
                            ToastHelper.showResToast(this@SetPwdActivity, R.string.teen_mode_open_fail, Toast.LENGTH_SHORT)
                            TeenModeStats.reportTeenModePop(this@SetPwdActivity, false, "teenModeOpen")
                        }

                        // Collected so onDestroy can dispose of the pending request.
                        override fun onSubscribe(d: Disposable) {
                            disposables.add(d)
                        }
                        override fun onError(e: Throwable) {
                            YoliLog.error(TAG, "setPwd2Server:%s", e.message)
                            ToastHelper.showResToast(this@SetPwdActivity, R.string.error_network, Toast.LENGTH_SHORT)
                            TeenModeStats.reportTeenModePop(this@SetPwdActivity, false, "teenModeOpen")
                        }
                    })

            } else {
                // 通知页面重新设置密码和确认密码均从第一步开始
                firstIntent()?.apply {
                    putExtra(extraNotEqual, true)
                    startActivity(this)
                }
            }
        } else if (mode == modeVerify) {
            // Verify mode needs no confirmation step. A single entry is submitted at once.
            val encryptDeStr = MD5Utils.checkSum(password)
            val elapsedStr = SystemClock.elapsedRealtime().toString()
            viewModel.closeAldaTec(encryptDeStr, elapsedStr)
                .subscribe(object : SingleObserver<BaseResult<PbYouthSetupResult.SetupResult>>{
                    override fun onSuccess(boolResultBaseResult: BaseResult<PbYouthSetupResult.SetupResult>) {
                        // ret stays true when netData is null or result is false. It becomes false
                        // only on a signature mismatch, so the log below reports only that case.
                        var ret = true
                        val netData = boolResultBaseResult.second
                        if (netData != null && netData.result) {
                            val netSign = netData.sign
                            // The local signature covers the response's result, lockTime and
                            // retryTimes plus the same elapsedStr sent with the request. The
                            // response sign must match it, ignoring case, before teen mode is
                            // marked closed.
                            val localSign = CheckCodeSigner.sign(netData.result, netData.lockTime,
                                netData.retryTimes, elapsedStr)

                            if (netSign.equals(localSign, ignoreCase = true)) {
                                ToastHelper.showResToast(this@SetPwdActivity, R.string.teen_mode_close_success, Toast.LENGTH_SHORT)
                                YouthSettingStore.setYouthOpen(ServiceRouter.getService(IUniformLoginService::class.java).uid, false)
                                // Closing also resets the stored consume time for this uid to 0.
                                YouthSettingStore.setConsumeTime(ServiceRouter.getService(IUniformLoginService::class.java).uid, 0)
                                TeenModeStats.reportTeenModePop(this@SetPwdActivity, true, "teenModeClose")
                                val intent = Intent()
                                intent.putExtra(MinorsModeConstants.OPEN_STATE_KEY, 2)
                                setResult(RESULT_OK, intent)
                                (AppContextHolder.getInstance().context as IApp).finishCurrent()
                                return
                            }
                            ret = false
                        }
                        YoliLog.info(TAG, "SetPwdActivity youth local sign equal net sign :$ret")
                        // With no body, a generic input-error message is shown. Otherwise the
                        // message comes from the server's retryTimes and lockTime, and this
                        // includes the case where result was true but the signature did not match.
                        if (netData == null) {
                            showError(resources.getString(R.string.password_input_error))
                        } else {
                            val msg = ToastHelper.getDurationText(this@SetPwdActivity, netData.retryTimes, netData.lockTime.toLong())
                            showError(msg)
                        }
                        TeenModeStats.reportTeenModePop(this@SetPwdActivity, false, "teenModeClose")
                    }

                    override fun onError(e: Throwable) {
                        YoliLog.error(TAG, "setPwd2Server:%s", e.message)
                        showError(resources.getString(R.string.error_network))
                        TeenModeStats.reportTeenModePop(this@SetPwdActivity, false, "teenModeClose")
                    }
                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                })
        }
    }

    /**
     * Shows the message in red, marks the PIN view as failed, and clears both the view and the
     * buffer so the next entry starts from nothing.
     */
    private fun showError(msg: String) {

        binding.textView.text = msg
        binding.textView.setTextColor(resources.getColor(R.color.password_error_color))
        binding.password.setFailed(true)
        binding.password.setClearAll(true)

        inputBuffer.clear()
    }

    override fun onClick(v: View) {
        // Only forget_pwd is handled, and it is made clickable only in verify mode.
        if (v.id == R.id.forget_pwd) {
            // 跳转忘记密码页
            PreventDrownChecker.openForgetPwdPage(this, 101)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveUtils.applyImmersiveDefault(this)
        binding = YoliMineAldatecActivitySetPwdBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        //初始化小键盘
        initView()
        // A missing extra gives -1, which fails the mode < 0 check below and finishes with a
        // parameter-error toast.
        mode = intent.getIntExtra(extraMode, -1)
        if (mode < 0) {
            //参数错误
            ToastHelper.showResToast(this, R.string.param_error, Toast.LENGTH_SHORT)
            finish()
            return

        } else if (mode == modeVerify) {
            binding.forgetPwd.visibility = View.VISIBLE
            binding.forgetPwd.setOnClickListener(this)
            binding.title.setText(R.string.teen_mode_verify)
        } else {
            binding.forgetPwd.visibility = View.GONE
        }
        binding.keyboards.setRightStyle(binding.keyboards.mDeleteStyle)
        // The activity also finishes if it is launched in multi-window, and
        // onMultiWindowModeChanged does the same when the window enters multi-window later.
        if (isInMultiWindow(this)) {
            finish()
        }

        initWindowTypeObserver()

        StatusBarUtils.setupToolbarTitleLegacy(this, binding.smartLayout, "")
        StatusBarUtils.updateHomeAsUpIndicator(this, true)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        if (isInMultiWindowMode) {
            ToastUtils.showToast(applicationContext, R.string.multiwindow_toast, false)
            finish()
        }
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so pending callbacks do not reach a destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Receives the relaunches from firstIntent. It either enters the confirm step (password extra)
     * or restarts after a mismatch (notEqual extra).
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This runs on every new intent, so an intent without the extra clears any earlier first
        // PIN.
        firstPassword = intent?.getStringExtra(extraPassword)
        if (!TextUtils.isEmpty(firstPassword)) {
            binding.title.setText(R.string.teen_mode_input_confirm_password)
        }
        // After a mismatch, showError also clears the buffer and view. The title set to
        // confirm-again replaces the one chosen just above.
        if (intent?.getBooleanExtra(extraNotEqual, false) == true) {
            binding.title.setText(R.string.teen_mode_input_confirm_password_again)
            showError(resources.getString(R.string.password_input_error_retry))
        } else {
            binding.forgetPwd.visibility = View.GONE
        }
        // Clears the PIN view and buffer so the confirm step starts with no digits.
        binding.password.setClearAll(true)

        inputBuffer.clear()
    }

    /**
     * Sets the keyboard's top margins from dimensions picked by isFlexibleSuitable, then reassigns
     * layoutParams so the change is applied before adjustKeyboardSize.
     */
    override fun onWindowTypeChange(changed: Boolean, windowType: UIConfig.WindowType, windowSplitType: WindowSplitType) {
        val lp = binding.keyboards.layoutParams as ConstraintLayout.LayoutParams
        if (isFlexibleSuitable(this@SetPwdActivity)) {
            lp.topMargin =
                binding.keyboards.resources.getDimensionPixelSize(R.dimen.password_keyboard_margin_top_when_flexible_language)
            lp.goneTopMargin =
                binding.keyboards.resources.getDimensionPixelSize(R.dimen.password_keyboard_margin_top_when_flexible_language_gone)
        } else {
            lp.topMargin =
                binding.keyboards.resources.getDimensionPixelSize(R.dimen.password_keyboard_margin_top_when_normal_language)
            lp.goneTopMargin =
                binding.keyboards.resources.getDimensionPixelSize(R.dimen.password_keyboard_margin_top_when_normal_language_gone)
        }

        binding.keyboards.layoutParams = lp

        binding.keyboards.adjustKeyboardSize()
    }

    private fun isFirstPasswordEmpty(): Boolean {
        return TextUtils.isEmpty(firstPassword)
    }

    private fun initView() {

        // The left key does nothing. Number keys add digits and the right key deletes one.
        binding.keyboards.setOnClickItemListener(object : COUINumericKeyboard.OnClickItemListener {
            override fun onClickLeft() {
            }

            override fun onClickNumber(value: Int) {
                val password = binding.password
                // Digits are accepted only while the view's mCodeNumber is below 4. Each accepted
                // digit goes into both the buffer and the view.
                if (password.mCodeNumber < 4) {
                    inputBuffer.append(value)
                    password.setOneCode(value)

                    // The PIN is submitted when mCodeNumber reads 3 after setOneCode has taken the
                    // digit.
                    if (password.mCodeNumber == 3) {
                        onPasswordEntered(inputBuffer.toString())
                    }
                }
            }

            override fun onClickRight() {
                // Delete on an empty buffer is ignored, which keeps deleteCharAt from getting
                // index -1.
                if (inputBuffer.isEmpty()) {
                    return
                }
                inputBuffer.deleteCharAt(inputBuffer.length - 1)
                binding.password.setDeleteLast(true)
            }
        })
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP lets this activity, while it is on top, receive the intent in
     * onNewIntent with its state kept, rather than starting a new instance.
     */
    private fun firstIntent(): Intent? {
        return Intent(this, SetPwdActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }
}
