package com.heytap.yoli.component.stat

import java.util.UUID

/**
 * Play statistics builder: gathers the fields of one playback (page, module, content, business
 * context, play time, player state) and reports the play events in the player category. A
 * player keeps one builder for its whole life: [resetSession] starts a new play session, and the
 * `put...`/`set...`/`with...` calls refresh the fields before each report. A `with...`/`set...`
 * call that names an event also remembers it, so a plain [report] sends that event.
 */
open class StatisticsPlay : StatReporter2() {

    private var reportEnabled = true
    private var standalone = false
    private var pendingEvent: String? = null

    /** Whether reports are sent at all (a player's report switch can turn them off). */
    fun setReportEnabled(enabled: Boolean): StatisticsPlay = apply { reportEnabled = enabled }

    fun isReportEnabled(): Boolean = reportEnabled

    /** A standalone builder reports its own play event apart from the main one of the player. */
    fun setStandalone(standalone: Boolean): StatisticsPlay = apply { this.standalone = standalone }

    fun isStandalone(): Boolean = standalone

    /** Starts a new play session: a new session id, and no play time or error carried over. */
    fun resetSession(): StatisticsPlay = apply {
        putParam(KEY_SESSION, UUID.randomUUID().toString())
        listOf("playTime", "startupTime", "startPosition", "endPosition", "endType", "endDesc",
            "errorCode", "errorMsg", "pauseProgress", "playProgress", "isSupported", "pauseType").forEach { getParamMap().remove(it) }
    }

    override fun report(category: String, eventId: String) {
        if (reportEnabled) {
            super.report(category, eventId)
        }
    }

    /** Sends the event named by the last `with...`/`set...` call (a plain play event if none). */
    fun report() {
        val event = pendingEvent ?: EVENT_PLAY
        pendingEvent = null
        report(CATEGORY_PLAYER, event)
    }

    private fun event(name: String): StatisticsPlay = apply { pendingEvent = name }

    private fun put(vararg pairs: Pair<String, Any?>): StatisticsPlay = apply {
        pairs.forEach { (key, value) -> putParam(key, value ?: "-1") }
    }

    /** This builder as the given kind of play builder, sharing its fields (see [castTo]). */
    fun <T : StatReporter2> convert(clazz: Class<T>): T = castTo(clazz)

    // ---- fields ----

    @JvmOverloads
    fun putModuleInfo(
        moduleType: Any? = null,
        moduleName: Any? = null,
        moduleTag: Any? = null,
        moduleSubType: Any? = null,
        moduleSource: Any? = null
    ): StatisticsPlay = put(
        "moduleType" to moduleType, "moduleTitle" to moduleName, "moduleID" to moduleTag,
        "moduleSubType" to moduleSubType, "moduleSource" to moduleSource
    )

    @JvmOverloads
    fun putContentInfo(
        seriesId: Any? = null,
        position: Any? = null,
        category: Any? = null,
        publisherId: Any? = null,
        detailRefer: Any? = null,
        sid: Any? = null,
        albumId: Any? = null,
        seriesName: Any? = null,
        title: Any? = null,
        resolution: Any? = null,
        codecType: Any? = null,
        definition: Any? = null,
        videoDuration: Any? = null,
        ownerName: Any? = null,
        issuedReason: Any? = null,
        playlistCode: Any? = null,
        refreshTime: Any? = null,
        recommendId: Any? = null,
        following: Any? = null,
        authorId: Any? = null,
        tagList: Any? = null,
        sourceId: Any? = null,
        algorithm: Any? = null,
        fileSize: Any? = null,
        filePath: Any? = null,
        playLength: Any? = null,
        source: Any? = null,
        programId: Any? = null,
        contentRankID: Any? = null,
        contentRankPos: Any? = null,
        episodeCount: Any? = null,
        alias: Any? = null
    ): StatisticsPlay = put(
        "seriesID" to seriesId, "position" to position, "category" to category,
        "publisherID" to publisherId, "algTransparent" to detailRefer, "sid" to sid,
        "albumID" to albumId, "seriesName" to seriesName, "title" to title,
        "resolution" to resolution, "codec_type" to codecType, "definition" to definition,
        "videoDuration" to videoDuration, "ownerName" to ownerName, "issuedReason" to issuedReason,
        "playlistCode" to playlistCode, "refreshTime" to refreshTime, "docID" to recommendId,
        "following" to following, "authorID" to authorId, "tagList" to tagList,
        "sourceID" to sourceId, "algorithm" to algorithm, "fileSize" to fileSize,
        "filePath" to filePath, "playLength" to playLength, "source" to source,
        "programID" to programId, "contentRankID" to contentRankID,
        "contentRankPos" to contentRankPos, "episodeCount" to episodeCount, "alias" to alias
    )

