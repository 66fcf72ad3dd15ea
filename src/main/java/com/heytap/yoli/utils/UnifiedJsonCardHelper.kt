/*
 * Turns page and detail-page element entities from the long-video response into lists of typed
 * card entities for the unified list, and reads VIP task progress from shared preferences in a
 * private helper. Most detail builders check that their source data is present and derive an
 * extend bean from the query parameters with QueryParamUtil. They usually store that bean on the
 * element, then wrap the element in a single card tagged with a fixed integer data type, or return
 * an empty list when the data is missing. getDrareVanContentEntityList instead dispatches on the
 * element's data type string to the drawer parsers. The object keeps no state of its own; it only
 * mutates the element entities passed in and reads preference files.
 */
package com.heytap.yoli.utils

import android.util.Pair

import com.heytap.common.ad.bean.AdLongListBean
import com.heytap.common.json.JsonUnified
import com.heytap.config.business.AdTypeConfigManager
import com.heytap.mid_kit.common.bean.TaskEntityKey
import com.heytap.mid_kit.common.utils.CybeBexTaskUtils
import com.heytap.video.unified.biz.constants.VideoDrawerDataType
import com.heytap.video.unified.biz.entity.UnifiedAdCardEntity
import com.heytap.video.unified.biz.entity.UnifiedDetailEpisodeEntity
import com.heytap.video.unified.biz.entity.UnifiedDetailVideoInfoEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedOperationEntity
import com.heytap.video.unified.biz.entity.UnifiedRollCardAdEntity
import com.heytap.video.unified.biz.entity.UnifiedSubscribeCardEntity
import com.heytap.video.unified.biz.entity.UnifiedTopAdOrAdListEntity
import com.heytap.video.unified.biz.entity.UnifiedTopBannerAdEntity
import com.heytap.video.unified.biz.entity.UnifiedTrailerEntity
import com.heytap.video.unified.biz.entity.UnifiedVipCardEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.DetailCopy
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SubscribeDetailVo
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.unified.network.repo.QueryParam

import app.log4.YoliLog

import app.video.drawer.toAdFeeds
import app.video.drawer.toBannerFeeds
import app.video.drawer.parseChasing
import app.video.drawer.buildFallsFlow
import app.video.drawer.buildIcon
import app.video.drawer.LanternEntityBuilder
import app.video.drawer.LiveEntityBuilder
import app.video.drawer.PictureEntityBuilder
import app.video.drawer.PreviewWindowHelper
import app.video.drawer.toShortVideoFeeds
import app.video.drawer.parseSlides
import app.video.drawer.SlideRankHelper
import app.video.drawer.buildSquared
import app.video.drawer.SubscribeEntityBuilder
import app.video.drawer.TopicBannerCreator
import app.video.drawer.VipEntityBuilder
import app.video.drawer.WindowPlayEntityConverter

import kotlin.annotation.AnnotationRetention

import app.common3.BuildFlags

object UnifiedJsonCardHelper {

    /**
     * Shape of the JSON value stored under each task key in the preference file; only taskState is
     * read, and it is compared with TaskState.COMPLETE.
     */
    data class TaskEntityValue(
        var taskState: String?
    )

