/*
 * A small push-based stream. Each new observer is passed to the onSubscribe source, and emit
 * pushes a value to every observer that is registered. map, observeOn and subscribeOn each build a
 * new Observable. Its source subscribes to this one and forwards values, either transformed or
 * handed to a scheduler worker, and its dispose callback calls this one's dispose2, so disposal
 * travels upstream. The built-in sources and operators drop null values through invokeIfNotNull.
 */
package com.oplus.nearx.cloudconfig.observable

import java.util.concurrent.CopyOnWriteArrayList

@Suppress("MemberVisibilityCanBePrivate")
class Observable<T> private constructor(private val onSubscribe: OnSubscribe2<T>, private val onDispose: (() -> Unit)? = null) {

    /**
     * CopyOnWriteArrayList lets emit iterate while observers add or remove themselves from inside
     * callbacks, such as a Subscriber2 disposing itself in onNext.
     */
    private val subscribers = CopyOnWriteArrayList<Observer2<T>>()

    /**
     * Set only by subscribeOn, and a second call throws; map reuses it to wrap its result.
     */
    private var scheduler: Scheduler? = null

    companion object {
        @JvmOverloads
        fun <T> create(onSubscribe: OnSubscribe2<T>, onDispose: (() -> Unit)? = null): Observable<T> {
            return Observable(onSubscribe, onDispose)
        }

        /**
         * [never]会一直等待着不发射任何有效数据
         */
        fun <T> never(): Observable<T> = create(object : OnSubscribe2<T> {
            // The source never calls the subscriber, so observers receive only values pushed
            // through emit.
            override fun call(subscriber: (T) -> Unit) {}
        })

        /**
         * action runs again for each subscription, synchronously inside subscribeObserver on the
         * subscribing thread; a null result is not delivered.
         */
        fun <T> fromSupplier(action: () -> T): Observable<T> {
            return create(object : OnSubscribe2<T> {
                override fun call(subscriber: (T) -> Unit) {
                    invokeIfNotNull(subscriber, action())
                }
            })
        }

        /**
         * Skips delivery when either the callback or the value is null, so a null T never reaches
         * an observer.
         */
        private fun <T> invokeIfNotNull(action: ((T) -> Unit)?, result: T?) {
            result?.let {
                action?.invoke(it)
            }
        }
    }

    /**
     * Delivers synchronously on the caller's thread and returns false when no observer was
     * registered, for example after dispose2.
     */
    fun emit(result: T): Boolean {
        val copy = subscribers
        copy.forEach {
            invokeIfNotNull(it, result)
        }
        return copy.isNotEmpty()
    }

    /**
     * Upstream is subscribed only when the mapped observable gets an observer; errors are
     * forwarded only to an ErrorSubscriber.
     */
    fun <R> map(transformer: (T) -> R): Observable<R> {
        val mapObservable = create(object : OnSubscribe2<R> {
            override fun call(subscriber: (R) -> Unit) {
                this@Observable.subscribe({ value ->
                    invokeIfNotNull(subscriber, transformer(value))
                }, {
                    if (subscriber is ErrorSubscriber) {
                        subscriber.onError(it)
                    }
                })
            }
        }, {
            this.dispose2()
        })
        // If subscribeOn was already applied to this observable, the mapped one gets the same
        // scheduler.
        return scheduler?.let { mapObservable.subscribeOn(it) } ?: mapObservable
    }


    fun observeOn(scheduler: Scheduler): Observable<T> {
        val observeOnObservable = create(object : OnSubscribe2<T> {
            override fun call(subscriber: (T) -> Unit) {
                this@Observable.subscribe({ value ->
                    scheduler.createWorker().schedule {
                        invokeIfNotNull(subscriber, value)
                    }
                }, {
                    if (subscriber is ErrorSubscriber) {
                        subscriber.onError(it)
                    }
                })
            }
        }, {
            this.dispose2()
        })
        this.scheduler?.let { observeOnObservable.subscribeOn(it) }
        return observeOnObservable
    }

    fun subscribeOn(scheduler: Scheduler): Observable<T> {
        // The scheduler is stored on this source observable, not on the returned one, and delivery
        // below reads it at the moment of delivery.
        if (this.scheduler != null) throw IllegalArgumentException("you already had set target scheduler for subscriber!!")
        this.scheduler = scheduler
        val subscribeOnObservable = create(
            object : OnSubscribe2<T> {
                override fun call(subscriber: (T) -> Unit) {
                    this@Observable.subscribe({ value ->
                        this@Observable.scheduler?.createWorker()?.schedule {
                            invokeIfNotNull(subscriber, value)
                        }
                    }, {
                        if (subscriber is ErrorSubscriber) subscriber.onError(it)
                    })
                }

            }
        ) {
            this.dispose2()
        }
        return subscribeOnObservable
    }

    /**
     * Clears every observer and runs onDispose, which in a derived observable is the upstream
     * dispose2.
     */
    fun dispose2(){
        subscribers.clear()
        onDispose?.invoke()
    }

    fun subscribe(subscriber: (T) -> Unit): Disposable2 {
        return subscribeObserver(Subscriber2(subscriber, null))
    }

    fun subscribe(subscriber: (T) -> Unit, error: ((Throwable) -> Unit)? = null): Disposable2 {
        return subscribeObserver(Subscriber2(subscriber, error))
    }

    /** Takes the first value only (the same as [subscribeAuto]). */
    fun subscribeOnce(subscriber: (T) -> Unit): Disposable2 = subscribeAuto(subscriber)

    fun subscribeAuto(subscriber: (T) -> Unit): Disposable2 {
        return subscribeObserver(Subscriber2(subscriber, null), true)
    }

    fun subscribeAuto(subscriber: (T) -> Unit, error: ((Throwable) -> Unit)? = null): Disposable2 {
        return subscribeObserver(Subscriber2(subscriber, error), true)
    }

    // autoDispose 为 true 时，Subscriber2 收到结果后自动解除订阅，其他订阅者立即解除
    fun subscribeObserver(subscriber: Observer2<T>, autoDispose: Boolean = false): Disposable2 {
        // The same instance is registered once, but the source below is still called again for it.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber)
        }
        val disposable = object : Disposable2 {
            override fun dispose() {
                synchronized(subscribers) {
                    if (subscribers.indexOf(subscriber) >= 0) subscribers.remove(subscriber)
                }
                // onDispose runs every time a dispose leaves the list empty, including repeated
                // dispose calls.
                if (subscribers.isEmpty()) onDispose?.invoke()
            }
        }
        // A Subscriber2 disposes itself after its first value or error.
        if (autoDispose && subscriber is Subscriber2<T>) {
            subscriber.setDisposable(disposable)
        }
        // A source exception goes to the onError of every registered observer, not only this one.
        try {
            onSubscribe.call(subscriber)
        } catch (e: Exception) {
            dispatchError(e)
        }
        // Other observer types are removed right away, so they only see values the source
        // delivered synchronously.
        if (autoDispose && subscriber !is Subscriber2<T>) {
            disposable.dispose()
        }
        return disposable
    }

    fun dispatchError(e: Throwable) {
        subscribers.forEach { it.onError(e) }
    }
}
