/*
 * Sorts TabInfo by ascending order, with nulls placed after all tabs; for example, orders 3 and 1
 * compare as 2, so order 1 comes first.
 */
package maintab

import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo

class TabInfoOrderComparator : Comparator<TabInfo> {
    override fun compare(tabInfo1: TabInfo?, tabInfo2: TabInfo?): Int {
        return if (tabInfo1 == null && tabInfo2 == null) {
            0
        } else if (tabInfo1 == null) 1
        else if (tabInfo2 == null) -1
        else tabInfo1.order - tabInfo2.order
    }
}
