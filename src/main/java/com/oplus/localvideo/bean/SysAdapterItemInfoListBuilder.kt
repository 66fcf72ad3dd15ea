/*
 * Turns local video beans into flat lists of adapter rows, each row tagged with an integer
 * viewType that picks its layout. buildItemsSingle sorts and filters a copy of the videos, then
 * emits a category header, either an empty-state row or the video rows (capped when collapsed)
 * with an optional "more" row, and finally the recommendation rows. The trash, positioned and
 * group-by-app builders make other row lists from the same beans. Results are returned as Single
 * subclasses that emit synchronously on the subscribing thread and never call onError. Check state
 * and position are written into the shared LocalVideoInfoBean objects, so the caller's beans
 * change in place.
 */
package com.oplus.localvideo.bean

import android.annotation.SuppressLint
import com.heytap.longvideo.list.pb.PbLocalVideoListV2
import com.heytap.yoli.component.utils.isColumns12
import com.heytap.yoli.component.utils.isColumns4
import com.heytap.yoli.component.utils.isColumns8
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposables

object SysAdapterItemInfoListBuilder {

    /**
     * The category, video and "more" rows are built only when the returned Single is subscribed,
     * not when this method is called. The result pairs the row list with the sorted, filtered
     * video list.
     */
    @JvmStatic
    fun buildItemsSingle(
        localVideoUiBundle: LocalVideoUiBundle,
        localVideoList: ArrayList<LocalVideoInfoBean>?,
        recommendWrap: RecommendWrap
    ): Single<Pair<ArrayList<SysAdapterItemInfo>, ArrayList<LocalVideoInfoBean>>> {
        val adapterItemInfoList = ArrayList<SysAdapterItemInfo>()
        // The ArrayList copy means sorting reorders only this list, not the caller's, though the
        // bean objects stay shared. A null or empty input becomes a fresh empty list, which leads
        // to the empty-state row.
        val localVideoInfoList = if (localVideoList.isNullOrEmpty()) {
            ArrayList()
        } else {
            ArrayList(localVideoList!!)
        }
        return object : Single<Pair<ArrayList<SysAdapterItemInfo>, ArrayList<LocalVideoInfoBean>>>() {

            override fun subscribeActual(observer: SingleObserver<in Pair<ArrayList<SysAdapterItemInfo>, ArrayList<LocalVideoInfoBean>>>) {
                // The empty disposable means disposing does not stop or undo the synchronous build
                // below.
                observer.onSubscribe(Disposables.empty())
                val localVideoBeanList = buildLocalVideoItems(
                    localVideoInfoList,
                    localVideoUiBundle,
                    adapterItemInfoList,
                )
                // 把推荐卡片放在本地视频的后面
                adapterItemInfoList.addAll(buildRecommendItems(recommendWrap, localVideoUiBundle))
                // The second element is the full sorted and filtered list, not the capped list
                // shown on screen.
                observer.onSuccess(Pair(adapterItemInfoList, localVideoBeanList))
            }
        }
    }

    /**
     * Outside edit mode every bean ends unchecked. In edit mode, ALL checks the bean, NONE
     * unchecks it, and USER_PICK keeps whatever isCheck it already had. The check box is shown
     * exactly when edit mode is on.
     */
    private fun updateBeanCheckState(
        localVideoUiBundle: LocalVideoUiBundle,
        localBean: LocalVideoInfoBean
    ) {
        localBean.apply {
            if (!localVideoUiBundle.editMode) {
                isCheck = false
            } else {
                isCheck = when (localVideoUiBundle.selectType) {
                    VideoSelectType.NONE -> false
                    VideoSelectType.ALL -> true
                    VideoSelectType.USER_PICK -> isCheck
                    else -> false
                }
            }
            isShowCheck = localVideoUiBundle.editMode
        }
    }

