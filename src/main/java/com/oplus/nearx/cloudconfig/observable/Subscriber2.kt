/*
 * Adapts a value callback and an optional error callback to Observer2. When Observable attaches a
 * disposable for auto-dispose, the subscriber unsubscribes after its first value or error.
 */
package com.oplus.nearx.cloudconfig.observable

/**
 * 优化，当[onErrorCallback]不存在的时候，不执行
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
class Subscriber2<T>(private val subscriber: (T) -> Unit, private val onErrorCallback: ((Throwable) -> Unit)?) : Observer2<T> {

    /**
     * Set only through setDisposable; when it is null, the subscriber stays registered.
     */
    private var disposable: Disposable2? = null

    fun onNext(result: T) {
        subscriber.invoke(result)
        disposable?.dispose()
    }

    override fun invoke(p1: T) {
        this.onNext(p1)
    }

    override fun onError(e: Throwable) {
        // Errors are silently dropped when no error callback was given.
        onErrorCallback?.invoke(e)
        disposable?.dispose()
    }

    fun setDisposable(disposable: Disposable2) {
        this.disposable = disposable
    }

}
