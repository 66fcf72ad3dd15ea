package app.route.paths

/**
 * Route path for the h5 module fragment.
 */
object H5Paths {
    const val H5_FRAGMENT_PATH = "/h5/h5_fragment"// h5 模块
}
