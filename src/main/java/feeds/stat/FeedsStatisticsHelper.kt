/*
 * Turns feed entities and loose page, module and item values into ContentStatBuilder or
 * ModuleExposureStat records and reports them, filling most missing values with the placeholder
 * "-1". The content paths first fill page information, either in buildContentStatistics or in a
 * report method of their own. They then call fillContentStatistics, which picks
 * fillPlayableStatistics for playable entities and fillArticleStatistics for all others. The
 * module, click and dwell builders only fill fixed slots and return the builder unreported.
 * Advertising styles, as mapStyleToFromId classifies them, are dropped by reportEvent and the two
 * pool reports. The object holds no state; most calls make a fresh builder, while
 * buildCommonStatistics and fillContentStatistics can also fill one that the caller passes in.
 */
package feeds.stat

import com.heytap.common.json.JsonUnified
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.video.unified.biz.entity.UnifiedEllatiaEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.yoli.commoninterface.shortvideo.utils.getModulePos
import com.heytap.yoli.commoninterface.shortvideo.utils.getModulePosAsString
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.stat.ModuleExposureStat
import app.common3.isLongVideo
import app.common3.isEllatia
import app.common3.isTellaTo
import app.common3.isSmallVideo
import app.common3.isVideo
import app.feed.entity.asVideoArticle
import app.feed.entity.castTo
import app.feed.entity.getDeeplink
import app.feed.entity.getIssuedReason
import app.feed.entity.getPublisherInfo
import app.feed.entity.getVideoLength
import adapteritem.ItemContext
import track.JsonUtils

object FeedsStatisticsHelper {
    /**
     * The non-playable path. The category and transparent value from reportInfo and the
     * publisher's id and name go into fillContentInfo, with a fixed "-1" in the fourth slot. The
     * doc id, refresh count, aiRid and client request time then go into the builder as one merged
     * map of extras.
     */
    private fun ContentStatBuilder.fillArticleStatistics(
        statisticsContent: DrareVanContentEntity,
        position: Int,
        fromId: String? = "-1"
    ): ContentStatBuilder {
        val algInfo = statisticsContent.reportInfo.category
        val algTransparent = statisticsContent.reportInfo.transparent
        // With no publisher, the author id and name are passed as null, not as "-1".
        val authorId = statisticsContent.getPublisherInfo()?.id
        val authorName = statisticsContent.getPublisherInfo()?.name
        fillContentInfo(
            fromId,
            position,
            algInfo,
            "-1",
            algTransparent,
            authorId,
            authorName
        )
        val extra =  mutableMapOf<String, String>()
        // A UnifiedEllatiaEntity is identified by its ellatia index; any other entity uses
        // articleId, or an empty string when articleId is null.
        extra["docID"] = if (statisticsContent is UnifiedEllatiaEntity) {
            statisticsContent.ellatia.index.toString()
        } else {
            statisticsContent.articleId ?: ""
        }
        extra["refreshTime"] =
            statisticsContent.reportInfo.refreshCount.toString()
        // When asVideoArticle gives null, stat_id falls back to "-1".
        extra["stat_id"] = statisticsContent.asVideoArticle()?.aiRid ?: "-1"
        // The nullable value is turned into text directly, so a missing video article or request
        // time gives the text "null", not "-1".
        extra["client_request_time"] = (statisticsContent.asVideoArticle()?.clientRequestTime).toString()
        // All four keys are merged in one call, after fillContentInfo has run.
        mergeExtras(extra)
        return this
    }

