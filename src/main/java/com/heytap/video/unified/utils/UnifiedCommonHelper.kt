/*
 * Turns a page module's element, a PageElementEntity with its SignContentEntity list, into
 * per-item unified entities, and builds the report-parameter maps those items send. Many parsers
 * walk the contents, wrap each item in a new PageElementEntity holding only the extend bean, and
 * assign a fixed item type. Each item also gets its own copy of the module's
 * FilmChannelReportContext, positioned by its index. Module values such as refresh count, template
 * code and strategy id are written onto each content so the report builders can read them later.
 * Report maps are filled in layers, and later keys overwrite earlier ones.
 */
package com.heytap.video.unified.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import app.AppContextHolder
import app.IApp
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.longvideo.protocols.convert.IConvertService
import com.heytap.video.unified.biz.constants.VideoDrawerDataType
import com.heytap.video.unified.biz.entity.UnifiedAdEntity
import com.heytap.video.unified.biz.entity.UnifiedBannerEntity
import com.heytap.video.unified.biz.entity.UnifiedChasingEntity
import com.heytap.video.unified.biz.entity.UnifiedFallsFlowEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedIconEntity
import com.heytap.video.unified.biz.entity.UnifiedLanternEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity
import com.heytap.video.unified.biz.entity.UnifiedShortVideoSingleRowEntity
import com.heytap.video.unified.biz.entity.UnifiedSingleRowEntity
import com.heytap.video.unified.biz.entity.UnifiedSlideDrawerEntity
import com.heytap.video.unified.biz.entity.UnifiedSpecialCardEntity
import com.heytap.video.unified.biz.entity.UnifiedSquaredEntity
import com.heytap.video.unified.biz.entity.UnifiedSubscribeEntity
import com.heytap.video.unified.biz.entity.UnifiedTrailerEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.UnifiedVipEntity
import com.heytap.video.unified.biz.entity.UnifiedWindowPlayEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.video.unified.biz.entity.isIncomplete
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.LongVipStatusBean
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SlideRankEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.WindowVideoBean
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.app.BaseVideoActivity
import com.heytap.yoli.component.utils.DurationFormatUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.getColumnsForSplit
import com.heytap.yoli.component.utils.getWindowSplitType
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isFolded
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.component.utils.isTabletDevice
import com.ixtavio.feed.api.ad.UniqueAd
import app.common3.isVideo
import com.heytap.video.unified.biz.utils.getPlayListCode2
import app.feed.entity.getVideoLength
import app.log4.YoliLog
import operation.VideoSourceType
import app.service.ServiceRouter
import app.util2.GridSpacingHelper
import com.heytap.yoli.component.utils.ListUtils
import app.util2.VideoArticleConverter

/**
 * 内容类型实体的一些通用帮助方法
 */
object UnifiedCommonHelper {
    /**
     * Log tag used when a parser skips a null content entry.
     */
    const val TAG: String = "UnifiedCommonHelper"
    /**
     * Longest channel title truncateTitle keeps. Longer titles are cut to this many characters and
     * get "..." appended, so a 30-character title ends up 28 characters long.
     */
    private const val MAX_TITLE_LENGTH = 25

    /**
     * 解析封装实体
     */
    fun parseFallsFlowList(entity: UnifiedFallsFlowEntity): List<UnifiedFallsFlowEntity> {
        // Every falls-flow item keeps the module's own PageElementEntity rather than a clone. An
        // empty contents list yields an empty result.
        val pageElementEntity: PageElementEntity = entity.pageElementEntity
        val contents: List<SignContentEntity?> = pageElementEntity.contents
        val unifiedFallsList: MutableList<UnifiedFallsFlowEntity> = ArrayList()
        var fallsEntity: UnifiedFallsFlowEntity
        var content: SignContentEntity?
        var itemType: Int
        for (i in contents.indices) {
            content = contents[i]
            // Null entries are logged and skipped, but i still advances, so the next item's
            // position keeps the gap.
            if (content == null) {
                YoliLog.error(TAG, "无内容，不添加元素")
                continue
            }
            // Item type is chosen in this order: ad (56 with transAdInfo, else 46), rank list 49,
            // form 50, long falls flow 38, anything else 39. The first matching flag wins, so an
            // ad that is also flagged as a rank list still gets 56 or 46.
            if (content.isAdType) {
                itemType = if (content.transAdInfo != null) {
                    56
                } else {
                    46
                }
            } else if (content.isRankListType) {
                itemType = 49
            } else if (content.isFormType) {
                itemType = 50
            } else if (content.isLongFallsFlow) {
                itemType = 38
            } else {
                itemType = 39
            }
            // Module-level display and reporting values are written onto the content object
            // itself, so report builders that later read content.refreshCount and similar fields
            // see the module's values.
            content.showRightTags = pageElementEntity.showRightTags
            content.contentTemplateCode = pageElementEntity.contentTemplateCode
            content.refreshCount = pageElementEntity.refreshCount
            content.moduleHitStrategyId = pageElementEntity.hitStrategyId
            fallsEntity = UnifiedFallsFlowEntity(
                pageElementEntity, pageElementEntity.code, itemType
            )
            // Each item gets a fresh copy of the module's report context, so setting its position
            // below leaves the module context and the other items untouched.
            val reportContext: FilmChannelReportContext =
                FilmChannelReportContext.copy(entity.reportContext)
            val pageElementPosition = pageElementEntity.position
            fallsEntity.title = reportContext.moduleTitle
            fallsEntity.content = content
            fallsEntity.isTelveNex = content.isTelveNex
            fallsEntity.isCanTelveNex = content.isAllowTelveNex
            fallsEntity.reportContext = reportContext
            // Position is offset by the module's start position only when that is positive. With a
            // module position of 10, the item at i = 2 reports 12. With 0 or a negative value, it
            // reports 2.
            fallsEntity.reportContext.position =
                if ((pageElementPosition > 0)) pageElementPosition + i else i
            if ((fallsEntity.content != null)) {
                fallsEntity.content!!.contentPosition = fallsEntity.reportContext.position
            }
            unifiedFallsList.add(fallsEntity)
        }
        return unifiedFallsList
    }

    /**
     * 解析封装实体
     */
    fun parseTrailerList(entity: PageDetailElementEntity): List<UnifiedTrailerEntity> {
        val mediaMetadata = entity.mediaDetail.metadata
        //元数据状态不为 1 时不生成
        if (!(mediaMetadata != null && mediaMetadata.status == 1)) return emptyList()
        val dataList: MutableList<UnifiedTrailerEntity> = ArrayList()
        val trailerModulesList: List<EpisodeBean.TrailerModules>? = entity.mediaDetail.trailerModules
        trailerModulesList?.forEachIndexed { index, it ->
            val mediaDetail: EpisodeBean = entity.mediaDetail
            // The first trailer module is skipped only for a plain single movie: index 0, no extra
            // series, episodes or languages, isMovie true, and exactly one episode. Every later
            // module, and the first module of any other media, becomes an item.
            if (!(index == 0 && mediaDetail.moreSeries == 0 && mediaDetail.moreEpisode == 0
                        && EpisodeBean.isMovie(entity.mediaDetail) && mediaDetail.moreLanguage == 0
                        && mediaDetail.episodes?.size == 1)
            ) {
                // Trailers are numbered from 1 within their module and labelled with their
                // formatted duration. The module's operation code and original channel are stamped
                // on each trailer.
                it.trailers.forEachIndexed { index1, trailerBean ->
                    val episodeIndex = index1 + 1
                    trailerBean.episodeIndex = episodeIndex
                    trailerBean.episodeTitle = DurationFormatUtils.formatDuration(trailerBean.duration.toLong())
                    trailerBean.listType = "flowers"
                    trailerBean.designThemeRes = entity.extendBean.designThemeRes
                    trailerBean.trailerOperationCode = it.trailerOperationCode
                    trailerBean.originalChannel = it.originalChannel
                }
                // Each kept module becomes its own item of type 212, keyed by the extend bean's
                // code, or by an empty string when that code is null.
                val trailerEntity = UnifiedTrailerEntity(
                    entity, entity.extendBean.code.orEmpty(),
                    212
                )
                // A fresh EpisodeBean holds this module's title and trailers plus the parent
                // media's metadata, people, sources, languages, series and "more" counts. The item
                // therefore renders one module without the others.
                trailerEntity.mediaDetail = EpisodeBean()
                trailerEntity.mediaDetail?.title = it.title
                trailerEntity.mediaDetail?.trailers = it.trailers
                trailerEntity.mediaDetail?.metadata = mediaDetail.metadata
                trailerEntity.mediaDetail?.persons = mediaDetail.persons
                trailerEntity.mediaDetail?.multipleSourceInfoList = mediaDetail.multipleSourceInfoList
                trailerEntity.mediaDetail?.languageList = mediaDetail.languageList
                trailerEntity.mediaDetail?.seriesDetail = mediaDetail.seriesDetail

                trailerEntity.mediaDetail?.moreSeries = mediaDetail.moreSeries
                trailerEntity.mediaDetail?.moreEpisode = mediaDetail.moreEpisode
                trailerEntity.mediaDetail?.moreLanguage = mediaDetail.moreLanguage
                trailerEntity.mediaDetail?.reportContent = trailerEntity.reportContext
                // The report module title becomes the trailer module's title, so each trailer row
                // reports under its own heading.
                trailerEntity.reportContext.moduleTitle = it.title
                dataList.add(trailerEntity)
            }
        }
        return dataList
    }

