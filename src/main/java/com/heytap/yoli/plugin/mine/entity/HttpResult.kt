/*
 * Receives an RxJava Single or Observable result, keeps the latest value and forwards it to
 * handlers registered through observe. The handlers live in one HttpObserverImpl, so a later
 * observe call replaces earlier ones. When the owner reaches its destroy event, the handlers are
 * dropped and the subscription is disposed, so any later result reaches no handler.
 */
package com.heytap.yoli.plugin.mine.entity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class HttpResult<T : Any> : SingleObserver<T>, Observer<T> {

    var value: T? = null
        private set

    private val defaultImpl = HttpObserverImpl<T>()

    private var disposable: Disposable? = null

    private fun callSucceed(value: T) {
        this.value = value
        defaultImpl.dataRunnable?.run(value)
    }

    private fun callError(e: Throwable) {
        defaultImpl.failedRunnable?.run(e)
    }

    private fun clear() {
        defaultImpl.reset()
        disposable?.dispose()
        disposable = null
    }

    fun observe(owner: LifecycleOwner, block: HttpObserver<T>.() -> Unit) {
        block(defaultImpl)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    clear()
                    owner.lifecycle.removeObserver(this)
                }
            }
        })
    }

    // SingleObserver
    override fun onSuccess(t: T) = callSucceed(t)
    // SingleObserver
    override fun onError(e: Throwable) = callError(e)

    // Observer
    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }

    // Observer
    override fun onNext(t: T) {
        // Only stores the item: the handlers run once, in onComplete, with the last item, and not
        // at all if no item arrived.
        this.value = t
    }

    // Observer
    override fun onComplete() {
        value?.let { callSucceed(it) }
    }
}
