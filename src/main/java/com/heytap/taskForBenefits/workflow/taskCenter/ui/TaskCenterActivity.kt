/*
 * Hosts a two-tab task center screen: a view pager of TaskCenterPageItemFragment pages whose tab
 * labels come from tabNames, linked to the tab layout by a mediator. onCreate inflates the
 * binding, sets up the toolbar and pager, then starts coroutines that collect the view model's
 * state and events while the activity is at least STARTED. Events can show a toast or close the
 * screen. Each tab selection is reported to EpisodeCenterStatistics with the selected tab's text,
 * and onDestroy detaches the mediator and removes that listener.
 */
package com.heytap.taskForBenefits.workflow.taskCenter.ui

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayout
import com.garberex.appcompat.tablayout.COUITabLayoutMediator
import com.garberex.appcompat.toolbar.COUIToolbar
import com.garberex.appcompat.viewpager.adapter.COUIFragmentStateAdapter
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.ActivityTaskCenterBinding
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.taskForBenefits.workflow.taskCenter.TaskCenterViewModel
import com.heytap.yoli.component.utils.StatusBarUtils
import app.loading.ActionEvent
import app.loading.MessageEvent
import app.loading.NavigateEvent
import app.task.episode.EpisodeCenterStatistics
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

@Route(path = "/taskCenter/TaskCenterActivity")
class TaskCenterActivity : BaseActivity() {

    /**
     * Lazy because getString needs an attached context; NONE skips locking, so it must only be
     * read on the main thread. Its size sets the page count and its order sets the tab labels.
     */
    val tabNames: List<String> by lazy(mode = LazyThreadSafetyMode.NONE) {
        listOf(getString(R.string.task_wait_running), getString(R.string.task_been_rewarded))
    }

    private val viewModel: TaskCenterViewModel by viewModels {
        TaskCenterViewModel.factory
    }

    /**
     * Inflated on first access, which happens in onCreate through setupToolbar, before
     * setContentView uses the same root.
     */
    private val binding: ActivityTaskCenterBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityTaskCenterBinding.inflate(layoutInflater)
    }

    private val tabListener = TabListener()

    private val tabLayoutMediator: COUITabLayoutMediator by lazy(mode = LazyThreadSafetyMode.NONE) {
        COUITabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabNames[position]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        StatusBarUtils.setupToolbar(this, binding.contentLayout,  R.string.usercenter_task_center)
        StatusBarUtils.setContentViewVisibility(this, View.GONE)
        setContentView(binding.root)
        setSwipeBackEnable(false)

        setupViews()
        observeViewState()
        observeEvents()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the mediator from keeping tabs and pager in sync after destruction, and
        // the listener added in initListener is removed as well.
        tabLayoutMediator.detach()
        binding.tabLayout.removeOnTabSelectedListener(tabListener)
    }

    override fun trackPageID(): String = "freeVideoTask"

    private fun setupViews() {
        // The !! makes a layout without this toolbar id fail at once with a NullPointerException.
        val couiToolbar = binding.root.findViewById<COUIToolbar>(com.support.appcompat.R.id.toolbar)!!
        couiToolbar.setIsTitleCenterStyle(false)
        couiToolbar.title = getString(R.string.usercenter_task_center)
        couiToolbar.elevation = 0F

        binding.root.findViewById<View>(R.id.coordinatorLayout)!!.visibility = View.GONE

        binding.viewPager.adapter = object : COUIFragmentStateAdapter(this) {

            override fun getItemCount(): Int = tabNames.size

            override fun createFragment(position: Int): Fragment =
                TaskCenterPageItemFragment.newInstance(
                    when (position) {
                        // Position 0 maps to IN_PROGRESS and every other position to UNLOCKED, so
                        // a third tab name would also open an UNLOCKED page.
                        0 -> TaskCenterPageType.IN_PROGRESS
                        else -> TaskCenterPageType.UNLOCKED
                    }
                )
        }

        binding.tabLayout.tabMode = 1
        // Attached only after the adapter is assigned, so the mediator can build one tab per page,
        // each labelled by tabNames[position].
        tabLayoutMediator.attach()
    }

    private fun observeViewState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest {

                }
            }
        }
    }

    private fun observeEvents() {
        lifecycleScope.launch {
            // Events are collected only while started, and collectLatest cancels handling of an
            // event if a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collectLatest { event ->
                    when (event) {
                        is NavigateEvent -> {
                            // Every NavigateEvent, whatever it carries, shows this same toast.
                            ToastUtils.show(R.string.benefits_base_on_part_vip_episode_only)
                        }

                        is MessageEvent -> {

                        }

                        is ActionEvent -> {
                            // Only this key closes the screen; ActionEvents with any other key are
                            // ignored.
                            if (event.key == "VIP_STATUS_CHANGED") {
                                finish()
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun initListener() {
        binding.tabLayout.addOnTabSelectedListener(tabListener)
    }

    /**
     * Nested rather than inner, so the listener holds no reference to the activity.
     */
    class TabListener : COUITabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: COUITab?) {
            // A tab without text reports an empty module name.
            val tabName = tab?.text?.toString() ?: ""
            EpisodeCenterStatistics().withModule("task_for_episode_center", tabName).reportShowTaskCenter()
        }

        override fun onTabUnselected(tab: COUITab?) {

        }

        override fun onTabReselected(tab: COUITab?) {

        }

    }

}
