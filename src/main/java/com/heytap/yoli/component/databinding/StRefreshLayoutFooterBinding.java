/*
 * Gives typed access to the refresh footer's animation, text and container views. inflate puts the
 * footer layout's content straight into a caller-supplied parent, then bind searches that parent
 * for the three required children. The parent, not a fresh top element, therefore becomes the
 * binding's root. If any child is missing, bind throws rather than returning a partial binding.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.yoli.component.R;

import java.util.Objects;

public final class StRefreshLayoutFooterBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind; after inflate this is the caller's parent, so
     * getRoot returns that parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LottieAnimationView loading;

    @NonNull
    public final TextView refreshText;

    /**
     * A RelativeLayout child found under the id root; it is separate from rootView and from
     * getRoot's result.
     */
    @NonNull
    public final RelativeLayout root;

    private StRefreshLayoutFooterBinding(@NonNull View rootView, @NonNull LottieAnimationView loading, @NonNull TextView refreshText, @NonNull RelativeLayout root) {
        this.rootView = rootView;
        this.loading = loading;
        this.refreshText = refreshText;
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StRefreshLayoutFooterBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a null result breaks out with id still naming the view
        // that failed. For example, if loading is found but refresh_text is not, the exception
        // names refresh_text.
        missingId: {
            id = R.id.loading;
            LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading != null) {
                id = R.id.refresh_text;
                TextView refreshText = ViewBindings.findChildViewById(rootView, id);
                if (refreshText != null) {
                    id = R.id.root;
                    RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
                    if (root != null) {
                        return new StRefreshLayoutFooterBinding((View) rootView, loading, refreshText, root);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StRefreshLayoutFooterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is always attached to parent, so parent cannot be absent; the check fails
        // fast with the message "parent".
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.st_refresh_layout_footer, parent);
        // bind searches the whole parent, so a view elsewhere under parent with a matching id
        // could be the one that is picked up.
        return StRefreshLayoutFooterBinding.bind(parent);
    }
}
