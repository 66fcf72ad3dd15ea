/*
 * Keeps a per-user record of privacy-agreement state and reacts to login changes from
 * LoginManager. startObserve subscribes to the user-info stream, and each emission first goes to
 * the registered UserInfoCallbacks. Depending on the server state, it then goes into
 * handleUserInfoBackInternal, which either runs checkPrivacy against the current activity or
 * records a fallback entry for the logged-in or logged-out user. Two stores are shared: a history
 * list of PrivacyUserInfo entries held in memory and mirrored as JSON in
 * PrefsHelper.userInfoHistory, and a single last-user JSON in PrefsHelper.lastUserInfo. Work that
 * would show UI or report the age level while the splash screen is up is queued, and it runs only
 * when runPendingTasks is called.
 */
package com.heytap.yoli.uniformlogin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.gson.reflect.TypeToken
import com.heytap.common.json.JsonUnified
import com.heytap.config.utils.ConfigFacade
import com.heytap.login.LoginManager
import com.heytap.login.UserInfo
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.accountswitch.constant.PrivacyDialogType
import com.heytap.yoli.commoninterface.accountswitch.provide.connector.IAccountLegalCheckService
import com.heytap.yoli.commoninterface.accountswitch.provide.connector.IAccountSwitchCheckService
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.commoninterface.splash.provide.connector.ISplashService
import com.heytap.yoli.commoninterface.videoguide.provide.connector.IAppSettingsService
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.StatProxy
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.DialogHelper

import app.activitystack.ActivityStack
import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.privacy.PrivacyUserInfo
import app.privacy.isChild
import app.privacy.isNotChild
import app.service.ServiceRouter
import user.info.callback.UserInfoCallback
import version.VersionParser

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.heytap.yoli.R

/**
 * The context is cast to ActivityStack by currentActivity and the logout path, and to Application
 * by showLoginStatus in debug builds, so it must be both or those casts throw.
 */
class UniformLoginHelper(private val context: Context, private val uniformLoginService: IUniformLoginService) {

    /**
     * Time in milliseconds of the last user-info callback that isCallbackFast let through; it
     * starts at 0, so the first callback passes.
     */
    private var lastCheckTime: Long = 0
    /**
     * Non-null while the session-failure dialog is showing; showLoginDialog checks it so that a
     * second dialog is not stacked on the first.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Copy-on-write, so the notify loops iterate a snapshot while callbacks are added or removed
     * from other threads.
     */
    private val callbacks = CopyOnWriteArrayList<UserInfoCallback>()
    private val pendingTasks: LoginPendingTasks by lazy {
        LoginPendingTasks()
    }
    /**
     * Loaded from preferences on first access; an empty stored string and a parse that yields null
     * both give an empty list. Every later change is made to this in-memory list and then written
     * back as a whole.
     */
    private val historyPrivacyUserInfos: MutableList<PrivacyUserInfo> by lazy {
        val historyPrivacyUserInfosStr = PrefsHelper.userInfoHistory
        val historyPrivacyUserInfoList: MutableList<PrivacyUserInfo>? =
            if (historyPrivacyUserInfosStr.isNullOrEmpty()) {
                null
            } else {
                val type = object : TypeToken<MutableList<PrivacyUserInfo>>() {}.type
                JsonUnified.fromJson(historyPrivacyUserInfosStr, type)
            }
        historyPrivacyUserInfoList ?: mutableListOf()
    }
    private var disposable: Disposable? = null
    /**
     * When set, the next checkPrivacy that finds a stored agree version records the user as
     * non-basic with the default version, clears the flag and skips every other check.
     */
    var fromOldAgeLevel = false

    /**
     * Returns "CHILD" only when a last-user record exists, is not basic privacy and isNotChild is
     * false; a missing record or a basic-privacy record gives "ADULT".
     */
    private fun currentAgeLevel(): String {
        val info = lastPrivacyUserInfo()
        return if (info != null && !info.isBasicPrivacy && !info.isNotChild()) {
            "CHILD"
        } else {
            "ADULT"
        }
    }

