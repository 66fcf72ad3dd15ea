package app.pref

import android.view.View
import android.content.Context
import android.content.SharedPreferences
import app.AppContextHolder

/**
 * The app's own settings and small remembered states, kept in one SharedPreferences file.
 * Each value has its own key; getters answer a default until a value is written.
 */
object PrefsHelper {

    private const val FILE_NAME = "yoli_prefs"

    private fun prefs(): SharedPreferences =
        AppContextHolder.getInstance().getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    val isMinorsModeState: Boolean
        get() = prefs().getBoolean("minors_mode_state", false)

    @JvmStatic
    @JvmName("isMinorsModeStateFn")
    fun isMinorsModeState(): Boolean = isMinorsModeState

    @JvmStatic
    val isPrivacyUserBase: Boolean
        get() = prefs().getBoolean("privacy_user_base", false)

    @JvmStatic
    @JvmName("isPrivacyUserBaseFn")
    fun isPrivacyUserBase(): Boolean = isPrivacyUserBase

    @JvmStatic
    val isWithdrawPolicy: Boolean
        get() = prefs().getBoolean("withdraw_policy", false)

    @JvmStatic
    @JvmName("isWithdrawPolicyFn")
    fun isWithdrawPolicy(): Boolean = isWithdrawPolicy

    @JvmStatic
    val isShowLocalVideoFindTab: Boolean
        get() = prefs().getBoolean("show_local_video_find_tab", false)

    @JvmStatic
    @JvmName("isShowLocalVideoFindTabFn")
    fun isShowLocalVideoFindTab(): Boolean = isShowLocalVideoFindTab

    @JvmStatic
    val isSkipPreAdVideo: Boolean
        get() = prefs().getBoolean("skip_pre_ad_video", false)

    @JvmStatic
    val personalizedSwitchStatus: Boolean
        get() = prefs().getBoolean("personalized_switch_status", false)

    @JvmStatic
    val privacyAgreeVersion: String?
        get() = prefs().getString("privacy_agree_version", null)

    @JvmStatic
    val lastUserInfo: String?
        get() = prefs().getString("last_user_info", null)

    @JvmStatic
    var updateInfo: String?
        get() = prefs().getString("update_info", null)
        set(value) = saveUpdateInfo(value)

    @JvmStatic
    val userInfoHistory: String?
        get() = prefs().getString("user_info_history", null)

    @JvmStatic
    fun disableFromOldPrivacyAgree() = prefs().edit().putBoolean("from_old_privacy_agree", false).apply()

    @JvmStatic
    fun getAdvocacyDownloadResult(): String? = prefs().getString("advocacy_download_result", null)

    @JvmStatic
    fun getAssistantMsgCount(): Int = prefs().getInt("assistant_msg_count", 0)

    @JvmStatic
    fun getAssistantMsgCountInterface(): Int = prefs().getInt("assistant_msg_count_interface", 0)

    @JvmStatic
    fun getChannelLongPressGuide(): Boolean = prefs().getBoolean("channel_long_press_guide", false)

    @JvmStatic
    fun getChannelStrategy(): String = prefs().getString("channel_strategy", "") ?: ""

    @JvmStatic
    fun getCloseLocalVideoFindTabSwitchTime(): Long = prefs().getLong("close_local_video_find_tab_switch_time", 0L)

    @JvmStatic
    fun getCollectDeleteEvent(): Boolean = prefs().getBoolean("collect_delete_event", false)

    @JvmStatic
    fun getDetailGuideShownCount(): Int = prefs().getInt("detail_guide_shown_count", 0)

    @JvmStatic
    fun getEnvConfig(): String = prefs().getString("env_config", "0") ?: "0"

    @JvmStatic
    fun getFastCommentCache(): String? = prefs().getString("fast_comment_cache", null)

    @JvmStatic
    fun getFirstChannelSource(): String = prefs().getString("first_channel_source", "") ?: ""

    @JvmStatic
    fun getFollowChannelUserId(): String = prefs().getString("follow_channel_user_id", "") ?: ""

    @JvmStatic
    fun getGalbeLixPos(): Int = prefs().getInt("galbe_lix_pos", 0)

    @JvmStatic
    @JvmOverloads
    fun getHisWords(listener: Any? = null): String = prefs().getString("his_words", "") ?: ""

    @JvmStatic
    fun getHistoryBubble(): String? = prefs().getString("tab_history_bubble", null)

    @JvmStatic
    fun getInterestsAd(pkgName: String?): String? = prefs().getString("interests_ad_" + pkgName, null)

    @JvmStatic
    fun getInterestsAdKeys(): Set<String> = prefs().all.keys.filter { it.startsWith("interests_ad_") }.map { it.removePrefix("interests_ad_") }.toSet()

    @JvmStatic
    fun getLastDarkWord(): String = prefs().getString("last_dark_word", "") ?: ""

    @JvmStatic
    fun getLastDynamicTime(): Long = prefs().getLong("last_dynamic_time", 0L)

    @JvmStatic
    fun getListGuideShownCount(): Int = prefs().getInt("list_guide_shown_count", 0)

    @JvmStatic
    fun getLocalVideoRecommendAdCount(): Int = prefs().getInt("local_video_recommend_ad_count", 0)

    @JvmStatic
    fun getLocalVideoRecommendAdTime(): String? = prefs().getString("local_video_recommend_ad_time", null)

    @JvmStatic
    fun getLongVideoGalbeLixPos(): Int = prefs().getInt("long_video_galbe_lix_pos", 0)

