package com.heytap.yoli.longvideo.datalist.ui.adapter

import longvideo.holder.UnifiedRankingSlideDrawerListener

/**
 * The page a ranking drawer's tab panel reports a chosen tab to: the pages that host ranking
 * drawers implement it as [UnifiedRankingSlideDrawerListener].
 */
typealias SlideMultipleTabsClickListener = UnifiedRankingSlideDrawerListener
