/*
 * Builds the app's settings screen from a preference XML and wires each entry to stored prefs,
 * service calls or a detail screen. onCreateView looks up the preferences lazily, adjusts which
 * ones are shown for the device and build, and then binds click and change listeners. onResume
 * re-reads stored values into the switches and status texts, and starts an update check. The
 * update service answers through onCheckVersionResult and onProgress. Those callbacks fill
 * updateAvailable, updateReady and downStatus, which the version entry's click path later reads.
 * Repeated taps on the version entry also count toward unlocking a developer entry, whose state is
 * saved in PrefsHelper.
 */
package com.heytap.yoli.mine.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.Preference
import androidx.recyclerview.widget.COUIRecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import com.garberex.appcompat.preference.COUIJumpPreference
import com.garberex.appcompat.preference.COUIPreference
import com.garberex.appcompat.preference.COUIPreferenceCategory
import com.garberex.appcompat.preference.COUISwitchPreference
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.config.business.ShowCPNumberManager
import com.heytap.login.UserInfo
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.heytap.longvideo.protocols.download.PauseType
import com.heytap.mid_kit.common.bean.AutoPlaySetting
import com.heytap.mid_kit.common.stat_impl.MineModelStatUtils
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.appupdate.sauupdate.SAUWrap
import com.heytap.yoli.appupdate.sauupdate.bean.ApkDownStatus
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileServiceProvider
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.DeviceUtil
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.mine.R
import com.heytap.yoli.mine.setting.view.AbsPreferenceFragment
import com.heytap.yoli.mine.setting.view.SwitchPreference
import com.heytap.yoli.mine.utils.CacheUtils
import com.heytap.yoli.mine.utils.CleanCacheManager
import com.heytap.yoli.mine.utils.SettingOperationTools
import app.AppContextHolder
import app.common3.BuildFlags
import app.pref.PrefsHelper
import app.service.ServiceRouter
import almetia.startFlexibleActivity
import almetia.withFlexibleOptions
import user.info.callback.UserInfoCallback
import listener.JumpPreferenceListener

/**
 * Acts as the SAUWrap update listener from initData until onDestroy clears it. Every preference
 * field is a lazy findPreference lookup, so none may be read before the preference XML has been
 * inflated by the base onCreateView.
 */
class SettingFragment : AbsPreferenceFragment(), SAUWrap.UpdateCallback {

    private val mVideoPlayCategoryModel: COUIPreferenceCategory? by lazy { findPreference("video_play_category_model") }
    private val mUniversalCategoryModel: COUIPreferenceCategory? by lazy { findPreference("universal_category_model") }
    private val mDownloadCategoryModel: COUIPreferenceCategory? by lazy { findPreference("download_category_model") }
    private val mDevelopmentCategoryModel: COUIPreferenceCategory? by lazy { findPreference("other_development_model") }
    private val mSettingHeadNormal: Preference? by lazy { findPreference("setting_head_normal") }
    private val mSettingHeadSpecial: Preference? by lazy { findPreference("setting_head_special") }
    private val mSettingAccount: COUIPreference? by lazy { findPreference("setting_account") }
    private val mShortVideoPlay: COUIPreference? by lazy { findPreference("setting_mainlist_autoplay_switch") }
    private val mShortVideoPlayNext: COUIPreference? by lazy { findPreference("setting_mainlist_autonext_switch") }
    private val mDetailsAutoPlay: COUIJumpPreference? by lazy { findPreference("setting_detail_autoplay_switch") }
    private val mAutoPlayMute: COUISwitchPreference? by lazy { findPreference("setting_autoplay_mute") }
    private val mPlaySpeed: COUIPreference? by lazy { findPreference("setting_player_speed") }
    private val mSmallWin: COUISwitchPreference? by lazy { findPreference("setting_small_window_switch") }
    private val mDownloadType: SwitchPreference? by lazy { findPreference("setting_download_switch") }
    private val mMinorsMode: COUIPreference? by lazy { findPreference("setting_minors_switch") }
    private val mPersonalizedRecommend: COUISwitchPreference? by lazy { findPreference("setting_personalized_switch") }
    private val mLocalVideoType: COUIPreference? by lazy { findPreference("setting_local_video_play") }
    private val mNotification: COUIPreference? by lazy { findPreference("setting_notification") }
    private val mCleanCache: COUIPreference? by lazy { findPreference("setting_clear_cache") }
    private val mVersionContainer: COUIPreference? by lazy { findPreference("setting_version_container") }
    private val mAboutVideoConfig: COUIPreference? by lazy { findPreference("setting_about_video_config") }
    private val registrationNumber: COUIPreference? by lazy { findPreference("setting_registration_number") }
    private val mUserInfoList: COUIPreference? by lazy { findPreference("setting_collection_info") }
    private val mShareList: COUIPreference? by lazy { findPreference("setting_share_list") }
    private val mPrivacy: COUIPreference? by lazy { findPreference("setting_privacy") }
    private val mDeveloperRelease: COUIPreference? by lazy { findPreference("setting_developer_release") }
    private val mDeveloperDebug: COUIPreference? by lazy { findPreference("setting_developer_debug") }
    private val mPlayerConfig: COUIPreference? by lazy { findPreference("setting_player_config") }

