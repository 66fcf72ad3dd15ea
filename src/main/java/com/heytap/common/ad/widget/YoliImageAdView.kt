/*
 * Renders an image-based ad card for long- and short-video screens, picking a layout and binding
 * rules from a style code. onCreateView inflates the layout chosen by getStyleLayout, caches each
 * optional child view by id and, for list-like styles, attaches a shared press-scale effect.
 * onBindView then fills picture, icon, app info and texts from the bound adInfo, and after that
 * applies theme colors and design resources. Subclasses can remap style codes through getBaseStyle
 * and change the layout or default icon. Clicks are classified by view identity for tracking, and
 * app and WeChat applet ads get extra click handling after the base class.
 */
package com.heytap.common.ad.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.log4.YoliLog
import com.heytap.common.ad.bean.AdDesignThemeRes
import com.heytap.common.ad.bean.AdType
import com.heytap.common.ad.bean.DownloadingStatInfo
import com.heytap.common.ad.bean.MatInfo
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.common.ad.constants.AdClickType
import com.heytap.common.ad.constants.TrackClickPosition
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom
import com.heytap.common.ad.stat.YoliDownLoadStatReporter
import com.heytap.common.ad.utils.YoliAdImmerseHelper
import com.heytap.common.ad.utils.wxApplet.JumpToWXAppletTools
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_LONG_CHANNEL_APP_ADVERTISE
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_LONG_CHANNEL_LIST_2N
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_LONG_DETAIL_AD_BANNER_LIST
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_LONG_DETAIL_CARD
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_LONG_DETAIL_LIST
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_LONG_DETAIL_SLIDE_CARD
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_LONG_DETAIL_TOP_BANNER_ITEM_CARD_BIG_IMG
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_LONG_DETAIL_TOP_BANNER_ITEM_CARD_LEFT_IMG
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_LONG_FALLS_FLOW_HORIZONTAL
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_LONG_FALLS_FLOW_VERTICAL
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_LONG_FULLSCREEN_BUOY_AD_VIEW
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_LONG_LIST_LEFT_IMG
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_LONG_NORMAL_BUOY_AD_VIEW
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_SHORT_CHANNEL_LIST
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_SHORT_DETAIL_LIST
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_SHORT_DETAIL_LIST_BIG
import com.heytap.common.ad.widget.YoliImageAdView.Style.STYLE_SHORT_DRAW_CARD
import com.heytap.common.image.widget.DrawableView
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.yoli.component.utils.StViewScaleUtils

/**
 * 适用长短视频的图片展示类广告
 *
 * @param context 上下文
 * @param style 广告样式
 */

@SuppressLint("ViewConstructor")
open class YoliImageAdView<T : YoliImageAdInfo> constructor(context: Context, style: Int) : YoliHeytapAdView<T>(context, style) {

    /**
     * Style codes passed to the constructor; they select the layout in getStyleLayout and branch
     * the binding logic, and the numeric values are neither contiguous nor in declaration order,
     * so a new code must not reuse an existing number.
     */
    object Style {
        // 长视频详情列表
        const val STYLE_LONG_DETAIL_LIST = 1

        // 长视频详情卡片
        const val STYLE_LONG_DETAIL_CARD = 2

        // 长视频详情页banner列表广告
        const val STYLE_LONG_DETAIL_AD_BANNER_LIST = 4

        // 【左图】长视频列表样式
        const val STYLE_LONG_LIST_LEFT_IMG = 3

        // 【短视频】卡片样式
        const val STYLE_SHORT_DRAW_CARD = 6

        // 【短视频】详情页列表样式
        const val STYLE_SHORT_DETAIL_LIST = 5

        // 【短视频】channel流布局样式
        const val STYLE_SHORT_CHANNEL_LIST = 7

        // 【短视频】详情页列表大图样式
        const val STYLE_SHORT_DETAIL_LIST_BIG = 8

        // 长视频频道二排列表样式
        const val STYLE_LONG_CHANNEL_LIST_2N = 20

        // 长视频瀑布流样式（竖向/横向）
        const val STYLE_LONG_FALLS_FLOW_VERTICAL = 21
        const val STYLE_LONG_FALLS_FLOW_HORIZONTAL = 22

