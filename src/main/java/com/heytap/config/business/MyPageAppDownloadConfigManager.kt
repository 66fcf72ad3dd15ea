/*
 * Parses the myPageAppdownload group into a title, a card amount capped at maxAmount, and an icon
 * interaction mode. This happens at creation, on load and on every refresh. A missing group leaves
 * all three fields as they were. The setters write the fields directly, with no cap on the amount.
 */
package com.heytap.config.business

import com.heytap.config.GroupConfigManager

/**
 * 我的-应用分发卡片配置
 */
object MyPageAppDownloadConfigManager : GroupConfigManager() {
    const val defaultAmount = 4
    const val interactModeNone = 0
    const val interactModePrimary = 1
    const val interactModeSecondary = 2

    private const val configKey = "myPageAppdownload"
    const val maxAmount = 8
    private var amount = defaultAmount
    /**
     * Parsed with default 0, which equals interactModeNone; nothing limits it to the three mode
     * constants.
     */
    private var iconInteract = 0
    private var title: String? = null

    init {
        parseConfig()
    }

    /**
     * 解析配置
     */
    private fun parseConfig() {
        val configs = getJSONGroupByKey(configKey) ?: return
        // A present group sets the title from this call with "" as the default; the title stays
        // null only while no group has been found or after setTitle(null).
        title = getStrValueByKey("title", configs, "")
        val localAmount = getIntValueByKey("amount", configs, defaultAmount)
        // For example, an amount of 10 is stored as 8; values of 8 or less, including negatives,
        // pass unchanged.
        amount = if (localAmount > maxAmount) {
            maxAmount
        } else {
            localAmount
        }
        iconInteract = getIntValueByKey("iconInteract", configs, 0)
    }

    override fun onDataRefresh(changedEngines: List<String>?) {
        super.onDataRefresh(changedEngines)
        parseConfig()
    }

    fun getAmount(): Int {
        return amount
    }

    fun getIconInteract(): Int {
        return iconInteract
    }

    fun getTitle(): String? {
        return title
    }

    fun setAmount(newAmount: Int) {
        amount = newAmount
    }

    fun setIconInteract(newIconInteract: Int) {
        iconInteract = newIconInteract
    }

    fun setTitle(newTitle: String?) {
        title = newTitle
    }

    override fun initDefaultValue() {
    }

    override fun onDataLoad() {
        parseConfig()
    }
}
