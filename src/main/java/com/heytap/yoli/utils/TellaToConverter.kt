/*
 * Converts protobuf messages (PbDuanju and related types) into TellaToInfo and its companion
 * pojos. parseDuanju is the hub: it fills a TellaToInfo field by field and hands episodes,
 * material, tags, categories, selections and the recommended entry to the smaller parse functions.
 * The history, rank and retention-drawer parsers all wrap its result. createTellaToEntity takes a
 * separate path through JSON instead of explicit field mapping. The functions keep no state and
 * read proto getters without presence checks, except where parseRecommendDuanju tests for an empty
 * message.
 */
package com.heytap.yoli.utils

import app.log4.YoliLog
import com.heytap.common.json.JsonUnified
import com.heytap.video.pb.common.PbDuanju
import com.heytap.video.pb.common.PbDuanjuCategory
import com.heytap.video.pb.common.PbDuanjuHistory
import com.heytap.video.pb.common.PbDuanjuHistoryGuide
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.pb.pojo.common.CurrentMaterial
import com.heytap.video.pb.pojo.common.DpSelections
import com.heytap.video.pb.pojo.common.TellaToAdConfig
import com.heytap.video.pb.pojo.common.TellaToCategory
import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToHistoryGuideInfo
import com.heytap.video.pb.pojo.common.TellaToHistoryInfo
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.pb.pojo.common.TellaToRank
import com.heytap.video.pb.pojo.common.TellaToTagConfig
import com.heytap.video.pb.pojo.drawer.DrawerInfo
import com.heytap.video.pb.pojo.drawer.DrawerItemInfo
import com.heytap.video.pb.pojo.drawer.PageListInfo
import com.heytap.video.unified.biz.entity.UnifiedTellaToFeedEntity
import com.heytap.yoli.component.utils.ProtoJsonUtils

/**
 * Log tag used by createTellaToEntity when conversion fails.
 */
const val TAG = "TellaToConverter"

/**
 * Converts by serializing the proto to JSON and parsing that JSON as TellaToInfo, so only
 * fields whose JSON names match TellaToInfo's are carried over. Returns null on any failure.
 */
fun createTellaToEntity(duanjuVo: PbDuanju.DuanjuVo): UnifiedTellaToFeedEntity? {
    var dramaInfo: TellaToInfo? = null
    try {
        val lastContentExtTree = ProtoJsonUtils.toJson(duanjuVo)
        dramaInfo = JsonUnified.fromJson(
            lastContentExtTree,
            TellaToInfo::class.java
        )
    } catch (error: Throwable) {
        YoliLog.error(TAG, "createTellaToEntity error:${error.message}")
        return null
    }
    // If fromJson yields null, the elvis returns null from the function instead of building the
    // entity.
    return UnifiedTellaToFeedEntity(dramaInfo ?: return null)
}

/**
 * True only when both duanjuId and source are null or empty. For example, duanjuId "" with source
 * "x" gives false, so that message still counts as present.
 */
fun PbDuanju.RecommendDuanju.isNull(): Boolean {
    return duanjuId.isNullOrEmpty() && source.isNullOrEmpty()
}

/**
 * Copies the categories into a new ArrayList in their original order; an empty proto list gives an
 * empty result.
 */
fun parseCategoryList(
    data: PbDuanju.DuanjuVo
): List<String> {
    val categoriesList = arrayListOf<String>()
    data.categoriesList.forEach {
        categoriesList.add(it)
    }
    return categoriesList
}

/**
 * Wraps each jump tag as a TellaToTagConfig, keeping the order. Every element added here is
 * non-null, and parseDuanju still applies filterNotNull to the result.
 */
fun parseCopyrightTags(
    data: PbDuanju.DuanjuVo
): List<TellaToTagConfig?> {
    val copyrightTags = arrayListOf<TellaToTagConfig?>()
    data.jumpTagsList.forEach {
        copyrightTags.add(
            TellaToTagConfig(
                jumpUrl = it.jumpUrl,
                tag = it.tag,
                bgColor = it.bgColor,
                textColor = it.textColor,
            )
        )
    }
    return copyrightTags
}

/**
 * Passes the displayed flag through unchanged. Each selection becomes a reduced TellaToInfo via
 * parseDuanjuWithSelection, in the same order.
 */
fun parseDpSelections(
    dpSelections: PbDuanju.DpSelection
): DpSelections {
    return DpSelections(
        dpSelections.displayed,
        dpSelections.selectionsList.map {
            parseDuanjuWithSelection(it)
        }.toMutableList()
    )
}