    @JvmStatic
    fun getLongVideoSpeed(): Float = prefs().getFloat("long_video_speed", 1.0f)

    @JvmStatic
    fun getMainTabRecentSelected(defaultValue: String?): String? = prefs().getString("main_tab_recent_selected", defaultValue)

    @JvmStatic
    fun getMainTabValueRecentSelected(defaultValue: String?): String? = prefs().getString("main_tab_value_recent_selected", defaultValue)

    @JvmStatic
    fun getMyMsgCount(): Int = prefs().getInt("my_msg_count", 0)

    @JvmStatic
    fun getNotificationBlockTipsVisible(): Boolean = prefs().getBoolean("push_notification_block_tips_visible", true)

    @JvmStatic
    @JvmName("personalizedSwitchStatusFn")
    fun getPersonalizedSwitchStatus(): Boolean = prefs().getBoolean("personalized_switch_status", false)

    @JvmStatic
    @JvmName("privacyAgreeVersionFn")
    fun getPrivacyAgreeVersion(): String = prefs().getString("privacy_agree_version", "") ?: ""

    @JvmStatic
    fun getPushNotificationStatus(): String? = prefs().getString("push_notification_status", null)

    @JvmStatic
    fun getPushTipsSettingTime(): Long = prefs().getLong("push_tips_setting_time", 0L)

    @JvmStatic
    fun getRedDotCount(): Int = prefs().getInt("red_dot_count", 0)

    @JvmStatic
    fun getRegisterId(): String = prefs().getString("register_id", "") ?: ""

    @JvmStatic
    fun getSdkValue(mode: Any?): Int = prefs().getInt("sdk_value_" + mode, 0)

    @JvmStatic
    fun getSdkVersion(): String = prefs().getString("sdk_version", "") ?: ""

    @JvmStatic
    fun getSearchBoxNewStyle(defaultValue: Int): Int = prefs().getInt("search_box_new_style", defaultValue)

    @JvmStatic
    fun getSearchBoxStyle(defaultValue: Int): Int = prefs().getInt("search_box_style", defaultValue)

    @JvmStatic
    fun getServerTabDefaultType(defaultValue: String?): String? = prefs().getString("server_tab_default_type", defaultValue)

    @JvmStatic
    fun getShortVideoSpeed(): Float = prefs().getFloat("short_video_speed", 1.0f)

    @JvmStatic
    fun getShortcutShortVideoDialogLastShowTime(): Long = prefs().getLong("shortcut_short_video_dialog_last_show_time", 0L)

    @JvmStatic
    fun getShortcutShortVideoDialogShowTimes(): Int = prefs().getInt("short_video_dialog_show_times", 0)

    @JvmStatic
    fun getShowDialogTimeDate(): String = prefs().getString("show_dialog_time_date", "") ?: ""

    @JvmStatic
    fun getShowDialogTimes(): Int = prefs().getInt("show_dialog_times", 0)

    @JvmStatic
    fun getSupportDynamicTime(): Long = prefs().getLong("support_dynamic_time", 0L)

    @JvmStatic
    fun getTabCommonBubble(): String = prefs().getString("tab_common_bubble", "") ?: ""

    @JvmStatic
    fun getTellaToDetailRetentionTime(): Long = prefs().getLong("tella_to_detail_retention_time", 0L)

    @JvmStatic
    fun getTellaToDetailTipShowTime(): Long = prefs().getLong("tella_to_detail_tip_show_time", 0L)

    @JvmStatic
    fun getTellaToRealCloseNumber(): Int = prefs().getInt("tella_to_real_close_number", 0)

    @JvmStatic
    fun getTicketStubForMatchTime(): Int = prefs().getInt("ticket_stub_for_match_time", 0)

    @JvmStatic
    fun getTicketStubMatchTime(): Int = prefs().getInt("ticket_stub_match_time", 0)

    @JvmStatic
    fun getTopAdConfigShowTimes(): Int = prefs().getInt("top_ad_config_show_times", 0)

    @JvmStatic
    fun getTotalMsgCount(): Int = prefs().getInt("total_msg_count", 0)

    @JvmStatic
    fun getTrashedVideoTips(): Boolean = prefs().getBoolean("trashed_video_tips", false)

    @JvmStatic
    fun getUpLastTime(): String? = prefs().getString("up_last_time", null)

    @JvmStatic
    fun getWatchCount(): Int = prefs().getInt("watch_count", 0)

    @JvmStatic
    fun getWatchRecordCardCloseTime(): Long = prefs().getLong("watch_record_card_close_time", 0L)

    @JvmStatic
    fun getYouthSettingTime(): Long = prefs().getLong("youth_setting_time", 0L)

    @JvmStatic
    fun hasShownNewUserGuide(): Boolean = prefs().getBoolean("shown_new_user_guide", false)

    @JvmStatic
    fun incrementDetailGuideShownCount() {
        val p = prefs()
        p.edit().putInt("detail_guide_shown_count", p.getInt("detail_guide_shown_count", 0) + 1).apply()
    }

    @JvmStatic
    fun incrementListGuideShownCount() {
        val p = prefs()
        p.edit().putInt("list_guide_shown_count", p.getInt("list_guide_shown_count", 0) + 1).apply()
    }

    @JvmStatic
    fun incrementShortVideoDialogShowTimes() {
        val p = prefs()
        p.edit().putInt("short_video_dialog_show_times", p.getInt("short_video_dialog_show_times", 0) + 1).apply()
    }

