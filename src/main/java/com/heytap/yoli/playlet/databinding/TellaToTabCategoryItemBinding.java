/*
 * Binds a tab-category item made of a FrameLayout root holding one TextView. inflate builds it
 * from short_drama_tab_category_item and adds it to parent only when attachToParent is true. It
 * then passes the root to bind, which finds the label by id or throws.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;

/**
 * 短视频Tab。
 */
public final class TellaToTabCategoryItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tabCategory;

    private TellaToTabCategoryItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tabCategory) {
        this.rootView = rootView;
        this.tabCategory = tabCategory;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToTabCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller adds the root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellaToTabCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.short_drama_tab_category_item, parent, false);
        // When this is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellaToTabCategoryItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Only tab_category is looked up, so a break means that view is missing.
        missingId: {
            id = R.id.tab_category;
            TextView tabCategory = ViewBindings.findChildViewById(rootView, id);
            if (tabCategory == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the root is not a FrameLayout.
            return new TellaToTabCategoryItemBinding((FrameLayout) rootView, tabCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
