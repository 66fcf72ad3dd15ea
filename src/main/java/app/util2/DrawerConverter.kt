/*
 * Converts protobuf drawer-page messages into the app's mutable bean entities for long-video
 * pages, building new objects on every call and keeping no state between calls. convertPageElement
 * copies the drawer-level fields and hands the item list to fillContents. fillContents walks each
 * VideoDrawerItem's typeList and dispatches on the type to helpers for sign contents, slide ranks,
 * VIP status, mix ads, SDK ads, video articles and operation cards. convertSignContents,
 * convertSlideRankList and convertVipStatusFromItems walk the same item list but collect only one
 * kind of result. The UnifiedExtendBean passed in supplies the refreshCount that is copied onto
 * the converted entities.
 */
package app.util2

import com.heytap.common.ad.bean.AdLongListBean
import com.heytap.common.ad.bean.BlockingTag
import com.heytap.common.json.JsonUnified
import com.heytap.longvideo.database.history.entity.ContentType
import com.heytap.longvideo.protocols.player.bean.VideosBean
import com.heytap.video.pb.ad.PbAdMix
import com.heytap.video.pb.ad.PbAdSdk
import com.heytap.video.pb.common.PbReasonInfo
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.pb.longvideo.PbLvDrawerItem
import com.heytap.video.pb.longvideo.PbLvOperationCard
import com.heytap.video.pb.longvideo.PbLvSlideRankDrawer
import com.heytap.video.pb.longvideo.PbVipChannel
import com.heytap.video.pb.pojo.common.ReasonObjBean
import com.heytap.video.pb.pojo.shortvideo.VideoArticleBean
import com.heytap.video.unified.biz.constants.VideoDrawerItemType
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.longvideo.bean.AlbumDetailBean
import com.heytap.yoli.commoninterface.longvideo.bean.LongVipStatusBean
import com.heytap.yoli.commoninterface.longvideo.bean.OperationCardItem
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SlideRankEntity
import com.heytap.yoli.commoninterface.longvideo.bean.TransAdInfo
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.component.utils.ProtoJsonUtils
import app.drawer.toStyleServerType
import app.common3.BuildFlags
import app.log4.YoliLog
import java.io.IOException

/**
 * Pb protobuf -> 域实体等静态数据转换工具。
 */
object DrawerConverter {

    /**
     * Each reason goes through convertReasonObj, which recurses into its nested items, so the
     * returned list keeps the multi-level tree shape; an empty input gives an empty list.
     */
    fun convertReasonList(list: List<PbReasonInfo.ReasonObj>): List<ReasonObjBean> {
        return list.map(::convertReasonObj)
    }

    /**
     * Copies the drawer-level fields first and fills the nested collections last. If the drawer
     * has no contents, fillContents returns at once and contents, slideRankList and vipChannelInfo
     * keep whatever PageElementEntity sets by default.
     */
    fun convertPageElement(
        videoDrawer: PbVideoPageList.VideoDrawer,
        extendBean: UnifiedExtendBean
    ): PageElementEntity {
        val entity = PageElementEntity()
        entity.title = videoDrawer.title
        entity.code = videoDrawer.code
        // Proto booleans are stored as ints on the entity: true becomes 1 and false becomes 0, for
        // both this flag and isShowOperationPosition.
        entity.showTitle = if (videoDrawer.showTitle) 1 else 0
        entity.isShowOperationPosition = if (videoDrawer.isShowOperationPosition) 1 else 0
        entity.operationPositionType = videoDrawer.operationPositionType
        entity.operationPositionName = videoDrawer.operationPositionName
        entity.operationPositionLinkType = videoDrawer.operationPositionLinkType
        entity.operationPositionLinkValue = videoDrawer.operationPositionLinkValue
        entity.operationPositionDpLink = videoDrawer.operationPositionDpLink
        entity.contentTemplateCode = videoDrawer.contentTemplateCode
        entity.nextPageIndex = videoDrawer.nextPageIndex
        entity.immerseSwitch = videoDrawer.immerseSwitch
        entity.programTypes = videoDrawer.programTypes
        entity.dataType = videoDrawer.dataType
        entity.imageSwitch = videoDrawer.imageSwitch
        entity.layoutImgUrl = videoDrawer.layoutImgUrl
        entity.layoutImageLinkType = videoDrawer.layoutImageLinkType
        entity.layoutImageLinkValue = videoDrawer.layoutImageLinkValue
        entity.layoutTitle = videoDrawer.layoutTitle
        entity.layoutSubTitle = videoDrawer.layoutSubTitle
        entity.memberChannelId = videoDrawer.memberChannelId
        entity.memberType = videoDrawer.memberType
        entity.deepLink = videoDrawer.deepLink
        entity.transparent = videoDrawer.transparent
        entity.aiSource = videoDrawer.aiSource
        entity.hitStrategyId = videoDrawer.hitStrategyId
        entity.favoriteStatus = videoDrawer.favoriteStatus
        entity.relatedDrawerType = videoDrawer.relatedDrawerType
        entity.relatedDrawerCode = videoDrawer.relatedDrawerCode
        // The same refreshCount also reaches every SignContentEntity built below, because
        // fillContents passes extendBean on to convertSignContent and convertSlideRanks.
        entity.refreshCount = extendBean.refreshCount
        entity.extendBean = extendBean
        fillContents(entity, videoDrawer.contentsList, extendBean)
        return entity
    }

