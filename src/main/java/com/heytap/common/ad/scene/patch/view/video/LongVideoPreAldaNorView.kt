package com.heytap.common.ad.scene.patch.view.video

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.log4.YoliLog
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.scene.patch.view.multislice.listener.MultiAdListener
import com.heytap.common.ad.widget.AppInfoTextView
import com.heytap.common.image.widget.DrawableView
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar

/**
 * Pre-roll variant. It shows a static first-frame image until the video reports render start.
 */
class LongVideoPreAldaNorView : LongVideoAbsAldaNorView {

    private var appInfo: AppInfoTextView? = null
    private var flImageAd: FrameLayout? = null
    private var dvBigImageAdView: DrawableView? = null
    private var imageAdLoading: YoliCircleProgressBar? = null
    var multiAdListener: MultiAdListener ?= null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, defStyleAttr: Int) : super(context, defStyleAttr)


    /**
     * Both callbacks only log and return false, so Glide still delivers the result or error to the
     * target as usual.
     */
    private val mRequestListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            YoliLog.error(TAG, "mRequestListener onLoadFailed false")
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {

            YoliLog.debug(TAG, "mRequestListener onResourceReady")
            return false
        }
    }

    override fun initView() {
        // Same inflate-once guard as the other patch views; the stub must be inflated before the
        // lookups below can find its children.
        mAdVideoStub = findViewById(R.id.ad_video_pre_stub)
        mAdVideoStub?.apply {
            if (parent != null) {
                inflate()
            }
        }

        flImageAd = findViewById(R.id.fl_ad_bg_view)

        dvBigImageAdView = findViewById(R.id.iv_ad_bg_view)
        imageAdLoading = findViewById(R.id.layout_image_ad_loading)
        appInfo = findViewById(R.id.app_info)
        super.initView()

        handleConfig()
    }

    override fun getAdLocation(): String {
        return "pre-roll"
    }

    override fun getBackPatchMode(): Int {
        return 5
    }

    override fun getSkipTime(): Long {
        // Unlike the mid-roll view, this value is used as milliseconds directly, with a default of
        // 5000 ms.
        return AdInterface.mYoliPreAldaNorConfigInter?.getSkipTime() ?: 5000L
    }

    override fun getAdType(): String {
        return "video"
    }

    override fun getAdCode(): String {
        return "1"
    }

    override fun canSkip(): Boolean {
        return AdInterface.mYoliPreAldaNorConfigInter?.canSkip() ?: false
    }

    override fun getSourceModule(): Int {
        return 1
    }

    fun showFirstFrame() {
        if (ad == null) {
            YoliLog.info(TAG, "showFirstFrame ad = null")
            return
        }
        // Uses the first picture entry with a non-blank URL; imageUrl stays null if there is none.
        var imageUrl = ad?.picUrls?.firstOrNull { it.matUrl.isNotBlank() }?.matUrl
        val message = "showFirstFrame imageUrl = $imageUrl"

        flImageAd?.visibility = View.VISIBLE
        imageAdLoading?.visibility = View.GONE

        dvBigImageAdView?.apply {
            visibility = View.VISIBLE
            //加载大图背景
            setRequestListener(mRequestListener)
            YoliLog.info(TAG, message)
            // The cast throws ClassCastException if this view was created with a non-Activity
            // context such as a wrapper.
            loadImage(
                context as Activity,
                imageUrl
            )
        }

        appInfo?.apply {
            // getColor takes a resolved colour here, while the setters below take resource ids.
            setTextColor(context.resources.getColor(R.color.color_B4B4B4))
            setDividerColor(R.color.color_666666)
            setVersionTextColor(R.color.color_B4B4B4)
            setLinkColor(R.color.color_B4B4B4)
        }
    }
    override fun transmitRenderStart() {
        YoliLog.info(TAG, "transmitRenderStart")
        // The placeholder image is hidden once video frames are rendering, so it no longer covers
        // the video.
        hideFirstFrame()
        multiAdListener?.onAdPlay()
    }

    private fun hideFirstFrame(){
        flImageAd?.visibility = View.GONE
        dvBigImageAdView?.visibility = View.GONE
        imageAdLoading?.visibility = View.GONE
    }


}
