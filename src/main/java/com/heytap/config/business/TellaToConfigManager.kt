/*
 * Reads the short drama playback, unlock, shortcut, notification and logging settings from the
 * tellaToControl group into fields, each with its own default. parseConfig reassigns every field
 * in one pass on creation, on data load and on every refresh. Callers read either the Kotlin
 * properties or the function forms, which return the same values. Some properties add rules of
 * their own: three counts fall back to their defaults when below 1, and the Boolean flags compare
 * the stored number with a fixed value.
 */
package com.heytap.config.business

import com.heytap.config.GroupConfigManager
import com.heytap.config.utils.TellaToLogger

/**
 * Every value is read from the single "tellaToControl" JSON group. Call sites see only the
 * getters and flags below, never the raw values.
 */
object TellaToConfigManager: GroupConfigManager() {
    /**
     * A shortcut-reward scope equal to this string covers every drama. Any other string is read as
     * a comma-separated id list in isDramaInShortcutReward.
     */
    const val ALL_DRAMA_SCOPE = "all"
        private const val TAG = "NewTellaToConfigManager"

    /** 全部短剧单集广告限制key */
        private const val KEY_SHORT_DRAMA_CONTROL = "tellaToControl"
        /**
         * All keys below are looked up inside the tellaToControl group object, not at the top
         * level.
         */
        private const val KEY_REWARDED_AD_UNLOCK_EPISODE_NUMBER = "rewardedAdUnlockEpisodeNumber"
        private const val KEY_SHOW_NEXT_EPISODE_VIEW = "showNextEpisodeView"
        private const val KEY_AUTO_JUMP_TO_DETAIL_PLAY = "autoJumpToDetailPlay"
        private const val KEY_DOUBLE_REWARDED_AD_UNLOCK_EPISODE_NUMBER =
            "doubleRewardedAdUnlockEpisodeNumber"
        private const val KEY_REWARDED_SNACK_BAR_DISPLAY_TIME = "rewardedSnackBarDisplayTime"
        private const val KEY_MUTE_PLAY = "mutePlay"
        private const val KEY_SHORTCUT_REWARD_SWITCH = "shortcutRewardSwitch"
        private const val KEY_SHORTCUT_REWARD_DRAMA = "shortcutRewardDrama"
        private const val KEY_SHORTCUT_NUMBER_OF_REWARD = "shortcutNumberOfReward"
        private const val KEY_SHORTCUT_SHOW_LIMIT_ALL_BY_DAY = "shortcutShowLimitAllByDay"
        private const val KEY_SHORTCUT_SHOW_LIMIT_DRAMA_BY_DAY = "shortcutShowLimitDramaByDay"
        private const val KEY_NOTIFICATION_SHOW_SWITCH = "notificationShowSwitch"
        private const val KEY_NOTIFICATION_SHOW_LIMIT_BY_DAY = "notificationShowLimitByDay"
        private const val KEY_NOTIFICATION_CLEAR_BY_OS = "notificationClearByOS"
        private const val KEY_SHOW_ALL_LOG = "showAllLog"
        private const val KEY_PLAY_OPTIMIZATION_BY_PRELOAD = "playOptimizationByPreload"
        private const val KEY_PLAY_OPTIMIZATION_BY_ADVANCE = "playOptimizationByAdvance"
        private const val KEY_QUALIFICATION_SHOWTIME = "qualificationShowtime"
        private const val KEY_DEFAULT_PLAY_SPEED = "defaultPlaySpeed"
        private const val KEY_WATCH_RECORD_CARD_CLOSE_NUMBER = "watchRecordCardCloseNumber"
        private const val KEY_WATCH_RECORD_CARD_CLOSE_DAY = "watchRecordCardCloseDay"
        /** 全部短剧单集广告限制默认值 */
        private const val DEFAULT_REWARDED_AD_UNLOCK_EPISODE_NUMBER = 3
        private const val DEFAULT_SHOW_NEXT_EPISODE_VIEW = 0
        private const val DEFAULT_AUTO_JUMP_TO_DETAIL_PLAY = 1
        private const val DEFAULT_DOUBLE_REWARDED_UNLOCK_EPISODE_NUMBER = 5
        private const val DEFAULT_REWARDED_SNACK_BAR_DISPLAY_TIME = 10
        private const val DEFAULT_MUTE_PLAY = 1
        private const val DEFAULT_SHORTCUT_REWARD_SWITCH = 1
        /**
         * Tied to ALL_DRAMA_SCOPE, so by default isDramaInShortcutReward accepts every id.
         */
        private const val DEFAULT_SHORTCUT_REWARD_DRAMA = TellaToConfigManager.ALL_DRAMA_SCOPE
        private const val DEFAULT_SHORTCUT_NUMBER_OF_REWARD = "10"
        private const val DEFAULT_SHORTCUT_SHOW_LIMIT_ALL_BY_DAY = 5
        private const val DEFAULT_SHORTCUT_SHOW_LIMIT_DRAMA_BY_DAY = 1
        private const val DEFAULT_NOTIFICATION_SHOW_SWITCH = 1
        private const val DEFAULT_NOTIFICATION_SHOW_LIMIT_BY_DAY = 5
        private const val DEFAULT_NOTIFICATION_CLEAR_BY_OS = 1
        private const val DEFAULT_SHOW_ALL_LOG = 0
        private const val DEFAULT_PLAY_OPTIMIZATION_BY_PRELOAD = 1
        private const val DEFAULT_PLAY_OPTIMIZATION_BY_ADVANCE = 1
        private const val DEFAULT_QUALIFICATION_SHOWTIME = 5000
        private const val DEFAULT_PLAY_SPEED = 1f
        private const val DEFAULT_WATCH_RECORD_CARD_CLOSE_NUMBER = 2
        private const val DEFAULT_WATCH_RECORD_CARD_CLOSE_DAY = 5


