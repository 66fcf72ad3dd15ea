// Stand-in for the outside view-event library (package rxview, RxBinding style) that the film
// banner adapter reads; no package registry serves it. longClicks emits the view on each long
// click, and stops listening when the subscription is disposed.
package rxview;

import android.view.View;

import io.reactivex.Observable;

public final class ViewEvents {

    private ViewEvents() {
    }

    public static Observable<Object> longClicks(final View view) {
        return Observable.create(emitter -> {
            view.setOnLongClickListener(v -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(v);
                }
                return true;
            });
            emitter.setCancellable(() -> view.setOnLongClickListener(null));
        });
    }
}
