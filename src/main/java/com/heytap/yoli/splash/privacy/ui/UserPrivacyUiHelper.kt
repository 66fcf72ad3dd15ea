/*
 * Builds and shows a full-page privacy consent dialog, fills its texts by dialog type and region,
 * reports exposure and click statistics, and hands the user's choice to a listener. The style mode
 * is read once at construction and decides which dialog type comes first and which comes later,
 * which background view is used, and how the exit button is read. showPrivacyDialog, called
 * directly or through createDialog (which first stores the agree-mode flag), builds a
 * CustomFullPagePrivacyView and lets bindDialogContent fill it. Button handlers record the choice
 * in a local variable that the dismiss listener reads. The handled and destroyed flags keep that
 * listener from acting twice for one dismissal or after the host activity is destroyed, which the
 * class watches as a lifecycle observer.
 */
package com.heytap.yoli.splash.privacy.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.accountswitch.constant.PrivacyDialogType
import com.heytap.yoli.commoninterface.splash.interfaces.DialogClickType
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileServiceProvider
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.PermissionDialogStats
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SpannableStringHelper
import com.heytap.yoli.component.utils.StringFormatUtils
import com.heytap.yoli.splash.widget.SplashPrivacyBgView
import com.heytap.yoli.widget.CustomFullPagePrivacyView
import app.splash2.ComplianceDialogFactory
import app.splash2.DialogClickListener2
import app.pref.PrefsHelper
import app.service.ServiceRouter
import usagestats.AppUsageStatsUtils
import com.heytap.yoli.R

/**
 * One instance holds one current dialog and its flags, and each show dismisses the previous dialog
 * first. agreeMode survives between shows until createDialog writes it again.
 */
