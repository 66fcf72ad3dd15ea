/*
 * Besides argument key names, the class keeps a few plain values that are not keys: three
 * application package names and an empty-string value. Every field is a compile-time String
 * constant, so its text is inlined into each caller when that caller is compiled, and editing a
 * value needs those callers rebuilt. Most keys are camelCase, but snake_case entries such as
 * watching_notification, local_dest_type and content_imgUrl must be used exactly as written.
 * CHANNEL_CODE holds the same text as PageParamKeys.CHANNEL_CODE, so an argument stored under one
 * class's constant is found under the other's.
 */
package operation;

/**
 * 播放详情入参key
 */
public class PlayParamKeys {
    /**
     * 色彩
     */
    public static final String ACTIVITY_PAGE_ID = "activityPageId";

    /**
     * 色彩透传
     */
    public static final String CHANNEL_PARAM = "channelParam";

    /**
     * 服务类型
     */
    public static final String START_MODE = "startMode";
    /**
     * 父包名
     */
    public static final String PARENT_PACKAGE_NAME = "parentPackageName";
    /**
     * 是否为暗色模式
     */
    public static final String DARK_MODE_FLAG = "darkModeFlag";
    /**
     * 视频播放时长
     */
    public static final String VIDEO_PLAY_TIME = "videoPlayTime";
    /**
     * 视频eid
     */
    public static final String VIDEO_EID = "videoEid";
    /**
     * 播放页面挂件页播放时间
     */
    public static final String WINDOW_WATCH_TIME = "windowWatchTime";
    /**
     * 通过频道播放视频的视频ID
     */
    public static final String CHANNEL_PLAY_VID = "channelPlayVid";
    /**
     * 从投屏进入播放详情
     */
    public static final String FROM_CAST = "fromCast";

    /**
     * This key is snake_case like LOCAL_DEST_TYPE and RANKING_MAIN_PAGE_LIST, whereas its
     * neighbours are camelCase. Code that writes this argument and code that reads it should both
     * go through this constant to agree on the text.
     */
    public static final String WATCHING_NOTIFICATION = "watching_notification";
    /**
     * 上一个播放的视频 VideoBeanData 对象, 可能是长视频也可能是短视频
     */
    public static final String LAST_VIDEO = "lastVideo";
    /**
     * 回到详情页后，台标
     */
    public static final String VIDEO_COVER = "videoCover";
    /**
     * 榜单二级页，挂件播放页入参
     */
    public static final String RANKING_MAIN_ONE_BEAN = "rankingMainOneBean";
    /**
     * 榜单二级页，挂件播放页入参
     */
    public static final String RANKING_MAIN_TWO_POSITION = "rankingMainTwoPosition";
    /**
     * Tab沉浸色
     */
    public static final String TAB_IMMERSE_COLOR = "tabImmerseColor";
    /**
     * Tab皮肤色
     */
    public static final String TAB_SKIN_COLOR = "tabSkinColor";

    /**
     * 奇趣视频页面跳二级详情 全体观众/vip观众
     */
    public static final String WATCH_TYPE = "watchType";

    /**
     * 奇趣视频页面跳二级详情，待更新内容
     */
    public static final String PURSUIT_TYPE = "pursuitType";

    /**
     * 播放详情入参openFrom
     */
    public static final String OPEN_FROM = "openFrom";

    /**
     * ：播放的页面(channel)，例如：db_zk【主动打开】，db_efficient【首页有效播放】
     */
    public static final String PLAY_SOURCE = "playSource";

    /**
     * 视频点击来源
     */
    public static final String EXT = "ext";

    /**
     * 运营平台添加类型
     */
    public static final String LOCAL_DEST_TYPE = "local_dest_type";

    /**
     * 运营平台添加地址
     */
    public static final String SECOND_FLOOR_DP = "second_floor_dp";

    /**
     * 媒资名称
     */
    public static final String SECOND_FLOOR_TITLE = "second_floor_title";

    /**
     * 直接投屏选择的影片
     */
    public static final String PLAY_SELECTED_FILM = "playSelectedFilm";

    /**
     * 曜奇包名
     */
    public static final String COLOROS_YOLI_PACKAGE = "com.coloros.yoli";

    /**
     * 限免媒资判断
     */
    public static final String PLAY_LIMIT_FREE = "playLimitFree";
    /**
     * 账户包名
     */
    public static final String HEYTAP_YOLI_PACKAGE = "com.heytap.yoli";

    /**
     * 浏览器包名
     */
    public static final String HEYTAP_BROWSER_PACKAGE = "com.heytap.browser";
    /**
     * 浏览器锁屏透传link
     */
    public static final String LINK_VALUE = "linkValue";

    /**
     * 榜单二级页挂件参数
     */
    public static final String RANKING_MAIN_PAGE_LIST = "ranking_main_page_list";

    /**
     * 榜单二级页 tabName
     */
    public static final String TAB_NAME = "tabName";

    /**
     * 播放详情入参上报title
     */
    public static final String TITLE = "title";

    /**
     * search关键词key
     */
    public static final String SEARCH = "search";

    /**
     * 榜单二级页 点击item位置
     */
    public static final String PAGE_CODE = "pageCode";

    /**
     * 榜单二级页 战役UUID
     */
    public static final String CHANNEL_CODE = "channelCode";

    /**
     * 榜单二级页 战役POS UUID
     */
    public static final String STRATEGY_ID = "strategyId";

    /**
     * link type key: 筛选点击视频播放解析使用
     */
    public static final String LINK_TYPE = "linkType";

    /**
     * 投屏播放详情上报title
     */
    public static final String CONTENT_TITLE = "content_title";

    /**
     * 投屏播放详情上报imgUrl
     */
    public static final String CONTENT_IMG_URL = "content_imgUrl";

    /**
     * 电影详情页父sid
     */
    public static final String PARENT_SID = "parentSid";

    /* 上报key */
    public static final String CONTENT_TYPE = "contentType";

    /**
     * 标签
     */
    public static final String TAG = "tag";

    /**
     * 地区
     */
    public static final String AREA = "area";

    /**
     * 年份
     */
    public static final String YEAR = "year";

    /**
     * 付费类型
     */
    public static final String PAYMENT = "payment";

    /**
     * 排序
     */
    public static final String SORT = "sort";

    /**
     * Unlike its neighbours, this holds a value rather than an argument name. Its text matches
     * BuildConfig2.EMPTY_STRING and the no-match result of BusSourceMapper.toBusChannel, but each
     * is a separate literal.
     */
    public static final String EMPTY_VALUE = "";

    /**
     * The key text isSata is used exactly as written. Because this is a compile-time constant,
     * renaming the field changes no key, while editing the text does.
     */
    public static final String IS_SATA = "isSata";

    /**
     * 色彩暗色id
     */
    public static final String AAR_PAGE_ID = "aarPageId";

    /**
     * 色彩暗色id
     */
    public static final String SHORT_PAGE_ID = "shortPageId";

    /**
     * The plain key source is distinct from PLAY_SOURCE (playSource) above, so the two name
     * separate arguments and neither replaces the other.
     */
    public static final String SOURCE = "source";

}
