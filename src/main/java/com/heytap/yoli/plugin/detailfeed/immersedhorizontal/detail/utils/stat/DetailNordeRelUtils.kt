package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.stat

import androidx.fragment.app.FragmentActivity
import app.AppContextHolder
import com.heytap.video.unified.biz.utils.asVideoArticle
import feed.castTo
import com.heytap.video.unified.biz.utils.getCategoryName
import com.heytap.video.unified.biz.utils.getPublisherInfo2
import com.heytap.video.unified.biz.utils.getSource3
import app.service.ServiceRouter
import com.heytap.mid_kit.common.stat_impl.CategoryUtil
import com.heytap.mid_kit.common.stat_impl.MainTabModelStatUtils
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.getRealPlayUrl
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileServiceProvider
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.ModelStat

object DetailNordeRelUtils {

    //举报点击
    fun doOnReportBiz(attachedActivity: FragmentActivity, url: String, videoInfo: DrareVanContentEntity, info: SourcePageInfo?) {
        // The report screen is opened before the click event is logged, so the event is still sent
        // after the navigation has been started.
        ServiceRouter.getService(IUserProfileServiceProvider::class.java).go2ReportAct(attachedActivity, videoInfo,
                videoInfo.articleId, "", url)

        val pairArray: MutableMap<String, String> = hashMapOf(
                "docID" to videoInfo.articleId,
                "category" to if (videoInfo.styleType == StyleServerType.VIDEO.type) "shortVideo" else "smallVideo",
                "categoryCode" to "10001"
        )
        // With no source page info, the event is attributed to page "6001" and all other fields
        // are left empty or zero.
        NewMainModelStatUtils.report(attachedActivity, info ?: SourcePageInfo("6001", "", "", "", 0, "", 0, 0), pairArray)
    }

    //不感兴趣点击
    fun noInterestReport(info: DrareVanContentEntity, info1: SourcePageInfo?) {
        // Values such as url may be null here; this map is typed with nullable values, unlike the
        // one in doOnReportBiz.
        val pairArr = hashMapOf(
                "docID" to info.articleId,
                "title" to info.title,
                "category" to CategoryUtil.getCategoryByStyleType(info.styleType),
                "contentProvider" to info.getSource3(),
                "url" to info.asVideoArticle()?.getRealPlayUrl(0),
                "coverUrl" to info.canPreloadImageUrl,
                "mediaID" to (info.getPublisherInfo2()?.id ?: ""),
                "mediaName" to (info.getPublisherInfo2()?.name ?: ""),
                "categoryCode" to "10001",
                "iconPosition" to "Button"
        )
        // Only video articles carry aiRid, so other content types are reported without stat_id.
        info.asVideoArticle()?.let { entity ->
            pairArr["stat_id"] = entity.aiRid
        }

        NewMainModelStatUtils.noInterestClickReport(AppContextHolder.getInstance().getContext(),
                info1 ?: SourcePageInfo("6001", "", "", "", 0, "", 0, 0), pairArr)
    }

    //点赞
    fun reportClickFavorite(videoInfo: DrareVanContentEntity, info: SourcePageInfo?, isLike: Boolean) {
        val pairArr = hashMapOf(
                "docID" to videoInfo.articleId,
                "title" to videoInfo.title,
                "category" to "shortVideo",
                "likeField" to "button",
                "categoryCode" to "10001",
                "likeAction" to if (isLike) "like" else "cancelLike"
        )

        (videoInfo as? UnifiedVideoArticleEntity)?.let { entity ->
            pairArr.apply {
                put("stat_id", entity.aiRid)
                put("contentProvider", entity.source)
            }
        }

        // Unlike doOnReportBiz and noInterestReport, a null info is passed through here without a
        // "6001" fallback.
        NewMainModelStatUtils.reportClickFavorite(AppContextHolder.getInstance().getContext(), info, pairArr)
    }

    /**
     * 添加或者删除收藏按钮点击
     *
     * isAdd: 是否添加收藏
     */
    fun reportCollectClick(videoInfo: DrareVanContentEntity, url: String?, info: SourcePageInfo?, isAdd: Boolean) {
        // Every style type other than SMALL_VIDEO, including unknown ones, is counted as
        // shortVideo.
        val category = if (videoInfo.styleType == StyleServerType.SMALL_VIDEO.type) "smallVideo" else "shortVideo"
        val pairArr = hashMapOf(
                "category" to category,
                "docID" to videoInfo.articleId,
                "contentProvider" to videoInfo.getSource3(),
                "title" to videoInfo.title,
                "url" to url,
                "iconPosition" to (if ("2004" == info?.pageID) "briefButton" else "Button"),
                "categoryCode" to "10001",
                "addAction" to if (isAdd) "add" else "remove"
        )
        // stat_id is omitted when the entity is not a video article or its aiRid is null.
        videoInfo.asVideoArticle()?.aiRid?.let {
            pairArr.apply {
                put("stat_id", it)
            }
        }
        NewMainModelStatUtils.clickCollect(AppContextHolder.getInstance().getContext(), info, pairArr)
    }

