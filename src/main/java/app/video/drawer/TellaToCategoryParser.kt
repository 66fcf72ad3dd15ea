/*
 * Maps every content item of a drawer to one category entity, with no filtering, building the
 * category from the item's category VO and storing the item's type list on the entity.
 */
package app.video.drawer

import com.heytap.video.pb.common.PbDuanjuCategory
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToCategoryEntity
import com.heytap.yoli.unified.biz.network.parser.drawer.DrawerContentParser
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.parseDuanjuCategoryInfo
import com.heytap.yoli.utils.parseSubCategoryInfoList

class TellaToCategoryParser : DrawerContentParser {

    companion object {
        /**
         * Type-list marker that switches on sub-category parsing in createCategoryEntity.
         */
        private const val CATEGORY_MAPPING_KEY = "duanjuCategoryMapping"
    }

    private fun createCategoryEntity(
        itemVo: PbDuanjuCategory.DuanjuCategoryItemVo,
        entityList: List<String>,
    ): UnifiedTellaToCategoryEntity {
        val tellaToCategoryEntity = UnifiedTellaToCategoryEntity()
        tellaToCategoryEntity.category = parseDuanjuCategoryInfo(itemVo)
        tellaToCategoryEntity.entityType = entityList
        // Sub categories are parsed only when the item's type list holds the mapping key;
        // otherwise the category keeps whatever parseDuanjuCategoryInfo gave it.
        if (entityList.contains(CATEGORY_MAPPING_KEY)) {
            tellaToCategoryEntity.category.subCategories = parseSubCategoryInfoList(itemVo.subCategoriesList).toMutableList()
        }
        return tellaToCategoryEntity
    }

    override fun parse(
        videoDrawer: PbVideoPageList.VideoDrawer,
        param: QueryParam?,
    ): List<DrareVanContentEntity> {
        val entityList = arrayListOf<DrareVanContentEntity>()
        videoDrawer.contentsList.forEach { content ->
            entityList.add(
                createCategoryEntity(
                    itemVo = content.categoryItemVo,
                    entityList = content.typeList
                )
            )
        }
        return entityList
    }

    override fun accepts(videoDrawer: PbVideoPageList.VideoDrawer): Boolean {
        // Any non-empty drawer is accepted; the item contents are not checked here.
        return !videoDrawer.contentsList.isNullOrEmpty()
    }
}