    /**
     * Scans every item. The break only leaves the inner type loop, so the outer loop keeps going
     * and the last item that carries VIP_CHANNEL_VO decides the result. With no such item, a fresh
     * default LongVipStatusBean is returned.
     */
    fun convertVipStatusFromItems(
        contentList: List<PbVideoPageList.VideoDrawerItem>
    ): LongVipStatusBean {
        var vipStatus = LongVipStatusBean()
        for (item in contentList) {
            for (type in item.typeList) {
                if (type == VideoDrawerItemType.VIP_CHANNEL_VO.type) {
                    vipStatus = convertVipStatus(item.vipChannelVO)
                    break
                }
            }
        }
        return vipStatus
    }

    /**
     * Copies the mix ad field by field. The material list, the logo, the blocking tags, the tracks
     * and the ext message each go through a private helper that builds new bean objects instead of
     * keeping references to the proto.
     */
    fun convertMixAd(mixAd: PbAdMix.MixAd): AdLongListBean {
        val adLongList = AdLongListBean()
        adLongList.id = mixAd.id
        adLongList.typeCode = mixAd.typeCode
        adLongList.styleCode = mixAd.styleCode
        adLongList.title = mixAd.title
        adLongList.subTitle = mixAd.subTitle
        adLongList.targetUrl = mixAd.targetUrl
        adLongList.mats = convertAdMats(mixAd.matsList)
        adLongList.btnText = mixAd.btnText
        adLongList.dplUrl = mixAd.dplUrl
        adLongList.instantUrl = mixAd.instantUrl
        adLongList.videoUrl = mixAd.videoUrl
        adLongList.videoDuration = mixAd.videoDuration
        adLongList.videoActionType = mixAd.videoActionType
        adLongList.pkg = mixAd.pkg
        adLongList.appSize = mixAd.appSize
        adLongList.traceId = mixAd.traceId
        adLongList.channel = mixAd.channel
        adLongList.bizType = mixAd.bizType
        adLongList.appId = mixAd.appId
        adLongList.downloadToken = mixAd.downloadToken
        adLongList.privacyJump = mixAd.privacyJump
        adLongList.versionName = mixAd.versionName
        adLongList.permissionJump = mixAd.permissionJump
        adLongList.developer = mixAd.developer
        adLongList.oneWordDesc = mixAd.oneWordDesc
        adLongList.appName = mixAd.appName
        adLongList.adLogo = convertAdMat(mixAd.adLogo)
        adLongList.adText = mixAd.adText
        adLongList.blockingTags = convertBlockingTags(mixAd.blockingTagsList)
        adLongList.tracks = convertAdTracks(mixAd.tracksList)
        adLongList.ext = convertAdExt(mixAd.ext)
        adLongList.appDescUrl = mixAd.appDescUrl
        adLongList.wechatAppletId = mixAd.wechatAppletId
        adLongList.wechatAppletPath = mixAd.wechatAppletPath
        return adLongList
    }

