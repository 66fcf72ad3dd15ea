/*
 * Holds the shared state of one home preload request: a single mutable result, a loading flag and
 * two RxJava subscriptions. Subclasses copy fetched data in through updateResult and report it
 * through the listener. The error handlers clear the result and dispose both subscriptions before
 * notifying.
 */
package com.heytap.longvideo.home.repository.preload

import app.film.repository.FilmPreloadRepository
import app.service.ServiceRouter
import com.heytap.longvideo.home.repository.unified.HomeMainPreloadRepo
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity
import com.heytap.yoli.unified.biz.result.UnifiedFilmMainPreloadResult
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Describe：分发页预加载请求基类
 */
abstract class HomeMainPreloadBaseTask constructor(
    preloadRepo: HomeMainPreloadRepo,
    listener: PreloadListener
) {
    val repo: HomeMainPreloadRepo = preloadRepo
    private val listener: PreloadListener = listener
    /**
     * Only setLoading changes this flag, so subclasses manage its lifecycle; being atomic, it can
     * be read from other threads.
     */
    private val loading = AtomicBoolean(false)

    abstract fun getTaskName(): String

    /**
     * One instance is kept for the task's life and changed in place, so listeners always receive
     * the same object.
     */
    var result: UnifiedFilmMainPreloadResult =
        UnifiedFilmMainPreloadResult(false, null, null, null, null, null, null, null)
    private fun buildTag(): String {
        return "HomeMainPreloadBaseTask.${getTaskName()}"
    }

    var loadDisposable: Disposable? = null

    var refreshDisposable: Disposable? = null

    fun isLoading(): Boolean {
        return loading.get()
    }

    /**
     * Only four fields are cleared; isFromNet, the banner helper, the channel page result and the
     * preload page entity keep their last values.
     */
    fun resetAndDispose() {
        result.unifiedFilmMainGroupsResult = null
        result.unifiedVideoListResultPb = null
        result.statisticsAD = null
        result.chasingCommercialAdHelper = null
        loadDisposable?.dispose()
        refreshDisposable?.dispose()
    }

    fun disposeLoad() {
        result.unifiedFilmMainGroupsResult = null
        loadDisposable?.dispose()
    }

    /**
     * The result is cleared before notifyFailed, so listeners get an emptied result, always
     * flagged as non-refresh.
     */
    fun handleError(throwable: Throwable) {
        resetAndDispose()
        notifyFailed(false)
        ServiceRouter.getService(IHomeService::class.java).getHomeListener().onHomePreloadError(
            FilmPreloadRepository.sessionId, throwable
        )
    }

    /**
     * Unlike handleError, this reports through notifyCompleted rather than onFailed, and sends the
     * page code, or the literal "null" when it is missing.
     */
    fun handleEntityError(currentEntity: PageGroupEntity.PageEntity?, throwable: Throwable) {
        resetAndDispose()
        notifyCompleted(false)
        ServiceRouter.getService(IHomeService::class.java).getHomeListener().onPagePreloadError(
            currentEntity?.code ?: "null",
            throwable, 0
        )
    }

    /**
     * Copies every field into the existing result instead of replacing it, so objects already held
     * by listeners see the new values.
     */
    fun updateResult(newEntity: UnifiedFilmMainPreloadResult) {
        result.isFromNet = newEntity.isFromNet
        result.unifiedFilmMainGroupsResult = newEntity.unifiedFilmMainGroupsResult
        result.unifiedVideoListResultPb = newEntity.unifiedVideoListResultPb
        result.statisticsAD = newEntity.statisticsAD
        result.chasingCommercialAdHelper = newEntity.chasingCommercialAdHelper
        result.filmBannerCommercialAdHelper = newEntity.filmBannerCommercialAdHelper
        result.unifiedChannelPageResult = newEntity.unifiedChannelPageResult
        result.preloadPageEntity = newEntity.preloadPageEntity
    }

    fun setLoading(flag: Boolean) {
        loading.set(flag)
    }

    fun notifyCompleted(isRefresh: Boolean) {
        listener.onCompleted(result, isRefresh)
    }

    fun notifyFailed(isRefresh: Boolean) {
        listener.onFailed(result, isRefresh)
    }
}