    /**
     * Source-retention annotation used here only as a namespace for the COMPLETE constant; nothing
     * in this file applies it to a declaration.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TaskState {
        companion object {
            const val COMPLETE = "complete"
        }
    }

    /**
     * Returns (completed, total) task counts for one activity period, or null if any id is null,
     * the preference file has no keys, or a key belongs to another period. Each key is itself JSON
     * holding activityId, periodId and pkgName, and its value holds the task state. Example: keys
     * for packages a (complete), a (complete) and b (incomplete), all in the requested period,
     * give Pair(1, 2).
     */
    private fun getTaskState(activityId: String?, periodId: String?, vipType: String?): Pair<Int, Int>? {
        if (activityId == null || periodId == null || vipType == null) {
            return null
        }

        //查找任务群key有几项，取决于配置的进度
        val spFileName = CybeBexTaskUtils.getSpFileNameByVipType(vipType)
        // The file name depends on the VIP type; an empty name skips the lookup, so keys stays
        // null and the method returns null just below.
        val keys = if (spFileName.isNotEmpty()) {
            SpManager.getKeys(spFileName)
        } else null
        if (keys.isNullOrEmpty()) {
            return null
        }
        // Distinct package names in first-seen order; its size is the total task count, so several
        // keys for one package count once.
        val totalSet = LinkedHashSet<String>()
        var completeNum = 0
        // Keys whose JSON does not parse to a TaskEntityKey are skipped without affecting either
        // count.
        for (key in keys) {
            //TaskEntityKey 通过key获取对应的数据
            val obj = JsonUnified.fromJson(key, TaskEntityKey::class.java)
                ?: //key的结构不对
                continue
            //判断是否为有效查询，任意一个id无效即中断全部查询
            if (activityId.equals(obj.activityId) && periodId.equals(obj.periodId)) {
                // A missing value reads as the empty default; if parsing gives no object, the ?.
                // on taskState makes the task count as incomplete.
                val json = SpManager.getString(spFileName, key, "")
                val taskEntityValue = JsonUnified.fromJson(json, TaskEntityValue::class.java)
                // A package is counted as complete only on its first matching key. If that first
                // key is incomplete and a later key for the same package is complete, the package
                // still counts as incomplete.
                if (!totalSet.contains(obj.pkgName) && TaskState.COMPLETE == taskEntityValue?.taskState) {
                    completeNum++
                }
                //set长度决定了进度
                totalSet.add(obj.pkgName)
            } else {
                //出现一个非本期id都应该配退出
                CybeBexTaskUtils.clearTaskState()
                // One key from another activity or period clears the stored task state through
                // CybeBexTaskUtils and discards any counts gathered so far, so a mixed file always
                // yields null.
                return null
            }
        }
        val pair = Pair(completeNum, totalSet.size)
        // The counts are logged only in debug builds; the returned pair is the same either way.
        if (BuildFlags.isDebug) {
            YoliLog.debug("TellaToConverter", "getTaskStatePair: completeNum" + pair.first + ", totalNum: " + pair.second)
        }
        return pair
    }


    /**
     * 获取广告列表
     * @param entity 具体type他展示的数据源
     * @param param  请求参数
     * @return 一条数据的数组
     */
    private fun getUnifiedAdListEntityList(entity: PageElementEntity, param: QueryParam): List<UnifiedTopAdOrAdListEntity> {
        // Only the first mixed ad is wrapped, and it must be non-null; it is cast to
        // AdLongListBean for the list card.
        if (!entity.recommendMixAds.isNullOrEmpty() && entity.recommendMixAds[0] != null) {
            val unifiedAdCardEntity = ArrayList<UnifiedTopAdOrAdListEntity>()
            val extendBean = QueryParamUtil.getExtendBean(param)
            entity.extendBean = extendBean
            unifiedAdCardEntity.add(
                UnifiedTopAdOrAdListEntity(
                    (entity.recommendMixAds[0] as AdLongListBean),
                    entity.extendBean,
                    extendBean?.code ?: "",
                    217
                )
            )
            return unifiedAdCardEntity
        }
        return emptyList()
    }

    /**
     * Maps a content source to a VIP type name; any source not listed, including null, falls back
     * to "video_vip".
     */
    private fun getVipTypeBySource(src: String?) = when (src) {
        "mgmobile" -> "mongo_video_vip"
        "sohu" -> ""
        else -> "video_vip"
    }


    /**
     * 获取卡片广告实体
     * @param entity 具体type他展示的数据源
     * @param param  请求参数
     * @return 一条数据的数组
     */
    fun getUnifiedAdCardEntityList(entity: PageDetailElementEntity, param: QueryParam?): List<UnifiedAdCardEntity> {
        // Either list may be present; the card is skipped only when both are null or empty.
        if (entity.cardMixAds.isNullOrEmpty() && entity.cardSdkAds.isNullOrEmpty()) {
            return emptyList()
        }
        val unifiedAdCardEntity = ArrayList<UnifiedAdCardEntity>()
        val extendBean = QueryParamUtil.getExtendBean(param)
        entity.extendBean = extendBean
        // SDK ads take precedence over mixed ads. The early return guarantees cardMixAds is
        // non-empty whenever cardSdkAds is empty, so the size check below has data. Example: no
        // SDK ads and two mixed ads select 218.
        val dataType: Int = when {
            !entity.cardSdkAds.isNullOrEmpty() -> {
                219
            }
            entity.cardMixAds.size == 1 -> {
                216
            }
            else -> {
                218
            }
        }
        // The whole element is wrapped rather than the ads alone, so the card reads whichever ad
        // list matched the chosen type.
        unifiedAdCardEntity.add(
            UnifiedAdCardEntity(
                entity,
                extendBean?.code ?: "",
                dataType
            )
        )
        return unifiedAdCardEntity
    }

