/*
 * Binds a list layout with a ConstraintLayout root and exposes a RecyclerView, a setting/return
 * text view and a title text view. Both inflate overloads build the tree and then call bind. bind
 * can also be used on a tree that is already inflated. bind resolves the three children in order
 * and throws on the first missing one, so a returned binding always holds three non-null children.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliVideocomFallsFlowNoInterestLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView settingReturn;

    @NonNull
    public final TextView title;

    /**
     * Private; only bind calls it, after null checks on every child.
     */
    private YoliVideocomFallsFlowNoInterestLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView settingReturn, @NonNull TextView title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.settingReturn = settingReturn;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliVideocomFallsFlowNoInterestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach; any layout params in the root of the layout are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideocomFallsFlowNoInterestLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the root is always what bind receives; addView runs only
        // when attachToParent is true.
        View root = inflater.inflate(2131560232, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliVideocomFallsFlowNoInterestLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            // Lookup order is recyclerView, settingReturn, title, and the first missing one is
            // reported.
            id = 2131364972;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131365308;
            TextView settingReturn = ViewBindings.findChildViewById(rootView, id);
            if (settingReturn == null) {
                break missingId;
            }

            // The title id is taken from the imported androidx.media R class rather than from a
            // literal.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which throws ClassCastException if the
            // layout's root has another type.
            return new YoliVideocomFallsFlowNoInterestLayoutBinding((ConstraintLayout) rootView, recyclerView,
                    settingReturn, title);
        }
        // Converts the failed id to its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
