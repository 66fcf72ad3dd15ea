/*
 * Shows an ad card in the detail feed: ad title, brand name and logo, a download or detail button,
 * and a close icon. bindData stores the ad entity and position and must run before any click,
 * because the click handlers read the lateinit entity. Clicks become ad entities through
 * AdEntityConverter and go to AdHelper or DownloadUtil. The host hears about them through
 * IClickListener. The host also drives the card's appearance: resetAnim hides it and restores its
 * widths, startEnterAnim slides and fades it in, and startExpandAnim widens it to nearly the
 * parent's width.
 */
package com.heytap.yoli.plugin.detailfeed.widget

import app.norrelia.AdEntityConverter
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.utils.DownloadUtil
import com.heytap.common.ad.market.view.DownloadInstallButton
import com.heytap.common.ad.utils.AdHelper
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.ConvertUtils
import com.heytap.common.utils.getPx
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.video.unified.biz.entity.isAppAd
import com.heytap.video.unified.biz.entity.isInstantAppAd
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedAdDownloadCardBinding
import app.log4.YoliLog

class DetailFeedAdCard : ConstraintLayout {
    var mClickListener: IClickListener? = null

    private lateinit var mFeedsVideoInfo: UnifiedMixAdEntity
    private var mPosition: Int = 0
    private var enterAnimSet: AnimatorSet? = null
    private var expandAnim: Animator? = null

    /**
     * Cubic-bezier curves passed as control points (x1, y1, x2, y2), with fixed start (0,0) and
     * end (1,1).
     */
    private val ENTER_INTERPOLATOR: Interpolator = PathInterpolatorCompat.create(0.3f, 0.0f, 0.2f, 1.0f)
    private val EXPAND_INTERPOLATOR: Interpolator = PathInterpolatorCompat.create(0.3f, 0.0f, 0.1f, 1.0f)

    /**
     * Inflation happens on first access. That first access is the mDownloadBtn initializer below,
     * during construction, so the views exist before the init block adds listeners.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        YoliVideodetailfeedAdDownloadCardBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    private var mDownloadBtn: DownloadInstallButton = binding.adButton
    private var mAdLogo: DrawableView = binding.adLogo
    private var mTvName: TextView = binding.adBrandName
    private var mTvDesc: TextView = binding.adDescription
    private var mClose: ImageView = binding.cardClose

    val downloadBtn: DownloadInstallButton
        get() = mDownloadBtn

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Property initializers and this block run in declaration order, so the view fields are
     * already set here. The string passed to go2DetailPage is the click area recorded on the ad
     * entity.
     */
    init {
        mTvName.setOnClickListener {
            go2DetailPage("6", false)
        }

        mTvDesc.setOnClickListener {
            go2DetailPage("6", false)
        }

        setOnClickListener {
            go2DetailPage("1", false)
        }

        // An app ad with a package name starts or continues the download flow. Any other ad opens
        // the detail page.
        mDownloadBtn.setOnClickListener {
            if (isAppAd(mFeedsVideoInfo) && !mFeedsVideoInfo.mixAd.pkg.isNullOrEmpty()) {
                downloadApp()
            } else {
                go2DetailPage("2", true)
            }
        }

        mClose.setOnClickListener {
            mClickListener?.onCloseClick()
        }
    }

    /**
     * For an app ad, the button shows live download state and subscribes to MarketDownloadManager
     * updates. Otherwise it is reset to a static label and unsubscribed. Switching a recycled card
     * from an app ad to a non-app ad therefore stops its updates.
     */
    private fun bindDownloadBtn(videoEntity: UnifiedMixAdEntity) {
        if (isAppAd(videoEntity) && !TextUtils.isEmpty(videoEntity.mixAd.pkg)) {

            mDownloadBtn.setPkgName(videoEntity.mixAd.pkg)
            // queryState may return null. The result is passed on as is, so DownloadUtil decides
            // what a null state looks like.
            val downloadApp = videoEntity.mixAd.pkg?.let {
                MarketDownloadManager.queryState(it)
            }
            mDownloadBtn.text = context.getString(R.string.yolivideo_download_btn)
            DownloadUtil.updateInstallDownloadButtonUI(
                downloadApp,
                mDownloadBtn,
                R.color.yoli_videodetailfeed_common_pure_white,
                R.drawable.yoli_videodetailfeed_download_btn_start_bg,
                R.drawable.yoli_videodetailfeed_download_btn_paused_bg,
                R.drawable.yoli_videodetailfeed_download_btn_success_bg,
                R.color.yoli_videodetailfeed_download_btn_progress,
                com.heytap.yoli.component.basicres.R.color.common_transparent
            )
            MarketDownloadManager.registerListener(mDownloadBtn)
        } else {
            mDownloadBtn.progress = 0
            // This reads the stored entity rather than the parameter. bindData assigns
            // mFeedsVideoInfo before calling this method, so the two are the same here.
            val nowButtonDesc = if (isInstantAppAd(mFeedsVideoInfo)) {
                R.string.yolivideo_instant_game_detail
            } else {
                R.string.yolivideo_download_detail
            }
            DownloadUtil.setDownloadButtonDefaultUI(
                mDownloadBtn,
                context.getString(nowButtonDesc),
                R.color.yoli_videodetailfeed_common_pure_white,
                R.drawable.yoli_videodetailfeed_download_btn_start_bg,
                com.heytap.yoli.component.basicres.R.color.common_transparent,
                com.heytap.yoli.component.basicres.R.color.common_transparent
            )
            MarketDownloadManager.unRegisterListener(mDownloadBtn)
        }
    }

