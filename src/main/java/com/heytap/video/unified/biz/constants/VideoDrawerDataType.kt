/*
 * Pairs each drawer module layout with the string code that identifies it, held in code. The
 * strings mix several forms: a literal "2*N", camelCase such as "loopBanner", and snake_case. Any
 * match against incoming data must therefore use the exact code string, not the constant name.
 */
package com.heytap.video.unified.biz.constants

enum class VideoDrawerDataType(val code: String) {
    /**
     * The asterisk is part of the code itself, so "2*N" and "3*N" are whole literal values, not
     * patterns.
     */
    TWO_N("2*N"),
    THREE_N("3*N"),
    LOOP_BANNER("loopBanner"),
    SLIDE_RANK_LIST("slide_rank_list"),
    WINDOW("window"),
    LIVE("live"),
    PAGE_SUBJECT("page_subject"),
    SLIDE_DRAWER_CARD("slide_drawer_card"),
    SLIDE_DRAWER_USER_DEFINE("slide_drawer_user_define"),
    SHORT_VIDEO_CARD("short_video_card"),
    TWO_COLUMN_WATERFALL_FLOW("two_column_waterfall_flow"),
    ONE_COLUMN_WATERFALL_FLOW("one_column_waterfall_flow"),
    LANTERN("lantern"),
    CHASING("chasing"),
    SUBSCRIBE("subscribe"),
    VIP_STATUS("vip_status"),
    VIP_NOTICE("vip_notice"),
    SLIDE_TAB_LIST("slide_tab_list"),
    /**
     * The code writes "shortvideo" as one word, unlike the separated constant name.
     */
    PREVIEW_WINDOW_WATERFALL_SHORT_VIDEO("preview_window_waterfall_shortvideo"),
    VIDEO_LIST("videoList"),
    LIST_AD("listAd"),
    LITTLE_LIST_AD("littleListAd"),
    PICTURE("picture"),
    LANTERN_PICTURE("lantern_picture"),
    APP_ADVERTISE("listAppAd"),
    /**
     * The constant names say "collect" but the codes say "favorite", so only the code string
     * matches the data.
     */
    LONG_COLLECT_LIST("long_favorite_list"),
    FILM_SHEET_COLLECT_LIST("long_sheet_favorite_list"),
    SHORT_VIDEO_LEFT_PIC("short_video_left_pic"),
    SHORT_VIDEO_AUTO_PLAY_LIST("short_video_auto_play_list"),
    SEARCH_BANNER_CARD("search_banner"),
    SEARCH_CARD("search_card"),
    RECOMMEND_CARD("recommend_card"),
    TAG_CARD("tag_card"),
    SERIES_CARD("series_card"),
    DEFAULT_RECOMMEND_CARD("default_recommend_card"),
    /**
     * Named FILM_MAKER_CARD but carries the code "actor_card".
     */
    FILM_MAKER_CARD("actor_card"),
    ELLATIA_HOME_CONTENT("aggregationPage"),
    SHORT_DRAMA_HISTORY_GROUP("duanju_history_list"),
    SHORT_DRAMA_FEED("outFlow"),
    SHORT_DRAMA_CATEGORY("duanjuCategory"),
    SHORT_DRAMA_HOME_HOT("duanjuSlideRank"),
    SLIDE_SHEET_DRAWER_CARD("slide_sheet_drawer_card"),
    LONG_VIDEO_HISTORY_LIST("longvideo_history_list");
}
