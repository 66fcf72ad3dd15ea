/*
 * Defines a video list card item: the item type inflates the style-F layout binding, and its view
 * holder exposes that binding's views to the shared base holder. Views the base holder asks for
 * but this card lacks (publisher name, follow button, info bar, praise views, comment view) are
 * returned as null. Assigning videoInfo refreshes the like and comment counts and an optional
 * relation block. That block lives in a ViewStub and is inflated on first use. Assigning
 * publisherInfo refreshes the name and avatar. Assigning null to either property changes nothing,
 * so the previous value and views stay in place.
 */
package com.heytap.yoli.datalist.videolist.item

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.heytap.common.image.widget.DrawableView
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.component.utils.FormatUtils
import com.heytap.yoli.datalist.R
import com.heytap.yoli.datalist.databinding.YoliDatalistVideoListItemCardStyleFBinding
import com.heytap.yoli.datalist.videolist.view.GameCardView
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView

import adapteritem.InflatedView

class VideoStyleFViewItemImpl : VideoStyleBaseViewItem<VideoStyleFViewItemImpl.ViewHolder>() {
    override fun getItemViewHolderClass(): Class<out ViewHolder> = ViewHolder::class.java

    /**
     * The binding is created with attachToParent set to false, so the adapter, not this method,
     * adds the root view to the parent.
     */
    override fun inflate(parent: ViewGroup): InflatedView =
            InflatedView(YoliDatalistVideoListItemCardStyleFBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    open class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedVideoArticleEntity, ViewHolder>
    ) : VideoStyleBaseViewItem.ViewHolder(root, adapter) {
        // These backing fields only ever receive non-null values from the refresh methods, which
        // is why the getters can return a stale previous item after a null assignment.
        private var _videoInfo: UnifiedVideoArticleEntity? = null
        private var _publisherInfo: PublisherInfo? = null

        final override val binding: YoliDatalistVideoListItemCardStyleFBinding
            get() = super.binding as YoliDatalistVideoListItemCardStyleFBinding

        // Becomes true once the stub has been inflated, letting the no-relation path hide the
        // block without triggering an inflation just to hide it.
        private var relationInflated = false
        // First access to this or any lookup below inflates the stub exactly once.
        // LazyThreadSafetyMode.NONE adds no synchronization, so all first accesses must come from
        // a single thread.
        private val inflatedView: View by lazy(LazyThreadSafetyMode.NONE) {
            binding.videoRelationContainerStub.inflate().also { relationInflated = true }
        }
        private val videoRelationContainer: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById(R.id.video_relation_container)
        }
        private val image: DrawableView by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById(androidx.transition.R.id.image)
        }
        private val categoryTv: TextView by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById(R.id.category_tv)
        }
        private val otherInfo: TextView by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById(R.id.other_info)
        }
        private val longRelationTitle: TextView by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById(R.id.long_relation_title)
        }

        override val container: View get() {
            return binding.itemContainer
        }

        override val itemContainer: ViewGroup get() = binding.itemContainer

        // The setter never writes the backing field directly; storing and view updates both happen
        // in refreshViewWhenVideoInfoChange.
        override var videoInfo: UnifiedVideoArticleEntity?
            get() = _videoInfo
            set(value) { refreshViewWhenVideoInfoChange(value) }

        override var publisherInfo: PublisherInfo?
            get() = _publisherInfo
            set(value) { refreshViewWhenPublisherInfoChange(value) }

        override val playerView: HeytapPlayerView get() = binding.playerViewPlaceholder
        override val publisherAvatarView: View get() = binding.publisherAvatarImg
        override val publisherNameView: TextView? get() = null
        override val titleView: TextView get() = binding.titleTv
        override val tvFollow: TextView? get() = null
        override val videoGameCardView: GameCardView get() = binding.videoGameCardView
        override val videoInfoBar: View? get() = null
        override val videoItemBottomInfo: ConstraintLayout get() = binding.videoItemBottomInfo

        override val praiseRoot: View?
            get() = null
        override val commentView: View?
            get() = null
        override val praiseLottieView: LottieAnimationView?
            get() = null
        override val praiseCount: View?
            get() = null

        override val praiseImageView: ImageView?
            get() = null
        override val transmitView: View get() = binding.transmitIcon

        @SuppressLint("SetTextI18n")
        private fun refreshViewWhenVideoInfoChange(videoInfo: UnifiedVideoArticleEntity?) {
            videoInfo?.let {
                _videoInfo = it
                // A liked item whose count is still 0 is shown as 1. For example, isLike true with
                // likeCnt 0 formats 1, while isLike true with likeCnt 5 formats 5 unchanged.
                binding.likeCount.text = if (videoInfo.isLike && videoInfo.likeCnt == 0) {
                    FormatUtils.formatCountDecimal((videoInfo.likeCnt + 1).toLong(), true)
                } else {
                    FormatUtils.formatCountDecimal(videoInfo.likeCnt.toLong(), true)
                }
                binding.commentCount.text = FormatUtils.formatCountDecimal(videoInfo.commentCount.toLong(), true)

                // Without relationInfo0 the method stops here and an already inflated relation
                // block is hidden; the stub is never inflated by this path.
                val item = videoInfo.relationInfo0 ?: run {
                    if (relationInflated && videoRelationContainer.visibility != View.GONE) {
                        videoRelationContainer.visibility = View.GONE
                    }
                    return@let
                }
                // Reaching this point inflates the stub if needed. The block is visible only when
                // contentType is 10 and styleType is 30. The title, category and image below are
                // still filled in even when the block stays hidden. Each visibility check skips a
                // redundant set call.
                if(item.contentType == 10 && item.styleType == 30) {
                    if(videoRelationContainer.visibility != View.VISIBLE) { videoRelationContainer.visibility = View.VISIBLE }
                } else {
                    if(videoRelationContainer.visibility != View.GONE) { videoRelationContainer.visibility = View.GONE }
                }
                // With no images, the image view is hidden.
                val firstImage = item.images?.firstOrNull()
                // Only the first URL is used; a null or empty list both take the GONE branch.
                if (firstImage != null) {
                    image.visibility = View.VISIBLE
                    image.setImageUrl(firstImage)
                } else {
                    image.visibility = View.GONE
                }
                longRelationTitle.text = item.title
                categoryTv.text = item.category
                // String templates render a null field as the text null. With subCategory A, area
                // B and year C, the text becomes "A · B · C".
                otherInfo.text = "${item.subCategory} · ${item.area} · ${item.year}"
            }
        }

        // As with videoInfo, a null publisher is ignored, keeping the previous name and avatar on
        // screen.
        private fun refreshViewWhenPublisherInfoChange(publisherInfo: PublisherInfo?) {
            publisherInfo?.let {
                _publisherInfo = it
                binding.name.text = it.name
                binding.publisherAvatarImg.setImageUrl(it.avatarUrl)
            }
        }
    }
}
