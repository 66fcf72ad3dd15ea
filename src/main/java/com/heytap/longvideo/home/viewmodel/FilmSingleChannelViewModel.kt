/*
 * Holds the selected channel page and its detail, and refreshes the user's watching history into
 * that detail. A refresh runs only while the page is visible (setPaused(false)) and after
 * initialLoad has been set to false by a caller. It then queries all history through the history
 * service and maps each record to a SignContentEntity. The resulting list is stored on pageDetail.
 * Every subscription goes into one lazily created CompositeDisposable, which onCleared disposes.
 */
package com.heytap.longvideo.home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.framework.entity.PageDetailEntity
import com.heytap.longvideo.framework.entity.SignContentEntity
import com.heytap.longvideo.framework.utils.RxUtils
import com.heytap.longvideo.protocols.history.ITormeFenService
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class FilmSingleChannelViewModel(application: Application) : AndroidViewModel(application) {
    var pageEntity: PageGroupEntity.PageEntity? = null
    var immerseColor: ImmerseColorEntity? = null

    /**
     * The latest history query; it is removed from the composite before a new query starts, and
     * CompositeDisposable.remove also disposes it, so an earlier in-flight query is cancelled.
     */
    private var loadDisposable: Disposable? = null
    private var pageVisible: Boolean = false

    private var isLoading: Boolean = false
    private var lastRefreshTime: Long = 0 // 记录上一次刷新时间
    private val refreshInterval: Long = 1500 // 设置刷新间隔为1.5秒

    var pageDetail: PageDetailEntity? = null
    var initialLoad = true
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * Looked up through ServiceRouter on the first history load, not when the view model is
     * created.
     */
    private val historyRepository: ITormeFenService by lazy { ServiceRouter.getService(ITormeFenService::class.java) }

    private fun loadHistoryInfo() {
        removeDisposable(loadDisposable)
        // Only responses with status 200 reach convertHistory; other statuses are dropped without
        // a log, and errors are only logged.
        loadDisposable = historyRepository.queryAllHistory().compose(RxUtils.x())
            .subscribe({ it ->
                if (it.status == 200) {
                    convertHistory(it.data)
                }
            },
                { throwable ->
                    YoliLog.error(TAG, "loadHistoryInfo throwable:$throwable")
                })
        // Registered in the composite so onCleared and the next removeDisposable can dispose it.
        loadDisposable?.let { addDisposable(it) }
    }

    private fun convertHistory(list: List<HistoryDataEntity>?) {
        // A null or empty history still yields an empty list, which replaces any list already on
        // pageDetail.
        var contents = mutableListOf<SignContentEntity>()
        if (!list.isNullOrEmpty()) {
            list.forEach {
                SignContentEntity().apply {
                    linkValue = it.sid
                    linkType = 95
                    title = it.title
                    imgUrl = it.horizontalIcon
                    val second = it.second
                    videoPlayTime = second
                    eid = it.eid
                    contentType = it.contentType
                    itemDuration = it.duration
                    // Read back from itemDuration, so getHistoryRecommend receives the same
                    // duration stored on the item.
                    val duration = itemDuration
                    this.second = second
                    this.programInfo = it.programInfo
                    episodeTitle = it.episodeTitle
                    recommendInfo = getHistoryRecommend(second, duration)
                    source = it.cpSource
                    // The qualified this is needed because inside apply the receiver is the
                    // SignContentEntity; each item gets the view model's immerseColor as it is at
                    // conversion time.
                    this.immerseColorEntity = this@FilmSingleChannelViewModel.immerseColor
                    this.featureType = it.featureType
                    this.payStatus = it.payStatus
                    this.supply = it.supply
                    contents.add(this)
                }
            }
        }
        applyWatchingHistory(contents)
    }

    private fun applyWatchingHistory(watchingHistoryList: MutableList<SignContentEntity>) {
        // While pageDetail is null the list is neither stored nor kept for later.
        pageDetail?.apply {
            if (System.currentTimeMillis() - lastRefreshTime < refreshInterval) {
                YoliLog.info(TAG, "刷新频率过快，忽略刷新")
            }
            // The timestamp is set only when pageDetail exists, so the 1.5 s gap is measured
            // between successive stores.
            lastRefreshTime = System.currentTimeMillis()
            this.watchingHistoryList = watchingHistoryList
        }
    }

    private fun addDisposable(disposable: Disposable) {
        // Created on demand, so an add after onCleared has nulled the field starts a new
        // composite.
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.apply {
            this.add(disposable)
        }
    }

    fun refreshHistory() {
        // Both guards apply: a paused page or one still on its initial load skips the query.
        if (pageVisible && !initialLoad) {
            loadHistoryInfo()
        }
    }

    /** The channel page the activity shows (the one picked last through [selectPage]). */
    fun selectedPage(): PageGroupEntity.PageEntity? = pageEntity

    fun selectPage(page: PageGroupEntity.PageEntity) {
        pageEntity = page
    }

    /** On resume the watching history is loaded again (when the page is shown and loaded once). */
    fun onPageResume() {
        refreshHistory()
    }

    /**
     * Visibility is the inverse of the paused flag; it starts false, so nothing refreshes until
     * this is called with false.
     */
    fun setPaused(paused: Boolean) {
        pageVisible = !paused
    }

    override fun onCleared() {
        // Disposing cancels the pending history query; the field is then cleared.
        compositeDisposable?.apply {
            if (!isDisposed) {
                dispose()
                compositeDisposable = null
            }
        }
    }

    companion object {
        private const val TAG = "FilmSingleChannelViewModel"
    }

    private fun removeDisposable(disposable: Disposable?) {
        // A null disposable means no query has run yet, so there is nothing to remove.
        if (disposable == null) {
            return
        }
        compositeDisposable?.apply {
            this.remove(disposable)
        }
    }
}
