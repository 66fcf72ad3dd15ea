/*
 * Turns protobuf feed responses into the unified entities the video list shows.
 * buildVideoListResult walks the feed's item index in order and looks up each item by id in the
 * articles, long videos or trans-ad lists. Articles go through toFeedsContentEntity, which picks
 * the ad mapping (buildMixAdEntity) or the content mapping (toVideoArticleEntity) by style type.
 * Trans ads are built only when a CaAdParser is supplied and it accepts the ad. Every entity that
 * is kept then gets the rec type, request id and list transparent, and the list-level paging
 * fields are copied onto the result.
 */
package app.video.drawer

import app.common3.isAdStyle
import app.data.parser.LongVideoParser
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.RedPacketInfo
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.mid_kit.common.network.pb.PbArticle
import com.heytap.mid_kit.common.network.pb.PbFeedList
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.pb.pojo.ad.BlockingTagBean
import com.heytap.video.pb.pojo.ad.ExtBean
import com.heytap.video.pb.pojo.ad.LiveInfoBean
import com.heytap.video.pb.pojo.ad.MatBean
import com.heytap.video.pb.pojo.ad.MixAdBean
import com.heytap.video.pb.pojo.ad.copyFrom
import com.heytap.video.pb.pojo.ad.TrackBean
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.video.pb.pojo.common.VideoPlayInfoBean
import com.heytap.video.pb.pojo.shortvideo.ArticleTopicBean
import com.heytap.video.pb.pojo.shortvideo.ImageObjBean
import com.heytap.video.pb.pojo.shortvideo.LabelObjBean
import com.heytap.video.pb.pojo.shortvideo.MediumBean
import com.heytap.video.pb.pojo.shortvideo.RelationInfoBean
import com.heytap.video.pb.pojo.shortvideo.VideoArticleBean
import com.heytap.video.pb.pojo.shortvideo.VideoBean
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue
import com.heytap.yoli.commoninterface.shortvideo.utils.ReasonObjConverter
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.getRecType

/**
 * Flattens an ad-style article into a MixAdBean. Most download and app fields come from
 * adExtraInfo.app. Only the first image object, image URL and video are read, so extra entries are
 * ignored.
 */
@JvmOverloads
internal fun buildMixAdEntity(
    article: PbArticle.Article,
    fromId: String = "video"
): UnifiedMixAdEntity {
    // subTitle uses abstract, then sourceName, then medium.name, taking each only when the one
    // before is empty. For example, abstract "" and sourceName "Foo" give "Foo". oneWordDesc still
    // takes the raw abstract, even when it is empty.
    val adData = MixAdBean(
        id = article.id,
        typeCode = article.adTypeCode.toString(),
        title = article.title,
        subTitle = article.abstract.ifEmpty { article.sourceName.ifEmpty { article.medium.name } },
        targetUrl = article.url,
        mats = mutableListOf<MatBean>().apply {
            // firstOrNull yields null for an empty list, so each of these three values may be null
            // independently.
            val imageObjBean = article.imageObjsList.firstOrNull()
            val imageUrl = article.imagesList.firstOrNull()
            val videoCoverUrl = article.videosList.firstOrNull()?.image
            // Cover falls back from the image object to the image list, then to the video cover
            val matUrl = imageObjBean?.url.orEmpty().run {
                if (isEmpty()) imageUrl.orEmpty().run {
                    if (isEmpty()) videoCoverUrl else this
                } else this
            }
            // mats always holds exactly one MatBean, even when its URL is null.
            add(
                MatBean(
                    url = matUrl,
                    width = imageObjBean?.width ?: 0,
                    height = imageObjBean?.height ?: 0,
                )
            )
        },
        dplUrl = article.deeplink,
        instantUrl = article.instantAppLink,
        videoUrl = article.videosList.firstOrNull()?.url,
        videoDuration = article.videosList.firstOrNull()?.length ?: 0,
        pkg = article.pkgName,
        appSize = article.pkgSize,
        tracks = mutableListOf<TrackBean>().apply {
            // Each track keeps its type and its whole URL list, in server order.
            article.adExtraInfo.tracksList.forEach {
                add(TrackBean(it.type, it.urlsList))
            }
        },
        traceId = article.traceId,
        channel = article.adExtraInfo.channel,
        blockingTags = mutableListOf<BlockingTagBean>().apply {
            article.filterWordsList.forEach {
                // Each filter word becomes a flat blocking tag with an empty child list, two null
                // arguments and -1. Only its id, name and url carry over.
                add(BlockingTagBean(it.id, it.name, null, null, ArrayList<BlockingTagBean>(), -1, it.url))
            }
        },
        appId = article.adExtraInfo.app.appId,
        downloadToken = article.adExtraInfo.app.token,
        privacyJump = article.adExtraInfo.app.privacyJump,
        versionName = article.adExtraInfo.app.versionName,
        permissionJump = article.adExtraInfo.app.permissionJump,
        developer = article.adExtraInfo.app.developer,
        oneWordDesc = article.abstract,
        appName = article.adExtraInfo.app.appName,
        adLogo = MatBean(
            url = article.medium.avatar,
            size = 0,
            width = 0,
            height = 0,
        ),
        liveInfo = LiveInfoBean(
            liveStreamUrl = article.adLiveInfo.liveStreamUrl,
            liveSdkTransparent = article.adLiveInfo.liveSdkTransparent,
            roomId = article.adLiveInfo.roomId,
            requestId = article.adLiveInfo.requestId,
            position = article.adLiveInfo.position,
            liveType = article.adLiveInfo.liveType
        ),
        ext = ExtBean(
            dlDesc = article.adExtraInfo.app.desc,
            appId = article.adExtraInfo.app.appId,
        ),
        adSource = article.source,
        viewCnt = article.videosList.firstOrNull()?.viewCnt ?: 0,
        appDescUrl = article.adExtraInfo.app.appDescUrl,
    )
    // styleType is passed through so the entity keeps the article's style. reportInfo.transparent
    // can only be set after construction, hence the also block.
    return UnifiedMixAdEntity(
        mixAd = adData,
        fromId = fromId,
        styleType = article.styleType,
    ).also {
        it.reportInfo.transparent = article.transparent
    }
}

