/*
 * Binds the short_drama_custom_tool_bar layout, whose root is a LinearLayout, to three TextViews.
 * inflate creates the root, adds it to parent when attachToParent is true, and calls bind on it.
 * bind resolves the three ids in order, so the resulting binding always holds all three views.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;

public final class TellaToCustomToolBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final TextView saveView;

    @NonNull
    public final TextView titleView;

    /**
     * Only bind calls this constructor, so every instance has passed all three lookups.
     */
    private TellaToCustomToolBarBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelView, @NonNull TextView saveView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.cancelView = cancelView;
        this.saveView = saveView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToCustomToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellaToCustomToolBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching it lets the root receive layout params from
        // parent; the addView that follows requires a non-null parent.
        View root = inflater.inflate(R.layout.short_drama_custom_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellaToCustomToolBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the missing view.
        missingId: {
            id = R.id.cancelView;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.saveView;
            TextView saveView = ViewBindings.findChildViewById(rootView, id);
            if (saveView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, even when all three
            // views were found.
            return new TellaToCustomToolBarBinding((LinearLayout) rootView, cancelView, saveView,
                    titleView);
        }
        // Runs only after a failed lookup and reports the resource name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
