/*
 * Wraps the FSPlayer SDK in one lazily created manager that fetches play URLs, preloads videos and
 * passes lifecycle and definition calls on to the SDK. playMedia checks the network and a
 * short-lived URL cache first, then queues a request on a rendezvous channel. A single consumer
 * coroutine builds a callbackFlow for each request and collects it to the end before taking the
 * next, passing failure, definition and URL results to the caller's callback. Each flow creates
 * its own player session and makes it the current one; lifecycle, definition and media-type calls
 * act on that session, while preloads use sessions that are never stored.
 */
package com.heytap.longvideo.framework.player.sources.obrilor

import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import com.`milavia`.xm.Definition
import com.`milavia`.xm.ExtraInfo
import com.`milavia`.xm.FSCallback
import com.`milavia`.xm.FSPlayer
import com.`milavia`.xm.FSPreloadCallback
import com.`milavia`.xm.FSVideoReqData
import com.`milavia`.xm.MediaType
import com.obrilor.playsdk.constant.FSError
import com.heytap.longvideo.framework.http.NetworkChecker
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPlayable
import com.heytap.yoli.component.extendskt.durationOf
import com.heytap.yoli.component.utils.RegularExpiredCacheHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose

/**
 * Obrilor 播放管理器（单例）。
 *
 * 封装 FSPlayer SDK，维护当前 [PlaybackSession] 与 URL 缓存，
 * 提供预加载（[preloadSingleWithDefinition] / [preloadList]）、播放（[playMedia]）、
 * UI 透传（清晰度切换 / 播放状态判定）与生命周期回调。
 *
 * 线程模型：内部使用 [SupervisorJob] + [Dispatchers.Default] + [Channel] 串行
 * 处理播放请求，对外可在任意线程调用 [playMedia]。
 */
class ObrilorPlayerManager {
    /**
     * SupervisorJob keeps the scope, and the request consumer running in it, alive when a single
     * send coroutine fails.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // URL 缓存：key=vid_uid_ceCode -> Pair(url, ExtraInfo)。
    // 预播放拿到的 URL 在正式播放时直接复用。
    private val urlCache: RegularExpiredCacheHelper<String, Pair<String, ExtraInfo?>> =
        RegularExpiredCacheHelper(durationOf(10), 5)
    // 播放请求通道
    private val requestChannel: Channel<Pair<WeakReference<ObrilorPreloadCallback>, () -> Flow<UrlGetResult>>> = Channel()
    // 当前会话
    private var session: PlaybackSession? = null

    companion object {
        const val TAG: String = "ObrilorPlayerManager"
        /**
         * Counted from when the consumer starts a request's flow, not from the playMedia call, so
         * a request queued behind others waits longer in total.
         */
        const val TIMEOUT_MS: Long = 10_000

