/*
 * Gathers the strings that name preference groups and the keys stored under them, with one nested
 * holder class per group. Every holder declares NAME for its group. Its other String fields are
 * keys meant to be looked up under that NAME, so a key value only has to be unique among the keys
 * resolved in the same group. Only AutoPlay and MyMsg also declare int constants, and those are
 * values rather than keys. Nothing here reads or writes data; callers hand these strings to their
 * store.
 */
package app.pref;

/**
 * Every field is a static final literal, which makes it a compile-time constant. javac copies each
 * value into the compiled code of every class that uses it, and the constants can serve as switch
 * case labels. A changed value therefore reaches a caller only after that caller is recompiled.
 */
public class PrefKeys {
    /**
     * The outer holder has no instance state, and this private constructor keeps it from being
     * instantiated.
     */
    private PrefKeys() {
    }

    /**
     * Apart from IV, every key value in this group starts with minors_ or MINORS_. A new key that
     * keeps that prefix cannot clash with the unprefixed IV.
     */
    public static final class MinorsMode {
        public static final String NAME = "minors_mode";

        public static final String IV = "iv";
        public static final String MINORS_MODE_STATE = "minors_mode_state";
        public static final String MINORS_MODE_IS_SHOW_OPEN_TIPS = "minors_mode_is_show_open_tips";
        public static final String MINORS_MODE_IS_SHOW_CLOSE_TIPS = "minors_mode_is_show_close_tips";
        public static final String MINORS_MODE_IS_SHOW_UPDATE_WINDOW = "minors_mode_is_show_update_window";
        public static final String MINORS_MODE_IS_SHOW_NOTIFY_WINDOW = "minors_mode_is_show_notify_window";

        public static final String MINORS_MODE_END_TIME = "minors_mode_end_time";
        public static final String MINORS_MODE_START_TIME = "minors_mode_start_time";
        public static final String MINORS_MODE_WEEK = "minors_mode_week";

        public static final String MINORS_MODE_START_SETTING_DIALOG_CHECK_KEY = "minors_mode_start_setting_dialog_check_key";


        public static final String MINORS_PASSWORD = "minors_password";

        public static final String MINORS_SECRET_SECURITY_QUESTION = "minors_secret_security_question";
        public static final String MINORS_SECRET_SECURITY_ANSWER = "minors_secret_security_answer";

        public static final String MINORS_AGE = "minors_age";
        public static final String MINORS_REST_REMINDER = "minors_rest_reminder";
        public static final String MINORS_WORK_DAY_LIMIT_TIME_TYPE = "minors_work_day_limit_time_type";
        public static final String MINORS_WEEKEND_DAY_LIMIT_TIME_TYPE = "minors_weekend_day_limit_time_type";

        public static final String MINORS_MODE_SECRET_SECURITY_LOCK_TIME = "minors_mode_secret_security_lock_time";         //密保问题锁定
        public static final String MINORS_MODE_SECRET_SECURITY_EXCEPTION_COUNT = "minors_mode_secret_security_exception_count";   // 密保问题异常计数
        public static final String MINORS_MODE_PWD_LOCK_TIME = "minors_mode_pwd_lock_time";
        public static final String MINORS_MODE_PWD_COUNT = "MINORS_MODE_PWD_COUNT";
        public static final String MINORS_REMAINING_TIME_FOR_LIMIT_TIME = "minors_remaining_time_for_limit_time";
        public static final String MINORS_LAST_USE_TIME = "minors_last_use_time";
        public static final String MINORS_IS_UNLOCK_DOWN_TIME = "minors_is_unlock_down_time";
        public static final String MINORS_IS_EXECUTED_ONLY_ONCE_ON_WEEK = "minors_is_executed_only_once_on_week";              // 判断是否是周末第一次进入

    }

    public static final class LocalVideo {
        public static final String NAME = "local_video";
        public static final String LOCAL_VIDEO_REQUEST_RECOMMEND_AD_TIME = "local_video_request_recommend_ad_time";
        public static final String LOCAL_VIDEO_REQUEST_RECOMMEND_AD_COUNT = "local_video_request_recommend_ad_count";
    }

    /**
     * Keys about the local video find tab appear here, in RedDot and in SettingConfig, each with a
     * different value. Each one must be read under its own group's NAME, or the lookup misses.
     */
    public static final class FunctionTip {
        public static final String NAME = "new function_tip";
        public static final String IS_LOCAL_VIDEO_FIND_TAB_FIRST_OPENED = "is_local_video_find_tab_first_opened";
        public static final String IS_SELECTED_FILM_NEW_USER_GUIDE_FIRST_OPENED = "is_selected_film_new_user_guide_first_opened";
        public static final String IS_SELECTED_FILM_GUIDE_CARD_FIRST_OPENED = "is_selected_film_guide_card_first_opened";
    }

