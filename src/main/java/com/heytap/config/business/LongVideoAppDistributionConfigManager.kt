/*
 * Holds the number of app distribution cards for the long video list page, read from the amount
 * entry of its group and capped at 8, with 4 as the default. Parsing happens at creation, on load
 * and on every refresh.
 */
package com.heytap.config.business

import com.heytap.config.GroupConfigManager

object LongVideoAppDistributionConfigManager : GroupConfigManager() {
    const val defaultAmount = 4

    private const val configKey = "longvideoListPageAppDistributionCard"
    private const val maxAmount = 8
    private var amount = defaultAmount

    init {
        parseConfig()
    }

    /**
     * 解析配置
     */
    private fun parseConfig() {
        val configs = getJSONGroupByKey(configKey)?: return
        val localAmount = getIntValueByKey("amount", configs, defaultAmount)
        // Only the upper bound is enforced: 12 becomes 8, while 0 or a negative number is kept as
        // read.
        amount = if (localAmount > maxAmount) {
            maxAmount
        } else {
            localAmount
        }
    }

    override fun onDataRefresh(changedEngines: List<String>?) {
        super.onDataRefresh(changedEngines)
        parseConfig()
    }

    fun getAmount(): Int {
        return amount
    }

    /**
     * The setter skips the cap, so values above 8 can be stored this way.
     */
    fun setAmount(newAmount: Int) {
        amount = newAmount
    }

    override fun initDefaultValue() {
    }

    override fun onDataLoad() {
        parseConfig()
    }
}
