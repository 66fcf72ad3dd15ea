/*
 * Shows a horizontal strip of followed authors above a ViewPager of their video pages, and keeps
 * the two in step. Creation restores view-model state, inflates the layout and wires the header,
 * award overlay, author list, strip and pager in a fixed order, because the pager reads the strip
 * adapter's items and the media-info observer casts the pager's adapter. A page can be selected by
 * a swipe or by tapping an author who is not current; either way it goes through onPageChanged,
 * which stores the previous and new positions in the view model, updates the selection and scrolls
 * the strip. Authors past the view model's detail count are held back at first, then filled in or
 * dropped when their media info arrives. The current position is published on the event bus when
 * leaving, and orientation changes are rebroadcast only while resumed.
 */
package com.heytap.yoli.followdynamic

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.getPx
import com.heytap.mid_kit.common.base.RotatableActivity
import com.heytap.mid_kit.common.taskcenter.awards.OnCircleClickListener
import com.heytap.mid_kit.common.taskcenter.awards.SimpleActivityPresenter
import com.heytap.mid_kit.common.taskcenter.task.AwardLayoutUtils
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardService
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileServiceProvider
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.exposure.ExposureSlideWindow
import com.heytap.yoli.component.exposure.RecyclerExposureHelper
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ScreenUtils2
import com.heytap.yoli.component.view.CustomLinearSmoothScroller
import com.heytap.yoli.followdynamic.viewmodel.FollowDynamicViewModel
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineFollowdynamicActivityCardListBinding
import app.media2.MediaIdSource
import app.media2.MediaInfoContainer
import app.log4.YoliLog
import app.service.ServiceRouter
import constants3.EventKeys
import feeds.stat.FeedsStatisticsHelper

/**
 * Swipe-back is disabled, and the route path lets the router open this screen. State that is saved
 * and restored across recreation goes through FollowDynamicViewModel.saveState and restoreState.
 */
@SwipeBack(false)
@Route(path = "/dynamicFollow/author_card_list")
class FollowDynamicCardListActivity : RotatableActivity() {

    /**
     * Created on first access. Every method here reads and writes the position, index, hasMore
     * flag and author list through this one instance.
     */
    private val viewModel by lazy {
        HeytapViewModelProviders.of(this).get(FollowDynamicViewModel::class.java)
    }
    /**
     * Lazy, so trackPageID() is first called when the adapter is first used. It backs the
     * horizontal author strip, and positions coming from the pager index into its items.
     */
    private val authorAdapter by lazy { AuthorInfoAdapter(this, trackPageID()) }
    private lateinit var binding: YoliMineFollowdynamicActivityCardListBinding

    private var awardPresenter: SimpleActivityPresenter? = null
    /**
     * True between onResume and onPause. It gates the forwarding of orientation callbacks.
     */
    private var resumed = false

    /**
     * Stays null until setupExposure runs, which initViews schedules one second after creation.
     */
    private var exposureHelper: RecyclerExposureHelper? = null

    private val exposureCallback =
        ExposureSlideWindow.ExposureListener { exposeItem(it) }

    /**
     * Called by the exposure window for each position it reports. Negative positions are ignored,
     * and an item already flagged is left alone, so each item's hasExpose goes from false to true
     * at most once.
     */
    private fun exposeItem(position: Int) {
        if (position < 0) {
            return
        }
        val item =
            authorAdapter.getItemAt(position)
        if (item.hasExpose) {
            return
        }
        item.hasExpose = true
    }

