/*
 * Runs suspend blocks directly on the calling thread until they first suspend, with no dispatch.
 * The start functions resume a completion with an immediate value or exception. The await
 * functions complete a ScopeCoroutine and return its result, throw its failure, or return
 * COROUTINE_SUSPENDED.
 */
@file:JvmName("CoroutineLauncher")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * 在当前线程直接启动带接收者的协程，不经调度，直到首次挂起为止。
 * 执行期间使用 [completion] 的上下文更新线程上下文。
 */
internal fun <R, T> startCoroutineUndispatchedWithReceiver(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {
    // Every resume below goes to the continuation returned by probeCoroutineCreated, which may
    // wrap completion.
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // Installs the completion context's thread elements for the synchronous run; the finally
        // restores them even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // An exception thrown before the first suspension fails the completion instead of reaching
        // the caller.
        actualCompletion.resumeWithException(e)
        return
    }
    // On suspension the coroutine resumes actualCompletion itself later, so nothing is done here.
    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resume(result as T)
    }
}

/**
 * 在当前线程直接启动协程，不经调度，直到首次挂起为止。
 */
internal fun <T> startCoroutineUndispatched(block: suspend () -> T, completion: Continuation<T>) {
    // Unlike the receiver variant, this does not update the thread context around the run.
    startCoroutineUninterceptedOrReturnWithCompletion(completion) { block.startCoroutineUninterceptedOrReturn(it) }
}

/**
 * The block gets the probed completion, and what it returns or throws decides how that completion
 * is resumed.
 */
private inline fun <T> startCoroutineUninterceptedOrReturnWithCompletion(
    completion: Continuation<T>,
    block: (Continuation<T>) -> Any?
) {
    with(probeCoroutineCreated(completion)) {
        val result = try {
            block(this)
        } catch (e: Throwable) {
            resumeWithException(e)
            return
        }
        if (result !== COROUTINE_SUSPENDED) {
            resume(result as T)
        }
    }
}

/**
 * 在当前线程直接执行 [block] 并完成本作用域协程；挂起时返回 [COROUTINE_SUSPENDED]。
 */
internal fun <T, R> ScopeCoroutine<T>.awaitWithReceiver(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val state = try {
        // The scope coroutine is its own completion, so a later suspension finishes through its
        // normal completion path.
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (state === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // COMPLETING_WAITING_CHILDREN means children are still running, so the caller suspends until
    // they finish.
    return when (val result = makeCompletingOnce(state)) {
        COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        is CompletedExceptionally -> throw result.cause
        else -> result.unboxState()
    }
}

/**
 * 同 [awaitWithReceiver]，但不抛出由本协程自身超时引起的 [TimeoutCancellationException]。
 */
internal fun <T, R> ScopeCoroutine<T>.awaitWithReceiverAndTimeout(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val state = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (state === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    return when (val result = makeCompletingOnce(state)) {
        COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        is CompletedExceptionally -> {
            val cause = result.cause
            // Only a timeout raised for this same coroutine is swallowed. For example, a block
            // returning 5 after this scope's own timeout fired yields 5.
            if(cause !is TimeoutCancellationException || cause.coroutine !== this){
                throw result.cause
            }
            // If the swallowed timeout hides a failure of the block, the block's own exception is
            // thrown instead.
            if(state is CompletedExceptionally) throw state.cause
            state
        }
        else -> result.unboxState()
    }
}


/**
 * Runs the same completion steps for any block, but throws the final cause only when predicate
 * accepts it; otherwise it throws the block's exception or returns its raw state.
 */
private fun <T> runCatchingIf(
    scope: ScopeCoroutine<T>, predicate: (Throwable) -> Boolean, block: () -> Any?
): Any? {
    val state = try {
        block.invoke()
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (state === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    return when (val result = scope.makeCompletingOnce(state)) {
        COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        is CompletedExceptionally -> {
            if (predicate(result.cause)) throw result.cause
            if(state is CompletedExceptionally) throw state.cause
            state
        }
        else -> result.unboxState()
    }
}
