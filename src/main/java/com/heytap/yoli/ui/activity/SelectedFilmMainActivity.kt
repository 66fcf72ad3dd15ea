/*
 * Shows a vertical ViewPager2 whose pages are built once in initFragments: advocacy home and video
 * pages followed by an open-door card page, advocacy pages alone, or a single card page, chosen
 * from config, a stored guide flag and the ViewModel. onCreate inflates the binding, fills the
 * page list before initView attaches the adapter, then wires the circle animation, ViewModel event
 * collection and title bar clicks. Each selected page sets the skip button and the ticket-stub
 * entry, and entry updates are held back while openDoorAnimPending is set. Back presses step back
 * a page, finish in card mode, or run the circle exit animation, whose end finishes the activity.
 */
package com.heytap.yoli.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.viewpager.adapter.COUIFragmentStateAdapter
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.config.business.AdvocacyVideoConfigManager
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.selectedfilm.R
import com.heytap.yoli.selectedfilm.databinding.ActivitySelectedFilmMainBinding
import com.heytap.yoli.ui.fragment.AdvocacyHomeFragment
import com.heytap.yoli.ui.fragment.AdvocacyVideoFragment
import com.heytap.yoli.ui.fragment.SelectedFilmCardFragment
import com.heytap.yoli.ui.transformer.ShareAnimHelper
import com.heytap.yoli.ui.widget.AnimCirclePathLinearLayout
import com.heytap.yoli.utils.SelectedFilmReportManager
import com.heytap.yoli.utils.perf.AsyncLayoutInflateExt
import com.heytap.yoli.viewmodel.SelectedFilmCommonViewModel
import com.heytap.yoli.viewmodel.ViewModelMarkerA as ViewModelEvent
import com.heytap.yoli.viewmodel.ViewModelStates
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import kotlinx.coroutines.flow.FlowCollector

/**
 * 选片主页面
 *
 * 传参:"openMode" 用于创建 ViewModel，缺省为 "default"
 */
@SwipeBack(false)
@Route(path = "/selectedfilm/main_activity")
class SelectedFilmMainActivity : BaseActivity() {

    /**
     * Set in onCreate, either from the pre-inflated binding or by a direct inflate; members read
     * it through safe calls and return early when it is null.
     */
    private var binding: ActivitySelectedFilmMainBinding? = null

    /**
     * The factory runs lazily on first access, which comes after super.onCreate, so intent is
     * available; a missing "openMode" extra falls back to "default".
     */
    private val viewModel : SelectedFilmCommonViewModel by viewModels {
        val openMode = intent?.getStringExtra("openMode") ?: "default"
        SelectedFilmCommonViewModel.getFactory(openMode)
    }


    /**
     * Page list whose order is the pager position; filled in initFragments before the adapter is
     * attached, and skipAdvocacy may later remove the video page from it.
     */
    private val fragments = arrayListOf<Fragment>()
    /**
     * While true, scheduleTicketEntryUpdate posts every entry update after TICKET_ENTRY_DELAY_MS
     * instead of applying it; only a delayed show-entry update clears it.
     */
    private var openDoorAnimPending = false

    companion object{
        private const val TAG = "SelectedFilmMainActivity"
        //开门动画期间票根入口延迟显示的时长
        private const val TICKET_ENTRY_DELAY_MS = 2500L

        /**
         * Used both as the pager's scroll duration and as the wait in skipAdvocacy between
         * removing the video page and selecting the card page.
         */
        private const val PAGE_SWITCH_DURATION_MS = 200L
    }

    /**
     * Reads fragments live and hands back the stored instances, so the item count and ids follow
     * every change to the list.
     */
    private val pagerAdapter : COUIFragmentStateAdapter = object : COUIFragmentStateAdapter(this) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        // Each page keeps its fragment's own id, so that after skipAdvocacy removes the video page
        // the card page that moves to its position is not taken for the removed fragment.
        override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

