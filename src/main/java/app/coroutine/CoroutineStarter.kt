/*
 * Creates or takes a start continuation, intercepts it so it runs through its dispatcher, and
 * resumes it cancellably. runSafely wraps every start, so a start-up exception first fails the
 * completion and then propagates to the caller.
 */
@file:JvmName("CoroutineStarter")

package app.coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * 用异常恢复续体，随后重新抛出该异常。
 * @param throwable 恢复续体所使用的异常。
 */
private fun resumeWithException(receiver: Continuation<*>, throwable: Throwable) {
    // The completion is failed before the rethrow, so it observes the error even though the caller
    // also receives it.
    receiver.resumeWith(Result.failure(throwable))
    throw throwable
}

/**
 * 在该函数的接收方上尝试调用 [block]。
 * 捕获任何异常并通过 [resumeWithException] 传递给该续体。
 * @param block 要调用的代码
 */
private fun Continuation<*>.runSafely(block: () -> Unit) {
    try {
        block()
    } catch (throwable: Throwable) {
        resumeWithException(this, throwable)
    }
}

/**
 * 拦截 [startContinuation] 并以可取消方式恢复它，出错时交给 [completion]。
 */
@OptIn(InternalCoroutinesApi::class)
internal fun startCoroutineSafely(startContinuation: Continuation<Unit>, completion: Continuation<*>) {
    completion.runSafely {
        // Resuming the intercepted continuation dispatches the start rather than running it
        // inline.
        startContinuation.intercepted().resumeCancellableWith(Result.success(Unit))
    }
}

@InternalCoroutinesApi
internal fun <T> startCoroutineInternal(block: suspend () -> T, completion: Continuation<T>) {
    completion.runSafely {
        // The coroutine is created with completion as its final continuation, then intercepted and
        // started like startCoroutineSafely.
        block.createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    }
}

/**
 * 以接收者 [receiver] 创建 [block] 协程，并以可取消方式启动它，完成时交给 [completion]。
 */
@OptIn(InternalCoroutinesApi::class)
internal fun <R, T> startCoroutineCancellable(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null,
) {
    completion.runSafely {
        // onCancellation is passed through to resumeCancellableWith for the case where the start
        // is cancelled.
        block.createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    }
}
