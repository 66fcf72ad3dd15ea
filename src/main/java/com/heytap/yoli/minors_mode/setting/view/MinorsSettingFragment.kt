/*
 * Shows the minors mode settings screen built from R.xml.minors_setting_preference. It fills
 * status text from MinorsModeStore and sends clicks on five jump preferences to a
 * MinorsJumpProcessManager taken from the hosting MinorsSettingActivity. onAttach must run before
 * onCreateView, because click binding reads the manager at that point. The child age text is set
 * once when the view is created, while the secret security status is checked on every resume.
 */
package com.heytap.yoli.minors_mode.setting.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garberex.appcompat.preference.COUIJumpPreference
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.mine.setting.view.AbsPreferenceFragment
import com.heytap.yoli.mine.setting.view.JumpPreference
import com.heytap.yoli.minors_mode.setting.MinorsJumpProcessManager
import minors.MinorsModeStore
import com.heytap.yoli.minors_mode.R

class MinorsSettingFragment : AbsPreferenceFragment() {
    /**
     * Each preference is found by key on first access. The lazy keeps that first result, including
     * null, so a missing key is never looked up again.
     */
    private val childAgePreference: JumpPreference? by lazy(LazyThreadSafetyMode.NONE) {
        findPreference("minors_child_age_setting")
    }

    private val secretSecurityPreference: JumpPreference? by lazy(LazyThreadSafetyMode.NONE) {
        findPreference("minors_secret_security_setting")
    }

    private val limitTimePreference: COUIJumpPreference? by lazy(LazyThreadSafetyMode.NONE) {
        findPreference("minors_limit_time_setting")
    }

    private val relaxTimePreference: COUIJumpPreference? by lazy(LazyThreadSafetyMode.NONE) {
        findPreference("minors_relax_time_setting")
    }

    private val timeDeactivatePreference: COUIJumpPreference? by lazy(LazyThreadSafetyMode.NONE) {
        findPreference("minors_time_deactivate_setting")
    }
    /**
     * Stays null when the host is not a MinorsSettingActivity, and then no click listeners are
     * bound.
     */
    private var jumpProcessManager: MinorsJumpProcessManager? = null

    companion object {
        // time_deactivation_panel
        private const val timeDeactivationPanelKey = "time_deactivation_panel"
    }

    override fun getPreferenceResId(): Int {
        return R.xml.minors_setting_preference
    }

    private fun initView() {
        val childAge = MinorsModeStore.age
        val preference = childAgePreference
        // Null or empty age shows the parents-set placeholder; any other value is shown as stored.
        if (childAge.isNullOrEmpty()) {
            preference?.setStatusText1(ResourceUtils.getString(R.string.minors_setting_by_parents))
        } else {
            preference?.setStatusText1(childAge)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        jumpProcessManager = (context as? MinorsSettingActivity)?.jumpProcessManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both steps run before super.onCreateView, and the !! throws if the superclass returns no
        // view.
        initView()
        bindPreferenceClicks()
        return super.onCreateView(inflater, container, savedInstanceState)!!
    }

    private fun bindPreferenceClicks() {
        // Returning here leaves all five preferences without click handling.
        val manager = jumpProcessManager ?: return
        secretSecurityPreference?.setOnPreferenceClickListener { preference ->
            manager.jumpToSetting(activity, preference = preference, openType = 4)
            // Returning true marks the click as handled. Every listener passes openType 4 and the
            // clicked preference, so the manager tells them apart only by preference.
            true
        }
        childAgePreference?.setOnPreferenceClickListener { preference ->
            manager.jumpToSetting(activity, preference = preference, openType = 4)
            true
        }
        // 限制使用时长
        limitTimePreference?.setOnPreferenceClickListener { preference ->
            manager.jumpToSetting(activity, preference = preference, openType = 4)
            true
        }
        // 放松时间
        relaxTimePreference?.setOnPreferenceClickListener { preference ->
            manager.jumpToSetting(activity, preference = preference, openType = 4)
            true
        }
        // 时间停用
        timeDeactivatePreference?.setOnPreferenceClickListener { preference ->
            manager.jumpToSetting(activity, preference = preference, openType = 4)
            true
        }
    }

    /**
     * Runs on each resume, so an answer saved while the fragment was paused shows up when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        // 密保问题
        val mSecretSecurityPreference = secretSecurityPreference
        if (mSecretSecurityPreference != null) {
            // Without an answer, the status text is left as it already was, not cleared.
            if (MinorsModeStore.secretSecurityAnswer.hasText()) {
                mSecretSecurityPreference.setStatusText1(ResourceUtils.getString(R.string.av_pb_secret_security_set))
            }
        }
    }
}
