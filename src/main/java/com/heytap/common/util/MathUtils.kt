package com.heytap.common.util

import java.security.SecureRandom

/**
 * Random picks for the dns and retry code: a uniform index, and an element chosen with the
 * probability of its weight among the weights of the list.
 */
object MathUtils {

    private val random = SecureRandom()

    /** A uniform index in [0, bound); 0 when bound is not positive. */
    @JvmStatic
    fun random(bound: Int): Int {
        return if (bound <= 0) 0 else random.nextInt(bound)
    }

    /**
     * An element picked with probability weight / sum of weights. The weight is the element's
     * `weight` property (IpInfo, server host entries); elements without one, or with a weight
     * below 0, count as 0. When every weight is 0 the pick is uniform; null for an empty list.
     */
    @JvmStatic
    fun <T> randomByWeight(list: List<T>): T? {
        if (list.isEmpty()) return null
        val weights = list.map { weightOf(it) }
        val total = weights.sum()
        if (total <= 0L) {
            return list[random(list.size)]
        }
        var point = (random.nextDouble() * total).toLong()
        for (i in list.indices) {
            point -= weights[i]
            if (point < 0) {
                return list[i]
            }
        }
        return list.last()
    }

    private fun weightOf(item: Any?): Long {
        if (item == null) return 0L
        return try {
            val value = item.javaClass.getMethod("getWeight").invoke(item)
            ((value as? Number)?.toLong() ?: 0L).coerceAtLeast(0L)
        } catch (e: Exception) {
            0L
        }
    }
}
