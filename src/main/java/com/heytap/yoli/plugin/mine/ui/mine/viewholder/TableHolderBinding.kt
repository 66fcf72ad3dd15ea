/*
 * Binds a mine-tab row whose data is a list of DynamicEntryInfo entries into a four-column grid.
 * onCreateViewHolder inflates the row and attaches the single lazily built MineTableAdapter, which
 * every holder from this binding shares. onBindViewHolder copies the entries and hands the copies
 * to that adapter. Detaching the view and reporting the inner list both call the adapter's onPause
 * with the fragment's view lifecycle owner.
 */
package com.heytap.yoli.plugin.mine.ui.mine.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.DynamicEntryInfo
import com.heytap.yoli.plugin.mine.adapter.MineTableAdapter
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabItemMineTableBinding
import com.heytap.yoli.plugin.mine.ui.mine.ItemEntry
import com.heytap.yoli.plugin.mine.ui.mine.MineFragment

class TableHolderBinding(
    val tableListener: (View, DynamicEntryInfo, Int) -> Unit,
    val fragment: MineFragment
) : BaseHolderBinding() {
    private var item: ItemEntry? = null

    private val mineTableAdapter: MineTableAdapter by lazy {
        MineTableAdapter(fragment, tableListener)
    }

    override fun onBindViewHolder(
        holder: MineItemViewHolder,
        position: Int,
        data: ItemEntry
    ) {
        this.item = data
        // The holder must come from this class's onCreateViewHolder, or the cast throws
        // ClassCastException.
        val binding = holder.binding as YoliMinetabItemMineTableBinding

        val dataList = data.obj
        // When obj is not a mutable list, nothing is set, so the adapter keeps whatever data it
        // showed before.
        if (dataList is MutableList<*>) {
            val typeDataList = dataList as MutableList<DynamicEntryInfo>
            // Each entry is copied, and the fields below are then set from the source again.
            // latestUsers becomes a new ArrayList of copied users, or stays null, so the adapter
            // gets no user objects shared with data.obj.
            val clonedList = typeDataList.map {
                it.copy().apply {
                    unreadMsgCount = it.unreadMsgCount
                    latestUsers = it.latestUsers?.map { user ->
                        user.copy()
                    }?.toCollection(ArrayList())
                    // moduleTitle is taken from the source moduleTitle.
                    moduleTitle = it.moduleTitle
                    category = it.category
                    moduleType = it.moduleType
                }
            }
            mineTableAdapter.setData(clonedList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineItemViewHolder {
        val binding = YoliMinetabItemMineTableBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.mineTableRecycler.adapter = mineTableAdapter
        // Span count 4: the entries fill rows of four cells.
        binding.mineTableRecycler.layoutManager = GridLayoutManager(parent.context, 4)
        return MineItemViewHolder(binding.root, binding)
    }

    override fun onViewDetachedToWindow() {
        super.onViewDetachedToWindow()
        mineTableAdapter.onPause(fragment.viewLifecycleOwner)
    }

    override fun setInnerListReport() {
        super.setInnerListReport()
        mineTableAdapter.onPause(fragment.viewLifecycleOwner)
    }

}
