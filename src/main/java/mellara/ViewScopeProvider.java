package mellara;

import android.view.View;

import com.uber.autodispose.ScopeProvider;

import io.reactivex.CompletableSource;

import java.util.Objects;

/**
 * The implementation of {@link ScopeProvider} bound to the given {@link View}.
 */
public final class ViewScopeProvider implements ScopeProvider {

    private final View view;

    /**
     * Private so from stays the only entry point and its null check always runs.
     */
    private ViewScopeProvider(View view) {
        this.view = view;
    }

    /**
     * Builder entry method.
     */
    public static ScopeProvider from(View view) {
        Objects.requireNonNull(view, "view == null");
        return new ViewScopeProvider(view);
    }

    @Override
    public CompletableSource requestScope() {
        // Each call returns a new completable for the same view, so each subscriber gets its own
        // detach scope.
        return new ViewDetachCompletable(view);
    }
}
