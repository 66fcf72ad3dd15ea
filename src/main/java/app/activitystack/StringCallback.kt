package app.activitystack

/**
 * Implemented by callers that want one string result delivered back.
 */
interface StringCallback {
    /**
     * Callback for delivering a single string value.
     */
    fun onResult(value: String)
}