    /**
     * LongVideo and TellaTo declare parallel keys for detail tip show time, notification show
     * time, show info and show info position. These differ only in their long_video_ or
     * short_drama_ prefix and sit under different NAME values, so each set is stored separately.
     */
    public static final class LongVideo {
        public static final String NAME = "long_video";
        public static final String LONG_VIDEO_DETAIL_TIP_SHOW_TIME = "long_video_detail_tip_show_time";
        public static final String LONG_VIDEO_NOTIFICATION_SHOW_TIME = "long_video_notification_show_time";
        public static final String LONG_VIDEO_NOTIFICATION_SHOW_INFO = "long_video_notification_show_info";
        public static final String LONG_VIDEO_NOTIFICATION_SHOW_INFO_POSITION = "long_video_notification_show_info_position";
    }

    /**
     * NAME and every key value here start with short_drama. The last three keys have no
     * counterpart in LongVideo.
     */
    public static final class TellaTo {
        public static final String NAME = "short_drama";
        public static final String SHORT_DRAMA_DETAIL_TIP_SHOW_TIME = "short_drama_detail_tip_show_time";
        public static final String SHORT_DRAMA_NOTIFICATION_SHOW_TIME = "short_drama_notification_show_time";
        public static final String SHORT_DRAMA_NOTIFICATION_SHOW_INFO = "short_drama_notification_show_info";
        public static final String SHORT_DRAMA_NOTIFICATION_SHOW_INFO_POSITION = "short_drama_notification_show_info_position";
        public static final String SHORT_DRAMA_DETAIL_RETENTION_TIME = "short_drama_detail_retention_time";
        public static final String SHORT_DRAMA_REAL_WATCH_RECORD_CARD_CLOSE_NUMBER = "short_drama_real_watch_record_card_close_number";
        public static final String SHORT_DRAMA_WATCH_RECORD_CARD_TIME = "short_drama_watch_record_card_time";
    }

    /**
     * The keys here are generic words, so they are unique only within the "ellatia" file.
     */
    public static final class Ellatia {
        public static final String NAME = "ellatia";
        public static final String CIRCULATION_DATA = "circulation_data";
        public static final String USER_IDENTITY = "user_identity";
    }

    /**
     * All four key values begin with top_ad_, while NAME is mine_tab, so the group name does not
     * appear inside these keys.
     */
    public static final class MineTab {
        public static final String NAME = "mine_tab";
        public static final String TOP_AD_CONFIG_DATE = "top_ad_config_date";
        public static final String TOP_AD_CONFIG_MAX_SHOW_TIMES = "top_ad_config_max_show_times";
        public static final String TOP_AD_CONFIG_SHOW_TIMES = "top_ad_config_show_times";
        public static final String TOP_AD_NETWORK_TIP_DATE = "top_ad_network_tip_date";
    }

    /**
     * PUSH_TITLE/PUSH_SUB_TITLE and TIP_PUSH_TITLE/TIP_PUSH_SUB_TITLE are two separate pairs of
     * entries. A value written under one pair is not seen by a read of the other.
     */
    public static final class Vip {
        public static final String NAME = "vip";
        public static final String PUSH_TITLE = "push_title";
        public static final String PUSH_SUB_TITLE = "push_sub_title";
        public static final String TIP_PUSH_TITLE = "tip_push_title";
        public static final String TIP_PUSH_SUB_TITLE = "tip_push_sub_title";
    }

    public static final class Award {
        public static final String NAME = "award";
        public static final String ADD_WIDGET_TIME = "add_widget_time";
    }

    /**
     * is_hide, hide_count and last_hide_time are three independent entries. POSITION_X and
     * POSITION_Y are stored under separate keys, so a full position needs both of them written and
     * read.
     */
    public static final  class RedpacketFloat {
        public static final String NAME = "redpacket_float_view";
        public static final String IS_HIDE = "is_hide";
        public static final String HIDE_COUNT = "hide_count";
        public static final String LAST_HIDE_TIME = "last_hide_time";
        public static final String POSITION_X = "position_x";
        public static final String POSITION_Y = "position_y";
        public static final String FIRST_OPEN_COIN_PAGE_TIME = "first_open_coin_page_time";
    }

    /**
     * Declares only NAME, with no key constants in this holder.
     */
    public static final class InterestsAd {
        public static final String NAME = "interests_ad";
    }

    /**
     * These keys are entries separate from the show_dialog_info table that ShownDialogInfoDao
     * writes, so updating one does not change the other.
     */
    public static final class ActivityDialog {
        public static final String NAME = "activity_dialog_config";
        public static final String SHOW_DIALOG_TIMES = "show_dialog_times";
        public static final String SHOW_DIALOG_TIME_DATE = "show_dialog_time_date";
        public static final String REDPOCKET_DIALOG_SHOW_TIME = "redpocket_dialog_show_time";
        public static final String SHORTCUT_EXIST_INFO = "shortcut_exist_info";
    }

