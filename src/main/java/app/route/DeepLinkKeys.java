/*
 * Collects string keys and route paths used to build and read deep links and navigation arguments,
 * grouped into static nested classes by purpose: URL parameter, source tracking, dark-word search
 * entry and in-app route paths. Only constants are declared.
 */
package app.route;

public class DeepLinkKeys {

    /**
     * Prefix that ends in "pkg=", so a package name is appended straight after it.
     */
    public static final String deepLinkPrefix = "oaps://mk/dt?pkg=";

    public static class UrlKeys {
        /** URL携带key */
        public static final String urlKey = "url";
    }

    public static class SourceKeys {
        /** 表明跳入到哪一个tab所携带的key */
        public static final String tabKey = "tab";

        /** pageId**/
        public static final String pageIdKey = "key_from_PageID";

        /** channelName**/
        public static final String channelNameKey = "key_from_channelName";

        /**
         * Mixed-case key beside lowercase ones; lookups are case-sensitive, so the exact text is
         * needed.
         */
        public static final String moduleTypeKey = "KEY_FROM_Module_Type";
    }

    public static class DarkWordKeys {
        public static final String darkWordKey = "dark_word_key";

        public static final String darkTransparentKey = "dark_transparent_key" ;

        public static final String darkWordEntranceKey = "dark_word_entrance_key" ;

        public static final String fromKey = "from_key";

        public static final String searchClickTypeKey = "search_click_type" ;
    }

    public static class YoliPaths {
        /**
         * 短视频地址
         */
        public static final String shortVideoPath = "/yoli/short_video";

        /**
         * H5页面地址
         */
        public static final String h5Path = "/yoli/h5";
        /**
         * 历史记录地址
         */
        public static final String historyPath = "/yoli/history";
    }
}
