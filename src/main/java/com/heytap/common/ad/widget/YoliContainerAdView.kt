/*
 * Ad view whose info wraps a list of unified ads; getAdList returns a new mutable copy of that
 * list, or null when the info or its list is missing.
 */
package com.heytap.common.ad.widget

import android.annotation.SuppressLint
import android.content.Context
import com.heytap.common.ad.bean.YoliContainerAdInfo
import com.heytap.common.ad.bean.YoliUnifiedAdInfo

@SuppressLint("ViewConstructor")
abstract class YoliContainerAdView<Y : YoliUnifiedAdInfo, T : YoliContainerAdInfo<Y>>(
    context: Context,
    style: Int
) : YoliUnifiedAdView<T>(context, style) {

    fun getAdList(): MutableList<Y>? {
        val info = adInfo as? YoliContainerAdInfo<Y>
        return info?.adList?.toMutableList()
    }
}
