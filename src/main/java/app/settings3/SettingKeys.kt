/*
 * Holds the integer item types and string keys for the settings screens, grouped under the section
 * comments. Every member is a const val, so Kotlin inlines each value into the code that reads it,
 * and changing a value takes effect only where that code is recompiled. Item types are compared as
 * plain Ints and keys as plain Strings, so constants with equal values cannot be told apart
 * wherever they meet. Most string values are the lowercase snake_case form of their constant name;
 * the exceptions are noted where they occur.
 */
package app.settings3

/**
 * 设置页面Key定义
 */
object SettingKeys {

    /**
     * 设置item类型
     */
    const val ITEM_TYPE_0 = 0
    /**
     * The item type values are not sequential: the set is 0, 1, 2, 8 and 4, so a new type's value
     * cannot be worked out from the one before it.
     */
    const val ITEM_TYPE_1 = 1
    const val ITEM_TYPE_2 = 2
    /**
     * ITEM_TYPE_2_ALT holds the same value 2 as ITEM_TYPE_2, so an equality check or a when branch
     * on the Int matches both names alike.
     */
    const val ITEM_TYPE_2_ALT = 2
    const val ITEM_TYPE_8 = 8
    /**
     * Written in hex, 0x0004 is plain decimal 4.
     */
    const val ITEM_TYPE_4 = 0x0004

    /**
     * These five category keys have no setting_ prefix, unlike most keys that follow.
     */
    const val VIDEO_PLAY_CATEGORY_MODEL = "video_play_category_model"
    const val UNIVERSAL_CATEGORY_MODEL = "universal_category_model"
    const val DOWNLOAD_CATEGORY_MODEL = "download_category_model"
    const val OTHER_DEVELOPMENT_MODEL = "other_development_model"
    const val OTHER_CATEGORY_MODEL = "other_category_model"
    const val SETTING_HEAD_SPECIAL = "setting_head_special"
    const val SETTING_HEAD_NORMAL = "setting_head_normal"
    const val SETTING_USER_INFO = "setting_user_info"
    const val SETTING_ACCOUNT = "setting_account"
    /**
     * Switch keys run from here to SETTING_LOCAL_VIDEO_PLAY. SETTING_MINORS_SWITCH uses the plural
     * minors, while the minor-mode detail keys further down use singular minor and the minors-mode
     * group uses a bare minors_ prefix.
     */
    const val SETTING_MAINLIST_AUTOPLAY_SWITCH = "setting_mainlist_autoplay_switch"
    const val SETTING_MAINLIST_AUTONEXT_SWITCH = "setting_mainlist_autonext_switch"
    const val SETTING_DETAIL_AUTOPLAY_SWITCH = "setting_detail_autoplay_switch"
    const val SETTING_AUTOPLAY_MUTE = "setting_autoplay_mute"
    const val SETTING_PLAYER_SPEED = "setting_player_speed"
    const val SETTING_SMALL_WINDOW_SWITCH = "setting_small_window_switch"
    const val SETTING_DOWNLOAD_SWITCH = "setting_download_switch"
    const val SETTING_MINORS_SWITCH = "setting_minors_switch"
    const val SETTING_PERSONALIZED_SWITCH = "setting_personalized_switch"
    const val SETTING_LOCAL_VIDEO_PLAY = "setting_local_video_play"

