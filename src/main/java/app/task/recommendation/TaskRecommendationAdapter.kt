/*
 * Renders one task-list recommendation card for each position. inflate creates the binding;
 * onBindViewHolder fills in the image, the title and the content-type badge, adds a score line for
 * movies only, and wires up click and press-scale handling. Items are read by position from the
 * owning adapter's dataList. A click opens the item's deepLink using the application context, then
 * reports the click with its position under the fixed source "task_for_vip_content".
 */
package app.task.recommendation

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapteritem.AdapterItem
import adapteritem.InflatedView
import app.AppContextHolder
import com.heytap.longvideo.database.history.entity.ContentType
import com.heytap.longvideo.cybebex.utils.CybeBexReporter
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.FilmCybebexContent2nBinding
import com.heytap.mid_kit.common.bean.TaskListRecommendationEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils

class TaskRecommendationAdapter : AdapterItem<TaskListRecommendationEntity, AbsMultiItemTypeAdapter.ViewHolder>() {
    override fun getItemViewHolderClass(): Class<AbsMultiItemTypeAdapter.ViewHolder> {
        return AbsMultiItemTypeAdapter.ViewHolder::class.java
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated without a parent, so the root gets no layout params from the list at this
        // point.
        val binding = FilmCybebexContent2nBinding.inflate(layoutInflater)
        return InflatedView(binding)
    }

    override fun onBindViewHolder(holder: AbsMultiItemTypeAdapter.ViewHolder, position: Int) {
        val binding: FilmCybebexContent2nBinding = holder.getBinding<FilmCybebexContent2nBinding>()
        val item: TaskListRecommendationEntity = adapter.dataList.get(position)
        binding.ivImg1.setImageUrl(item.horizontalIcon)
        binding.tvTitle1.setText(item.title)
        StViewScaleUtils.attachScaleTouchListeners(binding.getRoot())
        // The click lambda captures this bind's item and position. Rebinding a recycled view
        // replaces it with a listener for the new item.
        binding.getRoot().setOnClickListener(View.OnClickListener { v: View? -> onItemClick(item, position, v) })

        val isMovie: Boolean = ContentType.MOVIE.type == item.contentType
        val contentTypeStr: String = ContentType.getName(item.contentType)

        // An empty name from ContentType.getName hides the badge. GONE is set explicitly so a
        // recycled view does not keep showing the previous item's badge.
        if (contentTypeStr != "") {
            binding.contentType.setText(contentTypeStr)
            binding.contentType.setVisibility(View.VISIBLE)
        } else {
            binding.contentType.setVisibility(View.GONE)
        }
        // Non-movie items hide the score row entirely, which again clears state left over in a
        // recycled view.
        if (isMovie) {
            binding.tvContent1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)

            //评分
            val score: String = item.score
            binding.tvContent1.setTextColor(ResourceUtils.getColor(R.color.colorTxTSlave))
            binding.tvContent1.setText(score)
            binding.tvContent1.setVisibility(View.VISIBLE)
        } else {
            binding.tvContent1.setVisibility(View.GONE)
        }
    }

    private fun onItemClick(item: TaskListRecommendationEntity, position: Int, view: View?) {
        JumpHelper.jump(item.deepLink, AppContextHolder.getInstance().getContext())
        CybeBexReporter.reportTaskItemClick(item, position, "task_for_vip_content")
    }
}
