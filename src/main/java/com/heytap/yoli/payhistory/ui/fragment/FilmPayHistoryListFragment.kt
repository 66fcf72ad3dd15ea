/*
 * Shows a paged, pull-to-refresh list of pay-history orders, either membership packages or
 * purchased programs depending on a serialized type argument. onCreate reads that type, gets the
 * view model, sets the source page info and requests the first page, while onCreateView inflates
 * the binding, builds the refresh layout and list, and attaches observers. Refresh, load-more,
 * network reconnection, the reload callback and sort changes all call requestPayHistory with this
 * fragment's type and page ID. The observers then switch between the state view and the list, and
 * adapter callbacks send statistics, navigate or copy an activation code.
 */
package com.heytap.yoli.payhistory.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.route.PageNavigationUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.px
import com.heytap.longvideo.framework.app.FilmActivity
import com.heytap.longvideo.framework.app.FilmFragment
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.yoli.component.view.BallPulseHeader
import com.heytap.longvideo.framework.widget.DefSmartLoadingFooter
import com.heytap.longvideo.protocols.statistic.IStatisticService
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.DarkModeUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.payhistory.constants.PayHistorySort
import com.heytap.yoli.payhistory.constants.PayHistoryType
import com.heytap.yoli.payhistory.ui.adapter.PayHistoryListAdapter
import com.heytap.yoli.payhistory.viewmodel.PayHistoryMemberViewModel
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinePayhistoryListFragmentBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

import app.statreport.StatReporter2

import app.log4.YoliLog

import app.itemaction.ItemActionListener

import report.ErrorReporter

import com.heytap.yoli.payhistory.model.OrderItem

/**
 * 包月会员、已购节目共用的 Fragment
 * [payHistoryType]=会员时，为包月会员 列表
 * [payHistoryType]=节目时，为已购节目 列表
 */
