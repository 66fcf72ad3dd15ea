/*
 * Maps each page or flow a video was opened from to a numeric id and a string label, grouped by
 * the existing comments into movie entry pages, auto-play-next sources and push fallbacks. Callers
 * turn a stored number back into an entry with getTypeFromInt and read its label with
 * getDescription. isNeedreLoadInfo then sorts entries into those that need info reloaded and those
 * that do not.
 */
package com.heytap.yoli.component.constants

import kotlin.jvm.JvmStatic

/**
 * num is the lookup key for getTypeFromInt; desc is the label returned by getDescription.
 */
enum class ComeFromType(val num: Int, val desc: String) {
    COME_FROM_TYPE_LIST(0, "channelList"), //电影推荐列表页
    COME_FROM_TYPE_HISTORY(1, "videoHistory"),//电影观看页历史
    COME_FROM_TYPE_PRAISE(2, "videoFavorite"), //电影我的喜爱页
    COME_FROM_TYPE_LIST_FULL(3, "fullScreen"), //电影全屏列表页
    COME_FROM_TYPE_PUSH(4, "push"), //电影推送
    COME_FROM_TYPE_NOTICES(5, "videoNotice"), //电影我的消息
    COME_FROM_TYPE_SEARCH(6, "videoSearch"), //电影观看页-搜索页
    COME_FROM_TYPE_ALBUM(7, "album"), //电影专辑页
    COME_FROM_TYPE_TOPIC(8, "topic"), //电影话题推荐视频列表页
    COME_FROM_TYPE_COLLECT(9, "videoCollect"), //电影收藏页
    COME_FROM_TYPE_VARIETYBANNER(10, "varietyBanner"),//电影综艺混排大图
    COME_FROM_TYPE_VARIETYITEM(11, "varietyItem"),//电影综艺sitem
    COME_FROM_TYPE_PUBULISHERHOME(12, "publishHome"),//电影团队主页
    COME_FROM_TYPE_RELATIVEVIDEO(13, "relatedPage"), //电影全屏列表页相关视频入口
    COME_FROM_TYPE_DEEPLINK(14, "deeplink"), //deeplink 进入
    COME_FROM_TYPE_FULLSCREEN_AUTOPLAY(15, "fullscreen_autoplay"), //电影全屏列表页自动播放下一条
    COME_FROM_TYPE_POCKETBOY_H5(16, "pocketboy_h5"),
    COME_FROM_TYPE_HOTSPOT(17, "hotspot"),
    COME_FROM_TYPE_VIDEO_DETAIL(18,"videoDetail"),

    SOURCE_UNKNOWN(-1, "unknown"), //用户未知页
    SOURCE_SHORT_LIST(50, "innermix_shortvideolist_shortvideo"), //短视频-自动播放下一条 超出列表页末尾，引导首页
    SOURCE_SHORT_SMALL(51, "innermix_shortvideotab_smallvideo"), // 短视频-自动播放下一条 小视频
    SOURCE_SHORT_SHORT(52, "innermix_shortvideotab_shortvideo"), // 短视频-自动播放下一条 短视频
    SOURCE_FILM_SHORT(53, "innermix_longvideotab_shortvideo"), //电影-自动播放下一条 超出列表页末尾，短视频
    SOURCE_FILM_SMALL(54, "innermix_longvideotab_smallvideo"), //电影-自动播放下一条 小视频
    SOURCE_FILM_LIST(55, "innermix_longvideolist_shortvideo"), //电影-自动播放下一条 超出列表页末尾，引导首页
    SOURCE_SMALL(56, "innermix_smallvideotab_smallvideo"), //小视频-自动播放下一条
    SOURCE_FILM_DOUBLE_ABOUT(57, "innermix_longvideolist_relatedvideo"), //电影-自动播放下一条 相关视频次条
    SOURCE_FILM_SECOND(58, "innermix_secondfloor_relatedvideo"), //二楼-自动播放下一条
    SOURCE_FILM_DETAIL_ABOUT(59, "innermix_longvideodetail_relatedvideo"), //电影-自动播放下一条 详情即相关

    SOURCE_PUSH_SMALL(60, "innermix_push_smallvideo"), //推送-自动播放下一条 错误码跳小视频
    SOURCE_PUSH_SHORT(61, "innermix_push_shortvideo"), //推送-自动播放下一条 错误码跳短视频
    ;

    companion object {
        @JvmStatic
        fun getTypeFromInt(num: Int): ComeFromType {
            for (value in values()) {
                if (value.num == num) {
                    return value
                }
            }
            return COME_FROM_TYPE_LIST
        }

        @JvmStatic
        fun isNeedreLoadInfo(type: ComeFromType): Boolean { //需要重新加载msg
            // Only the five types listed here return false; every other entry, including
            // SOURCE_UNKNOWN and all innermix sources, returns true.
            return when(type) {
                COME_FROM_TYPE_LIST, COME_FROM_TYPE_LIST_FULL,
                COME_FROM_TYPE_RELATIVEVIDEO,
                COME_FROM_TYPE_NOTICES, COME_FROM_TYPE_COLLECT -> false
                else -> true
            }
        }

        fun getDescription(type: ComeFromType): String {
            return type.desc
        }
    }
}
