/*
 * Binds one task-center task row in a multi-type list. The row shows a thumbnail with rounded
 * corners, a title, and an optional episode description. It also shows a benefit text that falls
 * back to a fixed string. A header is shown above the first expired item only. Tapping a row opens
 * its deep link and then records a statistic with the item and its position.
 */
package app.tasks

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
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.YoliCampaignTaskCenterTaskItemNewBinding
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils

class TaskCenterItemDelegate : AdapterItem<TaskCenterTaskItemEntity, AbsMultiItemTypeAdapter.ViewHolder>() {
    override fun getItemViewHolderClass(): Class<out AbsMultiItemTypeAdapter.ViewHolder> =
        AbsMultiItemTypeAdapter.ViewHolder::class.java

    override fun onBindViewHolder(holder: AbsMultiItemTypeAdapter.ViewHolder, position: Int) {
        val binding = holder.binding as YoliCampaignTaskCenterTaskItemNewBinding
        val itemEntity = adapter.dataList[position] as TaskCenterTaskItemEntity
        StViewScaleUtils.attachScaleTouchListeners(binding.thumbnailView)
        // 只在第一个已过期的条目上显示过期标题
        if (itemEntity.expired && position == adapter.indexOfItem(adapter.dataList.first { it.expired })) {
            binding.expireTitle.visibility = View.VISIBLE
        } else {
            binding.expireTitle.visibility = View.GONE
        }

        // The placeholder is shown both while loading and on error; corners are rounded by 8 dp
        // after a center crop.
        Glide.with(binding.root).load(itemEntity.horizontalIcon).placeholder(R.drawable.placeholder).transform(CenterCrop(), RoundedCorners(8.getDp())).error(R.drawable.placeholder).into(binding.thumbnailView)
        binding.tvTitle.text = itemEntity.title
        // The count and its divider are hidden and shown together, so no divider is left behind
        // without a count.
        if (itemEntity.episodeDes.isEmpty()) {
            binding.tvFilmCount.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else {
            binding.tvFilmCount.text = itemEntity.episodeDes
            binding.tvFilmCount.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
        }
        if (itemEntity.benefitDes.length > 0) {
            binding.tvExpireTime.text = itemEntity.benefitDes
        } else {
            // An empty benefit text falls back to the valid_forever string.
            binding.tvExpireTime.text = ResourceUtils.getString(R.string.valid_forever)
        }
        binding.root.setOnClickListener {
            // The position is captured when the row is bound, so the statistic gets the bind-time
            // index.
            onItemClicked(itemEntity, position, it)
        }

    }

    companion object {
        private fun onItemClicked(
            itemEntity: TaskCenterTaskItemEntity,
            pos: Int,
            view: View
        ) {
            JumpHelper.jump(itemEntity.deepLink, AppContextHolder.getInstance().getContext())
            EpisodeCenterStatistics().onTaskItemShown(itemEntity, pos)
        }
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        val binding =
            YoliCampaignTaskCenterTaskItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Inflated with attachToParent false; the adapter adds the view itself.
        return InflatedView(binding)
    }
}