    /**
     * operationTools opens detail screens and dialogs and builds the version label; cacheManager
     * filters and clears the cache size shown on the clean-cache entry.
     */
    private val operationTools = SettingOperationTools()
    private val cacheManager = CleanCacheManager()

    /**
     * Starts from PrefsHelper in initData and becomes true once the tap series in
     * handleDeveloperEntryClick completes; while true, taps on the version entry only run
     * checkAppVersion.
     */
    private var developerModeEnabled = false
    /**
     * updateAvailable and updateReady are copied from the update callbacks; checkAppVersion reads
     * them to choose between resuming, showing the dialog or checking again.
     */
    private var updateAvailable = false
    private var updateReady = false
    /**
     * Set by each tap on the version entry and cleared by checkAppVersion, so only a tap-driven
     * check logs the version stats and acts on a known update.
     */
    private var pendingVersionCheck = false
    private val maxClickCount = 7
    private var clickCount = 0
    private val clickIntervalMillis = 2000L
    /**
     * Zero means no tap series is running; otherwise it holds the wall-clock time of the series'
     * first tap.
     */
    private var firstClickTime = 0L
    private var sourcePageInfo: SourcePageInfo? = null
    private var cacheSize: String? = null
    private var fromPage = "set"
    /**
     * Starts as CANCEL and changes only in onProgress; RUNNING makes both the result callback and
     * the tap path leave the download alone.
     */
    private var downStatus: ApkDownStatus = ApkDownStatus.CANCEL

    /**
     * Refreshes the minors status and switches only when userCenterState is 3 and serverState is
     * 2; a null user or any other pair is ignored.
     */
    private val userInfoCallback = object : UserInfoCallback {
        override fun onUserInfoBack(userInfo: UserInfo?) {
            if (userInfo != null && userInfo.userCenterState == 3 && userInfo.serverState == 2) {
                refreshMinorsStatus()
                refreshSwitchStates()
            }
        }
    }

    override fun getPreferenceResId(): Int = R.xml.setting_settings

    /**
     * Order matters: super.onCreateView inflates the preferences the lazy fields look up, and
     * initData runs before bindPreferenceListeners, so any listener set in initData is later
     * replaced.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Turns off item animations on the list and opts it out of forced dark mode. The download
        // category is hidden on tablets.
        listView.itemAnimator = null
        COUIDarkModeUtil.setForceDarkAllow(listView as COUIRecyclerView, false)
        mDownloadCategoryModel?.isVisible = !isTabletDevice()
        initData()
        refreshResponsiveVisibility()
        readFromKey()
        bindPreferenceListeners()
        return rootView
    }

    /**
     * Removes the login listener and detaches this fragment from the shared SAUWrap instance, so
     * later update callbacks no longer reach it, then resets that instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        ServiceRouter.of(IUniformLoginService::class.java).removeLoginListener(userInfoCallback)
        SAUWrap.getInstance().setUpdateListener(null)
        SAUWrap.getInstance().reset()
    }

    /**
     * Runs a non-tap version check unless a tap left pendingVersionCheck set, then re-reads
     * auto-play, minors, local-video and switch states in case a detail screen changed them.
     */
    override fun onResume() {
        super.onResume()
        checkAppVersion()
        refreshAutoPlaySettings()
        refreshMinorsStatus()
        refreshLocalVideoStatus()
        refreshSwitchStates()
    }

