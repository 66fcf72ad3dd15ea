/*
 * Shows a privacy statement dialog chosen by the launching intent and applies the user's answer to
 * privacy preferences, the login service, settings switches and stored data. onCreate reads
 * statementType, basePrivacy and the source page from the intent. checkStatement then wraps the
 * dialog in an RxJava Single whose observer is handed to dispatchDialogClick. Answers lead to
 * acceptWithoutRestart, acceptAndRestart or refuseAndExit. A refused update notice in non-base
 * mode is signalled as a Single error, which opens a second, function-limited dialog whose answer
 * again picks one of those three outcomes. The subscription and the dialog helper are released in
 * onDestroy.
 */
package com.heytap.yoli.accountswitch

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.accountswitch.constant.PrivacyDialogType
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.splash.interfaces.DialogClickType
import com.heytap.yoli.commoninterface.videoguide.provide.connector.IAppSettingsService
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.db.collection.CollectionHelper
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.HistoryUtils2
import com.heytap.yoli.splash.privacy.ui.UserPrivacyUiHelper

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import app.AppContextHolder
import app.activitystack.ActivityStack
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.splash2.DialogClickListener2
import version.VersionParser
import com.heytap.yoli.R

/**
 * Opened through the router path above, with swipe-back disabled for this screen.
 */
@Route(path = "/accountswitch/account_legal_checker")
@SwipeBack(false)
class AccountLegalCheckerActivity : BaseFlexibleActivity() {

    private var sourcePageInfo: SourcePageInfo? = null

    /**
     * Read from the intent; true selects the base-privacy branches in dispatchDialogClick, and
     * when false a refused update notice falls through to the function-limited dialog.
     */
    private var basePrivacy = false
    /**
     * Holds the subscription to the dialog Single so onDestroy can dispose it.
     */
    private var statementDisposable: Disposable? = null
    private var agreeOnly = false
    private var needRestart = false
    /**
     * Dialog type from the intent; -1 when the extra is missing, which matches neither branch in
     * dispatchDialogClick, so clicks then change nothing.
     */
    private var statementType = -1

    /**
     * Created on first use and shared by both dialogs and onDestroy, so dismissal goes through the
     * same helper that showed them.
     */
    private val userPrivacyDialogHelper by lazy {
        UserPrivacyUiHelper()
    }

    /**
     * Nothing appears until subscribe runs subscribeActual, which passes the observer into the
     * click listener. The success callback is empty because nothing here calls onSuccess; only the
     * error path, fed by notifyRefused, does work.
     */
    private fun checkStatement() {
        statementDisposable = object : Single<String>() {
            override fun subscribeActual(observer: SingleObserver<in String>) {
                userPrivacyDialogHelper.showPrivacyDialog(
                    this@AccountLegalCheckerActivity,
                    sourcePageInfo,
                    statementType,
                    basePrivacy,
                    object : DialogClickListener2 {
                        override fun onDialogClick(clickType: DialogClickType) {
                            dispatchDialogClick(clickType, observer)
                        }
                    }
                )
            }
        }.subscribe(
            {},
            {
                // notifyRefused is reached only from the non-base update-notice branch, so this
                // condition holds on that path.
                if (!basePrivacy) {
                    // Looks up the account record by the logged-in uid, or by the literal key
                    // unLogin when the user is not registered.
                    val accountInfo = if (ServiceRouter.getService(IUniformLoginService::class.java).isRegistered) {
                        ServiceRouter.getService(IUniformLoginService::class.java).getAccountInfo(ServiceRouter.getService(IUniformLoginService::class.java).uid)
                    } else {
                        ServiceRouter.getService(IUniformLoginService::class.java).getAccountInfo("unLogin")
                    }
                    // Without an account record no limited-function dialog is shown, and nothing
                    // here finishes the activity.
                    if(accountInfo == null) return@subscribe
                    // Compare the privacy version the account accepted with the local one
                    val user_version = VersionParser.parseMinorVersion(accountInfo.versionPrivacy)
                    val user_major = VersionParser.parseMajorVersion(accountInfo.versionPrivacy)
                    val local_version = VersionParser.parseMinorVersion(VersionParser.getDefaultVersion())
                    val local_major = VersionParser.parseMajorVersion(VersionParser.getDefaultVersion())
                    // flag is false when the local major value is higher and the minor values are
                    // equal; otherwise it is whether the local minor value is higher. For example,
                    // local major 3 and minor 2 against user major 2 and minor 2 gives false,
                    // local minor 5 against user minor 3 with equal majors gives true, and equal
                    // versions give false.
                    val flag = if (local_major > user_major && local_version == user_version) false
                    else local_version > user_version
                    // Second dialog, shown without source page info; flag takes the place that
                    // basePrivacy had in the first dialog.
                    userPrivacyDialogHelper.showPrivacyDialog(
                        this@AccountLegalCheckerActivity,
                        null,
                        PrivacyDialogType.USER_FUNCTION_LIMITED.type,
                        flag,
                        object : DialogClickListener2 {
                            override fun onDialogClick(clickType: DialogClickType) {
                                when (clickType) {
                                    DialogClickType.AGREE -> {
                                        acceptWithoutRestart()
                                    }
                                    DialogClickType.INCOGNITO -> {
                                        acceptAndRestart()
                                    }
                                    // Backing out or disagreeing exits only when flag is true;
                                    // otherwise it makes the same call as incognito and accepts
                                    // with restart.
                                    DialogClickType.BACK, DialogClickType.DISAGREE -> {
                                        if (flag) refuseAndExit() else acceptAndRestart()
                                    }
                                    else -> {}
                                }
                            }

                        }
                    )
                }
            }
        )
    }