    /**看完单集所需广告数 */
    var rewardedAdUnlockEpisodeNumber: Int = DEFAULT_REWARDED_AD_UNLOCK_EPISODE_NUMBER
        get() = if (field < 1) DEFAULT_REWARDED_AD_UNLOCK_EPISODE_NUMBER else field
        private set

    /**是否显示下一集浮层*/
    private var nextEpisodeViewMode: Int = DEFAULT_SHOW_NEXT_EPISODE_VIEW
    /**
     * True when the stored mode equals 0, the default, so the overlay is hidden unless the config
     * sets another number.
     */
    val isNextEpisodeViewHidden: Boolean
        get() = nextEpisodeViewMode == DEFAULT_SHOW_NEXT_EPISODE_VIEW

    /**是否直接跳转详播*/
    private var autoJumpToDetailPlay: Int = DEFAULT_AUTO_JUMP_TO_DETAIL_PLAY
    /**
     * True only for exactly 1; the default of 1 jumps straight to detail play.
     */
    val isAutoJumpToDetailPlay: Boolean
        get() = autoJumpToDetailPlay == DEFAULT_AUTO_JUMP_TO_DETAIL_PLAY

    /**双广模式下看完单集所需广告数 */
    var doubleRewardedAdUnlockEpisodeNumber: Int = DEFAULT_DOUBLE_REWARDED_UNLOCK_EPISODE_NUMBER
        get() = if (field < 1) DEFAULT_DOUBLE_REWARDED_UNLOCK_EPISODE_NUMBER else field
        private set

    /**单集解锁广告结束，已成功解锁浮层，浮层显示时间 */
    var rewardedSnackBarDisplayTime: Int = DEFAULT_REWARDED_SNACK_BAR_DISPLAY_TIME
        get() = if (field < 1) DEFAULT_REWARDED_SNACK_BAR_DISPLAY_TIME else field
        private set

    /**根据是否静音播放 */
    private var mutePlay: Int = DEFAULT_MUTE_PLAY
    /**
     * True only for 1, so playback is muted by default.
     */
    val isMutePlay: Boolean
        get() = mutePlay == DEFAULT_MUTE_PLAY

    /**快捷入口* --------------------------------------*/
    /**快捷入口是否开启激励返聚能力 */
    private var shortcutRewardSwitch: Int = DEFAULT_SHORTCUT_REWARD_SWITCH
    /**
     * True only for 1, the default, so shortcut rewards start enabled.
     */
    val isShortcutRewardSwitch: Boolean
        get() = shortcutRewardSwitch == DEFAULT_SHORTCUT_REWARD_SWITCH

    /** 快捷入口场次内激励返聚剧集范围*/
    private var shortcutRewardDrama: String = DEFAULT_SHORTCUT_REWARD_DRAMA

    /** 快捷入口场次内激励返聚返还次数 */
    var shortcutNumberOfReward: String = DEFAULT_SHORTCUT_NUMBER_OF_REWARD

    /** 快捷入口全部短剧每天展示次数限制 */
    var shortcutShowLimitAllByDay: Int = DEFAULT_SHORTCUT_SHOW_LIMIT_ALL_BY_DAY