/**
 * Every field is mapped explicitly, so a proto field not listed here never reaches TellaToInfo.
 * Nested messages go through the helper parsers, while adConfig is built inline from
 * preloadAdCount and adPositions.
 */
fun parseDuanju(
    data: PbDuanju.DuanjuVo
): TellaToInfo {
    return TellaToInfo(
        id = data.duanjuId,
        title = data.title,
        coverImageUrl = data.coverImageUrl,
        desc = data.desc,
        total = data.total,
        updateStatus = data.updateStatus,
        updateAt = data.updateAt,
        source = data.source,
        currentEpisode = parseEpisode(data.currentEpisode),
        episodeList = parseEpisodeList(data.episodeListList),
        rewardedTypeList = parseRewardedTypeList(data),
        adConfig = TellaToAdConfig(data.preloadAdCount, data.adPositions),
        type = data.duanjuType,
        jumpUrl = data.jumpUrl,
        tag = data.tag,
        categories = parseCategoryList(data),
        copyrightTags = parseCopyrightTags(data).filterNotNull(),
        qualification = data.qualification,
        videoMaterialType = data.videoMaterialType,
        currentMaterial = parseMaterial(data.currentMaterial),
        dpSelection = parseDpSelections(data.dpSelection),
        dramaUuid = data.dramaUuid,
        transparentAlgorithm = data.transparentAlgorithm,
        recommendTellaToInfo = parseRecommendDuanju(data.recommendDuanjuInfo),
    )
}

/**
 * Maps the same three fields that parseSubCategoryInfoList reads from sub-category items.
 */
fun parseDuanjuCategoryInfo(
    duanju: PbDuanjuCategory.DuanjuCategoryItemVo,
): TellaToCategory {
    return TellaToCategory(
        id = duanju.categoryId,
        oppoCategory = duanju.oppoCategory,
        version = duanju.version,
    )
}

/**
 * Keeps autoDismissTime and parses historyVo through parseDuanjuHistoryInfo, which runs a full
 * parseDuanju.
 */
fun parseDuanjuHistoryGuideInfo(
    duanjuHistoryGuide: PbDuanjuHistoryGuide.DuanjuHistoryGuide
): TellaToHistoryGuideInfo {
    return TellaToHistoryGuideInfo(
        duanjuHistoryGuide.autoDismissTime,
        parseDuanjuHistoryInfo(duanjuHistoryGuide.historyVo)
    )
}

/**
 * Copies only the eight fields a recommendation carries; every other TellaToInfo parameter is
 * omitted and takes its constructor default.
 */
fun parseRecommendDuanju(
    recommendDuanjuInfo: PbDuanju.RecommendDuanju
): TellaToInfo? {
    // Without this check an unset proto sub-message would produce a TellaToInfo with
    // all-default fields instead of null.
    return if (recommendDuanjuInfo.isNull()) {
        null
    } else {
        TellaToInfo(
            id = recommendDuanjuInfo.duanjuId,
            source = recommendDuanjuInfo.source,
            title = recommendDuanjuInfo.title,
            coverImageUrl = recommendDuanjuInfo.coverImageUrl,
            total = recommendDuanjuInfo.total,
            updateStatus = recommendDuanjuInfo.updateStatus,
            dramaUuid = recommendDuanjuInfo.dramaUuid,
            transparentAlgorithm = recommendDuanjuInfo.transparentAlgorithm
        )
    }
}

/**
 * Pairs historyTime with a full parseDuanju of the embedded duanjuVo.
 */
fun parseDuanjuHistoryInfo(
    duanjuHistory: PbDuanjuHistory.DuanjuHistoryVo
): TellaToHistoryInfo {
    return TellaToHistoryInfo(
        duanjuHistory.historyTime,
        parseDuanju(duanjuHistory.duanjuVo)
    )
}

/**
 * Only the first drawer element is read. The result always holds exactly one DrawerInfo, and that
 * DrawerInfo has empty contents when elementsList is empty, because firstOrNull then passes null
 * on.
 */
fun parseRetentionDialog(videoPageListV3: PbVideoPageList.VideoPageListV3): PageListInfo {
    val drawerInfoList = arrayListOf<DrawerInfo>()
    val tellaToRetentionInfo = parseTellaToRetentionInfo(videoPageListV3.elementsList?.firstOrNull())
    drawerInfoList.add(tellaToRetentionInfo)
    return PageListInfo(transparent = videoPageListV3.transparent, elements = drawerInfoList)
}

/**
 * Each content entry's duanjuVo goes through parseDuanju and is wrapped in a DrawerItemInfo,
 * keeping the order. A null drawer yields a DrawerInfo with an empty contents list.
 */