    const val SETTING_NOTIFICATION = "setting_notification"
    const val SETTING_CLEAR_CACHE = "setting_clear_cache"
    const val SETTING_VERSION_CONTAINER = "setting_version_container"
    const val SETTING_REGISTRATION_NUMBER = "setting_registration_number"
    const val SETTING_COLLECTION_INFO = "setting_collection_info"
    const val SETTING_SHARE_LIST = "setting_share_list"
    const val SETTING_PRIVACY = "setting_privacy"
    const val SETTING_DEVELOPER_RELEASE = "setting_developer_release"
    const val SETTING_DEVELOPER_DEBUG = "setting_developer_debug"
    const val SETTING_PLAYER_CONFIG = "setting_player_config"
    const val SETTING_ABOUT_VIDEO_CONFIG = "setting_about_video_config"
    const val SETTING_ACCOUNT_HELP = "setting_account_help"
    const val SETTING_ACCOUNT_LOGOUT = "setting_account_logout"
    const val SETTING_ABOUT_VIDEO_LOGO = "setting_about_video_logo"
    const val SETTING_USER_PROTOCOL = "setting_user_protocol"
    const val SETTING_OPEN_SRC_SOFT_NOTICE = "setting_open_src_soft_notice"
    /**
     * Notification sub-keys use the notification_ prefix instead of setting_.
     */
    const val NOTIFICATION_CURRENT_AFFAIRS = "notification_current_affairs"
    const val NOTIFICATION_RECOMMENDATIONS = "notification_recommendations"
    const val NOTIFICATION_CUSTOMISED_CONTENT = "notification_customised_content"
    const val NOTIFICATION_LOCAL_NEWS = "notification_local_news"
    const val NOTIFICATION_INTERACTIVE_NEWS = "notification_interactive_news"
    const val NOTIFICATION_SERVICE = "notification_service"
    const val NOTIFICATION_MEMBER_BENEFITS = "notification_member_benefits"
    const val NOTIFICATION_PUSH_OTHERS = "notification_push_others"
    /**
     * 账号信息item
     */
    const val SETTING_ACCOUNT_NAME = "setting_account_name"
    const val SETTING_ACCOUNT_NICKNAME = "setting_account_nickname"
    const val SETTING_ACCOUNT_GENDER = "setting_account_gender"
    const val SETTING_ACCOUNT_AGE = "setting_account_age"
    const val SETTING_ACCOUNT_ADDRESS = "setting_account_address"
    const val SETTING_ACCOUNT_PHONE = "setting_account_phone"
    const val SETTING_ACCOUNT_EMAIL = "setting_account_email"
    const val SETTING_ACCOUNT_ID = "setting_account_id"
    const val SETTING_ACCOUNT_AVATAR = "setting_account_avatar"
    /**
     * 账号信息：详细个人信息item
     */
    const val SETTING_THIRD_ACCOUNT_BIND_INFORMATION = "setting_third_account_bind_information"
    const val SETTING_ACCOUNT_PASSWORD_SMS_CODE = "setting_account_password_sms_code"
    const val SETTING_ACCOUNT_ORDER_RECORD = "setting_account_order_record"
    const val SETTING_ACCOUNT_PLAY_RECORD = "setting_account_play_record"
    const val SETTING_ACCOUNT_SEARCH_RECORD = "setting_account_search_record"
    const val SETTING_ACCOUNT_FOLLOW_INFO = "setting_account_follow_info"
    const val SETTING_ACCOUNT_CUT_BOARD = "setting_account_cut_board"
    const val SETTING_ACCOUNT_IP_INFO = "setting_account_ip_info"
    /**
     * Of the five keys from here to SETTING_ERROR_LOGS, only SETTING_ACCOUNT_EMERGENCY_INFO keeps
     * the setting_account_ prefix; the other four use setting_ alone, so a test on
     * setting_account_ does not cover them.
     */
    const val SETTING_PAYMENT_HISTORY = "setting_payment_history"
    const val SETTING_CARD_INFORMATION = "setting_card_information"
    const val SETTING_ACCOUNT_EMERGENCY_INFO = "setting_account_emergency_info"
    const val SETTING_CALL_RECORDING = "setting_call_recording"
    const val SETTING_ERROR_LOGS = "setting_error_logs"
    const val SETTING_ACCOUNT_DEVICE_NAME = "setting_account_device_name"
    const val SETTING_ACCOUNT_DEVICE_TYPE = "setting_account_device_type"
    const val SETTING_ACCOUNT_SYSTEM_VERSION = "setting_account_system_version"
    const val SETTING_ACCOUNT_CONNECTION_INFO = "setting_account_connection_info"
    const val SETTING_ACCOUNT_ANDROID_ID = "setting_account_android_id"
    const val SETTING_ACCOUNT_OAID = "setting_account_oaid"

    /**
     * DEVELOPER_DUID further down holds developer_duid, a different string, so the two DUID keys
     * never match each other.
     */
    const val SETTING_ACCOUNT_DUID = "setting_account_duid"
    const val SETTING_ACCOUNT_EMERGENCY_PCBID = "setting_account_emergency_pcbid"