    /**
     * channelInfoList is always assigned a non-null list. It is empty when the proto has no
     * channel entries, so callers can iterate it without a null check.
     */
    private fun convertVipStatus(vipChannelVo: PbVipChannel.VipChannelVO): LongVipStatusBean {
        val vipStatus = LongVipStatusBean()
        vipStatus.loginStatus = vipChannelVo.loginStatus
        vipStatus.nickName = vipChannelVo.nickName
        vipStatus.tips = vipChannelVo.tips
        vipStatus.buttonTips = vipChannelVo.buttonTips
        vipStatus.buttonLabel = vipChannelVo.buttonLabel
        vipStatus.logo = vipChannelVo.logo
        vipStatus.vipIcon = vipChannelVo.vipIcon
        vipStatus.expireTime = vipChannelVo.expireTime
        val channelInfoList = ArrayList<LongVipStatusBean.ChannelInfoBean>()
        if (vipChannelVo.channelInfoListList.isNotEmpty()) {
            for (channelInfo in vipChannelVo.channelInfoListList) {
                val channelInfoBean = LongVipStatusBean.ChannelInfoBean()
                channelInfoBean.title = channelInfo.title
                channelInfoBean.subTitle = channelInfo.subTitle
                channelInfoBean.jumpUrl = channelInfo.jumpUrl
                channelInfoBean.posterImg = channelInfo.posterImg
                channelInfoList.add(channelInfoBean)
            }
        }
        vipStatus.channelInfoList = channelInfoList
        return vipStatus
    }

    /**
     * Flattens one drawer item into a SignContentEntity, converting the nested video and album
     * details and both dislike-reason forms. extendBean is optional. Callers that omit it, such as
     * convertOperationCard, produce entities whose refreshCount is 0.
     */
    fun convertSignContent(
        lvDrawerItemVo: PbLvDrawerItem.LvDrawerItemVO,
        extendBean: UnifiedExtendBean? = null
    ): SignContentEntity {
        val sign = SignContentEntity()
        sign.title = lvDrawerItemVo.title
        sign.showSwitch = lvDrawerItemVo.showSwitch
        sign.itemDuration = lvDrawerItemVo.itemDuration
        sign.contentType = lvDrawerItemVo.contentType
        sign.linkType = lvDrawerItemVo.linkType
        sign.linkValue = lvDrawerItemVo.linkValue
        sign.imgUrl = lvDrawerItemVo.imgUrl
        sign.darkImgUrl = lvDrawerItemVo.darkImgUrl
        sign.gifUrl = lvDrawerItemVo.gifUrl
        sign.imageSwitch = lvDrawerItemVo.imageSwitch
        sign.isUpdate = lvDrawerItemVo.isUpdate
        sign.dynamicWebpUrl = lvDrawerItemVo.dynamicWebpUrl
        sign.staticImgUrl = lvDrawerItemVo.staticImgUrl
        sign.recommendInfo = lvDrawerItemVo.recommendInfo
        sign.recommendInfoType = lvDrawerItemVo.recommendInfoType
        sign.recommendInfoIconType = lvDrawerItemVo.recommendInfoIconType
        sign.recommendInfoDp = lvDrawerItemVo.recommendInfoDp
        sign.markCodeUrl = lvDrawerItemVo.markCodeUrl
        sign.markCodePos = lvDrawerItemVo.markCodePos
        sign.pursuitType = lvDrawerItemVo.pursuitType
        sign.verticalIcon = lvDrawerItemVo.verticalIcon
        sign.horizontalIcon = lvDrawerItemVo.horizontalIcon
        sign.contentTypeName = lvDrawerItemVo.contentTypeName
        sign.showMsg = lvDrawerItemVo.showMsg
        sign.baseImgColor = lvDrawerItemVo.baseImgColor
        // toList copies the repeated proto strings into a separate Kotlin list held by the entity.
        sign.dislikeReasons = lvDrawerItemVo.dislikeReasonsList.toList()
        sign.multiLevelDislikeReasons = convertReasonList(lvDrawerItemVo.multiLevelDislikeReasonsList)
        sign.featureType = lvDrawerItemVo.featureType
        sign.payStatus = lvDrawerItemVo.payStatus
        sign.vipType = lvDrawerItemVo.vipType
        sign.source = lvDrawerItemVo.source
        sign.videoDetail = convertVideoDetail(lvDrawerItemVo.videoDetail)
        sign.albumDetail = convertAlbumDetail(lvDrawerItemVo.albumDetail)
        sign.watchEid = lvDrawerItemVo.watchEid
        sign.watchTime = lvDrawerItemVo.watchTime
        sign.startTime = lvDrawerItemVo.startTime
        sign.endTime = lvDrawerItemVo.endTime
        sign.watchType = lvDrawerItemVo.watchType
        sign.relateType = lvDrawerItemVo.relateType
        sign.deepLink = lvDrawerItemVo.deepLink
        sign.aiSource = lvDrawerItemVo.aiSource
        sign.hitStrategyId = lvDrawerItemVo.hitStrategyId
        sign.itemHitStrategyId = lvDrawerItemVo.itemHitStrategyId
        sign.area = lvDrawerItemVo.area
        // The numeric year is stored as its decimal string. A proto that never set the field reads
        // as 0, so the entity gets "0" rather than an empty string.
        sign.year = lvDrawerItemVo.year.toString()
        sign.raceId = lvDrawerItemVo.raceId
        sign.raceItemId = lvDrawerItemVo.raceItemId
        sign.chaseSourceType = lvDrawerItemVo.chaseSourceType
        sign.allowChaseAlbum = lvDrawerItemVo.allowChaseAlbum
        sign.chaseAlbumStatus = lvDrawerItemVo.chaseAlbumStatus
        sign.pictureRatio = lvDrawerItemVo.pictureRatio
        // 若外部传入刷新计数则写入，否则为 0。
        sign.refreshCount = extendBean?.refreshCount ?: 0
        sign.favoriteStatus = lvDrawerItemVo.favoriteStatus
        // Logs each converted multi-level reason only in debug builds; release builds skip the
        // loop entirely.
        if (BuildFlags.isDebug) {
            for (reason in sign.multiLevelDislikeReasons) {
                YoliLog.debug("dislikeReasons", reason.toString())
            }
        }
        return sign
    }