    /**
     * 解析会员数据
     */
    fun parseVipList(
        entity: UnifiedVipEntity,
        isArticleCard: Boolean
    ): MutableList<UnifiedVipEntity> {
        // Without vipChannelInfo nothing is built and the empty list is returned. isOpenStatusList
        // on the input entity is cleared only when info exists.
        val pageElementEntity: PageElementEntity = entity.pageElementEntity
        val vipEntityList: MutableList<UnifiedVipEntity> = ArrayList()
        val info: LongVipStatusBean = pageElementEntity.vipChannelInfo ?: return vipEntityList
        entity.isOpenStatusList = false
        // The status card always comes first, with report position 0 and source page info built
        // for position 0. It is item type 20 for article-style cards and 19 otherwise.
        var vipStatusEntity = info.let {
            buildVipStatusEntity(
                entity,
                buildSourcePageInfo(entity, 0),
                it,
                if ((isArticleCard)) 20 else 19
            )
        }
        vipEntityList.add(vipStatusEntity)
        // Channel cards follow the status card as item type 22 for article cards and 21 otherwise.
        // addVipChannelEntities may add none.
        addVipChannelEntities(
            pageElementEntity,
            entity,
            vipEntityList,
            info,
            if ((isArticleCard)) 22 else 21
        )
        return vipEntityList
    }

    /**
     * 取会员频道首条数据生成内容
     */
    fun buildVipSignContent(entity: UnifiedLongVideoCommonEntity): SignContentEntity? = buildVipChannelContent(entity)

    /**
     * Builds one content from the first channel only. Returns null when vip info or its channel
     * list is missing or empty.
     */
    fun buildVipChannelContent(entity: UnifiedLongVideoCommonEntity): SignContentEntity? {
        val vipChannelInfo = entity.pageElementEntity.vipChannelInfo ?: return null
        val channelInfoList = vipChannelInfo.channelInfoList
        if (channelInfoList.isNullOrEmpty()) {
            return null
        }
        val item = channelInfoList[0]
        val content = SignContentEntity()
        // The title is cut to MAX_TITLE_LENGTH characters plus "..." by truncateTitle.
        content.title = truncateTitle(item)
        content.linkValue = item.jumpUrl
        content.linkType = 12
        content.loginStatus = vipChannelInfo.loginStatus
        content.refreshCount = entity.refreshCount
        content.contentTemplateCode = entity.contentTemplateCode
        content.moduleHitStrategyId = entity.moduleHitStrategyId
        // The content gets a copy of the entity's report context with position 0. The entity's own
        // context is left alone until the next step.
        content.reportContext = FilmChannelReportContext.copy(entity.reportContext)
        content.reportContext.position = 0
        // This changes the caller's entity: its report context's source page info is replaced.
        // buildSourcePageInfo runs first and reads the old value's pre, so the new info's pre is
        // the previous info's pre, with position "1".
        entity.reportContext.sourcePageInfoEntity = buildSourcePageInfo(entity, 1)
        return content
    }

    fun buildVipStatusEntity(
        entity: UnifiedVipEntity, sourcePageInfo: SourcePageInfoEntity,
        longVipStatusBean: LongVipStatusBean, itemType: Int
    ): UnifiedVipEntity {
        // The status card uses a brand-new report context rather than a copy. Only module id,
        // title, type "vip_status", module position, position 0 and the given source page info are
        // set; other fields keep whatever FilmChannelReportContext() starts with.
        val pageElementEntity: PageElementEntity = entity.pageElementEntity
        val reportContext = FilmChannelReportContext()
        reportContext.moduleId = entity.pageElementEntity.code
        reportContext.moduleTitle = pageElementEntity.title
        reportContext.moduleType = "vip_status"
        reportContext.modulePosition = pageElementEntity.modulePosition
        reportContext.position = 0
        reportContext.sourcePageInfoEntity = sourcePageInfo
        // Status fields map onto display fields: logo becomes the image, vip icon the gif, nick
        // name the title and tips the recommend info. Button tips, label and login status are
        // copied as they are.
        val content = SignContentEntity()
        content.imgUrl = longVipStatusBean.logo
        content.gifUrl = longVipStatusBean.vipIcon
        content.title = longVipStatusBean.nickName
        content.recommendInfo = longVipStatusBean.tips
        content.buttonTips = longVipStatusBean.buttonTips
        content.buttonLabel = longVipStatusBean.buttonLabel
        content.loginStatus = longVipStatusBean.loginStatus
        // The item gets a new PageElementEntity carrying only the extend bean, while the code
        // still comes from the source element. The same pattern recurs in several parsers below.
        val cloneElement = PageElementEntity()
        cloneElement.extendBean = entity.pageElementEntity.extendBean
        val entity1 = UnifiedVipEntity(
            cloneElement, entity.pageElementEntity.code, itemType
        )
        entity1.content = content
        entity1.subItemType = pageElementEntity.memberType
        entity1.reportContext = reportContext
        return entity1
    }

    private fun addVipChannelEntities(
        pageElementEntity: PageElementEntity,
        unifiedVipEntity: UnifiedVipEntity, vipEntityList: MutableList<UnifiedVipEntity>,
        info: LongVipStatusBean, itemType: Int
    ) {
        val channelInfoList = info.channelInfoList
        // Channel cards are added only when there are at least 4 channels. With 3 or fewer, none
        // are added; with more than 4, only the first 4 are used.
        if (ListUtils.isNullOrEmpty(channelInfoList) || ((channelInfoList?.size ?: 0) < 4)) return
        val size = channelInfoList?.size ?: 0
        var i = 0
        while (i < size && i < 4) {
            val entity = buildVipChannelEntity(
                pageElementEntity, info, channelInfoList[i], unifiedVipEntity, itemType
            )
            // Channel positions start at 2, so four cards report 2, 3, 4 and 5 after the status
            // card's 0. Position 1 is the value buildVipChannelContent gives its source page info.
            entity.reportContext.position = i + 2
            // Source page info is built from the parent entity's report context with this card's
            // own position, so it must follow the position assignment above.
            entity.reportContext.sourcePageInfoEntity =
                buildSourcePageInfo(unifiedVipEntity, entity.reportContext.position)
            vipEntityList.add(entity)
            i++
        }
    }

    private fun buildVipChannelEntity(
        pageElementEntity: PageElementEntity, info: LongVipStatusBean,
        jsonObject: LongVipStatusBean.ChannelInfoBean, unifiedVipEntity: UnifiedVipEntity, itemType: Int
    ): UnifiedVipEntity {
        // Builds one channel card from a channel bean. Its report context is copied from the
        // parent and relabelled as a "vip_status" module; the caller then sets position and source
        // page info.
        val content = SignContentEntity()
        content.imgUrl = jsonObject.posterImg
        content.title = jsonObject.title
        content.linkValue = jsonObject.jumpUrl
        content.linkType = 12
        content.loginStatus = info.loginStatus
        val reportContext = FilmChannelReportContext.copy(unifiedVipEntity.reportContext)
        reportContext.moduleType = "vip_status"
        reportContext.moduleTitle = pageElementEntity.title
        reportContext.moduleId = pageElementEntity.code
        val cloneElement = PageElementEntity()
        cloneElement.extendBean = pageElementEntity.extendBean
        val entity = UnifiedVipEntity(
            cloneElement, pageElementEntity.code, itemType
        )
        entity.content = content
        entity.reportContext = reportContext
        return entity
    }

    private fun truncateTitle(channelInfo: LongVipStatusBean.ChannelInfoBean): String? {
        var title = channelInfo.title
        // Empty titles are returned unchanged. A 25-character title is kept as is, while a
        // 26-character one becomes its first 25 characters plus "...".
        if (!TextUtils.isEmpty(title) && title.length > MAX_TITLE_LENGTH) {
            title = title.substring(0, MAX_TITLE_LENGTH) + "..."
        }
        return title
    }

    private fun calcSplitColumns(activity: Context, baseColumns: Int): Int {
        // The context is cast to Activity, so callers must pass an Activity or the cast throws
        // ClassCastException.
        val splitType = (activity as Activity).getWindowSplitType()
        // In landscape or full-screen mode, the column count comes from the window split type
        // applied to baseColumns. In any other case, such as portrait outside full screen, the
        // result is a fixed 8 whatever baseColumns is.
        val split = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE || ScreenUtils3.isFullScreenMode(activity)
        if(split){
            return splitType.getColumnsForSplit(baseColumns)
        }else{
            return 8
        }
    }

