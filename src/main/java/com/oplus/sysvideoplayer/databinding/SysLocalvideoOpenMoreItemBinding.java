/*
 * Binds a "show more" list entry whose root is a LinearLayout containing one required child
 * LinearLayout. The inflate methods build the layout and pass the root to bind, which finds the
 * child by id and throws naming the id if it is absent.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SysLocalvideoOpenMoreItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout showMore;

    private SysLocalvideoOpenMoreItemBinding(@NonNull LinearLayout rootView,
                                             @NonNull LinearLayout showMore) {
        this.rootView = rootView;
        this.showMore = showMore;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static SysLocalvideoOpenMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysLocalvideoOpenMoreItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root is the entry's own view rather than the parent.
        // Attaching, when requested, happens below and needs a non-null parent.
        View root = inflater.inflate(2131559642, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysLocalvideoOpenMoreItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives the one lookup a jump target. When showMore is missing, the code
        // falls through to the error path with id set to the searched id.
        missingId: {
            id = 2131365358;
            LinearLayout showMore = ViewBindings.findChildViewById(rootView, id);
            if (showMore == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout with another root type throws
            // ClassCastException here.
            return new SysLocalvideoOpenMoreItemBinding((LinearLayout) rootView, showMore);
        }
        // Reports the missing view by resource name rather than number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