    private fun registerUserInfoListener() {
        ServiceRouter.of(IUniformLoginService::class.java).addLoginListener(userInfoCallback)
    }

    /**
     * Keeps the default "set" when the activity intent has no "key_from" extra; the value is only
     * sent with the mobile-download switch stat.
     */
    private fun readFromKey() {
        requireActivity().intent?.getStringExtra("key_from")?.let {
            fromPage = it
        }
    }

    /**
     * Registers listeners and observers, sets the initial visibility of optional entries, and sets
     * sourcePageInfo, which the account and recommendation flows pass to the privacy service.
     */
    private fun initData() {
        registerUserInfoListener()
        SAUWrap.getInstance().init(requireActivity())
        SAUWrap.getInstance().setUpdateListener(this)
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. A null
        // filtered size leaves the stored size in cacheManager unchanged, shows the "clean" text
        // and clears the summary; any other value is stored and shown as the summary under the
        // "cleaned" text.
        CacheUtils.getCacheSize(requireActivity()).observe(viewLifecycleOwner) {
            val filteredCacheSize = cacheManager.filterCacheSize(requireActivity(), it)
            filteredCacheSize?.let { size -> cacheManager.setCacheSize(size) }
            cacheSize = filteredCacheSize
            mCleanCache?.statusText1 = if (cacheSize == null) {
                mCleanCache?.context?.getString(com.heytap.yoli.component.R.string.clean)
            } else {
                mCleanCache?.context?.getString(com.heytap.yoli.component.R.string.cleaned)
            }
            mCleanCache?.summary = cacheSize
        }

        // The version summary comes from operationTools.buildVersionTag and is set only once the
        // preference has a context.
        mVersionContainer?.context?.let { mVersionContainer?.summary = operationTools.buildVersionTag(it, true) }
        // The registration-number entry's visibility is chosen per display brand from DeviceUtil.
        // Each known brand asks ShowCPNumberManager for its own flag, and every other brand uses
        // the default branch.
        registrationNumber?.isVisible = when (DeviceUtil.getDisplayBrand()) {
            "realme" -> ShowCPNumberManager.isRealmeShown()
            "OnePlus" -> ShowCPNumberManager.isOnePlusShown()
            else -> ShowCPNumberManager.isOppoShown()
        }
        // Restores the saved developer flag and adds the developer entry to its category or
        // removes it.
        developerModeEnabled = PrefsHelper.isDeveloperRelease()
        if (developerModeEnabled) {
            mDevelopmentCategoryModel?.addPreference(mDeveloperRelease!!)
        } else {
            mDevelopmentCategoryModel?.removePreference(mDeveloperRelease!!)
        }
        // Shows the debug entry when the app is debuggable or when either build flag is set.
        mDeveloperDebug?.isVisible = operationTools.isDebuggable(requireActivity()) ||
                BuildFlags.isDevToolsInRelease || BuildFlags.isLiveEnv

        mUniversalCategoryModel?.addPreference(mNotification!!)
        // On special-shaped devices the auto-next entry is removed. The player-config entry is
        // added or removed according to BuildFlags.isPlayerConfigEnabled.
        mVideoPlayCategoryModel?.let {
            if (isSpecialShapedDevice()) {
                it.removePreference(mShortVideoPlayNext!!)
            } else {
                it.addPreference(mShortVideoPlayNext!!)
            }
            if (BuildFlags.isPlayerConfigEnabled) {
                it.addPreference(mPlayerConfig!!)
                // The throttle is checked once, at setup time, not per click. If it reports too
                // fast here, no click listener is installed. Later, bindPreferenceListeners
                // replaces this listener with one that checks the throttle on each click.
                if (!ClickThrottle.isClickTooFast()) {
                    mPlayerConfig?.setOnPreferenceClickListener {
                        requireActivity().startFlexibleActivity(Intent(requireActivity(), PlayerConfigActivity::class.java))
                        true
                    }
                }
            } else {
                it.removePreference(mPlayerConfig!!)
            }
        }
        // Must be set before any listener can run, because the account and recommendation flows
        // pass it to the privacy service.
        sourcePageInfo = SourcePageInfo("4006", "4001", "", 0, "-1", 0, 0)
    }

