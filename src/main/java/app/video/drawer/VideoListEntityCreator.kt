/*
 * Turns a protobuf video drawer into a list of unified feed entities, one per supported drawer
 * item. parse makes one CaAdParser per call and sends every item through createEntity, which picks
 * a builder by the item's first type. Each builder checks counts or converts the proto, often by
 * writing it to JSON and reading that into a bean, and returns null to drop the item. parse then
 * sets recommendation type, strategy id and request time on each kept entity. Last, it gives every
 * ad that became an entity to the same CaAdParser as an exclusion list.
 */
package app.video.drawer

import app.AppContextHolder
import app.data.parser.IconGroupParser
import app.data.parser.InterestsParser
import app.data.parser.LongVideoParser
import app.data.parser.PbBeanConverter
import app.data.parser.SowingInfoConverter
import app.drawer.isMixAd
import app.drawer.getFirstType
import app.drawer.toDrawerStyleType
import app.drawer.toStyleServerType
import app.log4.YoliLog
import com.heytap.browser.common.log.Log
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.json.JsonUnified
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.ad.PbAdMix
import com.heytap.video.pb.ad.PbAdSdk
import com.heytap.video.pb.ad.PbUnionAdSdk
import com.heytap.video.pb.common.PbDuanju
import com.heytap.video.pb.common.PbIconGroup
import com.heytap.video.pb.common.PbInterests
import com.heytap.video.pb.common.PbEllatia
import com.heytap.video.pb.common.PbEllatiaCard
import com.heytap.video.pb.common.PbSlideTopicStyle
import com.heytap.video.pb.common.PbSowingInfo
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.pb.longvideo.PbLvDrawerItem
import com.heytap.video.pb.pojo.ad.MixAdBean
import com.heytap.video.pb.pojo.ad.SdkAdBean
import com.heytap.video.pb.pojo.common.EllatiaCardBean
import com.heytap.video.pb.pojo.common.EllatiaVOBean
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.pb.pojo.shortvideo.VideoArticleBean
import com.heytap.video.pb.shortvideo.PbVideoArticle
import com.heytap.video.unified.biz.constants.VideoDrawerItemType
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedIconGroupEntity
import com.heytap.video.unified.biz.entity.UnifiedInterestTagEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.video.unified.biz.entity.UnifiedMobRawAdEntity
import com.heytap.video.unified.biz.entity.UnifiedEllatiaCardEntity
import com.heytap.video.unified.biz.entity.UnifiedEllatiaEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToFeedEntity
import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity
import com.heytap.video.unified.biz.entity.UnifiedSowingBannerEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Item
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.stat.PlayEventStat
import com.heytap.yoli.component.utils.ProtoJsonUtils
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.getFromId
import com.heytap.yoli.utils.getRecType
import com.heytap.yoli.utils.getRefreshTimes
import com.heytap.yoli.utils.isPullDown
import com.heytap.yoli.utils.caAdTag
import com.heytap.yoli.utils.clientRequestTime
import com.ixtavio.feed.api.ad.UniqueAd
import java.io.IOException

/**
 * Implements DrawerContentParser, so callers are expected to check accepts before calling parse on
 * the same drawer.
 */
class VideoListEntityCreator : DrawerContentParser {
    companion object {
        const val TAG = "VideoListEntityCreator"

        /**
         * Map keys for the expired main URL report sent from createVideoArticleEntity.
         */
        private const val VIDEO_ID_KEY = "video_id"
        private const val MAIN_URL_EXPIRE_TIME_KEY = "video_pb_main_url_expire_time"
    }