    /**
     * 先排序、筛选，再构建本地视频Item
     */
    private fun buildLocalVideoItems(
        localVideoInfoList: ArrayList<LocalVideoInfoBean>,
        localVideoUiBundle: LocalVideoUiBundle,
        adapterItemInfoList: ArrayList<SysAdapterItemInfo>
    ): ArrayList<LocalVideoInfoBean> {
        var localVideos = localVideoInfoList
        var adapterItemInfo: SysAdapterItemInfo
        // Sorting happens before filtering, so the filtered list keeps the chosen order.
        // sortVideos sorts in place and returns the same list instance.
        localVideos = sortVideos(localVideos, localVideoUiBundle.sortType)
        localVideos = filterVideos(localVideos, localVideoUiBundle.filterType)

        // 类目item
        adapterItemInfo = SysAdapterItemInfo()
        // viewType 1 is the category header. Its count is the number of videos left after
        // filtering.
        adapterItemInfo.viewType = 1
        val videoCategoryBean = VideoCategoryBean()
        videoCategoryBean.count = localVideos.size
        adapterItemInfo.videoCategoryBean = videoCategoryBean
        videoCategoryBean.viewType = 1
        // localVideoInfoList is the unfiltered list, so a filter that removes every video still
        // leaves the header enabled. For example, 5 videos with 0 matches gives count 0 and the
        // empty row, and the header is disabled only in edit mode.
        videoCategoryBean.setItemDisable(localVideoInfoList.isEmpty() || localVideoUiBundle.editMode)
        videoCategoryBean.setShowTypeIsList(localVideoUiBundle.showTypeIsList)
        adapterItemInfoList.add(adapterItemInfo)

        // 空界面
        if (localVideos.isEmpty()) {
            // viewType 4 is the empty-state row, used in place of any video rows.
            adapterItemInfo = SysAdapterItemInfo()
            adapterItemInfo.viewType = 4
            val emptyBean = VideoCategoryBean()
            emptyBean.setViewType(4)
            adapterItemInfo.videoCategoryBean = emptyBean;
            adapterItemInfoList.add(adapterItemInfo)
        } else {
            // The row type is 3 in list mode and 2 in grid mode.
            val showViewList = limitVideosForDisplay(localVideos, localVideoUiBundle)
            for ((index, localBean) in showViewList.withIndex()) {
                adapterItemInfo = SysAdapterItemInfo()
                adapterItemInfo.viewType =
                    if (localVideoUiBundle.showTypeIsList) 3
                    else 2
                // Both the row and the bean get the index within the displayed list.
                adapterItemInfo.position = index
                localBean.position = index
                updateBeanCheckState(localVideoUiBundle, localBean)
                adapterItemInfo.localVideoInfoBeans = arrayListOf(localBean)
                adapterItemInfoList.add(adapterItemInfo)
            }
            // 更多按钮View，要限制了展示个数才显示
            if (localVideoUiBundle.needShowOpenMore && showViewList.size < localVideos.size
            ) {
                // viewType 5 is the "more" row. It is added only when the cap actually cut the
                // list. For example, 10 videos in an 8-column grid show 8 rows plus this row,
                // while 7 videos show 7 rows and no "more" row.
                adapterItemInfo = SysAdapterItemInfo()
                adapterItemInfo.viewType = 5
                val moreViewInfoBean = VideoCategoryBean()
                moreViewInfoBean.setViewType(5)
                adapterItemInfo.videoCategoryBean = moreViewInfoBean
                adapterItemInfoList.add(adapterItemInfo)
            }
        }
        return localVideos
    }

    @JvmStatic
    fun buildRecommendItems(
        recommendWrap: RecommendWrap,
        localVideoUiBundle: LocalVideoUiBundle
    ): List<SysAdapterItemInfo> {
        // A null or empty recommendInfo returns an empty list. Otherwise the method adds a
        // viewType 6 header carrying the title, then one viewType 7 card per entry with the
        // template id, the edit flag and its index.
        val adapterItemInfoList = ArrayList<SysAdapterItemInfo>()
        val items = recommendWrap.recommendInfo
        if (!items.isNullOrEmpty()) {
            var adapterItemInfo: SysAdapterItemInfo
            adapterItemInfo = SysAdapterItemInfo()
            adapterItemInfo.viewType = 6
            val recommendCategoryBean = VideoCategoryBean()
            recommendCategoryBean.viewType = 6
            adapterItemInfo.videoCategoryBean = recommendCategoryBean
            adapterItemInfo.recommendTitle = recommendWrap.title
            adapterItemInfoList.add(adapterItemInfo)

            for ((index, data) in recommendWrap.recommendInfo.withIndex()) {
                adapterItemInfo = SysAdapterItemInfo()
                adapterItemInfo.recommendInfo = data
                adapterItemInfo.viewType = 7
                adapterItemInfo.templateID = recommendWrap.templateId
                adapterItemInfo.edit = localVideoUiBundle.editMode
                adapterItemInfo.position = index
                adapterItemInfoList.add(adapterItemInfo)
            }
        }
        return adapterItemInfoList
    }

