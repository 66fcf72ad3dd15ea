package search.rank

import com.heytap.yoli.commoninterface.search.viewmodel.bean.Rank
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankWord

/**
 * 榜单的页面点击监听.
 */
interface RankClickListener {
    /**
     * 点击加载更多按钮..
     */
    fun loadMoreViewClick(rank: Rank?)
    /**
     * 搜索资讯点击.
     */
    fun informationItemViewClick(id: String, searchResultChannel: RankWord?)
}
