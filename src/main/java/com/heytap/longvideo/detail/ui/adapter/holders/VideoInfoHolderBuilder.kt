/*
 * Binds the title block of a long-video detail list: the title, language selector, content source,
 * score, rank and category tags, each tinted by an optional design theme. The adapter inflates the
 * item binding and hands each position's UnifiedDetailVideoInfoEntity to ViewHolder.bindEntity.
 * That method stores the theme, then runs bindTags before bindContent on full binds. Clicks go to
 * the hosting fragment as IViewHolderListener and are reported through FilmEventReportUtil, and
 * every handler writes moduleType into the item's shared SourcePageInfoEntity. After each bind, a
 * one-shot global layout listener calls adjustTagLayout, which hides category tags or narrows the
 * rank tag once real widths are known.
 */
package com.heytap.longvideo.detail.ui.adapter.holders

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.getPx
import com.heytap.longvideo.database.history.entity.ContentType
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailListItemTitleBinding
import com.heytap.longvideo.detail.ui.adapter.IViewHolderListener
import com.heytap.longvideo.detail.widget.dialog.DetailPopManager
import com.heytap.longvideo.framework.utils.AreaUtils
import com.heytap.mid_kit.common.utils.CybeBexTaskUtils
import com.heytap.video.unified.biz.entity.UnifiedDetailVideoInfoEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.TagInfoBean
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.AbsHomeStaggeredViewHolder
import adapteritem.InflatedView
import app.feed.FeedAdapter
import app.feed.entity.castTo
import app.statreport.FilmEventReportUtil
import theme.setCompoundEndDrawableTint

/**
 * Video info ViewHolder
 *
 */