    /** 快捷入口单剧每天最大展示次数限制 */
    var shortcutShowLimitDramaByDay: Int = DEFAULT_SHORTCUT_SHOW_LIMIT_DRAMA_BY_DAY

    //锁屏通知相关配置*---------------------------------
    /** 锁屏通知开关 */
    private var notificationShowSwitch: Int = DEFAULT_NOTIFICATION_SHOW_SWITCH
    /**
     * Same rule: on only for 1, which is also the default.
     */
    val isNotificationShowSwitch: Boolean
        get() = notificationShowSwitch == DEFAULT_NOTIFICATION_SHOW_SWITCH

    /** 锁屏通知每天最大展示次数 */
    var notificationShowLimitByDay: Int = DEFAULT_NOTIFICATION_SHOW_LIMIT_BY_DAY
        private set

    /** 锁屏通知跟随系统清除 */
    private var notificationClearByOS: Int = DEFAULT_NOTIFICATION_CLEAR_BY_OS
    /**
     * True only when the stored value is 0, so the default of 1 makes this false.
     * isNotificationOngoing returns this same value.
     */
    val isNotificationClearByOS: Boolean
        get() = notificationClearByOS == 0

    /**是否展示全部日志 */
    private var showAllLog: Int = DEFAULT_SHOW_ALL_LOG
    /**
     * True only for 1; the default of 0 keeps it false.
     */
    val isShowAllLog: Boolean
        get() = showAllLog == 1

    /** [isShowAllLog], for callers that call it as a function. */
    @JvmName("isShowAllLogOf")
    fun isShowAllLog(): Boolean = isShowAllLog

    /**播放端优化-PLAY_SIZE */
    private var playOptimizationByPreload: Int = DEFAULT_PLAY_OPTIMIZATION_BY_PRELOAD
    /**播放端优化-START_SIZE */
    private var playOptimizationByAdvance: Int = DEFAULT_PLAY_OPTIMIZATION_BY_ADVANCE

    /**每次资格展示 合集类型label 的时长*/
    var qualificationShowtime: Int = DEFAULT_QUALIFICATION_SHOWTIME

    /**播放器默认倍速 */
    var defaultPlaySpeed: Float = DEFAULT_PLAY_SPEED
        private set

    /**观看记录卡片屏蔽次数 */
    var watchRecordCardCloseNumber: Int = DEFAULT_WATCH_RECORD_CARD_CLOSE_NUMBER
        private set

    /**观看记录卡片屏蔽天数 */
    var watchRecordCardCloseDay: Int = DEFAULT_WATCH_RECORD_CARD_CLOSE_DAY
        private set

    /** The values above for callers that call them as functions. */
    @JvmName("defaultPlaySpeedOf") fun getDefaultPlaySpeed(): Float = defaultPlaySpeed
    /**
     * Each JvmName gives the function a JVM name different from the getter Kotlin already creates
     * for the property, such as getRewardedAdUnlockEpisodeNumber. Both forms go through the same
     * getter rules, so a stored 0 still reads as 3 here.
     */
    @JvmName("rewardedAdUnlockEpisodeNumberOf") fun getRewardedAdUnlockEpisodeNumber(): Int = rewardedAdUnlockEpisodeNumber
    @JvmName("doubleRewardedAdUnlockEpisodeNumberOf") fun getDoubleRewardedAdUnlockEpisodeNumber(): Int = doubleRewardedAdUnlockEpisodeNumber
    @JvmName("rewardedSnackBarDisplayTimeOf") fun getRewardedSnackBarDisplayTime(): Int = rewardedSnackBarDisplayTime
    @JvmName("notificationShowLimitByDayOf") fun getNotificationShowLimitByDay(): Int = notificationShowLimitByDay
    @JvmName("qualificationShowtimeOf") fun getQualificationShowtime(): Int = qualificationShowtime
    @JvmName("shortcutShowLimitAllByDayOf") fun getShortcutShowLimitAllByDay(): Int = shortcutShowLimitAllByDay
    @JvmName("shortcutShowLimitDramaByDayOf") fun getShortcutShowLimitDramaByDay(): Int = shortcutShowLimitDramaByDay
    @JvmName("watchRecordCardCloseDayOf") fun getWatchRecordCardCloseDay(): Int = watchRecordCardCloseDay
    @JvmName("watchRecordCardCloseNumberOf") fun getWatchRecordCardCloseNumber(): Int = watchRecordCardCloseNumber
    /**
     * The Boolean functions return the property values, so each keeps that property's comparison;
     * for example, isNextEpisodeViewHidden() is true when the stored mode is 0.
     */
    @JvmName("isAutoJumpToDetailPlayOf") fun isAutoJumpToDetailPlay(): Boolean = isAutoJumpToDetailPlay
    @JvmName("isMutePlayOf") fun isMutePlay(): Boolean = isMutePlay
    @JvmName("isNextEpisodeViewHiddenOf") fun isNextEpisodeViewHidden(): Boolean = isNextEpisodeViewHidden
    @JvmName("isNotificationShowSwitchOf") fun isNotificationShowSwitch(): Boolean = isNotificationShowSwitch
    @JvmName("isShortcutRewardSwitchOf") fun isShortcutRewardSwitch(): Boolean = isShortcutRewardSwitch