    /**
     * Posts to the main thread before touching the preference. While a download is RUNNING the
     * label is left alone, because onProgress writes it. For example, callback=true,
     * permission=true, updateReady=false and downStatus=PAUSE gives the pause text with the
     * "click" string in blue. callback=false gives "no new version" in the grey tint.
     */
    override fun onCheckVersionResult(callback: Boolean, permission: Boolean, updateReady: Boolean) {
        AppExecutors.runOnMainThread {
            this.updateAvailable = callback
            this.updateReady = updateReady
            mVersionContainer?.also {
                if (callback) {
                    if (downStatus == ApkDownStatus.RUNNING) return@runOnMainThread
                    // With an update found but no permission, the label reads like the no-update
                    // case but updateAvailable stays true, so the tap path still follows the
                    // update branches.
                    if (!permission) {
                        it.assignment = ResourceUtils.getString(R.string.no_new_version)
                        it.assignmentColor = ResourceUtils.getColor(R.color.setting_item_number_tint)
                        return@runOnMainThread
                    }
                    if (updateReady) {
                        it.assignment = ResourceUtils.getString(R.string.downloaded)
                    } else {
                        if (downStatus == ApkDownStatus.PAUSE) {
                            it.assignment = java.lang.String.format(
                                ResourceUtils.getString(R.string.download_pause),
                                ResourceUtils.getString(R.string.click)
                            )
                        } else {
                            it.assignment = ResourceUtils.getString(R.string.have_new_version)
                        }
                    }
                    it.setAssignmentColor(ResourceUtils.getColor(R.color.text_blue))
                } else {
                    it.assignment = ResourceUtils.getString(R.string.no_new_version)
                    it.setAssignmentColor(ResourceUtils.getColor(R.color.setting_item_number_tint))
                }
            }
        }
    }

    /**
     * Each known status sets downStatus and the label; status 8 also sets updateReady, so the next
     * tap goes to resumeDownload. An unknown status changes neither, but the label is still turned
     * blue.
     */
    override fun onProgress(progress: Float, status: Int) {
        AppExecutors.runOnMainThread {
            mVersionContainer?.let {
                // 2: downloading, 4: paused, 8: finished
                when (status) {
                    2 -> {
                        downStatus = ApkDownStatus.RUNNING
                        it.assignment =
                            java.lang.String.format(ResourceUtils.getString(R.string.download_pause), "$progress%")
                    }
                    4 -> {
                        downStatus = ApkDownStatus.PAUSE
                        it.assignment = java.lang.String.format(
                            ResourceUtils.getString(R.string.download_pause),
                            ResourceUtils.getString(R.string.click)
                        )
                    }
                    8 -> {
                        downStatus = ApkDownStatus.INSTALL
                        updateReady = true
                        it.assignment = ResourceUtils.getString(R.string.click_to_install)
                    }
                    else -> {}
                }
                it.setAssignmentColor(ResourceUtils.getColor(R.color.text_blue))
            }
        }
    }

    /**
     * autoState -1 marks an entry not yet read, so the first pass only stores the current value.
     * On later passes a change is logged as a stat. For example, a stored 1 and a read 0 log
     * chooseSwitch with 0 and the entry's stat type and position, then store 0.
     */
    private fun refreshAutoPlaySettings() {
        videoAutoPlaySwitchMap.forEach { (key, bean) ->
            val autoPlayValue = AutoPlaySetting.getInstance().getStateValue(key)
            bean?.also {
                if (it.autoState != autoPlayValue && it.autoState != -1) {
                    MineModelStatUtils.chooseSwitch(requireActivity(), autoPlayValue, it.statType, it.statPosition)
                }
                if (it.autoState != autoPlayValue || it.autoState == -1) {
                    it.autoState = autoPlayValue
                }
            }
        }
        // Runs on every resume, so the mute and auto-next entries end up hidden no matter what
        // initData decided for auto-next.
        mAutoPlayMute?.isVisible = false
        mShortVideoPlayNext?.isVisible = false
    }

