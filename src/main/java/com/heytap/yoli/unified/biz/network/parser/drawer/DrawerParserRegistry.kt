/*
 * Maps each drawer data-type code to the parser that builds its content, and supplies one shared
 * title parser that the caller runs on every drawer. All parsers are created once, when the
 * registry is constructed, and reused for every lookup. Lookup is an exact match on the code
 * string. A code without an entry falls back to an empty parser rather than null, so callers need
 * no null check. Several codes route to the same parser class, though each entry holds its own
 * instance.
 */
package com.heytap.yoli.unified.biz.network.parser.drawer

import app.video.drawer.AdDrawerParser
import app.video.drawer.BannerDrawerParser
import app.video.drawer.ChasingDrawerParser
import app.video.drawer.CollectDrawerParser
import app.video.drawer.CollectFilmSheetParser
import app.video.drawer.EmptyDrawerParser
import app.video.drawer.DrawerFeedsParser
import app.video.drawer.DuanjuHistoryParser
import app.video.drawer.DuanjuRankParser
import app.video.drawer.FallsFlowDrawerParser
import app.video.drawer.FeedsDrawerParser
import app.video.drawer.TitleDrawerParser
import app.video.drawer.IconDrawerParser
import app.video.drawer.LiveDrawerParser
import app.video.drawer.PictureDrawerParser
import app.video.drawer.PreviewWindowDrawerParser
import app.video.drawer.TellaToCategoryParser
import app.video.drawer.TellaToFeedEntityCreator
import app.video.drawer.TellaToParser
import app.video.drawer.ShortVideoDrawerParser
import app.video.drawer.SlideRankDrawerParser
import app.video.drawer.SpecialCardDrawerParser
import app.video.drawer.SquaredDrawerParser
import app.video.drawer.SubscribeDrawerParser
import app.video.drawer.TypedDrawerParser
import app.video.drawer.VideoListEntityCreator
import app.video.drawer.VipDrawerParser
import app.video.drawer.WindowPlayDrawerParser
import com.heytap.video.unified.biz.constants.VideoDrawerDataType

internal class DrawerParserRegistry {