    /**
     * The notification stays (ongoing) unless the system may clear it: notificationClearByOS 0
     * keeps it, the default 1 lets the system clear it.
     */
    fun isNotificationOngoing(): Boolean = isNotificationClearByOS

    /**
     * Nothing to set here, since the field initializers already hold the defaults.
     */
    override fun initDefaultValue() {}

    override fun onDataLoad() {
        parseConfig()
    }

    override fun onDataRefresh(changedKey: MutableList<String>?) {
        super.onDataRefresh(changedKey)
        // Reparses the whole group on every refresh, whatever keys changed.
        parseConfig()
    }

    private fun parseConfig() {
        // There is no early return on a missing group. config goes to every reader as it is, so
        // each field is reassigned on each parse.
        val config = getJSONGroupByKey(KEY_SHORT_DRAMA_CONTROL)
        // Logs the raw group on each parse, null included.
        TellaToLogger.i(TAG, "config = $config")

        // The stored value can be 0 or negative. The getter turns anything below 1 into 3, so a
        // config of 0 reads as 3 and a config of 4 reads as 4.
        rewardedAdUnlockEpisodeNumber = getIntValueByKey(KEY_REWARDED_AD_UNLOCK_EPISODE_NUMBER, config, DEFAULT_REWARDED_AD_UNLOCK_EPISODE_NUMBER)

        nextEpisodeViewMode = getIntValueByKey(KEY_SHOW_NEXT_EPISODE_VIEW, config, DEFAULT_SHOW_NEXT_EPISODE_VIEW)
        autoJumpToDetailPlay = getIntValueByKey(KEY_AUTO_JUMP_TO_DETAIL_PLAY, config, DEFAULT_AUTO_JUMP_TO_DETAIL_PLAY);

        // The same rule covers the next two: values below 1 read as 5 and 10, so a double count of
        // -1 gives 5.
        doubleRewardedAdUnlockEpisodeNumber = getIntValueByKey(KEY_DOUBLE_REWARDED_AD_UNLOCK_EPISODE_NUMBER, config, DEFAULT_DOUBLE_REWARDED_UNLOCK_EPISODE_NUMBER)
        rewardedSnackBarDisplayTime = getIntValueByKey(KEY_REWARDED_SNACK_BAR_DISPLAY_TIME, config, DEFAULT_REWARDED_SNACK_BAR_DISPLAY_TIME)
        mutePlay = getIntValueByKey(KEY_MUTE_PLAY, config, DEFAULT_MUTE_PLAY)

        shortcutRewardSwitch = getIntValueByKey(KEY_SHORTCUT_REWARD_SWITCH, config, DEFAULT_SHORTCUT_REWARD_SWITCH)
        // The scope string is stored unchanged. Spaces, brackets and quotes are stripped only when
        // isDramaInShortcutReward compares ids.
        shortcutRewardDrama = getStrValueByKey(KEY_SHORTCUT_REWARD_DRAMA, config, DEFAULT_SHORTCUT_REWARD_DRAMA)
        // Kept as the raw string, with "10" as the default. This and the two daily limits have
        // public setters, so other code can overwrite them until the next parse replaces them.
        shortcutNumberOfReward = getStrValueByKey(KEY_SHORTCUT_NUMBER_OF_REWARD, config, DEFAULT_SHORTCUT_NUMBER_OF_REWARD)
        shortcutShowLimitAllByDay  = getIntValueByKey(KEY_SHORTCUT_SHOW_LIMIT_ALL_BY_DAY, config, DEFAULT_SHORTCUT_SHOW_LIMIT_ALL_BY_DAY)
        shortcutShowLimitDramaByDay = getIntValueByKey(KEY_SHORTCUT_SHOW_LIMIT_DRAMA_BY_DAY, config, DEFAULT_SHORTCUT_SHOW_LIMIT_DRAMA_BY_DAY)

        notificationShowSwitch = getIntValueByKey(KEY_NOTIFICATION_SHOW_SWITCH, config, DEFAULT_NOTIFICATION_SHOW_SWITCH)
        // Unlike the unlock counts, this limit has no getter rule, so 0 or a negative value is
        // returned as stored.
        notificationShowLimitByDay = getIntValueByKey(KEY_NOTIFICATION_SHOW_LIMIT_BY_DAY, config, DEFAULT_NOTIFICATION_SHOW_LIMIT_BY_DAY)
        notificationClearByOS = getIntValueByKey(KEY_NOTIFICATION_CLEAR_BY_OS, config, DEFAULT_NOTIFICATION_CLEAR_BY_OS)

        showAllLog = getIntValueByKey(KEY_SHOW_ALL_LOG, config, DEFAULT_SHOW_ALL_LOG)
        // Both play optimization flags default to 1 and are read back only through the logging
        // checks at the end of the object.
        playOptimizationByPreload = getIntValueByKey(KEY_PLAY_OPTIMIZATION_BY_PRELOAD, config, DEFAULT_PLAY_OPTIMIZATION_BY_PRELOAD)
        playOptimizationByAdvance = getIntValueByKey(KEY_PLAY_OPTIMIZATION_BY_ADVANCE, config, DEFAULT_PLAY_OPTIMIZATION_BY_ADVANCE)
        qualificationShowtime = getIntValueByKey(KEY_QUALIFICATION_SHOWTIME, config, DEFAULT_QUALIFICATION_SHOWTIME)

        // Read with the float reader; the default 1f is normal speed.
        defaultPlaySpeed = getFloatValueByKey(KEY_DEFAULT_PLAY_SPEED, config, DEFAULT_PLAY_SPEED)

        watchRecordCardCloseNumber = getIntValueByKey(KEY_WATCH_RECORD_CARD_CLOSE_NUMBER, config, DEFAULT_WATCH_RECORD_CARD_CLOSE_NUMBER)
        watchRecordCardCloseDay = getIntValueByKey(KEY_WATCH_RECORD_CARD_CLOSE_DAY, config, DEFAULT_WATCH_RECORD_CARD_CLOSE_DAY)
    }