    /**
     * 回收站下的子界面（视频列表）
     */
    @JvmStatic
    fun buildTrashedItemsSingle(
        trashedVideoUIBundle: LocalVideoUiBundle,
        trashedVideoInfoList: ArrayList<LocalVideoInfoBean>
    ): Single<Pair<LocalVideoUiBundle, ArrayList<SysAdapterItemInfo>>> {
        // Unlike buildItemsSingle, these rows and the check-state updates are made at call time,
        // not at subscribe time. The list has no sorting, filtering or positions. The top (11) and
        // bottom (10) tip rows are present even when there are no trashed videos, and each video
        // becomes a grid row (2) between them.
        val adapterItemInfoList = ArrayList<SysAdapterItemInfo>()
        var trashVideoBean: SysAdapterItemInfo

        // 添加顶部提示条
        trashVideoBean = SysAdapterItemInfo()
        trashVideoBean.viewType = 11
        adapterItemInfoList.add(trashVideoBean)

        for (itemInfoBean in trashedVideoInfoList) {
            trashVideoBean = SysAdapterItemInfo()
            trashVideoBean.viewType = 2
            updateBeanCheckState(trashedVideoUIBundle, itemInfoBean)
            trashVideoBean.localVideoInfoBeans = arrayListOf(itemInfoBean)
            adapterItemInfoList.add(trashVideoBean)
        }

        // 添加底部提示条
        trashVideoBean = SysAdapterItemInfo()
        trashVideoBean.viewType = 10
        adapterItemInfoList.add(trashVideoBean)

        // Every subscription emits this same prebuilt list instance together with the bundle.
        return object : Single<Pair<LocalVideoUiBundle, ArrayList<SysAdapterItemInfo>>>() {

            override fun subscribeActual(observer: SingleObserver<in Pair<LocalVideoUiBundle, ArrayList<SysAdapterItemInfo>>>) {
                observer.onSubscribe(Disposables.empty())
                observer.onSuccess(Pair(trashedVideoUIBundle, adapterItemInfoList))
            }
        }
    }

    /**
     * When collapsed, the number of rows shown depends on the column count. In list mode it is 4
     * with four columns, otherwise 6. In grid mode it is 12, 8 or else 6. For example, 20 videos
     * in an 8-column grid show 8, and 3 videos show all 3.
     */
    private fun limitVideosForDisplay(
        localVideos: ArrayList<LocalVideoInfoBean>,
        localVideoUiBundle: LocalVideoUiBundle
    ): List<LocalVideoInfoBean> {
        return if (localVideoUiBundle.needShowOpenMore) {
            val videoNum = localVideos.size
            val provider = localVideoUiBundle.itemColumnCount
            val showNum = if (localVideoUiBundle.showTypeIsList) {
                if (isColumns4(provider)) videoNum.coerceAtMost(4)
                else videoNum.coerceAtMost(6)
            } else {
                if (isColumns12(provider)) videoNum.coerceAtMost(12)
                else if (isColumns8(provider)) videoNum.coerceAtMost(8)
                else videoNum.coerceAtMost(6)
            }
            // subList returns a view backed by localVideos, not a copy.
            localVideos.subList(0, showNum)
        } else {
            localVideos
        }
    }

    /**
     * Builds a new list of the beans that pass checkFilter for this filterType, keeping their
     * sorted order.
     */
    private fun filterVideos(localVideos: ArrayList<LocalVideoInfoBean>, filterType: Int): ArrayList<LocalVideoInfoBean> {
        val filtered = ArrayList<LocalVideoInfoBean>()
        for (bean in localVideos) {
            if (bean.checkFilter(filterType)) {
                filtered.add(bean)
            }
        }
        return filtered
    }

    /**
     * The copy is taken now, but the rows and bean changes are made only on subscribe.
     */
    fun buildPositionedItemsSingle(
        localVideoUiBundle: LocalVideoUiBundle,
        localVideoList: ArrayList<LocalVideoInfoBean>?
    ): Single<Pair<LocalVideoUiBundle, ArrayList<SysAdapterItemInfo>>> {
        val localVideoInfoList = if (localVideoList.isNullOrEmpty()) {
            ArrayList()
        } else {
            ArrayList(localVideoList!!)
        }
        return PositionedItemsSingle(localVideoInfoList, localVideoUiBundle)
    }

    /**
     * 来源分组
     */
    fun groupVideosByAppSingle(localVideoList: ArrayList<LocalVideoInfoBean>):
            Single<Pair<ArrayList<SysAdapterItemInfo>,
                    HashMap<String, ArrayList<LocalVideoInfoBean>>>> {
        // The copy keeps later changes to the caller's list out of the grouping, though the beans
        // themselves are shared.
        val localVideos = ArrayList(localVideoList)
        return GroupByAppSingle(localVideos)
    }

