/*
 * Holds the local video list, its grouped adapter data and the recycle-bin list for the screens
 * that share this ViewModel, exposing each as LiveData. Queries run on the io scheduler, while
 * grouping and UI building run on one single-thread executor, with LiveData writes back on the
 * main thread. A fresh query is merged with the previous list so matching entries keep their
 * earlier objects, then buildAdapterItems regroups it into adapter items and a category map.
 * updateLocalVideoUi reads that map, so it depends on a completed grouping. Removals edit the
 * current list in place, republish it and regroup.
 */
package com.oplus.localvideo.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.AppContextHolder
import com.heytap.struct.vm.BaseAndroidViewModel
import com.heytap.struct.vm.Shared
import com.heytap.struct.webservice.LazyProvider
import com.oplus.localvideo.bean.LocalVideoInfoBean
import com.oplus.localvideo.bean.LocalVideoUiBundle
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.bean.SysAdapterItemInfoListBuilder
import com.oplus.localvideo.pickvideo.LocalVideoResource
import com.oplus.localvideo.trashed.manager.RecentlyDeletedManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.log4.YoliLog

/**
 * 本地视频viewModel
 */
@Shared(type = Shared.SharedType.SHARED)
class SysLocalVideoViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val localVideoResource: LocalVideoResource = LocalVideoResource()

    private val trashedVideoManager: RecentlyDeletedManager = RecentlyDeletedManager()

    private var localLoadDisposable: Disposable? = null

    private var adapterDisposable: Disposable? = null

    private var trashedLoadDisposable: Disposable? = null

    /**
     * A single thread runs grouping and UI building in submission order; it is shut down in
     * onCleared.
     */
    private var executorProvider = LazyProvider<ExecutorService> { Executors.newSingleThreadExecutor() }

    val loadingLiveData = MutableLiveData(false)

    val localVideoListLiveData = MutableLiveData<ArrayList<LocalVideoInfoBean>>()

    val adapterItemsLiveData = MutableLiveData<ArrayList<SysAdapterItemInfo>>()

    val uiBundleLiveData = MutableLiveData<Pair<LocalVideoUiBundle, ArrayList<SysAdapterItemInfo>>>()

    //key是视频分类标签, value是该分类的视频列表
    var categoryMapLiveData = MutableLiveData<HashMap<String, ArrayList<LocalVideoInfoBean>>>()

    var trashedListLiveData = MutableLiveData<ArrayList<LocalVideoInfoBean>>()

    var trashedCountLiveData = MutableLiveData<Int>()

    override fun onCleared() {
        super.onCleared()
        executorProvider.get().shutdown()
    }

    /**
     * 根据视频列表生成UI所需数据
     */
    private fun buildAdapterItems(items: ArrayList<LocalVideoInfoBean>) {
        // Disposing the pending grouping keeps an older list from overwriting the result of a
        // newer one.
        adapterDisposable?.dispose()

        adapterDisposable = SysAdapterItemInfoListBuilder
            .groupVideosByAppSingle(items)
            .subscribeOn(Schedulers.from(executorProvider.get()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                adapterItemsLiveData.value = data.first
                categoryMapLiveData.value = data.second
            }
    }

    /**
     * 删除视频列表中的几项
     */
    private fun removeItems(
        items: ArrayList<LocalVideoInfoBean>,
        delItems: ArrayList<LocalVideoInfoBean>
    ): ArrayList<LocalVideoInfoBean> {
        // Each entry in delItems removes at most one item, the first with the same id, from items
        // itself; the returned list is the same instance that was passed in.
        for (item in delItems) {
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().id == item.id) {
                    iterator.remove()
                    break
                }
            }
        }
        return items
    }

    /**
     * oldList中的每一项，都在newList中寻找一个相等的对象
     *  存在，替换为newList中的对象
     *  不存在，不处理
     */
    private fun mergeVideoInfo(
        oldList: ArrayList<LocalVideoInfoBean>,
        newList: ArrayList<LocalVideoInfoBean>
    ) {
        val size = oldList.size
        for (i in 0 until size) {
            val item = oldList[i]
            for (info in newList) {
                // Called as mergeVideoInfo(fresh, previous): a freshly queried entry equal to an
                // earlier one is swapped for the earlier object, so with previous [A] and fresh
                // [A', B], where A' equals A, the result is [A, B].
                if (item.isVideoInfoEqual(info)) {
                    oldList[i] = info
                    break
                }
            }
        }
    }

    fun loadLocalVideo() {
        YoliLog.debug(TAG, "loadLocalVideo called")

        localLoadDisposable?.dispose()

        // Copies the current list before the background query, so the merge reads a snapshot that
        // main-thread removals cannot change meanwhile.
        val old = ArrayList(localVideoListLiveData.value ?: ArrayList())
        localLoadDisposable = localVideoResource
            .queryLocalVideo()
            .map { data ->
                mergeVideoInfo(data, old)
                data
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                localVideoListLiveData.value = data

                buildAdapterItems(data)
            }
    }

    @SuppressLint("CheckResult")
    fun updateLocalVideoUi(localVideoUiBundle: LocalVideoUiBundle) {
        // The category list comes from the last grouping; before any grouping, or for an unknown
        // category name, it is null.
        SysAdapterItemInfoListBuilder
            .buildPositionedItemsSingle(localVideoUiBundle, categoryMapLiveData.value?.get(localVideoUiBundle.videoCategoryName))
            .subscribeOn(Schedulers.from(executorProvider.get()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                uiBundleLiveData.value = data
            }
    }

    /**
     * 加载回收站视频，后台线程处理数据
     */
    fun loadTrashedVideo() {
        // Does nothing when getRecycleOperation returns null. The query yields the trashed list
        // plus a second list whose entries are deleted after publishing.
        trashedVideoManager.getRecycleOperation()?.let { it ->
            YoliLog.debug(TAG, "transfer loadTrashedVideo")
            trashedLoadDisposable?.dispose()
            val oldList = ArrayList(trashedListLiveData.value ?: ArrayList())
            trashedLoadDisposable = it.queryTrashedVideos()
                .map { pair ->
                    mergeVideoInfo(pair.first, oldList)
                    pair
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    trashedListLiveData.value = data.first
                    trashedCountLiveData.value = data.first.size //使用value，单线程安全
                    //删除数据
                    for (item in data.second) {
                        trashedVideoManager.delete(AppContextHolder.getInstance().appContext, item)
                    }
                }
        }
    }

    /**
     * 生成回收站视频UI数据，到主线程
     */
    @SuppressLint("CheckResult")
    fun updateTrashedUi(localVideoUiBundle: LocalVideoUiBundle) {
        // Skipped until a bin list has been loaded or set.
        trashedListLiveData.value?.let {
            SysAdapterItemInfoListBuilder
                .buildTrashedItemsSingle(localVideoUiBundle, it)
                .subscribeOn(Schedulers.from(executorProvider.get()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    uiBundleLiveData.value = data
                }
        }
    }

    /**
     * 调用删除
     */
    @SuppressLint("CheckResult")
    fun removeLocalVideos(deleteList: ArrayList<LocalVideoInfoBean>) {
        if (deleteList.isEmpty()) {
            return
        }

        val list = localVideoListLiveData.value ?: return

        if (list.isEmpty()) {
            return
        }

        val items = removeItems(list, deleteList)

        // Republishes the same, now shorter, list instance so observers are notified.
        localVideoListLiveData.value = items

        buildAdapterItems(items)
    }


    fun addToTrash(selectList: ArrayList<LocalVideoInfoBean>) {
        if (selectList.isEmpty()) {
            return
        }

        // Only videos on external storage enter the bin; they go to the front with an expiry 30
        // days from now (2,592,000,000 ms). If the bin list was never loaded, nothing is added.
        trashedListLiveData.value?.let {
            for (item in selectList) {
                if (item.isExternalStorage) {
                    item.dateExpires = System.currentTimeMillis() + EXPIRE_TIME
                    it.add(0, item)
                }
            }
            trashedCountLiveData.value = it.size
            trashedListLiveData.value = it
        }
    }

    @SuppressLint("CheckResult")
    fun removeTrashedVideos(trashedList: ArrayList<LocalVideoInfoBean>) {
        if (trashedList.isEmpty()) {
            return
        }

        val list = trashedListLiveData.value ?: return
        if (list.isEmpty()) {
            return
        }

        // Edits the current bin list in place, so trashedCountLiveData and trashedListLiveData
        // stay in step.
        val items = removeItems(list, trashedList)

        trashedCountLiveData.value = items.size
        trashedListLiveData.value = items

        // Regroups the current local videos, so adapterItemsLiveData and categoryMapLiveData
        // keep showing local content.
        localVideoListLiveData.value?.let { buildAdapterItems(it) }
    }

    /**
     * 重置liveData
     */
    fun resetLiveData() {
        // New LiveData objects replace the old ones, so observers registered earlier get no
        // further updates and must observe the new instances; updateLocalVideoUi and
        // updateTrashedUi see null until new values are set.
        categoryMapLiveData = MutableLiveData()
        trashedListLiveData = MutableLiveData()
        trashedCountLiveData = MutableLiveData()
    }

    companion object {
        private const val TAG = "SysLocalVideoViewModel"

        private const val EXPIRE_TIME = 30 * 24 * 60 * 60 * 1000L //回收站30天过期
    }
}
