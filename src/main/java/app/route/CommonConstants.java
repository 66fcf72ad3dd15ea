/*
 * Groups shared constants into nested final classes inside one interface: string values for
 * download statistics reporting, int on/off flags for switches, modes and visibility, and the keys
 * under which source, title and video-play values are passed between pages. Classes nested in an
 * interface are implicitly public and static, so they are reached as
 * CommonConstants.ToggleFlags.enabled and so on. Nothing here runs; meaning comes only from the
 * code that writes and compares these values.
 */
package app.route;

/**
 * 通用常量定义
 */
public interface CommonConstants {

    /**
     * 统计上报标识符
     */
    final class DownloadStatus2 {
        public static final String statusOne = "1";
        public static final String statusTwo = "2";

        /**
         * statusOneAlt and statusTwoAlt hold the same text as statusOne and statusTwo, so a string
         * comparison cannot tell which constant produced a value.
         */
        public static final String statusOneAlt = "1";
        public static final String statusTwoAlt = "2";

        /**
         * These reuse the digit strings "0", "1" and "2", so a received "1" equals statusOne,
         * statusOneAlt and statusOneQuality alike.
         */
        public static final String statusZero = "0";
        public static final String statusOneQuality = "1";
        public static final String statusTwoQuality = "2";

        /**
         * 下载状态
         */
        public static final String statusSuccess = "success" ;
        /**
         * String equals is case-sensitive, so values such as "nologin" and "noVIP" only match when
         * their exact casing is kept.
         */
        public static final String statusFail = "fail" ;
        public static final String statusNoNetwork = "noNetwork" ;
        public static final String statusMobileNetwork = "mobileNetwork" ;
        public static final String statusNoLogin = "nologin" ;
        public static final String statusNoVip = "noVIP" ;
        public static final String statusOther = "other" ;
        public static final String statusUndownload = "undownload" ;

        /**
         * 交互类型
         */
        public static final String statusDownloadPopup = "downloadPopup" ;
        /**
         * Interaction type for the multi-select download popup, the counterpart of
         * statusDownloadPopup.
         */
        public static final String statusMultipleDownloadPopup = "multipleDownloadPopup" ;
        public static final String statusToast = "toast";

        /**
         * 下载点击区域
         */
        public static final String downloadSelect = "downloadSelect";
        /**
         * Click area for multi-select download, pairing with downloadSelect for the single case.
         */
        public static final String downloadMultipleSelect = "downloadMultipleSelect";


    }


    /**
     * Switch values 1 for on and 0 for off; ModeFlags and VisibilityFlags below repeat the same
     * 1/0 pair under other names.
     */
    final class ToggleFlags {
        /**
         * 1表示打开
         */
        public static final int enabled = 1;
        /**
         * 0表示关闭
         */
        public static final int disabled = 0;
    }


    final class ModeFlags {
        /**
         * 1表示开启某一个模式
         */
        public static final int modeOn = 1;
        /**
         * 0表示关闭某一个模式
         */
        public static final int modeOff = 0;
    }

    final class VisibilityFlags {
        /**
         * 1表示可见
         */
        public static final int visibleOn = 1;
        /**
         * 0表示不可见
         */
        public static final int visibleOff = 0;
    }

    /**
     * 这个类表示来源信息的key
     */
    final class PageSourceKeys {

        public static final String source = "source";

        /**
         * The value "sPageID" ends in an upper-case D, and key lookups use the exact text.
         */
        public static final String sPageId = "sPageID";

    }

    /**
     * 这个类表示标题,sid的key
     */
    final class SidKeys {
        /**
         * SidKeys.title holds the same "title" text as VideoPlayKeys.title, so both address one
         * entry when used in the same map or bundle.
         */
        public static final String title = "title";
        public static final String sid = "sid";
    }

    /**
     * 这个类表示视频播放模块标识符
     */
    final class VideoPlayKeys {
        /**
         * 标题
         */
        public static final String title = "title";
        /**
         * 跳转来源
         */
        public static final String playSource = "playSource";

        /**
         * 跳转值
         */
        public static final String linkValue = "linkValue";

        /**
         * 用来标识是否是离线播放
         */
        public static final String offline = "offline";

        /**
         * 是否是全屏播放
         */
        public static final String isFullScreen = "isFullScreen";

        /**
         * 跳转视频Id
         */
        public static final String videoId = "videoId";

        /**
         * 跳转视频Eid
         */
        public static final String videoEid = "videoEid";

        /**
         * videoDetail对象
         */
        public static final String videoDetail = "videodetail";

        /**
         * 视频播放时间
         */
        public static final String videoPlayTime = "videoPlayTime" ;
    }

}