/**
 * Chooses the mapping by isAdStyle(styleType). requestId reaches only the content path, so ad
 * entities never see it.
 */
@JvmOverloads
internal fun PbArticle.Article.toFeedsContentEntity(
    fromId: String = "video",
    requestId: String = "",
): DrareVanContentEntity = if (isAdStyle(styleType)) {
    buildMixAdEntity(this, fromId)
} else {
    this.toVideoArticleEntity(fromId, requestId)
}

@JvmOverloads
internal fun PbArticle.Article.toVideoArticleEntity(
    fromId: String = "video",
    requestId: String = "",
): UnifiedVideoArticleEntity {
    // Copies the article into a VideoArticleBean field by field. topics always holds exactly one
    // entry built from topic, even when that topic is empty. outReqId falls back to the passed
    // requestId when it is null or empty. Null aiRid and videoSourceStatus become empty strings.
    val entity = VideoArticleBean(
        id = id,
        statisticsid = statisticsid,
        title = title,
        url = url,
        images = imagesList.toMutableList(),
        category = categoryList.toMutableList(),
        sourceName = sourceName,
        contentType = contentType,
        publishTime = publishTime,
        cmtCnt = cmtCnt,
        likeCnt = likeCnt,
        viewCnt = viewCnt,
        cmtUrl = cmtUrl,
        styleType = styleType,
        video = videosList.firstOrNull()?.let {
            // Only the first video is mapped, and a missing video yields a default VideoBean().
            // Each play info uses the article id as its id and its position in qualityList as its
            // quality, so the third entry gets quality 2 whatever its own fields say.
            VideoBean(
                url = it.url,
                length = it.length,
                image = it.image,
                viewCnt = it.viewCnt,
                videoPlayInfos = it.qualityList.mapIndexed { index, item ->
                    VideoPlayInfoBean(
                        id = this.id,
                        videoId = it.videoId,
                        url = item.url,
                        mainUrl = item.realPlayUrl,
                        quality = index,
                        format = item.format,
                        type = item.typeCode,
                        codecType = item.codecType,
                        width = item.width,
                        height = item.height,
                    )
                },
                mainUrlExpireTime = it.urlInvalidTime,
                firstFramePoster = it.firstFramePoster
            )
        } ?: VideoBean(),
        transparent = transparent,
        cmtNumShowType = commentShowType,
        source = source,
        imageObjs = imageObjsList.map {
            ImageObjBean(
                url = it.url,
                image = it.image,
                width = it.width,
                height = it.height,
                thirdpartyExposeUrl = it.thirdpartyExposeUrl,
                name = it.name,
                subName = it.subName,
            )
        },
        summary = this.abstract,
        isLike = isLike,
        statisticsName = statisticsName,
        leftLabels = leftLabelsList.map {
            LabelObjBean(
                name = it.name,
                colour = it.colour,
            )
        },
        multiLevelFilterWords = ReasonObjConverter.convertPbArticleReasonList(
            multiLevelFilterWordsList
        ),
        deeplink = deeplink,
        viewLabel = viewLabel.run { LabelObjBean(name, colour) },
        instantAppLink = instantAppLink,
        medium = medium.run {
            // Inside run, unqualified names resolve to the medium's fields. name is written as
            // this.name to make that explicit.
            MediumBean(
                mediaNo = mediaNo,
                name = this.name,
                avatar = avatar,
                summary = summary,
                articles = articles,
                followers = followers,
                followStatus = followStatus,
                mediaSource = mediaSource,
                relationType = relationType,
            )
        },
        isFavorite = isFavorite,
        beHotTime = beHotTime,
        issuedReason = issuedReason,
        sourceMedia = sourceMedia,
        trackParam = trackParam,
        relationList = relationListList.map {
            // Each related item copies its nested appInfo into a new AppInfoBean field by field.
            RelationInfoBean(
                id = it.id,
                eid = it.eid,
                title = it.title,
                images = it.imagesList.toMutableList(),
                source = it.source,
                sourceMedia = it.sourceMedia,
                deeplink = it.deeplink,
                tags = it.tagsList.toMutableList(),
                category = it.category,
                subCategory = it.subCategory,
                area = it.area,
                year = it.year,
                contentType = it.contentType,
                appInfo = AppInfoBean(
                    appId = it.appInfo.appId,
                    appName = it.appInfo.appName,
                    pkgName = it.appInfo.pkgName,
                    size = it.appInfo.size,
                    grade = it.appInfo.grade,
                    privacyJump = it.appInfo.privacyJump,
                    permissionJump = it.appInfo.permissionJump,
                    versionName = it.appInfo.versionName,
                    developer = it.appInfo.developer,
                    pkgPermiss = it.appInfo.pkgPermiss,
                    iconUrl = it.appInfo.iconUrl,
                    status = it.appInfo.status,
                    shortDesc = it.appInfo.shortDesc,
                    desc = it.appInfo.desc,
                    bookStatus = it.appInfo.bookStatus,
                    token = it.appInfo.token,
                    appDescUrl = it.appInfo.appDescUrl,
                ),
                issuedReason = it.issuedReason,
            )
        },
        topics = arrayListOf(
            ArticleTopicBean(
                id = topic.id,
                name = topic.name,
                fever = topic.fever.toInt(),
                property = topic.property,
                reward = topic.reward,
                desc = topic.desc,
                cover = topic.cover,
            )
        ),
        outReqId = if (!outReqId.isNullOrEmpty()) outReqId else requestId,
        outSids = outSidsList.toMutableList(),
        aiRid = aiRid ?: "",
        videoSourceStatus = videoSourceStatus ?: "",
    )
    // fromId and styleType go onto the wrapper, not into the bean.
    return UnifiedVideoArticleEntity(entity, fromId, styleType)
}