    @JvmStatic
    fun isActivityPluginPrior(): Boolean = prefs().getBoolean("activity_plugin_prior", false)

    @JvmStatic
    fun isActivityPluginPriorConfig(): Boolean = prefs().getBoolean("activity_plugin_prior_config", false)

    @JvmStatic
    fun isAdvocacyGuide(): Boolean = prefs().getBoolean("advocacy_guide", false)

    @JvmStatic
    fun isAllowSmallWindowPlay(): Boolean = prefs().getBoolean("allow_small_window_play", false)

    @JvmStatic
    fun isAllowTrafficDownload(): Boolean = prefs().getBoolean("allow_traffic_download", false)

    @JvmStatic
    fun isAutoPlayWhenMute(): Boolean = prefs().getBoolean("auto_play_when_mute", false)

    @JvmStatic
    fun isBackInterceptEnabled(): Boolean = prefs().getBoolean("back_intercept_enabled", false)

    @JvmStatic
    fun isBackgroundPipEnabled(): Boolean = prefs().getBoolean("background_pip_enabled", false)

    @JvmStatic
    fun isBackgroundPipGuideEnabled(): Boolean = prefs().getBoolean("background_pip_guide_enabled", false)

    @JvmStatic
    fun isBlockDetectEnabled(): Boolean = prefs().getBoolean("block_detect_enabled", false)

    @JvmStatic
    fun isBoxLoginRequired(): Boolean = prefs().getBoolean("box_login_required", false)

    @JvmStatic
    fun isChannelWindowGuide(): Boolean = prefs().getBoolean("channel_window_guide", false)

    @JvmStatic
    fun isChromeRemoteDebug(): Boolean = prefs().getBoolean("chrome_remote_debug", false)

    @JvmStatic
    fun isCloseDialogMinuteTimeLimit(): Boolean = prefs().getBoolean("close_dialog_minute_time_limit", false)

    @JvmStatic
    fun isCloseDialogNoTimeLimit(): Boolean = prefs().getBoolean("close_dialog_no_time_limit", false)

    @JvmStatic
    fun isCloseDialogTimeLimit(): Boolean = prefs().getBoolean("close_dialog_time_limit", false)

    @JvmStatic
    fun isCloseStatistics(): Boolean = prefs().getBoolean("close_statistics", false)

    @JvmStatic
    fun isCloseStatisticsEnv(): Boolean = prefs().getBoolean("close_statistics_env", false)

    @JvmStatic
    fun isCoUIGridMask(): Boolean = prefs().getBoolean("co_u_i_grid_mask", false)

    @JvmStatic
    fun isCouiGridMask(): Boolean = prefs().getBoolean("coui_grid_mask", false)

    @JvmStatic
    fun isCrashHandlerEnabled(): Boolean = prefs().getBoolean("crash_handler_enabled", false)

    @JvmStatic
    fun isCybeBexTesting(): Boolean = prefs().getBoolean("cybe_bex_testing", false)

    @JvmStatic
    fun isDetailFeedForced(): Boolean = prefs().getBoolean("detail_feed_forced", false)

    @JvmStatic
    fun isDetailListForced(): Boolean = prefs().getBoolean("detail_list_forced", false)

    @JvmStatic
    fun isDeveloperRelease(): Boolean = prefs().getBoolean("developer_release", false)

    @JvmStatic
    fun isDialogMinuteTimeLimit(): Boolean = prefs().getBoolean("dialog_minute_time_limit", false)

    @JvmStatic
    fun isDialogNoTimeLimit(): Boolean = prefs().getBoolean("dialog_no_time_limit", false)

    @JvmStatic
    fun isDynamicFirstRequest(): Boolean = prefs().getBoolean("dynamic_first_request", false)

    @JvmStatic
    fun isEnvFlag(key: String?): Boolean = prefs().getBoolean("env_flag_" + key, false)

    @JvmStatic
    fun isFilmChannelTwoLevelGuide(): Boolean = prefs().getBoolean("film_channel_two_level_guide", false)

    @JvmStatic
    fun isFirstUse(): Boolean = prefs().getBoolean("first_use", false)

    @JvmStatic
    fun isFontSizeFollowSystem(): Boolean = prefs().getBoolean("font_size_follow_system", false)

    @JvmStatic
    fun isFpsDetectEnabled(): Boolean = prefs().getBoolean("fps_detect_enabled", false)

    @JvmStatic
    fun isFromOldPrivacyAgree(): Boolean = prefs().getBoolean("from_old_privacy_agree", false)

    @JvmStatic
    fun isGslbEnabled(): Boolean = prefs().getBoolean("gslb_enabled", false)

    @JvmStatic
    fun isGslbSave(): Boolean = prefs().getBoolean("gslb_save", false)

    @JvmStatic
    fun isH5Gray(): Boolean = prefs().getBoolean("h5_gray", false)

    @JvmStatic
    fun isH5GrayEnv(): Boolean = prefs().getBoolean("h5_gray_env", false)

    @JvmStatic
    fun isImmersedSlideGuide(): Boolean = prefs().getBoolean("immersed_slide_guide_shown", false)

    @JvmStatic
    fun isImmersedVolumeLightGuide(): Boolean = prefs().getBoolean("immersed_volume_light_guide_shown", false)

    @JvmStatic
    fun isLaunchWithNoCache(): Boolean = prefs().getBoolean("launch_with_no_cache", false)

