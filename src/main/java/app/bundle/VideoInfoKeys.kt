package app.bundle

/**
 * bundle key for video info
 *
 */
object VideoInfoKeys {
    /**
     * Key under which video info is stored in a bundle.
     */
    const val bundleVideoInfoKey = "bundle_key_videoinfo"
}
