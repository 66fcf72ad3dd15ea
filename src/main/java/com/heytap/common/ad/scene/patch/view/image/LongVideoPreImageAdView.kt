/*
 * Pre-roll image patch ad. It reads display length, skip permission and skip delay from the
 * pre-roll config, and tells an optional multi-ad listener when its image has loaded.
 */
package com.heytap.common.ad.scene.patch.view.image

import android.content.Context
import android.util.AttributeSet
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.scene.patch.view.multislice.listener.MultiAdListener

/**
 * 长视频前贴片图片广告控件
 */
class LongVideoPreImageAdView : LongVideoAbsImageAdView {
    private val backPatchMode = 8
    /**
     * Fixed at construction. DEFAULT_DISPLAY_TIME (10 seconds) applies when no pre-roll config is
     * set.
     */
    private val totalTime: Int =
        AdInterface.mYoliPreAldaNorConfigInter?.getDisplayTime()
            ?: (DEFAULT_DISPLAY_TIME)
    var multiAdListener: MultiAdListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, defStyleAttr: Int) : super(context, defStyleAttr)

    override fun initView() {
        mAdVideoStub = findViewById(R.id.viewstub_pre_img)
        // The parent is null once the stub has been inflated, so a repeat call returns without
        // rerunning base setup.
        if (mAdVideoStub?.parent == null) {
            // 说明inflate过了
            return
        } else {
            mAdVideoStub?.inflate()
        }
        super.initView()
    }

    override fun canSkip(): Boolean {
        return AdInterface.mYoliPreAldaNorConfigInter?.canSkip() ?: false
    }

    override val adCode: String get() {
        return "1"
    }

    override val adLocation: String get() {
        return "pre-roll"
    }

    override fun getAdType(): String {
        return "bigPicture"
    }

    override fun getBackPatchMode(): Int {
        return backPatchMode
    }

    /**
     * The base load-success callback calls this after scheduling the countdown, so onAdPlay fires
     * when the image actually appears.
     */
    override fun onImageResourceReady() {
        multiAdListener?.onAdPlay()
    }

    override fun getSkipTime(): Long {
        // Unlike the mid-roll view, the config value is returned unscaled; 5000 is the fallback.
        return AdInterface.mYoliPreAldaNorConfigInter?.getSkipTime() ?: 5000
    }

    override fun getSourceModule(): Int {
        return 1
    }

    override fun getTotalTime(): Int {
        return totalTime
    }

}
