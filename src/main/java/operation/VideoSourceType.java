/*
 * Lists numeric source types and their string names, with two predicates that group types and a
 * switch that turns a type into its reported name. The groups overlap unevenly: isSpecialType and
 * isLongVideoType are disjoint, and neither covers every type that getSourceName names. Types with
 * no case in the switch, such as 5, 6, 110, 120, 121 and 1002, report as other.
 */
package operation;

/**
 * 视频来源类型 PSS视频来源灰度需要上报的值
 */
public final class VideoSourceType {
    public static final int LONG_VIDEO_TYPE = 1;
    public static final int ALBUM_TYPE = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int QUICK_APP_TYPE = 1003;
    public static final int H5_TYPE = 12;
    public static final int CHANNEL_INDEX_TYPE = 17;
    public static final int LIVE_VIDEO_TYPE = 27;
    public static final int ALL_CHANNEL_TYPE = 84;
    public static final int SINGLE_VIDEO_TYPE = 95;
    public static final int EPISODE_VIDEO_TYPE = 96;
    public static final int LONG_VIDEO_ALT_TYPE = 98;
    public static final int VIDEO_CHANNEL_TYPE = 102;
    /** 筛选 */
    public static final int VIDEO_FILTER_TYPE = 109;
    /** 专栏 */
    public static final int TYPE_110 = 110;
    public static final int TYPE_120 = 120;
    public static final int TYPE_121 = 121;
    /**
     * RANKING_TYPE is both a special type and a named source, returning ranking from
     * getSourceName; TYPE_1002 beside it has no name and reports as other.
     */
    public static final int RANKING_TYPE = 1001;
    public static final int TYPE_1002 = 1002;
    public static final int FILM_LISTS_TYPE = 1010;
    public static final int DEEPLINK_TYPE = 10000;
    public static final int LONG_VIDEO_EXT_TYPE = 10004;

    public static final String LONG_VIDEO_SOURCE = "longVideo";
    public static final String ALBUM_SOURCE = "album";
    public static final String H5_SOURCE = "h5";
    public static final String CHANNEL_INDEX_SOURCE = "channelIndex";

    public static final String ALL_CHANNEL_SOURCE = "allChannel";
    public static final String SINGLE_VIDEO_SOURCE = "singleVideo";
    public static final String EPISODE_VIDEO_SOURCE = "episodeVideo";
    /**
     * No case in getSourceName returns SURROUNDING_VIDEO_SOURCE, so this name never comes from a
     * type lookup here.
     */
    public static final String SURROUNDING_VIDEO_SOURCE = "surroundingVideo";
    public static final String VIDEO_CHANNEL_SOURCE = "videoChannel";
    public static final String VIDEO_FILTER_SOURCE = "videoFilter";
    public static final String FILM_LISTS_SOURCE = "filmLists";
    /**
     * FILM_LISTS_CODE and RANKING_CODE below are the decimal text of FILM_LISTS_TYPE and
     * RANKING_TYPE. They are kept as separate literals and do not follow a change to those
     * numbers.
     */
    public static final String FILM_LISTS_CODE = "1010";
    public static final String RANKING_SOURCE = "ranking";
    public static final String RANKING_CODE = "1001";
    public static final String DEEPLINK_SOURCE = "deeplink";
    public static final String QUICK_APP_SOURCE = "draneMex";
    public static final String LIVE_VIDEO_SOURCE = "liveVideo";
    public static final String OTHER_SOURCE = "other";

    public static boolean isSpecialType(int type) {
        return VIDEO_FILTER_TYPE == type
                || VIDEO_CHANNEL_TYPE == type
                || CHANNEL_INDEX_TYPE == type
                || RANKING_TYPE == type
                || H5_TYPE == type;
    }

    /**
     * This covers 1, 95, 96 and 98 but not 10004, although getSourceName(10004) returns longVideo.
     * Conversely, 95 and 96 return singleVideo and episodeVideo from getSourceName, not longVideo.
     */
    public static boolean isLongVideoType(int type) {
        return LONG_VIDEO_TYPE == type
                || SINGLE_VIDEO_TYPE == type
                || EPISODE_VIDEO_TYPE == type
                || LONG_VIDEO_ALT_TYPE == type;
    }

    /**
     * Several types fold into one name: 1, 98 and 10004 all give longVideo. For example,
     * getSourceName(96) returns episodeVideo, while getSourceName(1002) falls to default and
     * returns other, as does any negative or unlisted number.
     */
    public static String getSourceName(int sourceType) {
        switch (sourceType) {
            case LONG_VIDEO_TYPE:
            case LONG_VIDEO_ALT_TYPE:
            case LONG_VIDEO_EXT_TYPE:
                return LONG_VIDEO_SOURCE;

            case ALBUM_TYPE:
                return ALBUM_SOURCE;

            case QUICK_APP_TYPE:
                return QUICK_APP_SOURCE;

            case H5_TYPE:
                return H5_SOURCE;

            case CHANNEL_INDEX_TYPE:
                return CHANNEL_INDEX_SOURCE;

            case ALL_CHANNEL_TYPE:
                return ALL_CHANNEL_SOURCE;

            case SINGLE_VIDEO_TYPE:
                return SINGLE_VIDEO_SOURCE;

            case EPISODE_VIDEO_TYPE:
                return EPISODE_VIDEO_SOURCE;
            case VIDEO_CHANNEL_TYPE:
                return VIDEO_CHANNEL_SOURCE;

            case VIDEO_FILTER_TYPE:
                return VIDEO_FILTER_SOURCE;
            case LIVE_VIDEO_TYPE:
                return LIVE_VIDEO_SOURCE;
            case FILM_LISTS_TYPE:
                return FILM_LISTS_SOURCE;
            case RANKING_TYPE:
                return RANKING_SOURCE;

            case DEEPLINK_TYPE:
                return DEEPLINK_SOURCE;

            default:
                return OTHER_SOURCE;
        }
    }
}
