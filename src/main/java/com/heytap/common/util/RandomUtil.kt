/*
 * Shuffles IP entries by weight, in place: the public function sums the adjusted weights, and the
 * private overload recursively draws one entry per position in proportion to its weight.
 */
package com.heytap.common.util

import java.util.Random
import kotlin.math.max
import okhttp3.httpdns.IpInfo

/**
 * 按权重对IP列表随机排序，权重越大越靠前的概率越高。
 * [extra] 按IP返回的额外权重
 */
fun randomWeight(ipList: MutableList<IpInfo>, extra: (String) -> Int = { 0 }): List<IpInfo> {
    if (ipList.isEmpty()) return mutableListOf()
    if (ipList.size == 1) return ipList

    val totalWeight = ipList.fold(0) { weight, info ->
        weight + info.curWeight(extra)
    }
    return randomWeight(ipList, 0, totalWeight, extra)
}

private fun randomWeight(
    ipList: MutableList<IpInfo>,
    index: Int, totalWeight: Int,
    extra: (String) -> Int
): List<IpInfo> {
    val listSize = ipList.size
    if (index >= listSize) return ipList
    // The draw falls in 1..totalWeight. With weights 1 and 3 from index, a draw of 1 picks the
    // first entry and 2–4 pick the second. max keeps the bound passed to nextInt positive when all
    // weights are zero.
    val random = (Random().nextInt(max(1, totalWeight)) + 1)
    var curWeight = 0
    for (i in index until listSize) {
        val info = ipList[i]
        val accumulateWeight = info.curWeight(extra)
        curWeight += accumulateWeight
        if (curWeight >= random) {
            ipList.removeAt(i)
            ipList.add(index, info)
            return randomWeight(
                ipList,
                index + 1, totalWeight - info.curWeight(extra),
                extra
            )
        }
    }
    return ipList
}

private fun IpInfo.curWeight(extra: (String) -> Int): Int {
    val oldWeight = weight
    val diff = extra.invoke(ip)
    return max(0, oldWeight + diff)
}