    /**
     * Shows exactly one of the two headers, chosen by isSpecialShapedDevice.
     */
    private fun refreshResponsiveVisibility() {
        mSettingHeadNormal?.isVisible = !isSpecialShapedDevice()
        mSettingHeadSpecial?.isVisible = isSpecialShapedDevice()
    }

    private fun refreshLocalVideoStatus() {
        mLocalVideoType?.statusText1 =
            if (PrefsHelper.isOnlineVideo()) ResourceUtils.getString(R.string.on) else ResourceUtils.getString(R.string.off)
    }

    private fun refreshMinorsStatus() {
        mMinorsMode?.statusText1 =
            if (MinorsModeChecker.isMinorsModeOn()) ResourceUtils.getString(R.string.on) else ResourceUtils.getString(R.string.off)
    }

    /**
     * The personalized switch has three states. If isAgreementAccepted is true, it is disabled and
     * unchecked. Otherwise, during a secure login it is enabled and unchecked. In any other case
     * it is enabled and shows the saved status, the same order isPersonalizedEnabled uses.
     */
    private fun refreshSwitchStates() {
        mAutoPlayMute?.isChecked = PrefsHelper.isAutoPlayWhenMute()
        mPersonalizedRecommend?.let {
            if (ServiceRouter.of(IUniformLoginService::class.java).isAgreementAccepted()) {
                it.isEnabled = false
                it.isChecked = false
            } else if (ServiceRouter.of(IUniformLoginService::class.java).isSecureLogin()) {
                it.isEnabled = true
                it.isChecked = false
            } else {
                it.isEnabled = true
                it.isChecked = isPersonalizedEnabled()
            }
        }
        mSmallWin?.isChecked = PrefsHelper.isAllowSmallWindowPlay()
        mDownloadType?.isChecked = PrefsHelper.isAllowTrafficDownload()
    }

    // Tapping the version entry maxClickCount times within clickIntervalMillis unlocks the developer entry.
    private fun handleDeveloperEntryClick() {
        // Set on every tap. Taps that only raise clickCount do not call checkAppVersion, so the
        // flag stays set until the next call, such as the one from onResume.
        pendingVersionCheck = true
        // Trace with the 2000 ms window: tap 1 records the time, sets clickCount to 1 and checks
        // the version. Taps 2 to 6 inside the window only raise the count to 6. Tap 7 at, say,
        // 1500 ms matches the unlock branch. A tap after 2000 ms restarts the series at count 1
        // and checks the version again.
        when {
            developerModeEnabled -> checkAppVersion()
            firstClickTime == 0L -> {
                firstClickTime = System.currentTimeMillis()
                clickCount++
                checkAppVersion()
            }
            System.currentTimeMillis() - firstClickTime <= clickIntervalMillis &&
                clickCount == maxClickCount - 1 -> {
                developerModeEnabled = true
                mDevelopmentCategoryModel?.let {
                    if (developerModeEnabled) {
                        it.addPreference(mDeveloperRelease!!)
                    } else {
                        it.removePreference(mDeveloperRelease!!)
                    }
                }
                // Saves the flag so initData adds the developer entry on later visits.
                PrefsHelper.setDeveloperRelease(developerModeEnabled)
            }
            System.currentTimeMillis() - firstClickTime > clickIntervalMillis ||
                clickCount < maxClickCount - 1 -> {
                if (System.currentTimeMillis() - firstClickTime > clickIntervalMillis) {
                    clickCount = 0
                    firstClickTime = 0L
                    firstClickTime = System.currentTimeMillis()
                    clickCount++
                    checkAppVersion()
                } else {
                    clickCount++
                }
            }
        }
    }

