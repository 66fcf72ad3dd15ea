/*
 * Records trace chains keyed by traceId, keeps closed chains in a bounded list mirrored in
 * IAcTraceStorage, and uploads them in batches to a log endpoint. A caller creates a chain with
 * createChain and appends nodes with addChainNode. closeChain then removes the chain from the open
 * map and passes it to addChainStr, which runs on an IO thread: it loads any cached chains, trims
 * the list, and either uploads the chains or saves the new one. checkCondition decides whether to
 * upload, using a daily failure cap, the force flag, the list size and a half-day interval. The
 * timestamps and counters it uses are kept in memory and copied to storage config keys.
 */
package com.platform.usercenter.account.ams.trace

import android.content.Context

import com.platform.usercenter.account.ams.apis.LogUploadApi
import com.platform.usercenter.account.ams.interfaces.IAcTraceStorage
import com.platform.usercenter.common.net.AcNetworkBase
import com.platform.usercenter.common.util.AcLogUtil
import com.platform.usercenter.common.util.AcMD5Util
import com.platform.usercenter.common.util.AcThreadPoolUtils

import kotlin.jvm.JvmStatic
import kotlin.random.Random

object AcChainManager {

    private const val TAG = "AcChainManager"
    private const val MAX_SIZE = 30
    private const val UPLOAD_SIZE = 10
    /**
     * 24h / 2 = 43,200,000 ms, so without force or size triggers an upload happens at most every
     * 12 hours.
     */
    private const val REQUEST_INTERVAL: Long = 24 * 60 * 60 * 1000 / 2

    /**
     * checkCondition blocks only when curFailCount > 5, so up to six failed uploads can occur
     * within one failure window before uploads stop.
     */
    private const val MAX_FAIL_COUNT_ONE_DAY = 5

    private const val SP_KEY_UPLOAD_TIME = "SP_KEY_UPLOAD_TIME"
    private const val SP_KEY_UPLOAD_FAIL_COUNT = "SP_KEY_UPLOAD_FAIL_COUNT"
    private const val SP_KEY_UPLOAD_FAIL_TIME = "SP_KEY_UPLOAD_FAIL_TIME"

    // in memory
    private var preUploadTime: Long = -1

    private var mTraceStorage: IAcTraceStorage? = null
    /**
     * Closed chains waiting for upload; the list is filled from storage only when it is empty, so
     * storage and memory are expected to hold the same chains.
     */
    private val chainList: MutableList<Chain> by lazy { mutableListOf() }
    /**
     * Chains still open, keyed by traceId; entries leave only through closeChain or removeChain.
     */
    private val currentChainMap: MutableMap<String, Chain> by lazy { mutableMapOf() }

    // fail
    private var preFailTime: Long = -1
    private var curFailCount: Long = 0

    @JvmStatic
    fun addChainNode(
        traceId: String?,
        context: Context,
        map: Map<String, Any?>,
        startMillis: Long,
        endMillis: Long,
        methodId: String,
        eventId: String?,
        requestBody: String?,
        responseBody: String?,
        result: Boolean? = null,
    ) {
        // A null traceId or a traceId with no open chain is silently ignored, so nodes are
        // dropped.
        val chain = getChain(traceId)
        chain?.let {
            chain.add(
                context,
                map,
                startMillis,
                endMillis,
                methodId,
                eventId,
                requestBody,
                responseBody,
                result
            )
        }
    }

    @JvmStatic
    fun closeChain(
        context: Context,
        networkManager: AcNetworkBase,
        traceId: String,
        forceUpload: Boolean
    ) {
        // The chain is removed before queuing, so later addChainNode calls with this traceId no
        // longer reach it.
        var chain = currentChainMap.remove(traceId)
        if (chain == null) {
            return
        }
        addChainStr(context, networkManager, chain, forceUpload)
    }

    @JvmStatic
    fun createChain(traceId: String, businessId: String, logParentId: String = "0"): Chain {
        // Repeated calls return the existing chain and keep its original businessId and
        // logParentId.
        var chain = currentChainMap[traceId]
        if (chain == null) {
            chain = Chain(traceId, businessId, logParentId)
            currentChainMap[traceId] = chain
        }
        return chain
    }