    /**
     * Builds the entity for one drawer item, or returns null so parse drops it. styleServerType is
     * the drawer-level style; it defaults to EMPTY when no drawer style applies.
     */
    private fun createEntity(
        item: PbVideoPageList.VideoDrawerItem,
        param: QueryParam,
        caAdParser: CaAdParser,
        styleServerType: StyleServerType = StyleServerType.EMPTY,
    ): DrareVanContentEntity? {
        // The from-id of the query becomes the channel key stored on every entity built from this
        // item.
        val channelKey: String = param.getFromId()
        val itemType = item.getFirstType()
        // A drawer-level style wins over the item's own style. If the drawer style is EMPTY, the
        // item's own mapping is used.
        val serverType = if (styleServerType != StyleServerType.EMPTY) {
            styleServerType.type
        } else {
            item.toStyleServerType().type
        }
        //后面的逻辑只处理这些类型 其它类型都不支持
        return when {
            itemType == VideoDrawerItemType.VIDEO_ARTICLE.type -> createVideoArticleEntity(
                item.videoArticle,
                channelKey,
                serverType
            )
            // SDK ads always take the item's own style type and ignore the drawer-level override,
            // unlike the other branches.
            itemType == VideoDrawerItemType.SDK_AD.type -> createAdTransparentEntity(
                item.sdkAd,
                channelKey,
                item.toStyleServerType().type,
                caAdParser
            )
            itemType == VideoDrawerItemType.SOWING_INFO.type -> createSowingBannerEntity(
                item.sowingInfo,
                channelKey,
                serverType
            )
            itemType == VideoDrawerItemType.ICON_GROUP.type -> createIconGroupEntity(
                item.iconGroup,
                channelKey,
                serverType
            )
            itemType == VideoDrawerItemType.SLIDE_TOPIC_SHORT_VIDEO.type ||
                    itemType == VideoDrawerItemType.SLIDE_TOPIC_GAME_APP.type ||
                    itemType == VideoDrawerItemType.SLIDE_TOPIC_FOLLOW_DYNAMICS.type -> createSlideTopicEntity(
                item.slideTopic,
                channelKey,
                serverType
            )
            itemType == VideoDrawerItemType.INTERESTS.type -> createInterestsEntity(
                item.interests,
                channelKey,
                serverType
            )
            itemType == VideoDrawerItemType.LV_DRAWER_ITEM_VO.type -> createLongVideoEntity(
                item.lvDrawerItemVO,
                channelKey,
                serverType
            )
            itemType == VideoDrawerItemType.ELLATIA.type -> createEllatiaEntity(
                item.ellatiaVO,
                channelKey,
                serverType
            )
            itemType == VideoDrawerItemType.ELLATIA_CARD.type -> createEllatiaCardEntity(
                item.ellatiaCardVO,
                channelKey,
                serverType
            )

            // Unlike the other builders, this one takes neither a channel key nor a style type.
            itemType == VideoDrawerItemType.SHORT_DRAMA_FEED.type -> createTellaToEntity(item.duanjuVo)

            // Union SDK ads get only the channel key; their style type is fixed inside
            // createMobRawAdEntity.
            itemType == VideoDrawerItemType.UNION_SDK_AD.type -> createMobRawAdEntity(
                item.unionSdkAd,
                channelKey
            )
            // Checked after all the type comparisons, so an item whose first type matches an
            // earlier branch is never treated as a mix ad.
            item.isMixAd() -> createMixAdEntity(item.mixAd, channelKey, serverType)
            else -> {
                // Any item type not handled above is skipped, so the rest of the drawer is kept.
                null
            }
        }
    }

    private fun createIconGroupEntity(
        group: PbIconGroup.IconGroup,
        channelKey: String,
        styleServerType: Int
    ): UnifiedIconGroupEntity? {
        //只有四个或八个icon才允许显示icon组
        if (group.iconListList.size != 4 && group.iconListList.size != 8) {
            // For example, a group of 6 icons returns null here and never reaches IconGroupParser.
            return null
        }
        val data = IconGroupParser.toIconGroup(group)
        return UnifiedIconGroupEntity(data, channelKey, styleServerType)
    }

    private fun createInterestsEntity(
        interests: PbInterests.Interests,
        channelKey: String,
        styleServerType: Int
    ): UnifiedInterestTagEntity? {
        //控制标签最少3个，最多20个
        if (interests.labelsCount < 3 || interests.labelsCount > 20) {
            // The range is inclusive: 3 and 20 labels are kept, while 2 or 21 labels drop the
            // item.
            return null
        }
        val data = InterestsParser.toInterests(interests)
        return UnifiedInterestTagEntity(data, channelKey, styleServerType)
    }

