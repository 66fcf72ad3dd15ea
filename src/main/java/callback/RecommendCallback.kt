package callback

/**
 * Result of loading a recommended drama: success once the drama with its episodes is set,
 * failure when nothing usable came back.
 */
interface RecommendCallback {
    fun onSuccess()
    fun onFailure()
}
