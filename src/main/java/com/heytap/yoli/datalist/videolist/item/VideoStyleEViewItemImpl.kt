/*
 * Binds one video card layout to a list adapter. inflate builds the view binding, and the nested
 * ViewHolder maps the base class's abstract views onto that binding's children. It returns null
 * for the praise, comment, info-bar, publisher-name and follow views. Setting videoInfo or
 * publisherInfo goes through a private refresh method that stores the value and updates the views.
 * Null assignments are ignored, so the getters keep returning the previous object. The relation
 * block sits in a ViewStub that is inflated lazily the first time any of its child views is read,
 * and the relationInflated flag records whether that has happened.
 */
package com.heytap.yoli.datalist.videolist.item

import android.annotation.SuppressLint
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
import com.heytap.yoli.datalist.R
import com.heytap.yoli.datalist.databinding.YoliDatalistVideoListItemCardStyleEBinding
import com.heytap.yoli.datalist.videolist.view.GameCardView
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView

class VideoStyleEViewItemImpl : VideoStyleBaseViewItem<VideoStyleEViewItemImpl.ViewHolder>() {

    override fun getItemViewHolderClass(): Class<out ViewHolder> = ViewHolder::class.java

    override fun inflate(parent: ViewGroup): InflatedView {
        // Inflates with attach set to false, so the root is not added to parent here; the holder's
        // binding getter casts the wrapped binding back to this type, so the two must stay
        // matched.
        return InflatedView(
            YoliDatalistVideoListItemCardStyleEBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedVideoArticleEntity, ViewHolder>
    ) : VideoStyleBaseViewItem.ViewHolder(root, adapter) {

        /**
         * Backing value for videoInfo; it is only overwritten with non-null entities.
         */
        private var _videoInfo: UnifiedVideoArticleEntity? = null

        private var _publisherInfo: PublisherInfo? = null

        override val praiseRoot: View? = null

        override val praiseCount: View? = null

        override val commentView: View? = null

        override val praiseImageView: ImageView? = null

        override val praiseLottieView: LottieAnimationView? = null

        // The relation container stub is inflated on first access
        private var relationInflated = false

        /**
         * Reading this once sets the flag and inflates the stub; LazyThreadSafetyMode.NONE has no
         * locking, so access must stay on one thread.
         */
        private val inflatedView: View by lazy(LazyThreadSafetyMode.NONE) {
            relationInflated = true
            binding.videoRelationContainerStub.inflate()
        }

        /**
         * Each child lookup is lazy too, so findViewById runs once per holder, and whichever
         * lookup comes first forces stub inflation.
         */
        private val image by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById<DrawableView>(androidx.transition.R.id.image)
        }

        private val categoryTv by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById<TextView>(R.id.yoli_datalist_tv_category)
        }

        private val otherInfo by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById<TextView>(R.id.yoli_datalist_tv_other_info)
        }

        private val longRelationTitle by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById<TextView>(R.id.yoli_datalist_tv_long_relation_title)
        }

        private val videoRelationContainer by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById<ConstraintLayout>(R.id.yoli_datalist_video_relation_container)
        }

        override val videoInfoBar: View?
            get() = null

        override val publisherNameView: TextView? = null

        override val tvFollow: TextView? = null

        @SuppressLint("SetTextI18n")
        private fun refreshViewWhenVideoInfoChange(videoInfo: UnifiedVideoArticleEntity?) {
            videoInfo ?: return
            _videoInfo = videoInfo
            videoInfo.relationInfo0?.let {
                // Example: contentType 10 with styleType 30 shows the container, while contentType
                // 10 with styleType 20 hides it; the image and texts below are filled either way,
                // and visibility is written only when it changes.
                val vis = videoRelationContainer.visibility
                if (it.contentType == 10 && it.styleType == 30) {
                    if (vis != View.VISIBLE) {
                        videoRelationContainer.visibility = View.VISIBLE
                    }
                } else {
                    if (vis != View.GONE) {
                        videoRelationContainer.visibility = View.GONE
                    }
                }
                // Only the first image is used; a null or empty list hides the image view.
                val firstImage = it.images?.firstOrNull()
                image.visibility = if (firstImage != null) View.VISIBLE else View.GONE
                firstImage?.let { url -> image.setImageUrl(url) }
                longRelationTitle.text = it.title
                categoryTv.text = it.category
                // Example: subCategory "Drama", area "US" and year 2020 give "Drama · US · 2020".
                otherInfo.text = "${it.subCategory} · ${it.area} · ${it.year}"
            } ?: run {
                // Checking the flag first keeps the hide path from reading videoRelationContainer,
                // which would inflate the stub only to hide it.
                if (relationInflated && videoRelationContainer.visibility != View.GONE) {
                    videoRelationContainer.visibility = View.GONE
                }
            }
        }

        override val videoGameCardView: GameCardView
            get() = binding.videoGameCardView

        override val playerView: HeytapPlayerView
            get() = binding.playerViewPlaceholder

        /**
         * The cast throws ClassCastException if the holder is built around any binding other than
         * the one inflate creates.
         */
        override val binding: YoliDatalistVideoListItemCardStyleEBinding
            get() = super.binding as YoliDatalistVideoListItemCardStyleEBinding

        override val videoItemBottomInfo: ConstraintLayout
            get() = binding.videoItemBottomInfo

        override val itemContainer: ViewGroup
            get() = binding.itemContainer

        override val container: View
            get() = binding.itemContainer

        override val titleView: TextView
            get() = binding.titleTv

        override val transmitView: View
            get() = binding.transmitIcon

        override var publisherInfo: PublisherInfo?
            get() = _publisherInfo
            set(publisherInfo) {
                // The setter never writes the backing value directly; the refresh method stores
                // it, and only when it is non-null.
                refreshViewWhenPublisherInfoChange(publisherInfo)
            }

        override val publisherAvatarView: View
            get() = binding.publisherAvatarImg

        override var videoInfo: UnifiedVideoArticleEntity?
            get() = _videoInfo
            set(videoInfo) {
                refreshViewWhenVideoInfoChange(videoInfo)
            }

        private fun refreshViewWhenPublisherInfoChange(publisherInfo: PublisherInfo?) {
            publisherInfo ?: return
            _publisherInfo = publisherInfo
            // The avatar is reloaded on every non-null assignment, even when the publisher is
            // unchanged.
            binding.publisherAvatarImg.setImageUrl(publisherInfo.avatarUrl)
        }
    }
}
