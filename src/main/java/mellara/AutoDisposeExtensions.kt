/*
 * Binds RxJava 2 streams to a View's lifetime with AutoDispose. Each extension passes the
 * converter built from ViewScopeProvider.from(view) to `as` and returns the subscribe proxy, so a
 * subscription made through it is disposed when that scope ends. The older autoDisposable* names
 * stay only as ERROR-level deprecations that point to autoDispose(view). viewScope hands out the
 * same scope for direct use.
 */
package mellara

import android.view.View
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ParallelFlowableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.SingleSubscribeProxy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.parallel.ParallelFlowable
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * ERROR level makes every call a compile error, and ReplaceWith lets the IDE rewrite the call to
 * autoDispose(view).
 */
@Deprecated(message = "Renamed to `autoDispose()`", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("autoDispose(view)"))
@CheckReturnValue
fun Completable.autoDisposableCompletable(view:View): CompletableSubscribeProxy {
    // Completable has no element type to infer from, so the converter's type argument is given as
    // Any.
    return this.`as`(AutoDispose.autoDisposable<Any>(ViewScopeProvider.from(view)))
}

@Deprecated(message = "Renamed to `autoDispose()`", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("autoDispose(view)"))
@CheckReturnValue
fun <T> Flowable<T>.autoDisposableFlowable(view:View): FlowableSubscribeProxy<T>{
    return this.`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(view)))
}

@Deprecated(message = "Renamed to `autoDispose()`", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("autoDispose(view)"))
@CheckReturnValue
fun <T> Maybe<T>.autoDisposableMaybe(view:View): MaybeSubscribeProxy<T>{
    return this.`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(view)))
}

@Deprecated(message = "Renamed to `autoDispose()`", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("autoDispose(view)"))
@CheckReturnValue
fun <T> Observable<T>.autoDisposableObservable(view:View): ObservableSubscribeProxy<T>{
    return this.`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(view)))
}

@Deprecated(message = "Renamed to `autoDispose()`", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("autoDispose(view)"))
@CheckReturnValue
fun <T> ParallelFlowable<T>.autoDisposableParallelFlowable(view:View): ParallelFlowableSubscribeProxy<T>{
    return this.`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(view)))
}

@Deprecated(message = "Renamed to `autoDispose()`", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("autoDispose(view)"))
@CheckReturnValue
fun <T> Single<T>.autoDisposableSingle(view:View): SingleSubscribeProxy<T>{
    return this.`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(view)))
}

@CheckReturnValue
fun Completable.autoDispose(view: View): CompletableSubscribeProxy = `as`(AutoDispose.autoDisposable<Any>(ViewScopeProvider.from(view)))

/**
 * Here the type argument is inferred from the receiver and the proxy type, unlike in the
 * Completable form.
 */
@CheckReturnValue
fun <T> Flowable<T>.autoDispose(view: View): FlowableSubscribeProxy<T> = `as`(AutoDispose.autoDisposable(ViewScopeProvider.from(view)))

@CheckReturnValue
fun <T> Maybe<T>.autoDispose(view: View): MaybeSubscribeProxy<T> = `as`(AutoDispose.autoDisposable(ViewScopeProvider.from(view)))

@CheckReturnValue
fun <T> Observable<T>.autoDispose(view: View): ObservableSubscribeProxy<T> = `as`(AutoDispose.autoDisposable(ViewScopeProvider.from(view)))

@CheckReturnValue
fun <T> ParallelFlowable<T>.autoDispose(view: View): ParallelFlowableSubscribeProxy<T> = `as`(AutoDispose.autoDisposable(ViewScopeProvider.from(view)))

@CheckReturnValue
fun <T> Single<T>.autoDispose(view: View) : SingleSubscribeProxy<T> = `as`(AutoDispose.autoDisposable(ViewScopeProvider.from(view)))


/**
 * Gives the bare ScopeProvider for calls such as AutoDispose.autoDisposable(view.viewScope()). It
 * is built the same way as in the extensions above.
 */
@CheckReturnValue
fun View.viewScope(): ScopeProvider = ViewScopeProvider.from(this)