    /** The business context; [extras], when a map, is added as it is. */
    @JvmOverloads
    fun putBusinessInfo(
        requestId: Any? = null,
        pageType: Any? = null,
        duration: Any? = null,
        scene: Any? = null,
        from: Any? = null,
        channel: Any? = null,
        entrance: Any? = null,
        tabType: Any? = null,
        playScene: Any? = null,
        recallSource: Any? = null,
        sourceType: Any? = null,
        extras: Any? = null
    ): StatisticsPlay {
        put(
            "requestId" to requestId, "pageType" to pageType, "duration" to duration,
            "scene" to scene, "from" to from, "channel" to channel, "entrance" to entrance,
            "tabType" to tabType, "playScene" to playScene, "recallSource" to recallSource,
            "source_type" to sourceType
        )
        (extras as? Map<*, *>)?.forEach { (key, value) -> if (key != null) putParam(key.toString(), value) }
        return this
    }

    /** How the video is played among several players (pre-play, multi-play) and by which player. */
    fun putMultiPlayerType(type: Any?, playerId: Any?): StatisticsPlay =
        put("multiPlayType" to type, "playerID" to playerId)

    fun setMultiPlayerType(type: Any?, playerId: Any?): StatisticsPlay = putMultiPlayerType(type, playerId)

    fun setMultiPlayerInfo(type: Any?, playerId: Any?): StatisticsPlay = putMultiPlayerType(type, playerId)

    /** The play time of the segment that ends now and where it started and ended. */
    @JvmOverloads
    fun putPlayTime(
        playTime: Any?,
        startupTime: Any? = null,
        startPosition: Any? = null,
        endPosition: Any? = null,
        endType: Any? = null,
        supported: Any? = null,
        progress: Any? = null
    ): StatisticsPlay = put(
        "playTime" to playTime, "startupTime" to startupTime, "startPosition" to startPosition,
        "endPosition" to endPosition, "endType" to endType, "isSupported" to supported,
        "playProgress" to progress
    )

    fun putEndDesc(desc: Any?): StatisticsPlay = put("endDesc" to desc)

    fun putPauseInfo(progress: Any?, pauseType: Any?): StatisticsPlay =
        put("playProgress" to progress, "pauseType" to pauseType)

    /** Everything the play report of one start holds (see [reportPlay]). */
    fun putPlayReport(
        pageId: Any?, spageId: Any?, moduleTag: Any?, moduleType: Any?, moduleName: Any?,
        moduleSubType: Any?, moduleSource: Any?, sourcePageId: Any?, category: Any?, sid: Any?,
        albumId: Any?, seriesName: Any?, title: Any?, ownerName: Any?, resolution: Any?,
        loadingTime: Any?, playPosition: Any?, errorCode: Any?, errorMessage: Any?, authorId: Any?,
        videoDuration: Any?, fileSize: Any?, filePath: Any?, playLength: Any?, coverUrl: Any?,
        playTag: Any?, mediaType: Any?, aiRid: Any? = null, clientRequestTime: Any? = null
    ): StatisticsPlay = put(
        "pageID" to pageId, "spageID" to spageId, "moduleID" to moduleTag, "moduleType" to moduleType,
        "moduleTitle" to moduleName, "moduleSubType" to moduleSubType, "moduleSource" to moduleSource,
        "sourcePageID" to sourcePageId, "category" to category, "sid" to sid, "albumID" to albumId,
        "seriesName" to seriesName, "title" to title, "ownerName" to ownerName,
        "resolution" to resolution, "loadingTime" to loadingTime, "playPosition" to playPosition,
        "errorCode" to errorCode, "errorMsg" to errorMessage, "authorID" to authorId,
        "videoDuration" to videoDuration, "fileSize" to fileSize, "filePath" to filePath,
        "playLength" to playLength, "coverUrl" to coverUrl, "playTag" to playTag,
        "mediaType" to mediaType, "stat_id" to aiRid, "client_request_time" to clientRequestTime
    )