    @JvmStatic
    fun isLeakCanaryEnabled(): Boolean = prefs().getBoolean("leak_canary_enabled", false)

    @JvmStatic
    fun isLocalVideoFindTabFirstOpened(): Boolean = prefs().getBoolean("local_video_find_tab_first_opened", false)

    @JvmStatic
    fun isLocalVideoFindTabVisible(): Boolean = prefs().getInt("local_video_find_tab_visible", View.GONE) == View.VISIBLE

    @JvmStatic
    fun isLocalVideoHoverNoviceGuideFirstOpen(): Boolean = prefs().getBoolean("local_video_hover_novice_guide_first_open", false)

    @JvmStatic
    fun isLocalVideoVisible(): Boolean = prefs().getInt("local_video_visible", View.GONE) == View.VISIBLE

    @JvmStatic
    fun isLogcatFormat(): Boolean = prefs().getBoolean("logcat_format", false)

    @JvmStatic
    fun isLogcatFormatEnv(): Boolean = prefs().getBoolean("logcat_format_env", false)

    @JvmStatic
    fun isLongVideoHoverNoviceGuideFirstOpen(): Boolean = prefs().getBoolean("long_video_hover_novice_guide_first_open", false)

    @JvmStatic
    fun isMinorsModeNotifyWindowShown(): Boolean = prefs().getBoolean("minors_mode_notify_window_shown", false)

    @JvmStatic
    fun isMinorsModeOpenTipsShown(): Boolean = prefs().getBoolean("minors_mode_open_tips_shown", false)

    @JvmStatic
    fun isMixFeedTestEnv(): Boolean = prefs().getBoolean("mix_feed_test_env", false)

    @JvmStatic
    fun isMockAllTaskDone(): Boolean = prefs().getBoolean("mock_all_task_done", false)

    @JvmStatic
    fun isMockNewUser(): Boolean = prefs().getBoolean("mock_new_user", false)

    @JvmStatic
    fun isMyDownloadVisible(): Boolean = prefs().getInt("my_download_visible", View.GONE) == View.VISIBLE

    @JvmStatic
    fun isOfflineHistorySynced(): Boolean = prefs().getBoolean("offline_history_synced", false)

    @JvmStatic
    fun isOnlineVideo(): Boolean = prefs().getBoolean("online_video", true)

    @JvmStatic
    fun isOpenDetailList(): Boolean = prefs().getBoolean("open_detail_list", false)

    @JvmStatic
    fun isOpenFontSize(): Boolean = prefs().getBoolean("open_font_size", false)

    @JvmStatic
    fun isOpenMixFeed(): Boolean = prefs().getBoolean("open_mix_feed", false)

    @JvmStatic
    fun isOpenShortVideoFeed(): Boolean = prefs().getBoolean("open_short_video_feed", false)

    @JvmStatic
    fun isOpenSmallVideoFeed(): Boolean = prefs().getBoolean("open_small_video_feed", false)

    @JvmStatic
    fun isOpenSoftDecode(): Boolean = prefs().getBoolean("open_soft_decode", false)

    @JvmStatic
    fun isOpenTopAdChange(): Boolean = prefs().getBoolean("open_top_ad_change", false)

    @JvmStatic
    fun isPluginPrior(): Boolean = prefs().getBoolean("plugin_prior", false)

    @JvmStatic
    fun isPreAdVideo(): Boolean = prefs().getBoolean("pre_ad_video", false)

    @JvmStatic
    fun isPrivacyAgreed(): Boolean = prefs().getBoolean("privacy_agree", false)

    @JvmStatic
    fun isPrivacyCheckState(): Boolean = prefs().getBoolean("privacy_check_state", false)

    @JvmStatic
    fun isPushNotificationDuplicate(): Boolean = prefs().getBoolean("push_notification_duplicate", false)

    @JvmStatic
    fun isPushNotifyDuplicate(): Boolean = prefs().getBoolean("push_notify_duplicate", false)

    @JvmStatic
    fun isPushRuleClearCache(): Boolean = prefs().getBoolean("push_rule_clear_cache", false)

    @JvmStatic
    fun isSameShowStateDialog(userId: String?): Boolean = prefs().getString("show_state_dialog", "") == userId

    @JvmStatic
    fun isSearchboxEnabled(): Boolean = prefs().getBoolean("searchbox_enabled", false)

    @JvmStatic
    fun isShortVideoFeedTestEnv(): Boolean = prefs().getBoolean("short_video_feed_test_env", false)

    @JvmStatic
    fun isShowDebugInfo(): Boolean = prefs().getBoolean("show_debug_info", false)

    @JvmStatic
    fun isShowInterestTag(): Boolean = prefs().getBoolean("show_interest_tag", false)

    @JvmStatic
    fun isShowVideoRecommendSetting(): Boolean = prefs().getBoolean("show_video_recommend_setting", false)

    @JvmStatic
    fun isSmallVideoFeedTestEnv(): Boolean = prefs().getBoolean("small_video_feed_test_env", false)

    @JvmStatic
    fun isTabBubble(): Boolean = prefs().getBoolean("tab_bubble", false)

    @JvmStatic
    fun isTabMemoryEnable(): Boolean = prefs().getBoolean("tab_memory_enable", false)

    @JvmStatic
    fun isTaskForBenefit(): Boolean = prefs().getBoolean("task_for_benefit", false)

    @JvmStatic
    fun isTicketRedDotGuide(): Boolean = prefs().getBoolean("ticket_red_dot_guide", false)

