/*
 * Groups Bundle key names for the long video module into two holders: VideoMain keys for a channel
 * page and LongSearch keys for the search-box hint request. The private constructors keep these
 * classes as namespaces of constants only.
 */
package com.heytap.mid_kit.common.longvideo;

public class LongVideoConstant {

    private LongVideoConstant() {
    }

    /**
     * 长视频 广告位bundle key
     */
    public static final class VideoMain {
        private VideoMain() {
        }

        /**
         * A channel carries two separate page ids, one under aarPageId and one under shortPageId.
         */
        public static final String KEY_CHANNEL_PAGE_ID = "aarPageId";
        public static final String KEY_CHANNEL_SHORT_PAGE_ID = "shortPageId";
        public static final String KEY_CHANNEL_TITLE = "title";

        // 长视频 KEY_EXT 扩展字段，用来区分channel的几个维度
        public static final String KEY_CHANNEL_EXT = "ext";

        public static final String KEY_CHANNEL_LINK_VALUE = "linkValue";

        public static final String KEY_CHANNEL_SATA = "isSata";


    }


    /**
     * 作为搜索框的hint tab请求，比如主应用当前EXT为短视频，hint为搜索视频
     */
    public static final class LongSearch {
        private LongSearch() {
        }

        /**
         * Each key here has the same string value as its namesake in HostConstants.LongSearch, so
         * a bundle built with either class is read the same way.
         */
        public static final String KEY_PAGE_ID = "page_id";
        public static final String KEY_CHANNEL_TYPE = "channel_type";
        public static final String KEY_CHANNEL_CODE = "channel_code";
        //      支持动态黑白切换的 search box
        public static final String KEY_SEARCH_BOX_STYLE = "search_box_style";
        public static final String KEY_CHANNEL_NAME = "channel_name";

        public static final String KEY_BOTTOM_TAB_NAME = "bottom_tab_name";


        // dark 动画路径，细粒度dark mode 资源开关
        public static final String KEY_DARK_LIST = "dark_list";
        // dark mode 下 operate tab是否透明
        public static final String KEY_DARK_TRANSPARENT = "dark_transparent";
        // dark mode 下 operate tab 动效路径
        public static final String KEY_DARK_OPERATEENTRANCE = "dark_OperateEntrance";

        public static final String KEY_SEARCH_BOX_NEW_STYLE = "search_box_new_style";


    }

}
