/*
 * Turns player definition entities into lists of definition values, and into DefinitionBean items
 * with the current definition marked. Each function returns a new ArrayList and leaves the
 * receiver unchanged.
 */
@file:JvmName("DefinitionListUtils")

package com.heytap.longvideo.detail.castscreen.util

import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import com.heytap.longvideo.detail.viewmodel.bean.DefinitionBean

/**
 * 按清晰度从高到低排序，并去掉高于上限的清晰度
 */
fun List<PlayerDefinitionEntity>.sortAndFilterDefinitions(
    maxDefinitionNum: Int
): ArrayList<PlayerDefinitionEntity> = this.sortedWith { def1, def2 ->
    def2.definition.compareTo(def1.definition)
}.filter { playerDefinitionEntity ->
    playerDefinitionEntity.definition <= maxDefinitionNum
}.let { filterDefinition ->
    ArrayList(filterDefinition)
}

/**
 * 提取清晰度值列表
 */
fun List<PlayerDefinitionEntity>.extractDefinitions(): ArrayList<Int> {
    return map { it.definition }.let { ArrayList(it) }
}

/**
 * 将清晰度列表转换为 DefinitionBean 列表，并标记当前清晰度
 */
fun List<PlayerDefinitionEntity>.toDefinitionBeans(currDefinition: Int): List<DefinitionBean> {
    return map {
        DefinitionBean().apply {
            this.definition = it.definition
            // Every entity whose value equals currDefinition is checked. With entities 1080 and
            // 720 and currDefinition 720, only the 720 bean is checked, and if none match, no bean
            // is checked.
            this.isChecked = currDefinition == it.definition
            this.isNeedPay = it.needPay
            this.size = it.size
        }
    }.let { ArrayList(it) }
}
