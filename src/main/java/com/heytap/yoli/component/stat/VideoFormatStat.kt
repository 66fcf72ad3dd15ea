package com.heytap.yoli.component.stat

/** The play statistics of the local video detail player, which also carry the video's format. */
open class VideoFormatStat : StatisticsPlay()
