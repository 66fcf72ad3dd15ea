/*
 * Keeps, per scene, the template ads loaded from the mob SDK and binds them to list containers.
 * loadAd queues work through TaskPoolScheduler, keyed by scene. doLoadAd then builds one
 * MobAdViewInfo per bid id under the request id, and doLoadAdRequest starts an SDK request. That
 * request's callbacks look the infos up again by scene and request id, pair the returned views
 * with them and render into any attached container. attachAd registers each shown ad with a
 * MobListAdCacheController and watchSceneScroll asks it to check the scene; its callback releases
 * listed ads whose containers are off screen. Scene state lives in poolAdMap, nativeAdMap and the
 * cache controller, and clearAdByScene empties all three, either on newData or when the lifecycle
 * owner is destroyed.
 */
package com.heytap.common.ad.mobad.raw

import app.common3.BuildFlags
import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.allViews
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.common.ad.widget.YoliMobTemplateAdConfig
import com.heytap.msp.mobad.api.ad.NativeTempletAd
import com.heytap.msp.mobad.api.params.INativeTempletAdView
import com.heytap.msp.mobad.api.params.NativeAdError
import com.heytap.msp.mobad.api.params.NativeAdParams

/**
 * Unique code for a bid id
 *
 * @return hash code string if is Debug otherwise bidld it self
 */
fun bidldToUniqueCode(bidld:String) =  if(BuildFlags.isDebug){
    // Debug builds key ads by the hash of the bid id, release builds by the bid id itself.
    // attachAd and removeAd compare against this value, so the adId passed to them must be in the
    // same form.
    bidld.hashCode().toString()
} else{
    bidld
}

/**
 * <p>description scene->requestId-->list<MobAdViewInfo>
 *              一次广告请求可能返回多个广告数据
 */
object MobTemplateAdPool {

    private const val TAG = "MobTemplateAdPool"
    /**
     * Maps each scene to its MobAdInfo, which holds the view infos of every request id of that
     * scene. The map keeps insertion order, which is the order shouldRecycle walks it in.
     */
    private val poolAdMap = linkedMapOf<String, /*scene*/MobAdInfo>()
    /**
     * Maps each scene to the SDK ad objects started for it, one per request id. They are kept so
     * they can be destroyed when a request is reissued or the scene is cleared.
     */
    private val nativeAdMap = linkedMapOf<String, /*scene*/MutableList<NativeAdInfo>>()
    /**
     * Runs queued loads at least two seconds apart and drops a new task whose id is already queued
     * or running.
     */
    private val taskScheduler = TaskPoolScheduler()

    /**
     * maxSize keeps its default, so recycling starts once a scene has more than five registered ad
     * positions.
     */
    private val cacheController: MobListAdCacheController = MobListAdCacheController(
        callback = object : MobRequestCacheCallback {
            override fun shouldRecycle(adids: MutableList<String>) {
                // Each matched id is taken out of this copy, so one list entry releases at most
                // one view info, searched across every scene.
                val needReleaseAdMap = adids.toMutableList()
                for (mobAdInfo in poolAdMap.values) {
                    val mobAdViewInfos = mobAdInfo.getAllMobAdViewInfos()
                    for (viewInfo in mobAdViewInfos) {
                        if (needReleaseAdMap.contains(viewInfo.adId)) {
                            needReleaseAdMap.remove(viewInfo.adId)
                            val rect = Rect()
                            val adContainer = viewInfo.adContainer
                            // An ad counts as shown when any part of its container is visible on
                            // screen; with no container it counts as hidden and is released.
                            val isShow = adContainer?.getGlobalVisibleRect(rect) ?: false
                            if (BuildFlags.isDebug) {
                                YoliLog.debug(
                                    TAG,
                                    "posId:${viewInfo.position}:${viewInfo.adId}->isShow:$isShow"
                                )
                            }
                            if (!isShow) {
                                // ad no show
                                if (BuildFlags.isDebug) {
                                    YoliLog.debug(
                                        TAG,
                                        "recycle ad:${viewInfo.adId},${viewInfo.mobAdStatus}"
                                    )
                                }
                                // The status recorded depends on whether the info could be
                                // reloaded at the moment it is released.
                                viewInfo.release(
                                    if (viewInfo.isReloadAble()) {
                                        MobAdStatus.AD_VIEW_RECYCLED
                                    } else {
                                        MobAdStatus.AD_VIEW_RECYCLED_INVALID
                                    }
                                )
                            }
                        }
                    }
                }
            }
        },
    )

