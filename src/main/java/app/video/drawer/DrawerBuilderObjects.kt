package app.video.drawer

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.unified.network.repo.QueryParam
import app.video.drawer.buildSubscribe as buildSubscribeList
import app.video.drawer.parseTopicBanner as parseTopicBannerList
import app.video.drawer.toWindowFeeds as toWindowFeedList

/*
 * The drawer builders written as top-level functions, for callers that name them through an
 * object (TopicBannerCreator.parseTopicBanner(...)).
 */

object TopicBannerCreator {
    @JvmStatic
    fun parseTopicBanner(entity: PageElementEntity, param: QueryParam?): List<DrareVanContentEntity> =
        parseTopicBannerList(entity, param)
}

object SubscribeEntityBuilder {
    @JvmStatic
    fun buildSubscribe(entity: PageElementEntity, param: QueryParam?): List<DrareVanContentEntity> =
        buildSubscribeList(entity, param)
}

object WindowPlayEntityConverter {
    @JvmStatic
    fun toWindowFeeds(entity: PageElementEntity, param: QueryParam?): List<DrareVanContentEntity> =
        toWindowFeedList(entity, param)
}