    /**
     * Picks an outcome by statementType, then basePrivacy, then the click; unlisted clicks and any
     * other statementType do nothing and leave the observer pending.
     */
    private fun dispatchDialogClick(clickType: DialogClickType, observer: SingleObserver<in String>?) {
        when (statementType) {
            PrivacyDialogType.USER_NOTICE_UPDATE.type -> {
                if (basePrivacy) {
                    when (clickType) {
                        DialogClickType.AGREE -> {
                            acceptAndRestart()
                        }
                        DialogClickType.BACK, DialogClickType.DISAGREE -> {
                            refuseAndExit()
                        }
                        else -> {}
                    }
                } else {
                    when (clickType) {
                        DialogClickType.AGREE -> {
                            acceptWithoutRestart()
                        }
                        DialogClickType.BACK, DialogClickType.DISAGREE -> {
                            // Refusal in non-base mode is not final: the error reaches
                            // checkStatement's error callback, which offers the function-limited
                            // dialog.
                            notifyRefused(observer)
                        }
                        else -> {}
                    }
                }    
            }
            PrivacyDialogType.USER_WITHDRAW_POLICY.type -> {
                if (basePrivacy) {
                    when (clickType) {
                        // Keeping the policy (agree, ignore or back) only closes this screen,
                        // without changing stored state.
                        DialogClickType.BACK, DialogClickType.AGREE, DialogClickType.IGNORE -> {
                            finish()
                        }
                        DialogClickType.DISAGREE -> {
                            // The delete is posted to the disk IO executor, and refuseAndExit runs
                            // right away without waiting for it.
                            AppExecutors.diskIO().execute { clearDatabase() }
                            refuseAndExit()
                        }
                        else -> {}
                    }
                } else {
                    when (clickType) {
                        DialogClickType.BACK, DialogClickType.AGREE, DialogClickType.IGNORE -> {
                            finish()
                        }
                        DialogClickType.DISAGREE -> {
                            // Non-base withdrawal also clears all collections through
                            // CollectionHelper, on the same executor task.
                            AppExecutors.diskIO().execute { clearPersonalData() }
                            refuseAndExit()
                        }
                        // Only the non-base withdraw dialog handles incognito, which accepts with
                        // restart.
                        DialogClickType.INCOGNITO -> {
                            acceptAndRestart()
                        }
                        else -> {}
                    }
                }    
            }
        }
    }

    private fun clearDatabase() {
        AppDatabase.getInstance().searchEntranceDao.deleteAll()
    }

