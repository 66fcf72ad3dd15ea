/*
 * Runs a tabbed local-video screen: a ViewPager2 with a list tab, a file tab and a third tab that
 * exists only when the weekly prompt is due and online video is on, plus a toolbar menu and bottom
 * bar that switch into an edit mode for selecting, sharing and deleting videos. Data loads only
 * once storage permission is held, and both onFragmentResume and the permission result go through
 * loadData, which builds the pager and starts watching the view model's loading state. Edit mode
 * lives in the single flag inEditMode and is changed only through setEditMode, which is called
 * from menu clicks, back presses, page changes, window changes and the "video_edit" bus channel.
 * While editing, the selection arrives on "select_video_changed" and drives the toolbar title and
 * the bottom bar. Menu item references are captured in onPrepareOptionsMenu, so earlier menu
 * updates are skipped by the null-safe calls.
 */
package com.oplus.localvideo.ui

import com.oplus.localvideo.R
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import app.AppContextHolder
import display.DisplayState
import almetia.startFlexibleActivity
import app.log4.YoliLog as LogUtils
import app.pref.PrefsHelper

import com.garberex.appcompat.bottomnavigation.COUINavigationView
import com.garberex.appcompat.tablayout.COUITabLayout
import com.garberex.appcompat.tablayout.COUITabLayoutMediator
import com.garberex.appcompat.toolbar.COUIToolbar
import com.garberex.appcompat.viewpager.COUIViewPager2
import com.garberex.appcompat.viewpager.adapter.COUIFragmentStateAdapter
import com.garberex.responsiveui.config.UIConfig
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.mid_kit.common.permission.RuntimePermissionHelper
import com.heytap.mid_kit.common.permission.constants.PermissionGroupType
import com.heytap.mid_kit.common.view.BottomMarginView
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.LazyProvider
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.compat.PermissionCompat
import com.heytap.yoli.component.extendskt.updateRedDot
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.setStatusBarColor
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.maintabact.MainTabActivity
import com.oplus.localvideo.bean.EditStatusBean
import com.oplus.localvideo.bean.LocalVideoInfoBean
import com.oplus.localvideo.bean.SelectedVideoBean
import com.oplus.localvideo.bean.VideoSelectType
import com.oplus.localvideo.share.VideoShareManager
import com.oplus.localvideo.ui.setting.LocalVideoSettingActivity
import com.oplus.localvideo.utils.EventBusHelper
import com.oplus.localvideo.utils.LocalVideoActionListener
import com.oplus.localvideo.utils.VideoOperatorHelper
import com.oplus.localvideo.utils.WeeklyPromptManager
import com.oplus.localvideo.viewmodel.SysLocalVideoViewModel

class LocalVideoChannelPageFragment : BaseFragment(), LocalVideoActionListener {

    /**
     * 组件间交互状态。
     */
    private var inEditMode = false

    /**
     * Read from the "is_show_back" argument. When true, this fragment shows its own up arrow and
     * shows or hides its own bottom bar; otherwise the host is told about edit mode over the event
     * bus.
     */
    private var showBack = false

    private var isLoaded = false

    /**
     * A snapshot of PrefsHelper.isOnlineVideo() taken in initView. When true, the delete item
     * stays hidden after edit mode ends.
     */
    private var rankEnabled = false

    /**
     * Set when a resume happens during edit mode, so the video reload waits; setEditMode runs that
     * reload once when edit mode turns off.
     */
    private var pendingRefresh = false

    /**
     * Holds the night bits of the configuration (uiMode masked with UI_MODE_NIGHT_MASK), recorded
     * in onCreateView. A value of 0 means nothing is recorded yet, so isUiModeChanged reports no
     * change until then.
     */
    private var uiMode = 0x00

    /**
     * Holds the latest selection received while editing. It is reset to DEFAULT_SELECTION on a
     * posted runnable after edit mode ends.
     */
    private var selection: SelectedVideoBean = DEFAULT_SELECTION