private fun parseTellaToRetentionInfo(drawer: PbVideoPageList.VideoDrawer?): DrawerInfo {
    val drawerItemInfoList = arrayListOf<DrawerItemInfo>()
    if (drawer != null) {
        for (tellaToRetentionInfo in drawer.contentsList) {
            val tellaToInfo = parseDuanju(tellaToRetentionInfo.duanjuVo)
            drawerItemInfoList.add(DrawerItemInfo(drama = tellaToInfo))
        }
    }
    return DrawerInfo(contents = drawerItemInfoList)
}

/**
 * Parses the entries in input order into a new mutable list; empty input gives an empty list.
 */
fun parseDuanjuHistoryInfoList(
    list: List<PbDuanjuHistory.DuanjuHistoryVo>
): MutableList<TellaToHistoryInfo> {
    val historyList = mutableListOf<TellaToHistoryInfo>()
    list.forEach {
        historyList.add(parseDuanjuHistoryInfo(it))
    }
    return historyList
}

/**
 * Uses the same field mapping as parseDuanjuCategoryInfo, applied to each sub-category item in
 * order.
 */
fun parseSubCategoryInfoList(
    list: List<PbDuanjuCategory.SubDuanjuCategoryItemVo>
): List<TellaToCategory> {
    return list.map {
        TellaToCategory(
            id = it.categoryId,
            oppoCategory = it.oppoCategory,
            version = it.version
        )
    }
}

/**
 * Wraps only the parseDuanju result of duanjuVo.
 */
fun parseDuanjuRankInfo(
    duanjuRank: PbDuanju.DuanjuSlideRankVo,
): TellaToRank {
    return TellaToRank(
        parseDuanju(duanjuRank.duanjuVo),
    )
}

/**
 * Reads fewer fields than parseDuanju, so episodes, material, ad config and the other omitted
 * parameters keep their constructor defaults. contentRankID and contentRankPos are turned into
 * strings with toString.
 */
fun parseDuanjuWithSelection(data: PbDuanju.Selection): TellaToInfo {
    return TellaToInfo(
        id = data.duanjuId,
        title = data.title,
        coverImageUrl = data.coverImageUrl,
        total = data.total,
        updateStatus = data.updateStatus,
        updateAt = data.updateAt,
        source = data.source,
        type = data.duanjuType,
        jumpUrl = data.jumpUrl,
        tag = data.tag,
        contentRankID = data.contentRankID.toString(),
        contentRankPos = data.contentRankPos.toString(),
    )
}


/**
 * Arguments are positional, so their order must match TellaToEpisode's constructor parameter
 * order.
 */
fun parseEpisode(duanjuEpisode: PbDuanju.DuanjuEpisode): TellaToEpisode {
    return TellaToEpisode(
        duanjuEpisode.episodeId, duanjuEpisode.index,
        duanjuEpisode.title, duanjuEpisode.coverImageUrl,
        duanjuEpisode.unlock, duanjuEpisode.playUrl,
        duanjuEpisode.videoDuration, duanjuEpisode.videoWidth,
        duanjuEpisode.videoHeight,
        duanjuEpisode.videoSize, duanjuEpisode.playPosition,
    )
}

/**
 * Copies rewardedTypeList into a new list in its original order, so the result is a separate list
 * from the proto's.
 */
fun parseRewardedTypeList(data: PbDuanju.DuanjuVo): MutableList<String> {
    val result = arrayListOf<String>()
    val originList = data.rewardedTypeList
    originList.forEach {
        result.add(it)
    }
    return result
}

/**
 * Maps each episode through parseEpisode in input order; empty input gives an empty list.
 */
fun parseEpisodeList(list: List<PbDuanju.DuanjuEpisode>): MutableList<TellaToEpisode> {
    val result = arrayListOf<TellaToEpisode>()
    list.forEach {
        result.add(parseEpisode(it))
    }
    return result
}

/**
 * Copies nine fields by name. parseDuanju calls this for currentMaterial without checking whether
 * that message was set.
 */
fun parseMaterial(duanjuMaterial: PbDuanju.DuanjuMaterial): CurrentMaterial {
    return CurrentMaterial(
        materialId = duanjuMaterial.materialId,
        index = duanjuMaterial.index,
        title = duanjuMaterial.title,
        coverImageUrl = duanjuMaterial.coverImageUrl,
        playUrl = duanjuMaterial.playUrl,
        videoDuration = duanjuMaterial.videoDuration,
        videoWidth = duanjuMaterial.videoWidth,
        videoHeight = duanjuMaterial.videoHeight,
        videoSize = duanjuMaterial.videoSize
    )
}