    /**
     * NAME download_config differs from DownloadSetting's setting_download, so MAX_DOWNLOAD_COUNT
     * and ALLOW_TRAFFIC_DOWNLOAD live in different groups.
     */
    public static final class Download {
        public static final String NAME = "download_config";
        public static final String MAX_DOWNLOAD_COUNT = "max_download_count";

        public static final String ADVOCACY_DOWNLOAD_RESULT = "advocacy_download_result";
    }

    public static final class FollowChannel {
        public static final String NAME = "follow_channel";
        public static final String FOLLOW_CHANNEL_USER_ID = "follow_channel_user_id";

        /**
         * The holder has only static members, and this private constructor keeps it from being
         * created from outside.
         */
        private FollowChannel() {
        }
    }

    /**
     * Both keys end in _first_open, which keeps them distinct from FunctionTip's keys ending in
     * _first_opened. Those also live under a different NAME.
     */
    public static final class HoverNoviceGuide {
        public static final String NAME = "hover_novice_guide";
        public static final String IS_LONG_VIDEO_HOVER_NOVICE_GUIDE_FIRST_OPEN = "is_long_video_hover_novice_guide_first_open";
        public static final String IS_LOCAL_VIDEO_HOVER_NOVICE_GUIDE_FIRST_OPEN = "is_local_video_hover_novice_guide_first_open";


        private HoverNoviceGuide() {
        }
    }

    /**
     * Each of the five key values names one indicator, and RED_DOT_COUNT is the only one whose
     * value does not end in _visible.
     */
    public static final class RedDot {
        public static final String NAME = "red_dot";
        public static final String MINE_TAB_VISIBLE = "mine_tab_visible";
        public static final String MY_DOWNLOAD_VISIBLE = "my_download_visible";
        public static final String RED_DOT_COUNT = "red_dot_count";
        public static final String LOCAL_VIDEO_VISIBLE = "local_video_visible";
        public static final String LOCAL_VIDEO_FIND_TAB_VISIBLE = "local_video_find_tab_visible";
    }

    /**
     * This NAME starts with setting_, like DownloadSetting's setting_download, while SettingConfig
     * uses setting_config. All three are separate groups, so keys from one are not found under
     * another.
     */
    public static final class SmallWindowPlay {
        public static final String NAME = "setting_small_widow_play";
        public static final String ALLOW_SMALL_WINDOW_PLAY = "allow_small_window_play";
        public static final String BACKGROUND_PIP_GUIDE = "background_pip_guide";
    }

    public static final class DownloadSetting {
        public static final String NAME = "setting_download";
        public static final String ALLOW_TRAFFIC_DOWNLOAD = "allow_traffic_download";
    }

    /**
     * NAME is channel. CHANNEL_STRATEGY and FIRST_CHANNEL_SOURCE use camelCase values, unlike the
     * snake_case keys after them. Lookups match the exact spelling, so callers should pass the
     * constants rather than retyped strings.
     */
    public static final class Channel2 {
        public static final String NAME = "channel";
        public static final String CHANNEL_STRATEGY = "channelStrategy";

        /**
         * 首次 channel source
         */
        public static final String FIRST_CHANNEL_SOURCE = "firstChannelSource";

        public static final String IS_SHOWN_AUTO_PLAY_TOAST = "is_shown_auto_play_toast";

        public static final String IS_SHOWN_LIST_AUTO_PLAY_NEXT_TOAST = "is_shown_list_auto_play_next_toast";

        /**
         * 标记详情页执行过开启动播下一系的逻辑
         */
        public static final String IS_SHOWN_DETAIL_AUTO_PLAY_NEXT_TOAST = "is_shown_detail_auto_play_next_toast";

        /**
         * 记录当前版本是否为开启无感切换状态
         */
        public static final String IS_OPEN_NO_SENSE_SWITCH = "is_open_no_sense_switch";

        /**
         * 兴趣 tag 上面的提示
         */
        public static final String IS_SHOW_INTEREST_TAG = "is_show_interest_tag";

        /**
         * 首页-播放-点击
         */
        public static final String VIDEO_PLAYER_CLICK_CONFIG = "video_player_click_config";

        private Channel2() { }
    }

    /**
     * All three key values begin with key_search_box_. STYLE and NEW_STYLE are distinct entries,
     * so reading one never returns what was written to the other.
     */
    public static final class SearchConfig {
        public static final String NAME = "search_config";
        public static final String KEY_SEARCH_BOX_STYLE = "key_search_box_style";
        public static final String KEY_SEARCH_BOX_NEW_STYLE = "key_search_box_new_style";
        public static final String KEY_SEARCH_BOX_OUT_SHOW = "key_search_box_out_show";

