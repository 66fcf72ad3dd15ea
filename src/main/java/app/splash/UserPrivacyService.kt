/*
 * Runs the base-user privacy agreement flow: agreement is read from the uniform-login service and
 * a stored base-user flag, and when needed a statement dialog is built through
 * UserPrivacyUiHelper. Both dialog paths keep the dialog in privacyDialog and the helper in
 * privacyHelper, and the click listener clears the helper so the next request builds a fresh one.
 * On agree, the listeners turn off VIP auto-renew, open the app-settings switch, write the agree
 * version and flags to PrefsHelper, then confirm privacy with the login service; on disagree they
 * post false on the event_privacy_dialog_disagree bus.
 */
package app.splash

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.commoninterface.accountswitch.constant.PrivacyDialogType
import com.heytap.yoli.commoninterface.splash.interfaces.DialogClickType
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.commoninterface.videoguide.provide.connector.IAppSettingsService
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.splash.privacy.ui.UserPrivacyUiHelper
import app.activitystack.ActivityStack
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.AppContextHolder
import app.splash2.ComplianceDialogFactory
import app.splash2.DialogClickListener2
import privacy.startup.PrivacyStartup

@Route(path = "/splash/service")
class UserPrivacyService : IBaseUserPrivacyService {
    private var privacyDialog: AppCompatDialog? = null
    private var privacyHelper: UserPrivacyUiHelper? = null

    override fun init(context: Context) {
    }

    override fun setPrivacyStatus(isPrivacyAgree: Boolean, isBaseUserAgree: Boolean) {
        PrivacyStartup.agreePrivacy(isPrivacyAgree, isBaseUserAgree)
    }

    override fun showPrivacyDialog(activity: Activity) {
        // The third argument is the opposite of isRegistered: a registered user gets false, an
        // unregistered one gets true.
        if (ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()) {
            ServiceRouter.getService(IUniformLoginService::class.java)
                .setPrivacyConfirmed(activity, true, false)
        } else {
            ServiceRouter.getService(IUniformLoginService::class.java)
                .setPrivacyConfirmed(activity, true, true)
        }
    }

    override fun isPrivacyAgreed(): Boolean {
        // Agreed means both a valid session and a registered user; either one missing gives false.
        return ServiceRouter.getService(IUniformLoginService::class.java)
            .isSessionValid() && ServiceRouter.getService(IUniformLoginService::class.java)
            .isRegistered()
    }

    override fun getPrivacyStatement(isOnline: Boolean): ComplianceDialogFactory {
        // A new helper is built on every call, with isOnline passed straight through.
        return UserPrivacyUiHelper(isOnline)
    }

    override fun isLoginWithBaseUserStatement(
        activity: Activity,
        sourcePageInfo: SourcePageInfo?,
        isClose: Boolean,
    ): Boolean {
        // When already agreed, return true at once and show no dialog.
        if (isPrivacyAgreed()) {
            return true
        }
        // A dialog is built only while the stored base-user flag is set; otherwise privacy is
        // confirmed again directly.
        if (!isPrivacyDialogShowing()) {
            if (privacyHelper == null) {
                privacyHelper = UserPrivacyUiHelper()
            }
            // If a dialog is already showing on this same activity, no second one is built.
            if (dismissOtherDialog(activity)) {
                return false
            }
            privacyDialog =
                privacyHelper?.createDialog(
                    activity,
                    sourcePageInfo,
                    PrivacyDialogType.USER_NOTICE_CHANGE_BASE.type,
                    false, false,
                    object : DialogClickListener2 {
                        override fun onDialogClick(clickType: DialogClickType) {
                            if (DialogClickType.AGREE == clickType) {
                                ServiceRouter.getService(IFilmVipService::class.java)
                                    .setAutoRenew(false)
                                ServiceRouter.getService(IAppSettingsService::class.java)
                                    .openSwitch()
                                PrefsHelper.savePrivacyAgreeVersion("privacyAgree")
                                // 存储非基础用户协议，非撤销政策
                                PrefsHelper.setPrivacyUserBase(false)
                                PrefsHelper.setWithdrawPolicy(false)
                                showPrivacyDialog(activity)
                                ServiceRouter.getService(IUniformLoginService::class.java)
                                    .showAgreement()
                                // When isClose is set, the application context is cast to
                                // ActivityStack to finish the current screen, so a context of
                                // another type throws here.
                                if (isClose) {
                                    val context = AppContextHolder.getInstance().getContext()
                                    (context as ActivityStack).finishCurrent()
                                }
                            } else {
                                // In this branch clickType is not AGREE, so the posted value is
                                // always false.
                                LiveDataBus.get()
                                    .with("event_privacy_dialog_disagree", Boolean::class.java)
                                    .postValue(DialogClickType.AGREE == clickType)
                            }
                            // Cleared after either choice, so the next request builds a new
                            // helper.
                            privacyHelper = null
                        }
                    },
                )
        } else {
            showPrivacyDialog(activity)
        }
        // Every path that reaches here returns false, whatever the user later picks.
        return false
    }

