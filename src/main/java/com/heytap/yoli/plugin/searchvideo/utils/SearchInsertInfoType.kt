/*
 * The enum names, not ordinals, prefix the preference keys built in SearchCommonUtils.
 */
package com.heytap.yoli.plugin.searchvideo.utils

/**
 * @ description 枚举类型，插入数据分类
 */
enum class SearchInsertInfoType {
  TYPE_UNKNOWN,
  TYPE_SEARCH_HOME_BIG_CARD,
  TYPE_SEARCH_HOME_BANNER,
}
