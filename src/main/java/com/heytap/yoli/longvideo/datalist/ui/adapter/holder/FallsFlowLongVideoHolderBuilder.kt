/*
 * Shows long-video cards in a staggered feed and handles taps, long presses and the more button on
 * each card. The adapter inflates a card binding per holder, and ViewHolder.bind then runs in a
 * fixed order: it looks up the child views, fills cover, title and recommend info, applies immerse
 * colors, wires the listeners, and applies the design theme last so its colors win. The holder
 * keeps the layout's default title, recommend and bottom-background styles, taken on the first
 * bind, so each later bind can restore them before restyling. Clicks fill report data on the
 * entity's content before handing off to ContentClickUtils, the report utility or LiveDataBus.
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

import app.route.TypeIcons

import app.feed.FeedAdapter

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
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListItemFilmFallsFlowBinding
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper
import com.heytap.yoli.longvideo.datalist.utils.FlagMaskUtils
import com.heytap.yoli.longvideo.datalist.utils.LongClickPreviewConfig
import com.heytap.yoli.longvideo.datalist.utils.SourceFilter

import app.event.EventItemDelete
import app.statreport.FilmEventReportUtil
import app.common3.BuildFlags
import adapteritem.InflatedView
import ui.image.ImageLoader2
import ui.image.ImageUrls

import java.lang.ref.WeakReference

class FallsFlowLongVideoHolderBuilder :
    FeedAdapter<UnifiedFallsFlowEntity, FallsFlowLongVideoHolderBuilder.ViewHolder>() {

    /**
     * The binding is inflated with no parent, so the root's XML layout_ attributes are not applied
     * at inflation time.
     */
    override fun inflate(parent: ViewGroup): InflatedView {

        return InflatedView(
            FilmHomeListItemFilmFallsFlowBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = getInfo(position)
        // A position with no entity is skipped, and the recycled views keep whatever the previous
        // bind left in them.
        if (entity != null) {
            holder.bind(entity, position)
        }
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> = ViewHolder::class.java

    /**
     * Clearing the cover and mark images here keeps a reused holder from showing the previous
     * card's pictures.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    /**
     * Child views are looked up by id on every bind, and each field stays null if the layout lacks
     * that id, so every use goes through a safe call.
     */
    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedFallsFlowEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(root, adapter) {

        private var cardView: COUICardView? = null
        private var coverView: DrawableView? = null
        private var extraView: DrawableView? = null
        private var scoreText: TextView? = null
        private var titleText: TextView? = null
        private var moreButton: ImageView? = null
        private var backgroundLayout: LinearLayout? = null
        private var positionText: TextView? = null
        private var markView: DrawableView? = null
        private var typeText: TextView? = null
        private var recommendText: TextView? = null
        private var infoLayout: ConstraintLayout? = null
        private var operationLayout: LinearLayout? = null
        private var actionText: TextView? = null
        private var actionIcon: ImageView? = null
        private var secondaryText: TextView? = null

        private var designTheme: DesignThemeRes? = null
        /**
         * The default styles below are taken once, before any theme or immerse styling has touched
         * the views, and are used as the reset point on every later bind.
         */
        private var defaultTitleColors: ColorStateList? = null
        private var defaultRecommendColors: ColorStateList? = null
        /**
         * A ConstantState is stored rather than the Drawable, so that each restore gets its own
         * drawable through newDrawable.
         */
        private var defaultBottomBackground: Drawable.ConstantState? = null
        override val binding = getBinding() as FilmHomeListItemFilmFallsFlowBinding
        /**
         * When the context has been collected, get() returns null and every step that needs
         * resources is skipped.
         */
        private val contextRef: WeakReference<Context>? = WeakReference(itemContext.context)

        /**
         * 绑定背景色、缩略图、标题、布局等样式
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        private fun bindContent(entity: UnifiedFallsFlowEntity) {
            // The card color, and the more icon set just below, are reset on every bind because
            // the immerse and design theme steps change both.
            contextRef?.get()?.resources?.let { res ->
                val cardColor = res.getColor(R.color.longvideo_falls_flow_card_bg_color)
                cardView?.setCardBackgroundColor(cardColor)
            }
            moreButton?.setImageResource(R.drawable.longvideo_disk_ic_more_24dp)
            coverView?.let { card ->
                val systemIsDarkMode = AppUtilsVideo.isDarkMode(contextRef?.get())
                // In dark mode the fixed placeholder color is used whatever the entity carries; in
                // light mode the entity's baseImgColor is used when it parses, so "#FF112233" is
                // used as given, while "abc" makes parseColor throw and the fallback is used.
                val bgColor = if (systemIsDarkMode) {
                    Color.parseColor("#1AFFFFFF")
                } else {
                    val color = entity.content?.baseImgColor
                    // A null, empty or malformed baseImgColor falls back to the same color.
                    runCatching {
                        Color.parseColor(if (color.isNullOrEmpty()) "#1AFFFFFF" else color)
                    }.getOrDefault(Color.parseColor("#1AFFFFFF"))
                }
                card.setPlaceholderImage(ColorDrawable(bgColor))
            }

            // The cover ratio depends on the item type and is passed into URL resolution; a null
            // content gives imageSwitch 0 and null URLs.
            val coverRatio = CoverImageSizeHelper.getCoverSizeFactor(entity.itemType)
            ImageLoader2.loadImageWithStaticUrl(
                coverView,
                ImageUrls.resolveImageUrl(
                    entity.content?.imageSwitch ?: 0,
                    4,
                    entity.content?.imgUrl,
                    entity.content?.gifUrl,
                    entity.content?.dynamicWebpUrl,
                    coverRatio
                ),
                entity.content?.staticImgUrl
            )
            // The mark image has no static fallback URL, and its visibility is decided further
            // down by the showSwitch flags.
            markView?.let { mark ->
                // mark图加载
                ImageLoader2.loadImageWithStaticUrl(
                    mark,
                    entity.content?.markCodeUrl,
                    null
                )
            }
            // 标题
            titleText?.text = entity.content?.title

            typeText?.text = entity.content?.contentTypeName

            bindRecommendInfo(entity)

            // 位置
            positionText?.text = layoutPosition.toString()
            // With null content the comparison is false, so the emphasis style is off.
            scoreText?.applyEmphasisStyle(entity.content?.showMovieScore() == true)
            // 动态信息（热度）
            scoreText?.text = entity.content?.itemDynamicInfo
            // 角标
            markView?.visibility =
                if (FlagMaskUtils.checkFlag(
                        entity.content?.showSwitch,
                        4
                    )
                ) View.VISIBLE else View.GONE
            // 类型(类型如果是空不显示类型)
            typeText?.visibility = if (entity.content?.contentTypeName.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // 位置
            positionText?.visibility = if (BuildFlags.isDebug) View.VISIBLE else View.GONE
            // 热度
            scoreText?.visibility =
                if (entity.content?.showMsg?.isEmpty() == true ||
                    !FlagMaskUtils.containsAnyFlag(
                        entity.content?.showSwitch,
                        1,
                        2,
                        8
                    )
                ) View.GONE else View.VISIBLE
            // 分隔线
            extraView?.visibility = if (scoreText?.let { it.visibility != View.VISIBLE } == true &&
                typeText?.let { it.visibility != View.VISIBLE } == true
            ) View.GONE else View.VISIBLE
        }

        /**
         * 绑定推荐理由
         */
        private fun bindRecommendInfo(entity: UnifiedFallsFlowEntity) {
            // With no content this returns without touching any of the recommend views.
            val content = entity.content ?: return
            // A null, empty or "default" type means the plain text style is used; any other type
            // uses the info layout.
            val isRecommendInfoTypeEmpty =
                content.recommendInfoType.isNullOrEmpty() || "default" == content.recommendInfoType
            val isRecommendPlaceholder = content.recommendInfo.hasText()
            recommendText?.let {
                // Recommend text present with an empty type shows the plain text view, text
                // present with a set type shows the info layout, and no text hides both.
                it.visibility =
                    if (isRecommendPlaceholder && isRecommendInfoTypeEmpty) View.VISIBLE else View.GONE
            }
            infoLayout?.let {
                it.visibility =
                    if (isRecommendPlaceholder && !isRecommendInfoTypeEmpty) View.VISIBLE else View.GONE
            }
            if (isRecommendInfoTypeEmpty) {
                recommendText?.text = content.recommendInfo
            } else {
                // The "operation" type shows an icon with secondary text, and every other
                // non-empty type shows a tappable action label.
                val isOperation = "operation" == content.recommendInfoType
                operationLayout?.let { op ->
                    op.visibility = if (isOperation) View.VISIBLE else View.GONE
                }
                actionText?.let {
                    it.visibility = if (isOperation) View.GONE else View.VISIBLE
                }
                if (isOperation) {
                    actionIcon?.setImageDrawable(
                        TypeIcons.getTypeIcon(
                            content.recommendInfoIconType,
                            false
                        )
                    )
                    secondaryText?.text = content.recommendInfo
                } else {
                    actionText?.text = content.recommendInfo
                    actionText?.let {
                        // The scale touch effect is attached on each bind, and the click listener
                        // is replaced, so it always reports the current entity.
                        StViewScaleUtils.attachScaleTouchListener(it, true)
                    }
                    actionText?.setOnClickListener {
                        reportRecommendClick(entity, content, it)
                    }
                }
            }
        }

        /**
         * 推荐理由点击上报
         */
        private fun reportRecommendClick(
            entity: UnifiedFallsFlowEntity,
            content: SignContentEntity,
            view: View
        ) {
            // 构建推荐理由频道上报 reportContext
            val reportContextCopy = FilmChannelReportContext.copy(entity.reportContext).apply {
                // The module type gets "&tag" added to tell recommend taps apart in reports, so
                // "home" becomes "home&tag".
                moduleType += "&tag"
            }
            // Content carries this context and the common data with category "ranking" and subTag
            // set to the recommend text, and handleRecommendClick also gets the source page info
            // taken from the same context.
            content.reportContext = reportContextCopy
            // 推荐理由点击上报
            content.contentCommonData = UnifiedCommonHelper.buildCommonReportData(entity).apply {
                put("category", "ranking")
                put("subTag", content.recommendInfo)
            }
            ContentClickUtils.handleRecommendClick(
                content,
                reportContextCopy.getSourcePageInfoEntity()
            )
        }

        private fun postItemFeedback(entity: UnifiedFallsFlowEntity, position: Int) {
            // The more button sends an EventItemDelete holding the owner's hashCode, the entity
            // and its adapter position on the "listdata.EVENT_ITEM_FEED_BACK" channel for
            // whichever component observes it.
            LiveDataBus.get()
                .with("listdata.EVENT_ITEM_FEED_BACK", EventItemDelete::class.java)
                .value = EventItemDelete(itemContext.owner.hashCode(), entity, position)
        }

        private fun onMoreClick(
            holder: ViewHolder,
            entity: UnifiedFallsFlowEntity,
            position: Int,
            view: View
        ) {
            // All the more button does here is send the feedback event.
            holder.postItemFeedback(entity, position)
        }

        /**
         * 长按预览
         */
        private fun createLongClickListener(entity: UnifiedFallsFlowEntity, position: Int) =
            View.OnLongClickListener { view ->
                entity.content?.let {
                    // Before opening the preview, the content receives the report context, the
                    // common report data, the design theme's background color and the immerse icon
                    // flag.
                    it.reportContext = FilmChannelReportContext.copy(entity.reportContext)
                    it.contentCommonData = UnifiedCommonHelper.buildCommonReportData(entity)
                    entity.designThemeRes?.let { designTheme ->
                        it.videoBriefIntroBg = designTheme.backgroundColor
                    }
                    entity.immerseColorEntity?.let { immerseColorEntity ->
                        it.isNightModeColor = immerseColorEntity.listIconColor
                    }
                    onEpisodeClick(entity, position)
                    // Returning true consumes the long press, so no click follows it; with null
                    // content false is returned and the press is not consumed.
                    true
                } ?: false
            }

        /**
         * This fills the content's report context and common data, sends the click event, and only
         * then opens the content, with the source page info taken from the same copied context.
         */
        private fun ViewHolder.reportItemClick(entity: UnifiedFallsFlowEntity, view: View) {
            val reportContextCopy = FilmChannelReportContext.copy(entity.reportContext)
            entity.content?.let {
                // 如果已经Content上的reportContext则以新的为主
                it.reportContext = reportContextCopy
            }
            entity.content?.let {
                it.contentCommonData = UnifiedCommonHelper.buildCommonReportData(entity)
            }
            trackItemEvent(entity)
            ContentClickUtils.handleClick(
                itemContext.context,
                entity.content,
                reportContextCopy.getSourcePageInfoEntity(),
                false
            )
        }

        private fun trackItemEvent(entity: UnifiedFallsFlowEntity) {
            val sourcePageInfo =
                FilmChannelReportContext.copySourcePageInfo(entity.reportContext)
            val reportCommonData = UnifiedCommonHelper.buildReportParams(entity)
            // 标题
            val customTitle = sourcePageInfo.playVideoTitle
            // A non-empty playVideoTitle from the source page info replaces the "title" in the
            // built params; when it is empty, the built title is kept.
            if (!TextUtils.isEmpty(customTitle)) {
                reportCommonData["title"] = customTitle
            }
            FilmEventReportUtil.reportContentClick(sourcePageInfo, reportCommonData)
        }

        private fun bindViews(view: View) {
            cardView = view.findViewById(R.id.cv_container)
            coverView = view.findViewById(R.id.im_content_cover)
            backgroundLayout = view.findViewById(R.id.ll_item_bottom)
            extraView = view.findViewById(R.id.dv_item_divider)
            markView = view.findViewById(R.id.im_vip_mark)
            typeText = view.findViewById(R.id.tv_content_type)
            scoreText = view.findViewById(R.id.tv_content_score)
            titleText = view.findViewById(R.id.tv_content_name)
            recommendText = view.findViewById(R.id.tv_recommend_info)
            infoLayout = view.findViewById(R.id.ctl_info)
            operationLayout = view.findViewById(R.id.ly_operation)
            actionText = view.findViewById(R.id.tv_operation_action)
            actionIcon = view.findViewById(R.id.iv_opertaion_icon)
            secondaryText = view.findViewById(R.id.tv_operation_secondary)
            moreButton = view.findViewById(R.id.iv_more)
            positionText = view.findViewById(R.id.tv_item_position)
            // The defaults are taken only while defaultTitleColors is null, which normally means
            // the first bind, before this holder has restyled anything.
            if (defaultTitleColors == null) {
                defaultTitleColors = titleText?.textColors
                defaultRecommendColors = recommendText?.textColors
                defaultBottomBackground = backgroundLayout?.background?.constantState
            }
        }

        /**
         * 处理推荐角标在沉浸态下的样式
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        private fun updateRecommendStyle(entity: SignContentEntity, isImmerseView: Boolean) {
            // In the immerse style the icon, the white text and the dark backgrounds are used;
            // otherwise the themed icon, the recommend text colors and the light backgrounds are
            // used.
            actionIcon?.setImageDrawable(
                if (isImmerseView) TypeIcons.getDefaultTypeIcon(entity.recommendInfoIconType) else
                    TypeIcons.getTypeIcon(entity.recommendInfoIconType, true)
            )
            secondaryText?.setTextColor(
                ResourceUtils.getColor(
                    if (isImmerseView) R.color.coui_color_white else R.color.longvideo_item_recommend_secondary_text_color
                )
            )
            actionText?.setTextColor(
                ResourceUtils.getColor(
                    if (isImmerseView) R.color.coui_color_white else R.color.longvideo_item_recommend_action_text_color
                )
            )
            contextRef?.get()?.resources?.let { res ->
                val icon = res.getDrawable(
                    if (isImmerseView) R.drawable.longvideo_video_recommend_dark_bg_right_icon else R.drawable.longvideo_video_recommend_light_bg_right_icon,
                    null
                )
                // Bounds have to be set by hand because setCompoundDrawables uses the drawable's
                // current bounds, and without them the icon would not be drawn at its size.
                icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                actionText?.setCompoundDrawables(
                    null,
                    null,
                    icon,
                    null
                )
                actionText?.background = res.getDrawable(
                    if (isImmerseView) R.drawable.longvideo_video_recommend_dark_bg else R.drawable.longvideo_video_recommend_light_bg,
                    null
                )
                operationLayout?.background =
                    res.getDrawable(
                        if (isImmerseView) R.drawable.longvideo_video_recommend_dark_bg else R.drawable.longvideo_video_recommend_operation_light_bg,
                        null
                    )
            }
        }

        /**
         * 应用沉浸式样式
         */
        private fun bindImmerseColors(entity: UnifiedFallsFlowEntity) {
            // Title and recommend colors go back to the layout defaults first, so colors from an
            // earlier bind's immerse or design theme do not stay on a reused holder.
            defaultTitleColors?.let { titleText?.setTextColor(it) }
            defaultRecommendColors?.let { recommendText?.setTextColor(it) }
            val content = entity.content ?: return
            // A fresh more drawable is created here; it is tinted only in the immerse branch and
            // is set on the button at the end.
            val moreDrawable = contextRef?.get()?.resources?.let { res ->
                VectorDrawableCompat.create(
                    res,
                    R.drawable.longvideo_disk_ic_more_24dp,
                    null
                )
            }

            val extra = entity.immerseColorEntity
            // With no immerse data the plain more icon and the light recommend style are set,
            // undoing a tint, a themed icon or an immerse style left by an earlier bind.
            if (extra == null) {
                updateRecommendStyle(content, false)
                // This replaces the icon set by updateRecommendStyle(false) with the variant whose
                // flag is false, so that is the icon left showing.
                actionIcon?.setImageDrawable(TypeIcons.getTypeIcon(content.recommendInfoIconType, false))
                moreDrawable?.let { moreButton?.setImageDrawable(it) }
                return
            }

            // When immerse data is present but not in list immerse mode, only the untinted more
            // icon is set below.
            if (extra.isListImmerseView) {
                titleText?.setTextColor(extra.getTwoLevelTextColor())
                recommendText?.setTextColor(extra.getThreeLevelTextColor())

                // listIconColor picks both the card color and the icon fill; true gives the light
                // card, the light icon fill and, at the call below, the immerse recommend style.
                val iconColorRes = if (extra.listIconColor) {
                    cardView?.setCardBackgroundColor(
                        ResourceUtils.getColor(R.color.longvideo_video_light_card_bg_color)
                    )
                    R.color.longvideo_disk_3specific_type_light_icon_fill_color
                } else {
                    cardView?.setCardBackgroundColor(
                        ResourceUtils.getColor(R.color.longvideo_video_dark_card_bg_color)
                    )
                    R.color.longvideo_disk_3specific_type_dark_icon_fill_color
                }

                // SRC_IN replaces the color of the icon's opaque pixels with the fill color and
                // keeps its shape.
                moreDrawable?.setColorFilter(
                    ResourceUtils.getColor(iconColorRes),
                    PorterDuff.Mode.SRC_IN
                )

                updateRecommendStyle(content, extra.listIconColor)
            }

            moreDrawable?.let { moreButton?.setImageDrawable(it) }
        }

        fun bind(
            entity: UnifiedFallsFlowEntity,
            position: Int
        ) {
            // The theme is kept in a field and read at the end of bind, after content and immerse
            // colors, so its colors override theirs.
            designTheme = entity.designThemeRes

            // 查找子视图
            bindViews(itemView)
            bindContent(entity)
            bindImmerseColors(entity)

            StViewScaleUtils.attachScaleTouchListeners(arrayOf<View?>(binding?.root), false)

            // 封面点击上报列表
            binding?.root?.setOnClickListener {
                reportItemClick(entity, it)
            }
            // Long-press preview is set only when the content's link type and source pass
            // SourceFilter and the preview config is on; otherwise the listener is cleared so a
            // reused view does not keep the one from an earlier bind.
            if (entity.content?.let { content ->
                    SourceFilter.isAllowedSource(content.linkType, content.source)
                } == true && LongClickPreviewConfig.isLongClickPreviewEnabled(itemContext)) {
                binding?.root?.setOnLongClickListener(
                    createLongClickListener(
                        entity,
                        position
                    )
                )
            } else {
                binding?.root?.setOnLongClickListener(null)
            }
            moreButton?.setOnClickListener {
                onMoreClick(this, entity, position, it)
            }
            // The themed branch sets the double more icon, tints it with color2, and makes the
            // card transparent so color3 on the bottom layout shows through; the other branch
            // clears the tint and restores the saved bottom background, or sets null if the layout
            // had none.
            if (designTheme != null) {
                titleText?.setTextColor(designTheme!!.color1)
                recommendText?.setTextColor(designTheme!!.color2)
                moreButton?.setImageResource(R.drawable.longvideo_disk_ic_more_double_20dp)
                moreButton?.setColorFilter(designTheme!!.color2)
                backgroundLayout?.setBackgroundColor(designTheme!!.color3)
                cardView?.setCardBackgroundColor(Color.TRANSPARENT)
                coverView?.setPlaceholderImage(ColorDrawable(designTheme!!.color6))
            } else {
                moreButton?.clearColorFilter()
                backgroundLayout?.background = defaultBottomBackground?.newDrawable()
            }
        }

        fun onViewRecycled() {
            ImageManager.clearView(markView)
            ImageManager.clearView(coverView)
        }

        override fun isSingleSpan(): Boolean = true
    }
}
