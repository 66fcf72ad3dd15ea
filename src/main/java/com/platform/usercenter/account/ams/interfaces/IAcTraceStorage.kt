package com.platform.usercenter.account.ams.interfaces

import com.platform.usercenter.account.ams.trace.Chain

/** Where AcChainManager keeps its chains and upload bookkeeping between runs. */
interface IAcTraceStorage {
    fun getTraceConfig(key: String, defValue: Long): Long
    fun saveTraceConfig(key: String, value: Long)
    fun removeTraceConfig(key: String)
    fun saveTraceChain(chain: Chain)
    fun getTraceChainAll(): MutableList<Chain>?
    fun removeTraceChain(traceId: String)
    fun clearTraceChain()
}