    fun buildSourcePageInfo(
        entity: UnifiedLongVideoCommonEntity, position: Int
    ): SourcePageInfoEntity {
        val reportContext: FilmChannelReportContext = entity.reportContext
        // Snapshots the entity's current report context into a new SourcePageInfoEntity: module
        // id, page id, channel name and code, module position, title, type and the given position.
        // Numbers are stored as strings.
        val pre: SourcePageInfoEntity = SourcePageInfoEntity()
        pre.moduleID = reportContext.moduleId
        pre.pageId = reportContext.pageEntity?.pageId
        pre.channelName = reportContext.pageEntity?.title
        pre.channelCode = reportContext.pageEntity?.code
        pre.modulePos = reportContext.modulePosition.toString()
        pre.moduleTitle = reportContext.moduleTitle
        pre.moduleType = reportContext.moduleType
        pre.position = position.toString()
        // pre is taken from the existing source page info's own pre, not from that source page
        // info itself, so the chain is carried one level and does not grow with each call. It is
        // null when the context has no source page info.
        pre.pre = reportContext.sourcePageInfoEntity?.pre
        return pre
    }

    /**
     * 生成埋点上报数据
     */
    fun buildReportParams(
        entity: UnifiedLongVideoCommonEntity,
        episodeBean: EpisodeBean? = null
    ): HashMap<String, String?> {
        // Keys are filled in layers, and later layers overwrite earlier ones. Module fields come
        // from the report context, refresh, template and algorithm fields from the entity, and the
        // series code from the episode. Either article fields or content fields come last.
        val hashMap = HashMap<String, String?>()
        val reportContext: FilmChannelReportContext = entity.reportContext
        hashMap["moduleTitle"] = reportContext.moduleTitle
        hashMap["moduleType"] = reportContext.moduleType
        hashMap["moduleID"] = reportContext.moduleId
        hashMap["modulePos"] = reportContext.modulePosition.toString()
        hashMap["position"] = reportContext.position.toString()
        val pageEntity = reportContext.pageEntity
        if (pageEntity != null) {
            hashMap["channelName"] = pageEntity.title
        }
        // A refresh count of -1 is not reported, so refreshTime is left out of the map.
        if (entity.refreshCount != -1) {
            hashMap["refreshTime"] =
                entity.refreshCount.toString()
        }
        // The content and article builders replace templateID only when it is absent or "-1". This
        // entity-level value therefore wins unless it is "-1"; a null template code is stored as
        // "" and also stays.
        hashMap["templateID"] =
            entity.contentTemplateCode ?: ""
        hashMap["algTransparent"] =
            entity.transparent ?: ""
        // seriesCode is added only when an episode bean with series detail is passed. The default
        // null episode leaves it out.
        val seriesDetail = episodeBean?.seriesDetail
        if (seriesDetail != null) {
            hashMap["seriesCode"] = seriesDetail.seriesId
        }
        // Article-style content takes the article branch. Otherwise only non-ad content adds
        // content fields, so ads and null content report just the module-level keys.
        if (isArticleStyleContent(entity.content)) {
            addVideoArticleParams(hashMap, entity)
        } else {
            val content = entity.content
            if (content != null && !content.isAdType) {
                addContentReportParams(hashMap, content)
                if (content.checkIsAiSource()) {
                    hashMap["algTransparent"] =
                        entity.transparent ?: ""
                }
            }
        }
        return hashMap
    }

    /**
     * 生成埋点上报数据
     */
    fun buildReportParamsWithItemTypes(
        entity: UnifiedLongVideoCommonEntity,
        itemTypes: String? = ""
    ): Map<String, String?> {
        // Produces the same module keys as buildReportParams plus itemTypes. For non-ad content it
        // then adds a fixed set of content keys, writing any missing or empty value as "-1"
        // instead of leaving it null.
        val hashMap = HashMap<String, String?>()
        val reportContext: FilmChannelReportContext = entity.reportContext
        hashMap["moduleTitle"] = reportContext.moduleTitle
        hashMap["moduleType"] = reportContext.moduleType
        hashMap["moduleID"] = reportContext.moduleId
        hashMap["modulePos"] = reportContext.modulePosition.toString()
        hashMap["position"] = reportContext.position.toString()
        val pageEntity = reportContext.pageEntity
        if (pageEntity != null) {
            hashMap["channelName"] = pageEntity.title
        }
        // algTransparent is always present, as "" when the entity has none. itemTypes becomes ""
        // both when omitted and when null is passed.
        hashMap["algTransparent"] =
            entity.transparent ?: ""
        hashMap["itemTypes"] = itemTypes ?: ""
        val content = entity.content
        if (content != null && !content.isAdType) {
            val title =
                if (content.title.isNullOrEmpty()) "-1" else content.title
            val eid =
                if (content.watchEid.isNullOrEmpty()) "-1" else content.watchEid
            val linkValue =
                if (content.linkValue.isNullOrEmpty()) "-1" else content.linkValue
            hashMap["sidName"] =
                if (content.title.isNullOrEmpty()) "-1" else title
            hashMap["docID"] =
                if (eid.isNullOrEmpty()) "-1" else eid
            hashMap["sid"] =
                if (linkValue.isNullOrEmpty()) "-1" else linkValue
            hashMap["title"] =
                if (content.title.isNullOrEmpty()) "-1" else title

            // payType is the numeric pay status as a string and is never replaced by "-1".
            hashMap["payType"] = content.payStatus.toString()
            hashMap["classID"] =
                if (content.contentType.isNullOrEmpty()) "-1" else content.contentType

            // issuedReason is "algorithm_rec" for AI-sourced content and "operator_insert"
            // otherwise. clipFrom here is only "10" for feature type 1 and "12" for anything else,
            // unlike the fuller mapping in getClipFromType.
            hashMap["issuedReason"] =
                if (content.checkIsAiSource()) "algorithm_rec" else "operator_insert"
            //视频来源
            hashMap["clipFrom"] =
                if (content.featureType == 1) "10" else "12"
            //策略id
            hashMap["strategyID"] =
                if (content.hitStrategyId.isNullOrEmpty()) "-1" else content.hitStrategyId
            //视频类型
            hashMap["category"] =
                if ("longVideo".isEmpty()) "-1" else "longVideo"
            //投稿来源
            hashMap["contentProvider"] =
                if (content.source.isNullOrEmpty()) "-1" else content.source
            //link type
            hashMap["linkType"] = VideoSourceType.getSourceName(content.linkType)
            val deepLink =
                if (content.deepLink.isNullOrEmpty()) "-1" else content.deepLink
            hashMap["DPlink"] = deepLink
            //渠道固定点位ID
            hashMap["pageConfigureID"] =
                if (pageEntity?.code.isNullOrEmpty()) "-1" else pageEntity?.code
        }
        return hashMap
    }

    /**
     * 组装视频上报信息
     */
    fun addContentReportParams(
        hashMap: MutableMap<String, String?>, content: SignContentEntity?
    ) {
        // Null content adds nothing. Otherwise keys are written in an order where later writes
        // win, so several keys end up holding the last applicable source.
        if (content == null) {
            return
        }
        hashMap["sid"] = content.linkValue
        hashMap["sidName"] = content.title
        // When the method finishes, docID is watchEid if that is non-empty. Otherwise it is eid,
        // then the window video's filmVid when eid is null, else "". An empty-string eid is kept,
        // since only null triggers the window fallback.
        hashMap["docID"] = content.eid ?: ""
        if (content.eid == null) {
            val windowVideoBean: WindowVideoBean? = content.windowVideoBean
            if (windowVideoBean != null) {
                hashMap["docID"] = windowVideoBean.filmVid
            }
        }
        hashMap["title"] = content.episodeTitle
        hashMap["classID"] = getReportContentType(content)
        hashMap["contentProvider"] = content.source
        // contentProvider starts as source. It is replaced by the window video's filmSource when
        // feature type is 10086 with a window bean, or when the window bean's film content type is
        // "10086".
        if (content.featureType == 10086 && content.windowVideoBean != null) {
            hashMap["contentProvider"] = content.windowVideoBean.filmSource
        } else if (content.windowVideoBean != null && "10086" == content.windowVideoBean.filmContentType) {
            hashMap["contentProvider"] = content.windowVideoBean.filmSource
        }
        hashMap["source"] = content.source
        hashMap["deepUrl"] = content.deepLink
        hashMap["moduleStrategyID"] = content.moduleHitStrategyId
        hashMap["contentStrategyID"] = content.itemHitStrategyId
        if (content.refreshCount != -1) {
            hashMap["refreshTime"] = content.refreshCount.toString()
        }
        hashMap["issuedReason"] =
            if (content.checkIsAiSource()) "algorithm_rec" else "operator_insert"
        hashMap["clipFrom"] = getClipFromType(content)
        // positionType is defaulted to "content_list" only when the caller has not already put
        // one, so a preset value is kept.
        if (hashMap["positionType"] == null) {
            hashMap["positionType"] = "content_list"
        }
        // totalTime is written only for a non-zero item duration.
        if (content.itemDuration != 0) {
            hashMap["totalTime"] =
                content.itemDuration.toString()
        }
        hashMap["payType"] = content.payStatus.toString()
        hashMap["videoType"] =
            if (content.featureType == 1) "0" else "1"
        hashMap["linkType"] =
            VideoSourceType.getSourceName(content.linkType)
        hashMap["linkValue"] = content.linkValue

        //DP链接
        hashMap["DPlink"] = content.deepLink

        // subTag is the recommend info, added only when a recommend info type is set and is not
        // "default". raceStrategyID is added only for a non-zero race item id.
        if (!TextUtils.isEmpty(content.recommendInfoType) && "default" != content.recommendInfoType) {
            hashMap["subTag"] = content.recommendInfo
        }
        if (content.raceItemId != 0) {
            hashMap["raceStrategyID"] = content.raceItemId.toString()
        }
        if (!TextUtils.isEmpty(content.watchEid)) {
            hashMap["videoEid"] = content.watchEid
            hashMap["docID"] = content.watchEid
        }
        if (hashMap["templateID"] == null || "-1" == hashMap["templateID"]) {
            hashMap["templateID"] = content.contentTemplateCode
        }
        // Category runs after every key above and reads the moduleType the caller put in the map.
        addCategoryParams(hashMap, content)
    }

