/*
 * Reads a uid and age level from the launching intent and, whenever they change, shows a
 * user-notice privacy dialog wrapped in an RxJava Single. Agreeing records consent, emits success,
 * re-logs in the cached user and closes the activity. Refusing emits an error, which opens a
 * second base-function dialog; agreeing to that records broader consent and logs out, while
 * refusing it finishes the activity and exits the app. mPrivacyDialogShowing is shared by the
 * check and both listeners to stop a second dialog from opening over the first. onCreate and
 * onNewIntent each read the extras and then run the check, and onDestroy dismisses any dialog and
 * disposes the pending Single.
 */
package com.heytap.yoli.accountswitch

import android.content.Intent
import android.os.Bundle
import app.AppContextHolder
import app.IApp
import app.splash2.DialogClickListener2
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.yoli.commoninterface.accountswitch.constant.PrivacyDialogType
import com.heytap.yoli.commoninterface.splash.interfaces.DialogClickType
import com.heytap.yoli.commoninterface.videoguide.provide.connector.IAppSettingsService
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.splash.privacy.ui.UserPrivacyUiHelper
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import version.VersionParser
import com.heytap.yoli.R

@SwipeBack(false)
@Route(path = "/accountswitch/account_switch_checker")
class AccountSwitchCheckerActivity : BaseActivity() {
    companion object {
        const val TAG = "AccountSwitchCheckerActivity"
    }

    override fun isNeedCheckOrientation(): Boolean = false

    /**
     * Held so a later check or onDestroy can cancel a Single whose dialog never reached a
     * completing click.
     */
    private var mSubscription: Disposable? = null
    private var mUid: String? = null
    /**
     * mLastUid and mLastAgeLevel keep the values of the previous check, so a repeated intent can
     * be told apart from a changed account.
     */
    private var mLastUid: String? = null
    private var mAgeLevel: String? = null
    private var mLastAgeLevel: String? = null

    private val mUserPrivacyDialogHelper: UserPrivacyUiHelper by lazy {
        UserPrivacyUiHelper()
    }

    /**
     * True while either dialog is up; it is set just before a dialog is shown and cleared first in
     * each listener.
     */
    private var mPrivacyDialogShowing: Boolean = false

    private var mFirstFlag: Boolean = false
    private var mSecondFlag: Boolean = false

    private fun checkAccountAndSwitch() {
        // With all four values empty there is nothing to compare, for example a first launch with
        // no extras, so the activity closes at once.
        if (mAgeLevel.isNullOrEmpty() && mLastAgeLevel.isNullOrEmpty() &&
            mUid.isNullOrEmpty() && mLastUid.isNullOrEmpty()
        ) {
            YoliLog.info(TAG, "uid & ageLevel is null")
            finish()
            return
        }

        // Example: a new intent with the same uid and age level arriving while the dialog is open
        // returns here and keeps that dialog.
        if (mPrivacyDialogShowing && mAgeLevel == mLastAgeLevel && mLastUid == mUid) {
            return
        }

        // A changed account replaces the open dialog; the flag is cleared here so that
        // subscribeActual can show the new one.
        removeSubscription()
        if (mPrivacyDialogShowing) {
            mUserPrivacyDialogHelper.dismissDialog()
            mPrivacyDialogShowing = false
        }

        mLastAgeLevel = mAgeLevel
        mLastUid = mUid

        // The Single completes only from the dialog listener: AGREE emits success, BACK or
        // DISAGREE emits an error, and any other click type leaves it pending until the next check
        // or onDestroy disposes it.
        mSubscription = object : Single<String>() {
            public override fun subscribeActual(observer: SingleObserver<in String>) {
                // subscribeActual runs synchronously inside subscribe, so this guard and the flag
                // decide whether the dialog is shown right away.
                if (mPrivacyDialogShowing) return
                mPrivacyDialogShowing = true
                mUserPrivacyDialogHelper.showPrivacyDialog(
                    this@AccountSwitchCheckerActivity,
                    null,
                    PrivacyDialogType.USER_NOTICE.type,
                    false,
                    PrivacyNoticeListener(this@AccountSwitchCheckerActivity, observer)
                )
            }
        }.subscribe({ onAccountSwitched(it) }, { onAccountSwitchError(it) })
    }

    /**
     * Reached synchronously from observer.onSuccess in continueWithPrivacy. With a valid session
     * and a cached user it updates that user and performs login, passing false. It then saves the
     * current access token and finishes.
     */
    private fun onAccountSwitched(s: String?) {
        if (ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid()) {
            val userInfo = ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo
            if (userInfo != null) {
                ServiceRouter.getService(IUniformLoginService::class.java).updateUserInfo(userInfo, false)
                ServiceRouter.getService(IUniformLoginService::class.java).performLogin(
                    userInfo.uid, userInfo.ageLevel2, false, VersionParser.defaultVersion
                )
            }
        }
        ServiceRouter.getService(IUniformLoginService::class.java).saveAccessToken(
            ServiceRouter.getService(IUniformLoginService::class.java).accessToken
        )
        finish()
    }

    private fun onAccountSwitchError(error: Throwable) {
        // PrivacyNoticeListener clears the flag before calling onError, so this guard lets the
        // base-function dialog open in its place. The dialog is shown with true, where the notice
        // dialog uses false.
        if (mPrivacyDialogShowing) return
        mPrivacyDialogShowing = true
        mUserPrivacyDialogHelper.showPrivacyDialog(
            this,
            null,
            PrivacyDialogType.USER_BASE_FUNCTION.type,
            true,
            PrivacyBaseFunctionListener(this)
        )
    }

    // ---- listener 1: PrivacyNoticeListener ----