    /**
     * Returns false whenever the agreement flag or secure login is set, whatever the saved value;
     * otherwise it returns the saved switch status.
     */
    private fun isPersonalizedEnabled(): Boolean {
        if (ServiceRouter.of(IUniformLoginService::class.java).isAgreementAccepted()) {
            return false
        }
        if (ServiceRouter.of(IUniformLoginService::class.java).isSecureLogin()) {
            return false
        }
        return PrefsHelper.getPersonalizedSwitchStatus()
    }

    /**
     * Binds every entry's listener. Entries that are missing from the XML are skipped by the
     * null-safe calls, but listeners that use !! expect their preference to exist.
     */
    private fun bindPreferenceListeners() {
        mSettingAccount?.setOnPreferenceClickListener {
            val userPrivacyService = ServiceRouter.of(IBaseUserPrivacyService::class.java)
            // The account screen opens and its stat is logged only when the privacy service
            // reports the base user statement condition as met; otherwise the click is still
            // consumed.
            if (userPrivacyService.isLoginWithBaseUserStatement(requireActivity(), sourcePageInfo)) {
                operationTools.openSettingDetails(
                    requireActivity(),
                    "jump_setting_account_activity"
                )
                MineModelStatUtils.go2NextModule(
                    requireActivity(),
                    "4001",
                    "4006",
                    "accountsettings",
                    "",
                    1
                )
            }
            true
        }
        // Reads the current checked state, writes its inverse back to the switch and stores it
        // with setAutoPlayWhenMute.
        mAutoPlayMute?.setOnPreferenceChangeListener { _, _ ->
            val mute = !mAutoPlayMute!!.isChecked
            mAutoPlayMute!!.isChecked = mute
            PrefsHelper.setAutoPlayWhenMute(mute)
            true
        }
        // The three auto-play entries open the same settings screen with different keys. These
        // keys match those in videoAutoPlaySwitchMap, so the values chosen there are compared on
        // the next resume.
        mShortVideoPlay?.setOnPreferenceClickListener {
            operationTools.openAutoPlaySetting(requireActivity(), "main_list_type")
            true
        }
        mDetailsAutoPlay?.setOnPreferenceClickListener {
            operationTools.openAutoPlaySetting(requireActivity(), "type")
            true
        }
        mShortVideoPlayNext?.setOnPreferenceClickListener {
            operationTools.openAutoPlaySetting(requireActivity(), "auto_next_play")
            true
        }
        // When ClickThrottle reports a too-fast click the listener returns false and nothing
        // opens; the notification, debug and player-config entries follow the same pattern.
        mPlaySpeed?.setOnPreferenceClickListener {
            if (!ClickThrottle.isClickTooFast()) {
                requireActivity().startFlexibleActivity(Intent(requireActivity(), VideoSpeedActivity::class.java))
                true
            } else {
                false
            }
        }
        // Visible only when the PiP service reports support. Turning the switch on saves true and
        // shows the enable dialog; turning it off saves false.
        mSmallWin?.let {
            val pipManagerService = ServiceRouter.of(IPipManagerService::class.java)
            it.isVisible = pipManagerService.isPipSupported(requireActivity())
            it.setOnPreferenceChangeListener { _, _ ->
                if (!it.isChecked) {
                    it.isChecked = true
                    PrefsHelper.setAllowSmallWindowPlay(true)
                    operationTools.showEnableSmallWindowPlayDialog(requireActivity())
                } else {
                    it.isChecked = false
                    PrefsHelper.setAllowSmallWindowPlay(false)
                }
                true
            }
        }

        mDownloadType?.let {
            // An unchecked switch means the user is turning mobile-data downloads on, and that
            // goes through operationTools' dialog with the preference passed in. Turning it off
            // happens here: it unchecks, saves false and, when not on Wi-Fi, pauses all download
            // tasks. The stat records the state before the tap.
            it.setSwitchListener(object : JumpPreferenceListener {
                override fun onSwitchClick(key: String) {
                    val isChecked = it.isChecked
                    MineModelStatUtils.mobileDownloadSwitchClick(requireActivity(), fromPage, if (isChecked) "1" else "0")
                    if (!isChecked) {
                        operationTools.showMobileDownloadDialog(requireActivity(), it)
                    } else {
                        it.isChecked = !isChecked
                        PrefsHelper.setAllowTrafficDownload(!isChecked)
                        if (!NetworkObserver.NetworkCacheUtils.isWifiNetwork()) {
                            ServiceRouter.of(IVideoDownloadService::class.java).pauseAllTasks(PauseType.pauseTypeOne)
                        }
                    }
                }
            })
        }
        mMinorsMode?.setOnPreferenceClickListener {
            MinorsModeChecker.navigateToMinorsPage(activity)
            true
        }
        // Returns false so the framework does not flip the switch itself; recommendSwitch sets it
        // only after the privacy agreement answers.
        mPersonalizedRecommend?.let {
            it.setOnPreferenceChangeListener { _, _ ->
                recommendSwitch()
                false
            }
        }
        mLocalVideoType?.setOnPreferenceClickListener {
            // Opens the online-video explanation route through ARouter, with the flexible options
            // applied for the current activity.
            val postcard = ARouter.getInstance().build("/YoliSystemVideo/online_video_service_explain")
            postcard.withFlexibleOptions(requireActivity(), false, false, false).navigation(requireActivity())
            true
        }
        mNotification?.setOnPreferenceClickListener {
            if (!ClickThrottle.isClickTooFast()) {
                requireActivity().startFlexibleActivity(Intent(requireActivity(), PushNotificationActivity::class.java))
                true
            } else {
                false
            }
        }
        mCleanCache?.setOnPreferenceClickListener {
            cacheManager.clearCache(requireActivity(), mCleanCache)
            true
        }
        // Each tap feeds the developer-unlock counter, which also decides when the version check
        // runs.
        mVersionContainer?.setOnPreferenceClickListener {
            handleDeveloperEntryClick()
            true
        }
        mAboutVideoConfig?.setOnPreferenceClickListener {
            operationTools.openSettingDetails(requireActivity(), "jump_setting_about_video_activity")
            MineModelStatUtils.go2NextModule(
                requireActivity(),
                "4001",
                "4006",
                "aboutvideosettngs",
                "",
                1
            )
            true
        }
        registrationNumber?.setOnPreferenceClickListener {
            // The link gets a brand parameter chosen from the display brand, with a default for
            // any other brand, plus flags for the top bar and immersive mode, and is opened
            // through JumpHelper with the application context.
            val builder = Uri.parse("https://media.example/userfiles/cms/video_record_number/index.html").buildUpon()
            when (DeviceUtil.getDisplayBrand()) {
                "realme" -> builder.appendQueryParameter("brand", "realme")
                "OnePlus" -> builder.appendQueryParameter("brand", "oneplus")
                else -> builder.appendQueryParameter("brand", "oppo")
            }
            builder.appendQueryParameter("hideTopbar", "1")
            builder.appendQueryParameter("immersive", "2")
            JumpHelper.jumpToUrl(builder.build().toString(), AppContextHolder.getInstance().appContext)
            true
        }
        mUserInfoList?.setOnPreferenceClickListener {
            operationTools.openSettingDetails(requireActivity(), "jump_setting_user_info_activity")
            true
        }
        mShareList?.setOnPreferenceClickListener {
            MineModelStatUtils.go2NextModule(
                requireActivity(),
                "4008",
                "8011",
                "thirdPartyList",
                "",
                4
            )
            ServiceRouter.of(IUserProfileServiceProvider::class.java).jumpToUserPrivacyActivity(requireActivity(), 4)
            true
        }
        mPrivacy?.setOnPreferenceClickListener {
            operationTools.openSettingDetails(requireActivity(), "jump_setting_privacy_activity")
            MineModelStatUtils.go2NextModule(
                requireActivity(),
                "4001",
                "4006",
                "about",
                "",
                11
            )
            true
        }
        mDeveloperRelease?.setOnPreferenceClickListener {
            operationTools.openSettingDetails(requireActivity(), "jump_setting_developer_activity")
            true
        }
        mDeveloperDebug?.setOnPreferenceClickListener {
            if (!ClickThrottle.isClickTooFast()) {
                requireActivity().startFlexibleActivity(Intent(requireActivity(), DeveloperActivity::class.java))
                true
            } else {
                false
            }
        }
        // Replaces the listener initData may have set, so the throttle is checked on each click.
        mPlayerConfig?.setOnPreferenceClickListener {
            if (!ClickThrottle.isClickTooFast()) {
                requireActivity().startFlexibleActivity(Intent(requireActivity(), PlayerConfigActivity::class.java))
                true
            } else {
                false
            }
        }
    }

