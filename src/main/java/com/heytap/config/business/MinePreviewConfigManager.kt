/*
 * Tracks whether the service card preview on the mine page is shown and how many items it may
 * show, both read from the contentPreview group. parseConfig runs at creation, on default init and
 * on data load. On refresh it runs only when the changed list names contentPreview.
 */
package com.heytap.config.business

import com.heytap.config.GroupConfigManager

/**
 * 我的服务型卡片信息预览（Preview）
 */
object MinePreviewConfigManager : GroupConfigManager() {
    private const val TAG = "MinePreviewManager"
    private const val contentPreviewKey = "contentPreview"
    private const val ifShowPreviewKey = "ifShowPreview"
    private const val maxShowQuantityKey = "maxShowQuantity"

    private const val defaultIfShowPreview = 1
    private const val hiddenPreviewValue = 0
    private const val shownPreviewValue = 1
    private const val defaultMaxShowQuantity = 3
    private var ifShowPreview = 1
    private var maxShowQuantity = 3

    init {
        parseConfig()
    }

    override fun onDataRefresh(changedEngines: List<String>?) {
        if (changedEngines == null) {
            return
        }
        // A null list, or one without contentPreview, leaves the cached values alone.
        if (changedEngines.contains(contentPreviewKey)) {
            parseConfig()
        }
    }

    /**
     * 解析配置
     */
    fun parseConfig() {
        // With no group both fields keep their current values, which start at 1 and 3.
        val content = getJSONGroupByKey(contentPreviewKey)?: return
        ifShowPreview = getIntValueByKey(ifShowPreviewKey, content,defaultIfShowPreview)
        maxShowQuantity = getIntValueByKey(maxShowQuantityKey, content,defaultMaxShowQuantity)
    }

    fun getMaxShowQuantity(): Int {
        return maxShowQuantity
    }

    fun isPreviewShown(): Boolean {
        // Only 1 means shown; any other number, such as 2 or the hidden value 0, hides the
        // preview.
        return ifShowPreview == shownPreviewValue
    }

    fun setMaxShowQuantity(quantity: Int) {
        maxShowQuantity = quantity
    }

    override fun initDefaultValue() {
        parseConfig()
    }

    override fun onDataLoad() {
        parseConfig()
    }
}
