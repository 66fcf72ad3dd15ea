/*
 * Converts a protobuf sowing message into a SowingInfoBean, keeping only items that pass
 * isValidItem. Each item's app info is built through PbBeanConverter.parseAppInfoBean. A null
 * message gives a null result.
 */
package app.data.parser

import app.search2.getSdkAdId
import com.heytap.video.pb.common.PbSowingInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingInfoBean
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem

class SowingInfoConverter {
    companion object Converter2 {
        /**
         * An item is kept if it has a picture URL, or if picType is "sdkAd" with a non-empty
         * picValue and a non-empty getSdkAdId(); here && binds tighter than ||. An empty picUrl
         * with picType "sdkAd" and an empty picValue is dropped.
         */
        private fun isValidItem(item: SowingItem): Boolean {
            return (item.picUrl.length > 0
                    || "sdkAd" == item.picType && item.picValue.length > 0 && item.getSdkAdId().length > 0)
        }

        fun toSowingInfoBean(info: PbSowingInfo.SowingInfo?): SowingInfoBean? {
            var sowingInfoBean: SowingInfoBean? = null
            if (null != info) {
                val items: MutableList<SowingItem> = ArrayList()
                for (item in info.sowingItemListList) {
                    val temp = SowingItem(
                        item.sowingId,
                        item.picUrl,
                        item.picType,
                        item.picValue,
                        item.picOrder,
                        item.status,
                        item.startTime,
                        item.endTime,
                        item.sowingName,
                        PbBeanConverter.parseAppInfoBean(item.appInfo),
                        item.showButton,
                        item.buttonTextColor,
                        item.buttonBgColor
                    )
                    // Invalid items are dropped silently, so the bean can hold an empty list while
                    // still carrying the bannerId.
                    if (isValidItem(temp)) {
                        items.add(temp)
                    }
                }
                sowingInfoBean = SowingInfoBean(items, info.bannerId)
            }
            return sowingInfoBean
        }
    }
}
