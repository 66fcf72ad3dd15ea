/*
 * Binds one style C video card in a multi-type list adapter. inflate creates the style C binding
 * wrapped in an InflatedView, and the nested ViewHolder maps that binding's views onto the slots
 * its base holder declares. Assigning videoInfo stores the entity and refreshes the relation card,
 * the praise icon and the counts. Assigning publisherInfo then fills the publisher row, but it
 * does nothing until a videoInfo has been stored, so videoInfo must be set first. The relation
 * card lives in a view stub that is inflated on first need and then kept by the holder.
 */
package com.heytap.yoli.datalist.videolist.item

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import adapteritem.InflatedView
import com.airbnb.lottie.LottieAnimationView
import com.heytap.common.image.widget.DrawableView
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.component.utils.FormatUtils
import com.heytap.yoli.datalist.R
import com.heytap.yoli.datalist.databinding.YoliDatalistVideoListItemCardStyleCBinding
import com.heytap.yoli.datalist.videolist.view.GameCardView
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView

internal class VideoStyleCViewItemImpl : VideoStyleBaseViewItem<VideoStyleCViewItemImpl.ViewHolder>() {

    /**
     * Inflates without attaching to the parent, since attachToRoot is false, and leaves adding the
     * view to the adapter.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = YoliDatalistVideoListItemCardStyleCBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return InflatedView(binding)
    }

    /**
     * Tells the adapter which holder class pairs with this item type.
     */
    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedVideoArticleEntity, ViewHolder>
    ) : VideoStyleBaseViewItem.ViewHolder(root, adapter) {

        /**
         * Narrows the base binding to the style C type. The cast holds because inflate in this
         * class only ever produces that binding.
         */
        override val binding: YoliDatalistVideoListItemCardStyleCBinding
            get() = super.binding as YoliDatalistVideoListItemCardStyleCBinding

        override val itemContainer: ViewGroup
            get() = binding.itemContainer

        override val titleView: TextView
            get() = binding.titleTv

        override val praiseImageView: ImageView
            get() = binding.praiseViewIv

        override val praiseLottieView: LottieAnimationView
            get() = binding.praiseView

        override val commentView: View
            get() = binding.commentView

        override val transmitView: View
            get() = binding.transmitIcon

        /**
         * Both container and itemContainer resolve to the same view in this layout.
         */
        override val container: View
            get() = binding.itemContainer

        override val praiseRoot: View
            get() = binding.praiseLayout

        override val praiseCount: View
            get() = binding.thumbsUpCnt

        override val playerView: HeytapPlayerView
            get() = binding.playerViewPlaceholder

        override val videoGameCardView: GameCardView
            get() = binding.videoGameCardView

        /**
         * This layout has no separate info bar, so this slot reports null.
         */
        override val videoInfoBar: View?
            get() = null

        override val videoItemBottomInfo: ConstraintLayout
            get() = binding.videoItemBottomInfo

        override val publisherAvatarView: View
            get() = binding.publisherAvatarImg

        override val publisherNameView: TextView
            get() = binding.publisherNameTv

        override val tvFollow: TextView
            get() = binding.tvFollow

        /**
         * 视频信息内容数据对象
         */
        private var _videoInfo: UnifiedVideoArticleEntity? = null
        /**
         * Reads return the last stored entity. Writes go through refreshViewWhenVideoInfoChange,
         * which ignores null, so assigning null leaves the previous entity and its views in place.
         */
        override var videoInfo: UnifiedVideoArticleEntity? get() {
            return _videoInfo
        }

        set(videoInfo) {
            refreshViewWhenVideoInfoChange(videoInfo)
        }

        /**
         * 发布者信息对象
         */
        private var _publisherInfo: PublisherInfo? = null
        /**
         * Writes go through refreshViewWhenPublisherInfoChange. A null value keeps the previously
         * stored publisher but resets the name text to the source name.
         */
        override var publisherInfo: PublisherInfo? get() {
            return _publisherInfo
        }

        set(publisherInfo) {
            refreshViewWhenPublisherInfoChange(publisherInfo)
        }

        private fun refreshViewWhenPublisherInfoChange(publisherInfo: PublisherInfo?) {
            // Without a stored video entity there is no source name to fall back on, so the call
            // returns early and the publisher is not stored.
            val videoItem = _videoInfo ?: return
            if (publisherInfo != null) {
                _publisherInfo = publisherInfo
                // When the avatar URL is null or empty, the article's source name is shown instead
                // of the publisher name. For example, an empty avatarUrl with a non-empty name
                // still shows sourceName.
                binding.publisherNameTv.text =
                    if (TextUtils.isEmpty(publisherInfo.avatarUrl))
                        videoItem.videoArticle.sourceName
                    else
                        publisherInfo.name
                binding.publisherAvatarImg.setImageUrl(publisherInfo.avatarUrl)
            } else {
                binding.publisherNameTv.text = videoItem.videoArticle.sourceName
            }
        }

        @SuppressLint("SetTextI18n")
        private fun refreshViewWhenVideoInfoChange(videoInfo: UnifiedVideoArticleEntity?) {
            videoInfo ?: return
            // The entity is stored before any view work, so publisherInfo updates made afterwards
            // can read its source name.
            _videoInfo = videoInfo
            val relationInfo = videoInfo.relationInfo0
            if (null != relationInfo) {
                // Reading this lazy property inflates the stub on the first non-null relation.
                // Later calls reuse the same inflated views.
                val videoRelationContainer = videoRelationContainer
                // The relation card is shown only for content type 10 with style type 30
                if (
                    relationInfo.contentType == 10
                    && relationInfo.styleType == 30
                ) {
                    // Visibility is written only when it differs from the wanted state.
                    if (videoRelationContainer.visibility != View.VISIBLE) {
                        videoRelationContainer.visibility = View.VISIBLE
                    }
                } else {
                    if (videoRelationContainer.visibility != View.GONE) {
                        videoRelationContainer.visibility = View.GONE
                    }
                }
                // A null or empty image list hides the image view, so a recycled holder never
                // shows the last item's picture.
                val firstImage = relationInfo.images?.firstOrNull()
                image.visibility = if (firstImage != null) View.VISIBLE else View.GONE
                firstImage?.let { image.setImageUrl(it) }
                longRelationTitle.text = relationInfo.title
                categoryTv.text = relationInfo.category
                // Joins the three relation fields into one line, separated by spaced middle dots.
                otherInfo.text = "${relationInfo.subCategory} · ${relationInfo.area} · ${relationInfo.year}"
            } else {
                // Looks the container up directly instead of through the lazy property, so a
                // missing relation never inflates the stub. Before any inflation the lookup finds
                // nothing, and the safe call skips the update.
                binding.root.findViewById<View>(R.id.videoRelationContainer)?.visibility = View.GONE
            }

            // The icon reflects the user's own like state and is set on every bind, so a recycled
            // holder picks up the new state.
            if (videoInfo.isLike) {
                binding.praiseViewIv.setBackgroundResource(R.drawable.icon_short_video_praised)
            } else {
                binding.praiseViewIv.setBackgroundResource(R.drawable.icon_short_video_praiser)
            }
            // Both comments and likes are formatted by FormatUtils.formatCountDecimal with the
            // second flag set to true.
            binding.commentView.text = FormatUtils.formatCountDecimal(videoInfo.commentCount.toLong(), true)
            // A liked item whose count is still 0 shows 1, so the user's own like is reflected.
            // For example, isLike true with likeCnt 0 displays the formatted value of 1, while any
            // other count is shown as is.
            if (videoInfo.isLike && videoInfo.likeCnt == 0) {
                binding.thumbsUpCnt.text = FormatUtils.formatCountDecimal((videoInfo.likeCnt + 1).toLong(), true)
            } else {
                binding.thumbsUpCnt.text = FormatUtils.formatCountDecimal(videoInfo.likeCnt.toLong(), true)
            }
        }

        /**
         * Inflates the relation stub once, on first access. NONE skips locking, so these lazy
         * properties rely on being read from a single thread.
         */
        private val inflatedView: View by lazy(LazyThreadSafetyMode.NONE) {
            val relationContainerStub = binding.videoRelationContainerStub.inflate()
            relationContainerStub
        }

        /**
         * Each child lookup forces inflatedView first, so touching any one of these properties
         * inflates the stub.
         */
        private val image: DrawableView by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById<DrawableView>(R.id.image)
        }

        private val categoryTv: TextView by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById<TextView>(R.id.className)
        }

        private val otherInfo: TextView by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById<TextView>(R.id.other_info)
        }

        private val longRelationTitle: TextView by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById<TextView>(R.id.long_relation_title)
        }

        private val videoRelationContainer: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById<ConstraintLayout>(R.id.videoRelationContainer)
        }
    }
}