    private fun clearPersonalData() {
        AppDatabase.getInstance().searchEntranceDao.deleteAll()
        CollectionHelper.clearAll()
    }

    /**
     * Reverses the acceptance state written by the accept methods: closes the settings switch,
     * clears the agreed version, marks the policy withdrawn and stores not-agreed, then refreshes
     * the session and logs out before leaving.
     */
    private fun refuseAndExit() {
        ServiceRouter.getService(IAppSettingsService::class.java).closeSwitch()
        PrefsHelper.savePrivacyAgreeVersion("")
        PrefsHelper.setPrivacyUserBase(false)
        PrefsHelper.saveDebugPrivacyVersion("")
        PrefsHelper.setWithdrawPolicy(true)
        PrefsHelper.savePrivacyAgree(false, true)
        SpManager.remove2("personalized ", "switch_status")
        // The customised-content push entry is set to 1 on refusal as well as in acceptAndRestart.
        markPushCustomisedContent()
        // The session key follows the same rule as in checkStatement: uid when registered,
        // otherwise unLogin.
        ServiceRouter.getService(IUniformLoginService::class.java).updateSession(
            if (ServiceRouter.getService(IUniformLoginService::class.java).isRegistered) {
                ServiceRouter.getService(IUniformLoginService::class.java).uid
            } else {
                "unLogin"
            }
        )
        ServiceRouter.getService(IUniformLoginService::class.java).checkPrivacyPolicy()
        ServiceRouter.getService(IUniformLoginService::class.java).logout()

        // The activity finishes first, then the application context, cast to ActivityStack, exits
        // the whole stack.
        finish()
        (AppContextHolder.getInstance().context as ActivityStack).exit()
    }


    /**
     * A missing intent returns before checkStatement, so no dialog is shown; missing extras fall
     * back to -1, false and null.
     */
    private fun readIntentExtras() {
        val intent = intent ?: return

        statementType = intent.getIntExtra("statementType", -1)
        basePrivacy = intent.getBooleanExtra("basePrivacy", false)
        sourcePageInfo = intent.getSerializableExtra("source_pageinfo") as SourcePageInfo?

        checkStatement()
    }


    /**
     * With a valid session, the cached user is re-logged with the true flag and the current
     * default version before the login state and privacy preferences are stored as agreed with
     * base privacy set. It ends by finishing this activity and the current stack entry rather than
     * exiting the stack.
     */
    private fun acceptAndRestart() {
        if (ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid) {
            val cachedUserInfo = ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo
            // A valid session without cached user info skips the re-login but still stores
            // everything below.
            if (cachedUserInfo != null) {
                ServiceRouter.getService(IUniformLoginService::class.java).updateUserInfo(cachedUserInfo, true)
                ServiceRouter.getService(IUniformLoginService::class.java).performLogin(cachedUserInfo.uid, cachedUserInfo.ageLevel2, true, VersionParser.getDefaultVersion())
            }
        }
        ServiceRouter.getService(IUniformLoginService::class.java).saveLoginState(true, VersionParser.getDefaultVersion())
        ServiceRouter.getService(IAppSettingsService::class.java).openSwitch()
        PrefsHelper.savePrivacyAgreeVersion("privacyAgree")
        PrefsHelper.savePrivacyAgree(true, true)
        PrefsHelper.setPrivacyUserBase(true)
        PrefsHelper.setWithdrawPolicy(false)
        SpManager.remove2("personalized ", "switch_status")
        markPushCustomisedContent()
        ServiceRouter.getService(IFilmVipService::class.java).setAutoRenew(true)
        ServiceRouter.getService(IUniformLoginService::class.java).logout()
        ServiceRouter.getService(IUniformLoginService::class.java).setPrivacyConfirmed(this@AccountLegalCheckerActivity, false, true)
        ServiceRouter.getService(IUniformLoginService::class.java).saveAccessToken(ServiceRouter.getService(IUniformLoginService::class.java).accessToken)
        ServiceRouter.getService(IUniformLoginService::class.java).showAgreement()

        finish()
        (AppContextHolder.getInstance().context as ActivityStack).finishCurrent()
    }

