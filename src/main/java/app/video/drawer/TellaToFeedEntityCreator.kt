/*
 * Turns each drawer item into a feed entity by its first type: short drama items, SDK ads and mix
 * ads each get their own entity, and any other item is dropped. A single CaAdParser is created per
 * parse call and shared by all items, so SDK ads register with it while the list is built, and
 * once every item is done the ads that made it into the list are passed to freeFeedAdExclude. Each
 * kept entity then gets the rec type, auto-follow-play flag and strategy id from the param and
 * drawer.
 */
package app.video.drawer

import app.common3.BuildFlags
import app.drawer.getFirstType
import app.drawer.toDrawerStyleType
import app.drawer.toStyleServerType
import app.drawer.isMixAd
import app.log4.YoliLog
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.json.JsonUnified
import com.heytap.mid_kit.common.utils.AdDataTransUtils
import com.heytap.video.pb.ad.PbAdMix
import com.heytap.video.pb.ad.PbAdSdk
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.pb.pojo.ad.MixAdBean
import com.heytap.video.unified.biz.constants.VideoDrawerItemType
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.utils.ProtoJsonUtils
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.createTellaToEntity
import com.heytap.yoli.utils.caAdTag
import com.heytap.yoli.utils.getFromId
import com.heytap.yoli.utils.getRecType
import com.heytap.yoli.utils.isPullDown
import com.ixtavio.feed.api.ad.UniqueAd
import java.io.IOException

class TellaToFeedEntityCreator : DrawerContentParser {

    companion object {
        const val TAG = "TellaToFeedEntityCreator"
    }

    private fun createAdTransparentEntity(
        pbAdSdk: PbAdSdk.SdkAd,
        fromId: String,
        caAdParser: CaAdParser,
    ): UnifiedAdTransparentEntity {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "createAdTransparentEntity: pbAdSdk=\n$pbAdSdk,adTrans:${pbAdSdk.adTransparent?.toStringUtf8()}")
        }
        val caAdInfo = AdDataTransUtils.pbAdSdk2CaAdInfo(pbAdSdk)
        val adTransparentByteArray = pbAdSdk.adTransparent.toByteArray()
        // Registers the ad with the parse-wide CaAdParser; the returned UniqueAd, possibly null,
        // is kept on the entity so parse can later put it in the exclude list.
        val uniqueAd: UniqueAd? = caAdParser.addFeedAd(caAdInfo, adTransparentByteArray)
        return UnifiedAdTransparentEntity(AdDataTransUtils.pbAdSdk2SdkAdBean(pbAdSdk), fromId).apply {
            this.uniqueAd = uniqueAd
        }
    }

    private fun createMixAdEntity(
        pbAdMix: PbAdMix.MixAd,
        fromId: String,
        styleServerType: Int,
    ): UnifiedMixAdEntity? {
        var mixAdBean: MixAdBean? = null
        try {
            // The proto is turned into JSON and read back as a MixAdBean; an IOException is
            // printed and yields null, so the item is dropped, while any other exception is not
            // caught here.
            val adDataJson = ProtoJsonUtils.toJson(pbAdMix)
            mixAdBean = JsonUnified.fromJson(adDataJson, MixAdBean::class.java)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        mixAdBean?.let {
            return UnifiedMixAdEntity(it, fromId, styleServerType)
        }
        return null
    }

    private fun createFeedEntity(
        videoDrawerItem: PbVideoPageList.VideoDrawerItem,
        param: QueryParam,
        caAdParser: CaAdParser,
        drawerStyleType: StyleServerType = StyleServerType.EMPTY,
    ): DrareVanContentEntity? {
        val fromId = param.getFromId()
        val itemType = videoDrawerItem.getFirstType()
        // A drawer-level style wins over the item's own style unless it is EMPTY; with drawer
        // style EMPTY the value falls back to videoDrawerItem.toStyleServerType(). Only mix ads
        // use this value.
        val styleServerType =
            if (drawerStyleType != StyleServerType.EMPTY) drawerStyleType.type else videoDrawerItem.toStyleServerType().type
        // Branches are tried in order, so an item whose first type is short drama or SDK ad never
        // reaches the isMixAd check.
        return when {
            itemType == VideoDrawerItemType.SHORT_DRAMA_FEED.type -> {
                createTellaToEntity(videoDrawerItem.duanjuVo)
            }
            itemType == VideoDrawerItemType.SDK_AD.type -> {
                createAdTransparentEntity(
                    pbAdSdk = videoDrawerItem.sdkAd,
                    fromId = fromId,
                    caAdParser = caAdParser
                )
            }
            videoDrawerItem.isMixAd() -> {
                createMixAdEntity(
                    pbAdMix = videoDrawerItem.mixAd,
                    fromId = fromId,
                    styleServerType = styleServerType
                )
            }
            else -> {
                // Any other item type is skipped, so the rest of the drawer is kept.
                null
            }
        }
    }

    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?,
    ): List<DrareVanContentEntity> {
        // A null param throws IllegalArgumentException before anything is parsed.
        require(param != null)
        val caAdTag = param.caAdTag
        val caAdParser = CaAdParser(caAdTag, param.isPullDown())
        val entityList = arrayListOf<DrareVanContentEntity>()
        videoDrawer.contentsList.forEach { content ->
            val styleEntity = createFeedEntity(content, param, caAdParser, toDrawerStyleType(videoDrawer))
            if (styleEntity != null) {
                styleEntity.recType = param.getRecType()
                // The flag is true only when the param's rec type equals the auto-follow-play
                // value.
                styleEntity.reportInfo.isAutoFollowPlay = styleEntity.recType == RecTypeValue.AUTO_FOLLOW_PLAY.type
                styleEntity.strategyId = videoDrawer.hitStrategyId
                entityList.add(styleEntity)
            }
        }
        // Runs after all items are built so the exclude list holds every UniqueAd kept in the
        // result; entities whose uniqueAd is null add nothing.
        val exclude = arrayListOf<UniqueAd>()
        entityList.forEach {
            if (it is UnifiedAdTransparentEntity) {
                it.uniqueAd?.let { it1 -> exclude.add(it1) }
            }
        }
        caAdParser.freeFeedAdExclude(exclude)
        return entityList
    }

    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        return !videoDrawer.contentsList.isNullOrEmpty()
    }
}
