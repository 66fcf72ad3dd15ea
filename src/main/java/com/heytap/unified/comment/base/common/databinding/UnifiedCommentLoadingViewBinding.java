/*
 * Binds the circular progress bar and description text of a loading view that is inflated directly
 * into a parent container. Control flows from inflate to bind on that parent, and bind throws if
 * either view cannot be found.
 */
package com.heytap.unified.comment.base.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.progressbar.COUICircleProgressBar;

import java.util.Objects;

public final class UnifiedCommentLoadingViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final COUICircleProgressBar loadingView;

    @NonNull
    public final TextView tvDesc;

    private UnifiedCommentLoadingViewBinding(@NonNull View rootView,
            @NonNull COUICircleProgressBar loadingView, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UnifiedCommentLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with a NullPointerException rather than later inside the
        // inflater.
        Objects.requireNonNull(parent, "parent");
        // Adds the inflated children to parent; parent, not a new root, is passed to bind and
        // later returned by getRoot.
        inflater.inflate(2131559864, parent);
        return bind(parent);
    }

    @NonNull
    public static UnifiedCommentLoadingViewBinding bind(@NonNull View rootView) {
        int id;
        // The progress bar is looked up before the text view, so if both are absent only the
        // progress bar's ID is reported.
        missingId: {
            id = 2131364182;
            COUICircleProgressBar loadingView = rootView.findViewById(2131364182);
            if (loadingView == null) {
                break missingId;
            }

            id = 2131366504;
            TextView tvDesc = rootView.findViewById(2131366504);
            if (tvDesc == null) {
                break missingId;
            }

            return new UnifiedCommentLoadingViewBinding(rootView, loadingView, tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
