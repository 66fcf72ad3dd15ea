/*
 * Binds one recommended video row on the task page. The row has a cover, a title, and a subtitle
 * that falls back to the title. It has a mark icon with a lock image used on error. A content-type
 * label and episode count appear only for known types, and a score line appears for movies only.
 * Each branch sets visibility in both directions, so a recycled view never keeps state from an
 * earlier item. Tapping opens the deep link and then records a statistic with the item and its
 * position.
 */
package app.tasks

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapteritem.AdapterItem
import adapteritem.InflatedView
import app.AppContextHolder
import app.task.episode.EpisodeCenterStatistics
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.heytap.common.utils.getDp
import com.heytap.longvideo.database.history.entity.ContentType
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.YoliCampaignTaskCenterRecommendItemViewBinding
import com.heytap.mid_kit.common.bean.TaskListRecommendationEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils

class TaskRecommendationDelegate : AdapterItem<TaskListRecommendationEntity, AbsMultiItemTypeAdapter.ViewHolder>() {
    override fun getItemViewHolderClass(): Class<out AbsMultiItemTypeAdapter.ViewHolder> =
        AbsMultiItemTypeAdapter.ViewHolder::class.java

    override fun onBindViewHolder(holder: AbsMultiItemTypeAdapter.ViewHolder, pos: Int) {
        val binding = holder.binding as YoliCampaignTaskCenterRecommendItemViewBinding
        val itemEntity = adapter.dataList[pos] as TaskListRecommendationEntity
        Glide.with(binding.root).load(itemEntity.horizontalIcon).placeholder(R.drawable.placeholder).transform(CenterCrop(), RoundedCorners(8.getDp())).error(R.drawable.placeholder).into(binding.videoCover)
        binding.tvTitle.text = itemEntity.title
        if (itemEntity.subTitle.isEmpty()) {
            // With an empty subtitle the title is shown twice, once in each text view.
            binding.tvSubtitle.text = itemEntity.title
        } else {
            binding.tvSubtitle.text = itemEntity.subTitle
        }
        // This load has no placeholder, only an error image, so a failed or missing mark URL shows
        // the lock icon.
        Glide.with(binding.root).load(itemEntity.markCodeUrl).error(R.drawable.free_lock_icon).into(binding.freeLockIcon)
        // Scale feedback is attached to the whole row, while the task item attaches it only to its
        // thumbnail.
        StViewScaleUtils.attachScaleTouchListeners(binding.root)
        binding.root.setOnClickListener {
            onItemClicked(itemEntity, pos, it)
        }
        // Computed before the content-type branch because the score line below depends only on
        // this flag and not on the label.
        val isMovie = ContentType.MOVIE.type == itemEntity.contentType
        val contentTypeName = ContentType.getName(itemEntity.contentType)
        // An empty name means the content type is unknown, so the type label and episode count
        // are hidden.
        if (contentTypeName != "") {
            binding.contentType.visibility = View.VISIBLE
            binding.contentType.text = contentTypeName
            // The episode count shows only for more than one valid episode; a single-episode or
            // movie item hides it.
            if (itemEntity.validEpisode > 1) {
                binding.totalEpisodes.visibility = View.VISIBLE
                binding.totalEpisodes.text = ResourceUtils.getFormattedString(R.string.format_hot_serial_episode_number, itemEntity.validEpisode)
            } else {
                binding.totalEpisodes.visibility = View.GONE
            }
        } else {
            binding.contentType.visibility = View.GONE
            binding.totalEpisodes.visibility = View.GONE
        }

        // A movie shows its score at 12 dp in collection_tx_color3; every other type hides the
        // line.
        if (isMovie) {
            binding.tvContent1.visibility = View.VISIBLE
            binding.tvContent1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            val text1 = itemEntity.score
            binding.tvContent1.setTextColor(ResourceUtils.getColor(R.color.collection_tx_color3))
            binding.tvContent1.text = text1
        } else {
            binding.tvContent1.visibility = View.GONE
        }
    }

    companion object {
        private fun onItemClicked(
            itemEntity: TaskListRecommendationEntity,
            pos: Int,
            view: View
        ) {
            JumpHelper.jump(itemEntity.deepLink, AppContextHolder.getInstance().getContext())
            // The statistic is recorded after the jump and uses the position captured at bind
            // time.
            EpisodeCenterStatistics().onRecommendItemShown(itemEntity, pos)
        }
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = YoliCampaignTaskCenterRecommendItemViewBinding.inflate(LayoutInflater.from(parent.context))
        return InflatedView(binding)
    }

}
