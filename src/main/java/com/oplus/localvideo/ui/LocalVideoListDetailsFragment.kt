/*
 * Shows the device's local videos in a grid RecyclerView, optionally with an online recommendation
 * block, and reacts to edit, selection and delete events. Local videos come from an
 * activity-scoped view model's LiveData and recommendations from a fragment-scoped view model.
 * Both feed loadVideoList, which snapshots the UI state, builds adapter items on a single-thread
 * executor and applies them on the main thread. isLocalDataLoaded and pendingNotifyDataSetChanged
 * coordinate the two sources, so recommendations that arrive first are merged only after the first
 * local result. onCreateView wires views and the adapter before data, bus events and popups,
 * because data callbacks write into the adapter.
 */
package com.oplus.localvideo.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapteritem.ItemContext
import com.garberex.appcompat.poplist.COUIPopupListWindow
import com.garberex.appcompat.poplist.PopupListItem
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers
import com.heytap.longvideo.list.pb.PbLocalVideoListV2
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.LazyProvider
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.bindLinearScrollVisibility
import com.heytap.yoli.component.utils.getFragmentWindowSplitType
import com.oplus.localvideo.adapter.LocalVideoSpecialSpanSizeLookupNew
import com.oplus.localvideo.adapter.video.CalneTroTabListAdapter
import com.oplus.localvideo.bean.EditStatusBean
import com.oplus.localvideo.bean.ListRefreshType
import com.oplus.localvideo.bean.LocalVideoInfoBean
import com.oplus.localvideo.bean.LocalVideoUiBundle
import com.oplus.localvideo.bean.RecommendWrap
import com.oplus.localvideo.bean.SelectedVideoBean
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.bean.SysAdapterItemInfoListBuilder
import com.oplus.localvideo.bean.VideoSelectType
import com.oplus.localvideo.pickvideo.LocalVideoResource
import com.oplus.localvideo.utils.EventBusHelper
import com.oplus.localvideo.utils.LocalVideoDataManager
import com.oplus.localvideo.utils.LocalVideoNavigator
import com.oplus.localvideo.utils.applySpecialPadding
import com.oplus.localvideo.viewmodel.SysLocalVideoViewModel
import com.oplus.sysvideoplayer.R
import com.oplus.sysvideoplayer.databinding.SysLocalvideoVideoTabFragmentBinding
import com.oplus.video.LocalVideoStatistics
import com.oplus.video.network.viewmodel.RecommendViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import listener.ItemListener as AdapterItemListener
import logging.AppLog
import app.pref.PrefsHelper
import local.video.prefs.ViewTypeConfig

/**
 * 本地视频列表fragment.
 */
class LocalVideoListDetailsFragment : BaseFragment(), LocalVideoListView {
    /**
     * Inflated lazily without a parent and first touched in initView. The same instance is
     * returned from every onCreateView, so a recreated view reuses these views.
     */
    private val binding: SysLocalvideoVideoTabFragmentBinding by lazy {
        SysLocalvideoVideoTabFragmentBinding.inflate(LayoutInflater.from(requireActivity()))
    }
    /**
     * Mutable UI state read by the item builder: sort, filter, edit mode, select type, column
     * count and list or grid. loadVideoList copies it, so later edits don't change a build that is
     * already running.
     */
    private val uiBundle = LocalVideoUiBundle()
    private var mainPopupWindow: COUIPopupListWindow? = null
    private var sortPopupWindow: COUIPopupListWindow? = null
    private var videoListAdapter: CalneTroTabListAdapter? = null
    private var localVideoResource: LocalVideoResource? = null
    private val mainPopupItems: MutableList<PopupListItem> = ArrayList()
    private val sortPopupItems: MutableList<PopupListItem> = ArrayList()
    /**
     * Receives reports from both popups and from the list/grid toggle.
     */
    private var statsTracker = LocalVideoStatistics()


    //landscape, portrait
    private var orientation = Configuration.ORIENTATION_PORTRAIT