    /**
     * 添加card stream文章类埋点上报数据
     */
    private fun addVideoArticleParams(
        hashMap: MutableMap<String, String?>, unifiedVideoArticleEntity: UnifiedLongVideoCommonEntity
    ) {
        // Returns without adding anything when the entity has no content or the content has no
        // article, so the caller's module keys stay as they were.
        val contentEntity = unifiedVideoArticleEntity.content ?: return
        val videoArticleEntity = contentEntity.videoArticleEntity ?: return
        val publisherInfo = videoArticleEntity.publisherInfo
        // For articles, the publisher's id and name fill sid and sidName, and the article id is
        // the docID.
        hashMap["sid"] = publisherInfo.id
        hashMap["sidName"] = publisherInfo.name
        hashMap["docID"] = videoArticleEntity.articleId
        hashMap["title"] = videoArticleEntity.title ?: ""
        hashMap["classID"] = videoArticleEntity.category0 ?: ""
        hashMap["contentProvider"] = videoArticleEntity.source ?: ""
        hashMap["codec_type"] = videoArticleEntity.videoCodecType ?: ""
        // following is "1" when hasRelation() is true for the article, else "0".
        hashMap["following"] = if (videoArticleEntity.hasRelation()) "1" else "0"
        // getVideoLength() is multiplied by 1000 before reporting, so a length of 12 is sent as
        // "12000".
        hashMap["totalTime"] =
            (videoArticleEntity.getVideoLength() * 1000).toString()
        hashMap["source"] = videoArticleEntity.source ?: ""
        hashMap["moduleStrategyID"] =
            contentEntity.moduleHitStrategyId
        if (contentEntity.refreshCount != -1) {
            hashMap["refreshTime"] =
                contentEntity.refreshCount.toString()
        }
        hashMap["issuedReason"] = videoArticleEntity.issuedReason ?: ""
        // Article items report fixed values, clipFrom "0" and videoType "1", whatever their
        // feature type.
        hashMap["clipFrom"] = "0"
        if (hashMap["positionType"] == null) {
            hashMap["positionType"] = "content_list"
        }
        hashMap["videoType"] = "1"
        hashMap["linkType"] =
            VideoSourceType.getSourceName(contentEntity.linkType)
        if (hashMap["templateID"] == null || "-1" == hashMap["templateID"]) {
            hashMap["templateID"] = contentEntity.contentTemplateCode
        }
        addCategoryParams(hashMap, contentEntity)
    }

    /**
     * 添加category 上报数据
     */
    private fun addCategoryParams(
        hashMap: MutableMap<String, String?>, content: SignContentEntity
    ) {
        // Category is decided by overwriting in order. Short video or any article content gives
        // "shortVideo", and live gives "liveVideo". vip_status and vip_notice modules force "-1".
        // Finally, any link-type source name other than "other" replaces all of these, so a live
        // item whose linkType maps to a named source reports that name. When nothing matches, the
        // map's existing category stays.
        if (("shortVideo" == content.contentType) || (content.videoArticleEntity != null)) {
            hashMap["category"] = "shortVideo"
        } else if ("live" == content.contentType) {
            hashMap["category"] = "liveVideo"
        }
        if ("vip_status" == hashMap["moduleType"] || "vip_notice" == hashMap["moduleType"]) {
            hashMap["category"] = "-1"
        }
        val sourceName = VideoSourceType.getSourceName(content.linkType)
        if ("other" != sourceName) {
            hashMap["category"] = sourceName
        }
    }

    private fun getReportContentType(content: SignContentEntity): String {
        // Short video content reports classID "-1"; everything else reports its content type
        // unchanged.
        if ("shortVideo" == content.contentType) {
            return "-1"
        }
        return content.contentType
    }

    // 根据内容类型计算上报的 clipFrom 值
    private fun getClipFromType(content: SignContentEntity): String {
        // Checks run in this order. Highlight gives "14". Feature type 1 gives "30" for live and
        // "10" when there is no window bean or its film content type is not "10086"; otherwise it
        // falls through to the final "70". Other feature types give "70" for 10086, "60" for
        // 10004, "10" for 5, "0" for short video, "-1" for feature type -1 and "12" for the rest.
        if (content.isHighLight) {
            return "14"
        }
        if (content.featureType == 1) {
            if ("live" == content.contentType) {
                return "30"
            } else {
                if (content.windowVideoBean == null || !"10086".equals(
                        content.windowVideoBean.filmContentType
                    )
                ) {
                    return "10"
                }
            }
        } else {
            if (content.featureType == 10086) {
                return "70"
            } else {
                if (content.featureType == 10004) {
                    return "60"
                } else if (content.featureType == 5) {
                    return "10"
                } else {
                    if ("shortVideo" == content.contentType) {
                        return "0"
                    } else {
                        if (content.featureType == -1) {
                            return "-1"
                        }
                        return "12"
                    }
                }
            }
        }
        return "70"
    }

    fun parseSubscribeList(entity: UnifiedSubscribeEntity): List<UnifiedSubscribeEntity> {
        // Each content becomes a type-31 item on its own cloned element that carries only the
        // extend bean. Module values are copied onto both the item and its content.
        val dataList: MutableList<UnifiedSubscribeEntity> = ArrayList()
        val pageElementEntity: PageElementEntity = entity.pageElementEntity
        val contents: List<SignContentEntity?>? = pageElementEntity.contents
        if (contents.isNullOrEmpty()) {
            return dataList
        }
        val contents1: List<SignContentEntity> = entity.pageElementEntity.contents
        var index = 0
        for (content in contents1) {
            val cloneElement = PageElementEntity()
            cloneElement.extendBean = entity.pageElementEntity.extendBean
            val subscribeEntity = UnifiedSubscribeEntity(
                cloneElement, entity.pageElementEntity.code,
                31
            )
            subscribeEntity.content = content
            subscribeEntity.content?.refreshCount = entity.refreshCount
            subscribeEntity.content?.contentTemplateCode = entity.contentTemplateCode
            subscribeEntity.content?.moduleHitStrategyId = entity.moduleHitStrategyId
            // contentPosition and the report position both use the running index, starting at 0.
            subscribeEntity.content?.contentPosition = index
            subscribeEntity.isCanTelveNex = content.isAllowTelveNex
            subscribeEntity.isTelveNex = content.isTelveNex
            subscribeEntity.title = entity.title
            subscribeEntity.showTitle = entity.showTitle
            subscribeEntity.refreshCount = entity.refreshCount
            subscribeEntity.immerseColorEntity = entity.immerseColorEntity
            subscribeEntity.contentTemplateCode = entity.contentTemplateCode
            subscribeEntity.transparent = entity.transparent
            val reportContext = FilmChannelReportContext.copy(
                entity.reportContext
            )
            reportContext.position = index
            subscribeEntity.reportContext = reportContext
            dataList.add(subscribeEntity)
            index++
        }
        return dataList
    }

    fun parseAdList(entity: UnifiedAdEntity): List<UnifiedAdEntity> {
        val pageElementEntity: PageElementEntity = entity.pageElementEntity
        val contents: List<SignContentEntity?>? = pageElementEntity.contents
        // Nothing is built unless the element has contents and its data type equals
        // VideoDrawerDataType.APP_ADVERTISE.code. A null element code also yields an empty list.
        if (contents.isNullOrEmpty() || pageElementEntity.dataType != VideoDrawerDataType.APP_ADVERTISE.code) return emptyList()
        val dataList: MutableList<UnifiedAdEntity> = ArrayList()
        val contents1 = entity.pageElementEntity.contents
        if (pageElementEntity.code == null) {
            return dataList
        }
        for (i in contents1.indices) {
            val content = contents1[i]
            // Null entries are skipped but keep their index, so contents [a, null, b] give
            // positions 0 and 2.
            if (content == null) {
                YoliLog.error(TAG, "无内容，不添加元素")
                continue
            }
            val cloneElement = PageElementEntity()
            // The cloned element holds a one-item contents list containing just this ad, and no
            // extend bean.
            cloneElement.contents = arrayListOf(content)
            val adEntity = UnifiedAdEntity(
                cloneElement, pageElementEntity.code,
                54
            )
            adEntity.content = content
            val reportContext = FilmChannelReportContext.copy(
                entity.reportContext
            )
            reportContext.position = i
            adEntity.reportContext = reportContext
            adEntity.immerseColorEntity = entity.immerseColorEntity
            adEntity.designThemeRes = entity.designThemeRes
            adEntity.refreshCount = entity.refreshCount
            adEntity.contentTemplateCode = entity.contentTemplateCode
            adEntity.moduleHitStrategyId = entity.moduleHitStrategyId
            adEntity.transparent = entity.transparent
            dataList.add(adEntity)
        }
        return dataList
    }