class VideoInfoHolderBuilder :
    FeedAdapter<UnifiedDetailVideoInfoEntity, VideoInfoHolderBuilder.ViewHolder>() {
    /**
     * Binds only when getInfo returns an entity for the position. The layout listener is
     * registered in either case, so a null entity still triggers adjustTagLayout against whatever
     * the views held from an earlier bind.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        val info = getInfo(position)
        info?.let {
            holder.bindEntity(it, position, payloads)
        }
        //布局完成后按可用宽度调整标签显示
        val itemViewTreeObserver = holder.itemView.viewTreeObserver
        // A fresh LayoutListener is added on every bind. It removes itself after its first
        // callback, so each bind leads to one width check after the next layout pass.
        itemViewTreeObserver?.addOnGlobalLayoutListener(LayoutListener(holder))
    }

    /**
     * Inflates without attaching to the parent (attachToParent = false), because the RecyclerView
     * adds the item view itself.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
            FilmDetailListItemTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Tells FeedAdapter which holder type this builder produces.
     */
    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedDetailVideoInfoEntity, ViewHolder>
    ) :
        AbsHomeStaggeredViewHolder(root, adapter) {
        /**
         * Theme of the last bound entity. bindEntity sets it before any other bind step, and the
         * bind methods and click lambdas read it later. When it is null, every view keeps its
         * default or resource colours.
         */
        private var designTheme: DesignThemeRes? = null
        /**
         * The inflated binding cast once to the title layout type. All bind helpers and
         * adjustTagLayout work through this one instance.
         */
        private val FilmDetailListItemTitleBinding = getBinding() as FilmDetailListItemTitleBinding

        fun getItemBinding() = FilmDetailListItemTitleBinding

        /**
         * The entity is cast with castTo, and a null result returns before the theme is updated.
         * With a non-empty payload list only designTheme changes: no view is rebound, so a partial
         * update leaves tags, title and source as they were.
         */
        fun bindEntity(
            item: UnifiedDetailVideoInfoEntity?,
            position: Int,
            payloads: List<Any>
        ) {
            val typeInfoEntity: UnifiedDetailVideoInfoEntity =
                item.castTo(UnifiedDetailVideoInfoEntity::class.java) ?: return
            designTheme = typeInfoEntity.designThemeRes
            if (payloads.isEmpty()) {
                // bindTags runs first. bindContent then calls bindClickListeners, which applies
                // the colour3 card backgrounds again.
                bindTags(typeInfoEntity)
                bindContent(typeInfoEntity)
            }
        }

        /**
         * 绑定基础信息
         *
         * @param infoEntity
         */
        private fun bindContent(infoEntity: UnifiedDetailVideoInfoEntity) {
            // Listeners are attached before the views are filled. If the fragment is not an
            // IViewHolderListener, this call returns early and the themed card backgrounds are not
            // applied here.
            bindClickListeners(infoEntity)

            // The language row and the title width limit are enabled only when all three flags
            // equal 1. For example, moreSeries = 1, moreEpisode = 1 and moreLanguage = 0 gives
            // false.
            val isShowMore =
                (infoEntity.mediaDetail?.moreSeries == 1 && infoEntity.mediaDetail?.moreEpisode == 1 && infoEntity.mediaDetail?.moreLanguage == 1)
            bindTitle(infoEntity, isShowMore)
            bindLanguage(isShowMore, infoEntity)

            val businessBinding = FilmDetailListItemTitleBinding
            // This flag is true when the source list is null or empty. In that case only the arrow
            // is hidden, and tvSource and the icon keep whatever an earlier bind put there.
            val hasMultiSource = infoEntity.mediaDetail?.multipleSourceInfoList.isNullOrEmpty()

            if (hasMultiSource) {
                businessBinding.sourceAllIv.visibility = View.GONE
            } else {
                // Looks up the entry whose sid matches the playing metadata sid. If none matches,
                // the icon, name and VIP type are left unchanged.
                val source = findSourceInfo(infoEntity)
                source?.let {

                    businessBinding.ivSourceIcon.setImageUrl(it.logoUrl)
                    businessBinding.tvSource.text = it.brandCodeName
                    val brandCodeName = it.brandCodeName
                    // The VIP type passed to CybeBexTaskUtils depends on whether the brand name
                    // contains this fragment; every other brand gets the generic key.
                    if (brandCodeName.contains("芒果")) {
                        CybeBexTaskUtils.setMediaFragmentVipType("mongo_video_vip")
                    } else {
                        CybeBexTaskUtils.setMediaFragmentVipType("video_vip")
                    }

                }
                val multipleSourceInfoList =
                    infoEntity.mediaDetail?.multipleSourceInfoList
                // The elvis binds tighter than the comparison, so this reads as (size ?: 0) > 1.
                // The "all sources" arrow appears only when there are at least two sources to
                // choose from.
                if (multipleSourceInfoList.isNullOrEmpty().not() && multipleSourceInfoList?.size ?: 0 > 1) {
                    businessBinding.sourceAllIv.visibility = View.VISIBLE
                } else {
                    businessBinding.sourceAllIv.visibility = View.GONE
                }

            }

            //绑定主题
            val binding = FilmDetailListItemTitleBinding
            designTheme?.apply {
                // Theme colours are applied only to views that ended up visible after the steps
                // above. A hidden arrow therefore keeps its earlier tint until it is shown on a
                // later bind.
                if (binding.tvSource.visibility == View.VISIBLE) {
                    binding.tvSource.setTextColor(color1)
                }
                if (binding.sourceAllIv.visibility == View.VISIBLE) {
                    binding.sourceAllIv.setColorFilter(color1)
                    binding.sourceAllIv.setImageResource(R.drawable.icon_right_narrow_arrow)
                }
            }
        }

        /**
         * Linear scan that returns the first entry whose sid equals metadata.sid. It returns null
         * when the list or mediaDetail is null or nothing matches. If metadata sid is null, an
         * entry with a null sid still matches.
         */
        private fun findSourceInfo(infoEntity: UnifiedDetailVideoInfoEntity): EpisodeBean.SourceInfoBean? {
            infoEntity.mediaDetail?.multipleSourceInfoList?.let { list ->
                list.forEach {
                    if (it.sid == infoEntity.mediaDetail?.metadata?.sid) {
                        return it
                    }
                }
            }
            return null
        }

        private fun bindClickListeners(infoEntity: UnifiedDetailVideoInfoEntity) {
            // A fragment that does not implement IViewHolderListener gets no click handlers at
            // all.
            val actionListener =
                itemContext.fragment as? IViewHolderListener
                    ?: return
            FilmDetailListItemTitleBinding.apply {

                // The overview text and the title both open the summary via openOverview.
                overview.setOnClickListener {
                    openOverview(infoEntity, actionListener)
                }
                title.setOnClickListener {
                    openOverview(infoEntity, actionListener)
                }

                cvTagScore.setOnClickListener {
                    actionListener.applyThemeRes(
                        DetailPopManager.DialogType.SUMMARY_TYPE,
                        designTheme
                    )
                    // Mutates the shared SourcePageInfoEntity of the entity, so later reports from
                    // this item also carry "intro_tags" until another handler overwrites it.
                    val sourcePageInfoEntity: SourcePageInfoEntity =
                        infoEntity.reportContext.sourcePageInfoEntity
                    sourcePageInfoEntity.moduleType = "intro_tags"
                    FilmEventReportUtil.reportNonContentClick(
                        null,
                        sourcePageInfoEntity,
                        HashMap<String, String>().apply {
                            this["positionType"] = "score_tag"
                        },
                        false
                    )
                }
                cvSource.setOnClickListener {
                    // sourceAllIv is passed along so the listener can anchor or update the arrow
                    // next to the source card.
                    actionListener.showVideoInfoPopup(infoEntity, it, sourceAllIv)
                }
                tvLanguage.setOnClickListener {
                    actionListener.showVideoInfoMenu(infoEntity, it, ivLanguage)
                }
                // Tapping the arrow behaves like tapping the text. tvLanguage is passed as the
                // anchor in both cases.
                ivLanguage.setOnClickListener {
                    actionListener.showVideoInfoMenu(infoEntity, tvLanguage, ivLanguage)
                }
                designTheme?.apply {
                    cvTagScore.setCardBackgroundColor(color3)
                    cvTagRank.setCardBackgroundColor(color3)
                    cvTagCategory1.setCardBackgroundColor(color3)
                    cvTagCategory2.setCardBackgroundColor(color3)
                    cvSource.setCardBackgroundColor(color3)
                }
            }
        }

        /**
         * Applies the theme to the summary dialog type and records a content exposure. The report
         * parameters are built from a fresh UnifiedLongVideoCommonEntity that carries only this
         * item's reportContext, plus mediaDetail. filterNames is then forced to "-1".
         */
        private fun openOverview(
            infoEntity: UnifiedDetailVideoInfoEntity,
            actionListener: IViewHolderListener
        ) {
            actionListener.applyThemeRes(DetailPopManager.DialogType.SUMMARY_TYPE, designTheme)
            val sourcePageInfoEntity = infoEntity.reportContext.sourcePageInfoEntity
            sourcePageInfoEntity.moduleType = "intro_tags"
            val clickEntity =
                UnifiedLongVideoCommonEntity(PageElementEntity(), "", -1).apply {
                    reportContext = infoEntity.reportContext
                }
            val map =
                UnifiedCommonHelper.buildReportParams(clickEntity, infoEntity.mediaDetail)
                    .apply {
                        this["filterNames"] = "-1"
                    }
            FilmEventReportUtil.reportContentExposure(sourcePageInfoEntity, map)
        }

        /**
         * Returns the source score text, or an empty string when the content type is missing or
         * empty, the score does not parse, or it is below 6. Examples: "7.5" stays "7.5", "5.9"
         * becomes "", "abc" parses to nothing, stays at 0 and becomes "".
         */
        private fun getScoreText(infoEntity: UnifiedDetailVideoInfoEntity): String {
            var score =
                if (infoEntity.mediaDetail?.metadata?.contentType.isNullOrEmpty()) {
                    ""
                } else {
                    infoEntity.mediaDetail?.metadata?.sourceScore ?: ""
                }
            var scoreValue = 0F
            try {
                scoreValue = score.toFloat()
            } catch (ignore: NumberFormatException) {
            }
            // Values exactly equal to 6 pass, because only strictly lower values are cleared.
            if (scoreValue < 6) {
                score = ""
            }
            return score
        }

        /**
         * 绑定标题
         *
         * @param infoEntity
         * @param isShowMore
         */
        private fun bindTitle(infoEntity: UnifiedDetailVideoInfoEntity, isShowMore: Boolean) {
            // Builds a spanned title in the default C12 colour, or the theme's color1 when a theme
            // exists. The size is 18, with dip = true in AbsoluteSizeSpan, so it scales with
            // density.
            val title = infoEntity.mediaDetail?.metadata?.title ?: ""
            val builder = SpannableStringBuilder(title)
            var color = ContextCompat.getColor(
                FilmDetailListItemTitleBinding.root.context,
                R.color.C12
            )

            designTheme?.let {
                color = it.color1
                // The theme colour is also set as the TextView colour, while the span carries the
                // same value.
                FilmDetailListItemTitleBinding.title.setTextColor(color)
            }

            builder.setSpan(
                ForegroundColorSpan(color),
                0,
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            builder.setSpan(
                AbsoluteSizeSpan(18, true),
                0,
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            FilmDetailListItemTitleBinding.title.text = builder

            if (isShowMore) {
                // Posted so it runs after the title has been laid out, when the enclosing
                // RecyclerView has a real width.
                FilmDetailListItemTitleBinding.title.post {
                    limitTitleWidth(this, FilmDetailListItemTitleBinding)
                }
            }
        }

        /**
         * Caps the title at half the RecyclerView width; for example, a list 1080 px wide gives
         * maxWidth 540. When no RecyclerView ancestor is found, maxWidth is left as it was.
         */
        private fun limitTitleWidth(
            viewHolder: ViewHolder,
            binding: FilmDetailListItemTitleBinding
        ) {
            //标题限宽
            val parenView = viewHolder.findRecyclerParent(binding.title)
            parenView?.let {
                val width = it.width
                binding.title.maxWidth = (width * 0.5).toInt()
            }
        }

        /**
         * Walks up parent links until a RecyclerView is found. It returns null at the top of the
         * tree or when given null.
         */
        private fun findRecyclerParent(view: View?): RecyclerView? =
            when {
                view == null -> {
                    null
                }
                view is RecyclerView -> {
                    view
                }
                view.parent != null -> {
                    findRecyclerParent(view.parent as View)
                }
                else -> {
                    null
                }
            }

        /**
         * 绑定语言相关
         */
        private fun bindLanguage(
            isShowMore: Boolean,
            infoEntity: UnifiedDetailVideoInfoEntity? = null
        ) {
            // The language row is shown only when isShowMore is true. Its text comes from the
            // language entry whose sid matches the playing sid; without a match, the earlier text
            // stays.
            FilmDetailListItemTitleBinding.apply {
                if (isShowMore) {
                    // Default C12 tint, set first so a theme below can replace it with color2.
                    ivLanguage.setColorFilter(ContextCompat.getColor(root.context, R.color.C12))
                    tvLanguage.visibility = View.VISIBLE
                    ivLanguage.visibility = View.VISIBLE
                    val languageList = infoEntity?.mediaDetail?.languageList
                    if (languageList?.isNotEmpty() == true) {
                        languageList.find { language ->
                            language.sid == infoEntity?.mediaDetail?.metadata?.sid
                        }?.also {
                            tvLanguage.text = it.language
                        }

                        // A single language offers no choice, so both views are hidden even though
                        // isShowMore was true. An empty or null list leaves them visible.
                        if (languageList.size == 1) {
                            ivLanguage.visibility = View.GONE
                            tvLanguage.visibility = View.GONE
                        }
                    }
                } else {
                    tvLanguage.visibility = View.GONE
                    ivLanguage.visibility = View.GONE
                }

                designTheme?.apply {
                    if (tvLanguage.visibility == View.VISIBLE) {
                        tvLanguage.setTextColor(color2)
                    }

                    if (ivLanguage.visibility == View.VISIBLE) {
                        ivLanguage.setColorFilter(color2)
                    }
                }
            }
        }

        /**
         * 绑定Tag相关
         */
        private fun bindTags(infoEntity: UnifiedDetailVideoInfoEntity) {
            // A hard cast, unlike bindClickListeners, so a fragment that does not implement
            // IViewHolderListener throws ClassCastException here.
            val actionListener = itemContext.fragment as IViewHolderListener
            val tags: ArrayList<String>? = infoEntity.mediaDetail?.metadata?.tags
            FilmDetailListItemTitleBinding.apply {

                if (ContentType.MOVIE.type == infoEntity.mediaDetail?.metadata?.contentType || tags.isNullOrEmpty() || tags.size == 1) {
                    val area = infoEntity.mediaDetail?.metadata?.area
                    AreaUtils.checkArea(area)
                    infoEntity.mediaDetail?.metadata?.contentTypeName
                    infoEntity.mediaDetail?.metadata?.year
                } else {
                    var tagCount = 0
                    tags.forEach {
                        if (!TextUtils.equals(
                                it,
                                infoEntity.mediaDetail?.metadata?.contentTypeName
                            ) && tagCount < 2
                        ) {
                            tagCount++
                        }
                    }
                }

                //region 评分
                val score = getScoreText(infoEntity)
                // The score card shows only when getScoreText returns a non-empty string, that is,
                // a parsable score of at least 6.
                if (!TextUtils.isEmpty(score)) {
                    cvTagScore.visibility = View.VISIBLE
                    designTheme?.apply {
                        textTagScore.setTextColor(color5)
                        textTagScoreT.setTextColor(color5)
                    }
                    textTagScore.text = score
                    textTagScoreT.text = ResourceUtils.getString(R.string.rating)
                } else {
                    cvTagScore.visibility = View.GONE
                }
                //endregion

                //region 排行

                cvTagRank.visibility = View.GONE
                // The rank card starts hidden and is shown for each tag of rankTagType with a
                // non-empty name. When several match, the last one decides the text and the click
                // target.
                infoEntity.mediaDetail?.tags?.forEach { tagInfoBean ->
                    if (rankTagType == tagInfoBean.tagType) {
                        if (tagInfoBean.tagName != null && tagInfoBean.tagName!!.isNotEmpty()) {
                            cvTagRank.visibility = View.VISIBLE
                            textTagRank.text = tagInfoBean.tagName
                            // Each rank click notifies the listener with the tag and reports a
                            // "ranking_tag" non-content click under moduleType "intro_tags".
                            cvTagRank.setOnClickListener {
                                actionListener.onTagClicked(tagInfoBean)
                                val sourcePageInfoEntity: SourcePageInfoEntity =
                                    infoEntity.reportContext.sourcePageInfoEntity
                                sourcePageInfoEntity.moduleType = "intro_tags"
                                FilmEventReportUtil.reportNonContentClick(
                                    null,
                                    sourcePageInfoEntity,
                                    HashMap<String, String>().apply {
                                        this["positionType"] = "ranking_tag"
                                    },
                                    false
                                )
                            }
                        }
                    }
                }
                //endregion

                //region 类型标签
                val tagInfoEntityList = ArrayList<TagInfoBean>()
                // Collects the tags of categoryTagType in their original order. Each one is
                // stamped with the metadata contentType as a string, which becomes "null" when
                // that value is null.
                infoEntity.mediaDetail?.tags?.forEach { tagInfoBean ->

                    if (categoryTagType == tagInfoBean.tagType) {
                        tagInfoBean.contentType =
                            infoEntity.mediaDetail?.metadata?.contentType.toString()
                        tagInfoEntityList.add(tagInfoBean)
                    }
                }
                val sourcePageInfoEntity =
                    infoEntity.reportContext.sourcePageInfoEntity
                // Up to three category tags are bound in order; any slot left unfilled is hidden.
                // A tag with a blank name hides its own slot inside bindCategoryTag. The cards are
                // shown first, since an earlier bind or adjustTagLayout may have hidden them.
                cvTagCategory1.visibility = View.VISIBLE
                cvTagCategory2.visibility = View.VISIBLE
                cvTagCategory3.visibility = View.VISIBLE
                // For example, four category tags fill all three slots and drop the fourth. Two
                // tags fill slots one and two and hide the third; none hides all three.
                if (tagInfoEntityList.size >= 3) {
                    bindCategoryTag(
                        textTagCategory1,
                        tagInfoEntityList[0],
                        actionListener,
                        sourcePageInfoEntity
                    )
                    bindCategoryTag(
                        textTagCategory2,
                        tagInfoEntityList[1],
                        actionListener,
                        sourcePageInfoEntity
                    )
                    bindCategoryTag(
                        textTagCategory3,
                        tagInfoEntityList[2],
                        actionListener,
                        sourcePageInfoEntity
                    )

                } else if (tagInfoEntityList.size == 2) {

                    bindCategoryTag(
                        textTagCategory1,
                        tagInfoEntityList[0],
                        actionListener,
                        sourcePageInfoEntity
                    )
                    bindCategoryTag(
                        textTagCategory2,
                        tagInfoEntityList[1],
                        actionListener,
                        sourcePageInfoEntity
                    )
                    cvTagCategory3.visibility = View.GONE
                } else if (tagInfoEntityList.size == 1) {
                    bindCategoryTag(
                        textTagCategory1,
                        tagInfoEntityList[0],
                        actionListener,
                        sourcePageInfoEntity
                    )
                    cvTagCategory2.visibility = View.GONE
                    cvTagCategory3.visibility = View.GONE
                } else {
                    cvTagCategory1.visibility = View.GONE
                    cvTagCategory2.visibility = View.GONE
                    cvTagCategory3.visibility = View.GONE
                }
                //endregion

                designTheme?.apply {
                    textTagRank.setTextColor(color1)
                    textTagCategory1.setTextColor(color1)
                    textTagCategory2.setTextColor(color1)
                    textTagCategory3.setTextColor(color1)

                    overview.setTextColor(color2)
                    setCompoundEndDrawableTint(overview, R.drawable.icon_next, color2)

                    cvTagScore.setCardBackgroundColor(color3)
                    cvTagRank.setCardBackgroundColor(color3)
                    cvTagCategory1.setCardBackgroundColor(color3)
                    cvTagCategory2.setCardBackgroundColor(color3)
                    cvTagCategory3.setCardBackgroundColor(color3)
                    cvSource.setCardBackgroundColor(color3)
                }
            }
        }

        /**
         * Shows the given text view and gives it the tag name and a click handler. The click calls
         * onTagExposed and reports a "category_tag" click. A tag without text hides only this text
         * view, not its card.
         */
        private fun bindCategoryTag(
            textTagCategory1: TextView,
            tagInfoEntity: TagInfoBean,
            actionListener: IViewHolderListener,
            sourcePageInfoEntity: SourcePageInfoEntity
        ) {
            textTagCategory1.visibility = View.VISIBLE
            val tagName = tagInfoEntity.tagName
            if (tagName.hasText()) {
                textTagCategory1.text = tagName
                textTagCategory1.setOnClickListener {
                    actionListener.onTagExposed(tagInfoEntity)
                    sourcePageInfoEntity.moduleType = "intro_tags"
                    FilmEventReportUtil.reportNonContentClick(
                        null,
                        sourcePageInfoEntity,
                        hashMapOf<String, String>().apply {
                            this["positionType"] = "category_tag"
                        },
                        false
                    )
                }
            } else {
                textTagCategory1.visibility = View.GONE
            }
        }

        /**
         * Fits the tag row into infoRootView's width using the measured widths, with margin =
         * 8.getPx(). The space left after the score, rank and source cards and two margins decides
         * how many category cards survive.
         */
        fun adjustTagLayout() {
            FilmDetailListItemTitleBinding.apply {
                val margin: Int = 8.getPx()
                val width = infoRootView.width
                val cvTagCategory1Width = cvTagCategory1.width
                val cvTagCategory2Width = cvTagCategory2.width
                val cvTagCategory3Width = cvTagCategory3.width
                val cvTagScoreWidth = cvTagScore.width
                val cvTagRankWidth = cvTagRank.width
                val cvTagSourceWidth = cvSource.width

                // Example: width 1000, score 150, rank 200, source 250, margin 24 gives 1000 - 624
                // = 376.
                val leftSpaceWidth = width - (cvTagScoreWidth + cvTagRankWidth + cvTagSourceWidth + margin * 2)
                // In the example, with a first category 150 wide, the threshold is 150 + 24 = 174,
                // and 376 is enough to keep it.
                if (leftSpaceWidth < (cvTagCategory1Width + margin)) {
                    cvTagCategory1.visibility = View.GONE
                    cvTagCategory2.visibility = View.GONE
                    cvTagCategory3.visibility = View.GONE

                    // A negative remainder means the fixed cards alone overflow. The rank card is
                    // then given the width left after score, source and two margins.
                    if (leftSpaceWidth < 0) {
                        val layoutParams = cvTagRank.layoutParams
                        //排行宽度适配
                        val maxRankWidth = width - (cvTagScoreWidth + cvTagSourceWidth + margin) - margin
                        layoutParams.width = maxRankWidth
                        cvTagRank.layoutParams = layoutParams
                    }
                } else if (leftSpaceWidth < (cvTagCategory1Width + cvTagCategory2Width + margin * 2)) {
                    cvTagCategory3.visibility = View.GONE
                    cvTagCategory2.visibility = View.GONE
                } else if (leftSpaceWidth < (cvTagCategory1Width + cvTagCategory2Width + cvTagCategory3Width + margin * 3)) {
                    cvTagCategory3.visibility = View.GONE
                }
            }
        }


    }

    /**
     * One-shot listener: it runs the width check after the next layout of the item view, then
     * unregisters itself so later layouts do not repeat it.
     */
    class LayoutListener(private val viewHolder: ViewHolder) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewHolder.adjustTagLayout()
            val itemViewTreeObserver = viewHolder.itemView.viewTreeObserver
            itemViewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }

    companion object {
        const val chaseAlbumStatusKey = "ChaseAlbumStatus"
        /**
         * Compared against TagInfoBean.tagType. "1" selects category tags for the three category
         * slots, and rankTagType "2" selects the single rank card.
         */
        const val categoryTagType = "1" //标签类型 1分类 2排行
        const val rankTagType = "2"
    }


}
