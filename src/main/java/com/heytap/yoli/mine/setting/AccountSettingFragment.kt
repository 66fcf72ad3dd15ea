/*
 * Runs the account settings screen: edit-profile, account-help and close-account entries, plus a
 * login-state callback that can close the screen. onCreateView registers that callback with the
 * uniform login service, wires the three click handlers and then builds the SourcePageInfo that
 * the edit handler needs. onDestroy removes the same callback instance. Editing the profile first
 * has to pass a base-user privacy check, while help and close-account open fixed web pages with
 * ACTION_VIEW intents and then log a statistics event.
 */
package com.heytap.yoli.mine.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garberex.appcompat.preference.COUIJumpPreference
import com.garberex.appcompat.preference.COUIPreference
import com.heytap.login.UserInfo
import com.heytap.mid_kit.common.stat_impl.MineModelStatUtils
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.mine.setting.view.AbsPreferenceFragment
import app.service.ServiceRouter
import user.info.callback.UserInfoCallback
import com.heytap.yoli.mine.R

class AccountSettingFragment : AbsPreferenceFragment() {

    private val editUserInfoPref by lazy { findPreference<COUIPreference?>("setting_user_info") }

    private val accountHelpPref by lazy {
        findPreference<COUIJumpPreference?>("setting_account_help")
    }

    private val accountLogoutPref by lazy {
        findPreference<COUIJumpPreference?>("setting_account_logout")
    }

    /**
     * Assigned near the end of onCreateView; the edit handler reads it only on click, and reading
     * it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var sourcePageInfo: SourcePageInfo
    override fun getPreferenceResId(): Int {
        return R.xml.mine_account_setting
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Pairs with the removal in onDestroy, which passes the same userInfoListener instance.
        registerUserInfoListener()

        editUserInfoPref?.setOnPreferenceClickListener {
            // Account settings open and the click is logged only when this check returns true;
            // otherwise the click is still consumed and nothing else happens.
            if (ServiceRouter.getService(IBaseUserPrivacyService::class.java).isLoginWithBaseUserStatement(
                    requireActivity(),
                    sourcePageInfo
                )
            ) {
                ServiceRouter.getService(IUniformLoginService::class.java).gotoAccountSettings(requireActivity())
                MineModelStatUtils.go2NextModule(
                    requireActivity(),
                    "4001",
                    "4006",
                    "modifyinformation",
                    "",
                    0
                )
            }
            true
        }

        accountHelpPref?.setOnPreferenceClickListener {
            openAccountHelpPage()
            true
        }

        accountLogoutPref?.setOnPreferenceClickListener {
            openCloseAccountPage()
            true
        }

        // Only the second field carries a page code, 8009, which the help and close-account
        // statistics calls also pass as their first argument.
        sourcePageInfo = SourcePageInfo(
            "",
            "8009",
            "",
            0,
            "-1",
            0,
            0
        )

        return view
    }

    /**
     * The login service calls this with user info; a null value is ignored.
     */
    private val userInfoListener = object : UserInfoCallback {
        override fun onUserInfoBack(userInfo: UserInfo?) {
            userInfo?.run {
                // The activity stays open only when userCenterState is 3 and serverState is 2; for
                // example, 3 and 1 closes it.
                if (userCenterState != 3 || serverState != 2) {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Removing the callback stops the service from calling requireActivity on this fragment after
     * it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ServiceRouter.getService(IUniformLoginService::class.java)
            .removeLoginListener(userInfoListener)
    }

    private fun registerUserInfoListener() {
        ServiceRouter.getService(IUniformLoginService::class.java)
            .addLoginListener(userInfoListener)
    }

    /** 打开账号帮助页面  */
    private fun openAccountHelpPage() {
        // This is an implicit VIEW intent; startActivity throws ActivityNotFoundException if no
        // app can open the address.
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("https://accounts.example/account_faq.html")
        }
        startActivity(intent)

        // Logged after the page is launched, with a last argument of 0 here and 1 for
        // close-account.
        MineModelStatUtils.go2NextModule(
            requireActivity(), "8009",
            "", "accounthelp", "", 0
        )
    }

    /** 打开账号注销页面  */
    private fun openCloseAccountPage() {
        // Same pattern as the help page; only the address and the logged event differ.
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("https://accounts.example/static/userdata_index.html")
        }
        startActivity(intent)

        MineModelStatUtils.go2NextModule(
            requireActivity(), "8009",
            "", "closeaccount", "", 1
        )
    }

}
