/*
 * Collects module code strings as compile-time constants, so javac copies each value into every
 * class that reads it. After a value changes, callers compiled against the old text keep the old
 * value until they are rebuilt. The values are plain literals in mixed styles: snake_case,
 * camelCase, and forms such as 2*N. Any lookup through String.equals needs the exact text, and the
 * field name plays no part in matching.
 */
package operation;

/**
 * 用于定义运营平台返回的模块code
 */
public final class PageModuleKeys {

    /** 视频推荐，全是竖卡 */
    public static final String ONE_COLUMN_WATERFALL = "one_column_waterfall_flow";
    /** 预览窗，列表全是，挂件不一定 */
    public static final String PREVIEW_WINDOW_WATERFALL = "preview_window_waterfall_shortvideo";
    /** 推荐页,横竖挂，是 */
    public static final String TWO_COLUMN_WATERFALL = "two_column_waterfall_flow";
    /** 滑动榜单删除 */
    public static final String SLIDE_RANK_LIST = "slide_rank_list";
    /** 滑动banner删除 */
    public static final String SLIDE_TAB_LIST = "slide_tab_list";
    /** 滑动 */
    public static final String SHORT_VIDEO_CARD = "short_video_card";
    /** 滑动 */
    public static final String AD_TASK_V2 = "lvAdTaskV2";
    /**
     * 大图卡片
     */
    public static final String BIG_PIC_CARD = "big_pic";

    /**
     * 全量模式 模块固定搭建
     */
    public static final String DEFAULT_BUILDER = "default_builder";

    /**
     * 滑窗播放模块
     */
    public static final String PLAY_OPERATION = "playOperation";

    /** 媒资 */
    public static final String MEDIA = "media";
    /** 剧集 */
    public static final String EPISODE = "episode";
    /** 预告片 */
    public static final String TRAILER = "trailer";
    /** 海报 */
    public static final String PICTURE = "picture";
    /** 点映列表灯笼模块 */
    public static final String LANTERN_LIST = "lantern_list";

    /**
     * AILike starts with two capitals, unlike the camelCase codes nearby. String equality is
     * case-sensitive, so both capitals are part of the code.
     */
    public static final String AI_LIKE = "AILike";

    public static final String RELATED_RECOMMENT = "relatedRecomment";

    public static final String SIMILAR_PROGRAM = "similar_program_recommand";

    /** 滑动窗口模块 */
    public static final String WINDOW = "window";

    /** 订阅模块 */
    public static final String SUBSCRIBE = "subscribe";
    /** 追剧模块 */
    public static final String CHASING = "chasing";
    /** 灯笼模块 */
    public static final String LANTERN = "lantern";
    /** 抽屉模块 */
    public static final String SLIDE_DRAWER_CARD = "slide_drawer_card";
    /** 自定义抽屉模块 */
    public static final String SLIDE_DRAWER_USER_DEFINE = "slide_drawer_user_define";
    /**
     * 付费状态内容
     */
    public static final String VIP_STATUS = "vip_status";
    /**
     * VIP等级列表
     */
    public static final String VIP_LIST = "vip_list";


    /**
     * VIP_NOTICE follows the snake_case of the other vip_ codes, while the ad slot codes that
     * follow use camelCase.
     */
    public static final String VIP_NOTICE = "vip_notice";

    /**
     * 获取快应用广告位
     */
    public static final String CARD_AD = "cardAd";
    public static final String ROLL_CARD_AD = "rollCardAd";
    public static final String DETAIL_TOP_AD = "detailTopAd";
    public static final String RECOMMEND_AD = "recommendAd";
    public static final String LIST_AD = "listAd";
    public static final String RETAIN_DIALOG = "retainDialog";
    public static final String LITTLE_LIST_AD = "littleListAd";

    /**
     * The two page_ codes use an underscore prefix, and page_albumDetail mixes that prefix with
     * camelCase.
     */
    public static final String PAGE_SUBJECT = "page_subject";
    public static final String PAGE_ALBUM_DETAIL = "page_albumDetail";

    /**
     * CG广告专用模块
     */
    public static final String LOOP_BANNER = "loopBanner";

    public static final String SQUARED = "squared";

    /**
     * These hold the same text as SwitchConstant.TAG_2N and TAG_3N. The two classes keep separate
     * copies, so editing one leaves the other unchanged.
     */
    public static final String TAG_2N = "2*N";
    public static final String TAG_3N = "3*N";
    public static final String LIVE = "live";
}