    private fun createLongVideoEntity(
        vo: PbLvDrawerItem.LvDrawerItemVO,
        channelKey: String,
        styleServerType: Int
    ): UnifiedLongVideoEntity {
        val data = LongVideoParser.toLongVideoBeanFromDrawer(vo)
        return UnifiedLongVideoEntity(data, channelKey, styleServerType)
    }

    private fun createMixAdEntity(
        ad: PbAdMix.MixAd,
        channelKey: String,
        styleServerType: Int
    ): UnifiedMixAdEntity? {
        // The proto is written to JSON and read into MixAdBean. Only IOException is caught; it is
        // printed and data stays null, so the item is dropped.
        var data: MixAdBean? = null
        try {
            data = JsonUnified.fromJson(ProtoJsonUtils.toJson(ad), MixAdBean::class.java)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return data?.let { UnifiedMixAdEntity(it, channelKey, styleServerType) }
    }

    private fun createEllatiaCardEntity(
        vo: PbEllatiaCard.EllatiaCardVO,
        channelKey: String,
        styleServerType: Int
    ): UnifiedEllatiaCardEntity? {
        // Same JSON round trip as createMixAdEntity. A failed read leaves data null and the card
        // is skipped.
        var data: EllatiaCardBean? = null
        try {
            data = JsonUnified.fromJson(ProtoJsonUtils.toJson(vo), EllatiaCardBean::class.java)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return data?.let { UnifiedEllatiaCardEntity(it, channelKey, styleServerType) }
    }

    private fun createEllatiaEntity(
        vo: PbEllatia.EllatiaVO,
        channelKey: String,
        styleServerType: Int
    ): UnifiedEllatiaEntity? {
        // Same JSON round trip. Only IOException is caught here; other exceptions pass up through
        // parse.
        var data: EllatiaVOBean? = null
        try {
            data = JsonUnified.fromJson(ProtoJsonUtils.toJson(vo), EllatiaVOBean::class.java)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return data?.let { UnifiedEllatiaEntity(it, channelKey, styleServerType) }
    }

    private fun createTellaToEntity(vo: PbDuanju.DuanjuVo): UnifiedTellaToFeedEntity? {
        // runCatching catches any Throwable from the conversion, logs its message and turns it
        // into a null entity.
        return kotlin.runCatching {
            val json = ProtoJsonUtils.toJson(vo)
            // The !! makes a null result from fromJson throw inside runCatching, so a null bean is
            // logged the same way as a parse error.
            JsonUnified.fromJson(json, TellaToInfo::class.java)!!
        }.onFailure {
            TellaToLogger.logError("VideoListEntityCreator", "createTellaToEntity error:${it.message}")
        }.getOrNull()?.let {
            UnifiedTellaToFeedEntity(it)
        }
    }

    /**
     * Checks each supported styleType with its own rule before converting. Any other style is
     * logged and dropped.
     */
    private fun createSlideTopicEntity(
        style: PbSlideTopicStyle.SlideTopicStyle,
        channelKey: String,
        styleServerType: Int
    ): UnifiedSlideTopicEntity? {
        var data: SlideTopicStyle? = null
        when (style.styleType) {
            2 -> {
                // Style 2 needs a non-empty title name and at least 3 items. For example, a titled
                // style with 2 items returns null.
                if (style.title == null || style.title.name.isEmpty() || (style.itemsList == null || style.itemsList.size < 3)) {
                    return null
                }
                data = PbBeanConverter.toSlideTopicStyle(style)
            }
            6 -> {
                // Style 6 needs the same title check, but one item is enough.
                if (style.title == null || style.title.name.isEmpty() || (style.itemsList == null || style.itemsList.isEmpty())) {
                    return null
                }
                data = PbBeanConverter.toSlideTopicStyle(style)
            }

            9 -> {
                if (style.itemsList == null || style.itemsList.size < 5) {
                    //游戏专题标签至少5个才显示
                    return null
                }
                // The converter may return null; the elvis operator then drops the item before its
                // items are read.
                data = PbBeanConverter.toSlideTopicStyle(style) ?: return null
                val items = data.slideTopicItems
                val newItems: MutableList<SlideTopicStyle.SlideTopicItem> = ArrayList()
                // Keeps only entries whose package is not installed on the device. The installed
                // check runs once per entry, so its cost grows with the item count.
                for (topicItem in items) {
                    if (!AppUtils.isApkInstalled(
                            AppContextHolder.instance.context,
                            topicItem.appInfo.pkgName
                        )
                    ) {
                        newItems.add(topicItem)
                    }
                }
                // The count is checked again after filtering. For example, 7 items with 3 already
                // installed leave 4, so the item is dropped even though it passed the first check.
                if (newItems.size < 5) {
                    return null
                }
                // Replaces the converted list on the bean, so the entity holds only the apps that
                // are not installed.
                data.slideTopicItems = newItems
            }

            7 -> {
                if (style.itemsList == null || style.itemsList.isEmpty()) {
                    //至少包含一个 up发布动态
                    return null
                }
                // This branch calls the converter with two extra flags, unlike the other branches.
                // A null result falls through to the final let and gives null.
                data = PbBeanConverter.toSlideTopicStyle(style, false, true)
                if (data != null) {
                    for (topicItem in data.slideTopicItems) {
                        topicItem.followStatus = true //关注状态设置为true
                    }
                }
            }
            else -> {
                // The log shows the resolved style server type, not the unsupported styleType
                // value.
                Log.i(
                    TAG,
                    "createSlideTopicEntity" + styleServerType + " error style"
                )
                return null
            }
        }
        return data?.let { UnifiedSlideTopicEntity(it, channelKey, styleServerType) }
    }

    private fun createSowingBannerEntity(
        info: PbSowingInfo.SowingInfo,
        channelKey: String,
        styleServerType: Int
    ): UnifiedSowingBannerEntity? {
        // Drops the banner when conversion gives null or a bean with no sowing items.
        val data = SowingInfoConverter.toSowingInfoBean(info)
        return if (data == null || data.sowingItemList.isEmpty()) {
            return null
        } else UnifiedSowingBannerEntity(data, channelKey, styleServerType)
    }

    /**
     * The ad may be null. The safe call on bidding sends null ads and empty bidding to the same
     * error path.
     */
    private fun createMobRawAdEntity(ad: PbUnionAdSdk.UnionSdkAd?, channelKey: String): UnifiedMobRawAdEntity? {
        val binding = ad?.bidding
        if (binding.isNullOrEmpty()) {
            YoliLog.error("MobAdRawEntityCreator", "convertEntity error, binding is null or empty.")
            return null
        }
        // The style server type is the fixed value 315 instead of the drawer or item style.
        return UnifiedMobRawAdEntity(
            binding,
            channelKey,
            315
        )
    }

    private fun createAdTransparentEntity(
        pbAdSdk: PbAdSdk.SdkAd,
        channelKey: String,
        styleServerType: Int,
        caAdParser: CaAdParser,
    ): UnifiedAdTransparentEntity? {
        // Built from the SDK ad's position id, position, ecpm and module id, then handed to the
        // per-parse CaAdParser with the ad's transparent bytes.
        val caVideoTransAdInfo = CaVideoTransAdInfo(
            pbAdSdk.adPosId,
            pbAdSdk.pos,
            pbAdSdk.ecpm,
            pbAdSdk.adModuleId
        )

        YoliLog.error(TAG, "createAdTransparentEntity: pbAdSdk.adPosId=${pbAdSdk.adPosId} ")

        // Registers the feed ad with the parser shared across this parse call. A null result means
        // no UniqueAd was produced, and the item is dropped without reading JSON.
        val uniqueAd = caAdParser.addFeedAd(caVideoTransAdInfo, pbAdSdk.adTransparent.toByteArray())
        if (uniqueAd != null) {
            var adInfo: SdkAdBean? = null
            try {
                adInfo = JsonUnified.fromJson(ProtoJsonUtils.toJson(pbAdSdk), SdkAdBean::class.java)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // An ad registered with the parser but whose JSON read fails still returns null, so it
            // is not added to the exclusion list in parse.
            if (adInfo != null) {
                return UnifiedAdTransparentEntity(adInfo, channelKey, styleServerType)
                    .apply {
                        // Storing the UniqueAd on the entity is how parse later finds which ads
                        // made it into the list.
                        this.uniqueAd = uniqueAd
                    }
            }
        }

        return null
    }

    private fun createVideoArticleEntity(
        article: PbVideoArticle.VideoArticle,
        channelKey: String,
        styleServerType: Int
    ): UnifiedVideoArticleEntity? {
        // A failed JSON read leaves articleBean null, so the log prints nulls and the method
        // returns null.
        var articleBean: VideoArticleBean? = null
        try {
            articleBean = JsonUnified.fromJson(ProtoJsonUtils.toJson(article), VideoArticleBean::class.java)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        YoliLog.info(
            TAG, "createVideoArticleEntity: videoId = ${articleBean?.id}, source = ${articleBean?.source}, " +
                    "mainUrlExpireTime = ${articleBean?.video?.mainUrlExpireTime}, " +
                    "pbMainUrlExpireTime = ${article.video.mainUrlExpireTime}"
        )
        articleBean?.let {
            val video = it.video
            if (video != null) {
                // Reports only when the converted bean's expire time is zero or negative and its
                // source is exactly "toutiao". The report's values come from the proto, not from
                // the bean.
                if(video.mainUrlExpireTime <= 0 && it.source == "toutiao"){
                    val playEventStat = PlayEventStat()
                    playEventStat.reportMainUrlExpire(hashMapOf(
                        Pair(VIDEO_ID_KEY, article.id.toString()),
                        Pair(MAIN_URL_EXPIRE_TIME_KEY, article.video.mainUrlExpireTime.toString())
                    ))
                }
            }
        }

        return articleBean?.let { data ->
            UnifiedVideoArticleEntity(data, channelKey, styleServerType)
                .apply {
                    // realTimeData is built from the entity just created, after its bean, channel
                    // key and style type are set.
                    realTimeData = Item.parseFromInfo(this, 0)
                }
        }
    }

    /**
     * Maps every drawer item to an entity in order, drops the nulls and then settles the ad
     * bookkeeping for this batch.
     */
    override fun parse(videoDrawer: PbVideoPageList.VideoDrawer, param: QueryParam?): List<DrareVanContentEntity> {
        // param must not be null; require throws IllegalArgumentException otherwise.
        require(param != null)
        // The second flag is true only for a pull-down with at least one refresh. For example, a
        // pull-down with refreshTimes 0 passes false.
        val caAdParser =
            CaAdParser(param.caAdTag, param.isPullDown() && param.getRefreshTimes() >= 1)
        YoliLog.info(
            TAG,
            "isPullDown = ${param.isPullDown()}, refreshTimes = ${param.getRefreshTimes()}"
        )

        // The drawer-level style type is passed to every item and overrides each item's own style
        // type unless it is EMPTY. Items that map to null, including unsupported item types, are
        // dropped.
        val entityList = videoDrawer.contentsList.mapNotNullTo(ArrayList(), { item ->
            createEntity(
                item, param, caAdParser, toDrawerStyleType(videoDrawer)
            )?.apply {
                // These fields are set after the builder returns, so every kept entity shares the
                // same recType, strategy id and, for articles, request time.
                recType = param.getRecType()
                // isAutoFollowPlay is true only when recType equals the AUTO_FOLLOW_PLAY value.
                reportInfo.isAutoFollowPlay = recType == RecTypeValue.AUTO_FOLLOW_PLAY.type
                strategyId = videoDrawer.hitStrategyId
                (this as? UnifiedVideoArticleEntity)?.clientRequestTime = param.clientRequestTime
            }
        })

        // 收集已解析出的广告，交给广告解析器按排除列表释放
        val excludeAd: MutableList<UniqueAd> = ArrayList()
        // Runs only after the whole list is mapped, so excludeAd holds every UniqueAd that ended
        // up inside a returned entity.
        for (entity in entityList) {
            if (entity is UnifiedAdTransparentEntity) {
                val uniqueAd = entity.uniqueAd
                if (uniqueAd != null) {
                    excludeAd.add(uniqueAd)
                }
            }
        }
        // Called even when excludeAd is empty, and always on the same CaAdParser that registered
        // the ads in createAdTransparentEntity.
        caAdParser.freeFeedAdExclude(excludeAd)
        return entityList
    }

    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        // A drawer with a null or empty contents list is rejected.
        return !videoDrawer.contentsList.isNullOrEmpty()
    }
}