    private val permissionHelper = RuntimePermissionHelper()

    private var operatorHelper = VideoOperatorHelper()

    /**
     * Resolved on first get() and scoped through the host activity, so nothing touches the
     * activity before the fragment is attached.
     */
    private val viewModelProvider = LazyProvider {
        HeytapViewModelProviders.of(requireActivity()).get(SysLocalVideoViewModel::class.java)
    }

    /**
     * 视图相关属性
     */
    private var currentPage = 0x00

    private var toolbar: COUIToolbar? = null

    private var contentLayout: ConstraintLayout? = null

    private var tabLayout: COUITabLayout? = null

    private var bottomMarginView: BottomMarginView? = null

    private var viewPager: COUIViewPager2? = null

    /**
     * Kept so that a rebuilt pager can unregister the previous callback before it registers a new
     * one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private var statusView: STPageStatusView? = null

    private var shareHelper: VideoShareManager? = null

    private var navigationView: COUINavigationView? = null

    /**
     * Three titles filled in onCreate, indexed by tab position; the third is used only when the
     * third tab exists.
     */
    private var tabTitles: Array<String?>? = null

    /**
     * Null until initViewPager first runs; loadData treats null or empty as the signal to build
     * the pager.
     */
    private var fragmentList: List<Fragment>? = null

    /**
     * Returns null when the list is missing or currentPage is past its end. For example, with two
     * tabs and currentPage 2 it returns null.
     */
    private val currentFragment: Fragment?
        get() = if (fragmentList.isNullOrEmpty() || fragmentList!!.size <= currentPage) null
        else fragmentList!![currentPage]

    private var menuEdit: MenuItem? = null

    private var menuDelete: MenuItem? = null

    private var menuCancel: MenuItem? = null

    private var menuSelectAll: MenuItem? = null

    private var menuSettings: MenuItem? = null

    /**
     * 1 when the host is MainTabActivity and 0 otherwise; it is passed to the permission helper
     * when results arrive.
     */
    private val fragmentSource: Int
        get() = if (requireActivity() is MainTabActivity) {
            1
        } else {
            0
        }

    /**
     * 申请权限
     */
    private fun requestStoragePermission() {
        // Requests permission only if it is needed. The result comes back through
        // onRequestPermissionsResult, which calls loadData again.
        permissionHelper.checkPermissionIfNeed(
            this, PermissionGroupType.storagePermissionCompatible, "9001"
        )
    }

    /**
     * 加载数据
     *
     * @return 需要申请权限时返回 true
     */
    private fun loadDataIfPermitted(): Boolean {
        // Returns true only when a permission request was started, so onFragmentResume skips its
        // reload until permission is granted.
        if (PermissionCompat.hasStoragePermissions(AppContextHolder.getInstance().getAppContext())) {
            loadData()
        } else {
            requestStoragePermission()
            return true
        }
        return false
    }

    /**
     * 关闭发现Tab红点
     */
    private fun hideRedPoint() {
        // onFragmentResume reads this preference before showing the dot again, so it is saved
        // before the dot is cleared.
        PrefsHelper.saveLocalVideoFindTabVisible(View.GONE)
        setRedPointVisible(false)
    }

