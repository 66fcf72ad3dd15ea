package mellara;

import android.view.View;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

/**
 * Completes when the given view is detached from its window (at once if it is not attached when
 * subscribed); disposing stops listening to the view.
 */
final class ViewDetachCompletable extends Completable {

    private final View view;

    ViewDetachCompletable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(final CompletableObserver observer) {
        if (!view.isAttachedToWindow()) {
            observer.onSubscribe(Disposables.empty());
            observer.onComplete();
            return;
        }
        final View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                observer.onComplete();
            }
        };
        observer.onSubscribe(Disposables.fromAction(() -> view.removeOnAttachStateChangeListener(listener)));
        view.addOnAttachStateChangeListener(listener);
    }
}
