/*
 * Converts protobuf search recommend words into the entities that the search discovery page shows,
 * one entity per input word, kept in input order.
 */
package app.search2

import com.heytap.video.pb.longvideo.PbSearchRecommendWord
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchHomeRecommendWordEntity

/**
 * 搜索发现页面推荐词
 *
 * @param dataList 搜索推荐词列表
 */
fun toHomeRecommendWords(dataList: List<PbSearchRecommendWord.SearchRecommendWord>) = mutableListOf<SearchHomeRecommendWordEntity>().apply {
    // An empty dataList yields an empty mutable list. Fields are passed by position, so their
    // order must match the SearchHomeRecommendWordEntity constructor.
    for (recommendWord in dataList) {
        this.add(
            SearchHomeRecommendWordEntity(
                recommendWord.id,
                recommendWord.word,
                recommendWord.tag,
                recommendWord.top,
                recommendWord.jumpType,
                recommendWord.jumpUrl,
                recommendWord.updateTime
            )
        )
    }
}