    /**
     * 轮播的子item 构造
     */
    fun parseBannerEntity(
        entity: UnifiedBannerEntity,
        contentsPos: Int
    ): UnifiedBannerEntity {
        // Builds the carousel item at contentsPos, reusing the parent's own PageElementEntity and
        // item type. contentsPos must be a valid index into contentsBeans, since list access
        // throws otherwise.
        val newUnifiedBannerEntity = UnifiedBannerEntity(
            entity.pageElementEntity, entity.pageElementEntity.code,
            entity.itemType
        )
        newUnifiedBannerEntity.content = entity.contentsBeans[contentsPos]
        val reportContext = FilmChannelReportContext.copy(
            entity.reportContext
        )
        // Only the report position differs from the parent's copied context, so the item reports
        // its slot in the carousel.
        reportContext.position = contentsPos
        newUnifiedBannerEntity.reportContext = reportContext
        return newUnifiedBannerEntity
    }

    /**
     * 解析图标数据方法
     */
    fun parseIconList(entity: UnifiedIconEntity): List<UnifiedIconEntity> {
        val dataList: MutableList<UnifiedIconEntity> = ArrayList()
        val pageElementEntity: PageElementEntity = entity.pageElementEntity
        val contents: List<SignContentEntity?>? = pageElementEntity.contents
        if (contents.isNullOrEmpty()) {
            return dataList
        }
        val iconList = entity.pageElementEntity.contents
        // Icons become type-36 items. Null entries are skipped but still use up their index, so
        // later positions keep the gap.
        for (i in iconList.indices) {
            val content = iconList[i]
            if (content == null) {
                YoliLog.error(TAG, "无内容，不添加元素")
                continue
            }
            val cloneElement = PageElementEntity()
            cloneElement.extendBean = entity.pageElementEntity.extendBean
            val iconEntity = UnifiedIconEntity(
                cloneElement, entity.pageElementEntity.code,
                36
            )
            iconEntity.content = content
            val reportContext = FilmChannelReportContext.copy(
                entity.reportContext
            )
            reportContext.position = i
            iconEntity.reportContext = reportContext
            iconEntity.immerseColorEntity = entity.immerseColorEntity
            iconEntity.refreshCount = entity.refreshCount
            iconEntity.contentTemplateCode = entity.contentTemplateCode
            iconEntity.moduleHitStrategyId = entity.moduleHitStrategyId
            iconEntity.transparent = entity.transparent
            dataList.add(iconEntity)
        }
        return dataList
    }

    /**
     * 解析轮播数据方法
     */
    fun parseLanternList(entity: UnifiedLanternEntity): List<UnifiedLanternEntity> {
        val dataList: MutableList<UnifiedLanternEntity> = ArrayList()
        val pageElementEntity: PageElementEntity = entity.pageElementEntity
        val contents: List<SignContentEntity?>? = pageElementEntity.contents
        if (contents.isNullOrEmpty()) {
            return dataList
        }
        val lanterList = entity.pageElementEntity.contents
        // Same shape as parseIconList but with item type 52, including the index gaps left by null
        // entries.
        for (i in lanterList.indices) {
            val content = lanterList[i]
            if (content == null) {
                YoliLog.error(TAG, "无内容，不添加元素")
                continue
            }
            val cloneElement = PageElementEntity()
            cloneElement.extendBean = entity.pageElementEntity.extendBean
            val lanternEntity = UnifiedLanternEntity(
                cloneElement, entity.pageElementEntity.code,
                52
            )
            lanternEntity.content = content
            val reportContext = FilmChannelReportContext.copy(
                entity.reportContext
            )
            reportContext.position = i
            lanternEntity.reportContext = reportContext
            lanternEntity.immerseColorEntity = entity.immerseColorEntity
            lanternEntity.refreshCount = entity.refreshCount
            lanternEntity.contentTemplateCode = entity.contentTemplateCode
            lanternEntity.moduleHitStrategyId = entity.moduleHitStrategyId
            lanternEntity.transparent = entity.transparent
            dataList.add(lanternEntity)
        }
        return dataList
    }

    /**
     * 解析封装实体
     */
    fun parseSquaredList(
        entity: UnifiedSquaredEntity,
        isCircleShortVideo: Boolean, isSpecialColumn: Boolean, specialColumns: Int
    ): List<UnifiedSquaredEntity> {
        val unifiedSquaredList: MutableList<UnifiedSquaredEntity> = ArrayList()
        val pageElementEntity: PageElementEntity = entity.pageElementEntity
        val contentsList: List<SignContentEntity?>? = pageElementEntity.contents
        if (contentsList.isNullOrEmpty()) {
            return unifiedSquaredList
        }
        val squareList = pageElementEntity.contents
        // One copy of the module's report context is made up front. Rows copy it again below, and
        // items copy the entity's context in copySquaredEntity.
        val reportContext = FilmChannelReportContext.copy(
            entity.reportContext
        )
        var squaredEntity: UnifiedSquaredEntity
        // Data type THREE_N selects item type 13 and every other data type gets 12. This also
        // changes which GridSpacingHelper call getGridSpan makes.
        val itemType = if (VideoDrawerDataType.THREE_N.code == pageElementEntity.dataType) {
            13
        } else {
            12
        }
        val columnCount =
            calcColumnCount(isSpecialColumn, specialColumns, pageElementEntity.entityIdentity)
        YoliLog.debug(TAG, "parseSquaredSingleList, columnCount: %s", columnCount)
        // numberRaw is the number of items per row and numberColumn the number of full rows.
        // Integer division drops leftovers: with 10 contents and 3 per row, 3 rows are built from
        // items 0 to 8 and item 9 is not shown.
        val numberRaw = getGridSpan(itemType, columnCount)
        val numberColumn: Int = squareList.size / numberRaw
        for (j in 0 until numberColumn) {
            squaredEntity = UnifiedSquaredEntity(
                pageElementEntity, pageElementEntity.code, itemType
            )
            val innerList: MutableList<UnifiedSquaredEntity> = ArrayList()
            for (i in 0 until numberRaw) {
                // Items are taken row by row: row j = 2 with 3 per row and i = 1 reads index 7.
                val currentIndex = j * numberRaw + i
                val itemContent = squareList[currentIndex]
                itemContent.contentTemplateCode = entity.contentTemplateCode
                itemContent.moduleHitStrategyId = entity.moduleHitStrategyId
                itemContent.refreshCount = entity.refreshCount
                itemContent.showRightTags = pageElementEntity.showRightTags
                // Circle short video modules set every item's content type to "shortVideo".
                // addCategoryParams then reports "shortVideo" unless the link type maps to a named
                // source, and getReportContentType reports "-1".
                if (isCircleShortVideo) {
                    itemContent.contentType = "shortVideo"
                }
                innerList.add(copySquaredEntity(entity, itemType, currentIndex, itemContent))
            }
            // Each row entity gets its own copy of the report context, so every row keeps its own
            // position. Each inner item gets its own copy in copySquaredEntity.
            squaredEntity.reportContext = FilmChannelReportContext.copy(reportContext)
            squaredEntity.reportContext.position = j
            squaredEntity.innerList = innerList
            unifiedSquaredList.add(squaredEntity)
        }
        // Only the last row is flagged lastInModule. With no full rows the list is empty and
        // nothing is flagged.
        if (unifiedSquaredList.isNotEmpty()) {
            unifiedSquaredList[unifiedSquaredList.size - 1].lastInModule = true
        }
        return unifiedSquaredList
    }

    /**
     * 生成 UnifiedSquaredEntity 方法，用于生成 item
     */
    private fun copySquaredEntity(
        unifiedEntity: UnifiedSquaredEntity,
        itemType: Int,
        position: Int,
        content: SignContentEntity
    ): UnifiedSquaredEntity {
        // Each grid item shares the module's PageElementEntity and gets its own copy of the report
        // context. It reports its index across the whole module rather than within its row, so
        // item 7 reports 7 in row 2.
        val innerEntity: UnifiedSquaredEntity = UnifiedSquaredEntity(
                unifiedEntity.pageElementEntity, unifiedEntity.pageElementEntity.code, itemType
            )
        val reportContext = FilmChannelReportContext.copy(unifiedEntity.reportContext)
        innerEntity.content = content
        innerEntity.reportContext = reportContext
        innerEntity.reportContext.position = position
        innerEntity.content?.contentPosition = position
        return innerEntity
    }