    /**
     * Latest flattened video list, from either the builder result or the view model. It is handed
     * to the player as the playlist and used as the selection when everything is selected.
     */
    private var allVideoList: ArrayList<LocalVideoInfoBean>? = null

    /**
     * Raw list from the view model and the builder's input. Being non-null is one of the
     * conditions for refreshAll on a window change.
     */
    private var pickedVideoList: ArrayList<LocalVideoInfoBean>? = null

    private var specialSpanSizeLookup: LocalVideoSpecialSpanSizeLookupNew? = null

    /**
     * Content of the first non-empty recommendation response. Once set, no new request starts and
     * later responses are dropped.
     */
    private var mDrawerItemsList: List<PbLocalVideoListV2.DrawerItemVO>? = null

    /**
     * Scoped to this fragment, whereas the local video view model below is scoped to the activity
     * and outlives this fragment's views.
     */
    private val recommendViewModelProvider: LazyProvider<RecommendViewModel> =
        LazyProvider { HeytapViewModelProviders.of(this).get(RecommendViewModel::class.java) }

    private var sysViewModelProvider: LazyProvider<SysLocalVideoViewModel> =
        LazyProvider { HeytapViewModelProviders.of(requireActivity()).get(SysLocalVideoViewModel::class.java) }
    /**
     * A single thread, so item builds never run in parallel. It is shut down in onDestroy.
     */
    private val executorProvider = LazyProvider { Executors.newSingleThreadExecutor() }
    private var mTemplateCode: String? = null
    private var mTitle: String? = null

    /**
     * 本地视频加载数据完成
     */
    private var isLocalDataLoaded = false

    /**
     * 推荐数据接口是否正在请求中
     */
    private var mIsRecommendRequesting = false

    /**
     * 推荐数据已经返回, 但是本地视频还未加载完成, 等待本地视频加载完成后再刷新列表
     */
    private var pendingNotifyDataSetChanged = false

    /**
     * Builds the main popup. Picking an enabled item different from uiBundle.sortType stores it,
     * rebuilds with a diff and moves the checkmark. Every dismiss reports the last checked
     * position.
     */
    private fun setupMainPopup() {
        mainPopupWindow = COUIPopupListWindow(requireActivity()).apply {
            // Captured by both listeners below and starts at 0. It changes only when the checkmark
            // moves.
            var oldCheckedPosition = 0
            addPopupItems(1)
            setItemList(mainPopupItems)
            setDismissTouchOutside(true)
            setOnItemClickListener { parent, view, position, id ->
                if (mainPopupItems[position].isEnable) {
                    // Reselecting the current value skips the rebuild and checkmark update, but
                    // the popup still closes.
                    if (uiBundle.sortType != position) {
                        uiBundle.sortType = position
                        refreshOnPositionChange()

                        // Example: with 0 checked, clicking 2 checks item 2, unchecks item 0 and
                        // sets oldCheckedPosition to 2.
                        val oldItem = itemList[position] as PopupListItem
                        if (oldCheckedPosition != position || !oldItem.isChecked) {
                            oldItem.isChecked = true
                            if (oldCheckedPosition != position && oldCheckedPosition in 0..itemList.size) {
                                (itemList[oldCheckedPosition] as PopupListItem).isChecked = false
                                oldCheckedPosition = position
                            }
                        }
                    }
                    // Runs for any enabled item, changed or not. A click on a disabled item leaves
                    // the popup open.
                    dismiss()
                }

            }
            // Fires on every dismiss, including a touch outside, so the same position can be
            // reported repeatedly.
            setOnDismissListener {
                statsTracker.asType(LocalVideoStatistics::class.java)
                    .reportFilterCondition(oldCheckedPosition.toString())
            }
        }
    }

