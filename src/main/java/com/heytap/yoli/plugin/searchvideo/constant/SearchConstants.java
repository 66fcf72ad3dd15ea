/*
 * String keys, fragment-target names, long-video content-type names and a few integer codes shared
 * by the search plugin.
 */
package com.heytap.yoli.plugin.searchvideo.constant;

public class SearchConstants {

    public static final String SEARCH_FROM = "searchFrom";
    public static final String SEARCH_WORD = "searchWord";
    public static final String SEARCH_RNK_TYPE = "searchRankType";
    public static final String INTENT_QUERY = "query";
    public static final String SEARCH_SOURCE = "searchSource";
    public static final String SEARCH_FRAGMENT_TYPE = "searchFragmentType";
    /**
     * Unlike the keys around it, this value is upper case and equals the constant name.
     */
    public static final String LAST_USER_SET_SEARCH_WORD = "LAST_USER_SET_SEARCH_WORD";
    public static final String SEARCH_FROM_ID = "searchFromId";

    // 搜索结果展开收起状态
    public static final String EXPAND_STATE_OPEN = "open";
    /**
     * The two fragment-target values differ only in the long and short part of the word.
     */
    public static final String TO_LONG_VIDEO_FRAGMENT = "toLongVideo";
    public static final String TO_SHORT_VIDEO_FRAGMENT = "toShortVideo";
    public static final String LONG_VIDEO_CONTENT_TYPE_TV = "tv";
    public static final String LONG_VIDEO_CONTENT_TYPE_MOVIE = "movie";
    public static final String LONG_VIDEO_CONTENT_TYPE_COMIC = "comic";
    public static final String LONG_VIDEO_CONTENT_TYPE_SHOW = "show";
    public static final String LONG_VIDEO_CONTENT_TYPE_DOC = "doc";
    public static final String LONG_VIDEO_CONTENT_TYPE_KIDS = "kids";

    /**
     * 长视频类型：1 - 系列剧，2 - 长视频推荐
     */
    public static final int LONG_VIDEO_SERIES_TYPE = 1;
    public static final int LONG_VIDEO_RECOMMEND_TYPE = 2;

    /**
     * This holds 2, the same value as LONG_VIDEO_RECOMMEND_TYPE, so the two cannot be told apart
     * by value if both end up in one field.
     */
    public static final int ITEM_TYPE_RECOMMENDATION_ICON = 2;
    public static final int SEARCH_CNT = 10;
}