    /**
     * Always produces exactly one SignContentEntity per input item, in input order. An item with
     * no LV_DRAWER_ITEM_VO type still yields a default entity. Order within typeList matters here:
     * LV_DRAWER_ITEM_VO replaces sign, so an SDK_AD listed before it is lost. Mix ads survive in
     * any order because they are collected separately in ads.
     */
    fun convertSignContents(
        contentList: List<PbVideoPageList.VideoDrawerItem>,
        extendBean: UnifiedExtendBean? = null
    ): List<SignContentEntity> {
        val contents = ArrayList<SignContentEntity>()
        for (item in contentList) {
            val ads = ArrayList<AdLongListBean>()
            var sign = SignContentEntity()
            for (type in item.typeList) {
                when (type) {
                    VideoDrawerItemType.LV_DRAWER_ITEM_VO.type -> sign = convertSignContent(item.lvDrawerItemVO, extendBean)
                    VideoDrawerItemType.SDK_AD.type -> sign.transAdInfo = convertSdkAd(item.sdkAd)
                    VideoDrawerItemType.MIX_AD.type -> ads.add(convertMixAd(item.mixAd))
                }
            }
            // Ads are attached only when at least one MIX_AD type was seen; otherwise sign.ads
            // keeps its default value.
            if (ads.isNotEmpty()) {
                sign.ads = ads
            }
            // Any item that carries an SDK ad is marked CHASING_AD, which overrides the
            // contentType copied from the proto by convertSignContent.
            if (sign.transAdInfo != null) {
                sign.contentType = ContentType.CHASING_AD.type
            }
            contents.add(sign)
        }
        return contents
    }

    /**
     * Each matching item replaces rankEntities rather than appending to it. If two items carry
     * LV_SLIDE_RANK_DRAWER_VO, only the later item's ranks are returned. With no match, the result
     * is an empty list.
     */
    fun convertSlideRankList(
        contentList: List<PbVideoPageList.VideoDrawerItem>,
        extendBean: UnifiedExtendBean
    ): List<SlideRankEntity> {
        var rankEntities = ArrayList<SlideRankEntity>()
        for (item in contentList) {
            for (type in item.typeList) {
                if (type == VideoDrawerItemType.LV_SLIDE_RANK_DRAWER_VO.type) {
                    rankEntities = convertSlideRanks(item.lvSlideRankDrawerVOList, extendBean)
                }
            }
        }
        return rankEntities
    }

