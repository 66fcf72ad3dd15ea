package delegate;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * A SingleObserver that is also Disposable and exposes the observer it wraps.
 */
public interface DelegatingSingleObserver<T> extends SingleObserver<T>, Disposable {

    /**
     * Get the delegated {@link SingleObserver}.
     * @return the delegated {@link SingleObserver}
     */
    SingleObserver<? super T> delegateObserver();
}
