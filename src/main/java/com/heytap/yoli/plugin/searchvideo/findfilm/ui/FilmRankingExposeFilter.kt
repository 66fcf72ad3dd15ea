/*
 * Exposure filter for ranking category items that accepts every ExposureItem, whatever it holds.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankingTabBean

class FilmRankingExposeFilter : AbsExposedAdapter.ExposureFilter<RankingTabBean.CategoryOneBean.CategoryTwoBean> {
    override fun predicate(item: AbsExposedAdapter.ExposureItem<RankingTabBean.CategoryOneBean.CategoryTwoBean>): Boolean {
        return true
    }
}