    /**
     * The playable path. The general values for tag, sid and direct transition are worked out
     * first, and the long-video branch then overwrites them before everything is passed
     * positionally to fillVideoInfo. Only this path uses sourcePage and adds the requestId ext
     * message.
     */
    private fun ContentStatBuilder.fillPlayableStatistics(
        statisticsContent: DrareVanContentEntity,
        position: Int,
        fromId: String? = "-1",
        sourcePage: String? = "-1"
    ): ContentStatBuilder {
        val videoSids = statisticsContent.asVideoArticle()?.videoArticle?.outSids
        // sid is the outSids list as JSON, or "-1" when that list is null or empty; the long-video
        // branch below replaces it.
        var sid: String? = if (videoSids.isNullOrEmpty()) "-1" else JsonUnified.toJson(videoSids)
        val trackParamStr = mutableMapOf<String, String>()
        val trackParam = statisticsContent.asVideoArticle()?.videoArticle?.trackParam
        // trackParam is parsed into trackParamStr. When trackParam is null or empty the map stays
        // empty, and every lookup below falls back to "-1".
        if (!trackParam.isNullOrEmpty()) {
            JsonUtils.parseToMap(trackParam, trackParamStr)
        }
        // Brackets and double quotes are stripped, so a stored value ["sport","news"] becomes
        // sport,news.
        var videoTag: String? = trackParamStr["videoTag"]?.replace("[", "")
            ?.replace("]", "")?.replace("\"", "")
        if (videoTag.isNullOrEmpty()) {
            videoTag = "-1"
        }
        // The value is "1" only when hasRelation is true; it is "0" otherwise, including when
        // asVideoArticle gives null. Long videos replace it with "-1".
        var isDirectTransition =
            if (statisticsContent.asVideoArticle()?.hasRelation() == true) "1" else "0"
        // The clipFrom value becomes the sub style of entities that are neither long videos nor
        // isEllatia styles.
        var relation: String? = trackParamStr["clipFrom"]
        if (relation.isNullOrEmpty()) {
            relation = "-1"
        }

        // An entity counts as a long video when its fromId is "longVideo" or isLongVideo accepts
        // its style type. The value of this if-chain becomes subStyle, and the branch also
        // rewrites isDirectTransition, videoTag and sid.
        val subStyle = if (statisticsContent.fromId == "longVideo" ||
            isLongVideo(statisticsContent.styleType)
        ) {
            isDirectTransition = "-1"
            // For long videos the tag is the contentType, not the stripped videoTag from
            // trackParam.
            videoTag =
                statisticsContent.castTo(UnifiedLongVideoEntity::class.java)?.longVideo?.contentType
            if (videoTag.isNullOrEmpty()) {
                videoTag = "-1"
            }
            // long videos report the transparent value instead of the sid list
            sid = statisticsContent.reportInfo.transparent
            val playLog =
                statisticsContent.castTo(UnifiedLongVideoEntity::class.java)?.longVideo?.videos
            // The cases are checked in order, so a sourceVideoType of 1 gives "11" even for a UGC
            // entity. "12" is the fallback, which also applies when the entity is not a
            // UnifiedLongVideoEntity.
            when {
                playLog?.sourceVideoType == 1 -> {
                    "11"
                }
                statisticsContent.castTo(UnifiedLongVideoEntity::class.java)?.longVideo?.isUgcType() == true -> "60"
                statisticsContent.castTo(UnifiedLongVideoEntity::class.java)?.longVideo?.isFengxingShortType() == true -> "70"
                else -> {
                    "12"
                }
            }
        } else if (isEllatia(statisticsContent.styleType)) {
            "50"
        } else {
            // Every other entity uses the clipFrom relation, which is already "-1" when clipFrom
            // is missing.
            relation
        }
        // This is false when the cast or longVideo gives null. When it is true, the author name
        // comes from recommendInfo and the title from the publisher's name.
        val isUgcType =
            statisticsContent.castTo(UnifiedLongVideoEntity::class.java)?.longVideo?.isUgcType()
                ?: false
        val algInfo = statisticsContent.reportInfo.category
        val authorId =
            statisticsContent.getPublisherInfo()?.id
        val authorName = if (isUgcType) (statisticsContent.castTo(UnifiedLongVideoEntity::class.java)?.longVideo?.recommendInfo)
        else (statisticsContent.getPublisherInfo()?.name)
        // Unlike the article path, a null articleId stays null here instead of becoming an empty
        // string.
        val docId = if (statisticsContent is UnifiedEllatiaEntity) {
            statisticsContent.ellatia.index.toString()
        } else {
            statisticsContent.articleId
        }
        // The "-1" fallback binds to the title branch only, so for UGC entities a missing
        // publisher name is passed as null.
        val videoTitle =
            if (isUgcType) statisticsContent.getPublisherInfo()?.name else statisticsContent.title
                ?: "-1"
        val videoCodeRate = statisticsContent.asVideoArticle()?.videoCodecType
        // A tag whose text is the word null is reported as "-1", the same as an empty tag.
        if (videoTag == "null") {
            videoTag = "-1"
        }
        // The length is scaled by 1000, so 95 becomes 95000; a length of 0 becomes -1.
        val videoLength = statisticsContent.getVideoLength().let {
            if (it == 0) {
                -1L
            } else {
                1000L * it
            }
        }
        val mediaSource = statisticsContent.getPublisherInfo()?.mediaSource
        val contentSource = statisticsContent.getIssuedReason()
        val refreshTime = statisticsContent.reportInfo.refreshCount
        val videoJumpUrl = statisticsContent.getDeeplink()
        // A null or empty deeplink is reported as "-1".
        val directUrl = if (videoJumpUrl.isNullOrEmpty()) {
            "-1"
        } else {
            videoJumpUrl
        }
        val strategyId = statisticsContent.strategyId
        val statId = statisticsContent.asVideoArticle()?.aiRid ?: "-1"
        val clientRequestTime = statisticsContent.asVideoArticle()?.clientRequestTime
        // This is a positional call, so the arguments must stay in fillVideoInfo's parameter
        // order. Unused slots are passed as null, and statId and the request time take the last
        // two places given here. A null request time arrives as the text "null".
        fillVideoInfo(
            fromId,
            position,
            algInfo,
            null,
            sid,
            authorId,
            authorName,
            docId,
            videoTitle,
            subStyle,
            videoCodeRate,
            videoTag,
            videoLength,
            mediaSource,
            contentSource,
            null,
            refreshTime,
            sourcePage,
            isDirectTransition,
            null,
            directUrl,
            strategyId,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            statId,
            clientRequestTime.toString()
        )

        // The requestId ext message is added only for a non-null, non-empty id; otherwise no
        // requestId key is put.
        val requestId = statisticsContent.reportInfo.requestId
        if (requestId != null && requestId.isNotEmpty()) {
            val statExtMsg = mutableMapOf<String, CharSequence>()
            statExtMsg["requestId"] = requestId
            putStatExtMsg(statExtMsg)
        }
        return this
    }

