/*
 * Loads the cached channel list from the local database and then the default page's data, passing
 * each success to the shared preload result and listeners. Both steps check isNetDataPreloaded
 * after the async read and turn their result into an error if network data has already arrived.
 * The default-page load starts only after a successful channel list, and then the home service is
 * told the preload data is ready.
 */
package com.heytap.longvideo.home.repository.preload

import android.annotation.SuppressLint
import app.valdanix.LaunchTracer
import com.heytap.longvideo.home.repository.unified.HomeMainPreloadRepo
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.struct.webservice.executor.AppExecutors
import app.film.repository.FilmPreloadRepository
import io.reactivex.Single
import app.service.ServiceRouter

/**
 * 从dao中获取预加载数据
 */
class HomeMainPreloadDaoTask(preloadRepo: HomeMainPreloadRepo, listener: PreloadListener,
                             private val isNetDataPreloaded: () -> Boolean) : HomeMainPreloadBaseTask(preloadRepo, listener) {
    companion object {
        private const val TAG = "HomeMainPreloadDaoTask"
    }

    override fun getTaskName(): String = TAG

    /**
     * 只从本地库获取缓存数据，中途如果网络数据已返回则中断
     */
    @SuppressLint("CheckResult")
    fun preloadChannelListFromDao() {
        // Drops any earlier subscription and state so that a repeated call does not deliver two
        // results.
        resetAndDispose()
        // 需要重置此回调网络数据的标记
        result.isFromNet = false
        // The lookup runs on the disk IO pool, and the flatMap turns a result that arrives after
        // network data into an error, which goes to handleError.
        loadDisposable = repo.preloadChannelListFromDao()
            .subscribeOn(AppExecutors.DISK_IO())
            .flatMap {
                // 因为读数据库是异步的，所以这里加个判断
                if(isNetDataPreloaded.invoke()) Single.error(Throwable("preloadChannelListFromDao: The net data has been loaded!"))
                else Single.just(it)
            }
            .subscribe({
                // A missing result, info or success flag all count as failure.
                val isSuccess = it.unifiedFilmMainGroupsResult?.info?.isSuccessful ?: false
                LaunchTracer.trace("preloadChannelListFromDao: receiver result, isSuccessful= $isSuccess")
                if(isSuccess) {
                    // The channel result is stored before the default-page load begins, because
                    // preloadDefaultPageListFromDao passes the same result object to the
                    // repository.
                    setLoading(true)
                    updateResult(it)
                    notifyFailed(true)
                    // 频道栏数据缓存完后开始解析默认页面数据
                    preloadDefaultPageListFromDao()
                    // 通知首页服务预加载数据已就绪
                    ServiceRouter.getService(IHomeService::class.java).getHomeListener().onPreloadDataReady(
                        FilmPreloadRepository.sessionId)
                } else {
                    // 频道页数据有错直接结束
                    handleError(Throwable("preloadChannelListFromDao fail!"))
                }
            }, {
                handleError(it)
            })
    }

    /**
     * 从数据库中拿到默认页面的数据后进行解析
     */
    private fun preloadDefaultPageListFromDao() {
        // This can be null, and then nothing is subscribed and refreshDisposable becomes null.
        val single = repo.preloadDefaultPageListFromDao(result)
            ?.flatMap {
                if(isNetDataPreloaded.invoke()) Single.error(Throwable("preloadDefaultPageListFromDao: The net data has been loaded!"))
                else Single.just(it)
            }
        refreshDisposable = single?.subscribe({
            LaunchTracer.trace("preloadDefaultPageListFromDao: receiver result")
            // Completion is reported only when both the page result and its entity are present;
            // anything else is treated as a page error.
            if(it.unifiedChannelPageResult != null && it.preloadPageEntity != null) {
                updateResult(it)
                notifyCompleted(true)
            } else {
                handleEntityError(it.preloadPageEntity, Throwable("preloadDefaultPageListFromDao： parse channelPage fail"))
            }
        }, {
            // An error here, including the network-data-arrived case, is passed on with no entity.
            handleEntityError(null, it)
        })
    }
}