    /**
     * 获取展示卡片实体
     * @param entity 具体type他展示的数据源
     * @param param  请求参数
     * @return 一条数据的数组
     */
    fun getUnifiedDetailEpisodeEntityList(entity: PageDetailElementEntity, param: QueryParam?): List<UnifiedDetailEpisodeEntity> {
        // Only metadata status 1 produces an episode card; any other status gives an empty list.
        if (1 != entity.mediaDetail.metadata.status) {
            return emptyList()
        }
        val unifiedDetailEpisodeEntity = ArrayList<UnifiedDetailEpisodeEntity>()
        val extendBean = QueryParamUtil.getExtendBean(param)
        entity.extendBean = extendBean
        unifiedDetailEpisodeEntity.add(
            UnifiedDetailEpisodeEntity(
                entity,
                extendBean?.code ?: "",
                211
            )
        )
        return unifiedDetailEpisodeEntity
    }

    /**
     * 获取详情实体
     * @param entity 具体type他展示的数据源
     * @param param  请求参数
     * @return 一条数据的数组
     */
    fun getUnifiedDetailVideoInfoEntityList(entity: PageDetailElementEntity, param: QueryParam?): List<UnifiedDetailVideoInfoEntity> {
        // Same status-1 rule as the episode card, with an explicit null check on mediaDetail
        // before reading its metadata.
        if (null != entity.mediaDetail && 1 == entity.mediaDetail.metadata.status) {
            val unifiedDetailVideoInfoEntity = ArrayList<UnifiedDetailVideoInfoEntity>()
            val extendBean = QueryParamUtil.getExtendBean(param)
            entity.extendBean = extendBean
            unifiedDetailVideoInfoEntity.add(
                UnifiedDetailVideoInfoEntity(
                    entity,
                    extendBean?.code ?: "",
                    210
                )
            )
            return unifiedDetailVideoInfoEntity
        }
        return emptyList()
    }

