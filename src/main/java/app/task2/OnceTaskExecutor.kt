package app.task2

import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs its step once per executor: the Single from [execute] succeeds with true the first time it
 * runs and with false on any later run of the same executor.
 */
class OnceTaskExecutor {
    private val done = AtomicBoolean(false)

    fun execute(): Single<Boolean> = Single.fromCallable { done.compareAndSet(false, true) }
}