        private SearchConfig() {
        }
    }

    /**
     * Long and short video speed use two separate keys, so each keeps its own stored value.
     */
    public static final class VideoSpeed {
        public static final String NAME = "video_speed";
        public static final String KEY_LONG_VIDEO_SPEED = "key_long_video_speed";
        public static final String KEY_SHORT_VIDEO_SPEED = "key_short_video_speed";

        private VideoSpeed() {
        }
    }

    public static final class AppUpdate {
        public static final String NAME = "app_update";
        public static final String KEY_UPDATE_INFO = "key_update_info";

        private AppUpdate() {
        }
    }

    public static final class Personal {
        public static final String NAME = "personal";
        public static final String SUPPORT_DYNAMIC_TIME = "support_dynamic_time";
        public static final String LAST_DYNAMIC_TIME = "last_dynamic_time";
        public static final String IS_DYNAMIC_FIRST_REQUEST = "is_dynamic_first_request";

        private Personal() {
        }
    }

    public static final class DetectSwitch {
        public static final String NAME = "detect_switch";
        public static final String BLOCK_DETECT_STATUS = "block_detect_status";
        public static final String FPS_DETECT_STATUS = "fps_detect_status";

        private DetectSwitch() {
        }
    }

    /**
     * Several keys come in pairs, such as KEY_MAIN_TAB_RECENT_SELECTED with
     * KEY_MAIN_TAB_VALUE_RECENT_SELECTED, plus the matching channel pair. Each half is its own
     * entry, so writing one does not change the other.
     */
    public static final class YoliApp {
        public static final String NAME = "yoli_app";

        /**
         * 主要进程是否处于可用状态
         */
        @Deprecated
        public static final String KEY_IS_MAIN_PROCESS_FOREGROUND = "key_is_main_process_foreground";

        public static final String KEY_MAIN_TAB_RECENT_SELECTED = "key_main_tab_recent_selected";
        public static final String KEY_MAIN_TAB_VALUE_RECENT_SELECTED = "key_main_tab_value_recent_selected";
        public static final String KEY_MAIN_CHANNEL_RECENT_SELECTED = "key_main_channel_recent_selected";
        public static final String KEY_MAIN_CHANNEL_VALUE_RECENT_SELECTED = "key_main_channel_value_recent_selected";

        /**
         * 用户信息
         */
        public static final String KEY_HISTORY_USER_INFOS = "key_history_user_infos";
        public static final String KEY_LAST_USER_INFO = "key_last_user_info";

        /**
         * 是否允许主页 tab 下拉记忆
         */
        public static final String KEY_TAB_MEMORY_ENABLE = "key_tab_memory_enable";

        /**
         * 服务器配置的 tab 默认值
         */
        public static final String KEY_SERVER_TAB_DEFAULT_TYPE = "key_server_tab_default_type";

        /**
         * UUID
         */
        public static final String KEY_UUID = "key_uuid";

        /**
         * OUID
         */
        public static final String KEY_OUID = "key_ouid";

        /**
         * DUID
         */
        public static final String KEY_DUID = "key_duid";

        private YoliApp() {
        }
    }

    /**
     * This group mixes String keys with one int, TYPE_VALUE, which is 2 (written as 0x02).
     * TYPE_VALUE is not a key and cannot be passed where a key string is expected.
     */
    public static final class AutoPlay {
        public static final String NAME = "auto_play";
        public static final String MAIN_LIST_TYPE = "main_list_type";
        public static final String AUTO_NEXT_PLAY = "auto_next_play";
        public static final String AUTO_PLAY_DEFAULT_CLOSE = "auto_play_default_close";
        public static final String AUTO_PLAY_DEFAULT = "auto_play_default";
        public static final String TYPE = "type";
        public static final int TYPE_VALUE = 0x02;
        public static final String AUTO_PLAY_WHEN_MUTE = "auto_play_when_mute";

        private AutoPlay() {}
    }

    public static final class Personalized {
        public static final String NAME = "personalized ";
        /**
         * This value, switch_status, is the same as the deprecated Push.SWITCH_STATUS. The two
         * stay apart only because their groups' NAME values differ.
         */
        public static final String SWITCH_STATUS ="switch_status";

        private Personalized() {}
    }

    /**
     * Declares only NAME, with no key constants in this holder.
     */
    public static final class MuteBusiness {
        public static final String NAME = "mute_business";

        private MuteBusiness() {}
    }

    public static final class Flutter {
        public static final String NAME = "flutter";
        public static final String BUILD_TYPE = "build_type";

        private Flutter() { }
    }

