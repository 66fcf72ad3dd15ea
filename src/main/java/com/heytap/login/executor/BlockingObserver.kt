/*
 * Acts as a latch-backed observer for a Single, Maybe or Completable so that a thread can wait for
 * the source to finish. Each of onSuccess, onError and onComplete records its result, if any, and
 * counts the single-count latch down to zero. blockingGetError then stops waiting and returns
 * whatever error was stored. onSubscribe disposes the upstream straight away once the volatile
 * disposed flag is set.
 */
package com.heytap.login.executor

import io.reactivex.CompletableObserver
import io.reactivex.MaybeObserver
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.internal.util.BlockingHelper
import io.reactivex.internal.util.ExceptionHelper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Observer backed by a latch, so a caller can wait for the source to terminate.
 */
class BlockingObserver<T : Any> : CountDownLatch(1), SingleObserver<T>,
    CompletableObserver, MaybeObserver<T> {
    private var value: T? = null
    private var error: Throwable? = null
    @Volatile
    private var disposed = false

    /**
     * A latch already at zero means the source has finished, so the stored error is returned
     * without waiting. Otherwise RxJava's BlockingHelper rejects the wait on a non-blocking
     * scheduler thread. A timeout or an interrupt is rethrown through ExceptionHelper.wrapOrThrow.
     * The method returns null after a success or a completion.
     */
    fun blockingGetError(timeout: Long, unit: TimeUnit?): Throwable? {
        if (count != 0L) {
            try {
                BlockingHelper.verifyNonBlocking()
                if (!this.await(timeout.toLong(), unit)) {
                    throw ExceptionHelper.wrapOrThrow(TimeoutException())
                }
            } catch (ex: InterruptedException) {
                throw ExceptionHelper.wrapOrThrow(ex)
            }
        }

        return error
    }

    override fun onSubscribe(d: Disposable) {
        if (disposed) {
            d.dispose()
        }
    }

    override fun onSuccess(t: T) {
        this.value = t
        countDown()
    }

    override fun onError(e: Throwable) {
        this.error = e
        countDown()
    }

    override fun onComplete() {
        countDown()
    }
}