    /**
     * Placed after every backing field, so their initializers have run before parseConfig
     * overwrites them, because object members initialize in text order.
     */
    init {
        parseConfig()
    }

    /**
     * Logs the stored value on every call, including reads through the property form below.
     */
    fun isPlayOptimizationByAdvance(): Boolean {
        TellaToLogger.i(TAG, "openPlayOptimizationByAdvance:$playOptimizationByAdvance")
        return playOptimizationByAdvance == 1
    }

    /** [isPlayOptimizationByAdvance] and [isPlayOptimizationByPreload], for callers that read them as properties. */
    val isPlayOptimizationByAdvance: Boolean @JvmName("isPlayOptimizationByAdvanceOf") get() = isPlayOptimizationByAdvance()
    val isPlayOptimizationByPreload: Boolean @JvmName("isPlayOptimizationByPreloadOf") get() = isPlayOptimizationByPreload()

    /**
     * Same pattern as its sibling: logs the stored value and returns true only for 1, the default.
     */
    fun isPlayOptimizationByPreload(): Boolean {
        TellaToLogger.i(TAG, "openPlayOptimizationByPreload:$playOptimizationByPreload")
        return playOptimizationByPreload == 1
    }

    /**
     * "all" matches every id. Otherwise the id must equal one entry of the comma-separated scope,
     * so a scope of "12,34" matches "12" and "34" but not "3". Spaces, brackets and quotes around
     * an entry are ignored, so a scope given as an array ("[12, 34]" or ["12","34"]) also matches.
     */
    fun isDramaInShortcutReward(id: String): Boolean {
        // The "all" check is an exact, case-sensitive match, so "ALL" is split like a list and
        // only matches the id "ALL". Scope "[12, 34]" splits into "[12" and " 34]", which trim to
        // "12" and "34". An empty scope splits into one empty entry, so only an empty id matches.
        return shortcutRewardDrama == ALL_DRAMA_SCOPE ||
            shortcutRewardDrama.split(",").any { entry -> entry.trim { it.isWhitespace() || it in "[]\"" } == id }
    }


}