    public static final class BaoZan {
        public static final String NAME = "bao_zan";
        public static final String FAST_COMMENT_CACHE = "fast_comment_cache";
        public static final String MAIN_SCROLL_ANIMATION = "main_scroll_animation";
        public static final String MAIN_SHOW_LIKE_GUIDE_ANIM = "main_show_like_guide_anim";
        public static final String TOPIC_SCROLL_ANIMATION = "topic_scroll_animation";
        public static final String TOOLBOX_FEED_VIDEO_INFO = "toolbox_feed_video_info";

        private BaoZan() { }
    }

    /**
     * Five independent keys. The short and long ..._dark_words_pos values keep a separate position
     * entry for each.
     */
    public static final class Words {
        public static final String NAME = "words";
        public static final String HOT_WORDS = "hot_words";
        public static final String HIS_WORDS = "his_words";
        public static final String SHORT_DARK_WORDS_POS = "short_dark_words_pos";
        public static final String LONG_DARK_WORDS_POS = "long_dark_words_pos";
        public static final String CURRENT_WORD = "current_word";

        private Words() { }
    }

    /**
     * Declares only NAME, with no key constants in this holder.
     */
    public static final class Announce {
        public static final String NAME = "announce";

        private Announce() { }
    }

    /**
     * DATE has the bare value date, so it stays distinct from other date keys only because of this
     * group's NAME.
     */
    public static final class AppState {
        public static final String NAME = "satus";
        public static final String DATE = "date";
        public static final String IS_FIRST_USE = "is_first_use";
        public static final String IS_FIRST_COMEIN_MAIN = "is_first_comein_main";

        public static final String LAST_REFUSE_DATE = "last_refuse_date";
        public static final String ENABLE_PRELOAD = "enable_preload";
        public static final String USER_BUCK_POS = "user_buck_pos";

        public static final String IS_LAUNCH_WITH_NO_CACHE = "is_launch_with_no_cache";
        public static final String IS_OFFLINE_HISTORY_SYNCED = "is_offline_history_synced";

        private AppState() { }
    }

    public static final class Push {
        public static final String NAME = "push";
        public static final String REGISTER_ID = "register_id";

        /**
         * Deprecated: the constant still compiles and keeps its value, but each use raises a
         * deprecation warning. PUSH_NOTIFICATION_STATUS below is a separate key with a different
         * value.
         */
        @Deprecated
        public static final String SWITCH_STATUS = "switch_status";
        public static final String PUSH_TIPS_SETTING_TIME = "push_tips_setting_time";
        public static final String PUSH_RULE_CLEAR_CACHE = "push_rule_clear_cache";

        // 通知是否开启的状态
        public static final String PUSH_NOTIFICATION_STATUS = "push_notification_status";

        // 通知未开启时，通知条提示开启是否显示的状态
        public static final String PUSH_NOTIFICATION_BLOCK_TIPS_VISIBLE = "push_notification_block_tips_visible";

        private Push() { }
    }

    public static final class MyMsg {
        public static final String NAME = "my_msg";
        /**
         * These ints are written in hex: 0x00, 0x04, 0x08 and 0x0C equal 0, 4, 8 and 12, the
         * numbers in their names, each 4 above the one before. They are values, not keys.
         */
        public static final int VALUE_0 = 0x00;
        public static final int VALUE_4 = 0x04;
        public static final int VALUE_8 = 0x08;
        public static final int VALUE_12 = 0x0C;
        public static final String KEY_MY_MSG_COUNT = "key_my_msg_count";

        public static final String KEY_ASSISTANT_MSG_COUNT = "key_assistant_msg_count";
        public static final String KEY_ASSISTANT_MSG_COUNT_INTERFACE = "key_assistant_msg_count_interface";
        public static final String DEAL_STAGE = "deal_stage";
        public static final String CLOSE_NOTIFICATION = "close_notification";

        public static final String KEY_LAST_LOAD_ASSISTANT_MSG_TIME = "key_last_load_assistant_msg_time";

        private MyMsg() { }
    }

    public static final class Bubble {
        public static final String NAME = "bubble";
        public static final String TAB_BUBBLE = "tab_bubble";
        public static final String TAB_COMMON_BUBBLE = "tab_common_bubble";
        public static final String TAB_HISTORY_BUBBLE = "tab_history_bubble";

        private Bubble() { }
    }

    public static final class SettingConfig {
        public static final String NAME = "setting_config";

        public static final String APP_ICON_INDEX = "app_icon_index";
        public static final String BUUID = "buuid";

        /**
         * Deprecated, like Push.SWITCH_STATUS: the value is kept, but each use raises a
         * deprecation warning.
         */
        @Deprecated
        public static final String APP_VERSION = "app_version";
        public static final String INSTALL_ORIGIN = "install_origin";
        public static final String ONLINE_VIDEO = "online_video";
        public static final String LOCAL_VIDEO_LAYOUT_MANAGER = "local_video_layout_manager";
        public static final String KEY_LOCAL_DELETE_VIDEO_MESSAGE = "key_local_delete_video_message";
        public static final String KEY_COLLECT_DELETE_VIDEO_MESSAGE = "key_collect_delete_video_message";
        public static final String KEY_CATCH_DELETE_VIDEO_MESSAGE = "key_catch_delete_video_message";

