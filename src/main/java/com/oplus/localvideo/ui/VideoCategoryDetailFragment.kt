/*
 * Shows the videos of one category, or the trash list, in a 24-span grid fed by the
 * uiBundleLiveData of SysLocalVideoViewModel. Launch extras from the activity intent set the
 * category name and the trash flag in onCreate, before onCreateView builds the views, the adapter
 * and the observer that use them. The observer stores each new item list, updates the empty state
 * and pushes the list to the adapter in the way its refresh type asks. All entry to and exit from
 * edit mode goes through setSelectMode, and selection changes flow through setItemSelect into
 * listState and the toolbar and bottom menu. A resume during edit mode only sets needsRefresh, and
 * the deferred removeAllVideos runs when edit mode ends.
 */
package com.oplus.localvideo.ui

import com.oplus.localvideo.R
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.garberex.appcompat.toolbar.COUIToolbar
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.utils.getDp
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers
import com.heytap.mid_kit.common.view.BottomMarginView
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.animateEditModeTransition
import com.heytap.yoli.component.utils.bindLinearScrollVisibility
import com.heytap.yoli.component.utils.getFragmentWindowSplitType
import com.oplus.localvideo.adapter.LocalVideoSpecialSpanSizeLookupNew
import com.oplus.localvideo.adapter.video.CalneTroTabListAdapter
import com.oplus.localvideo.bean.EditStatusBean
import com.oplus.localvideo.bean.ListRefreshType
import com.oplus.localvideo.bean.LocalVideoInfoBean
import com.oplus.localvideo.bean.SelectedVideoBean
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.bean.VideoSelectType
import com.oplus.localvideo.share.VideoShareManager
import com.oplus.localvideo.utils.LocalVideoNavigator
import com.oplus.localvideo.utils.applySpecialPadding
import com.oplus.localvideo.viewmodel.SysLocalVideoViewModel
import adapteritem.ItemContext
import listener.ItemListener as OnItemActionListener

/**
 * Lists the videos of one category, or the trashed videos,
 * with an edit mode for selecting, deleting and recovering them.
 */
class VideoCategoryDetailFragment : BaseFileCategoryFragment() {

    private var reboundRecyclerView: ReboundRecyclerView? = null
    private var contentLayout: ConstraintLayout? = null
    private var bottomMarginView: BottomMarginView? = null
    private var toolbar: COUIToolbar? = null
    private var tabAdapter: CalneTroTabListAdapter? = null
    private var editMenuItem: MenuItem? = null
    private var selectAllMenuItem: MenuItem? = null
    private var cancelMenuItem: MenuItem? = null
    /**
     * Kept so that onWindowTypeChange can pass a new split type to the existing lookup without
     * rebuilding the layout manager.
     */
    private var spanSizeLookup: LocalVideoSpecialSpanSizeLookupNew? = null

    /**
     * Holds only the night-mode bits of the configuration; 0 means none has been recorded yet, and
     * isUiModeChanged then reports no change.
     */
    private var uiMode: Int = 0
    /**
     * True until the first onFragmentResume; it also blocks the full list refresh in
     * onWindowTypeChange before that first resume.
     */
    private var firstResume: Boolean = true
    /**
     * Set when a resume happens during edit mode; setSelectMode clears it and calls
     * removeAllVideos when edit mode ends.
     */
    private var needsRefresh: Boolean = false

