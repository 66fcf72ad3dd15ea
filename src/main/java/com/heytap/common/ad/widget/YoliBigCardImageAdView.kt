/*
 * Shows a big image ad card in one of two layouts, picked by style: a channel-list card or a
 * long-list banner. onCreateView looks up the card's views and attaches touch scaling to the
 * picture and blur background. onBindView then runs after the parent's binding: it creates a
 * download-button controller for the banner style only, applies immersive or design-theme colors,
 * and binds the icon, the main picture and the visibility of the text and button. Outside the
 * banner style, the picture loads through a ThemeColorTransformation that colors the blur
 * background. A close-button countdown is built by initTimeCountDown, started by startCountDown
 * and cancelled on detach, while visibility checks on the big picture tell callers when to auto
 * start or stop.
 */
package com.heytap.common.ad.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.log4.YoliLog
import com.bumptech.glide.request.RequestOptions
import com.heytap.common.ad.bean.AdDesignThemeRes
import com.heytap.common.ad.bean.AdType
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.common.ad.constants.AdClickType
import com.heytap.common.ad.constants.TrackClickPosition
import com.heytap.common.ad.utils.DownLoadBtnChangeBgController
import com.heytap.common.image.transformation.ThemeColorTransformation
import com.heytap.common.image.widget.DrawableView
import com.heytap.yoli.component.utils.AccountOpenIdProvider
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.TimeCountDown
import com.heytap.yoli.component.utils.UrlParamParser
import com.heytap.yoli.component.utils.VisibilityUtils
import java.util.concurrent.TimeUnit

