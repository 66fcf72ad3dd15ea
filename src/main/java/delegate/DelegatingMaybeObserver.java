package delegate;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

/**
 * A MaybeObserver that is also Disposable and exposes the observer it wraps.
 */
public interface DelegatingMaybeObserver<T> extends MaybeObserver<T>, Disposable {

    /**
     * Get the delegated {@link MaybeObserver}.
     * @return the delegated {@link MaybeObserver}
     */
    MaybeObserver<? super T> delegateObserver();
}
