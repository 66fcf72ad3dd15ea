/*
 * Shows one author video in the follow-dynamic list with the style B layout, hiding the author
 * info bar and showing a relative publish time. The nested ViewHolder maps the binding's views
 * onto the properties that AbsVideoViewItem reads. Assigning its videoInfo runs applyVideoInfo,
 * which redraws the comment and like state. onCreateViewHolder sets up clicks and fixed visibility
 * once per holder, and onBindViewHolder fills the data for each position. The collect and follow
 * listeners change the entity at a position, then refresh the holder if one is found, or otherwise
 * ask the adapter to update the item.
 */
package com.heytap.yoli.followdynamic.item

import app.listener.CollectStatusListener
import app.listener.FollowStatusListener
import app.feed.entity.castTo

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.heytap.common.utils.clickWithTrigger
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.switchRelationType
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.component.utils.NumberFormatUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.datalist.videolist.item.AbsVideoViewItem
import com.heytap.yoli.datalist.videolist.item.VideoStyleBViewItem
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineFollowdynamicAuthorVideoListStyleBItemBinding
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView
import constants3.EventKeys

import adapteritem.InflatedView

import java.util.Date

/**
 * 作者视频列表的B型视图条目，隐藏作者信息栏，显示发布时间。
 */
class AuthorVideoStyleBViewItem
    : AbsVideoViewItem<AuthorVideoStyleBViewItem.ViewHolder>(),
        CollectStatusListener,
        FollowStatusListener {
    // Cached once and returned by getItemViewHolderClass.
    private val  viewHolderClass: Class<out ViewHolder> = ViewHolder::class.java

    class ViewHolder(root: InflatedView,
                     adapter: AbsMultiItemTypeAdapter<UnifiedVideoArticleEntity, AuthorVideoStyleBViewItem.ViewHolder>
    ) : AbsVideoViewItem.ViewHolder(root, adapter) {

        override val playerView: HeytapPlayerView
            get(): HeytapPlayerView {
                return itemBinding.playerViewPlaceholder
            }

        /**
         * Backing store for videoInfo, whose setter goes through applyVideoInfo so that every
         * assignment also refreshes the counters.
         */
        private var videoInfoEntity: UnifiedVideoArticleEntity? = null

        override var videoInfo: UnifiedVideoArticleEntity?
            get() {
                return videoInfoEntity
            }
            set(value) = applyVideoInfo(value)

        /**
         * The name shown falls back to the article's sourceName when the avatar URL is null or
         * empty. Because that fallback reads videoInfo, videoInfo should be assigned first so the
         * current article is used.
         */
        override var publisherInfo: PublisherInfo? = null
            set(value) {
                field = value
                itemBinding.publisherAvatarImg.setImageUrl(value?.avatarUrl)
                itemBinding.publisherNameTv.text = if (value?.avatarUrl.isNullOrEmpty()) {
                    videoInfo?.videoArticle?.sourceName ?: ""
                } else {
                    value?.name ?: ""
                }
            }

        override val itemContainer: ViewGroup
            get() {
                return itemBinding.itemContainer
            }

        override val container: View
            get() {
                return itemBinding.itemContainer
            }

        override val titleView: TextView
            get() {
                return itemBinding.titleTv
            }

        override val commentView: View
            get() {
                return itemBinding.commentView
            }

        override val praiseCount: View
            get() {
                return itemBinding.thumbsUpCnt
            }

        override val praiseRoot: View
            get() {
                return itemBinding.praiseLayout
            }

        override val praiseImageView: ImageView
            get() {
                return itemBinding.praiseViewIv
            }

        override val praiseLottieView: LottieAnimationView
            get() {
                return itemBinding.praiseView
            }

        override val publisherAvatarView: View
            get() {
                return itemBinding.publisherAvatarImg
            }

        override val publisherNameView: TextView
            get() {
                return itemBinding.publisherNameTv
            }

        override val transmitView: View
            get() {
                return itemBinding.transmitIcon
            }

        override val videoInfoBar: View?
            get() {
                return null
            }

        /**
         * Stores the entity, then writes the comment text, like icon and like count. With null the
         * comment text is empty, the icon shows as not liked, and the like text becomes null.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun applyVideoInfo(videoInfo: UnifiedVideoArticleEntity?) {
            videoInfoEntity = videoInfo
            itemBinding.commentView.text = videoInfo?.commentCountFormat ?: ""
            itemBinding.praiseViewIv.background = if (videoInfo?.isLike == true) {
                itemContext.context.getDrawable(R.drawable.yoli_common_video_list_item_video_thumbs_up_selected_normal)
            } else {
                itemContext.context.getDrawable(R.drawable.yoli_common_video_list_item_video_thumbs_up_normal)
            }
            // A liked item whose count is still 0 is shown as 1. For example, isLike true with
            // likeCnt 0 formats 1, so a liked video never reads zero likes.
            itemBinding.thumbsUpCnt.text = if (videoInfo?.isLike == true && videoInfo.likeCnt == 0) {
                NumberFormatUtils.formatCountDecimal(videoInfo.likeCnt + 1, positiveZero = true)
            } else {
                videoInfo?.let {
                    NumberFormatUtils.formatCountDecimal(videoInfo.likeCnt, positiveZero = true)
                }
            }
        }

        /**
         * The cast holds only while the base binding comes from inflate below; any other binding
         * type throws ClassCastException.
         */
        val itemBinding: YoliMineFollowdynamicAuthorVideoListStyleBItemBinding
            get() {
                return super.binding as YoliMineFollowdynamicAuthorVideoListStyleBItemBinding
            }
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        // attachToParent is false because the RecyclerView adds the item view itself.
        return InflatedView(YoliMineFollowdynamicAuthorVideoListStyleBItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vh = super.onCreateViewHolder(parent, viewType)
        // Clips the container's children to its outline.
        vh.container.clipToOutline = true

        vh.itemBinding.playerViewPlaceholder.setPlaceHolderCover(R.drawable.yoli_common_video_list_video_style_b_default_cover)
        vh.itemBinding.playerViewPlaceholder.setDefaultCover(R.drawable.yoli_common_video_list_video_style_b_default_cover)

        // Clicks on the title and on the whole container both lead to doClickVideoInfoBar.
        vh.itemBinding.titleTv.clickWithTrigger {
            doClickVideoInfoBar(vh)
        }

        vh.itemBinding.tvFollow.clickWithTrigger {
            doFollow(vh)
        }
        vh.itemBinding.itemContainer.clickWithTrigger {
            doClickVideoInfoBar(vh)
        }

        // Gives the container and title one shared scale-on-touch listener.
        StViewScaleUtils.attachSharedScaleTouchListener(vh.itemContainer,vh.itemBinding.titleTv, vh.itemBinding.itemContainer)
        vh.itemBinding.authorInfoLayout.visibility = View.GONE
        vh.itemBinding.publishTime.visibility = View.VISIBLE
        vh.itemBinding.praiseViewIv.visibility = View.VISIBLE
        vh.itemBinding.praiseView.visibility = View.GONE
        return vh
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base bind runs first, then the visibility set in onCreateViewHolder is applied again
        // on every bind.
        super.onBindVideoViewHolder(holder, position)
        holder.itemBinding.authorInfoLayout.visibility = View.GONE
        holder.itemBinding.publishTime.visibility = View.VISIBLE
        // Items that are not a UnifiedVideoArticleEntity keep only what the base bind set.
        val videoInfo = getInfo(position).castTo(UnifiedVideoArticleEntity::class.java) ?: return
        // publishTime is in seconds and Date needs milliseconds, so 60 becomes 60000.
        val resTimeStr =
                NumberFormatUtils.formatRelativeTime(itemContext.context,
                        Date(videoInfo.videoArticle.publishTime.times(1000L)))
        holder.itemBinding.publishTime.text = itemContext.context.getString(R.string.yoli_common_shortvideo_publish_desc_format, resTimeStr)

        setPlayerViewDimensionRatio(holder.itemBinding.playerViewPlaceholder, videoInfo)

        VideoStyleBViewItem.setSpanText(holder.itemBinding.titleTv,videoInfo.title,videoInfo.leftLabel0?.name, 12f,14f,4f)

        // Stores the entity on the item view under video_view_hold_key so code holding only the
        // view can find its data.
        holder.itemView.setTag(R.id.video_view_hold_key, videoInfo)
    }

    // Ignores events whose text does not match this item's articleId. On a match it copies the
    // enabled flag into isFavorite before refreshing.
    override fun updateCollectStatus(eventCollect: EventKeys.FlagText, position: Int) {
        val videoInfo = getInfo(position).castTo(UnifiedVideoArticleEntity::class.java) ?: return
        if (videoInfo.articleId != eventCollect.text){
            return
        }
        videoInfo.isFavorite = eventCollect.enabled
        // A found holder is redrawn directly; when none is found for the position, the adapter
        // updates the item instead.
        findViewHolderByPosition(position)?.run { applyVideoInfo(videoInfo) }
            ?: adapter.updateItem(videoInfo, position)
    }


    // Acts only when the event message equals the publisher id. switchRelationType then derives
    // the new relation from the current one and the success flag.
    override fun updateFollowStatus(eventFollow: EventKeys.StatusMessage, position: Int) {
        val videoInfo = getInfo(position).castTo(UnifiedVideoArticleEntity::class.java) ?: return
        if (eventFollow.message != videoInfo.publisherInfo.id){
            return
        }
        videoInfo.switchRelationType(videoInfo.relationType, eventFollow.success)
        findViewHolderByPosition(position)?.run {
            applyVideoInfo(videoInfo)
            // Besides the counters, the holder's player completion view receives the new follow
            // state.
            updatePlayerCompleteFollowStatus(this, videoInfo)
        } ?: adapter.updateItem(videoInfo, position)
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return viewHolderClass
    }

    // Left empty, so this hook changes no view when the follow state changes.
    override fun updateFollowViewStatus(holder: AbsVideoViewItem.ViewHolder, isFollow: Boolean) {
    }
}