    /**
     * isUserInfoValid is true when the server sent a uid, and then the full checkPrivacy runs.
     * False covers an empty uid, a null user or a stream error; in those cases only the stored
     * records are refreshed.
     */
    private fun handleUserInfoBackInternal(isUserInfoValid: Boolean) {
        if (isCallbackFast()) {
            YoliLog.warn(TAG, "handleUserInfoBackInternal: callback fast, return!!")
            return
        }
        YoliLog.debug(TAG, "handleUserInfoBackInternal: 游客= " + uniformLoginService.isUserVerified + ", 会员= " + uniformLoginService.isSessionValid + ", 是否登录= " + uniformLoginService.isRegistered + ", isUserInfoValid= " + isUserInfoValid)

        if (uniformLoginService.isRegistered) {
            StatProxy.setUserId(uniformLoginService.getUid())
        }

        ConfigFacade.start()

        // Nothing happens when no activity is current, since checkPrivacy needs one to confirm
        // privacy.
        if (isUserInfoValid) {
            currentActivity()?.apply {
                checkPrivacy(this)
            }
        } else {
            // A saved child record without basic privacy is not kept after an invalid user result:
            // it is cleared, the user is logged out and the current screen is finished.
            lastPrivacyUserInfo()?.let {
                if (it.isChild() && !it.isBasicPrivacy) {
                    clearLastPrivacyUserInfo()
                    uniformLoginService.logout()
                    (context as ActivityStack).finishCurrent()
                }
            }
            if (uniformLoginService.isRegistered) {
                val historyUserInfo = findPrivacyUserInfo(uniformLoginService.getUid())
                checkPrivacyVersion(historyUserInfo)
                // Logged-in fallback: the cached user is stored as basic privacy, keeping the
                // version from its history entry, or the default version if it has none.
                uniformLoginService.getCachedUserInfo()?.let {
                    saveLastPrivacyUserInfo(it, true)
                    savePrivacyUserInfo(it.uid, it.ageLevel2, true, historyUserInfo?.versionPrivacy ?: VersionParser.defaultVersion)
                }
            } else {
                // 未登录用户
                val historyUserInfo = findPrivacyUserInfo("unLogin")
                checkPrivacyVersion(historyUserInfo)
                // The logged-out state is kept under the fixed id "unLogin", with the
                // basic-privacy flag taken from preferences.
                val isBasicPrivacy = PrefsHelper.isPrivacyUserBase
                val version = historyUserInfo?.versionPrivacy ?: VersionParser.defaultVersion
                saveUnLoginPrivacyUserInfo(isBasicPrivacy, version)
            }
        }
    }

    // 1.5秒内的重复回调直接忽略
    private fun isCallbackFast(): Boolean {
        val time = System.currentTimeMillis()
        // The window runs from the last accepted callback, not from the last call. With
        // lastCheckTime at 10000, a call at 11000 is dropped and leaves 10000 in place, while a
        // call at 11600 is accepted and stores 11600. Because of abs, a clock moved back by less
        // than 1.5 s also counts as fast.
        return (Math.abs(time - lastCheckTime) < 1500).let {
            if (it) {
                return true
            }
            lastCheckTime = time
            return false
        }
    }

    /**
     * False when there is no current activity.
     */
    private fun isOnSplash(): Boolean {
        return currentActivity()?.let {
            ServiceRouter.getService(ISplashService::class.java).isSplashActivity(it)
        } == true
    }

    private fun notifyUserInfoBack(userInfo: UserInfo?) {
        for (callback in callbacks) {
            callback.onUserInfoBack(userInfo)
        }
    }

    private fun notifyUserInfoObserveError(e: Throwable) {
        for (callback in callbacks) {
            callback.onUserInfoObserveError(e)
        }
    }

    /**
     * Writes only when the session is valid; the history entry's version is carried over, and the
     * default version is used when there is no entry.
     */
    private fun applySessionUserInfo(userInfo: UserInfo, historyUserInfo: PrivacyUserInfo?) {
        if ((uniformLoginService.isSessionValid)) {
            saveLastPrivacyUserInfo(userInfo, false)
            savePrivacyUserInfo(userInfo.uid, userInfo.ageLevel2, false, historyUserInfo?.versionPrivacy ?: VersionParser.defaultVersion)
        }
    }

    /**
     * Reports directly, or queues on pendingTasks while the splash screen is showing; the queued
     * lambda holds this userInfo object and reads its fields only when it runs.
     */
    private fun reportAccountSwitch(userInfo: UserInfo) {
        if (isOnSplash()) {
            pendingTasks.addPendingTask {
                ServiceRouter.getService(IAccountSwitchCheckService::class.java).reportUserAgeLevel(userInfo.uid, userInfo.ageLevel2)
            }
        } else {
            ServiceRouter.getService(IAccountSwitchCheckService::class.java).reportUserAgeLevel(userInfo.uid, userInfo.ageLevel2)
        }
    }

