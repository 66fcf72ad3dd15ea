/*
 * Holds constant channel-type strings, one per nested object, plus a top-level default.
 */
package app.analytics3

object ChannelTypes {
    const val defaultType = ""

    object SmallVideo {
        const val smallVideoType = "smallVideo"
    }

    object Push {
        const val pushType = "push"
    }

    object Detail {
        const val detailType = "detail"
    }
}
