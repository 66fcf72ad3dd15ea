/*
 * Adapts an RxJava observer to a FileDownloader, passing each start, item, error and completion
 * signal on to it, and doing nothing when the listener is null.
 */
package app.download3;

import io.reactivex.observers.DisposableObserver;

public class CallbackObserver<T> extends DisposableObserver<T> {
    private FileDownloader listener;

    public CallbackObserver(FileDownloader listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        if (listener != null) {
            listener.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (listener != null) {
            listener.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (listener != null) {
            listener.onNext(t);
        }
    }

    /**
     * Calls super first, so DisposableObserver's own start handling runs before the listener is
     * told.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            listener.onStart();
        }
    }
}
