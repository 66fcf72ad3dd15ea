package maintab.model

import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo
import io.reactivex.Single

/**
 * 频道数据源接口.
 */
interface TabDataSource{

    /**
     * 设置频道.
     */
    fun setTabs(tabs:List<TabInfo>)

    /**
     * 拉取频道列表.
     */
    fun loadTabs():Single<List<TabInfo>>

    /**
     * 刷新频道列表.
     */
    fun refreshTabs()

}