    override fun checkBaseUserStatement(
        activity: Activity,
        sourcePageInfo: SourcePageInfo?,
        callback: ((Boolean) -> Unit)?,
    ): Boolean {
        if (!isPrivacyDialogShowing()) {
            if (privacyHelper == null) {
                privacyHelper = UserPrivacyUiHelper()
            }
            if (dismissOtherDialog(activity)) {
                return false
            }
            privacyDialog =
                privacyHelper?.createDialog(
                    activity,
                    sourcePageInfo,
                    PrivacyDialogType.USER_NOTICE_CHANGE_BASE.type,
                    false, false,
                    PrivacyAgreeCallback(activity, callback, this),
                )
            // False tells the caller the answer comes later through PrivacyAgreeCallback.
            return false
        }
        // True means the stored flag already shows agreement, so no dialog was built.
        return true
    }

    /**
     * 请求基础用户协议签署结果
     *
     * 该方法包含了用户隐私协议的弹出逻辑
     * 已同意用户协议的情况返回true
     * 未同意的情况弹出用户协议弹框，用户同意后，返回true，否则返回false
     * @param activity 传进来的Activity，用于调起用户协议弹框
     * @param sourcePageInfo 来源页信息
     * @param result lambda表达式返回回调，返回协议签署结果
     */
    override fun requestPrivacyAgreement(
        activity: Activity,
        sourcePageInfo: SourcePageInfo?,
        result: (Boolean) -> Unit,
    ) {
        // When a dialog is created, result is invoked only from the click handler.
        val hasPrivacyDialog = checkBaseUserStatement(activity, sourcePageInfo, result)
        // Only the no-dialog case answers at once; otherwise the callback runs when a button is
        // clicked.
        if (hasPrivacyDialog) {
            result.invoke(true)
        }
    }

    override fun isPrivacyDialogShowing(): Boolean {
        // True when the base-user flag is false; both agree handlers set it false, so once agreed
        // the check methods skip the dialog.
        return !PrefsHelper.isPrivacyUserBase()
    }

    override fun getPrivacyDialog(): AlertDialog? {
        // Null before any dialog is built and again after a click clears the helper.
        return privacyHelper?.dialog
    }

    private fun dismissOtherDialog(activity: Activity): Boolean {
        // Returns true only for a dialog showing on the same activity; a dialog showing on another
        // activity is closed and false is returned.
        if (privacyDialog?.isShowing == true) {
            if (privacyDialog?.context == activity) {
                return true
            }
            // Bottom-sheet dialogs are closed through dismiss(false); any other dialog uses the
            // plain dismiss.
            if (privacyDialog is COUIBottomSheetDialog) {
                (privacyDialog as? COUIBottomSheetDialog)?.dismiss(false)
            } else {
                privacyDialog?.dismiss()
            }
        }
        return false
    }

    /**
     * Click listener for checkBaseUserStatement: it writes the same preferences as the inline
     * listener but confirms privacy with (true, false) directly and reports the choice to the
     * optional callback.
     */
    class PrivacyAgreeCallback(
        private val activity: Activity,
        private val callback: ((Boolean) -> Unit)?,
        private val service: UserPrivacyService,
    ) : DialogClickListener2 {

        override fun onDialogClick(clickType: DialogClickType) {
            if (DialogClickType.AGREE == clickType) {
                ServiceRouter.getService(IFilmVipService::class.java).setAutoRenew(false)
                ServiceRouter.getService(IAppSettingsService::class.java).openSwitch()
                PrefsHelper.savePrivacyAgreeVersion("privacyAgree")
                // 存储非基础用户协议，非撤销政策
                PrefsHelper.setPrivacyUserBase(false)
                PrefsHelper.setWithdrawPolicy(false)
                ServiceRouter.getService(IUniformLoginService::class.java)
                    .setPrivacyConfirmed(activity, true, false)
                // The callback may be null, in which case nothing is reported.
                callback?.invoke(true)
            } else {
                LiveDataBus.get()
                    .with("event_privacy_dialog_disagree", Boolean::class.java)
                    .postValue(DialogClickType.AGREE == clickType)
                callback?.invoke(false)
            }
            // Clears the owning service's helper so the next check builds a new one.
            service.privacyHelper = null
        }
    }
}