    /**
     * Maps a server style type to a source label. The thirteen advertising styles listed give
     * "advertise", VIDEO gives "shortVideo", SMALL_VIDEO gives "smallVideo" and anything else
     * gives "-1". In this object only isAdStyle calls it.
     */
    private fun mapStyleToFromId(styleType: Int): String {
        return when {
            // The advertising test comes first, so it wins if an advertising entry shares its type
            // value with VIDEO or SMALL_VIDEO.
            styleType == StyleServerType.AD_TRANSPARENT.type ||
                    styleType == StyleServerType.AD_BANNER.type ||
                    styleType == StyleServerType.AD_TOPIC.type ||
                    styleType == StyleServerType.AD_APP_IMAGE.type ||
                    styleType == StyleServerType.ADVERT_SLIDE_TOPICS.type ||
                    styleType == StyleServerType.AD_LARGE_IMAGE.type ||
                    styleType == StyleServerType.AD_PATCH_AD.type ||
                    styleType == StyleServerType.AD_SMALL_IMAGE.type ||
                    styleType == StyleServerType.AD_TOPIC_IMAGE.type ||
                    styleType == StyleServerType.AD_BIG_IMAGE.type ||
                    styleType == StyleServerType.AD_VIDEO_BIG_IMAGE.type ||
                    styleType == StyleServerType.AD_VERTICAL_VIDEO.type ||
                    styleType == StyleServerType.AD_VERTICAL_IMAGE.type -> "advertise"

            styleType == StyleServerType.VIDEO.type -> "shortVideo"

            styleType == StyleServerType.SMALL_VIDEO.type -> "smallVideo"

            else -> {
                "-1"
            }
        }
    }

    /**
     * Forwards all thirteen arguments unchanged to buildCommonStatistics, so both names produce
     * the same record.
     */
    fun fillCommonStatistics(
        statisticsContent: ContentStatBuilder? = null,
        pageId: String? = "-1",
        fromId: String? = "-1",
        fromTag: String? = "-1",
        algTransparent: String? = "-1",
        position: Int? = -1,
        algInfo: String? = "-1",
        pageName: String? = "-1",
        fromChildId: String? = "-1",
        fromChildTag: String? = "-1",
        tocId: String? = "-1",
        poolCode: String? = "-1",
        docID: String? = "-1",
    ): ContentStatBuilder {
        return buildCommonStatistics(
            statisticsContent,
            pageId,
            fromId,
            fromTag,
            algTransparent,
            position,
            algInfo,
            pageName,
            fromChildId,
            fromChildTag,
            tocId,
            poolCode,
            docID,
        )
    }

    /**
     * Fills the given builder in place, or a new one when none is given, and returns it without
     * reporting. In fillPageInfo, a null or empty page id, source, tag or transparent value
     * becomes "-1". In fillContentInfo, only fromChildId and fromChildTag get that check, poolCode
     * and docID are guarded against null only, and algInfo, position, pageName and tocId pass
     * through as given.
     */
    fun buildCommonStatistics(
        statisticsContent: ContentStatBuilder? = null,
        pageId: String? = "-1",
        fromId: String? = "-1",
        fromTag: String? = "-1",
        algTransparent: String? = "-1",
        position: Int? = -1,
        algInfo: String? = "-1",
        pageName: String? = "-1",
        fromChildId: String? = "-1",
        fromChildTag: String? = "-1",
        tocId: String? = "-1",
        poolCode: String? = "-1",
        docID: String? = "-1",
    ): ContentStatBuilder {
        val statContents =
            (statisticsContent ?: ContentStatBuilder()).apply {
                fillPageInfo(
                    pageId.takeIf { !it.isNullOrEmpty() }
                        ?: "-1",
                    fromId.takeIf { !it.isNullOrEmpty() }
                        ?: "-1",
                    fromTag.takeIf { !it.isNullOrEmpty() }
                        ?: "-1",
                    algTransparent.takeIf { !it.isNullOrEmpty() }
                        ?: "-1",
                    null,
                    "-1",
                )
                // The slots are positional. Here algInfo takes the first slot, which
                // fillArticleStatistics fills with fromId.
                fillContentInfo(
                    algInfo,
                    position,
                    pageName,
                    fromChildId.takeIf { !it.isNullOrEmpty() }
                        ?: "-1",
                    tocId,
                    poolCode ?: "-1",
                    docID ?: "-1",
                    null,
                    fromChildTag.takeIf { !it.isNullOrEmpty() }
                        ?: "-1",
                )
            }
        // fillExtraInfo is called with no arguments, after the page and content slots are set.
        statContents.fillExtraInfo()
        return statContents
    }

    /**
     * Puts pageId, pageName, fromTag and childId into fillPageInfo's first four slots and toSource
     * into the sixth, adds the entity's content fields and reports with report(). No advertising
     * filter runs on this path.
     */
    fun reportExposure(
        entity: DrareVanContentEntity,
        position: Int,
        fromId: String? = "-1",
        fromTag: String? = "-1",
        pageId: String? = "-1",
        pageName: String? = "-1",
        childId: String? = "-1",
        toSource: String? = "-1",
    ) {
        val statistics = ContentStatBuilder().apply {
            fillPageInfo(
                pageId.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                pageName.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                fromTag.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                childId.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                null,
                toSource.takeIf { !it.isNullOrEmpty() }
                    ?: "-1"
            )
        }
        // fromId reaches the builder only through the content fields, and a null fromId becomes
        // "-1".
        fillContentStatistics(statistics, entity, position, fromId ?: "-1").report()
    }

