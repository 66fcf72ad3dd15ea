/*
 * Twenty-eight string key constants for the search module's statistics; their values mix
 * snake_case and camelCase, so each must be used exactly as written.
 */
package com.heytap.yoli.plugin.searchvideo.constant;

public class SearchModelStatConstants {
    public static final String CLICK_BUTTON = "click_button";
    public static final String SEARCH_PAGE = "search_page";
    public static final String SUGGEST = "suggest";
    public static final String EXTENDED = "extended";
    public static final String FROM = "from";
    public static final String SEARCH_TYPE = "search_type";
    public static final String LOC = "loc";
    public static final String COUNT = "count";
    /**
     * This key and SEARCH_ID keep snake_case; the chart and keyword keys that follow switch to
     * camelCase.
     */
    public static final String RES_STATUS = "res_status";
    public static final String SEARCH_ID = "search_id";
    public static final String TIMESTAMP = "timestamp";
    public static final String CHART_NAME = "chartName";
    public static final String CHART_ID = "chartId";
    public static final String CHART_COUNT = "chartCount";
    public static final String CHART_POSITION = "chartPosition";
    public static final String KEYWORD_TYPE = "keywordType";
    public static final String KEYWORD_POSITION = "keywordPosition";
    public static final String KEYWORD = "keyword";
    /**
     * The value ends in upper-case "ID", unlike CHART_ID's "chartId", so code that matches keys
     * must use each spelling as given.
     */
    public static final String KEYWORD_ID = "keywordID";
    public static final String KEYWORD_SOURCE = "keywordSource";
    /**
     * Has the same value "query" as SearchConstants.INTENT_QUERY, but is declared separately.
     */
    public static final String QUERY = "query";
    public static final String URL = "url";
    public static final String COVER_URL = "coverUrl";
    public static final String JUMP_TYPE = "jumpType";
    public static final String TAB = "tab";
    /**
     * Returns to snake_case, unlike the camelCase keys around it.
     */
    public static final String VIDEO_SOURCE = "video_source";
    public static final String STATUS = "status";
    public static final String VIDEO_TAG = "videoTag";
}
