/*
 * Collects playback milestones for one session as timestamps and reports the durations between
 * them as analytics events through ModelStat. The mark methods only stamp a time. The on and
 * report methods stamp or read times and send a step only when the earlier milestone is non-zero,
 * that is, has been stamped. Each event carries a copy of the inherited params (session id, play
 * info and extras) plus one JSON field that describes the step or the error. All events use group
 * techMonitorTopic and event id playerTraceTopic.
 */
package com.heytap.player.feature.dramatracer

import app.AppContextHolder
import com.heytap.browser.player.common.IPlayTracer
import com.heytap.common.json.JsonObject
import com.heytap.yoli.component.statistic_api.stat.ModelStat

/**
 * Storing the session id as a param at construction tags every event from this monitor with it.
 */
class PlayTraceMonitor(playSession: String) : TraceParams() {
    /**
     * Each timestamp holds System.currentTimeMillis, or 0 while that milestone has not been
     * stamped; the report guards test against 0.
     */
    private var createTime = 0L
    private var tryToPlayTime = 0L
    private var prepareStartTime = 0L
    private var preparedTime = 0L
    private var renderFrameTime = 0L
    private var bufferStartTime = 0L
    private var bufferEndTime = 0L

    /**
     * These flags make the create-to-first-frame and render-first-frame steps one-shot for the
     * lifetime of this monitor.
     */
    private var createFrameReported = false
    private var renderFrameReported = false

    init {
        getParams()[TraceKeys.TraceFieldKeys.playSession] = playSession
    }

    fun reportCreateToFirstFrame() {
        // This needs markCreate first. With create at 5000 and a first call at 5800 it sends 800,
        // and later calls send nothing.
        if (createTime != 0L && !createFrameReported) {
            val cost = System.currentTimeMillis() - createTime
            reportStep(PlayTraceStepType.ON_CREATE_TO_RENDER_FIRST_FRAME, cost)
            createFrameReported = true
        }
    }

    /**
     * 在 DramaPlayTracer 的 traceLabel 中调用
     */
    fun reportLaunchToFirstFrame(launchTime: Long) {
        // A zero launch time means it was never stamped, so nothing is sent. Repetition is guarded
        // by the caller, not by this monitor.
        if (launchTime != 0L) {
            val cost = System.currentTimeMillis() - launchTime
            reportStep(PlayTraceStepType.ON_LAUNCH_TO_RENDER_FIRST_FRAME, cost)
        }
    }

    /**
     * 在 DramaPlayTracer 的 traceRetry  中调用 流畅可播放标记
     */
    fun onBufferEnd() {
        bufferEndTime = System.currentTimeMillis()
        // Each call restamps bufferEndTime and measures from the latest markBufferStart. Without a
        // new mark, a second call measures from the old start again.
        if (bufferStartTime != 0L) {
            reportStep(PlayTraceStepType.ON_PLAYER_BUFFER, bufferEndTime - bufferStartTime)
        }
    }

    /**
     * 在 DramaPlayTracer 的 traceResume 中调用 prepare结束
     */
    fun onPrepared() {
        preparedTime = System.currentTimeMillis()
        // This step is sent on every call, measured from the most recent markPrepareStart.
        if (prepareStartTime != 0L) {
            reportStep(PlayTraceStepType.ON_PLAYER_PREPARED, preparedTime - prepareStartTime)
        }
    }

    /**
     * 在 DramaPlayTracer 的 traceLabel 中调用 首帧渲染
     */
    fun onRenderFirstFrame() {
        renderFrameTime = System.currentTimeMillis()
        // renderFrameTime is restamped on every call, but the step is sent only once and only
        // after onPrepared. Calls made before onPrepared send nothing and leave the flag unset, so
        // a later call can still report.
        if (preparedTime != 0L && !renderFrameReported) {
            reportStep(PlayTraceStepType.ON_PLAYER_RENDER_FIRST_FRAME, renderFrameTime - preparedTime)
            renderFrameReported = true
        }
    }

    /**
     * DramaPlayTracer 的 tracePause 中调用 点击开播
     */
    fun onTryToPlay() {
        tryToPlayTime = System.currentTimeMillis()
        // This is sent on every call once a create time exists, measured from markCreate.
        if (createTime != 0L) {
            reportStep(PlayTraceStepType.ON_PLAYER_VIEW_TRY_TO_PLAY, tryToPlayTime - createTime)
        }
    }

