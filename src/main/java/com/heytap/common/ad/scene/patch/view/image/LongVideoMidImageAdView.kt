/*
 * Mid-roll image patch ad. It reads display length, skip permission and skip delay from the
 * mid-roll config, and uses fixed defaults when that config is absent.
 */
package com.heytap.common.ad.scene.patch.view.image

import android.content.Context
import android.util.AttributeSet
import com.heytap.common.ad.api.AdInterface

/**
 * 长视频中贴片图片广告控件
 */
class LongVideoMidImageAdView : LongVideoAbsImageAdView {
    private val backPatchMode = 9
    /**
     * Read once at construction, so later config changes do not affect this view.
     */
    private val totalTime: Int =
        AdInterface.mYoliMidAldaNorConfigInter?.getDisplayTime()
            ?: (DEFAULT_DISPLAY_TIME)

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, defStyleAttr: Int) : super(context, defStyleAttr)

    override fun initView() {
        mAdVideoStub = findViewById(R.id.viewstub_mid_img)
        // A stub with no parent has already been replaced by its layout, so returning here keeps
        // base setup from running twice.
        if (mAdVideoStub?.parent == null) {
            // 说明inflate过了
            return
        } else {
            mAdVideoStub?.inflate()
        }
        super.initView()
    }

    override fun canSkip(): Boolean {
        // With no mid-roll config, skipping is not allowed.
        return AdInterface.mYoliMidAldaNorConfigInter?.canSkip() ?: false
    }

    override val adCode: String get() {
        return ""
    }

    override val adLocation: String get() {
        return "braviVio"
    }

    override fun getAdType(): String {
        return "bigPicture"
    }

    override fun getBackPatchMode(): Int {
        return backPatchMode
    }

    override fun getSkipTime(): Long {
        // The config value is multiplied by 1000. With no config, the fallback 5 gives 5000.
        return (AdInterface.mYoliMidAldaNorConfigInter?.getSkipTime() ?: 5).toLong() * 1000
    }

    override fun getSourceModule(): Int {
        return 3
    }

    override fun getTotalTime(): Int {
        return totalTime
    }

}
