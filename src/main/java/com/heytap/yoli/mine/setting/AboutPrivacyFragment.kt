/*
 * Shows a preference screen of three privacy entries and routes each click to a statistics call
 * and then a destination. The screen comes from the XML resource that getPreferenceResId returns.
 * The three entries are looked up lazily by key and set to call back into this fragment before the
 * base view is built. onJumpPreferenceClick switches on the same key strings: the first two open
 * the user-privacy activity in mode 1 or 2, and the third shows a withdrawal dialog through the
 * account legal-check service.
 */
package com.heytap.yoli.mine.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.heytap.mid_kit.common.stat_impl.MineModelStatUtils
import com.heytap.yoli.commoninterface.accountswitch.constant.PrivacyDialogType
import com.heytap.yoli.commoninterface.accountswitch.provide.connector.IAccountLegalCheckService
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileServiceProvider
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.mine.setting.view.AbsPreferenceFragment
import com.heytap.yoli.mine.setting.view.JumpPreference
import listener.JumpPreferenceListener
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.heytap.yoli.mine.R

class AboutPrivacyFragment : AbsPreferenceFragment(), JumpPreferenceListener {

    /**
     * Each lookup runs once and is cached by lazy, so a key missing from the XML stays null and
     * the safe calls below skip that entry.
     */
    private val privacySummaryPref by lazy { findPreference<JumpPreference?>("setting_privacy_summary") }
    private val privacyStatementPref by lazy { findPreference<JumpPreference?>("setting_privacy_statement") }
    private val privacyWithdrawPref by lazy { findPreference<JumpPreference?>("setting_privacy_withdraw") }

    override fun getPreferenceResId(): Int {
        return R.xml.mine_about_privacy
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the withdraw entry gets the red title colour, and this happens before
        // super.onCreateView is called.
        privacyWithdrawPref?.setTitleColor(ResourceUtils.getColorStateList(R.color.color_new_style_red_color))
        initListener()
        // The !! turns a null from the base class into an exception, because this override must
        // return a non-null View.
        return super.onCreateView(inflater, container, savedInstanceState)!!
    }

    private fun initListener() {
        privacySummaryPref?.setJumpListener(this)
        privacyStatementPref?.setJumpListener(this)
        privacyWithdrawPref?.apply {
            // Only the withdraw entry gets setJump(null); the other two keep what the XML gives
            // them, and all three still get this fragment as listener.
            setJump(null)
            setJumpListener(this@AboutPrivacyFragment)
        }
    }

    override fun onJumpPreferenceClick(key: String, summary: CharSequence?) {
        // Runs the interface's default implementation first; super<JumpPreferenceListener> picks
        // the interface rather than the fragment superclass.
        super<JumpPreferenceListener>.onJumpPreferenceClick(key, summary)
        when (key) {
            /**详细个人信息收集清单、简要版隐私政策*/
            "setting_privacy_summary" -> {
                // The last statistics argument, 1, matches the mode passed to
                // jumpToUserPrivacyActivity just below; the next branch pairs 2 with 2 in the same
                // way.
                MineModelStatUtils.go2NextModule(
                    requireActivity(),
                    "4008",
                    "8012",
                    "basicPrivatePolicy",
                    "",
                    1
                )
                ServiceRouter.getService(IUserProfileServiceProvider::class.java)
                    .jumpToUserPrivacyActivity(requireActivity(), 1)

            }
            /**完整版隐私政策*/
            "setting_privacy_statement" -> {
                MineModelStatUtils.go2NextModule(
                    requireActivity(),
                    "4008",
                    "8005",
                    "privatePolicy",
                    "",
                    2
                )
                ServiceRouter.getService(IUserProfileServiceProvider::class.java)
                    .jumpToUserPrivacyActivity(requireActivity(), 2)
            }
            /**个人信息主体权利*/
            "setting_privacy_withdraw" -> {
                // Here both code arguments are 4008 and the last argument is 5, which pairs with
                // no activity mode because this branch opens a dialog.
                MineModelStatUtils.go2NextModule(
                    requireActivity(),
                    "4008",
                    "4008",
                    "unsubscribe",
                    "",
                    5
                )

                // Only the first field carries the page code; the rest are empty strings, zeros
                // and -1.
                val sourcePageInfo = SourcePageInfo(
                    "4008",
                    "",
                    "",
                    0,
                    "-1",
                    0,
                    0
                )

                // PrefsHelper.isPrivacyUserBase() is read at click time, so each click passes the
                // flag's current value to the dialog.
                ServiceRouter.getService(IAccountLegalCheckService::class.java).showPrivacyDialog(
                    requireActivity(),
                    PrivacyDialogType.USER_WITHDRAW_POLICY, PrefsHelper.isPrivacyUserBase(), sourcePageInfo
                )
            }
            else -> {}
        }
    }

}
