/*
 * Chooses a pair of play urls and per-url codec options for a video when the back-url optimization
 * switch is on, then reports the choice as a stat event. getPlayableRes checks the switch, picks
 * one of two builders by videoType, builds a PlayInfo2 and passes it with the video to
 * reportPlayableRes. Both builders put the main (direct) url first only while main urls exist and
 * have not expired; otherwise the default url fills both sources. The url helpers are exposed to
 * Java under other names through JvmName.
 */
package app.player.policy

import app.log4.YoliLog
import app.media3.PlayInfo2
import app.media3.StringList
import app.player.config.PlayerInitConfigManager
import com.heytap.mid_kit.common.player.PlayerConfig
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.isMainUrlExpired
import com.heytap.video.unified.biz.entity.selectPlayUrl
import com.heytap.yoli.component.stat.PlayEventStat

object OptimizeBackUrlPlayPolicy {

    private const val TAG = "OptimizeBackUrlPlayPolicyUtil"
    private const val VIDEO_TYPE_KEY = "video_type"
    private const val VIDEO_ID_KEY = "video_id"
    private const val VIDEO_SOURCE_KEY = "video_source"
    private const val CONFIG_CODE_TYPE_KEY = "config_code_type"
    private const val VIDEO_HAS_DIRECT_URL_KEY = "video_has_direct_url"
    private const val VIDEO_IS_MAIN_URL_EXPIRE_KEY = "video_is_main_url_expire"
    private const val VIDEO_MAIN_URL_EXPIRE_TIME_KEY = "video_main_url_expire_time"
    private const val VIDEO_MAIN_URL_QUALITY_KEY = "video_main_url_quality"
    private const val PLAYABLE_RES_URL1_KEY = "playable_res_url1"
    private const val PLAYABLE_RES_URL2_KEY = "playable_res_url2"

    /**
     * Returns null only when the switch is off; otherwise it always builds, reports and returns a
     * PlayInfo2. isLocal and isCache pass into PlayInfo2 unchanged.
     */
    fun getPlayableRes(videoInfo: UnifiedVideoArticleEntity, isLocal: Long, isCache: Boolean): PlayInfo2? {
        val isUseOptimizeBackUrl = PlayerInitConfigManager.isBackUrlOptimizeOpen
        YoliLog.info(TAG, "getPlayableResForOptimizeBackUrl: isUseOptimizeBackUrl = $isUseOptimizeBackUrl")
        if (!isUseOptimizeBackUrl) {
            return null
        }
        // For example, videoType 2 takes buildOptimizeBackUrlPlayableRes, and any other value,
        // such as 1, takes buildH264PlayableRes.
        val playInfo = if(isVideoType2(videoInfo)) {
            buildOptimizeBackUrlPlayableRes(videoInfo, isLocal, isCache)
        } else {
            buildH264PlayableRes(videoInfo, isLocal, isCache)
        }
        reportPlayableRes(videoInfo, playInfo)
        return playInfo
    }

    private fun reportPlayableRes(videoInfo: UnifiedVideoArticleEntity, playInfo: PlayInfo2) {
        val eventMap = HashMap<String, String>()
        eventMap[VIDEO_ID_KEY] = videoInfo.articleId
        // A null source becomes an empty string, so every value in the map is a String.
        eventMap[VIDEO_SOURCE_KEY] = videoInfo.source ?: ""
        eventMap[VIDEO_TYPE_KEY] = videoInfo.videoType.toString()
        eventMap[CONFIG_CODE_TYPE_KEY] = if (PlayerConfig.isH264()) "h264" else "h265"
        eventMap[VIDEO_HAS_DIRECT_URL_KEY] = if (hasDirectUrl(videoInfo)) "1" else "0"
        eventMap[VIDEO_IS_MAIN_URL_EXPIRE_KEY] = if (videoInfo.isMainUrlExpired()) "1" else "0"
        eventMap[VIDEO_MAIN_URL_EXPIRE_TIME_KEY] = videoInfo.videoArticle.video.mainUrlExpireTime.toString()
        videoInfo.videoArticle.video.videoPlayInfos?.let {
            var qualities = ""
            // Qualities are joined with a trailing comma: two infos of quality 1 and 2 give
            // "1,2,". A null videoPlayInfos leaves the key out entirely, and an empty list stores
            // an empty string.
            it.forEach { playInfo -> qualities += "${playInfo.quality}," }
            eventMap[VIDEO_MAIN_URL_QUALITY_KEY] = qualities
        }
        // Missing sources report empty strings rather than nulls, so a PlayInfo2 with one source
        // reports url2 as empty.
        eventMap[PLAYABLE_RES_URL1_KEY] = playInfo.sources.getOrNull(0)?.url ?: ""
        eventMap[PLAYABLE_RES_URL2_KEY] = playInfo.sources.getOrNull(1)?.url ?: ""
        PlayEventStat().reportBackUrlGenerate(eventMap)
    }