class FilmPayHistoryListFragment : FilmFragment() {
    companion object {
        const val TAG = "FilmPayHistoryListFragment"

        @JvmStatic
        fun newInstance(type: PayHistoryType) : FilmPayHistoryListFragment {
            return FilmPayHistoryListFragment()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable("pay_history_type", type)
                    }
                }
        }
    }
    private lateinit var binding: YoliMinePayhistoryListFragmentBinding
    private lateinit var viewModel: PayHistoryMemberViewModel
    /**
     * Stays MEMBER when arguments are missing or hold no PayHistoryType value.
     */
    private var payHistoryType: PayHistoryType = PayHistoryType.MEMBER

    /**
     * Lazy so that the single instance registered in onCreate is the same object unregistered in
     * onDestroy.
     */
    private val mNetworkStatusChangedListener by lazy { NetworkStatusListener(this) }

    private var adapter: PayHistoryListAdapter? = null

    private var isActive = true

    /**
     * Ignores both network types and disconnects; any reconnection reloads the list through
     * loadData.
     */
    private class NetworkStatusListener(private val fragment: FilmPayHistoryListFragment) :
        NetworkUtils.NetworkStatusListener {
        override fun onConnected(
            lastNetworkType: NetworkUtils.NetworkType,
            networkType: NetworkUtils.NetworkType
        ) {
            fragment.loadData()
        }

        override fun onDisconnected() {}
    }

    /**
     * Reads the caller's page info from the activity intent. When ErrorReporter's current module
     * is empty or not a key of its moduleMap, and the host is a FilmActivity, the intent value is
     * wrapped in a new entity carrying the activity's pageId. The result, possibly null, goes to
     * the view model and is later used for navigation and reporting.
     */
    private fun setupSourcePageInfo() {
        var page = requireActivity()
            .intent.getParcelableExtra<SourcePageInfoEntity>("SourcePageInfoEntity")
        val module = ErrorReporter.getInstance().getCurrentModule()
        if (TextUtils.isEmpty(module) || !ErrorReporter.getInstance().moduleMap.containsKey(module)) {
            if (requireActivity() is FilmActivity) {
                page = SourcePageInfoEntity((requireActivity() as FilmActivity).pageId, page)
            }
        }

        viewModel.sourcePageInfoEntity = page?.apply { channelCode }
    }

    /**
     * Looks up the statistic service by its router path each call and returns its common
     * parameters for the entry-click report.
     */
    private fun getPlayCommonParams(): Map<String, String> {
        val provider = ARouter.getInstance().build("/statistic/service/base_event").navigation()
        return (provider as IStatisticService).statisticConfig.commonParams
    }

    private fun initArguments() {
        arguments?.let {
            val type = it.getSerializable("pay_history_type")
            // The type check guards against a serialized value of another class; in that case the
            // MEMBER default is kept.
            if (type != null && type is PayHistoryType) {
                payHistoryType = type
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(PayHistoryMemberViewModel::class.java)
    }

    /**
     * Order matters: payHistoryType must be read before anything uses it, and the view model must
     * exist before setupSourcePageInfo writes to it and loadData requests from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments()
        initViewModel()
        setupSourcePageInfo()
        // 注册网络监听，网络恢复时重新加载
        NetworkUtils.registerNetworkStatusChangedListener(mNetworkStatusChangedListener)
        loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must be inflated before initView and initObservable, which both touch it;
        // observers use viewLifecycleOwner so they end with the view.
        binding = YoliMinePayhistoryListFragmentBinding.inflate(inflater, parent, false)
        initView()
        initObservable()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(mNetworkStatusChangedListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reload callback given to the base class restarts loading from the first page.
        setOnReloadListener {
            loadData()
        }
    }

    private fun initView() {
        initRefreshLayout()
        initRecyclerView()
    }

    private fun initRefreshLayout() {
        val textColor = ContextCompat.getColor(requireContext(), R.color.coui_color_primary)
        binding.refreshLayout.apply {
            setHeaderMaxDragRate(1.5f)
            setFooterMaxDragRate(3.0f)
            setReboundDuration(400)
            setRefreshHeader(
                BallPulseHeader(requireContext())
                    .setNormalColor(textColor)
                    .setAnimatingColor(textColor)
                    .apply {
                        setRadius(2.5f.px.toFloat())
                    }
                    , -1, 52f.px
            )
            setRefreshFooter(
                DefSmartLoadingFooter(requireContext())
            )
            setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The only request here that explicitly passes needRefresh = false; it is
                    // tagged "pullFoot" for the pull-up gesture.
                    viewModel.requestPayHistory(payHistoryType, action = "pullFoot", source = trackPageID(), needRefresh = false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Load-more may have been turned off by an empty page or load state 24, so a
                    // pull-down refresh turns it back on first.
                    binding.refreshLayout.setEnableLoadMore(true)
                    viewModel.requestPayHistory(payHistoryType, action = "pullHead", source = trackPageID())
                }
            })
        }
    }

    private fun initRecyclerView() {
        // The adapter receives the list type, the item callbacks below and this fragment.
        adapter = PayHistoryListAdapter(payHistoryType, object : ItemActionListener {
            override fun onItemExposure(itemEntity: OrderItem, pos: Int) {
                // The link type travels as a string in the extra map handed to the postcard
                // builder.
                val extra = ArrayMap<String, String>()
                extra["linkType"] = itemEntity.linkType.toString()
                reportEntryClick(requireContext(), viewModel.sourcePageInfoEntity)

                val postcard = PageNavigationUtils.buildPostcardFromSource(
                    requireContext(),
                    itemEntity.linkType,
                    itemEntity.targetId,
                    itemEntity.title,
                    extra,
                    viewModel.sourcePageInfoEntity
                )
                // When no postcard can be built for the item, no navigation happens, though the
                // entry-click report above has already been sent.
                postcard?.let { JumpHelper.navigate(it, requireContext()) }

                // The item report is skipped entirely when no source page info was found in
                // setupSourcePageInfo.
                viewModel.sourcePageInfoEntity?.let {
                    StatReporter2.reportItem(
                        sourcePageInfoEntity = it,
                        targetID = itemEntity.targetId,
                        targetName = itemEntity.title,
                        linkType = "longVideo",
                        linkValue = itemEntity.linkValue.toString(),
                        pos = pos
                    )
                }
            }

            override fun onItemClick(itemEntity: OrderItem) {
                //点击时复制激活码到粘贴板
                val clipboard = activity?.application?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText(itemEntity.activeCode, itemEntity.activeCode)
                // The toast appears only when a clipboard manager was obtained, so nothing is
                // shown if the activity is gone.
                clipboard?.let {
                    it.setPrimaryClip(clip)
                    ToastUtils.showToastById(R.string.yoli_mine_active_code_has_copied)
                }
            }
        }, this).apply {
            setDefaultExposureTime(1000)
                .setDefaultOutPercent(0.01f)
                .setExposureFunc(object : AbsExposedAdapter.ExposureListener<OrderItem> {
                    override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<OrderItem>>) {
                        for (item in items) {
                            // Each exposure report gets a fresh entity carrying only moduleType,
                            // which falls back to "-1" when the view model has no page info.
                            val sourcePageInfoEntity = SourcePageInfoEntity().apply {
                                moduleType = viewModel.sourcePageInfoEntity?.moduleType ?: "-1"
                            }
                            YoliLog.info(TAG, item.item.title)
                            // Program items replace a zero start time with the current clock, so
                            // startTimeMillis 0 is reported as now; package items pass the value
                            // as is, so 0 is reported as "0".
                            if (PayHistoryType.PROGRAM == payHistoryType) {
                                StatReporter2.reportProgramItem(
                                    sourcePageInfoEntity = sourcePageInfoEntity,
                                    targetID = item.item.targetId,
                                    targetName = item.item.title,
                                    startTime = (item.startTimeMillis
                                        .takeIf { it != 0L }
                                        ?: System.currentTimeMillis()).toString(),
                                    linkType = item.item.linkValue.toString()
                                )
                            } else
                                StatReporter2.reportPackageItem(
                                    sourcePageInfoEntity = sourcePageInfoEntity,
                                    targetID = item.item.targetId,
                                    targetName = item.item.title,
                                    startTime = item.startTimeMillis.toString()
                                )
                        }
                    }
                }, object : AbsExposedAdapter.ExposureFilter<OrderItem> {
                    // Accepts every exposed item, so none are filtered out before reporting.
                    override fun predicate(item: AbsExposedAdapter.ExposureItem<OrderItem>): Boolean {
                        return true
                    }
                })
        }

        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
    }

    private fun initObservable() {
        viewModel.loadState.observe(viewLifecycleOwner, Observer {
            // Codes 1, 5, 4/14 and 12 hide the list and show the loading, no-network,
            // network-error or empty view; 24 shows content and stops further load-more; any other
            // code just shows the content.
            when (it) {
                1 -> showStateAction {
                    showLoadingCircleView()
                }
                5 -> showStateAction {
                    showNoNetworkView()
                    // The no-network and network-error views both swap their image for the
                    // no-order drawable after being shown.
                    setErrorImage()
                }
                14,
                4 -> showStateAction {
                    showNetworkErrorView()
                    setErrorImage()
                }
                12 -> {
                    showStateAction {
                        showEmptyView2()
                    }
                }
                24 -> {
                    showContentAction {
                        binding.refreshLayout.setEnableLoadMore(false)
                        binding.refreshLayout.finishLoadMore()
                    }
                }
                else -> showContentAction {

                }
            }
        })
        // The pair's first flag chooses between replacing the rows and scrolling to the top, or
        // appending the page. An empty page leaves the current rows untouched and disables
        // load-more. Both branches finish the refresh and load-more animations so whichever
        // gesture started the request stops.
        viewModel.payHistoryLiveData.observe(viewLifecycleOwner, Observer {
            showContentAction {
                if (it.second.isEmpty()) {
                    binding.refreshLayout.setEnableLoadMore(false)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                } else {
                    if (it.first) {
                        adapter?.setData(it.second)
                        binding.rv.scrollToPosition(0)
                    } else {
                        adapter?.addData(it.second)
                    }
                    binding.refreshLayout.setEnableLoadMore(true)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            }
        })
        viewModel.errorMessages.observe(viewLifecycleOwner, Observer {
            ToastUtils.showToast(it)
        })
        // A sort change from the bus restarts loading with needRefresh = true, passing the
        // received PayHistorySort as isNearToFar, and re-enables load-more that an earlier last
        // page may have disabled.
        LiveDataBus.get().with(
            "payhistory_is_near_to_far",
            PayHistorySort::class.java
        ).observe(viewLifecycleOwner) {
            //切换时恢复
            binding.refreshLayout.setEnableLoadMore(true)

            viewModel.requestPayHistory(
                payHistoryType,
                source = trackPageID(),
                needRefresh = true,
                isNearToFar = it
            )
        }
    }

    /**
     * Shared first-page request used by onCreate, network reconnection and the reload callback.
     */
    private fun loadData() {
        viewModel.requestPayHistory(
            payHistoryType,
            needRefresh = true,
            source = trackPageID()
        )
    }

    /**
     * 上报条目跳转统计事件
     */
    private fun reportEntryClick(context: Context, sourcePageInfoEntity: SourcePageInfoEntity?) {
        // Sends the entry-click event with fixed event and expose IDs plus the statistic service's
        // common parameters.
        sendStatistic(
            context,
            "1010",
            "2710004",
            sourcePageInfoEntity,
            getPlayCommonParams()
        )
    }

    private fun sendStatistic(
        context: Context,
        eventId: String?,
        exposeId: String?,
        sourcePageInfoEntity: SourcePageInfoEntity?,
        params: Map<String, String?>?)
    {

        // Resolves the statistic service again, merges the page info into the given parameters,
        // builds the event parameters with the service's tracker and reports them.
        val serviceProvider = ARouter.getInstance().build("/statistic/service/base_event").navigation()
        val iStatisticService = serviceProvider as IStatisticService
        val extraMap = SourcePageInfoEntity.addPageInfoCommonParam(sourcePageInfoEntity, params)
        val eventParamsMap = iStatisticService.eventTracker.buildEventParams(extraMap)
        iStatisticService.reportEvent(context, eventId, exposeId, eventParamsMap)
    }

    fun setActive(active: Boolean) {
        if (isActive != active) {
            isActive = active
        }
    }

    override fun trackPageID(): String? {
        // PROGRAM maps to the purchased-program page ID and every other type, MEMBER included, to
        // the purchased-package one; this value is the source of every list request.
        return when(payHistoryType) {
            PayHistoryType.PROGRAM -> "my_purchased_program"
            else -> "my_purchased_package"
        }
    }

    private fun showEmptyView2() {
        mStateView.apply {
            visibility = View.VISIBLE
            // Chooses the day or night empty-content animation from the current display mode.
            val backgroundResId = if (DarkModeUtils.isDayMode(requireContext())) {
                R.raw.oversea_component_lottie_empty_content_day_mode
            } else {
                R.raw.oversea_component_lottie_empty_content_night_mode
            }
            this.showSpecifiedStyleEmptyView(
                ResourceUtils.getString(R.string.yoli_mine_no_order_history),
                backgroundResId
            )
        }
    }

    private fun setErrorImage() {
        // The error image view is looked up by ID inside the state view; if it is absent, the call
        // is skipped.
        mStateView.findViewById<ImageView?>(com.heytap.yoli.component.R.id.img_error)?.setImageResource(R.drawable.yoli_mine_no_order)
    }

    private fun showStateAction(action: () -> Unit) {
        // Runs only while the fragment is attached. The list becomes INVISIBLE rather than GONE,
        // so it keeps its layout space behind the state view.
        if (isAdded) {
            binding.refreshLayout.visibility = View.INVISIBLE
            action()
        }
    }

    private fun showContentAction(action: () -> Unit) {
        // Also guarded by isAdded; hides the state view before showing the list so the two are
        // never visible together.
        if (isAdded) {
            hideStateView()
            binding.refreshLayout.visibility = View.VISIBLE
            action()
        }
    }

    override fun getStateViewContainer(): View {
        // Requires the binding, so the state view container is available only after onCreateView
        // has run.
        return binding.root
    }
}