    /**
     * 处理封装实体
     */
    fun parseChasingList(
        entity: UnifiedChasingEntity, itemType: Int
    ): List<UnifiedChasingEntity> {
        val dataList: MutableList<UnifiedChasingEntity> = ArrayList()
        val pageElementEntity: PageElementEntity = entity.pageElementEntity
        val contents: List<SignContentEntity?>? = pageElementEntity.contents
        if (contents.isNullOrEmpty()) {
            return dataList
        }
        val contents1: List<SignContentEntity> = entity.pageElementEntity.contents
        var chasingEntity: UnifiedChasingEntity
        var uniqueAd: UniqueAd?
        var index = 0
        // Item type is supplied by the caller. Each item gets a clone element with the extend bean
        // and shares the module's ad helper.
        for (content in contents1) {
            val cloneElement = PageElementEntity()
            cloneElement.extendBean = entity.pageElementEntity.extendBean
            chasingEntity = UnifiedChasingEntity(
                cloneElement, entity.pageElementEntity.code, itemType
            )
            chasingEntity.content = content
            chasingEntity.content?.refreshCount = entity.refreshCount
            chasingEntity.content?.contentPosition = index
            chasingEntity.title = entity.title
            chasingEntity.showTitle = entity.showTitle
            chasingEntity.transparent = entity.transparent
            chasingEntity.refreshCount = entity.refreshCount
            chasingEntity.contentTemplateCode = entity.contentTemplateCode
            chasingEntity.adHelper = entity.adHelper
            val reportContext = FilmChannelReportContext.copy(
                entity.reportContext
            )
            reportContext.position = index
            chasingEntity.reportContext = reportContext
            // The index advances before the ad check, so a chasing ad without transAdInfo is
            // dropped but still uses a position: contents [a, adWithoutInfo, b] report 0 and 2.
            index++
            if (content.isChasingAd) {
                if (content.transAdInfo == null) {
                    continue
                }
                // Ads are parsed through the shared adHelper from the content's trans ad info.
                // When adHelper is null, uniqueAd stays null and the item is still added.
                uniqueAd = chasingEntity.adHelper?.parseAd(
                        content.transAdInfo.adPosId,
                        content.transAdInfo.pos,
                        content.transAdInfo.adModuleId,
                        content.transAdInfo.commercialAdTransMessage
                    )
                chasingEntity.uniqueAd = uniqueAd
                dataList.add(chasingEntity)
            } else {
                dataList.add(chasingEntity)
            }
        }
        return dataList
    }

    /**
     * 解析封装实体
     */
    fun parseShortVideoRowList(
        entity: UnifiedShortVideoSingleRowEntity
    ): List<UnifiedShortVideoSingleRowEntity> {
        val unifiedShortVideoSingleList: MutableList<UnifiedShortVideoSingleRowEntity> = ArrayList()
        val pageElementEntity: PageElementEntity = entity.pageElementEntity
        val contentsList = pageElementEntity.contents
        // Walks the module's contents from the end so that removeAt(i) only shifts entries already
        // visited. Removal works on the element's own contents list, so the module itself changes.
        for (i in contentsList.size - 1 downTo 0) {
            val itemContent = contentsList[i]
            // A short video item without an article is converted to one first, so the completeness
            // check below sees the converted article. An existing article is kept.
            if (itemContent.shortVideoItem != null) {
                if(itemContent.videoArticleEntity == null) {
                    itemContent.videoArticleEntity = VideoArticleConverter.toUnifiedVideoArticleEntity(
                        itemContent.shortVideoItem
                    )
                }
            }
            val contentArticle: UnifiedVideoArticleEntity? = itemContent.videoArticleEntity
            // Entries whose article isIncomplete() reports true are removed, whatever kind of
            // content they are.
            if (contentArticle.isIncomplete()) {
                contentsList.removeAt(i)
            }
        }
        if (contentsList.isEmpty()) {
            return unifiedShortVideoSingleList
        }
        var videoEntity: UnifiedShortVideoSingleRowEntity
        val contents: List<SignContentEntity> = contentsList
        for (i in contents.indices) {
            val content = contents[i]
            val itemType: Int = if (content.isAdType) {
                25
            } else {
                47
            }
            videoEntity = UnifiedShortVideoSingleRowEntity(
                pageElementEntity, pageElementEntity.code, itemType
            )
            val reportContext = FilmChannelReportContext.copy(
                entity.reportContext
            )
            // Position is offset by the extend bean's position when that is positive, e.g. 4 + i.
            // parseWindowPlayList reads the element's own position instead.
            val bannerPosition = pageElementEntity.extendBean.position
            reportContext.position = if ((bannerPosition > 0)) bannerPosition + i else i
            videoEntity.reportContext = reportContext
            videoEntity.immerseSwitch = pageElementEntity.immerseSwitch
            videoEntity.content = content
            if (videoEntity.content != null) {
                videoEntity.content?.contentPosition = reportContext.position
                // refreshCount comes from the extend bean, while strategy id and template code
                // come from the element itself.
                videoEntity.content?.refreshCount =
                    pageElementEntity.extendBean.refreshCount
                videoEntity.content?.moduleHitStrategyId = pageElementEntity.hitStrategyId
                videoEntity.content?.contentTemplateCode = pageElementEntity.contentTemplateCode
            }
            unifiedShortVideoSingleList.add(videoEntity)
        }
        return unifiedShortVideoSingleList
    }

    /**
     * 解析封装实体 for window play
     */
    fun parseWindowPlayList(
        entity: UnifiedSingleRowEntity
    ): List<UnifiedWindowPlayEntity> {
        val unifiedWindowPlayList: MutableList<UnifiedWindowPlayEntity> = ArrayList()
        val pageElementEntity: PageElementEntity = entity.pageElementEntity
        val contentsList = pageElementEntity.contents
        val contents = pageElementEntity.contents
        // Drops contents that have no album detail or image, or whose album detail lacks a title,
        // information, vertical image or content type name. Indices run from last to first.
        for (i in contents.indices.reversed()) {
            val content = contents[i]
            if (content.albumDetail == null || TextUtils.isEmpty(content.imgUrl)) {
                contentsList.removeAt(i)
                continue
            }
            val detail = content.albumDetail
            if ((TextUtils.isEmpty(detail.title) || TextUtils.isEmpty(detail.information) ||
                        TextUtils.isEmpty(detail.verticalImage) || TextUtils.isEmpty(
                    detail.contentTypeName
                ))
            ) {
                contentsList.removeAt(i)
                continue
            }
        }
        if (contentsList.isEmpty()) {
            return unifiedWindowPlayList
        }
        val contentsWindowList = contentsList
        for (i in contentsWindowList.indices) {
            val content = contentsWindowList[i]
            // Each remaining content is converted to a WindowVideoBean through the converter
            // service. A null result is still stored on the content; the extra fields are set only
            // when conversion succeeds.
            var windowVideoBean: WindowVideoBean? = ServiceRouter.getService(IConvertService::class.java).getConverter(
                    WindowVideoBean::class.java
                ).convert(content)
            if (windowVideoBean != null) {
                windowVideoBean.fromAiSource = content.checkIsAiSource()
                windowVideoBean.contentTemplateCode = pageElementEntity.contentTemplateCode
                windowVideoBean.transparent = pageElementEntity.transparent
                windowVideoBean.isHighLight = content.isHighLight
            }
            content.windowVideoBean = windowVideoBean
            // isApiAdType, not isAdType, selects item type 25; all other content gets 16.
            val itemType: Int = if (content.isApiAdType) {
                25
            } else {
                16
            }
            val windowEntity = UnifiedWindowPlayEntity(
                pageElementEntity, pageElementEntity.code, itemType
            )
            val reportContext = FilmChannelReportContext.copy(
                entity.reportContext
            )
            // The offset uses the element's position: with 3, the item at i = 1 reports 4.
            val bannerPosition = pageElementEntity.position
            reportContext.position = if ((bannerPosition > 0)) bannerPosition + i else i
            windowEntity.reportContext = reportContext
            windowEntity.content = content
            if (windowEntity.content != null) {
                windowEntity.content?.contentPosition = reportContext.position
                windowEntity.content?.refreshCount =
                    pageElementEntity.extendBean.refreshCount
                windowEntity.content?.moduleHitStrategyId = pageElementEntity.hitStrategyId
                windowEntity.content?.contentTemplateCode = pageElementEntity.contentTemplateCode
            }
            windowEntity.isTelveNex = content.isTelveNex
            windowEntity.isCanTelveNex = content.isAllowTelveNex
            windowEntity.isSingleRow = entity.isSingleRow

            unifiedWindowPlayList.add(windowEntity)
        }
        return unifiedWindowPlayList
    }

    /**
     * 处理封装实体
     */
    fun parseSlideDrawerList(
        entity: UnifiedSlideDrawerEntity,
        itemType: Int
    ): List<UnifiedSlideDrawerEntity> {
        val dataList: MutableList<UnifiedSlideDrawerEntity> = ArrayList()
        val pageElementEntity: PageElementEntity = entity.pageElementEntity
        val contents: List<SignContentEntity?>? = pageElementEntity.contents
        if (contents.isNullOrEmpty()) {
            return dataList
        }
        val contents1: List<SignContentEntity> = entity.pageElementEntity.contents
        var slideEntity: UnifiedSlideDrawerEntity
        var index = 0
        for (content in contents1) {
            // The clone carries the AI source and related drawer type and code as well as the
            // extend bean. The item copies the same values plus playlist code, issued reason and
            // ad helper from the module entity.
            val cloneElement = PageElementEntity()
            cloneElement.aiSource = entity.aiSource
            cloneElement.relatedDrawerType = entity.relatedDrawerType
            cloneElement.relatedDrawerCode = entity.relatedDrawerCode
            cloneElement.extendBean = entity.pageElementEntity.extendBean
            slideEntity = UnifiedSlideDrawerEntity(
                cloneElement, entity.pageElementEntity.code, itemType
            )
            slideEntity.content = content
            slideEntity.content?.refreshCount = entity.refreshCount
            slideEntity.content?.contentPosition = index
            slideEntity.title = entity.title
            slideEntity.showTitle = entity.showTitle
            slideEntity.transparent = entity.transparent
            slideEntity.playListCode = entity.playListCode
            slideEntity.aiSource = entity.aiSource
            slideEntity.transparent = entity.transparent
            slideEntity.relatedDrawerType = entity.relatedDrawerType
            slideEntity.relatedDrawerCode = entity.relatedDrawerCode
            slideEntity.issuedReason = entity.issuedReason
            slideEntity.refreshCount = entity.refreshCount
            slideEntity.contentTemplateCode = entity.contentTemplateCode
            slideEntity.adHelper = entity.adHelper
            val reportContext = FilmChannelReportContext.copy(
                entity.reportContext
            )
            reportContext.position = index
            slideEntity.reportContext = reportContext
            dataList.add(slideEntity)
            index++
        }
        return dataList
    }

