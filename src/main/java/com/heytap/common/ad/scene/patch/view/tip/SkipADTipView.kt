/*
 * Shows a tip with a count of free days and a close icon that removes the tip from its parent. The
 * text is formatted both after inflation and in setFreeDays, so either call order ends with the
 * current count. The companion decides visibility from two stored timestamps.
 */
package com.heytap.common.ad.scene.patch.view.tip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.sp.AdSpUtils
import com.heytap.common.utils.TimeUtils

/**
 * 跳过广告
 */
class SkipADTipView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {

    private var mClose: ImageView? = null

    private var mContent: TextView? = null

    private var freeDay:Int = 0

    private fun initView() {
        mClose = findViewById(R.id.close_img)
        mContent = findViewById(R.id.ad_tip)
        if (mContent != null) {
            // freeDay is still 0 here unless setFreeDays ran before inflation finished.
            mContent!!.text = String.format(resources.getString(2131886238), freeDay)
        }
    }

    override fun onClick(v: View?) {
        if (v == mClose) {
            visibility = GONE
            (parent as ViewGroup).removeView(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
        initListener()
    }


    fun setFreeDays(freeDays:Int?) {
        // A null count is stored as 0.
        freeDay = freeDays?:0
        if(mContent != null){
            mContent?.text = String.format(resources.getString(2131886238),freeDay)
        }
    }

    private fun initListener() {
        if (mClose != null) {
            mClose!!.setOnClickListener(this)
        }
    }

    companion object {
        val freeTime: Int
            get() = AdInterface.mYoliPreAldaNorConfigInter?.getFreeTime()?:3

        fun canShowSkipAdTip(): Boolean {
            val lastPreAdTime = AdSpUtils.getStartPreAdTime()
            val showAdTime = AdSpUtils.getShowPreAdTime()
            // Whole days since the stored start time, truncated; 50 hours ago gives 2.
            val days = (System.currentTimeMillis() - lastPreAdTime) / (60 * 60 * 24 * 1000)
            // With freeTime 3, days 0 to 2 pass; a start time in the future gives negative days
            // and fails.
            val used = days < freeTime && days >= 0
            // Also false when the stored show time falls on today.
            return used && !TimeUtils.isSameDay(System.currentTimeMillis(), showAdTime)
        }
    }
}