        // Checks ids against the current list, so the id of a fragment removed by skipAdvocacy is
        // reported as no longer present.
        override fun containsItem(itemId: Long): Boolean = fragments.any { it.hashCode().toLong() == itemId }

    }

    /**
     * Enabled from creation; registered in onAttachedToWindow and also reached from the title bar
     * back button.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.isCardMode) {
                finish()
                return
            }

            val animLayout = binding?.animLayout ?: return
            val currentPage = binding?.sfViewPager2?.currentItem ?: 0
            // 当前不是第一页且下一页是卡片页时先回到上一页，否则执行退出动画
            if (currentPage > 0 && hasNextCardFragment()) {
                // Example with pages [home, video, card]: on video (1) the next page is the card,
                // so back returns to home (0); on home or on the card, back runs the exit
                // animation.
                goToPrevPage()
                return
            }
            // The exit animation's end calls finish through the listener set in initAnimLayout.
            animLayout.startCircleAnimation()
        }
    }


    override fun enableRecreateWhenUiModeChange() = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)
        YoliLog.debug(TAG, "getViewBinding start.")
        try {
            // Only InterruptedException is caught here; a null binding from the inflater falls
            // through to the direct inflate below.
            binding = AsyncLayoutInflateExt.getInstance(this).getViewBinding<ActivitySelectedFilmMainBinding>(1)
            binding?.animLayout?.activity = this
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        YoliLog.debug(TAG, "getViewBinding end.binding:${binding}")

        if(binding == null){
            binding = ActivitySelectedFilmMainBinding.inflate(layoutInflater)
        }

        setContentView(binding?.root)

        // Must run before initView, which attaches the adapter and selects page 0 from this list.
        initFragments()
        initView()

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )

        // 非 card mode 时关闭默认转场动画
        if (!viewModel.isCardMode) {
            overridePendingTransition(0, 0)
        }

        initAnimLayout()

        observeViewModelEvents()

        initTitleBarListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        ShareAnimHelper.clearReturnCallback()
    }

    /**
     * Enter animation runs only outside card mode, matching the disabled window transition in
     * onCreate; the float extras are truncated to pixels, so 540.7 becomes 540.
     */
    private fun initAnimLayout() {
        val anim = binding?.animLayout ?: return

        // 动画圆心坐标由 Intent 中的 endX/endY 传入
        val endX = intent.getFloatExtra("endX",0f)
        val endY = intent.getFloatExtra("endY",0f)

        anim.needStartAnimation = !viewModel.isCardMode
        anim.setCenter(endX.toInt(), endY.toInt())
        anim.setOnAnimCirclePathAnimatorListener(object : AnimCirclePathLinearLayout.OnAnimCirclePathAnimatorListener{

            override fun onExitEnd() {
               finish()
            }

            override fun onEnterEnd() {
                 // Playback is started only after the enter animation completes.
                 viewModel.sendEvent(
                    ViewModelStates.ControlState.ControlPlay
                )
            }
        })
    }

    private fun observeViewModelEvents() {
        // launchWhenStarted suspends the collection while the activity is below STARTED and
        // cancels it when the lifecycle is destroyed.
        lifecycleScope.launchWhenStarted {
            viewModel.events.collect(SelectedFilmStateCollector(this@SelectedFilmMainActivity))
        }
    }
    /**
     * 事件收集器
     *
     * 用于监听 ViewModel 发送的事件，如播放停止或暂停
     */
    private class SelectedFilmStateCollector(
        private val activity: SelectedFilmMainActivity
    ) : FlowCollector<ViewModelEvent> {
        override suspend fun emit(value: ViewModelEvent) {
            // Runs handleEvent as an extension of the activity so it can reach binding and
            // fragments directly.
            with(activity) {
                handleEvent(value)
            }
        }

        private suspend fun SelectedFilmMainActivity.handleEvent(event: ViewModelEvent) {
            if (event is ViewModelStates.ControlState.ControlStop) {
                // 播放结束时，切换到下一页
                binding?.let { safeBinding ->
                    val nextIndex = minOf(safeBinding.sfViewPager2.currentItem + 1, fragments.size - 1)
                    safeBinding.sfViewPager2.setCurrentItem(nextIndex, true)
                }

            } else if(event is ViewModelStates.ControlState.ControlPause) {
                // 播放暂停时，关闭当前页面
                finish()
            }
        }
    }

    /**
     * Example: when the config is open and the guide flag is unset, the list is [home, video, card
     * with the open-door argument]; otherwise it is [home, video] when isHomeAndVideo, else
     * [card].
     */
    private fun initFragments() {
        // 公益广告功能开启且未处于引导状态时
        if (AdvocacyVideoConfigManager.isOpen() && !PrefsHelper.isAdvocacyGuide()) {
            // 将公益首页添加到 Fragment 列表中
            fragments.add(AdvocacyHomeFragment())
            // 将公益视频添加到 Fragment 列表中
            fragments.add(AdvocacyVideoFragment())
            // 创建卡片页 Fragment
            val cardFragment = SelectedFilmCardFragment()
            // 创建用于传递参数的 Bundle 对象
            val args = Bundle()
            // 告诉卡片页需要显示开门动画
            args.putBoolean("need_show_open_door_anim", true)
            // 标记开门动画进行中，票根入口延迟更新
            openDoorAnimPending = true
            // 将参数绑定到卡片 Fragment
            cardFragment.arguments = args
            // 将卡片 Fragment 添加到列表末尾（作为最后一页展示）
            fragments.add(cardFragment)

        } else {
            // 否则由 ViewModel 决定展示的页面
            if (viewModel.isHomeAndVideo) {
                // 添加公益首页
                fragments.add(AdvocacyHomeFragment())
                // 添加公益视频
                fragments.add(AdvocacyVideoFragment())
            } else {
                // 直接添加卡片页 Fragment
                fragments.add(SelectedFilmCardFragment())
                // openDoorAnimPending is still unset here, so the entry is shown at once;
                // fromOpenDoor true suppresses the exposure report.
                scheduleTicketEntryUpdate(showEntry = true, fromOpenDoor = true)
            }
            // 无需展示开门动画，标记为 false
            openDoorAnimPending = false
        }
        // 标记公益广告引导已显示过
        PrefsHelper.setAdvocacyGuideShown()
    }

    /**
     * Example on [home, video, card]: from video the next page is the card, so the pager just
     * scrolls; from home the video page at index 1 is removed, and after PAGE_SWITCH_DURATION_MS
     * the card, now at index 1, is selected.
     */
    private fun skipAdvocacy() {
        // 上报跳过事件
        reportAdvocacySkip()

        if (hasNextCardFragment()) {
            // 下一页是卡片页时，带动画翻到下一页
            goToNextPage()
        } else {
            // 否则移除公益视频页，稍后切换到卡片页
            val videoFragment = fragments.firstOrNull { it is AdvocacyVideoFragment }
            // The index must be read before the removal, because notifyItemRemoved needs the old
            // position. If no video page exists, indexOf gives -1 and nothing is removed.
            val videoIndex = fragments.indexOf(videoFragment)
            if (videoIndex >= 0) {
                fragments.remove(videoFragment)
                pagerAdapter.notifyItemRemoved(videoIndex)
            }
            binding?.sfViewPager2?.postDelayed({
                // 选中卡片页
                selectCardFragment()
            }, PAGE_SWITCH_DURATION_MS)
        }
    }

    /**
     * The card's index is looked up when this runs, so it reflects any removal made just before.
     */
    private fun selectCardFragment() {
        val cardFragment = fragments.firstOrNull { it is SelectedFilmCardFragment }
        binding?.sfViewPager2?.setCurrentItem(fragments.indexOf(cardFragment), true)
    }

    /**
     * 跳转到下一页
     */
    private fun goToNextPage() {
        // Returns without moving when there is no binding; the bound check keeps the last page
        // from scrolling past the adapter's count.
        val nextIndex = (binding?.sfViewPager2?.currentItem ?: return) + 1
        if (nextIndex < pagerAdapter.itemCount) {
            binding?.sfViewPager2?.setCurrentItem(nextIndex, true)
        }
    }

    private fun goToPrevPage() {
        // Returns without moving when there is no binding or the pager is already on the first
        // page.
        val prevIndex = (binding?.sfViewPager2?.currentItem ?: return) - 1
        if (prevIndex >= 0) {
            binding?.sfViewPager2?.setCurrentItem(prevIndex, true)
        }
    }

    private fun openTicketStubList() {
        ARouter.getInstance().build("/selectedfilm/ticket_stub_list_activity")
            .navigation(this)
    }

    // 判断下一页是否存在选片卡片页
    private fun hasNextCardFragment(): Boolean {
        // False when there is no binding or when the fragment at the following position is not a
        // card page.
        val nextIndex = (binding?.sfViewPager2?.currentItem ?: return false) + 1
        return pagerAdapter.getFragmentWithPosition(nextIndex) is SelectedFilmCardFragment
    }

    private fun onPageSelectedChanged(position: Int) {
        // Card mode always hides the skip button and leaves the ticket entry unchanged.
        if (viewModel.isCardMode) {
            binding?.titleBar?.tvJump?.visibility = View.GONE
        } else {
            when (fragments[position]) {
                is AdvocacyHomeFragment -> {
                    binding?.titleBar?.tvJump?.visibility = View.VISIBLE
                    // Advocacy pages hide the ticket entry; while the open-door delay is pending
                    // this hide is posted late and does not clear the flag.
                    scheduleTicketEntryUpdate(showEntry = false, fromOpenDoor = false)
                }

                is AdvocacyVideoFragment -> {
                    binding?.titleBar?.tvJump?.visibility = View.VISIBLE
                    scheduleTicketEntryUpdate(showEntry = false, fromOpenDoor = false)
                }

                is SelectedFilmCardFragment -> {
                    binding?.titleBar?.tvJump?.visibility = View.GONE
                    // 卡片页显示票根入口
                    scheduleTicketEntryUpdate(showEntry = true, fromOpenDoor = false)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

/**
 * 上报跳过事件
 */

private fun reportAdvocacySkip() {
    // No report is sent when the binding is missing.
    binding?.sfViewPager2 ?: return
    SelectedFilmReportManager.reportAdvocacyClick("homepage", "skip")
}



    private fun initView() {
        binding?.sfViewPager2?.apply {
            setDuration(PAGE_SWITCH_DURATION_MS.toInt())
            // Keeps one neighbouring page alive on each side of the current page.
            offscreenPageLimit = 1
            setOverScrollEnable(false)
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = pagerAdapter
            setCurrentItem(0, false)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    // pass
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Page-dependent UI is refreshed from onPageSelected, once per page change.
                }

                override fun onPageSelected(position: Int) {
                    onPageSelectedChanged(position)
                    // Once a card page is selected, swiping is turned off and nothing in this
                    // class turns it back on, so later page changes come only from code.
                    val isCardPage = this@SelectedFilmMainActivity.fragments[position] is SelectedFilmCardFragment
                    if (isCardPage) {
                        binding?.sfViewPager2?.setUserInputEnabled(false)
                    }
                }
            })
        }

        binding?.titleBar?.ivBack?.setImageResource(
            if (viewModel.isCardMode) R.drawable.selected_film_ic_back_white
            else R.drawable.selected_film_common_red_ic_back
        )
    }

    /**
     * The red dot needs both a shown entry and the stored guide flag; exposure is reported only
     * for updates not coming from the open-door path.
     */
    private fun updateTicketEntry(showIcon: Boolean, fromOpenDoor: Boolean) {
        val titleBar = binding?.titleBar ?: return
        titleBar.ivTicketStubEnter.visibility = if (showIcon) View.VISIBLE else View.GONE
        titleBar.ticketRedDot.visibility = if (showIcon && PrefsHelper.isTicketRedDotGuide()) View.VISIBLE else View.GONE
        // 入口显示且 fromOpenDoor 为 false 时上报曝光
        if (showIcon && !fromOpenDoor) {
            SelectedFilmReportManager.reportContentExposure(positionType = "album_entrance")
        }
    }

    /**
     * Example in the open-door flow: home selected at start posts a hide after 2500 ms, then
     * selecting the card posts a show that clears the flag, after which updates apply at once.
     */
    private fun scheduleTicketEntryUpdate(showEntry: Boolean, fromOpenDoor: Boolean = false) {
        val titleBar = binding?.titleBar ?: return
        if (openDoorAnimPending) {
            titleBar.titleBarRootView.postDelayed({
                // The card page's show is the update the open-door delay is for; later updates
                // run at once.
                if (showEntry) openDoorAnimPending = false
                updateTicketEntry(showEntry, fromOpenDoor)
            }, TICKET_ENTRY_DELAY_MS)
        } else {
            updateTicketEntry(showEntry, fromOpenDoor)
        }
    }

    private fun openTicketStubAndHideRedDot() {
        // The red-dot guide flag is cleared after the list is opened, so the dot's stored state
        // stays off on later pages.
        openTicketStubList()
        PrefsHelper.setTicketRedDotGuide(false)
    }


    private fun initTitleBarListeners() {
        binding?.titleBar?.apply {
            tvJump.setOnClickListener {
                skipAdvocacy()
            }
            ivBack.setOnClickListener {
                // Routed through the dispatcher so the button follows the same paging and exit
                // rules as a system back press.
                onBackPressedDispatcher.onBackPressed()
            }
            ivTicketStubEnter.setOnClickListener {
                checkLoginAndOpenTicketStub()
                // 点击上报
                SelectedFilmReportManager.reportContentClick(positionType = "album_entrance")
            }
        }
    }

    private fun checkLoginAndOpenTicketStub() {
        // A missing network shows a toast and stops before any login check.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastUtils.showToast(this, ResourceUtils.getString(R.string.selected_film_network_error), false)
            return
        }
        val uniformLoginService = ServiceRouter.getService(IUniformLoginService::class.java)
        // When handleLoginResult returns false, neither the list nor the red dot is touched here.
        if (uniformLoginService.handleLoginResult(this, SourcePageInfo())) {
            openTicketStubAndHideRedDot()
            binding?.titleBar?.ticketRedDot?.visibility = View.GONE
        }
    }

}
