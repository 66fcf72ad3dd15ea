/*
 * Runnable that ends a refresh only if the layout is still refreshing when it runs; otherwise it
 * does nothing.
 */
package com.heytap.yoli.component.extendskt

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

/** 刷新超时自动收起任务 */
class AutoFinishTask(val refreshLayout: RefreshLayout) : Runnable {
    override fun run() {
        if (refreshLayout.state == RefreshState.Refreshing) {
            refreshLayout.finishRefresh()
        }
    }
}
