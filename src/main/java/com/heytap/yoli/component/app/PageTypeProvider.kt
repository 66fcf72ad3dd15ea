package com.heytap.yoli.component.app

/**
 * 页面类型提供接口.
 */
interface PageTypeProvider {

    /**
     * 返回此实例所代表的页面类型
     */
    fun trackPageType(): String?

}