        public static final String DEVELOPER_RELEASE = "developer_release";

        /**
         * 是否打开软解
         */
        public static final String IS_OPEN_SOFT_SOLUTION = "is_open_soft_solution";

        // 本地视频 tab 是否显示
        public static final String IS_SHOW_LOCAL_VIDEO_FIND_TAB = "is_show_local_video_find_tab";

        // 本地视频 tab 开关关闭的时间戳
        public static final String CLOSE_LOCAL_VIDEO_FIND_TAB_SWITCH_TIME = "close_local_video_find_tab_switch_time";

        private SettingConfig() { }
    }

    /**
     * NAME videoguide is also GuideFlags.NAME, so these three keys resolve in the same group as
     * all of GuideFlags' keys. None of the values currently repeats across the two classes.
     */
    public static final class VideoGuide {
        public static final String NAME = "videoguide";
        public static final String VIDEO_GUIDE_PLAY = "video_guide_play";

        /**
         * 引导显示次数
         */
        public static final String SHOWN_LIST_GUIDE_COUNT = "shown_list_guide_count";
        public static final String SHOWN_DETAIL_GUIDE_COUNT = "shown_detail_guide_count";

        private VideoGuide() { }
    }

    /**
     * SHOW_COUNT_LIST and REFUSE_COUNT_LIST are separate entries. LAST_SHOW_TIME and
     * LAST_SHOW_TIMES differ only by a final s, so callers should pick the constant rather than
     * retype the string.
     */
    public static final class Shortcut2 {
        public static final String NAME = "shortcut";
        public static final String SHORTCUT_SHOW_COUNT_LIST = "shortcut_show_count_list";
        public static final String SHORTCUT_REFUSE_COUNT_LIST = "shortcut_refuse_count_list";
        public static final String SHORTCUT_DISABLE = "shortcut_disable";
        public static final String SHORTCUT_LAST_HAS_SHOW_OF_LEAVE = "shortcut_last_has_show_of_leave";
        public static final String SHORTCUT_SHORT_VIDEO_DIALOG_LAST_SHOW_TIME = "shortcut_short_video_dialog_last_show_time";
        public static final String SHORTCUT_SHORT_VIDEO_DIALOG_LAST_SHOW_TIMES = "shortcut_short_video_dialog_last_show_times";

        private Shortcut2() { }
    }

    public static final class GuideFlags {
        /**
         * This NAME is the same as VideoGuide's, so before adding a key here, check VideoGuide's
         * key values as well.
         */
        public static final String NAME = "videoguide";

        public static final String VIDEO_GUIDE = "video_guide";

        public static final String PRAISE_TEXT = "praise_text";

        public static final String IMMERSED_SLIDE_GUIDE = "immersed_slide_guide";

        public static final String IMMERSED_VOLUME_LIGHT_GUIDE = "immersed_volume_light_guide";

        public static final String IMMERSED_AUTO_PLAY_NEXT_GUIDE = "immersed_auto_play_next_guide";

        /**
         * 分类二级列表自动下一个播放功能指引
         */
        public static final String SMALL_VIDEO_CHANNEL_AUTO_PLAY_NEXT_GUIDE = "small_video_channel_auto_play_next_guide";

        /**
         * 分类二级详情自动下一个播放功能指引
         */
        public static final String SMALL_VIDEO_DETAIL_AUTO_PLAY_NEXT_GUIDE = "small_video_detail_auto_play_next_guide";

        /**
         * 首页电影channel上滑指引
         */
        public static final String FILM_CHANNEL_TWO_LEVEL_GUIDE = "film_channel_two_level_guide";

        /**
         * 二级频道中沉浸态上滑指引。
         */
        public static final String TWO_LEVEL_IMMERSED_SLIDE_GUIDE = "two_level_immersed_slide_guide";

        /**
         * 历史记录删除指引
         */
        public static final String HISTORY_OPERATOR_GUIDE = "history_operator_guide";

        /**
         * 历史、下载等模块 popupwindow 指引
         */
        public static final String CHANNEL_WINDOW_GUIDE = "channel_window_guide";

        /**
         * 二级频道长按指引
         */
        public static final String CHANNEL_LONG_PRESS_GUIDE = "channel_long_press_guide";

        /**
         * 至顶广告位弹出广告可视，一次的提示气泡
         */
        public static final String ADVOCACY_GUIDE = "advocacy_guide";

        /**
         * 点映票房首页额外的气泡停留提示
         */
        public static final String TICKET_RED_DOT_GUIDE = "ticket_red_dot_guide";

        private GuideFlags() {

        }
    }

