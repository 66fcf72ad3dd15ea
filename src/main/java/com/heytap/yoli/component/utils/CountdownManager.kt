/*
 * Runs a countdown on RxJava. A Builder collects the timing and the callbacks, create applies a
 * configuration block to a fresh Builder and builds the manager, and startCountDown subscribes and
 * returns the Disposable that stops it. Ticks, errors and completion are delivered on the main
 * thread.
 */
package com.heytap.yoli.component.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownManager(
    private val config: Builder
) {
  companion object {
    fun create(config: Builder.() -> Unit) =
      Builder().apply(config).build()

  }

  fun startCountDown(): Disposable {
    // interval emits 0, 1, 2, … first after delay and then every period; take keeps count + 1 of
    // them and map turns each into the time left, so count 10 ticks 10, 9, …, 0 and then
    // completes.
    val time = Observable.interval(config.delay, config.period, config.unit)
      .take(config.count + 1)
      .map { (config.count - it) }
    // This sits above subscribeOn, so onSubscribe runs on an io thread, not the main thread.
    return time.doOnSubscribe {
      config.onSubscribe?.invoke(it)
    }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        config.onTick?.invoke(it)
      }, {
        // The throwable is dropped, so onError callbacks get no details of the failure.
        config.onError?.invoke()
      }, {
        config.onComplete?.invoke()
      })

  }

  class Builder {
    /**
     * Setters are private, so fields change only through the chained methods below, each of which
     * returns this.
     */
    var onSubscribe: ((Disposable) -> Unit)? = null
      private set
    var onComplete: (() -> Unit)? = null
      private set
    var onTick: ((Long) -> Unit)? = null
      private set
    var onError: (() -> Unit)? = null
      private set
    var period = 1L//循环间隔
      private set
    var count = 10L//计数总数
      private set
    var unit = TimeUnit.SECONDS//时间单位
      private set
    var delay = 0L
      private set


    fun onSubscribe(onSubscribe: ((Disposable) -> Unit)): Builder {
      this.onSubscribe = onSubscribe
      return this
    }

    fun onComplete(onComplete: (() -> Unit)): Builder {
      this.onComplete = onComplete
      return this
    }

    fun count(count: Long): Builder {
      this.count = count
      return this
    }

    fun delay(delay: Long): Builder {
      this.delay = delay
      return this
    }

    fun onTick(onTick: ((Long) -> Unit)): Builder {
      this.onTick = onTick
      return this
    }

    fun onError(onError: (() -> Unit)): Builder {
      this.onError = onError
      return this
    }

    fun period(period: Long): Builder {
      this.period = period
      return this
    }

    fun unit(unit: TimeUnit): Builder {
      this.unit = unit
      return this
    }

    fun build(): CountdownManager {
      return CountdownManager(this)
    }

  }

}