    @JvmOverloads
    fun reportEvent(
        entity: DrareVanContentEntity,
        position: Int,
        fromId: String? = "-1",
        fromTag: String? = "-1",
        jsonTrack: ItemContext? = null,
        toSource: String? = "-1",
        inspectTime: Long? = -1,
        interactId: String? = null
    ) {
        // Advertising styles return before any builder is made, so nothing is reported for them.
        if (isAdStyle(entity.styleType)) {
            return
        }
        // jsonTrack is passed on as the ItemContext that supplies the module position, and the
        // finished builder is sent with reportNow.
        buildContentStatistics(
            entity,
            position,
            fromId,
            fromTag,
            jsonTrack,
            toSource,
            inspectTime,
            interactId
        ).reportNow()
    }

    /**
     * Dispatches on entity.isPlayable and returns the same builder it mutated, so callers can
     * chain a report call. sourcePage reaches the builder only on the playable path.
     */
    fun fillContentStatistics(
        statisticsContent: ContentStatBuilder,
        entity: DrareVanContentEntity,
        position: Int,
        fromId: String? = "-1",
        sourcePage: String? = "-1"
    ): ContentStatBuilder {
        if (entity.isPlayable) {
            statisticsContent.fillPlayableStatistics(
                entity,
                position,
                fromId,
                sourcePage
            )
        } else {
            statisticsContent.fillArticleStatistics(entity, position, fromId)
        }
        return statisticsContent
    }

    /**
     * Builds the page and extra information shared by the exposure, click, event and
     * playable-exposure reports, then adds the content fields. Without an ItemContext, both
     * module-position slots are "-1".
     */
    fun buildContentStatistics(
        entity: DrareVanContentEntity,
        position: Int,
        fromId: String? = "-1",
        fromTag: String? = "-1",
        undefinedTrack: ItemContext? = null,
        toSource: String? = "-1",
        inspectTime: Long? = -1,
        interactId: String? = null
    ): ContentStatBuilder {
        val statistics =
            ContentStatBuilder()
        statistics.apply {
            // The interact id is set only when hasText accepts it; otherwise setInteractId is not
            // called.
            interactId.takeIf { it.hasText() }?.let {
                setInteractId(it)
            }
            // The page slots hold fromTag, the module position as an Int turned into text, a fixed
            // "-1", the position as getModulePosAsString gives it, another "-1", and the entity's
            // pool code.
            fillPageInfo(
                fromTag.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                undefinedTrack?.getModulePos()?.toString().takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                "-1",
                undefinedTrack?.getModulePosAsString().takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                "-1",
                entity.reportInfo.poolCode
            )
            // A positional call: the third slot holds detailTopDocId, the ninth holds the long
            // video's recommendInfo and the fourteenth holds inspectTime as text. A null
            // inspectTime therefore arrives as "null", while the default -1 arrives as "-1".
            fillExtraInfo(
                null,
                null,
                entity.reportInfo.detailTopDocId.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                null,
                null,
                null,
                null,
                null,
                entity.castTo(UnifiedLongVideoEntity::class.java)?.longVideo?.recommendInfo ?: "-1",
                null,
                null,
                null,
                null,
                inspectTime.toString()
            )
        }
        // toSource is passed on as sourcePage, so it is reported only for playable entities.
        return fillContentStatistics(statistics, entity, position, fromId ?: "-1", toSource)
    }

    /**
     * Applies the same bracket and quote stripping as fillPlayableStatistics, so ["a"] gives a and
     * a missing or empty tag gives "-1". The literal text null is not mapped to "-1" here.
     */
    fun getVideoTag(feedsVideoInfo: DrareVanContentEntity): String {
        val trackParamStr = mutableMapOf<String, String>()
        val trackParam = feedsVideoInfo.asVideoArticle()?.videoArticle?.trackParam
        if (!trackParam.isNullOrEmpty()) {
            JsonUtils.parseToMap(trackParam, trackParamStr)
        }
        val noBracketStr = trackParamStr["videoTag"]?.replace("[", "")
        val bracketStr = noBracketStr?.replace("]", "")
        val quoteStr = bracketStr?.replace("\"", "")
        return if (quoteStr.isNullOrEmpty()) {
            "-1"
        } else {
            quoteStr
        }
    }

    /** Reports the exposure of [entity] at [position] of a content list, exposed from [inspectTime]. */
    fun reportContentExposure(
        entity: DrareVanContentEntity,
        position: Int,
        fromId: String? = "-1",
        fromTag: String? = "-1",
        undefinedTrack: ItemContext? = null,
        toSource: String? = "-1",
        inspectTime: Long? = -1
    ) {
        // No interactId is passed, so buildContentStatistics leaves the interact id unset.
        buildContentStatistics(entity, position, fromId, fromTag, undefinedTrack, toSource, inspectTime)
            .reportNormalContentExposure()
    }