    @JvmStatic
    fun isTopAdStyleChangeTestEnv(): Boolean = prefs().getBoolean("top_ad_style_change_test_env", false)

    @JvmStatic
    fun isTtAdTestEnv(): Boolean = prefs().getBoolean("tt_ad_test_env", false)

    @JvmStatic
    fun isTwoLevelImmersedSlideGuide(): Boolean = prefs().getBoolean("two_level_immersed_slide_guide", false)

    @JvmStatic
    fun isUseAutoTestEnvOrDebug(): Boolean = prefs().getBoolean("use_auto_test_env_or_debug", false)

    @JvmStatic
    fun isUseCreditTestEnv(): Boolean = prefs().getBoolean("use_credit_test_env", false)

    @JvmStatic
    fun isUseLocalTime(): Boolean = prefs().getBoolean("use_local_time", false)

    @JvmStatic
    fun isUsePushTestEnv(): Boolean = prefs().getBoolean("use_push_test_env", false)

    @JvmStatic
    fun isUseUpdateTestEnv(): Boolean = prefs().getBoolean("use_update_test_env", false)

    @JvmStatic
    fun isVipWillExpire(): Boolean = prefs().getBoolean("vip_will_expire", false)

    @JvmStatic
    fun isYouthSettingDialogChecked(): Boolean = prefs().getBoolean("youth_setting_dialog_checked", false)

    @JvmStatic
    fun removeInterestsAd(pkgName: String?) = prefs().edit().remove("interests_ad_" + pkgName).apply()

    @JvmStatic
    fun saveAdvocacyDownloadResult(value: String?) = prefs().edit().putString("advocacy_download_result", value).apply()

    @JvmStatic
    fun saveAssistantMsgCount(value: Int) = prefs().edit().putInt("assistant_msg_count", value).apply()

    @JvmStatic
    fun saveAssistantMsgCountInterface(value: Int) = prefs().edit().putInt("assistant_msg_count_interface", value).apply()

    @JvmStatic
    fun saveChannelStrategy(value: String?) = prefs().edit().putString("channel_strategy", value).apply()

    @JvmStatic
    fun saveCloseLocalVideoFindTabSwitchTime(value: Long) = prefs().edit().putLong("close_local_video_find_tab_switch_time", value).apply()

    @JvmStatic
    fun saveDealStage(value: Int) = prefs().edit().putInt("deal_stage", value).apply()

    @JvmStatic
    fun saveDebugPrivacyVersion(value: String?) = prefs().edit().putString("debug_privacy_version", value).apply()

    @JvmStatic
    fun saveFastCommentCache(value: String?) = prefs().edit().putString("fast_comment_cache", value).apply()

    @JvmStatic
    fun saveFirstChannelSource(value: String?) = prefs().edit().putString("first_channel_source", value).apply()

    @JvmStatic
    fun saveFollowChannelUserId(value: String?) = prefs().edit().putString("follow_channel_user_id", value).apply()

    @JvmStatic
    fun saveHisWords(value: String?) = prefs().edit().putString("his_words", value).apply()

    @JvmStatic
    fun saveInterestsAd(pkgName: String?, json: String?) = prefs().edit().putString("interests_ad_" + pkgName, json).apply()

    @JvmStatic
    fun saveKeySource(value: String?) = prefs().edit().putString("key_source", value).apply()

    @JvmStatic
    fun saveLastDynamicTime(value: Long) = prefs().edit().putLong("last_dynamic_time", value).apply()

    @JvmStatic
    fun saveLastLoadAssistantMsgTime(value: Long) = prefs().edit().putLong("last_load_assistant_msg_time", value).apply()

    @JvmStatic
    fun saveLastUserInfo(value: String?) = prefs().edit().putString("last_user_info", value).apply()

    @JvmStatic
    fun saveLocalVideoFindTabVisible(value: Int) = prefs().edit().putInt("local_video_find_tab_visible", value).apply()

    @JvmStatic
    fun saveLocalVideoRecommendAdTime(value: String?) = prefs().edit().putString("local_video_recommend_ad_time", value).apply()

    @JvmStatic
    fun saveLocalVideoVisible(value: Int) = prefs().edit().putInt("local_video_visible", value).apply()

    @JvmStatic
    fun saveLongVideoSpeed(value: Float) = prefs().edit().putFloat("long_video_speed", value).apply()

    @JvmStatic
    fun saveMainTabRecentSelected(value: String?) = prefs().edit().putString("main_tab_recent_selected", value).apply()

    @JvmStatic
    fun saveMainTabValueRecentSelected(value: String?) = prefs().edit().putString("main_tab_value_recent_selected", value).apply()

    @JvmStatic
    fun saveMineTabVisible(value: Int) = prefs().edit().putInt("mine_tab_visible", value).apply()

    @JvmStatic
    fun saveMyDownloadVisible(value: Int) = prefs().edit().putInt("my_download_visible", value).apply()

    @JvmStatic
    fun saveMyMsgCount(value: Int) = prefs().edit().putInt("my_msg_count", value).apply()

    @JvmStatic
    fun savePrivacyAgree(agree: Boolean, fromUser: Boolean) {
        prefs().edit().putBoolean("privacy_agree", agree).putBoolean("privacy_agree_from_user", fromUser).apply()
    }

    @JvmStatic
    fun savePrivacyAgreeVersion(value: String?) = prefs().edit().putString("privacy_agree_version", value).apply()

