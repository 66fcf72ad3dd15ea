/*
 * Root contract for the app's service interfaces and the route path strings that service
 * annotations refer to. It extends ARouter's IProvider, so every implementation must also supply
 * that interface's init(Context). The constants are implicitly public static final compile-time
 * strings, which lets them be annotation arguments, as in @Service(path =
 * IService.HISTORY_REPO_PATH) on the history interface.
 */
package com.heytap.longvideo.protocols.framework;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IService extends IProvider {

    String HOME_PATH = "/home/service/film_home";
    String DATABASE_PATH = "/database/service/database";
    String DETAIL_PATH = "/detail/service/film_detail";
    String STATISTIC_PATH = "/statistic/service/base_event";
    String CONFIG_PATH = "/framework/service/config";
    String ROUTER_PATH = "/framework/service/router";
    String ACTIVITY_PATH = "/activity/service/film_activity";
    String CAST_PATH = "/detail/service/film_cast";
    String SPECIAL_PAGE_PATH = "/home/service/special_page";
    String CATCH_VIDEO_PATH = "/telvenex/service/catch_video";
    String CAST_SCREEN_REPORT_PATH = "/castscreen/service/report";
    String HISTORY_REPO_PATH = "/film/history/repo";
    String CONVERT_PATH = "/convert/service/convert";

    String VIP_PATH = "/vip/service/film_vip";
    String COMMENT_PATH = "/film_detail/service/film_comment";

    String MERGE_LONG_COMMENT_PATH = "/film_detail/service/merge_long_comment";
    String DOWNLOAD_PATH = "/film_download/service";
    String OFFLINE_DOWNLOAD_PATH = "/offline_video/service/download_business";

    String ELLATIA_COLLECT_PATH = "/ellatia/collect/repo";
    String SHORT_DRAMA_PATH = "/short_drama/service/repo";
    String H5_PLAYER_PATH = "/h5player/service/player";
    String LOCAL_WIDGET_PATH = "/local/service/widget";

    default void ignore() {
        // ignore check
    }
}