    /** Reports a click on [entity] at [position] of a content list. */
    fun reportContentClick(
        entity: DrareVanContentEntity,
        position: Int,
        fromId: String? = "-1",
        fromTag: String? = "-1",
        undefinedTrack: ItemContext? = null,
        toSource: String? = "-1"
    ) {
        // inspectTime keeps its default of -1, so the fourteenth extra slot carries "-1".
        buildContentStatistics(entity, position, fromId, fromTag, undefinedTrack, toSource)
            .reportNormalContentClick()
    }

    /**
     * Reports the exposure of [usl] at [subPos] of a list: [source] is where it sits (the
     * position type, "content_list"), [cSource] the page, [source2] (else [source3]) the source
     * page, and [playExpose] when its exposure started. A null entity reports nothing.
     */
    fun reportExposure(
        usl: DrareVanContentEntity?,
        subPos: Int,
        source: String?,
        cSource: String?,
        source2: String?,
        source3: String?,
        playExpose: Long?
    ) {
        if (usl == null) {
            return
        }
        // source becomes fromId and cSource becomes fromTag. No ItemContext is passed, so both
        // module-position slots are "-1".
        reportContentExposure(usl, subPos, source, cSource, null, source2 ?: source3, playExpose)
    }

    /**
     * Reports that the module [moduleType] (at [modulePos], with id [moduleId] and title
     * [moduleName]) was shown; each call reports again.
     */
    fun reportModuleExposure(
        moduleType: String?,
        modulePos: String? = "-1",
        moduleId: String? = "-1",
        moduleName: String? = "-1"
    ) {
        // Each of the four values falls back to "-1" when it is null or empty, before
        // setModuleInfo receives it.
        ModuleExposureStat().setModuleInfo(
            moduleType.takeIf { !it.isNullOrEmpty() } ?: "-1",
            modulePos.takeIf { !it.isNullOrEmpty() } ?: "-1",
            moduleId.takeIf { !it.isNullOrEmpty() } ?: "-1",
            moduleName.takeIf { !it.isNullOrEmpty() } ?: "-1"
        ).reportModuleExposure()
    }

    /**
     * The exposure of one item of the module [moduleName]: the slots of the common statistics
     * (see [buildCommonStatistics]) less the builder, with the item's id and title in the sid
     * slots as the article statistics put them, and [startTime] when its exposure started.
     * The fields left out are "-1", so that mergeExtras can fill them in before it is reported.
     */
    fun buildExposureStatistics(
        moduleName: String? = "-1",
        fromId: String? = "-1",
        fromTag: String? = "-1",
        algTransparent: String? = "-1",
        position: Int? = -1,
        positionType: String? = "-1",
        category: String? = "-1",
        pageName: String? = "-1",
        strategyId: String? = "-1",
        moduleId: String? = "-1",
        itemId: String? = "-1",
        itemTitle: String? = "-1",
        startTime: Long? = -1
    ): ContentStatBuilder = ContentStatBuilder().apply {
        // Only four page slots are filled. The first is always "-1", followed by fromId, fromTag
        // and pageName, each set to "-1" when null or empty.
        fillPageInfo(
            "-1",
            fromId.takeIf { !it.isNullOrEmpty() } ?: "-1",
            fromTag.takeIf { !it.isNullOrEmpty() } ?: "-1",
            pageName.takeIf { !it.isNullOrEmpty() } ?: "-1",
        )
        // Named arguments, so the order here does not matter. moduleName fills both moduleType and
        // moduleTitle, while positionType, position, category, strategyId, algTransparent and
        // moduleId pass through unchecked, including null.
        fillVideoInfo(
            positionType = positionType,
            position = position,
            category = category,
            strategyID = strategyId,
            algTransparent = algTransparent,
            sid = itemId.takeIf { !it.isNullOrEmpty() } ?: "-1",
            sidName = itemTitle.takeIf { !it.isNullOrEmpty() } ?: "-1",
            moduleType = moduleName.takeIf { !it.isNullOrEmpty() } ?: "-1",
            moduleID = moduleId,
            moduleTitle = moduleName.takeIf { !it.isNullOrEmpty() } ?: "-1",
        )
        // A null startTime becomes -1, and requestId is always "-1" on this builder.
        putParam("startTime", (startTime ?: -1L).toString())
        putParam("requestId", "-1")
    }

    /**
     * A click on an entry of a module, in the form of [buildExposureStatistics]: the module
     * ([moduleName]), the entry's [position], the strategy, the entry's id and title in the sid
     * slots ([itemId] and [itemTitle], or a carousel's [sowingId] and [sowingName]), with the
     * [clickArea] and the list the entry came from ([comeFromType]). Missing fields are "-1".
     */
    fun buildClickStatistics(
        moduleName: String? = "-1",
        comeFromType: String? = "-1",
        position: Int? = -1,
        clickArea: String? = "-1",
        strategyId: String? = "-1",
        itemId: String? = "-1",
        itemTitle: String? = "-1",
        sowingId: String? = null,
        sowingName: String? = null
    ): ContentStatBuilder = ContentStatBuilder().apply {
        // A non-null sowingId or sowingName takes precedence over the item values even when it is
        // empty. For example, sowingId "" with itemId "42" gives "-1", not "42".
        fillVideoInfo(
            position = position,
            strategyID = strategyId,
            sid = (sowingId ?: itemId).takeIf { !it.isNullOrEmpty() } ?: "-1",
            sidName = (sowingName ?: itemTitle).takeIf { !it.isNullOrEmpty() } ?: "-1",
            moduleType = moduleName.takeIf { !it.isNullOrEmpty() } ?: "-1",
            moduleTitle = moduleName.takeIf { !it.isNullOrEmpty() } ?: "-1",
        )
        // Null click area and list type become "-1"; empty strings pass through unchanged.
        putParam("clickArea", clickArea ?: "-1")
        putParam("comeFromType", comeFromType ?: "-1")
        putParam("requestId", "-1")
    }