    /**
     * Reads the current effective state before the asynchronous agreement request, then flips it
     * when the answer is yes. For example, a current true saves false, unchecks the switch and
     * logs the stat with 0. A refusal only unchecks the switch and leaves the saved status
     * unchanged.
     */
    private fun recommendSwitch() {
        val isChecked = isPersonalizedEnabled()
        val userPrivacyService = ServiceRouter.of(IBaseUserPrivacyService::class.java)
        userPrivacyService.requestPrivacyAgreement(requireActivity(), sourcePageInfo) {
            if (it) {
                setPersonalizedRecommend(!isChecked)
                mPersonalizedRecommend?.isChecked = !isChecked
                MineModelStatUtils.chooseSwitch(
                    requireActivity(),
                    if (isChecked) 0 else 1,
                    "personalizedRecommendation",
                    7
                )
            } else {
                mPersonalizedRecommend?.isChecked = false
            }
        }
    }

    private fun setPersonalizedRecommend(isEnabled: Boolean) {
        PrefsHelper.setPersonalizedSwitchStatus(isEnabled)
    }

    /**
     * A tap-driven call logs two version stats, one carrying the current version label. It then
     * returns if a download is running, resumes when the update is ready or paused, and shows the
     * update dialog otherwise. A paused download with no network shows a toast and resumes
     * nothing. Without a known update, and on every non-tap call, it asks SAUWrap for a manual
     * check, whose answer arrives in onCheckVersionResult.
     */
    private fun checkAppVersion() {
        if (pendingVersionCheck) {
            pendingVersionCheck = false
            MineModelStatUtils.go2NextModule(
                requireActivity(),
                "4001",
                "4006",
                "appVersionUpdateable",
                mVersionContainer?.assignment?.toString(),
                10
            )
            MineModelStatUtils.go2NextModule(
                requireActivity(),
                "4001",
                "4006",
                "appVersion",
                "",
                10
            )
            if (updateAvailable) {
                if (downStatus == ApkDownStatus.RUNNING) return
                if (updateReady) {
                    SAUWrap.getInstance().resumeDownload()
                } else when (downStatus) {
                    ApkDownStatus.PAUSE -> {
                        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                            ToastUtils.showToast(requireActivity(), R.string.no_network_available, false)
                            return
                        }
                        SAUWrap.getInstance().resumeDownload()
                    }
                    else -> SAUWrap.getInstance().showDialogOnMainThread(requireActivity(), "manual")
                }
            } else {
                SAUWrap.getInstance().checkUpdate("manual", requireActivity())
            }
        } else {
            SAUWrap.getInstance().checkUpdate("manual", requireActivity())
        }
    }

    /**
     * Pairs an auto-play entry with its last seen state, where -1 means not yet read, and with the
     * stat type and position used when that state changes.
     */
    data class VideoAutoPlaySwitchBean(
        var autoState: Int,
        val switchView: COUIPreference,
        val statType: String,
        val statPosition: Int
    )

    companion object {
        const val TAG = "SettingFragment"
        private const val clickLimit = 7
    }

    /**
     * Built lazily on first use in refreshAutoPlaySettings. The value for a key is null when its
     * preference is missing, and such entries are skipped.
     */
    private val videoAutoPlaySwitchMap: Map<String, VideoAutoPlaySwitchBean?> by lazy {
        mapOf(
            "main_list_type" to mShortVideoPlay?.let {
                VideoAutoPlaySwitchBean(-1, it, "autoPlay", 2)
            },
            "auto_next_play" to mShortVideoPlayNext?.let {
                VideoAutoPlaySwitchBean(-1, it, "autoNextPlay", 3)
            },
            "type" to mDetailsAutoPlay?.let {
                VideoAutoPlaySwitchBean(-1, it, "autoContinuous", 4)
            }
        )
    }
}
