package com.heytap.yoli.component.stat

/** The play statistics of the detail players (not list pages, not local videos). */
open class DefaultPlayStat : StatisticsPlay()
