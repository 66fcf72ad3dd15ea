/*
 * Shared fragment logic for two lists: the recycle bin when isCategoryMode is true, and one
 * category of local videos otherwise. Nearly every method branches on isCategoryMode to pick the
 * view model's trashed list or its category map, the dialog action, the navigation view id and the
 * empty-state text. Data flows from the SysLocalVideoViewModel LiveData observers into
 * refreshList, which stamps a refresh type into queryParams and sends a copy back to the view
 * model's matching update method. isCategoryMode is read at each call, so it has to be set before
 * observers are registered and before menu or list calls are made.
 */
package com.oplus.localvideo.ui

import android.view.MenuItem
import android.view.View
import com.garberex.appcompat.bottomnavigation.COUINavigationView
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.LazyProvider
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.STPageStatusView
import com.oplus.localvideo.R
import com.oplus.localvideo.bean.ListRefreshType
import com.oplus.localvideo.bean.LocalVideoInfoBean
import com.oplus.localvideo.bean.LocalVideoUiBundle
import com.oplus.localvideo.bean.SelectedVideoBean
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.bean.VideoSelectType
import com.oplus.localvideo.share.VideoShareManager
import com.oplus.localvideo.utils.LocalVideoActionListener
import com.oplus.localvideo.utils.LocalVideoDataManager
import com.oplus.localvideo.utils.VideoOperatorHelper
import com.oplus.localvideo.viewmodel.SysLocalVideoViewModel

/**
 * 本地视频文件列表
 */
