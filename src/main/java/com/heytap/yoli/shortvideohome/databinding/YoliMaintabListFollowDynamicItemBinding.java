/*
 * Binds a layout whose ConstraintLayout root contains one required COUIRecyclerView. inflate
 * builds the tree from a layout resource, and bind finds the list by id.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliMaintabListFollowDynamicItemBinding implements ViewBinding {
    @NonNull
    public final COUIRecyclerView authorRecyclerView;
    @NonNull
    private final ConstraintLayout rootView;

    private YoliMaintabListFollowDynamicItemBinding(@NonNull ConstraintLayout rootView, @NonNull COUIRecyclerView authorRecyclerView) {
        this.rootView = rootView;
        this.authorRecyclerView = authorRecyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliMaintabListFollowDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabListFollowDynamicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(2131559970, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabListFollowDynamicItemBinding bind(@NonNull View rootView) {
        // With only one lookup there is no id variable. The same literal id is repeated in the
        // exception message, so a change to one must also be made to the other.
        COUIRecyclerView authorRecyclerView = (COUIRecyclerView) ViewBindings.findChildViewById(rootView, 2131362114);
        if (authorRecyclerView != null) {
            // The root is cast to ConstraintLayout, which throws ClassCastException if it is
            // another type.
            return new YoliMaintabListFollowDynamicItemBinding((ConstraintLayout) rootView, authorRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362114)));
    }
}