    /**
     * Must run after the strip adapter has items, because the pager adapter is seeded from
     * authorAdapter.getItems(). The starting page is set before the listener is added, so that
     * first setCurrentItem reaches no callback here.
     */
    private fun setupViewPager() {
        val pagerAdapter = AuthorVideoPagerAdapter(this)
        pagerAdapter.setSlideTopics(authorAdapter.getItems())
        binding.viewpager.adapter = pagerAdapter
        binding.viewpager.currentItem = viewModel.authorPosition
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Captured when a drag starts, so that later onPageScrolled calls can tell which side
            // of the starting page is being revealed.
            private var lastPosition = 0
            private val sidePrevious = 1
            private val sideCurrent = 2

            private var pageSide = -1

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> YoliLog.debug(
                        TAG,
                        "onPageScrollStateChanged: SCROLL_STATE_IDLE"
                    )
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        lastPosition = binding.viewpager.currentItem
                        YoliLog.debug(
                            TAG,
                            "onPageScrollStateChanged: SCROLL_STATE_DRAGGING"
                        )
                    }
                    ViewPager.SCROLL_STATE_SETTLING -> YoliLog.debug(
                        TAG,
                        "onPageScrollStateChanged: SCROLL_STATE_SETTLING"
                    )
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                YoliLog.debug(
                    TAG,
                    "onPageScrolled, position: " + position + ", positionOffset: " + positionOffset + ", positionOffsetPixels: " + positionOffsetPixels + ", pageSide: " + pageSide
                )
                // ViewPager reports the left-hand page as the position. For example, dragging from
                // page 4 toward 5 gives 4 (sideCurrent), and dragging toward 3 gives 3
                // (sidePrevious). Any other value gives -1, and the method returns early.
                pageSide = when (position) {
                    lastPosition -> sideCurrent
                    lastPosition - 1 -> sidePrevious
                    else -> -1
                }

                if (pageSide < 0) {
                    return
                }

                val layoutManager =
                    binding.authorRecyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager

                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // Returns when the pager position is outside the strip's visible range, for
                // example position 9 while items 2 to 6 are visible.
                if (position < firstVisiblePosition || position > lastVisiblePosition) {
                    return
                }