    /**
     * The largest group. Many of its values end in _test_env or start with key_, and a long run
     * starts with key_print_; each value must stay unique within envconfig.
     */
    public static final class EnvConfig {
        public static final String NAME = "envconfig";

        public static final String HTTPS_CONFIG = "https_config";

        /**
         * 首页插件优先级配置
         */
        public static final String MAIN_PAGE_PLUGIN_PRIOR_CONFIG = "main_page_plugin_prior_config";
        /**
         * 活动页插件优先级配置
         */
        public static final String ACTIVITY_PLUGIN_PRIOR_CONFIG = "activity_plugin_prior_config";

        /**
         * leak canary 检测开关
         */
        public static final String LEAK_CANARY = "leak_canary";

        public static final String CRASH_HANDLER_SAVE = "crash_handler_save";

        public static final String PUSH_TEST_ENV = "push_test_env";

        public static final String PUSH_NOTIFICATION_DUPLICATE = "push_notification_duplicate";

        /**
         * 征信弹窗环境验证
         */
        public static final String CREDIT_TEST_ENV = "credit_test_env";

        /**
         * 应用商店灰度环境验证
         */
        public static final String MARKET_UPDATE_TEST_ENV = "market_update_test_env";

        /**
         * These five keys, like PUSH_TEST_ENV and CREDIT_TEST_ENV above, have values ending in
         * _test_env, and each one is an independent entry.
         */
        public static final String MIX_FEED_TEST_ENV = "mix_feed_test_env";

        public static final String DETAIL_LIST_TEST_ENV = "detail_list_test_env";

        public static final String SHORT_VIDEO_FEED_TEST_ENV = "short_video_feed_test_env";

        public static final String SMALL_VIDEO_FEED_TEST_ENV = "small_video_feed_test_env";

        public static final String TOP_AD_STYLE_CHANGE_TEST_ENV = "top_ad_style_change_test_env";

        /**
         * 各频道字号跟随系统
         */
        public static final String FONT_SIZE_FOLLOW_SYSTEM = "font_size_follow_system";

        /**
         * 忽略网络https证书的环境设置
         */
        public static final String IGNORE_HTTPS = "ignore_https";

        /**
         * 全站全源变更的环境聚合标识 key
         */
        public static final String KEY_SOURCE = "key_source";

        /**
         * 是否开启 使用webView调试功能
         */
        public static final String WEBVIEW_DEBUGGING_ENABLED = "webview_debugging_enabled";

        /**
         * 是否在login页展示各个平台的登录状态
         */
        public static final String SHOW_LOGIN_STATUS = "show_login_status";

        /**
         * 定额开关 时间戳
         */
        public static final String YOUTH_SETTING_TIME = "youth_setting_time";

        /**
         * 第一次 是否点击了允许在线开关
         */
        public static final String KEY_YOUTH_SETTING_DIALOG_CHECK = "key_youth_setting_dialog_check";

        /**
         * 是否开启上传统计数据到自定义报警系统的功能
         */
        public static final String ENABLE_STAT_VISUALIZE = "enable_stat_visualize";

        /**
         * TT 相关环境配置
         */
        public static final String KEY_TT_AD_ENV = "key_tt_ad_env";

        /**
         * 开屏样式
         */
        public static final String KEY_SPLASH_AD_SOURCE = "key_splash_ad_source";

        /**
         * 是否显示调试信息
         */
        public static final String KEY_SHOW_DEBUG_INFO = "key_show_debug_info";

        /**
         * 是否执行自动化测试环境
         */
        public static final String KEY_USE_AUTO_TEST_ENV = "key_use_auto_test_env";

        /**
         * 描红格式日志
         */
        public static final String KEY_LOGCAT_FORMAT_ENV = "key_logcat_format_env";

        /**
         * 关闭统计上报环境
         */
        public static final String KEY_CLOSE_STATISTICS_ENV = "key_close_statistics_env";

        /**
         * 关闭弹窗时间限制环境
         */
        public static final String KEY_CLOSE_DIALOG_TIME_LIMIT = "key_close_dialog_time_limit";

        /**
         * 强制显示穿山甲红包入口环境
         */
        public static final String KEY_FORCE_SHOW_PANGLE_REDPECKET = "key_force_show_pangle_redpecket";

        /**
         * 模拟所有任务完成验证环境
         */
        public static final String KEY_MOCK_ALL_TASK_DONE = "key_mock_all_task_done";

        /**
         * 缩短积分弹窗节点时间间隔（分钟），验证环境
         */
        public static final String KEY_DIALOG_MINUTE_TIME_LIMIT = "key_dialog_minute_time_limit";

        /**
         * 去掉积分弹窗的时间间隔（分钟），验证环境
         */
        public static final String KEY_DIALOG_NO_TIME_LIMIT = "key_dialog_no_time_limit";

