/*
 * Gathers the string keys that carry page arguments and request parameters, plus two integer
 * defaults. The keys are compile-time String constants, so their text is inlined into callers when
 * those are compiled. Some texts repeat in other classes: LIST_PLAY equals
 * BusSourceMapper.LIST_PLAY, and CHANNEL_CODE equals PlayParamKeys.CHANNEL_CODE, each held as a
 * separate copy.
 */
package operation;

/** 页面入参返回的keys */
public final class PageParamKeys {

    public static final String PAYLOAD_COLLECT = "payload_collect";
    public static final String PAYLOAD_LIKE = "payload_like";
    public static final String PAYLOAD_FOLLOW = "payload_follow";
    /**
     * is_home_channel is snake_case like the payload keys, while most keys below use camelCase and
     * a few, such as DrawCode, start with a capital.
     */
    public static final String IS_HOME_CHANNEL = "is_home_channel";

    /**
     * This is the default number of items per page, 20; PAGE_SIZE below is the key name pageSize,
     * not this number.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * Flag value 1 is the same number as SwitchConstant.ONE, ENABLED_FLAG and SHOW_FLAG, though it
     * is declared independently of them.
     */
    public static final int DEFAULT_FLAG = 1;

    /**
     * 刷新标志位
     */
    public static final String REFRESH_SELECT_STATE = "refreshSelectState";

    /**
     * 页面列表是否开启ListPlay
     */
    public static final String LIST_PLAY = "ListPlay";

    /**
     * 频道号
     */
    public static final String CHANNEL_CODE = "channelCode";

    /**
     * 频道名
     */
    public static final String CHANNEL_NAME = "channelName";

    /**
     * 频道扩展字段 ext，json数据，透传给服务端
     */
    public static final String CHANNEL_EXT = "channelExt";

    /**
     * 操作位Id
     */
    public static final String PAGE_ID = "pageID";

    /**
     * 当前加载的页面
     */
    public static final String PAGE_INDEX = "pageIndex";

    /**
     * 刷新的key
     */
    public static final String REFRESH = "refresh";

    /**
     * The three ad keys are camelCase; BANNER_AD_SDK_TRANS differs from AD_SDK_TRANS only by its
     * banner prefix.
     */
    public static final String IGNORE_AD_TYPE = "ignoreAdType";

    public static final String AD_SDK_TRANS = "adSdkTrans";

    public static final String BANNER_AD_SDK_TRANS = "bannerAdSdkTrans";

    /**
     * 频道，存放channelID的哈希值
     */
    public static final String CHANNEL_HASH_CODE = "channelHashCode";

    /**
     * 频道刷新时间
     */
    public static final String REFRESH_TIME = "refreshTime";

    /** 切频道时日历榜单的waterfalKey */
    public static final String SHEET_CARD_WATERFALL_INDEX = "sheetCardWaterfallFlowIndex";

    /** 切频道时日历榜单的列表位置，比如 2020，2021这些位置 */
    public static final String SHEET_CARD_WATERFALL_CODE = "sheetCardWaterfallFlowCode";


    /**
     * draw 频道码
     */
    public static final String DRAW_CODE = "DrawCode";
    /**
     * ContnetTemplate 频道码
     */
    public static final String CONTENT_TEMPLATE_CODE = "ContentTemplateCode";

    /**
     * 业务积分上报参数
     */
    public static final String PAGE_SIZE = "pageSize";

    /**
     * 业务积分上报参数
     */
    public static final String ACTION = "action";

    /**
     * 业务积分上报参数
     */
    public static final String POSITION = "position";

    /**
     * 列表播放需要的额外的数据
     */
    public static final String MODULE_POSITION = "modulePosition";

    /**
     * 列表播放需要的额外的数据
     */
    public static final String UNIFIED_EXTEND_BEAN = "unifiedExtendBean";

    /**
     * 列表播放需要的额外的数据
     */
    public static final String REQUEST_ID = "requestId";

    /**
     * AI首页位置协商map，{moduleCode:index}，C侧服务端需要
     */
    public static final String AI_PAGE_INDEX_MAP = "aiPageIndexMap";

}