    private class PrivacyNoticeListener(
        private val activity: AccountSwitchCheckerActivity,
        private val observer: SingleObserver<in String>
    ) : DialogClickListener2 {

        override fun onDialogClick(clickType: DialogClickType) {
            // Cleared before the click is handled, so the follow-up dialog opened from the error
            // path passes its guard.
            activity.mPrivacyDialogShowing = false
            activity.reportUidIfUnset()

            when (clickType) {
                DialogClickType.AGREE -> {
                    activity.continueWithPrivacy(observer)
                }
                DialogClickType.BACK, DialogClickType.DISAGREE -> {
                    // This error is delivered to onAccountSwitchError through the subscribe error
                    // lambda.
                    observer.onError(Exception("REFUSE_PRIVACY"))
                }
                else -> {}
            }
        }
    }

    // ---- listener 2: PrivacyBaseFunctionListener ----

    private class PrivacyBaseFunctionListener(
        private val activity: AccountSwitchCheckerActivity
    ) : DialogClickListener2 {

        override fun onDialogClick(clickType: DialogClickType) {
            activity.mPrivacyDialogShowing = false

            when (clickType) {
                DialogClickType.AGREE -> {
                    // Same re-login as onAccountSwitched, but with true for both the user-info
                    // update and performLogin.
                    if (ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid()) {
                        val userInfo = ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo
                        if (userInfo != null) {
                            ServiceRouter.getService(IUniformLoginService::class.java).updateUserInfo(userInfo, true)
                            ServiceRouter.getService(IUniformLoginService::class.java).performLogin(
                                userInfo.uid, userInfo.ageLevel2, true, VersionParser.defaultVersion
                            )
                        }
                    }
                    ServiceRouter.getService(IAppSettingsService::class.java).openSwitch()
                    // Records consent with the base-function setting on and auto-renew on, where
                    // the notice-dialog path sets both off.
                    PrefsHelper.savePrivacyAgreeVersion("privacyAgree")
                    PrefsHelper.savePrivacyAgree(true, true)
                    PrefsHelper.setPrivacyUserBase(true)
                    PrefsHelper.setWithdrawPolicy(false)
                    ServiceRouter.getService(IFilmVipService::class.java).setAutoRenew(true)
                    ServiceRouter.getService(IUniformLoginService::class.java).logout()
                    ServiceRouter.getService(IUniformLoginService::class.java).setPrivacyConfirmed(activity, false, true)
                    ServiceRouter.getService(IUniformLoginService::class.java).showAgreement()
                    ServiceRouter.getService(IUniformLoginService::class.java).saveAccessToken(
                        ServiceRouter.getService(IUniformLoginService::class.java).accessToken
                    )
                    activity.finish()
                }
                DialogClickType.BACK, DialogClickType.DISAGREE -> {
                    // Refusing the base-function dialog leaves no way forward, so the activity
                    // finishes and the whole app exits.
                    activity.finish()
                    (AppContextHolder.getInstance().getContext() as IApp).exit()
                }
                else -> {}
            }
        }
    }

    /**
     * onSuccess sits between the preference writes: onAccountSwitched runs at that point, so the
     * switch, agree version and withdraw flag are written before the re-login, and the remaining
     * writes follow after finish has been called.
     */
    private fun continueWithPrivacy(observer: SingleObserver<in String>) {
        ServiceRouter.getService(IAppSettingsService::class.java).openSwitch()
        PrefsHelper.savePrivacyAgreeVersion("privacyAgree")
        PrefsHelper.setWithdrawPolicy(false)
        observer.onSuccess("PASS_PRIVACY")
        PrefsHelper.savePrivacyAgree(true, true)
        PrefsHelper.setPrivacyUserBase(false)
        ServiceRouter.getService(IFilmVipService::class.java).setAutoRenew(false)
        ServiceRouter.getService(IUniformLoginService::class.java).setPrivacyConfirmed(this, true, false)
    }

    private fun reportUidIfUnset() {
        // Only a stored value of "-1" is replaced, with the login service's current uid, so any
        // stored uid is left as it is.
        if (PrefsHelper.isSameShowStateDialog("-1")) {
            PrefsHelper.saveShowStateDialog(
                ServiceRouter.getService(IUniformLoginService::class.java).uid
            )
        }
    }

    // Disposes the tracked subscription
    private fun removeSubscription() {
        // The field is nulled, so a second call, such as from onDestroy after a check, does
        // nothing.
        mSubscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            mSubscription = null
        }
    }

    fun setSwitchFlags(firstFlag: Boolean, secondFlag: Boolean) {
        this.mFirstFlag = firstFlag
        this.mSecondFlag = secondFlag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveUtils.applyImmersiveDefault(this)
        setTheme(R.style.Theme_AccountSwitchChecker)
        readIntentExtras()
        checkAccountAndSwitch()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is checked so that dismissDialog is only called when a dialog is known to be
        // open.
        if (mPrivacyDialogShowing) {
            mUserPrivacyDialogHelper.dismissDialog()
        }
        removeSubscription()
    }

    override fun onBackPressed() {
        // intentionally overridden to no-op
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        YoliLog.debug(TAG, "onNewIntent")
        if (intent != null) {
            // Without setIntent, readIntentExtras would keep reading the original intent. A null
            // intent keeps the old extras, but the check still runs.
            setIntent(intent)
            readIntentExtras()
        }
        checkAccountAndSwitch()
    }

    private fun readIntentExtras() {
        if (intent == null) return
        // A missing extra gives null, which the emptiness checks treat like an empty string.
        mAgeLevel = intent.getStringExtra("ageLevel")
        mUid = intent.getStringExtra("uid")
        YoliLog.debug(TAG, "mUid=$mUid, mAgeLevel=$mAgeLevel")
    }

}