    @JvmStatic
    fun getChain(traceId: String?): Chain? {
        if (traceId != null) {
            return currentChainMap[traceId]
        }
        return null
    }

    @JvmStatic
    fun removeChain(traceId: String) {
        currentChainMap.remove(traceId)
    }

    private fun addChainStr(
        context: Context,
        networkManager: AcNetworkBase,
        chain: Chain,
        forceUpload: Boolean,
    ) {
        // Storage access and the synchronous upload in uploadChains run here, off the caller's
        // thread.
        AcThreadPoolUtils.runOnIoThread {
            initChainStrList()
            AcLogUtil.s(TAG, "add chain $chain")
            chainList.add(chain)
            trimSize()
            AcLogUtil.i(
                TAG,
                "add chain, size: ${chainList.size}, forceUpload: $forceUpload"
            )
            // On success the whole list, including this chain, is cleared from memory and storage;
            // on failure only this chain is saved through onFail.
            if (checkCondition(context, forceUpload)) {
                uploadChains(networkManager, context) {
                    mTraceStorage?.saveTraceChain(chain)
                }
            } else {
                mTraceStorage?.saveTraceChain(chain)
            }
        }
    }

    private fun checkCondition(context: Context, forceUpload: Boolean): Boolean {
        val currentTimeMillis = System.currentTimeMillis()

        // handle fail count
        if (preFailTime == -1L) {
            mTraceStorage?.let { preFailTime = it.getTraceConfig(SP_KEY_UPLOAD_FAIL_TIME, -1L) }
            mTraceStorage?.let { curFailCount = it.getTraceConfig(SP_KEY_UPLOAD_FAIL_COUNT, 0L) }
        }
        // 86,400,000 ms is 24 hours after the first failure; for example, a first failure at T
        // clears the counters on the first check at or after T + 24h.
        if (preFailTime > 0 && currentTimeMillis - preFailTime >= 86400000) {
            mTraceStorage?.removeTraceConfig(SP_KEY_UPLOAD_FAIL_TIME)
            mTraceStorage?.removeTraceConfig(SP_KEY_UPLOAD_FAIL_COUNT)
            preFailTime = -1
            curFailCount = 0
        }
        // This check comes before forceUpload, so even forced uploads are skipped while the cap is
        // exceeded.
        if (curFailCount > MAX_FAIL_COUNT_ONE_DAY) {
            AcLogUtil.e(
                TAG, "failed counts bigger than MAX_FAIL_COUNT_ONE_DAY"
            )
            return false
        }

        // if forced, upload directly
        if (forceUpload) {
            return true
        }

        // if size over UPLOAD_SIZE, upload directly
        if (chainList.size > UPLOAD_SIZE) {
            return true
        }

        // init last upload time
        if (preUploadTime == -1L) {
            mTraceStorage?.let { preUploadTime = it.getTraceConfig(SP_KEY_UPLOAD_TIME, -1L) }
            // On a first run with nothing stored, the timer starts now, so the interval trigger
            // fires 12 hours later instead of at once.
            if (preUploadTime == -1L) {
                preUploadTime = System.currentTimeMillis()
                mTraceStorage?.saveTraceConfig(SP_KEY_UPLOAD_TIME, preUploadTime)
            }
        }

        // if over upload interval, upload
        if (currentTimeMillis - preUploadTime > REQUEST_INTERVAL) {
            return true
        }

        return false
    }

    private fun initChainStrList() {
        if (chainList.isEmpty()) {
            val list = mTraceStorage?.getTraceChainAll()
            if (list == null) {
                return
            }
            if (list.size > 1) {
                // The stored chains are sorted with ChainSpComparator before loading, because
                // trimSize always drops entries from the front.
                list.sortWith(ChainSpComparator())
            }
            chainList.addAll(list)
            AcLogUtil.i(TAG, "read all cache in sp, size ${chainList.size}")
        }
    }

