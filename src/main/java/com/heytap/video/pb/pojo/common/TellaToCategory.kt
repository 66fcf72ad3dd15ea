/*
 * Serializable category node; subCategories holds the same type, so categories form a tree of any
 * depth.
 */
package com.heytap.video.pb.pojo.common

import java.io.Serializable

data class TellaToCategory  (
    var oppoCategory: String = "",//分类类型
    var id: Int? = null,//分类id
    var version: Int? = null,//版本
    var subCategories: MutableList<TellaToCategory>? = null,//子分类
    var isSelect: Boolean = false,
): Serializable
