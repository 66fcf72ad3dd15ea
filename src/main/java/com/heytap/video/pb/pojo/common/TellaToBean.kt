/*
 * Top-level constants shared by the drama models: type codes, status flags and fallbacks for a
 * missing rank, id or episode.
 */
package com.heytap.video.pb.pojo.common

const val NONE = ""

const val DRAMA_DISPLAYED_ALL_CLOSE = 0 //短剧集数角标显示开关

const val SHORT_DRAMA_TYPE_DEFAULT = 1 //默认
const val SHORT_DRAMA_TYPE_QUICK = 2   //快短剧
const val SHORT_DRAMA_TYPE_WEB = 3

/**
 * 短剧，短剧优先，是否短剧专区
 */
const val IS_SHORT_DRAMA_STATUS = 0
const val IS_MATERIAL_STATUS = 1

/**
 * Also the default episode id in TellaToEpisode.
 */
const val UNKNOWN = "-1"   //未知  例如未获取到列表页的排名、id
const val DEFAULT_RANK_ID = "000000"
const val DEFAULT_START_INDEX = 1    //默认集数
