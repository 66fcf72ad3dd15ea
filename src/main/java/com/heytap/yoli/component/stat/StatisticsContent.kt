package com.heytap.yoli.component.stat

/** The content statistics builder under the name the page code uses. */
typealias StatisticsContent = ContentStatBuilder
