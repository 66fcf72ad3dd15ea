/*
 * Builds the topic banner card list from a page element. listTopicBanner first validates the
 * element, then updates the extend bean's module fields, attaches the bean and wraps the element
 * in one entity with the element's code; parseTopicBanner reaches the same path from a QueryParam.
 * Validation requires a layout image and title, at least three contents, and a title, image and
 * link on each of the first three.
 */
package app.video.drawer

import android.text.TextUtils
import app.log4.YoliLog
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedSpecialCardEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

@Suppress("UNCHECKED_CAST")
fun parseTopicBanner(entity: PageElementEntity, param: QueryParam?): List<DrareVanContentEntity> {
    return listTopicBanner(entity, QueryParamUtil.getExtendBean(param)) as List<DrareVanContentEntity>
}

private fun createTopicBannerEntity(pageElement: PageElementEntity?): UnifiedSpecialCardEntity? {
    pageElement ?: return null
    return UnifiedSpecialCardEntity(
        pageElement,
        pageElement.code,
        4
    )
}

internal fun listTopicBanner(
    pageElementEntity: PageElementEntity,
    extendBean: UnifiedExtendBean?
): List<UnifiedSpecialCardEntity> {
    if (isInvalidTopic(pageElementEntity)) return emptyList()

    val bannerList = arrayListOf<UnifiedSpecialCardEntity>()

    extendBean?.apply {
        modulePosition += 1
        // Unlike the chasing and slide lists, position restarts at 1 here, while modulePosition
        // still advances by one on the given bean.
        position = 1
        moduleType = "topic_banner"
    }

    pageElementEntity.extendBean = extendBean
    createTopicBannerEntity(pageElementEntity)?.let { bannerList.add(it) }
    return bannerList
}

private fun isInvalidTopic(pageElementEntity: PageElementEntity): Boolean {
    val contents = pageElementEntity.contents
    if (contents.isNullOrEmpty()) {
        return true
    }
    val layoutImgUrl = pageElementEntity.layoutImgUrl
    val layoutTitle = pageElementEntity.layoutTitle
    // A missing layout field, or a list of fewer than three items, logs an error and rejects the
    // whole card.
    if (TextUtils.isEmpty(layoutImgUrl) || TextUtils.isEmpty(layoutTitle) || pageElementEntity.contents.size < 3) {
        YoliLog.error(SpecialCardDrawerParser.TAG, "专题大卡关键元素为空，整个大卡不展示")
        return true
    }
    val signContents = pageElementEntity.contents
    for (i in 0 until signContents.size.coerceAtMost(3)) {
        val signContent = signContents[i]
        if (TextUtils.isEmpty(signContent.title) || TextUtils.isEmpty(signContent.imgUrl) || TextUtils.isEmpty(signContent.linkValue)) {
            return true
        }
    }
    return false
}