    /**
     * Sets the title, brand name and logo, and narrows the title for mid-length text.
     */
    private fun bindOtherView() {
        //该动画最佳适配15-18个文字
        val descriptionLength = mFeedsVideoInfo.title.length
        // The range is 15 to 17 characters inclusive. For example, length 16 gives 215 dp and
        // length 18 gives 245 dp.
        if (15 <= descriptionLength && descriptionLength < 18) {
            mTvDesc.maxWidth = 215f.getPx()
        } else {
            mTvDesc.maxWidth = 245f.getPx()
        }
        mTvDesc.text = mFeedsVideoInfo.title
        mTvName.text = mFeedsVideoInfo.mixAd.subTitle
        // The app icon URL is the fallback when the ad logo is missing or its URL is null or
        // empty.
        if (!mFeedsVideoInfo.mixAd.adLogo?.url.isNullOrEmpty()) {
            mAdLogo.setImageUrl(mFeedsVideoInfo.mixAd.adLogo?.url)
        } else {
            mAdLogo.setImageUrl(mFeedsVideoInfo.appInfo.iconUrl)
        }
    }

    /**
     * Reads the current download state, builds a click entity and hands both to DownloadUtil,
     * which handles the click for that state.
     */
    private fun downloadApp() {
        val videoEntity = mFeedsVideoInfo
        val packetPkg = videoEntity.mixAd.pkg ?: ""

        val updateDownloadApp =
            MarketDownloadManager.queryState(packetPkg)
        val downStatus = updateDownloadApp?.status
        // An installed app is recorded as click area "4". Every other state, including no state,
        // is recorded as "2".
        val clickArea = if (downStatus == DownStatus.INSTALLED) "4" else "2"
        val toAdEntity = AdEntityConverter.toAdEntity(
            videoEntity,
            mPosition,
            true,
            clickArea,
            "",
            AdStatCountObject.getAdClickCounter().increment()
        )
        // The host is not notified while a download is already running.
        if (downStatus != DownStatus.RUNNING) {
            mClickListener?.onDownloadClick()
        }
        DownloadUtil.handleClick(
            0,
            packetPkg,
            downStatus ?: DownStatus.UNINITIALIZED,
            mDownloadBtn,
            toAdEntity,
            "drawPicture",
            null
        )
    }

    /**
     * The listener is notified before AdHelper handles the click. isAdDown is ignored here: the
     * entity is always built with false.
     */
    private fun go2DetailPage(s: String, isAdDown: Boolean) {
        mClickListener?.onClickEvent(s)
        AdHelper.onCommonAreaClicked(
            0,
            context,
            AdEntityConverter.toAdEntity(
                mFeedsVideoInfo,
                mPosition,
                false,
                s,
                "",
                AdStatCountObject.getAdClickCounter().increment()
            ),
            null,
            "drawPicture",
            null,
            null
        )
    }

    /**
     * Order matters: the entity must be assigned before bindDownloadBtn, whose non-app branch
     * reads mFeedsVideoInfo.
     */
    fun bindData(info: UnifiedMixAdEntity, mPosition: Int) {
        mFeedsVideoInfo = info
        this.mPosition = mPosition
        bindDownloadBtn(info)
        bindOtherView()
    }

    /**
     * Returns the card to its collapsed, hidden state so the enter and expand animations can run
     * again. It needs layoutParams, so the view must already be attached to a parent.
     */
    fun resetAnim() {
        visibility = View.GONE
        layoutParams.width =
            ResourceUtils.getDimensionFloat(R.dimen.yoli_videodetailfeed_dimen_251dp).toInt()
        requestLayout()
        mDownloadBtn.setmWidth(ConvertUtils.dp2px(220f))
    }

