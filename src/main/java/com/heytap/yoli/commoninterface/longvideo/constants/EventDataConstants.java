/*
 * Collects the string keys and fixed values used to build reporting event data. Top-level fields
 * are parameter names, and each nested class or annotation groups the fixed values or extra keys
 * for one part of the reporting. The class holds only compile-time constants and has no methods or
 * state, so callers copy these values into whatever payload they build. Any change to a string
 * changes what is reported. Two entries in PageConfigureId are format patterns that need one
 * argument filled in before use; the rest are used as they stand.
 */
package com.heytap.yoli.commoninterface.longvideo.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 数据上报常量定义
 */
public final class EventDataConstants {

    // -------------------------公共字段--------------------------
    //hostAppID -- 应用ID
    public static final String HOST_APP_ID = "hostAppID";
    //imei -- imei
    public static final String IMEI = "imei";
    //sdkVersion -- sdk版本
    public static final String SDK_VERSION = "sdkVersion";
    //channel -- 渠道号
    public static final String CHANNEL = "channel";
    //ColorOS -- ColorOS版本号
    public static final String COLOR_OS = "ColorOS";
    /**
     * openUID
     */
    public static final String OUID = "ouid";
    /**
     * GUID
     */
    public static final String GUID = "guid";
    //openFrom -- 第三方应用包名
    public static final String OPEN_FROM = "openFrom";
    //openFromID -- 第三方应用包名id
    public static final String OPEN_FROM_ID = "openFromID";

    // sChannelName -- 栏目名称
    public static final String S_CHANNEL_NAME = "sChannelName";
    // sPageConfigureID -- 上传配置的页面id
    public static final String S_PAGE_CONFIGURE_ID = "sPageConfigureID";
    //tab -- tab名称
    public static final String TAB = "tab";
    //topCode -- 跟随tab点击上传
    public static final String TOP_CODE = "topCode";

    //strategyId -- 筛选策略id
    public static final String FILTER_STRATEGY_ID = "strategyId";
    //filterNames -- 策略全名
    public static final String FILTER_NAMES = "filterNames";

    /**
     * Key for the page class id. It is a separate string from S_PAGE_CLASS_ID just below; the two
     * differ only by the leading "s".
     */
    public static final String PAGE_CLASS_ID = "pageClassID";

    /**
     * Key for the page class id with the "s" prefix. It does not match PAGE_CLASS_ID, so the two
     * names cannot be swapped.
     */
    public static final String S_PAGE_CLASS_ID = "sPageClassID";

    /**
     * Key for the page address, without the "s" prefix used by S_PAGE_ADDRESS.
     */
    public static final String PAGE_ADDRESS = "pageAddress";

    /**
     * Key for the page address with the "s" prefix, distinct from PAGE_ADDRESS.
     */
    public static final String S_PAGE_ADDRESS = "sPageAddress";

    //sModuleTitle -- 模块标题
    public static final String S_MODULE_TITLE = "sModuleTitle";
    //moduleType -- 模块类型
    public static final String MODULE_TYPE = "moduleType";
    //positionType -- 位置
    public static final String POSITION_TYPE = "positionType";
    //linkType -- 链接类型
    public static final String LINK_TYPE = "linkType";
    //strategyID -- 策略id
    public static final String STRATEGY_ID = "strategyID";
    //issuedReason -- 下发原因
    public static final String ISSUED_REASON = "issuedReason";
    //sModuleType -- 模块类型
    public static final String S_MODULE_TYPE = "sModuleType";

    //-------跳转详情页点击--------
    //videoType -- 视频类型
    public static final String VIDEO_TYPE = "videoType";
    /**
     * 视频ID
     */
    public static final String VIDEO_ID = "videoID";
    /**
     * 【可选】点击的分集视频id
     */
    public static final String PART_VIDEO_ID = "partVideoID";
    /**
     * 【可选】点击的分集名称
     */
    public static final String PART_NAME = "partName";
    /**
     * vipType -- VIP类型
     */
    public static final String VIP_TYPE = "vipType";
    /**
     * linkValue -- 链接地址
     */
    public static final String LINK_VALUE = "linkValue";

    /**
     * 上报专辑点击事件时点击内容：专辑名称
     */
    public static final String SOURCE_NAME = "sourceName";

    /**
     * 视频vid
     */
    public static final String VID = "vid";

    /**
     * 视频来源（供货商）
     */
    public static final String SUPPLY = "supply";

