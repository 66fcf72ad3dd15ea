package app.cybebex

/**
 * Paths for the task-for-vip screens; both share the /CybeBex group prefix.
 */
object CybeBexRoutes {

    const val interestsPath = "/CybeBex/interests"
    const val fullScreenPath = "/CybeBex/fullScreen"
}