    //展开评论
    fun reportExpandCommend(videoInfo: DrareVanContentEntity, info: SourcePageInfo?, clickSource: String?) {
        val pairArr = hashMapOf(
                "docID" to videoInfo.articleId,
                "clickSource" to clickSource,
                "category" to if ("2004" == info?.pageID) {
                    "shortVideo"
                } else {
                    videoInfo.getCategoryName()
                },
                "contentProvider" to videoInfo.getSource3(),
                "categoryCode" to "10001"
        )
        NewMainModelStatUtils.reportExpandComment(AppContextHolder.getInstance().getContext(), info, pairArr)
    }


    /**
     * 作者简介点击操作
     */
    fun reportHeaderSpanClick(isUnfold: Boolean, videoInfo: DrareVanContentEntity, info: SourcePageInfo?) {
        val publisherInfo = videoInfo.getPublisherInfo2()
        // Without publisher info no event is sent at all, because mediaID and mediaName would be
        // missing.
        if (publisherInfo == null) return

        val pairArr = hashMapOf(
                "category" to "shortVideo",
                "docID" to videoInfo.articleId,
                "contentProvider" to videoInfo.getSource3(),
                "title" to videoInfo.title,
                "mediaID" to publisherInfo.id,
                "mediaName" to publisherInfo.name,
                "foldAction" to if (isUnfold) "unfold" else "fold"
        )
        // This fallback differs from the others by putting "-1" in the sixth field instead of an
        // empty string.
        val sourceInfo = info ?: SourcePageInfo("6001", "", "", "", 0, "-1", 0, 0)
        // The event is built directly rather than through NewMainModelStatUtils, so the source
        // fields are copied over one by one.
        ModelStat.createPage(AppContextHolder.getInstance().getContext(), sourceInfo.pageID,
                sourceInfo.modulePos, "3001", sourceInfo.position)
                .setEventId("20210028")
                .setEventGroup("10002")
                .put("pageDetail", sourceInfo.pageDetail)
                .put("spageID", sourceInfo.sPageID)
                .put("spageDetail", sourceInfo.sPageDetail)
                .put("resType", sourceInfo.resType)
                .put("resID", sourceInfo.resID)
                .putAll(pairArr).report()
    }

    /**
     * 关注/取消关注按钮点击
     */
    fun reportPublisherClick(videoInfo: DrareVanContentEntity, sourcePageInfo: SourcePageInfo) {
        val publisherInfo = videoInfo.getPublisherInfo2()
        val pairArr = hashMapOf<String, String?>()
        // Without a publisher, mediaName and contentProvider are left out, but the event is still
        // reported.
        if (publisherInfo != null) {
            pairArr["mediaName"] = publisherInfo.name
            pairArr["contentProvider"] = publisherInfo.mediaSource
        }

        pairArr["category"] = videoInfo.getCategoryName()
        pairArr["docID"] = videoInfo.articleId
        // mediaID comes from the item's itemID, not from the publisher id.
        pairArr["mediaID"] = videoInfo.itemID
        pairArr["following"] =
                if (videoInfo.castTo(UnifiedVideoArticleEntity::class.java).hasRelation()) "1" else "0"
        // If there is no tracker or play state, the nullable toString yields the literal text
        // "null" rather than an empty value.
        pairArr["playTime"] = PlayerTrackerHelper.getPlayerTracker()?.playState?.prepareTime.toString()
        pairArr["categoryCode"] = "10001"
        NewMainModelStatUtils.reportPublisherClick(AppContextHolder.getInstance().getContext(), sourcePageInfo, pairArr)
    }

    /**
     * 评论页 刷时长
     */
    fun reportStrikeCommentPageTime(videoInfo: DrareVanContentEntity, startTime: Long, sourceInfo: SourcePageInfo) {
        val category = if (videoInfo.styleType == StyleServerType.SMALL_VIDEO.type) "smallVideo" else "shortVideo"
        // The duration runs from the caller's startTime to now in milliseconds; for example, a
        // start of 1000 and an end of 4500 give "3500".
        val endTime = System.currentTimeMillis()
        val map = hashMapOf(
                "docID" to videoInfo.articleId,
                "title" to videoInfo.title,
                "category" to category,
                "contentProvider" to videoInfo.getSource3(),
                "pageDuration" to "${endTime - startTime}",
                "categoryCode" to "10001"
        )
        MainTabModelStatUtils.reportStrikeCommentPageTime(AppContextHolder.getInstance().getContext(), sourceInfo, map)
    }
}