        @get:JvmName("instanceHolder")
        val instance: ObrilorPlayerManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ObrilorPlayerManager()
        }

        /** The same single manager as [instance], for callers that ask for it as getInstance(). */
        fun getInstance(): ObrilorPlayerManager = instance
    }

    /**
     * Runs for the manager's lifetime. Each request's flow is collected to the end inside the
     * loop, so requests are handled one at a time: a slow SDK answer holds up every queued request
     * until its URL, failure or timeout closes the flow.
     */
    init {
        // 常驻协程：消费请求通道，逐条创建 callbackFlow 拉 URL 并回调
        scope.launch(ReceiveErrorHandler(CoroutineExceptionHandler.Key)) {
            YoliLog.info(TAG, "Preparing to process Channel")
            for (pair in requestChannel) {
                YoliLog.info(TAG, "Channel has a value, start processing")
                // If the caller's callback was garbage-collected while waiting in the channel, the
                // request is dropped without invoking the factory, so no player or session is made
                // for it.
                pair.first.get()?.let { callback ->
                    val urlFlow = pair.second.invoke()
                    YoliLog.info(TAG, "Suspend to get URL")
                    urlFlow.collect {
                        when(it.type) {
                            UrlGetResultType.FAILED -> {
                                YoliLog.info(TAG, "Playback callback: failed")
                                callback.onFailed(it.fsErrorValue)
                            }
                            UrlGetResultType.DEFINITION -> {
                                YoliLog.info(TAG, "Playback callback: definition")
                                callback.onDefinition(it.listValue, it.definitionValue)
                            }
                            UrlGetResultType.RECEIVED -> {
                                YoliLog.info(TAG, "Playback callback: received")
                                callback.onReceiveUrl(it.urlValue, it.extraInfoValue)
                            }
                            else -> {}
                        }
                    }
                    YoliLog.info(TAG, "Suspend end")
                }
            }
            YoliLog.error(TAG, "coroutines receive channel finish")
        }
    }

    interface ObrilorPreloadCallback: FSCallback

    /** The play-url callback the list and H5 players hand in; playMedia takes it as a preload callback. */
    interface PlayCallback: ObrilorPreloadCallback

    /** 按指定清晰度预请求单条视频的播放地址。 */
    @JvmOverloads
    fun preloadSingleWithDefinition(
        uid: String?,
        ceCode: String,
        cmCode: String?,
        fsCallBack: ObrilorPreloadCallback,
        fsPreloadCallBack: FSPreloadCallback,
        definition: Int = 2
    ) {
        // The session is local and never stored in session, so onPause, setDefinition and the
        // other session calls do not reach it.
        val playbackSession = PlaybackSession()
        // An existing shared SDK instance is reused; fsCallBack reaches the SDK only when a new
        // player has to be created here.
        playbackSession.player = FSPlayer.mInstance
            ?: FSPlayer.create(AppContextHolder.getInstance().getContext(), fsCallBack)
        playbackSession.player?.setDebug(BuildFlags.isDebug)
        // The third argument is true exactly when cmCode is null or empty; uid and cmCode are then
        // set only when non-empty, as in buildReqData.
        playbackSession.reqData  = FSVideoReqData(ceCode, Definition(definition), cmCode.isNullOrEmpty())
        uid?.let {
            if (it.isNotEmpty()) {
                playbackSession.reqData?.setUid(it)
            }
        }
        cmCode?.let {
            if (it.isNotEmpty()) {
                playbackSession.reqData?.setCmCode(it)
            }
        }
        playbackSession.callback = WeakReference(fsCallBack)
        try {
            YoliLog.info(
                TAG,
                "preload single ceCode:" + playbackSession.reqData?.ceCode + "  cmCode:" + playbackSession.reqData?.cmCode
            )
            playbackSession.player?.preRequestPlayUrl(playbackSession.reqData, fsPreloadCallBack)
        } catch (e: Exception) {
            YoliLog.info(TAG, "preload single exception: " + e.message)
        }
    }

    /**
     * Picks the player the same way as preloadSingleWithDefinition, but hands the whole list to
     * preload() with no per-request callback.
     */
    fun preloadList(fsVideoReqDataList: List<FSVideoReqData>, fsCallBack: ObrilorPreloadCallback) {
        val playbackSession = PlaybackSession()
        playbackSession.player = FSPlayer.mInstance
            ?: FSPlayer.create(AppContextHolder.getInstance().getContext(), fsCallBack)
        playbackSession.player?.setDebug(BuildFlags.isDebug)
        playbackSession.reqDataList = fsVideoReqDataList
        playbackSession.callback = WeakReference(fsCallBack)
        try {
            YoliLog.info(TAG, "preloadList size: " + fsVideoReqDataList.size)
            playbackSession.player?.preload(playbackSession.reqDataList)
        } catch (e: Exception) {
            YoliLog.info(TAG, "preloadList exception: " + e.message)
        }
    }

    /** 切换当前会话的清晰度。 */
    fun setDefinition(definition: Int) {
        // Acts on the session installed by the latest createUrlFlow; with no session it does
        // nothing, and before the consumer starts a newly queued request it still hits the
        // previous session.
        session?.let {
            it.player?.changeDefinition(it.reqData?.mUniqueID, Definition(definition))
        }
    }

    /** [filmSourceVideoType] 为 0 时返回 [filmSourceAlbumId]，其余返回空串。 */
    fun resolveAlbumId(videoDetail: IFilmPlayable): String {
        return if (videoDetail.getFilmSourceVideoType() == 0){
            videoDetail.getFilmSourceAlbumId()
        }else{
            ""
        }
    }

    // ===== App 生命周期回调，UI 层直接透传给 SDK =====

    /** 播放页销毁：释放当前会话。 */
    fun onDestroy() {
        YoliLog.info(TAG, "onDestroy")
        // Release and clear share the lock createUrlFlow uses to install a session, so a new
        // session cannot be installed between the two and then wiped out.
        synchronized(this) {
            PlaybackSessionReleaser.release(session)
            this.session = null
        }
    }

    /**
     * onPause, onResume and onPrepared pass the call to the current session's player and do
     * nothing when no session is set.
     */
    fun onPause() {
        YoliLog.info(TAG, "onPause")
        session?.let { it.player?.onActivityPause() }
    }

    fun onResume() {
        YoliLog.info(TAG, "onResume")
        session?.let { it.player?.onActivityResume() }
    }

    fun onPrepared() {
        YoliLog.info(TAG, "onPrepared")
        session?.let { it.player?.onMediaPlayerPrepared() }
    }

    /**
     * Unlike the per-session calls, onSleep and onWake call static SDK methods, so they run even
     * without a session; exceptions are logged and printed, not rethrown.
     */
    fun onSleep() {
        try {
            YoliLog.info(TAG, "onSleep")
            FSPlayer.onSleep()
        } catch (e: Exception) {
            YoliLog.info(TAG, e.message)
            e.printStackTrace()
        }
    }

    fun onWake() {
        try {
            YoliLog.info(TAG, "onWake")
            FSPlayer.onWake()
        } catch (e: Exception) {
            YoliLog.info(TAG, e.message)
            e.printStackTrace()
        }
    }

    /** 构建播放请求体。 */
    fun buildReqData(uid: String?, ceCode: String, cmCode: String?, definition: Int = 2): FSVideoReqData {
        // Example: buildReqData("", "c1", null) builds data for c1 with the default definition 2
        // and the third argument true, and sets neither uid nor cmCode, because both are skipped
        // when empty.
        return FSVideoReqData(ceCode, Definition(definition), cmCode.isNullOrEmpty()).apply {
            uid?.let {
                if (it.isNotEmpty()) setUid(it)
            }
            cmCode?.let {
                if (it.isNotEmpty()) setCmCode(it)
            }
        }
    }

    private fun buildCacheKey(vid: String, uid: String?, ceCode: String): String {
        // Example: vid "v1", uid null, ceCode "c9" gives "v1_null_c9". cmCode, definition and
        // highLightVideoId are not in the key, so a cached URL is reused for a play of the same
        // item at another definition.
        return "${vid}_${uid}_${ceCode}"
    }

    /** 创建获取播放 URL 的 Flow，[TIMEOUT_MS] 内未结束则关闭。 */
    private fun createUrlFlow(
        vid: String,
        uid: String?,
        ceCode: String,
        cmCode: String?,
        definition: Int = 2,
        highLightVideoId: String? = "",
        isPrePlay: Boolean,
    ): Flow<UrlGetResult> = callbackFlow {
        YoliLog.info(TAG, "playMedia vid:$vid")
        // A child of the flow's producer, started before the SDK request, so a player that never
        // calls back still ends the request after TIMEOUT_MS.
        launch {
            // On timeout a failure is sent and the flow closes.
            // Closing also frees the consumer for the next request.
            delay(TIMEOUT_MS)
            YoliLog.info(TAG, "Get url time out")
            this@callbackFlow.trySend(UrlGetResult(UrlGetResultType.FAILED, FSError(FSError.ERROR_UNKNOWN, "Get url time out")))
            this@callbackFlow.close()
        }
        val callback = object : ObrilorPreloadCallback {
            override fun onFailed(error: FSError?) {
                trySend(UrlGetResult(UrlGetResultType.FAILED, error))
                close()
            }
            override fun onReceiveUrl(url: String?, extraInfo: ExtraInfo?) {
                // Only preplay requests with a non-empty URL are cached; a normal play reads the
                // cache in playMedia but never fills it.
                if (isPrePlay && !url.isNullOrEmpty()) {
                    val key = buildCacheKey(vid, uid, ceCode)
                    urlCache.put(key, url to extraInfo)
                }
                trySend(UrlGetResult(
                    UrlGetResultType.RECEIVED,
                    urlValue = url,
                    extraInfoValue = extraInfo
                ))
                close()
            }
            // Not closing here lets the URL or a failure still follow; definitions alone never end
            // the request, and the timeout does so if nothing else arrives.
            override fun onDefinition(definitions: MutableList<Definition>?, currentDefinition: Definition?) {
                trySend(UrlGetResult(
                    UrlGetResultType.DEFINITION,
                    listValue = definitions,
                    definitionValue = currentDefinition
                ))
            }
        }
        val playbackSession = PlaybackSession()
        // Always a fresh player bound to this flow's callback, unlike the preload paths, which
        // reuse FSPlayer.mInstance.
        playbackSession.player = FSPlayer.create(AppContextHolder.getInstance().getContext(), callback)
        playbackSession.player?.setDebug(BuildFlags.isDebug)
        playbackSession.reqData = buildReqData(uid, ceCode, cmCode, definition)
        playbackSession.reqData?.let { data ->
            highLightVideoId?.takeIf { it.isNotEmpty() }?.let {
                data.setHighLightVideoId(it)
            }
        }
        playbackSession.callback = WeakReference(callback)
        // From here on, the lifecycle, definition and media-type methods act on this session.
        synchronized(this@ObrilorPlayerManager) {
            session = playbackSession
        }
        try {
            YoliLog.info(
                TAG,
                "preRequestPlayUrl ceCode:" + playbackSession.reqData?.ceCode + "  cmCode:" + playbackSession.reqData?.cmCode +" highLightVideoId: "+playbackSession.reqData?.highLightVideoId
            )
            playbackSession.player?.requestAndPrepare(playbackSession.reqData)
        } catch (e: Exception) {
            YoliLog.info(TAG, "exception: " + e.message)
            // Sends a failure and closes.
            trySend(UrlGetResult(UrlGetResultType.FAILED, FSError(FSError.ERROR_UNKNOWN, e.message)))
            close()
        }
        // Suspends the producer until one of the paths above closes the channel; nothing extra is
        // done on close.
        awaitClose {
        }
    }

    /** 设置当前会话的 MediaType。 */
    fun setMediaType(mediaType: MediaType) {
        // Takes effect only after a play request's flow has installed its session; with no session
        // it does nothing.
        session?.mediaType = mediaType
    }

    /** 清空 URL 缓存。 */
    fun clearUrlCache() {
        urlCache.clear()
    }

    /** 当前会话是否为集锦播放。 */
    fun isHighlight(): Boolean = session?.mediaType == MediaType.HIGHLIGHT

    /** 当前会话是否为预览播放。 */
    fun isPreview(): Boolean = session?.mediaType == MediaType.PREVIEW

    fun isPreviewOrHighlight(): Boolean = isPreview() || isHighlight()

    /**
     * Returns the same as isHighlight.
     */
    fun isHighLight(): Boolean = isHighlight()

    /** Whether a play request has set a session that the lifecycle calls act on. */
    fun isActive(): Boolean = session != null

    /** Whether the current session's source only allows a try-see (preview) part. */
    fun isTrySee(): Boolean = session?.player?.isTrySource() ?: false

    /** The SDK's cmCode for the playable: its album id (see [resolveAlbumId]). */
    fun getUrl(videoDetail: IFilmPlayable): String = resolveAlbumId(videoDetail)

    /**
     * start and resume forward to onResume, stop and pause to onPause, and release and destroy to
     * onDestroy.
     */
    fun start() = onResume()

    fun resume() = onResume()

    fun stop() = onPause()

    fun pause() = onPause()

    fun release() = onDestroy()

    fun destroy() = onDestroy()

    /** Requests the play url of [ceCode] (the source video id) in [cmCode] (the album id). */
    fun requestPlayUrl(vid: String, uid: String?, ceCode: String, cmCode: String?, fsCallBack: PlayCallback) {
        // Uses every playMedia default: definition 2, no highlight id, the network check on, and
        // not a preplay.
        playMedia(vid, uid, ceCode, cmCode, fsCallBack)
    }

    /** [playMedia] for the list players; a preload caches the url for the next play of the item. */
    fun startPlay(
        vid: String,
        uid: String?,
        ceCode: String,
        cmCode: String?,
        fsCallBack: ObrilorPreloadCallback,
        definition: Int = 2,
        isPreload: Boolean = false,
    ) {
        // isPreload becomes isPrePlay: true fetches a fresh URL and caches it, and false may use a
        // URL cached by an earlier preload.
        playMedia(vid, uid, ceCode, cmCode, fsCallBack, definition, isPrePlay = isPreload)
    }

    // ===== 播放请求入口：最终都汇总到 createUrlFlow 里 =====

    /**
     * 播放入口（默认参数）。
     * @param isPrePlay true: 预播放，拿到的 URL 写入缓存
     * @param highLightVideoId 集锦 ID，为空表示普通播放
     * @param definition 清晰度档位，参考 [Definition]
     * @param ignoreNetworkCheck true 时跳过网络可用性检查
     */
    @JvmOverloads
    fun playMedia(
        vid: String,
        uid: String?,
        ceCode: String,
        cmCode: String?,
        fsCallBack: ObrilorPreloadCallback,
        definition: Int = 2,
        highLightVideoId: String? = "",
        ignoreNetworkCheck: Boolean = false,
        isPrePlay: Boolean = false,
    ) {
        // With no network and the check not skipped, the call returns silently; fsCallBack
        // receives neither a failure nor a URL.
        if (!NetworkChecker.isNetworkAvailable() && !ignoreNetworkCheck) {
            YoliLog.info(TAG, "Network is not available")
            return
        }
        val cacheKey = buildCacheKey(vid, uid, ceCode)
        val cachedPair = urlCache.get(cacheKey)
        // A preplay skips the cache and always fetches, so it can refresh the entry; a normal play
        // with a non-empty cached URL is answered synchronously on the calling thread.
        if (!isPrePlay && cachedPair != null && cachedPair.first.isNotEmpty()) {
            YoliLog.info(TAG, "playMedia $cacheKey, use preload url")
            fsCallBack.onReceiveUrl(cachedPair.first, cachedPair.second)
            // Removing the entry after the callback makes each cached URL single-use; a second
            // play of the same key goes through the channel.
            urlCache.remove(cacheKey)
            return
        }
        // Sending from a launched coroutine lets playMedia return at once, since the rendezvous
        // channel suspends the sender until the consumer is free.
        scope.launch(SendErrorHandler(CoroutineExceptionHandler.Key)){
            // Only a weak reference to fsCallBack is queued, so the caller must keep the callback
            // referenced until the result arrives, or the request is skipped.
            requestChannel.send(WeakReference(fsCallBack) to {
                createUrlFlow(vid, uid, ceCode, cmCode, definition, highLightVideoId, isPrePlay)
            })
        }
    }
}