    /**
     * 预约类型
     */
    public static final String APPOINTMENT_TYPE = "appointmentType";
    /**
     * 【可选】点击的剧集id ,单视频为0
     */
    public static final String VIRTUAL_VIDEO_SID = "virtualVideoSID";
    /**
     * 展示位置key
     */
    public static final String PAGE_VALUE = "pageValue";

    //--------------[窗口播放页点击事件上传]----------
    //windowStatus -- 窗口播放状态
    public static final String WINDOW_STATUS = "windowStatus";
    //skipSwitch -- 跳过片头片尾开关（0：关闭， 1：开启）
    public static final String SKIP_SWITCH = "skipSwitch";
    //endType -- 窗口关闭方式
    public static final String END_TYPE = "endType";
    //watchRate -- 清晰度
    public static final String WATCH_RATE = "watchRate";
    //progressMode -- 拖动进度方式
    public static final String PROGRESS_MODE = "progressMode";
    //seekTime -- 拖动至时长
    public static final String SEEK_TIME = "seekTime";
    //legibility -- 拖动后清晰度
    public static final String LEGIBILITY = "legibility";
    //showTime --展示时长
    public static final String SHOW_TIME = "showTime";
    //showType -- 展示方式
    public static final String SHOW_TYPE = "showType";
    /**
     * 媒资播放时长
     */
    public static final String TOTAL_TIME = "totalTime";
    //startMode -- 播放模式
    public static final String START_MODE = "startMode";
    //ErrorCode -- 错误码
    public static final String ERROR_CODE = "ErrorCode";

    //dplink
    public static final String DP_LINK = "DPlink";

    //截播 loadType
    public static final String LOAD_TYPE = "loadType";
    //缩略图，其他等
    public static final String BUTTON_NAME = "buttonName";
    //算法是否透传
    public static final String ALG_TRANSPARENT = "algTransparent";

    /**
     * 窗口播放点击退出在详情页时播放时长
     */
    public static final String PLAY_DURATION = "playDuration";
    // NFC查询
    public static final String HAS_NFC = "hasNFC";
    /**
     * Key for the search reason, grouped with the NFC and casting keys around it.
     */
    public static final String SEARCH_REASON = "searchReason";

    //-- 以下为花果山投屏所需
    //设备的id
    public static final String DEVICE_UID = "deviceUid";
    //设备的名称
    public static final String DEVICE_NAME = "deviceName";
    //设备iP
    public static final String DEVICE_IP = "deviceIP";
    //花果山投屏配网
    public static final String SEARCH_TIME = "searchTime";
    /**
     * Key for the rank of an item in a search result.
     */
    public static final String SEARCH_RANK = "searchRank";
    /**
     * Key for the kind of selection made.
     */
    public static final String SELECT_TYPE = "selectType";

    /**
     * Pairs with END_LEGIBILITY, so a start and end resolution can be reported side by side.
     */
    public static final String START_LEGIBILITY = "startLegibility";//开启时的清晰度
    public static final String END_LEGIBILITY = "endLegibility";//结束时的清晰度
    /**
     * The fixed values for this key are the int codes in StartCastType further down.
     */
    public static final String START_CAST_TYPE = "startCastType";//开启时的播放类型

    /**
     * Key for a free-form error text, separate from the ERROR_CODE key above.
     */
    public static final String ERROR_MESSAGE = "errorMessage";//错误信息

    /**
     * This is an int page code, not a key name like the String fields around it, so it cannot be
     * used as a map key in their place.
     */
    public static final int MOVIE_DETAIL_PAGE = 0;

    //投屏重连失败 getResult
    public static final String GET_RESULT = "getResult";//key 成功，失败等结果值
    /**
     * Keys for casting mode, target uri, type, reason and result.
     */
    public static final String CAST_MODE = "castMode";
    public static final String CAST_URI = "castUri";
    public static final String CAST_TYPE = "castType";
    public static final String CAST_REASON = "castReason";
    public static final String CAST_RESULT = "castResult";
    /**
     * Key for the connection time when casting.
     */
    public static final String CONNECT_TIME = "connectTime";
    /**
     * Key for the protocol of the target device.
     */
    public static final String DEVICE_PROTOCOL = "deviceProtocol";

