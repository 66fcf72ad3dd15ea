/*
 * Shows the pay history screen: it sets up the host activity's toolbar, hides the activity's own
 * content view and fills a tabbed pager with one list page per pay history type. The type list
 * drives the pager from both sides: each position picks the list fragment's type in createFragment
 * and the tab's title through the tab mediator. A chosen sort order is broadcast on a LiveDataBus
 * key rather than handed to the pages directly.
 */
package com.heytap.yoli.payhistory.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayoutMediator
import com.garberex.appcompat.viewpager.adapter.COUIFragmentStateAdapter
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.longvideo.framework.app.FilmFragment
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.payhistory.constants.PayHistorySort
import com.heytap.yoli.payhistory.constants.PayHistoryType
import com.heytap.yoli.payhistory.ui.dialog.SortDialog
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinePayhistoryFragmentBinding

class FilmPayHistoryFragment : FilmFragment() {

    private lateinit var binding: YoliMinePayhistoryFragmentBinding
    /**
     * The order sets the tab order: position 0 is PROGRAM and position 1 is MEMBER, and each
     * pair's string id becomes that tab's title.
     */
    private val fragmentTagList: List<Pair<PayHistoryType, Int>> by lazy {
        listOf(
                PayHistoryType.PROGRAM to R.string.yoli_plugin_mine_pay_history_program,
                PayHistoryType.MEMBER to R.string.yoli_plugin_mine_pay_history_member
        )
    }
    private var sortDialog: SortDialog? = null

    companion object {
        const val TAG = "FilmPayHistoryFragment"

        @JvmStatic
        fun newInstance(): FilmPayHistoryFragment {
            return FilmPayHistoryFragment()
        }

        // Index 0 of the sort dialog means newest first, anything else oldest first
        private fun postSortChange(which: Int) {
            val sort = if (which == 0) PayHistorySort.ORDER_NEAR_TO_FAR else PayHistorySort.ORDER_FAR_TO_NEAR
            // Any observer of this key with this type receives the chosen order.
            LiveDataBus.get().with("payhistory_is_near_to_far", PayHistorySort::class.java).postValue(sort)
        }

        private fun bindTabTitle(filmPayHistoryFragment: FilmPayHistoryFragment, tab: COUITab, position: Int) {
            // The mediator passes positions from 0 up to the adapter's item count, which equals
            // the list size, so the index stays in range.
            tab.text = filmPayHistoryFragment.getString(filmPayHistoryFragment.fragmentTagList[position].second)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        binding = YoliMinePayhistoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        hideStateView()
    }

    private fun initViews() {
        initStatusBar()
        initViewPager()
    }

    private fun initStatusBar() {
        // The host activity must be an AppCompatActivity, or the cast throws.
        StatusBarUtils.setupToolbar(activity as AppCompatActivity, binding.rootView, R.string.yoli_plugin_mine_pay_history)
        StatusBarUtils.setContentViewVisibility(activity as AppCompatActivity, View.GONE)
    }

    private fun showSortDialog(isNearToFar: Boolean) {
        sortDialog = SortDialog(requireContext(), R.style.yoli_plugin_reddot_dialog, ::postSortChange, isNearToFar)
        sortDialog?.show()
    }

    private fun initViewPager() {
        binding.viewpager.adapter = object : COUIFragmentStateAdapter(this) {
            override fun getItemCount() = fragmentTagList.size
            override fun createFragment(position: Int): Fragment {
                return FilmPayHistoryListFragment.newInstance(fragmentTagList[position].first)
            }
        }
        binding.viewpager.currentItem = 0
        // With two pages, a limit of 2 keeps the unseen page built, so switching tabs does not
        // recreate its list.
        binding.viewpager.offscreenPageLimit = fragmentTagList.size
        COUITabLayoutMediator(binding.tabLayout, binding.viewpager, COUITabLayoutMediator.OnConfigureTabCallback { tab, position ->
            bindTabTitle(this, tab, position)
        }).attach()
    }
}
