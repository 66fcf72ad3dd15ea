/*
 * Converts a drawer value object from the local video list into the feed entities shown by the
 * unified card UI. convertToFeeds builds one shared extend bean and one query parameter, and adds
 * title entities when the drawer asks for a title. It then maps each content item to a
 * SignContentEntity and wraps it alone in a fresh PageElementEntity copied from the drawer.
 * UnifiedJsonCardHelper turns each wrapper into entities, which are appended in order. The private
 * helpers copy fields one by one from value objects into app beans, widening or converting a few
 * types on the way.
 */
@file:JvmName("LocalConvert")

package com.oplus.video.utils

import app.common3.BuildFlags
import app.log4.YoliLog
import app.video.drawer.TitleEntityBuilder
import com.heytap.longvideo.list.pb.PbLocalVideoListV2
import com.heytap.longvideo.pb.common.PbDrawerAlbumDetail
import com.heytap.longvideo.pb.common.PbDrawerVideoDetail
import com.heytap.longvideo.protocols.player.bean.VideosBean
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.AlbumDetailBean
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.UnifiedJsonCardHelper

private const val TAG = "LocalConvert"

/**
 * Copies the drawer's layout and operation-position fields into a new PageElementEntity and
 * attaches the shared extend bean. It does not set contents. It is called once for the title and
 * once per content item, so each card gets its own entity while all of them share the same
 * extendBean instance.
 */
private fun toPageElement(vo: PbLocalVideoListV2.DrawerVO, extendBean: UnifiedExtendBean): PageElementEntity {
    val pageElementEntity = PageElementEntity()
    pageElementEntity.title = vo.title
    pageElementEntity.code = vo.code
    pageElementEntity.showTitle = vo.isShowTitle
    pageElementEntity.isShowOperationPosition = vo.isShowOperationPosition
    pageElementEntity.operationPositionType = vo.operationPositionType
    pageElementEntity.operationPositionName = vo.operationPositionName
    pageElementEntity.operationPositionLinkType = vo.operationPositionLinkType
    pageElementEntity.operationPositionLinkValue = vo.operationPositionLinkValue
    pageElementEntity.operationPositionDpLink = vo.operationPositionDpLink
    pageElementEntity.contentTemplateCode = vo.contentTemplateCode
    pageElementEntity.nextPageIndex = vo.nextPageIndex
    pageElementEntity.immerseSwitch = pageElementEntity.immerseSwitch
    pageElementEntity.programTypes = pageElementEntity.programTypes
    pageElementEntity.dataType = vo.dataType
    pageElementEntity.imageSwitch = vo.imageSwitch
    pageElementEntity.layoutImgUrl = vo.layoutImgUrl
    pageElementEntity.layoutImageLinkType = vo.layoutImageLinkType
    pageElementEntity.layoutImageLinkValue = vo.layoutImageLinkValue
    pageElementEntity.layoutTitle = vo.layoutTitle
    pageElementEntity.layoutSubTitle = vo.layoutSubTitle
    pageElementEntity.memberChannelId = vo.memberChannelId
    pageElementEntity.memberType = vo.memberType
    pageElementEntity.deepLink = vo.deepLink
    pageElementEntity.transparent = vo.transparent
    pageElementEntity.aiSource = vo.aiSource
    pageElementEntity.hitStrategyId = vo.hitStrategyId
    if (BuildFlags.isDebug) {
        YoliLog.debug(TAG, "${pageElementEntity.hashCode()} set extendBean $extendBean")
    }
    pageElementEntity.extendBean = extendBean
    return pageElementEntity
}

/**
 * tagsList is turned into an array because AlbumDetailBean.tags takes an array.
 */
private fun toAlbumDetailBean(vo: PbDrawerAlbumDetail.AlbumDetailVO): AlbumDetailBean {
    val o = AlbumDetailBean()
    o.sid = vo.sid
    o.contentType = vo.contentType
    o.contentTypeName = vo.contentTypeName
    o.title = vo.title
    o.source = vo.source
    o.information = vo.information
    o.verticalImage = vo.verticalImage
    o.tags = vo.tagsList.toTypedArray()
    return o
}

/**
 * Builds the extend bean that marks these cards as the local video end preview module. The
 * position is -1, the module type is a fixed string, and the source page info carries the position
 * as text, "-1". The title colors hold one color resolved from a resource id.
 */
private fun createLocalExtendBean(): UnifiedExtendBean {
    val bean = UnifiedExtendBean()
    bean.modulePosition = -1
    bean.moduleType = "local_video_end_preview_window"
    // Reads the position and module type back from the bean, so both must be set before this line.
    bean.sourcePageInfoEntity = SourcePageInfoEntity("9004", bean.modulePosition.toString(), bean.moduleType, "-1", "0", null)
    bean.titleColors = intArrayOf(ResourceUtils.getColor(2131102630))
    return bean
}

/**
 * Copies playback details. relateStart, relateEnd and watchTime are widened to Long.
 */
