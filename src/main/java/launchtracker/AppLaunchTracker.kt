package launchtracker

import app.valdanix.LaunchTracer

/**
 * Starts the launch timing once the application has registered its lifecycle callbacks: the log
 * prefix of this process and the start time that later marks measure from.
 */
object AppLaunchTracker {

    private var started = false

    @JvmStatic
    fun start() {
        if (started) {
            return
        }
        started = true
        LaunchTracer.startLaunch()
    }
}
