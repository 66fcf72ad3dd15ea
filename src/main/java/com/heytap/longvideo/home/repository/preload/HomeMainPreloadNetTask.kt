/*
 * Fetches home-tab preload data from the network in one of two modes: channel list plus default
 * page list, or channel list only. Both entry points call resetAndDispose, mark the shared result
 * as network data, then subscribe to a repo request on the network IO executor and keep the
 * subscription in loadDisposable. A successful response sets the loading flag, merges the data
 * through updateResult and notifies the listener. The full mode then chains
 * parseDefaultPageListDataAsync, whose subscription goes in refreshDisposable and which alone
 * calls notifyCompleted. An unsuccessful response or an error goes to handleError.
 */
package com.heytap.longvideo.home.repository.preload

import android.annotation.SuppressLint
import app.valdanix.LaunchTracer
import app.film.repository.FilmPreloadRepository
import app.service.ServiceRouter
import com.heytap.longvideo.home.repository.unified.HomeMainPreloadRepo
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.struct.webservice.executor.AppExecutors

/**
 * The owner supplies resetAllHomePreloadData, and this class calls it only with false, in
 * channel-only mode.
 */
class HomeMainPreloadNetTask(preloadRepo: HomeMainPreloadRepo, listener: PreloadListener,
    private val resetAllHomePreloadData: (Boolean) -> Unit) :
    HomeMainPreloadBaseTask(preloadRepo, listener) {

    override fun getTaskName(): String = TAG

    private fun parseDefaultPageListDataAsync(){
        // Parsing counts as a success only when both unifiedChannelPageResult and
        // preloadPageEntity are present. If either is missing, handleEntityError receives the page
        // entity, which may be null, together with a synthetic throwable. A subscriber error
        // passes null instead.
        refreshDisposable = repo.parseDefaultPageListDataAsync(result)?.subscribe(
            { result ->
                if(result.unifiedChannelPageResult != null &&
                        result.preloadPageEntity != null){
                    // 更新缓存数据
                    updateResult(result)
                    // This is the only notifyCompleted in the class, so in full mode listeners see
                    // completion only after the page list has been parsed.
                    notifyCompleted(true)
                } else {
                    handleEntityError(result.preloadPageEntity,
                            Throwable("parseDefaultPageListDataAsync: parse channelPage fail"))
                }
            },
            { throwable ->
                handleEntityError(null, throwable)
            }
        )
    }

    @SuppressLint("CheckResult")
    fun preloadChannelAndPageListFromNet() {
        // The reset comes before the flag is set, so the new request starts from a cleared state
        // and is already marked as network data.
        resetAndDispose()
        result.isFromNet = true
        // 预加载频道和page列表
        loadDisposable = repo.preloadChannelAndPageListFromNet()
            .subscribeOn(AppExecutors.NETWORK_IO())
            .subscribe(
                { result ->
                    val isSuccessful = result.unifiedFilmMainGroupsResult?.info?.isSuccessful ?: false
                    // A missing unifiedFilmMainGroupsResult or info counts as failure. For
                    // example, info == null makes isSuccessful false and sends the response to
                    // handleError.
                    LaunchTracer.trace("preloadChannelAndPageListFromNet: receiver result, isSuccessful= $isSuccessful")
                    if (isSuccessful) {
                        // 设置正在加载
                        setLoading(true)
                        // 更新缓存
                        updateResult(result)
                        // The listener hears of the channel data at this point; completion waits
                        // for the parse on the next call.
                        notifyFailed(true)
                        // 异步解析默认page列表数据
                        parseDefaultPageListDataAsync()
                        // The home listener is told of success as soon as the channels arrive,
                        // before page parsing finishes, tagged with the current session id.
                        ServiceRouter.getService(IHomeService::class.java).getHomeListener().onPreloadSuccess(FilmPreloadRepository.sessionId)
                    } else {
                        handleError(Throwable("preloadChannelAndPageListFromNet fail!"))
                    }
                },
                { throwable ->
                    LaunchTracer.trace("preloadChannelAndPageListFromNet fail: $throwable ")
                    handleError(throwable)
                }
            )
    }

    fun preloadChannelListFromNet(){
        resetAndDispose()
        result.isFromNet = true
        // 只预加载频道
        loadDisposable = repo.preloadChannelListFromNet()
                .subscribeOn(AppExecutors.NETWORK_IO())
                .subscribe(
                        { result ->
                            val isSuccessful = result.unifiedFilmMainGroupsResult?.info?.isSuccessful ?: false
                            LaunchTracer.trace("preloadChannelListFromNet: receiver result, isSuccessful= $isSuccessful")
                            if (isSuccessful) {
                                // 设置正在加载
                                setLoading(true)
                                // 重置全部推荐页预加载数据
                                resetAllHomePreloadData(false)
                                // 更新缓存
                                updateResult(result)
                                // Channel-only mode never reaches notifyCompleted, so this is the
                                // last listener signal for the request.
                                notifyFailed(true)
                                ServiceRouter.getService(IHomeService::class.java).getHomeListener().onPreloadSuccess(FilmPreloadRepository.sessionId)

                            } else {
                                handleError(Throwable("preloadChannelListFromNet fail!"))
                            }
                        },
                        { throwable ->
                            LaunchTracer.trace("preloadChannelListFromNet fail: $throwable ")
                            handleError(throwable)
                        }
                )
    }

    companion object {
        private const val TAG = "HomeMainPreloadNetTask"
    }

}
