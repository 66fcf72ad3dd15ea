/*
 * Keeps a small queue of ad entities fetched from a mixed-ad service and hands them to feed items
 * that ask for an ad. TellaToAdPool is the outer controller: initPool builds an AdPool whose
 * position store forwards to whatever store was set through setPositionStore, and network changes
 * trigger a new fill attempt. AdPool.consume gives an item the next queued entity or parks it by
 * position, then setPosition asks the store which ad positions to request and starts a fill when
 * the queue is empty and no fill is running. A fill runs its request on an IO coroutine, then on
 * the main thread queues the results and serves one parked item. Call initPool first, because
 * until then the other calls do nothing or return 0, and release cancels pending work.
 */
package com.heytap.yoli.tellaTo.utils

import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.ad.scene.patch.service.MixAdService
import com.heytap.common.json.JsonObject
import com.heytap.config.business.AdCardOnFeedsConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.mid_kit.common.utils.AdDataTransUtils
import com.heytap.video.pb.common.PbVideoAdInfo
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.yoli.ellatia.utils.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

class TellaToAdPool : ConsumeItemController, NetworkUtils.NetworkStatusListener {

    companion object {
        private const val TAG = "TellaToAdPool"
        /**
         * Wait before the single retry of a failed first request, 3000 ms.
         */
        private const val RETRY_DELAY_MILLIS = 3 * 1000L

    }

    private var adPool: AdPool? = null

    /**
     * May be set before or after initPool, because the adapter built there reads this field on
     * every call and not once at construction.
     */
    private var positionStore: AdPositionStore? = null