    private fun trimSize() {
        if (chainList.size > MAX_SIZE) {
            AcLogUtil.i(TAG, "trimSize from ${chainList.size} to $MAX_SIZE")
            // For example, with 33 chains the loop removes the first 3 and deletes each one from
            // storage by traceId.
            for (i in 1..chainList.size - MAX_SIZE) {
                val chain = chainList.removeAt(0)
                mTraceStorage?.removeTraceChain(chain.traceId)
            }
        }
    }

    /**
     * 发送给后端时机
     * 1. 当前数据量超过 UPLOAD_SIZE 时上报
     * 2. 当前距离上次上报超过 REQUEST_INTERVAL 时上报
     * 3. 调用方强制上报时
     */
    private fun uploadChains(
        networkManager: AcNetworkBase,
        context: Context,
        onFail: () -> Unit
    ) {
        if (chainList.isEmpty()) {
            AcLogUtil.e(TAG, "uploadChains failed, chainStrList is empty")
            return
        }

        val currentTimeMillis = System.currentTimeMillis()
        // The random value is seeded with the same timestamp that is sent, and the sign is the MD5
        // hex of "v1.0,<package>,<timestamp>".
        val random = Random(currentTimeMillis).nextInt()
        val packageName = context.packageName
        val sign = AcMD5Util.md5Hex("v1.0,${packageName},${currentTimeMillis}")

        val logUploadApi = networkManager.getRetrofitApi(null, LogUploadApi::class.java)

        val chainStrList = ArrayList<String>()
        for (chain in chainList) {
            chainStrList.add(chain.toString())
        }

        // isOpen chooses between the dynamic-host and the fixed-host variant of the same upload
        // call, and both get identical arguments.
        val retrofitCall = if (networkManager.isOpen()) {
            logUploadApi.uploadByDynamicHost(
                timestamp = currentTimeMillis,
                ran = random,
                pkg = packageName,
                sign = sign,
                list = chainStrList
            )
        } else {
            logUploadApi.uploadByNoDynamicHost(
                timestamp = currentTimeMillis,
                ran = random,
                pkg = packageName,
                sign = sign,
                list = chainStrList
            )
        }

        AcLogUtil.i(TAG, "uploadChains at $currentTimeMillis")
        // This call blocks, which is why every path into uploadChains runs on an IO thread.
        val rsp = networkManager.retrofitCallSync(retrofitCall, null)
        if (rsp.isSuccess()) {
            AcLogUtil.i(TAG, "uploadChains success")
            // Success restarts the interval timer but leaves the failure counters alone; they
            // reset only when the 24-hour window passes.
            preUploadTime = System.currentTimeMillis()
            mTraceStorage?.saveTraceConfig(SP_KEY_UPLOAD_TIME, preUploadTime)
            chainList.clear()
            mTraceStorage?.clearTraceChain()
        } else {
            AcLogUtil.e(
                TAG,
                "uploadChains error: code ${rsp.code}," +
                    " msg ${rsp.msg}"
            )
            // fail
            curFailCount++
            mTraceStorage?.saveTraceConfig(SP_KEY_UPLOAD_FAIL_COUNT, curFailCount)
            // The window starts at the first failure only, so later failures do not extend it.
            if (preFailTime == -1L) {
                preFailTime = System.currentTimeMillis()
                mTraceStorage?.saveTraceConfig(SP_KEY_UPLOAD_FAIL_TIME, preFailTime)
            }
            AcLogUtil.e(
                TAG,
                "uploadChains error, curFailCount $curFailCount, preFailTime $preFailTime"
            )
            onFail()
        }
    }

    @JvmStatic
    fun checkUpload(
        context: Context,
        networkManager: AcNetworkBase
    ) {
        // Checks for an upload without adding a chain; the empty onFail fits because these chains
        // were already saved when they were queued.
        AcThreadPoolUtils.runOnIoThread {
            initChainStrList()
            if (checkCondition(context, false)) {
                AcLogUtil.i(TAG, "checkUpload -> upload")
                uploadChains(networkManager, context) {}
            }
        }
    }

    /**
     * Until this is called mTraceStorage is null, so every storage read and write above is skipped
     * and state lives only in memory.
     */
    fun setTraceStorage(traceStorage: IAcTraceStorage) {
        mTraceStorage = traceStorage
    }
}
