/*
 * Implements IPlayTracer by forwarding each callback to the PlayTraceMonitor that the registry
 * holds for the callback's session, so per-session timing state lives in that monitor. The tracer
 * itself keeps a few timestamps that all sessions using the instance share. traceReset and
 * traceFlush stamp the view and play start times that traceBuffer and traceSeek later turn into
 * elapsed intervals. resetLaunchTime stamps a process-wide launch time that traceLabel consumes
 * once. Each body, not its name, decides which monitor step runs: for example, traceError calls
 * markCreate and tracePause calls onTryToPlay.
 */
package com.heytap.player.feature.dramatracer

import com.heytap.browser.player.common.IPlayTracer
import java.util.UUID

/**
 * Callers reach the shared object through getInstance, so viewStartTime, playStartTime and
 * firstFrameReported are shared by every session that uses it.
 */
class DramaPlayTracer : IPlayTracer {
    override fun traceBuffer(session: String) {
        // Nothing is sent until traceReset has set viewStartTime. The interval runs from the reset
        // to now: a reset at 1000 ms and a call at 1250 ms reports 250 as the view-created cost.
        if (viewStartTime != 0L) {
            val interval = System.currentTimeMillis() - viewStartTime
            PlayTraceMonitorRegistry.getInstance()
                .getMonitor(session)
                .reportViewCreated(interval)

        }
    }

    override fun traceSeek(session: String) {
        // This reports at most once per tracer, because no method here clears firstFrameReported.
        // It also waits for traceFlush to stamp playStartTime.
        if (playStartTime != 0L && !firstFrameReported) {
            val interval = System.currentTimeMillis() - playStartTime
            PlayTraceMonitorRegistry.getInstance()
                .getMonitor(session)
                .reportViewCreated(interval)

            firstFrameReported = true
        }
    }

    override fun traceError(session: String) {
        PlayTraceMonitorRegistry.getInstance()
            .getMonitor(session)
            .markCreate()
        sessionId = session
    }

    override fun traceScene(
        session: String,
        source: String,
        duanjuId: String,
        episodeId: String,
        index: Int,
        playUrl: String,
        scene: IPlayTracer.TraceSceneType
    ) {
        PlayTraceMonitorRegistry.getInstance()
            .getMonitor(session)
            .putPlayInfo(source, duanjuId, episodeId, index, playUrl, scene)
    }

    override fun traceLabel(session: String) {
        // 首帧启动耗时
        if (!launchReported) {
            PlayTraceMonitorRegistry.getInstance()
                .getMonitor(session)
                .reportLaunchToFirstFrame(launchTime)
            launchReported = true
        }
        // 首帧渲染耗时
        PlayTraceMonitorRegistry.getInstance().getMonitor(session).onRenderFirstFrame()
        // Both monitor calls guard themselves with their own one-shot flags, so calling traceLabel
        // again for the same session sends no duplicate steps.
        PlayTraceMonitorRegistry.getInstance().getMonitor(session).reportCreateToFirstFrame()
    }

    override fun traceEvent(session: String, what: Int, msg: String?, extra: Any?) {
        PlayTraceMonitorRegistry.getInstance()
            .getMonitor(session)
            .reportPlayError(what, msg, extra)

    }

    override fun traceStart(session: String) {
        PlayTraceMonitorRegistry.getInstance()
            .getMonitor(session)
            .markPrepareStart()
    }

    override fun tracePause(session: String) {
        PlayTraceMonitorRegistry.getInstance()
            .getMonitor(session)
            .onTryToPlay()
    }

    override fun traceStop(session: String) {
        PlayTraceMonitorRegistry.getInstance()
            .getMonitor(session)
            .markBufferStart()
    }

    override fun traceWithParams(session: String, map: Map<String, String?>) {
        // Entries with null values are dropped before the merge, so a null never overwrites an
        // extra that is already stored.
        PlayTraceMonitorRegistry.getInstance().getMonitor(session).putExtras(map.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
    }

    override fun traceResume(session: String) {
        PlayTraceMonitorRegistry.getInstance().getMonitor(session).onPrepared()
    }

    override fun traceComplete(session: String) {
        PlayTraceMonitorRegistry.getInstance().getMonitor(session).reportCreateToFirstFrame()
    }

    override fun traceRetry(session: String) {
        PlayTraceMonitorRegistry.getInstance().getMonitor(session).onBufferEnd()
    }

    override fun traceFlush() {
        // Starts the interval that traceSeek reports.
        playStartTime = System.currentTimeMillis()
    }

    override fun traceReset() {
        // Starts the interval that traceBuffer reports.
        viewStartTime = System.currentTimeMillis()
    }

    companion object {
        /**
         * 启动时间
         */
        private var launchTime = 0L
        private var launchReported = false

        @JvmStatic
        fun newSessionId() = UUID.randomUUID().toString().replace("-", "")

        @JvmStatic
        fun getInstance(): DramaPlayTracer = FactoryInstanceHolder.tracer

        @JvmStatic
        fun resetLaunchTime() {
            // If this is never called, launchTime stays 0 and the monitor skips the launch step.
            // The first traceLabel still sets launchReported, so no later call retries it.
            launchTime = System.currentTimeMillis()
        }

        /**
         * A Kotlin object is initialised on first access, so the single tracer is created lazily
         * when getInstance is first called.
         */
        object FactoryInstanceHolder {
            val tracer = DramaPlayTracer()
        }
    }

    private var viewStartTime = 0L
    private var playStartTime = 0L
    private var firstFrameReported = false
    private var sessionId: String? = null
}