open class BaseFileCategoryFragment :
    BaseFragment(),
    LocalVideoActionListener {
    companion object {
        private const val TAG = "VideoCategoryDetailFragment"

        /**
         * A single shared instance with an empty list and NONE selection; getDefaultListState
         * hands out this same object, and listState starts as it.
         */
        private val EMPTY_STATE = SelectedVideoBean(ArrayList(), false, VideoSelectType.NONE)

        /**
         * 默认选中状态为空数据
         */
        fun getDefaultListState() = EMPTY_STATE
    }

    /**
     * 分类名称，默认为“最近删除”
     */
    var categoryName: String = ResourceUtils.getString(R.string.local_video_recently_deleted)

    /**
     * 本地视频更新参数
     */
    var queryParams: LocalVideoUiBundle =
        LocalVideoUiBundle()

    /**
     * 操作弹窗 delete, restore
     */
    var operatorHelper: VideoOperatorHelper = VideoOperatorHelper()

    /**
     * 适配器 Item 列表
     */
    var adapterItems = ArrayList<SysAdapterItemInfo>()

    /**
     * 用于回收站，使用的视频列表
     */
    var videoList = ArrayList<LocalVideoInfoBean>()

    /**
     * 当前选中状态
     */
    var listState: SelectedVideoBean = EMPTY_STATE
    /**
     * Chooses between recycle-bin behaviour (true) and local-video category behaviour (false) in
     * every branching method below.
     */
    var isCategoryMode: Boolean = false
    var navigationView: COUINavigationView? = null
    var pageStatusView: STPageStatusView? = null
    var contentView: View? = null

    var shareHelper: VideoShareManager? = null

    /**
     * The factory passes this fragment to createViewModel, so the view model comes from
     * HeytapViewModelProviders for this fragment; every call site goes through get().
     */
    var viewModelProvider: LazyProvider<SysLocalVideoViewModel> = LazyProvider { createViewModel(this) }

    private fun createViewModel(self: BaseFileCategoryFragment): SysLocalVideoViewModel =
        HeytapViewModelProviders.of(self).get(SysLocalVideoViewModel::class.java)

    /**
     * Handle menu item.
     *
     * @param item MenuItem
     */
    fun handleMenuItem(item: MenuItem) {
        // Each action first sets this fragment as the helper's listener, so results call back
        // here. In the recycle bin the delete call passes an extra true for permanent deletion.
        // Outside it, delete runs without that argument, and share does nothing when shareHelper
        // is null.
        if (isCategoryMode) {
            /*
             * 回收站文件
             */
            if (item.itemId == R.id.list_operator_restore) { // 恢复文件
                operatorHelper.apply {
                    setListener(this@BaseFileCategoryFragment)
                    showRestoreDialog(requireActivity(), listState)
                }
            } else if (item.itemId == R.id.list_operator_delete) { // 彻底删除
                operatorHelper.apply {
                    setListener(this@BaseFileCategoryFragment)
                    deleteSelectedVideos(requireActivity(), isCategoryMode, listState, true)
                }
            }
        } else {
            /*
             * 本地视频文件
             */
            if (item.itemId == R.id.action_share) { // 分享
                shareHelper?.shareVideo(listState)
            } else if (item.itemId == R.id.list_operator_delete) { // 删除
                operatorHelper.apply {
                    setListener(this@BaseFileCategoryFragment)
                    deleteSelectedVideos(requireActivity(), isCategoryMode, listState)
                }
            }
        }
    }

    // ------- 列表调整 ---------------------------------------------------------------
    /**
     * 根据选择类型获取对应列表的引用。
     *
     * @param bundle LocalVideoUiBundle
     * @param name String
     * @return ArrayList<LocalVideoInfoBean>
     */
    fun getVideosForBundle(
        bundle: LocalVideoUiBundle,
        name: String
    ): ArrayList<LocalVideoInfoBean> {
        // Only ALL selection returns a list. Any other type, a LiveData with no value yet, or a
        // name missing from the map gives a new empty list; for example, USER_PICK returns empty
        // even when the category has videos. The map lookup uses the name argument, not
        // categoryName.
        return if (bundle.selectType == VideoSelectType.ALL) {
            if (isCategoryMode) { // 回收站文件
                viewModelProvider.get().trashedListLiveData.value ?: ArrayList()
            } else { // 本地视频文件
                viewModelProvider.get().categoryMapLiveData.value?.get(name) ?: ArrayList()
            }
        } else {
            ArrayList()
        }
    }

    /**
     * 查找底部导航栏
     *
     * @param view View
     * @return COUINavigationView
     */
    fun findNavigationView(view: View): COUINavigationView =
        if (isCategoryMode) { // 回收站文件
            // The two modes use different layout ids for the bottom bar; if the id is absent from
            // the view, the null result fails Kotlin's non-null return check.
            view.findViewById<COUINavigationView>(R.id.navigationView)
        } else { // 本地视频文件
            view.findViewById<COUINavigationView>(R.id.categoryDetailNavigationView)
        }

    // -----------------------------------------------------------------------------------

    /**
     * 初始化列表监听
     */
    fun initListLiveDataObserve() {
        if (isCategoryMode) { // 回收站文件
            // Must run once the fragment's view exists, since viewLifecycleOwner is unavailable
            // before that. The trashed observer replaces videoList with the emitted list itself,
            // while the category observer ignores its payload and only asks for a refresh.
            viewModelProvider.get().trashedListLiveData.observe(viewLifecycleOwner) {
                videoList = it
                refreshList(ListRefreshType.REFRESH_TYPE_DATA_POS_CHANGE)
            }
        } else { // 本地视频文件
            viewModelProvider.get().categoryMapLiveData.observe(viewLifecycleOwner) {
                refreshList(ListRefreshType.REFRESH_TYPE_DATA_POS_CHANGE)
            }
        }
    }

    /**
     * 删除列表视频
     *
     * @param deleteList ArrayList<LocalVideoInfoBean> 待删除列表
     */
    fun deleteVideos(deleteList: ArrayList<LocalVideoInfoBean>) {
        if (isCategoryMode) { // 回收站文件
            // Removal is handed to the view model, and the list updates through the observers
            // registered above, not here.
            viewModelProvider.get().removeTrashedVideos(deleteList)
        } else { // 本地视频文件
            viewModelProvider.get().removeLocalVideos(deleteList)
        }
    }

    /**
     * 加载视频列表
     */
    fun removeAllVideos() {
        if (isCategoryMode) { // 回收站文件
            // Asks the view model to reload the whole list for the current mode; the results
            // arrive through the observers.
            viewModelProvider.get().loadTrashedVideo()
        } else { // 本地视频文件
            viewModelProvider.get().loadLocalVideo()
        }
    }

    /**
     * @param videoSelectType VideoSelectType
     */
    fun setSelectType(videoSelectType: VideoSelectType) {
        // Repeating the current type returns early. Otherwise the new type is stored and, unless
        // it is USER_PICK, a DATA_VALUE_CHANGE refresh follows; for example, NONE to ALL
        // refreshes, while ALL to USER_PICK only records the type.
        if (videoSelectType == this@BaseFileCategoryFragment.queryParams.selectType) return
        queryParams.selectType = videoSelectType
        if (queryParams.selectType != VideoSelectType.USER_PICK) {
            refreshList(ListRefreshType.REFRESH_TYPE_DATA_VALUE_CHANGE)
        }
    }

    /**
     * 配置无数据状态展示
     */
    fun initStateView() {
        pageStatusView?.apply {
            if (isCategoryMode) { // 回收站文件
                setNoData(ResourceUtils.getString(R.string.local_video_no_delete_data), R.drawable.bottom_backup)
            } else { // 本地视频文件
                setNoData(ResourceUtils.getString(R.string.local_video_nothing), R.drawable.st_nothing)
            }
        }
    }

    /**
     * 更新播放列表
     *
     * @param localVideoInfoBeans ArrayList<LocalVideoInfoBean> 待播放列表
     */
    fun updatePlayingList(localVideoInfoBeans: ArrayList<LocalVideoInfoBean>) {
        // Expects a non-empty list: the first element becomes the selected video, and an empty
        // list throws IndexOutOfBoundsException.
        LocalVideoDataManager.getInstance().setSelectedVideo(localVideoInfoBeans[0])
        LocalVideoDataManager.getInstance().setVideoList(
            if (isCategoryMode) { // 回收站文件
                viewModelProvider.get().trashedListLiveData.value ?: localVideoInfoBeans
            } else { // 本地视频文件
                viewModelProvider.get().categoryMapLiveData.value?.get(categoryName) ?: localVideoInfoBeans
            }
        )
    }

    /**
     * 按照动作刷新列表
     *
     * @param listRefreshType ListRefreshType
     */
    fun refreshList(listRefreshType: ListRefreshType) {
        queryParams.listRefreshType = listRefreshType
        if (isCategoryMode) { // 回收站文件
            // A copy is sent, so later changes to queryParams fields here, such as those made by
            // setSelectType, do not alter the bundle already handed to the view model.
            viewModelProvider.get().updateTrashedUi(queryParams.copy())
        } else { // 本地视频文件
            viewModelProvider.get().updateLocalVideoUi(queryParams.copy())
        }
    }

    fun isListEmpty(): Boolean =
        if (isCategoryMode) { // 回收站文件
            // The recycle bin checks videoList, which its observer fills, while category mode
            // checks adapterItems instead.
            videoList.isEmpty()
        } else {
            adapterItems.isEmpty()
        }
}