    /**
     * With a withdrawn policy, only the age level is reported. Otherwise the agreement is granted
     * in full: the settings switch is opened, the agree version and flags are stored, basic mode
     * and withdrawal are cleared, auto-renew is turned off, privacy is confirmed with the login
     * service and the session user is recorded.
     */
    private fun handlePrivacyNotConfirmed(activity: Activity, userInfo: UserInfo, historyUserInfo: PrivacyUserInfo?) {
        if (PrefsHelper.isWithdrawPolicy) {
            reportAccountSwitch(userInfo)
        } else {
            ServiceRouter.getService(IAppSettingsService::class.java).openSwitch()
            PrefsHelper.savePrivacyAgreeVersion("privacyAgree")
            PrefsHelper.savePrivacyAgree(true, true)
            PrefsHelper.setPrivacyUserBase(false)
            PrefsHelper.setWithdrawPolicy(false)
            ServiceRouter.getService(IFilmVipService::class.java).setAutoRenew(false)
            uniformLoginService.setPrivacyConfirmed(activity, true, false)

            applySessionUserInfo(userInfo, historyUserInfo)
        }
    }

    // 隐私协议版本有更新时弹窗，处于启动页时延后执行
    private fun checkPrivacyVersion(historyUserInfo: PrivacyUserInfo?) {
        // Returns early when no agree version is stored or the user has no history entry.
        val verSp = PrefsHelper.privacyAgreeVersion
        if (verSp.isNullOrEmpty()) {
            return
        }
        if (historyUserInfo == null) {
            return
        }
        // Basic-privacy users are compared on the minor part only, and the dialog's third argument
        // is true for them. For example, a stored minor of 2 and a current minor of 3 give 3 > 2,
        // so the dialog is shown or queued.
        if (historyUserInfo.isBasicPrivacy) {
            val basicVerSp = VersionParser.parseMinorVersion(historyUserInfo.versionPrivacy)
            val basicCurVer = VersionParser.parseMinorVersion(VersionParser.defaultVersion)
            if (basicCurVer > basicVerSp) {
                if (isOnSplash()) {
                    pendingTasks.addPendingTask {
                        ServiceRouter.getService(IAccountLegalCheckService::class.java).showPrivacyDialog(currentActivity(), PrivacyDialogType.USER_NOTICE_UPDATE, true, null)
                    }
                } else {
                    ServiceRouter.getService(IAccountLegalCheckService::class.java).showPrivacyDialog(currentActivity(), PrivacyDialogType.USER_NOTICE_UPDATE, true, null)
                }
            }
            YoliLog.info(TAG, "login-basic verSp=" + basicVerSp + ", currentVer=" + basicCurVer)
        } else {
            // Full-privacy users get the dialog when either the major or the minor part of the
            // default version is higher than the stored one; equal or lower parts show nothing.
            val basicVerSp = VersionParser.parseMinorVersion(historyUserInfo.versionPrivacy)
            val additionalVerSp = VersionParser.parseMajorVersion(historyUserInfo.versionPrivacy)
            val basicCurVer = VersionParser.parseMinorVersion(VersionParser.defaultVersion)
            val additionalCurVer = VersionParser.parseMajorVersion(VersionParser.defaultVersion)
            if ((additionalCurVer > additionalVerSp) ||
                (basicCurVer > basicVerSp)) {
                if (isOnSplash()) {
                    pendingTasks.addPendingTask {
                        ServiceRouter.getService(IAccountLegalCheckService::class.java).showPrivacyDialog(currentActivity(), PrivacyDialogType.USER_NOTICE_UPDATE, false, null)
                    }
                } else {
                    ServiceRouter.getService(IAccountLegalCheckService::class.java).showPrivacyDialog(currentActivity(), PrivacyDialogType.USER_NOTICE_UPDATE, false, null)
                }
            }
            YoliLog.info(TAG, "login-additional additionalVerSp= " + additionalVerSp + ", additionalCurVer= " + additionalCurVer + ", basicVerSp= " + basicVerSp + ", basicCurVer= " + basicCurVer)
        }
    }

