package com.heytap.trace

import java.util.UUID
import java.util.concurrent.ThreadLocalRandom

/**
 * Builds the key of a traced call and decides, by the sample ratio (percent of calls, 0..100),
 * whether a call is traced: createSegment returns a new segment for a sampled call, else null.
 */
object TraceManager {

    /** The level sent with a sampled segment. */
    const val LEVEL_SAMPLED = "1"

    private const val RATIO_ALL = 100

    /** "METHOD url", with the Host header in brackets when the call names one. */
    @JvmStatic
    fun buildTraceKey(url: String, method: String, host: String?): String {
        return if (host.isNullOrEmpty()) "$method $url" else "$method $url [$host]"
    }

    /**
     * A segment when this call falls within [sampleRatio] percent of calls; null when the ratio is
     * null or 0 or less, or the call is not sampled.
     */
    @JvmStatic
    fun createSegment(traceKey: String, sampleRatio: Int?): TraceSegment? {
        val ratio = sampleRatio ?: return null
        if (ratio <= 0) return null
        if (ratio < RATIO_ALL && ThreadLocalRandom.current().nextInt(RATIO_ALL) >= ratio) {
            return null
        }
        val traceId = UUID.randomUUID().toString().replace("-", "")
        return TraceSegment(traceId, traceKey, LEVEL_SAMPLED)
    }
}
