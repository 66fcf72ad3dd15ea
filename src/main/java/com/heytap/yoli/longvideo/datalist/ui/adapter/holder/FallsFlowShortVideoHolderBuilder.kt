/*
 * Binds one UnifiedFallsFlowEntity into a staggered feed card with a cover, title, type and score
 * overlays, a recommendation tag and a bottom operation strip. onBindViewHolder fetches the entity
 * by position and hands it to ViewHolder.bindData. bindData finds the views, resets them to the
 * styling captured on the holder's first bind, fills in content, then applies immerse colours and
 * finally design-theme colours, so each later step overrides the earlier ones. Clicks go to
 * companion helpers that attach a copied report context and report parameters to the content
 * before passing it on.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import adapteritem.InflatedView
import app.event.EventItemDelete
import app.feed.FeedAdapter
import app.route.TypeIcons
import app.statreport.FilmEventReportUtil
import ui.image.ImageLoader2
import ui.image.ImageUrls
import com.garberex.appcompat.cardview.COUICardView
import com.heytap.common.image.ImageManager
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.video.unified.biz.entity.UnifiedFallsFlowEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.extendskt.applyEmphasisStyle
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListItemShortVideoFallsFlowBinding
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper
import com.heytap.yoli.longvideo.datalist.utils.FlagMaskUtils
import com.heytap.yoli.longvideo.datalist.utils.LongClickPreviewConfig
import com.heytap.yoli.longvideo.datalist.utils.SourceFilter
import java.lang.ref.WeakReference

/**
 * 瀑布流短剧卡样式holder
 *
 *
 */