    /**
     * Runs in debug builds only; userCenterState 3 is labelled as logged in, and a toast appears
     * only when the envconfig flag show_login_status is on.
     */
    private fun showLoginStatus(userInfo: UserInfo?) {
        if (BuildFlags.isDebug) {
            val applicationContext = context as Application
            userInfo?.let {
                val stringBuilder = StringBuilder()
                    .append(if (it.userCenterState == 3) "login successes" else "not login")
                    .appendLine()
                    .appendLine("feedSession:${it.feedSession}")
                    .appendLine("session:${it.session}")
                YoliLog.info(TAG, stringBuilder.toString())
                if (SpManager.getBoolean("envconfig", "show_login_status", false)) {
                    Toast.makeText(applicationContext, stringBuilder, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Parsed from preferences on every call, with nothing cached; a missing or empty string gives
     * null.
     */
    fun lastPrivacyUserInfo(): PrivacyUserInfo? {
        val lastPrivacyUserInfoStr = PrefsHelper.lastUserInfo
        return if (!lastPrivacyUserInfoStr.isNullOrEmpty()) {
            JsonUnified.fromJson(lastPrivacyUserInfoStr, PrivacyUserInfo::class.java)
        } else {
            null
        }
    }

    /**
     * Does nothing while a user is registered, so this path never writes a logged-in user's state
     * under "unLogin".
     */
    fun saveUnLoginPrivacyUserInfo(isBasicPrivacy: Boolean, version: String) {
        if (!uniformLoginService.isRegistered) {
            savePrivacyUserInfo("unLogin", "", isBasicPrivacy, version)
        }
    }

    /**
     * Duplicates are ignored, so each callback is notified once per event.
     */
    fun addCallback(callback: UserInfoCallback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    /**
     * Removes every entry with this id; below Android N, the iterator loop does the same work
     * without removeIf.
     */
    fun removeHistoryPrivacyUserInfo(userId: String) {
        if (ComponentUtils.isAtLeastN()) {
            historyPrivacyUserInfos.removeIf {
                it.userId == userId
            }
        } else {
            val iterator = historyPrivacyUserInfos.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.userId == userId) {
                    iterator.remove()
                }
            }
        }
        // Removing the last entry resets the stored agreement: the agree version becomes empty,
        // agreement is set to false and basic privacy is turned off.
        if (historyPrivacyUserInfos.isEmpty()) {
            PrefsHelper.savePrivacyAgreeVersion("")
            PrefsHelper.savePrivacyAgree(false, true)
            PrefsHelper.setPrivacyUserBase(false)
        }
        // Serialized before the coroutine starts, so the write carries the list as it stood at
        // this point; the saved dialog state is cleared only if it belonged to this user.
        val json = JsonUnified.toJson(historyPrivacyUserInfos)
        GlobalScope.launch {
            PrefsHelper.saveUserInfoHistory(json)
            if (PrefsHelper.isSameShowStateDialog(userId)) {
                //清理弹窗保存
                PrefsHelper.saveShowStateDialog("")
            }
            YoliLog.debug(TAG, "remove-savePrivacyUserInfo = " + json)
        }
    }

    fun savePrivacyUserInfo(
        userId: String,
        ageLevel: String,
        isBasicPrivacy: Boolean,
        version: String = VersionParser.defaultVersion,
    ) {
        // An empty id is ignored, so no entry is ever created without one.
        if (userId.isEmpty()) {
            YoliLog.debug(TAG, "savePrivacyUserInfo userId isEmpty")
            return
        }
        // An existing entry is changed in place, which also changes any object that
        // findPrivacyUserInfo has already returned; an unknown id appends a new entry.
        val info = findPrivacyUserInfo(userId)
        if (info == null) {
            val newInfo = PrivacyUserInfo(userId, ageLevel, isBasicPrivacy, VersionParser.defaultVersion)
            historyPrivacyUserInfos.add(newInfo)
        } else {
            info.ageLevel = ageLevel
            info.isBasicPrivacy = isBasicPrivacy
            info.versionPrivacy = version
        }
        val json = JsonUnified.toJson(historyPrivacyUserInfos)
        GlobalScope.launch {
            PrefsHelper.saveUserInfoHistory(json)
            YoliLog.debug(TAG, "savePrivacyUserInfo = " + json)
        }
    }

    fun removeCallback(callback: UserInfoCallback) {
        if (callbacks.contains(callback)) {
            callbacks.remove(callback)
        }
    }

    /**
     * Delegates to the base-user privacy service with the last flag false and logs the result.
     */
    fun checkLoginWithBaseUserStatement(activity: Activity, info: SourcePageInfo?): Boolean {
        val result = ServiceRouter.getService(
            IBaseUserPrivacyService::class.java
        ).isLoginWithBaseUserStatement(activity, info, false)
        YoliLog.info(TAG, "checkLoginWithBaseUserStatement, isLoginWithBaseUserStatement: %s", result)
        return result
    }

    /**
     * Does nothing when there is no cached user or its uid is empty. needCheckPrivacy picks the
     * outcome: true leads to handlePrivacyNotConfirmed, while false keeps the agreement and only
     * checks for a newer version.
     */
    fun checkPrivacy(activity: Activity) {
        uniformLoginService.getCachedUserInfo()?.let { userInfo ->
            val uid = userInfo.uid
            if (uid.isNullOrEmpty()) return

            if (fromOldAgeLevel && !PrefsHelper.privacyAgreeVersion.isNullOrEmpty()) {
                saveLastPrivacyUserInfo(userInfo, false)
                savePrivacyUserInfo(uid, userInfo.ageLevel2, false, VersionParser.defaultVersion)
                fromOldAgeLevel = false
                YoliLog.debug(TAG, "fromOldAgeLevel")
                return
            }

            val lastPrivacyUserInfo = lastPrivacyUserInfo()
            val currPrivacyUserInfo = findPrivacyUserInfo(uid)
            var needCheckPrivacy = true
            // An empty history means first use: the session user is recorded if the session is
            // valid, privacy is confirmed and the current access token is saved again, with no
            // dialog.
            if (historyPrivacyUserInfos.isEmpty()) {
                // 没有任何历史隐私记录
                if (uniformLoginService.isSessionValid) {
                    uniformLoginService.getCachedUserInfo()?.let {
                        saveLastPrivacyUserInfo(it, false)
                        savePrivacyUserInfo(it.uid, it.ageLevel2, false, VersionParser.defaultVersion)
                    }
                }
                uniformLoginService.setPrivacyConfirmed(activity, true, false)
                uniformLoginService.saveAccessToken(uniformLoginService.accessToken)
                return
            }
            // 不是同一个人，清空弹窗记录
            if (lastPrivacyUserInfo != null && lastPrivacyUserInfo.userId != uid) {
                PrefsHelper.saveShowStateDialog("")
            }
            // Example: the history holds a non-child entry for this uid and the server now sends
            // ageLevel2 "CHILD", so needCheckPrivacy is true; a child entry turning non-child
            // works the same way. With no entry, a uid that differs from a non-empty last user
            // also forces the check.
            if (currPrivacyUserInfo == null) {
                if (lastPrivacyUserInfo == null) {
                    // 本地隐私协议状态为空且未撤回时，需要重新检查用户状态
                    needCheckPrivacy = PrefsHelper.privacyAgreeVersion.isNullOrEmpty()
                        && !PrefsHelper.isWithdrawPolicy
                } else {
                    // 是否更换了账号，如果缓存过其他账号的信息，则需要重新检查用户状态
                    needCheckPrivacy = lastPrivacyUserInfo.userId.isNotEmpty() && uid != lastPrivacyUserInfo.userId
                }
            } else {
                // 本地缓存的成年人变为儿童，或儿童变为成年人
                needCheckPrivacy = (currPrivacyUserInfo.isNotChild() && userInfo.ageLevel2 == "CHILD")
                    || (currPrivacyUserInfo.isChild() && userInfo.ageLevel2 != "CHILD")
            }
            YoliLog.info(TAG, "needCheckPrivacy= " + needCheckPrivacy + ", historyUserInfo= " + currPrivacyUserInfo + ", lastPrivacyUserInfo= " + lastPrivacyUserInfo)
            // Here saveAccessToken receives the age level from the last-user record rather than
            // the current token.
            if (needCheckPrivacy) {
                // 隐私未签署
                uniformLoginService.saveAccessToken(currentAgeLevel())
                handlePrivacyNotConfirmed(activity, userInfo, currPrivacyUserInfo)
            } else {
                // 隐私已签署
                uniformLoginService.saveAccessToken(uniformLoginService.accessToken)
                applySessionUserInfo(userInfo, currPrivacyUserInfo)
                checkPrivacyVersion(currPrivacyUserInfo)
            }
            YoliLog.debug(TAG, "userId: " + uid + ", ageLevel: " + userInfo.ageLevel2)
        }
    }

    /**
     * Returns at once if a dialog is already up; the dismiss listener clears the field, so a later
     * call can show it again.
     */
    fun showLoginDialog(activity: Activity) {
        if (alertDialog != null) {
            return
        }
        val builder = DialogHelper.Params()
            .apply {
                setTitle(activity.resources.getString(R.string.account_session_validation_failed))
                setPositiveButton(activity.resources.getString(R.string.account_session_validation_failed_ok)) { dialog, _ ->
                    dialog?.dismiss()
                }
            }

        alertDialog = builder.build().createAlertDialog(activity)
        alertDialog?.setOnDismissListener {
            alertDialog = null
        }
        alertDialog?.show()
    }

    /**
     * A linear scan that returns the first match, and that match is the list element itself.
     */
    fun findPrivacyUserInfo(userId: String): PrivacyUserInfo? {
        for (it in historyPrivacyUserInfos) {
            if (it.userId == userId) {
                return it
            }
        }
        return null
    }

    /**
     * Requires the context to implement ActivityStack.
     */
    private fun currentActivity(): Activity? {
        return (context as ActivityStack).getCurrentFragmentActivity()
    }

    /**
     * Runs the tasks that reportAccountSwitch and checkPrivacyVersion queued while the splash
     * screen was showing; call it once the splash screen has gone.
     */
    fun runPendingTasks() {
        pendingTasks.runPendingTasks(true)
    }

    /**
     * Written inside a coroutine, so a lastPrivacyUserInfo read right after this call may not see
     * it yet; the stored version is always the default.
     */
    fun saveLastPrivacyUserInfo(userInfo: UserInfo, isBasicPrivacy: Boolean) {
        GlobalScope.launch {
            val lastUserInfoJson = JsonUnified.toJson(
                PrivacyUserInfo(
                    userInfo.uid,
                    userInfo.ageLevel2,
                    isBasicPrivacy,
                    VersionParser.defaultVersion
                )
            )
            PrefsHelper.saveLastUserInfo(lastUserInfoJson)
        }
    }

    /**
     * Each call makes a new subscription and replaces the stored disposable, which is assigned
     * inside the coroutine and so is not set when this method returns.
     */
    fun startObserve() {
        GlobalScope.launch {
            // Subscribed on the IO scheduler and delivered on the main-thread executor, so the
            // handlers below, including the dialog and toast code, run on the main thread.
            disposable = LoginManager.instance.userInfoObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(AppExecutors.mainThread()))
                .subscribe(
                    { userInfo: UserInfo? ->
                        YoliLog.info(TAG, "UserInfoObserve: userinfo back!")
                        showLoginStatus(userInfo)
                        notifyUserInfoBack(userInfo)
                        userInfo?.let {
                            // serverState 3 with an empty fakeUid2 only fills that field from the
                            // refresh token; serverState 2 runs the privacy handling; other states
                            // get no privacy handling.
                            if (it.serverState == 3 && "" == it.fakeUid2) {
                                it.fakeUid2 = "" + uniformLoginService.refreshToken
                            } else if (it.serverState == 2) {
                                if (!TextUtils.isEmpty(it.uid)) {
                                    handleUserInfoBackInternal(true)
                                } else {
                                    handleUserInfoBackInternal(false)
                                }
                            }
                        } ?: run {
                            // A null user is treated as invalid user info.
                            handleUserInfoBackInternal(false)
                        }
                    }
                ) { it: Throwable ->
                    YoliLog.errorIf(true, TAG, "UserInfoObserve error: " + it.message)
                    // Errors reach the callbacks first and are then treated like an invalid user.
                    notifyUserInfoObserveError(it)
                    handleUserInfoBackInternal(false)
                }
        }
    }

    /**
     * Asynchronous; once the write lands, the empty string makes lastPrivacyUserInfo return null.
     */
    fun clearLastPrivacyUserInfo() {
        GlobalScope.launch {
            PrefsHelper.saveLastUserInfo("")
        }
    }

    companion object {
        private const val TAG = "UniformLoginHelper"
    }
}
