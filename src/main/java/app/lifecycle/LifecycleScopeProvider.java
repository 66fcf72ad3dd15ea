package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.lifecycle.LifecycleEndedException;

import app.lifecycle2.EventScopeProvider;
import app.lifecycle2.ScopeFunction;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Scope of an androidx Lifecycle for AutoDispose: a stream bound here is disposed when the
 * lifecycle reaches the event that corresponds to the one it was bound in (create/destroy,
 * start/stop, resume/pause), or the fixed untilEvent when one is given. Binding after
 * ON_DESTROY fails with LifecycleEndedException.
 */
public final class LifecycleScopeProvider implements EventScopeProvider<Lifecycle.Event> {

  private static final ScopeFunction<Lifecycle.Event> DEFAULT_CORRESPONDING_EVENTS =
      lastEvent -> {
        switch (lastEvent) {
          case ON_CREATE:
            return Lifecycle.Event.ON_DESTROY;
          case ON_START:
            return Lifecycle.Event.ON_STOP;
          case ON_RESUME:
            return Lifecycle.Event.ON_PAUSE;
          case ON_PAUSE:
            return Lifecycle.Event.ON_STOP;
          case ON_STOP:
            return Lifecycle.Event.ON_DESTROY;
          case ON_DESTROY:
          default:
            throw new LifecycleEndedException("Lifecycle has ended! Last event was " + lastEvent);
        }
      };

  private final Lifecycle lifecycle;
  private final ScopeFunction<Lifecycle.Event> boundaryResolver;
  private final BehaviorSubject<Lifecycle.Event> events = BehaviorSubject.create();
  private boolean observing;

  private LifecycleScopeProvider(Lifecycle lifecycle, ScopeFunction<Lifecycle.Event> boundaryResolver) {
    this.lifecycle = lifecycle;
    this.boundaryResolver = boundaryResolver;
  }

  public static LifecycleScopeProvider from(LifecycleOwner owner) {
    return from(owner.getLifecycle());
  }

  public static LifecycleScopeProvider from(LifecycleOwner owner, Lifecycle.Event untilEvent) {
    return from(owner.getLifecycle(), untilEvent);
  }

  public static LifecycleScopeProvider from(Lifecycle lifecycle) {
    return new LifecycleScopeProvider(lifecycle, DEFAULT_CORRESPONDING_EVENTS);
  }

  public static LifecycleScopeProvider from(Lifecycle lifecycle, Lifecycle.Event untilEvent) {
    return new LifecycleScopeProvider(lifecycle, lastEvent -> untilEvent);
  }

  public static LifecycleScopeProvider forOwnerUntil(LifecycleOwner owner, Lifecycle.Event untilEvent) {
    return from(owner, untilEvent);
  }

  public static LifecycleScopeProvider forLifecycleUntil(Lifecycle lifecycle, Lifecycle.Event untilEvent) {
    return from(lifecycle, untilEvent);
  }

  @Override
  public Observable<Lifecycle.Event> lifecycle() {
    startObserving();
    return events.hide();
  }

  @Override
  public ScopeFunction<Lifecycle.Event> getCorrespondingEventFunction() {
    return boundaryResolver;
  }

  @Override
  public Lifecycle.Event peekEvent() {
    backfillEvents();
    return events.getValue();
  }

  /** Seeds the event that matches the lifecycle's current state, as the last event seen. */
  private void backfillEvents() {
    Lifecycle.Event correspondingEvent;
    switch (lifecycle.getCurrentState()) {
      case INITIALIZED:
        correspondingEvent = Lifecycle.Event.ON_CREATE;
        break;
      case CREATED:
        correspondingEvent = Lifecycle.Event.ON_START;
        break;
      case STARTED:
      case RESUMED:
        correspondingEvent = Lifecycle.Event.ON_RESUME;
        break;
      case DESTROYED:
      default:
        correspondingEvent = Lifecycle.Event.ON_DESTROY;
        break;
    }
    events.onNext(correspondingEvent);
  }

  private synchronized void startObserving() {
    if (observing || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
      return;
    }
    observing = true;
    lifecycle.addObserver(new LifecycleEventObserver() {
      @Override
      public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        events.onNext(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
          source.getLifecycle().removeObserver(this);
        }
      }
    });
  }
}