    /**
     * Keys are the code strings of the type constants. If two constants carried the same code, the
     * later pair in this list would replace the earlier one, because the map inserts pairs in
     * order. Each TypedDrawerParser entry is given its own type, so one class serves the three
     * slide drawer kinds. The map is built mutable but held as a read-only Map, and the class
     * never adds entries afterwards.
     */
    private val parsersByType: Map<String, DrawerContentParser> = mutableMapOf<String, DrawerContentParser>(
        VideoDrawerDataType.VIDEO_LIST.code to VideoListEntityCreator(),
        /*短视频左图右文卡片*/
        VideoDrawerDataType.SHORT_VIDEO_LEFT_PIC.code to VideoListEntityCreator(),
        VideoDrawerDataType.SHORT_VIDEO_AUTO_PLAY_LIST.code to VideoListEntityCreator(),
        VideoDrawerDataType.SEARCH_BANNER_CARD.code to VideoListEntityCreator(),
        VideoDrawerDataType.SEARCH_CARD.code to VideoListEntityCreator(),
        VideoDrawerDataType.RECOMMEND_CARD.code to FeedsDrawerParser(),
        VideoDrawerDataType.TAG_CARD.code to FeedsDrawerParser(),
        VideoDrawerDataType.DEFAULT_RECOMMEND_CARD.code to FeedsDrawerParser(),
        VideoDrawerDataType.FILM_MAKER_CARD.code to FeedsDrawerParser(),
        VideoDrawerDataType.SERIES_CARD.code to FeedsDrawerParser(),

        VideoDrawerDataType.TWO_N.code to SquaredDrawerParser(),
        VideoDrawerDataType.THREE_N.code to SquaredDrawerParser(),
        VideoDrawerDataType.SHORT_VIDEO_CARD.code to SquaredDrawerParser(),
        VideoDrawerDataType.LOOP_BANNER.code to BannerDrawerParser(),/*点播-首页长图推广模块*/
       
        VideoDrawerDataType.WINDOW.code to PreviewWindowDrawerParser(),
        VideoDrawerDataType.PAGE_SUBJECT.code to SpecialCardDrawerParser(),//专题卡片
        VideoDrawerDataType.VIP_STATUS.code to VipDrawerParser(),        //VIP状态卡片
        VideoDrawerDataType.VIP_NOTICE.code to VipDrawerParser(),        //VIP提示
        VideoDrawerDataType.LIVE.code to LiveDrawerParser(),
        VideoDrawerDataType.LIST_AD.code to AdDrawerParser(),
        VideoDrawerDataType.LITTLE_LIST_AD.code to AdDrawerParser(),
        VideoDrawerDataType.SUBSCRIBE.code to SubscribeDrawerParser(),
        VideoDrawerDataType.CHASING.code to ChasingDrawerParser(),
        VideoDrawerDataType.TWO_COLUMN_WATERFALL_FLOW.code to FallsFlowDrawerParser(),// 两列瀑布流视频卡片
        VideoDrawerDataType.ONE_COLUMN_WATERFALL_FLOW.code to WindowPlayDrawerParser(),// 一列小窗播卡片
        VideoDrawerDataType.PREVIEW_WINDOW_WATERFALL_SHORT_VIDEO.code to ShortVideoDrawerParser(),//瀑布流短视频/预览窗瀑布流短视频卡片
        VideoDrawerDataType.LANTERN.code to IconDrawerParser(),//刘海/灯笼
        VideoDrawerDataType.SLIDE_DRAWER_CARD.code to TypedDrawerParser(VideoDrawerDataType.SLIDE_DRAWER_CARD),
        VideoDrawerDataType.SLIDE_SHEET_DRAWER_CARD.code to TypedDrawerParser(VideoDrawerDataType.SLIDE_SHEET_DRAWER_CARD),
        VideoDrawerDataType.SLIDE_DRAWER_USER_DEFINE.code to TypedDrawerParser(VideoDrawerDataType.SLIDE_DRAWER_USER_DEFINE),
        VideoDrawerDataType.SLIDE_RANK_LIST.code to SlideRankDrawerParser(),// 侧边栏榜单卡片
        VideoDrawerDataType.SLIDE_TAB_LIST.code to SlideRankDrawerParser(),// 侧边栏切换卡片
        VideoDrawerDataType.PICTURE.code to PictureDrawerParser(),//轮播窗/灯笼图片卡片
        VideoDrawerDataType.LANTERN_PICTURE.code to DrawerFeedsParser(),//灯笼图片卡片池
        VideoDrawerDataType.APP_ADVERTISE.code to AdDrawerParser(),
        VideoDrawerDataType.LONG_COLLECT_LIST.code to CollectDrawerParser(),
        VideoDrawerDataType.FILM_SHEET_COLLECT_LIST.code to CollectFilmSheetParser(),// 剧集专辑 卡片
        VideoDrawerDataType.ELLATIA_HOME_CONTENT.code to TellaToParser(),
        VideoDrawerDataType.SHORT_DRAMA_FEED.code to TellaToFeedEntityCreator(),
        VideoDrawerDataType.SHORT_DRAMA_HISTORY_GROUP.code to DuanjuHistoryParser(),
        VideoDrawerDataType.SHORT_DRAMA_CATEGORY.code to TellaToCategoryParser(),
        VideoDrawerDataType.SHORT_DRAMA_HOME_HOT.code to DuanjuRankParser(),             //短剧热度榜单
    )

    /**
     * Returned for any code missing from the map, so getParser always yields a parser and the
     * caller can chain accepts and parse directly.
     */
    private val defaultParser: DrawerContentParser = EmptyDrawerParser()

    /**
     * The same TitleDrawerParser instance is handed out on every call. The caller runs it on each
     * drawer before the type parser, so its output comes first in the result.
     */
    private val commonParser: DrawerContentParser = TitleDrawerParser()

    /**通用解析器
     * @return [DrawerContentParser]
     */
    fun getCommonParser(): DrawerContentParser {
        return commonParser
    }

    /**查找指定类型的解析器
     * @param dataType 数据类型
     * @return [DrawerContentParser]
     */
    fun getParser(dataType: String): DrawerContentParser {
        // Example: a drawer whose dataType equals VideoDrawerDataType.LIVE.code gets the
        // LiveDrawerParser held in the map. A code with no entry, including a case variant of a
        // registered code, gets defaultParser.
        return parsersByType[dataType] ?: defaultParser
    }
}
