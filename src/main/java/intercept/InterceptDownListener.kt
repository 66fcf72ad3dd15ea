package intercept

/**
 * Asked by the detail feed's play page on each touch down whether the down should be intercepted.
 */
fun interface InterceptDownListener {
    fun isInterceptDown(): Boolean
}