        // 普通浮标广告样式
        const val STYLE_LONG_NORMAL_BUOY_AD_VIEW = 23

        // 全屏浮标广告样式
        const val STYLE_LONG_FULLSCREEN_BUOY_AD_VIEW = 24

        // 长视频频道应用广告样式
        const val STYLE_LONG_CHANNEL_APP_ADVERTISE = 9

        // 长视频详情滑动卡片
        const val STYLE_LONG_DETAIL_SLIDE_CARD = 10

        //长详情 大图类型
        const val STYLE_LONG_DETAIL_TOP_BANNER_ITEM_CARD_BIG_IMG = 25

        //长详情 左图类型样式
        const val STYLE_LONG_DETAIL_TOP_BANNER_ITEM_CARD_LEFT_IMG = 26
    }

    /**
     * 用于展示的应用信息
     */
    private val showAppInfo: AppInfoBean by lazy { AppInfoBean() }

    /**
     * 广告容器
     */
    var adContainerView: ViewGroup? = null


    /**
     * Main card area; it is the first click target, the view that the shared scale touch listener
     * is attached to, and the view recolored by the immerse and design theme helpers.
     */
    var contentView: View? = null


    /**
     * 广告图片控件
     */
    var picView: DrawableView? = null


    /**
     * 图片带圆角的View
     */
    private var picCornerView: View? = null

    /**
     *
     * 图标控件
     */
    var iconView: DrawableView? = null


    /**
     * 标题控件
     */
    var titleView: TextView? = null


    /**
     * 描述控件
     */
    var descView: TextView? = null


    /**
     * 应用详细信息总控件
     */
    private var adAppInfoView: AppInfoTextView? = null

    /**
     * 单行应用详细信息控件
     */
    var singleLineAppInfoView: SingleLineAppInfoView? = null

    /**
     * 双行应用详细信息控件
     */
    private var doubleLineAppInfoView: DoubleLineAppInfoView? = null

    /**
     * 可跳转型应用详细信息控件
     */
    private var appInfoJumpView: AppInfoTextView? = null

    /**
     * 显示型应用详细信息控件
     */
    private var appInfoShowView: AppInfoTextView? = null


    /**
     * 下载按钮
     */
    var btnDownload: BrowserInstallProgressCustom? = null


    /**
     * 关闭按钮
     */
    private var closeView: View? = null

    /**
     * Cached from the ad_feed_back_click_area id but used here only for theming; getFeedbackView
     * looks the view up again by id instead of returning this field.
     */
    private var feedBackView: View? = null

    /**
     * 广告标文案
     */
    private var adImageLog: TextView? = null

    /**
     * 底部容器
     */
    private var bottomContainerView: ViewGroup? = null


    /**
     * 底部banner指示器的占位View
     */
    private var adBottomBannerIndicatorPaddingView: View? = null

