package cloudconfig.support

/** Told of failures the cloud config catches. */
interface UnexpectedExceptionHandler {
    fun onUnexpectedException(msg: String, throwable: Throwable)
}
