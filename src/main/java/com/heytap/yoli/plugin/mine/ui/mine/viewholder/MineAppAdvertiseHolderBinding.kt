/*
 * Binds the app-advertise row. Each bind casts the entry payload to a list of ad entities and
 * passes it to one lazily built adapter shared by every holder from this binding. It then sets the
 * title, layout manager, over-scroll and indicator from MyPageAppDownloadConfigManager values.
 */
package com.heytap.yoli.plugin.mine.ui.mine.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.heytap.config.business.MyPageAppDownloadConfigManager
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.adapter.MineAppAdvertiseAdapter
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabAppAdvertiseBinding
import com.heytap.yoli.plugin.mine.ui.mine.ItemEntry

/**
 * @Description 应用广告
 */
class MineAppAdvertiseHolderBinding(val fragment: Fragment) : BaseHolderBinding() {


    /**
     * Created on first use and reused afterward, so each bind replaces the data of the same
     * adapter instance.
     */
    private val mineAppAdvertiseAdapter by lazy {
        MineAppAdvertiseAdapter(fragment)
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): MineItemViewHolder {
        val mViewBinding = YoliMinetabAppAdvertiseBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return MineItemViewHolder(mViewBinding.root, mViewBinding)
    }

    override fun onBindViewHolder(holder: MineItemViewHolder,
                                  position: Int,
                                  data: ItemEntry) {
        val list: MutableList<UnifiedMixAdEntity> = data.obj as MutableList<UnifiedMixAdEntity>;
        mineAppAdvertiseAdapter.setData(list, position)
        if (holder.binding is YoliMinetabAppAdvertiseBinding) {
            val binding = holder.binding
            // Falls back to the mine_promotion_title string when the configured title is null or
            // empty.
            binding.tvPromotion.text = if (MyPageAppDownloadConfigManager.getTitle().isNullOrEmpty()) {
                binding.root.context.getText(R.string.mine_promotion_title)
            } else MyPageAppDownloadConfigManager.getTitle()
            // A horizontal list is used only when both the configured amount and the list size
            // exceed 4; for example, 6 items with amount 6 scroll horizontally, while 6 items with
            // amount 4 fill a 4-column grid of two rows.
            binding.rvAppAdvertise.layoutManager =
                    if (MyPageAppDownloadConfigManager.getAmount() > 4 && list.size > 4) {
                        LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                    } else {
                        GridLayoutManager(binding.root.context, 4)
                    }
            binding.rvAppAdvertise.adapter = mineAppAdvertiseAdapter
            mineAppAdvertiseAdapter.setParentRecyclerView(binding.rvAppAdvertise)
            // A nonzero icon-interact value enables over-scroll and shows the indicator only for
            // more than 4 items; zero disables over-scroll and hides the indicator.
            if (MyPageAppDownloadConfigManager.getIconInteract() != 0) {
                binding.rvAppAdvertise.overScrollMode = View.OVER_SCROLL_ALWAYS;
                binding.indicator.visibility = if (list.size > 4) View.VISIBLE else View.GONE
            } else {
                binding.rvAppAdvertise.overScrollMode = View.OVER_SCROLL_NEVER;
                binding.indicator.visibility = View.GONE
            }

            // The indicator is attached to the list with 4 on every bind, whether or not it is
            // visible.
            binding.indicator.attachRecyclerView(binding.rvAppAdvertise, 4)
        }
    }
}
