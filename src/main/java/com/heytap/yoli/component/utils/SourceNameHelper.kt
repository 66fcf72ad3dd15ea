/*
 * Picks brand-specific source-name strings from resources using DeviceUtil's view of the device.
 * Two methods compare the display brand, ignoring case, against the known brand names, and fall
 * back to the Oppo-named string for any other brand. getDisplaySourceName swaps the generic
 * "others" name for the device's own name, and getDefaultSourceName gives non-Oppo devices a
 * generic string instead.
 */
package com.heytap.yoli.component.utils

import android.content.Context
import com.heytap.yoli.component.R

object SourceNameHelper {

    /**
     * 根据设备品牌返回对应的来源名称
     *
     * @param context 上下文
     * @return 设备来源名称
     */
    @JvmStatic
    fun getDeviceSourceName(context: Context?): String {
        // A null context returns an empty string instead of throwing.
        if (context == null) return ""

        val deviceBrand = DeviceUtil.getDisplayBrand()
        // The first matching brand wins, and an unknown brand gets the same string as Oppo.
        val resourceId = when {
            DeviceUtil.getOppoBrand().equals(deviceBrand, true) -> R.string.yoli_videocom_source_show_o
            DeviceUtil.getOnePlusBrand().equals(deviceBrand, true) -> R.string.yoli_videocom_source_show_oplus
            DeviceUtil.getRealmeBrand().equals(deviceBrand, true) -> R.string.yoli_videocom_source_show_rm
            else -> R.string.yoli_videocom_source_show_o
        }

        return context.resources.getString(resourceId)
    }

    /**
     * 获取展示用来源名称
     *
     * @param context 上下文
     * @param currentName 当前来源名称
     * @return 处理后的展示名称
     */
    @JvmStatic
    fun getDisplaySourceName(context: Context, currentName: String): String {
        val othersName = context.resources.getString(R.string.yoli_videocom_source_ht)

        // Only a name exactly equal to the "others" string is replaced; any other name is returned
        // unchanged.
        if (othersName == currentName) {
            var deviceName = context.resources.getString(R.string.yoli_videocom_source_show_o)
            if (DeviceUtil.isRealme()) {
                deviceName = context.resources.getString(R.string.yoli_videocom_source_show_rm)
            }
            // This check runs after the Realme check, so a device for which both checks return
            // true gets the OnePlus name.
            if (DeviceUtil.isOnePlus()) {
                deviceName = context.resources.getString(R.string.yoli_videocom_source_show_oplus)
            }
            return deviceName
        }

        return currentName
    }

    /**
     * 获取默认来源名称
     *
     * @return 默认来源名称
     */
    fun getDefaultSourceName(): String {
        // Unlike the brand-matching methods, OnePlus and Realme devices here get the generic
        // others string.
        val deviceName = if (DeviceUtil.isOppo()) {
            R.string.yoli_videocom_source_show_o
        } else {
            R.string.common_component_state_device_others
        }
        // The string comes from ResourceUtils.getString4, so no Context is needed.
        return ResourceUtils.getString4(deviceName)
    }

    /**
     * 根据设备品牌返回来源标签文本
     *
     * @param context 上下文
     * @return 来源标签
     */
    fun getSourceLabel(context: Context?): String {
        if (context == null) return ""

        val deviceBrand = DeviceUtil.getDisplayBrand()
        // The brand matching is the same as in getDeviceSourceName, but it selects ad-source
        // strings.
        val resourceId = when {
            DeviceUtil.getOppoBrand().equals(deviceBrand, true) -> R.string.common_component_ad_source_oppo
            DeviceUtil.getOnePlusBrand().equals(deviceBrand, true) -> R.string.common_component_ad_source_oneplus
            DeviceUtil.getRealmeBrand().equals(deviceBrand, true) -> R.string.common_component_ad_source_realme
            else -> R.string.common_component_ad_source_oppo
        }

        return context.resources.getString(resourceId)
    }
}