        /**
         * 是否开启控制器走新客逻辑
         */
        public static final String KEY_MOCK_NEW_USER = "key_mock_new_user";

        /**
         * 长视频接口 timeout 时间缩短为 10 秒
         */
        public static final String KEY_LONGVIDEO_NETWORK_TIMEOUT_TO_TENSECOND = "key_longvideo_network_timeout_to_tensecond";

        /**
         * 是否显示coui grid mask
         */
        public static final String KEY_COUI_GRID_MASK = "key_coui_grid_mask";

        /**
         * 【会员环境】模拟vip即将过期
         */
        public static final String KEY_VIP_WILL_EXPIRE = "key_vip_will_expire";

        /**
         * 【任务】一键开启任务为权益
         */
        public static final String KEY_TASK_FOR_BENEFIT_ONE_CLICK_UNLOCK = "key_task_for_benefit_one_click_unlock";

        /**
         * 【任务】一键开启任务为体验权益
         */
        public static final String KEY_TASK_FOR_VIP_TESTING = "key_task_for_vip_testing";

        /**
         * 【影票】点映/票房时间匹配测试
         */
        public static final String KEY_TICKET_STUB_FOR_MATCH_TIME_TESTING = "key_ticket_stub_for_match_time_testing";

        /**
         * 【跳过】验证时跳过 前贴片广告
         */
        public static final String KEY_SKIP_PRE_AD_VIDEO = "key_skip_pre_ad_video";

        /**
         * 【H5-GRAY】H5GrayEnv
         */
        public static final String KEY_H5_GRAY_ENV = "key_h5_gray_env";

        /**
         * 【调试域埋点】DebugTrack
         */
        public static final String KEY_DEBUG_TRACK_PAGE = "key_debug_track_page";

        /**
         * 【打印】配置
         */
        public static final String KEY_PRINT_PAGE_CONFIGURE = "key_print_page_configure";

        /**
         * 【打印】值
         */
        public static final String KEY_PRINT_PAGE_VALUE = "key_print_page_value";

        /**
         * 【打印】策略
         */
        public static final String KEY_PRINT_PAGE_STRATEGY = "key_print_page_strategy";

        /**
         * 【打印】ID
         */
        public static final String KEY_PRINT_MODULE_ID = "key_print_module_id";

        /**
         * 【打印】标题
         */
        public static final String KEY_PRINT_MODULE_TITLE = "key_print_module_title";

        /**
         * 【打印】类型
         */
        public static final String KEY_PRINT_MODULE_TYPE = "key_print_module_type";

        /**
         * 【打印】位置
         */
        public static final String KEY_PRINT_MODULE_POS = "key_print_module_pos";


        /**
         * 【打印】对齐模块策略
         */
        public static final String KEY_PRINT_MODULE_STRATEGY = "key_print_module_strategy";

        /**
         * 【打印】模版
         */
        public static final String KEY_PRINT_TEMPLATE = "key_print_template";

        /**
         * 【打印】模版位置
         */
        public static final String KEY_PRINT_POSITION = "key_print_position";

        /**
         * 【打印】下发原因
         */
        public static final String KEY_PRINT_ISSUED_REASON = "key_print_issued_reason";

        /**
         * 【打印】透传
         */
        public static final String KEY_PRINT_ALG_TRANSPARENT = "key_print_alg_transparent";

        /**
         * 【打印】内容策略
         */
        public static final String KEY_PRINT_CONTENT_STRATEGY = "key_print_content_strategy";

        /**
         * 【打印】赛马策略
         */
        public static final String KEY_PRINT_RACE_STRATEGY = "key_print_race_strategy";




        private EnvConfig() { }
    }

    public static final class LastTime {
        public static final String NAME = "lasttime";
        public static final String REPLY_LAST_TIME = "reply_last_time";
        public static final String UP_LAST_TIME = "up_last_time";

        private LastTime() { }
    }

    /**
     * Nine keys. PRIVACY_AGREE, STATE_AGREE and FROM_OLD_PRIVACY_AGREE are three different
     * entries, so checking one says nothing about the others.
     */
    public static final class Privacy {
        public static final String NAME = "privacy";
        public static final String PRIVACY_AGREE = "privacy_agree";
        public static final String CHECK_STATE = "check_state";
        public static final String STATE_AGREE = "state_agree";
        public static final String GSLB_SAVE = "gslb_save";
        public static final String PRIVACY_USER_BASE = "privacy_user_base";
        public static final String FROM_OLD_PRIVACY_AGREE = "from_old_privacy_agree";
        public static final String DEBUG_PRIVACY_VERSION = "debug_privacy_version";
        public static final String WITHDRAW_POLICY = "withdraw_policy";
        public static final String SHOW_STATE_DIALOG = "show_state_dialog";

        private Privacy() {
        }
    }
}
