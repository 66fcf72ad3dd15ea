/*
 * Hosts a task page whose list is driven by a view model. Launch arguments pass a vip type, an
 * activation mode and a deeplink into that view model. Two LiveData observers react to it: the
 * data observer builds the RecyclerView items, derives the task holder and how many apps to show,
 * may refill the ad list through fillTaskAds, and then builds a new adapter. The loading-status
 * observer updates the page status view and the needReload flag. onResume and network changes read
 * needReload to decide whether to fetch again. Time on screen between onResume and onPause is
 * reported as a statistic.
 */
package com.heytap.longvideo.cybebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.bean.AdListBean
import com.heytap.common.utils.NetworkObserver
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.cybebex.adapter.RecycleViewItemDecoration
import com.heytap.longvideo.cybebex.adapter.CybeBexFullScreenAdapter
import com.heytap.longvideo.cybebex.bean.CybeBexItemEntity
import com.heytap.longvideo.cybebex.constants.BtnState
import com.heytap.longvideo.cybebex.utils.RewardVideoTaskStore
import com.heytap.longvideo.cybebex.utils.CybeBexActivityHelper
import com.heytap.longvideo.cybebex.utils.CybeBexReporter
import com.heytap.longvideo.cybebex.utils.CybeBexStatUtils
import com.heytap.longvideo.cybebex.utils.clearTaskData
import com.heytap.longvideo.cybebex.utils.clearTaskIfExpired
import com.heytap.longvideo.cybebex.utils.clearVipStateIfExpired
import com.heytap.longvideo.cybebex.utils.clearVipStates
import com.heytap.longvideo.cybebex.utils.getOtherVipPackages
import com.heytap.longvideo.cybebex.utils.refreshTaskState
import com.heytap.longvideo.cybebex.utils.startReceiveFlow
import com.heytap.longvideo.cybebex.viewmodel.LoadingStatus
import com.heytap.longvideo.cybebex.viewmodel.CybeBexFullScreenViewModel
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.FilmCybebexFragmentBinding
import com.heytap.mid_kit.common.bean.CurrentTaskInfo
import com.heytap.mid_kit.common.bean.RuleInfo
import com.heytap.mid_kit.common.bean.CybeBexFullScreenEntity
import com.heytap.mid_kit.common.bean.TaskListForVipEntity
import com.heytap.mid_kit.common.utils.CybeBexTaskUtils
import com.heytap.yoli.commoninterface.shortvideo.utils.reportAppDownloadAdReceive
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.StatReporter2
import com.heytap.yoli.component.stat.constants.StatisticsValue
import com.heytap.yoli.component.utils.DateUtils2
import com.heytap.yoli.component.view.STPageStatusView
import app.AppContextHolder
import app.common3.BuildFlags
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.task4.TaskDialogEntity
import app.vip.task.BottomBtnCallback
import app.vip.task.VipPresenter
import app.vip.task.VipStateProvider
import adapteritem.ItemContext
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Also acts as a network observer, registered in onStart and unregistered in onStop, so network
 * callbacks arrive only while the fragment is started.
 */
class CybeBexFragment : BaseFragment(), NetworkObserver.INetworkObserver {

    /**
     * Task from the latest response that had one. While it is null, every package-name statistic
     * falls back to an empty string.
     */
    private var taskListEntity: TaskListForVipEntity? = null
    /**
     * Assigned in onViewCreated, which runs before onResume reads it.
     */
    private lateinit var viewModel: CybeBexFullScreenViewModel
    /**
     * Set in onResume and read in reportStayDuration to measure one visible period.
     */
    private var stayStartTime: Long = 0
    private var stayEndTime: Long = 0