    /**
     * 未成年模式item
     */
    const val SETTING_MINOR_MODE_AGE = "setting_minor_mode_age"
    /**
     * Minor-mode detail keys carry the setting_minor_mode_ prefix, unlike the minors_ keys in the
     * minors-mode group.
     */
    const val SETTING_MINOR_MODE_USED_TIME = "setting_minor_mode_used_time"
    const val SETTING_MINOR_MODE_PASSWORD_AND_ANSWER = "setting_minor_mode_password_and_answer"
    /**
     *信息采集清单item
     */
    const val SETTING_COLLECT_APP_VERSION = "setting_collect_app_version"
    const val SETTING_COLLECT_APP_PACKAGE_NAME = "setting_collect_app_package_name"
    const val SETTING_COLLECT_TIME = "setting_collect_time"
    const val SETTING_PURPOSE = "setting_purpose"
    const val SETTING_USE_SCENES = "setting_use_scenes"
    /**
     * Unlike its name, the value has no collect segment: it equals SETTING_COLLECTION_INFO's
     * value, setting_collection_info, so a lookup by either constant finds the same entry.
     */
    const val SETTING_COLLECT_COLLECTION_INFO = "setting_collection_info"
    /**
     *信息采集清单
     */
    const val SETTING_INFO_DETAIL = "setting_info_detail"
    /**
     * Privacy keys share the setting_privacy_ prefix with SETTING_PRIVACY, whose value is just
     * setting_privacy.
     */
    const val SETTING_PRIVACY_SUMMARY = "setting_privacy_summary"
    const val SETTING_PRIVACY_STATEMENT = "setting_privacy_statement"
    const val SETTING_PRIVACY_WITHDRAW = "setting_privacy_withdraw"
    /**
     *开发者选项
     */
    const val DEVELOPER_PUSH_ID = "developer_pushId"
    /**
     * DEVELOPER_PUSH_ID just above is the only key here whose value has an uppercase letter,
     * developer_pushId, so string comparisons must keep that exact case.
     */
    const val DEVELOPER_KKUA = "developer_kkua"
    const val DEVELOPER_DUID = "developer_duid"
    const val DEVELOPER_OUID = "developer_ouid"
    const val DEVELOPER_BUUID = "developer_buuid"
    const val DEVELOPER_SSOID = "developer_ssoid"
    const val DEVELOPER_UUID = "developer_uuid"
    const val DEVELOPER_XLOG_UPLOAD = "developer_xlog_upload"

    /**
     * 未成年人模式
     */
    const val MINORS_CHILD_AGE_SETTING = "minors_child_age_setting"
    /**
     * Minors-mode keys all start with minors_, and their time and secret-security keys share the
     * longer minors_time_ and minors_secret_ prefixes.
     */
    const val MINORS_SECRET_SECURITY_SETTING = "minors_secret_security_setting"
    const val MINORS_LIMIT_TIME_SETTING = "minors_limit_time_setting"
    const val MINORS_RELAX_TIME_SETTING = "minors_relax_time_setting"
    const val MINORS_TIME_DEACTIVATE_SETTING = "minors_time_deactivate_setting"
    /**
     * Work-day and weekend limits are held under separate keys that share the minors_time_limit_
     * prefix.
     */
    const val MINORS_TIME_LIMIT_WORK_DAY = "minors_time_limit_work_day"
    const val MINORS_TIME_LIMIT_WEEKEND_DAY = "minors_time_limit_weekend_day"
    const val MINORS_SECRET_SECURITY_QUESTION = "minors_secret_security_question"
    const val MINORS_SECRET_SECURITY_ANSWER = "minors_secret_security_answer"
    const val MINORS_SECRET_LIST_CATEGORY = "minors_secret_list_category"

    /**
     * The first navigation key ends in _page_key; each of the other five ends in _activity, and
     * all six start with jump_setting_.
     */
    const val JUMP_SETTING_DETAILS_PAGE_KEY = "jump_setting_details_page_key"
    const val JUMP_SETTING_ACCOUNT_ACTIVITY = "jump_setting_account_activity"
    const val JUMP_SETTING_ABOUT_VIDEO_ACTIVITY = "jump_setting_about_video_activity"
    const val JUMP_SETTING_USER_INFO_ACTIVITY = "jump_setting_user_info_activity"
    const val JUMP_SETTING_PRIVACY_ACTIVITY = "jump_setting_privacy_activity"
    const val JUMP_SETTING_DEVELOPER_ACTIVITY = "jump_setting_developer_activity"
}