    /**
     * GONE rather than INVISIBLE, so a hidden placeholder takes no space; nothing happens when the
     * current layout lacks the view.
     */
    fun setAdBottomBannerIndicatorPaddingViewVisible(isVisible: Boolean) {
        adBottomBannerIndicatorPaddingView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 获取广告布局
     */
    open fun getStyleLayout(): Int {
            // Styles with no entry here, such as STYLE_SHORT_CHANNEL_LIST,
            // STYLE_LONG_DETAIL_SLIDE_CARD and both buoy styles, fall back to the detail list
            // layout.
            return when (getBaseStyle(style)) {
                STYLE_LONG_DETAIL_LIST -> R.layout.yoli_ad_image_detail_list
                STYLE_LONG_DETAIL_CARD -> R.layout.yoli_ad_image_long_detail_card
                STYLE_LONG_LIST_LEFT_IMG -> R.layout.yoli_ad_image_long_list_left_img
                STYLE_LONG_DETAIL_AD_BANNER_LIST -> R.layout.yoli_ad_image_long_detail_banner_item
                STYLE_SHORT_DETAIL_LIST -> R.layout.yoli_ad_image_short_detail_list
                STYLE_SHORT_DRAW_CARD -> R.layout.yoli_ad_image_short_draw_card
                STYLE_SHORT_DETAIL_LIST_BIG -> R.layout.yoli_ad_image_short_detail_list_big
                STYLE_LONG_CHANNEL_APP_ADVERTISE -> R.layout.yoli_ad_image_advertisement
                STYLE_LONG_CHANNEL_LIST_2N -> R.layout.yoli_ad_image_long_channel_list_2n
                STYLE_LONG_FALLS_FLOW_VERTICAL -> R.layout.yoli_ad_image_long_falls_flow_vertical
                STYLE_LONG_FALLS_FLOW_HORIZONTAL -> R.layout.yoli_ad_image_long_falls_flow_horizontal
                STYLE_LONG_DETAIL_TOP_BANNER_ITEM_CARD_BIG_IMG -> R.layout.yoli_ad_image_card_big_img
                STYLE_LONG_DETAIL_TOP_BANNER_ITEM_CARD_LEFT_IMG -> R.layout.yoli_ad_image_card_left_img
                else -> {
                    R.layout.yoli_ad_image_detail_list
                }
            }
        }


    // 返回用于选择布局和绑定逻辑的基础样式
    open fun getBaseStyle(style: Int): Int {
        // Identity by default; an override lets a subclass reuse an existing layout and binding
        // path for its own code, but bindTitleView, bindAppInfo and enableDownloadBtnAnim still
        // compare the raw style directly.
        return style
    }

    /**
     * Drawable that bindIconView shows when the chosen icon URL is null or empty.
     */
    open fun getDefaultIcon(): Int = R.drawable.ic_logoactivity


    override fun onCreateView(context: Context, style: Int) {
        // The inflated layout is attached to this view, so its root becomes child 0 and is taken
        // as the ad container; the cast requires that root to be a ViewGroup.
        LayoutInflater.from(context).inflate(getStyleLayout(), this, true)
        if (childCount != 0) {
            val firstChild = getChildAt(0)
            adContainerView = firstChild as ViewGroup
        }
        // Any of these lookups may return null because each layout holds only some of the ids, so
        // later code treats every cached view as optional.
        contentView = findViewById(R.id.ad_image_content_view)
        picCornerView = findViewById(R.id.ad_pic_corner_view)
        picView = findViewById(R.id.ad_image_pic_view)
        iconView = findViewById(R.id.ad_image_icon_view)
        titleView = findViewById(R.id.ad_image_title_view)
        descView = findViewById(R.id.ad_image_desc_view)
        adAppInfoView = findViewById(R.id.ad_app_info_view)
        singleLineAppInfoView = findViewById(R.id.single_line_app_info_view)
        doubleLineAppInfoView = findViewById(R.id.double_line_app_info_view)
        appInfoJumpView = findViewById(R.id.appInfoJumpView)
        appInfoShowView = findViewById(R.id.appInfoShowView)
        btnDownload = findViewById(R.id.ad_image_download_btn)
        closeView = findViewById(R.id.ad_feed_back_close)
        adImageLog = findViewById(R.id.ad_image_logo)
        feedBackView = findViewById(R.id.ad_feed_back_click_area)
        bottomContainerView = findViewById(R.id.yoli_ad_image_bottom_div)
        adBottomBannerIndicatorPaddingView = findViewById(R.id.ad_pad_bottom_banner_indicator_view)
        // Only list-like styles get the press-scale effect; card, banner, draw card, short detail
        // list, slide card and buoy styles skip it.
        if (contentView != null && (STYLE_LONG_DETAIL_LIST == getBaseStyle(style) || STYLE_SHORT_CHANNEL_LIST == getBaseStyle(style) ||
                    STYLE_LONG_LIST_LEFT_IMG == getBaseStyle(style) || STYLE_SHORT_DETAIL_LIST_BIG == getBaseStyle(style) ||
                    STYLE_LONG_CHANNEL_LIST_2N == getBaseStyle(style) || STYLE_LONG_FALLS_FLOW_VERTICAL == getBaseStyle(style) ||
                    STYLE_LONG_FALLS_FLOW_HORIZONTAL == getBaseStyle(style) || STYLE_LONG_CHANNEL_APP_ADVERTISE == getBaseStyle(style) ||
                    STYLE_LONG_DETAIL_TOP_BANNER_ITEM_CARD_BIG_IMG == getBaseStyle(style) || STYLE_LONG_DETAIL_TOP_BANNER_ITEM_CARD_LEFT_IMG == getBaseStyle(
                style
            ))
        ) {
            // Holds the same views that getAdClickViews returns, so touching any click target
            // scales the content view; keep the two lists in step when adding a view.
            val needScaleView = ArrayList<View>()
            needScaleView.add(contentView!!)
            titleView?.run { needScaleView.add(this) }
            descView?.run { needScaleView.add(this) }
            picView?.run { needScaleView.add(this) }
            iconView?.run { needScaleView.add(this) }
            singleLineAppInfoView?.let {
                it.infoView?.run { needScaleView.add(this) }
            }
            appInfoShowView?.run { needScaleView.add(this) }
            if (!needScaleView.isNullOrEmpty()) {
                // toTypedArray copies the list into a new array for the listener, so clearing the
                // list afterwards does not affect what was attached.
                StViewScaleUtils.attachSharedScaleTouchListener(contentView!!, *needScaleView.toTypedArray(), needAnim = false)
                needScaleView.clear()
            }
        }
    }

    /**
     * These getters hand the cached views to the base class; each returns null when the current
     * layout lacks that view.
     */
    override fun getContainerView(): ViewGroup? {
        return adContainerView
    }

    override fun getAppInfoView(): AppInfoTextView? {
        return adAppInfoView
    }

    override fun getSingleAppInfoView(): SingleLineAppInfoView? {
        return singleLineAppInfoView
    }

    override fun getDownloadView(): BrowserInstallProgressCustom? {
        return btnDownload
    }

    /**
     * Compares the raw style, so a subclass that maps its code to STYLE_SHORT_DRAW_CARD through
     * getBaseStyle does not get the button animation.
     */
    override fun enableDownloadBtnAnim(): Boolean {
        return STYLE_SHORT_DRAW_CARD == style
    }

    override fun getAdClickViews(): ArrayList<View>? {
        // A new list is built on each call and views missing from the layout are skipped, so the
        // result may be empty but is not null; the download button is not included.
        val views = ArrayList<View>()
        contentView?.run {
            views.add(this)
        }
        picView?.run {
            views.add(this)
        }
        iconView?.run {
            views.add(this)
        }
        titleView?.run {
            views.add(this)
        }
        descView?.run {
            views.add(this)
        }
        singleLineAppInfoView?.let {
            it.infoView?.run { views.add(this) }
        }
        appInfoShowView?.run {
            views.add(this)
        }
        return views
    }

    override fun getAdCloseViews(): ArrayList<View>? {
        val views = ArrayList<View>()
        // run returns the Boolean from add, so the elvis fires only when closeView is null, giving
        // null rather than an empty list.
        closeView?.run { views.add(this) } ?: return null
        return views
    }

    override fun getFeedbackView(): View? {
        // Looks both ids up on each call instead of using cached fields, preferring the dedicated
        // click area and falling back to the ad logo text.
        return findViewById<View>(R.id.ad_feed_back_click_area) ?: findViewById(R.id.ad_image_logo)
    }

    override fun getViewAdClickPosition(view: View): Int {
        // Views are matched by identity with the cached fields. Description, app info, single-line
        // info and the jump view report TITLE while the title itself reports BRAND_NAME; anything
        // unmatched, such as contentView, goes to the base class.
        val isDescView = (view == descView)
        val isAdAppInfoView = (view == adAppInfoView)
        val isSingleLineView = view == singleLineAppInfoView?.infoView
        return if (isDescView || isAdAppInfoView || isSingleLineView || view == appInfoJumpView) {
            TrackClickPosition.TITLE.pos
        } else if (view == titleView) {
            TrackClickPosition.BRAND_NAME.pos
        } else if (view == picView || view == iconView) {
            TrackClickPosition.PICTURE.pos
        } else if (view == btnDownload) {
            TrackClickPosition.BUTTON.pos
        } else {
            super.getViewAdClickPosition(view)
        }
    }

    override fun getViewAdPosId(view: View): String {

        // Unlike getViewAdClickPosition, the title shares AD_TITLE with the description and app
        // info, and appInfoJumpView is not matched, so it falls through to the base class.
        val isTitleView = (view == titleView)
        val isDescView = (view == descView)
        val isAdAppInfoView = (view == adAppInfoView)
        val idSingleLineView = view == singleLineAppInfoView?.infoView
        return if (isTitleView || isDescView || isAdAppInfoView || idSingleLineView) {
            AdClickType.AD_TITLE.posId
        } else if (view == picView || view == iconView) {
            AdClickType.AD_IMAGE.posId
        } else if (view == btnDownload) {
            AdClickType.AD_VIEW_BTN.posId
        } else {
            super.getViewAdPosId(view)
        }
    }

    /**
     * 按广告样式绑定应用信息
     */
    private fun bindAppInfoView() {
        // Without app info nothing is bound, and the app info views keep whatever they showed
        // before.
        if (adInfo?.appInfo == null) {
            return
        }
        // Styles without a branch here, such as the left-image, 2N channel, falls-flow, top banner
        // card and buoy styles, bind no app info.
        when (getBaseStyle(style)) {
            STYLE_LONG_DETAIL_LIST, STYLE_LONG_DETAIL_CARD, STYLE_LONG_DETAIL_AD_BANNER_LIST, STYLE_SHORT_CHANNEL_LIST, STYLE_SHORT_DETAIL_LIST_BIG -> bindAppInfo()

            STYLE_SHORT_DETAIL_LIST -> bindAppInfo()

            STYLE_SHORT_DRAW_CARD -> {
                // For a draw card that is not an app ad, only the short description is shown,
                // placed in the developer field; the other fields of the reused showAppInfo bean
                // keep values from any earlier bind.
                if (adInfo != null && AdType.APP.type == adInfo!!.typeCode) {
                    bindAppInfo()
                } else {
                    showAppInfo.run {
                        appName = null
                        developer = adInfo?.appInfo?.shortDesc
                    }
                    singleLineAppInfoView?.show(showAppInfo)
                }
            }

            STYLE_LONG_CHANNEL_APP_ADVERTISE -> {
                bindAppInfo()
            }

            STYLE_LONG_DETAIL_SLIDE_CARD -> {
                bindAppInfo()
            }
        }
    }

    private fun bindAppInfo() {
        // Fills the single shared bean and then derives two split copies from it; appName is
        // cleared first, so the name copy below also carries a null name.
        showAppInfo.run {
            appName = null
            developer = adInfo?.appInfo?.developer
            versionName = adInfo?.appInfo?.versionName
            permissionJump = adInfo?.appInfo?.permissionJump
            privacyJump = adInfo?.appInfo?.privacyJump
            appDescUrl = adInfo?.appInfo?.appDescUrl
            desc = adInfo?.appInfo?.desc
        }
        // The full info goes to the general app info view, which also receives this ad view, and
        // to the single-line view.
        adAppInfoView?.init(showAppInfo, this@YoliImageAdView)?.show()
        singleLineAppInfoView?.show(showAppInfo)

        // Name, developer and version only, with both jump links removed, for the plain display
        // view.
        val showAppNameInfo = AppInfoBean()
        showAppNameInfo.run {
            appName = showAppInfo.appName
            developer = showAppInfo.developer
            versionName = showAppInfo.versionName
            permissionJump = null
            privacyJump = null
        }
        // Only jump targets and description, with the identity fields removed, for the clickable
        // jump view; pkgPermiss is copied from showAppInfo, which this method never sets, so it is
        // whatever the bean already holds.
        val showAppJumpInfo = AppInfoBean()
        showAppJumpInfo.run {
            appName = null
            developer = null
            versionName = null
            permissionJump = showAppInfo.permissionJump
            pkgPermiss = showAppInfo.pkgPermiss
            privacyJump = showAppInfo.privacyJump
            appDescUrl = showAppInfo.appDescUrl
            desc = showAppInfo.desc
        }
        // The jump view is drawn bold without a jump prefix while the show view keeps the prefix;
        // both get null instead of this view as the second init argument.
        appInfoJumpView?.init(showAppJumpInfo, null)?.setNeedJumpPrefix(false)?.needTypefaceBold()?.show()
        appInfoShowView?.init(showAppNameInfo, null)?.setNeedJumpPrefix(true)?.show()
        // Raw style comparison: only the channel app style fills the double-line view, even though
        // the slide card style also calls this method.
        if (STYLE_LONG_CHANNEL_APP_ADVERTISE == style) {
            doubleLineAppInfoView?.show(showAppInfo)
        }
    }

    override fun handleAdClick(view: View) {
        // Base click handling runs first; then app ads may save download stats and WeChat applet
        // ads open the applet, while other type codes get nothing extra.
        super.handleAdClick(view)
        if (adInfo != null) {
            when (adInfo?.typeCode) {
                AdType.APP.type -> {
                    appAdTypeClickEvent(view)
                }

                AdType.WX_APPLET.type -> {
                    appletAdTypeClickEvent()
                }
            }
        }
    }

    /**
     * 应用类广告点击时保存下载统计信息
     */
    private fun appAdTypeClickEvent(view: View) {
        // Only the 2N channel and both falls-flow styles save download stats on click; in other
        // styles an app ad click gets just the base handling.
        when (getBaseStyle(style)) {
            STYLE_LONG_CHANNEL_LIST_2N, STYLE_LONG_FALLS_FLOW_VERTICAL, STYLE_LONG_FALLS_FLOW_HORIZONTAL -> {
                adInfo?.run {
                    appInfo?.pkgName?.let { pkgName ->
                        adInfo ?: return
                        statInfo ?: return
                        // Each saved click increments the shared ad click counter, and the value
                        // from getViewClickId for the clicked view is stored in the entity.
                        val adEntity = YoliHeytapAdInfo.convertToAdEntity(
                            adInfo!!, statInfo!!, AdStatCountObject.getAdClickCounter().increment(), true,
                            getViewClickId(view)
                        )
                        // A missing location falls back to an empty string and a missing module to
                        // 0; the saved entry is keyed by package name.
                        val adStatInfo = DownloadingStatInfo.CREATOR.drariVioToDownInfo(pkgName, adEntity, statInfo?.adLocation ?: "")
                        YoliDownLoadStatReporter.saveStatInfo(
                            pkgName, adStatInfo, statInfo?.module ?: 0,
                            adEntity.advert
                        )
                    }
                }

            }
        }
    }

    /**
     *  点击小程序广告跳转
     */
    private fun appletAdTypeClickEvent() {
        // A null applet id or path is passed through unchanged to the jump tool.
        JumpToWXAppletTools.jumpToApplet(
            adInfo?.wechatAppletId, adInfo?.wechatAppletPath,
            context
        )
    }


    override fun onBindView(adInfo: T, statInfo: YoliAdStatInfo, adThemeCfg: YoliAdImmerseColorCfg?) {
        // Images and texts are bound before handleColorConfig and handleDesignThemeRes, so theming
        // applies to filled views; the binders read the adInfo property rather than this
        // parameter.
        bindPicView()
        bindIconView()
        bindAppInfoView()
        bindTitleView()
        handleColorConfig(adThemeCfg, adInfo.designThemeRes != null)
        adInfo.designThemeRes?.let {
            handleDesignThemeRes(it)
        }
        btnDownload?.let {
            // Visibility is written only when it changes; enableShowDownloadBtn returns true, so
            // an existing button ends up visible.
            val showState = if (enableShowDownloadBtn()) View.VISIBLE else View.GONE
            if (it.visibility != showState) it.visibility = showState
        }
        YoliLog.debug(TAG, " ad logo is show ${adImageLog?.visibility} ")
    }

    override fun onUnBindView() {

    }

    private fun enableShowDownloadBtn(): Boolean {
        return true
    }


    private fun bindPicView() {
        // Only the first picture is used, and a null or empty list returns early, leaving any
        // previous image in place.
        if (picView == null) {
            return
        }
        if (adInfo != null && adInfo!!.picUrls != null) {
            val picInfos = adInfo!!.picUrls
            if (picInfos!!.isEmpty()) {
                return
            }
            val picInfo = picInfos[0]
            // Styles not listed here resize the picture to its aspect ratio, on the rounded-corner
            // wrapper when the layout has one; the listed styles keep the size their layout sets.
            if (STYLE_LONG_LIST_LEFT_IMG != getBaseStyle(style) &&
                STYLE_SHORT_DETAIL_LIST != getBaseStyle(style) &&
                STYLE_LONG_FALLS_FLOW_VERTICAL != getBaseStyle(style) &&
                STYLE_LONG_FALLS_FLOW_HORIZONTAL != getBaseStyle(style) &&
                STYLE_LONG_CHANNEL_LIST_2N != getBaseStyle(style) &&
                STYLE_LONG_CHANNEL_APP_ADVERTISE != getBaseStyle(style) &&
                STYLE_LONG_DETAIL_TOP_BANNER_ITEM_CARD_BIG_IMG != getBaseStyle(style) &&
                STYLE_LONG_DETAIL_TOP_BANNER_ITEM_CARD_LEFT_IMG != getBaseStyle(style)
            ) {
                adjustPicViewSizeWithImage(picCornerView ?: picView, picInfo)
            }
            picView!!.setImageUrl(picInfo!!.matUrl)
        }
    }


    private fun bindIconView() {
        if (iconView == null) {
            return
        }
        // Detail-list and big short-detail-list styles hide the icon; every other style shows one.
        if (STYLE_LONG_DETAIL_LIST != getBaseStyle(style) && STYLE_SHORT_DETAIL_LIST_BIG != getBaseStyle(style)) {
            iconView!!.visibility = View.VISIBLE
            // Draw card and buoy styles use the app icon, the channel app style reuses the first
            // picture URL, and all other styles use the brand logo.
            val iconUrl: String? =
                if (STYLE_SHORT_DRAW_CARD == getBaseStyle(style) || STYLE_LONG_NORMAL_BUOY_AD_VIEW == getBaseStyle(style) || STYLE_LONG_FULLSCREEN_BUOY_AD_VIEW == getBaseStyle(style)) {
                    if (null != adInfo && null != adInfo!!.appInfo) adInfo!!.appInfo?.iconUrl else null
                } else if (STYLE_LONG_CHANNEL_APP_ADVERTISE == getBaseStyle(style)) {
                    val picInfos = adInfo?.picUrls
                    if (picInfos.isNullOrEmpty()) {
                        null
                    } else {
                        picInfos[0]?.matUrl
                    }
                } else {
                    if (null != adInfo) adInfo!!.brandLogo else null
                }
            // On a null or empty URL the background is cleared and getDefaultIcon is shown, so the
            // icon slot is never left blank.
            if (!TextUtils.isEmpty(iconUrl)) {
                iconView!!.setImageUrl(iconUrl)
            } else {
                iconView!!.background = null
                iconView!!.setImageResource(getDefaultIcon())
            }
        } else {
            // 详情列表样式不显示图标
            iconView!!.visibility = View.GONE
        }
    }


    private fun bindTitleView() {
        if (titleView != null) {
            // Raw style comparison. Draw card and buoy styles show the app name and keep the old
            // title when there is no app info; the channel app style shows the copy text; all
            // others show the brand name.
            if (STYLE_SHORT_DRAW_CARD == style || STYLE_LONG_NORMAL_BUOY_AD_VIEW == style || STYLE_LONG_FULLSCREEN_BUOY_AD_VIEW == style) {
                if (adInfo != null && adInfo!!.appInfo != null) {
                    titleView!!.text = adInfo!!.appInfo?.appName
                }
            } else if (STYLE_LONG_CHANNEL_APP_ADVERTISE == style) {
                titleView!!.text = adInfo?.copyWriter
            } else {
                titleView!!.text = if (null != adInfo) adInfo!!.brandName else null
            }
        }
        if (descView != null) {
            // The short detail list shows the copy text on a single line only when app info
            // exists, otherwise leaving the view untouched; the default branch hides the
            // description when the copy text is null or empty.
            if (STYLE_LONG_CHANNEL_APP_ADVERTISE == style) {
                descView!!.text = adInfo?.appInfo?.desc
            } else if (STYLE_SHORT_DETAIL_LIST == style) {
                // 短视频详情页情况下，文案内容在描述
                if (adInfo != null && adInfo!!.appInfo != null) {
                    descView!!.maxLines = 1
                    descView!!.text = adInfo!!.copyWriter
                    descView!!.visibility = View.VISIBLE
                }
            } else {
                if (TextUtils.isEmpty(if (null != adInfo) adInfo!!.copyWriter else null)) {
                    descView!!.visibility = View.GONE
                } else {
                    descView!!.text = if (null != adInfo) adInfo!!.copyWriter else null
                    descView!!.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun handleColorConfig(
        adThemeCfg: YoliAdImmerseColorCfg?,
        hasDesignThemeRes: Boolean
    ) {
        // Without a color config nothing is recolored; hasDesignThemeRes is passed on to the
        // helper along with the views to tint.
        adThemeCfg ?: return
        YoliAdImmerseHelper.handleImmerseConfig(
            adThemeCfg, style, contentView, descView, titleView,
            adImageLog, singleLineAppInfoView, doubleLineAppInfoView,
            appInfoJumpView, appInfoShowView, feedBackView, bottomContainerView,
            hasDesignThemeRes
        )
    }

    private fun handleDesignThemeRes(res: AdDesignThemeRes) {
        // Maps fields to the helper's named roles, and several differ from the field names, for
        // example adImageLog as actionTextView and feedBackView as appInfoIcon, so match by
        // argument name when changing this call.
        YoliAdImmerseHelper.handleDesignThemeRes(
            res, style,
            rootView = adContainerView,
            contentView = contentView,
            mainImageView = picView,
            logoImageView = iconView,
            subTitleTextView = descView,
            titleTextView = titleView,
            actionTextView = adImageLog,
            webAppInfoView = adAppInfoView,
            detailAppInfoView = singleLineAppInfoView,
            appInfoSingleLineView = appInfoJumpView,
            appInfoDoubleLineView = appInfoShowView,
            doubleLineAppInfoView = doubleLineAppInfoView,
            appInfoIcon = feedBackView,
            dividerView = bottomContainerView,
            installProgressView = btnDownload,
        )
    }

    /**
     * 监听横竖屏切换
     *
     * @param newConfig 配置信息
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a switch to portrait rebinds the picture, so its aspect-ratio sizing is redone for
        // the new width.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            bindPicViewAfterLayout()
        }
    }

    private fun bindPicViewAfterLayout() {
        requestLayout()
        // bindPicView is posted so it runs on a later message-loop turn than the layout request,
        // when measured sizes can reflect the new orientation.
        post { bindPicView() }
    }

    /**
     * 调整图片大小
     */
    open fun adjustPicViewSizeWithImage(view: View?, picInfo: MatInfo) {
        if (view == null) {
            return
        }
        val picWidth = picInfo.width ?: 0
        val picHeight = picInfo.height ?: 0
        // Ratio is width over height, clamped to between 4:3 and 16:8; a zero or missing size
        // keeps 16:8 and a square image gets 1:1. For example 1920x1080 gives 1.78, inside the
        // range, so the string is H,1920:1080, while 3000x1000 gives 3.0 and is clamped to H,16:8.
        var ratio = 16f / 8f
        var strRatio = "H,16:8"

        when {
            picWidth == 0 || picHeight == 0 -> {
            }

            picWidth == picHeight -> {
                ratio = 1f
                strRatio = "H,1:1"
            }

            else -> {
                ratio = 1f * picWidth / picHeight
                if (ratio <= 4f / 3) {
                    ratio = 1.33f
                    strRatio = "H,4:3"
                } else if (ratio >= 16f / 8f) {
                    ratio = 16f / 8f
                    strRatio = "H,16:8"
                } else {
                    strRatio = "H,$picWidth:$picHeight"
                }
            }
        }
        val params = view.layoutParams
        // In a ConstraintLayout only the ratio string is set and the layout derives the height;
        // otherwise height is computed from the measured width, e.g. 720 px at 4:3 gives 720 /
        // 1.33 = 541 px.
        if (params is ConstraintLayout.LayoutParams) {
            params.dimensionRatio = strRatio
            view.layoutParams = params
        } else {
            val rlWidth = view.measuredWidth
            if (rlWidth == 0) {
                // An unmeasured view retries after a post, repeating on each turn until the view
                // reports a non-zero width.
                post { adjustPicViewSizeWithImage(view, picInfo) }
            } else {
                params.height = (rlWidth / ratio).toInt()
                view.layoutParams = params
            }
        }
    }


}
