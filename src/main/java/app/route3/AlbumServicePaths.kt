/*
 * The album service's route path, exposed as a compile-time constant.
 */
package app.route3

/**
 * 专辑服务的路由 path
 */
class AlbumServicePaths {
    companion object {
        const val albumServicePath = "/album/service"
    }
}
