package app.lifecycle2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.lifecycle.LifecycleScopeProvider;

/**
 * A scope that AutoDispose can end a stream with; the static helpers give the scope that ends
 * when a lifecycle reaches the given event.
 */
public interface ScopeProvider extends com.uber.autodispose.ScopeProvider {

  static LifecycleScopeProvider forOwnerUntil(LifecycleOwner owner, Lifecycle.Event untilEvent) {
    return LifecycleScopeProvider.forOwnerUntil(owner, untilEvent);
  }

  static LifecycleScopeProvider forLifecycleUntil(Lifecycle lifecycle, Lifecycle.Event untilEvent) {
    return LifecycleScopeProvider.forLifecycleUntil(lifecycle, untilEvent);
  }
}
