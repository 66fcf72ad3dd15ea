/*
 * Runs a screen that sends a verification code to the user's phone and checks the code the user
 * types in. On success it either turns youth protection off or sends the user on to set a
 * password, depending on how the screen was started. The phone number comes from the launching
 * intent, or else from the login service's cached user info or its listener. Tapping the fetch
 * button asks the view model to send a code, and a successful result starts a one-second Handler
 * countdown. A filled code input, or the enter button, sends an MD5 of the code for checking.
 */
package com.heytap.yoli.youth_mode.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.edittext.COUICodeInputView
import com.garberex.appcompat.toolbar.COUIToolbar
import com.heytap.browser.tools.util.MD5Utils
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.login.UserInfo
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.InputMethodUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.utils.TextBoldUtil
import com.heytap.yoli.network.pb.PbBoolResult
import com.heytap.yoli.network.pb.PbYouthCheckCodeResult
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineAldatecActivityForgetPwdBinding
import com.heytap.yoli.youth_mode.business.viewModel.ForgetPwdViewMode
import app.service.ServiceRouter
import app.task3.NamedTask
import app.toast2.ToastHelper
import app.youth.YouthSettingStore
import user.info.callback.UserInfoCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ForgetPwdActivity : BaseFlexibleActivity() {
    /**
     * The two reason values are compared with the reason extra in onVerifySuccess; any other
     * reason only finishes the page after a successful check.
     */
    companion object{
        /**
         * 跳转到修改密码子保护页面
         */
        var actionContinue = "continue"
        /**
         * 跳转到关闭保护子页面
         */
        var actionClose = "close"

        /**
         * 发起activiy
         * @param reason 发起页面方式
         */
        @JvmStatic
        fun startPage(
            context: Context,
            reason: String?,
            phoneNum: String?
        ) {
            val intent = Intent(context, ForgetPwdActivity::class.java).apply {
                // The extra key "resaon" must stay identical to the key read in onCreate, or the
                // reason arrives empty.
                putExtra("resaon", reason)
                putExtra("phoneNum", phoneNum)
            }
            context.startActivity(intent)
        }
    }

    //是否正在请求验证码
    private var sending = false

    //发送验证码后的读秒计数
    private var countdown = 0

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the binding must only be touched on
     * the main thread, as every caller here does.
     */
    private val dataBinding: YoliMineAldatecActivityForgetPwdBinding by lazy(LazyThreadSafetyMode.NONE) {
        YoliMineAldatecActivityForgetPwdBinding.inflate(layoutInflater)
    }

    private val viewModel: ForgetPwdViewMode by lazy {
        // Obtained through ViewModelProviders, so the same view model and its LiveData outlive
        // configuration changes of this activity.
        ViewModelProviders.of(this).get(ForgetPwdViewMode::class.java)
    }

    //发起忘记密码页面的原因
    private var reason = ""

    //手机号
    private var phoneNum = ""

    /**
     * Created while the activity is constructed on the main thread, so countdownRunnable is posted
     * to the main looper and may touch views.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so reason and phoneNum are never null afterwards.
        reason = intent.getStringExtra("resaon") ?: ""
        phoneNum = intent.getStringExtra("phoneNum") ?: ""

        setContentView(dataBinding.root)
        ImmersiveUtils.applyImmersiveDefault(this)
        StatusBarUtils.setupToolbar(this, dataBinding.containerLayout, R.string.yoli_mine_title_enter_secret)

        dataBinding.tvGetVarietyCodeBtn.setOnClickListener { v -> onViewClick(v.id) }
        dataBinding.btnEnter.setOnClickListener { v -> onViewClick(v.id) }

        findViewById<COUIToolbar>(com.support.appcompat.R.id.toolbar)?.let {
            it.setTitleTextViewTypeface(Typeface.DEFAULT)
        }
        TextBoldUtil.setBold(dataBinding.btnEnter, true)

        dataBinding.edVarietyCodeNum.setOnInputListener(object : COUICodeInputView.OnInputListener {
            override fun onInput() {
            }

            override fun onSuccess(input: String?) {
                // A null input disables the button, and so does a code shorter than six
                // characters.
                dataBinding.btnEnter.isEnabled = input?.let {
                    it.length >= 6 // 6位数验证码
                } ?: false
                dataBinding.btnEnter.setTextColor(ResourceUtils.getColor(R.color.color_000000))
                // Verification starts as soon as the input reports success, without waiting for
                // the enter button.
                verifyCode()
            }

        })
        // The observers are property initializers, so they already exist when onCreate runs even
        // though they are declared further down.
        viewModel.checkCodeResultLiveData.observe(this, checkCodeObserver)
        viewModel.boolResultLiveData.observe(this, boolResultObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending tick stops the countdown from writing to views after the activity
        // is destroyed.
        handler.removeCallbacks(countdownRunnable)
        ServiceRouter.getService(IUniformLoginService::class.java).removeLoginListener(userInfoListener)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            InputMethodUtils.hideKeyboard(this,dataBinding.edVarietyCodeNum.windowToken)
            // The page closes 300 ms after the keyboard-hide call; the method still returns false
            // whether or not home was pressed.
            AppExecutors.runOnMainThread(object : NamedTask("finish") {
                override fun execute() {
                    closePage()
                }
            }, 300)
        }
        return false
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // If no phone number is known yet, the login service is reset in the background and a
        // listener is registered to fill it in later.
        if (!fillPhoneNum()) {
            updateLoginState()
            ServiceRouter.getService(IUniformLoginService::class.java).addLoginListener(userInfoListener)
        }
    }

    @SuppressLint("SetTextI18n")
    /**
     *  发送验证码后的读秒计时器
     */
    private fun startCountdown() {
        // Each call schedules exactly one tick; the runnable calls this again to keep the
        // countdown going.
        handler.postDelayed(countdownRunnable, 1000)
    }

    /**
     *  获取验证码存计时器任务
     */
    private val countdownRunnable = Runnable {
        // Trace: countdown starts at 60 and the observer shows "60s"; ticks then show 59s down to
        // 1s; at the first tick that finds 1, the label and colour are restored and the button
        // becomes clickable again, about 60 seconds after the start.
        if (countdown != 1) {
            countdown--
            dataBinding.tvGetVarietyCodeBtn.text = countdown.toString() + "s"
            dataBinding.tvGetVarietyCodeBtn.setTextColor(
                ResourceUtils.getColor(
                    R.color.color_BABABA
                )
            )
            startCountdown()
        } else {
            dataBinding.tvGetVarietyCodeBtn.text = getString(R.string.yoli_mine_secret_fetch_codes)
            dataBinding.tvGetVarietyCodeBtn.setTextColor(
                ResourceUtils.getColor(
                    R.color.color_EF501A
                )
            )
            dataBinding.tvGetVarietyCodeBtn.isClickable = true
        }
    }

    /**
     * 获取验证码
     */
    private fun requestVarietyCode(userId: String?) {

        // On a request failure the error callback clears sending so the button can be tapped
        // again; countdown is primed to 60 before any result arrives.
        viewModel.checkPassword(reason, {
            ToastUtils.showToast(this, R.string.yoli_mine_net_error, false)
            sending = false
        })
        countdown = 60
    }

    /**
     *  获取验证码布尔结果观察者
     */
    @SuppressLint("SetTextI18n")
    private val boolResultObserver: Observer<BaseResult<PbBoolResult.BoolResult>> = Observer { boolResult ->
        sending =
            false
        // The sending flag is cleared before the result is checked, so any reply re-arms the fetch
        // button. Only ret 0 with a true result starts the countdown, ret 2001 shows the
        // not-enough toast, and anything else shows the network error toast.
        val first = boolResult.first
        if (first != null && first.ret == 0) {
            val second = boolResult.second
            if (second != null && second.result) {
                startCountdown()
                // The button is made unclickable here, while the runnable alone makes it clickable
                // again when the countdown ends.
                dataBinding.tvGetVarietyCodeBtn.isClickable = false
                dataBinding.tvGetVarietyCodeBtn.text =
                    countdown.toString() + "s"
                dataBinding.tvGetVarietyCodeBtn.setTextColor(
                    ResourceUtils.getColor(
                        R.color.color_BABABA
                    )
                )
            } else {
                //获取验证码失败
                ToastUtils.showToast(this, R.string.yoli_mine_send_vcode_fail, false)
            }
        } else if (first != null && first.ret == 2001) {
            ToastUtils.showToast(this, R.string.yoli_mine_send_vcode_not_enough, false)
        } else {
            ToastUtils.showToast(this, R.string.yoli_mine_net_error, false)
        }
    }

    /**
     *  检查验证码结果观察者
     */
    private val checkCodeObserver: Observer<BaseResult<PbYouthCheckCodeResult.CheckCodeResult>> =
        Observer { checkCodeResult ->
            val first = checkCodeResult.first
            // Verification passes only when both the response header has ret 0 and the payload
            // result is true; a null part counts as a network error or a failed check.
            if (first != null && first.ret == 0) {
                val second = checkCodeResult.second
                if (second != null && second.result) {
                    //验证通过
                    onVerifySuccess()
                } else {
                    //验证失败
                    ToastUtils.showToast(this, R.string.yoli_mine_verify_fail, false)
                }
            } else {
                ToastUtils.showToast(this, R.string.yoli_mine_net_error, false)
            }
        }

    /**
     * 设置手机号
     */
    private fun fillPhoneNum(): Boolean {
        // Returns true when a number is shown: either one from the intent, or a non-empty fakeUid2
        // from the cached user info, which is then stored in phoneNum. It returns false only when
        // both are empty.
        if (TextUtils.isEmpty(phoneNum)) {
            val userInfo = ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo
            return userInfo?.fakeUid2?.takeIf { it.isNotEmpty() }?.run {
                phoneNum = this
                dataBinding.tvPhoneNum.text = phoneNum
                true
            } ?: false
        } else {
            dataBinding.tvPhoneNum.text = phoneNum
        }
        return true
    }

    /**
     * 验证成功后跳转到下一个页面
     */
    private fun onVerifySuccess() {
        // For the close reason, youth mode is switched off for the current uid before opening the
        // settings route; for the continue reason, the close-today mark is set only for registered
        // users.
        if (actionClose == reason) {
            //跳转到设置界面
            YouthSettingStore.setYouthOpen(
                ServiceRouter.getService(IUniformLoginService::class.java).uid,
                false
            )
            ToastHelper.showResToast(
                this,
                R.string.yoli_mine_youth_open_hint,
                0
            )
            ARouter.getInstance().build("/mine_act_lib_yoli/settings").navigation(this)
        } else if (actionContinue == reason) {
            //走设置密码
            if (ServiceRouter.getService(IUniformLoginService::class.java).isRegistered) {
                YouthSettingStore.setCloseToday(
                    ServiceRouter.getService(
                        IUniformLoginService::class.java
                    ).uid
                )
            }

            navigateToSetPwd()
        }
        // The screen finishes after every successful verification, whatever the reason.
        finish()
    }

    /**
     * 跳转到设置密码页面
     */
    private fun navigateToSetPwd() {
        startActivity(Intent().apply {
            setClass(this@ForgetPwdActivity, SetPwdActivity::class.java)
            // SetPwdActivity is always opened in close mode from here.
            putExtra(SetPwdActivity.extraMode, SetPwdActivity.modeClose)
        })
    }

    fun onViewClick(id:Int) {
        when (id) {
            R.id.tv_get_variety_code_btn -> {//获取验证码
                // The sending flag guards against repeated taps starting a second request before
                // the first has answered.
                if (!sending) {
                    sending = true
                    requestVarietyCode("uerId")
                }
            }
            R.id.btn_enter -> {
                verifyCode()
            }
        }
    }

    /**
     * 校验验证
     */
    fun verifyCode() {
        // The code is trimmed and MD5-hashed before sending, and the timestamp is milliseconds
        // since boot from elapsedRealtime. Network failures show a toast; check results arrive
        // through checkCodeObserver.
        val code = dataBinding.edVarietyCodeNum.phoneCode
        val md5Sign = MD5Utils.checkSum(code.toString().trim())
        val timeStamp = SystemClock.elapsedRealtime().toString()
        viewModel.verifyIdentity(reason, md5Sign, timeStamp, {
            ToastUtils.showToast(this, R.string.yoli_mine_net_error, false)
        })
    }

    fun closePage(){
        finish()
    }

    private fun updateLoginState() {
        // GlobalScope is not tied to this activity, so the reset may still run after the activity
        // is gone.
        GlobalScope.launch {
            ServiceRouter.getService(IUniformLoginService::class.java).reset()
        }
    }

    /**
     * Called with updated user info; a null value leaves the shown number unchanged, otherwise its
     * fakeUid2 replaces phoneNum and the label.
     */
    private val userInfoListener = object :
        UserInfoCallback {
        override fun onUserInfoBack(userInfo: UserInfo?) {
            userInfo?.also {
                phoneNum = it.fakeUid2
                dataBinding.tvPhoneNum.text = phoneNum
            }
        }
    }
}
