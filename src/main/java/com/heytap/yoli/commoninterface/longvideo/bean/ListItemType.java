/*
 * Lists the layout types for list items, each tied to a string name that the lookups match
 * exactly. getType turns a name into an int and get(int) turns that int back into the constant,
 * because both use the constant's ordinal; get(String) maps a name straight to the constant. Since
 * the ints are ordinals, inserting or reordering constants changes the int of every constant after
 * that point.
 */
package com.heytap.yoli.commoninterface.longvideo.bean;

/**
 * @ClassName : ListItemType
 * @Description : list 条目布局类型
 */

public enum ListItemType {
    //视频列表：类型-数字
    NUMBER("number"),
    //视频列表：类型-图片
    THUMBNAIL("thumbnail"),
    //视频列表：单行
    SINGLE_ROW("single_row"),
    //视频列表：双列
    RV_TYPE_HORIZONTAL_2N("single_h"),
    //视频列表：三列
    RV_TYPE_VERTICAL_3N("single_v"),
    //视频列表：单个大图
    RV_TYPE_SINGLE_BIG_PIC("single_big_pic"),
    //视频列表：单个大图 带简单详情
    RV_TYPE_BIG_PIC_DETAIL("big_pic_detail"),
    //视频列表：Top Banner
    RV_TYPE_TOP_BANNER("banner"),
    //视频列表: Title Top view
    TITLE_TOP("title_top"),
    //视频列表: Pos view,
    POSITIVE("positive"),
    //NO_DATA，TextView
    TITLE_TEXT("title_text"),
    //各种类型数据不匹配时前空布局item
    EMPTY("empty"),
    //Two Line Title type
    EMPTY_TITLE("empty_title"),
    //上下分割线布局
    EMPTY_W16("empty_w16"),
    //上下分割线布局
    EMPTY_W8("empty_w8"),
    //频道入口
    RV_TYPE_CHANNEL_ENTRANCE("channel_enter"),
    RV_TYPE_HORIZONTAL_SLIDE("horizontal_slide"),
    RV_TYPE_WATCHING_HISTORY("watching_history"),
    //flowers ranking
    FLOWERS("flowers"),
    NO_MORE_DATA("no_more_data"),
    //播放中的插页窗
    RV_TYPE_VIDEO_PLAY_WINDOW("video_play_window"),
    //排行榜
    RV_TYPE_RANKING_TOP("video_ranking_top"),
    RV_TYPE_LIST_SQUARED_GROUP("squared_has_change_list"),

    //搜索结果:切换样式提示气泡
    RV_TEXT_CHANGE("text_change"),
    //会员状态栏
    RV_TYPE_VIP_STATUS("vip_status"),
    //会员二维码，提示
    RV_TYPE_VIP_LIST("vip_list"),
    //会员权益列表
    RV_TYPE_VIP_NOTICE("vip_notice"),

    /** 横滑广告模块 */
    RV_TYPE_LIST_AD("list_ad"),
    /** 卡片型专题 */
    RV_TYPE_CARD_LIST_SPECIAL("list_special_card"),
    /** 卡片型广告*/
    RV_TYPE_AD_CARD("ad_card");


    private final String name;

    ListItemType(String name) {
        this.name = name;
    }


    /**
     * Scans all constants for a matching ordinal, so get(2) returns SINGLE_ROW; a negative or too
     * large int falls back to EMPTY.
     */
    public static ListItemType get(int type) {
        for (ListItemType value : ListItemType.values()) {
            if (value.ordinal() == type) {
                return value;
            }
        }
        return EMPTY;
    }

    /**
     * Returns the ordinal of the constant with this exact name, so "single_row" gives 2. An
     * unknown or null name gives 0, which is the ordinal of NUMBER, not EMPTY.
     */
    public static int getType(String type) {
        for (ListItemType value : ListItemType.values()) {
            if (value.name.equals(type)) {
                return value.ordinal();
            }
        }
        return 0;
    }

    /**
     * Matches the name exactly and case-sensitively; unknown or null input yields EMPTY, since
     * equals on a non-null name returns false for null.
     */
    public static ListItemType get(String name) {
        for (ListItemType type : ListItemType.values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return EMPTY;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same string as getName.
     */
    public String getValue() {
        return name;
    }

}
