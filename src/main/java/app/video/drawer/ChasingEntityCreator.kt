/*
 * Builds the chasing card list from a page element. listChasing rejects fewer than three contents,
 * updates the extend bean's module fields, attaches the bean to the element and wraps the element
 * in one entity; parseChasing reaches the same path from a QueryParam.
 */
package app.video.drawer

import com.heytap.video.unified.biz.entity.UnifiedChasingEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil

@Suppress("UNCHECKED_CAST")
fun parseChasing(entity: PageElementEntity, param: QueryParam?): List<DrareVanContentEntity> {
    return listChasing(entity, QueryParamUtil.getExtendBean(param)) as List<DrareVanContentEntity>
}

internal fun listChasing(
    pageElementEntity: PageElementEntity,
    extendBean: UnifiedExtendBean?
): List<UnifiedChasingEntity> {
    val contents = pageElementEntity.contents
    if (contents.isNullOrEmpty() || contents.size < 3) {
        return emptyList()
    }

    val chasingList = arrayListOf<UnifiedChasingEntity>()

    // Mutates the bean it is given: a modulePosition of 2 becomes 3, and position restarts at 0
    // for this module.
    extendBean?.apply {
        modulePosition += 1
        position = 0
        moduleType = "you_watching"
    }

    pageElementEntity.extendBean = extendBean
    createChasingEntity(pageElementEntity)?.let { chasingList.add(it) }
    return chasingList
}


private fun createChasingEntity(pageElement: PageElementEntity?): UnifiedChasingEntity? {
    pageElement ?: return null
    // The element's own code and the fixed style value 32 are passed along with it.
    return UnifiedChasingEntity(
        pageElement,
        pageElement.code,
        32
    )
}