    /**
     * Keys for download and cache events. Its WINDOW_STATUS is the same string as the outer
     * WINDOW_STATUS, so either reference produces an identical key.
     */
    public static final class DownloadKey {
        /**
         * 点击后表示变成了什么样的状态
         */
        public static final String WINDOW_STATUS = "windowStatus";
        /**
         * 点击的按钮类型
         */
        public static final String TYPE = "type";
        /**
         * 下载的非会员视频个数
         */
        public static final String DOWNLOAD_VIDEO_COUNT = "downloadVideoCount";
        /**
         * 下载的会员视频个数
         */
        public static final String DOWNLOAD_VIP_VIDEO_COUNT = "downloadVIPVideoCount";
        /**
         * 多选缓存时选择的视频数量
         */
        public static final String MULTIPLE_DOWNLOAD_SELECT = "multipleDownloadSelect";

        /**
         * 视频个数
         */
        public static final String VIDEO_COUNT = "videoCount";

        /**
         * 下载的成功数
         */
        public static final String SLIDE_DOWNLOAD_COUNT = "slideDownloadCount";

        /**
         * 取消的数量
         */
        public static final String SLIDE_DOWNLOAD_CANCEL_COUNT = "slideDownloadCancelCount";

        /**
         * 缓存，详情页多选标识
         */
        public static final String STATE = "state";

        /**
         * 任务缓存数量
         */
        public static final String MISSION_COUNT = "misssionCount";

        /**
         * 滑头选集来源
         */
        public static final String SLIDE_DOWNLOAD_SOURCE = "slideDownloadSource";
    }

    /**
     * Names of requests, each a plain lowercase string.
     */
    public static final class RequestName {
        public static final String QUERY = "query";
        public static final String LOC = "loc";
        public static final String VIDEO = "video";
        public static final String LONG_CHANNEL = "longChannel";
    }

    /**
     * Result values written under the GET_RESULT key, as its comment describes.
     */
    public static final class GetResultValue {
        public static final String SUCCESS = "success";
        public static final String FAILURE = "failure";
    }

    /**
     * Bare page configure ids. These four strings are also the prefixes of some PageConfigureId
     * entries; for example, FILM_FORMAT starts with ID_100002.
     */
    public static final class ChannelConfigureId {
        public static final String ID_100002 = "100002";
        public static final String ID_100003 = "100003";
        public static final String ID_100004 = "100004";
        public static final String ID_100006 = "100006";
    }

    /**
     * String values for auto or manual play. The field AUTO here is "auto", while
     * ContinuePlayType.AUTO is "0", so the enclosing class must be named to get the right value.
     */
    public static final class PlayMode {
        public static final String AUTO = "auto";//纯自动播放
        public static final String MANUAL = "manual";//手动播放
    }

    /**
     * A non-static inner class. Its static final String fields are compile-time constants, so they
     * can be read as EventDataConstants.IssuedReason.ALGORITHM_REC without any instance.
     */
    public final class IssuedReason {
        /**
         * Issued-reason values: an algorithm recommendation versus an item inserted by an
         * operator.
         */
        public static final String ALGORITHM_REC = "algorithm_rec";
        public static final String OPERATOR_INSERT = "operator_insert";
    }

    /**
     * Holds one value, "0", as a string code rather than a word.
     */
    public static final class ContinuePlayType {
        public static final String AUTO = "0";
    }

    /**
     * Play trigger codes as strings. "0" is auto and "1" is manual; as Strings they are not equal
     * to the ints 0 and 1 used by classes such as YesNo.
     */
    public final class PlayTrigger {
        public static final String AUTO = "0";
        public static final String MANUAL = "1";
    }

    /**
     * Holds only the string "0" for the auto start mode.
     */
    public final class DefaultStartMode {
        public static final String AUTO = "0";
    }

    //----------------playStatus----------------
    public final class PlayStatus {
        /**
         * Same "0"/"1" string codes as PlayTrigger, kept under a separate name.
         */
        public static final String AUTO = "0";
        public static final String MANUAL = "1";
    }

    //----------------videoSource----------------
    public final class VideoSourceKey {
        /**
         * The key for a video source is "type", the same string as DownloadKey.TYPE.
         */
        public static final String TYPE = "type";
    }

    //----------------playSource----------------
    public final class PlaySource {
        /**
         * String values that tell a formal full play apart from a trial view.
         */
        public static final String FORMAL = "formal";//正片
        public static final String TRIAL = "trial";//试看
    }

    //------------[页面按钮点击公共常量]---------------
    public final class PageButton {
        /**
         * Int codes for page buttons, from 0 to 2.
         */
        public static final int BACK = 0;
        public static final int FAVORITE = 1;
        public static final int SORT = 2;
    }