@SuppressLint("ViewConstructor")
class YoliBigCardImageAdView<T : YoliImageAdInfo>(context: Context, style: Int) :
    YoliImageAdView<T>(context, style) {

    /**
     * Values passed in as the constructor's style; any other value falls back to the channel-list
     * layout and non-banner behavior.
     */
    object Style {
        const val STYLE_LONG_CHANNEL_LIST = 100
        const val STYLE_LONG_LIST_BANNER = 101
    }

    companion object {
        /**
         * Passed to TimeCountDown with TimeUnit.SECONDS as the countdown length.
         */
        const val COUNT_DOWN_TIME_SEC = 5L
    }

    private var bigPicView: DrawableView? = null
    private var blurBk: View? = null
    private var lineView: View? = null
    private var descContainer: View? = null
    private var adCloseView: TextView? = null
    private var tvCountDown: TextView? = null
    private var adIcon: DrawableView? = null
    private var singleAppInfo: SingleLineAppInfoView? = null
    private var timeCountDown: TimeCountDown? = null
    private var bannerBtnControllerBtn: DownLoadBtnChangeBgController? = null
    /**
     * Fallback color handed to ThemeColorTransformation for the blur background; read from
     * resources in onCreateView.
     */
    private var defaultBkColor: Int = 0

    /**
     * Example: style 101 gives the banner layout; 100, or any other number, gives the big card
     * layout.
     */
    override fun getStyleLayout(): Int {
        return when (style) {
            Style.STYLE_LONG_CHANNEL_LIST -> {
                R.layout.yoli_big_card_image_ad_view
            }
            Style.STYLE_LONG_LIST_BANNER -> {
                R.layout.yoli_long_list_banner_ad_view
            }
            else -> {
                R.layout.yoli_big_card_image_ad_view
            }
        }
    }

    /**
     * Returns 1 whatever style is passed, so the base style never varies with this view's style.
     */
    override fun getBaseStyle(style: Int): Int {
        return 1
    }

    /**
     * No AppInfoTextView is offered; app info here goes through the SingleLineAppInfoView looked
     * up in onCreateView.
     */
    override fun getAppInfoView(): AppInfoTextView? {
        return null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(context: Context, style: Int) {
        // Views are looked up after the parent's onCreateView; an id missing from the chosen
        // layout leaves its field null, and every later use is null-checked.
        super.onCreateView(context, style)
        defaultBkColor = resources.getColor(R.color.yoli_ad_default_bk)
        val wrapper: View? = findViewById(R.id.root_view)
        bigPicView = findViewById(R.id.image_card_ad_big_image)
        blurBk = findViewById(R.id.image_card_ad_blur)
        lineView = findViewById(com.support.appcompat.R.id.line)
        descContainer = findViewById(R.id.desc_container)
        adCloseView = findViewById(R.id.image_card_ad_close)
        tvCountDown = findViewById(R.id.tv_count_down)
        adIcon = findViewById(R.id.image_card_ad_icon)
        singleAppInfo = findViewById(R.id.yoli_single_line_app_info)
        adContainerView = contentView as ViewGroup?
        if (wrapper != null) {
            doViewScale(wrapper)
        } else {
            contentView?.let {
                doViewScale(it)
            }
        }
        // picView is cleared; this class binds its picture through bigPicView in bindBigPicView
        // instead.
        picView = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The controller exists only after an onBindView in banner style, so other styles skip
        // this.
        bannerBtnControllerBtn?.apply {
            onAttachedToWindow()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bannerBtnControllerBtn?.apply {
            onDetachedFromWindow()
        }
        // Dropped on detach; the next onBindView creates a fresh one. The transformation's target
        // is released and the countdown cancelled, which also hides the close view.
        bannerBtnControllerBtn = null
        themeColorTransformation?.releaseTargetView()
        cancelCountDown()
    }

    override fun onBindView(
        adInfo: T, statInfo: YoliAdStatInfo,
        immerseColorCfg: YoliAdImmerseColorCfg?
    ) {
        super.onBindView(adInfo, statInfo, immerseColorCfg)
        // Banner style only: the controller gets btnDownload for both of its view arguments plus
        // the ad's btnShowTime; other styles keep null.
        bannerBtnControllerBtn = if (Style.STYLE_LONG_LIST_BANNER == style) {
            DownLoadBtnChangeBgController(
                btnDownload, btnDownload, statInfo,
                adInfo.btnShowTime, 2, 0
            )
        } else {
            null
        }
        // Immersive colors are applied only when the ad has designThemeRes. handleDesignThemeRes
        // then runs second, so its theme.color2 divider and link colors replace the immersive
        // ones.
        handleColorConfig(immerseColorCfg, adInfo.designThemeRes != null)
        adInfo.designThemeRes?.let {
            handleDesignThemeRes(it)
        }
        bindBigIcon()
        bindBigPicView()
        bindSubTitleView()
    }

    /**
     * 绑定ICON
     */
    private fun bindBigIcon() {
        adInfo?.let {
            adIcon?.setImageUrl(it.brandLogo)
        }
    }

    /**
     * Example: an app ad in banner style shows the single-line app info and download button and
     * uses the subtitle font size for the title. A non-app ad with copyWriter in channel style
     * shows the description, and shows the button only for INSTANT_APP. Visibility is written only
     * when it differs from the current value.
     */
    private fun bindSubTitleView() {
        val isApp = isAppAd()
        singleLineAppInfoView?.apply {
            if (isApp) {
                if (this.visibility != VISIBLE) {
                    this.visibility = VISIBLE
                }
            } else {
                if (this.visibility != GONE) {
                    this.visibility = GONE
                }
            }
        }
        descView?.apply {
            if (TextUtils.isEmpty(adInfo?.copyWriter)) {
                if (this.visibility != GONE) {
                    this.visibility = GONE
                }
            } else {
                if (this.visibility != VISIBLE) {
                    this.visibility = VISIBLE
                }
            }
        }
        if (Style.STYLE_LONG_LIST_BANNER == style) {
            btnDownload?.apply {
                if (isApp) {
                    if (this.visibility != VISIBLE) {
                        this.visibility = VISIBLE
                    }
                } else {
                    if (this.visibility != GONE) {
                        this.visibility = GONE
                    }
                }
            }
            if (isApp) {
                titleView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.ad_subtitle_font_size)
                )
            } else {
                titleView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.ad_title_font_size)
                )
            }
        } else {
            btnDownload?.apply {
                // Outside the banner style, instant-app ads also get the download button even
                // though isAppAd is false for them.
                if (isApp || (adInfo?.typeCode == AdType.INSTANT_APP.type)) {
                    if (this.visibility != VISIBLE) {
                        this.visibility = VISIBLE
                    }
                } else {
                    if (this.visibility != GONE) {
                        this.visibility = GONE
                    }
                }
            }
        }
    }

    /**
     * 判断是否为app广告
     */
    private fun isAppAd(): Boolean {
        // True only when appInfo is present and typeCode is APP; appInfo on any other type returns
        // false.
        return if (adInfo?.appInfo != null && adInfo?.typeCode == AdType.APP.type) {
            true
        } else {
            false
        }
    }

    /**
     * Kept so onDetachedFromWindow can release the view the transformation paints.
     */
    private var themeColorTransformation: ThemeColorTransformation? = null

    private fun bindBigPicView() {
        // Only the first picUrls entry is used; a null or empty list leaves the picture unbound.
        adInfo?.picUrls?.let {
            if (it.isEmpty()) {
                return@let
            }
            val matInfo = it[0]
            adjustPicViewSizeWithImage(bigPicView, matInfo)
            // The transformation is set as a request option before setImageUrl so the load uses
            // it. If blurBk is absent, return@let skips the image load entirely.
            if (Style.STYLE_LONG_LIST_BANNER != style) {
                val url = matInfo.matUrl
                blurBk?.apply {
                    val transform = ThemeColorTransformation(url, this, defaultBkColor)
                    bigPicView?.setRequestOptions(RequestOptions.bitmapTransform(transform))
                    themeColorTransformation = transform
                } ?: return@let
            }
            bigPicView?.setImageUrl(matInfo.matUrl)
        }
    }

    /**
     * 处理颜色配置
     * @param colorCfg 颜色配置
     */
    private fun handleColorConfig(colorCfg: YoliAdImmerseColorCfg?, immerse: Boolean) {
        // immerse is true only when the ad has designThemeRes. A null colorCfg skips the
        // close-button styling but still sets the divider and link colors below.
        if (!immerse) {
            return
        }
        colorCfg?.let {
            adCloseView?.apply {
                val context = adCloseView?.context
                this.setTextColor(resources.getColor(R.color.yoli_ad_immerse_close_text, null))
                val drawable = AppCompatResources.getDrawable(context!!, R.drawable.ad_close)
                val left = null
                val top = null
                val right = drawable
                val bottom = null
                this.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
                this.setBackgroundResource(R.drawable.yoli_ad_immerse_close_bg)
            }
        }
        singleAppInfo?.apply {
            // Passed as color resource ids here, whereas handleDesignThemeRes passes
            // ColorStateList values.
            setDividerColor(R.color.yoli_ad_immerse_divide)
            setLinkColor(R.color.yoli_ad_immerse_link)
        }
    }

    /**
     * Styles the close button the same way as the immersive branch, then sets the divider and link
     * to theme.color2.
     */
    private fun handleDesignThemeRes(theme: AdDesignThemeRes) {
        adCloseView?.apply {
            val context = adCloseView?.context
            this.setTextColor(resources.getColor(R.color.yoli_ad_immerse_close_text, null))
            val drawable = AppCompatResources.getDrawable(context!!, R.drawable.ad_close)
            val left = null
            val top = null
            val right = drawable
            val bottom = null
            this.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
            this.setBackgroundResource(R.drawable.yoli_ad_immerse_close_bg)
        }
        singleAppInfo?.apply {
            setDividerColor(ColorStateList.valueOf(theme.color2))
        }
        singleAppInfo?.apply {
            setLinkColor(ColorStateList.valueOf(theme.color2))
        }
    }

    override fun getViewAdClickPosition(view: View): Int {
        // Taps on the picture or blur background report the PICTURE position; every other view
        // uses the parent's mapping.
        return if (view == blurBk || view == bigPicView) {
            TrackClickPosition.PICTURE.pos
        } else {
            super.getViewAdClickPosition(view)
        }
    }

    override fun getViewAdPosId(view: View): String {
        // The picture and blur views report the AD_IMAGE pos id; every other view uses the
        // parent's.
        return if (view == blurBk || view == bigPicView) {
            AdClickType.AD_IMAGE.posId
        } else {
            super.getViewAdPosId(view)
        }
    }

    /**
     * 获取需要点击跳转的view
     */
    override fun getAdClickViews(): ArrayList<View>? {
        // If the parent returns null, null is returned and the picture views are not added.
        val list = super.getAdClickViews() ?: return null
        bigPicView?.let {
            list.add(it)
        }
        blurBk?.let {
            list.add(it)
        }
        return list
    }

    /**
     * Holds only the close view, or is empty when the layout has none.
     */
    override fun getAdCloseViews(): ArrayList<View> {
        val list = ArrayList<View>()
        adCloseView?.let {
            list.add(it)
        }
        return list
    }

    /**
     * 获取上报点击参数
     */
    override fun getClickExtraInfo(): MutableMap<String, String?>? {
        // Banner style only. Example: adSource with query actId=7 and no enterMod gives activityId
        // "7" and entermod "". click_time is the call time in milliseconds. Other styles return
        // null.
        return when (style) {
            Style.STYLE_LONG_LIST_BANNER -> {
                val extParam = HashMap<String, String?>()
                val params = UrlParamParser.parseQueryParams(adInfo?.adSource)
                extParam["activityId"] = params["actId"] ?: ""
                extParam["entermod"] = params["enterMod"] ?: ""
                extParam["url"] = adInfo?.adSource
                extParam["duid"] = AccountOpenIdProvider.getOpenID()
                extParam["click_time"] = System.currentTimeMillis().toString()
                extParam["medium"] = "video"
                extParam
            }
            else -> {
                null
            }
        }
    }

    /**
     * 初始化倒计时
     */
    @SuppressLint("SetTextI18n")
    fun initTimeCountDown(enableCountDown: Boolean) {
        // With false no timer is created, so startCountDown and the timer calls in cancelCountDown
        // do nothing. Each tick makes the close view visible and writes count to tvCountDown; on
        // finish the close view is hidden and handleCountDownFinish runs.
        if (enableCountDown) {
            timeCountDown =
                TimeCountDown(0, 1, TimeUnit.SECONDS, COUNT_DOWN_TIME_SEC)
                    .subscribe { _ ->
                        if (adCloseView?.visibility != View.VISIBLE) {
                            adCloseView?.visibility = View.VISIBLE
                        }
                        tvCountDown?.text = "$count "
                    }.finish { _ ->
                        adCloseView?.visibility = View.GONE
                        handleCountDownFinish()
                    }
        }
    }

    fun startCountDown() {
        // Has an effect only after initTimeCountDown(true).
        timeCountDown?.start(0L)
    }

    fun cancelCountDown() {
        // Hides the close view first, so isPlaying reports false right away, then resets and
        // cancels the timer.
        adCloseView?.visibility = View.GONE
        timeCountDown?.reset(false)
        timeCountDown?.cancel()
    }

    /**
     * bigPicView and blurBk scale together on touches of wrapper; nothing is attached when both
     * are null, so this must run after the view lookups.
     */
    private fun doViewScale(wrapper: View) {
        val scaleViews = ArrayList<View>()
        bigPicView?.let {
            scaleViews.add(it)
        }
        blurBk?.let {
            scaleViews.add(it)
        }
        if (scaleViews.isNotEmpty()) {
            StViewScaleUtils.attachSharedScaleTouchListener(wrapper, scaleViews.toTypedArray(), false)
            scaleViews.clear()
        }
    }

    fun getVisibleAreaPercent(): Int {
        // Returns 0 when the layout has no big picture.
        val view = bigPicView ?: return 0
        return VisibilityUtils.computeVisibleAreaPercent(view)
    }

    fun shouldAutoStart(): Boolean {
        return enablePlay()
    }

    fun shouldAutoStop(): Boolean {
        return needStopPlay()
    }

    /**
     * Playing is read as the close view being visible, which countdown ticks turn on and finish or
     * cancel turn off.
     */
    fun isPlaying(): Boolean {
        return adCloseView != null && adCloseView?.visibility == View.VISIBLE
    }

    private fun enablePlay(): Boolean {
        // Returns false without a big picture; the same holds in needStopPlay.
        val target = bigPicView ?: return false
        val isVisible = VisibilityUtils.isMostlyVisible(target)
        YoliLog.debug(TAG, "enablePlay: %s", isVisible)
        return isVisible
    }

    private fun needStopPlay(): Boolean {
        val target = bigPicView ?: return false
        val isHidden = VisibilityUtils.isMostlyHidden(target)
        YoliLog.debug(TAG, "needStopPlay: %s", isHidden)
        return isHidden
    }
}