    /**
     * 处理榜单/分类实体
     */
    fun parseRankingSlideList(pageElement: PageElementEntity): List<UnifiedRinkingSlideDrawerEntity> {
        val dataList: MutableList<UnifiedRinkingSlideDrawerEntity> = ArrayList()
        val slideRankList = pageElement.slideRankList
        val dataTypeByStr = pageElement.dataType

        // Returns a single wrapper entity. Its innerList holds one entity per tab or rank, and
        // each of those holds its own items in its innerList.
        var rankErrorEntity: UnifiedRinkingSlideDrawerEntity? = null
        var errorItemType = -1
        var childItemType = -1
        var childErrorItemType = -1
        var moduleType = ""
        // Only SLIDE_RANK_LIST and SLIDE_TAB_LIST get real item types and a module type. Any other
        // data type leaves every item type at -1 and moduleType empty.
        if (VideoDrawerDataType.SLIDE_RANK_LIST.code == dataTypeByStr) {
            errorItemType = 45
            childItemType = 43
            childErrorItemType = 44
            moduleType = "rank_list"
        } else if (VideoDrawerDataType.SLIDE_TAB_LIST.code == dataTypeByStr) {
            errorItemType = 225
            childItemType = 226
            childErrorItemType = 227
            moduleType = "horizontal_tag_list"
        }


        // The base report context is built fresh rather than copied from an entity, and each tab
        // copies it below.
        val reportContext = FilmChannelReportContext()
        reportContext.moduleTitle = pageElement.layoutTitle
        reportContext.moduleType = moduleType
        reportContext.modulePosition = pageElement.modulePosition
        reportContext.moduleId = pageElement.code
        reportContext.position = 0
        var index = 0
        // The empty-contents skip applies only when the data type string is "slide_rank_list". For
        // other types, an empty tab is still added with an empty inner list. Skipped tabs do not
        // advance index, so positions stay consecutive.
        for (bean in slideRankList) {
            // 榜单类型内容为空时跳过
            if ("slide_rank_list" == dataTypeByStr && ListUtils.isNullOrEmpty(bean.contents)) {
                continue
            }
            // The module's refresh count, template code and strategy id are stamped on every
            // content of the tab before items are built from them.
            for (sign in bean.contents) {
                sign.refreshCount =
                    pageElement.extendBean.refreshCount
                sign.contentTemplateCode = pageElement.contentTemplateCode
                sign.moduleHitStrategyId = pageElement.hitStrategyId
            }

            val entity = UnifiedRinkingSlideDrawerEntity(
                pageElement, pageElement.code,
                childItemType
            )
            // Each tab entity keeps the full tab list as well as its own contents.
            entity.slideRankBeans = slideRankList
            entity.contentsBeans = bean.contents
            entity.title = bean.title
            entity.titleDeepLink = bean.deepLink
            val itemReportContext = FilmChannelReportContext.copy(reportContext)
            val pageEntity = pageElement.extendBean
            itemReportContext.pageEntity = pageEntity?.pageEntity
            itemReportContext.sourcePageInfoEntity = pageEntity?.sourcePageInfoEntity
            // Tab lists report the module title, while rank lists report each rank's own title as
            // the module title.
            if ("slide_tab_list" == dataTypeByStr) {
                itemReportContext.moduleTitle = pageElement.title
            } else {
                itemReportContext.moduleTitle = entity.title
            }
            itemReportContext.position = index++
            entity.reportContext = itemReportContext
            // buildSlideContent uses the tab position set above, and parseRankingInnerList reads
            // this tab's report context, so both calls must stay after the report context is
            // assigned.
            entity.content = buildSlideContent(
                itemReportContext.position, bean, entity
            )
            val innerList =
                parseRankingInnerList(entity, childErrorItemType)
            entity.innerList = innerList
            dataList.add(entity)
        }
        // The wrapper uses the error item type and the element's deep link. Its content is built
        // with position 0 and no bean, so it falls back to element-level link values.
        rankErrorEntity = UnifiedRinkingSlideDrawerEntity(pageElement, pageElement.code, errorItemType)
        rankErrorEntity.slideRankBeans = slideRankList
        rankErrorEntity.titleDeepLink = pageElement.deepLink
        rankErrorEntity.content = buildSlideContent(0, null, rankErrorEntity)
        rankErrorEntity.innerList = dataList
        return arrayListOf(rankErrorEntity)
    }

    /**
     * 生成 UnifiedRinkingSlideDrawerEntity 的内容，用于生成 item
     */
    private fun buildSlideContent(
        position: Int, bean: SlideRankEntity?,
        rankEntity: UnifiedRinkingSlideDrawerEntity
    ): SignContentEntity {
        // With a bean, deep link, link value, link type and strategy id come from it. Without one,
        // as for the wrapper, they fall back to the rank entity's title deep link, its layout
        // image link and the element's strategy id. Only null triggers a fallback, so a bean's
        // empty deep link is kept.
        val pageContent = SignContentEntity()
        pageContent.contentPosition = position
        val rankContext = rankEntity.reportContext
        // Sets position on the rank entity's report context and puts that context on the content.
        rankContext.position = position
        pageContent.reportContext = rankContext
        pageContent.deepLink = bean?.deepLink ?: (rankEntity.titleDeepLink)
        pageContent.linkValue =
            bean?.linkValue ?: (rankEntity.layoutImageLinkValue)
        pageContent.linkType = if (null != bean) bean.linkType else (rankEntity.layoutImageLinkType)
        // Common report data is built from the rank entity, then its position key is overwritten
        // with this position.
        pageContent.contentCommonData = UnifiedCommonHelper.buildCommonReportData(rankEntity)
        pageContent.contentCommonData["position"] = position.toString()
        pageContent.moduleHitStrategyId =
            bean?.hitStrategyId ?: (rankEntity.pageElementEntity.hitStrategyId)
        return pageContent
    }

    fun parseRankingInnerList(entity: UnifiedRinkingSlideDrawerEntity, itemType: Int): MutableList<UnifiedRinkingSlideDrawerEntity> {
        val innerList: MutableList<UnifiedRinkingSlideDrawerEntity> = java.util.ArrayList()
        val drawerContentList: List<SignContentEntity>? = entity.contentsBeans
        val pageElementEntity: PageElementEntity = entity.pageElementEntity
        // A tab with null or empty contents yields an empty list, which parseRankingSlideList
        // stores as that tab's innerList.
        if (drawerContentList.isNullOrEmpty()) {
            return innerList
        }
        drawerContentList.forEachIndexed { index, content ->
            val innerEntity = UnifiedRinkingSlideDrawerEntity(pageElementEntity, pageElementEntity.code, itemType)
            val reportContext3 = FilmChannelReportContext.copy(entity.reportContext)
            innerEntity.title = entity.title
            innerEntity.titleDeepLink = entity.titleDeepLink
            // For itemType 44 the position is flattened across tabs, so with 5 contents per tab,
            // tab position 2 and index 3 it becomes 2 * 5 + 3 = 13. Otherwise it is the index
            // within the tab.
            reportContext3.position = if (itemType == 44) (reportContext3.position * drawerContentList.size + index) else index
            // contentPosition is always the index within the tab, even when the report position is
            // flattened.
            content.contentPosition = index
            innerEntity.content = content
            innerEntity.reportContext = reportContext3
            innerList.add(innerEntity)
        }
        return innerList
    }

    /**
     * 判断是否特殊模块类型
     */
    fun isSpecialModuleType(moduleType: Int): Boolean {
        // Only module types 5, 6, 7 and 23 count as special; any other value returns false.
        return (5 == moduleType
                || 6 == moduleType
                || 7 == moduleType
                || 23 == moduleType)
    }

    /**
     * 判断是否是文章类型
     */
    fun isArticleStyleContent(content: SignContentEntity?): Boolean {
        // Null and ad content are never article style. Other content counts only when it has an
        // article whose styleType isVideo accepts.
        if (content == null || content.isAdType) return false
        val article: UnifiedVideoArticleEntity = content.videoArticleEntity ?: return false
        return isVideo(article.styleType)
    }