class UserPrivacyUiHelper @JvmOverloads constructor(
    useConfiguredMode: Boolean = false,
) : DefaultLifecycleObserver, ComplianceDialogFactory {

    /** 弹窗样式 */
    private val dialogType: Int = if (useConfiguredMode) {
        AppUsageStatsUtils.getInstance().getPrivacyDialogMode()
    } else {
        DIALOG_MODE_1
    }

    /**
     * Only this class assigns it. Each show replaces it, and dismissDialog and onDestroy act on
     * whichever instance is current.
     */
    var dialog: AlertDialog? = null
        private set
    /**
     * The dismiss listener sets this to true when it processes a dismissal. It is reset to false
     * at the start of each show, before each button dismisses, and after dismissDialog closes a
     * showing dialog.
     */
    private var handled = false
    /**
     * Only createDialog writes this, and it is read only for exit clicks in modes 4, 8 and 9.
     */
    private var agreeMode = false
    /**
     * Set by onDestroy so the dismissal that onDestroy causes neither reports nor calls back. The
     * next showPrivacyDialog clears it.
     */
    private var destroyed = false

    /**
     * 获取用户须知弹窗知晓内容id
     *
     * @return id
     */
    private fun getUserNoticeStatementId(): Int {
        // GRS is checked before EEA, so GRS wins when both are true. Every statement-id helper in
        // this class uses the same order.
        return when {
            ComponentUtils.isGrsRegion() -> {
                R.string.user_privacy_user_notice_statement_grs
            }
            ComponentUtils.isEeaRegion() -> {
                R.string.user_privacy_user_notice_statement_eea
            }
            else -> {
                R.string.user_privacy_user_notice_statement
            }
        }
    }

    // 创建点击事件
    private fun createPrivacyLink(context: Activity): SpannableStringHelper.ColorClickableSpan {
        val btnText = ResourceUtils.getString4(R.string.user_privacy_privacy)
        // The span's text is its visible label. Tapping it opens the user-privacy page through the
        // routed profile service with argument 2, and overridePendingTransition(0, 0) removes the
        // activity transition animation.
        return SpannableStringHelper.ColorClickableSpan(btnText) {
            ServiceRouter.getService(IUserProfileServiceProvider::class.java).jumpToUserPrivacyActivity(context, 2)
            context.overridePendingTransition(0, 0)
        }
    }

    // 创建点击事件
    private fun createAgreementLink(context: Activity): SpannableStringHelper.ColorClickableSpan {
        val btnText = ResourceUtils.getString4(R.string.user_privacy_agreement)
        // Same as the privacy link, but passes 0 and uses the agreement label.
        return SpannableStringHelper.ColorClickableSpan(btnText) {
            ServiceRouter.getService(IUserProfileServiceProvider::class.java).jumpToUserPrivacyActivity(context, 0)
            context.overridePendingTransition(0, 0)
        }
    }

    /**
     * Sets title, button labels and statement for one dialog type. isFirstShow changes texts only
     * for USER_NOTICE_UPDATE, USER_FUNCTION_LIMITED and USER_WITHDRAW_POLICY. A type matching no
     * branch, such as -1 from getDialogStyle, gets only the statement colour. Middle-button text
     * is set only in some branches.
     */
    private fun bindDialogContent(activity: Activity, dialogInfo: Int, v: CustomFullPagePrivacyView, isFirstShow: Boolean) {
        val agreementSpan = createAgreementLink(activity)
        val privacyBtnSpan = createPrivacyLink(activity)
        v.setAppStatementTextColor(activity.resources.getColor(R.color.text_color_base_6))
        when {
            dialogInfo == PrivacyDialogType.USER_NOTICE.type || dialogInfo == PrivacyDialogType.USER_NOTICE_CHANGE_BASE.type -> {
                // The formatted template holds both span labels as plain text. createSpannable
                // then gets the same span objects so those labels can become tappable.
                val privacyContent = StringFormatUtils.formatString(activity, R.string.user_privacy_user_notice_agreement, agreementSpan.text, privacyBtnSpan.text)
                val agreementContent = SpannableStringHelper.createSpannable(privacyContent, arrayListOf(agreementSpan, privacyBtnSpan))
                v.setAppAgreementVisible(true)
                v.setAppAgreement(agreementContent)
                // USER_NOTICE and USER_NOTICE_CHANGE_BASE share this layout and differ only in the
                // statement resource.
                v.setAppStatement(
                    if (dialogInfo == PrivacyDialogType.USER_NOTICE.type) {
                        activity.getString(getUserNoticeStatementId())
                    } else {
                        activity.getString(getChangeBaseStatementId())
                    }
                )
                v.setTitleText(ResourceUtils.getString4(R.string.user_privacy_user_notice))
                v.setButtonText(ResourceUtils.getString4(R.string.user_privacy_agree_and_submit))
                v.setExitButtonText(ResourceUtils.getString4(R.string.user_privacy_exit_app))
            }
            dialogInfo == PrivacyDialogType.USER_NOTICE_NEW.type -> {
                val privacyContent = StringFormatUtils.formatString(activity, R.string.user_privacy_user_notice_agreement, agreementSpan.text, privacyBtnSpan.text)
                val agreementContent = SpannableStringHelper.createSpannable(privacyContent, arrayListOf(agreementSpan, privacyBtnSpan))
                v.setAppAgreementVisible(true)
                v.setAppAgreement(agreementContent)
                v.setAppStatement(activity.getString(getNewNoticeStatementId()))
                v.setTitleText(ResourceUtils.getString4(R.string.user_privacy_user_notice))
                v.setButtonText(ResourceUtils.getString4(R.string.user_privacy_base_agree_and_submit))
                v.setMiddleButtonText(ResourceUtils.getString4(R.string.user_privacy_agree_incognito))
                v.setExitButtonText(ResourceUtils.getString4(R.string.user_privacy_base_disagree))
            }
            dialogInfo == PrivacyDialogType.USER_NOTICE_NEXT.type -> {
                val privacyContent = StringFormatUtils.formatString(activity, R.string.user_privacy_user_notice_agreement, agreementSpan.text, privacyBtnSpan.text)
                val agreementContent = SpannableStringHelper.createSpannable(privacyContent, arrayListOf(agreementSpan, privacyBtnSpan))
                v.setAppAgreementVisible(true)
                v.setAppAgreement(agreementContent)
                v.setAppStatement(activity.getString(getNextNoticeStatementId()))
                v.setTitleText(ResourceUtils.getString4(R.string.user_privacy_user_notice))
                v.setButtonText(ResourceUtils.getString4(R.string.user_privacy_base_agree_and_submit))
                v.setMiddleButtonText(ResourceUtils.getString4(R.string.user_privacy_agree_incognito))
                v.setExitButtonText(ResourceUtils.getString4(R.string.user_privacy_base_disagree))
            }
            // This type has no agreement section; the privacy link sits inside the statement
            // instead. A first show pairs the exit-directly label with the not_first template, and
            // later shows use exit-app with not_second.
            dialogInfo == PrivacyDialogType.USER_NOTICE_UPDATE.type -> {
                v.setTitleText(ResourceUtils.getString4(R.string.user_privacy_user_notice_update_title))
                v.setButtonText(ResourceUtils.getString4(R.string.user_privacy_agree_and_submit))
                val statementText: String
                if (isFirstShow) {
                    v.setExitButtonText(ResourceUtils.getString4(R.string.user_privacy_exit_directly))
                    statementText = StringFormatUtils.formatString(activity, R.string.user_privacy_user_notice_update_not_first, privacyBtnSpan.text)
                } else {
                    v.setExitButtonText(ResourceUtils.getString4(R.string.user_privacy_exit_app))
                    statementText = StringFormatUtils.formatString(activity, R.string.user_privacy_user_notice_update_not_second, privacyBtnSpan.text)
                }
                v.setAppStatement(SpannableStringHelper.createSpannable(statementText, arrayListOf(privacyBtnSpan)))
            }
            dialogInfo == PrivacyDialogType.USER_BASE_FUNCTION.type -> {
                val privacyContent = StringFormatUtils.formatString(activity, R.string.user_privacy_user_notice_agreement, agreementSpan.text, privacyBtnSpan.text)
                val agreementContent = SpannableStringHelper.createSpannable(privacyContent, arrayListOf(agreementSpan, privacyBtnSpan))
                v.setAppAgreementVisible(true)
                v.setAppAgreement(agreementContent)
                v.setAppStatement(activity.getString(getBaseFunctionStatementId()))
                v.setTitleText(ResourceUtils.getString4(R.string.user_privacy_base_function))
                v.setButtonText(ResourceUtils.getString4(R.string.user_privacy_base_agree))
                v.setExitButtonText(ResourceUtils.getString4(R.string.user_privacy_exit_directly))
            }
            dialogInfo == PrivacyDialogType.USER_FUNCTION_LIMITED.type -> {
                v.setTitleText(ResourceUtils.getString4(R.string.user_privacy_function_limited))
                v.setButtonText(ResourceUtils.getString4(R.string.user_privacy_agree_and_submit))
                // A first show offers three buttons: agree-and-submit, a middle base-agree button,
                // and an exit labelled limited functions.
                if (isFirstShow) {
                    v.setMiddleButtonText(ResourceUtils.getString4(R.string.user_privacy_base_agree))
                    v.setExitButtonText(ResourceUtils.getString4(R.string.user_privacy_exit_limited_functions))
                    val privacyContent = StringFormatUtils.formatString(activity, getBasicFunctionStatementId(), privacyBtnSpan.text)
                    v.setAppStatement(SpannableStringHelper.createSpannable(privacyContent, arrayListOf(privacyBtnSpan)))
                } else {
                    // Here the exit button carries the base-agree label. A tap still goes through
                    // onExitButtonClick, so its click type comes from dialogType, not from this
                    // label.
                    v.setExitButtonText(ResourceUtils.getString4(R.string.user_privacy_base_agree))
                    val privacyContent = StringFormatUtils.formatString(activity, getAdditionalFunctionStatementId(), privacyBtnSpan.text)
                    v.setAppStatement(SpannableStringHelper.createSpannable(privacyContent, arrayListOf(privacyBtnSpan, createPrivacyLink(activity))))
                }
            }
            dialogInfo == PrivacyDialogType.USER_WITHDRAW_POLICY.type -> {
                v.setTitleText(ResourceUtils.getString4(R.string.user_privacy_user_policy))
                v.setButtonText(ResourceUtils.getString4(R.string.user_privacy_agree))
                val statementText: String
                if (isFirstShow) {
                    v.setExitButtonText(ResourceUtils.getString4(R.string.user_privacy_policy_quit))
                    statementText = StringFormatUtils.formatString(activity, R.string.user_privacy_user_second_statement, privacyBtnSpan.text)
                } else {
                    // Only the later withdraw-policy dialog adds the middle base-agree button.
                    // Both variants share the same exit label.
                    v.setMiddleButtonText(ResourceUtils.getString4(R.string.user_privacy_base_agree))
                    v.setExitButtonText(ResourceUtils.getString4(R.string.user_privacy_policy_quit))
                    statementText = StringFormatUtils.formatString(activity, R.string.user_privacy_user_third_statement, privacyBtnSpan.text)
                }
                v.setAppStatement(SpannableStringHelper.createSpannable(statementText, arrayListOf(privacyBtnSpan)))
            }
        }
    }

    /**
     * 获取基本功能服务声明id
     *
     * @return id
     */
    private fun getBaseFunctionStatementId(): Int {
        return when {
            ComponentUtils.isGrsRegion() -> {
                R.string.user_privacy_base_function_statement_grs
            }
            ComponentUtils.isEeaRegion() -> {
                R.string.user_privacy_base_function_statement_eea
            }
            else -> {
                R.string.user_privacy_base_function_statement
            }
        }
    }

    /**
     * 获取变更基本功能服务声明id
     *
     * @return id
     */
    private fun getChangeBaseStatementId(): Int {
        return when {
            ComponentUtils.isGrsRegion() -> {
                R.string.user_privacy_base_change_statement_grs
            }
            ComponentUtils.isEeaRegion() -> {
                R.string.user_privacy_base_change_statement_eea
            }
            else -> {
                R.string.user_privacy_base_change_statement
            }
        }
    }

    private fun getBackgroundRes(): Int {
        // 弹窗背景
        return R.drawable.common_white_round_bg
    }

    /**
     * Gives the statistics value for a click, depending on dialog type and first show. Unlisted
     * types, such as USER_NOTICE_CHANGE_BASE or -1, report "". For example, USER_FUNCTION_LIMITED
     * on a later show in mode 1: exit gives DISAGREE, which maps to INCOGNITO.value, matching that
     * button's base-agree label.
     */
    private fun getClickValue(dialogInfo: Int, isFirstShow: Boolean, clickType: DialogClickType): String {
        var clickValue = ""
        when {
            dialogInfo == PrivacyDialogType.USER_NOTICE.type || dialogInfo == PrivacyDialogType.USER_BASE_FUNCTION.type -> {
                clickValue = resolveClickValue(clickType, "", DialogClickType.DISAGREE.value)
            }
            dialogInfo == PrivacyDialogType.USER_NOTICE_UPDATE.type -> {
                clickValue = if (isFirstShow) {
                    resolveClickValue(clickType, "", DialogClickType.CLOSE.value)
                } else {
                    resolveClickValue(clickType, "", DialogClickType.DISAGREE.value)
                }
            }
            dialogInfo == PrivacyDialogType.USER_FUNCTION_LIMITED.type -> {
                clickValue = if (isFirstShow) {
                    resolveClickValue(clickType, DialogClickType.INCOGNITO.value, DialogClickType.CLOSE.value)
                } else {
                    resolveClickValue(clickType, "", DialogClickType.INCOGNITO.value)
                }
            }
            dialogInfo == PrivacyDialogType.USER_WITHDRAW_POLICY.type -> {
                clickValue = if (isFirstShow) {
                    resolveClickValue(clickType, "", DialogClickType.CLOSE.value)
                } else {
                    resolveClickValue(clickType, DialogClickType.INCOGNITO.value, DialogClickType.CLOSE.value)
                }
            }

            dialogInfo == PrivacyDialogType.USER_NOTICE_NEW.type -> {
                clickValue = resolveClickValue(clickType, DialogClickType.INCOGNITO.value, DialogClickType.CLOSE.value)
            }
            dialogInfo == PrivacyDialogType.USER_NOTICE_NEXT.type -> {
                clickValue = resolveClickValue(clickType, DialogClickType.INCOGNITO.value, DialogClickType.CLOSE.value)
            }
        }
        return clickValue
    }

    /**
     * AGREE, BACK, IGNORE and CLOSE report their own values. INCOGNITO reports incognitoValue,
     * which is empty for dialogs without a middle button. DISAGREE and CONTINUE share
     * disagreeCloseValue. For USER_NOTICE, INCOGNITO gives "" and CONTINUE gives DISAGREE.value.
     */
    private fun resolveClickValue(
        clickType: DialogClickType,
        incognitoValue: String,
        disagreeCloseValue: String
    ): String = when (clickType) {
        DialogClickType.AGREE -> DialogClickType.AGREE.value
        DialogClickType.INCOGNITO -> incognitoValue
        DialogClickType.BACK -> DialogClickType.BACK.value
        DialogClickType.IGNORE -> DialogClickType.IGNORE.value
        DialogClickType.CLOSE -> DialogClickType.CLOSE.value
        DialogClickType.DISAGREE, DialogClickType.CONTINUE -> disagreeCloseValue
        else -> ""
    }

    /**
     * Each type has a fixed code, and three types switch on isFirstShow. Any other type yields
     * null, which is passed to the statistics calls as is.
     */
    private fun getDialogCode(dialogInfo: Int, isFirstShow: Boolean): String? {
        var dialogCode: String? = null
        when {
            dialogInfo == PrivacyDialogType.USER_NOTICE.type -> dialogCode = "01"
            dialogInfo == PrivacyDialogType.USER_BASE_FUNCTION.type -> dialogCode = "08"
            dialogInfo == PrivacyDialogType.USER_NOTICE_UPDATE.type -> {
                dialogCode = if (isFirstShow) "13" else "11"
            }
            dialogInfo == PrivacyDialogType.USER_FUNCTION_LIMITED.type -> {
                dialogCode = if (isFirstShow) "14" else "12"
            }
            dialogInfo == PrivacyDialogType.USER_WITHDRAW_POLICY.type -> {
                dialogCode = if (isFirstShow) "15" else "16"
            }
            dialogInfo == PrivacyDialogType.USER_NOTICE_NEW.type -> dialogCode = "19"
            dialogInfo == PrivacyDialogType.USER_NOTICE_NEXT.type -> dialogCode = "20"
        }
        return dialogCode
    }

    /**
     * Keep the branches in step with getDialogCode, since both are reported together for the same
     * dialog.
     */
    private fun getDialogName(dialogInfo: Int, isFirstShow: Boolean): String? {
        var dialogName: String? = null
        when {
            dialogInfo == PrivacyDialogType.USER_NOTICE.type -> dialogName = "隐私弹窗"
            dialogInfo == PrivacyDialogType.USER_BASE_FUNCTION.type -> dialogName = "基本功能服务申明"
            dialogInfo == PrivacyDialogType.USER_NOTICE_UPDATE.type -> {
                dialogName = if (isFirstShow) "基本功能下用户须知更新" else "附加功能下用户须知更新"
            }
            dialogInfo == PrivacyDialogType.USER_FUNCTION_LIMITED.type -> {
                dialogName = if (isFirstShow) "附加功能下有基本功能须知更新" else "附加功能下仅附加用户须知更新"
            }
            dialogInfo == PrivacyDialogType.USER_WITHDRAW_POLICY.type -> {
                dialogName = if (isFirstShow) "基本功能下撤回个人信息保护政策同意" else "附加功能下撤回个人信息保护政策同意"
            }
            dialogInfo == PrivacyDialogType.USER_NOTICE_NEW.type -> dialogName = "新版隐私弹窗"
            dialogInfo == PrivacyDialogType.USER_NOTICE_NEXT.type -> dialogName = "新基本功能服务声明"
        }
        return dialogName
    }

    /**
     * 获取附加功能服务声明id
     *
     * @return id
     */
    private fun getAdditionalFunctionStatementId(): Int {
        return when {
            ComponentUtils.isGrsRegion() -> {
                R.string.user_privacy_user_additional_function_grs
            }
            ComponentUtils.isEeaRegion() -> {
                R.string.user_privacy_user_additional_function_eea
            }
            else -> {
                R.string.user_privacy_user_additional_function
            }
        }
    }

    /**
     * 获取基础功能服务声明id
     *
     * @return id
     */
    private fun getBasicFunctionStatementId(): Int {
        return when {
            ComponentUtils.isGrsRegion() -> {
                R.string.user_privacy_user_basic_function_grs
            }
            ComponentUtils.isEeaRegion() -> {
                R.string.user_privacy_user_basic_function_eea
            }
            else -> {
                R.string.user_privacy_user_basic_function
            }
        }
    }

    /**
     * 获取用户须知弹窗知晓内容id
     *
     * @return id
     */
    private fun getNewNoticeStatementId(): Int {
        return when {
            ComponentUtils.isGrsRegion() -> {
                R.string.user_privacy_new_user_notice_statement_grs
            }
            ComponentUtils.isEeaRegion() -> {
                R.string.user_privacy_new_user_notice_statement_eea
            }
            else -> {
                R.string.user_privacy_new_user_notice_statement
            }
        }
    }

    /**
     * 获取用户须知弹窗知晓内容id
     *
     * @return id
     */
    private fun getNextNoticeStatementId(): Int {
        return when {
            ComponentUtils.isGrsRegion() -> {
                R.string.user_privacy_next_user_notice_statement_grs
            }
            ComponentUtils.isEeaRegion() -> {
                R.string.user_privacy_next_user_notice_statement_eea
            }
            else -> {
                R.string.user_privacy_next_user_notice_statement
            }
        }
    }

    /**
     * Flags are reset before the previous dialog is dismissed. The new dialog is then built,
     * filled, wired and shown, and exposure is reported last. The return value is the dialog
     * assigned in this call.
     */
    fun showPrivacyDialog(
        context: Activity,
        sourcePageInfo: SourcePageInfo?,
        dialogInfo: Int,
        isFirstShow: Boolean,
        clickListener: DialogClickListener2?,
        needInterceptAndClose: Boolean = false
    ): AppCompatDialog {
        handled = false
        destroyed = false
        dismissDialog()
        // Registration is posted to the main thread, and LifecycleRegistry ignores an observer
        // that is already added. Contexts that are not a FragmentActivity are never observed, so
        // onDestroy never runs for them.
        if (context is FragmentActivity) {
            val contextFragment = context
            AppExecutors.runOnMainThread {
                contextFragment.lifecycle.addObserver(this@UserPrivacyUiHelper)
            }
        }
        // Each call builds a fresh dialog with the privacy theme and a fresh content view, so no
        // view state carries over between shows.
        val dialogParam = DialogHelper.Params()
        dialogParam.setTheme(R.style.PrivacyDialogTheme)
        dialog = dialogParam.build().createAlertDialog(context)
        val privacyView = CustomFullPagePrivacyView(context)
        privacyView.appStatementView?.highlightColor = Color.TRANSPARENT // 设置点击后的颜色为透明
        // Without LinkMovementMethod, the ClickableSpans in the statement would not react to taps.
        // The transparent highlight hides the press colour.
        privacyView.appStatementView?.movementMethod = LinkMovementMethod.getInstance()

        /**
         * 用户行为
         */
        var clickType = DialogClickType.IGNORE
        privacyView.setButtonListener(object : CustomFullPagePrivacyView.ButtonListener {
            // Every button sets the click type before dismissing, so the listener sees the final
            // choice. Clearing handled lets that dismissal be processed.
            override fun onMiddleButtonClick() {
                handled = false
                clickType = DialogClickType.INCOGNITO
                dismissDialog()
            }

            override fun onBottomButtonClick() {
                handled = false
                clickType = DialogClickType.AGREE
                dismissDialog()
            }

            override fun onExitButtonClick() {
                handled = false
                // For example, mode 4 with agreeMode true gives CONTINUE. The listener then
                // reopens the dialog with getDialogStyle(false) = USER_NOTICE_NEXT and agreeMode
                // false, so exit on that second dialog gives CLOSE. Modes 1, 2, 5 and 6 always
                // give DISAGREE.
                clickType = when (dialogType) {
                    DIALOG_MODE_3, DIALOG_MODE_7 -> DialogClickType.CLOSE
                    DIALOG_MODE_4, DIALOG_MODE_8, DIALOG_MODE_9 -> {
                        if (agreeMode) {
                            DialogClickType.CONTINUE
                        } else {
                            DialogClickType.CLOSE
                        }
                    }
                    else -> {
                        DialogClickType.DISAGREE
                    }
                }
                dismissDialog()
            }
        })
        bindDialogContent(context, dialogInfo, privacyView, isFirstShow)
        dialog?.let {
            // Only the withdraw-policy dialog can be cancelled by back or an outside touch, and
            // both lead to an IGNORE result.
            it.setCanceledOnTouchOutside(dialogInfo == PrivacyDialogType.USER_WITHDRAW_POLICY.type)
            it.setView(privacyView)
            it.setCancelable(dialogInfo == PrivacyDialogType.USER_WITHDRAW_POLICY.type)
            it.setOnDismissListener { _ ->
                if (!handled && !destroyed) {
                    handled = true
                    // Runs before reporting and before any callback, for every processed
                    // dismissal, whatever the click was.
                    PrefsHelper.disableFromOldPrivacyAgree()

                    // 上报弹窗点击
                    PermissionDialogStats.reportPermissionDialogClick(context, sourcePageInfo, getDialogCode(dialogInfo, isFirstShow), getDialogName(dialogInfo, isFirstShow), getClickValue(dialogInfo, isFirstShow, clickType))

                    when {
                        clickType == DialogClickType.CONTINUE -> {
                            // CONTINUE does not notify clickListener. The listener is handed to
                            // the replacement dialog, which reports its own outcome, and this call
                            // replaces the dialog field.
                            createDialog(context, sourcePageInfo, getDialogStyle(false), isFirstShow, false, clickListener, needInterceptAndClose)
                        }
                        else -> {
                            clickListener?.onDialogClick(clickType)
                        }
                    }
                }
            }
            // The dialog is shown before exposure is reported, so the report follows an actual
            // show.
            it.show()
        }

        // 上报弹窗曝光
        PermissionDialogStats.reportPermissionDialogShow(context, sourcePageInfo, getDialogCode(dialogInfo, isFirstShow), getDialogName(dialogInfo, isFirstShow))
        return dialog!!
    }

    /**
     * 是否使用隐私背景样式
     *
     * @return true是
     */
    fun isPrivacyBgStyle(): Boolean {
        // Modes 1, 2, 3, 4 and 9 use SplashPrivacyBgView. Modes 5 to 8 and any other value use the
        // plain rounded background.
        return dialogType == DIALOG_MODE_1 || dialogType == DIALOG_MODE_2 ||
            dialogType == DIALOG_MODE_3 || dialogType == DIALOG_MODE_4 || dialogType == DIALOG_MODE_9
    }

    /**
     * Not-first modes 3, 7 and any unlisted value give -1. In that case bindDialogContent fills no
     * text, and the dialog code and name are null. For example, mode 7 gives USER_NOTICE_NEW first
     * and -1 afterwards.
     */
    override fun getDialogStyle(isFirstShow: Boolean): Int = when {
        isFirstShow -> when (dialogType) {
            DIALOG_MODE_3, DIALOG_MODE_7 -> PrivacyDialogType.USER_NOTICE_NEW.type
            else -> PrivacyDialogType.USER_NOTICE.type
        }
        else -> when (dialogType) {
            DIALOG_MODE_1, DIALOG_MODE_5, DIALOG_MODE_2, DIALOG_MODE_6 -> {
                PrivacyDialogType.USER_BASE_FUNCTION.type
            }
            DIALOG_MODE_4, DIALOG_MODE_8, DIALOG_MODE_9 -> {
                PrivacyDialogType.USER_NOTICE_NEXT.type
            }
            else -> -1
        }
    }

    /**
     * The background view is chosen from the same mode as everything else, so it matches
     * isPrivacyBgStyle.
     */
    override fun createContentView(context: Context): View {
        val contentView = if (isPrivacyBgStyle()) {
            SplashPrivacyBgView.create(context)
        } else {
            // A plain View with the rounded white drawable, used for modes that do not use the
            // privacy background.
            View(context).apply { setBackgroundResource(getBackgroundRes()) }
        }
        return contentView
    }

    /**
     * The only place agreeMode is set. That value decides, in modes 4, 8 and 9, whether exit gives
     * CONTINUE or CLOSE.
     */
    override fun createDialog(
        context: Activity,
        sourcePageInfo: SourcePageInfo?,
        dialogInfo: Int,
        isFirstShow: Boolean,
        isAgreeMode: Boolean,
        clickListener: DialogClickListener2?,
        needInterceptAndClose: Boolean
    ): AppCompatDialog {
        this.agreeMode = isAgreeMode
        return showPrivacyDialog(context, sourcePageInfo, dialogInfo, isFirstShow, clickListener, needInterceptAndClose)
    }

    /**
     * 弹窗可见时关闭弹窗
     */
    fun dismissDialog() {
        // The local copy guards the showing check. Dismissing a dialog that is not showing is
        // skipped, and handled is left unchanged.
        val currentDialog = dialog
        if (currentDialog != null && currentDialog.isShowing) {
            dialog?.dismiss()
            handled = false
        }
    }

    /**
     * destroyed is set before dismissing, so the listener for this dismissal neither reports nor
     * calls back.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // 页面销毁时关闭弹窗
        destroyed = true
        dismissDialog()
    }

    /**
     * Values stored in dialogType. In the code shown, 1 and 2 behave the same, and 5 and 6 match
     * them except for the background. 3 and 7 differ only in background, as do 4 and 9 compared
     * with 8.
     */
    companion object {
        const val DIALOG_MODE_1 = 1
        const val DIALOG_MODE_2 = 2
        const val DIALOG_MODE_3 = 3
        const val DIALOG_MODE_4 = 4
        const val DIALOG_MODE_5 = 5
        const val DIALOG_MODE_6 = 6
        const val DIALOG_MODE_7 = 7
        const val DIALOG_MODE_8 = 8
        const val DIALOG_MODE_9 = 9
    }
}