    @JvmStatic
    fun savePushNotificationStatus(value: String?) = prefs().edit().putString("push_notification_status", value).apply()

    @JvmStatic
    fun savePushTipsSettingTime(value: Long) = prefs().edit().putLong("push_tips_setting_time", value).apply()

    @JvmStatic
    fun saveRedDotCount(value: Int) = prefs().edit().putInt("red_dot_count", value).apply()

    @JvmStatic
    fun saveRedPocketDialogShowTime() = prefs().edit().putLong("red_pocket_dialog_show_time", System.currentTimeMillis()).apply()

    @JvmStatic
    fun saveSearchBoxNewStyle(value: Int) = prefs().edit().putInt("search_box_new_style", value).apply()

    @JvmStatic
    fun saveSearchBoxStyle(value: Int) = prefs().edit().putInt("search_box_style", value).apply()

    @JvmStatic
    fun saveServerTabDefaultType(value: String?) = prefs().edit().putString("server_tab_default_type", value).apply()

    @JvmStatic
    fun saveShortVideoSpeed(value: Float) = prefs().edit().putFloat("short_video_speed", value).apply()

    @JvmStatic
    fun saveShortcutShortVideoDialogLastShowTime() = prefs().edit().putLong("shortcut_short_video_dialog_last_show_time", System.currentTimeMillis()).apply()

    @JvmStatic
    fun saveShowDialogTimeDate(value: String?) = prefs().edit().putString("show_dialog_time_date", value).apply()

    @JvmStatic
    fun saveShowDialogTimes(value: Int) = prefs().edit().putInt("show_dialog_times", value).apply()

    @JvmStatic
    fun saveShowStateDialog(value: String?) = prefs().edit().putString("show_state_dialog", value).apply()

    @JvmStatic
    fun saveSupportDynamicTime(value: Long) = prefs().edit().putLong("support_dynamic_time", value).apply()

    @JvmStatic
    fun saveTabCommonBubble(value: String?) = prefs().edit().putString("tab_common_bubble", value).apply()

    @JvmStatic
    fun saveTabHistoryBubble(value: String?) = prefs().edit().putString("tab_history_bubble", value).apply()

    @JvmStatic
    fun saveTellaToDetailRetentionTime(value: Long) = prefs().edit().putLong("tella_to_detail_retention_time", value).apply()

    @JvmStatic
    fun saveTellaToDetailTipShowTime(value: Long) = prefs().edit().putLong("tella_to_detail_tip_show_time", value).apply()

    @JvmStatic
    fun saveTellaToWatchRecordCardTime(value: Long) = prefs().edit().putLong("tella_to_watch_record_card_time", value).apply()

    @JvmStatic
    fun saveUpLastTime(value: String?) = prefs().edit().putString("up_last_time", value).apply()

    @JvmStatic
    fun saveUpdateInfo(value: String?) = prefs().edit().putString("update_info", value).apply()

    @JvmStatic
    fun saveUserInfoHistory(value: String?) = prefs().edit().putString("user_info_history", value).apply()

    @JvmStatic
    fun setActivityPluginPrior(value: Boolean) = prefs().edit().putBoolean("activity_plugin_prior", value).apply()

    @JvmStatic
    fun setAdvocacyGuideShown() = prefs().edit().putBoolean("advocacy_guide", true).apply()

    @JvmStatic
    fun setAllowSmallWindowPlay(value: Boolean) = prefs().edit().putBoolean("allow_small_window_play", value).apply()

    @JvmStatic
    fun setAllowTrafficDownload(value: Boolean) = prefs().edit().putBoolean("allow_traffic_download", value).apply()

    @JvmStatic
    fun setAssistantBadgeCount(value: Int) = prefs().edit().putInt("assistant_badge_count", value).apply()

    @JvmStatic
    fun setAssistantUnreadCount(value: Int) = prefs().edit().putInt("assistant_unread_count", value).apply()

    @JvmStatic
    fun setAutoPlayWhenMute(value: Boolean) = prefs().edit().putBoolean("auto_play_when_mute", value).apply()

    @JvmStatic
    fun setBackgroundPipGuide(value: Boolean) = prefs().edit().putBoolean("background_pip_guide", value).apply()

    @JvmStatic
    fun setBlockDetectEnabled(value: Boolean) = prefs().edit().putBoolean("block_detect_enabled", value).apply()

    @JvmStatic
    fun setChannelLongPressGuide(value: Boolean) = prefs().edit().putBoolean("channel_long_press_guide", value).apply()

    @JvmStatic
    fun setChannelWindowGuideHidden(value: Boolean) = prefs().edit().putBoolean("channel_window_guide_hidden", value).apply()

    @JvmStatic
    fun setChromeRemoteDebug(value: Boolean) = prefs().edit().putBoolean("chrome_remote_debug", value).apply()

    @JvmStatic
    fun setCloseDialogMinuteTimeLimit(value: Boolean) = prefs().edit().putBoolean("close_dialog_minute_time_limit", value).apply()

    @JvmStatic
    fun setCloseDialogNoTimeLimit(value: Boolean) = prefs().edit().putBoolean("close_dialog_no_time_limit", value).apply()

    @JvmStatic
    fun setCloseDialogTimeLimit(value: Boolean) = prefs().edit().putBoolean("close_dialog_time_limit", value).apply()

    @JvmStatic
    fun setCloseStatistics(value: Boolean) = prefs().edit().putBoolean("close_statistics", value).apply()

