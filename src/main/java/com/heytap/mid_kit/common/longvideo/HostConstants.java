package com.heytap.mid_kit.common.longvideo;

/**
 * app(main_app)主动传递的参数，用于搜索 长视频埋点，Page id
 */
public class HostConstants {


    //    widget name(aar module name) 强相关，string id需要与 arr long_video module name 一致
    public static final String LONG_VIDEO = "longVideo";

    /**
     * 作为搜索框的hint tab请求，比如主应用当前EXT为短视频，hint为搜索视频
     */
    public static class LongSearch {

        /**
         * These keys are Bundle keys shared with the long video module. The literal values must
         * match on both sides.
         */
        public static final String KEY_BOTTOM_TAB_NAME = "bottom_tab_name";


        /**
         * The values here are the same as those in LongVideoConstant.LongSearch. A change to one
         * should be mirrored in the other.
         */
        public static final String KEY_PAGE_ID = "page_id";
        public static final String KEY_CHANNEL_TYPE = "channel_type";
        public static final String KEY_CHANNEL_CODE = "channel_code";
        //      支持动态黑白切换的 search box
        public static final String KEY_SEARCH_BOX_STYLE = "search_box_style";
        public static final String KEY_CHANNEL_NAME = "channel_name";

        public static final String KEY_TAB_INFO = "tab_info";
        public static final String KEY_TAB_TYPE = "tab_type";

        // dark 动画路径，细粒度dark mode 资源开关
        public static final String KEY_DARK_LIST = "dark_list";
        // dark mode 下 operate tab是否透明
        public static final String KEY_DARK_TRANSPARENT = "dark_transparent";
        // dark mode 下 operate tab 动效路径
        public static final String KEY_DARK_OPERATEENTRANCE = "dark_OperateEntrance";

        public static final String KEY_SEARCH_BOX_NEW_STYLE = "search_box_new_style";


    }

}
