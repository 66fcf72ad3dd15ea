/*
 * Shows an ad card in the detail feed with a logo, brand name, description, an action or download
 * button and a close button, plus slide-in and widen animations. bindData must run before any
 * click or status update, because it sets the lateinit ad entity and the position that the click
 * handlers read. Taps on the card, brand name and description go through go2DetailPage with
 * different click codes. The button either starts the app download flow or takes the same path
 * with code "2". App ads with a package register the button with MarketDownloadManager for
 * progress updates, and other ads unregister it.
 */
package com.heytap.yoli.tellaTo.detailfeed.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.heytap.video.pb.pojo.ad.MatBean
import com.heytap.video.unified.biz.entity.AdUtils
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.playlet.R
import com.heytap.yoli.playlet.databinding.TellaToAdDownloadCardBinding
import app.norrelia.AdEntityConverter
import app.log4.YoliLog

class DetailFeedAdCard : ConstraintLayout {

    /**
     * Callbacks to the host; onClickEvent receives the same click code that is sent with the click
     * statistics.
     */
    interface AdCardListener {
        fun onClickEvent(clickContent: String)
        fun onDownloadClick()
        fun onCloseClick()
    }

    private val binding: TellaToAdDownloadCardBinding
    val downloadBtn: DownloadInstallButton
    private val adLogo: DrawableView
    private val adBrandName: TextView
    private val adDescription: TextView
    private val cardClose: ImageView
    /**
     * Both enter animators share this curve, so the slide and the fade ease in step.
     */
    private val enterInterpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.2f, 1f)
    private val expandInterpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.1f, 1f)

    /**
     * Assigned only in bindData; any click or button binding that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFeedsVideoInfo: UnifiedMixAdEntity
    private var adPosition: Int = 0
    var mClickListener: AdCardListener? = null

    /**
     * Kept so that a repeated start call can see a running animation and return instead of
     * stacking animators.
     */
    private var enterAnimatorSet: AnimatorSet? = null
    private var expandAnimator: Animator? = null

    /**
     * Each constructor repeats the inflation and view lookup because the val fields must be
     * assigned in every constructor body; inflating with this as parent attaches the layout to the
     * card itself.
     */
    constructor(context: Context) : super(context) {
        binding = TellaToAdDownloadCardBinding.inflate(LayoutInflater.from(getContext()), this)
        downloadBtn = binding.adButton
        adLogo = binding.adLogo
        adBrandName = binding.adBrandName
        adDescription = binding.adDescription
        cardClose = binding.cardClose
        initEvent()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        binding = TellaToAdDownloadCardBinding.inflate(LayoutInflater.from(getContext()), this)
        downloadBtn = binding.adButton
        adLogo = binding.adLogo
        adBrandName = binding.adBrandName
        adDescription = binding.adDescription
        cardClose = binding.cardClose
        initEvent()
    }

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
        binding = TellaToAdDownloadCardBinding.inflate(LayoutInflater.from(getContext()), this)
        downloadBtn = binding.adButton
        adLogo = binding.adLogo
        adBrandName = binding.adBrandName
        adDescription = binding.adDescription
        cardClose = binding.cardClose
        initEvent()
    }

    private fun initEvent() {
        adBrandName.setOnClickListener { onBrandNameClick() }
        adDescription.setOnClickListener { onDescriptionClick() }
        // The card-level listener only gets taps that fall outside the child views, since the
        // children consume their own taps.
        setOnClickListener { onCardClick() }
        downloadBtn.setOnClickListener { onDownloadButtonClick() }
        cardClose.setOnClickListener { onCloseButtonClick() }
    }

    private fun onCloseButtonClick() {
        mClickListener?.onCloseClick()
    }

    private fun onCardClick() {
        go2DetailPage("1", false)
    }

    private fun onDescriptionClick() {
        go2DetailPage("6", false)
    }

    private fun onBrandNameClick() {
        go2DetailPage("6", false)
    }

    /**
     * Reports the click code to the listener, then converts the bound ad into an ad entity with
     * the download flag false and a freshly incremented click count, and hands it to AdHelper as a
     * common-area click under the "drawPicture" scene.
     */
    private fun go2DetailPage(clickContent: String, isDownloadBtn: Boolean) {
        mClickListener?.onClickEvent(clickContent)
        val clickType = clickContent
        val adEntity = AdEntityConverter.toAdEntity(
            mFeedsVideoInfo,
            adPosition,
            false,
            clickType,
            "",
            AdStatCountObject.getAdClickCounter().increment()
        )
        AdHelper.onCommonAreaClicked(
            0,
            context, adEntity, null, "drawPicture", null, null
        )
    }

    private fun onDownloadButtonClick() {
        // Only app ads with a non-empty package use the download flow; an app ad whose pkg is
        // empty falls back to the detail path with code "2".
        if (AdUtils.isAppAd(mFeedsVideoInfo) && !mFeedsVideoInfo.mixAd.pkg.isNullOrEmpty()) {
            downloadApp()
        } else {
            //点击类型 2：按钮点击
            go2DetailPage("2", true)
        }
    }

    private fun downloadApp() {
        var apkDownInfo = MarketDownloadManager.queryState(mFeedsVideoInfo.mixAd?.pkg.orEmpty())
        // queryState can return null for a package with no known state, and the status then counts
        // as UNINITIALIZED.
        val status = apkDownInfo?.status ?: DownStatus.UNINITIALIZED
        // An installed app reports click code "4", and every other status reports "2".
        val clickType =
            if (status == DownStatus.INSTALLED) "4"
            else "2"
        val adEntity = AdEntityConverter.toAdEntity(
            mFeedsVideoInfo,
            adPosition,
            true,
            clickType,
            "",
            AdStatCountObject.getAdClickCounter().increment()
        )
        // While a download is RUNNING the host is not notified, but DownloadUtil still handles the
        // tap with the current status.
        if (status != DownStatus.RUNNING) {
            mClickListener?.onDownloadClick()
        }
        DownloadUtil.handleClick(
            0,
            mFeedsVideoInfo.mixAd?.pkg.orEmpty(),
            status,
            downloadBtn,
            adEntity,
            "drawPicture",
            null
        )
    }

    /**
     * Stores the entity and position before binding the views, because bindDownloadBtn and
     * bindOtherView read the stored entity.
     */
    fun bindData(item: UnifiedMixAdEntity, position: Int) {
        mFeedsVideoInfo = item
        this.adPosition = position
        bindDownloadBtn(item)
        bindOtherView()
    }

    private fun bindDownloadBtn(videoPlayModel: UnifiedMixAdEntity) {
        if (!AdUtils.isAppAd(videoPlayModel) || videoPlayModel.mixAd.pkg.isNullOrEmpty()) {
            //如果下载按钮不是下载类型，按照不同跳转类型 设置文案
            downloadBtn.setProgress(0)
            val resource = if (AdUtils.isInstantAppAd(mFeedsVideoInfo))
                2131886199 else 2131889452
            DownloadUtil.setDownloadButtonDefaultUI(
                downloadBtn,
                context.getString(resource),
                2131102675,
                2131234854,
                2131099927,
                2131099927
            )
            // Unregistering keeps download events for an earlier bound package from reaching a
            // button that now shows a non-download action.
            MarketDownloadManager.unRegisterListener(downloadBtn)
        } else {
            // 如果下载按钮是下载类型，设置为下载文案
            downloadBtn.setPkgName(videoPlayModel.mixAd.pkg)
            val downloadInfo = MarketDownloadManager.queryState(videoPlayModel.mixAd.pkg)
            downloadBtn.setText(context.getString(R.string.short_drama_ad_action_download))
            DownloadUtil.updateInstallDownloadButtonUI(
                downloadInfo,
                downloadBtn,
                2131102675,
                2131234854,
                2131234857,
                2131234875,
                2131103330,
                2131099927
            )
            MarketDownloadManager.registerListener(downloadBtn)
        }
    }

    private fun bindOtherView() {
        // Titles of 15 to 17 characters get a 215 dp cap and all others get 245 dp; a 16-character
        // title is capped at 215 dp, while a 14- or 18-character title is capped at 245 dp.
        val length = mFeedsVideoInfo.title.length
        if (15 <= length && length < 18) {
            adDescription.maxWidth = 215f.getPx()
        } else {
            adDescription.maxWidth = 245f.getPx()
        }
        adDescription.text = mFeedsVideoInfo.title
        adBrandName.text = mFeedsVideoInfo.mixAd.subTitle
        // Prefers the ad's own logo URL and uses the app icon URL when the logo or its URL is null
        // or empty.
        val matBean: MatBean? = mFeedsVideoInfo?.mixAd?.adLogo
        if (!matBean?.url.isNullOrEmpty()) {
            adLogo.setImageUrl(matBean?.url)
        } else {
            adLogo.setImageUrl(mFeedsVideoInfo?.appInfo?.iconUrl)
        }
    }

    /**
     * Returns the card to its pre-animation state: hidden, at the short width from resources, with
     * a 220 dp button, so the enter and expand animations can run again.
     */
    fun resetAnim() {
        visibility = View.GONE
        layoutParams.width = ResourceUtils.getDimensionFloat(R.dimen.short_drama_ad_card_short_width).toInt()
        requestLayout()
        downloadBtn.setmWidth(ConvertUtils.dp2px(220f))
    }

    fun startEnterAnim() {
        // 检查是否已经在执行动画
        if (enterAnimatorSet?.isRunning == true) {
            YoliLog.debug("DetailFeedAdBigImageViewHolder", "startEnterAnim isRunning skip")
            return
        }
        // Slides in from 269 dp to the left of its resting place to translationX 0 while fading
        // from 0 to 1, with both taking 500 ms.
        var adCardEnterAnim =
            ObjectAnimator.ofFloat(this, "translationX", -ConvertUtils.dp2px(269f).toFloat(), 0f)
        adCardEnterAnim.interpolator = enterInterpolator
        adCardEnterAnim.duration = 500L
        var adCardAlphaAnim = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        adCardAlphaAnim.duration = 500L
        adCardAlphaAnim.interpolator = enterInterpolator
        // Alpha is cleared before the card becomes visible, so it cannot flash fully opaque for a
        // frame before the animator applies its first value.
        alpha = 0f
        enterAnimatorSet = AnimatorSet()
        enterAnimatorSet?.playTogether(adCardEnterAnim, adCardAlphaAnim)
        enterAnimatorSet?.start()
        visibility = View.VISIBLE
    }

    fun startExpandAnim() {
        // 检查是否正在执行扩展动画
        if (expandAnimator?.isRunning == true) {
            YoliLog.debug("DetailFeedAdBigImageViewHolder", "startExpandAnim isRunning skip")
            return
        }
        // 获取父布局
        val parent = parent as ViewGroup
        // 计算缩放后的目标宽度
        val expandTargetWidth = parent.width - ConvertUtils.dp2px(16f)
        // Starts from the current width, so calling it on a card that is already expanded animates
        // toward the same value.
        expandAnimator = ValueAnimator.ofInt(width, expandTargetWidth).apply {
            addUpdateListener {
                onExpandAnimUpdate(it)
            }
            this.interpolator = expandInterpolator
            this.duration = 300L
        }
        expandAnimator?.start()
    }

    /**
     * On each frame it sets the card width and requests a layout, and keeps the button 32 dp
     * narrower than the card; a 1032 px card at density 3 gives a 936 px button.
     */
    private fun onExpandAnimUpdate(valueAnimator: ValueAnimator) {
        val layoutParams = this.layoutParams
        val animatedValue = valueAnimator.animatedValue as Int
        layoutParams.width = animatedValue
        requestLayout()
        // 同时设置下载按钮的背景宽度
        downloadBtn.setmWidth(valueAnimator.animatedValue as Int - ConvertUtils.dp2px(32f))
    }

    /**
     * Only restyles the button for the current download state, without setting the package name or
     * touching listener registration, and relies on bindData having run.
     */
    fun updateDownloadStatus(modal: UnifiedMixAdEntity) {
        if (!AdUtils.isAppAd(modal) || modal.mixAd.pkg.isNullOrEmpty()) {
            //如果下载按钮不是下载类型，按照不同跳转类型 设置文案
            downloadBtn.setProgress(0)
            val resource = if (AdUtils.isInstantAppAd(mFeedsVideoInfo))
                2131886199 else 2131889452
            DownloadUtil.setDownloadButtonDefaultUI(
                downloadBtn,
                context.getString(resource),
                2131102675,
                2131234854,
                2131099927,
                2131099927
            )
        } else {
            // 如果下载按钮是下载类型，按下载状态更新按钮
            val downloadInfo = MarketDownloadManager.queryState(modal.mixAd.pkg)
            DownloadUtil.updateInstallDownloadButtonUI(
                downloadInfo,
                downloadBtn,
                2131102675,
                2131234854,
                2131234857,
                2131234875,
                2131103330,
                2131099927
            )
        }
    }

}