    @JvmStatic
    fun setCloseStatisticsEnv(value: Boolean) = prefs().edit().putBoolean("close_statistics_env", value).apply()

    @JvmStatic
    fun setCouiGridMask(value: Boolean) = prefs().edit().putBoolean("coui_grid_mask", value).apply()

    @JvmStatic
    fun setCrashHandlerEnabled(value: Boolean) = prefs().edit().putBoolean("crash_handler_enabled", value).apply()

    @JvmStatic
    fun setCybeBexTesting(value: Boolean) = prefs().edit().putBoolean("cybe_bex_testing", value).apply()

    @JvmStatic
    fun setDeveloperRelease(value: Boolean) = prefs().edit().putBoolean("developer_release", value).apply()

    @JvmStatic
    fun setEnvFlag(key: String?, on: Boolean) = prefs().edit().putBoolean("env_flag_" + key, on).apply()

    @JvmStatic
    fun setFilmChannelTwoLevelGuide(value: Boolean) = prefs().edit().putBoolean("film_channel_two_level_guide", value).apply()

    @JvmStatic
    fun setFirstComeInMain(value: Boolean) = prefs().edit().putBoolean("first_come_in_main", value).apply()

    @JvmStatic
    fun setFpsDetectEnabled(value: Boolean) = prefs().edit().putBoolean("fps_detect_enabled", value).apply()

    @JvmStatic
    fun setGalbeLixPos(value: Int) = prefs().edit().putInt("galbe_lix_pos", value).apply()

    @JvmStatic
    fun setGslbEnabled(value: Boolean) = prefs().edit().putBoolean("gslb_enabled", value).apply()

    @JvmStatic
    fun setH5Gray(value: Boolean) = prefs().edit().putBoolean("h5_gray", value).apply()

    @JvmStatic
    fun setImmersedSlideGuideShown(value: Boolean) = prefs().edit().putBoolean("immersed_slide_guide_shown", value).apply()

    @JvmStatic
    fun setImmersedVolumeLightGuideShown(value: Boolean) = prefs().edit().putBoolean("immersed_volume_light_guide_shown", value).apply()

    @JvmStatic
    fun setLaunchWithNoCache(value: Boolean) = prefs().edit().putBoolean("launch_with_no_cache", value).apply()

    @JvmStatic
    fun setLeakCanaryEnabled(value: Boolean) = prefs().edit().putBoolean("leak_canary_enabled", value).apply()

    @JvmStatic
    fun setLocalDeleteVideoMessage(value: Boolean) = prefs().edit().putBoolean("local_delete_video_message", value).apply()

    @JvmStatic
    fun setLocalVideoFindTabFirstOpened(value: Boolean) = prefs().edit().putBoolean("local_video_find_tab_first_opened", value).apply()

    @JvmStatic
    fun setLocalVideoHoverNoviceGuideFirstOpen(value: Boolean) = prefs().edit().putBoolean("local_video_hover_novice_guide_first_open", value).apply()

    @JvmStatic
    fun setLocalVideoRecommendAdCount(value: Int) = prefs().edit().putInt("local_video_recommend_ad_count", value).apply()

    @JvmStatic
    fun setLogcatFormat(value: Boolean) = prefs().edit().putBoolean("logcat_format", value).apply()

    @JvmStatic
    fun setLogcatFormatEnv(value: Boolean) = prefs().edit().putBoolean("logcat_format_env", value).apply()

    @JvmStatic
    fun setLongVideoGalbeLixPos(value: Int) = prefs().edit().putInt("long_video_galbe_lix_pos", value).apply()

    @JvmStatic
    fun setLongVideoHoverNoviceGuideFirstOpen(value: Boolean) = prefs().edit().putBoolean("long_video_hover_novice_guide_first_open", value).apply()

    @JvmStatic
    fun setMinorsModeCloseTipsShown(value: Boolean) = prefs().edit().putBoolean("minors_mode_close_tips_shown", value).apply()

    @JvmStatic
    fun setMinorsModeNotifyWindowShown(value: Boolean) = prefs().edit().putBoolean("minors_mode_notify_window_shown", value).apply()

    @JvmStatic
    fun setMinorsModeOpenTipsShown(value: Boolean) = prefs().edit().putBoolean("minors_mode_open_tips_shown", value).apply()

    @JvmStatic
    fun setMinorsModeState(value: Boolean) = prefs().edit().putBoolean("minors_mode_state", value).apply()

    @JvmStatic
    fun setMixFeedTestEnv(value: Boolean) = prefs().edit().putBoolean("mix_feed_test_env", value).apply()

    @JvmStatic
    fun setMockAllTaskDone(value: Boolean) = prefs().edit().putBoolean("mock_all_task_done", value).apply()

    @JvmStatic
    fun setMockNewUser(value: Boolean) = prefs().edit().putBoolean("mock_new_user", value).apply()

    @JvmStatic
    fun setOfflineHistorySynced(value: Boolean) = prefs().edit().putBoolean("offline_history_synced", value).apply()

    @JvmStatic
    fun setOnlineVideo(value: Boolean) = prefs().edit().putBoolean("online_video", value).apply()

    @JvmStatic
    fun setOnlineVideoEnabled(value: Boolean) = setOnlineVideo(value)

    @JvmStatic
    fun setOpenDetailList(value: Boolean) = prefs().edit().putBoolean("open_detail_list", value).apply()

    @JvmStatic
    fun setOpenFontSize(value: Boolean) = prefs().edit().putBoolean("open_font_size", value).apply()

