package com.heytap.common.ad.scene.patch.view.video

import android.content.Context
import android.util.AttributeSet
import com.heytap.common.ad.api.AdInterface

/**
 * Mid-roll variant of the long-video patch ad; it reads its skip settings from the mid-roll
 * config.
 */
class LongVideoMidAldaNorView : LongVideoAbsAldaNorView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, defStyleAttr: Int) : super(context, defStyleAttr)


    override fun initView() {
        mAdVideoStub = findViewById(R.id.ad_video_mid_stub)
        mAdVideoStub?.apply {
            // A ViewStub loses its parent once inflated, so this check keeps a second initView
            // from inflating it again.
            if (parent != null) {
                inflate()
            }
        }
        super.initView()

        handleConfig()
    }


    override fun getAdLocation(): String {
        return "braviVio"
    }

    override fun getBackPatchMode(): Int {
        return 6
    }

    override fun getSkipTime(): Long {
        // 配置的跳过时间单位为秒
        return (AdInterface.mYoliMidAldaNorConfigInter?.getSkipTime() ?: 5L) * 1000L
    }

    override fun getAdType(): String {
        return "video"
    }

    override fun getAdCode(): String {
        return ""
    }

    override fun getSourceModule(): Int {
        return 3
    }

    override fun canSkip(): Boolean {
        // With no mid-roll config, the ad cannot be skipped.
        return AdInterface.mYoliMidAldaNorConfigInter?.canSkip() ?: false
    }

}