    /**
     * 获取信息流数据
     *
     * @param entity     具体type他展示的数据源
     * @param queryParam 请求参数
     * @return 一条信息流数的数组
     */
    fun getDrareVanContentEntityList(entity: PageElementEntity, queryParam: QueryParam): List<DrareVanContentEntity> {
        // Routes one page element to its parser by data type code; several codes share a parser,
        // two cases match the literal strings "recommendAd" and "picture", and an unknown type
        // yields an empty list.
        return when (entity.dataType) {
            // 双列，三列,短视频卡片也处理成三列
            VideoDrawerDataType.TWO_N.code,
            VideoDrawerDataType.THREE_N.code,
            VideoDrawerDataType.SHORT_VIDEO_CARD.code ->
                buildSquared(entity, queryParam)

            VideoDrawerDataType.LOOP_BANNER.code ->
                toBannerFeeds(entity, queryParam)

            VideoDrawerDataType.WINDOW.code ->
                PreviewWindowHelper.parsePreviewWindows(entity, queryParam)

            VideoDrawerDataType.PAGE_SUBJECT.code ->
                TopicBannerCreator.parseTopicBanner(entity, queryParam)

            VideoDrawerDataType.VIP_STATUS.code,
            VideoDrawerDataType.VIP_NOTICE.code ->
                VipEntityBuilder.parseFeeds(entity, queryParam)

            VideoDrawerDataType.LIVE.code ->
                LiveEntityBuilder.parseFeeds(entity, queryParam)

            // All three advertising layouts go through the same ad feed conversion.
            VideoDrawerDataType.LIST_AD.code,
            VideoDrawerDataType.LITTLE_LIST_AD.code,
            VideoDrawerDataType.APP_ADVERTISE.code ->
                toAdFeeds(entity, queryParam)

            VideoDrawerDataType.SUBSCRIBE.code ->
                // 订阅
                SubscribeEntityBuilder.buildSubscribe(entity, queryParam)

            VideoDrawerDataType.CHASING.code ->
                parseChasing(entity, queryParam)

            VideoDrawerDataType.TWO_COLUMN_WATERFALL_FLOW.code ->
                buildFallsFlow(entity, queryParam)

            VideoDrawerDataType.ONE_COLUMN_WATERFALL_FLOW.code ->
                WindowPlayEntityConverter.toWindowFeeds(entity, queryParam)

            VideoDrawerDataType.PREVIEW_WINDOW_WATERFALL_SHORT_VIDEO.code ->
                //预览窗下的短视频信息流
                toShortVideoFeeds(entity, queryParam)

            VideoDrawerDataType.LANTERN.code ->
                // 灯笼推广
                buildIcon(entity, queryParam)

            // The three slide layouts share parseSlides but each passes its own enum value, so the
            // parser can tell them apart.
            VideoDrawerDataType.SLIDE_SHEET_DRAWER_CARD.code ->
                parseSlides(
                    entity,
                    queryParam,
                    VideoDrawerDataType.SLIDE_SHEET_DRAWER_CARD
                )

            VideoDrawerDataType.SLIDE_DRAWER_CARD.code ->
                parseSlides(
                    entity,
                    queryParam,
                    VideoDrawerDataType.SLIDE_DRAWER_CARD
                )

            VideoDrawerDataType.SLIDE_DRAWER_USER_DEFINE.code ->
                parseSlides(
                    entity,
                    queryParam,
                    VideoDrawerDataType.SLIDE_DRAWER_USER_DEFINE
                )

            // Rank lists and tab lists are both parsed as slide rank data.
            VideoDrawerDataType.SLIDE_RANK_LIST.code,
            VideoDrawerDataType.SLIDE_TAB_LIST.code ->
                SlideRankHelper.parseSlideRank(entity, queryParam)

            "recommendAd" ->
                getUnifiedAdListEntityList(entity, queryParam)


            "picture" ->
                PictureEntityBuilder.parseFeeds(entity, queryParam)

            // Lantern pictures use their own builder, separate from the plain lantern icons
            // handled by buildIcon.
            VideoDrawerDataType.LANTERN_PICTURE.code ->
                LanternEntityBuilder.parseFeeds(entity, queryParam)

            else ->
                emptyList()
        }
    }

    /**
     * 获取主标题/副标题运营卡片实体
     * @param entity 具体type他展示的数据源
     * @param param  请求参数
     * @return 一条数据的数组
     */
    fun getUnifiedOperationEntityList(entity: PageDetailElementEntity, param: QueryParam?): List<UnifiedOperationEntity> {
        // The operation card depends only on activityInfo being present.
        if (null == entity.activityInfo) {
            return emptyList()
        }
        val unifiedOperationEntity = ArrayList<UnifiedOperationEntity>()
        val extendBean = QueryParamUtil.getExtendBean(param)
        entity.extendBean = extendBean
        unifiedOperationEntity.add(
            UnifiedOperationEntity(
                entity,
                extendBean?.code ?: "",
                221
            )
        )
        return unifiedOperationEntity
    }

    /**
     * 获取四列滚动广告实体
     * @param entity 具体type他展示的数据源
     * @param param  请求参数
     * @return 一条数据的数组
     */
    fun getUnifiedRollCardAdEntityList(entity: PageDetailElementEntity, param: QueryParam?): List<UnifiedRollCardAdEntity> {
        // A roll card is built only when rollCardMixAds has at least one entry.
        if (entity.rollCardMixAds.isNullOrEmpty()) {
            return emptyList()
        }
        val unifiedRollCardAdEntityEntity = ArrayList<UnifiedRollCardAdEntity>()
        val extendBean = QueryParamUtil.getExtendBean(param)
        entity.extendBean = extendBean
        unifiedRollCardAdEntityEntity.add(
            UnifiedRollCardAdEntity(
                entity,
                extendBean?.code ?: "",
                223
            )
        )
        return unifiedRollCardAdEntityEntity
    }