    // ---- Private helpers ----

    private fun fillContents(
        entity: PageElementEntity,
        contentList: List<PbVideoPageList.VideoDrawerItem>,
        extendBean: UnifiedExtendBean
    ) {
        // An empty item list returns before any assignment, so the page entity's contents,
        // slideRankList and vipChannelInfo are left untouched rather than set to empty values.
        if (contentList.isEmpty()) {
            return
        }
        // contents collects the signs in item order. slideList and vipStatus are single values, so
        // the last item that supplies each one wins.
        val contents = ArrayList<SignContentEntity>()
        var slideList = ArrayList<SlideRankEntity>()
        var vipStatus = LongVipStatusBean()
        for (item in contentList) {
            val ads = ArrayList<AdLongListBean>()
            // Each item starts from a fresh sign. The SDK_AD, VIDEO_ARTICLE and operation-card
            // branches change whichever sign is current at that point in typeList, so their effect
            // depends on where LV_DRAWER_ITEM_VO appears relative to them.
            var sign = SignContentEntity()
            for (type in item.typeList) {
                when {
                    type == VideoDrawerItemType.LV_DRAWER_ITEM_VO.type -> {
                        // The converted sign is added right away, and later branches for the same
                        // item keep changing this same object.
                        sign = convertSignContent(item.lvDrawerItemVO, extendBean)
                        contents.add(sign)
                    }
                    type == VideoDrawerItemType.LV_SLIDE_RANK_DRAWER_VO.type -> {
                        slideList = convertSlideRanks(item.lvSlideRankDrawerVOList, extendBean)
                    }
                    type == VideoDrawerItemType.VIP_CHANNEL_VO.type -> {
                        vipStatus = convertVipStatus(item.vipChannelVO)
                    }
                    type == VideoDrawerItemType.MIX_AD.type -> {
                        ads.add(convertMixAd(item.mixAd))
                    }
                    type == VideoDrawerItemType.SDK_AD.type -> {
                        sign.transAdInfo = convertSdkAd(item.sdkAd)
                    }
                    // When convertVideoArticle returns null, this branch adds nothing. The sign
                    // may still be appended by the contains check after the loop.
                    type == VideoDrawerItemType.VIDEO_ARTICLE.type -> {
                        val videoArticleEntity = convertVideoArticle(item)
                        if (videoArticleEntity != null) {
                            sign.videoArticleEntity = videoArticleEntity
                            contents.add(sign)
                        }
                    }
                    type == VideoDrawerItemType.LV_OPERATION_CARD_VO.type -> {
                        sign.operationCardItem =
                            convertOperationCard(item.lvOperationCardDrawerVO)
                        contents.add(sign)
                    }
                }
            }
            if (ads.isNotEmpty()) {
                sign.ads = ads
            }
            // Same CHASING_AD override as in convertSignContents, applied after all types of the
            // item have been handled.
            if (sign.transAdInfo != null) {
                sign.contentType = ContentType.CHASING_AD.type
            }
            // Appends the item's sign only if contents does not already contain it. This covers
            // items whose types added nothing, such as slide-rank-only or VIP-only items, while
            // avoiding a repeat of a sign an earlier branch already added.
            if (!contents.contains(sign)) {
                contents.add(sign)
            }
        }
        entity.contents = contents
        entity.slideRankList = slideList
        entity.vipChannelInfo = vipStatus
    }

    /**
     * The transparent ad payload is a protobuf ByteString. It is copied into a new array of
     * exactly size() bytes, starting at offset 0, so TransAdInfo holds plain bytes that do not
     * depend on the proto.
     */
    private fun convertSdkAd(sdkAd: PbAdSdk.SdkAd): TransAdInfo {
        val adInfo = TransAdInfo()
        adInfo.id = sdkAd.id
        adInfo.adPosId = sdkAd.adPosId
        adInfo.adModuleId = sdkAd.adModuleId
        adInfo.pos = sdkAd.pos
        val adTrans = ByteArray(sdkAd.adTransparent.size())
        sdkAd.adTransparent.copyTo(adTrans, 0)
        adInfo.commercialAdTransMessage = adTrans
        return adInfo
    }

