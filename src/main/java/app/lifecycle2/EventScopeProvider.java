/*
 * A scope provider driven by a stream of events. By default, requestScope passes this provider to
 * ScopeUtils.scopeCompletable, which maps the current event through the corresponding-event
 * function and completes when the lifecycle reaches the mapped event.
 */
package app.lifecycle2;

import app.lifecycle2.ScopeProvider;
import com.uber.autodispose.internal.DoNotMock;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.Nullable;

@DoNotMock("Use TestLifecycleScopeProvider instead")
public interface EventScopeProvider<E> extends ScopeProvider {
  @CheckReturnValue
  ScopeFunction<E> getCorrespondingEventFunction();

  @CheckReturnValue
  Observable<E> lifecycle();

  @Nullable
  E peekEvent();

  @Override
  @CheckReturnValue
  @SuppressWarnings("DefaultPackage")
  default CompletableSource requestScope() {
    return ScopeUtils.scopeCompletable(this);
  }
}