    //------------[二级页面业务标识常量]---------------
    public final class EntranceType {
        /**
         * Each value equals its name's suffix, covering 0 to 35 with no gap. ENTRANCE_10 is
         * declared before ENTRANCE_9, but declaration order has no effect on the values.
         */
        public static final int ENTRANCE_0 = 0;
        public static final int ENTRANCE_1 = 1;
        public static final int ENTRANCE_2 = 2;
        public static final int ENTRANCE_3 = 3;
        public static final int ENTRANCE_4 = 4;
        public static final int ENTRANCE_5 = 5;
        public static final int ENTRANCE_6 = 6;
        public static final int ENTRANCE_7 = 7;
        public static final int ENTRANCE_8 = 8;
        public static final int ENTRANCE_10 = 10;
        /**
         * Declared out of sequence, yet its value is still 9.
         */
        public static final int ENTRANCE_9 = 9;
        public static final int ENTRANCE_11 = 11;
        public static final int ENTRANCE_12 = 12;
        public static final int ENTRANCE_13 = 13;
        public static final int ENTRANCE_14 = 14;
        public static final int ENTRANCE_15 = 15;
        public static final int ENTRANCE_16 = 16;
        public static final int ENTRANCE_17 = 17;
        public static final int ENTRANCE_18 = 18;
        public static final int ENTRANCE_19 = 19;
        public static final int ENTRANCE_20 = 20;
        public static final int ENTRANCE_21 = 21;
        public static final int ENTRANCE_22 = 22;
        public static final int ENTRANCE_23 = 23;
        public static final int ENTRANCE_24 = 24;
        public static final int ENTRANCE_25 = 25;
        public static final int ENTRANCE_26 = 26;
        public static final int ENTRANCE_27 = 27;
        public static final int ENTRANCE_28 = 28;
        public static final int ENTRANCE_29 = 29;
        public static final int ENTRANCE_30 = 30;
        public static final int ENTRANCE_31 = 31;
        public static final int ENTRANCE_32 = 32;
        public static final int ENTRANCE_33 = 33;
        public static final int ENTRANCE_34 = 34;
        /**
         * The highest entrance code; any new entrance continues from 36.
         */
        public static final int ENTRANCE_35 = 35;
    }

    //-----------[第三方窗口播放进入方式固定值]------------------
    public final class WindowEnterWay {
        /**
         * Int codes from 0 to 6 for how a third-party window play was entered. The codes are
         * fixed, so reordering these fields changes reported meaning only if the numbers change.
         */
        public static final int BACK = 0;
        public static final int RECOMMEND_VIDEO = 1;
        public static final int DOUBLE_CLICK = 2;
        public static final int EPISODE_NUMBER = 3;
        public static final int EPISODE_THUMBNAIL = 4;
        public static final int DETAIL_ICON = 5;
        public static final int PREVIOUS = 6;
    }

    //startCastType -- 花果山投屏来源类型
    public final class StartCastType {
        /**
         * Int codes 0 to 3 for where casting was started: the play page icon, the play page cache,
         * the user's cache, or the control center.
         */
        public static final int PLAY_PAGE_ICON = 0;
        public static final int PLAY_PAGE_CACHE = 1;
        public static final int MY_CACHE = 2;
        public static final int CONTROL_CENTER = 3;
    }

    //skipSwitch -- 0：关闭， 1：开启
    public final class SkipSwitch {
        /**
         * Int values matching the 0/1 description on the SKIP_SWITCH key.
         */
        public static final int OFF = 0;
        public static final int ON = 1;
    }

    /**
     * Generic int flags where 0 is no and 1 is yes.
     */
    public final class YesNo {
        public static final int NO = 0;
        public static final int YES = 1;
    }