/**
 * Registers a trans ad with the CA parser and wraps it. A CaVideoTransAdInfo is built from the
 * position id, pos, ecpm, module id and red packet, then handed to addFeedAd together with the
 * serialized adTransparent bytes.
 */
private fun buildTransAdEntity(
    adModuleId: String,
    adReqId: String,
    pbTransInfo: PbFeedList.TransAdInfo,
    caAdParser: CaAdParser,
    fromId: String = "video",
): UnifiedAdTransparentEntity? {
    val caVideoTransAdInfo = CaVideoTransAdInfo(
        pbTransInfo.adPosId,
        pbTransInfo.pos,
        pbTransInfo.ecpm,
        adModuleId,
        RedPacketInfo(
            pbTransInfo.redPacket.rpBatchNo,
            pbTransInfo.redPacket.orderId,
            pbTransInfo.redPacket.copywriter
        ),
        null
    )
    // A null from addFeedAd ends the build with null, and the caller then skips the feed item.
    val uniqueAd = caAdParser.addFeedAd(caVideoTransAdInfo, pbTransInfo.adTransparent.toByteArray())
        ?: return null
    // The entity gets a separate copy built by copyFrom from the protobuf, the module id and the
    // request id. The parser's uniqueAd is attached to it afterwards.
    val transAdInfo = copyFrom(pbTransInfo, adModuleId, adReqId)
    return UnifiedAdTransparentEntity(transAdInfo, fromId).also {
        it.uniqueAd = uniqueAd
    }
}

