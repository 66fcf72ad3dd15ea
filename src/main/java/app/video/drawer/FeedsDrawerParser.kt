/*
 * Turns one long-video drawer into at most one content entity. The entity class comes from the
 * drawer's data type, or the search-detail entity is used when the query parameter flags it. parse
 * checks the parameter and resolveEntity picks a builder. Every builder runs the drawer through
 * LongVideoParser.toVideoDrawer and wraps it with the caller's fromId. parse then stamps the
 * recommendation type and the hit strategy id on whatever was built.
 */
package app.video.drawer

import com.heytap.video.pb.list.PbVideoPageList.VideoDrawer
import com.heytap.video.unified.biz.constants.VideoDrawerDataType
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoRecommendEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoSeriesEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoTagEntity
import com.heytap.video.unified.biz.entity.UnifiedSearchLongDetailListEntity
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.getFromId
import com.heytap.yoli.utils.getRecType
import app.data.parser.LongVideoParser

/**
 * 处理推荐/标签/电影人/系列/搜索详情等卡片。
 */
class FeedsDrawerParser : DrawerContentParser {

    companion object {
        /**
         * Key read from QueryParam. Only a stored Boolean true counts, so a missing key or a value
         * such as the string "true" leaves normal data-type routing in place.
         */
        const val SEARCH_DETAIL_KEY = "is_search_detail"
    }

    override fun parse(
        videoDrawer: VideoDrawer,
        param: QueryParam?
    ): List<DrareVanContentEntity>? {
        // A null param fails here with IllegalArgumentException, and from here on param is
        // smart-cast to non-null for the rest of the method.
        require(param != null)
        val fromId = param.getFromId()
        val entity = resolveEntity(videoDrawer, param, fromId)
        // The result is never null despite the nullable return type. It holds one entity, or is
        // empty when the data type has no builder.
        return mutableListOf<DrareVanContentEntity>().apply {
            entity?.let {
                // recType and strategyId are set after construction, so none of the builders below
                // need to handle them.
                it.recType = param.getRecType()
                it.strategyId = videoDrawer.hitStrategyId
                add(it)
            }
        }
    }

    /**
     * Only checks that contents exist. A drawer with an unknown data type is still accepted and
     * later parses to an empty list.
     */
    override fun accepts(videoDrawer: VideoDrawer): Boolean =
        !videoDrawer.contentsList.isNullOrEmpty()

    private fun resolveEntity(
        videoDrawer: VideoDrawer,
        param: QueryParam,
        fromId: String
    ): DrareVanContentEntity? {
        // This check runs before the data type, so a search-detail request yields
        // UnifiedSearchLongDetailListEntity even for a drawer whose type is RECOMMEND_CARD.
        val isSearchDetail = param[SEARCH_DETAIL_KEY] as? Boolean == true
        if (isSearchDetail) return buildSearchDetail(videoDrawer, fromId)

        return when (videoDrawer.dataType) {
            VideoDrawerDataType.RECOMMEND_CARD.code -> buildRecommend(videoDrawer, fromId)
            VideoDrawerDataType.TAG_CARD.code -> buildTag(videoDrawer, fromId)
            // Film-maker and default-recommend cards reuse the tag entity and differ only by the
            // style type passed as the third argument.
            VideoDrawerDataType.FILM_MAKER_CARD.code -> buildFilmMakerTag(videoDrawer, fromId)
            VideoDrawerDataType.DEFAULT_RECOMMEND_CARD.code -> buildDefaultRecommendTag(videoDrawer, fromId)
            VideoDrawerDataType.SERIES_CARD.code -> buildSeries(videoDrawer, fromId)
            else -> null
        }
    }

    private fun buildRecommend(videoDrawer: VideoDrawer, fromId: String) =
        UnifiedLongVideoRecommendEntity(LongVideoParser.toVideoDrawer(videoDrawer), fromId)

    private fun buildTag(videoDrawer: VideoDrawer, fromId: String) =
        UnifiedLongVideoTagEntity(LongVideoParser.toVideoDrawer(videoDrawer), fromId)

    private fun buildFilmMakerTag(videoDrawer: VideoDrawer, fromId: String) =
        UnifiedLongVideoTagEntity(LongVideoParser.toVideoDrawer(videoDrawer), fromId, StyleServerType.LONG_VIDEO_FILM_MAKER_CARD.type)

    private fun buildDefaultRecommendTag(videoDrawer: VideoDrawer, fromId: String) =
        UnifiedLongVideoTagEntity(LongVideoParser.toVideoDrawer(videoDrawer), fromId, StyleServerType.LONG_VIDEO_DEFAULT_RECOMMEND_CARD.type)

    private fun buildSeries(videoDrawer: VideoDrawer, fromId: String) =
        UnifiedLongVideoSeriesEntity(LongVideoParser.toVideoDrawer(videoDrawer), fromId)

    private fun buildSearchDetail(videoDrawer: VideoDrawer, fromId: String) =
        UnifiedSearchLongDetailListEntity(LongVideoParser.toVideoDrawer(videoDrawer), fromId)
}
