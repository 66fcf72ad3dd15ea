/*
 * Binds the collapsed and expanded text views of the expand-text layout into a container the
 * caller supplies. inflate adds the contents of short_drama_view_expand_text_layout straight into
 * parent and binds parent, so getRoot returns the container the caller passed. Both text views
 * must be found, or bind throws.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;

import java.util.Objects;

public final class TellaToViewExpandTextLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView tvCollapsed;

    @NonNull
    public final AppCompatTextView tvExpanded;

    private TellaToViewExpandTextLayoutBinding(@NonNull View rootView,
            @NonNull AppCompatTextView tvCollapsed, @NonNull AppCompatTextView tvExpanded) {
        this.rootView = rootView;
        this.tvCollapsed = tvCollapsed;
        this.tvExpanded = tvExpanded;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToViewExpandTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before inflating.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.short_drama_view_expand_text_layout, parent);
        // Binding parent makes the caller's container the root of this binding.
        return bind(parent);
    }

    @NonNull
    public static TellaToViewExpandTextLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // tv_collapsed is checked first, so if both views are missing, the error names
        // tv_collapsed.
        missingId: {
            id = R.id.tv_collapsed;
            AppCompatTextView tvCollapsed = ViewBindings.findChildViewById(rootView, id);
            if (tvCollapsed == null) {
                break missingId;
            }

            id = R.id.tv_expanded;
            AppCompatTextView tvExpanded = ViewBindings.findChildViewById(rootView, id);
            if (tvExpanded == null) {
                break missingId;
            }

            // rootView is passed without a cast, so any View type works as the root.
            return new TellaToViewExpandTextLayoutBinding(rootView, tvCollapsed, tvExpanded);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