    /**
     * Every key sorts in descending order: sortType 2 by duration, 1 by size, and any other value
     * by dateAdded. For example, durations 30, 90, 60 become 90, 60, 30. sortWith is stable, so
     * ties keep their input order.
     */
    private fun sortVideos(
        localVideos: ArrayList<LocalVideoInfoBean>,
        sortType: Int
    ): ArrayList<LocalVideoInfoBean> {
        localVideos.sortWith { p1: LocalVideoInfoBean, p2: LocalVideoInfoBean ->
            when (sortType) {
                2 -> { // 时长
                    p2.duration.compareTo(p1.duration)
                }

                1 -> { // 大小
                    (p2.size.compareTo(p1.size))
                }

                else -> { // 日期
                    (p2.dateAdded.compareTo(p1.dateAdded))
                }
            }
        }
        return localVideos
    }

    /**
     * 来源分组
     */
    private class GroupByAppSingle(
        private val localVideos: ArrayList<LocalVideoInfoBean>
    ) : Single<Pair<ArrayList<SysAdapterItemInfo>, HashMap<String, ArrayList<LocalVideoInfoBean>>>>() {

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun subscribeActual(observer: SingleObserver<in Pair<ArrayList<SysAdapterItemInfo>, HashMap<String, ArrayList<LocalVideoInfoBean>>>>) {
            observer.onSubscribe(Disposables.empty())
            // LinkedHashMap keeps the groups in the order each attributeAppName first appears in
            // localVideos.
            val appPackageNameMap = LinkedHashMap<String, ArrayList<LocalVideoInfoBean>>()
            localVideos.forEach { itemInfoBean ->
                val packageName = itemInfoBean.attributeAppName
                val appPackageLists = appPackageNameMap[packageName] ?: ArrayList()
                // position is the bean's index within its own group. For example, apps A, B, A
                // give positions 0, 0, 1.
                itemInfoBean.position = appPackageLists.size
                appPackageLists.add(itemInfoBean)
                appPackageNameMap[packageName] = appPackageLists
            }
            val itemSameAppInfoList = ArrayList<SysAdapterItemInfo>()
            for ((packageName, itemInfoBeans) in appPackageNameMap) {
                var sameItemInfo = SysAdapterItemInfo()
                sameItemInfo.viewType = 8
                sameItemInfo.localVideoInfoBeans = itemInfoBeans
                if (itemInfoBeans.size > 0) {
                    // The group header takes its name from the map key and its package name from
                    // the group's first bean.
                    val category = itemInfoBeans[0]
                    val videoCategoryBean = VideoCategoryBean()
                    videoCategoryBean.setName(packageName)
                    videoCategoryBean.setAttributeAppPackageName(category.attributeAppPackageName)
                    sameItemInfo.videoCategoryBean = videoCategoryBean
                }
                itemSameAppInfoList.add(sameItemInfo)
            }
            // A viewType 9 row is always appended after the groups, even when there are none.
            val emptyItemInfo = SysAdapterItemInfo()
            emptyItemInfo.viewType = 9
            val emptyBean = VideoCategoryBean()
            emptyBean.viewType = 9
            emptyItemInfo.videoCategoryBean = emptyBean
            itemSameAppInfoList.add(emptyItemInfo)
            observer.onSuccess(Pair(itemSameAppInfoList, appPackageNameMap))
        }
    }

    private class PositionedItemsSingle(
        private val videos: ArrayList<LocalVideoInfoBean>,
        private val localVideoUiBundle: LocalVideoUiBundle
    ) : Single<Pair<LocalVideoUiBundle, ArrayList<SysAdapterItemInfo>>>() {

        /**
         * Each video becomes a list-style row (viewType 3) in input order, with no sorting,
         * filtering or cap. Position and check state are written into the beans at subscribe time.
         */
        override fun subscribeActual(observer: SingleObserver<in Pair<LocalVideoUiBundle, ArrayList<SysAdapterItemInfo>>>) {
            observer.onSubscribe(Disposables.empty())
            val adapterItemBeans = ArrayList<SysAdapterItemInfo>()
            for ((index, entry) in videos.withIndex()) {
                entry.position = index
                val sysAdapterItemInfo = SysAdapterItemInfo()
                sysAdapterItemInfo.viewType = 3
                updateBeanCheckState(localVideoUiBundle, entry)
                sysAdapterItemInfo.localVideoInfoBeans = arrayListOf(entry)
                sysAdapterItemInfo.position = index
                adapterItemBeans.add(sysAdapterItemInfo)
            }
            observer.onSuccess(Pair(localVideoUiBundle, adapterItemBeans))
        }
    }
}
