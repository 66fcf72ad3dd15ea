/*
 * Binds one short-video card in a list, using a generated view binding plus a relation panel
 * inflated from a stub only when first needed. inflate builds the binding and wraps it, and the
 * adapter pairs that item type with the ViewHolder class named by getItemViewHolderClass.
 * ViewHolder hands the binding's views to the base class through overridden properties, and its
 * publisherInfo and videoInfo setters redraw the card. The publisher setter reads the stored
 * video, so it changes nothing until videoInfo has been set once with a non-null value.
 */
package com.heytap.yoli.datalist.videolist.item

import adapteritem.InflatedView
import android.annotation.SuppressLint
import android.text.TextUtils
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
import com.heytap.yoli.datalist.databinding.YoliDatalistVideoListItemCardStyleDBinding
import com.heytap.yoli.datalist.videolist.view.GameCardView
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView
import kotlin.LazyThreadSafetyMode

/**
 * 短视频样式D
 */
class VideoStyleDViewItemImpl : VideoStyleBaseViewItem<VideoStyleDViewItemImpl.ViewHolder>() {

    /**
     * The new view is not attached to parent here, because attachToRoot is false; parent only
     * supplies the context and layout params.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        // 1. 先inflate这个Viewbinding
        // 2. 再使用InflatedView包装
        val binding = YoliDatalistVideoListItemCardStyleDBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return InflatedView(binding)
    }

    /**
     * Returns the holder type paired with the views built by inflate.
     */
    override fun getItemViewHolderClass(): Class<out VideoStyleDViewItemImpl.ViewHolder> {
        return VideoStyleDViewItemImpl.ViewHolder::class.java
    }


    /**
     * Holds the card's stored video and publisher, and maps the binding's views onto the
     * properties the base holder expects.
     */
    class ViewHolder(root: InflatedView,
                     adapter: AbsMultiItemTypeAdapter<UnifiedVideoArticleEntity, VideoStyleDViewItemImpl.ViewHolder>)
        : VideoStyleBaseViewItem.ViewHolder(root, adapter) {

        /**
         * The cast holds only while the root InflatedView wraps the binding built in inflate; any
         * other binding type throws ClassCastException.
         */
        override val binding: YoliDatalistVideoListItemCardStyleDBinding get() {
            return super.binding as YoliDatalistVideoListItemCardStyleDBinding
        }

        /**
         * 业务属性:当前视频对应的发布者的信息
         */
        private var _publisherInfo: PublisherInfo? = null

        /**
         * The setter does not assign the field directly. Storing happens inside
         * refreshViewWhenPublisherInfoChange, so assigning null, or assigning before any video is
         * set, leaves the previous value in place.
         */
        override var publisherInfo: PublisherInfo?
            get() = _publisherInfo
            set(publisherInfo) {
                refreshViewWhenPublisherInfoChange(publisherInfo)
            }

        /**
         * 业务属性:当前视频的信息
         */
        private var _videoInfo: UnifiedVideoArticleEntity? = null

        /**
         * Null is ignored by refreshViewWhenVideoInfoChange, so the getter keeps returning the
         * last non-null video.
         */
        override var videoInfo: UnifiedVideoArticleEntity?
            get() = _videoInfo
            set(videoInfo) {
                refreshViewWhenVideoInfoChange(videoInfo)
            }

        // 从stub中inflate的部分view
        private val inflatedView: View by lazy(LazyThreadSafetyMode.NONE) {
            // First access replaces the stub with its layout, and the stub leaves the hierarchy.
            // Its parent then becomes null, which refreshViewWhenVideoInfoChange checks. Mode NONE
            // adds no locking, so access must stay on one thread.
            binding.videoRelationContainerStub.inflate()
        }

        // 从inflate得来的view中获取
        private val image: DrawableView by lazy(LazyThreadSafetyMode.NONE) {
            // Reading this or any of the views below forces the stub to inflate.
            inflatedView.findViewById(R.id.image)
        }

        private val categoryTv: TextView by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById(R.id.categoryTv)
        }