    fun initPool(params: PoolParams) {
        adPool = AdPool(params, object : AdPositionStore {
            override fun saveAdPositions(idxs: List<Int>) {
                positionStore?.saveAdPositions(idxs)
            }

            // With no store set, this returns an empty list, so setPosition stops without filling.
            override fun getAdPositions(handledIdx: Int): List<Int> {
                return positionStore?.getAdPositions(handledIdx) ?: emptyList()
            }

            override fun getAdCount(): Int {
                // A count of -1 means no store is set, and onNetworkChanged skips any value below
                // zero.
                return positionStore?.getAdCount() ?: -1
            }
        })
        // Registration is paired with the unregister call in release, and each further initPool
        // call registers again.
        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    override fun release() {
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        positionStore = null
        adPool?.release()
        adPool = null
    }

    override fun onNetworkChanged(
        lastNetworkType: NetworkUtils.NetworkType,
        networkType: NetworkUtils.NetworkType
    ) {
        // Takes the store's ad count as a position to start a new fill attempt. For example, a
        // count of 4 becomes setPosition(4), which still fills only if the queue is empty and
        // idle.
        positionStore?.getAdCount()?.takeIf { it >= 0 }?.let { adPool?.setPosition(it) }
    }

    override fun getPosition(): Int {
        // AdPool reports its pool size here, so this returns the configured size, or 0 before
        // initPool.
        return adPool?.getPosition() ?: 0
    }

    override fun setPosition(position: Int) {
        adPool?.setPosition(position)
    }

    override fun consume(item: IConsumeItem) {
        adPool?.consume(item)
    }

    fun setPositionStore(provider: AdPositionStore) {
        positionStore = provider
    }

    override fun onDisconnected() {
    }

    class AdPool(val params: PoolParams, val positionStore: AdPositionStore) :
        ConsumeItemController {

        private val poolSize = params.poolSize

        /**
         * All request coroutines run in this scope, so the cancel in release stops any request or
         * retry still in flight.
         */
        private val scope = CoroutineScope(Dispatchers.IO)
        private val adParser: CaAdParser =
            CaAdParser(
                params.adNativeKey,
                false,
                AdCardOnFeedsConfigManager.buildImmersiveAdViewConfigHolder()
            )

        /**
         * Entities are taken from the front in arrival order. A fill is started only while this
         * queue is empty.
         */
        private val entityQueue: MutableList<UnifiedAdTransparentEntity> = mutableListOf()

        /**
         * Items waiting for an ad, keyed by position. A second item with the same position
         * replaces the first.
         */
        private val consumeItems: MutableMap<Int, IConsumeItem> = mutableMapOf()

        /**
         * The service is looked up on the first request, not when the pool is built.
         */
        private val serviceLazy = lazy {
            AdInterface.getModelBiz(0).uniformLoginDomain.service(MixAdService::class.java)
        }

        private fun mixAdService() = serviceLazy.value

        private var isFilling = false

        override fun setPosition(position: Int) {
            if (!isPoolSizeValid()) {
                return
            }
            // A fill is skipped while the queue still holds entities or another fill is running.
            // The guard in fill checks the same flag again.
            if (canFill().not()) {
                return
            }
            val positionStore = positionStore
            val adPositions = positionStore.getAdPositions(position)
            if (adPositions.isEmpty()) {
                TellaToLogger.debugLazy(TAG) {
                    "$position has no item need to fill."
                }
                return
            }
            // At most one parked item is served per successful fill, and any entities left stay
            // queued for later consume calls.
            fill(adPositions) {
                if (it) {
                    // hand one fresh entity to the first waiting item that can still take it
                    for (consumeItem in consumeItems.values) {
                        if (consumeItem.callback.canShowAd()) {
                            entityQueue.removeFirstOrNull()?.let { entity ->
                                TellaToLogger.debugLazy(TAG) { "focus item ${consumeItem.position}, it will consumed ${entity.id}" }
                                consumeItem.callback.onAdLoaded(entity)
                                consumeItems.remove(consumeItem.position)
                            }
                            // Stops after the first item that can show an ad, even if the queue
                            // was empty. Breaking right after the remove also ends iteration over
                            // the map being changed.
                            break
                        }
                    }
                    TellaToLogger.debugLazy(TAG) { "current fill end, size:${entityQueue.size}, wait next fill." }
                } else {
                    // Hands the positions back to the store after a failed or empty fill so they
                    // can be returned again on a later call.
                    positionStore.saveAdPositions(adPositions)
                    TellaToLogger.infoText(TAG, "try get valid ad entity list, but get failed, $adPositions.")
                }
            }
        }

        /**
         * For example, if the queue is empty, item 5 is parked under key 5. If setPosition(5) then
         * gets positions [6, 9] and the request returns two ads, item 5 takes the first one and
         * one stays queued.
         */
        override fun consume(item: IConsumeItem) {
            if (!isPoolSizeValid()) {
                return
            }
            val entity = entityQueue.removeFirstOrNull()
            if (entity == null) {
                TellaToLogger.debugLazy(TAG) { "no item consumed now," + item.position + " wait fill." }
                consumeItems[item.position] = item
            } else {
                item.callback.onAdLoaded(entity)
            }
            // Runs even after an entity was handed out, so the call that empties the queue also
            // starts the next fill.
            setPosition(item.position)
        }

        private fun isPoolSizeValid(): Boolean {
            val result = poolSize > 0
            if (result.not()) {
                TellaToLogger.logError(TAG, "max poll is invalid." + poolSize)
            }
            return result
        }

        private suspend fun doRequest(
            isFill: Boolean,
            idxs: List<Int>,
            fillEnd: suspend (List<UnifiedAdTransparentEntity>?) -> Unit
        ) {
            val adRequest = JsonObject()
            adRequest.put("adSdkTrans", adParser.getTransAdRequest())
            val body = RequestBody.create(
                MediaType.parse("application/json"),
                adRequest.toString()
            )
            val params = params
            val resultWrapper =
                runCatching {
                    mixAdService().getMixAds(
                        "duanjuInflowFeedAd",
                        "",
                        1,
                        HashMap<String, String>().apply {
                            this["source"] = params.source
                            this["adPositions"] = idxs.toAdNoListString()
                        },
                        body
                    )
                }
            // A null result here means getMixAds threw. A result that came back with a failure
            // status is handled further down.
            val result = resultWrapper.getOrNull()
                ?: run {
                    TellaToLogger.logError(TAG, "get ad info error, retry...")
                    // Only the first call has isFill true, so a thrown request is retried once.
                    // The retry passes false and reports null on a second failure.
                    if (isFill.not()) {
                        fillEnd(null)
                        return
                    }
                    // the first request is retried once after a delay
                    delay(RETRY_DELAY_MILLIS)
                    return doRequest(false, idxs, fillEnd)
                }

            if (result.first.isSuccessful()) {
                val adList = parseAds(result.second)
                if (adList.isEmpty()) {
                    TellaToLogger.logError(TAG, "server no ad list, [${idxs.toAdNoListString()}]")
                    // Passes an empty list rather than null, but fill treats both the same, as a
                    // failure.
                    fillEnd(emptyList())
                } else {
                    fillEnd(adList)
                }
            } else {
                fillEnd(null)
                TellaToLogger.logError(
                    TAG,
                    "get sdk error,[${idxs.toAdNoListString()}]," + result.first.msg
                )
            }
        }

        private fun canFill(): Boolean {
            return entityQueue.isEmpty() && !isFilling
        }

        /**
         * The isFilling flag is set here and cleared only in the main-thread callback, so
         * overlapping calls return until a response has been handled.
         */
        private fun fill(idxs: List<Int>, fillEnd: (Boolean) -> Unit) {
            if (isFilling) {
                return
            }
            isFilling = true
            scope.launch {
                doRequest(true, idxs) {
                    // The flag and the queue are updated on the main thread, and only after the
                    // request has finished.
                    withContext(Dispatchers.Main) {
                        isFilling = false
                        if (it.isNullOrEmpty()) {
                            fillEnd(false)
                        } else {
                            entityQueue.addAll(it)
                            fillEnd(true)
                        }
                    }
                }
            }

        }

        private fun parseAds(body: PbVideoAdInfo.VideoAdInfo): List<UnifiedAdTransparentEntity> {
            // A null ad list gives an empty result, which doRequest reports as a server with no
            // ads.
            val sdkAdsList = body.sdkAdsList ?: return emptyList()

            val result: MutableList<UnifiedAdTransparentEntity> = mutableListOf()
            for (element in sdkAdsList) {
                val adBean = AdDataTransUtils.pbAdSdk2SdkAdBean(element)
                val ua = UnifiedAdTransparentEntity(adBean)
                // Each ad is also registered with adParser, and the parsed ad it returns is stored
                // on the entity as uniqueAd.
                val parserAd = adParser.addFeedAd(AdDataTransUtils.pbAdSdk2CaAdInfo(element), element.adTransparent.toByteArray())
                ua.uniqueAd = parserAd
                result.add(ua)
            }
            return result
        }

        override fun release() {
            // Cancelling the scope drops any pending fill callback, so parked items are cleared
            // here and are never served.
            scope.cancel()
            consumeItems.clear()
            entityQueue.clear()
        }

        override fun getPosition(): Int = poolSize
    }
}
