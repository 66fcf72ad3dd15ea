/*
 * Renders one video-list card: it inflates the style-G binding, and its ViewHolder hands that
 * binding's views to the base item so shared binding logic can drive them. onCreateViewHolder
 * tunes the player once per holder. onBindVideoViewHolder lets the base bind run first, then fills
 * in the title line limit, view count and duration. The holder's videoInfo and publisherInfo
 * setters store the value and redraw the like, comment and publisher views. Publisher updates only
 * take effect once a videoInfo has been stored, so video info must be set before publisher info.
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
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.component.utils.FormatUtils
import com.heytap.yoli.datalist.R
import com.heytap.yoli.datalist.databinding.YoliDatalistVideoListItemCardStyleGBinding
import com.heytap.yoli.datalist.videolist.view.GameCardView
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView

internal class VideoStyleGViewItemImpl :
    VideoStyleBaseViewItem<VideoStyleGViewItemImpl.ViewHolder>() {

    /**
     * Inflates with attachToRoot false: the parent only supplies layout params, and the recycler
     * attaches the view itself.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
            YoliDatalistVideoListItemCardStyleGBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun showTitle(
        viewHolder: ViewHolder, isActive: Boolean,
        isShowTitle: Boolean, showGxkRecommend: Boolean
    ) {
        with(viewHolder.binding) {
            // Hidden only when inactive and the player controller is not visible
            viewHolder.binding.playerControllerBusinessUi.visibility =
                if (!isActive && viewHolder.playerView.controllerVisible != View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // The info block follows isShowTitle alone, independent of the active state used for
            // the controller UI above.
            viewHolder.binding.viewInfo.visibility =
                if (isShowTitle) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Set once when the holder is created, so every bind reuses this controller show timeout
        // instead of setting it again.
        holder.playerView.setShowTimeout(5000)
        return holder
    }


    @SuppressLint("SetTextI18n")
    override fun onBindVideoViewHolder(viewHolder: ViewHolder, position: Int) {
        // The base bind runs first so viewHolder.videoInfo is populated before the counts and
        // duration below read it.
        super.onBindVideoViewHolder(viewHolder, position)
        val resources = itemContext.context.resources
        with(viewHolder) {
            val configuration = resources.configuration
            // Both conditions must hold for a single line; for example fontScale 1.4 at 480 dpi
            // still gets two lines.
            if (configuration.fontScale >= 1.35 && configuration.densityDpi >= 540) {
                binding.titleTv.maxLines = 1
            } else {
                binding.titleTv.maxLines = 2
            }
            // A missing article or view count yields 0, which is still formatted through
            // formatCountWan.
            val viewCount = viewHolder.videoInfo?.videoArticle?.viewCnt ?: 0
            tvView.text = String.format(
                itemContext.context.getString(R.string.video_list_online_view), FormatUtils.formatCountWan(
                    viewCount.toLong()
                )
            )
            // Splits length by 60 with the seconds zero-padded: 125 becomes "2:05", and 3700
            // becomes "61:40" because minutes never roll over into hours. A missing length shows
            // "0:00".
            tvTime.text = (viewHolder.videoInfo?.videoArticle?.video?.length ?: 0).let {
                "${it / 60}:${String.format("%02d", it % 60)}"
            }
        }
    }


    class ViewHolder(
        view: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedVideoArticleEntity, ViewHolder>
    ) :
        VideoStyleBaseViewItem.ViewHolder(view, adapter) {

        /**
         * These backing fields are written only by the refresh helpers below, never directly by
         * the setters.
         */
        private var _videoInfo: UnifiedVideoArticleEntity? = null
        private var _publisherInfo: PublisherInfo? = null

        override val binding
            get() = super.binding as YoliDatalistVideoListItemCardStyleGBinding
        override val container: View
            get() = binding.itemContainer

        override val videoGameCardView: GameCardView
            get() = binding.videoGameCardView
        override val playerView: HeytapPlayerView
            get() = binding.playerViewPlaceholder
        override var videoInfo: UnifiedVideoArticleEntity?
            get() = _videoInfo
            set(videoInfo) {
                // A null assignment leaves the stored value and views as they were, because the
                // helper acts only on non-null input.
                refreshViewWhenVideoInfoChange(videoInfo)
            }
        override val titleView: TextView
            get() = binding.titleTv
        override var publisherInfo
            get() = _publisherInfo
            set(publisherInfo) {
                // Relies on _videoInfo already being set; otherwise the assignment is ignored.
                refreshViewWhenPublisherInfoChange(publisherInfo)
            }
        override val publisherNameView: TextView
            get() = binding.publisherNameTv
        override val publisherAvatarView: View
            get() = binding.publisherAvatarImg
        override val tvFollow: TextView
            get() = binding.tvFollow

        override val videoItemBottomInfo: ConstraintLayout
            get() = binding.videoItemBottomInfo

        val tvTime: TextView
            get() = binding.timeTv

        val tvView: TextView
            get() = binding.viewTv

        override val praiseLottieView: LottieAnimationView
            get() = binding.praiseView
        override val praiseImageView: ImageView
            get() = binding.praiseViewIv
        override val praiseCount: View
            get() = binding.thumbsUpCnt
        override val praiseRoot: View
            get() = binding.praiseLayout
        override val commentView: View
            get() = binding.commentView
        /**
         * This layout has no info bar, so the base sees null.
         */
        override val videoInfoBar: View? = null
        override val transmitView: View
            get() = binding.transmitIcon
        override val itemContainer: View
            get() = binding.itemContainer



        @SuppressLint("SetTextI18n")
        private fun refreshViewWhenVideoInfoChange(videoInfo: UnifiedVideoArticleEntity?) {
            videoInfo?.let {
                _videoInfo = videoInfo
                // A liked item with a zero count shows 1, so the user's own like is visible:
                // isLike true with likeCnt 0 shows 1, while likeCnt 5 shows 5.
                binding.thumbsUpCnt.text = if (videoInfo.isLike && videoInfo.likeCnt == 0) {
                    (videoInfo.likeCnt + 1).toLong()
                } else {
                    videoInfo.likeCnt.toLong()
                }.let { count ->
                    FormatUtils.formatCountDecimal(count, true)
                }
                // The praise icon background switches between the selected and default drawables
                // on isLike.
                binding.praiseViewIv.setBackgroundResource(
                    if (videoInfo.isLike) {
                        R.drawable.yoli_component_praise_selected_bg
                    } else{
                        R.drawable.yoli_component_praise_default_bg
                    }
                )

                binding.commentView.text = videoInfo.commentCount.toLong().let { count ->
                    FormatUtils.formatCountDecimal(count, true)
                }
            }
        }

        private fun refreshViewWhenPublisherInfoChange(publisherInfo: PublisherInfo?) {
            // With no stored video info, nothing is updated. With a null publisher, the name falls
            // back to the article's sourceName and the avatar is left untouched.
            _videoInfo?.let { videoInfo ->
                publisherInfo?.let {
                    _publisherInfo = publisherInfo
                    binding.publisherNameTv.text =
                        if (TextUtils.isEmpty(publisherInfo.avatarUrl)) {
                            videoInfo.videoArticle.sourceName
                        } else {
                            publisherInfo.name
                        }
                    binding.publisherAvatarImg.setImageUrl(publisherInfo.avatarUrl)
                } ?: kotlin.run {
                    binding.publisherNameTv.text = videoInfo.videoArticle.sourceName
                }
            }
        }
    }

    /**
     * Reports ViewHolder as the holder type this item works with.
     */
    override fun getItemViewHolderClass(): Class<out ViewHolder?> {
        return ViewHolder::class.java
    }
}