private fun toVideosBean(vo: PbDrawerVideoDetail.VideoDetailVO): VideosBean {
    val o = VideosBean()
    o.headTime = vo.headTime
    o.contentType = vo.contentType
    o.source = vo.source
    o.sourceSite = vo.sourceSite
    o.sourceAlbumId = vo.sourceAlbumId
    o.sourceVideoId = vo.sourceVideoId
    o.sourceVideoType = vo.sourceVideoType
    o.tailTime = vo.tailTime
    o.sid = vo.sid
    o.vid = vo.vid
    o.url = vo.url
    o.title = vo.title
    o.payStatus = vo.payStatus
    o.supply = vo.supply
    o.relateType = vo.relateType
    o.relateStart = vo.relateStart.toLong()
    o.relateEnd = vo.relateEnd.toLong()
    o.duration = vo.duration
    o.watchTime = vo.watchTime.toLong()
    return o
}

/**
 * Maps one drawer item into a SignContentEntity. It converts the nested video and album details
 * through toVideosBean and toAlbumDetailBean, and copies the dislike reasons into a new list.
 */
private fun toSignContent(vo: PbLocalVideoListV2.DrawerItemVO): SignContentEntity {
    val signContentEntity = SignContentEntity()
    signContentEntity.title = vo.title
    signContentEntity.showSwitch = vo.showSwitch
    signContentEntity.itemDuration = vo.itemDuration
    signContentEntity.contentType = vo.contentType
    signContentEntity.linkType = vo.linkType
    signContentEntity.linkValue = vo.linkValue
    signContentEntity.imgUrl = vo.imgUrl
    signContentEntity.darkImgUrl = vo.darkImgUrl
    signContentEntity.gifUrl = vo.gifUrl
    signContentEntity.imageSwitch = vo.imageSwitch
    signContentEntity.isUpdate = vo.isUpdate
    signContentEntity.dynamicWebpUrl = vo.dynamicWebpUrl
    signContentEntity.staticImgUrl = vo.staticImgUrl
    signContentEntity.recommendInfo = vo.recommendInfo
    signContentEntity.markCodeUrl = vo.markCodeUrl
    signContentEntity.verticalIcon = vo.verticalIcon
    signContentEntity.horizontalIcon = vo.horizontalIcon
    signContentEntity.contentTypeName = vo.contentTypeName
    signContentEntity.showMsg = vo.showMsg
    signContentEntity.baseImgColor = vo.baseImgColor
    signContentEntity.dislikeReasons = vo.dislikeReasonsList.toList()
    signContentEntity.featureType = vo.featureType
    signContentEntity.payStatus = vo.payStatus
    signContentEntity.vipType = vo.vipType
    signContentEntity.source = vo.source
    signContentEntity.videoDetail = toVideosBean(vo.videoDetail)
    signContentEntity.albumDetail = toAlbumDetailBean(vo.albumDetail)
    signContentEntity.watchEid = vo.watchEid
    signContentEntity.watchTime = vo.watchTime
    signContentEntity.startTime = vo.startTime
    signContentEntity.endTime = vo.endTime
    signContentEntity.watchType = vo.watchType
    signContentEntity.deepLink = vo.deepLink
    signContentEntity.aiSource = vo.aiSource
    signContentEntity.hitStrategyId = vo.hitStrategyId
    signContentEntity.itemHitStrategyId = vo.itemHitStrategyId
    signContentEntity.area = vo.area
    // The year is stored as its string form through toString.
    signContentEntity.year = vo.year.toString()
    signContentEntity.raceId = vo.raceId
    signContentEntity.raceItemId = vo.raceItemId
    signContentEntity.allowChaseAlbum = vo.allowChaseAlbum
    signContentEntity.chaseAlbumStatus = vo.chaseAlbumStatus
    return signContentEntity
}

/**
 * Entry point. It returns feed entities in display order, with title entities first when they are
 * present.
 */
fun PbLocalVideoListV2.DrawerVO.convertToFeeds(): List<DrareVanContentEntity> {
    val list = mutableListOf<DrareVanContentEntity>()
    val param = QueryParam()
    val extendBean = createLocalExtendBean()
    // Both parameters go with every card built below, so the title builder and
    // UnifiedJsonCardHelper see the same fromId and extend bean.
    param.addParam("fromId", "localVideo")
    param.addParam("unifiedExtendBean", extendBean)
    // A title is added only when isShowTitle is exactly 1 and the title text is not empty. For
    // example, a flag of 1 with an empty title yields no title entities.
    if (isShowTitle == 1 && !title.isNullOrEmpty()) {
        list.addAll(TitleEntityBuilder.buildTitle(toPageElement(this, extendBean), param))
    }
    // An empty contents list yields only the title entities, or an empty list when there is no
    // title.
    for (itemVo in contentsList) {
        val contentList = mutableListOf<SignContentEntity>()
        contentList.add(toSignContent(itemVo))
        // A fresh page element per item gives each helper call its own one-item contents list.
        val pageElement = toPageElement(this, extendBean)
        pageElement.contents = contentList
        // One item may expand into several entities, and all of them are appended in the order
        // returned.
        val drareVanContentEntityList = UnifiedJsonCardHelper.getDrareVanContentEntityList(pageElement, param)
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "${drareVanContentEntityList.map { it.hashCode() }} use ${pageElement.hashCode()}"
            )
        }
        list.addAll(drareVanContentEntityList)
    }
    return list
}
