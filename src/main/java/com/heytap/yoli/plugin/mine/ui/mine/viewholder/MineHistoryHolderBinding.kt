/*
 * Drives the history row of the mine tab, which is a horizontal list of history cards. The list
 * shows at most nine entries, and its card count comes from the parent's width. onCreateViewHolder
 * works out the card count, attaches the single lazy adapter and sets the container, item and pull
 * listeners. onBindViewHolder stores the entry, passes any change in card count to the adapter and
 * hands it the list. A pull past the end is reported through clickListener as a placeholder entry.
 */
package com.heytap.yoli.plugin.mine.ui.mine.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.mid_kit.common.view.SimpleWrapContentLinearLayoutManager
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode
import com.heytap.yoli.component.app.viewmodel.DeviceStateViewModel
import com.heytap.yoli.plugin.mine.adapter.MineHistoryAdapter
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabLayoutMineHistoryBinding
import com.heytap.yoli.plugin.mine.ui.mine.ItemEntry
import com.heytap.yoli.plugin.mine.util.HistoryUtil
import com.heytap.yoli.plugin.mine.view.SupportMoreNearRecyclerView

class MineHistoryHolderBinding(
    private val onClickCallback: (View) -> Unit,
    val clickListener: (View, HistoryMode, Int) -> Unit,
    fragment: Fragment?,
    val viewModel: DeviceStateViewModel
) : BaseHolderBinding() {

    /**
     * The last bound entry, read by the adapter's initial click listener.
     */
    var item: ItemEntry? = null
    /**
     * Set through updateHistoryCardColumn; onBindViewHolder copies it into the adapter when the
     * two differ.
     */
    private var historyCardColumn = 0
    /**
     * Records whether the last bound list was cut to nine entries.
     */
    private var isMore = false
    /**
     * One adapter per binding instance, created on first access, with the fragment passed for both
     * constructor arguments.
     */
    private val mineHistoryAdapter: MineHistoryAdapter by lazy {
        val adapter = MineHistoryAdapter(fragment, fragment).apply {
            // Replaced by the listener set in onCreateViewHolder
            setItemClickListener { view, _, position ->
                clickListener(view, item?.obj as HistoryMode, position)
            }
        }
        adapter
    }

    override fun onBindViewHolder(holder: MineItemViewHolder, position: Int, data: ItemEntry) {
        item = data
        (holder.binding as YoliMinetabLayoutMineHistoryBinding).let {
            data?.let { itemEntry ->
                if (mineHistoryAdapter.maxHistoryCard != historyCardColumn) {
                    mineHistoryAdapter.maxHistoryCard = historyCardColumn
                    mineHistoryAdapter.notifyDataSetChanged()
                }
                // A safe cast; if obj is not a list, the adapter keeps its old data.
                val list = (itemEntry.obj as? MutableList<HistoryMode>)
                list?.let { historyList ->
                    when {
                        // With 12 entries, subList(0, 9) shows the first nine and isMore is true;
                        // with 9 or fewer, the whole list is shown.
                        historyList.size > 9 -> {
                            isMore = true 
                            mineHistoryAdapter.setData(historyList.subList(0, 9))
                        }
                        else -> {
                            isMore = false 
                            mineHistoryAdapter.setData(historyList)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MineItemViewHolder {
        val binding = YoliMinetabLayoutMineHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The available width is the parent's width minus its horizontal padding.
        updateHistoryCardColumn(HistoryUtil.calMineHistoryCardShowMaxSize(parent.width - parent.paddingLeft - parent.paddingRight))
        mineHistoryAdapter.maxHistoryCard = historyCardColumn
        binding.mineHistoryRecycler?.adapter = mineHistoryAdapter.apply {
            // Replaces the lazy listener and passes the clicked entry itself instead of item.obj.
            setItemClickListener { view, data, position ->
                clickListener(view, data, position)
            }
        }
        binding.mineHistoryRecycler?.layoutManager = SimpleWrapContentLinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        binding.mineHistoryContainer?.setOnClickListener {
            onClickCallback(it)
        }
        binding.mineHistoryRecycler?.setOnPullListener(object : SupportMoreNearRecyclerView.OnPullListener {
            override fun onTriggered() {
                // A placeholder entry with itemType 99 and position -1 lets the receiver tell a
                // pull apart from a card click.
                val historyMode = HistoryMode("", "", "", 0, 0).apply { itemType = 99 }
                clickListener(binding.mineHistoryRecycler, historyMode, -1)
            }

        })
        return MineItemViewHolder(binding.root, binding)
    }

    /**
     * Only stores the value; the adapter picks it up on the next bind.
     */
    fun updateHistoryCardColumn(column: Int) {
        historyCardColumn = column
    }
}