    @Suppress("MemberVisibilityCanBePrivate")
    fun loadAd(context: MobAdContext, mobAdParams: MobAdParams) {
        // Keyed by scene: while a load for this scene is queued or running, further calls for it
        // are dropped.
        taskScheduler.addTask(mobAdParams.scene) {
            doLoadAd(context, mobAdParams)
        }
    }

    private fun doLoadAd(adContext: MobAdContext, adParams: MobAdParams) {
        // A fresh data set first clears everything held for the scene, including its SDK ads and
        // queued tasks.
        if (adParams.newData) {
            clearAdByScene(adParams.scene)
        }

        var adInfo = poolAdMap[adParams.scene]
        // On the first load for the scene, this creates its holder and ties it to the owner's
        // lifecycle, so the scene is cleared when the owner is destroyed.
        if (adInfo == null) {
            val lifecycle = adContext.lifecycleOwner.lifecycle
            val observer = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "$owner run on destroy")
                    }
                    clearAdByScene(adParams.scene)
                }
            }
            // The lambda lets MobAdInfo unregister the observer from the same lifecycle it was
            // added to.
            adInfo = MobAdInfo(adParams.scene) {
                lifecycle.removeObserver(observer)
            }
            poolAdMap[adParams.scene] = adInfo
            lifecycle.addObserver(observer)
        }
        // Builds one view info per bid id, all in LOAD_AD_ING, replacing any earlier list for this
        // request id. Each info gets its own copy of the params, which reloadAd later reuses. The
        // SDK's returned views are paired with these infos in this order.
        adInfo.idViewListMap[adParams.requestId] = adParams.bidlds.map { bid ->
            MobAdViewInfo(
                adId = bidldToUniqueCode(bid),
                adParams = adParams.copy()
            ).also {
                it.mobAdStatus = MobAdStatus.LOAD_AD_ING
            }
        }.toMutableList()
        doLoadAdRequest(adParams)
    }

    private fun doLoadAdRequest(adParams: MobAdParams) {
        val currentLoadId = adParams.requestId
        val context = AppContextHolder.instance.context
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "load ad start,${adParams.scene},$currentLoadId,${YoliMobTemplateAdConfig.posId},${adParams.bidlds}"
            )
        }
        val ad = NativeTempletAd(
            context, YoliMobTemplateAdConfig.posId, adParams.mobAdViewSize?.toNativeSize(),
            MyNativeTempletAdListener(object : AdLoadCallback {
                // Infos are resolved through scene and request id when each callback fires, so
                // results arriving after the scene was cleared find nothing and are ignored.
                private fun getAdViews(): List<MobAdViewInfo>? {
                    val adViews = poolAdMap[adParams.scene]?.getAdViewList(currentLoadId)
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(
                            TAG,
                            "getAdViews：${adParams.scene},$currentLoadId return ${adViews?.size}"
                        )
                    }
                    return adViews
                }

                // Every info of the request that has no view yet is told about the error.
                override fun onLoadFailed(error: NativeAdError) {
                    YoliLog.error(TAG, "id:$currentLoadId,load ad error, $error")
                    val adViews = getAdViews()
                    if (adViews != null) {
                        YoliLog.info(
                            TAG,
                            "id:$currentLoadId,load error,expect:${adViews.size},act:0"
                        )
                        // 某些load error时会回调两次，此处第二次需要判断adView是否为空
                        for (adViewInfo in adViews) {
                            if (adViewInfo.adView == null) {
                                adViewInfo.callOnLoadError(error.code, error.toString())
                            } else {
                                if (BuildFlags.isDebug) {
                                    YoliLog.debug(TAG, "${adViewInfo.adId} already has adView.")
                                }
                            }
                        }
                    }
                }

                override fun onLoadSucceed(adViewList: List<INativeTempletAdView>) {
                    val adViews = getAdViews()
                    if (adViews != null) {
                        val adViewList = adViewList.toMutableList()
                        YoliLog.info(
                            TAG,
                            "id:$currentLoadId,load succeed,expect:${adViews.size},act:${adViewList.size}"
                        )
                        // Returned views are handed out in order, one per info. With three infos
                        // and two views, the third info is marked LOAD_AD_ERROR_PART; any extra
                        // views stay in the local list and are only counted in the log.
                        for (adViewInfo in adViews) {
                            // An info reloaded after an earlier success still holds its old view,
                            // which is released before the new one is assigned.
                            if (adViewInfo.adView != null) {
                                YoliLog.info(TAG, "${adViewInfo.adId} adViewInfo.adView!=null")
                                adViewInfo.releaseAdView()
                            }
                            val act = adViewList.removeFirstOrNull()
                            if (act == null) {
                                adViewInfo.mobAdStatus = MobAdStatus.LOAD_AD_ERROR_PART
                                if (BuildFlags.isDebug) {
                                    YoliLog.debug(TAG, "${adViewInfo.adId} mark invalid")
                                }
                            } else {
                                // An info already judged invalid does not take the view; the view
                                // is destroyed rather than left unowned.
                                if (adViewInfo.isAdViewInvalid()) {
                                    // can't load
                                    act.destroy()
                                } else {
                                    adViewInfo.mobAdStatus = MobAdStatus.LOAD_SUCCEED
                                    adViewInfo.adView = act
                                    renderAdView(adViewInfo)
                                }
                            }
                        }
                        if (BuildFlags.isDebug) {
                            YoliLog.debug(TAG, "final ad view size ${adViewList.size}")
                        }
                    }
                }

                override fun onRenderFailed(adView: INativeTempletAdView) {
                    val adViews = getAdViews()
                    // Render results are matched to an info by view equality; a view no longer
                    // held by any info is ignored.
                    val info = adViews?.find { it.adView == adView }
                    info?.mobAdStatus = MobAdStatus.RENDER_FAILED
                    info?.renderCallback?.onAdRenderFailed("Render failed")
                }

                override fun onRenderSuccess(adView: INativeTempletAdView) {
                    val adViews = getAdViews()
                    val info = adViews?.find { it.adView == adView }
                    info?.mobAdStatus = MobAdStatus.RENDER_SUCCEED
                    info?.renderCallback?.onAdRenderSucceed()
                }

                override fun onAdClosed(adView: INativeTempletAdView) {
                    val adViews = getAdViews()
                    val info = adViews?.find { it.adView == adView }
                    info?.renderCallback?.onAdClosed()
                }
            })
        )
        // Only one SDK ad is kept per request id. A reissued request, as from reloadAd, destroys
        // the previous ad object before the new one is stored.
        if (nativeAdMap.containsKey(adParams.scene)) {
            nativeAdMap[adParams.scene]?.let {
                it.find { n -> n.requestId == adParams.requestId }?.let { adInfo ->
                    it.remove(adInfo)
                    adInfo.nativeAd?.destroyAd()
                }
            }
            nativeAdMap[adParams.scene]?.add(NativeAdInfo(adParams.requestId, ad))
        } else {
            nativeAdMap[adParams.scene] = mutableListOf(NativeAdInfo(adParams.requestId, ad))
        }
        // Fetch timeout is 3000 ms, and the bid ids go to the SDK with the request.
        ad.loadAd(
            NativeAdParams.Builder().setFetchTimeout(3000).build(),
            adParams.bidlds
        )
    }

    /**
     * Marks every info of the request as loading, so attachAd calls for its siblings wait instead
     * of reloading again. It then queues a new SDK request keyed by the request id, so repeated
     * reloads of one request collapse into one.
     */
    private fun reloadAd(viewInfo: MobAdViewInfo) {
        val adParams = viewInfo.adParams
        poolAdMap[adParams.scene]?.getAdViewList(adParams.requestId)?.forEach {
            it.mobAdStatus = MobAdStatus.LOAD_AD_ING
        }
        taskScheduler.addTask(adParams.requestId.toString()) {
            doLoadAdRequest(viewInfo.adParams)
        }
    }

    internal fun renderAdView(viewInfo: MobAdViewInfo) {
        // Rendering needs a renderable status, a view and a container; the view is placed in the
        // container before render() is called.
        if (!viewInfo.isRenderAble()) {
            YoliLog.info(TAG, "${viewInfo.adId} !isRenderAble ${viewInfo.mobAdStatus} ")
            return
        }
        if (!attachToAdContainer(viewInfo)) {
            return
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "${viewInfo.adId} render start")
        }
        // An info already in RENDER_SUCCEED reports success to the current listener right away;
        // render() is still called afterwards.
        if (viewInfo.isRenderSucceed()) {
            viewInfo.renderCallback?.onAdRenderSucceed()
        }
        // Any throwable from the SDK render or the view access is logged instead of propagating.
        try {
            viewInfo.adView?.render()
            // Only a ViewGroup root gets the pre-draw layout check; any other root ends the method
            // here.
            val adRootView = viewInfo.adView?.adView as? ViewGroup ?: return
            fixMobAdRenderBug(adRootView, viewInfo.adContainer, viewInfo.adId)
        } catch (e: Throwable) {
            YoliLog.errorThrown(TAG, e, "mob sdk error")
        }
    }

    private fun attachToAdContainer(viewInfo: MobAdViewInfo): Boolean {
        val adContainer = viewInfo.adContainer
        val adView = viewInfo.adView
        // Returns false and leaves the container untouched when either the view or the container
        // is missing.
        if (adView == null || adContainer == null) {
            YoliLog.info(
                TAG,
                "${viewInfo.adId} render check error,$adView,$adContainer"
            )
            return false
        }
        if (adContainer.visibility != View.VISIBLE) {
            adContainer.visibility = View.VISIBLE
        }
        val mobAdView = adView.adView
        // Uses the explicit size from the params when set, else full width and wrapped height.
        val params: ViewGroup.LayoutParams = viewInfo.adParams.mobAdViewSize?.let {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "apply adViewSize:${it.width},${it.height}")
            }
            ViewGroup.LayoutParams(it.width, it.height)
        } ?: let {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "adjustAdVew：MATCH_PARENT and WRAP_CONTENT")
            }
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "id:${viewInfo.adId},add adview to container,adcw:${adContainer.width},adch:${adContainer.height}," +
                    "${viewInfo.adParams.mobAdViewSize},advw:${mobAdView.width},advh:${mobAdView.height}," +
                    "advlw:${params.width},advlh:${params.height}"
            )
        }
        // Clears the container first so it holds only this ad view.
        adContainer.removeAllViews()
        adContainer.addView(
            mobAdView,
            if (adContainer is FrameLayout) {
                FrameLayout.LayoutParams(
                    params.width,
                    params.height,
                    Gravity.CENTER
                )
            } else {
                params
            }
        )
        return true
    }

    /**
     * Binds the ad with the given id from a loaded request to a container at a list position. It
     * returns quietly when the scene or request is unknown or empty. Otherwise it registers the
     * position with the cache controller, sets the listener, and then renders, waits for the
     * running load, reloads or reports failure depending on the status.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun attachAd(
        scene: String,
        requestId: Long,
        adId: String,
        adContainer: ViewGroup,
        position: Int,
        callback: MobAdRenderListener
    ) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "id:$adId,attachAd $scene,$requestId")
        }
        val adViews = poolAdMap[scene]?.getAdViewList(requestId)
        if (adViews == null) {
            return
        } else {
            if (adViews.isEmpty()) {
                YoliLog.warn(TAG, "adViews is empty, maybe not load before attachAd.")
                return
            } else {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "adViews is ready attach")
                }
            }
        }

        adViews.forEach { adV ->
            if (adV.adId == adId) {
                cacheController.addAd(scene, adId, position)
                adV.renderCallback = callback
                if (adV.isAttached()) {
                    // 不允许一个广告贴到多个container上
                    "${adV.adId} is attached to $adContainer".also {
                        YoliLog.warn(TAG, it)
                        callback.onAdRenderFailed(it)
                    }
                    return
                }

                adV.attach(adContainer, position)
                if (adV.isRenderAble()) {
                    renderAdView(adV)
                } else {
                    // A loading ad is rendered later by onLoadSucceed, which calls renderAdView
                    // once its view arrives.
                    if (adV.isLoading()) {
                        if (BuildFlags.isDebug) {
                            YoliLog.debug(
                                TAG,
                                "${adV.adId} is loading, wait ${adV.adParams.requestId}."
                            )
                        }
                    } else {
                        if (adV.isReloadAble()) {
                            reloadAd(adV)
                        } else {
                            "invalid, because ${adV.desc()}".also {
                                YoliLog.error(TAG, it)
                                callback.onAdRenderFailed(it)
                            }
                        }
                    }
                }
                // 找到并处理完毕，后面不用继续了
                return
            } else {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "render $adId but is ${adV.adId}")
                }
            }
        }
    }

    /**
     * Matches by container, not by adId, which is only logged; the first info bound to that
     * container is detached. A null container matches the first info that has no container.
     */
    @Suppress("unused")
    fun detachAd(scene: String, requestId: Long, adId: String, adContainer: ViewGroup?) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "id:$adId detachAd $scene,$requestId")
        }
        val adViews = poolAdMap[scene]?.getAdViewList(requestId)
        if (adViews != null) {
            val adViewRef = adViews.find { it.adContainer == adContainer }
            if (adViewRef != null) {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "find $adViewRef detach")
                }
                adViewRef.detach()
            }
        }
    }

    /**
     * Drops the ad from the cache controller, removes its info from the request list and releases
     * it with AD_REMOVED. If the list is not a MutableList, the cast yields null and only the
     * cache controller entry is dropped.
     */
    @SuppressLint("CheckResult")
    @Suppress("unused")
    fun removeAd(scene: String, requestId: Long, adId: String) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "removeAd $scene,$requestId,$adId")
        }
        cacheController.removeAd(scene, adId)
        val adViews = poolAdMap[scene]?.getAdViewList(requestId) as? MutableList<MobAdViewInfo>
        if (adViews != null) {
            val adViewRef = adViews.find { it.adId == adId }
            if (adViewRef != null) {
                adViews.remove(adViewRef)
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "find $adId delete it")
                }
                adViewRef.release(MobAdStatus.AD_REMOVED)
            }
        }
    }

    /**
     * 滚动状态改变的回调
     * @param scene
     * @param position 当前正在显示的位置
     */
    fun watchSceneScroll(scene: String, position: Int) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "$scene:$position->onIdle")
        }
        // Finds the first info at the idle position, across all requests of the scene, and lets
        // the cache controller decide what to recycle around its id. Nothing else happens when no
        // info sits there.
        poolAdMap[scene]?.getAllMobAdViewInfos()
            ?.find { it.position == position }
            ?.let {
                cacheController.checkList(scene, it.adId)
            } ?: run {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "not found $scene-$position")
            }
        }
    }

    private fun fixMobAdRenderBug(adView: ViewGroup, adContainer: ViewGroup?, id: String) {
        // Runs once before the next draw. It reports the container width (0 without a container)
        // against the ad view width, then checks for pending layout requests.
        adView.doOnPreDraw {
            MobAdReporter.reportMobAdWidthInfo(adContainer?.width ?: 0, adView.width)
            callRequestLayoutIfNeed(adView, id)
        }
    }

    /**
     * <p>description:在预绘制回调时检查广告渲染视图是否有待执行的布局请求，修复 Mob SDK 渲染异常问题
     * <br>
     */
    private fun callRequestLayoutIfNeed(adRootView: ViewGroup, id: String) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "run start callRequestLayoutIfNeed $id")
        }
        // A root not yet measured to a positive width is skipped.
        if (adRootView.width <= 0) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "adRootView width is ${adRootView.width}")
            }
            return
        }
        // allViews walks the root and its descendants; only the first view with a pending layout
        // request gets requestLayout.
        for (v in adRootView.allViews) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "adId:$id,w:${v.width},h:${v.height},${v.isLayoutRequested}->$v")
            }
            if (!v.isLayoutRequested) {
                continue
            }
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "find and call requestLayout,$v")
            }
            v.requestLayout()
            break
        }
    }

    private fun clearAdByScene(scene: String) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "clearAdByScene $scene")
        }
        // Clearing order: the holder is emptied, the cache controller forgets the scene, each SDK
        // ad of the scene is destroyed and any queued scene-keyed load is cancelled.
        poolAdMap.remove(scene)?.clear()
        cacheController.removeAd(scene)
        nativeAdMap.remove(scene)?.let { adInfos ->
            adInfos.forEach {
                it.nativeAd?.destroyAd()
            }
        }
        taskScheduler.removeTask(scene, true)
    }
}