    /**
     * A statistic of an entry of a module (the mine page's tables, banners and buttons): the
     * module ([moduleId], [moduleStyle] its type, [moduleName] its title, [modulePos]), where the
     * entry sits ([position], else [index]; [positionType], [category]) and the entry's id and
     * name ([contentId]; [contentName], else [itemName]). Missing fields are "-1".
     */
    fun buildCommonStatistics(
        moduleId: String? = "-1",
        modulePos: String? = "-1",
        moduleName: String? = "-1",
        moduleStyle: String? = "-1",
        position: Int? = null,
        index: Int? = -1,
        positionType: String? = "-1",
        category: String? = "-1",
        contentId: String? = "-1",
        contentName: String? = null,
        itemName: String? = "-1"
    ): ContentStatBuilder = ContentStatBuilder().apply {
        // position wins when it is non-null; otherwise index is used, which defaults to -1.
        // contentName defaults to null, so itemName supplies the title unless a name is given. No
        // value here is replaced with "-1" when empty, and nulls pass through.
        fillVideoInfo(
            positionType = positionType,
            position = position ?: index,
            category = category,
            docID = contentId,
            title = contentName ?: itemName,
            moduleType = moduleStyle,
            modulePos = modulePos,
            moduleID = moduleId,
            moduleTitle = moduleName,
        )
    }

    /**
     * A statistic of a module shown as a whole (the task center's entries): the module
     * ([moduleName]), its [block], and where given the [result] and [itemType]. Missing fields
     * are "-1".
     */
    fun buildCommonStatistics(
        moduleName: String?,
        block: String?,
        result: String? = "-1",
        itemType: String? = "-1"
    ): ContentStatBuilder = buildCommonStatistics(moduleName = moduleName).apply {
        // The base comes from the module overload of buildCommonStatistics, the only overload that
        // accepts moduleName alone. moduleName therefore lands only in moduleTitle, a null
        // moduleName stays null, and every other slot keeps that overload's defaults. The three
        // params added here turn null into "-1".
        putParam("block", block ?: "-1")
        putParam("result", result ?: "-1")
        putParam("itemType", itemType ?: "-1")
    }

    /**
     * A click on a module shown as a whole, in the form of the four-field [buildCommonStatistics]:
     * the module ([moduleName]), its [block] and where given the [itemType].
     */
    fun buildClickStatistics(
        moduleName: String?,
        block: String?,
        itemType: String? = "-1"
    ): ContentStatBuilder = buildClickStatistics(moduleName = moduleName).apply {
        // The base comes from the nine-parameter buildClickStatistics, so an empty or null
        // moduleName becomes "-1" in both module slots. clickArea, comeFromType and requestId stay
        // "-1" before block and itemType are added.
        putParam("block", block ?: "-1")
        putParam("itemType", itemType ?: "-1")
    }

    /**
     * A publisher-list statistic: the author (id and name, in the sid slots as the article
     * statistics put them), the strategy [medialId], the position and the list's types.
     */
    fun buildCommonStatistics(
        authorInfoId: String?,
        authorName: String?,
        fromId: String?,
        fromType: String?,
        medialId: String?,
        positionInList: Int,
        pType: String?
    ): ContentStatBuilder = ContentStatBuilder().apply {
        // Positional in the same order as fillArticleStatistics: fromId, the position, "-1" where
        // that method puts algInfo, medialId where it puts a fixed "-1", "-1" in the transparent
        // slot, then the author id and name.
        fillContentInfo(fromId ?: "-1", positionInList, "-1", medialId ?: "-1", "-1", authorInfoId ?: "-1", authorName ?: "-1")
        addParam("fromType", fromType ?: "-1")
        addParam("pType", pType ?: "-1")
    }

    /**
     * A click on page [position] of a carousel whose entity can be played: the entity's content
     * statistics (as [fillContentStatistics] gathers them) with the list it came from
     * ([comeFromType]), reported as a content click.
     */
    fun reportCarouselClick(
        entity: DrareVanContentEntity,
        position: Int,
        fromId: String? = "-1",
        comeFromType: String? = "-1",
    ) {
        // No fillPageInfo call runs on this path, so only the content fields and comeFromType are
        // reported.
        val statistics = ContentStatBuilder()
        fillContentStatistics(statistics, entity, position, fromId ?: "-1")
        statistics.putParam("comeFromType", comeFromType ?: "-1")
        statistics.reportClick()
    }

