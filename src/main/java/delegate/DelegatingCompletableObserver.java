package delegate;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * A CompletableObserver that is also Disposable and gives access to the observer it wraps.
 */
public interface DelegatingCompletableObserver extends CompletableObserver, Disposable {

    /**
     * Get the delegated {@link CompletableObserver}
     * @return the delegated {@link CompletableObserver}
     */
    CompletableObserver delegateObserver();
}