    /**
     * A whole play event in one call: page, module, content, author, the loading time and, for a
     * failure, the error. The AI request fields come as [aiRid]/[clientRequestTime] or, from the
     * multi-player paths, as [multiPlayAiRid]/[multiPlayAiRequestTime].
     */
    @JvmOverloads
    fun setPlayInfo(
        pageId: Any? = null,
        pageConfigureId: Any? = null,
        moduleId: Any? = null,
        moduleType: Any? = null,
        modulePos: Any? = null,
        moduleTitle: Any? = null,
        templateId: Any? = null,
        spageId: Any? = null,
        category: Any? = null,
        authorId: Any? = null,
        authorName: Any? = null,
        docId: Any? = null,
        title: Any? = null,
        source: Any? = null,
        sourceType: Any? = null,
        loadingTime: Any? = null,
        errorCode: Any? = null,
        errorMessage: Any? = null,
        aiRid: Any? = null,
        clientRequestTime: Any? = null,
        multiPlayAiRid: Any? = null,
        multiPlayAiRequestTime: Any? = null
    ): StatisticsPlay {
        put(
            "pageID" to pageId, "pageConfigureID" to pageConfigureId, "moduleID" to moduleId,
            "moduleType" to moduleType, "modulePos" to modulePos, "moduleTitle" to moduleTitle,
            "templateID" to templateId, "spageID" to spageId, "category" to category,
            "authorID" to authorId, "authorName" to authorName, "docID" to docId, "title" to title,
            "source" to source, "source_type" to sourceType, "loadingTime" to loadingTime
        )
        if (errorCode != null || errorMessage != null) {
            put("errorCode" to errorCode, "errorMsg" to errorMessage)
        }
        put(
            "stat_id" to (aiRid ?: multiPlayAiRid),
            "client_request_time" to (clientRequestTime ?: multiPlayAiRequestTime)
        )
        return this
    }

    fun setError(errorCode: Any?, errorMessage: Any?): StatisticsPlay =
        put("errorCode" to errorCode, "errorMsg" to errorMessage)

    // ---- state changes (each names its event for report()) ----

    /** The play scene changed from [fromPeriod] to [toPeriod] (0 small, 1 full screen, 3 PiP). */
    fun setSceneChange(fromPeriod: Any?, toPeriod: Any?): StatisticsPlay =
        put("fromPeriod" to fromPeriod, "toPeriod" to toPeriod).event(EVENT_SCENE_CHANGE)

    /** How the small window was entered (0 automatically, 1 unavailable, 2 by hand). */
    fun setPipType(pipType: Any?): StatisticsPlay = put("pipType" to pipType)

    fun setScreenStatus(fromStatus: Any?, toStatus: Any?): StatisticsPlay =
        put("fromScreen" to fromStatus, "toScreen" to toStatus).event(EVENT_SCREEN_CHANGE)

    fun setOrientationSwitch(scaleType: Any?, changeType: Any?): StatisticsPlay =
        put("scaleType" to scaleType, "oriChangeType" to changeType).event(EVENT_ORIENTATION)

    fun setDefinitionSwitch(before: Any?, after: Any?): StatisticsPlay =
        put("beforeDefinition" to before, "afterDefinition" to after).event(EVENT_DEFINITION)

    /** A definition was chosen after [retryCount] retries; [success] "1" when it took effect. */
    fun onDefinitionChange(retryCount: Any?, definition: Any?, success: Any?, auto: Any?): StatisticsPlay =
        put("retryCount" to retryCount, "afterDefinition" to definition, "isSuccess" to success, "isAuto" to auto)
            .event(EVENT_DEFINITION)

    /** The resolution tip offered [lowResolution] while playing [curResolution]. */
    fun withResolutionSwitch(curResolution: Any?, lowResolution: Any?, tipType: Any?, action: Any?): StatisticsPlay =
        put("curResolution" to curResolution, "lowResolution" to lowResolution, "tipType" to tipType, "action" to action)
            .event(EVENT_RESOLUTION_TIPS_CLICK)

    fun withSpeedChange(fromSpeed: Any?, toSpeed: Any?, changeType: Any?): StatisticsPlay =
        put("fromSpeed" to fromSpeed, "toSpeed" to toSpeed, "speedChangeType" to changeType).event(EVENT_SPEED)

    fun withSpeedChangeDuration(fromSpeed: Any?, toSpeed: Any?, changeType: Any?, duration: Long): StatisticsPlay =
        withSpeedChange(fromSpeed, toSpeed, changeType).put("speedDuration" to duration)

    fun setSpeedChange(fromSpeed: Any?, toSpeed: Any?, changeType: Any?): StatisticsPlay =
        withSpeedChange(fromSpeed, toSpeed, changeType)

