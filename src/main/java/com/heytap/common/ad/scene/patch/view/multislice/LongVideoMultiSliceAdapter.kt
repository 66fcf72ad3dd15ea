/*
 * Binds a list of ad items to a RecyclerView, one per row, each row being an inflated FrameLayout
 * that holds a single ad view picked by the item's specCode. getItemViewType returns specCode, so
 * onCreateViewHolder builds an image ad view for LARGE_IMAGE and a video ad view otherwise, both
 * flagged multi-slice and given multiAdListener. setData swaps the list and the shared stat, extra
 * and action values, then forces a full rebind. onBindViewHolder pushes the item and shared values
 * into the holder and calls show(), which hands them to the child ad view.
 */
package com.heytap.common.ad.scene.patch.view.multislice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import app.log4.YoliLog
import app.player3.LayoutParamsFactory
import com.heytap.common.ad.bean.SpecCode
import com.heytap.common.ad.scene.patch.bean.ExtraInfo
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo
import com.heytap.common.ad.scene.patch.interf.BackAldaNorActionListener
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.view.image.LongVideoPreImageAdView
import com.heytap.common.ad.scene.patch.view.multislice.listener.MultiAdListener
import com.heytap.common.ad.scene.patch.view.video.LongVideoAbsAldaNorView
import com.heytap.common.ad.scene.patch.view.video.LongVideoPreAldaNorView

class LongVideoMultiSliceAdapter(val context: Context, var list: List<AldaNorInfo>) : RecyclerView.Adapter<LongVideoMultiSliceAdapter.LongVideoMultiSliceViewHolder>() {
    companion object {
        const val TAG = "LongVideoMultiSliceAdapter"
    }

    /**
     * Assigned only in setData but read when rows are created and bound, so setData has to run
     * before the list is displayed.
     */
    private lateinit var actionListener: BackAldaNorActionListener

    lateinit var statInfo: AldaNorStatInfo

    var extraInfo: ExtraInfo? = null

    /**
     * Read only in onCreateViewHolder, so a later change reaches ad views created afterwards, not
     * ones already built.
     */
    var multiAdListener: MultiAdListener? = null

    fun setData(data: List<AldaNorInfo>, statInfo: AldaNorStatInfo, extraInfo: ExtraInfo?, actionListener: BackAldaNorActionListener) {
        this.list = data
        this.statInfo = statInfo
        this.extraInfo = extraInfo
        this.actionListener = actionListener
        // Rebinds every visible row, so each runs show() again with the new values.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LongVideoMultiSliceViewHolder, position: Int) {
        YoliLog.debug(TAG, "onBindViewHolder position = $position , item = ${list[position]}")
        // Set the item before show(), since show() reads aldaNorInfo.
        holder.aldaNorInfo = list[position]
        holder.statInfo = statInfo
        holder.extraInfo = extraInfo
        holder.actionListener = actionListener
        holder.show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LongVideoMultiSliceViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_patch_real_ad_container, parent, false) as FrameLayout
        //保留spec_code值，判断广告类型
        if (viewType == SpecCode.LARGE_IMAGE.code) {
            val adView = LongVideoPreImageAdView(context, 2131558526)
            // Both branches flag the view as multi-slice and pass the listener; only the view
            // class differs.
            adView.setMultiSlice(true)
            adView.multiAdListener = multiAdListener
            itemView.addView(adView, LayoutParamsFactory.createLayoutParams())
        } else {
            //默认是 去往视频的样式
            val adView = LongVideoPreAldaNorView(context, 2131558526)
            adView.setMultiSlice(true)
            adView.multiAdListener = multiAdListener
            itemView.addView(adView, LayoutParamsFactory.createLayoutParams())
        }
        // Holders copy the adapter's values at creation time. onBindViewHolder copies them again, so
        // a later setData with new statInfo or a new listener reaches holders that already exist.
        return LongVideoMultiSliceViewHolder(itemView).apply {
            this.statInfo = this@LongVideoMultiSliceAdapter.statInfo
            this.extraInfo = this@LongVideoMultiSliceAdapter.extraInfo
            this.actionListener = this@LongVideoMultiSliceAdapter.actionListener
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // specCode is used directly as the view type, so rows with equal codes share recycled
        // holders and a LARGE_IMAGE code selects the image view.
        return list[position].specCode
    }

    class LongVideoMultiSliceViewHolder(val parent: FrameLayout) : RecyclerView.ViewHolder(parent) {

        /**
         * Assigned by onBindViewHolder just before show(), not at creation.
         */
        lateinit var aldaNorInfo: AldaNorInfo

        lateinit var statInfo: AldaNorStatInfo

        var extraInfo: ExtraInfo? = null

        lateinit var actionListener: BackAldaNorActionListener

        /**
         * The ad view is expected to be child 0 of the container. If there is no child, or it is
         * not a LongVideoAbsAldaNorView, nothing is shown.
         */
        fun show() {
            if (parent.childCount >= 1) {
                val adView = parent[0]
                if (adView is LongVideoAbsAldaNorView) {
                    adView.setActionListener(actionListener)
                    // The single item is wrapped in a one-element list, which is why show(0) below
                    // displays index 0.
                    adView.setData(mutableListOf(aldaNorInfo), statInfo, extraInfo)
                    adView.setVisibleToUser(true)
                    // Only the video variant draws its first frame before show.
                    if (adView is LongVideoPreAldaNorView) {
                        adView.showFirstFrame()
                    }
                    adView.show(0)
                }
            }
        }
    }
}
