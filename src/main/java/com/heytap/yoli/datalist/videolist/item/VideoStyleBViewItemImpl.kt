/*
 * Binds one style-B video card. Its ViewHolder hands the card's views from the style-B binding to
 * the shared base holder and refreshes them when the bound entity or publisher changes. Setting
 * videoInfo stores the entity, shows or hides the optional related-content block, and updates the
 * like icon, like count and comment count. Setting publisherInfo only takes effect once a
 * videoInfo has been stored, so the entity must be assigned first. The related-content views come
 * from a ViewStub that is inflated lazily on first use.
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
import com.airbnb.lottie.LottieAnimationView
import com.heytap.common.image.widget.DrawableView
import com.heytap.video.pb.pojo.shortvideo.RelationInfoBean
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.component.utils.NumberFormatUtils
import com.heytap.yoli.datalist.R
import com.heytap.yoli.datalist.databinding.YoliDatalistVideoListItemCardStyleBBinding
import com.heytap.yoli.datalist.videolist.view.GameCardView
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView
import adapteritem.InflatedView

class VideoStyleBViewItemImpl : VideoStyleBaseViewItem<VideoStyleBViewItemImpl.ViewHolder>() {
    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedVideoArticleEntity, ViewHolder>
    ) : VideoStyleBaseViewItem.ViewHolder(root, adapter) {

        private var _publisherInfo: PublisherInfo? = null
        private var _videoInfo: UnifiedVideoArticleEntity? = null

        /**
         * The cast holds because inflate below creates this binding type.
         */
        override val binding: YoliDatalistVideoListItemCardStyleBBinding
            get() = super.binding as YoliDatalistVideoListItemCardStyleBBinding

        override val container: View get() {
            return binding.itemContainer
        }

        override val commentView: View get() {
            return binding.commentView
        }

        override val praiseCount: View get() {
            return binding.thumbsUpCnt
        }

        override val praiseImageView: ImageView get() {
            return binding.praiseViewIv
        }


        override val praiseLottieView: LottieAnimationView get() {
            return binding.praiseView
        }

        override val praiseRoot: View get() {
            return binding.praiseLayout
        }

        override val publisherAvatarView: View get() {
            return binding.publisherAvatarImg
        }

        /**
         * The setter does not store the value directly. It goes through
         * refreshViewWhenPublisherInfoChange, which drops the value while no video entity is
         * bound.
         */
        override var publisherInfo: PublisherInfo?
            get() {
                return _publisherInfo
            }
            set(publisherInfo) {
                refreshViewWhenPublisherInfoChange(publisherInfo)
            }

        override val publisherNameView: TextView get() {
            return binding.publisherNameTv
        }

        override val titleView: TextView get() {
            return binding.titleTv
        }

        override val transmitView: View get() {
            return binding.transmitIcon
        }

        override val tvFollow: TextView get() {
            return binding.tvFollow
        }

        override val videoGameCardView: GameCardView get() {
            return binding.videoGameCardView
        }

        /**
         * This layout has no info bar, so callers receive null.
         */
        override val videoInfoBar: View? get() {
            return null
        }

        override val videoItemBottomInfo: ConstraintLayout get() {
            return binding.videoItemBottomInfo
        }

        override val itemContainer: ViewGroup get() {
            return binding.itemContainer
        }

        override val playerView: HeytapPlayerView get() {
            return binding.playerViewPlaceholder
        }



        /**
         * A null assignment is ignored, leaving the previous entity and its views in place.
         */
        override var videoInfo: UnifiedVideoArticleEntity?
            get() {
                return _videoInfo
            }
            set(videoInfo) {
                refreshViewWhenVideoInfoChange(videoInfo)
            }

        /**
         * The publisher's name is shown only when its avatar URL is non-empty; otherwise the
         * article's source name is shown. For example, an empty avatarUrl with name "A" and
         * sourceName "B" displays "B". A null publisher clears the stored value and the avatar,
         * and the source name is shown.
         */
        private fun refreshViewWhenPublisherInfoChange(publisherInfo: PublisherInfo?) {
            val videoInfoLocal = _videoInfo
            if (videoInfoLocal != null) {
                if (publisherInfo != null) {
                    _publisherInfo = publisherInfo
                    binding.publisherNameTv.text = if (TextUtils.isEmpty(publisherInfo.avatarUrl))
                        videoInfoLocal.videoArticle.sourceName else publisherInfo.name
                    binding.publisherAvatarImg.setImageUrl(publisherInfo.avatarUrl)
                } else {
                    _publisherInfo = null
                    binding.publisherNameTv.text = videoInfoLocal.videoArticle.sourceName
                    binding.publisherAvatarImg.clear()
                }
            }

        }
        @SuppressLint("SetTextI18n")
        private fun refreshViewWhenVideoInfoChange(videoInfo: UnifiedVideoArticleEntity?) {
            if (videoInfo != null) {
                _videoInfo = videoInfo
                val relationInfo0: RelationInfoBean? = videoInfo.relationInfo0
                // Without relation info the container is hidden only if the stub was inflated for
                // an earlier item, so the stub is not inflated just to hide it.
                if (relationInfo0 == null && binding.videoRelationContainerStub.parent == null
                    && videoRelationContainer.visibility != View.GONE) {
                    videoRelationContainer.visibility = View.GONE
                }
                // Reading videoRelationContainer here inflates the stub on first access, so any
                // item with relation info inflates it even if the block then stays hidden.
                relationInfo0?.let {
                    videoRelationContainer.let {
                        // Only contentType 10 together with styleType 30 makes the block visible.
                        // The visibility checks skip setting a value the view already has.
                        if ( relationInfo0.contentType == 10
                            && relationInfo0.styleType == 30) {
                            if (it.visibility != View.VISIBLE) {
                                it.visibility = View.VISIBLE
                            }
                        } else {
                            if(it.visibility != View.GONE){
                                it.visibility = View.GONE
                            }
                        }
                    }

                    // The image view is hidden when images is null or empty, and only the first
                    // URL is loaded.
                    val firstImage = relationInfo0.images?.firstOrNull()
                    image.visibility = if (firstImage != null) View.VISIBLE else View.GONE
                    firstImage?.let { url -> image.setImageUrl(url) }
                    longRelationTitle.text = relationInfo0.title
                    categoryTv.text = relationInfo0.category
                    // The three parts are joined with a spaced middle dot, so subCategory "a",
                    // area "b" and year "c" give "a · b · c".
                    otherInfo.text = "${relationInfo0.subCategory} · ${relationInfo0.area} · ${relationInfo0.year}"
                }

                binding.praiseViewIv.setBackgroundResource(if (videoInfo.isLike) {
                    R.drawable.yoli_datalist_video_list_item_praise_icon
                } else {
                    R.drawable.yoli_datalist_video_list_item_praise_icon_off
                })
                binding.commentView.text = NumberFormatUtils.formatCountDecimal(
                    videoInfo.videoArticle.cmtCnt,
                    true
                )
                // A liked item whose like count is still 0 shows 1, so a liked card never reads
                // zero. For example, isLike true with likeCnt 0 formats 1; any other case formats
                // likeCnt unchanged.
                binding.thumbsUpCnt.text = if (videoInfo.isLike && videoInfo.likeCnt == 0) {
                    NumberFormatUtils.formatCountDecimal(videoInfo.likeCnt + 1, true)
                } else {
                    NumberFormatUtils.formatCountDecimal(videoInfo.likeCnt, true)
                }
            }
        }

        /**
         * The ViewStub is inflated at most once. LazyThreadSafetyMode.NONE skips synchronization,
         * so these lazies must be read from a single thread. After inflation the stub has no
         * parent, which the null-relation check above relies on.
         */
        private val inflatedView by lazy(LazyThreadSafetyMode.NONE){
            binding.videoRelationContainerStub.inflate()
        }

        /**
         * Each of these lookups forces the stub inflation through inflatedView when first read.
         */
        private val videoRelationContainer by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById<ConstraintLayout>(R.id.video_relation_container)
        }

        private val image by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById<DrawableView>(R.id.image)
        }

        private val otherInfo by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById<TextView>(R.id.other_info)
        }

        private val longRelationTitle by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById<TextView>(R.id.long_relation_title)
        }

        private val categoryTv by lazy(LazyThreadSafetyMode.NONE) {
            inflatedView.findViewById<TextView>(R.id.category_Tv)

        }
    }

    /**
     * Returns the holder class paired with this item.
     */
    override fun getItemViewHolderClass(): Class<VideoStyleBViewItemImpl.ViewHolder> {
        return VideoStyleBViewItemImpl.ViewHolder::class.java
    }

    /**
     * The view is inflated with attachToRoot false so that the RecyclerView attaches it itself.
     * The binding is wrapped so the holder can read it back.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
            YoliDatalistVideoListItemCardStyleBBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
