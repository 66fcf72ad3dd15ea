/*
 * Remembers comment ids in a Bloom-filter style pair of bit sets, one indexed by String.hashCode
 * and one by a times-33 hash, each taken modulo total; get is true only if both bits are set, so
 * it can give false positives but never misses a set id until clear.
 */
package com.heytap.unified.comment.base.common.utils

import java.util.BitSet

object BitSetUtil {

    private fun getDefault(commentId: String): Boolean {
        // Masking with Int.MAX_VALUE clears the sign bit so the modulo index is never negative.
        return bitSetArrayDefault[(commentId.hashCode() and Int.MAX_VALUE) % total]
    }

    private fun getTimes33(commentId: String): Boolean {
        return bitSetArrayTimes33[(times33Hash(commentId) % total)]
    }

    private fun setDefault(commentId: String) {
        bitSetArrayDefault[(commentId.hashCode() and Int.MAX_VALUE) % total] = true
    }

    private fun setTimes33(commentId: String) {
        bitSetArrayTimes33[(times33Hash(commentId) % total)] = true
    }

    private fun times33Hash(str: String): Int {
        var hash = 0
        var index = 0
        val len = str.length
        while (index < len) {
            // Computes hash*33 + char; for example "ab" gives 97, then 98 + 97*33 = 3299.
            hash = str[index++].code + (hash shl 5) + hash
        }
        return (hash and Int.MAX_VALUE)
    }

    @Synchronized
    fun clear() {
        bitSetArrayDefault.clear()
        bitSetArrayTimes33.clear()
    }

    @Synchronized
    fun get(commentId: String): Boolean {
        return (getDefault(commentId)
                && getTimes33(commentId))
    }

    private val bitSetArrayDefault = BitSet()
    private val bitSetArrayTimes33 = BitSet()

    @Synchronized
    fun initTotal(totalCount: Int) {
        // total starts at 0, so initTotal must run before get or set; 0 or negatives fall back to
        // 100, and 70000 is capped at 65535.
        total = when {
            totalCount in 1..65535 -> totalCount
            totalCount > 65535 -> 65535
            else -> 100
        }
    }

    @Synchronized
    fun set(commentId: String) {
        setDefault(commentId)
        setTimes33(commentId)
    }

    private var total: Int = 0
}
