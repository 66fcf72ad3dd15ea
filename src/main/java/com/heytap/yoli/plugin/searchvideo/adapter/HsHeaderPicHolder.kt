/*
 * Keeps the binding of the hot-spot header row, so the adapter can set the header picture through
 * getBinding.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoItemHotspotPicBinding

class HsHeaderPicHolder(val view: View, itemHotspotPicBinding: YoliSearchvideoItemHotspotPicBinding) : RecyclerView.ViewHolder(view) {

    private var mBinding: YoliSearchvideoItemHotspotPicBinding = itemHotspotPicBinding

    public fun getBinding() = mBinding
}
