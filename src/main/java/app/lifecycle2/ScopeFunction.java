/*
 * Maps a lifecycle event to its ending event, and throws when outside scope.
 */
package app.lifecycle2;

import com.uber.autodispose.OutsideScopeException;

import io.reactivex.functions.Function;

public interface ScopeFunction<E> extends Function<E, E> {
  @Override
  E apply(E e) throws OutsideScopeException;
}
