/*
 * Defines the route path strings for the app's screens, as nested objects with one object per
 * feature area. Most paths are built with string templates from a group prefix, so changing a
 * prefix moves every path beneath it. basePath joins the scheme-host to the /yoli segment, and
 * LocalVideoRoutes.longVideoMainPath embeds the same scheme-host, but the main-tab paths start at
 * /yoli with no scheme. Some prefixes are private, so only the composed paths leave their object,
 * and FeedbackRoutes hands out its path through a function.
 */
package app.router

object AppRoutes {
    /**
     * Scheme plus host, with no trailing slash. Appending a path that begins with a slash gives a
     * full URI.
     */
    const val schemeHost = "yoli://yoli.com"
    const val yoliPath = "/yoli"
    val basePath: String = schemeHost + yoliPath

    //启动
    object StartUpRoutes {
        const val startUpPath = "/yoliStartUp"
        /**
         * The template is resolved at compile time: /yoliStartUp plus /splash gives
         * /yoliStartUp/splash.
         */
        const val splashPath = "$startUpPath/splash"
    }

    object UserProfileRoutes {
        const val userProfilePath = "/yoliUserProfile"
        const val userProfilePrivacyPath = "$userProfilePath/user_privacy"
        const val userProfilePublisherHomePath = "$userProfilePath/publisher_home"
        const val userProfileReportPath = "$userProfilePath/report"
        const val openSourceStatementPath = "$userProfilePath/open_source_statement"
    }

    object SearchRoutes {
        const val searchVideoPath = "/search_video_yoli"
        const val searchPath = "/YoliSearch"
        const val searchResultPath = "$searchPath/search"
        /**
         * These three repeat the search segment literally instead of building on searchResultPath.
         * For example, longSeriesDetailPath is /YoliSearch/search/longSeriesDetail.
         */
        const val longSeriesDetailPath = "$searchPath/search/longSeriesDetail"
        const val longTagDetailPath = "$searchPath/search/longTagDetail"
        const val longRecommendDetailPath = "$searchPath/search/longRecommendDetail"
        /**
         * Built on searchVideoPath rather than searchPath, so it sits under /search_video_yoli and
         * not under /YoliSearch.
         */
        const val searchHotspotPath = "$searchVideoPath/hotspot"
    }

    object DetailFeedRoutes {
        const val detailFeedVideoPath = "/detail_feed_video_yoli"
        const val mixVideoPath = "$detailFeedVideoPath/mix_video"
    }

    //个人中心
    object MineRoutes {
        /**
         * MineRoutes uses two prefixes. History, likes, collect and follow go under mineTabPath,
         * and the rest go under mineActLibPath, so moving a page between the groups changes its
         * path.
         */
        const val mineTabPath = "/mine_tab_yoli"
        const val mineActLibPath = "/mine_act_lib_yoli"
        const val mineHistoryPath = "$mineTabPath/history"
        const val mineShortHistoryPath = "$mineTabPath/short_history"
        const val mineMessagePath = "$mineActLibPath/message"
        const val mineLikesPath = "$mineTabPath/likes"
        const val mineCollectPath = "$mineTabPath/collect"
        const val mineFollowPath = "$mineTabPath/follow"
        const val mineAboutPrivacyPath = "$mineActLibPath/about_privacy"
        const val mineSettingsPath = "$mineActLibPath/settings"
        const val mineAutoPlayPath = "$mineActLibPath/auto_play"
        const val mineAccountPath = "$mineActLibPath/account"
        const val mineMorePath = "$mineActLibPath/more"
        const val mineMinorsPath = "$mineActLibPath/minors"
        const val mineOverlayScreenPath = "$mineActLibPath/overlay_screen"
    }

    //长视频
    object LocalVideoRoutes {
        /**
         * The prefix is private, so only the composed paths are visible outside this object. It
         * can still feed the other constants declared here.
         */
        private const val localVideoPath = "/local_video"
        const val localVideoIndexPath = "$localVideoPath/local_video_index"
        const val localVideoCategoryPath = "$localVideoPath/local_video_category"
        const val longVideoMainPath = "$schemeHost$yoliPath/main/longvideo"
    }

    //主Activity
    object MainTabRoutes {
        const val mainTabActPath = "/yoliMainTabAct"
        const val mainTabPath = "$mainTabActPath/main"
        /**
         * The tab paths from here down start from yoliPath, not from mainTabActPath. For example,
         * mainTabRecPath is /yoli/main/rec, while mainTabPath is /yoliMainTabAct/main.
         */
        const val mainTabSmallVideoPath = "$yoliPath/main/small_video"
        const val mainTabTellaToPath = "$yoliPath/main/short_drama"
        const val mainTabRecPath = "$yoliPath/main/rec"
        const val mainTabVarietyPath = "$yoliPath/main/variety"
        const val mainTabMinePath = "$yoliPath/main/mine"
        const val mainTabLongVideoPath = "$yoliPath/main/longvideo"
        const val mainTabTabPath = "$yoliPath/main/tab"
    }