                val centerChild = (firstVisiblePosition + lastVisiblePosition) / 2
                val childAt = layoutManager.findViewByPosition(centerChild)
                val childCenter = childAt?.width ?: 0
            }

            // Fires both for swipes and for setCurrentItem calls made by the strip click, so both
            // paths share onPageChanged.
            override fun onPageSelected(position: Int) {
                YoliLog.debug(TAG, "onPageSelected, position: $position")
                onPageChanged(position)
            }
        })
    }

    /**
     * Follow changes posted on the "event_follow" key are applied to the strip's items while this
     * activity's lifecycle is active.
     */
    private fun observeFollowEvents() {
        LiveDataBus.get()
            .with("event_follow", EventKeys.StatusMessage::class.java)
            .observe(this) {
                authorAdapter.updateFollowStatus(it.message, it.success)
            }
    }

    /**
     * The back button calls onBackPressed, so the position event is posted the same way as for the
     * system back key.
     */
    private fun setupHeader() {
        binding.header.title.text = getString(R.string.feeds_author_card_list_title)
        binding.header.editHistory.visibility = View.GONE
        binding.header.settingReturn.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Creates the helper only once. Later calls keep the existing instance.
     */
    private fun setupExposure() {
        if (exposureHelper == null) {
            exposureHelper = RecyclerExposureHelper(
                binding.authorRecyclerView,
                exposureCallback,
                RecyclerExposureHelper.createDefaultViewProvider()
            )
        }
    }

    /**
     * Builds the award overlay presenter and attaches it to the parent of the root view. The third
     * argument depends on the credit balance: -1 passes through unchanged; otherwise the
     * status-bar height is subtracted, so 300 with a 60 px status bar gives 240.
     */
    private fun setupAwardPresenter() {
        val sourcePageInfo =
            SourcePageInfo(
                "7005",
                "",
                viewModel.sourcePageInfo?.sPageID ?: "video",
                "",
                0,
                "-1"
            )
        val adapterViewGroup = binding.root.parent as ViewGroup
        val simpleActivityPresenter =
            AwardLayoutUtils.getSimpleActivityPresenter(this, adapterViewGroup)
        val statusBarHeight = ScreenUtils2.getStatusBarHeight(this)
        val creditBalance =
            ServiceRouter.getService(IAwardService::class.java).getCreditBalance(this)
        simpleActivityPresenter.setRecordTrackId(1)
        simpleActivityPresenter.setArguments(
            -1,
            creditBalance,
            if (creditBalance == -1) creditBalance else creditBalance - statusBarHeight,
            0
        )
        simpleActivityPresenter.setSourcePageInfo(sourcePageInfo)
        simpleActivityPresenter.setOnCircleClickListener(IntegralCircleClickListener())
        awardPresenter = simpleActivityPresenter
    }

    /**
     * Turning off change animations makes item-change notifications on the strip redraw without
     * the default cross-fade.
     */
    private fun setupAuthorRecycler() {
        (binding.authorRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        binding.authorRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.authorRecyclerView.adapter = authorAdapter
        binding.authorRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val edgePadding = 20f.getPx()
            private val itemSpacing = 8f.getPx()

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first item gets the edge padding on its left, and the last gets it on its
                // right. Every gap between neighbours is two halves of itemSpacing, so 8 units
                // gives 4 on each side. With a single item, position 0 matches the first branch,
                // so its right side gets half the spacing instead of the edge padding. A view
                // without an adapter position (-1) falls into the else branch.
                val pos = parent.getChildAdapterPosition(view)
                when (pos) {
                    0 -> {
                        outRect.left = edgePadding
                        outRect.right = itemSpacing / 2
                    }
                    authorAdapter.itemCount - 1 -> {
                        outRect.left = itemSpacing / 2
                        outRect.right = edgePadding
                    }
                    else -> {
                        outRect.left = itemSpacing / 2
                        outRect.right = itemSpacing / 2
                    }
                }
            }
        })
        authorAdapter.setOnAuthorInfoClickListener(object :
            AuthorInfoAdapter.OnAuthorInfoClickListener {
            // Each tap is first reported with the author's id, title and follow flag. Tapping the
            // author already shown opens the publisher home. Tapping any other author moves the
            // pager there without animation, which triggers onPageSelected and so onPageChanged.
            override fun onItemClick(view: View, position: Int) {
                YoliLog.debug(TAG, "onAuthorInfoClick position: $position")
                val item = authorAdapter.getItemAt(position)
                FeedsStatisticsHelper.fillCommonStatistics(
                    null,
                    "top_follow",
                    null,
                    null,
                    null,
                    position,
                    null,
                    null,
                    null,
                    null,
                    null,
                    item.id,
                    item.title
                )
                    .mergeExtras(mutableMapOf("following" to if (item.followStatus) "1" else "0"))
                    .report()

                if (binding.viewpager.currentItem == position) {
                    val item = authorAdapter.getItemAt(position)
                    ServiceRouter.getService(IUserProfileServiceProvider::class.java)
                        .jumpToPublisherHomeActivity(
                            item.id.toString(),
                            item.source,
                            "7005"
                        )
                } else {
                    binding.viewpager.setCurrentItem(position, false)
                }
            }
        })
        // hasMore is set in initViews when the start position is 5 or more. While it is set, Glide
        // requests pause whenever the strip scrolls. At the first idle state they resume, the
        // selection is reapplied after layout via post, and the flag is cleared so this happens
        // only once.
        binding.authorRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (viewModel.hasMore) {
                        Glide.with(this@FollowDynamicCardListActivity).resumeRequests()
                        binding.authorRecyclerView.post {
                            authorAdapter.updateSelection(
                                viewModel.authorPosition,
                                viewModel.authorIndex
                            )
                        }
                        viewModel.hasMore = false
                    }
                } else {
                    if (viewModel.hasMore) {
                        Glide.with(this@FollowDynamicCardListActivity).pauseRequests()
                    }
                }
            }
        })
    }

    /**
     * Shows the first authorDetailCount authors at once and asks the view model for media info on
     * the rest; the observer then merges the reply. For example, with a detail count of 3 and 7
     * authors, 3 are shown and entries 3 to 6 are requested. If one of those is missing from the
     * reply, the final list has 6.
     */
    private fun setupAuthorList() {
        viewModel.mediaInfoLiveData.observe(this) {
            // A failed result, an empty author list or a null container leaves the strip
            // unchanged.
            if ((it.first as ResultInfo).isSuccessful) {
                if (viewModel.authorInfos.isEmpty()) {
                    return@observe
                }
                if (it.second == null) {
                    return@observe
                }
                // subList is a view backed by authorInfos. The title, image and update fields
                // written below therefore change the view model's items in place, and removeAll
                // also removes the unmatched entries from the backing list.
                val subList =
                    viewModel.authorInfos.subList(
                        viewModel.authorDetailCount,
                        viewModel.authorInfos.size
                    )
                val notify = arrayListOf<SlideTopicStyle.SlideTopicItem>()
                // Each requested author is compared by id with every returned media info. An
                // author with no match is collected in notify and removed afterwards.
                for (x in subList.indices) {
                    var found = false
                    // Match the loaded media info to the item by id
                    (it.second as MediaInfoContainer?)?.let { container ->
                        container.getList()?.forEach { mediaInfo ->
                            if (mediaInfo.getMediaId() == subList[x].id) {
                                subList[x].title = mediaInfo.getName()
                                subList[x].imageUrl = mediaInfo.getImage()
                                subList[x].hasUpdate = mediaInfo.isHasDynamics()
                                found = true
                            }
                        }
                    }
                    if (!found) {
                        notify.add(subList[x])
                        YoliLog.debug(
                            TAG,
                            "not Found: mediaId=${subList[x].id}, mediaSource=${subList[x].source}"
                        )
                    }
                }
                subList.removeAll { notify.contains(it) }
                // The rebuilt list is a copy of the first authorDetailCount items followed by the
                // matched ones. The strip and the pager are both given it, and the selection is
                // reapplied.
                val infos =
                    ArrayList(
                        viewModel.authorInfos.subList(
                            0,
                            viewModel.authorDetailCount
                        )
                    )
                infos.addAll(subList)
                viewModel.authorInfos = infos
                authorAdapter.setItems(viewModel.authorInfos)
            (binding.viewpager.adapter as AuthorVideoPagerAdapter).setSlideTopics(
                viewModel.authorInfos)
                authorAdapter.updateSelection(
                    viewModel.authorPosition,
                    viewModel.authorIndex
                )
                // Marks the merge as done, so the next setupAuthorList call shows the stored list
                // without requesting again. The rebuilt list is also broadcast on
                // "event_refresh_author_info".
                viewModel.authorInfoLoaded = true
                LiveDataBus.get()
                    .with("event_refresh_author_info", EventKeys.TopicSwitchState::class.java)
                    .postValue(EventKeys.TopicSwitchState.ofItems(viewModel.authorInfos))
            }
        }
        if (viewModel.authorInfoLoaded) {
            authorAdapter.setItems(viewModel.authorInfos)
        } else {
            if (viewModel.authorInfos.size > viewModel.authorDetailCount) {
                val subList =
                    viewModel.authorInfos.subList(0, viewModel.authorDetailCount)
                val infos = arrayListOf<SlideTopicStyle.SlideTopicItem>()
                infos.addAll(subList)
                authorAdapter.setItems(infos)
            } else {
                authorAdapter.setItems(viewModel.authorInfos)
            }
            val unknowns = arrayListOf<MediaIdSource>()
            // Only the ids past the detail count are requested. Nothing is requested when the list
            // is not longer than that count.
            if (viewModel.authorInfos.size > viewModel.authorDetailCount) {
                for (topic in viewModel.authorInfos.subList(
                    viewModel.authorDetailCount,
                    viewModel.authorInfos.size
                )) {
                    unknowns.add(MediaIdSource(topic.id, topic.source))
                }
            }
            if (unknowns.isNotEmpty()) {
                viewModel.loadMediaInfoList(unknowns)
            }
        }
    }

    /**
     * Order matters: the author list must be set before the strip and pager read it, and the pager
     * adapter must exist before the media-info observer casts it. The delayed selection update
     * waits 10 ms per position, so 80 ms for position 8, and passes -1 as the previous index.
     * Exposure tracking starts one second later on the main thread.
     */
    private fun initViews() {
        setupHeader()
        setupAwardPresenter()
        setupAuthorList()
        setupAuthorRecycler()
        setupViewPager()
        observeFollowEvents()

        scrollToPage(viewModel.authorPosition)
        viewModel.hasMore = viewModel.authorPosition >= 5
        binding.root.postDelayed(
            {
                authorAdapter.updateSelection(
                    viewModel.authorPosition,
                    -1
                )
            },
            10L * viewModel.authorPosition
        )
        AppExecutors.runOnMainThread({ setupExposure(); exposureHelper?.refresh() }, 1000)
    }

    /**
     * Smooth-scrolls the strip to the position and moves the pager there without animation.
     */
    private fun scrollToPage(position: Int) {
        val layoutManager = binding.authorRecyclerView.layoutManager as LinearLayoutManager
        val scroller = CustomLinearSmoothScroller(this)
        scroller.targetPosition = position
        layoutManager.startSmoothScroll(scroller)

        binding.viewpager.setCurrentItem(position, false)
    }

    /**
     * authorIndex receives the position that was current before the change, so updateSelection
     * gets the new and old positions; moving from 2 to 5 passes (5, 2). A refresh event carrying
     * the position is posted only when that author has hasUpdate set.
     */
    private fun onPageChanged(position: Int) {
        viewModel.authorIndex = viewModel.authorPosition
        viewModel.authorPosition = position

        if (authorAdapter.getItemAt(position).hasUpdate) {
            LiveDataBus.get()
                .with("event_refresh_author_info", EventKeys.TopicSwitchState::class.java)
                .postValue(EventKeys.TopicSwitchState.ofPosition(position))
        }
        authorAdapter.updateSelection(viewModel.authorPosition, viewModel.authorIndex)
        val layoutManager = binding.authorRecyclerView.layoutManager as LinearLayoutManager
        val scroller = CustomLinearSmoothScroller(this, 100)
        scroller.targetPosition = position
        layoutManager.startSmoothScroll(scroller)
    }

    /**
     * Delivers the result to the fragment, then recurses depth-first into each non-null child
     * fragment, so nested fragments at any depth receive it.
     */
    private fun handleResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        fragment.onActivityResult(requestCode, resultCode, data)
        fragment.childFragmentManager.fragments.forEach {
            if (it != null) {
                handleResult(it, requestCode, resultCode, data)
            }
        }
    }

    /**
     * Forwards the result to every top-level fragment in list order. A null entry is logged with
     * its index instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (index in supportFragmentManager.fragments.indices) {
            val fragment = supportFragmentManager.fragments[index]
            if (fragment != null) {
                handleResult(fragment, requestCode, resultCode, data)
            } else {
                YoliLog.error(
                    TAG,
                    "Activity result no fragment exists for index=$index, requestCode=$requestCode"
                )
            }
        }
    }

    /**
     * Posts the current position on "event_update_author_position" before the default back
     * handling runs.
     */
    override fun onBackPressed() {
        LiveDataBus.get()
            .with("event_update_author_position", EventKeys.IndexHolder::class.java)
            .postValue(EventKeys.IndexHolder(viewModel.authorPosition))
        super.onBackPressed()
    }

    /**
     * restoreState must run before initViews, which reads authorPosition, authorInfos and the
     * other view-model fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveUtils.applyImmersiveDefault(this)
        viewModel.restoreState(intent, savedInstanceState)

        binding = YoliMineFollowdynamicActivityCardListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    /**
     * Landscape and portrait changes are rebroadcast on the bus only while the activity is
     * resumed.
     */
    override fun onOrientationLand(isAutoRotation: Boolean) {
        if (resumed) {
            LiveDataBus.get().with("on_orientation_land_main")
                .postValue(isAutoRotation)
        }
    }

    override fun onOrientationPort(isAutoRotation: Boolean) {
        if (resumed) {
            LiveDataBus.get().with("on_orientation_port_main")
                .postValue(isAutoRotation)
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * The award presenter is refreshed on each resume. It is null until setupAwardPresenter has
     * run.
     */
    override fun onResume() {
        super.onResume()
        resumed = true

        awardPresenter?.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    /**
     * The same "7005" literal is also passed as the award source page and as the publisher-jump
     * argument, so changing it here does not change those.
     */
    override fun trackPageID(): String = "7005"

    /**
     * Reports a tap on the award circle icon under "integral_time_icon", with the id it receives
     * and position -1.
     */
    private class IntegralCircleClickListener : OnCircleClickListener {
        override fun onCircleClick(id: String?) {
            FeedsStatisticsHelper.fillCommonStatistics(
                null,
                "integral_time_icon",
                null,
                null,
                null,
                -1,
                null,
                "integral_time_icon",
                null,
                null,
                null,
                id,
                null
            ).report()
        }
    }

    companion object {
        const val TAG = "FollowDynamicCardListActivity"
    }

}
