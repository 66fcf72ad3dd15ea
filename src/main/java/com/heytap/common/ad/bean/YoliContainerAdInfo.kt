/*
 * Wraps a list of ads as one YoliUnifiedAdInfo, so a group can stand in for one ad.
 */
package com.heytap.common.ad.bean

open class YoliContainerAdInfo<T: YoliUnifiedAdInfo> (
        val adList: List<T>
) : YoliUnifiedAdInfo() {
}
