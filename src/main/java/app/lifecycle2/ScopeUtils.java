package app.lifecycle2;

import com.uber.autodispose.AutoDisposePlugins;
import com.uber.autodispose.OutsideScopeException;
import com.uber.autodispose.lifecycle.LifecycleEndedException;
import com.uber.autodispose.lifecycle.LifecycleNotStartedException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.Comparator;

/** Static utility class for lifecycle scoping. */
public final class ScopeUtils {
  /**
   * Used only when the target event is Comparable, so the unchecked cast to the event type holds
   * for those events.
   */
  private static final Comparator<Comparable<Object>> NATURAL_ORDER =
      (a1, a2) -> a1.compareTo(a2);

  private ScopeUtils() {
    throw new InstantiationError();
  }

  /**
   * Returns a {@linkplain CompletableSource completable} for a given {@link EventScopeProvider}
   * that completes once its lifecycle reaches the event corresponding to the current one.
   *
   * @param provider the scope provider.
   * @param <E> the event type.
   * @return a completable to terminate the chain when the target event occurs.
   * @throws OutsideScopeException if the scope cannot be determined.
   * @see EventScopeProvider#getCorrespondingEventFunction()
   */
  @SuppressWarnings("unchecked")
  public static <E> CompletableSource scopeCompletable(EventScopeProvider<E> provider)
      throws OutsideScopeException {
    return buildScopeCompletable(provider, true);
  }

  /**
   * Returns a completable that completes once the {@link Observable lifecycle}, after its first
   * event, reaches the target event. Comparable events are compared by their natural order.
   *
   * @param lifecycle the lifecycle observable
   * @param targetEvent the target event.
   * @param <E> the event type.
   * @return a completable to terminate the chain when the target event occurs.
   */
  @SuppressWarnings("unchecked")
  public static <E> CompletableSource completeWhenChanged(
      Observable<E> lifecycle, E targetEvent) {
    // Events that are not Comparable fall back to equals, which matches only the exact target
    // event.
    return completeOnValueChange(
        lifecycle,
        targetEvent,
        targetEvent instanceof Comparable ? (Comparator<E>) NATURAL_ORDER : null);
  }

  /**
   * Returns a completable that completes once the {@link Observable lifecycle}, after its first
   * event, emits an event that is not before the target event (as determined by the given
   * {@link Comparator}) or, without a comparator, equals it.
   *
   * @param lifecycle the lifecycle observable.
   * @param targetEvent the target event.
   * @param comparator a comparator for the event type.
   * @param <E> the event type.
   * @return a completable to terminate the chain when the target event occurs.
   */
  public static <E> CompletableSource completeOnValueChange(
      Observable<E> lifecycle, E targetEvent, @Nullable Comparator<E> comparator) {
    // With a comparator, any event at or after the target ends the scope, so skipped-over events
    // still end it.
    Predicate<E> predicate =
        comparator != null
            ? v -> isNotBefore(comparator, targetEvent, v)
            : v -> isEqualTo(targetEvent, v);

    // skip(1) drops the current event replayed on subscribe, so the scope is not ended at once;
    // takeUntil passes the matching event and completes, and ignoreElements keeps only that
    // completion.
    return lifecycle.skip(1).takeUntil(predicate).ignoreElements();
  }

  /**
   * Resolves the end event of the provider's current event; an ended lifecycle is passed to the
   * outside scope handler when {@code handleEnded} is set.
   */
  @SuppressWarnings("unchecked")
  public static <E> CompletableSource buildScopeCompletable(
      EventScopeProvider<E> provider, boolean handleEnded) throws OutsideScopeException {
    // Peek first, so a lifecycle with no event yet fails before the mapping function runs.
    E currentLifecycle = provider.peekEvent();
    ScopeFunction<E> function = provider.getCorrespondingEventFunction();
    if (currentLifecycle == null) {
      throw new LifecycleNotStartedException();
    }

    E endEvent;
    try {
      endEvent = function.apply(currentLifecycle);
    } catch (Exception e) {
      // Only an ended lifecycle goes to the plugin handler; other mapping failures become an error
      // completable.
      if (handleEnded && e instanceof LifecycleEndedException) {
        Consumer handler = AutoDisposePlugins.getOutsideScopeHandler();
        if (handler != null) {
          try {
            handler.accept((LifecycleEndedException) e);
            // Once the handler accepts the ended lifecycle, the scope completes at once and the
            // chain is disposed.
            return Completable.complete();
          } catch (Exception fatal) {
            // The handler itself failed; report that failure downstream.
            return Completable.error(fatal);
          }
        } else {
          // With no handler installed the ended-lifecycle exception is thrown to the caller rather
          // than wrapped.
          throw e;
        }
      } else {
        return Completable.error(e);
      }
    }
    return completeWhenChanged(provider.lifecycle(), endEvent);
  }

  private static <E> boolean isNotBefore(Comparator<E> comparator, E v1, E v2)
      throws Exception {
    // Argument order: compares the emitted value v2 against the target v1, so a result of 0 or
    // more means at or after the target.
    return comparator.compare(v2, v1) >= 0;
  }

  private static <E> boolean isEqualTo(E v1, E v2) throws Exception {
    return v2.equals(v1);
  }
}
