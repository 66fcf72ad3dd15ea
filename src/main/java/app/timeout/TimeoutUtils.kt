/*
 * Adds java.time.Duration overloads for the kotlinx.coroutines timing functions debounce, delay,
 * select onTimeout, sample, withTimeout and withTimeoutOrNull. Each converts its Duration with
 * toMillisCapped and then calls the millisecond overload.
 */
package app.timeout

import java.time.Duration
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Converts without throwing, unlike Duration.toMillis, which overflows beyond Long.MAX_VALUE ms.
 * Anything up to 1 ms, e.g. 500 ns, becomes 1 instead of truncating to 0.
 */
private fun Duration.toMillisCapped(): Long {
    return when {
        this <= Duration.ZERO -> 0 // 负数或零返回 0 毫秒
        this <= ChronoUnit.MILLIS.duration -> 1 // 极小值，至少 1 毫秒
        // Long.MAX_VALUE ms equals 9223372036854775 s plus 807 ms, so at exactly that many seconds
        // a nano part of 807,000,000 or more reaches or passes the limit and is capped.
        seconds > Long.MAX_VALUE / 1000 || (seconds == Long.MAX_VALUE / 1000 && nano >= 807_000_000) -> Long.MAX_VALUE // 大值，返回 Long.MAX_VALUE
        else -> toMillis()
    }
}


@FlowPreview
fun <T> Flow<T>.debounce(timeout: Duration): Flow<T> = debounce(timeoutMillis = timeout.toMillisCapped())

suspend fun delayFor(timeout: Duration): Unit = delay(timeMillis = timeout.toMillisCapped())

fun <R> SelectBuilder<R>.onTimeout(timeout: Duration, block: suspend () -> R): Unit = onTimeout(timeMillis = timeout.toMillisCapped(), block = block)

@FlowPreview
fun <T> Flow<T>.sample(timeout: Duration): Flow<T> = sample(periodMillis = timeout.toMillisCapped())

/**
 * Expiry throws TimeoutCancellationException, and a zero or negative duration becomes 0 ms, which
 * times out at once.
 */
suspend fun <T> runWithTimeout(timeout: Duration, block: suspend CoroutineScope.() -> T): T = withTimeout(timeMillis = timeout.toMillisCapped(), block = block)

/**
 * Same conversion, but expiry yields null instead of throwing.
 */
suspend fun <T> runWithTimeoutOrNull(timeout: Duration, block: suspend CoroutineScope.() -> T): T? = withTimeoutOrNull(timeMillis = timeout.toMillisCapped(), block = block)
