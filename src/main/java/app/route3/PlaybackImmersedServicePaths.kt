/*
 * The immersive playback service's route path, exposed as a compile-time constant.
 */
package app.route3

/**
 * 播放页沉浸式服务的路由 path
 */
class PlaybackImmersedServicePaths {
    companion object {
        const val playbackImmersedServicePath = "/playback_immersed/service"
    }
}