    /**
     * 在 DramaPlayTracer 的 traceEvent 中调用 播放异常
     */
    fun reportPlayError(what: Int, msg: String?, extra: Any?) {
        // Working on a copy keeps the error field in this one event instead of adding it to the
        // monitor's stored params.
        val finalParams = mutableMapOf<String, String>().also {
            it.putAll(getParams())
        }
        val errorObj = JsonObject()
        errorObj.put(TraceKeys.TraceFieldKeys.what, what)
        errorObj.put(TraceKeys.TraceFieldKeys.msg, msg)
        // For a null extra, Kotlin's toString on a nullable value yields the text null.
        errorObj.put(TraceKeys.TraceFieldKeys.extra, extra.toString())
        finalParams[TraceKeys.TraceFieldKeys.onPlayError] = errorObj.toJsonString()
        ModelStat.createWithGroup(AppContextHolder.getInstance().getContext(), TraceKeys.techMonitorTopic)
            .setEventId(TraceKeys.playerTraceTopic)
            .putAll(finalParams).report()
    }

    /**
     * 场景记录
     * 包括短剧Id、集数Id、播放地址
     */
    fun putPlayInfo(
        source: String,
        duanjuId: String,
        episodeId: String,
        index: Int,
        playUrl: String,
        scene: IPlayTracer.TraceSceneType
    ) {
        // These overwrite earlier play info, so a monitor that is reused for another episode
        // reports the newest values.
        getParams()[TraceKeys.TraceFieldKeys.source] = source
        getParams()[TraceKeys.TraceFieldKeys.duanjuId] = duanjuId
        getParams()[TraceKeys.TraceFieldKeys.episodeId] = episodeId
        // The index is converted to text because the params map holds only strings.
        getParams()[TraceKeys.TraceFieldKeys.index] = index.toString()
        getParams()[TraceKeys.TraceFieldKeys.playUrl] = playUrl
        getParams()[TraceKeys.TraceFieldKeys.scene] = scene.type
    }

    /**
     * Wraps the step name and the cost, as a string, in a JSON object and puts it under the steps
     * key of a copy of the params.
     */
    private fun reportStep(stepType: PlayTraceStepType, costTime: Long) {
        val finalParams = mutableMapOf<String, String>().also {
            it.putAll(getParams())
        }
        val step = JsonObject()
        step.put(TraceKeys.TraceFieldKeys.step, stepType.type)
        step.put(TraceKeys.TraceFieldKeys.costTime, costTime.toString())
        finalParams[TraceKeys.TraceFieldKeys.steps] = step.toJsonString()
        ModelStat.createWithGroup(AppContextHolder.getInstance().getContext(), TraceKeys.techMonitorTopic)
            .setEventId(TraceKeys.playerTraceTopic)
            .putAll(finalParams).report()
    }

    /**
     * type is the string sent in the step field of each event.
     */
    enum class PlayTraceStepType(val type: String) {
        ON_PLAYER_VIEW_CREATED("onPlayerViewCreated"),
        ON_PLAYER_VIEW_TRY_TO_PLAY("onPlayerViewTryToPlay"),
        ON_PLAYER_PREPARED("onPlayerPrepared"),
        ON_PLAYER_RENDER_FIRST_FRAME("onPlayerRenderFirstFrame"),

        ON_CREATE_TO_RENDER_FIRST_FRAME("onCreateToRenderFirstFrame"),
        ON_LAUNCH_TO_RENDER_FIRST_FRAME("onLaunchToRenderFirstFrame"),
        ON_PAGE_LEAVE("onPageLeave"),
        ON_PLAYER_BUFFER("onPlayerBuffer"),

    }

    enum class PlayTracePageLeave(type: String) {
        ;
    }

    enum class PlayTraceErrorType(type: String) {
        ;
    }

    fun reportViewCreated(start: Long) {
        // start is sent unchanged as the cost, so callers must pass a duration they have already
        // computed, not a timestamp.
        reportStep(PlayTraceStepType.ON_PLAYER_VIEW_CREATED, start)
    }

    fun putExtras(map: Map<String, String>) {
        if (map.isNotEmpty()) {
            // Merged extras overwrite any params with the same keys, including playSession and the
            // play-info keys.
            getParams().putAll(map)
        }
    }

    fun markBufferStart() {
        // Only stamps the time; onBufferEnd later reports the gap.
        bufferStartTime = System.currentTimeMillis()
    }

    fun markCreate() {
        // The create time is the base for onTryToPlay and reportCreateToFirstFrame.
        createTime = System.currentTimeMillis()
    }

    fun markPrepareStart() {
        // The prepare start time is the base that onPrepared measures from.
        prepareStartTime = System.currentTimeMillis()
    }
}
