/*
 * Names the query keys that a short-video push URI can carry and how two of them map to
 * mixed-video keys. The private keys take part only through paramEntrySet, which
 * MixVideoSupportPushParams intersects with its own set to choose the keys copied unchanged.
 */
package com.heytap.yoli.plugin.detailfeed.push.constant

object ShortVideoSupportPushParams {
    const val KEY_SOURCE = "source"
    const val KEY_ID = "id"
    private const val KEY_PUBLISHER_INFO = "publisherInfo"
    const val KEY_OPEN_FROM = "openFrom"
    private const val KEY_OPEN_COMMENT = "openComment"
    const val KEY_PLAY_DURATION = "duration"
    private const val KEY_COVERT_URL = "coverUrl"
    private const val KEY_SPAGE_ID = "spageID"
    private const val KEY_LANDING_PAGE_ID = "landingPageID"
    private const val KEY_SPAGE_DETAIL = "spageDetail"
    private const val KEY_BACK_HOME = "background"
    private const val KEY_AUTHOR_ID = "authorId"
    private const val KEY_SAFTY_PLAN = "saftyplan"
    private const val KEY_CHANNEL_ID = "channel_id"
    const val KEY_FROM_APP_PUSH = "from_app_push"

    const val DETAIL_FEED_VIDEO_URL = "videoUrl"

    val paramEntrySet: Set<String> = setOf(
        KEY_SOURCE,
        DETAIL_FEED_VIDEO_URL,
        KEY_ID,
        KEY_PUBLISHER_INFO,
        KEY_OPEN_FROM,
        KEY_OPEN_COMMENT,
        KEY_PLAY_DURATION,
        KEY_COVERT_URL,
        KEY_SPAGE_ID,
        KEY_LANDING_PAGE_ID,
        KEY_SPAGE_DETAIL,
        KEY_BACK_HOME,
        KEY_AUTHOR_ID,
        KEY_SAFTY_PLAN,
        KEY_CHANNEL_ID
    )

    /**
     * Each key is the mixed-video name and each value is the short-video name read from the URI;
     * swapping the two sides would look up docid and docSource in the short-video URI instead.
     */
    val mixVideoMapping: Map<String, String> = mapOf(
        MixVideoSupportPushParams.KEY_DOC_ID to KEY_ID,
        MixVideoSupportPushParams.KEY_DOC_SOURCE to KEY_SOURCE
    )
}