    /**
     * Type 0 yields the four menu texts and any other type the three sort texts. Each array is
     * sized exactly, so no slot stays null.
     */
    private fun getPopupItemTexts(type: Int): Array<String?> {
        return if (type == 0) {
            arrayOfNulls<String>(4).apply {
                this[0] = ResourceUtils.getString(R.string.localvideo_main_menu_edit)
                this[1] = ResourceUtils.getString(R.string.localvideo_main_menu_setting)
                this[2] = ResourceUtils.getString(R.string.localvideo_main_menu_safe)
                this[3] = ResourceUtils.getString(R.string.localvideo_main_menu_delete)
            }
        } else {
            arrayOfNulls<String>(3).apply {
                this[0] = ResourceUtils.getString(R.string.localvideo_noneset)
                this[1] = ResourceUtils.getString(R.string.localvideo_name_descend)
                this[2] = ResourceUtils.getString(R.string.localvideo_time_descend)
            }
        }
    }

    /**
     * Snapshots uiBundle, builds adapter items off the main thread, then applies them to the
     * adapter. The result pair holds the adapter items first and the flattened video list second.
     * refreshType picks how the adapter applies them.
     */
    @SuppressLint("CheckResult")
    private fun loadVideoList(refreshType: ListRefreshType) {
        val bundleCopy = uiBundle.copy()

        // When recommendations are already stored, this build includes them, so a deferred refresh
        // is no longer needed.
        mDrawerItemsList?.apply {
            pendingNotifyDataSetChanged = false
        }

        SysAdapterItemInfoListBuilder.buildItemsSingle(
            bundleCopy,
            pickedVideoList,
            RecommendWrap(mTitle, mDrawerItemsList, mTemplateCode)
        )
            .subscribeOn(Schedulers.from(executorProvider.get()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { pair ->
                if (!isLocalDataLoaded) {
                    // The first result of any kind marks local data as loaded and swaps the
                    // loading state for content.
                    isLocalDataLoaded = true
                    binding.pageStatus.loadSuccess()

                    // The flag is still true only if recommendations were stored after this build
                    // started, so a second build with a diff adds them.
                    if (pendingNotifyDataSetChanged) {
                        pendingNotifyDataSetChanged = false
                        refreshOnPositionChange()
                    }
                }

                allVideoList = pair.second
                // Tells observers whether there is any video to show.
                sysViewModelProvider.get().loadingLiveData.postValue(pair.second.isNotEmpty())
                // A position change applies a diff, a value change replaces data, and
                // REFRESH_TYPE_ALL or any other type sets the list outright.
                when (refreshType) {
                    ListRefreshType.REFRESH_TYPE_DATA_POS_CHANGE -> videoListAdapter?.replaceDataWithDiff(pair.first)
                    ListRefreshType.REFRESH_TYPE_DATA_VALUE_CHANGE -> videoListAdapter?.replaceData(pair.first)
                    else -> videoListAdapter?.setDataList(pair.first)
                }
                // In edit mode with ALL or NONE, the selection is broadcast here: ALL sends the
                // whole list and NONE an empty one. USER_PICK changes reach the bus through the
                // adapter's onSelectChanged.
                if (bundleCopy.editMode && bundleCopy.selectType != VideoSelectType.USER_PICK) {
                    val selectVideos =
                        if (bundleCopy.selectType == VideoSelectType.ALL) allVideoList!! else ArrayList()
                    EventBusHelper.postStatus(
                        "select_video_changed",
                        SelectedVideoBean(
                            selectVideos,
                            selectVideos.isNotEmpty(),
                            bundleCopy.selectType
                        )
                    )
                }
            }

    }

    /**
     * These three wrappers differ only in how the adapter applies the rebuilt items.
     */
    private fun refreshAll() {
        loadVideoList(ListRefreshType.REFRESH_TYPE_ALL)
    }

    private fun refreshOnValueChange() {
        loadVideoList(ListRefreshType.REFRESH_TYPE_DATA_VALUE_CHANGE)
    }

    private fun refreshOnPositionChange() {
        loadVideoList(ListRefreshType.REFRESH_TYPE_DATA_POS_CHANGE)
    }

    /**
     * Starts at most one recommendation request at a time. The in-flight flag is cleared on any
     * response, so an empty response lets a later call try again.
     */
    private fun requestRecommendIfNeed() {
        if (shouldRequestRecommend()) {
            mIsRecommendRequesting = true
            recommendViewModelProvider.get().loadListRecommend().observe(viewLifecycleOwner) {
                mIsRecommendRequesting = false
                val recommendVO = it?.elementsList
                // A null response or empty element list ends here without storing anything.
                if (recommendVO?.isEmpty() != false) {
                    return@observe
                }

                // Only the first drawer is used. Its template code and title are kept even when
                // its contents turn out empty.
                val drawerVO = recommendVO[0]
                mTemplateCode = drawerVO.contentTemplateCode
                mTitle = drawerVO.title
                val contentsList = drawerVO.contentsList
                if (contentsList?.isEmpty() != false) {
                    return@observe
                }

                // A result that is already stored wins over later responses.
                if (mDrawerItemsList != null) {
                    return@observe
                }
                mDrawerItemsList = contentsList
                // If local data is shown, rebuild now. Otherwise the first local result performs
                // the rebuild.
                if (isLocalDataLoaded) {
                    refreshOnPositionChange()
                } else {
                    pendingNotifyDataSetChanged = true
                }
            }
        }

    }

    private fun shouldRequestRecommend(): Boolean {
        // Requires online mode in prefs, no stored recommendations and no request in flight.
        return PrefsHelper.isOnlineVideo() && mDrawerItemsList == null && !mIsRecommendRequesting
    }

    private fun initData() {
        // A request from a previous view has lost its observer, so it may be started again.
        mIsRecommendRequesting = false
        requestRecommendIfNeed()

        // Bound to the view lifecycle, so each new view re-observes. Each emission replaces both
        // lists and rebuilds with a diff. The !! below expects a non-null list.
        sysViewModelProvider.get().localVideoListLiveData.observe(viewLifecycleOwner) {
            pickedVideoList = it
            allVideoList = it
            sysViewModelProvider.get().loadingLiveData.postValue(pickedVideoList!!.isNotEmpty())
            refreshOnPositionChange()
        }
    }

    /**
     * The window observer runs first, so uiBundle gets its column count before the first build.
     * The loading message stays until loadVideoList's first result.
     */
    private fun initView() {
        initWindowTypeObserver()
        binding.pageStatus.setLoadingText(R.string.localvideo_combine_all_album_loading)
        binding.pageStatus.loadingMsg()
    }

    // type 0 fills the sort popup items, any other type the main popup items
    private fun addPopupItems(type: Int) {
        val items = if (type == 0) sortPopupItems else mainPopupItems
        val textArray: Array<String?> = getPopupItemTexts(type)

        // Items are filled only once. The popups are recreated on each onCreateView but reuse
        // these lists.
        if (items.size != 0) {
            return
        }
        for (i in textArray.indices) {
            // Only the first entry is built with the extra trailing true argument.
            val item: PopupListItem = if (i == 0) {
                PopupListItem(null, textArray[i], true, true, true)
            } else {
                PopupListItem(null, textArray[i], true, true)
            }
            items.add(item)
        }
    }

    /**
     * Only a popup that is showing is dismissed and its reference cleared. A hidden popup keeps
     * its reference.
     */
    private fun dismissPopups() {
        if (mainPopupWindow?.isShowing == true) {
            mainPopupWindow!!.dismiss()
            mainPopupWindow = null
        }
        if (sortPopupWindow?.isShowing == true) {
            sortPopupWindow!!.dismiss()
            sortPopupWindow = null
        }
    }

    /**
     * Listens on three bus channels for the view's lifetime: edit mode toggles, select-type
     * changes and deletion of the selected videos.
     */
    private fun observeEvents() {
        LiveDataBus.get().with("video_edit", EditStatusBean::class.java)
            .observe(viewLifecycleOwner) {
                // A repeated event for the current mode is ignored.
                if (it.isEditMode == uiBundle.editMode) {
                    return@observe
                }
                uiBundle.editMode = it.isEditMode
                // Entering edit mode hides the open-more entry.
                if (it.isEditMode) {
                    uiBundle.needShowOpenMore = false
                }

                // Entering edit mode by long click gives USER_PICK. Entering by other means, or
                // leaving edit mode, gives NONE.
                uiBundle.videoSelectType =
                    if (it.isEditMode) (if (it.isEnterByLongClick) VideoSelectType.USER_PICK else VideoSelectType.NONE) else VideoSelectType.NONE
                refreshOnValueChange()
            }
        LiveDataBus.get()
            .with("edit_select_type_change", VideoSelectType::class.java)
            .observe(viewLifecycleOwner) {
                // A type equal to uiBundle.selectType is ignored.
                if (it == uiBundle.selectType) {
                    return@observe
                }
                uiBundle.videoSelectType = it
                // USER_PICK keeps the current items, since picks are tracked by the adapter.
                if (it != VideoSelectType.USER_PICK) {
                    refreshOnValueChange()
                }
            }
        LiveDataBus.get().with("delete_selected", List::class.java)
            .observe(viewLifecycleOwner) { box ->
                (box as ArrayList<LocalVideoInfoBean>).apply {
                    if (isEmpty()) {
                        return@observe
                    }
                    sysViewModelProvider.get().removeLocalVideos(this)
                    sysViewModelProvider.get().addToTrash(this)
                }

            }
    }

    /**
     * Mirrors the main popup but writes uiBundle.filterType and starts with item 0 checked. On
     * dismiss it reports the current and the previously reported check positions.
     */
    private fun setupSortPopup() {
        sortPopupWindow = COUIPopupListWindow(requireActivity()).apply {
            addPopupItems(0)
            setItemList(sortPopupItems)
            setDismissTouchOutside(true)
            var oldCheckedPosition = 0
            sortPopupItems[0].isChecked = true

            // Holds the position reported at the previous dismiss. Example: choosing 1 from 0
            // reports ("1", "0"), then this becomes 1.
            var sortItemCheckPosition = 0
            setOnItemClickListener { parent, view, position, id ->
                if (sortPopupItems[position].isEnable) {
                    if (uiBundle.filterType != position) {
                        uiBundle.filterType = position
                        refreshOnPositionChange()

                        val oldItem = itemList[position] as PopupListItem
                        if (oldCheckedPosition != position || !oldItem.isChecked) {
                            oldItem.isChecked = true
                            if (oldCheckedPosition != position && oldCheckedPosition in 0..itemList.size) {
                                (itemList[oldCheckedPosition] as PopupListItem).isChecked = false
                                oldCheckedPosition = position
                            }
                        }
                    }
                    dismiss()
                }
            }
            setOnDismissListener {
                statsTracker.asType(LocalVideoStatistics::class.java).reportConditionSelect(
                    oldCheckedPosition.toString(),
                    sortItemCheckPosition.toString()
                )
                sortItemCheckPosition = oldCheckedPosition
            }
        }
    }

    /**
     * Creates the adapter, routes its callbacks into uiBundle, navigation and the bus, and
     * attaches it to a 24-span grid.
     */
    private fun setupAdapter() {
        videoListAdapter = CalneTroTabListAdapter(ItemContext(this))

        videoListAdapter?.apply {
            itemListener = object : AdapterItemListener<SysAdapterItemInfo> {
                override fun onItemChecked(view: View?, pos: Int, isChecked: Boolean) {
                    // The list/grid toggle is persisted through ViewTypeConfig, rebuilt with a
                    // diff, then reported.
                    uiBundle.showTypeIsList = isChecked
                    ViewTypeConfig.setShowTypeList(uiBundle.showTypeIsList)
                    refreshOnPositionChange()
                    statsTracker.asType(LocalVideoStatistics::class.java)
                        .reportListStatus(uiBundle.showTypeIsList)
                }

                override fun onEditEnd(view: View?, pos: Int) {
                    super.onEditEnd(view, pos)
                    // The end of editing hides the open-more entry and rebuilds the items.
                    uiBundle.needShowOpenMore = false
                    refreshOnPositionChange()
                }

                override fun onItemLongClick(
                    view: View?,
                    pos: Int,
                    item: SysAdapterItemInfo
                ) {
                    super.onItemLongClick(view, pos, item)
                    // Ignored while already editing. Otherwise it posts on video_edit, which
                    // observeEvents in this fragment also receives.
                    if (uiBundle.editMode) {
                        return
                    }
                    EventBusHelper.postBean(
                        "video_edit",
                        EditStatusBean(true, true)
                    )
                }

                override fun onItemClick(view: View?, pos: Int) {
                    super.onItemClick(view, pos)
                    // Clicks don't open the player while editing.
                    if (uiBundle.editMode) {
                        return
                    }

                    val item = videoListAdapter?.getItem(pos)
                    val infoBeans = item?.localVideoInfoBeans

                    // Items with no videos are ignored.
                    if (infoBeans?.isNotEmpty() != true) {
                        return
                    }
                    // The item's first video becomes the selection and allVideoList the playlist,
                    // both set before the player opens.
                    LocalVideoDataManager.getInstance().setSelectedVideo(infoBeans[0])
                    LocalVideoDataManager.getInstance().setVideoList(allVideoList)
                    LocalVideoNavigator.openVideoPlayer(requireActivity(), true)
                }

                override fun onMainMoreClick(view: View?, pos: Int) {
                    // Does nothing if dismissPopups has cleared the reference.
                    mainPopupWindow?.show(view)
                }

                override fun onSortClick(view: View?, pos: Int) {
                    sortPopupWindow?.show(view)
                }

                override fun onSelectChanged(bean: SelectedVideoBean?) {
                    bean?.apply {
                        EventBusHelper.postStatus("select_video_changed", this)
                    }
                }
            }
            binding.localVideoList.getRecyclerView().apply {
                // Kept in a field so onWindowTypeChange can update its split type later.
                specialSpanSizeLookup = LocalVideoSpecialSpanSizeLookupNew(
                    getFragmentWindowSplitType(),
                    videoListAdapter,
                    currentResponsiveUIModel()
                )
                // The span count of 24 divides evenly into 1, 2, 3, 4, 6, 8 or 12 columns. The
                // lookup decides each item's span.
                layoutManager = RecyclerViewLayoutManagers.gridFactoryWithLookup(
                    24,
                    specialSpanSizeLookup!!
                )
                    .create(this)
                adapter = videoListAdapter
            }

            // The divider line's visibility follows the list's scroll position.
            binding.dividerLine.bindLinearScrollVisibility(binding.localVideoList.getRecyclerView())
        }
    }

    override fun scrollToTop() {
        // Guards the case where the fragment is not attached to an activity, which is logged and
        // ignored.
        if (activity == null) {
            AppLog.warn(
                TAG, "scrollToTop: fragment not attached to an activity."
            )
            return
        }
        binding.localVideoList.scrollToPosition(0)
    }

    override fun trackPageID(): String {
        // A fixed page id for tracking.
        return "9001"
    }

    override fun initWindowTypeObserver() {
        super.initWindowTypeObserver()
        currentResponsiveUIModel()?.also {
            // After the base setup, the column count is copied from the responsive model when one
            // exists.
            uiBundle.itemColumnCount = it.columnCount()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Stores the new orientation.
        orientation = newConfig.orientation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localVideoResource = LocalVideoResource()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        setupAdapter()
        initData()
        observeEvents()
        setupMainPopup()
        setupSortPopup()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Open popups are closed and the item-build executor is shut down.
        dismissPopups()
        executorProvider.get().shutdown()
    }

    /**
     * Closes both popups without clearing their references, re-pads the list and updates the span
     * split. A full rebuild runs only when a local list exists and its first build has finished.
     */
    override fun onWindowTypeChange(
        windowSplitActionChanged: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        mainPopupWindow?.dismiss()
        sortPopupWindow?.dismiss()

        binding.localVideoList.applySpecialPadding(windowType)
        specialSpanSizeLookup?.setSplitType(
            windowSplitType
        )
        if (pickedVideoList != null && isLocalDataLoaded) {
            refreshAll()
        }
    }

    companion object {
        const val TAG = "LocalVideoListDetailsFragment"
    }
}
