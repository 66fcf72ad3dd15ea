/*
 * A process-wide singleton that forwards stage calls to a PlayerMonitorstat chosen by scene name.
 * initScenes always stores the scene. Only for "shortVideo" does it build a fresh
 * PlayerMonitorstat, copy that object's starting state and install it as the delegate. Any other
 * name logs an error in debug mode and keeps the previous delegate. The forwarded stages go
 * through the delegate's own step gating. The proxy's own state, debug flag and logStep do not
 * take part in those forwarded calls.
 */
package com.heytap.player.playmonitor

import com.heytap.player.playmonitor.PlayMonitorConstants.EVENT_GROUP
import com.heytap.player.playmonitor.PlayMonitorConstants.EVENT_TYPE
import logging.PlayLog
import kotlin.LazyThreadSafetyMode

class ProxyPlayerMonitorstat private constructor() : PlayMonitor {


    companion object {
        /**
         * The instance is built once, on first access, under a lock, so every thread gets the same
         * object.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ProxyPlayerMonitorstat() }
    }


    /**
     * This stays null until initScenes receives "shortVideo" or setDelegate is called. It can also
     * be replaced or cleared from outside.
     */
    private var delegate: PlayMonitor? = null

    fun getDelegate(): PlayMonitor? {
        return delegate
    }

    fun setDelegate(delegate: PlayMonitor?) {
        this.delegate = delegate
    }

    private var debug: Boolean = false

    private var state: Int = -1

    private var scenes: String = ""

    fun initScenes(scenes: String) {
        setScenes(scenes)
        when (scenes) {
            "shortVideo" -> {
                val playerMonitorstat = PlayerMonitorstat(scenes)
                // The state is copied once, at -1. Later steps in the delegate do not update the
                // proxy's state.
                setState(playerMonitorstat.getState())
                // Each "shortVideo" init replaces the delegate with a new one at step -1, which
                // restarts the stage sequence.
                delegate = playerMonitorstat
            }
            else -> {
                if (getDebug()) {
                    PlayLog.info(EVENT_GROUP, EVENT_TYPE, "player scenes init error")
                }
            }
        }
    }

    override fun getDebug(): Boolean {
        return debug
    }

    override fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    override fun getState(): Int {
        return state
    }

    override fun setState(state: Int) {
        this.state = state
    }

    override fun release() {
    }

    override fun reset() {
    }

    override fun stop() {
    }

    override fun pause() {
    }

    override fun preparePlay() {
        // When there is no delegate, the call is silently dropped. The same holds for each
        // forwarding method below.
        if (delegate != null) delegate!!.preparePlay()
    }

    override fun startPlay() {
        if (delegate != null) delegate!!.startPlay()
    }

    override fun playBegin() {
        if (delegate != null) delegate!!.playBegin()
    }

    override fun renderFrame() {
        if (delegate != null) delegate!!.renderFrame()
    }

    override fun setScenes(scenes: String) {
        this.scenes = scenes
    }

    override fun getScenes(): String {
        return scenes
    }

    override fun logDescription(des: String) {

    }

    override fun logStep(step: Int, function: () -> Unit) {
        // This checks the proxy's own state, not the delegate's.
        PlayMonitor.FlowHelper.checkStep(
            monitor = this,
            step = step,
            action = function
        )
    }

    override fun prepared() {
        if (delegate != null) delegate!!.prepared()
    }
}