/**
 * fromId defaults to an empty string here, unlike the "video" default of the per-item mappers.
 */
@JvmOverloads
internal fun buildVideoListResult(
    feedsList: PbFeedList.FeedsList?,
    resultInfo: ResultInfo,
    fromId: String = "",
    caAdParser: CaAdParser? = null
): UnifiedVideoListResult {
    val entityList = mutableListOf<DrareVanContentEntity>().apply {
        // The items index sets which entities appear and in what order. A null feedsList or an
        // empty index gives an empty list.
        feedsList?.itemsList?.forEach { feedsItem ->
            val itemEntity: DrareVanContentEntity? = when (feedsItem.map) {
                "articles" -> {
                    // find takes the first article with the matching id, and an unknown id yields
                    // null, so the item is dropped. If two index items share an id, each one
                    // builds its own entity from the same article.
                    feedsList.articlesList.find { it.id == feedsItem.id }?.let {
                        // strategyId comes from the index item, not from the article.
                        it.toFeedsContentEntity(fromId,resultInfo.requestId).also { baseTransparentEntity ->
                            baseTransparentEntity.strategyId = feedsItem.strategyId
                        }
                    }
                }

                "longVideos" -> {
                    // Long-video entities get no strategyId, unlike the article and trans-ad
                    // branches.
                    feedsList.longVideosList.find { it.id == feedsItem.id }?.toLongVideoEntity(fromId)
                }

                "transad" -> {
                    // With no caAdParser, every "transad" item is dropped.
                    caAdParser?.let {
                        feedsList.adInfo.transAdInfosList.find { it.id == feedsItem.id }?.let {
                            buildTransAdEntity(
                                feedsList.adInfo.adModuleId,
                                feedsList.adInfo.adReqId,
                                it,
                                caAdParser,
                                fromId
                            )?.apply {
                                strategyId = feedsItem.strategyId
                            }
                        }
                    }
                }

                else -> null
            }
            // Only items that were resolved reach this stamping step, so the skipped branches
            // leave nothing half-filled.
            if (itemEntity != null) {
                // The safe cast yields null when the request parameter is not a QueryParam, and
                // getRecType is then called on that null.
                itemEntity.recType =
                    (resultInfo.reuqestParam as? QueryParam).getRecType()
                // The auto-follow-play flag is derived from the rec type just set, so these two
                // assignments must stay in this order.
                itemEntity.reportInfo.isAutoFollowPlay =
                    itemEntity.recType == RecTypeValue.AUTO_FOLLOW_PLAY.type
                itemEntity.reportInfo.requestId = resultInfo.requestId
                // feedsList is known to be non-null here because items only exist when it was
                // iterated.
                itemEntity.listTransparent = feedsList.transparent
                add(itemEntity)
            }
        }
    }

    // List-level prompt, offset, transparent and hasMore are copied only when feedsList is
    // non-null. Otherwise the result keeps its constructor defaults, with an empty list.
    return UnifiedVideoListResult(resultInfo, infoList = entityList).also {
        if (feedsList != null) {
            it.prompt = feedsList.prompt
            it.offset = feedsList.offset
            it.transparent = feedsList.transparent
            it.isHasMore = feedsList.hasMore
        }
    }
}

/**
 * The bean conversion is delegated to LongVideoParser, and only the wrapping with fromId happens
 * here.
 */
private fun PbFeedList.LongVideo.toLongVideoEntity(
    fromId: String = "video"
): UnifiedLongVideoEntity = LongVideoParser.toLongVideoBean(this).run { UnifiedLongVideoEntity(this, fromId) }