    fun parseSpecialCardList(
        entity: UnifiedSpecialCardEntity, itemType: Int, moduleType: String
    ): List<UnifiedSpecialCardEntity> {
        val dataList: MutableList<UnifiedSpecialCardEntity> = ArrayList()
        val pageElementEntity: PageElementEntity = entity.pageElementEntity
        val contents: List<SignContentEntity?>? = pageElementEntity.contents
        if (contents.isNullOrEmpty()) {
            return dataList
        }
        val contentsList = pageElementEntity.contents
        // At most the first three entries are used. A null among them is skipped but still counts
        // toward the three, so [a, null, b, c] yields a and b.
        for (i in contentsList.indices) {
            if (i >= 3) break
            val content = contentsList[i]
            if (content == null) {
                YoliLog.error(TAG, "无内容，不添加元素")
                continue
            }
            content.showRightTags = pageElementEntity.showRightTags
            val cloneElement = PageElementEntity()
            cloneElement.extendBean = entity.pageElementEntity.extendBean
            val cardEntity = UnifiedSpecialCardEntity(
                cloneElement, pageElementEntity.code, itemType
            )
            // The copied report context goes on the content rather than the card entity, together
            // with the caller's moduleType. Content-level reports therefore carry the card's
            // position and type.
            val reportContext = FilmChannelReportContext.copy(entity.reportContext)
            reportContext.position = i
            cardEntity.content = content
            cardEntity.content?.reportContext = reportContext
            cardEntity.content?.reportContext?.moduleType = moduleType
            cardEntity.content?.contentPosition = reportContext.position
            cardEntity.content?.contentTemplateCode = entity.contentTemplateCode
            cardEntity.content?.moduleHitStrategyId = entity.moduleHitStrategyId
            cardEntity.content?.refreshCount = entity.refreshCount
            cardEntity.content?.showRightTags = pageElementEntity.showRightTags
            cardEntity.title = entity.title
            cardEntity.showTitle = entity.showTitle
            cardEntity.immerseColorEntity = entity.immerseColorEntity
            cardEntity.transparent = entity.transparent
            dataList.add(cardEntity)
        }
        return dataList
    }

    /**
     * 计算列数（用于间距计算）
     */
    fun calcColumnCount(isSpecialColumn: Boolean, specialColumns: Int, entityIdentity: String?): Int {
        // film_detail takes its own path. All other identities pick the current activity, or else
        // the last one, and read columns from the responsive UI config.
        val isFilmDetail: Boolean = "film_detail" == entityIdentity
        var columnsCount: Int? = null
        val runningContext: Context?
        if (isFilmDetail) {
            // On a device that is not special shaped, film detail uses 4 columns unless the
            // special-column override below replaces it.
            if (!isSpecialShapedDevice()) {
                runningContext = null
                columnsCount = 4
            } else {
                // Special shaped devices use the first tracked activity. When there is none,
                // columnsCount stays null and the result is the final default of 4, or the
                // override.
                runningContext = (AppContextHolder.getInstance().getContext() as IApp).getActivities().firstOrNull() as Context?
                if (runningContext != null) {
                    // Tablets split 4 base columns by window state. Fold devices use 4 when
                    // folded; when unfolded they use 4 in a split multi-window and 8 otherwise.
                    // Other special shaped devices leave the count null, so the responsive config
                    // decides below.
                    if (isTabletDevice()) {
                        columnsCount = calcSplitColumns(runningContext, 4)
                    } else if (isFoldDevice() && runningContext is BaseVideoActivity) {
                        val ovContext = runningContext as BaseVideoActivity
                        if (ovContext.isFolded()) {
                            columnsCount = 4
                        } else {
                            val full = isInMultiWindow(runningContext as Activity) &&
                                    (runningContext as Activity).getWindowSplitType() != WindowSplitType.WINDOW_NOT_SPLIT
                            columnsCount = if (full) 4 else 8
                        }
                    }
                    if (isSpecialColumn && specialColumns > 0) {
                        columnsCount = specialColumns
                    }
                }
            }
        } else {
            runningContext = (AppContextHolder.getInstance().getContext() as IApp).getCurrentActivity()
                ?: (AppContextHolder.getInstance().getContext() as IApp).getLastActivity()
        }
        // Fallback when no rule above set a count and the context is an Activity: the responsive
        // UI column count, 4 when unset, further split on tablets.
        if (columnsCount == null && runningContext != null && runningContext is Activity) {
            val responsiveUIConfig = ResponsiveUIConfig.newInstance(runningContext)
            val uiColumns = responsiveUIConfig.uiColumnsCount.value ?: 4
            columnsCount = if (isTabletDevice()) calcSplitColumns(runningContext, uiColumns) else uiColumns
        }
        // A positive specialColumns with isSpecialColumn set always wins over any computed value;
        // zero or a negative value is ignored.
        if (isSpecialColumn && specialColumns > 0) {
            columnsCount = specialColumns
        }
        // If nothing produced a count, for example because no activity is available, 4 is
        // returned.
        return columnsCount ?: 4
    }

    fun getGridSpan(itemType: Int, columnCount: Int): Int {
        // Item type 12 asks GridSpacingHelper for a spacing count, and every other type asks for a
        // column count, both from the same column count. parseSquaredList uses the result as the
        // number of items per row.
        return when (itemType) {
            12 -> {
                GridSpacingHelper.getSpacingCount(columnCount)
            }

            else -> {
                GridSpacingHelper.getColumnCount(columnCount)
            }
        }
    }

    fun hasPlayableContent(list: List<DrareVanContentEntity>): Boolean {
        // An empty list has nothing playable. Style types 16, 30 and 47 count at once. Style 8
        // counts only when its first banner content is an ad banner, and other styles never count.
        if (list.isEmpty()) return false
        list.forEach {
            when (it.styleType) {
                16, 30 -> return true
                47 -> return true
                8 -> {
                    // Style 8 entries are cast to UnifiedBannerEntity, so such an entry must be
                    // one or the cast throws. getOrNull passes null to isAdBanner for an empty
                    // banner list.
                    val unifiedBannerEntity = (it as UnifiedBannerEntity)
                    val bannerEntity = unifiedBannerEntity.contentsBeans.getOrNull(0)
                    if (UnifiedBannerEntity.isAdBanner(bannerEntity)) return true
                }
            }
        }
        return false
    }

    fun getChannelCodeOrDefault(context: FilmChannelReportContext?): String {
        var channelCode: String? = null
        // The code is read from the previous page in the source chain, sourcePageInfoEntity.pre.
        // When the context, source info, pre or its channel code is null, "100001" is returned
        // instead.
        if (context?.sourcePageInfoEntity != null && context.sourcePageInfoEntity.pre != null) {
            if (context.sourcePageInfoEntity.pre.channelCode != null) {
                channelCode = context.sourcePageInfoEntity.pre.channelCode
            }
        }
        if (channelCode != null) {
            return channelCode
        } else {
            return "100001"
        }
    }

    /**
     * 组装通用埋点数据
     */
    fun buildCommonReportData(entity: UnifiedLongVideoCommonEntity): MutableMap<String?, String?> {
        // Starts from a new mutable copy of the entity's reportData, so keys added here do not
        // change the entity's own map.
        val data: MutableMap<String?, String?> = entity.reportData.toMutableMap() //复制entity中已存在字段
        // algTransparent is added here only when non-empty. For AI-sourced content it is written
        // again later, even if null or empty.
        if (!entity.transparent.isNullOrEmpty()) {
            data.put("algTransparent", entity.transparent)
        }
        val copy: FilmChannelReportContext =
            FilmChannelReportContext.copy(entity.reportContext)
        val itemId = copy.moduleType
        data.put("moduleTitle", copy.moduleTitle)
        if (copy.pageEntity != null) {
            data.put("channelName", copy.pageEntity?.title)
        }
        // The short_video_wide_list module type changes two things: videoType is forced to "1" and
        // classID is reported.
        val followType: Boolean =
            "short_video_wide_list" == itemId
        // Without content, only the copied keys, module title, channel name and algTransparent are
        // returned.
        val content = entity.content ?: return data
        data.put("source", content.source)
        data.put("payType", content.payStatus.toString())
        val videoType: String
        // videoType is "0" only for feature type 1 with a watch type other than 2 outside
        // short_video_wide_list. For example, feature type 1 with watch type 2 reports "1".
        if (!followType && content.featureType == 1 && content.watchType != 2) {
            videoType = "0"
        } else {
            videoType = "1"
        }
        if (followType) {
            data.put("classID", content.contentType)
        }
        // DPlink and videoEid are added only when non-empty. When they are empty, any value
        // already copied from reportData is left in place.
        if (!TextUtils.isEmpty(content.deepLink)) {
            data.put("DPlink", content.deepLink)
        }
        if (!TextUtils.isEmpty(content.watchEid)) {
            data.put("videoEid", content.watchEid)
        }
        data.put("videoType", videoType)
        data.put("strategyID", content.hitStrategyId)
        data.put("moduleStrategyID", content.moduleHitStrategyId)
        data.put("contentStrategyID", content.itemHitStrategyId)
        data.put(
            "issuedReason",
            if ((content.checkIsAiSource())) ("algorithm_rec") else ("operator_insert")
        )
        if (content.checkIsAiSource()) {
            data.put("algTransparent", entity.transparent)
        }
        data.put(
            "playlistCode",
            entity.getPlayListCode2()
        )
        return data
    }
}
