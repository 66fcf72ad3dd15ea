package delegate;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that is also Disposable and exposes the observer it wraps.
 */
public interface DelegatingObserver<T> extends Observer<T>, Disposable {

    /**
     * Get the delegated {@link Observer}.
     * @return the delegated {@link Observer}
     */
    Observer<? super T> delegateObserver();
}
