/*
 * Holds the binding for one hot-spot article row so the adapter can reach its views through
 * getBinding without looking them up again.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoItemHotspotVideoInfoBinding

class HsContentHolder(val view: View, itemRelativeVideoInfoBinding: YoliSearchvideoItemHotspotVideoInfoBinding) : RecyclerView.ViewHolder(view) {

    private var mBinding: YoliSearchvideoItemHotspotVideoInfoBinding = itemRelativeVideoInfoBinding

    public fun getBinding() = mBinding
}
