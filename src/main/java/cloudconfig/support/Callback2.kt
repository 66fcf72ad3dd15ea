package cloudconfig.support

/** The result of an asynchronous config task. */
interface Callback2<T> {
    fun onResult(result: T)
    fun onError(e: Throwable)
}
