/*
 * Base list entry whose type field is also its layout view type; subclasses override
 * isDownloadEntry to mark real download entries.
 */
package download.item

import app.ad2.DataItem

/**
 * 下载列表项基类
 * 实现DataItem接口
 *
 * 供下载页面列表展示时，能用多type去承载不同类型的数据
 */
open class DownloadListItem(
        var isSelected: Boolean = false,  // 是否被选中
        var type: Int = 0,           // viewType 布局类型 一一对应
): DataItem {

    /**
     * 默认是非下载条目
     */
    open fun isDownloadEntry(): Boolean {
        return false
    }

    override fun getItemID(): String {
        return ""
    }

    override fun getTitle(): String? {
        // Delegates to the DataItem interface's own default.
        return super.getTitle()
    }

    override fun getViewType(): Int {
        return this.type
    }

}
