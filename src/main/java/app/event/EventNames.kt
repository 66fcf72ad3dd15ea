/*
 * Holds string keys for list-data events. Each value is the prefix listdata. followed by the
 * constant's own name, so two constants collide only if their names do. They are compile-time
 * constants, so the sending and receiving code must both use the same value for a key to match.
 */
package app.event

object EventNames {
    const val EVENT_AD_FEED_BACK = "listdata.EVENT_AD_FEED_BACK"

    const val EVENT_LIST_ITEM_CHANGE = "listdata.EVENT_LIST_ITEM_CHANGE"

    const val EVENT_CATCH_VIDEO = "listdata.EVENT_CATCH_VIDEO"

    const val EVENT_DETAIL_CATCH_VIDEO = "listdata.EVENT_DETAIL_CATCH_VIDEO"

    const val EVENT_SUBSCRIBE_CHANGE_VIDEO = "listdata.EVENT_SUBSCRIBE_CHANGE_VIDEO"

    const val EVENT_AD_CLOSE = "listdata.EVENT_AD_CLOSE"

    const val PREVIEW_WINDOW_CLOSE = "listdata.PREVIEW_WINDOW_CLOSE"

    const val PREVIEW_WINDOW_OPEN = "listdata.PREVIEW_WINDOW_OPEN"

    const val EVENT_ITEM_FEED_BACK = "listdata.EVENT_ITEM_FEED_BACK"

    const val EVENT_BANNER_SWITCH = "listdata.EVENT_BANNER_SWITCH"

    const val EVENT_VIDEO_INFO_TAG = "listdata.EVENT_VIDEO_INFO_TAG"
    const val EVENT_BANNER_VIDEO_START = "listdata.EVENT_BANNER_VIDEO_START"

    const val EVENT_VIDEO_COLLECT = "listdata.EVENT_VIDEO_COLLECT"

}
