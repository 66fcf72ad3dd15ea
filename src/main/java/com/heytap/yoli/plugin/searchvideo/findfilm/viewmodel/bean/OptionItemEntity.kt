/*
 * Models a filter option with a code, name, checked flag and optional children. Each child is
 * built by one of four parseFromChild overloads, which map different source beans onto the same
 * code, name, checked and firstName fields. A child is marked checked when its source name equals
 * the given selectedName, and every child reports the normal data row type.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean

import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankingTabBean
import com.heytap.yoli.plugin.searchvideo.findfilm.constant.ListItemType
import java.io.Serializable

/**
 * As a data class, equality and hashing include isChecked, so toggling it changes how two options
 * compare.
 */
data class OptionItemEntity(
    val code: String? = null,
    val name: String? = null,
    var isChecked: Boolean = false,
    val children: List<ChildEntity>? = null
) : Serializable {
    /**
     * Plain class, so two children compare by identity, not by their fields.
     */
    class ChildEntity : IEntity, Serializable {
        var code: String? = null
        var name: String? = null
        var firstName: String? = null
        var isChecked = false
        override val itemType: ListItemType
            get() = ListItemType.NORMAL_DATA

        companion object {
            fun parseFromChild(
                categoryOneBean: RankingTabBean.CategoryOneBean,
                selectedName: String? = null,
                firstName: String? = null
            ): ChildEntity {
                val childEntity = ChildEntity()
                childEntity.code = categoryOneBean.contentType
                childEntity.name = categoryOneBean.contentTypenName
                // With the default null selectedName, a source whose name is also null still comes
                // out checked, because null equals null.
                childEntity.isChecked = categoryOneBean.contentTypenName == selectedName
                childEntity.firstName = firstName
                return childEntity
            }

            fun parseFromChild(
                categoryTwoBean: RankingTabBean.CategoryOneBean.CategoryTwoBean,
                selectedName: String? = null,
                firstName: String? = null
            ): ChildEntity {
                val childEntity = ChildEntity()
                // Top-level category beans map topCode and topName instead of the content type
                // fields.
                childEntity.code = categoryTwoBean.topCode
                childEntity.name = categoryTwoBean.topName
                childEntity.isChecked = categoryTwoBean.topName == selectedName
                childEntity.firstName = firstName
                return childEntity
            }

            fun parseFromChild(
                children: CategoryOptionEntity.MutisearchNodeDetailBean.ChildrenBeanX.ChildrenBean,
                selectedName: String? = null,
                firstName: String? = null
            ): ChildEntity {
                val childEntity = ChildEntity()
                childEntity.code = children.code
                childEntity.name = children.name
                // Matching is exact and case sensitive, as it uses String equality.
                childEntity.isChecked = children.name == selectedName
                childEntity.firstName = firstName
                return childEntity
            }

            fun parseFromChild(
                children: CategoryChannelEntity.ChannelBean,
                selectedName: String? = null,
                firstName: String? = null
            ): ChildEntity {
                val childEntity = ChildEntity()
                // Channel beans read the code and name from contentType and contentTypeName, like
                // the first overload.
                childEntity.code = children.contentType
                childEntity.name = children.contentTypeName
                childEntity.isChecked = children.contentTypeName == selectedName
                childEntity.firstName = firstName
                return childEntity
            }
        }
    }
}
