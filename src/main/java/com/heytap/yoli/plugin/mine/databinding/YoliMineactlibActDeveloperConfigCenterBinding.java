/*
 * Binds a LinearLayout-rooted layout to two required children, an actionBar LinearLayout and a
 * title TextView. inflate builds the views from a layout resource and gives the root to bind. bind
 * looks up actionBar, then title, and returns the holder, or throws NullPointerException with the
 * resource name of the first one not found.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliMineactlibActDeveloperConfigCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final TextView title;

    private YoliMineactlibActDeveloperConfigCenterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout actionBar, @NonNull TextView title) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMineactlibActDeveloperConfigCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_bar;
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar != null) {
                // If actionBar is found but title is not, id has already been reassigned to the
                // title constant, so the error names title.
                id = androidx.media.R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // Casting rootView to LinearLayout requires the bound root to be one; another
                    // root type throws ClassCastException.
                    return new YoliMineactlibActDeveloperConfigCenterBinding((LinearLayout) rootView, actionBar, title);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static YoliMineactlibActDeveloperConfigCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineactlibActDeveloperConfigCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. Attachment happens below when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(2131560036, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