    fun setSpeedChangeWithDuration(fromSpeed: Any?, toSpeed: Any?, changeType: Any?, duration: Long): StatisticsPlay =
        withSpeedChangeDuration(fromSpeed, toSpeed, changeType, duration)

    /** A speed change, with its duration when it has one (a press still held has none yet). */
    fun speedChange(fromSpeed: Any?, toSpeed: Any?, changeType: Any?, duration: Long?): StatisticsPlay =
        if (duration == null) withSpeedChange(fromSpeed, toSpeed, changeType)
        else withSpeedChangeDuration(fromSpeed, toSpeed, changeType, duration)

    /** Leaving the list for the detail page: [jumpType] and whether playback continues there. */
    fun setJumpInfo(jumpType: Any?, continuePlay: Any?): StatisticsPlay =
        put("jumpType" to jumpType, "continuePlay" to continuePlay).event(EVENT_JUMP)

    /** Leaving the page by back: [exitType] and where back leads ([backType]: "0" the feed page 6001, "2" another page, "-1" unknown). */
    fun withBackType(exitType: Any?, backType: Any?): StatisticsPlay =
        put("exitType" to exitType, "backType" to backType).event(EVENT_EXIT)

    fun withPlayState(fromState: Any?, toState: Any?): StatisticsPlay =
        put("fromState" to fromState, "toState" to toState).event(EVENT_PLAY_STATE)

    fun withPlayFlag(flag: Any?): StatisticsPlay = put("playFlag" to flag)

    @JvmOverloads
    fun withPlayInfo(isLandscape: Any? = null, isFullScreen: Any? = null): StatisticsPlay =
        put("isLandscape" to isLandscape, "isFullScreen" to isFullScreen).event(EVENT_PLAY_STATE)

    // ---- reports ----

    fun reportPlay() = report(CATEGORY_PLAYER, EVENT_PLAY)

    fun reportPlayStart() = report(CATEGORY_PLAYER, EVENT_PLAY_START)

    fun reportPlayEnd() = report(CATEGORY_PLAYER, EVENT_PLAY_END)

    fun reportPause() = report(CATEGORY_PLAYER, EVENT_PAUSE)

    fun reportPlayFailure() = report(CATEGORY_PLAYER, EVENT_PLAY_FAILURE)

    fun reportRetry() = report(CATEGORY_PLAYER, EVENT_RETRY)

    fun reportSceneChange() = report(CATEGORY_PLAYER, EVENT_SCENE_CHANGE)

    fun reportScreenChange() = report(CATEGORY_PLAYER, EVENT_SCREEN_CHANGE)

    fun reportOrientationSwitch() = report(CATEGORY_PLAYER, EVENT_ORIENTATION)

    fun reportDefinitionSwitch() = report(CATEGORY_PLAYER, EVENT_DEFINITION)

    fun reportSpeed() = report(CATEGORY_PLAYER, EVENT_SPEED)

    fun reportExit() = report(CATEGORY_PLAYER, EVENT_EXIT)

    fun reportSpeedChange() = report(CATEGORY_PLAYER, EVENT_SPEED)

    fun reportResolutionTipsShow() = report(CATEGORY_PLAYER, EVENT_RESOLUTION_TIPS_SHOW)

    fun reportResolutionTipsClick() = report(CATEGORY_PLAYER, EVENT_RESOLUTION_TIPS_CLICK)

    companion object {
        const val CATEGORY_PLAYER = "10002"
        const val KEY_SESSION = "playSessionID"
        const val EVENT_PLAY = "play"
        const val EVENT_PLAY_START = "playStart"
        const val EVENT_PLAY_END = "playEnd"
        const val EVENT_PAUSE = "playPause"
        const val EVENT_PLAY_FAILURE = "playFailure"
        const val EVENT_RETRY = "playRetry"
        const val EVENT_SCENE_CHANGE = "sceneChange"
        const val EVENT_SCREEN_CHANGE = "screenChange"
        const val EVENT_ORIENTATION = "orientationSwitch"
        const val EVENT_DEFINITION = "definitionSwitch"
        const val EVENT_SPEED = "speedChange"
        const val EVENT_RESOLUTION_TIPS_SHOW = "resolutionTipsShow"
        const val EVENT_RESOLUTION_TIPS_CLICK = "resolutionTipsClick"
        const val EVENT_JUMP = "playJump"
        const val EVENT_PLAY_STATE = "playState"
        const val EVENT_EXIT = "playExit"
    }
}