    /**
     * Module type strings. Several use hyphens and others use underscores, so each value must be
     * used exactly as written.
     */
    public final class ModuleType {
        public static final String AD_CARD_LIST = "ad_card_list";
        public static final String AD_DETAIL_LIST = "ad_detail_list";
        public static final String AD_LIST = "ad_list";
        public static final String TOPIC_BANNER = "topic_banner";
        public static final String TOPIC_MORE = "topic_more";
        public static final String HOVER_WINDOW = "hover_window";
        public static final String LIVE = "live";
        public static final String SHORT_VIDEO_WIDE_LIST = "short_video_wide_list";
        public static final String SHORT_VIDEO_WIDE_LIST_MORE = "short_video_wide_list_more";
        public static final String VIP_GIFT = "vip_gift";
        public static final String VIP_EXCHANGE = "vip_exchange";
        public static final String DETAIL_TOP = "detail_top";
        public static final String AD_VIP_LIST = "ad_vip_list";
        public static final String APPOINTMENT_CARD = "appointment_card";
        public static final String APPOINTMENT_ITEM = "appointment_item";
        public static final String YOU_WATCHING = "you_watching";
        /**
         * This holds "icon-list", the same string as ICON_LIST below, so both names report an
         * identical value.
         */
        public static final String ICON_GROUP_LIST = "icon-list";
        public static final String HORIZONTAL_SERIES_LIST = "horizontal_series_list";
        public static final String NO_BGD_HORIZONTAL_SERIES_LIST = "no_bgd_horizontal_series_list";
        public static final String ALG_NO_BGD_HORIZONTAL_SERIES_LIST = "alg_no_bgd_horizontal_series_list";
        public static final String ACTIVITY_BANNER = "activity_banner";
        public static final String PURCHASE_BANNER = "purchase_banner";
        public static final String RANK_LIST = "rank_list";
        public static final String HORIZONTAL_TAG_LIST = "horizontal_tag_list";
        /**
         * Uses a hyphen, unlike most underscore values in this class.
         */
        public static final String LANTERN_LIST = "lantern-list";
        public static final String HISTORY = "history";
        public static final String ICON_LIST = "icon-list";
        public static final String ROTATION_PIC = "rotation-pic";
        public static final String SINGLE_PIC = "single-pic";
        public static final String SINGLE_BANNER = "single-banner";
        public static final String WIDE_LIST = "wide-list";
        public static final String HIGH_LIST = "high-list";
        public static final String SELECT_LIST = "select-list";
        public static final String SELECT_BUTTON = "select_button";
        public static final String PREVIEW_WINDOW = "preview_window";
        public static final String PREVIEW_WINDOW_WATERFALL = "preview_window_waterfall";
        public static final String MASONRY_LAYOUT_WATERFALL = "masonry_layout_waterfall";
        public static final String APPOINTMENT_AREA = "appointment_area";
        /**
         * Hyphenated values for short videos shown with a full video or related to it.
         */
        public static final String POSITIVE_SHORT_VIDEO = "positive-shortvideo";
        public static final String RELATED_SHORT_VIDEO = "related-shortvideo";
        public static final String HEAD_PICTURE = "head_picture";
        public static final String SIDE_SLIP_HORIZONTAL = "side_slip_horizontal";
        public static final String SIDE_SLIP_VERTICAL = "side_slip_vertical";
        /**
         * Ranking values at three levels: first tab, second tab, and list item.
         */
        public static final String RANKING_FIRST_TAB = "ranking_first_tab";
        public static final String RANKING_SECOND_TAB = "ranking_second_tab";
        public static final String RANKING_LIST_ITEM = "ranking_list_item";
        public static final String GUEST_YOU_LIKE = "guest_you_like";
        /**
         * VIP module values, kept separate from the int view types with similar names.
         */
        public static final String VIP_STATUS = "vip_status";
        public static final String VIP_LIST = "vip_list";
        public static final String VIP_NOTICE = "vip_notice";
    }

    //sPageConfigureID -- 首页频道模块页面配置id
    public final class PageConfigureId {
        /**
         * Page configure ids for home channels. HOT and the other plain entries are used as they
         * stand.
         */
        public static final String HOT = "100001";//热点
        /**
         * A format pattern with one %s. String.format(FILM_FORMAT, "5") gives "100002#5", whose
         * part before "#" equals ChannelConfigureId.ID_100002.
         */
        public static final String FILM_FORMAT = "100002#%s";//影视
        public static final String ANIME = "100003";//动漫
        /**
         * A format pattern like FILM_FORMAT. Formatting it with "7" gives "100004#7".
         */
        public static final String ENTERTAINMENT_FORMAT = "100004#%s";//娱乐
        public static final String VIDEO = "100008";//视频
        public static final String GAME = "100009";//游戏
        public static final String SPORT = "100010";//体育
        public static final String TOPIC = "100012";//专题页
        public static final String POSTER = "100013";//海报
        public static final String SEARCH = "100021";//搜索页
    }

    /**
     * SOURCE retention means this annotation is dropped at compile time and only marks which
     * string values are expected.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SeekProgressMode {
        /**
         * As interface fields, these are implicitly public static final strings naming how a seek
         * was made: by swipe, by progress bar, or by a mini window forward or backward step.
         */
        String SWIPE_SEEK = "swipeSeek";
        String PROGRESS_BAR = "progressBar";
        String MINI_WINDOW_FORWARD = "miniWindowForward";
        String MINI_WINDOW_BACKWARD = "miniWindowBackward";
    }

}
