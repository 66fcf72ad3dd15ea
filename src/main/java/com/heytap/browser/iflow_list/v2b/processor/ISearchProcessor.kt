/*
 * Contract for a search click; isFromFeed defaults to false, so callers outside a feed may leave
 * it out.
 */
package com.heytap.browser.iflow_list.v2b.processor

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

@Service(path = "/search/service")
interface ISearchProcessor : IProvider {

    /**
     * 点击搜索事件
     */
    fun searchClick(activity: Activity?, query: String, source: String, tag: String, isFromFeed: Boolean = false)
}
