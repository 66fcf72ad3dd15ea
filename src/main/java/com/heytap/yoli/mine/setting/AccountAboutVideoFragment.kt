/*
 * Builds the about screen from its XML resource and attaches click handlers to two of its entries
 * once the base view exists. The user-protocol entry logs a statistics event and opens the
 * user-privacy activity in mode 0. The open-source notice entry navigates through ARouter to a
 * fixed path. Both handlers return true, so the preference framework treats the click as handled.
 */
package com.heytap.yoli.mine.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.preference.COUIPreference
import com.heytap.mid_kit.common.stat_impl.MineModelStatUtils
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileServiceProvider
import com.heytap.yoli.mine.setting.view.AboutVideoPreference
import com.heytap.yoli.mine.setting.view.AbsPreferenceFragment
import com.heytap.yoli.mine.setting.view.JumpPreference
import almetia.withFlexibleOptions
import app.service.ServiceRouter
import com.heytap.yoli.mine.R

class AccountAboutVideoFragment : AbsPreferenceFragment() {

    /**
     * Looked up lazily by key; if the key is missing, this is null and no handler is attached.
     */
    private val userProtocolPref by lazy { findPreference<JumpPreference?>("setting_user_protocol") }

    private val openSourceNoticePref by lazy {
        findPreference<COUIPreference?>("setting_open_src_soft_notice")
    }

    private val aboutVideoLogoPref by lazy {
        findPreference<AboutVideoPreference?>("setting_about_video_logo")
    }

    override fun getPreferenceResId(): Int {
        return R.xml.mine_account_setting_about_video
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Handlers are attached after the base view is created, and that view is returned
        // unchanged.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        userProtocolPref?.setOnPreferenceClickListener {
            // The last argument, 0, matches the mode given to jumpToUserPrivacyActivity, just as
            // the privacy screen pairs 1 and 2.
            MineModelStatUtils.go2NextModule(
                requireActivity(),
                "4008",
                "8004",
                "userPolicy",
                "",
                0
            )
            ServiceRouter.getService(IUserProfileServiceProvider::class.java)
                .jumpToUserPrivacyActivity(requireActivity(), 0)
            true
        }

        /** 许可信息入口  */
        openSourceNoticePref?.setOnPreferenceClickListener {
            // withFlexibleOptions is applied to the route with the activity before navigation,
            // which uses the same activity as context.
            ARouter.getInstance()
                .build("/yoliUserProfile/open_source_statement")
                .withFlexibleOptions(requireActivity())
                .navigation(requireActivity())
            true
        }

        return view
    }
}