    /**
     * 初始化 View, 设置 Click Listener.
     *
     * @param view 根 View
     */
    private fun initView(view: View) {
        initWindowTypeObserver()
        // Creates the share manager here. Its share is cancelled in onDestroy, and its request is
        // cancelled when the night mode changes.
        shareHelper = VideoShareManager(requireActivity())
        toolbar = view.findViewById(com.support.appcompat.R.id.toolbar)
        contentLayout = view.findViewById(R.id.constraint_layout)
        viewPager = view.findViewById(R.id.view_pager)
        statusView = view.findViewById(R.id.page_status_view)
        tabLayout = view.findViewById(R.id.tab_layout)
        navigationView = view.findViewById(R.id.navigation_view)
        if (null != navigationView) {
            // Wraps the bottom bar so that setDisplay can show or hide it later. This is skipped
            // when the layout has no navigation view.
            bottomMarginView = BottomMarginView().addView(navigationView!!)
        }

        // 本地视频编辑模式下 点击事件
        navigationView?.let {
            it.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(item: MenuItem): Boolean {
                    // 点击太快，只响应第一次
                    if (ClickThrottle.isWithinInterval(500L)) {
                        return false
                    }
                    if (item.itemId == R.id.bottom_menu_share) {
                        shareSelected()
                    } else if (item.itemId == R.id.bottom_menu_delete) {
                        delete()
                    }
                    return true
                }
            })
        }

        // A retry runs the permission check again, which either loads the data or asks for
        // permission again.
        statusView?.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {

            override fun onClick(view: View, isReload: Boolean) {
                loadDataIfPermitted()
            }
        }, false)
        StatusBarUtils.setupToolbar(
            activity as AppCompatActivity?,
            contentLayout,
            R.string.status_bar_title
        )
        // The view is looked up from the root view, so it may sit outside this fragment's layout;
        // it is always hidden.
        val blurRulesView = contentLayout?.rootView?.findViewById<View>(R.id.rv_blur_rule)
        blurRulesView?.setVisibility(View.GONE)
        // Read only here, so later changes to the online setting do not update rankEnabled.
        rankEnabled = PrefsHelper.isOnlineVideo()
    }

    /**
     * 初始化 ViewPager
     */
    private fun initViewPager() {
        val tempFragmentList = ArrayList<Fragment>()
        // The list is stored before it is filled, so currentFragment and the adapter read the same
        // instance.
        fragmentList = tempFragmentList
        tempFragmentList.add(LocalVideoListDetailsFragment())
        tempFragmentList.add(LocalVideoFileTabFragment())

        // The third tab needs both conditions. isTabCountReady checks the same pair to decide when
        // the pager must be rebuilt.
        if (WeeklyPromptManager.isPromptDue() && PrefsHelper.isOnlineVideo()) {
            tempFragmentList.add(LocalVideoRankFragment())
        }

        // The adapter returns the prebuilt instances by position instead of creating new ones.
        val mPageAdapter = object : COUIFragmentStateAdapter(this) {

            override fun createFragment(position: Int): Fragment {
                return tempFragmentList[position]
            }

            override fun getItemCount(): Int {
                return tempFragmentList.size
            }
        }

        viewPager?.let {
            if (ComponentUtils.shouldDisableNestedScroll()) {
                it.getChildAt(0).setNestedScrollingEnabled(false)
            }
            it.offscreenPageLimit = 1
            it.setOverScrollEnable(false)
            it.adapter = mPageAdapter
            if (tabLayout != null) {
                // Tab text is taken from tabTitles by position. With only two tabs, index 2 is
                // never requested.
                COUITabLayoutMediator(
                    tabLayout!!,
                    it
                ) { tab, position ->
                    tabTitles?.let { titles ->
                        tab.text = titles[position]
                    }
                }.attach()
            }
        }

        // Removing the old callback first keeps callbacks from piling up when loadData rebuilds
        // the pager.
        pageChangeCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                when (position) {
                    0x00 -> {
                        // Edit is enabled from the last loading result; before any value arrives
                        // it defaults to enabled.
                        menuEdit?.isEnabled = viewModelProvider.get()
                            .loadingLiveData.value ?: true
                        menuEdit?.isVisible = !inEditMode
                    }
                    0x01 -> {
                        // Moving to the file tab while editing ends edit mode and hides the bottom
                        // bar directly.
                        if (inEditMode) {
                            setEditMode(false)
                            // This post also reaches observeLiveData, which calls
                            // setEditMode(false) a second time. In that second call save is
                            // already false, so the deferred reload cannot run twice.
                            EventBusHelper.postBean("video_edit", EditStatusBean(false))
                            if (null != navigationView && null != bottomMarginView) {
                                bottomMarginView?.setDisplay(
                                    navigationView!!, DisplayState.GONE
                                )
                            }
                        }
                        menuEdit?.isVisible = false
                    }
                    0x02 -> {
                        // 退出编辑模式
                        setEditMode(false)
                        EventBusHelper.postBean("video_edit", EditStatusBean(false))
                        hideRedPoint()
                    }
                    else -> {
                    }
                }
            }
        }.also { viewPager?.registerOnPageChangeCallback(it) }
    }

    /**
     * Returns true when online video is on and the presence of tab 2 disagrees with isPromptDue.
     * For example, if the tab exists but the prompt is no longer due, the result is true and
     * loadData rebuilds the pager without that tab. When online video is off the result is always
     * false.
     */
    private fun isTabCountReady(): Boolean = when {
        !PrefsHelper.isOnlineVideo() -> false
        (tabLayout?.getTabAt(0x02) != null) != WeeklyPromptManager.isPromptDue() -> {
            true
        }
        else -> false
    }

    private fun isUiModeChanged(configuration: Configuration): Boolean {
        // Returns true only when a baseline exists and the night bits differ, and then stores the
        // new bits. Example: stored 0x20 (night yes), new configuration 0x10 (night no), result
        // true, uiMode becomes 0x10.
        if (uiMode != 0x00 && uiMode != configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            uiMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return true
        }
        return false
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        LogUtils.info(TAG, "Load Data")
        if (PermissionCompat.hasStoragePermissions(context)) {
            // The pager is built on the first load, or when the third tab must appear or
            // disappear; any other resume keeps the existing pages.
            if (null == fragmentList || fragmentList.isNullOrEmpty() || isTabCountReady()) {
                // 显示内容View
                contentLayout?.visibility = View.VISIBLE
                initViewPager()
                menuEdit?.isVisible = true
                menuEdit?.isEnabled = true
                statusView?.loadSuccess()
                // initObserver removes its earlier observer first, so repeated builds leave only
                // one.
                initObserver()
            }
        } else if (null != statusView && !statusView!!.hasFailureStatus()) {
            // 隐藏内容View
            contentLayout?.visibility = View.GONE
            menuEdit?.isEnabled = false
            statusView?.loadFailure()
        }
    }

    private fun setRedPointVisible(isVisible: Boolean) {
        // Acts only on tab index 2 and does nothing when that tab is absent. Showing sets
        // pointMode 1 and a count of 1; hiding sets pointMode 0 and runs the scale animation with
        // false. Both paths then redraw the tab.
        val tabLayout = tabLayout?.getTabAt(0x02)
        if (tabLayout != null) {
            if (isVisible) {
                val redPoint = tabLayout.redPoint
                if (redPoint != null) {
                    redPoint.pointMode = 1
                    redPoint.updateRedDot(1, null)
                }
            } else {
                val redPoint = tabLayout.redPoint
                if (redPoint != null) {
                    redPoint.pointMode = 0
                    redPoint.executeScaleAnim(false)
                }
            }
            tabLayout.updateTabView()
        }
    }

    /**
     * 设置编辑状态下UI变化
     *
     * @param isEditMode
     */
    private fun setEditMode(isEditMode: Boolean) {
        // The old value is kept so the deferred reload runs only on a change from true to false.
        // Example: a resume while editing sets pendingRefresh; a later Cancel gives save true and
        // inEditMode false, so the reload runs once.
        val save = inEditMode
        inEditMode = isEditMode
        if (save && !inEditMode && pendingRefresh) {
            pendingRefresh = false
            viewModelProvider.get().loadLocalVideo()
        }
        if (showBack) {
            navigationView?.let {
                bottomMarginView?.setDisplay(it, isEditMode)
            }
        } else {
            EventBusHelper.postBoolean("event_local_video_navigationtool", isEditMode)
        }
        // Swiping between tabs is blocked while editing.
        viewPager?.isUserInputEnabled = !isEditMode
        menuEdit?.isVisible = !isEditMode && currentPage == 0x00
        menuSelectAll?.isVisible = isEditMode
        menuCancel?.isVisible = isEditMode
        menuSettings?.isVisible = !isEditMode && PrefsHelper.isOnlineVideo()
        toolbar?.setIsTitleCenterStyle(isEditMode)
        if (showBack) {
            (activity as? AppCompatActivity)?.let {
                it.supportActionBar?.setDisplayHomeAsUpEnabled(!isEditMode)
            }
        }
        if (!isEditMode) {
            // The reset is posted to the pager's message queue, so it applies after this call
            // returns. Selection events arriving in between are ignored because inEditMode is
            // already false.
            viewPager?.post(Runnable {
                selection = DEFAULT_SELECTION
                menuDelete?.isVisible = !rankEnabled
                toolbar?.setTitle(R.string.status_bar_title)
            })
        }
        requireActivity().setStatusBarColor(isEditMode)
        // refreshEditTitle returns early when not editing, so only entering edit mode updates the
        // title here.
        refreshEditTitle()
    }

    private fun refreshEditTitle() {
        if (!inEditMode) {
            return
        }
        // Without showBack, the host receives the selected count over the bus. Here it also gets
        // the title, because the toolbar title is not reset.
        if (!showBack) {
            EventBusHelper.postInt("event_local_video_selectvideocount", selection.selectedVideos.size)
        }
        // onOptionsItemSelected reads this title back to decide whether Select All posts NONE or
        // ALL.
        menuSelectAll?.title = if (selection.isAllSelected) {
            ResourceUtils.getString(R.string.key_deselect_all)
        } else {
            ResourceUtils.getString(R.string.key_select_all)
        }
        menuDelete?.isVisible = false
        toolbar?.title = operatorHelper.buildSelectionText(selection)
        navigationView?.let {
            val size = it.menu.size()
            for (idx in 0 until size) {
                // The bottom share and delete items are enabled only when at least one video is
                // selected.
                it.menu.getItem(idx).isEnabled = selection.selectedVideos.size != 0
            }
        }
    }

    /**
     * Used on destroy and on a window-type change. It drops the listener that delete sets, along
     * with any open dialogs and held resources.
     */
    private fun releaseHelpers() {
        operatorHelper.clearListener()
        operatorHelper.dismissDialogs()
        operatorHelper.releaseResources()
    }

    /**
     * Sets isLoaded, changes the status view's label to the app name and ends with edit mode off.
     */
    override fun onEditModeEnter() {
        super.onEditModeEnter()
        isLoaded = true
        val statusLab = statusView?.findViewById<View>(R.id.status_label) as TextView
        statusLab.setText(R.string.app_name)
        setEditMode(false)
    }

    /**
     * Scrolls only when the current page implements LocalVideoListView; other tabs ignore the
     * call.
     */
    fun refreshCurrentPage() {
        currentFragment?.let {
            if (it is LocalVideoListView) {
                (it as LocalVideoListView).scrollToTop()
            }
        }
    }

    /**
     * Reached through operatorHelper, because delete registers this fragment as its listener. It
     * turns edit mode off and broadcasts the deleted items on "delete_selected".
     */
    override fun onDelete(deleteInfo: ArrayList<LocalVideoInfoBean>) {
        super.onDelete(deleteInfo)
        isLoaded = false
        EventBusHelper.postBean("video_edit", EditStatusBean(false))
        EventBusHelper.postVideoList("delete_selected", deleteInfo)
    }

    /**
     * The listener is set before deleting, so the result arrives in onDelete. The current
     * selection is passed as it stands.
     */
    fun delete() {
        operatorHelper.setListener(this)
        operatorHelper.deleteSelectedVideos(requireActivity(), selectBean = selection)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val uiModeChanged = isUiModeChanged(newConfig)
        // The permission helper is told on every configuration change. The share request and
        // permission UI are reset only when the night bits changed.
        permissionHelper.whetherToSwitchUIModel(uiModeChanged)
        if (uiModeChanged) {
            shareHelper?.requestCancel()
            permissionHelper.onActivityConfigurationChanged(requireActivity())
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        exitTrack()
        // Without this call, the menu callbacks below are not delivered to this fragment.
        setHasOptionsMenu(true)
        arguments?.let {
            // Bundle.getBoolean returns false when the key is absent, so the up arrow stays hidden
            // by default.
            showBack = it.getBoolean("is_show_back")
        }
        tabTitles = arrayOfNulls<String?>(0x03).apply {
            set(0x00, getString(R.string.sys_localvideo_list_details_tab))
            set(0x01, getString(R.string.sys_localvideo_file_details_tab))
            set(0x02, getString(R.string.sys_localvideo_find_tab))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.menuInflater?.inflate(R.menu.local_video_list_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val rootView = inflater.inflate(
            R.layout.local_video_fragment, group, false
        )
        initView(rootView)
        observeLiveData()
        // The baseline is recorded here. Before this, uiMode is 0 and isUiModeChanged always
        // returns false.
        uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        isLoaded = false
        shareHelper?.cancelShare()
        releaseHelpers()
    }

    override fun onFragmentResume(isVisible: Boolean) {
        super.onFragmentResume(isVisible)
        // If permission is held, videos and trashed videos reload now, unless edit mode is on, in
        // which case the reload waits for setEditMode.
        if (!loadDataIfPermitted()) {
            if (!inEditMode) {
                viewModelProvider.get().loadLocalVideo()
                viewModelProvider.get().loadTrashedVideo()
            } else {
                pendingRefresh = true
            }
        }

        // The dot on the third tab comes back on each resume while another tab is shown and the
        // preference says it is visible.
        if (currentPage != 0x02 && PrefsHelper.isLocalVideoFindTabVisible()) {
            setRedPointVisible(true)
        }
        PrefsHelper.setLocalVideoFindTabFirstOpened(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            // Without online video, Up sends the task to the back instead of finishing the
            // activity.
            if (!PrefsHelper.isOnlineVideo()) {
                requireActivity().moveTaskToBack(false)
            } else {
                requireActivity().finish()
            }
        } else if (itemId == R.id.menu_cancel) {
            // 取消编辑
            setEditMode(false)
            EventBusHelper.postBean("video_edit", EditStatusBean(false))
        } else if (itemId == R.id.menu_edit) {
            setEditMode(true)
            EventBusHelper.postBean("video_edit", EditStatusBean(true))
        } else if (itemId == R.id.menu_select_all) {
            val title = menuSelectAll?.title
            if (title != null) {
                // If the title currently reads "deselect all", NONE is posted; otherwise ALL is
                // posted.
                EventBusHelper.postVideoSelectType(
                    "edit_select_type_change",
                    when (title == ResourceUtils.getString(R.string.key_deselect_all)) {
                        true -> VideoSelectType.NONE
                        else -> VideoSelectType.ALL
                    }
                )
            }
        } else if (itemId == R.id.menu_delete) {
            // Taps within 500 ms of the previous tap are ignored.
            if (!ClickThrottle.isWithinInterval(500L)) {
                operatorHelper.showConfirmationDialog(requireActivity())
            }
        } else if (itemId == R.id.menu_settings) {
            if (!ClickThrottle.isWithinInterval(500L)) {
                activity?.let {
                    it.startFlexibleActivity(Intent(it, LocalVideoSettingActivity::class.java))
                }
            }
        }
        // Always returns the superclass result, even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        (activity as AppCompatActivity?)?.let {
            it.supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
        }
        // Captures item references each time the menu is prepared; later setEditMode and loadData
        // calls update these references.
        menuEdit = menu.findItem(R.id.menu_edit).also {
            // Edit is hidden while editing, and until storage permission is held, since there is
            // no list to edit without it.
            it?.isVisible = !inEditMode && PermissionCompat.hasStoragePermissions(AppContextHolder.getInstance().getAppContext())
        }
        menuSelectAll = menu.findItem(R.id.menu_select_all)
        menuCancel = menu.findItem(R.id.menu_cancel)
        menuDelete = menu.findItem(R.id.menu_delete)
        menuSettings = menu.findItem(R.id.menu_settings)
        super.onPrepareOptionsMenu(menu)
        // Offline, delete is always visible and settings hidden, overriding the edit-mode values
        // whenever the menu is prepared again.
        if (!PrefsHelper.isOnlineVideo()) {
            menuDelete?.isVisible = true
            menuSettings?.isVisible = false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(
            activity, requestCode, permissions, grantResults, fragmentSource
        )
        // Runs whatever the result: it loads on a grant and shows the failure page on a denial.
        loadData()
    }

    override fun onWindowTypeChange(
        isFullScreen: Boolean, windowType: UIConfig.WindowType, windowSplitType: WindowSplitType
    ) {
        // A window change during editing drops edit mode and releases the operator helper's
        // dialogs and resources.
        if (inEditMode) {
            isLoaded = false
            releaseHelpers()
            setEditMode(false)
            EventBusHelper.postBean("video_edit", EditStatusBean(false))
        }
    }

    /**
     * Returns true only when the back press was consumed by leaving edit mode.
     */
    fun handleBackPress(): Boolean {
        if (inEditMode) {
            setEditMode(false)
            EventBusHelper.postBean("video_edit", EditStatusBean(false))
            return true
        }
        return false
    }

    /**
     * Both observers follow the view lifecycle. The "video_edit" observer also receives this
     * fragment's own posts.
     */
    private fun observeLiveData() {
        // 监听编辑状态发生改变
        LiveDataBus.get()
            .with("video_edit", EditStatusBean::class.java)
            .observe(viewLifecycleOwner, Observer<EditStatusBean> { editStatus ->
                setEditMode(editStatus.isEditMode)
            })
        // 监听视频选择发生改变
        LiveDataBus.get()
            .with("select_video_changed", SelectedVideoBean::class.java)
            .observe(viewLifecycleOwner, Observer<SelectedVideoBean> { selectedVideoBean ->
                if (inEditMode) {
                    val oldSelection = selection
                    // Selection events outside edit mode are dropped.
                    selection = selectedVideoBean!!
                    refreshEditTitle()
                    // When the selection type switches to USER_PICK from any other type, the
                    // change is broadcast on "edit_select_type_change".
                    if (oldSelection.selectionType != selection.selectionType && selection.selectionType == VideoSelectType.USER_PICK) {
                        EventBusHelper.postVideoSelectType(
                            "edit_select_type_change", VideoSelectType.USER_PICK
                        )
                    }
                }
            })
    }

    private fun isListTabSelected(): Boolean {
        return currentFragment is LocalVideoListDetailsFragment
    }

    private fun initObserver() {
        val loadingLiveData = viewModelProvider.get().loadingLiveData
        // Previous observers are removed first, so rebuilding the pager leaves only one active.
        loadingLiveData.removeObservers(viewLifecycleOwner)
        loadingLiveData.observe(viewLifecycleOwner) { success ->
            if (isListTabSelected()) {
                // Only the list tab's menu state follows loading results; other tabs keep their
                // own Edit visibility.
                menuEdit?.isVisible = !inEditMode
                menuEdit?.isEnabled = success
            }
        }
    }

    fun shareSelected() {
        shareHelper?.shareVideo(selection)
    }

    companion object {

        private const val TAG = "LocalVideoChannelPageFragment"

        /**
         * An empty list, not all selected, type NONE. It is the starting value and the value
         * restored each time edit mode ends.
         */
        private val DEFAULT_SELECTION = SelectedVideoBean(
            ArrayList(), false, VideoSelectType.NONE
        )
    }
}