    fun startEnterAnim() {
        // A second call while the animation is running is ignored, so the running animation is not
        // restarted.
        if (enterAnimSet != null && enterAnimSet!!.isRunning) {
            YoliLog.debug("DetailFeedAdBigImageViewHolder", "startEnterAnim isRunning skip")
            return
        }
        val slideAnim = ObjectAnimator.ofFloat(
            this,
            "translationX",
            -ConvertUtils.dp2px(269f).toFloat(),
            0f
        )
        slideAnim.interpolator = ENTER_INTERPOLATOR
        slideAnim.duration = 500

        val alphaAnim = ObjectAnimator.ofFloat(
            this,
            "alpha",
            0f, 1f
        )
        alphaAnim.duration = 500
        alphaAnim.interpolator = ENTER_INTERPOLATOR

        // Alpha is zeroed before the view is made visible, so it does not flash at full opacity
        // before the first frame.
        alpha = 0f

        // The slide starts 269 dp off to the left and ends at the layout position. It runs
        // together with the fade over 500 ms.
        enterAnimSet = AnimatorSet()
        enterAnimSet?.playTogether(slideAnim, alphaAnim)
        enterAnimSet?.start()
        visibility = View.VISIBLE
    }

    fun startExpandAnim() {
        if (expandAnim != null && expandAnim!!.isRunning) {
            YoliLog.debug("DetailFeedAdBigImageViewHolder", "startExpandAnim isRunning skip")
            return
        }
        // The parent must be a ViewGroup. For example, with a 1080 px parent at density 3, the
        // card grows to 1080 − 48 = 1032 px.
        val endValue = (parent as ViewGroup).width - ConvertUtils.dp2px(16f)
        val expandAnim = ValueAnimator.ofInt(width, endValue)
        // Each frame relayouts the card and keeps the button 32 dp narrower than it. With the
        // numbers above, the button ends at 1032 − 96 = 936 px.
        expandAnim.addUpdateListener {
            layoutParams.width = (it.animatedValue as Int)
            this@DetailFeedAdCard.requestLayout()

            mDownloadBtn.setmWidth((it.animatedValue as Int) - ConvertUtils.dp2px(32f))
        }
        expandAnim.interpolator = EXPAND_INTERPOLATOR
        expandAnim.duration = 300
        // The local val shadows the field. Storing it here is what lets the running check above
        // see it on the next call.
        this.expandAnim = expandAnim
        expandAnim.start()

    }

    /**
     * Refreshes only the button from the current download state. Unlike bindDownloadBtn, it does
     * not register or unregister the download listener.
     */
    fun updateDownloadStatus(info: UnifiedMixAdEntity) {
        if (isAppAd(info) && !TextUtils.isEmpty(info.mixAd.pkg)) {
            val downloadApp = MarketDownloadManager.queryState(
                info.mixAd.pkg
            )
            DownloadUtil.updateInstallDownloadButtonUI(
                downloadApp,
                mDownloadBtn,
                R.color.yoli_videodetailfeed_common_pure_white,
                R.drawable.yoli_videodetailfeed_download_btn_start_bg,
                R.drawable.yoli_videodetailfeed_download_btn_paused_bg,
                R.drawable.yoli_videodetailfeed_download_btn_success_bg,
                R.color.yoli_videodetailfeed_download_btn_progress,
                com.heytap.yoli.component.basicres.R.color.common_transparent
            )
        } else {
            mDownloadBtn.progress = 0
            // The instant-app check reads the bound entity, not info.
            val nowButtonDesc = if (isInstantAppAd(mFeedsVideoInfo)) {
                R.string.yolivideo_instant_game_detail
            } else {
                R.string.yolivideo_download_detail
            }
            DownloadUtil.setDownloadButtonDefaultUI(
                mDownloadBtn,
                context.getString(
                    nowButtonDesc
                ),
                R.color.yoli_videodetailfeed_common_pure_white,
                R.drawable.yoli_videodetailfeed_download_btn_start_bg,
                com.heytap.yoli.component.basicres.R.color.common_transparent,
                com.heytap.yoli.component.basicres.R.color.common_transparent
            )
        }
    }

    /**
     * Implemented by the host to receive card clicks. onClickEvent gets the click area string,
     * onCloseClick fires when the close icon is tapped, and onDownloadClick fires for
     * download-flow clicks except while a download is running.
     */
    interface IClickListener {
        /**
         * 点击事件
         * @param clickArea 点击区域
         */
        fun onClickEvent(clickArea: String)
        fun onCloseClick()
        fun onDownloadClick()
    }
}