    private fun buildOptimizeBackUrlPlayableRes(videoInfo: UnifiedVideoArticleEntity, isLocal: Long, isCache: Boolean): PlayInfo2 {
        // When isH264 is true, a type-2 video ignores the main url and its expiry. It uses the
        // default url for both sources with the h264 codec option.
        return if (PlayerConfig.isH264()) {
            YoliLog.info(TAG, "getPlayableResForOptimizeBackUrl 265 video downgrade videoId:${videoInfo.articleId}, typeCode:${videoInfo.videoType}, title:${videoInfo.title}")
            PlayInfo2(getPlayUrl(videoInfo), getPlayUrl(videoInfo),
                videoInfo.type, videoInfo.type,
                StringList("ocodectype", "h264", "ttdirect", "true"),
                StringList("ocodectype", "h264", "ttdirect", "true"), isLocal, isCache)
        } else {
            // The first source is the main url with null options. The second is the default url
            // with h264 and ttdirect options, so the fall-back source carries an explicit codec.
            if (hasDirectUrl(videoInfo) && !videoInfo.isMainUrlExpired()) {
                YoliLog.info(TAG, "getPlayableResForOptimizeBackUrl 265 video videoId:${videoInfo.articleId}, typeCode:${videoInfo.videoType}, hasDirectUrl:${hasDirectUrl(videoInfo)}, expireTime:${videoInfo.videoArticle.video.mainUrlExpireTime}, title:${videoInfo.title}")
                PlayInfo2(
                    getMainPlayUrl(videoInfo),
                    getPlayUrl(videoInfo),
                    videoInfo.type,
                    videoInfo.type,
                    null,
                    StringList("ocodectype", "h264", "ttdirect", "true"),
                    isLocal,
                    isCache
                )
            } else {
                YoliLog.info(TAG, "getPlayableResForOptimizeBackUrl 265 video no direct url or url expired videoId:${videoInfo.articleId}, typeCode:${videoInfo.videoType}, hasDirectUrl:${hasDirectUrl(videoInfo)}, expireTime:${videoInfo.videoArticle.video.mainUrlExpireTime}, title:${videoInfo.title}")
                // Without a usable main url, both sources are the default url with only the
                // ttdirect option.
                PlayInfo2(getPlayUrl(videoInfo), getPlayUrl(videoInfo), videoInfo.type, videoInfo.type,
                    StringList("ttdirect", "true"), StringList("ttdirect", "true"), isLocal, isCache)
            }
        }
    }

    private fun buildH264PlayableRes(videoInfo: UnifiedVideoArticleEntity, isLocal: Long, isCache: Boolean): PlayInfo2 {
        // Both branches choose codecParams from isH264 in the same way. They differ only in the
        // first source: the main url with null options, or the default url with codecParams.
        return if(hasDirectUrl(videoInfo) && !videoInfo.isMainUrlExpired()) {
            YoliLog.info(TAG, "getPlayableResForVideoInfoH264 normal video has direct url: videoId:${videoInfo.articleId}, typeCode:${videoInfo.videoType}, hasDirectUrl:${hasDirectUrl(videoInfo)}, expireTime:${videoInfo.videoArticle.video.mainUrlExpireTime}, title:${videoInfo.title}")
            val codecParams = if (PlayerConfig.isH264()) {
                StringList("ocodectype", "h264", "ttdirect", "true")
            } else {
                StringList("ttdirect", "true")
            }
            PlayInfo2(getMainPlayUrl(videoInfo), getPlayUrl(videoInfo), videoInfo.type, videoInfo.type, null, codecParams, isLocal, isCache)
        } else {
            YoliLog.info(TAG, "getPlayableResForVideoInfoH264 video no direct url or url expired videoId:${videoInfo.articleId}, typeCode:${videoInfo.videoType}, hasDirectUrl:${hasDirectUrl(videoInfo)}, expireTime:${videoInfo.videoArticle.video.mainUrlExpireTime}, title:${videoInfo.title}")
            val codecParams = if (PlayerConfig.isH264()) {
                StringList("ocodectype", "h264", "ttdirect", "true")
            } else {
                StringList("ttdirect", "true")
            }
            PlayInfo2(getPlayUrl(videoInfo), getPlayUrl(videoInfo), videoInfo.type, videoInfo.type, codecParams, codecParams, isLocal, isCache)
        }
    }


    @JvmName("getDirectUrl") // the direct (main) url, as the Java policy names it
    fun getMainPlayUrl(info: UnifiedVideoArticleEntity): String? {
        // Uses the same call shape as getPlayUrl except for the list, so the two urls differ only
        // by which list selectPlayUrl receives. The nullable result goes into PlayInfo2 as it is.
        return selectPlayUrl(info.videoPlayMainUrls, 1, info.videoUrl)
    }

    @JvmName("getDefaultUrl") // the default (back-up) url, as the Java policy names it
    fun getPlayUrl(info: UnifiedVideoArticleEntity): String? {
        return selectPlayUrl(info.videoPlayUrls, 1, info.videoUrl)
    }

    fun hasDirectUrl(info: UnifiedVideoArticleEntity): Boolean {
        // Checks only that the main list is non-empty; expiry is judged separately by
        // isMainUrlExpired, so the builders test both. Each false result logs a warning, and the
        // builders call this several times per build, so one video without main urls can log more
        // than once.
        val result = info.videoPlayMainUrls.isNotEmpty()
        if (!result) {
            YoliLog.warn(TAG, "hasDirectUrl is false, source = ${info.source}, videoId = ${info.articleId}, expireTime = ${info.videoArticle.video.mainUrlExpireTime}")
        }
        return result
    }
    
    @JvmName("isDowngraded") // a type-2 (H.265) video is the one the downgrade applies to
    fun isVideoType2(info: UnifiedVideoArticleEntity): Boolean {
        // Only a videoType of exactly 2 counts.
        return 2 == info.videoType
    }
}
