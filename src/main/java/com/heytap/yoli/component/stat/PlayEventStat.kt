package com.heytap.yoli.component.stat

/**
 * Technical playback and SDK events (play errors, expired or regenerated play URLs, activity
 * launches from the player, ad SDK timings): the caller puts key/value pairs and sends them, or
 * uses one of the named reports. They go out in the player category 10002, each under the name
 * of its event.
 */
class PlayEventStat : StatReporter2() {

    fun put(key: String, value: String?): PlayEventStat = apply { putParam(key, value) }

    fun addParam(key: String, value: String?): PlayEventStat = put(key, value)

    /** Sends what was put, as a generic technical event. */
    fun sendReport() = report(CATEGORY_PLAYER, EVENT_DEV)

    /** A video's main play URL was found expired; [params] name the video and the expiry time. */
    fun reportMainUrlExpire(params: Map<String, String?>) = reportWith(EVENT_MAIN_URL_EXPIRE, params)

    /** The fallback play URLs were built; [params] hold the video, its qualities and the URLs. */
    fun reportBackUrlGenerate(params: Map<String, String?>) = reportWith(EVENT_BACK_URL_GENERATE, params)

    /** An activity was started for [url] from the player's context; [info] describes the launch. */
    fun reportTrackStartActivity(url: String?, info: Any?) {
        putParam("url", url)
        putParam("info", info)
        report(CATEGORY_PLAYER, EVENT_START_ACTIVITY)
    }

    /** Playback failed: where it played (page, module), what (content) and how it failed. */
    fun reportPlayError(
        pageId: Any?, spageId: Any?, moduleTag: Any?, moduleType: Any?, moduleName: Any?,
        moduleSubType: Any?, moduleSource: Any?, sourcePageId: Any?, category: Any?,
        sid: Any?, albumId: Any?, seriesName: Any?, title: Any?, ownerName: Any?, resolution: Any?,
        loadingTime: Any?, playPosition: Any?, errorCode: Any?, errorMessage: Any?, authorId: Any?,
        videoDuration: Any?, fileSize: Any?, filePath: Any?, playLength: Any?, coverUrl: Any?,
        playTag: Any?, mediaType: Any?, multiPlayType: Any?, playerId: Any?
    ) {
        putParam("pageID", pageId)
        putParam("spageID", spageId)
        putParam("moduleTag", moduleTag)
        putParam("moduleType", moduleType)
        putParam("moduleName", moduleName)
        putParam("moduleSubType", moduleSubType)
        putParam("moduleSource", moduleSource)
        putParam("sourcePageID", sourcePageId)
        putParam("category", category)
        putParam("sid", sid)
        putParam("albumID", albumId)
        putParam("seriesName", seriesName)
        putParam("title", title)
        putParam("ownerName", ownerName)
        putParam("resolution", resolution)
        putParam("loadingTime", loadingTime)
        putParam("playPosition", playPosition)
        putParam("errorCode", errorCode)
        putParam("errorMsg", errorMessage)
        putParam("authorID", authorId)
        putParam("videoDuration", videoDuration)
        putParam("fileSize", fileSize)
        putParam("filePath", filePath)
        putParam("playLength", playLength)
        putParam("coverUrl", coverUrl)
        putParam("playTag", playTag)
        putParam("mediaType", mediaType)
        putParam("multiPlayType", multiPlayType)
        putParam("playerID", playerId)
        report(CATEGORY_PLAYER, EVENT_PLAY_ERROR)
    }

    private fun reportWith(eventId: String, params: Map<String, String?>) {
        addExtras(params)
        report(CATEGORY_PLAYER, eventId)
    }

    companion object {
        const val CATEGORY_PLAYER = "10002"
        const val EVENT_DEV = "devEvent"
        const val EVENT_PLAY_ERROR = "playError"
        const val EVENT_MAIN_URL_EXPIRE = "mainUrlExpire"
        const val EVENT_BACK_URL_GENERATE = "backUrlGenerate"
        const val EVENT_START_ACTIVITY = "trackStartActivity"
    }
}
