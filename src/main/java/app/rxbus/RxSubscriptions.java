package app.rxbus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Keeps the bus subscriptions, so they can be disposed one by one or all at once. */
public final class RxSubscriptions {

    private static CompositeDisposable subscriptions = new CompositeDisposable();

    private RxSubscriptions() {
    }

    public static synchronized void add(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (subscriptions.isDisposed()) {
            subscriptions = new CompositeDisposable();
        }
        subscriptions.add(disposable);
    }

    /** Disposes the subscription and forgets it. */
    public static synchronized void remove(Disposable disposable) {
        if (disposable != null) {
            subscriptions.remove(disposable);
        }
    }

    public static synchronized void clear() {
        subscriptions.clear();
    }
}
