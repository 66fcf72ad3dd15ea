/*
 * Groups string keys for video kinds, together with the sid, manual and ad markers, as const
 * values inlined at compile time.
 */
package app.task2

object VideoConstants {
    const val LONG_VIDEO = "longVideo"
    const val SHORT_VIDEO = "shortVideo"
    const val SMALL_VIDEO = "smallVideo"
    const val MIX_VIDEO = "mixVideo"
    const val LIVE_VIDEO = "liveVideo"
    const val SID_KEY = "sid"
    const val MANUAL = "manual"
    const val AD = "ad"
}
