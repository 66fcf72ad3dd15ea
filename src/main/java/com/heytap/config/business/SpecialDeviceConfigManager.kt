/*
 * Answers whether special-device handling applies: the device must be special shaped per
 * isSpecialShapedDevice, and the enable value in specialDeviceConfig must be 1. The flag starts at
 * 1 and is reread on load and on every refresh; a missing group keeps the last value.
 */
package com.heytap.config.business

import com.heytap.config.GroupConfigManager
import com.heytap.yoli.component.utils.isSpecialShapedDevice

/**
 * 特殊设备配置项
 */
object SpecialDeviceConfigManager : GroupConfigManager() {
    private const val specialDeviceConfigKey = "specialDeviceConfig"
    private const val enableKey = "enable"
    private const val defaultEnable = 1

    private var enableFlag = defaultEnable

    private fun parseConfig() {
        val config = getJSONGroupByKey(specialDeviceConfigKey) ?: return
        enableFlag = getIntValueByKey(enableKey, config, defaultEnable)
    }

    fun isSpecialDeviceEnabled(): Boolean {
        return isSpecialShapedDevice() && enableFlag == 1
    }

    override fun initDefaultValue() {
        // 不需要默认值
    }

    override fun onDataLoad() {
        parseConfig()
    }

    override fun onDataRefresh(changedEngines: List<String>?) {
        parseConfig()
    }
}