    /**
     * Builds the article by converting the proto message to JSON with ProtoJsonUtils and parsing
     * that JSON into VideoArticleBean. An IOException from this conversion is printed and turned
     * into null; other exceptions are not caught here.
     */
    private fun convertVideoArticle(item: PbVideoPageList.VideoDrawerItem): UnifiedVideoArticleEntity? {
        val videoArticle: VideoArticleBean?
        try {
            videoArticle = JsonUnified.fromJson(
                ProtoJsonUtils.toJson(item.videoArticle),
                VideoArticleBean::class.java
            )
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        // A null parse result also yields null. Otherwise the entity is wrapped together with a
        // style type taken from the item's toStyleServerType().
        return if (videoArticle == null) null else UnifiedVideoArticleEntity(
            videoArticle, styleType = item.toStyleServerType().type
        )
    }

    /**
     * Plain copy of the video detail. sourceSite and supply are set through setter methods, while
     * the other fields use property assignment.
     */
    private fun convertVideoDetail(volume: PbLvDrawerItem.VideoDetailVO): VideosBean {
        val videoDetail = VideosBean()
        videoDetail.headTime = volume.headTime
        videoDetail.contentType = volume.contentType
        videoDetail.source = volume.source
        videoDetail.setSourceSite(volume.sourceSite)
        videoDetail.sourceAlbumId = volume.sourceAlbumId
        videoDetail.sourceVideoId = volume.sourceVideoId
        videoDetail.sourceVideoType = volume.sourceVideoType
        videoDetail.tailTime = volume.tailTime
        videoDetail.sid = volume.sid
        videoDetail.vid = volume.vid
        videoDetail.url = volume.url
        videoDetail.title = volume.title
        videoDetail.payStatus = volume.payStatus
        videoDetail.setSupply(volume.supply)
        videoDetail.relateType = volume.relateType
        videoDetail.relateStart = volume.relateStart
        videoDetail.relateEnd = volume.relateEnd
        videoDetail.duration = volume.duration
        videoDetail.watchTime = volume.watchTime
        return videoDetail
    }

    /**
     * The repeated tags field is turned into an array, which is empty when the proto has no tags.
     */
    private fun convertAlbumDetail(volume: PbLvDrawerItem.AlbumDetailVO): AlbumDetailBean {
        val albumDetail = AlbumDetailBean()
        albumDetail.sid = volume.sid
        albumDetail.contentType = volume.contentType
        albumDetail.contentTypeName = volume.contentTypeName
        albumDetail.title = volume.title
        albumDetail.source = volume.source
        albumDetail.information = volume.information
        albumDetail.verticalImage = volume.verticalImage
        albumDetail.tags = volume.tagsList.toTypedArray()
        return albumDetail
    }

    /**
     * Builds one SlideRankEntity per proto entry. Every content inside a rank is converted with
     * the same extendBean, so refreshCount carries through. The return type is ArrayList because
     * both callers assign the result to ArrayList variables.
     */
    private fun convertSlideRanks(
        slideRanks: List<PbLvSlideRankDrawer.LvSlideRankDrawerVO>,
        extendBean: UnifiedExtendBean
    ): ArrayList<SlideRankEntity> {
        val slideRankList = ArrayList<SlideRankEntity>()
        for (mSlideRank in slideRanks) {
            val slideRank = SlideRankEntity()
            slideRank.title = mSlideRank.title
            slideRank.deepLink = mSlideRank.deepLink
            slideRank.linkType = mSlideRank.linkType
            slideRank.linkValue = mSlideRank.linkValue
            slideRank.hitStrategyId = mSlideRank.hitStrategyId
            val signList = ArrayList<SignContentEntity>()
            if (mSlideRank.contentsList.isNotEmpty()) {
                for (volume in mSlideRank.contentsList) {
                    signList.add(convertSignContent(volume, extendBean))
                }
            }
            slideRank.contents = signList
            slideRankList.add(slideRank)
        }
        return slideRankList
    }

    /**
     * linkType is numeric in the proto and is stored as a string, so 3 becomes "3". Contents are
     * converted without an extendBean, so each of them gets refreshCount 0.
     */
    private fun convertOperationCard(
        operationCardVo: PbLvOperationCard.LvOperationCardVO
    ): OperationCardItem {
        val operationCard = OperationCardItem()
        operationCard.title = operationCardVo.title
        operationCard.code = operationCardVo.code
        operationCard.deepLink = operationCardVo.deepLink
        operationCard.linkType = operationCardVo.linkType.toString()
        operationCard.linkValue = operationCardVo.linkValue
        val contentList = ArrayList<SignContentEntity>()
        for (volume in operationCardVo.contentsList) {
            contentList.add(convertSignContent(volume))
        }
        operationCard.contents = contentList
        return operationCard
    }

    /**
     * Each track gets its own copy of the URL list. The method returns a further copy of the list
     * it built.
     */
    private fun convertAdTracks(tracks: List<PbAdMix.Track>): ArrayList<AdLongListBean.Track> {
        val trackList = ArrayList<AdLongListBean.Track>()
        for (track in tracks) {
            val trackInfo = AdLongListBean.Track()
            trackInfo.event = track.event
            trackInfo.urls = ArrayList(track.urlsList)
            trackList.add(trackInfo)
        }
        return ArrayList(trackList)
    }

    /**
     * Plain field copy of the ad ext message; no field is transformed.
     */
    private fun convertAdExt(adExt: PbAdMix.Ext): AdLongListBean.Ext {
        val ext = AdLongListBean.Ext()
        ext.json = adExt.json
        ext.dlDesc = adExt.dlDesc
        ext.dlCount = adExt.dlCount
        ext.appId = adExt.appId
        ext.visibleTrack = adExt.visibleTrack
        return ext
    }

    /**
     * The numeric tag id is stored as a string, for example 12 becomes "12". The other fields are
     * copied unchanged.
     */
    private fun convertBlockingTags(tags: List<PbAdMix.BlockingTag>): List<BlockingTag> {
        val tagList = ArrayList<BlockingTag>()
        for (tag in tags) {
            val blockingTag = BlockingTag()
            blockingTag.id = tag.id.toString()
            blockingTag.name = tag.name
            blockingTag.type = tag.type
            blockingTag.desc = tag.desc
            blockingTag.url = tag.url
            tagList.add(blockingTag)
        }
        return tagList
    }

    /**
     * Uses the same per-material field mapping as convertAdMat, so a change to one mapping should
     * be made in both. The method returns a copy of the list it built.
     */
    private fun convertAdMats(list: List<PbAdMix.Mat>): ArrayList<AdLongListBean.AdMat> {
        val matList = ArrayList<AdLongListBean.AdMat>()
        for (mat in list) {
            val adMat = AdLongListBean.AdMat()
            adMat.url = mat.url
            adMat.md5 = mat.md5
            adMat.size = mat.size
            adMat.width = mat.width
            adMat.height = mat.height
            matList.add(adMat)
        }
        return ArrayList(matList)
    }

    /**
     * Converts the single logo material with the same five fields that convertAdMats copies for
     * each list element.
     */
    private fun convertAdMat(mat: PbAdMix.Mat): AdLongListBean.AdMat {
        val adMat = AdLongListBean.AdMat()
        adMat.url = mat.url
        adMat.md5 = mat.md5
        adMat.size = mat.size
        adMat.width = mat.width
        adMat.height = mat.height
        return adMat
    }

    /**
     * Recurses through the nested items list, so the depth of the result matches the proto's
     * nesting. A leaf gets an empty child list. For example, reason A with items B and C, where B
     * has no items, becomes A with children B (empty) and C (converted recursively). The elvis
     * operator guards against the platform-typed list reading as null.
     */
    private fun convertReasonObj(dislikeReason: PbReasonInfo.ReasonObj): ReasonObjBean {
        val secondReasonList = ArrayList<ReasonObjBean>()
        for (multiReason in dislikeReason.itemsList ?: emptyList()) {
            secondReasonList.add(convertReasonObj(multiReason))
        }
        return ReasonObjBean(
            dislikeReason.id,
            dislikeReason.name,
            dislikeReason.selected,
            dislikeReason.url,
            secondReasonList
        )
    }
}