    /**
     * Replaced by a new instance on every data response and null before the first one. Every use
     * goes through a safe call.
     */
    private var adapter: CybeBexFullScreenAdapter? = null
    /**
     * Rebuilt only when a response carries a task. A response without one keeps the previous
     * holder.
     */
    private var taskHolder: TaskDialogEntity? = null
    private var panelHelper: VipPresenter? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws from the !! operator.
     */
    private var _binding: FilmCybebexFragmentBinding? = null
    /**
     * Set to true only on the no-network paths (loadData and NETWORK_ERROR) and cleared on success
     * or load error.
     */
    private var needReload = false
    private val statPage = ListStatBuilder()
    /**
     * Held weakly so the fragment does not keep the listener alive. Cleared in onDestroy.
     */
    private var loadSuccessListener: WeakReference<OnLoadSuccessListener>? = null
    /**
     * Read in initData. While it is non-null, onResultReceive skips filling and reporting ads.
     */
    private var currentTaskInfo: CurrentTaskInfo? = null

    /**
     * onLoadError fires for both a load error and a missing network. onLoadSuccess fires only for
     * LOAD_SUCCESS.
     */
    interface OnLoadSuccessListener {
        fun onLoadError()
        fun onLoadSuccess()
    }

    /**
     * The status view is taken from the current binding on each access.
     */
    private val statusView: STPageStatusView
        get() = binding.pageStatusView

    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilmCybebexFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    companion object {
        const val TAG = "CybeBexFragment"

        /**
         * The bundle keys must match the keys initParam reads, including the capital L in
         * "deepLink".
         */
        fun newInstance(vipType: String, activationMode: String, deeplink: String): CybeBexFragment {
            val fragment = CybeBexFragment()
            val bundle = Bundle()
            bundle.putString("vipType", vipType)
            bundle.putString("activationMode", activationMode)
            bundle.putString("deepLink", deeplink)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so that it exists before onViewCreated and buildItemEntities write
        // to it.
        itemContext = ItemContext(this)
    }

    override fun onDestroy() {
        // The tip is recorded as pushed only when both checks pass.
        if (RewardVideoTaskStore.shouldShowVipTaskTip() && TaskNotificationManager.isNotificationEnabled()) {
            RewardVideoTaskStore.recordVipTaskTipPushed()
        }
        super.onDestroy()
        // Drops the listener and the binding so neither outlives the fragment.
        loadSuccessListener = null
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onNetworkChanged(isNetworkConnected: Boolean, networkType: Int, subType: Int, isSignificantChange: Boolean) {
        // Because && binds tighter than ||, a no-data status reloads whatever needReload holds. A
        // no-network status reloads only when needReload is true.
        if (statusView.hasNoDataStatus() || statusView.hasNoNetStatus() && needReload) {
            loadData()
        }
    }

    override fun onPause() {
        // Reports before super.onPause, so the duration covers the whole visible period that
        // started in onResume.
        reportStayDuration()
        super.onPause()
    }

    override fun onResume() {
        stayStartTime = System.currentTimeMillis()
        super.onResume()

        // Calls fetchData directly instead of loadData, so the status view is not switched to
        // loading. The fetch only happens after a network failure and once a connection is back.
        if (needReload && NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            viewModel.fetchData()
        }
        // These adapter refreshes run on every resume, once an adapter exists.
        adapter?.showOpenAppButton()
        adapter?.notifyRewardChanged()
    }

    override fun onStart() {
        super.onStart()
        NetworkObserver.getInstance().registerObserver(this)
    }

    override fun onStop() {
        super.onStop()
        NetworkObserver.getInstance().unregisterObserver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before initParam writes into it. Observers are attached in
        // initData before loadData starts the fetch, so the first result is not missed.
        viewModel = ViewModelProvider(this).get(CybeBexFullScreenViewModel::class.java)
        initParam()
        initView()
        initData()
        loadData()
        initEvent()
    }

    private fun initEvent() {
        // Retries are handed to RetryClickListener, which calls NetworkUtils.handleRetryClick
        // rather than loadData.
        binding.pageStatusView.setOnRetryClickListener(RetryClickListener(), false)
    }

    /**
     * ItemContext（当前 Fragment），在 onCreate 中创建
     */
    lateinit var itemContext: ItemContext

    /**
     * With no arguments, the view model fields keep their own defaults. With arguments, each
     * missing key falls back to the default given here.
     */
    private fun initParam() {
        val bundle = arguments
        if (bundle != null) {
            val vipType = bundle.getString("vipType", "video_vip")
            viewModel.vipType = vipType
            val activationMode = bundle.getString("activationMode", StatisticsValue.CybeBex.ActivationMode.DP_CLICK.value)
            viewModel.activationMode = activationMode
            val deeplink = bundle.getString("deepLink", "")
            viewModel.deeplink = deeplink
        }
    }

    private fun initView() {
        // 初始化 RecyclerView
        binding.rvTask.addItemDecoration(RecycleViewItemDecoration(1, 0.0f, 16.0f))

        val pageStatusView = binding.pageStatusView
        pageStatusView.setLoadingText(R.string.loading_text)
        pageStatusView.setRetryText(getString(R.string.retry))

        // The test buttons appear only in debug builds with the testing preference on. Otherwise
        // they keep their layout visibility.
        if (BuildFlags.isDebug && PrefsHelper.isCybeBexTesting()) {
            binding.clearCache.visibility = View.VISIBLE
            binding.oneClickReceive.visibility = View.VISIBLE
            binding.clearCache.setOnClickListener {
                ToastUtils.toastText("清除缓存")
                clearTaskData()
                clearVipStates()
            }
            // 点击立即领取
            binding.oneClickReceive.setOnClickListener {
                // forceUpdate is passed so the reward state refreshes even when nothing changed.
                adapter?.notifyRewardChanged(forceUpdate = true)
            }
        }
    }

    @Suppress("MagicNumber")
    private fun initData() {
        currentTaskInfo = CybeBexTaskUtils.getCurrentTaskInfo()
        // Only the period end of the stored reward message is used. It clears the vip state for
        // this type once that period has expired.
        val (_, _, periodEnd) = RewardVideoTaskStore.getRewardMessage(viewModel.vipType)
        periodEnd.clearVipStateIfExpired(viewModel.vipType)
        currentTaskInfo.clearTaskIfExpired()
        // Read again after the expiry clearing, so later checks see the cleared state rather than
        // the stale one.
        currentTaskInfo = CybeBexTaskUtils.getCurrentTaskInfo()
        // Both observers are bound to viewLifecycleOwner, so they stop once the view is destroyed
        // and are attached again with each new view.
        viewModel.dataList.observe(viewLifecycleOwner, Observer { data ->
            onResultReceive(data)
        })
        viewModel.getLoadingStatus().observe(viewLifecycleOwner, Observer { status ->
            handleLoadingStatus(status)
        })
    }

    private fun reportStayDuration() {
        stayEndTime = System.currentTimeMillis()
        // Negative spans are clamped. For example, a start of 5000 and an end of 4000 report 0
        // rather than -1000.
        val duration = if ((stayEndTime - stayStartTime) > 0) (stayEndTime - stayStartTime) else 0L
        val packageNames = taskListEntity?.let { CybeBexStatUtils.getAppNameList(it) } ?: ""
        val activationMode = StatisticsValue.CybeBex.ActivationMode.fromValue(viewModel.activationMode)
        CybeBexReporter.reportAdViewTime(taskHolder, duration, packageNames, activationMode, viewModel.deeplink)
    }

    /**
     * Public entry for reporting an activation result. The caller supplies the mode string, which
     * is converted the same way as the view model's mode.
     */
    fun reportTaskClick(activationMode: String) {
        val packageNames = taskListEntity?.let { CybeBexStatUtils.getAppNameList(it) } ?: ""
        CybeBexReporter.reportActivationResult(taskHolder, StatisticsValue.CybeBex.ActivationMode.fromValue(activationMode), packageNames, viewModel.deeplink)
    }

    private fun findCurrentTaskRule(): RuleInfo? {
        // 先按规则开始时间判断是否清除，再重新读取
        val currentTaskRule = CybeBexTaskUtils.getCurrentTaskRule(viewModel.vipType)
        // A missing rule compares against time 0. A rule whose start time does not fall on today's
        // date is cleared, then the rule is read again.
        if (!DateUtils2.isSameDay(System.currentTimeMillis(), currentTaskRule?.startTime ?: 0L)) {
            CybeBexTaskUtils.clearCurrentTaskRule()
        }
        // The second read returns whatever remains after the possible clear. A rule from another
        // day is therefore not returned as read the first time.
        val ruleInfo = CybeBexTaskUtils.getCurrentTaskRule(viewModel.vipType)
        return ruleInfo
    }

    /**
     * 检查是否需要跳过广告填充（如跨类型旧任务残留广告）
     */
    private fun shouldSkipAds(entity: CybeBexFullScreenEntity): Boolean {
        // Skips when there is no task, or when the activity's resultStatus is anything but 0.
        if (entity.task == null) return true
        if (entity.activityInfo.resultStatus != 0) return true

        // Also skips when the stored task belongs to a different vip type and still holds ads. A
        // stored task of the same type, or one with no ads, does not cause a skip.
        currentTaskInfo?.let { currentTaskInfo ->
            if (currentTaskInfo.activityInfoBean.vipType != viewModel.vipType) {
                if ((currentTaskInfo.taskListForVipEntity.ads?.size ?: 0) > 0) return true
            }
        }
        return false
    }

    /**
     * 根据已安装应用、老任务和本地已领取列表填充/替换广告
     * @return Pair<hasLocalTask, replacedCount>
     */
    private fun fillTaskAds(
        aTaskHolder: TaskDialogEntity,
        ads: List<AdListBean>?,
        taskAdsList: MutableList<AdListBean>,
        newTaskEntity: TaskListForVipEntity,
        taskListEntity: TaskListForVipEntity,
        showNum: Int
    ): Pair<Boolean, Int> {
        // Builds taskAdsList in three passes: stored package order, then uninstalled apps not used
        // by other vip tasks, then any remaining ads. It returns whether a stored list exists,
        // plus how many ads passes two and three added.
        val localList = CybeBexTaskUtils.getLocalTaskListById(
            aTaskHolder.activityId, aTaskHolder.periodId, aTaskHolder.vipType
        )
        // True only when both the stored list and the delivered ads exist.
        val isHasLocalTask = localList != null && ads != null
        var replaceAdsNum = 0

        if (ads != null) {
            // 1) 按老任务包名顺序添加广告
            for (pkgName in localList ?: emptyList()) {
                for (ad in ads) {
                    if (ad.app.pkgName == pkgName) {
                        taskAdsList.add(ad)
                    }
                }
            }

            // Example: showNum 3, stored list [a], ads [a,b,c,d] with b installed. Pass one gives
            // [a]. Pass two adds c and d, making 3 ads with a replaced count of 2.
            if (taskAdsList.size < showNum) {
                val apkInstalledSet = getOtherVipPackages(aTaskHolder.vipType) ?: ArrayList()

                // 2) 按照下发列表顺序，添加未安装且不在其他会员任务中的应用
                for (installAds in ads) {
                    if (!AppUtils.isApkInstalled(AppContextHolder.getInstance().getAppContext(), installAds.app.pkgName)) {
                        // From fillAdsAndReport, newTaskEntity.ads is the same list as
                        // taskAdsList, so this contains check keeps pass one's ads from being
                        // added twice.
                        if (!newTaskEntity.ads!!.contains(installAds) && !apkInstalledSet.contains(installAds.app.pkgName)) {
                            taskAdsList.add(installAds)
                            replaceAdsNum++
                            localList?.let {
                                refreshTaskState(installAds.app.pkgName!!, taskListEntity.activityId!!, taskListEntity.periodId!!, aTaskHolder.vipType, "start")
                            }
                            if (taskAdsList.size >= showNum) break
                        }
                    }
                }
            }

            if (taskAdsList.size < showNum) {
                // 3) 按照下发顺序，补足尚未加入的广告
                for (ad in ads) {
                    // Unlike pass two, this pass ignores installation status and the other vip
                    // packages. It only avoids ads already in the list.
                    if (!newTaskEntity.ads!!.contains(ad)) {
                        taskAdsList.add(ad)
                        replaceAdsNum++
                        localList?.let {
                            refreshTaskState(ad.app.pkgName!!, taskListEntity.activityId!!, taskListEntity.periodId!!, aTaskHolder.vipType, "start")
                        }
                        if (taskAdsList.size >= showNum) break
                    }
                }
            }
        }
        return isHasLocalTask to replaceAdsNum
    }

    /**
     * 填充广告数据并上报
     */
    private fun fillAdsAndReport(
        aActivityInfo: TaskListForVipEntity,
        aTaskHolder: TaskDialogEntity,
        newTaskList: TaskListForVipEntity,
        showNum: Int
    ) {
        // Stops when the new task has no ad list. From onResultReceive it is always an empty
        // ArrayList, so the mutable cast holds there.
        val ads = newTaskList.ads ?: return
        val (_, replaceAdsNum) = fillTaskAds(
            aTaskHolder, aActivityInfo.ads, ads as MutableList<AdListBean>, newTaskList, aActivityInfo, showNum
        )
        val originalAdsSize = aActivityInfo.ads?.size ?: 0
        // Counts the delivered ads that were not replacements, floored at 0. For example, 5
        // delivered and 2 replaced gives 3, while 1 delivered and 3 replaced gives 0.
        val firstAdsSize = (originalAdsSize - replaceAdsNum).let { if (it >= 0) it else 0 }
        CybeBexStatUtils.reportTaskResult(aActivityInfo, aTaskHolder, originalAdsSize, firstAdsSize, ads, viewModel.deeplink)
    }

    /**
     * 配置并初始化 adapter
     */
    private fun initAdapter(
        recyclerItemList: List<CybeBexItemEntity>,
        dataList: CybeBexFullScreenEntity
    ) {
        // The item context is filled before the adapter is built, so the adapter sees this
        // response's values.
        itemContext.vipType = viewModel.vipType
        itemContext.isTaskInvalid = shouldSkipAds(dataList)
        itemContext.deeplink = viewModel.deeplink
        itemContext.activationMode = viewModel.activationMode

        // Captured once, so the reward callback uses the holder from when this adapter was built,
        // even if taskHolder changes later.
        val holder = taskHolder
        adapter = CybeBexFullScreenAdapter(
            recyclerItemList,
            dataList,
            holder,
            panelHelper,
            binding.rvTask,
            itemContext,
            binding.progressContainer
        ).apply {
            rewardListener = object : VipStateProvider {
                // Returns startReceiveFlow's result only when privacy is agreed and a holder
                // exists. With no holder it returns false. Without consent it shows the privacy
                // dialog and returns false.
                override fun isVipActive(): Boolean {
                    val isPrivacyAgreed = ServiceRouter
                        .getService(IBaseUserPrivacyService::class.java).isPrivacyAgreed()
                    return if (isPrivacyAgreed) {
                        holder?.let {
                            startReceiveFlow(
                                requireActivity(),
                                it,
                                panelHelper,
                                StatisticsValue.CybeBex.ActivationMode.fromValue(viewModel.activationMode),
                                itemContext.deeplink,
                                block = {
                                    // 礼物领取成功后的回调
                                    onGiftReceived()
                                },
                                isCheckVipPrivilege = taskListEntity?.isRewardTask() ?: false
                            )
                        } ?: false
                    } else {
                        ServiceRouter
                            .getService(IBaseUserPrivacyService::class.java)
                            .showPrivacyDialog(requireActivity())
                        false
                    }
                }
            }
        }
        binding.rvTask.layoutManager = LinearLayoutManager(context)
        binding.rvTask.adapter = adapter
        // Item views exist only after layout, so the bottom-button callbacks are attached from a
        // layout listener.
        addLayoutListener()
    }

    private fun onResultReceive(cybeBexFullScreenEntity: CybeBexFullScreenEntity) {
        // Items are built from the response as received, before its task fields are changed and
        // before a download task is swapped out below.
        val recyclerItemList = buildItemEntities(cybeBexFullScreenEntity)
        cybeBexFullScreenEntity.task?.let { taskList ->
            StatReporter2.reportPageView(statPage, "vipTask")
            // The download-ad report runs on an IO coroutine, separate from the main-thread work
            // that follows.
            CoroutineScope(Dispatchers.IO).launch {
                if (taskList.isDownloadTask()) {
                    reportAppDownloadAdReceive(taskList.ads, statPage, "adVipCard")
                }
            }
            taskHolder = CybeBexActivityHelper.buildTaskInfo(cybeBexFullScreenEntity.activityInfo, taskList.isRewardTask())
            // Example: 6 ads with showAppNum 4 gives 4. A null ad list gives 0.
            val showNum = minOf(taskList.ads?.size ?: 0, cybeBexFullScreenEntity.activityInfo.showAppNum)
            panelHelper = CybeBexActivityHelper.createRefreshListener(cybeBexFullScreenEntity.activityInfo)
            taskListEntity = taskList

            taskList.activityId = cybeBexFullScreenEntity.activityInfo.activityId
            taskList.showAppNum = showNum
            taskList.periodId = cybeBexFullScreenEntity.activityInfo.periodId
            if (taskList.type == 1) {
                taskList.showAppNum = showNum
            } else {
                // Non-type-1 tasks keep the server's showAppNum. It is read here before the next
                // line overwrites it with showNum.
                taskList.showAppNum = cybeBexFullScreenEntity.activityInfo.showAppNum
            }
            cybeBexFullScreenEntity.activityInfo.showAppNum = showNum

            // Copies the task identifiers into a fresh entity whose empty ad list fillTaskAds
            // fills.
            val newTaskList = TaskListForVipEntity().apply {
                activityId = taskListEntity?.activityId
                periodId = taskListEntity?.periodId
                showAppNum = taskListEntity?.showAppNum ?: 0
                ads = arrayListOf()
                type = taskListEntity?.type ?: 0
            }

            // The Elvis operator runs the fill only when currentTaskInfo is null and a task holder
            // exists.
            currentTaskInfo ?: taskHolder?.let { holder ->
                taskListEntity?.let {
                    fillAdsAndReport(it, holder, newTaskList, it.showAppNum)
                }
            }
            cybeBexFullScreenEntity.task?.let { task ->
                if (task.isDownloadTask()) {
                    // A download task is replaced by the rebuilt list for the adapter. When the
                    // fill was skipped, that list stays empty.
                    cybeBexFullScreenEntity.task = newTaskList
                }
            }
        }
        // Runs even when the response has no task, so the page still gets an adapter.
        initAdapter(recyclerItemList, cybeBexFullScreenEntity)

        val packageNames = taskListEntity?.let { CybeBexStatUtils.getAppNameList(it) } ?: ""
        CybeBexReporter.reportActivationClick(
            taskHolder, StatisticsValue.CybeBex.ActivationMode.fromValue(viewModel.activationMode), packageNames, viewModel.deeplink
        )
    }

    /**
     * 构建 RecyclerView 填充的 child 元数据
     */
    private fun buildItemEntities(
        cybeBexFullScreenEntity: CybeBexFullScreenEntity
    ): List<CybeBexItemEntity> {
        val recyclerItemList = mutableListOf<CybeBexItemEntity>()
        // Item 0 always comes first, and item 4 is always added after the optional items.
        recyclerItemList.add(CybeBexItemEntity(0))

        cybeBexFullScreenEntity.task?.let { task ->
            val ads = task.ads
            // Item 1 needs a non-empty ad list that is not skipped by shouldSkipAds.
            if (!ads.isNullOrEmpty() && !shouldSkipAds(cybeBexFullScreenEntity)) {
                recyclerItemList.add(CybeBexItemEntity(1))
            }
            if (task.isRewardTask()) {
                recyclerItemList.add(CybeBexItemEntity(5))
            }
        }
        if (cybeBexFullScreenEntity.contents.isNotEmpty()) {
            recyclerItemList.add(CybeBexItemEntity(3))
        }
        recyclerItemList.add(CybeBexItemEntity(4))

        cybeBexFullScreenEntity.task?.let { task ->
            if (!shouldSkipAds(cybeBexFullScreenEntity) || task.isRewardTask()) {
                recyclerItemList.add(CybeBexItemEntity(2))
            }
        }

        if (cybeBexFullScreenEntity.task == null) {
            // Without a task, item 2 is added only when a current rule is found. Its rule text is
            // stored on the item context for the adapter.
            findCurrentTaskRule()?.let { currentTaskRule ->
                recyclerItemList.add(CybeBexItemEntity(2))
                itemContext.taskRule = currentTaskRule.rule
            }
        }
        return recyclerItemList
    }

    /**
     * 根据加载状态更新 UI
     */
    private fun handleLoadingStatus(loadingStatus: LoadingStatus) {
        // Statuses other than the three handled are ignored.
        when (loadingStatus) {
            LoadingStatus.LOAD_SUCCESS -> {
                statusView.loadSuccess()
                loadSuccessListener?.get()?.onLoadSuccess()
                needReload = false
            }
            LoadingStatus.LOAD_ERROR -> {
                loadSuccessListener?.get()?.onLoadError()
                ToastUtils.toastRes(R.string.get_data_error_toast)
                statusView.noData()
                // needReload stays false after a load error, so onResume will not refetch. A later
                // network change can still reload because the page now shows no data.
                needReload = false
            }
            LoadingStatus.NETWORK_ERROR -> {
                statusView.noNetWork()
                loadSuccessListener?.get()?.let{ it.onLoadError() }
                needReload = true
            }
            else -> {
            }
        }
    }

    /**
     * 处理礼物领取回调
     */
    private fun onGiftReceived() {
        adapter?.updateBottomBtn(BtnState.BTN_STATE_RECEIVED)
        adapter?.setRewardButtonReceived()
        // 记录兑换成功
        RewardVideoTaskStore.setRewardReceived(viewModel.vipType, true)
    }

    private fun loadData() {
        // Offline, the fetch is skipped and needReload is set, so onResume or a network change can
        // fetch later.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            loadSuccessListener?.get()?.onLoadError()
            statusView.noNetWork()
            needReload = true
            return
        }
        statusView.loadingMsg()
        viewModel.fetchData()
    }

    fun getAdapter(): CybeBexFullScreenAdapter? = adapter

    /**
     * Replaces the held adapter without attaching it to the RecyclerView.
     */
    fun setAdapter(adapter: CybeBexFullScreenAdapter?) {
        this.adapter = adapter
    }

    fun setOnLoadSuccessListener(listener: OnLoadSuccessListener) {
        // Wraps the listener weakly. A later call replaces the previous listener.
        loadSuccessListener = WeakReference(listener)
    }

    /**
     * 布局完成后为广告条目设置底部按钮回调，并及时移除监听
     */
    private fun addLayoutListener() {
        val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first layout, so it runs once for each
                // adapter built by initAdapter.
                binding.rvTask.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                adapter?.getAdListItemViews()?.forEach { view ->
                    view.taskPanelListener = object : BottomBtnCallback {
                        override fun updateBottomBtnStatus(packageName: String?, resultStatus: BtnState, date: String?) {
                            adapter?.setHeadSubtitle()
                            adapter?.updateBottomBtn(resultStatus, date, false)
                            adapter?.showNotification(packageName, resultStatus, date)
                        }
                    }
                }
            }
        }
        binding.rvTask.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Declared as a nested class rather than an inner one, so it holds no reference to the
     * fragment.
     */
    class RetryClickListener : STPageStatusView.OnRetryClickListener {
        override fun onClick(view: View, it: Boolean) {
            NetworkUtils.handleRetryClick()
        }
    }

    override fun trackPageID(): String {
        // Same page id as the one used for the page-view report in onResultReceive.
        return "vipTask"
    }
}
