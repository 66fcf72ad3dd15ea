/*
 * Renders one cell of a long-video grid, either as ordinary content (cover, title, subtitle, tags,
 * recommend row) or as an ad in place of that content. bindData inflates a layout chosen by item
 * type and then calls bindEntity; updateEntity calls bindEntity alone, so it relies on bindData
 * having run first to set the lateinit views. bindEntity routes non-SDK ads to an image ad view,
 * SDK ads to a CaAdView added as a child, and everything else to the content views. The last bound
 * entity and listener are kept in fields so that a failed or closed SDK ad can clear its ad data
 * and rebind the same cell as content. recycle clears loaded images and drops the listener.
 */
package com.heytap.yoli.longvideo.datalist.widget

import com.heytap.yoli.longvideo.datalist.R

import longvideo.util.LongVideoAdsUtils
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.DecodeFormat
import com.heytap.common.ad.api.IYoliAdViewListener
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.common.ad.cavideo.view.CaAdView
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.widget.YoliImageAdView
import com.heytap.common.image.ImageManager
import com.heytap.common.image.widget.DrawableView
import com.heytap.longvideo.framework.utils.ViewUtils
import com.heytap.video.pb.pojo.ad.RedPacketInfoBean
import com.heytap.video.pb.pojo.ad.SdkAdBean
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.UnifiedSquaredEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.TransAdInfo
import com.heytap.yoli.commoninterface.longvideo.bean.convertToAdDesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.extendskt.applyEmphasisStyle
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.extendskt.toActivity
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper
import com.heytap.yoli.longvideo.datalist.utils.FlagMaskUtils
import com.heytap.yoli.longvideo.datalist.utils.SourceFilter
import com.ixtavio.ca.video.ui.api.factory.LongVideoGridAdViewFactory
import com.ixtavio.ca.video.ui.api.params.UiConfig
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdConfigs
import app.route.TypeIcons
import ui.image.ImageLoader2
import ui.image.ImageUrls

/**
 * A ConstraintLayout whose only child is the inflated item layout, plus at most one ad view added
 * next to or over it while an ad is shown.
 */
class SquaredItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Host callbacks. isAdClickable is read only in bindEntity, as one of the conditions for
     * enabling long press on content.
     */
    interface SquareItemViewListener {
        fun onAdFeedback(adInfo: YoliHeytapAdInfo, statInfo: YoliAdStatInfo)
        fun onLongClick(entity: UnifiedSquaredEntity)
        fun isAdClickable(): Boolean
    }

    /**
     * Assigned in inflateItemView on every bindData; reading any lateinit view before the first
     * bindData throws UninitializedPropertyAccessException.
     */
    private lateinit var itemView: View
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var image: DrawableView
    private lateinit var rightTag: DrawableView
    private lateinit var leftTag: DrawableView
    private lateinit var titleTv: TextView
    private lateinit var subTitleTv: TextView
    /**
     * Held nullable and null-checked in updateRecommendInfo, so binding still works when the
     * inflated layout does not contain these ids.
     */
    private var extraLayout: ConstraintLayout? = null
    private var operationLayout: LinearLayout? = null
    private var linkTv: TextView? = null
    private var iconView: ImageView? = null
    private var operationTv: TextView? = null
    private lateinit var recommendInfo: TextView
    private lateinit var coverGradient: DrawableView

    /**
     * Passed back into LongVideoAdsUtils.bindAdView, which returns the view to keep, so one image
     * ad view can be reused across binds.
     */
    private var adView: YoliImageAdView<*>? = null
    private var listener: SquareItemViewListener? = null
    /**
     * Replaced with a new instance on every showSdkAd call.
     */
    private var caAdView: CaAdView<CaVideoTransAdInfo>? = null
    private var adRender: CaAdViewRender? = null
    /**
     * The last entity passed to bindEntity; the rebind helpers reuse it after the ad data has been
     * cleared.
     */
    private var entity: UnifiedSquaredEntity? = null
    private var adRootLayout: ConstraintLayout? = null
    private val adConfig: AdConfigs by lazy {
        AdConfigs.Builder().setPlayWithMute(1) // 播放时候静音
            .setAutoPlayType(1).build()
    }

    /**
     * Binds a non-SDK ad into adView and hides the content root; it does nothing when the content
     * carries no ad.
     */
    private fun showAdView(unifiedEntity: UnifiedSquaredEntity) {
        if (unifiedEntity.content?.ad == null) {
            return
        }
        val adInfo = LongVideoAdsUtils.createImageAdInfo(unifiedEntity.content?.ad)
        adInfo.designThemeRes = convertToAdDesignThemeRes(unifiedEntity.designThemeRes)
        val statInfo = AdStatUtil.covertUniversalToAdStatInfo(
            unifiedEntity.fromId,
            "bigPicture",
            "9",
            "long2N",
            unifiedEntity.reportContext.position,
            1,
            unifiedEntity.reportContext.moduleId,
            unifiedEntity.reportContext.moduleTitle,
            unifiedEntity.reportContext.modulePosition,
            "100001"
        )
        // The feedback callback reads the listener field when the click happens, so it reaches
        // whichever listener is bound at that moment, or no one after recycle.
        adView = LongVideoAdsUtils.bindAdView(
            this,
            adView,
            YoliImageAdView::class.java,
            20,
            unifiedEntity.immerseColorEntity,
            adInfo,
            statInfo,
            null,
            false,
            object : IYoliAdViewListener {
                override fun onFeedbackClick(adView: View) {
                    this@SquaredItemView.listener?.onAdFeedback(adInfo, statInfo)
                }
            }
        )

        adView?.visibility = VISIBLE
        // Content is hidden so only the ad remains visible; any SDK ad view from an earlier bind
        // is removed.
        rootLayout.visibility = GONE
        removeView(caAdView)
    }

    /**
     * Builds a fresh CaAdView for an SDK ad, parses the transparent ad message into a UniqueAd and
     * binds it; without usable ad data the cell falls back to content.
     */
    private fun showSdkAd(unifiedEntity: UnifiedSquaredEntity) {
        removeView(caAdView)
        // adRootLayout is the same view as rootLayout (both found by R.id.rootLayout), so this
        // hides the content.
        adRootLayout?.visibility = GONE
        caAdView =
            YoliAdManager.get().createAdView(context, CaAdView::class.java, 14) as CaAdView<CaVideoTransAdInfo>
        // When the user closes the ad, its data is cleared and the cell is rebound as content,
        // keeping the current listener.
        adRender = CaAdViewRender(object : CaAdInteractionListener() {
            override fun onAdClose(
                v: View,
                ad: UniqueAd,
                closeType: Int,
                extra: String?,
                extInfo: Map<String, String>?
            ) {
                super.onAdClose(v, ad, closeType, extra, extInfo)
                rebindWithListener()
            }
        }, "longList2NKey", 1000, adConfig, null)
        val transAdInfo = unifiedEntity.content?.transAdInfo
        var immerseColorCfg: YoliAdImmerseColorCfg? = null
        // Maps immersive list colors onto the ad: background 0, title and subtitle from the second
        // and third text levels, placeholder from the page background. Without an immerse entity
        // the config stays null and applyAdUiConfig returns without changing the factory.
        unifiedEntity.immerseColorEntity?.let {
            immerseColorCfg = YoliAdImmerseColorCfg().apply {
                bkColor = 0
                titleColor = it.getTwoLevelTextColor()
                subTitleColor = it.getThreeLevelTextColor()
                imagePlaceHolderColor = it.getPageListBackColor()
                isImmerseView = true
            }
        }
        // The new ad view fills the cell; the image ad view is removed afterwards so that only one
        // kind of ad is attached.
        addView(
            caAdView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        removeView(adView)
        if (transAdInfo != null) {
            // An initial info that has no ad object yet, used only as input for the parser.
            val caAdInfo = CaVideoTransAdInfo(
                transAdInfo.adPosId, transAdInfo.pos, -1, transAdInfo.adModuleId, null, null
            )
            val parser = CaAdParser(
                "longList2NKey",
                false,
                null
            )
            // A null result means the message yielded no ad to show.
            val unwrapAd = parser.addFeedAd(caAdInfo, transAdInfo.getCommercialAdTransMessage())
            val adViewFactory = parser.adViewFactory
            if (adViewFactory is LongVideoGridAdViewFactory) {
                applyAdUiConfig(adViewFactory, immerseColorCfg)
            }
            // The cell is rebound as content here, but the code still goes on; bindTransAd then
            // binds nothing because uniqueAd is null.
            if (unwrapAd == null) {
                rebindWithoutAd()
            }
            // The SDK bean is built with an empty error message.
            val unifiedAdEntity2 = UnifiedAdTransparentEntity(
                buildSdkAdBean(transAdInfo, transAdInfo.adModuleId, ""),
                "longVideo"
            )
            unifiedAdEntity2.uniqueAd = unwrapAd
            bindTransAd(caAdView, unifiedAdEntity2, adRender)
        } else {
            rebindWithoutAd()
        }
    }

    /**
     * Binds only when the entity, its SDK bean and its UniqueAd are all present; otherwise the
     * view is left unbound.
     */
    private fun bindTransAd(
        view: CaAdView<CaVideoTransAdInfo>?,
        entity: UnifiedAdTransparentEntity?,
        render: CaAdViewRender?
    ) {
        val uiBean = entity?.sdkAd
        val uniqueAd = entity?.uniqueAd
        if (entity != null && uiBean != null && uniqueAd != null) {
            // Rebuilds the ad info from the SDK bean plus the red packet and the parsed ad; the
            // request id comes from the ad itself, adId is its adUid as a string, and the render
            // is attached for interaction callbacks.
            val caAdInfo = CaVideoTransAdInfo(
                uiBean.adPosId,
                uiBean.pos,
                uiBean.ecpm,
                uiBean.adModuleId,
                entity.redPacketInfo,
                uniqueAd
            ).apply {
                this.adReqId = entity.adReqId
                requestID = uniqueAd.requestId
                adId = uniqueAd.adUid.toString()
                adRender = render
            }
            val targetView = view as CaAdView<CaVideoTransAdInfo>
            // Preparing and playing are turned off before bindView.
            targetView.setIsNeedPrepare(false)
            targetView.isNeedPlay = false
            targetView.bindView(caAdInfo, YoliAdStatInfo(), null)
        }
    }

    /**
     * Chooses between a plain subtitle and a tagged row. Example: type null or "default" gives a
     * plain subtitle, shown only when both title and recommendInfo have text. Type "operation"
     * shows extraLayout with icon and text and hides the link. Any other type, such as "ranking",
     * shows the clickable link text instead.
     */
    private fun updateRecommendInfo(unifiedEntity: UnifiedSquaredEntity) {
        val signContentEntity = unifiedEntity.content
        if (signContentEntity == null) {
            return
        }
        // Any non-empty type other than "default" counts as a tag type.
        val showTypeIcon = !signContentEntity.recommendInfoType.isNullOrEmpty()
                && !"default".equals(signContentEntity.recommendInfoType)
        if (signContentEntity.title.hasText() && signContentEntity.recommendInfo.hasText() && !showTypeIcon) {
            // Each visibility is written only when it differs from the current value.
            if (subTitleTv.visibility != VISIBLE) {
                subTitleTv.visibility = VISIBLE
            }
        } else {
            if (subTitleTv.visibility != GONE) {
                subTitleTv.visibility = GONE
            }
        }
        if (extraLayout != null) {
            if (signContentEntity.title.hasText() && signContentEntity.recommendInfo.hasText() && showTypeIcon) {
                if (extraLayout?.visibility != VISIBLE) {
                    extraLayout?.visibility = VISIBLE
                }
            } else {
                if (extraLayout?.visibility != GONE) {
                    extraLayout?.visibility = GONE
                }
            }
        }
        if (showTypeIcon) {
            val useOperation =
                "operation".equals(signContentEntity.recommendInfoType)
            if (operationLayout != null) {
                if (useOperation) {
                    if (operationLayout?.visibility != VISIBLE) {
                        operationLayout?.visibility = VISIBLE
                    }
                } else {
                    if (operationLayout?.visibility != GONE) {
                        operationLayout?.visibility = GONE
                    }
                }
            }
            if (linkTv != null) {
                if (useOperation) {
                    if (linkTv?.visibility != GONE) {
                        linkTv?.visibility = GONE
                    }
                } else {
                    if (linkTv?.visibility != VISIBLE) {
                        linkTv?.visibility = VISIBLE
                    }
                }
            }
            if (useOperation) {
                iconView?.setImageDrawable(
                    TypeIcons.getTypeIcon(
                        signContentEntity.recommendInfoIconType, false
                    )
                )
                operationTv?.text = signContentEntity.recommendInfo
            } else {
                linkTv?.text = signContentEntity.recommendInfo
                linkTv?.let { StViewScaleUtils.attachScaleTouchListener(it, true) }
                // A click on the link copies the report context and appends "&tag" to its module
                // type before handing off to ContentClickUtils.
                linkTv?.setOnClickListener {
                    val copyReportContext = FilmChannelReportContext.copy(unifiedEntity.reportContext)
                    copyReportContext.moduleType += "&tag"
                    signContentEntity.reportContext = copyReportContext
                    val commonReportData = UnifiedCommonHelper.buildCommonReportData(unifiedEntity)
                    signContentEntity.contentCommonData = commonReportData
                    // commonReportData is the same map just stored in contentCommonData, so both
                    // entries end up in one map.
                    commonReportData["category"] = "ranking"
                    signContentEntity.contentCommonData["subTag"] = signContentEntity.recommendInfo
                    ContentClickUtils.handleRecommendClick(
                        signContentEntity, copyReportContext.sourcePageInfoEntity
                    )
                }
            }
            // Immersive colors are applied only to the tagged row; the plain subtitle keeps the
            // colors set in bindEntity.
            val immerseColorEntity = unifiedEntity.immerseColorEntity
            if (immerseColorEntity != null && immerseColorEntity.isListImmerseView()) {
                applyListImmerseColor(signContentEntity, immerseColorEntity.listIconColor)
            }
        } else {
            subTitleTv.text = signContentEntity.recommendInfo
        }
    }

    /**
     * Stores the entity and listener, then either hands off to an ad path and returns early, or
     * fills every content view. The ad paths leave the content click listeners and texts from the
     * previous bind as they were.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun bindEntity(
        unifiedEntity: UnifiedSquaredEntity, listener: SquareItemViewListener?
    ) {
        this.listener = listener
        this.entity = unifiedEntity
        val signContentEntity = unifiedEntity.content
        if (signContentEntity == null) {
            return
        }
        if (signContentEntity.isAdType()) {
            if (!signContentEntity.isSDKAdType()) {
                showAdView(unifiedEntity)
            } else {
                showSdkAd(unifiedEntity)
            }
            return
        }
        // Back to content: the SDK ad view is dropped and the content root shown again.
        removeView(caAdView)
        adRootLayout?.visibility = VISIBLE
        rootLayout.setOnClickListener(
            createClickListener(
                unifiedEntity,
            )
        )
        // Long press needs an allowed source, a listener whose isAdClickable returns true, and
        // non-ZTV content; a null listener, as passed by rebindWithoutAd, disables it.
        val allowLongClick =
            SourceFilter.isAllowedSource(signContentEntity.linkType, signContentEntity.source)
                    && listener?.isAdClickable() == true
                    && !signContentEntity.isZTV
        rootLayout.setOnLongClickListener(
            if (!allowLongClick) null else createLongClickListener(
                unifiedEntity
            )
        )
        val immerseColorEntity = unifiedEntity.immerseColorEntity
        // When the list uses immersive colors, force dark is turned off for both texts so the
        // explicit colors are kept.
        if (immerseColorEntity != null) {
            if (ComponentUtils.isForceDarkSupported()) {
                titleTv.isForceDarkAllowed = !immerseColorEntity.isListImmerseView()
                subTitleTv.isForceDarkAllowed = !immerseColorEntity.isListImmerseView()
            }
            titleTv.setTextColor(immerseColorEntity.getTwoLevelTextColor())
            subTitleTv.setTextColor(immerseColorEntity.getThreeLevelTextColor())
        }
        titleTv.text = signContentEntity.title
        // The title is hidden when it is null or empty.
        titleTv.visibility = if (signContentEntity.title.isNullOrEmpty()) GONE else VISIBLE
        updateRecommendInfo(unifiedEntity)
        recommendInfo.applyEmphasisStyle(signContentEntity.showMovieScore())
        recommendInfo.text = signContentEntity.itemDynamicInfo
        // The cover URL is chosen by imageSwitch among the static, GIF and dynamic WebP URLs,
        // scaled by a factor that depends on the item type.
        val imageSizeFactor = CoverImageSizeHelper.getCoverSizeFactor(unifiedEntity.itemType)
        val imageUrl = ImageUrls.resolveImageUrl(
            signContentEntity.imageSwitch,
            4,
            signContentEntity.imgUrl,
            signContentEntity.gifUrl,
            signContentEntity.dynamicWebpUrl,
            imageSizeFactor
        )
        ImageLoader2.loadImageWithStaticUrl(image, imageUrl, signContentEntity.staticImgUrl)
        // Both corner tags load the same markCodeUrl; which one shows depends on whether the mark
        // is placed top left or top right.
        if (isLeftTagVisible(signContentEntity)) {
            ImageLoader2.loadImageWithFormat(
                leftTag,
                signContentEntity.markCodeUrl,
                null,
                DecodeFormat.PREFER_ARGB_8888
            )
            leftTag.visibility = VISIBLE
        } else {
            leftTag.visibility = GONE
        }

        if (isRightTagVisible(signContentEntity)) {
            ImageLoader2.loadImageWithFormat(
                rightTag,
                signContentEntity.markCodeUrl,
                null,
                DecodeFormat.PREFER_ARGB_8888
            )
            rightTag.visibility = VISIBLE
        } else {
            rightTag.visibility = GONE
        }

        // The dynamic info is hidden for link type 2 or when none of the flags 1, 2 and 8 is set
        // in showSwitch.
        recommendInfo.visibility =
            if (signContentEntity.linkType == 2 ||
                !FlagMaskUtils.containsAnyFlag(
                    signContentEntity.showSwitch, 1, 2, 8
                )
            ) {
                GONE
            } else {
                VISIBLE
            }
        // An image ad view left from an earlier ad bind is hidden rather than removed.
        adView?.visibility = GONE
        rootLayout.visibility = VISIBLE

        // Applied last, so design theme colors override the immersive text colors set above.
        setDesignThemeViews(unifiedEntity)
    }

    /**
     * Wraps the transparent ad info as an SDK bean with an empty red packet; a null adModuleId
     * becomes the string "null" through toString.
     */
    private fun buildSdkAdBean(
        transAdInfo: TransAdInfo, adModuleId: String?, adErrorMessage: String
    ): SdkAdBean = SdkAdBean(
        transAdInfo.id,
        transAdInfo.adPosId,
        transAdInfo.pos,
        redPacket = RedPacketInfoBean(),
        adModuleId = adModuleId.toString(),
        adErrorMessage = adErrorMessage
    )

    // A corner mark is shown only when its flag is set, the link type is not 2 and a mark image exists
    private fun hasMarkImage(entity: SignContentEntity): Boolean {
        return FlagMaskUtils.checkFlag(
            entity.showSwitch,
            4
        ) && entity.linkType != 2 && !entity.markCodeUrl.isNullOrEmpty()
    }

    /**
     * The left tag needs both a valid mark image and a top-left mark position.
     */
    private fun isLeftTagVisible(entity: SignContentEntity): Boolean {
        return hasMarkImage(entity) && entity.isLeftTopMark()
    }

    /**
     * The right tag needs both a valid mark image and a top-right mark position.
     */
    private fun isRightTagVisible(entity: SignContentEntity): Boolean {
        return hasMarkImage(entity) && entity.isRightTopMark()
    }

    /**
     * Clears all children, including any ad views, and inflates a fresh item layout; bindData
     * passes true for item type 12, which selects the squeeze image layout. The layout is inflated
     * without attaching it so it can be added explicitly at the end.
     */
    private fun inflateItemView(originalSpan: Boolean) {
        removeAllViews()
        itemView = if (originalSpan) {
            LayoutInflater.from(context).inflate(R.layout.item_square_squeeze_image, this, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_square, this, false)
        }

        rootLayout = itemView.findViewById(R.id.rootLayout)
        image = itemView.findViewById(R.id.iv_img1)
        coverGradient = itemView.findViewById(R.id.cover_gradient)
        rightTag = itemView.findViewById(R.id.iv_tag)
        leftTag = itemView.findViewById(R.id.iv_tag_left)
        titleTv = itemView.findViewById(R.id.tv_title1)
        subTitleTv = itemView.findViewById(R.id.tv_subTitle1)
        extraLayout = itemView.findViewById(R.id.cl_extra)
        operationLayout = itemView.findViewById(R.id.ll_operation_info)
        linkTv = itemView.findViewById(R.id.tv_link)
        iconView = itemView.findViewById(R.id.iv_icon)
        operationTv = itemView.findViewById(R.id.tv_operation)
        recommendInfo = itemView.findViewById(R.id.tv_content1)
        adRootLayout = itemView.findViewById(R.id.rootLayout)
        ViewUtils.setDefaultTouchListener(rootLayout)
        addView(itemView)
    }

    /**
     * A true nightModeColor selects the default icon, white texts and night drawables; false
     * selects the tinted icon, grey and dark texts and the light drawables.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun applyListImmerseColor(
        entity: SignContentEntity, nightModeColor: Boolean
    ) {
        iconView?.setImageDrawable(
            if (nightModeColor) {
                TypeIcons.getDefaultTypeIcon(entity.recommendInfoIconType)
            } else {
                TypeIcons.getTypeIcon(entity.recommendInfoIconType, true)
            }
        )
        operationTv?.setTextColor(
            ResourceUtils.getColor(
                if (!nightModeColor) R.color.color_999999 else R.color.white
            )
        )
        linkTv?.setTextColor(
            ResourceUtils.getColor(
                if (nightModeColor) R.color.white else R.color.color_1A1A1A
            )
        )
        context?.resources.let { res ->
            if (res != null) {
                res.getDrawable(
                    if (nightModeColor) R.drawable.common_item_link_arrow_icon_night else R.drawable.common_item_link_arrow_icon_light,
                    null
                ).also {
                    // setCompoundDrawables draws using the drawable's own bounds, so the bounds
                    // must be set first or the arrow would not show.
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                }.also { linkTv?.setCompoundDrawables(null, null, it, null) }
                linkTv?.background = res.getDrawable(
                    if (nightModeColor) R.drawable.bg_common_btn_link else R.drawable.bg_square_grid_tag_default,
                    null
                )
                operationLayout?.background = res.getDrawable(
                    if (nightModeColor) R.drawable.bg_common_btn_link else R.drawable.bg_square_grid_operation_default,
                    null
                )
            }
        }
    }

    /**
     * A full rebuild: every call inflates a new layout before binding.
     */
    fun bindData(
        entity: UnifiedSquaredEntity,
        listener: SquareItemViewListener
    ) {
        inflateItemView(12 == entity.itemType)
        bindEntity(entity, listener)
    }

    /**
     * Rebinds into the views that already exist, so bindData must have been called on this view
     * before.
     */
    fun updateEntity(
        entity: UnifiedSquaredEntity,
        listener: SquareItemViewListener
    ) {
        bindEntity(entity, listener)
    }

    /**
     * Attaches a copied report context and fresh common report data to the content, then lets
     * ContentClickUtils handle the navigation.
     */
    private fun onItemClick(unifiedEntity: UnifiedSquaredEntity, rootView: View) {
        val signContentEntity = unifiedEntity.content ?: return
        val copyReportContext = FilmChannelReportContext.copy(unifiedEntity.reportContext).also {
            signContentEntity.reportContext = it
            signContentEntity.contentCommonData =
                UnifiedCommonHelper.buildCommonReportData(unifiedEntity)
        }

        ContentClickUtils.handleClick(
            context.toActivity(), signContentEntity, copyReportContext.sourcePageInfoEntity, true
        )
    }

    /**
     * Does nothing when the entity has no design theme.
     */
    private fun setDesignThemeViews(entity: UnifiedSquaredEntity) {
        entity.designThemeRes?.let {
            titleTv.setTextColor(it.color1)
            subTitleTv.setTextColor(it.color2)
            image.setPlaceholderImage(ColorDrawable(it.color6))
        }
    }

    /**
     * Copies the report context, theme background and night-color flag onto the content before
     * notifying the listener. It returns true, consuming the press, even when no listener is set.
     */
    private fun onItemLongClick(
        unifiedEntity: UnifiedSquaredEntity, rootView: View
    ): Boolean {
        val signContentEntity = unifiedEntity.content ?: return false
        signContentEntity.reportContext = FilmChannelReportContext.copy(unifiedEntity.reportContext)
        unifiedEntity.designThemeRes?.let {
            signContentEntity.videoBriefIntroBg = it.backgroundColor
        }
        unifiedEntity.immerseColorEntity?.let {
            signContentEntity.isNightModeColor = it.listIconColor
        }
        signContentEntity.contentCommonData = UnifiedCommonHelper.buildCommonReportData(unifiedEntity)
        listener?.onLongClick(unifiedEntity)
        return true
    }

    /**
     * Clears the three image views and drops the listener; the stored entity is kept, so a later
     * rebindWithListener would bind with no listener.
     */
    fun recycle() {
        if (context != null) {
            ImageManager.clearView(image)
            ImageManager.clearView(rightTag)
            ImageManager.clearView(leftTag)
        }
        listener = null
    }

    // Drops the ad data and rebinds the item as normal content without a listener
    private fun rebindWithoutAd() {
        // Acts only when both an entity and its content exist. Clearing transAdInfo and the ads
        // list is what sends the following bindEntity down the content path.
        entity?.let { unifiedEntity ->
            unifiedEntity.content?.let { signContentEntity ->
                signContentEntity.transAdInfo = null
                signContentEntity.ads?.clear()
                bindEntity(unifiedEntity, null)
            }
        }
    }

    // Drops the ad data and rebinds the item as normal content, keeping the current listener
    private fun rebindWithListener() {
        // Called from the SDK ad close callback; unlike rebindWithoutAd, it keeps the bound
        // listener, so long press and feedback still work after the rebind.
        val unifiedEntity = entity ?: return
        unifiedEntity.content?.let { signContentEntity ->
            signContentEntity.transAdInfo = null
            signContentEntity.ads?.clear()
            bindEntity(unifiedEntity, listener)
        }
    }

    /**
     * The ad flag text and the close icon both reuse the subtitle color.
     */
    private fun applyAdUiConfig(
        adViewFactory: LongVideoGridAdViewFactory,
        config: YoliAdImmerseColorCfg?
    ) {
        config ?: return
        adViewFactory.setUiConfig(
            UiConfig.Builder()
                .setTitleTextColor(config.titleColor)
                .setSubTitleTextColor(config.subTitleColor)
                .setImagePlaceHolderColor(config.imagePlaceHolderColor)
                .setAdFlagTextColor(config.subTitleColor)
                .setCloseIconColor(config.subTitleColor).build()
        )
    }

    /**
     * The listener captures the entity bound at that moment; the next content bind installs a new
     * one.
     */
    private fun createClickListener(unifiedEntity: UnifiedSquaredEntity): OnClickListener =
        OnClickListener { rootView -> onItemClick(unifiedEntity, rootView) }

    /**
     * Only installed when bindEntity allows long press; otherwise the root gets a null long-click
     * listener.
     */
    private fun createLongClickListener(unifiedEntity: UnifiedSquaredEntity): OnLongClickListener =
        OnLongClickListener { rootView ->
            onItemLongClick(unifiedEntity, rootView)
        }
}
