/*
 * Tracing contract for player events. Most methods take either a traceId or a traceType string,
 * while traceScene records where playback happens, tagged with a TraceSceneType.
 */
package com.heytap.browser.player.common

interface IPlayTracer {
    fun traceEvent(traceId: String, type: Int, traceType: String?, extra: Any?)
    fun traceStart(traceType: String)
    fun tracePause(traceId: String)
    fun traceStop(traceId: String)
    fun traceBuffer(traceId: String)
    fun traceWithParams(traceId: String, params: Map<String, String?>)
    fun traceSeek(traceType: String)
    fun traceError(traceType: String)
    fun traceResume(traceId: String)
    fun traceComplete(traceType: String)
    fun traceRetry(traceId: String)
    fun traceFlush()
    fun traceReset()
    fun traceScene(flag: String, videoUrl: String, feedId: String, from: String, page: Int, creatorId: String, sceneType: TraceSceneType)
    fun traceLabel(traceId: String)
    enum class TraceSceneType {
        INNER("inner"),
        FEED("feed");

        // Set by the secondary constructor; because it is a var, reassigning it changes the value
        // for every holder of that constant.
        var type: String

        constructor(type: String) {
            this.type = type
        }
    }
}
