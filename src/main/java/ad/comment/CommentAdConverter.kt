/*
 * Turns a comment-area ad bean into the app's image-ad model, and builds the statistics record
 * used to report that ad. buildImageAdInfo copies the plain fields itself and hands nested parts
 * (app info, picture materials, tracking events, blocking tags) to the private helpers.
 * buildStatInfo is separate: it fills fixed page and location values plus optional episode
 * metadata. The object holds no state, so calls may come in any order.
 */
package ad.comment

import app.log4.YoliLog
import com.heytap.common.ad.bean.BlockingTag
import com.heytap.common.ad.bean.MatInfo
import com.heytap.common.ad.bean.TrackInfo
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.unified.comment.base.common.CommentAdBean
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

object CommentAdConverter {

    const val TAG = "CommentAdUtils"

    /**
     * Copies the app and download fields one to one, and the icon url comes from the ad logo, so a
     * missing logo leaves iconUrl null.
     */
    private fun toAppInfo(ad: CommentAdBean): AppInfoBean {
        return AppInfoBean().apply {
            appId = ad.appId
            appName = ad.appName
            pkgName = ad.pkg
            size = ad.appSize
            privacyJump = ad.privacyJump
            permissionJump = ad.permissionJump
            versionName = ad.versionName
            developer = ad.developer
            iconUrl = ad.adLogo?.url
            shortDesc = ad.oneWordDesc
            token = ad.downloadToken
        }
    }

    /**
     * A null source list gives null, not an empty list. Inside each tag, null strings become ""
     * while type passes through unchanged.
     */
    private fun toBlockingTags(sourceTags: List<CommentAdBean.BlockingTag>?): List<BlockingTag>? {
        return sourceTags?.map {
            BlockingTag().apply {
                id = it.id ?: ""
                name = it.name ?: ""
                type = it.type
                desc = it.desc ?: ""
                url = it.url ?: ""
            }
        }
    }

    /**
     * A null list gives null; otherwise each track maps to one TrackInfo with the same event code
     * and urls.
     */
    private fun toTrackInfos(tracks: ArrayList<CommentAdBean.Track>?): List<TrackInfo>? {
        return tracks?.map {
            TrackInfo(it.event, it.urls)
        }
    }

    /**
     * Unlike the other list helpers, this returns an empty list when mats is null, and a material
     * with no url gets "".
     */
    private fun toMatInfos(ad: CommentAdBean): List<MatInfo> {
        return ad.mats?.map {
            MatInfo(null, it.url ?: "", it.width, it.height)
        } ?: ArrayList()
    }

    /**
     * Returns the urls of the first track whose event matches, so later tracks with the same event
     * are ignored; it gives null when tracks is null or nothing matches.
     */
    private fun findTrackUrls(tracks: ArrayList<CommentAdBean.Track>?, event: Int): List<String>? {
        tracks?.forEach {
            if (it.event == event) {
                return it.urls
            }
        }

        return null
    }

    fun buildStatInfo(ad: CommentAdBean, position: Int, metadata: EpisodeBean.MetadataBean?): YoliAdStatInfo {
        return YoliAdStatInfo().apply {
            itemPosition = position
            isDetailPage = true
            // Only styleCode "1" counts as small picture; any other value, null included, gives
            // "bigPicture".
            adType = if (ad.styleCode == "1") "smallPicture" else "bigPicture"
            pageId = "100004"
            adLocation = "long_comment"
            module = 0
            // With null metadata the video id, source and supply keep their defaults.
            metadata?.let {
                videoId = it.sid
                videoSource = it.source
                videoSupply = it.supply
            }
        }
    }

    fun buildImageAdInfo(ad: CommentAdBean): YoliImageAdInfo {
        return YoliImageAdInfo().apply {
            adId = ad.id ?: ""
            traceId = this.traceId
            isNotAd = if (ad.isAdvertorial) 1 else 0
            bizType = ad.bizType
            // A null code gives 1. A non-numeric one such as "x1" throws, is logged, and typeCode
            // keeps the value it already had.
            try {
                typeCode = ad.typeCode?.toInt() ?: 1
            } catch (e: NumberFormatException) {
                YoliLog.error(TAG, "parse type code exception : ${e.message}")
            }
            try {
                specCode = ad.styleCode?.toInt() ?: 1
            } catch (e: NumberFormatException) {
                YoliLog.error(TAG, "parse style code exception : ${e.message}")
            }
            adSource = "heytapAd"
            brandName = ad.subTitle
            brandLogo = ad.adLogo?.url
            copyWriter = ad.title
            targetUrl = ad.targetUrl
            dpUrl = ad.dplUrl
            instantAppLinkUrl = ad.instantUrl
            picUrls = toMatInfos(ad)
            // track event 1 carries exposure urls, event 2 carries click urls
            exposeUrls = findTrackUrls(ad.tracks, 1)
            clickUrls = findTrackUrls(ad.tracks, 2)
            trackInfos = toTrackInfos(ad.tracks)
            visibleTrack = 0
            // Converted to a mutable list only when tags exist; null stays null.
            blockingTags = toBlockingTags(ad.blockingTags)?.toMutableList()
            // 30 * 60L evaluates to 1800 as a Long.
            validTime = 30 * 60L
            tkCon = ad.ext?.tk_con
            tkRef = ad.ext?.tk_ref
            appInfo = toAppInfo(ad)
            adUid = ad.adUid
            wechatAppletId = ad.wechatAppletId
            wechatAppletPath = ad.wechatAppletPath
        }
    }
}
