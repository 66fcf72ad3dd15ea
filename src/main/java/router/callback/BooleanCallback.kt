package router.callback

/**
 * Callback interface for returning a boolean result
 */
fun interface BooleanCallback {
    /**
     * Single abstract method, so Kotlin callers can pass a lambda directly.
     */
    fun onResult(result: Boolean)
}