    /**
     * Mirrors acceptAndRestart with base privacy false, auto-renew off, no logout, and false for
     * the login state and re-login. Here the login state is saved before the re-login, and only
     * this activity finishes.
     */
    private fun acceptWithoutRestart() {
        ServiceRouter.getService(IAppSettingsService::class.java).openSwitch()
        PrefsHelper.savePrivacyAgreeVersion("privacyAgree")
        PrefsHelper.savePrivacyAgree(true, true)
        PrefsHelper.setPrivacyUserBase(false)
        PrefsHelper.setWithdrawPolicy(false)
        ServiceRouter.getService(IUniformLoginService::class.java).setPrivacyConfirmed(this@AccountLegalCheckerActivity, true, false)
        ServiceRouter.getService(IFilmVipService::class.java).setAutoRenew(false)
        ServiceRouter.getService(IUniformLoginService::class.java).saveAccessToken(ServiceRouter.getService(IUniformLoginService::class.java).accessToken)
        ServiceRouter.getService(IUniformLoginService::class.java).saveLoginState(false, VersionParser.getDefaultVersion())
        if (ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid) {
            val cachedUserInfo = ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo
            if (cachedUserInfo != null) {
                ServiceRouter.getService(IUniformLoginService::class.java).updateUserInfo(cachedUserInfo, false)
                ServiceRouter.getService(IUniformLoginService::class.java).performLogin(cachedUserInfo.uid, cachedUserInfo.ageLevel2, false, VersionParser.getDefaultVersion())
            }
        }
        finish()
    }

    /**
     * Each stored entry whose first comma-separated field is push_customised_content is replaced
     * by push_customised_content,1; for example push_customised_content,0 becomes
     * push_customised_content,1, and other entries stay as they are. A null or empty status
     * returns from the whole function through the inline let. Any exception is swallowed so the
     * caller's accept or exit flow continues.
     */
    private fun markPushCustomisedContent() {
        try {
            PrefsHelper.getPushNotificationStatus().let { statusInfo ->
                if (statusInfo.isNullOrEmpty()) return
                val dataList = HistoryUtils2.parseList(statusInfo)
                dataList.forEachIndexed { index, info ->
                    val pushInfo = info.split(",")
                    // An entry without a comma splits into just itself, so it is compared whole.
                    val pushType = pushInfo[0]
                    if (pushType == PUSH_CUSTOMISED_CONTENT) {
                        dataList.set(index, "${PUSH_CUSTOMISED_CONTENT},1")
                        // The joined list is saved on each match, so after the loop the stored
                        // value holds every replacement.
                        PrefsHelper.savePushNotificationStatus(HistoryUtils2.joinList(dataList))
                    }
                }
            }
        } catch (throwable: Throwable) {
        }
    }

    fun setStateFlags(agree: Boolean, restart: Boolean) {
        agreeOnly = agree
        needRestart = restart
    }

    /**
     * Returns a fixed page identifier for this screen.
     */
    override fun trackPageID(): String {
        return "recall_personal_information"
    }

    /**
     * Immersive mode and the theme are applied before readIntentExtras, which opens the dialog at
     * once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveUtils.applyImmersiveDefault(this)
        setTheme(R.style.TVAppTheme_YoliTranslucent)
        readIntentExtras()
    }

    /**
     * Disposes the subscription only if it is still active and clears the field, so a later pass
     * finds nothing to release.
     */
    override fun onDestroy() {
        super.onDestroy()
        userPrivacyDialogHelper.dismissDialog()
        statementDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            statementDisposable = null
        }
    }

    /**
     * Errors the Single with a REFUSE_PRIVACY exception, which runs checkStatement's error
     * callback; a null observer makes this a no-op.
     */
    private fun notifyRefused(observer: SingleObserver<in String>?) {
        observer?.onError(Exception("REFUSE_PRIVACY"))
    }

    companion object {
        /**
         * Compared with the first comma-separated field of each stored push status entry.
         */
        const val PUSH_CUSTOMISED_CONTENT = "push_customised_content"
    }
}