    object AlbumRoutes {
        const val albumPath = "/album"
        const val albumHomePath = "$albumPath/home"
        const val albumTopicPath = "$albumPath/topic"
    }

    //作者作品
    object AuthorWorksRoutes {
        /**
         * Private prefix, so callers reach only authorWorksHomePath, which is /authorWorks/home.
         */
        private const val authorWorksPath = "/authorWorks"
        const val authorWorksHomePath = "$authorWorksPath/home"
    }

    object DetailListRoutes {
        private const val detailListPath = "/detailList"
        const val detailListDetailPath = "$detailListPath/detail"
    }

    //沉浸式横屏
    object ImmersedHorizontalRoutes {
        /**
         * Private prefix. The three public paths all resolve under /immersedHorizontal.
         */
        private const val immersedHorizontalPath = "/immersedHorizontal"
        const val immersedHorizontalHomePath = "$immersedHorizontalPath/home"
        const val immersedHorizontalPlaybackDetailPath = "$immersedHorizontalPath/playback_detail"
        const val immersedHorizontalVideoTestPath = "$immersedHorizontalPath/video_test"
    }

    //独立频道
    object IndependentChannelRoutes {
        private const val independentChannelPath = "/independentChannel"
        const val independentChannelHomePath = "$independentChannelPath/home"
    }

    object AwardsRoutes {
        const val awardsPath = "/awards"
        const val awardsTaskCenterPath = "$awardsPath/task_center"
        const val awardsPangolinTaskCenterPath = "$awardsPath/pangolin_task_center"
    }

    //推送
    object PushRoutes {
        private const val pushPath = "/push"
        const val multiTypeCombinedDetailPath = "$pushPath/multi_type_combined_detail"
    }

    //广告SDK
    object AdRoutes {
        const val adPath = "/tt_ad"
        const val rewardVideoAdPath = "$adPath/reward_video_ad"
    }

    object SystemVideoRoutes {
        const val systemVideoPath = "/YoliSystemVideo"
        const val onlineVideoServiceExplainPath =
            "$systemVideoPath/online_video_service_explain"
    }

    object DynamicFollowRoutes {
        const val dynamicFollowPath = "/dynamicFollow"
        const val authorCardListPath = "$dynamicFollowPath/author_card_list"
    }

    object MicroLikeVideoRoutes {
        const val microLikeVideoPath = "/YoliMicroLikeVideo"
        const val microLikeSmallVideoDetailPath =
            "$microLikeVideoPath/small_video_detail"
        const val microLikeSmallVideoPath = "$microLikeVideoPath/small_video"
        const val baozanReportPath = "$microLikeVideoPath/baozan_report"
    }

    //H5
    object H5Routes {
        const val yoliH5Path = "/YoliH5"
        /**
         * Written out in full rather than from yoliH5Path, so editing yoliH5Path leaves this path
         * and the next one unchanged.
         */
        const val yoliH5DetailPath = "/YoliH5/detail"
        const val yoliH5DetailTestPath = "/YoliH5/detail_test"
    }

    //账号切换
    object AccountSwitchRoutes {
        const val accountSwitchPath = "/accountswitch"
        const val accountSwitchCheckerPath = "$accountSwitchPath/account_switch_checker"
        const val accountLegalCheckerPath = "$accountSwitchPath/account_legal_checker"
    }

    //短剧
    object TellaToRoutes {
        private const val tellaToPath = "/tellaTo"
        const val tellaToHomePath = "$tellaToPath/home"
        const val tellaToDetailPath = "$tellaToPath/detail"
        const val tellaToDetailWebPath = "$tellaToPath/detail_web"
        const val tellaToQuickPath = "$tellaToPath/quick"
    }

    object DraneMexRoutes {
        const val draneMexPath = "/YoliDraneMex"
        const val draneMexPagePath = "$draneMexPath/quick_app_page"
    }

    object VideoTestRoutes {
        /**
         * Starts with /yoli literally rather than through yoliPath, so changing yoliPath does not
         * move this path.
         */
        const val videoTestPath = "/yoli/video_test"
    }

    //Tools
    object ToolsRoutes {
        const val toolsCommonPath = "/tools/common"
        const val xlogUploadPath = "$toolsCommonPath/xlog/upload"
    }

    //青少年模式
    object AldaTecRoutes {
        const val aldaTecPath = "/aldaTec"
        const val setPasswordPath = "$aldaTecPath/set_password"
        const val interceptTipPath = "$aldaTecPath/intercept_tip"
        const val aldaTecInfoPath = "$aldaTecPath/info"
    }

    //指引
    object VideoGuideRoutes {
        /**
         * Like videoTestPath, this spells out /yoli instead of using yoliPath.
         */
        const val videoGuidePath = "/yoli/videoguide"
    }

    object FeedbackRoutes {
        private const val feedbackPath = "/yoli/feedback"
        /**
         * Returns the private constant. Callers can only get the path through this function,
         * because feedbackPath itself is not visible outside FeedbackRoutes.
         */
        fun getFeedbackPath(): String {
            return feedbackPath
        }
    }
}