    override fun trackPageID(): String = "9005"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // called.
        setHasOptionsMenu(true)
        // Runs before onCreateView, so categoryName is ready for the toolbar title set in
        // initView.
        initArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_category_detail, container, false)
        // The order matters: initView finds the recycler view that initRecyclerView configures,
        // and initData needs tabAdapter to exist before the observer delivers data.
        initView(view)
        initRecyclerView()
        initData()
        uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return view
    }

    override fun initWindowTypeObserver() {
        super.initWindowTypeObserver()
        currentResponsiveUIModel()?.let {
            // Copies the column count of the current responsive model into the query parameters.
            queryParams.itemColumnCount = it.columnCount()
        }
    }

    private fun refreshEmptyState() {
        val isEmpty = isListEmpty()
        if (isEmpty) {
            pageStatusView?.noData()
        } else {
            pageStatusView?.loadSuccess()
        }
        // Visibility is written only when it differs from the target, and on an empty list the
        // edit menu item is disabled as well.
        reboundRecyclerView?.let { view ->
            val targetVisibility = if (isEmpty) View.GONE else View.VISIBLE
            if (view.visibility != targetVisibility) {
                view.visibility = targetVisibility
            }
        }
        editMenuItem?.isEnabled = !isEmpty
    }

    private fun initRecyclerView() {
        tabAdapter = CalneTroTabListAdapter(ItemContext(this)).apply {
            diffEnabled = false
        }
        tabAdapter?.selectMode = isCategoryMode
        tabAdapter?.setListener(object : OnItemActionListener<SysAdapterItemInfo> {
            override fun onItemLongClick(view: View?, i: Int, sysAdapterItemInfo: SysAdapterItemInfo) {
                super.onItemLongClick(view, i, sysAdapterItemInfo)
                // Because enterByLongClick is true, setSelectMode picks USER_PICK instead of NONE
                // as the select type.
                setSelectMode(EditStatusBean(isEditMode = true, enterByLongClick = true))
            }

            override fun onSelectChanged(selected: SelectedVideoBean?) {
                selected?.apply { setItemSelect(this) }
            }

            override fun onItemClick(view: View?, i: Int) {
                // A click does nothing when the item has no video list or an empty one; otherwise
                // the list becomes the playing list and then the player opens.
                val item = tabAdapter?.getItem(i)
                val list = item?.localVideoInfoBeans ?: return
                if (list.isEmpty()) return
                updatePlayingList(list)
                LocalVideoNavigator.openVideoPlayer(requireActivity(), true, isCategoryMode)
            }
        })
        reboundRecyclerView?.getRecyclerView()?.apply {
            val splitType = getFragmentWindowSplitType(this@VideoCategoryDetailFragment)
            val lookup = LocalVideoSpecialSpanSizeLookupNew(
                splitType,
                tabAdapter,
                currentResponsiveUIModel()
            )
            spanSizeLookup = lookup
            // Grid of 24 spans whose per-item width comes from the lookup; for example, an item
            // given 6 spans fits 4 to a row.
            layoutManager = RecyclerViewLayoutManagers.gridFactoryWithLookup(
                24,
                lookup
            ).create(this)
            adapter = tabAdapter
            contentView?.let {
                bindLinearScrollVisibility(it, this)
            }
            // The 8 dp top spacing is added only when isCategoryMode is false.
            if (!isCategoryMode) {
                addItemDecoration(TopSpacingItemDecoration(getDp(8)))
            }
        }
    }

    private fun initArguments() {
        val intent = requireActivity().intent
        // The title defaults to the local video string. A category_name extra overrides it, and
        // the !! throws if that extra exists but holds null.
        categoryName = resources.getString(R.string.sys_localvideo_title)
        if (intent.hasExtra("category_name")) {
            categoryName = intent.getStringExtra("category_name")!!
        }
        if (intent.hasExtra("is_trashed_list")) {
            isCategoryMode = intent.getBooleanExtra("is_trashed_list", false)
        }
        // Copied after any override so the query uses the same name as the title.
        queryParams.videoCategoryName = this.categoryName
    }

    private fun initData() {
        initListLiveDataObserve()
        (viewModelProvider.get() as SysLocalVideoViewModel).uiBundleLiveData
            .observe(viewLifecycleOwner) { p ->
                adapterItems = p.second
                // adapterItems is assigned before refreshEmptyState and before the adapter update.
                refreshEmptyState()
                // A value change calls replaceData, a position change uses the diffing replace,
                // and any other type does a plain setDataList.
                when (p.first.listRefreshType) {
                    ListRefreshType.REFRESH_TYPE_DATA_VALUE_CHANGE ->
                        tabAdapter?.replaceData(adapterItems)
                    ListRefreshType.REFRESH_TYPE_DATA_POS_CHANGE ->
                        tabAdapter?.replaceDataWithDiff(adapterItems)
                    else -> tabAdapter?.setDataList(adapterItems)
                }

                val bundle = p.first
                // In edit mode with a bulk select type such as ALL or NONE, the selection is
                // rebuilt from the bundle's videos. Per-item picks under USER_PICK already arrive
                // through onSelectChanged.
                if (bundle.editMode && bundle.selectType != VideoSelectType.USER_PICK) {
                    getVideosForBundle(
                        bundle,
                        categoryName
                    ).apply {
                        setItemSelect(SelectedVideoBean(this, isNotEmpty(), bundle.selectType))
                    }
                }
            }
    }

    private fun initView(view: View) {
        initWindowTypeObserver()
        shareHelper = VideoShareManager(requireActivity())
        toolbar = view.findViewById(com.support.appcompat.R.id.toolbar)
        reboundRecyclerView = view.findViewById(R.id.recycler_view)
        contentLayout = view.findViewById(R.id.content)
        navigationView = findNavigationView(view)
        pageStatusView = view.findViewById(R.id.page_status_view)
        contentView = view.findViewById(R.id.divider_line)
        initStateView()
        initBottomNavigation()
        StatusBarUtils.setupToolbarTitleLegacy(
            activity as AppCompatActivity?,
            contentLayout,
            categoryName
        )
    }

    private fun initBottomNavigation() {
        navigationView?.apply {
            // The wrapper is kept in bottomMarginView so that updateToolbarForSelectMode can show
            // or hide the navigation view through it.
            bottomMarginView = BottomMarginView().addView(this).also {
                setOnNavigationItemSelectedListener {
                    // A tap within 500 ms of the previous one skips handleMenuItem and the
                    // listener returns false.
                    if (!ClickThrottle.isWithinInterval(500L)) {
                        handleMenuItem(it)
                        true
                    } else false
                }
            }
        }
    }

    override fun onFragmentResume(isResume: Boolean) {
        super.onFragmentResume(isResume)
        if (firstResume) {
            // On the first resume the trash list loads only when isCategoryMode is set and
            // preloading is not skipped. Later resumes call removeAllVideos at once, or defer it
            // through needsRefresh while editing.
            if (!ComponentUtils.shouldSkipPreload() && isCategoryMode) {
                val vm = viewModelProvider.get() as SysLocalVideoViewModel
                vm.loadTrashedVideo()
            }
            firstResume = false
        } else if (!queryParams.editMode) {
            removeAllVideos()
        }else{
            needsRefresh = true
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onWindowTypeChange(
        force: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        // A full refresh runs only after the first resume.
        if (!firstResume) {
            tabAdapter?.apply {
                refreshList(ListRefreshType.REFRESH_TYPE_ALL)
            }
        }
        spanSizeLookup?.setSplitType(windowSplitType)
        reboundRecyclerView?.apply { applySpecialPadding(windowType) }
        // Any window type change dismisses the open dialogs and the share progress, and ends edit
        // mode.
        operatorHelper.dismissDialogs()
        operatorHelper.dismissRestoreDialogs()
        shareHelper?.dismissProgressDialog()
        if (queryParams.editMode) {
            setSelectMode(EditStatusBean(isEditMode = false))
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The items are cached here because onCreateOptionsMenu only inflates the menu. Edit is
        // hidden during edit mode and disabled on an empty list.
        editMenuItem = menu.findItem(R.id.edit)
        selectAllMenuItem = menu.findItem(R.id.action_select_all)
        cancelMenuItem = menu.findItem(R.id.cancel)
        editMenuItem?.isVisible = !queryParams.editMode
        editMenuItem?.isEnabled = !isListEmpty()
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates with the activity's menuInflater, not the inflater passed in.
        activity?.menuInflater?.inflate(R.menu.menu_trash_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> activity?.finish()
            R.id.cancel -> {
                setSelectMode(EditStatusBean(isEditMode = false))
            }

            R.id.edit -> {
                setSelectMode(EditStatusBean(isEditMode = true))
            }

            R.id.action_select_all -> {
                // The title text decides the action: if the button currently reads "deselect all"
                // it selects NONE, and any other title selects ALL.
                selectAllMenuItem?.title?.let { title ->
                    if (!title.equals(ResourceUtils.getString(R.string.str_local_all_deselect_all))) {
                        setSelectType(VideoSelectType.ALL)
                    } else {
                        setSelectType(VideoSelectType.NONE)
                    }
                }
            }
        }
        // Every item, handled or not, falls through to super, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isUiModeChanged(newConfig)) {
            shareHelper?.requestCancel()
        }
    }

    private fun isUiModeChanged(newConfig: Configuration): Boolean {
        // Example: with a recorded day mode, a switch to night returns true once and records
        // night, so a repeat call with the same configuration returns false.
        if (uiMode != 0 && uiMode != (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK)) {
            uiMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        operatorHelper.dismissDialogs()
        operatorHelper.dismissRestoreDialogs()
        shareHelper?.cancelShare()
        // Calls cleanData on each item currently held.
        for (i in adapterItems.indices) {
            adapterItems[i].cleanData()
        }
    }

    private fun setSelectMode(status: EditStatusBean) {
        val oldEdit = queryParams.editMode
        // Requesting the current mode is a no-op, so repeated exits from cancel, delete or window
        // changes are harmless.
        if (status.isEditMode == queryParams.editMode) return
        // queryParams.editMode must change before updateToolbarForSelectMode, because
        // updateSelectMenu checks it.
        queryParams.editMode = status.isEditMode
        updateToolbarForSelectMode(status.isEditMode)
        queryParams.videoSelectType = if (status.isEditMode) {
            // Entering edit mode also clears needShowOpenMore, and leaving it always resets the
            // select type to NONE.
            queryParams.needShowOpenMore = false
            if (status.enterByLongClick) VideoSelectType.USER_PICK else VideoSelectType.NONE
        } else VideoSelectType.NONE
        animateEditModeTransition(requireActivity(), status.isEditMode)
        refreshList(ListRefreshType.REFRESH_TYPE_DATA_VALUE_CHANGE)
        // Runs the reload deferred by onFragmentResume, only on a real transition from editing to
        // normal.
        if (oldEdit && !queryParams.editMode && needsRefresh) {
            needsRefresh = false
            removeAllVideos()
        }
    }

    private fun updateToolbarForSelectMode(isSelectMode: Boolean) {
        editMenuItem?.isVisible = !isSelectMode
        selectAllMenuItem?.isVisible = isSelectMode
        cancelMenuItem?.isVisible = isSelectMode
        toolbar?.setIsTitleCenterStyle(isSelectMode)
        bottomMarginView!!.setDisplay(navigationView!!, isSelectMode)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(!isSelectMode)
        // Leaving select mode resets listState to the default and restores the category title. The
        // updateSelectMenu call that follows acts only while editing.
        if (!isSelectMode) {
            listState = BaseFileCategoryFragment.getDefaultListState()
            toolbar?.setTitle(categoryName)
        }
        updateSelectMenu()
    }

    private fun updateSelectMenu() {
        if (queryParams.editMode) {
            // Example: with every video selected, the button reads "deselect all" and the toolbar
            // shows the text built from the selection.
            selectAllMenuItem?.title = if (listState.isAllSelected) {
                ResourceUtils.getString(R.string.str_local_all_deselect_all)
            } else {
                ResourceUtils.getString(R.string.str_local_all_select_all)
            }
            toolbar?.title = operatorHelper.buildSelectionText(listState)
            navigationView?.apply {
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    // Every bottom menu item is enabled only while at least one video is selected.
                    item.isEnabled = listState.selectedVideos.size != 0
                }
            }
        }
    }

    private fun setItemSelect(select: SelectedVideoBean) {
        // Selection reports arriving outside edit mode are ignored.
        if (queryParams.editMode) {
            val oldSelect = listState
            listState = select
            updateSelectMenu()
            // When the selection type switches to USER_PICK, for example after the user untoggles
            // one item of a select-all, setSelectType propagates the new type.
            if (oldSelect.selectionType != listState.selectionType &&
                listState.selectionType == VideoSelectType.USER_PICK
            ) {
                setSelectType(VideoSelectType.USER_PICK)
            }
        }
    }

    override fun onDelete(deleteInfo: ArrayList<LocalVideoInfoBean>) {
        super.onDelete(deleteInfo)
        // Edit mode is left first, then the removed videos are marked as a position change, the
        // type that the observer maps to replaceDataWithDiff.
        setSelectMode(EditStatusBean(isEditMode = false))
        if (deleteInfo.isNotEmpty()) {
            queryParams.listRefreshType = ListRefreshType.REFRESH_TYPE_DATA_POS_CHANGE
            deleteVideos(deleteInfo)
        }
        refreshEmptyState()
    }

    override fun onRecover(recoverInfo: ArrayList<LocalVideoInfoBean>) {
        super.onRecover(recoverInfo)
        // Same flow as onDelete, but the recovered videos are removed through the view model's
        // removeTrashedVideos.
        setSelectMode(EditStatusBean(isEditMode = false))
        if (recoverInfo.isNotEmpty()) {
            queryParams.listRefreshType = ListRefreshType.REFRESH_TYPE_DATA_POS_CHANGE
            val vm = viewModelProvider.get() as SysLocalVideoViewModel
            vm.removeTrashedVideos(recoverInfo)
        }
        refreshEmptyState()
    }

    /**
     * Returns true only when it actually left edit mode, and false when the fragment was not
     * editing.
     */
    fun exitSelectMode(): Boolean = if (queryParams.editMode) {
        setSelectMode(EditStatusBean(isEditMode = false))
        true
    } else {
        false
    }

}