    /**
     * The exposure of a playable entity at [index] (a carousel page coming into view): its content
     * statistics with the item's module position, the list it came from and when it came into
     * view ([startTime]).
     */
    fun reportPlayableExposure(
        data: DrareVanContentEntity,
        index: Int,
        comeFromType: String? = "-1",
        itemContext: ItemContext? = null,
        startTime: Long? = -1,
    ) {
        // Uses buildContentStatistics' defaults: fromId, fromTag and toSource are "-1", and
        // inspectTime is -1. The start time is then set separately, with a null startTime becoming
        // -1.
        buildContentStatistics(data, index, undefinedTrack = itemContext).apply {
            putParam("comeFromType", comeFromType ?: "-1")
            setStartTime((startTime ?: -1L).toString())
        }.report()
    }

    /**
     * The stay on page [position] of a carousel, in the form of [buildClickStatistics]: the
     * module ([moduleId]), the strategy, the carousel item's id and name in the sid slots and the
     * list it came from ([comeFromType]). Missing fields are "-1".
     */
    fun buildDwellStatistics(
        comeFromType: String? = "-1",
        moduleId: String? = "-1",
        position: Int? = -1,
        strategyId: String? = "-1",
        sowingId: String? = "-1",
        sowingName: String? = "-1",
    ): ContentStatBuilder = ContentStatBuilder().apply {
        // moduleId and strategyId pass through unchecked, while the carousel id and name become
        // "-1" when null or empty.
        fillVideoInfo(
            position = position,
            strategyID = strategyId,
            sid = sowingId.takeIf { !it.isNullOrEmpty() } ?: "-1",
            sidName = sowingName.takeIf { !it.isNullOrEmpty() } ?: "-1",
            moduleID = moduleId,
        )
        putParam("comeFromType", comeFromType ?: "-1")
        putParam("requestId", "-1")
    }

    /** A click on [clickArea] of the page [pageId], ready to report. */
    fun buildClickEvent(pageId: String, clickArea: String): ContentStatBuilder =
        ContentStatBuilder().apply {
            // A plain page-and-area click with no content fields; the caller reports it.
            setPageId(pageId)
            addParam("clickArea", clickArea)
        }

    /**
     * True when any of the five style checks accepts the entity's style type, or when fromId is
     * "longVideo", the same fromId test that selects the long-video branch in
     * fillPlayableStatistics.
     */
    internal fun isSpecialStyle(entity: DrareVanContentEntity): Boolean {
        return isVideo(entity.styleType) || isSmallVideo(entity.styleType) || isLongVideo(entity.styleType)
                || isEllatia(entity.styleType) || isTellaTo(entity.styleType)
                || entity.fromId == "longVideo"
    }

    /**
     * Compares the lists element by element with ==, so separate list instances with equal
     * elements in the same order match. The size check runs first so listTwo[index] stays in
     * range. For example, [1,2] against [1,3] gives false, and two empty lists give true.
     */
    fun <T> isSameList(listOne: List<T>, listTwo: List<T>): Boolean {
        if (listOne.size != listTwo.size) {
            return false
        }
        var isEqual = true
        listOne.forEachIndexed { index, t ->
            if (t != listTwo[index]) {
                isEqual = false
            }
        }
        return isEqual
    }

    /**
     * Sends a play record with reportNow. Five page values go into fillPageInfo, each "-1" when
     * null or empty. The content slots are positional with moduleName first, and only modulePos
     * and videoUrl are checked for emptiness there. cosTime takes the fourteenth extra slot, the
     * one buildContentStatistics uses for inspectTime.
     */
    fun reportVideoPlay(
        pageId: String? = "-1",
        fromId: String? = "-1",
        sourcePage: String? = "-1",
        pageName: String? = "-1",
        position: Int? = -1,
        moduleName: String? = "-1",
        contentId: String? = "-1",
        modulePos: String? = "-1",
        videoUrl: String? = "-1",
        playCode: String? = "-1",
        playCodeTime: String? = "-1",
        outTime: String? = "-1",
        cosTime: Long? = -1,
        interactId: String? = null,
    ) {
        ContentStatBuilder().apply {
            interactId.takeIf { it.hasText() }?.let {
                setInteractId(it)
            }
            fillPageInfo(
                pageId.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                fromId.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                sourcePage.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                pageName.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                "-1"
            )
            fillContentInfo(
                moduleName,
                position,
                contentId,
                modulePos.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                playCode,
                playCodeTime,
                outTime,
                null,
                videoUrl.takeIf { !it.isNullOrEmpty() }
                    ?: "-1"
            )
            // A null cosTime arrives as the text "null", while the default -1 arrives as "-1".
            fillExtraInfo(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                cosTime.toString()
            )
        }.reportNow()
    }

    /**
     * Advertising styles are dropped. The string jsonTrack takes the second page slot, toSource
     * the fourth and the pool code the sixth. pageName reaches the builder as sourcePage on the
     * playable path only.
     */
    fun reportPoolClick(
        entity: DrareVanContentEntity,
        position: Int,
        fromId: String? = "-1",
        fromTag: String? = "-1",
        jsonTrack: String? = "-1",
        toSource: String? = "-1",
        pageName: String? = "-1",
    ) {
        if (isAdStyle(entity.styleType)) {
            return
        }
        val statistics = ContentStatBuilder().apply {
            fillPageInfo(
                fromTag.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                jsonTrack.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                "-1",
                toSource.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                "-1",
                entity.reportInfo.poolCode
            )
            // Only the first three extra slots are given, with detailTopDocId in the third as in
            // buildContentStatistics.
            fillExtraInfo(
                null,
                null,
                entity.reportInfo.detailTopDocId.takeIf { !it.isNullOrEmpty() }
                    ?: "-1"
            )
        }
        fillContentStatistics(statistics, entity, position, fromId ?: "-1", pageName).report()
    }

