/*
 * Writes millisecond timestamps for the stages of one playback as log records, and gates each
 * stage by a step number so stages count only in a fixed order. The state starts at -1. The steps
 * are playBegin at -1, preparePlay at 0, prepared at 1 and startPlay at 2, and renderFrame covers
 * 3 and then 4. Each step logs only when the state matches, then adds one. With debug on, a call
 * in the wrong order is reported instead. Nothing here lowers the state, so after the full
 * sequence every later stage call is rejected.
 */
package com.heytap.player.playmonitor

import com.heytap.player.playmonitor.PlayMonitorConstants.EVENT_GROUP
import com.heytap.player.playmonitor.PlayMonitorConstants.EVENT_TYPE
import com.heytap.player.playmonitor.PlayMonitorConstants.PREPARE_PLAY_LABEL
import com.heytap.player.playmonitor.PlayMonitorConstants.RENDER_FRAME_LABEL
import logging.PlayLog

class PlayerMonitorstat(private var scenes: String) : PlayMonitor {


    private var debug: Boolean = false

    /**
     * The initial value -1 is the step that playBegin expects.
     */
    private var state : Int = -1

    override fun preparePlay() {
        logStep(0){
            PlayLog.info(EVENT_GROUP, EVENT_TYPE, "%s_start_timestamp:%s", PREPARE_PLAY_LABEL, System.currentTimeMillis())
        }
    }

    override fun startPlay() {
        logStep(2){
            PlayLog.info(EVENT_GROUP, EVENT_TYPE, "%s_start_timestamp:%s", RENDER_FRAME_LABEL, System.currentTimeMillis())
        }
    }

    override fun playBegin() {
        logStep(-1){
            // The scene name is the label here, so the playback start and end records are keyed by
            // scene.
            PlayLog.info(EVENT_GROUP, EVENT_TYPE, "%s_start_timestamp:%s", scenes, System.currentTimeMillis())
        }
    }

    override fun renderFrame() {
        // Both steps run in a single call. At state 3 the render end is logged and the state
        // becomes 4, so the scene end is logged next and the state ends at 5.
        logStep(3){
            PlayLog.info(EVENT_GROUP, EVENT_TYPE, "%s_end_timestamp:%s", RENDER_FRAME_LABEL, System.currentTimeMillis())
        }

        logStep(4){
            PlayLog.info(EVENT_GROUP, EVENT_TYPE, "%s_end_timestamp:%s", scenes, System.currentTimeMillis())
        }
    }


    override fun setScenes(scenes: String) {
        this.scenes = scenes
    }

    override fun getScenes(): String {
        return scenes
    }

    /**
     * This call is not gated by state. The current time fills the format's second slot after the
     * description.
     */
    override fun logDescription(des: String) {
        PlayLog.info(EVENT_GROUP, EVENT_TYPE, "%s_description:%s",des, System.currentTimeMillis())
    }


    override fun setState(state: Int) {
        this.state = state
    }

    override fun getState(): Int {
        return this.state
    }

    override fun prepared() {
        logStep(1){
            PlayLog.info(EVENT_GROUP, EVENT_TYPE, "%s_end_timestamp:%s", PREPARE_PLAY_LABEL, System.currentTimeMillis())
        }
    }

    override fun release() {
    }

    override fun reset() {
    }

    override fun stop() {
    }

    override fun pause() {
    }

    override fun logStep(step: Int, function: () -> Unit) {
        // Passes this object, so the check uses this instance's own state and debug flag.
        PlayMonitor.FlowHelper.checkStep(
            monitor = this,
            step = step,
            action = function
        )
    }


    override fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    override fun getDebug(): Boolean {
        return debug
    }


}
