/*
 * Shows one tab of cards as a horizontal list, using arguments to find a drawer and its inner
 * drawer in an activity-scoped view model. If the inner drawer already holds cards they are shown
 * at once; otherwise a fragment-scoped card view model is asked to load them, and its state
 * LiveData switches between loading, retry and list views. Showing is retried when the root view
 * is not yet visible, is re-run when the view is attached, and is re-run when the shared code
 * LiveData emits this tab's link value. Card exposures are reported through the adapter unless the
 * shared view model is marked loaded.
 */
package com.heytap.yoli.longvideo.datalist.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.dp
import app.feed.entity.castTo
import app.log4.YoliLog
import app.statreport.FilmEventReportUtil
import adapteritem.ItemContext
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.databinding.FragmentSlideTabBinding
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmListAdapter
import com.heytap.yoli.longvideo.datalist.utils.RecyclerViewUtils
import com.heytap.yoli.longvideo.datalist.viewmodel.SlideTabCardViewModel
import com.heytap.yoli.longvideo.datalist.viewmodel.SlideTabViewModel

class SlideTabFragment : BaseFragment() {
    companion object {
        const val LINK_VALUE = "linkValue"
        const val LINK_TYPE = "linkType"
        const val MODULE_CODE = "moduleCode"
        const val TAG = "SlideTabFragment"
    }