    /**
     * Compared with reportPoolClick, toSource and jsonTrack swap page slots, no pool code is
     * passed and fillExtraInfo runs with no arguments, so detailTopDocId is not added. fromId is
     * passed as given, where the click path turns a null fromId into "-1".
     */
    fun reportPoolExpose(
        entity: DrareVanContentEntity,
        position: Int,
        fromId: String? = "-1",
        fromTag: String? = "-1",
        jsonTrack: String? = "-1",
        toSource: String? = "-1",
        pageName: String? = "-1",
    ) {
        if (isAdStyle(entity.styleType)) {
            return
        }
        val statistics = ContentStatBuilder().apply {
            fillPageInfo(
                fromTag.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                toSource.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                "-1",
                jsonTrack.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                "-1"
            )
            fillExtraInfo()
        }
        fillContentStatistics(statistics, entity, position, fromId, pageName).report()
    }

    /**
     * Builds a ModuleExposureStat rather than a ContentStatBuilder. The page values and fromTag go
     * into fillPageInfo, inspectTime and the module position go into fillModuleInfo, and the
     * transparent data and issued reason go in as extras, each "-1" when null or empty.
     */
    fun reportAdStat(
        pageId: String? = "-1",
        pageFromId: String? = "-1",
        pageName: String? = "-1",
        fromId: String? = "-1",
        interactId: String? = "-1",
        fromTag: String? = "-1",
        modelPos: String? = "-1",
        adTransparent: String? = "-1",
        issueReason: String? = "-1",
        inspectTime: Long? = -1,
        triggered: Boolean? = false,
    ) {
        ModuleExposureStat().apply {
            interactId.takeIf { it.hasText() }?.let {
                setInteractId(it)
            }
            fillPageInfo(
                pageId.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                pageFromId.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                pageName.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                fromId.takeIf { !it.isNullOrEmpty() }
                    ?: "-1",
                null,
                fromTag.takeIf { !it.isNullOrEmpty() }
                    ?: "-1"
            )
            // Positional: inspectTime goes into the third slot as text, so a null value arrives as
            // "null", and modelPos goes into the fifth.
            fillModuleInfo(
                null,
                null,
                inspectTime.toString(),
                null,
                modelPos.takeIf { !it.isNullOrEmpty() }
                    ?: "-1"
            )
            putExtra(
                "algTransparent",
                adTransparent.takeIf { !it.isNullOrEmpty() }
                    ?: "-1"
            )
            putExtra(
                "issuedReason",
                issueReason.takeIf { !it.isNullOrEmpty() }
                    ?: "-1"
            )
            // triggered is passed straight through, including null.
            reportModuleOnce(triggered)
        }
    }

    /**
     * The exposure of a module that a result page shows (the search page's recommendation, series
     * and tag cards): its type and position on the page [statPageId], the page and material it
     * was issued from, its transparent data and video, and when its exposure began ([exposureTime],
     * now when unset). [isRank] marks a ranking module.
     */
    fun reportAdStat(
        sourceModule: String?,
        modulePos: String? = "-1",
        adSourcePageId: String? = "-1",
        adMaterialId: String? = "-1",
        statPageId: String? = "-1",
        adDest: String? = "-1",
        adVid: String? = "-1",
        exposureTime: Long? = -1,
        isRank: Boolean = false,
    ) {
        ModuleExposureStat().apply {
            // The module type, position and material id fall back to "-1", and the fourth module
            // slot is always null.
            setModuleInfo(sourceModule ?: "-1", modulePos ?: "-1", adMaterialId ?: "-1", null)
            setPageInfo(statPageId ?: "-1")
            putExtra("sourcePageID", adSourcePageId ?: "-1")
            putExtra("algTransparent", adDest ?: "-1")
            putExtra("vid", adVid ?: "-1")
            putExtra("isRank", if (isRank) "1" else "0")
            // showTime is put only for a positive exposureTime; null, zero or the default -1
            // leaves it out.
            if (exposureTime != null && exposureTime > 0) {
                putParam("showTime", exposureTime.toString())
            }
            reportModuleExposure()
        }
    }

    // advertising styles are not reported by this helper
    private fun isAdStyle(styleType: Int) = mapStyleToFromId(styleType) == "advertise"

    /**
     * Delegates to reportVideoPlay with interactId null, so hasText rejects it and no interact id
     * is set.
     */
    fun reportPlay(
        pageId: String? = "-1",
        fromId: String? = "-1",
        sourcePage: String? = "-1",
        pageName: String? = "-1",
        position: Int? = -1,
        moduleName: String? = "-1",
        contentId: String? = "-1",
        modulePos: String? = "-1",
        videoUrl: String? = "-1",
        playCode: String? = "-1",
        playCodeTime: String? = "-1",
        outTime: String? = "-1",
        cosTime: Long? = -1
    ) {
        reportVideoPlay(
            pageId, fromId, sourcePage, pageName, position, moduleName, contentId, modulePos,
            videoUrl, playCode, playCodeTime, outTime, cosTime, null
        )
    }
}