class FallsFlowShortVideoHolderBuilder :
    FeedAdapter<UnifiedFallsFlowEntity, FallsFlowShortVideoHolderBuilder.ViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        // Inflated with no parent view, so the layout root's layout_* attributes are not resolved
        // against a parent here; the binding is then wrapped in InflatedView for the adapter.
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = FilmHomeListItemShortVideoFallsFlowBinding.inflate(inflater)
        viewBinding.run {
            return InflatedView(this)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getInfo may return null for a position; then nothing is bound and the holder keeps
        // whatever it showed before.
        getInfo(position)?.let {
            holder.bindData(it, position)
        }
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Forwarded so the holder can clear its cover and mark images before it is reused.
        holder.onViewRecycled()
    }

    /**
     * Holds the card's view references plus styling captured on its first bind; because one holder
     * shows many entities over its life, bindData rewrites or resets every styled property and
     * listener.
     */
    class ViewHolder(inflateView: InflatedView, parent: AbsMultiItemTypeAdapter<UnifiedFallsFlowEntity, ViewHolder>) :
        AbsHomeStaggeredViewHolder(inflateView, parent) {

        /** 卡片容器 */
        private var cardView: COUICardView? = null

        /** 封面 */
        private var coverView: DrawableView? = null

        /** 内容背景 */
        private var backgroundLayout: LinearLayout? = null

        /** 封面蒙层 */
        private var maskView: DrawableView? = null

        /** 分数 */
        private var scoreText: TextView? = null

        /** 标题 */
        private var titleText: TextView? = null

        /** 更多按钮 */
        private var moreIcon: ImageView? = null

        /** 排名/位置 */
        private var positionText: TextView? = null

        /** 角标 */
        private var markView: DrawableView? = null

        /** 剧类型 */
        private var typeText: TextView? = null

        /** 推荐标签 */
        private var recommendText: TextView? = null

        //运营话术-底部tab
        private var recommendLayout: ConstraintLayout? = null
        /**
         * Children of the bottom strip: operationLayout holds the icon and info text used for the
         * operation tag type, while operationText is the clickable tag used for other non-default
         * types.
         */
        private var operationLayout: LinearLayout? = null
        private var operationText: TextView? = null
        private var operationIcon: ImageView? = null
        private var operationInfoText: TextView? = null

        /**
         * Theme of the last bound entity; when non-null its colours are applied last in bindData
         * and win over immerse colours.
         */
        private var designTheme: DesignThemeRes? = null

        // Layout defaults captured on the first bind, restored before every later bind.
        private var defaultStyleSaved = false
        /**
         * Each default is read once from the freshly inflated views and written back at the start
         * of every later bind, so immerse or theme styling from a previous item does not carry
         * over to the next one.
         */
        private var defaultTitleColors: ColorStateList? = null
        private var defaultRecommendColors: ColorStateList? = null
        private var defaultOperationTextColors: ColorStateList? = null
        private var defaultOperationInfoColors: ColorStateList? = null
        private var defaultOperationDrawables: Array<Drawable?>? = null
        private var defaultOperationTextBackground: Drawable? = null
        private var defaultOperationLayoutBackground: Drawable? = null
        private var defaultContentBackground: Drawable.ConstantState? = null

        override val binding: FilmHomeListItemShortVideoFallsFlowBinding = getBinding()

        /**
         * The first call only records the defaults and returns without changing anything, which is
         * why it must run after findViews and before any styling step. Later calls write every
         * recorded value back and drop the more icon's colour filter. A null colour or drawable
         * array is skipped, but null backgrounds are written back as null.
         */
        private fun restoreDefaultStyle() {
            if (!defaultStyleSaved) {
                defaultStyleSaved = true
                defaultTitleColors = titleText?.textColors
                defaultRecommendColors = recommendText?.textColors
                defaultOperationTextColors = operationText?.textColors
                defaultOperationInfoColors = operationInfoText?.textColors
                defaultOperationDrawables = operationText?.compoundDrawables
                defaultOperationTextBackground = operationText?.background
                defaultOperationLayoutBackground = operationLayout?.background
                defaultContentBackground = backgroundLayout?.background?.constantState
                return
            }
            defaultTitleColors?.let { titleText?.setTextColor(it) }
            defaultRecommendColors?.let { recommendText?.setTextColor(it) }
            defaultOperationTextColors?.let { operationText?.setTextColor(it) }
            defaultOperationInfoColors?.let { operationInfoText?.setTextColor(it) }
            // compoundDrawables holds four entries in the order left, top, right, bottom, matching
            // the parameters of setCompoundDrawables; this removes the end drawable that
            // applyRecommendStyle sets.
            defaultOperationDrawables?.let { operationText?.setCompoundDrawables(it[0], it[1], it[2], it[3]) }
            operationText?.background = defaultOperationTextBackground
            operationLayout?.background = defaultOperationLayoutBackground
            // A new drawable is built from the captured constant state on each restore, so
            // in-place changes made to the previous background, such as the theme's
            // setBackgroundColor, do not reach the default.
            backgroundLayout?.background = defaultContentBackground?.newDrawable()
            moreIcon?.clearColorFilter()
        }

        /** 引用的上下文对象 */
        private var contextRef: WeakReference<Context>? = WeakReference(itemContext.context)

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun bindBasicInfo(entity: UnifiedFallsFlowEntity) {
            // The card colour is set on every bind because restoreDefaultStyle does not cover it
            // and applyImmerseColor may have changed it for a previous item.
            contextRef?.get()?.resources?.getColor(R.color.color_FFFFFF)?.let {
                cardView?.setCardBackgroundColor(it)
            }
            moreIcon?.setImageResource(com.heytap.yoli.commoninterface.R.drawable.ic_common_more_item_icon)
            coverView?.let {
                // In dark mode the placeholder is always the translucent white, and the content's
                // base colour is ignored. When the base colour is null, empty or malformed, the
                // same translucent white is used.
                val baseImageColor =
                    if (AppUtilsVideo.isDarkMode(contextRef?.get())) "#1AFFFFFF" else entity.content?.baseImgColor
                it.setPlaceholderImage(
                    ColorDrawable(
                        runCatching {
                            Color.parseColor(if (baseImageColor.isNullOrEmpty()) "#1AFFFFFF" else baseImageColor)
                        }.getOrDefault(Color.parseColor("#1AFFFFFF"))
                    )
                )
            }
            // The cover URL comes from ImageUrls.resolveImageUrl, given the image switch style (0
            // when content is null), the static, GIF and dynamic WebP candidates and a size factor
            // from the item type; the static URL also goes to the loader separately.
            val imagWidth = CoverImageSizeHelper.getCoverSizeFactor(entity.itemType)
            val switchStyle = entity.content?.imageSwitch ?: 0
            val coverUrl = entity.content?.imgUrl
            val gifUrl = entity.content?.gifUrl
            val webpUrl = entity.content?.dynamicWebpUrl
            val resizeImgUrl = ImageUrls.resolveImageUrl(switchStyle, 4, coverUrl, gifUrl,
                webpUrl, imagWidth)
            ImageLoader2.loadImageWithStaticUrl(
                coverView,
                resizeImgUrl,
                entity.content?.staticImgUrl
            )

            // The mark image is always requested; whether the view is shown is decided below from
            // showSwitch.
            markView?.let {
                ImageLoader2.loadImageWithStaticUrl(
                    it, entity.content?.markCodeUrl, null
                )
            }
            titleText?.text = entity.content?.title
            typeText?.text = entity.content?.contentTypeName
            //宫格瀑布流角标控制
            bindRecommend(entity)
            // The text comes from the holder's layoutPosition, not from the position argument that
            // bindData receives.
            positionText?.text = layoutPosition.toString()
            // The emphasis style is applied before the text is set; null content counts as no
            // emphasis.
            scoreText?.let { it.applyEmphasisStyle(entity.content?.showMovieScore() ?: false) }
            scoreText?.text = entity.content?.itemDynamicInfo
            // markView is shown only when showSwitch passes FlagMaskUtils.checkFlag with 4, and
            // typeText only when a type name exists.
            markView?.setVisibility(if (FlagMaskUtils.checkFlag(entity.content?.showSwitch, 4)) View.VISIBLE else View.GONE)
            typeText?.setVisibility(if (entity.content?.contentTypeName.isNullOrEmpty()) View.GONE else View.VISIBLE)
            positionText?.setVisibility(View.GONE)
            // showMsg?.isEmpty() != true holds for a non-empty and also for a null showMsg, so the
            // score shows unless showMsg is empty or none of the flags 1, 2 and 8 match. Example:
            // a null showMsg with flag 2 set shows the score, while showMsg "" hides it whatever
            // the flags are.
            scoreText?.setVisibility(
                if (entity.content?.showMsg?.isEmpty() != true && FlagMaskUtils.containsAnyFlag(
                        entity.content?.showSwitch, 1, 2, 8
                    )
                ) View.VISIBLE else View.GONE
            )
            //蒙层显示控制
            maskView?.setVisibility(
                if (scoreText?.visibility.let { it != null && it != View.VISIBLE } &&
                    typeText?.visibility.let { it != null && it != View.VISIBLE }
                ) View.GONE else View.VISIBLE
            )
        }

        /**
         * Sends an EventItemDelete on the listdata.EVENT_ITEM_FEED_BACK bus channel, carrying the
         * host's hashCode, the entity and the position.
         */
        private fun postItemFeedback(entity: UnifiedFallsFlowEntity, position: Int) {
            with(
                LiveDataBus.get()
                    .with("listdata.EVENT_ITEM_FEED_BACK", EventItemDelete::class.java)
            ) {
                setValue(EventItemDelete(itemContext.host.hashCode(), entity, position))
            }
        }

        /**
         * Runs on every bind before restoreDefaultStyle, so the first capture reads real views
         * rather than nulls.
         */
        private fun findViews(view: View) {
            cardView = view.findViewById<COUICardView>(R.id.cv_short_video_root_layout)
            coverView = view.findViewById<DrawableView>(R.id.dv_short_video_cover)
            backgroundLayout = view.findViewById<LinearLayout>(R.id.ll_short_video_content_layout)
            maskView = view.findViewById<DrawableView>(R.id.dv_short_video_mask)
            markView = view.findViewById<DrawableView>(R.id.dv_short_video_mark)
            typeText = view.findViewById<TextView>(R.id.tv_short_video_type)
            scoreText = view.findViewById<TextView>(R.id.tv_short_video_score)
            titleText = view.findViewById<TextView>(R.id.tv_short_video_title)
            recommendText = view.findViewById<TextView>(R.id.tv_recommend)
            recommendLayout = view.findViewById(R.id.cl_recommend)
            operationLayout = view.findViewById(R.id.ll_operation)
            operationText = view.findViewById(R.id.tv_recommend_bottom)
            operationIcon = view.findViewById(R.id.iv_recommend_icon)
            operationInfoText = view.findViewById(R.id.tv_recommend_info)
            moreIcon = view.findViewById<ImageView>(R.id.iv_more_btn)
            positionText = view.findViewById<TextView>(R.id.tv_position)
        }

        /**
         * Places recommendInfo according to recommendInfoType. For null, empty or "default", the
         * top tag shows the text and the bottom strip hides. For "operation", the strip shows the
         * icon layout with the text as info. Any other value makes the strip show operationText as
         * a clickable tag. When recommendInfo has no text, nothing is shown, and null content
         * leaves every tag view as it was after the last bind.
         */
        private fun bindRecommend(data: UnifiedFallsFlowEntity) {
            val signContent = data.content ?: return
            val isOrdinaryRecommend = signContent.recommendInfoType.isNullOrEmpty() || "default" == signContent.recommendInfoType
            val isOperation = "operation" == signContent.recommendInfoType
            val hasTagData = signContent.recommendInfo.hasText()

            // 更新顶部默认标签
            recommendText?.apply {
                // Visibility is written only when it differs from the current value; the same
                // pattern is used for each view below.
                if (hasTagData && isOrdinaryRecommend) {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                } else {
                    if (visibility != View.GONE) visibility = View.GONE
                }
            }

            // 更新底部布局容器
            recommendLayout?.apply {
                if (hasTagData && !isOrdinaryRecommend) {
                    if (visibility != View.VISIBLE) visibility = View.VISIBLE
                } else {
                    if (visibility != View.GONE) visibility = View.GONE
                }
            }

            // In the ordinary case the strip's children keep their previous state but stay out of
            // sight, because recommendLayout was hidden above.
            if (isOrdinaryRecommend) {
                recommendText?.text = signContent.recommendInfo
            } else {
                // 更新底部内部子视图
                operationLayout?.apply {
                    if (isOperation) {
                        if (visibility != View.VISIBLE) visibility = View.VISIBLE
                    } else {
                        if (visibility != View.GONE) visibility = View.GONE
                    }
                }
                // operationText is toggled opposite to operationLayout, so only one of the two
                // shows inside the strip.
                operationText?.apply {
                    if (isOperation) {
                        if (visibility != View.GONE) visibility = View.GONE
                    } else {
                        if (visibility != View.VISIBLE) visibility = View.VISIBLE
                    }
                }

                if (isOperation) {
                    // 运营态
                    operationIcon?.setImageDrawable(TypeIcons.getTypeIcon(signContent.recommendInfoIconType, false))
                    operationInfoText?.text = signContent.recommendInfo
                } else {
                    // 普通标签
                    operationText?.text = signContent.recommendInfo

                    // In this branch the scale and click listeners are attached again on each
                    // bind, and the click lambda captures this bind's entity and content.
                    operationText?.let {
                        StViewScaleUtils.attachScaleTouchListener(
                            it,
                            true
                        )
                    }
                    operationText?.setOnClickListener { view: View? ->
                        onRecommendClick(
                            data, signContent,
                            view
                        )
                    }
                }
            }
        }

        /**
         * brightness selects one of two full sets of icon, text colours, end drawable and
         * backgrounds for the bottom strip; restoreDefaultStyle undoes all of them on the next
         * bind.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        private fun applyRecommendStyle(entity: SignContentEntity, brightness: Boolean) {
            operationIcon?.setImageDrawable(
                if (brightness) TypeIcons.getDefaultTypeIcon(entity.recommendInfoIconType)
                else TypeIcons.getTypeIcon(entity.recommendInfoIconType, true)
            )
            operationInfoText?.setTextColor(
                ResourceUtils.getColor(
                    if (brightness) app.resources.R.color.original_uiColor_neutral_color11
                    else app.resources.R.color.original_uiColor_neutral_color0
                )
            )
            operationText?.setTextColor(
                ResourceUtils.getColor(
                    if (brightness) app.resources.R.color.original_uiColor_neutral_color11
                    else app.resources.R.color.new_color_FF6552
                )
            )
            contextRef?.get()?.resources?.let { resources ->
                val drawable = resources.getDrawable(
                    if (brightness) com.heytap.yoli.uikit_widget.R.drawable.ic_positive_drawable_04
                    else com.heytap.yoli.uikit_widget.R.drawable.ic_destructive_drawable_04, null
                )
                // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are
                // set to its minimum size first; without this the drawable would have zero size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                operationText?.setCompoundDrawables(null, null, drawable, null)
                operationText?.setBackground(
                    resources.getDrawable(
                        if (brightness) com.heytap.yoli.uikit_widget.R.drawable.home_list_recommend_tag_background
                        else com.heytap.yoli.uikit_widget.R.drawable.home_list_recommend_tag_white_background,
                        null
                    )
                )
                operationLayout?.setBackground(
                    resources.getDrawable(
                        if (brightness) com.heytap.yoli.uikit_widget.R.drawable.home_list_recommend_tag_background
                        else com.heytap.yoli.uikit_widget.R.drawable.home_list_recommend_bottom_background,
                        null
                    )
                )
            }
        }

        /**
         * With no immerse entity, or one whose isListImmerseView is false, only the untinted more
         * icon changes. In immerse view, the title and tag colours, card colour, icon tint and
         * strip style all follow listIconColor. Example: listIconColor true gives the color_444444
         * card, the light_b2ffffff tint and applyRecommendStyle with brightness true.
         */
        private fun applyImmerseColor(data: UnifiedFallsFlowEntity) {
            val signContent = data.content ?: return
            // A new VectorDrawableCompat becomes the more icon and replaces the resource set in
            // bindBasicInfo; it is null when the context is gone, and then the icon is left
            // unchanged.
            val moreIconDrawable = contextRef?.get()?.resources?.let {
                VectorDrawableCompat.create(it, com.heytap.yoli.commoninterface.R.drawable.ic_common_more_item_icon, null)
            }
            val immerseColor = data.immerseColorEntity

            // With no immerse data only the untinted more icon is set here; restoreDefaultStyle
            // has already put back the default colours, tag drawables and backgrounds.
            if (immerseColor == null) {
                moreIconDrawable?.let { moreIcon?.setImageDrawable(it) }
                return
            }

            if (immerseColor.isListImmerseView) {
                titleText?.setTextColor(immerseColor.getTwoLevelTextColor())
                recommendText?.setTextColor(immerseColor.getThreeLevelTextColor())

                val moreIconRes = if (immerseColor.listIconColor) {
                    cardView?.setCardBackgroundColor(ResourceUtils.getColor(R.color.color_444444))
                    com.heytap.yoli.commoninterface.R.color.light_b2ffffff
                } else {
                    cardView?.setCardBackgroundColor(ResourceUtils.getColor(R.color.color_F9F9F9))
                    com.heytap.yoli.commoninterface.R.color.list_bottom_bar_drawable_tint_color
                }
                // SRC_IN keeps the icon's shape and fills it fully with the chosen colour.
                moreIconDrawable?.setColorFilter(
                    ResourceUtils.getColor(moreIconRes),
                    PorterDuff.Mode.SRC_IN
                )

                applyRecommendStyle(signContent, immerseColor.listIconColor)
            }

            moreIconDrawable?.let { moreIcon?.setImageDrawable(it) }
        }

        /**
         * Order matters: views are found before defaults are captured or restored, content is
         * bound before immerse colours, and the design theme comes last so it overrides everything
         * before it. Listeners are set on every bind so that they capture this entity and
         * position.
         */
        fun bindData(baseData: UnifiedFallsFlowEntity, position: Int) {
            designTheme = baseData.designThemeRes
            findViews(itemView)
            restoreDefaultStyle()
            bindBasicInfo(baseData)
            applyImmerseColor(baseData)

            // The root gets a scale touch listener with the flag false, while the tag view passes
            // true.
            StViewScaleUtils.attachScaleTouchListeners(
                arrayOf(
                    binding?.root
                ), false
            )

            // 设置条目点击事件
            binding?.root?.setOnClickListener {
                onItemClick(baseData, this, it)
            }

            // A listener is set only when content exists, SourceFilter accepts the content's link
            // type and source, and long-click preview is enabled for this item context; otherwise
            // it is cleared so a reused holder does not keep the previous item's listener.
            if (baseData.content != null && SourceFilter.isAllowedSource(
                    baseData.content!!.linkType,
                    baseData.content!!.source
                ) && LongClickPreviewConfig.isLongClickPreviewEnabled(itemContext)
            ) {
                binding?.root?.setOnLongClickListener(createLongClickListener(baseData, position))
            } else {
                binding?.root?.setOnLongClickListener(null)
            }

            // 设置点击事件
            moreIcon?.setOnClickListener {
                onMoreClick(this, baseData, position, it)
            }

            // The theme switches the more icon to another resource with a color2 filter and
            // replaces the placeholder from bindBasicInfo with color6. On the next bind,
            // restoreDefaultStyle, bindBasicInfo and applyImmerseColor reset all of these.
            designTheme?.let {
                titleText?.setTextColor(it.color1)
                recommendText?.setTextColor(it.color2)
                moreIcon?.setImageResource(R.drawable.ic_contribution_more_icon_f)
                moreIcon?.setColorFilter(it.color2)
                coverView?.setPlaceholderImage(ColorDrawable(it.color6))
                backgroundLayout?.setBackgroundColor(it.color3)
            }
        }

        /**
         * Only the two image views are cleared here; text, listeners and styles are rewritten on
         * the next bindData.
         */
        fun onViewRecycled() {
            ImageManager.clearView(markView)
            ImageManager.clearView(coverView)
        }

        /**
         * Wraps onItemLongClick; its Boolean result tells the view whether the long press was
         * consumed.
         */
        private fun createLongClickListener(
            entity: UnifiedFallsFlowEntity,
            position: Int
        ): View.OnLongClickListener {
            return View.OnLongClickListener { v: View? ->
                onItemLongClick(entity, this, position, v)
            }
        }

        override fun isSingleSpan(): Boolean {
            return true
        }

        /**
         * Builds the click report from a copy of only the source page info. If the play video
         * title is non-empty it is added as "title", replacing any entry buildReportParams gave,
         * and the report is sent through FilmEventReportUtil.
         */
        private fun reportClick(entity: UnifiedFallsFlowEntity) {
            val reportContext = FilmChannelReportContext.copySourcePageInfo(entity.reportContext)

            val paramsMap = UnifiedCommonHelper.buildReportParams(entity)
            val videoTitle = reportContext.playVideoTitle
            if (!TextUtils.isEmpty(videoTitle)) {
                paramsMap["title"] = videoTitle
            }

            FilmEventReportUtil.reportContentClick(reportContext, paramsMap)
        }

        companion object {
            /**
             * Unlike an item click, this copies the full report context and appends "&tag" to its
             * module type, so a module type "feed" becomes "feed&tag". It then forces category to
             * "ranking" and subTag to the tag text before ContentClickUtils handles the click.
             */
            private fun onRecommendClick(
                entity: UnifiedFallsFlowEntity,
                content: SignContentEntity,
                v: View?
            ) {
                val reportContext = FilmChannelReportContext.copy(entity.reportContext)
                reportContext.moduleType = reportContext.moduleType + "&tag"
                content.reportContext = reportContext
                val reportData = UnifiedCommonHelper.buildReportParams(entity)
                content.contentCommonData = reportData
                content.contentCommonData["category"] = "ranking"
                content.contentCommonData["subTag"] = content.recommendInfo
                ContentClickUtils.handleRecommendClick(
                    content,
                    reportContext.getSourcePageInfoEntity()
                )
            }

            /**
             * The copied report context and fresh report parameters are stored on the content
             * before handleClick receives it. When content is null, those writes are skipped, but
             * the report and the click handling still run.
             */
            private fun onItemClick(
                entity: UnifiedFallsFlowEntity,
                viewHolder: ViewHolder,
                v: View?
            ) {
                val reportContext = FilmChannelReportContext.copy(entity.reportContext)
                entity.content?.reportContext = reportContext
                entity.content?.contentCommonData = UnifiedCommonHelper.buildReportParams(entity)
                viewHolder.reportClick(entity)
                ContentClickUtils.handleClick(
                    viewHolder.itemContext.context,
                    entity.content,
                    reportContext.getSourcePageInfoEntity(),
                    false
                )
            }

            /**
             * Returns true only when content exists, after storing on it the report context, the
             * theme background, a night-mode flag taken from listIconColor and the report
             * parameters for onEpisodeClick; with null content it returns false and the long press
             * is not consumed.
             */
            private fun onItemLongClick(
                entity: UnifiedFallsFlowEntity,
                viewHolder: ViewHolder,
                position: Int,
                v: View?
            ): Boolean {
                entity.content?.let {
                    val reportContext = FilmChannelReportContext.copy(entity.reportContext)
                    it.reportContext = reportContext
                    entity.designThemeRes?.let { designTheme ->
                        it.videoBriefIntroBg = designTheme.backgroundColor
                    }
                    entity.immerseColorEntity?.let { immerseColor ->
                        it.isNightModeColor = immerseColor.listIconColor
                    }
                    it.contentCommonData = UnifiedCommonHelper.buildReportParams(entity)
                    viewHolder.onEpisodeClick(entity, position)
                    return true
                }
                return false
            }

            /**
             * The more button only posts the feedback event through postItemFeedback.
             */
            private fun onMoreClick(
                viewHolder: ViewHolder,
                entity: UnifiedFallsFlowEntity,
                position: Int,
                v: View?
            ) {
                viewHolder.postItemFeedback(entity, position)
            }
        }
    }
}
