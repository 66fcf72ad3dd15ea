/*
 * Shows a bottom-sheet panel where the user picks sub-categories from a grid and receives the
 * chosen ones through a callback. The host sets originSelectedList and firstCategoryList before
 * initView runs. initView turns them into a flat list of header items, each followed by its
 * sub-category items, marks the earlier picks and hands the list to the adapter. Selection state
 * lives in each sub-category's isSelect flag, which the adapter, the reset button and the confirm
 * button all read or write. Reset clears every flag, and confirm collects the flagged
 * sub-categories, invokes the callback and closes the parent sheet.
 */
package com.heytap.yoli.tellaTo.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.feed4.FeedItem
import app.tellato.CategoryItem
import app.tellato.CategoryNameItem
import adapteritem.ItemContext
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.heytap.video.pb.pojo.common.TellaToCategory
import com.heytap.video.unified.biz.entity.UnifiedTellaToCategoryEntity
import com.heytap.yoli.component.extendskt.doOnGlobalLayout
import com.heytap.yoli.component.stat.PopupButtonStat
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.playlet.R
import com.heytap.yoli.playlet.databinding.FragmentTheaterCategorySelectPanelBinding
import com.heytap.yoli.tellaTo.adapter.TheaterCategoryPanelAdapter

class TheaterCategorySelectPanelFragment : COUIPanelFragment() {

    private lateinit var binding: FragmentTheaterCategorySelectPanelBinding
    /**
     * Lazy, so viewLifecycleOwner is read only on first use inside initView, after the view
     * exists; every selection change re-colours the reset button.
     */
    private val adapter: TheaterCategoryPanelAdapter by lazy {
        TheaterCategoryPanelAdapter(this@TheaterCategorySelectPanelFragment.viewLifecycleOwner).apply {
            setSelectionListener {
                handleResetBtn()
            }
        }
    }

    var itemContext: ItemContext? = null
    var selectedCategoryCallBack: ((List<TellaToCategory>) -> Unit)? = null
    var originSelectedList: List<TellaToCategory> = mutableListOf()
        set(value) {
            field = value
        }
    var firstCategoryList: List<UnifiedTellaToCategoryEntity> = mutableListOf()
        set(value) {
            field = value
        }

    /**
     * Reset looks enabled, in the primary neutral colour, only while at least one sub-category is
     * selected. It reads binding, so it must not run before initView inflates it.
     */
    private fun handleResetBtn() {
        binding.apply {
            if (adapter.getData().any { it is CategoryItem && it.category.isSelect }) {
                resetSelect.setTextColor(ResourceUtils.getColor(com.support.appcompat.R.color.coui_color_primary_neutral))
            } else {
                resetSelect.setTextColor(ResourceUtils.getColor(R.color.coui_color_disabled_neutral))
            }
        }
    }

    override fun initView(contentView: View?) {
        dragView.visibility = View.GONE
        contentView?.setBackgroundColor(ResourceUtils.getColor(R.color.color_cfffffff))

        binding = FragmentTheaterCategorySelectPanelBinding.inflate(
            LayoutInflater.from(context), this.contentView as? ViewGroup, true
        )

        val titleBarView = LayoutInflater.from(context).inflate(R.layout.item_theater_category_panel_title,
            binding.panelRootView, false
        )
        titleBarView.findViewById<TextView>(R.id.btn_close_panel).apply {
            setOnClickListener { dismissPanel() }
        }
        setTitleView(titleBarView)

        // 类别
        binding.recyclerCategory.adapter = adapter
        // Three columns, with header rows spanning all three, so each category name sits on its
        // own row above its sub-categories.
        binding.recyclerCategory.layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // view type 1001 is a category title spanning the whole row
                    val isCategoryTitle =
                        adapter.getItemViewType(position) == 1001
                    return if (isCategoryTitle) 3 else 1
                }
            }
        }

        // Runs after the adapter and layout manager are attached; both lists must already be set,
        // since their empty defaults produce an empty grid.
        updateData(originSelectedList, firstCategoryList)
        handleResetBtn()

        binding.resetSelect.setOnClickListener { // 重置
            adapter.getData().forEach { feedItem ->
                if (feedItem is CategoryItem) {
                    feedItem.category.isSelect = false
                }
            }
            handleResetBtn()
            // Flags were changed in place, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
        }

        binding.confirmSelect.setOnClickListener { // 确认选中
            // Kept in display order; the list is empty if nothing is selected, and the callback
            // still runs.
            val selectedList =
                adapter.getData().filterIsInstance<CategoryItem>().filter { it.category.isSelect }
                    .map { it.category }
            selectedCategoryCallBack?.invoke(selectedList)
            dismissPanel()
        }
    }

    /**
     * Exposure is reported on every onShow call, not only the first.
     */
    override fun onShow(isRefreshed: Boolean?) {
        super.onShow(isRefreshed)
        reportDialogExposure()
    }

    private fun reportDialogExposure() {
        PopupButtonStat().apply {
            setModuleType(DIALOG_EXPOSURE_MODEL_TYPE)
        }.reportPopupAction23011103()
    }

    /**
     * A category whose subCategories is null is skipped entirely, header included. Every flag is
     * cleared first, so picks from an earlier opening do not carry over. For example, A with a1
     * and a2 plus B with b1 gives [A, a1, a2, B, b1].
     */
    private fun updateData(
        originSelectedList: List<TellaToCategory>,
        firstCategoryList: List<UnifiedTellaToCategoryEntity>,
    ) {
        val categoryItemList = mutableListOf<FeedItem>()
        firstCategoryList.forEach {
            val category = it.category
            val subCategories = category.subCategories
            if (subCategories != null) {
                categoryItemList.add(CategoryNameItem(category.oppoCategory))
                subCategories.forEach { subCategory ->
                    subCategory.isSelect = false
                    categoryItemList.add(CategoryItem(subCategory))
                }
            }
        }
        var targetScrollPosition: Int
        if (originSelectedList.isEmpty()) {
            targetScrollPosition = 0
            adapter.setData(categoryItemList)
        } else {
            // Picks are matched by their oppoCategory value against each item's oppoCategoryName.
            // targetScrollPosition ends at the last match: if a1 and b1 were chosen before, it
            // scrolls to index 4.
            val originSelectedOppoCategoryList = originSelectedList.map { it.oppoCategory }
            targetScrollPosition = 0
            categoryItemList.forEachIndexed { index, data ->
                if (data is CategoryItem) {
                    if (originSelectedOppoCategoryList.contains(data.oppoCategoryName)) {
                        data.category.isSelect = true
                        targetScrollPosition = index
                    }
                }
            }
            adapter.setData(categoryItemList)
            binding.recyclerCategory.doOnGlobalLayout { // 等待父容器布局结束后再执行滚动操作
                binding.recyclerCategory.scrollToPosition(targetScrollPosition)
            }
        }
    }

    /**
     * Does nothing unless the parent fragment is a COUIBottomSheetDialogFragment.
     */
    private fun dismissPanel() {
        (parentFragment as? COUIBottomSheetDialogFragment)?.dismiss()
    }

    companion object {
        private const val TAG = "TheaterCategorySelectPanelFragment"
        private const val DIALOG_EXPOSURE_MODEL_TYPE = "screenEpisode"
    }
}