        private val otherInfo: TextView by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById(R.id.otherInfo)
        }

        private val longRelationTitle: TextView by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById(R.id.longRelationTitle)
        }

        private val videoRelationContainer: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById(R.id.videoRelationContainer)
        }

        /**
         * Each getter reads the binding again on every call; container and itemContainer both
         * resolve to the same view.
         */
        override val playerView: HeytapPlayerView
            get() = binding.playerViewPlaceholder

        override val titleView: TextView
            get() = binding.titleTv

        // 暂无
        override val videoInfoBar: View?
            get() = null

        override val videoItemBottomInfo: ConstraintLayout
            get() = binding.videoItemBottomInfo

        override val videoGameCardView: GameCardView
            get() = binding.videoGameCardView

        override val container: View
            get() = binding.itemContainer

        override val itemContainer: ViewGroup get() {
            return binding.itemContainer
        }

        override val praiseRoot: View
            get() = binding.praiseLayout

        override val praiseImageView: ImageView
            get() = binding.praiseViewIv

        override val praiseLottieView: LottieAnimationView
            get() = binding.praiseView

        override val praiseCount: View
            get() = binding.thumbsUpCnt

        override val commentView: View
            get() = binding.commentView

        override val transmitView: View
            get() = binding.transmitIcon

        override val publisherAvatarView: View
            get() = binding.publisherAvatarImg

        override val publisherNameView: TextView
            get() = binding.publisherNameTv

        override val tvFollow: TextView
            get() = binding.tvFollow


        /**
         * Picks the displayed name from the avatar. For example, avatarUrl "" shows the article's
         * sourceName, while a non-empty avatarUrl shows publisherInfo.name, and the avatar is
         * loaded from the same URL either way.
         */
        private fun refreshViewWhenPublisherInfoChange(publisherInfo: PublisherInfo?) {
            val videoInfo = _videoInfo
            if (videoInfo != null) {
                if (publisherInfo != null) {
                    _publisherInfo = publisherInfo
                    binding.publisherNameTv.text =
                        if (TextUtils.isEmpty(publisherInfo.avatarUrl)) videoInfo.videoArticle.sourceName else publisherInfo.name
                    binding.publisherAvatarImg.setImageUrl(publisherInfo.avatarUrl)
                } else {
                    // With no publisher, the name falls back to the source name and the avatar is
                    // left untouched.
                    binding.publisherNameTv.text = videoInfo.videoArticle.sourceName
                }
            }
        }

        /**
         * Stores the video, then redraws the relation panel, the like icon and the comment and
         * like counters; null input changes nothing.
         */
        @SuppressLint("SetTextI18n")
        private fun refreshViewWhenVideoInfoChange(videoInfo: UnifiedVideoArticleEntity?) {
            if (videoInfo != null) {
                _videoInfo = videoInfo

                val relationInfo0 = videoInfo.relationInfo0
                if (relationInfo0 != null) {
                    // This access inflates the stub even when the panel is about to be hidden.
                    val videoRelationContainer = videoRelationContainer
                    // Only the pair contentType 10 with styleType 30 shows the container. For
                    // example, contentType 10 with styleType 20 hides it. Checking visibility
                    // first skips setting a value that is already in place.
                    if (relationInfo0.contentType == 10 && relationInfo0.styleType == 30) {
                        if (videoRelationContainer.visibility != View.VISIBLE) {
                            videoRelationContainer.visibility = View.VISIBLE
                        }
                    } else {
                        if (videoRelationContainer.visibility != View.GONE) {
                            videoRelationContainer.visibility = View.GONE
                        }
                    }

                    // With no images or an empty list, the image view is hidden.
                    val firstImage = relationInfo0.images?.firstOrNull()
                    image.visibility = if (firstImage != null) View.VISIBLE else View.GONE
                    // The URL is only loaded when an image exists, so a hidden image keeps
                    // whatever it last showed.
                    firstImage?.let { image.setImageUrl(it) }
                    longRelationTitle.text = relationInfo0.title
                    categoryTv.text = relationInfo0.category

                    // Joins three fields with " · ". For example, subCategory "Drama", area
                    // "North" and year 2020 give "Drama · North · 2020".
                    val sbOtherInfo = StringBuilder()
                    sbOtherInfo.append(relationInfo0.subCategory)
                    sbOtherInfo.append(" · ")
                    sbOtherInfo.append(relationInfo0.area)
                    sbOtherInfo.append(" · ")
                    sbOtherInfo.append(relationInfo0.year)
                    otherInfo.text = sbOtherInfo.toString()

                } else if (binding.videoRelationContainerStub.parent == null) {
                    // The stub has already been inflated for an earlier item, so hide its container.
                    if (videoRelationContainer.visibility != View.GONE) {
                        videoRelationContainer.visibility = View.GONE
                    }
                }

                // 设定点赞狀態
                binding.praiseViewIv.setBackgroundResource(
                    if (videoInfo.isLike) R.drawable.yoli_video_list_item_lottie_praise_change_to_normal else R.drawable.yoli_datalist_selector_icon_video_like_normal_color
                )
                // 评论
                binding.commentView.text =
                    FormatUtils.formatCountDecimal(videoInfo.commentCount.toLong(), true)
                // 点赞
                binding.thumbsUpCnt.text =
                    if (videoInfo.isLike && videoInfo.likeCnt == 0) {
                        // 如果点赞 且 点赞数为0， 则该值为 0+1
                        FormatUtils.formatCountDecimal((videoInfo.likeCnt + 1).toLong(), true)
                    } else {
                        // Example: isLike false and likeCnt 5 shows the formatted 5, while isLike
                        // true and likeCnt 0 shows 1, so the user's own like is counted.
                        FormatUtils.formatCountDecimal(videoInfo.likeCnt.toLong(), true)
                    }
            }
        }


    }
}