    /**
     * Created on first access from the fragment's context with no parent, and onCreateView hands
     * back its root.
     */
    private val binding: FragmentSlideTabBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentSlideTabBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }
    /**
     * Scoped to the activity, so every fragment in that activity shares its codeLiveData, loaded
     * flag and drawer lookups.
     */
    lateinit var viewModel: SlideTabViewModel
    /**
     * Scoped to this fragment; it runs the data request and publishes the state that initObserver
     * reacts to.
     */
    private lateinit var cardViewMode: SlideTabCardViewModel

    private var linkValue: String? = null

    private var linkType: String? = null
    private var moduleCode: String? = null

    private lateinit var cardAdapter: FilmListAdapter
    /**
     * Stamped when showCards fills the adapter; reportExposure falls back to it when an item
     * carries no start time.
     */
    private var lastShowTime = 0L

    private var moduleDrawerEntity: UnifiedRinkingSlideDrawerEntity? = null
    /**
     * Its innerList is the card data shown here; it stays null if the arguments or lookups find
     * nothing.
     */
    private var drawerEntity: UnifiedRinkingSlideDrawerEntity? = null

    /**
     * Kept as one instance so removeCallbacks can cancel exactly the copy that showCards posts.
     */
    private val showCardsRunnable = Runnable {
        showCards()
    }

    private val attachStateListener = object : View.OnAttachStateChangeListener {
        // Pauses the adapter and drops any pending visibility retry so nothing runs while
        // off-window.
        override fun onViewDetachedFromWindow(v: View) {
            cardAdapter.onPause(viewLifecycleOwner)
            binding.root.removeCallbacks(showCardsRunnable)
        }

        override fun onViewAttachedToWindow(v: View) {
            showCards()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()
        viewModel = ViewModelProvider(requireActivity())[SlideTabViewModel::class.java]
        cardViewMode = ViewModelProvider(this)[SlideTabCardViewModel::class.java]

        arguments?.apply {
            linkValue = getString(LINK_VALUE)
            linkType = getString(LINK_TYPE)
            moduleCode = getString(MODULE_CODE)

            // The module drawer must be found first, because the inner lookup below searches
            // within it.
            moduleDrawerEntity = viewModel.findSlideDrawerByCode(moduleCode)
            drawerEntity = viewModel.findInnerDrawerByLinkValue(linkValue, moduleDrawerEntity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initAdapter()
        YoliLog.debug(TAG, " onCreateView ${this.hashCode()}  ")
        initObserver()
    }

    override fun onDestroyView() {
        // Removed here because initView adds it on every view creation, which would otherwise
        // stack listeners on the reused root.
        binding.root.removeOnAttachStateChangeListener(attachStateListener)
        super.onDestroyView()
        viewModel.codeLiveData.removeObservers(this)
        cardViewMode.getStateLiveData().removeObservers(this)
    }

    /**
     * Accepts every item, leaving exposure filtering to the out-percent and exposure-time settings
     * in initAdapter.
     */
    class AlwaysExposePredicate : AbsExposedAdapter.ExposureFilter<DrareVanContentEntity> {
        override fun predicate(exposureItem: AbsExposedAdapter.ExposureItem<DrareVanContentEntity>): Boolean {
            return true
        }
    }

    private fun reportExposure(item: AbsExposedAdapter.ExposureItem<DrareVanContentEntity>) {
        // Items whose payload does not cast to a slide drawer entity are skipped without a report.
        val drawerEntity = item.item2.castTo(UnifiedRinkingSlideDrawerEntity::class.java) ?: return
        val reportContext =
            FilmChannelReportContext.copySourcePageInfo(drawerEntity.reportContext)
        reportContext.moduleOpen = "0"
        // For example, a startTimeMillis of 0 with lastShowTime 5000 reports showTime "5000".
        val showTime = if (item.startTimeMillis != 0L) {
            item.startTimeMillis
        } else {
            lastShowTime
        }

        val params = UnifiedCommonHelper.buildReportParams(drawerEntity)
        params["optionName"] = drawerEntity.title ?: ""
        params["moduleOpen"] = "0"
        params["showTime"] = showTime.toString()
        params["positionType"] = "content_list"

        FilmEventReportUtil.reportContentExposure(reportContext, params)
    }

    private fun showCards() {
        val rect = Rect()
        binding.root.getGlobalVisibleRect(rect)
        // Only treated as hidden when both sides are empty, e.g. a 0x0 rect reposts while 0x120
        // carries on.
        if (rect.width() <= 0 && rect.height() <= 0) {
            YoliLog.debug(
                TAG,
                "showCards no show ${this.hashCode()} "
            )
            // Removing first keeps at most one queued retry, which reruns this check on a later
            // pass of the message loop.
            binding.root.removeCallbacks(showCardsRunnable)
            binding.root.post(showCardsRunnable)
            return
        }

        val data = drawerEntity?.innerList
        if (data.isNullOrEmpty()) {
            // The card view model gets both entities; when its state reaches 2 the observer calls
            // showCards again.
            cardViewMode.getRankTabData(moduleDrawerEntity, drawerEntity)
        } else {
            binding.pbLoading.visibility = View.GONE
            binding.retryContainer.visibility = View.GONE
            binding.rvSlideTabCard.visibility = View.VISIBLE

            cardAdapter.setDataList(
                drawerEntity?.innerList ?: return,
            )
            lastShowTime = System.currentTimeMillis()
            // Each show starts the list from the first card.
            binding.rvSlideTabCard.scrollToPosition(0)
            YoliLog.debug(TAG, "showCards  ${this.hashCode()}")
        }
    }

    private fun initObserver() {
        cardViewMode.getStateLiveData().observe(viewLifecycleOwner) {
            // Any value other than 2, 1, -1 or -2 leaves the current visibility untouched.
            when (it) {
                2 -> {
                    showCards()
                }

                1 -> {
                    binding.pbLoading.visibility = View.VISIBLE
                    binding.retryContainer.visibility = View.GONE
                    binding.rvSlideTabCard.visibility = View.GONE
                }

                -1, -2 -> {
                    binding.pbLoading.visibility = View.GONE
                    binding.retryContainer.visibility = View.VISIBLE
                    binding.rvSlideTabCard.visibility = View.GONE
                }
            }
        }

        viewModel.codeLiveData.observe(viewLifecycleOwner) {
            // Only the tab whose linkValue matches the emitted code refreshes; TextUtils.equals
            // also counts two nulls as equal.
            if (TextUtils.equals(it, linkValue)) {
                showCards()
            }
        }
    }

    fun initView() {
        binding.root.addOnAttachStateChangeListener(attachStateListener)
        // The view starts in the loading state until showCards or a state update changes it.
        binding.pbLoading.visibility = View.VISIBLE
        binding.retryContainer.visibility = View.GONE
        binding.rvSlideTabCard.visibility = View.GONE
        // Retry reruns showCards, which requests data again while the list is still empty.
        binding.tvRetry.setOnClickListener {
            showCards()
        }

        // A drawer with a design theme gets white failure text and a white progress spinner.
        if (drawerEntity?.designThemeRes != null) {
            binding.tvReloadFail.setTextColor(
                binding.tvReloadFail.resources.getColor(
                    R.color.ykl_series_white_text_color,
                    null
                )
            )
            binding.apply {
                pbLoading.setCircleColor(pbLoading.resolveColor(com.heytap.yoli.component.R.color.yoli_component_color_white_100))
            }
        }
    }

    @ColorInt
    private fun View.resolveColor(@ColorRes color: Int): Int {
        return ContextCompat.getColor(context, color)
    }

    private fun initAdapter() {
        cardAdapter = FilmListAdapter(ItemContext(this))
        binding.rvSlideTabCard.layoutManager =
            RecyclerViewLayoutManagers.orientedLinearFactory(RecyclerView.HORIZONTAL, false)
                .create(binding.rvSlideTabCard)
        RecyclerViewUtils.addSpacingDecoration(binding.rvSlideTabCard, 8.dp, 16.dp, 0, 0)
        binding.rvSlideTabCard.adapter = cardAdapter
        cardAdapter.addOutPercent(227, 0f)
            .setDefaultExposureTime(1000)
            .setExposureFunc(
                object : AbsExposedAdapter.ExposureListener<DrareVanContentEntity> {
                    override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<DrareVanContentEntity>>) {
                        // While the shared view model reports loaded, whole exposure batches are
                        // dropped rather than reported.
                        if (viewModel.loaded) {
                            return
                        }
                        items.forEach {
                            reportExposure(it)
                        }
                    }
                },
                AlwaysExposePredicate()
            )
    }

}