    /**
     * 获取订阅按钮卡片实体
     * @param entity 具体type他展示的数据源
     * @param param  请求参数
     * @return 一条数据的数组
     */
    fun getUnifiedSubscribeCardEntity(entity: PageDetailElementEntity, param: QueryParam?, subscribeDetailVo: SubscribeDetailVo): List<UnifiedSubscribeCardEntity> {
        // No guard here: a subscribe card is always built, carrying both the subscribe details and
        // the extend bean.
        val unifiedSubscribeCardEntity = ArrayList<UnifiedSubscribeCardEntity>()

        val extendBean = QueryParamUtil.getExtendBean(param)
        entity.extendBean = extendBean
        unifiedSubscribeCardEntity.add(
            UnifiedSubscribeCardEntity(
                entity,
                subscribeDetailVo,
                extendBean?.code ?: "",
                231, extendBean
            )
        )
        return unifiedSubscribeCardEntity
    }

    /**
     * 创建顶部banner广告
     * @param param
     * @return 一条数据的数组
     */
    fun getUnifiedTopBannerAdEntityList(entity: PageDetailElementEntity, param: QueryParam?): List<UnifiedTopBannerAdEntity> {
        // Which list is required depends on the config flag. In SDK mode topRollSdkAds must be
        // non-empty; otherwise topRollAds must be. Since && binds tighter than ||, this reads as
        // two separate mode checks.
        if (!AdTypeConfigManager.isLongDetailTopSdk() && entity.topRollAds.isNullOrEmpty() || (AdTypeConfigManager.isLongDetailTopSdk() && entity.topRollSdkAds.isNullOrEmpty())) {
            return emptyList()
        }
        val unifiedTopBannerAdEntity = ArrayList<UnifiedTopBannerAdEntity>()
        val extendBean = QueryParamUtil.getExtendBean(param)
        entity.extendBean = extendBean

        val extendTransAdInfoList = ArrayList<ByteArray>()
        // A null or empty topRollAds becomes a fresh empty list, so the banner card never receives
        // null ads.
        val realAds: ArrayList<AdLongListBean> = entity.topRollAds?.takeIf { it.isNotEmpty() } ?: arrayListOf()
        // Collects each SDK ad's transfer message in list order, alongside the original SDK ad
        // list.
        entity.topRollSdkAds?.forEach { transAdInfo -> extendTransAdInfoList.add(transAdInfo.commercialAdTransMessage) }
        // The rotation interval is copied onto the extend bean so that the banner card built next
        // carries it.
        entity.extendBean.topRollAdsInterval = entity.topRollAdsInterval

        unifiedTopBannerAdEntity.add(
            UnifiedTopBannerAdEntity(
                realAds,
                entity.extendBean,
                extendBean?.code ?: "",
                if (AdTypeConfigManager.isLongDetailTopSdk()) 230 else 229,
                entity.topRollSdkAds,
                extendTransAdInfoList
            )
        )
        return unifiedTopBannerAdEntity
    }

    /**
     * 创建预告片卡片实体
     */
    fun getUnifiedTrailerEntityList(entity: PageDetailElementEntity, param: QueryParam?): List<UnifiedTrailerEntity> {
        // The extend bean is stored on the entity before parsing, so the trailer parser can read
        // it from there.
        val extendBean = QueryParamUtil.getExtendBean(param)
        entity.extendBean = extendBean
        // Unlike the other detail builders, the trailer list is produced entirely by
        // UnifiedCommonHelper and may hold any number of entries.
        return UnifiedCommonHelper.parseTrailerList(entity)
    }

    /**
     * 获取Vip卡片实体
     * @param entity     具体type他展示的数据源
     * @param detailCopy 文案
     * @param queryParam 请求参数
     * @return 一条数据的数组
     */
    fun getUnifiedVipCardEntityList(entity: PageDetailElementEntity, detailCopy: DetailCopy, queryParam: QueryParam): List<UnifiedVipCardEntity> {
        // The extend bean is passed to the card directly and is not stored on the entity, unlike
        // most builders here.
        val unifiedVipCardEntity = ArrayList<UnifiedVipCardEntity>()
        val extendBean = QueryParamUtil.getExtendBean(queryParam)
        unifiedVipCardEntity.add(
            UnifiedVipCardEntity(
                entity,
                detailCopy,
                extendBean?.code ?: "",
                228, extendBean
            )
        )
        return unifiedVipCardEntity
    }

}