    @JvmStatic
    fun setOpenMixFeed(value: Boolean) = prefs().edit().putBoolean("open_mix_feed", value).apply()

    @JvmStatic
    fun setOpenShortVideoFeed(value: Boolean) = prefs().edit().putBoolean("open_short_video_feed", value).apply()

    @JvmStatic
    fun setOpenSmallVideoFeed(value: Boolean) = prefs().edit().putBoolean("open_small_video_feed", value).apply()

    @JvmStatic
    fun setOpenSoftDecode(value: Boolean) = prefs().edit().putBoolean("open_soft_decode", value).apply()

    @JvmStatic
    fun setOpenTopAdChange(value: Boolean) = prefs().edit().putBoolean("open_top_ad_change", value).apply()

    @JvmStatic
    fun setPersonalizedSwitchStatus(value: Boolean) = prefs().edit().putBoolean("personalized_switch_status", value).apply()

    @JvmStatic
    fun setPipPermissionGranted(value: Boolean) = prefs().edit().putBoolean("pip_permission_granted", value).apply()

    @JvmStatic
    fun setPluginPrior(value: Boolean) = prefs().edit().putBoolean("plugin_prior", value).apply()

    @JvmStatic
    fun setPreAdVideo(value: Boolean) = prefs().edit().putBoolean("pre_ad_video", value).apply()

    @JvmStatic
    fun setPrivacyCheckState(value: Boolean) = prefs().edit().putBoolean("privacy_check_state", value).apply()

    @JvmStatic
    fun setPrivacyUserBase(value: Boolean) = prefs().edit().putBoolean("privacy_user_base", value).apply()

    @JvmStatic
    fun setPushNotificationBlockTipsVisible(value: Boolean) = prefs().edit().putBoolean("push_notification_block_tips_visible", value).apply()

    @JvmStatic
    fun setPushNotifyDuplicate(value: Boolean) = prefs().edit().putBoolean("push_notify_duplicate", value).apply()

    @JvmStatic
    fun setPushRuleClearCache(value: Boolean) = prefs().edit().putBoolean("push_rule_clear_cache", value).apply()

    @JvmStatic
    fun setSearchboxEnabled(value: Boolean) = prefs().edit().putBoolean("searchbox_enabled", value).apply()

    @JvmStatic
    fun setSelectedFilmNewUserGuideFirstOpened(value: Boolean) = prefs().edit().putBoolean("selected_film_new_user_guide_first_opened", value).apply()

    @JvmStatic
    fun setShowDebugInfo(value: Boolean) = prefs().edit().putBoolean("show_debug_info", value).apply()

    @JvmStatic
    fun setShowInterestTag(value: Boolean) = prefs().edit().putBoolean("show_interest_tag", value).apply()

    @JvmStatic
    fun setShowLocalVideoFindTab(value: Boolean) = prefs().edit().putBoolean("show_local_video_find_tab", value).apply()

    @JvmStatic
    fun setTabBubble(value: Boolean) = prefs().edit().putBoolean("tab_bubble", value).apply()

    @JvmStatic
    fun setTabMemoryEnable(value: Boolean) = prefs().edit().putBoolean("tab_memory_enable", value).apply()

    @JvmStatic
    fun setTaskForBenefit(value: Boolean) = prefs().edit().putBoolean("task_for_benefit", value).apply()

    @JvmStatic
    fun setTellaToRealCloseNumber(value: Int) = prefs().edit().putInt("tella_to_real_close_number", value).apply()

    @JvmStatic
    fun setTicketRedDotGuide(value: Boolean) = prefs().edit().putBoolean("ticket_red_dot_guide", value).apply()

    @JvmStatic
    fun setTicketStubMatchTime(value: Int) = prefs().edit().putInt("ticket_stub_match_time", value).apply()

    @JvmStatic
    fun setTtAdTestEnv(value: Boolean) = prefs().edit().putBoolean("tt_ad_test_env", value).apply()

    @JvmStatic
    fun setTwoLevelImmersedSlideGuide(value: Boolean) = prefs().edit().putBoolean("two_level_immersed_slide_guide", value).apply()

    @JvmStatic
    fun setUseCreditTestEnv(value: Boolean) = prefs().edit().putBoolean("use_credit_test_env", value).apply()

    @JvmStatic
    fun setUseLocalTime(value: Boolean) = prefs().edit().putBoolean("use_local_time", value).apply()

    @JvmStatic
    fun setUsePushTestEnv(value: Boolean) = prefs().edit().putBoolean("use_push_test_env", value).apply()

    @JvmStatic
    fun setUseUpdateTestEnv(value: Boolean) = prefs().edit().putBoolean("use_update_test_env", value).apply()

    @JvmStatic
    fun setVipWillExpire(value: Boolean) = prefs().edit().putBoolean("vip_will_expire", value).apply()

    @JvmStatic
    fun setWithdrawPolicy(value: Boolean) = prefs().edit().putBoolean("withdraw_policy", value).apply()

    /** Whether the detail feed's like guide animation was shown ([PrefKeys.BaoZan.MAIN_SHOW_LIKE_GUIDE_ANIM]). */
    @JvmStatic
    fun isMainShowLikeGuideAnim(): Boolean = prefs().getBoolean("main_show_like_guide_anim", false)

    @JvmStatic
    fun setMainShowLikeGuideAnim(value: Boolean) = prefs().edit().putBoolean("main_show_like_guide_anim", value).apply()
}
